/*
 * Connects ModifyInfoActivity's annotated fields to their views and its click-handler methods to
 * click listeners, and undoes both in unbind. The constructors look up each view under the given
 * root and store it in the target's field or in a private field of this class. Each clickable view
 * gets a DebouncingOnClickListener that forwards to the matching method. unbind clears the
 * target's fields, removes every listener and drops the references; it may run only once, since a
 * second call throws.
 */
package calberia.zhtv.ui.user.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import calberia.zhtv.R;
import calberia.zhtv.widget.CircleImageView;

public class ModifyInfoActivity_ViewBinding implements Unbinder {
  private ModifyInfoActivity target;

  /**
   * Each of these fields keeps one clicked view so unbind can remove its listener; the logout
   * button is also stored as a field on the target.
   */
  private View view2131296335;

  private View view2131296551;

  private View view2131296740;

  private View view2131296743;

  private View view2131296748;

  private View view2131296751;

  private View view2131296758;

  @UiThread
  public ModifyInfoActivity_ViewBinding(ModifyInfoActivity target) {
    // With no root given, lookups start at the window's decor view, so this form works only once
    // the activity's content has been set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ModifyInfoActivity_ViewBinding(final ModifyInfoActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails when the view is missing or of another type, and the quoted
    // text names the field in that error.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.my_head = Utils.findRequiredViewAsType(source, R.id.my_head, "field 'my_head'", CircleImageView.class);
    target.userNick = Utils.findRequiredViewAsType(source, R.id.tv_nick, "field 'userNick'", TextView.class);
    target.tv_sex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'tv_sex'", TextView.class);
    target.tv_bind = Utils.findRequiredViewAsType(source, R.id.tv_bind, "field 'tv_bind'", TextView.class);
    target.modify_pwd = Utils.findRequiredViewAsType(source, R.id.tv_modify_pwd, "field 'modify_pwd'", TextView.class);
    // The logout button is both a field and a click target, so it is looked up once and then cast
    // for the field.
    view = Utils.findRequiredView(source, R.id.btn_logout, "field 'btn_logout' and method 'logOut'");
    target.btn_logout = Utils.castView(view, R.id.btn_logout, "field 'btn_logout'", Button.class);
    view2131296335 = view;
    // DebouncingOnClickListener drops a click that comes right after another, so a quick double
    // tap calls logOut only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.logOut();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_head, "method 'setNature'");
    view2131296743 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setNature();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_sex, "method 'setSex'");
    view2131296758 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setSex();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'back'");
    view2131296551 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_nick, "method 'setNick'");
    view2131296751 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setNick();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_bind, "method 'bindPhone'");
    view2131296740 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.bindPhone();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_modify_pwd, "method 'modifyPwd'");
    view2131296748 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.modifyPwd();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ModifyInfoActivity target = this.target;
    // Nulling target first makes any later unbind fail here instead of clearing an already cleared
    // binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.my_head = null;
    target.userNick = null;
    target.tv_sex = null;
    target.tv_bind = null;
    target.modify_pwd = null;
    target.btn_logout = null;

    // Listeners are removed before the view references are dropped, so the views stop holding the
    // anonymous listeners that reference target.
    view2131296335.setOnClickListener(null);
    view2131296335 = null;
    view2131296743.setOnClickListener(null);
    view2131296743 = null;
    view2131296758.setOnClickListener(null);
    view2131296758 = null;
    view2131296551.setOnClickListener(null);
    view2131296551 = null;
    view2131296751.setOnClickListener(null);
    view2131296751 = null;
    view2131296740.setOnClickListener(null);
    view2131296740 = null;
    view2131296748.setOnClickListener(null);
    view2131296748 = null;
  }
}
