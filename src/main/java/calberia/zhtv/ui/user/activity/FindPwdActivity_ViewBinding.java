/*
 * Attaches FindPwdActivity's view fields to the views with matching ids under a root view. Taps on
 * send_code, iv_back and btn_regist go to sendCode, back and clickNext. Each lookup fails if the
 * id is missing or the view has another type, so the layout must contain all eleven bound views,
 * including new_pwd and confirm_new_pwd. The three clickable views are kept so unbind can remove
 * their listeners after nulling the activity's fields; a second unbind throws.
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

public class FindPwdActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; null after unbind.
   */
  private FindPwdActivity target;

  private View sendCodeView;

  private View ivBackView;

  private View btnNextView;

  @UiThread
  public FindPwdActivity_ViewBinding(FindPwdActivity target) {
    // Searches the whole window content by using its decor view as the root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FindPwdActivity_ViewBinding(final FindPwdActivity target, View source) {
    this.target = target;

    View view;
    target.ll_phone = Utils.findRequiredViewAsType(source, R.id.ll_phone, "field 'll_phone'", LinearLayout.class);
    target.user_code = Utils.findRequiredViewAsType(source, R.id.user_code, "field 'user_code'", EditText.class);
    target.user_phone = Utils.findRequiredViewAsType(source, R.id.user_phone, "field 'user_phone'", EditText.class);
    target.user_pwd = Utils.findRequiredViewAsType(source, R.id.user_pwd, "field 'user_pwd'", EditText.class);
    view = Utils.findRequiredView(source, R.id.send_code, "field 'send_code' and method 'sendCode'");
    target.send_code = Utils.castView(view, R.id.send_code, "field 'send_code'", TextView.class);
    sendCodeView = view;
    // Debounced, so a burst of taps calls sendCode only once and starts only one countdown and
    // code request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sendCode();
      }
    });
    // tv_title fills tv_head, the heading text the activity sets; tvTitle is a different view that
    // the activity hides.
    target.tv_head = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_head'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'back'");
    target.iv_back = Utils.castView(view, R.id.iv_back, "field 'iv_back'", ImageView.class);
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    // The view with id btn_regist is stored as btn_next and calls clickNext.
    view = Utils.findRequiredView(source, R.id.btn_regist, "field 'btn_next' and method 'clickNext'");
    target.btn_next = Utils.castView(view, R.id.btn_regist, "field 'btn_next'", Button.class);
    btnNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickNext();
      }
    });
    target.confirm_new_pwd = Utils.findRequiredViewAsType(source, R.id.confirm_new_pwd, "field 'confirm_new_pwd'", EditText.class);
    target.new_pwd = Utils.findRequiredViewAsType(source, R.id.new_pwd, "field 'new_pwd'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FindPwdActivity target = this.target;
    // A second unbind throws because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_phone = null;
    target.user_code = null;
    target.user_phone = null;
    target.user_pwd = null;
    target.send_code = null;
    target.tv_head = null;
    target.tvTitle = null;
    target.iv_back = null;
    target.btn_next = null;
    target.confirm_new_pwd = null;
    target.new_pwd = null;

    // Listeners are removed after the fields are cleared, so no click can reach the activity
    // through these views afterwards.
    sendCodeView.setOnClickListener(null);
    sendCodeView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    btnNextView.setOnClickListener(null);
    btnNextView = null;
  }
}
