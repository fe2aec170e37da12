/*
 * Connects LoginByPhoneActivity's view fields and click methods to views found under a root view,
 * and disconnects them in unbind. The constructor looks up each view by id and assigns it to the
 * matching field, or attaches a listener that calls the matching method. Views with listeners are
 * kept in fields so unbind can clear them. Each instance can be unbound once.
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

public class LoginByPhoneActivity_ViewBinding implements Unbinder {

    /**
     * target is set to null in unbind, which marks the bindings as cleared.
     */
    private LoginByPhoneActivity target;
    private View view2131296334;
    private View view2131296439;
    private View view2131296569;
    private View view2131296570;
    private View view2131296568;
    private View view2131296551;
    private View view2131296949;

    @UiThread
    public LoginByPhoneActivity_ViewBinding(LoginByPhoneActivity target){
        // The window's decor view is the root, so lookups search the whole activity layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public LoginByPhoneActivity_ViewBinding(final LoginByPhoneActivity target, View source) {
        this.target = target;
        View view;
        // Throws if the view is missing or of the wrong type; the quoted text goes into that
        // message.
        target.user_phone = Utils.findRequiredViewAsType(source, R.id.user_phone, "field 'user_phone'", EditText.class);
        target.user_pwd = Utils.findRequiredViewAsType(source, R.id.user_pwd, "field 'user_pwd'", EditText.class);
        // The login button is looked up once and used both as the field and as the click source.
        view = Utils.findRequiredView(source, R.id.btn_login, "field 'btn_login' and method 'login'");
        target.btn_login = Utils.castView(view, R.id.btn_login, "field 'btn_login'", Button.class);
        view2131296334 = view;
        // Debouncing ignores a quick repeat click, so a double tap does not call login twice.
        view.setOnClickListener(new DebouncingOnClickListener(){
            @Override
            public void doClick(View p0){
                target.login();
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'back'");
        target.iv_back = Utils.castView(view, R.id.iv_back, "field 'iv_back'", ImageView.class);
        view2131296551 = view;
        view.setOnClickListener(new DebouncingOnClickListener(){
            @Override
            public void doClick(View p0){
                target.back();
            }
        });
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        // tv_register and find_pwd get only a click method and no field.
        view = Utils.findRequiredView(source, R.id.tv_register, "method 'register'");
        view2131296949 = view;
        view.setOnClickListener(new DebouncingOnClickListener(){
            @Override
            public void doClick(View p0){
                target.register();
            }
        });
        view = Utils.findRequiredView(source, R.id.find_pwd, "method 'findPwd'");
        view2131296439 = view;
        view.setOnClickListener(new DebouncingOnClickListener(){
            @Override
            public void doClick(View p0){
                target.findPwd();
            }
        });
        // All three social icons pass the clicked view, so thirdLogin can switch on its id.
        view = Utils.findRequiredView(source, R.id.iv_login_wechat, "method 'thirdLogin'");
        view2131296569 = view;
        view.setOnClickListener(new DebouncingOnClickListener(){
            @Override
            public void doClick(View p0){
                target.thirdLogin(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_login_qq, "method 'thirdLogin'");
        view2131296568 = view;
        view.setOnClickListener(new DebouncingOnClickListener(){
            @Override
            public void doClick(View p0){
                target.thirdLogin(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_login_weibo, "method 'thirdLogin'");
        view2131296570 = view;
        view.setOnClickListener(new DebouncingOnClickListener(){
            @Override
            public void doClick(View p0){
                target.thirdLogin(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind(){
        LoginByPhoneActivity target = this.target;
        // A second unbind call finds target null and throws IllegalStateException.
        if (target == null)throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.user_phone = null;
        target.user_pwd = null;
        target.btn_login = null;
        target.iv_back = null;
        target.tvTitle = null;
        // Removing each listener drops its reference to the activity through the anonymous class.
        view2131296334.setOnClickListener(null);
        view2131296334 = null;
        view2131296551.setOnClickListener(null);
        view2131296551 = null;
        view2131296949.setOnClickListener(null);
        view2131296949 = null;
        view2131296439.setOnClickListener(null);
        view2131296439 = null;
        view2131296569.setOnClickListener(null);
        view2131296569 = null;
        view2131296568.setOnClickListener(null);
        view2131296568 = null;
        view2131296570.setOnClickListener(null);
        view2131296570 = null;
    }
}
