/*
 * Player screen for a single program. The PROGRAM_ID and LOOK_LISTEN extras pick a video or audio
 * detail request. The detail callback then shows an error panel, or it starts playback, builds the
 * tab pages and arms the tab listener. The radio group maps each tab to an index in basePagers,
 * and setFragment adds, hides and shows those pages in fl_body. A playlist click inside the VOD
 * page replays the chosen item and rebuilds the pages for it. The player follows the activity's
 * pause, resume, destroy and back handling.
 */
package calberia.zhtv.ui.main.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dueeeke.videocontroller.StandardVideoController;
import com.dueeeke.videoplayer.player.IjkVideoView;
import com.dueeeke.videoplayer.player.PlayerConfig;

import java.util.ArrayList;

import calberia.zhtv.R;
import calberia.zhtv.base.BaseActivity;
import calberia.zhtv.ui.main.contract.VODDetailContract;
import calberia.zhtv.ui.main.fragment.ContentFragment;
import calberia.zhtv.ui.main.fragment.LeaveMsgFragment;
import calberia.zhtv.ui.main.fragment.VODFragment;
import calberia.zhtv.ui.main.fragment.VideoChatFragment;
import calberia.zhtv.ui.main.model.VODDetailModel;
import calberia.zhtv.ui.main.model.VODListBean;
import calberia.zhtv.ui.main.presenter.VODDetailPresenter;
import calberia.zhtv.utils.MyUtils;
import calberia.zhtv.utils.NetUtils;
import calberia.zhtv.widget.CustomRadioButton;

public class VideoActivity extends BaseActivity<VODDetailPresenter, VODDetailModel> implements VODDetailContract.View {

    @BindView(R.id.player)
    IjkVideoView videoPlayer;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.rg_main)
    RadioGroup radioGroup;
    @BindView(R.id.rb_content)
    CustomRadioButton rb_content;
    @BindView(R.id.rb_comment)
    RadioButton rb_comment;
    @BindView(R.id.rl_state)
    LinearLayout rl_state;

    private StandardVideoController controller;
    private PlayerConfig playerConfig;
    private VODFragment vodFragment;
    private ArrayList<Fragment> basePagers;
    private boolean isPlay;
    private boolean isPause;
    /**
     * Index into basePagers chosen by the tab listener: 0 is the VOD page, 1 is chat, and 2 is
     * whichever content or message page exists.
     */
    private int position;
    /**
     * -1 means no page has been shown yet, so the first setFragment call has nothing to hide.
     */
    private int prePosition=-1;
    private String programId;
    private String title;
    private int play_type;
    private LeaveMsgFragment leaveMsgFragment;
    private ContentFragment contentFragment;

    @Override
    public int getLayoutId() {
        return R.layout.activity_video;
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    public void initView() {
        ButterKnife.bind(this);
        programId = getIntent().getStringExtra("PROGRAM_ID");
        // Value 1 requests video details and 2 requests audio details; any other value, including
        // the -1 default, makes no detail request.
        play_type = getIntent().getIntExtra("LOOK_LISTEN",-1);
        if(play_type==1) {
            mPresenter.getVODDetailRequest(NetUtils.getparams(), programId,null);
        }
        if(play_type == 2){
            mPresenter.getAudioVODDetailRequest(NetUtils.getparams(), programId);
        }
        // The player is configured before any detail response arrives, so initVideoPlayer can
        // start playback directly.
        playerConfig = new PlayerConfig.Builder()
                .addToPlayerManager()
                .build();
        controller = new StandardVideoController(this);
        videoPlayer.setPlayerConfig(playerConfig);
        videoPlayer.setVideoController(controller);
    }

    /**
     * Puts programId and look_type into the extras that initView reads; look_type must be 1 or 2
     * for anything to load.
     */
    public static void startAction(Context mContext,String programId,int look_type,String title){
        Intent intent = new Intent(mContext, VideoActivity.class);
        intent.putExtra("PROGRAM_ID",programId);
        intent.putExtra("LOOK_LISTEN",look_type);
        mContext.startActivity(intent);
    }

    @OnClick(R.id.iv_back)
    public void back(){
        VideoActivity.this.finish();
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
    public void returnVODDetailData(VODListBean.ListBean model) {
        if(null == model) return;
        // Status "500" switches to the error panel and hides the player and tabs. Otherwise setup
        // runs in this order because setLinstener's initial check shows page 0, which needs
        // basePagers already filled.
        if("500".equals(model.getStatus())){
            rl_state.setVisibility(View.VISIBLE);
            videoPlayer.setVisibility(View.GONE);
            radioGroup.setVisibility(View.GONE);
        }else {
            videoPlayer.setVisibility(View.VISIBLE);
            radioGroup.setVisibility(View.VISIBLE);
            tvTitle.setText(model.getTitle());
            initVideoPlayer(model);
            initPagers(model);
            setLinstener();
        }
    }

    @Override
    public void returnAudioVODDetailData(VODListBean.ListBean model) {
        if(null == model) return;
        if("500".equals(model.getStatus())){
            rl_state.setVisibility(View.VISIBLE);
            videoPlayer.setVisibility(View.GONE);
            radioGroup.setVisibility(View.GONE);
        }else {
            videoPlayer.setVisibility(View.VISIBLE);
            radioGroup.setVisibility(View.VISIBLE);
            tvTitle.setText(model.getTitle());
            initVideoPlayer(model);
            initPagers(model);
            setLinstener();
        }
    }

    /**
     * 初始化Fragment对象
     */
    private void initPagers(VODListBean.ListBean model) {
        // The page list is rebuilt on each call, but vodFragment is reused. contentFragment and
        // leaveMsgFragment are fields and are not reset here, so once created they stay in later
        // lists. The previous list's other pages leave the screen first, so a playlist switch does
        // not keep the old chat room (and its socket) hidden behind the new one.
        if (basePagers != null) {
            for (Fragment page : basePagers) {
                if (page != vodFragment) {
                    getSupportFragmentManager().beginTransaction().remove(page).commitAllowingStateLoss();
                }
            }
        }
        basePagers = new ArrayList<>();
        // Created only once, so the VOD page stays the same added fragment across rebuilds.
        if(vodFragment == null) {
            vodFragment = new VODFragment();
        }
        // A new chat page is made on every call, so a playlist switch opens the chat for the newly
        // chosen item.
        VideoChatFragment videoChatFragment = new VideoChatFragment();
        // For video, the content tab appears only when the item has content text. For audio, the
        // content tab is hidden and the comment tab is shown with a fresh message page.
        if(play_type == 1) {
            if(!TextUtils.isEmpty(model.getContent())) {
                contentFragment = new ContentFragment();
                rb_content.setVisibility(View.VISIBLE);
            }else {
                rb_content.setVisibility(View.GONE);
            }
        }
        if(play_type == 2){
            rb_content.setVisibility(View.GONE);
            rb_comment.setVisibility(View.VISIBLE);
            leaveMsgFragment = new LeaveMsgFragment();
        }

        // One Bundle is shared by every page, so all pages read the same keys; CONTENT is added
        // only when a content page exists.
        Bundle bundle = new Bundle();
        bundle.putString("VIDEO_ID",model.getProgramId());
        bundle.putString("CHAT_TYPE","P");
        bundle.putInt("LOOK_LISTEN",play_type);
        if(contentFragment!=null) {
            bundle.putString("CONTENT", model.getContent());
        }
        if(videoChatFragment != null) {
            bundle.putString("CHAT_ID", model.getId());
        }
        vodFragment.setArguments(bundle);
        videoChatFragment.setArguments(bundle);
        if(contentFragment!=null) {
            contentFragment.setArguments(bundle);
        }
        if(leaveMsgFragment!=null){
            leaveMsgFragment.setArguments(bundle);
        }

        // The order of this list fixes the indices the tab listener uses.
        basePagers.add(vodFragment);
        basePagers.add(videoChatFragment);
        if(contentFragment!=null) {
            basePagers.add(contentFragment);
        }
        if(leaveMsgFragment!=null){
            basePagers.add(leaveMsgFragment);
        }

        /***
         * 设置播放列表点击监听
         */
        vodFragment.setItemClickListener(new VODFragment.OnItemClickListener() {
            @Override
            public void onItemClick(View view, final VODListBean.ListBean bean) {
                initVideoPlayer(bean);//播放列表的点击切换视频
                mRxManager.post("CHAT_SWITCH",bean.getId());
                initPagers(bean);//直播列表的点击切换聊天室
                setLinstener();//设置监听
            }
        });
    }

    /**
     * 设置底部radiobutton的点击监听
     */
    private void setLinstener() {
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // rb_content and rb_comment both map to 2, because for a given play type only one
                // of those pages is built.
                switch (checkedId){
                    case R.id.rb_play:
                        position = 0;
                        break;
                    case R.id.rb_chat:
                        position = 1;
                        break;
                    case R.id.rb_content:
                        position = 2;
                        break;
                    case R.id.rb_comment:
                        position = 2;
                        break;
                    default:
                        position = 0;
                        break;
                }
                setFragment();
            }
        });
        // Selects the player tab at setup, going through the listener above.
        radioGroup.check(R.id.rb_play);
    }

    /**
     * 处理Fragment的隐藏与显示逻辑
     */
    private void setFragment() {
        //预防多次选中同一单选按钮
        if(prePosition!=position) {
            //隐藏前一个Fragment
            if(prePosition>=0&&prePosition<basePagers.size())
                getSupportFragmentManager().beginTransaction().hide(basePagers.get(prePosition)).commitAllowingStateLoss();
            //判断Fragment是否加入到Activity
            if(!basePagers.get(position).isAdded()) {
                // A page is added to fl_body only the first time it is shown; after that, hide and
                // show toggle it, so each page keeps its state.
                getSupportFragmentManager().beginTransaction().add(R.id.fl_body, basePagers.get(position)).commitAllowingStateLoss();
            }
            //显示当前的Fragment
            getSupportFragmentManager().beginTransaction().show(basePagers.get(position)).commitAllowingStateLoss();
            //处理完上一次操作，立即更新prePosition
            prePosition = position;
            // Logs the shown index at error level on every tab switch.
            Log.e("prePosition--",prePosition+"");
        }
    }

    /**
     * Stops the current stream before setting the new path, so a playlist switch does not play two
     * sources at once.
     */
    private void initVideoPlayer(VODListBean.ListBean model) {
        //设置视频路径
            videoPlayer.stopPlayback();
            videoPlayer.setUrl(model.getPath());
        videoPlayer.setScreenScale(5);
        //开始播放
        videoPlayer.start();
    }

    @Override
    protected void onPause() {
        // Pausing before super.onPause and resuming after super.onResume keeps playback inside the
        // activity's visible lifetime.
        videoPlayer.pause();
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        videoPlayer.resume();

    }

    /** The photo picked in the message tab (LeaveMsgFragment asks the activity) goes to it as "imagepath". */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A path that MyUtils.getImagePath cannot resolve (null) is not posted.
        if (requestCode == LeaveMsgFragment.INTENT_ACTION_PICTURE && resultCode == RESULT_OK) {
            String path = MyUtils.getImagePath(this, data.getData());
            if (path != null) {
                mRxManager.post("imagepath", path);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the player once the activity is destroyed.
        videoPlayer.release();
    }

    @Override
    public void onBackPressed() {
        //退出全屏
        if (videoPlayer.onBackPressed()) {
            return;
        }
        super.onBackPressed();
    }
}
