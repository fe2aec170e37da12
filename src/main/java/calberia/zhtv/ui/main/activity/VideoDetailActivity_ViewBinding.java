/*
 * Connects VideoDetailActivity's view fields and click methods to the inflated layout, and later
 * undoes that. The constructor looks up each view by id, casts it to the field's type, and for
 * clickable views attaches a debouncing listener that calls the matching activity method. Each
 * clickable view is also kept in a field here so unbind can detach its listener. unbind clears the
 * activity's fields and may run only once.
 */
package calberia.zhtv.ui.main.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dueeeke.videoplayer.player.IjkVideoView;

import calberia.zhtv.R;

public class VideoDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a second unbind then throws.
   */
  private VideoDetailActivity target;

  /**
   * The view fields hold the clickable views only so unbind can remove their listeners; live_back
   * has no activity field and is held only here.
   */
  private View view2131296401;

  private View view2131296400;

  private View view2131296399;

  private View view2131296403;

  private View view2131296419;

  private View view2131296603;

  @UiThread
  public VideoDetailActivity_ViewBinding(VideoDetailActivity target) {
    // Uses the decor view as the root, so lookups search the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VideoDetailActivity_ViewBinding(final VideoDetailActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing from the layout or the view is not of the requested type; the
    // string names the field in that error.
    target.player = Utils.findRequiredViewAsType(source, R.id.player, "field 'player'", IjkVideoView.class);
    target.video_title = Utils.findRequiredViewAsType(source, R.id.video_title, "field 'video_title'", TextView.class);
    target.video_date = Utils.findRequiredViewAsType(source, R.id.video_date, "field 'video_date'", TextView.class);
    target.irc = Utils.findRequiredViewAsType(source, R.id.irc, "field 'irc'", RecyclerView.class);
    // Looked up and cast in two steps because the same view backs both a field and a click method,
    // and the description names both for errors.
    view = Utils.findRequiredView(source, R.id.detail_bottom_bar_edit, "field 'input_content' and method 'setInput'");
    target.input_content = Utils.castView(view, R.id.detail_bottom_bar_edit, "field 'input_content'", EditText.class);
    view2131296401 = view;
    // The debouncing listener drops a click that arrives before the previous click has been
    // handled, then calls the activity method.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setInput();
      }
    });
    target.commentCount = Utils.findRequiredViewAsType(source, R.id.detail_bottom_bar_num, "field 'commentCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.detail_bottom_bar_comment, "field 'commentBar' and method 'CommentUI'");
    target.commentBar = Utils.castView(view, R.id.detail_bottom_bar_comment, "field 'commentBar'", ImageView.class);
    view2131296400 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.CommentUI();
      }
    });
    view = Utils.findRequiredView(source, R.id.detail_bottom_bar_collection, "field 'btn_store' and method 'storeOrcancle'");
    target.btn_store = Utils.castView(view, R.id.detail_bottom_bar_collection, "field 'btn_store'", CheckBox.class);
    view2131296399 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.storeOrcancle();
      }
    });
    view = Utils.findRequiredView(source, R.id.detail_bottom_bar_share, "field 'detail_bottom_bar_share' and method 'share'");
    target.detail_bottom_bar_share = Utils.castView(view, R.id.detail_bottom_bar_share, "field 'detail_bottom_bar_share'", ImageView.class);
    view2131296403 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.share();
      }
    });
    view = Utils.findRequiredView(source, R.id.emotion_send, "field 'emotion_send' and method 'confirm'");
    target.emotion_send = Utils.castView(view, R.id.emotion_send, "field 'emotion_send'", TextView.class);
    view2131296419 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.confirm();
      }
    });
    target.detailvieww = Utils.findRequiredViewAsType(source, R.id.detailvieww, "field 'detailvieww'", RelativeLayout.class);
    // Bound only to a method, so the view is held here and in no activity field.
    view = Utils.findRequiredView(source, R.id.live_back, "method 'back'");
    view2131296603 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity holds no bound views, so any later view access in it fails.
    target.player = null;
    target.video_title = null;
    target.video_date = null;
    target.irc = null;
    target.input_content = null;
    target.commentCount = null;
    target.commentBar = null;
    target.btn_store = null;
    target.detail_bottom_bar_share = null;
    target.emotion_send = null;
    target.detailvieww = null;

    // Removing the listeners means the views no longer hold objects that reach the activity.
    view2131296401.setOnClickListener(null);
    view2131296401 = null;
    view2131296400.setOnClickListener(null);
    view2131296400 = null;
    view2131296399.setOnClickListener(null);
    view2131296399 = null;
    view2131296403.setOnClickListener(null);
    view2131296403 = null;
    view2131296419.setOnClickListener(null);
    view2131296419 = null;
    view2131296603.setOnClickListener(null);
    view2131296603 = null;
  }
}
