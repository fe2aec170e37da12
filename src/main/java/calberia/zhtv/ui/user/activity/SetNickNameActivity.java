/*
 * Reuses the phone-registration layout as a nickname screen: initView hides the title, phone, code
 * and password views, shows the avatar and nickname field, and reads the user id that startAction
 * put in the intent. Each edit of the nickname field enables or disables the confirm button
 * through afterTextChanged. confirm sends the trimmed nickname and that user id to the presenter.
 * Tapping the avatar opens an action sheet for camera or gallery, and onActivityResult shows the
 * returned image in the avatar view only; confirm never reads the avatar, so the image is not part
 * of the request.
 */
package calberia.zhtv.ui.user.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.provider.MediaStore;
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

import com.bumptech.glide.Glide;

import calberia.zhtv.R;
import calberia.zhtv.base.BaseActivity;
import calberia.zhtv.ui.user.contract.ModifyInfoContract;
import calberia.zhtv.ui.user.model.ModifyInfoModel;
import calberia.zhtv.ui.user.model.MyInfoBean;
import calberia.zhtv.ui.user.model.UserResultBean;
import calberia.zhtv.ui.user.presenter.ModifyInfoPresenter;
import calberia.zhtv.utils.MyUtils;
import calberia.zhtv.utils.NetUtils;
import calberia.zhtv.widget.ActionSheetDialog;
import calberia.zhtv.widget.CircleImageView;

/**
 * 设置昵称页面
 */
public class SetNickNameActivity extends BaseActivity<ModifyInfoPresenter, ModifyInfoModel> implements ModifyInfoContract.View, TextWatcher {

    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tv_title)
    TextView tvName;
    @BindView(R.id.my_head)
    CircleImageView my_head;
    /**
     * user_code and user_pwd are bound only so initView can hide them; btn_confirm is the layout's
     * register button, which this screen uses as its confirm button.
     */
    @BindView(R.id.ll_phone)
    LinearLayout ll_phone;@BindView(R.id.user_code)
    EditText user_code;@BindView(R.id.user_pwd)
    EditText user_pwd;@BindView(R.id.btn_regist)
    Button btn_confirm;@BindView(R.id.ll_nick)
    LinearLayout ll_nick;@BindView(R.id.user_nick)
    EditText user_nick;
    /**
     * Filled from the USER_ID extra in initView and passed unchanged to modifyMyInfoRequest; it is
     * null if the activity was started without that extra.
     */
    private String userID;

    /**
     * Starting the screen through this method guarantees the USER_ID key that initView reads is
     * present.
     */
    public static void startAction(Context context,String userID){
        Intent intent = new Intent(context,SetNickNameActivity.class);
        intent.putExtra("USER_ID",userID);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_register_by_phone;
    }

    @Override
    public void initPresenter() {
        // Connects the presenter to this activity as its view and to mModel as its model, ahead of
        // any confirm click that calls mPresenter.
        mPresenter.setVM(this, mModel);
    }

    @Override
    public void initView() {
        // Binding has to come first, because it fills the fields below; without it every
        // setVisibility call would run on a null field.
        ButterKnife.bind(this);
        tvTitle.setVisibility(View.GONE);
        iv_back.setImageResource(R.drawable.ic_wrong_back);
        tvName.setVisibility(View.GONE);
        my_head.setVisibility(View.VISIBLE);
        ll_phone.setVisibility(View.GONE);
        user_code.setVisibility(View.GONE);
        user_pwd.setVisibility(View.GONE);
        ll_nick.setVisibility(View.VISIBLE);
        // Registers this activity as the watcher, so afterTextChanged runs after each edit and
        // keeps the confirm button in step with the field.
        user_nick.addTextChangedListener(this);
        userID = getIntent().getStringExtra("USER_ID");
    }

    @OnClick(R.id.iv_back)
    public void back() {
        finish();
    }
    @OnClick(R.id.my_head)
    public void setHead() {
        showAlert();
    }
    @OnClick(R.id.btn_regist)
    public void confirm() {
        // The nickname is trimmed before sending; the arguments go in the order request params
        // from NetUtils.getparams, user id, null, 0, nickname.
        mPresenter.modifyMyInfoRequest(NetUtils.getparams(),userID,null,0,user_nick.getText().toString().trim());
    }

    @Override
    public void returnModifyResult(UserResultBean userResultBean){

    }
    @Override
    public void returnMyInfoResult(MyInfoBean myInfoBean) {

    }
    @Override
    public void returnLogOutResult(UserResultBean userResultBean) {

    }


    @Override
    public void showLoading(String s) {

    }

    @Override
    public void showErrorTip(String msg) {

    }

    @Override
    public void stopLoading() {

    }
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    /**
     * Reads the field itself rather than s; toString never returns null, so the length test
     * decides. For example, typing "a" enables the button and deleting it again disables it.
     */
    @Override
    public void afterTextChanged(Editable s) {
        String nick = user_nick.getText().toString();
        if (nick != null && nick.length() > 0){
            btn_confirm.setEnabled(true);
        } else {
            btn_confirm.setEnabled(false);
        }
    }

    /**
     * The sheet's first item starts the camera under request code 2, and the second opens the
     * gallery under request code 1; onActivityResult tells the two apart by those codes.
     */
    public void showAlert(){
        new ActionSheetDialog(SetNickNameActivity.this).builder().setCancelable(false).setCanceledOnTouchOutside(true)
                .setTitle("请选择照片获取方式")
                .addSheetItem("拍照", ActionSheetDialog.SheetItemColor.Blue, new ActionSheetDialog.OnSheetItemClickListener() {
                    @Override
                    public void onClick(int which) {
                        openCamera();
                    }
                })
                .addSheetItem("从手机相册选取", ActionSheetDialog.SheetItemColor.Blue, new ActionSheetDialog.OnSheetItemClickListener() {
                    @Override
                    public void onClick(int which) {
                        getPicture();
                    }
                }).show();
    }

    /**
     * Request code 1 selects the gallery branch in onActivityResult, which turns the picked
     * content URI into a path.
     */
    private void getPicture(){
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        startActivityForResult(intent, 1);
    }

    /**
     * No output URI is supplied, so under ACTION_IMAGE_CAPTURE convention the camera app returns
     * its picture as a bitmap in the "data" extra, which the request-code-2 branch reads.
     */
    private void openCamera(){
        Intent intent = new Intent( MediaStore.ACTION_IMAGE_CAPTURE );
        int videoQuality = 1;
        //设置视频清晰度 0或1
        intent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, videoQuality);
        startActivityForResult(intent, 2);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 1 && resultCode == RESULT_OK) {
            if (data != null) {
                // Resolves the picked content URI to a file path through the DATA column, and
                // Glide then loads from that path; a provider that gives no path changes nothing.
                String string = MyUtils.getImagePath(getBaseContext(), data.getData());
                if (string != null) {
                    Glide.with(this).load(string).into(my_head);
                }
            }
        } else if (requestCode == 2 && resultCode == RESULT_OK && data != null) {//此处的 RESULT_OK 是系统自定义得一个常量
            // If the result carries no "data" extra, this returns null and setImageBitmap(null)
            // clears the avatar instead of keeping the old image.
            Bitmap bitmap = data.getParcelableExtra("data");
            my_head.setImageBitmap(bitmap);
        }
    }
}
