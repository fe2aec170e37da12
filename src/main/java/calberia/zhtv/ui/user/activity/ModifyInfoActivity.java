/*
 * Shows and edits the signed-in user's profile. initView asks the presenter for it with the stored
 * user id, and returnMyInfoResult fills the avatar, nickname, phone and sex labels. Nickname and
 * sex are edited only in those labels. They are read back and sent to the presenter when the
 * screen is left by the back arrow or back key, together with the avatar URL kept in heading. A
 * new avatar comes from the gallery or camera through onActivityResult, is compressed by Luban and
 * uploaded by a direct OkHttp multipart post, and the returned URL becomes heading. Logging out
 * clears the stored login flag and closes the screen.
 */
package calberia.zhtv.ui.user.activity;

import android.Manifest;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.pdmi.common.commonutils.ImageLoaderUtils;
import com.pdmi.common.commonutils.LogUtils;
import com.pdmi.common.commonutils.SPUtils;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import rx.functions.Action1;

import calberia.zhtv.R;
import calberia.zhtv.api.Api;
import calberia.zhtv.base.BaseActivity;
import calberia.zhtv.ui.user.contract.ModifyInfoContract;
import calberia.zhtv.ui.user.model.ModifyInfoModel;
import calberia.zhtv.ui.user.model.MyInfoBean;
import calberia.zhtv.ui.user.model.UploadResultBean;
import calberia.zhtv.ui.user.model.UserResultBean;
import calberia.zhtv.ui.user.presenter.ModifyInfoPresenter;
import calberia.zhtv.utils.MyUtils;
import calberia.zhtv.utils.NetUtils;
import calberia.zhtv.widget.ActionSheetDialog;
import calberia.zhtv.widget.AlertDialog;
import calberia.zhtv.widget.CircleImageView;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

public class ModifyInfoActivity extends BaseActivity<ModifyInfoPresenter, ModifyInfoModel> implements ModifyInfoContract.View {


    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.my_head)
    CircleImageView my_head;
    @BindView(R.id.tv_nick)
    TextView userNick;
    @BindView(R.id.tv_sex)
    TextView tv_sex;
    @BindView(R.id.tv_bind)
    TextView tv_bind;
    @BindView(R.id.tv_modify_pwd)
    TextView modify_pwd;
    @BindView(R.id.btn_logout)
    Button btn_logout;

    /**
     * Sex codes sent to and received from the server: index 0, 1 and 2 stand for the labels 保密, 男
     * and 女, the same mapping returnMyInfoResult uses.
     */
    private int[] sexs = {0, 1, 2};
    /**
     * Camera output file, set by openCamera and read back when the camera returns with request
     * code 2, so it is only valid after openCamera has run.
     */
    private File tempFile;
    private String userId;
    /**
     * Avatar URL from the last successful upload in this screen; it stays null until an upload
     * finishes and is passed as it is to the save request.
     */
    private String heading;
    /**
     * Request code for the runtime camera permission, kept apart from the gallery (1) and camera
     * (2) activity request codes.
     */
    private static final int CAMERA_CODE = 222;

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    public void initView() {
        ButterKnife.bind(this);
        tvTitle.setText("修改信息");
        // The logout button is only ever made visible here; when the stored login flag is false
        // its visibility is whatever the layout sets.
        if (SPUtils.getSharedBooleanData(this, "IS_LOGIN")) {
            btn_logout.setVisibility(View.VISIBLE);
        }
        userId = SPUtils.getSharedStringData(this, "USER_ID");
        mPresenter.getMyInfoRequest(NetUtils.getparams(), userId);
    }

    @OnClick(R.id.rl_head)
    public void setNature() {
        showHeadAlert();
    }

    @OnClick(R.id.rl_sex)
    public void setSex() {
        showSexAlert();
    }


    @Override
    protected void onStart() {
        super.onStart();
        // Another screen can post REFRESH_MYINFO with a user id to reload the profile shown here;
        // the posted string, not userId, is used as the id.
        mRxManager.on("REFRESH_MYINFO", new Action1<String>() {
            @Override
            public void call(String s) {
                mPresenter.getMyInfoRequest(NetUtils.getparams(), s);
            }
        });
    }

    @OnClick(R.id.iv_back)
    public void back() {

        // Labels are turned back into the server's codes, e.g. 男 gives 1; the save is sent before
        // finish, and USER_INFO is posted whether or not anything was saved.
        int sex = getSex(tv_sex.getText().toString().trim());
        String nick = userNick.getText().toString().trim();
        // Empty labels (the profile has not loaded) would overwrite the profile: nothing is saved then.
        if (!TextUtils.isEmpty(nick) && !TextUtils.isEmpty(tv_sex.getText())) {
            mPresenter.modifyMyInfoRequest(NetUtils.getparams(), SPUtils.getSharedStringData(this, "USER_ID"), heading, sex, nick);
        }
        mRxManager.post("USER_INFO", true);

        finish();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();

        // Same save as back(), reached by the back key instead of the back arrow.
        int sex = getSex(tv_sex.getText().toString().trim());
        String nick = userNick.getText().toString().trim();
        if (!TextUtils.isEmpty(nick) && !TextUtils.isEmpty(tv_sex.getText())) {
            mPresenter.modifyMyInfoRequest(NetUtils.getparams(), SPUtils.getSharedStringData(ModifyInfoActivity.this, "USER_ID"), heading, sex, nick);
        }
        mRxManager.post("USER_INFO", true);
    }


    /**
     * Maps a sex label back to its code: 保密 gives 0, 男 gives 1, and every other string, including
     * an empty one, gives 2.
     */
    private int getSex(String s) {
        if (s.equals("保密")) {

            return sexs[0];
        } else if (s.equals("男")) {

            return sexs[1];
        } else {

            return sexs[2];
        }

    }

    /**
     * Writes the chosen label into tv_sex; cases 1 to 3 match the three items in the order
     * showSexAlert adds them, and nothing is sent until the screen is left.
     */
    private ActionSheetDialog.OnSheetItemClickListener mOnSheetItemClickListener = new ActionSheetDialog.OnSheetItemClickListener() {
        @Override
        public void onClick(int which) {
            String s = tv_sex.getText().toString().trim();
            switch (which) {
                case 1:
                    tv_sex.setText("保密");
                    break;
                case 2:
                    tv_sex.setText("男");
                    break;

                case 3:
                    tv_sex.setText("女");
                    break;
            }
            String s2 = tv_sex.getText().toString().trim();
        }
    };


    /**
     * All three items share mOnSheetItemClickListener, which tells them apart only by the index
     * passed in which.
     */
    private void showSexAlert() {
        new ActionSheetDialog(this).builder()
                .setCancelable(false)
                .setCanceledOnTouchOutside(true)
                .addSheetItem("保密", ActionSheetDialog.SheetItemColor.Blue,
                        mOnSheetItemClickListener)
                .addSheetItem("男", ActionSheetDialog.SheetItemColor.Blue,
                        mOnSheetItemClickListener)
                .addSheetItem("女", ActionSheetDialog.SheetItemColor.Blue,
                        mOnSheetItemClickListener).show();
    }

    @OnClick(R.id.rl_nick)
    public void setNick() {
        showInputDialog();
    }

    private void showInputDialog() {
        // The confirmed text goes straight into the nickname label without checks; if it is empty,
        // back() later saves nothing at all.
        new AlertDialog(this).builder().setTitle("修改昵称").setMsg()
                .setPositiveButton("确认", new AlertDialog.OnButtonClickListener() {
                    @Override
                    public void onButtonClick(View view, String s) {
                        userNick.setText(s);
                    }
                }).setNegativeButton("取消", new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        }).show();
    }


    @OnClick(R.id.rl_bind)
    public void bindPhone() {
        // An empty label means returnMyInfoResult found no phone and only set the hint, so true is
        // passed in that case and false when a number is shown.
        if (TextUtils.isEmpty(tv_bind.getText().toString().trim())) {
            BindOrModifyPhoneActivity.startAction(this, true);
        } else {
            BindOrModifyPhoneActivity.startAction(this, false);
        }
    }

    @OnClick(R.id.rl_modify_pwd)
    public void modifyPwd() {
        ModifyPwdActivity.startAction(this);
    }

    @Override
    public void returnMyInfoResult(MyInfoBean resultInfo) {
        if (resultInfo == null)
            return;
        LogUtils.loge("我的信息"+ new Gson().toJson(resultInfo));
        // Only status "200" updates the labels; any other status leaves the screen as it is, and a
        // sex code outside 0 to 2 leaves the sex label unchanged.
        if ("200".equals(resultInfo.getStatus())) {
            ImageLoaderUtils.displayRound(this, my_head, resultInfo.getHeadimg());
            userNick.setText(resultInfo.getUsername());
            if (TextUtils.isEmpty(resultInfo.getPhone())) {
                tv_bind.setHint("立即绑定");
            } else {
                tv_bind.setText(resultInfo.getPhone());
            }
            switch (resultInfo.getSex()) {
                case 0:
                    tv_sex.setText("保密");
                    break;
                case 1:
                    tv_sex.setText("男");
                    break;
                case 2:
                    tv_sex.setText("女");
                    break;
            }
        }
    }

    @Override
    public void returnLogOutResult(UserResultBean resultInfo) {
        if (resultInfo != null && "200".equals(resultInfo.getStatus())) {
            // Clearing IS_LOGIN here also stops a late avatar upload from calling back() again
            // after logout.
            SPUtils.setSharedBooleanData(this, "IS_LOGIN", false);
            mRxManager.post("LOG_OUT", true);
            finish();
        }
    }

    @Override
    public void returnModifyResult(UserResultBean resultInfo) {

    }


    @OnClick(R.id.btn_logout)
    public void logOut() {
       // Uses the userId read in initView rather than a fresh read of USER_ID.
       mPresenter.logOutRequest(NetUtils.getparams(),userId,NetUtils.getAppId());
    }


    @Override
    public void showErrorTip(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void stopLoading() {

    }

    @Override
    public void showLoading(String title) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_modify_info;
    }


    public void showHeadAlert() {
        new ActionSheetDialog(this).builder().setCancelable(false).setCanceledOnTouchOutside(true).
                setTitle("请选择照片获取方式").
                addSheetItem("拍照", ActionSheetDialog.SheetItemColor.Blue, new ActionSheetDialog.OnSheetItemClickListener() {
                    @Override
                    public void onClick(int which) {
                        // From Android 6.0 the camera permission must be granted at run time; if
                        // it is missing, the request is made and onRequestPermissionsResult opens
                        // the camera once it is granted.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            if (ContextCompat.checkSelfPermission(ModifyInfoActivity.this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                                ActivityCompat.requestPermissions(ModifyInfoActivity.this, new String[]{Manifest.permission.CAMERA}, CAMERA_CODE);
                            } else {
                                openCamera();
                            }
                        } else {
                            openCamera();
                        }
                    }
                }).
                addSheetItem("从手机相册选取", ActionSheetDialog.SheetItemColor.Blue, new ActionSheetDialog.OnSheetItemClickListener() {
                    @Override
                    public void onClick(int which) {
                        getPicture();
                    }
                }).show();
    }

    //打开相册
    private void getPicture() {
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        // Request code 1 marks a gallery pick in onActivityResult.
        startActivityForResult(intent, 1);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Both branches show the image in my_head at once, before compression and upload, so the
        // avatar changes on screen even if the upload later fails.
        String imagePath = "";
        //相册
        if (requestCode == 1 && resultCode == RESULT_OK && data != null) {
            //在相册里面选择好相片后 获取图片路径（相册没有给出文件路径时为null）
            imagePath = MyUtils.getImagePath(getBaseContext(), data.getData());
            if (imagePath != null) {
                Glide.with(this).load(imagePath).into(my_head);
                compress(imagePath);
            }
        }//相机
        else if (requestCode == 2 && resultCode == RESULT_OK) {

            // Camera results carry no data; the photo is read from tempFile, which openCamera
            // chose before launching.
            Glide.with(this).load(tempFile.getPath()).into(my_head);
            compress(tempFile.getPath());
        }

    }

    //打开相机
    public void openCamera() {
        int version = Build.VERSION.SDK_INT;
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // The timestamp name, down to the second, gives each shot its own file in the external
        // storage root.
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy_MM_dd_HH_mm_ss");
        String time = dateFormat.format(new Date());
        tempFile = new File(Environment.getExternalStorageDirectory(), "" + time + ".jpg");

        if (version < 24) {
            intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(tempFile));
            startActivityForResult(intent, 2);
        } else {
            ContentValues contentValues = new ContentValues(1);
            contentValues.put(MediaStore.Images.Media.DATA, tempFile.getAbsolutePath());
            Uri uri = getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
            startActivityForResult(intent, 2);
        }
    }

    /**
     * 检测sdcard是否可用
     *
     * @return
     */
    public static boolean hasSdcard() {
        // True only when the external storage state is MEDIA_MOUNTED.
        boolean flag = false;
        String state = Environment.getExternalStorageState();
        if (state.equals(Environment.MEDIA_MOUNTED)) {
            flag = true;
        }
        return flag;
    }


    /**
     * 查看个人信息
     *
     * @param context
     */
    public static void startAction(Context context) {
        Intent intent = new Intent(context, ModifyInfoActivity.class);
        context.startActivity(intent);
    }

    private void compress(String imgPath) {
        File file = new File(imgPath);

        // THIRD_GEAR selects Luban's compression level; only onSuccess goes on to the upload, so a
        // compression error leaves heading unchanged without notice.
        Luban.get(this).load(file).putGear(Luban.THIRD_GEAR).setCompressListener(new OnCompressListener() {
            @Override
            public void onStart() {
                // 压缩开始前调用
            }

            @Override
            public void onSuccess(File file) {
                uploadImage(file);
            }

            @Override
            public void onError(Throwable e) {
                // 当压缩过程出现问题时调用
            }
        }).launch();  //启动压缩

    }

    /**
     * Builds a multipart form with the file under "file", every common parameter from
     * NetUtils.getparams(), the user id, the file suffix and type "1", then posts it
     * asynchronously to Api.UPLOAD_SINGLE with a newly built client.
     */
    private void uploadImage(File file) {
        LogUtils.loge("文件名" + file.getName());
        RequestBody fileBody = RequestBody.create(MediaType.parse("application/octet-stream"), file);
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        builder.addFormDataPart("file", file.getName(), fileBody);

        Map<String, String> parasms = NetUtils.getparams();

        Set keys = parasms.keySet();
        for (Iterator iterator = keys.iterator(); iterator.hasNext(); ) {
            String key = (String) iterator.next();
            builder.addFormDataPart(key, parasms.get(key));
        }
        builder.addFormDataPart("id", userId);
        // The suffix is the second dot-separated part of the name, e.g. photo.jpg gives jpg.
        String suffix = file.getName().split("\\.")[1];
        builder.addFormDataPart("fileType", suffix);
        builder.addFormDataPart("type", "1");
        //完成body请求
        MultipartBody requestBody = builder.build();

        //post提交参数,进行上传动作
        Request request = new Request.Builder()
                .url(Api.UPLOAD_SINGLE)
                .post(requestBody)
                .build();
        //设置连接与写入超时
        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .connectTimeout(200, TimeUnit.SECONDS)
                .writeTimeout(300, TimeUnit.SECONDS)
                .build();

        //发起请求进行上传
        okHttpClient.newCall(request)
                .enqueue(new Callback() {
                    @Override
                    public void onFailure(final Call call, IOException e) {
                        Log.e("onFailure", "上传失败 e=" + e);
                    }

                    @Override
                    public void onResponse(Call call, final Response response) {
                        try {
                            // Reads the whole response body as a string before parsing it into
                            // UploadResultBean.
                            String resultString = response.body().string();
                            final UploadResultBean uploadResultBean = new Gson().fromJson(resultString, UploadResultBean.class);
                            // heading is read on the main thread; a screen left (not by logging out) while
                            // the picture was uploading saves the profile again, now with it.
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    heading = uploadResultBean.getUrl();
                                    if (isFinishing() && SPUtils.getSharedBooleanData(ModifyInfoActivity.this, "IS_LOGIN")) {
                                        back();
                                    }
                                }
                            });
                            LogUtils.loge(resultString);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Only CAMERA_CODE is handled here; other request codes go to the superclass.
        switch (requestCode) {
            case CAMERA_CODE:
                // If request is cancelled, the result arrays are empty.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // Permission was granted, so the camera launch that showHeadAlert deferred
                    // happens now.
                    openCamera();

                } else {
                    // Permission Denied
                    Toast.makeText(this, "很遗憾你把相机权限禁用了。请务必开启相机权限享受我们提供的服务吧。", Toast.LENGTH_SHORT)
                            .show();

                }
                break;
            default:
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

}
