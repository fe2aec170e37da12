/*
 * Sets up one player screen from fragment arguments and, below it, child pages switched by a radio
 * group. onRealViewLoaded reads the id, url, cover image, live flag and play type. It builds a
 * video controller for play type 1 or an audio controller for play type 2, starts playback, then
 * calls initPagers and setLinstener in that order. Pages are swapped by hiding the previous one
 * and showing the chosen one in fl_body. The radio listener and setFragment share the position and
 * prePosition fields.
 */
package calberia.zhtv.ui.main.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.bumptech.glide.Glide;
import com.dueeeke.videocontroller.StandardAudioController;
import com.dueeeke.videocontroller.StandardVideoController;
import com.dueeeke.videoplayer.player.IjkVideoView;
import com.dueeeke.videoplayer.player.PlayerConfig;

import java.util.ArrayList;
import java.util.List;

import calberia.zhtv.R;
import calberia.zhtv.base.LazyFragment;

public class VideoFragment extends LazyFragment{
    IjkVideoView videoPlayer;
    RadioGroup radioGroup;
    RadioButton rb_comment;
    /**
     * Index into basePagers chosen by the radio listener: 0 for the play list, 1 for chat, 2 for
     * comment.
     */
    private int position;
    private int prePosition = -1;//上次选中的position，用于处理Fragment的隐藏展示
    private boolean isPause; // 是否离开页面了
    private boolean isPlay; // 是否播放

    private String video_id;
    private String video_url;
    private String video_logo;
    private int live_type;
    private int play_type;//直播类型：1-视频  2-音频
    private StandardVideoController lookController;
    private StandardAudioController listenController;

    private InputMethodManager inputMethodManager;

    private VideoPlayFragment videoPlayFragment;
    private LeaveMsgFragment leaveMsgFragment;

    private List<Fragment> basePagers;

    @Override
    protected void onRealViewLoaded(View view) {
        videoPlayer = view.findViewById(R.id.player);
        radioGroup = view.findViewById(R.id.rg_main);
        rb_comment = view.findViewById(R.id.rb_comment);
        // Without arguments play_type stays 0, so neither controller branch below runs.
        if (getArguments() != null) {
            video_id = getArguments().getString("VIDEO_ID");
            video_url = getArguments().getString("VIDEO_URL");
            video_logo = getArguments().getString("VIDEO_LOGO");
            // LIVE_TYPE defaults to 1 and LOOK_LISTEN to -1; only a live_type of 0 switches the
            // controller into live mode below.
            live_type = getArguments().getInt("LIVE_TYPE", 1);
            play_type = getArguments().getInt("LOOK_LISTEN", -1);
        }
        // Only one controller is created; play types other than 1 and 2 leave both null, and no
        // controller is attached to the player.
        if (play_type==1){
            lookController = new StandardVideoController(getActivity());
        }
        if (play_type==2){
            listenController = new StandardAudioController(getActivity());
        }
        // Relies on the controller for the same play type having been created just above.
        if (live_type==0){
            if (play_type==1){
                lookController.setLive();
            }
            if (play_type==2){
                listenController.setLive();
            }
        }
        videoPlayer.setPlayerConfig(new PlayerConfig.Builder()
                .addToPlayerManager()
                .build());  // 将视频添加至单例管理器中
        videoPlayer.setScreenScale(5);
        if (play_type==1){
            lookController.getThumb().setScaleType(ImageView.ScaleType.FIT_XY);
            // Glide loads video_logo into the controller's thumbnail view, which FIT_XY stretches
            // to fill.
            Glide.with(getActivity()).load(video_logo).into(lookController.getThumb());
            videoPlayer.setVideoController(lookController); //设置控制器
        }
        if (play_type==2){
            listenController.getThumb().setScaleType(ImageView.ScaleType.FIT_XY);
            Glide.with(getActivity()).load(video_logo).into(listenController.getThumb());
            videoPlayer.setVideoController(listenController); //设置控制器
        }
        // The URL and controller are set before start() so playback begins with both in place.
        videoPlayer.setUrl(video_url);
        videoPlayer.start();

        // initPagers must run before setLinstener, because checking rb_play fires the listener,
        // which reads basePagers.
        initPagers();
        setLinstener();
    }

    @Override
    protected int getResId() {
        return R.layout.fragment_video;
    }

    @Override
    public void initPresenter() {

    }
    /**
     * Builds the page list so that its indexes match the listener's positions: the play list at 0,
     * chat at 1, and the leave-message page at 2 only when play_type is 2. videoPlayFragment is
     * reused if it already exists, while the chat page is created fresh on each call.
     */
    private void initPagers() {
        basePagers = new ArrayList<>();
        if (videoPlayFragment == null) {
            videoPlayFragment = new VideoPlayFragment();
        }
        VideoChatFragment videoChatFragment = new VideoChatFragment();
        // The comment button is hidden for video, so index 2 can be picked from the UI only when
        // the third page was added.
        if (play_type==1){
            rb_comment.setVisibility(View.GONE);
        }
        if (play_type==2){
            rb_comment.setVisibility(View.VISIBLE);
            leaveMsgFragment = new LeaveMsgFragment();
        }

        // The same Bundle object is given to every page; it carries the video id under both
        // VIDEO_ID and CHAT_ID, plus a fixed CHAT_TYPE of "C".
        Bundle mBundle = new Bundle();// 创建Bundle对象
        mBundle.putString("VIDEO_ID", video_id);
        mBundle.putInt("LOOK_LISTEN", play_type);

        mBundle.putString("CHAT_TYPE", "C");
        mBundle.putString("CHAT_ID", video_id);

        videoPlayFragment.setArguments(mBundle); // 把bundle传进该Fragment内
        videoChatFragment.setArguments(mBundle); // 把bundle传进该Fragment内
        if (leaveMsgFragment!=null){
            leaveMsgFragment.setArguments(mBundle);
        }

        basePagers.add(videoPlayFragment);
        basePagers.add(videoChatFragment);
        if (play_type==2){
            basePagers.add(leaveMsgFragment);
        }
    }
    private void setLinstener() {
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Maps the checked button to a basePagers index; any id other than chat or
                // comment, including rb_play, gives 0.
                switch (checkedId) {
                    default:
                        position = 0;
                        break;
                    case R.id.rb_chat:
                        position = 1;
                        break;
                    case R.id.rb_comment:
                        position = 2;
                        break;

                }
                setFragment();
            }
        });
        // Checking rb_play here triggers the listener, so page 0 is shown when the view loads.
        radioGroup.check(R.id.rb_play);
    }
    /**
     * Does nothing when the same position is chosen again. Otherwise it hides the previous page
     * (skipped on the first call, while prePosition is -1), adds the new page to fl_body on first
     * use, and shows it, so pages keep their state instead of being recreated. Example: the first
     * call with position 0 adds and shows page 0; choosing chat then hides 0, adds and shows 1,
     * and prePosition becomes 1.
     */
    private void setFragment() {
        if(prePosition!=position){
            if(prePosition>=0 && prePosition<basePagers.size()){
                Fragment beforeFragment = basePagers.get(prePosition);
                // commitAllowingStateLoss lets the transaction run even after state has been
                // saved, though it may then be lost on restore.
                getChildFragmentManager().beginTransaction().hide(beforeFragment).commitAllowingStateLoss();
            }
            if(!basePagers.get(position).isAdded()){
                getChildFragmentManager().beginTransaction().add(R.id.fl_body, basePagers.get(position)).commitAllowingStateLoss();
            }
            getChildFragmentManager().beginTransaction().show(basePagers.get(position)).commitAllowingStateLoss();
            prePosition=position;
            Log.e("prePosition--",""+prePosition);
        }

    }




}
