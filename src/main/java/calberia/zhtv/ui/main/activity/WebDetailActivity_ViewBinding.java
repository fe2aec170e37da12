/*
 * Connects a WebDetailActivity to the views of its layout and routes taps on those views to its
 * methods. The constructor looks each view up by id under a source root, checks that it has the
 * expected widget type and stores it in the activity's fields. Views that receive clicks are also
 * kept in private fields, so that unbind() can later detach their listeners. unbind() then clears
 * every field it set, and calling it a second time throws IllegalStateException.
 */
package calberia.zhtv.ui.main.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import calberia.zhtv.R;
import calberia.zhtv.widget.CommonWebView;

public class WebDetailActivity_ViewBinding implements Unbinder {
  /**
   * Stays non-null from construction until unbind(); unbind() treats null as "already cleared".
   */
  private WebDetailActivity target;

  /**
   * The clickable views are held here as well as in the activity, because iv_back has no activity
   * field and unbind() needs a reference to each view to remove its listener.
   */
  private View ivShareView;

  private View inputContentView;

  private View commentBarView;

  private View btnStoreView;

  private View detailBottomBarShareView;

  private View emotionSendView;

  private View backView;

  @UiThread
  public WebDetailActivity_ViewBinding(WebDetailActivity target) {
    // Searches the whole window from its decor view, so the activity's content view must already
    // be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WebDetailActivity_ViewBinding(final WebDetailActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is absent under source or the view is not a CommonWebView; the quoted text
    // names the field in that error message.
    target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", CommonWebView.class);
    target.tab_edit = Utils.findRequiredViewAsType(source, R.id.tab_edit, "field 'tab_edit'", RelativeLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    // The lookup is done once and the same view is used for both the cast field and the listener,
    // so the two always refer to one widget.
    view = Utils.findRequiredView(source, R.id.iv_share, "field 'iv_share' and method 'share'");
    target.iv_share = Utils.castView(view, R.id.iv_share, "field 'iv_share'", ImageView.class);
    ivShareView = view;
    // The debouncing listener drops rapid repeat taps, so share() is not run several times by a
    // double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.share();
      }
    });
    // The layout id detail_bottom_bar_edit is bound to the field input_content, so field names and
    // ids do not match here.
    view = Utils.findRequiredView(source, R.id.detail_bottom_bar_edit, "field 'input_content' and method 'setInput'");
    target.input_content = Utils.castView(view, R.id.detail_bottom_bar_edit, "field 'input_content'", EditText.class);
    inputContentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setInput();
      }
    });
    target.commentCount = Utils.findRequiredViewAsType(source, R.id.detail_bottom_bar_num, "field 'commentCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.detail_bottom_bar_comment, "field 'commentBar' and method 'CommentUI'");
    target.commentBar = Utils.castView(view, R.id.detail_bottom_bar_comment, "field 'commentBar'", ImageView.class);
    commentBarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.CommentUI();
      }
    });
    // A click on this CheckBox calls storeOrcancle(); the checkbox's own checked toggle still
    // happens as a normal click.
    view = Utils.findRequiredView(source, R.id.detail_bottom_bar_collection, "field 'btn_store' and method 'storeOrcancle'");
    target.btn_store = Utils.castView(view, R.id.detail_bottom_bar_collection, "field 'btn_store'", CheckBox.class);
    btnStoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.storeOrcancle();
      }
    });
    target.rl_reload = Utils.findRequiredViewAsType(source, R.id.rl_reload, "field 'rl_reload'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.detail_bottom_bar_share, "field 'detail_bottom_bar_share' and method 'bottomShare'");
    target.detail_bottom_bar_share = Utils.castView(view, R.id.detail_bottom_bar_share, "field 'detail_bottom_bar_share'", ImageView.class);
    detailBottomBarShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.bottomShare();
      }
    });
    view = Utils.findRequiredView(source, R.id.emotion_send, "field 'emotion_send' and method 'confirm'");
    target.emotion_send = Utils.castView(view, R.id.emotion_send, "field 'emotion_send'", TextView.class);
    emotionSendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.confirm();
      }
    });
    target.detailvieww = Utils.findRequiredViewAsType(source, R.id.detailvieww, "field 'detailvieww'", RelativeLayout.class);
    // Found by id only for its click handler; nothing in the activity stores this view.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'back'");
    backView = view;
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
    WebDetailActivity target = this.target;
    // Stops a double unbind, which would otherwise fail later on the already-nulled listener
    // views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are reset, so the binding no longer holds the activity.
    this.target = null;

    target.webview = null;
    target.tab_edit = null;
    target.tvTitle = null;
    target.iv_share = null;
    target.input_content = null;
    target.commentCount = null;
    target.commentBar = null;
    target.btn_store = null;
    target.rl_reload = null;
    target.detail_bottom_bar_share = null;
    target.emotion_send = null;
    target.detailvieww = null;

    // The anonymous listeners capture target, so removing them drops the views' references back to
    // the activity.
    ivShareView.setOnClickListener(null);
    ivShareView = null;
    inputContentView.setOnClickListener(null);
    inputContentView = null;
    commentBarView.setOnClickListener(null);
    commentBarView = null;
    btnStoreView.setOnClickListener(null);
    btnStoreView = null;
    detailBottomBarShareView.setOnClickListener(null);
    detailBottomBarShareView = null;
    emotionSendView.setOnClickListener(null);
    emotionSendView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
