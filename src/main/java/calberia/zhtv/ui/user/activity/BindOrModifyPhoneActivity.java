/*
 * Reuses the phone-registration layout to bind or change the account phone. Sending a code takes
 * two steps: sendCode validates the number and stores it in checkedPhone before asking the server
 * to check it. Only a "200" in returnCheckPhoneResult starts the countdown and requests the code
 * for checkedPhone. Submitting sends userId, phone and code to the bind or the modify request,
 * chosen by isBind, and both replies end in showResult. The submit button is enabled only while
 * the phone field holds 11 characters and the code field holds at least one.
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

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pdmi.common.commonutils.SPUtils;
import com.pdmi.common.commonutils.ToastUitl;

import calberia.zhtv.R;
import calberia.zhtv.base.BaseActivity;
import calberia.zhtv.ui.main.model.CheckPhoneBean;
import calberia.zhtv.ui.user.contract.BindPhoneContract;
import calberia.zhtv.ui.user.model.BindPhoneBean;
import calberia.zhtv.ui.user.model.BindPhoneModel;
import calberia.zhtv.ui.user.model.UserResultBean;
import calberia.zhtv.ui.user.presenter.BindPhonePresenter;
import calberia.zhtv.utils.CountDownTimerUtils;
import calberia.zhtv.utils.MyUtils;
import calberia.zhtv.utils.NetUtils;

/**
 * 绑定/修改手机号: "IS_BIND" true binds a phone to an account that has none, false changes it.
 * The code is sent once user/doMergeBindCheck allows the phone for this user.
 * Success posts REFRESH_MYINFO with the user id, so the profile reloads.
 */
public class BindOrModifyPhoneActivity extends BaseActivity<BindPhonePresenter, BindPhoneModel>
        implements BindPhoneContract.View, TextWatcher {

    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tv_title)
    TextView tvName;
    @BindView(R.id.user_phone)
    EditText user_phone;
    @BindView(R.id.send_code)
    TextView send_code;
    @BindView(R.id.user_code)
    EditText user_code;
    @BindView(R.id.user_pwd)
    EditText user_pwd;
    @BindView(R.id.btn_regist)
    Button btn_bind;
    /**
     * Read once in initView; a missing extra counts as true, so the screen binds unless told
     * otherwise.
     */
    private boolean isBind;
    /**
     * The number that was sent for checking, kept so the code request after a passed check goes to
     * that number even if the field has been edited since.
     */
    private String checkedPhone;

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
        // Must run first: every @BindView field is null until this binds it, and the lines below
        // use them.
        ButterKnife.bind(this);
        isBind = getIntent().getBooleanExtra("IS_BIND", true);
        tvTitle.setVisibility(View.GONE);
        iv_back.setImageResource(R.drawable.ic_wrong_back);
        tvName.setText(isBind ? "绑定手机" : "修改手机");
        // Hides the layout's password field, which neither request reads.
        user_pwd.setVisibility(View.GONE);
        btn_bind.setText("提交");
        // Both fields share this activity as their watcher, so any edit in either one re-evaluates
        // the button in afterTextChanged.
        user_phone.addTextChangedListener(this);
        user_code.addTextChangedListener(this);
    }

    public static void startAction(Context context, boolean isBind) {
        Intent intent = new Intent(context, BindOrModifyPhoneActivity.class);
        intent.putExtra("IS_BIND", isBind);
        context.startActivity(intent);
    }

    @OnClick(R.id.iv_back)
    public void back() {
        finish();
    }

    @OnClick(R.id.send_code)
    public void sendCode() {
        String phone = user_phone.getText().toString().trim();
        // Returns early when MyUtils.isMobileNO rejects the number, so neither checkedPhone nor
        // the server check changes.
        if (!MyUtils.isMobileNO(phone)) {
            ToastUitl.showShort("手机号不正确");
            return;
        }
        checkedPhone = phone;
        // By position: phone, then the user id (useId) the phone would be bound to.
        mPresenter.getCheckPhoneRequest(NetUtils.getparams(), phone, SPUtils.getSharedStringData(this, "USER_ID"));
    }

    @OnClick(R.id.btn_regist)
    public void bindOrModify() {
        // The user id comes from SharedPreferences under USER_ID; phone and code are the trimmed
        // field values.
        String userId = SPUtils.getSharedStringData(this, "USER_ID");
        String phone = user_phone.getText().toString().trim();
        String code = user_code.getText().toString().trim();
        // By position: userId, phone, code, as the requests send them.
        if (isBind) {
            mPresenter.bindMyPhoneRequest(NetUtils.getparams(), userId, phone, code);
        } else {
            mPresenter.modifyMyPhoneRequest(NetUtils.getparams(), userId, phone, code);
        }
    }

    /**
     * Reached after the code request: a "200" status toasts success, any other status shows the
     * server msg, and a null bean is ignored.
     */
    @Override
    public void returnCodeResult(UserResultBean bean) {
        if (bean == null) return;
        if ("200".equals(bean.getStatus())) {
            ToastUitl.showShort("发送成功");
            return;
        }
        ToastUitl.showShort(bean.getMsg());
    }

    @Override
    public void returnCheckPhoneResult(CheckPhoneBean checkPhoneBean) {
        if (checkPhoneBean == null) return;
        if ("200".equals(checkPhoneBean.getStatus())) {
            // The countdown on send_code starts as soon as the check passes, before the code
            // request answers, so it runs even if that request then fails.
            new CountDownTimerUtils(this, send_code, 60000, 1000).start();
            mPresenter.getCodeByPhoneRequest(NetUtils.getparams(), checkedPhone);
        } else {
            ToastUitl.showShort(checkPhoneBean.getMsg());
        }
    }

    @Override
    public void returnBindResult(BindPhoneBean bean) {
        if (bean == null) return;
        showResult(bean.getStatus(), bean.getMsg(), "绑定成功");
    }

    @Override
    public void returnModifyResult(UserResultBean bean) {
        if (bean == null) return;
        showResult(bean.getStatus(), bean.getMsg(), "修改成功");
    }

    /**
     * Shared by bind and modify: on "200" it toasts the given success text, posts the event and
     * closes the screen; otherwise it toasts msg and leaves the screen open.
     */
    private void showResult(String status, String msg, String success) {
        if ("200".equals(status)) {
            ToastUitl.showShort(success);
            mRxManager.post("REFRESH_MYINFO", SPUtils.getSharedStringData(this, "USER_ID"));
            finish();
        } else {
            ToastUitl.showShort(msg);
        }
    }

    /**
     * Left empty: requests made here show no progress indicator.
     */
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
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Counts characters only; the number's format is checked only in sendCode. For example, 11
        // digits with a 6-digit code enables submit, while 10 digits keep it disabled whatever the
        // code.
        btn_bind.setEnabled(user_phone.getText().length() == 11 && user_code.getText().length() >= 1);
    }
}
