/*
 * Signs a user in either with a phone number and password or through a social platform reached by
 * the UMeng SDK. Both text fields share one watcher that enables the login button only when the
 * phone text is 11 characters and the password at least 6; a click sends the trimmed phone and the
 * MD5 of the trimmed password to the presenter, whose reply arrives in returnLoginResult. For
 * social login, thirdLogin asks UMShareAPI for the platform's user info, authListener turns the
 * reply into a platform code and sex number, caches a MyInfoBean under USER_INFO and calls
 * thirdLoginRequest. onActivityResult must forward results to UMShareAPI for that listener to
 * fire.
 */
package calberia.zhtv.ui.user.activity;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.pdmi.common.commonutils.LogUtils;
import com.pdmi.common.commonutils.SPUtils;
import com.pdmi.common.commonutils.ToastUitl;
import com.pdmi.common.security.Md5Security;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareConfig;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

import calberia.zhtv.R;
import calberia.zhtv.base.BaseActivity;
import calberia.zhtv.ui.user.contract.LoginByPhoneContract;
import calberia.zhtv.ui.user.model.LoginByPhoneModel;
import calberia.zhtv.ui.user.model.MyInfoBean;
import calberia.zhtv.ui.user.model.UserResultBean;
import calberia.zhtv.ui.user.presenter.LoginByPhonePresenter;
import calberia.zhtv.utils.NetUtils;

/**
 * @describe 通过手机号登录页面
 */

public class LoginByPhoneActivity extends BaseActivity<LoginByPhonePresenter, LoginByPhoneModel> implements LoginByPhoneContract.View, TextWatcher {



    @BindView(R.id.user_phone)
    EditText user_phone;

    @BindView(R.id.user_pwd)
    EditText user_pwd;

    @BindView(R.id.btn_login)
    Button btn_login;

    @BindView(R.id.iv_back)
    ImageView iv_back;

    @BindView(R.id.tvTitle)
    TextView tvTitle;


    @Override
    public int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    public void initPresenter() {
        // Links presenter to this view and model; every later request in this activity goes
        // through mPresenter.
        mPresenter.setVM(this, mModel);
    }

    @Override
    public void initView() {
        // Binding must come first, since the view fields stay null until bound and the next lines
        // use them.
        ButterKnife.bind(this);
        user_phone.addTextChangedListener(this);
        user_pwd.addTextChangedListener(this);

        tvTitle.setVisibility(View.GONE);
        iv_back.setImageResource(R.drawable.ic_wrong_back);

    }

    @Override
    public void showLoading(String title) {

    }

    @Override
    public void stopLoading() {

    }

    @Override
    public void showErrorTip(String msg) {
        ToastUitl.showShort(msg);
    }

    /**
     * 启动本页面的方法
     *
     * @param context 上下文
     */
    public static void startAction(Context context) {

        Intent intent = new Intent(context, LoginByPhoneActivity.class);

        context.startActivity(intent);
    }


    @OnClick(R.id.btn_login)
    public void login() {

        String phone = user_phone.getText().toString().trim();
        String pwd = user_pwd.getText().toString().trim();

        // Only the MD5 hash of the password is passed on, never the typed text.
        mPresenter.loginByPhoneRequest(NetUtils.getparams(), phone, Md5Security.getMD5(pwd), NetUtils.getAppId());
    }

    @OnClick(R.id.tv_register)
    public void register() {

        //去注册页面
        RegisterByPhoneActivity.startAction(this);
        // Closing this page means Back from the register page does not return here.
        finish();


    }

    @OnClick(R.id.iv_back)
    public void back() {

        finish();
    }

    @OnClick(R.id.find_pwd)
    public void findPwd() {

        FindPwdActivity.startAction(this);
        finish();

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {

        // Both fields are read instead of s because this one watcher serves both fields and s may
        // be either.
        String phone = user_phone.getText().toString();
        String pwd = user_pwd.getText().toString();

        // Example: a 10-character phone disables the button; 11 characters with a 5-character
        // password disables it; 11 and 6 enables it. Only length is checked, not that the text is
        // digits.
        if (phone == null || phone.length() != 11) {

            btn_login.setEnabled(false);

        } else if (pwd == null || pwd.length() < 6) {

            btn_login.setEnabled(false);

        } else {

            btn_login.setEnabled(true);
        }
    }

    @Override
    public void returnLoginResult(UserResultBean userResultBean) {

        // A null reply ends here with no toast or state change.
        if (userResultBean == null) {

            return;
        }

        LogUtils.loge("登录结果=" + new Gson().toJson(userResultBean));

        String status = userResultBean.getStatus();

        // Status is compared as the string "200"; any other value, null included, takes the else
        // branch and shows the server message.
        if ("200".equals(status)) {

            // Order: user id and login flag are saved to shared preferences, then LOGIN_SUCCESS is
            // posted with the user id, then the page closes.
            SPUtils.setSharedStringData(this, "USER_ID", userResultBean.getUserId());

            SPUtils.setSharedBooleanData(this, "IS_LOGIN", true);

            ToastUitl.showShort(userResultBean.getMsg());

            mRxManager.post("LOGIN_SUCCESS", userResultBean.getUserId());
            finish();

        } else {

            ToastUitl.showShort(userResultBean.getMsg());
        }
    }

    /**
     * One listener serves all three platform buttons; UMShareAPI calls it after getPlatformInfo.
     */
    UMAuthListener authListener = new UMAuthListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {

        }

        @Override
        public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {

            LogUtils.loge("成功了");

            String uid = data.get("uid");
            String name = data.get("name");
            String genderStr = data.get("gender");
            String headimg = data.get("iconurl");

            // For a platform other than the three checked below, platName stays empty.
            String platName = "";//平台名称

            String wx = "wx";//微信登录参数
            String qq = "qq";//QQ登录参数
            String wb = "wb";//微博登录参数

            //参数
            if (platform == SHARE_MEDIA.WEIXIN) {

                platName = wx;

            } else if (platform == SHARE_MEDIA.QQ) {

                platName = qq;

            } else if (platform == SHARE_MEDIA.SINA) {

                platName = wb;
            }


            int sex = 0;

            // Example: "男" gives 1, "女" gives 2, anything else, null included, leaves 0.
            if ("男".equals(genderStr)) {//0未知 1男 2女

                sex = 1;

            } else if ("女".equals(genderStr)) {

                sex = 2;
            }

            MyInfoBean myInfoBean = new MyInfoBean();

            myInfoBean.setHeadimg(headimg);

            myInfoBean.setSex(sex);

            myInfoBean.setUsername(name);

            //缓存第三方登录的用户信息
            String serUserInfo = new Gson().toJson(myInfoBean);
            SPUtils.setSharedStringData(LoginByPhoneActivity.this.mContext, "USER_INFO", serUserInfo);


            mPresenter.thirdLoginRequest(NetUtils.getparams(), uid, platName, name, sex, headimg, NetUtils.getAppId());

        }

        @Override
        public void onError(SHARE_MEDIA platform, int action, Throwable t) {
            LogUtils.loge("失败了");
        }

        @Override
        public void onCancel(SHARE_MEDIA platform, int action) {
            // Cancel shows a toast, while onError above only logs.
            Toast.makeText(getBaseContext(), "取消了", Toast.LENGTH_SHORT).show();
        }
    };

    @OnClick({R.id.iv_login_wechat, R.id.iv_login_qq, R.id.iv_login_weibo})
    public void thirdLogin(View view) {

        //友盟第三方登录
        UMShareConfig config = new UMShareConfig();

        //获取到用户资料
        config.isNeedAuthOnGetUserInfo(true);
        //设置分享配置
        UMShareAPI.get(this).setShareConfig(config);

        // Each case passes its SHARE_MEDIA value with the same authListener; any other view id
        // does nothing.
        switch (view.getId()) {

            case R.id.iv_login_wechat://微信

                UMShareAPI.get(this).getPlatformInfo(LoginByPhoneActivity.this, SHARE_MEDIA.WEIXIN, authListener);

                break;
            case R.id.iv_login_qq://QQ

                UMShareAPI.get(this).getPlatformInfo(LoginByPhoneActivity.this, SHARE_MEDIA.QQ, authListener);

                break;
            case R.id.iv_login_weibo://微博

                UMShareAPI.get(this).getPlatformInfo(LoginByPhoneActivity.this, SHARE_MEDIA.SINA, authListener);

                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The platform reply comes back as an activity result; UMShareAPI needs it to call
        // authListener.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

}
