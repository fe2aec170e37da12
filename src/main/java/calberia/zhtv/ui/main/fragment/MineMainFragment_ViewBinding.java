/*
 * Connects MineMainFragment to its inflated layout. The constructor looks up each required view in
 * source, assigns the four view fields, and attaches click listeners that call the fragment's
 * handlers, keeping every clickable view in a field. unbind reverses this by clearing the
 * fragment's view fields and every listener. A layout lacking a required id fails inside
 * Utils.findRequiredView, and the quoted description names the field or method in the error.
 */
package calberia.zhtv.ui.main.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import calberia.zhtv.R;
import calberia.zhtv.widget.CircleImageView;

public class MineMainFragment_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null marks bindings that have already been cleared.
   */
  private MineMainFragment target;

  /**
   * Each View field keeps one clicked view so unbind can detach its listener later.
   */
  private View view2131296994;

  private View view2131296567;

  private View view2131296847;

  private View view2131296608;

  private View view2131296609;

  private View view2131296660;

  private View view2131296662;

  private View view2131296629;

  private View view2131296663;

  private View view2131296659;

  private View view2131296569;

  private View view2131296568;

  private View view2131296570;

  private View view2131296931;

  @UiThread
  public MineMainFragment_ViewBinding(final MineMainFragment target, View source) {
    this.target = target;

    View view;
    // One lookup serves both the user_logo field and its modifyInfoUI click, which is why the
    // description names both.
    view = Utils.findRequiredView(source, R.id.user_logo, "field 'user_logo' and method 'modifyInfoUI'");
    // castView checks that the found view really is a CircleImageView before it is assigned.
    target.user_logo = Utils.castView(view, R.id.user_logo, "field 'user_logo'", CircleImageView.class);
    view2131296994 = view;
    // The debouncing listener ignores a second rapid click, so a double tap does not start the
    // target screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.modifyInfoUI();
      }
    });
    // These three views have no click handler, so only a typed lookup is needed.
    target.tv_username = Utils.findRequiredViewAsType(source, R.id.tv_username, "field 'tv_username'", TextView.class);
    target.rl_my_info = Utils.findRequiredViewAsType(source, R.id.rl_my_info, "field 'rl_my_info'", RelativeLayout.class);
    target.ll_login_mode = Utils.findRequiredViewAsType(source, R.id.ll_login_mode, "field 'll_login_mode'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_login_phone, "method 'loginByPhone'");
    view2131296567 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.loginByPhone();
      }
    });
    view = Utils.findRequiredView(source, R.id.system_settings, "method 'sysSetting'");
    view2131296847 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sysSetting();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_collect, "method 'storeUI'");
    view2131296608 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.storeUI();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_comment, "method 'commentUI'");
    view2131296609 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.commentUI();
      }
    });
    view = Utils.findRequiredView(source, R.id.my_enroll, "method 'enrollUI'");
    view2131296660 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.enrollUI();
      }
    });
    view = Utils.findRequiredView(source, R.id.my_msg, "method 'msgUI'");
    view2131296662 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.msgUI();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_subscribe, "method 'subsUI'");
    view2131296629 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.subsUI();
      }
    });
    view = Utils.findRequiredView(source, R.id.my_poli, "method 'poliUI'");
    view2131296663 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.poliUI();
      }
    });
    view = Utils.findRequiredView(source, R.id.my_code, "method 'inviteCodeUI'");
    view2131296659 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.inviteCodeUI();
      }
    });
    // All three login icons call thirdLogin with the clicked view p0, whose id is what the
    // fragment's switch uses to pick the platform.
    view = Utils.findRequiredView(source, R.id.iv_login_wechat, "method 'thirdLogin'");
    view2131296569 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.thirdLogin(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_login_qq, "method 'thirdLogin'");
    view2131296568 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.thirdLogin(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_login_weibo, "method 'thirdLogin'");
    view2131296570 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.thirdLogin(p0);
      }
    });
    // A second path into modifyInfoUI besides the avatar.
    view = Utils.findRequiredView(source, R.id.tv_modify_info, "method 'modifyInfoUI'");
    view2131296931 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.modifyInfoUI();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MineMainFragment target = this.target;
    // Calling unbind twice throws an exception instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so any later unbind call fails at the check above.
    this.target = null;

    // After this the fragment must not touch its bound views, because all four fields are null.
    target.user_logo = null;
    target.tv_username = null;
    target.rl_my_info = null;
    target.ll_login_mode = null;

    // Detaching each listener drops the views' references to the fragment through the anonymous
    // listeners; the field is then nulled.
    view2131296994.setOnClickListener(null);
    view2131296994 = null;
    view2131296567.setOnClickListener(null);
    view2131296567 = null;
    view2131296847.setOnClickListener(null);
    view2131296847 = null;
    view2131296608.setOnClickListener(null);
    view2131296608 = null;
    view2131296609.setOnClickListener(null);
    view2131296609 = null;
    view2131296660.setOnClickListener(null);
    view2131296660 = null;
    view2131296662.setOnClickListener(null);
    view2131296662 = null;
    view2131296629.setOnClickListener(null);
    view2131296629 = null;
    view2131296663.setOnClickListener(null);
    view2131296663 = null;
    view2131296659.setOnClickListener(null);
    view2131296659 = null;
    view2131296569.setOnClickListener(null);
    view2131296569 = null;
    view2131296568.setOnClickListener(null);
    view2131296568 = null;
    view2131296570.setOnClickListener(null);
    view2131296570 = null;
    view2131296931.setOnClickListener(null);
    view2131296931 = null;
  }
}
