/*
 * Changes the signed-in user's password on a screen that reuses the phone-registration layout:
 * initView hides the phone and code inputs and shows the two new-password inputs. The submit
 * button is enabled only while all three password fields hold at least six characters, rechecked
 * after every edit to any of them. On submit, the old and new passwords must differ and the new
 * one must match the confirmation. Both are then MD5-hashed and sent with the stored user id.
 * returnModifyResult closes the screen on status "200" and otherwise shows the server's message.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pdmi.common.commonutils.SPUtils;
import com.pdmi.common.commonutils.ToastUitl;
import com.pdmi.common.security.Md5Security;

import calberia.zhtv.R;
import calberia.zhtv.base.BaseActivity;
import calberia.zhtv.ui.user.contract.ModifyPwdContract;
import calberia.zhtv.ui.user.model.ModifyPwdModel;
import calberia.zhtv.ui.user.model.UserResultBean;
import calberia.zhtv.ui.user.presenter.ModifyPwdPresenter;
import calberia.zhtv.utils.NetUtils;

public class ModifyPwdActivity extends BaseActivity<ModifyPwdPresenter, ModifyPwdModel>
        implements ModifyPwdContract.View,TextWatcher {

    @BindView(R.id.tv_title)
    TextView tvName;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.new_pwd)
    EditText new_pwd;
    @BindView(R.id.confirm_new_pwd)
    EditText confirm_new_pwd;
    @BindView(R.id.user_pwd)
    EditText user_pwd;
    @BindView(R.id.ll_phone)
    LinearLayout ll_phone;
    @BindView(R.id.user_code)
    EditText user_code;

    @BindView(R.id.btn_regist)
    Button btn_confirm;

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);

    }

    @Override
    public void initView() {
        ButterKnife.bind(this);
        // The layout's shared title view is hidden, and tvName carries this screen's title
        // instead.
        tvTitle.setVisibility(View.GONE);
        iv_back.setImageResource(R.drawable.ic_wrong_back);
        tvName.setText("修改密码");
        ll_phone.setVisibility(View.GONE);
        user_code.setVisibility(View.GONE);
        new_pwd.setVisibility(View.VISIBLE);
        confirm_new_pwd.setVisibility(View.VISIBLE);
        btn_confirm.setText("提交");
        // The activity itself watches all three fields, so afterTextChanged rechecks them together
        // whichever one changed.
        user_pwd.addTextChangedListener(this);
        user_pwd.setHint("原密码");
        new_pwd.addTextChangedListener(this);
        confirm_new_pwd.addTextChangedListener(this);
    }

    @OnClick(R.id.iv_back)
    public void back() {
        finish();
    }

    @OnClick(R.id.btn_regist)
    public void confirm() {
        String oldPwd = user_pwd.getText().toString().trim();
        String newPwd = new_pwd.getText().toString().trim();
        String confirmPwd = confirm_new_pwd.getText().toString().trim();
        // These checks use trimmed text; identical old and new passwords are refused before the
        // confirmation is compared.
        if (oldPwd.equals(newPwd)){
            ToastUitl.showShort("新旧密码不能相同");
            return;
        }
        if (!newPwd.equals(confirmPwd)){
            ToastUitl.showShort("新密码与确认密码不一致");
            return;
        }
        // The request carries MD5 digests of both passwords instead of the typed text.
        mPresenter.modifyMyPwdRequest(NetUtils.getparams(), SPUtils.getSharedStringData(this, "USER_ID"),
               Md5Security.getMD5(oldPwd), Md5Security.getMD5(newPwd));
    }

    @Override
    public void returnModifyResult(UserResultBean resultInfo) {
            if (resultInfo==null)
                return;
            if ("200".equals(resultInfo.getStatus())){
                ToastUitl.showShort("修改成功");
                finish();
            } else {
                ToastUitl.showShort(resultInfo.getMsg());
            }
    }

    @Override
    public void showErrorTip(String msg) {
        ToastUitl.showShort(msg);
    }

    @Override
    public void stopLoading() {

    }

    @Override
    public void showLoading(String title) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_register_by_phone;
    }

    public static void startAction(Context context){
        Intent intent = new Intent(context, ModifyPwdActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        String oldPwd = user_pwd.getText().toString();
        String newPwd = new_pwd.getText().toString();
        String confirmPwd = confirm_new_pwd.getText().toString();
        // Lengths here are of untrimmed text: e.g. 5, 6 and 6 characters keep the button disabled,
        // while 6, 6 and 6 enable it.
        if (oldPwd!=null&&oldPwd.length()>=6&&newPwd!=null&&newPwd.length()>=6&&confirmPwd!=null&&confirmPwd.length()>=6){
            btn_confirm.setEnabled(true);
        }else {
            btn_confirm.setEnabled(false);
        }
    }
}
