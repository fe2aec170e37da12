/*
 * Launch screen: once permissions are granted it starts a 3-second countdown, subscribes to
 * go_splash_ad and asks the presenter for ad data. returnSplashData chooses by showType: 2 plays a
 * video from a file cached on external storage or downloads it, 1 posts the picture URLs as a
 * list, and anything else goes directly to GuideActivity or MainActivity. Each go_splash_ad
 * handler cancels the countdown, then opens GuideActivity while FIRST_INSTALL is false, otherwise
 * SplashADActivity. splashBean is kept from the response so the picture handler can pass it on as
 * JSON.
 */
package calberia.zhtv.ui.main.activity;

import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.WindowManager;

import com.google.gson.Gson;
import com.pdmi.common.commonutils.SPUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.FileCallBack;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import calberia.zhtv.R;
import calberia.zhtv.base.BaseActivity;
import calberia.zhtv.ui.main.contract.SplashContract;
import calberia.zhtv.ui.main.model.SplashBean;
import calberia.zhtv.ui.main.model.SplashModel;
import calberia.zhtv.ui.main.presenter.SplashPresenter;
import calberia.zhtv.utils.CountDownTimerUtils;
import calberia.zhtv.utils.NetUtils;
import calberia.zhtv.utils.PermissionsUtils;

/*闪屏页*/
public class SplshActivity extends BaseActivity<SplashPresenter, SplashModel> implements SplashContract.View {

    /**
     * Null until startCountDown runs; the cancel sites check for that.
     */
    private CountDownTimerUtils countDownTimerUtils;

    private SplashBean splashBean;

    /**
     * Directory under external storage where downloaded video ads are kept and looked up by file
     * name.
     */
    private String adPath = Environment.getExternalStorageDirectory() + File.separator
            + "BKZH" + File.separator + "AD";

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_splsh;
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    public void initView() {
        // When permissions are still missing, onRequestPermissionsResult starts the countdown
        // after the user answers.
        if (PermissionsUtils.checkAllPermission(this)) {
            startCountDown();
        }
    }

    private void startCountDown() {
        countDownTimerUtils = new CountDownTimerUtils(this, 3000, 1000, CountDownTimerUtils.TYPE_SPLASH);
        countDownTimerUtils.start();
        // returnSplashData posts a String file path under this name for video ads; this handler is
        // written for that payload.
        mRxManager.on("go_splash_ad", (String videoPath) -> {
            cancelTimer();
            // An unset FIRST_INSTALL reads as false, so the guide is shown instead of the ad.
            if (!SPUtils.getSharedBooleanData(this, "FIRST_INSTALL")) {
                GuideActivity.startAction(SplshActivity.this);
                finish();
            } else {
                SplashADActivity.startAction(SplshActivity.this, videoPath);
                finish();
            }
        });

        // The same event name carries an ArrayList of picture URLs for picture ads.
        mRxManager.on("go_splash_ad", (ArrayList<String> images) -> {
            cancelTimer();
            if (!SPUtils.getSharedBooleanData(this, "FIRST_INSTALL")) {
                GuideActivity.startAction(SplshActivity.this);
                finish();
            } else {
                // splashBean is serialized so SplashADActivity can look up titles and links when a
                // picture is tapped; returnSplashData stores it before posting.
                SplashADActivity.startAction(SplshActivity.this, images, new Gson().toJson(splashBean));
                finish();
            }
        });
        // The request goes out after both subscriptions exist, so a posted result already has a
        // listener.
        mPresenter.getSplashDataRequest(NetUtils.getparams());
    }


    private void cancelTimer() {
        if (null != countDownTimerUtils) {
            countDownTimerUtils.cancel();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Runs for any result, granted or denied.
        startCountDown();
    }

    @Override
    public void returnSplashData(SplashBean splash) {
        if (splash != null) {
            this.splashBean = splash;
            // The status is compared as the string "200", not as a number.
            if ("200".equals(splashBean.getStatus())) {
                SPUtils.setSharedStringData(SplshActivity.this, "AD_TYPE", splash.getData().getShowType() + "");
                if (2 == splash.getData().getShowType()) {
                    //显示视频广告
                    SPUtils.setSharedIntData(SplshActivity.this, "EXPIRE_DATE", splash.getData().getVideoList().get(0).getExpiresTimestamp());
                    String url = splash.getData().getVideoList().get(0).getImgPath();
                    boolean isLoadFinished = SPUtils.getSharedBooleanData(SplshActivity.this, "LOAD_FINISH");
                    int expireTimestamp = SPUtils.getSharedIntData(SplshActivity.this, "EXPIRE_DATE", -1);
                    // When neither condition holds, nothing is posted and the countdown is left
                    // running.
                    if (!isLoadFinished || expireTimestamp < splash.getData().getVideoList().get(0).getExpiresTimestamp()) {
                        // The file name is the last path segment, e.g. "a/b/v1.mp4" gives
                        // "v1.mp4".
                        String[] mPathSplit = url.split("/");
                        String fileName = mPathSplit[mPathSplit.length - 1];

                        File fileRoot = new File(adPath);
                        if (!fileRoot.exists()) {
                            fileRoot.mkdirs();
                        }

                        File adFile = new File(adPath + File.separator + fileName);
                        // Only an existing cached file is played on this launch; otherwise the
                        // file is downloaded and nothing is posted, so the video can play on a
                        // later launch.
                        if (adFile.exists()) {
                            String adUrl = adFile.getAbsolutePath();
                            mRxManager.post("go_splash_ad", adUrl);
                        } else {
                            downloadFile(url, fileName);
                        }
                    }
                } else if (1 == splash.getData().getShowType()) {
                    //显示图片广告
                    ArrayList<String> files = new ArrayList<String>();
                    List<SplashBean.DataBean.VideoListBean> pics = splash.getData().getPicList();
                    // An empty or null list posts nothing, leaving the countdown running.
                    if (null != pics && pics.size() > 0) {
                        for (int i = 0; i < pics.size(); i++) {
                            files.add(pics.get(i).getImgPath());
                        }
                        mRxManager.post("go_splash_ad", files);
                    }
                } else {

                    //不显示广告
                    cancelTimer();
                    if (!SPUtils.getSharedBooleanData(this, "FIRST_INSTALL")) {
                        GuideActivity.startAction(SplshActivity.this);
                    } else {
                        MainActivity.startAction(SplshActivity.this);
                    }
                    finish();
                }
            }
        }
    }

    @Override
    public void showLoading(String title) {

    }

    @Override
    public void stopLoading() {

    }

    @Override
    public void showErrorTip(String msg) {

    }

    @Override
    public void retureNoData() {

    }

    private void downloadFile(String url, String fileName) {
        // FileCallBack writes the body into adPath under fileName, the same path the exists check
        // above looks for.
        OkHttpUtils.get().url(url).build().execute(new FileCallBack(adPath, fileName) {
            @Override
            public void inProgress(float progress, long total, int id) {

            }

            @Override
            public void onError(Call call, Exception e, int id) {
                // A download broken off midway leaves no partial file for a later launch to play.
                new File(adPath, fileName).delete();
            }

            // Nothing is posted on success; the saved file is picked up by the exists check on the
            // next launch.
            @Override
            public void onResponse(File response, int id) {

            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels the countdown when the screen closes by another route, such as Back.
        if (null != countDownTimerUtils) {
            countDownTimerUtils.cancel();
        }
    }
}
