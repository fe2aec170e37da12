/*
 * Lets a user submit an invite code on the shared phone-registration layout. It hides the phone
 * and password rows and reuses user_code as the code input. The activity watches user_code and
 * enables the submit button once it holds any text. A tap sends the trimmed code with the stored
 * USER_ID through the presenter, whose reply arrives in returnSetResult; that method closes the
 * screen on status "200" and shows the reply's message.
 */
package calberia.zhtv.ui.user.activity;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.InputType;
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

import calberia.zhtv.R;
import calberia.zhtv.base.BaseActivity;
import calberia.zhtv.ui.user.contract.InviteCodeContract;
import calberia.zhtv.ui.user.model.InviteCodeModel;
import calberia.zhtv.ui.user.model.UserResultBean;
import calberia.zhtv.ui.user.presenter.InviteCodePresenter;
import calberia.zhtv.utils.NetUtils;

public class InviteCodeActivity extends BaseActivity<InviteCodePresenter, InviteCodeModel>
        implements InviteCodeContract.View, TextWatcher {

    @BindView(R.id.user_code)
    EditText user_code;
    @BindView(R.id.ll_phone)
    LinearLayout ll_phone;
    @BindView(R.id.user_pwd)
    EditText user_pwd;
    @BindView(R.id.tv_title)
    TextView tvName;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.btn_regist)
    Button btn_confirm;

    @Override
    public void initPresenter() {
        // Links the presenter to this view and the model so the reply reaches returnSetResult.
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
        btn_confirm.setText("提交");
        tvName.setText("我的邀请码");
        ll_phone.setVisibility(View.GONE);
        user_pwd.setVisibility(View.GONE);
        user_code.setHint("请输入邀请码");
        user_code.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
        // Watching the field lets afterTextChanged enable or disable the button as the code is
        // typed.
        user_code.addTextChangedListener(this);
    }

    @OnClick(R.id.iv_back)
    public void back() {
        // Back only closes this screen, with no redirect.
        finish();
    }

    @Override
    public void showErrorTip(String msg) {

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

    @OnClick(R.id.btn_regist)
    public void bindOrModify() {
        String code = user_code.getText().toString().trim();
        // The user id is read from shared preferences under USER_ID. The code is trimmed before
        // sending, so ' AB12 ' is sent as 'AB12'.
        mPresenter.setInviteCodeRequest(NetUtils.getparams(), SPUtils.getSharedStringData(this, "USER_ID"), code);
    }

    @Override
    public void afterTextChanged(Editable editable) {
        String phone_num = user_code.getText().toString();
        // Length is counted before trimming, so any single character enables submit.
        if (phone_num != null && phone_num.length() >= 1) {
            btn_confirm.setEnabled(true);
        } else {
            btn_confirm.setEnabled(false);
        }
    }

    /**
     * Starts with no extras; nothing is read from the intent here.
     */
    public static void startAction(Context context) {
        Intent intent = new Intent(context, InviteCodeActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void returnSetResult(UserResultBean bean) {
        // A null reply leaves the screen unchanged, with no message.
        if (bean == null) return;
        // On status "200" the screen finishes; the reply's message below is shown in either case.
        if ("200".equals(bean.getStatus())) {
            finish();
        }
        ToastUitl.showShort(bean.getMsg());
    }
}
