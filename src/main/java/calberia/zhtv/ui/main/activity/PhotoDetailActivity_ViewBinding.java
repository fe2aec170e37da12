/*
 * Connects PhotoDetailActivity's annotated fields to views found under a source view, and sends
 * clicks on five of them to the activity's handler methods. The constructor looks up each view by
 * id, and a view that is missing or of the wrong type makes the lookup throw. Each clickable view
 * is also kept in a view… field so unbind can later remove its listener. unbind clears the
 * activity's fields and those listeners once, and a second call throws.
 */
package calberia.zhtv.ui.main.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pdmi.common.commonwidget.ViewPagerFixed;

import calberia.zhtv.R;
import calberia.zhtv.widget.BottomLayout;

public class PhotoDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind. Null marks the binding as already released.
   */
  private PhotoDetailActivity target;

  /**
   * Each view… field holds one clickable view, so unbind can detach its listener after the
   * activity's own field has been nulled.
   */
  private View view2131296401;

  private View view2131296399;

  private View view2131296403;

  private View view2131296400;

  private View view2131296419;

  @UiThread
  public PhotoDetailActivity_ViewBinding(PhotoDetailActivity target) {
    // Searches from the window's decor view, so the activity's content view must be set before
    // binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PhotoDetailActivity_ViewBinding(final PhotoDetailActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPagerFixed.class);
    target.tab_edit = Utils.findRequiredViewAsType(source, R.id.tab_edit, "field 'tab_edit'", RelativeLayout.class);
    target.bottom_container = Utils.findRequiredViewAsType(source, R.id.bottom_container, "field 'bottom_container'", BottomLayout.class);
    // input_content also gets a click handler that calls setInput. DebouncingOnClickListener
    // ignores another click until the main thread runs the reset it posts after each click, so a
    // fast double tap runs a handler once.
    view = Utils.findRequiredView(source, R.id.detail_bottom_bar_edit, "field 'input_content' and method 'setInput'");
    target.input_content = Utils.castView(view, R.id.detail_bottom_bar_edit, "field 'input_content'", EditText.class);
    view2131296401 = view;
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
    // When the collection box is clicked, CheckBox flips its checked state first, and then
    // storeOrcancle runs.
    view = Utils.findRequiredView(source, R.id.detail_bottom_bar_collection, "field 'btn_store' and method 'storeOrcancle'");
    target.btn_store = Utils.castView(view, R.id.detail_bottom_bar_collection, "field 'btn_store'", CheckBox.class);
    view2131296399 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.storeOrcancle();
      }
    });
    // Bound as a plain View, so no cast is needed.
    target.photo_bottom_line = Utils.findRequiredView(source, R.id.photo_bottom_line, "field 'photo_bottom_line'");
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
    target.tv_num = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tv_num'", TextView.class);
    target.detailvieww = Utils.findRequiredViewAsType(source, R.id.detailvieww, "field 'detailvieww'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PhotoDetailActivity target = this.target;
    // A second unbind throws here instead of running on fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.viewpager = null;
    target.tab_edit = null;
    target.bottom_container = null;
    target.input_content = null;
    target.commentCount = null;
    target.commentBar = null;
    target.btn_store = null;
    target.photo_bottom_line = null;
    target.detail_bottom_bar_share = null;
    target.emotion_send = null;
    target.tv_num = null;
    target.detailvieww = null;

    // Listeners are removed through the stored views, not through target, because target's fields
    // were just set to null.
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
  }
}
