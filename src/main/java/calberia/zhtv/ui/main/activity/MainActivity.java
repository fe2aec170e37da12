/*
 * Hosts the app's five main sections in one container and switches among them with a RadioGroup,
 * hiding and showing fragments rather than replacing them, so each section keeps its state once
 * added. On creation it starts the push SDK and applies the stored PUSH_SWITCH preference. It then
 * listens for a broadcast that carries the push client id, which it saves and uploads with the
 * stored user id. A LOGIN_SUCCESS event on the Rx bus uploads the same client id again with the
 * newly logged-in user. Any playing video is released on tab switches and on pause, and the back
 * key first goes to the player, then needs a second press within two seconds to exit.
 */
package calberia.zhtv.ui.main.activity;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.KeyEvent;
import android.widget.RadioGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.dueeeke.videoplayer.player.VideoViewManager;
import com.google.gson.Gson;
import com.igexin.sdk.PushManager;
import com.pdmi.common.commonutils.Kits;
import com.pdmi.common.commonutils.LogUtils;
import com.pdmi.common.commonutils.SPUtils;
import com.pdmi.common.commonutils.ToastUitl;
import com.umeng.socialize.UMShareAPI;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

import calberia.zhtv.R;
import calberia.zhtv.base.BaseActivity;
import calberia.zhtv.service.PushIntentService;
import calberia.zhtv.service.PushService;
import calberia.zhtv.ui.main.contract.InitContract;
import calberia.zhtv.ui.main.fragment.LiveMainFragment;
import calberia.zhtv.ui.main.fragment.MineMainFragment;
import calberia.zhtv.ui.main.fragment.NewsMainFragment;
import calberia.zhtv.ui.main.fragment.PoliticsMainFragment;
import calberia.zhtv.ui.main.fragment.SubsMainFragment;
import calberia.zhtv.ui.main.model.InitModel;
import calberia.zhtv.ui.main.presenter.InitPresenter;
import calberia.zhtv.ui.user.model.UserResultBean;
import calberia.zhtv.utils.NetUtils;

public class MainActivity extends BaseActivity<InitPresenter, InitModel> implements InitContract.View {

    @BindView(R.id.rg_main)
    RadioGroup rg_main;

    /**
     * Index in basePagers of the tab to show, set by the radio listener; prePosition is the index
     * currently shown, and its -1 start makes the first selection always pass the inequality check
     * in setFragment.
     */
    private int position;
    private int prePosition = -1;

    /**
     * Built once in initPagers; the list order must match the position values assigned in the
     * radio listener (news 0 through mine 4).
     */
    private List<Fragment> basePagers;

    private Unbinder unbinder;

    /**
     * Last client id delivered by PushCodeReceiver; it stays null until that broadcast arrives,
     * and the LOGIN_SUCCESS handler sends whatever value it holds at that moment.
     */
    private String clientid;

    private PushCodeReceiver pushCodeReceiver;
    private VideoViewManager mVideoViewManager;

    /**
     * 记录退出的时间
     */
    private long mExitTime;

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    public void initView() {
        unbinder = ButterKnife.bind(this);
        // The device statistics request is sent on each launch until returnInitResult receives
        // status "200" and stores IS_FIRST_USE as true.
        if (!SPUtils.getSharedBooleanData(this, "IS_FIRST_USE")) {
            mPresenter.getStatisInfoRequest(NetUtils.getparams(), NetUtils.getAppId(), Build.BRAND, Build.MODEL, Kits.Package.getVersionCode(this) + "");
        }
        // Pagers must exist before setLinstener, because checking rb_home there fires the listener
        // at once and setFragment reads basePagers.
        initPagers();
        setLinstener();
        // Kept so onKeyDown can let the player consume the back key first.
        mVideoViewManager = VideoViewManager.instance();
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The client id the push SDK obtains reaches this activity through the INIT_PUSH_ACTION
        // broadcast registered just below.
        PushManager.getInstance().initialize(this.getApplicationContext(), PushService.class);
        PushManager.getInstance().registerPushIntentService(this.getApplicationContext(), PushIntentService.class);
        registerBroadcastReceiver();

        LogUtils.loge("push==" + SPUtils.getSharedBooleanData(this, "PUSH_SWITCH"));
        //设置个推开关，获取设置的开关状态
        if (SPUtils.getSharedBooleanPushData(this, "PUSH_SWITCH")) {
            PushManager.getInstance().turnOnPush(this);
        } else {
            PushManager.getInstance().turnOffPush(this);
        }

    }

    /**
     * 注册广播
     */
    private void registerBroadcastReceiver() {
        IntentFilter pushCodeFilter = new IntentFilter();
        pushCodeFilter.addAction("INIT_PUSH_ACTION");
        pushCodeReceiver = new PushCodeReceiver();
        // Paired with unregisterReceiver in onDestroy; Android throws IllegalArgumentException
        // when unregistering a receiver that was never registered.
        registerReceiver(pushCodeReceiver, pushCodeFilter);
    }

    private void initPagers() {
        basePagers = new ArrayList<>();
        basePagers.add(new NewsMainFragment());
        basePagers.add(new LiveMainFragment());
        basePagers.add(new PoliticsMainFragment());
        basePagers.add(new SubsMainFragment());
        basePagers.add(new MineMainFragment());
    }

    private void setLinstener() {
        rg_main.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {

                // Releases any current video before the switch, so playback started in one tab
                // does not continue after the user moves to another.
                hidePlay();
                switch (checkedId) {

                    case R.id.rb_home:
                    // Default shares the home branch, so an unrecognised id falls back to position
                    // 0.
                    default:
                        position = 0;
                        break;
                    case R.id.rb_video:
                        position = 1;
                        break;
                    case R.id.rb_politics:
                        position = 2;
                        break;
                    case R.id.rb_subs:
                        position = 3;
                        break;
                    case R.id.rb_mine:
                        position = 4;
                        break;

                }
                setFragment();

            }
        });
        // Checking home fires the listener once, which adds and shows the news fragment at
        // startup.
        rg_main.check(R.id.rb_home);
    }

    /**
     * 释放视频播放器
     */
    private void hidePlay() {
        VideoViewManager videoViewManager = VideoViewManager.instance();
        if (videoViewManager != null) {
            videoViewManager.releaseVideoPlayer();
        }
    }


    private void setFragment() {
        Log.e("setFragment----", "");
        // Reselecting the shown tab does nothing; for example, going from 0 to 2 hides fragment 0,
        // adds fragment 2 on its first visit, shows it, and sets prePosition to 2.
        if (prePosition != position) {
            // The range check skips the hide on the first call, while prePosition is still -1.
            if (prePosition >= 0 && prePosition < basePagers.size()) {
                getSupportFragmentManager().beginTransaction().hide(basePagers.get(prePosition)).commitAllowingStateLoss();
            }
            if (!basePagers.get(position).isAdded()) {
                // Each step is its own commitAllowingStateLoss transaction; the steps run in
                // commit order and do not throw if state has already been saved.
                getSupportFragmentManager().beginTransaction().add(R.id.fl_body, basePagers.get(position)).commitAllowingStateLoss();
            }
            getSupportFragmentManager().beginTransaction().show(basePagers.get(position)).commitAllowingStateLoss();

            prePosition = position;
            Log.e("prePosition--", "" + prePosition);
        }
    }


    public static void startAction(Activity activity) {
        Intent intent = new Intent(activity, MainActivity.class);
        activity.startActivity(intent);
        activity.overridePendingTransition(R.anim.fade_in ,R.anim.fade_out);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_MENU) {
            return true;
        }

        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // The player gets the key first, for example to leave full screen; in that case the
            // exit logic does not run.
            if (mVideoViewManager.onBackPressed()) {
                return true;
            }
            // Example: a press at 10000 ms with mExitTime 0 shows the hint and stores 10000; a
            // next press at 11500 ms (1500 ms later) finishes the activity, while one at 12500 ms
            // shows the hint again.
            if ((System.currentTimeMillis() - mExitTime) > 2000) {
                ToastUitl.showShort("再按一次退出应用");
                mExitTime = System.currentTimeMillis();
            } else {
                finish();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results are forwarded to the share SDK so its share and login callbacks can complete.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        LogUtils.loge("onSaveInstanceState1");
    }


    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the ButterKnife binding made in initView and the receiver registered in
        // onCreate.
        unbinder.unbind();
        unregisterReceiver(pushCodeReceiver);
    }

    @Override
    protected void onPause() {
        super.onPause();

        VideoViewManager videoViewManager = VideoViewManager.instance();
        // Releases the player whenever the activity leaves the foreground, so playback never
        // outlives the visible screen.
        videoViewManager.releaseVideoPlayer();

    }

    @Override
    protected void onStart() {
        super.onStart();

        // The string passed in is sent in the user-id position, together with the current
        // clientid.
        mRxManager.on("LOGIN_SUCCESS", new Action1<String>() {
            @Override
            public void call(String s) {
                //上传用户和个推的关联关系
                mPresenter.getPushCodeRequest(NetUtils.getparams(), s, clientid, "1");
            }
        });
    }

    @Override
    public void onBackPressed() {
        if (!VideoViewManager.instance().onBackPressed()) {
            super.onBackPressed();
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
    public void returnInitResult(UserResultBean bean) {
        LogUtils.loge("初始化" + new Gson().toJson(bean));
        // A null bean or a non-200 status leaves the flag unset, so the request repeats on the
        // next launch.
        if (bean != null && "200".equals(bean.getStatus())) {
            SPUtils.setSharedBooleanData(this, "IS_FIRST_USE", true);
        }
    }

    /**
     * 广播获取个推上传的clientid
     */
    class PushCodeReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Keeps the id in the field for later LOGIN_SUCCESS uploads, stores it under
            // GE_TUI_DEVICES, then uploads it with the stored USER_ID.
            clientid = intent.getStringExtra("clientid");
            SPUtils.setSharedStringData(mContext, "GE_TUI_DEVICES", clientid);
            String id = SPUtils.getSharedStringData(MainActivity.this, "USER_ID");
            mPresenter.getPushCodeRequest(NetUtils.getparams(), id, clientid, "1");
        }
    }
}
