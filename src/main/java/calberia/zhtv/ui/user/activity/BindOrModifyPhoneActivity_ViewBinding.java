/*
 * Wires the views of BindOrModifyPhoneActivity to its fields and sends taps on the back icon, the
 * send-code text and the main button to back, sendCode and bindOrModify. The constructor looks up
 * each view by id under a root view and fails if an id is missing or a view has the wrong type. It
 * keeps the three clickable views so unbind can detach their listeners. unbind may run only once;
 * it nulls the activity's fields and listeners so the views and the activity can be released.
 */
package calberia.zhtv.ui.user.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import calberia.zhtv.R;

public class BindOrModifyPhoneActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; unbind sets it to null, and that is how a second unbind call is
   * detected.
   */
  private BindOrModifyPhoneActivity target;

  private View ivBackView;

  private View sendCodeView;

  private View btnRegistView;

  @UiThread
  public BindOrModifyPhoneActivity_ViewBinding(BindOrModifyPhoneActivity target) {
    // Uses the window's decor view as the root, so each id is searched across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BindOrModifyPhoneActivity_ViewBinding(final BindOrModifyPhoneActivity target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'back'");
    target.iv_back = Utils.castView(view, R.id.iv_back, "field 'iv_back'", ImageView.class);
    ivBackView = view;
    // The listener is debounced, so a quick double tap calls back only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    // The tv_title view fills tvName, while the separate tvTitle id fills tvTitle.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvName'", TextView.class);
    target.user_phone = Utils.findRequiredViewAsType(source, R.id.user_phone, "field 'user_phone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.send_code, "field 'send_code' and method 'sendCode'");
    target.send_code = Utils.castView(view, R.id.send_code, "field 'send_code'", TextView.class);
    sendCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sendCode();
      }
    });
    target.user_code = Utils.findRequiredViewAsType(source, R.id.user_code, "field 'user_code'", EditText.class);
    target.user_pwd = Utils.findRequiredViewAsType(source, R.id.user_pwd, "field 'user_pwd'", EditText.class);
    // The view with id btn_regist is stored as btn_bind and calls bindOrModify.
    view = Utils.findRequiredView(source, R.id.btn_regist, "field 'btn_bind' and method 'bindOrModify'");
    target.btn_bind = Utils.castView(view, R.id.btn_regist, "field 'btn_bind'", Button.class);
    btnRegistView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.bindOrModify();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BindOrModifyPhoneActivity target = this.target;
    // Throws on a second call because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_back = null;
    target.tvTitle = null;
    target.tvName = null;
    target.user_phone = null;
    target.send_code = null;
    target.user_code = null;
    target.user_pwd = null;
    target.btn_bind = null;

    // Clearing the listeners stops later clicks from reaching an activity whose fields are already
    // null.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    sendCodeView.setOnClickListener(null);
    sendCodeView = null;
    btnRegistView.setOnClickListener(null);
    btnRegistView = null;
  }
}
