/*
 * Shows video channels as tabs over a ViewPager, with one VideoFragment per channel. startAction
 * passes a watch/listen type and a channel id as extras. initView reads them and asks the
 * presenter for the channel list. The answer arrives in returnVideoChannelData, which builds the
 * pages, ties the tabs to the pager and selects the tab whose id matches the given channel. The
 * shared VideoViewManager is stopped on each page switch, released on pause and given the back key
 * first, and picked images are posted on the Rx bus as a file path.
 */
package calberia.zhtv.ui.main.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.inputmethod.InputMethodManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dueeeke.videoplayer.player.VideoViewManager;
import com.pdmi.common.base.BaseFragmentAdapter;
import com.pdmi.common.commonutils.LogUtils;

import java.util.ArrayList;
import java.util.List;

import calberia.zhtv.R;
import calberia.zhtv.base.BaseActivity;
import calberia.zhtv.ui.main.contract.VideoChannelContract;
import calberia.zhtv.ui.main.fragment.LeaveMsgFragment;
import calberia.zhtv.ui.main.fragment.VideoFragment;
import calberia.zhtv.ui.main.model.VideoChannelModel;
import calberia.zhtv.ui.main.model.VideoFirstBean;
import calberia.zhtv.ui.main.presenter.VideoChannelPresenter;
import calberia.zhtv.utils.MyUtils;
import calberia.zhtv.utils.NetUtils;

public class VideoPlayerActivity extends BaseActivity<VideoChannelPresenter, VideoChannelModel> implements VideoChannelContract.View{
    @BindView(R.id.tab_channel)
    TabLayout tab_channel;

    @BindView(R.id.view_pager)
    ViewPager viewPager;

    private BaseFragmentAdapter fragmentAdapter;

    Uri tempPhotoUri;

    private InputMethodManager inputMethodManager;

    private VideoViewManager mVideoViewManager;

    /**
     * Value of the LOOK_LISTEN extra, -1 when absent; it is sent with the channel request and
     * copied into every fragment's arguments.
     */
    private int type;

    /**
     * Channel id from the LIVE_ID extra, compared with each channel's id to choose which tab
     * starts selected.
     */
    private String liveId;

    @Override
    public void initPresenter() {
        mPresenter.setVM(this,mModel);
    }

    @Override
    public void initView() {
        ButterKnife.bind(this);
        type = getIntent().getIntExtra("LOOK_LISTEN",-1);
        liveId = getIntent().getStringExtra("LIVE_ID");
        // Both extras are read before this request because its answer needs type for the fragments
        // and liveId for the tab choice.
        mPresenter.getVideoChannelRequest(NetUtils.getparams(), type);

        // The same manager instance is used by the page listener, onPause and onBackPressed.
        mVideoViewManager = VideoViewManager.instance();

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        inputMethodManager = (InputMethodManager)getSystemService(INPUT_METHOD_SERVICE);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_video_player;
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

    /**
     * The extra keys written here must match the ones initView reads.
     */
    public static void startAction(Context mContext, int lookListen, String live_id) {
        Intent intent = new Intent(mContext,VideoPlayerActivity.class);
        intent.putExtra("LOOK_LISTEN",lookListen);
        intent.putExtra("LIVE_ID",live_id);
        mContext.startActivity(intent);
    }

    @OnClick(R.id.iv_back)
    public void back(){
        this.finish();
    }

    @Override
    public void returnVideoChannelData(List<VideoFirstBean.ListBean> list) {
        // A null list leaves the pager untouched, while an empty list gives an adapter with no
        // pages.
        if (list != null){
            List<String> titles = new ArrayList<>();
            List<Fragment> fragments = new ArrayList<>();
            for (int i=0; i<list.size(); i++) {
                titles.add(list.get(i).getName());
                fragments.add(createListFragments(list.get(i)));
            }
            // The adapter is kept across answers: a later answer swaps its fragment and title
            // lists instead of building a new one.
            if (fragmentAdapter == null){
                fragmentAdapter = new BaseFragmentAdapter(getSupportFragmentManager(), fragments, titles);
            }else{
                fragmentAdapter.setFragments(getSupportFragmentManager(), fragments, titles);
            }
            viewPager.setAdapter(fragmentAdapter);
            tab_channel.setupWithViewPager(viewPager);
            MyUtils.dynamicSetTabLayoutMode(tab_channel);
            setPageChangeListener();

            // Every channel whose id equals liveId is selected in turn, so with duplicate ids the
            // last match ends up selected.
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i).getId().equals(liveId)){
                    tab_channel.getTabAt(i).select();
                }
            }
        }

    }

    private void setPageChangeListener() {
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Stopping playback on each switch keeps the video of the page left behind from
                // playing on. The INPUT_HIDE event then goes to whatever listens on the Rx
                // manager.
                mVideoViewManager.stopPlayback();
                mRxManager.post("INPUT_HIDE",true);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    /**
     * A fresh fragment carries its channel's id, url, logo and live type plus the activity's type.
     * For example, a channel with live type 1 opened with type 0 gives LIVE_TYPE 1 and LOOK_LISTEN
     * 0.
     */
    private VideoFragment createListFragments(VideoFirstBean.ListBean channel) {
        VideoFragment mVideoFragment = new VideoFragment();
        Bundle bundle = new Bundle();
        bundle.putString("VIDEO_ID",channel.getId());
        bundle.putString("VIDEO_URL",channel.getUrl());
        bundle.putString("VIDEO_LOGO",channel.getLogo());
        bundle.putInt("LIVE_TYPE",channel.getLiveType());
        bundle.putInt("LOOK_LISTEN",type);
        mVideoFragment.setArguments(bundle);
        return  mVideoFragment;
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The shared player is released, not just paused, whenever the activity leaves the
        // foreground.
        mVideoViewManager.releaseVideoPlayer();
    }

    @Override
    public void onBackPressed() {
        // The activity closes only when the player reports that it did not handle the back key.
        if (!mVideoViewManager.onBackPressed()) {
            super.onBackPressed();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a successful result of LeaveMsgFragment's picture request is handled. The image uri
        // is turned into a file path and posted as imagepath, and a null path posts nothing.
        if (requestCode == LeaveMsgFragment.INTENT_ACTION_PICTURE && resultCode == RESULT_OK) {
            Uri selectedImage = data.getData();
            String path = MyUtils.getImagePath(this, selectedImage);
            if (path != null) {
                mRxManager.post("imagepath",path);
            }
            LogUtils.loge("dfs"+path);


        }
    }
}
