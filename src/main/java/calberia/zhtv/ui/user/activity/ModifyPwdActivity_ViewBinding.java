/*
 * Wires the views of a ModifyPwdActivity to its fields and routes clicks on the back image and the
 * confirm button to its back() and confirm() methods. The constructors look up every view under
 * the given root and fail if any is missing or of the wrong type. unbind() later clears those
 * fields and both click listeners, and it may be called only once per binding.
 */
package calberia.zhtv.ui.user.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import calberia.zhtv.R;

public class ModifyPwdActivity_ViewBinding implements Unbinder {
  private ModifyPwdActivity target;

  /**
   * Kept so that unbind() can detach the back image's click listener; view7f090053 does the same
   * for the confirm button.
   */
  private View view7f090067;

  private View view7f090053;

  @UiThread
  public ModifyPwdActivity_ViewBinding(ModifyPwdActivity target) {
    // The window's decor view is the search root, so the activity's content view must already be
    // set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ModifyPwdActivity_ViewBinding(final ModifyPwdActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'back'");
    target.iv_back = Utils.castView(view, R.id.iv_back, "field 'iv_back'", ImageView.class);
    view7f090067 = view;
    // The debouncing listener ignores rapid repeat clicks, so a quick double tap calls back()
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    // tvName is found under R.id.tv_title, an id distinct from the R.id.tvTitle used for the
    // tvTitle field just above.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvName'", TextView.class);
    target.ll_phone = Utils.findRequiredViewAsType(source, R.id.ll_phone, "field 'll_phone'", LinearLayout.class);
    target.user_code = Utils.findRequiredViewAsType(source, R.id.user_code, "field 'user_code'", EditText.class);
    target.user_pwd = Utils.findRequiredViewAsType(source, R.id.user_pwd, "field 'user_pwd'", EditText.class);
    target.new_pwd = Utils.findRequiredViewAsType(source, R.id.new_pwd, "field 'new_pwd'", EditText.class);
    target.confirm_new_pwd = Utils.findRequiredViewAsType(source, R.id.confirm_new_pwd, "field 'confirm_new_pwd'", EditText.class);
    // The confirm button is found under R.id.btn_regist and stored in btn_confirm.
    view = Utils.findRequiredView(source, R.id.btn_regist, "field 'btn_confirm' and method 'confirm'");
    target.btn_confirm = Utils.castView(view, R.id.btn_regist, "field 'btn_confirm'", Button.class);
    view7f090053 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.confirm();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ModifyPwdActivity target = this.target;
    // A second call throws here instead of passing silently, because the first call has already
    // nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_back = null;
    target.tvTitle = null;
    target.tvName = null;
    target.ll_phone = null;
    target.user_code = null;
    target.user_pwd = null;
    target.new_pwd = null;
    target.confirm_new_pwd = null;
    target.btn_confirm = null;

    // The anonymous listeners captured target when they were created, so removing them from the
    // views ends that reference.
    view7f090067.setOnClickListener(null);
    view7f090067 = null;
    view7f090053.setOnClickListener(null);
    view7f090053 = null;
  }
}
