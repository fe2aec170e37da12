/*
 * Registers a new account from a phone number, an SMS code and a password. Sending a code takes
 * two steps: sendCode checks the number's format and asks whether it is already registered, and
 * returnIsregisterstatue requests the SMS only for an unregistered number and starts a countdown
 * on the send button. register submits the phone, the code and an MD5 hash of the password. On
 * status "200" it stores the user id and login flag, posts LOGIN_SUCCESS and finishes. The
 * activity watches all three inputs and enables the register button only when their lengths
 * qualify. userPhone carries the number from sendCode to the registration-status callback.
 */
package calberia.zhtv.ui.user.activity;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pdmi.common.commonutils.SPUtils;
import com.pdmi.common.commonutils.ToastUitl;
import com.pdmi.common.security.Md5Security;

import calberia.zhtv.R;
import calberia.zhtv.base.BaseActivity;
import calberia.zhtv.ui.main.bean.IsregisterBean;
import calberia.zhtv.ui.user.contract.RegistByPhoneContract;
import calberia.zhtv.ui.user.model.RegistByPhoneModel;
import calberia.zhtv.ui.user.model.UserResultBean;
import calberia.zhtv.ui.user.presenter.RegistByPhonePresenter;
import calberia.zhtv.ui.user.receiver.ReadSmsContent;
import calberia.zhtv.utils.CountDownTimerUtils;
import calberia.zhtv.utils.MyUtils;
import calberia.zhtv.utils.NetUtils;

public class RegisterByPhoneActivity extends BaseActivity<RegistByPhonePresenter, RegistByPhoneModel> implements RegistByPhoneContract.View, TextWatcher {
    @BindView(R.id.user_phone)
    EditText user_phone;
    @BindView(R.id.send_code)
    TextView send_code;
    @BindView(R.id.user_code)
    EditText user_code;
    @BindView(R.id.user_pwd)
    EditText user_pwd;
    @BindView(R.id.btn_regist)
    Button btn_regist;
    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    /**
     * Set by sendCode and read by returnIsregisterstatue to request the code. register overwrites
     * it with the current field text.
     */
    private String userPhone;
    private ReadSmsContent readSmsContent;//短信监听器


    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_register_by_phone;
    }

    @Override
    public void initView() {
        ButterKnife.bind(this);
        tvTitle.setVisibility(View.GONE);
        iv_back.setImageResource(R.drawable.ic_wrong_back);
        // The activity is its own watcher on all three inputs, so an edit to any of them re-checks
        // the register button.
        user_phone.addTextChangedListener(this);
        user_pwd.setHint("请输入密码（6-20位英文或数字）");
        user_pwd.addTextChangedListener(this);
        user_code.addTextChangedListener(this);
    }

    /**
     * 跳入注册页面
     *
     * @param context
     */
    public static void startAction(Context context) {
        Intent intent = new Intent(context, RegisterByPhoneActivity.class);
        context.startActivity(intent);
    }

    /**
     * 获取验证码
     */
    @OnClick(R.id.send_code)
    public void sendCode() {
        String phone = user_phone.getText().toString().trim();
        // A number that fails the format check stops here with a toast, so no request is made and
        // userPhone keeps its old value.
        if (!MyUtils.isMobileNO(phone)) {
            ToastUitl.showShort("手机号不正确");
            return;
        }
        userPhone = phone;
        // Only asks for the registration status here. The SMS code is requested later, in
        // returnIsregisterstatue.
        mPresenter.getIsregisterstatue(NetUtils.getparams(), userPhone);
    }

    /**
     * 确认注册
     */
    @OnClick(R.id.btn_regist)
    public void register() {
        // Reads the phone field again, so a number edited after the code was sent is the one
        // submitted.
        userPhone = user_phone.getText().toString().trim();
        String pwd = user_pwd.getText().toString().trim();
        String code = user_code.getText().toString().trim();
        // The password is trimmed and then MD5-hashed before it leaves the device. The phone and
        // code are sent as typed, after trimming.
        mPresenter.registByPhoneRequest(NetUtils.getparams(), userPhone, code, Md5Security.getMD5(pwd), NetUtils.getAppId());
    }

    @OnClick(R.id.iv_back)
    public void back() {
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        // Both the back icon and the system back key open the phone-login screen before this one
        // finishes.
        LoginByPhoneActivity.startAction(mContext);
        super.onBackPressed();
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

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void returnRegistResult(UserResultBean bean) {
        if (null == bean) {
            return;
        }
        // Putting the literal first in the comparison means a null status takes the failure branch
        // instead of throwing.
        if ("200".equals(bean.getStatus())) {
            ToastUitl.showShort("注册成功");
            // Stores the same USER_ID key that MySubsActivity reads, and marks the user as logged
            // in.
            SPUtils.setSharedStringData(RegisterByPhoneActivity.this, "USER_ID", bean.getUserId());
            SPUtils.setSharedBooleanData(RegisterByPhoneActivity.this, "IS_LOGIN", true);
            // Broadcasts LOGIN_SUCCESS with the new user id through the activity's RxManager to
            // any subscribers.
            mRxManager.post("LOGIN_SUCCESS", bean.getUserId());
            this.finish();
        } else {
            ToastUitl.showShort(bean.getMsg());
        }
    }

    @Override
    public void returnCodeResult(UserResultBean bean) {
        if (null == bean) {
            return;
        }
        if ("200".equals(bean.getStatus())) {
            ToastUitl.showShort("发送成功");
        } else {
            ToastUitl.showShort(bean.getMsg());
        }
    }

    @Override
    public void returnIsregisterstatue(IsregisterBean bean) {
        // TextUtils.equals treats a null status as not equal, so that case falls through to the
        // message toast.
        if (TextUtils.equals(bean.getStatus(), "200")) {
            if (bean.getData().getIsRegister() == 0) {//该手机号未被注册,此时根据手机号发送短信验证码
                mPresenter.getCodeByPhoneRequest(NetUtils.getparams(), userPhone);
                // Starts as soon as the code request is issued, without waiting for its result:
                // 60000 ms in 1000 ms steps, so sixty one-second ticks on send_code.
                new CountDownTimerUtils(this, send_code, 60000, 1000).start();
            } else {
                ToastUitl.showShort(this.getResources().getString(R.string.phoneIsregister));
            }
        } else {
            ToastUitl.showShort(bean.getMsg());
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // All three fields are read on every change, whichever field fired the callback.
        String phone = user_phone.getText().toString();
        String pwd = user_pwd.getText().toString();
        String code = user_code.getText().toString();
        // Checks lengths only. For example, an 11-character phone, a 6-character password and a
        // 1-character code enable the button, while a 10-character phone disables it.
        if (null == phone || phone.length() != 11 || null == pwd || pwd.length() < 6 || null == code || code.length() < 1) {
            btn_regist.setEnabled(false);
        } else {
            btn_regist.setEnabled(true);
        }
    }
}
