/*
 * Connects SetNickNameActivity's fields to views found under a source view, and routes clicks on
 * the back icon, avatar and register button to back, setHead and confirm. Every lookup is
 * required, so a layout missing any of these ids throws while the binding is built. unbind
 * reverses all of this by nulling the activity's fields and removing the three click listeners,
 * and it may run only once.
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
import calberia.zhtv.widget.CircleImageView;

public class SetNickNameActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null in unbind; a second unbind call detects this and throws.
   */
  private SetNickNameActivity target;

  /**
   * The three clickable views are kept here only so unbind can remove their listeners.
   */
  private View view2131296551;

  private View view2131296661;

  private View view2131296344;

  @UiThread
  public SetNickNameActivity_ViewBinding(SetNickNameActivity target) {
    // Uses the window's decor view as the search root, so ids anywhere in the activity's content
    // are found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SetNickNameActivity_ViewBinding(final SetNickNameActivity target, View source) {
    this.target = target;

    View view;
    // The description names both the field and the click method, so a failed lookup reports which
    // binding needed the missing id.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'back'");
    target.iv_back = Utils.castView(view, R.id.iv_back, "field 'iv_back'", ImageView.class);
    view2131296551 = view;
    // ButterKnife's debouncing listener ignores further clicks arriving before the current one is
    // handled, so one burst of taps calls back once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.my_head, "field 'my_head' and method 'setHead'");
    target.my_head = Utils.castView(view, R.id.my_head, "field 'my_head'", CircleImageView.class);
    view2131296661 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setHead();
      }
    });
    target.ll_phone = Utils.findRequiredViewAsType(source, R.id.ll_phone, "field 'll_phone'", LinearLayout.class);
    target.user_code = Utils.findRequiredViewAsType(source, R.id.user_code, "field 'user_code'", EditText.class);
    target.user_pwd = Utils.findRequiredViewAsType(source, R.id.user_pwd, "field 'user_pwd'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_regist, "field 'btn_confirm' and method 'confirm'");
    target.btn_confirm = Utils.castView(view, R.id.btn_regist, "field 'btn_confirm'", Button.class);
    view2131296344 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.confirm();
      }
    });
    target.ll_nick = Utils.findRequiredViewAsType(source, R.id.ll_nick, "field 'll_nick'", LinearLayout.class);
    target.user_nick = Utils.findRequiredViewAsType(source, R.id.user_nick, "field 'user_nick'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SetNickNameActivity target = this.target;
    // Guards against double unbinding, which would otherwise dereference views already set to null
    // below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_back = null;
    target.tvTitle = null;
    target.tvName = null;
    target.my_head = null;
    target.ll_phone = null;
    target.user_code = null;
    target.user_pwd = null;
    target.btn_confirm = null;
    target.ll_nick = null;
    target.user_nick = null;

    // Removing listeners drops the anonymous classes that capture target, so the views no longer
    // hold the activity.
    view2131296551.setOnClickListener(null);
    view2131296551 = null;
    view2131296661.setOnClickListener(null);
    view2131296661 = null;
    view2131296344.setOnClickListener(null);
    view2131296344 = null;
  }
}
