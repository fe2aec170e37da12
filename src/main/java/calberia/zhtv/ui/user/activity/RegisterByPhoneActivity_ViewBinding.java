/*
 * Connects a RegisterByPhoneActivity to its layout. It sets seven view fields and wires three
 * clicks: send_code to sendCode, btn_regist to register, and iv_back to back. Each clickable view
 * is found once, cast into its field and kept so that unbind can detach its listener. unbind
 * clears all fields and listeners, and it throws if called a second time.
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

public class RegisterByPhoneActivity_ViewBinding implements Unbinder {
  private RegisterByPhoneActivity target;

  /**
   * Each clickable view is held in its own field so unbind can clear its listener after the
   * activity's fields are nulled.
   */
  private View view7f090230;

  private View view7f09034c;

  private View view7f090209;

  @UiThread
  public RegisterByPhoneActivity_ViewBinding(RegisterByPhoneActivity target) {
    // Binds against the whole window content of the activity.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegisterByPhoneActivity_ViewBinding(final RegisterByPhoneActivity target, View source) {
    this.target = target;

    View view;
    target.user_phone = Utils.findRequiredViewAsType(source, R.id.user_phone, "field 'user_phone'", EditText.class);
    // The untyped lookup gives the view that receives the listener. castView then checks its type
    // before storing it in the field.
    view = Utils.findRequiredView(source, R.id.send_code, "field 'send_code' and method 'sendCode'");
    target.send_code = Utils.castView(view, R.id.send_code, "field 'send_code'", TextView.class);
    view7f09034c = view;
    // A debouncing listener filters rapid repeated taps, so one burst results in one sendCode
    // call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sendCode();
      }
    });
    target.user_code = Utils.findRequiredViewAsType(source, R.id.user_code, "field 'user_code'", EditText.class);
    target.user_pwd = Utils.findRequiredViewAsType(source, R.id.user_pwd, "field 'user_pwd'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_regist, "field 'btn_regist' and method 'register'");
    target.btn_regist = Utils.castView(view, R.id.btn_regist, "field 'btn_regist'", Button.class);
    view7f090230 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.register();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'back'");
    target.iv_back = Utils.castView(view, R.id.iv_back, "field 'iv_back'", ImageView.class);
    view7f090209 = view;
    // Routes through back(), which calls onBackPressed and so also opens the phone-login screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    // Each lookup is independent of the others, so binding tvTitle last does not affect the rest.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RegisterByPhoneActivity target = this.target;
    // The target is nulled right after this check, so a repeated unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.user_phone = null;
    target.send_code = null;
    target.user_code = null;
    target.user_pwd = null;
    target.btn_regist = null;
    target.iv_back = null;
    target.tvTitle = null;

    // Listeners are removed in the same order they were attached, which releases the anonymous
    // classes' references to the activity.
    view7f09034c.setOnClickListener(null);
    view7f09034c = null;
    view7f090230.setOnClickListener(null);
    view7f090230 = null;
    view7f090209.setOnClickListener(null);
    view7f090209 = null;
  }
}
