/*
 * Shows a full-screen launch ad, either a picture banner for five seconds or a video, and then
 * opens MainActivity. The startAction overloads put the ad into Intent extras, and initView reads
 * them back to choose the mode: a picture list wins over a video path, and with neither it goes
 * straight on. In picture mode the countdown timer only updates the skip label, while a Handler
 * runnable posted for the same 5000 ms does the leaving; in video mode, playback completion
 * leaves. Skip, timeout, completion and banner click all cancel both the timer and the runnable
 * before leaving, so nothing fires a second time.
 */
package calberia.zhtv.ui.main.activity;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.VideoView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;

import calberia.zhtv.R;
import calberia.zhtv.base.BaseActivity;
import calberia.zhtv.ui.main.model.SplashBean;
import calberia.zhtv.widget.ADBannerGlideLoader;

/*闪屏广告页*/
public class SplashADActivity extends BaseActivity implements OnBannerListener {

    @BindView(R.id.tv_skip)
    TextView tv_skip;

    @BindView(R.id.player)
    VideoView videoPlay;

    @BindView(R.id.iv_banner)
    Banner iv_banner;

    /**
     * Created only in picture mode, so it stays null for video ads; every cancel site checks for
     * null first.
     */
    private MyCountDownTimer mCountDownTimer;

    private String videoPath;

    /**
     * Built without a looper argument, so it posts to the thread that builds the activity, the UI
     * thread, where goMain may start activities.
     */
    private Handler tmpHandler = new Handler();

    private ArrayList<String> pics;

    /**
     * Only picture-mode launches carry ad_json; for the other launches Gson parses null and this
     * stays null.
     */
    private SplashBean splashBean;

    /**
     * Picture-mode timeout, posted for 5000 ms in initView and removed again by goMain,
     * OnBannerClick and onDestroy.
     */
    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            goMain();
        }
    };

    @Override
    public int getLayoutId() {
        return R.layout.activity_ad_splash;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView() {
        ButterKnife.bind(this);

        videoPath = getIntent().getStringExtra("ad_url");
        pics = getIntent().getStringArrayListExtra("ad_pics");
        String jsonSk = getIntent().getStringExtra("ad_json");
        splashBean = new Gson().fromJson(jsonSk, SplashBean.class);
        iv_banner.setOnBannerListener(this);
        // Registered in every mode but can only fire after a video has been started below.
        videoPlay.setOnCompletionListener(new MyPlayerOnCompletionListener());
        // Examples: pics ["a.jpg"] gives a banner with a five-second countdown; an empty list with
        // path "/x.mp4" plays the video; neither opens MainActivity at once.
        if (pics != null && pics.size() > 0) {
            setBanner(pics);
            tv_skip.setText("跳过 5");
            //5秒倒计时
            mCountDownTimer = new MyCountDownTimer(5000, 1000);
            mCountDownTimer.start();
            // Navigation hangs on this runnable rather than on the timer's onFinish, so the label
            // and the exit are independent.
            tmpHandler.postDelayed(runnable, 5000);
        } else if (!TextUtils.isEmpty(videoPath)) {
            tv_skip.setText("跳过");
            videoPlay.setVideoPath(videoPath);
            videoPlay.start();
            videoPlay.setVisibility(View.VISIBLE);
        } else {
            // Finishing here keeps Back from returning to an empty ad screen.
            MainActivity.startAction(SplashADActivity.this);
            finish();
        }
    }

    private void setBanner(List<String> tips) {
        // 设置banner样式
        iv_banner.setBannerStyle(0);
        // 设置Banner加载图片的方式
        iv_banner.setImageLoader(new ADBannerGlideLoader());
        // With auto-play off, pictures change only when the user swipes during the five seconds.
        iv_banner.isAutoPlay(false);
        // 设置图片集合
        iv_banner.setImages(tips);
        // banner设置方法全部调用完毕时最后调用
        iv_banner.start();
    }

    @OnClick(R.id.tv_skip)
    public void skip() {
        // In picture mode nothing is playing, so only goMain runs.
        if (videoPlay.isPlaying()) {
            videoPlay.stopPlayback();
        }
        goMain();
    }

    /**
     * Shared exit for skip, the timeout runnable and video completion.
     */
    private void goMain() {
        if (null != mCountDownTimer) {
            mCountDownTimer.cancel();
        }
        // Without this, an early skip (say at second 2) would let the runnable open a second
        // MainActivity at second 5.
        tmpHandler.removeCallbacks(runnable);
        MainActivity.startAction(SplashADActivity.this);
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Leaving another way (back) must not open MainActivity later either.
        if (null != mCountDownTimer) {
            mCountDownTimer.cancel();
        }
        tmpHandler.removeCallbacks(runnable);
    }

    /**
     * Only drives the skip label; leaving is left to the runnable.
     */
    class MyCountDownTimer extends CountDownTimer {
        public MyCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        /**
         * 计时结束回调
         */
        @Override
        public void onFinish() {
            tv_skip.setText("跳过 0");
        }

        /**
         * 计时中回调
         *
         * @param millisUntilFinished 剩余的毫秒数
         */
        @Override
        public void onTick(long millisUntilFinished) {
            tv_skip.setText("跳过 " + millisUntilFinished / 1000);
        }
    }

    class MyPlayerOnCompletionListener implements MediaPlayer.OnCompletionListener {
        @Override
        public void onCompletion(MediaPlayer mp) {
            goMain();
        }
    }

    /**
     * Sends no extras, so initView takes its last branch and opens MainActivity straight away.
     */
    public static void startAction(Activity context) {
        Intent intent = new Intent(context, SplashADActivity.class);
        context.startActivity(intent);
        context.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }

    public static void startAction(Activity context, String url) {
        Intent intent = new Intent(context, SplashADActivity.class);
        intent.putExtra("ad_url", url);
        context.startActivity(intent);
        context.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }


    public static void startAction(Activity context, ArrayList<String> files, String jsonSk) {
        Intent intent = new Intent(context, SplashADActivity.class);
        intent.putStringArrayListExtra("ad_pics", files);
        intent.putExtra("ad_json", jsonSk);
        context.startActivity(intent);
        context.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }

    @Override
    public void OnBannerClick(int position) {
        // position indexes getPicList, the same list SplshActivity turns into the banner images in
        // the same order. An entry with an empty url ignores the click and the countdown keeps
        // running.
        if (!TextUtils.isEmpty(splashBean.getData().getPicList().get(position).getUrl())) {

            if (null != mCountDownTimer) {
                mCountDownTimer.cancel();
            }
            tmpHandler.removeCallbacks(runnable);

            ADActivity.start(this, splashBean.getData().getPicList().get(position).getTitle(),splashBean.getData().getPicList().get(position).getUrl());
            // Opens ADActivity instead of MainActivity and finishes, so Back from the ad page does
            // not return here.
            finish();
        }
    }
}
