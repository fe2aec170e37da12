/*
 * Runs a two-step password reset on the shared phone-registration layout. Without a USER_PHONE
 * extra, the user_code field first asks for an 11-digit phone number; clickNext stores it in
 * userPhone, and showGetNumView swaps in the verification-code and new-password fields. Whether
 * userPhone is empty decides the branch taken in clickNext, onBackPressed and afterTextChanged,
 * and onBackPressed clears it to go back to step one. Requests go through the presenter, whose
 * replies arrive in returnCodeResult and returnFindPwdResult, and the new password is sent as an
 * MD5 digest.
 */
package calberia.zhtv.ui.user.activity;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pdmi.common.commonutils.ToastUitl;
import com.pdmi.common.security.Md5Security;

import calberia.zhtv.R;
import calberia.zhtv.base.BaseActivity;
import calberia.zhtv.ui.user.contract.FindPwdContract;
import calberia.zhtv.ui.user.model.FindPwdModel;
import calberia.zhtv.ui.user.model.UserResultBean;
import calberia.zhtv.ui.user.presenter.FindPwdPresenter;
import calberia.zhtv.utils.CountDownTimerUtils;
import calberia.zhtv.utils.MyUtils;
import calberia.zhtv.utils.NetUtils;

public class FindPwdActivity extends BaseActivity<FindPwdPresenter, FindPwdModel>
        implements FindPwdContract.View, TextWatcher {

    @BindView(R.id.tv_title)
    TextView tv_head;
    @BindView(R.id.user_code)
    EditText user_code;
    @BindView(R.id.user_phone)
    EditText user_phone;
    @BindView(R.id.user_pwd)
    EditText user_pwd;
    @BindView(R.id.new_pwd)
    EditText new_pwd;
    @BindView(R.id.confirm_new_pwd)
    EditText confirm_new_pwd;
    @BindView(R.id.ll_phone)
    LinearLayout ll_phone;
    @BindView(R.id.send_code)
    TextView send_code;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.btn_regist)
    Button btn_next;
    /**
     * Phone number entered in step one; null or empty means the screen is on the phone-entry step.
     */
    private String userPhone;

    @Override
    public void initPresenter() {
        // Links the presenter to this view and the model so its replies come back through the
        // return methods below.
        mPresenter.setVM(this, mModel);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_register_by_phone;
    }

    @Override
    public void initView() {
        // Binding must come first, because every view field is null until it runs.
        ButterKnife.bind(this);
        tvTitle.setVisibility(View.GONE);
        iv_back.setImageResource(R.drawable.ic_wrong_back);
        tv_head.setText("找回密码");
        // When the extra is present, none of the phone-entry changes below are applied.
        userPhone = getIntent().getStringExtra("USER_PHONE");
        if(TextUtils.isEmpty(userPhone)){
            ll_phone.setVisibility(View.GONE);
            user_pwd.setVisibility(View.GONE);
            // user_code is reused as the phone input: phone keyboard, at most 11 characters, and
            // watched by this activity so afterTextChanged enables the button at exactly 11.
            user_code.setInputType(EditorInfo.TYPE_CLASS_PHONE);
            user_code.setFilters(new InputFilter[]{new InputFilter.LengthFilter(11)});
            user_code.addTextChangedListener(this);
            user_code.setHint("请输入手机号");
            btn_next.setText("下一步");
        }

    }

    @OnClick(R.id.send_code)
    public void sendCode() {
        // Checks userPhone, the number stored by clickNext, not the text currently in any field.
        if (!MyUtils.isMobileNO(userPhone)) {
            ToastUitl.showShort("手机号不正确");
            return;
        }
        // Gives send_code to CountDownTimerUtils with a 60000 ms total and 1000 ms ticks, and
        // starts it before the request is made.
        CountDownTimerUtils mCountDownTimerUtils = new CountDownTimerUtils(this, send_code, 60000, 1000);
        mCountDownTimerUtils.start();
        mPresenter.getCodeByPhoneRequest(NetUtils.getparams(), userPhone);
    }

    @OnClick(R.id.iv_back)
    public void back() {
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        // In step one, back opens the phone login screen and closes this one; in step two, it
        // resets the form to step one instead of closing.
        if(TextUtils.isEmpty(userPhone)){
            LoginByPhoneActivity.startAction(mContext);
            finish();
        }else {
            // Clearing userPhone returns clickNext and afterTextChanged to their phone-entry
            // branches.
            userPhone = null;
            ll_phone.setVisibility(View.GONE);
            user_pwd.setVisibility(View.GONE);
            user_code.setVisibility(View.VISIBLE);
            user_code.setInputType(EditorInfo.TYPE_CLASS_PHONE);
            user_code.setFilters(new InputFilter[]{new InputFilter.LengthFilter(11)});
            user_code.addTextChangedListener(this);
            btn_next.setEnabled(true);
            user_code.setHint("请输入手机号");
            btn_next.setText("下一步");
            new_pwd.setVisibility(View.GONE);
            confirm_new_pwd.setVisibility(View.GONE);
        }
    }

    @OnClick(R.id.btn_regist)
    public void clickNext() {
        // Step one takes the trimmed phone number from user_code; its format is checked only
        // later, when sendCode runs.
        if(TextUtils.isEmpty(userPhone)){
            userPhone = user_code.getText().toString().trim();
            showGetNumView();
        }else {
            // Compares the untrimmed texts but sends the trimmed confirmation. For example,
            // 'abc123 ' in both fields matches, and 'abc123' is hashed.
            if(TextUtils.equals(new_pwd.getText().toString(),confirm_new_pwd.getText().toString())){
                // In step two, the user_phone field holds the verification code.
                String validateCode = user_phone.getText().toString().trim();
                String newPwd = confirm_new_pwd.getText().toString().trim();
                // Only the MD5 digest of the new password goes to the presenter.
                mPresenter.findPwdByPhoneRequest(NetUtils.getparams(), userPhone,validateCode , Md5Security.getMD5(newPwd));
            }else{
                ToastUitl.showShort("两次密码输入不一致");
            }
        }


    }


    /**
     * Switches the form to step two. It shows the code field and both password fields, hides the
     * phone input, clears old text and disables submit until both passwords reach six characters.
     */
    public void showGetNumView(){
        ll_phone.setVisibility(View.VISIBLE);
        new_pwd.setVisibility(View.VISIBLE);
        confirm_new_pwd.setVisibility(View.VISIBLE);
        user_pwd.setVisibility(View.GONE);
        user_code.setVisibility(View.GONE);
        user_phone.setText("");
        new_pwd.setText("");
        confirm_new_pwd.setText("");
        user_phone.setHint("输入验证码");
        btn_next.setText("提交");
        btn_next.setEnabled(false);
        // Both watchers apply the same rule, so editing either password field rechecks both
        // lengths.
        TextWatcher ps = new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Lengths are counted untrimmed. With 6 and 5 characters the button stays
                // disabled; with 6 and 6 it is enabled even if the texts differ, and clickNext
                // then rejects the mismatch.
                if(new_pwd.getText().toString().length()>=6&&confirm_new_pwd.getText().toString().length()>=6){
                    btn_next.setEnabled(true);
                }else {
                    btn_next.setEnabled(false);
                }

            }
        };
        TextWatcher email = new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if(new_pwd.getText().toString().length()>=6&&confirm_new_pwd.getText().toString().length()>=6){
                    btn_next.setEnabled(true);
                }else {
                    btn_next.setEnabled(false);
                }

            }
        };
        new_pwd.addTextChangedListener(ps);
        confirm_new_pwd.addTextChangedListener(email);
    }

    @Override
    public void showErrorTip(String msg) {
        ToastUitl.showShort(msg);
    }

    @Override
    public void showLoading(String title) {

    }

    @Override
    public void stopLoading() {

    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void afterTextChanged(Editable editable) {
        // Only user_code has this activity as a watcher. In step one, the button is enabled at
        // exactly 11 characters, matching the input filter's cap.
        if(TextUtils.isEmpty(userPhone)){
            String phone_num = user_code.getText().toString();
            if(phone_num!=null&&phone_num.length()==11){
                btn_next.setEnabled(true);
            }else {
                btn_next.setEnabled(false);
            }
        }else {
            // With userPhone set, the button needs at least one character in user_phone and at
            // least six in user_pwd.
            String pwd = user_pwd.getText().toString();
            String validateCode = user_phone.getText().toString();
            if(validateCode!=null&&validateCode.length()>=1&&pwd!=null&&pwd.length()>=6){
                btn_next.setEnabled(true);
            }else {
                btn_next.setEnabled(false);
            }
        }

    }

    /**
     * Starts without a USER_PHONE extra, so the screen opens on the phone-entry step.
     */
    public static void startAction(Context context) {
        Intent intent=new Intent(context,FindPwdActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void returnFindPwdResult(UserResultBean bean) {
        if(bean == null)return;
        // Status is compared with the string "200". On success the phone login screen opens and
        // this screen closes.
        if("200".equals(bean.getStatus())){
            ToastUitl.showShort("设置成功");
            LoginByPhoneActivity.startAction(this);
            finish();
            return;
        }
        // Any other status shows the reply's own message.
        ToastUitl.showShort(bean.getMsg());
    }

    @Override
    public void returnCodeResult(UserResultBean bean) {
        // A null reply is ignored and no message is shown.
        if(bean == null)return;
        if("200".equals(bean.getStatus())){
            ToastUitl.showShort("发送成功");
            return;
        }
        ToastUitl.showShort(bean.getMsg());
    }
}
