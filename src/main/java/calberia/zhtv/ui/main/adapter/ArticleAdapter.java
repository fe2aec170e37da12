/*
 * Binds a feed of mixed article items to eight row layouts and opens a matching screen when a row
 * is tapped. The type support picks a view type from each item's content type and list pattern,
 * and getLayoutId turns that into a layout. convert then dispatches on the holder's layout id to
 * one bind method per layout. Most bind methods fill title and time text, size and load cover
 * images, and send taps on the row root to onClickItem, which starts a screen chosen by content
 * type. Audio rows share one lazily created MediaPlayer whose release is tied to the RxManager
 * passed in, and video rows share one PlayerConfig.
 */
package calberia.zhtv.ui.main.adapter;

import android.content.Context;
import android.media.MediaPlayer;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;

import com.aspsine.irecyclerview.universaladapter.ViewHolderHelper;
import com.aspsine.irecyclerview.universaladapter.recyclerview.MultiItemRecycleViewAdapter;
import com.aspsine.irecyclerview.universaladapter.recyclerview.MultiItemTypeSupport;
import com.dueeeke.videocontroller.StandardVideoController;
import com.dueeeke.videoplayer.player.IjkVideoView;
import com.dueeeke.videoplayer.player.PlayerConfig;
import com.pdmi.common.baserx.RxManager;
import com.pdmi.common.commonutils.DisplayUtil;
import com.pdmi.common.commonutils.ImageLoaderUtils;
import com.pdmi.common.commonutils.LogUtils;

import java.io.IOException;
import java.util.List;

import rx.functions.Action0;
import rx.subscriptions.Subscriptions;

import calberia.zhtv.R;
import calberia.zhtv.api.ApiConstants;
import calberia.zhtv.ui.main.activity.LiveDetailActivity;
import calberia.zhtv.ui.main.activity.PhotoDetailActivity;
import calberia.zhtv.ui.main.activity.SpecialActivity;
import calberia.zhtv.ui.main.activity.VideoActivity;
import calberia.zhtv.ui.main.activity.VideoPlayerActivity;
import calberia.zhtv.ui.main.activity.WebDetailActivity;
import calberia.zhtv.ui.main.live.LiveScenceStateEnum;
import calberia.zhtv.ui.main.model.SubsListBean;
import calberia.zhtv.utils.ImageDisplayUtil;
import calberia.zhtv.widget.MyRecyclerView;
import calberia.zhtv.widget.RoundRectImageView;

/**
 * 文章
 */
public class ArticleAdapter extends MultiItemRecycleViewAdapter<SubsListBean.ListBean> {

    /**
     * One MediaPlayer serves every audio row. It holds playPath (prepared once isPrepared), and
     * isPlay says that row is meant to play. Tapping play on another row reloads this shared
     * player with that row's path.
     */
    private MediaPlayer mp;
    /**
     * The click handler sets this flag and onPrepared reads it later. A pause tap during an async
     * prepare clears it, so the player does not start once it becomes prepared.
     */
    private boolean isPlay = false;
    /**
     * Path last handed to setDataSource. A play tap with this same path while isPrepared is true
     * resumes playback; any other path resets the player.
     */
    private String playPath;
    /**
     * False from each reset until onPrepared fires. A play tap on the same path while this is
     * still false restarts the load rather than calling start on an unprepared player.
     */
    private boolean isPrepared;
    /**
     * Action codes for playOrPauseVoice; any other value only creates the player on first use and
     * does nothing more.
     */
    private static final int PAUSE = 11;
    private static final int PLAY = 10;
    /**
     * Receives the subscription that releases mp, so mp is freed when this manager's subscriptions
     * are cleared.
     */
    private RxManager mRxManager;

    /**
     * Built once per adapter. Each bind of a video row attaches this same config to that row's
     * player, but the row's own controller from its holder, as a view has only one parent.
     */
    private StandardVideoController controller;
    /**
     * Turns on caching, rotation with the device and registration with the player manager; this
     * one instance is handed to every bound video view.
     */
    private PlayerConfig mPlayerConfig;

    /**
     * initVideoController uses the inherited mContext, so it has to follow the super call.
     * mRxManager is read only when a play tap first creates the player.
     */
    public ArticleAdapter(Context context, List<SubsListBean.ListBean> datas, RxManager rxManager) {

        // The view type comes from the content type first, then the list pattern. Types 1 to 8 are
        // the keys of getLayoutId below. An unlisted content type gets the no-picture layout (2).
        super(context, datas, new MultiItemTypeSupport<SubsListBean.ListBean>() {
            @Override
            public int getItemViewType(int position, SubsListBean.ListBean item) {
                int itemViewType = 2;
                switch (item.getContentType()) {
                    case 1:  //新闻稿
                    case 21:
                    case 22:
                    case 23:
                    case 24:
                        // Patterns 2 and 7 share the big layout; any other pattern, such as 0 or
                        // 5, drops to the no-picture layout.
                        if (item.getMListpattern() == 1) {
                            itemViewType = 1;
                        } else if (item.getMListpattern() == 2 || item.getMListpattern() == 7){ //2、大图模式；
                            itemViewType = 3;
                        } else if (item.getMListpattern() == 3) {//3、三图模式；
                            itemViewType = 4;
                        } else {
                            itemViewType = 2;
                        }
                        break;
                    case 2: //图集
                        itemViewType = 3;
                        break;
                    case 4: //crop视频
                        if (item.getMListpattern() == 1) {
                            itemViewType = 1;
                        } else {
                            itemViewType = 6;
                        }
                        break;
                    case 5: //语音播放类型
                        itemViewType = 8;
                        break;
                    case 6: //专题
                        if (item.getMListpattern() == 1) {
                            itemViewType = 1;
                        } else {
                            itemViewType = 3;
                        }
                        break;
                    case 7: //直播  推荐直播
                        // Live items read the pattern from their scene, not from the item. Scene
                        // pattern 2 gives the big layout and any other gives the four-picture
                        // layout.
                        if (item.getScene().getMListpattern() == 2) {
                            itemViewType = 3;
                        }else{
                            itemViewType = 5;
                        }
                        break;
                    case 8: //发布会
                    case 9: //vr新闻
                    case 10: //小程序
                        itemViewType = 3;
                        break;
                    case 20://推荐topic
                        itemViewType = 7;
                        break;
                }

                return itemViewType;
            }


            @Override
            public int getLayoutId(int itemType) {
                // getItemViewType returns only values 1 to 8, so the -1 default is reached only by
                // a type that did not come from it.
                int layId = -1;
                switch (itemType) {
                    case 1:
                        layId = (R.layout.news_item_one_photo_small);
                        break;
                    case 2:
                        layId = (R.layout.news_item_no_pic);
                        break;
                    case 3:
                        layId = (R.layout.news_item_one_photo_big);
                        break;
                    case 4:
                        layId = (R.layout.news_item_three_photo);
                        break;
                    case 5:
                        layId = (R.layout.news_item_four_photo);
                        break;
                    case 6:
                        layId = (R.layout.news_item_video);
                        break;
                    case 7:
                        layId = (R.layout.news_item_recommend);
                        break;
                    case 8:
                        layId = (R.layout.news_item_audio);
                        break;
                }

                return layId;
            }
        });

        initVideoController();
        mRxManager = rxManager;
    }

    private void initVideoController(){
        // The null checks make a second call keep the existing controller and config instead of
        // building new ones.
        if (controller == null) {
            controller = new StandardVideoController(mContext);
        }
        if (mPlayerConfig == null) {
            mPlayerConfig = new PlayerConfig.Builder()
                    .enableCache()
                    .autoRotate()
                    .addToPlayerManager()
                    .build();
        }
    }

    @Override
    public void convert(ViewHolderHelper holder, SubsListBean.ListBean newsSummary) {
        // Dispatch is on the holder's layout id, which getLayoutId chose from the view type. A
        // layout id outside these eight leaves the row unbound.
        switch (holder.getLayoutId()) {
            case R.layout.news_item_one_photo_small:
                setItemValues(holder, newsSummary, getPosition(holder));
                break;
            case R.layout.news_item_no_pic:
                setItemNoPicValues(holder, newsSummary, getPosition(holder));
                break;
            case R.layout.news_item_one_photo_big:
                setItemBigPicValues(holder, newsSummary, getPosition(holder));
                break;
            case R.layout.news_item_three_photo:
                setPhotoItemValues(holder, newsSummary, getPosition(holder));
                break;
            case R.layout.news_item_four_photo:
                setItemFourPicValues(holder, newsSummary, getPosition(holder));
                break;
            case R.layout.news_item_video:
                setItemVideoBalues(holder, newsSummary, getPosition(holder));
                break;
            case R.layout.news_item_recommend:
                setItemRecommendValues(holder, newsSummary, getPosition(holder));
                break;
            case R.layout.news_item_audio:
                setItemAudioValues(holder, newsSummary, getPosition(holder));
                break;
            default:
                break;
        }
    }

    /**
     * Only the play button gets a listener, so tapping elsewhere on an audio row does nothing.
     */
    private void setItemAudioValues(final ViewHolderHelper holder, final SubsListBean.ListBean newsSummary, int position) {
        if (newsSummary != null) {
            holder.setText(R.id.tv_news_title, newsSummary.getTitle());
            holder.setText(R.id.tv_news_time, newsSummary.getTimeStr());
            holder.setText(R.id.tv_news_sourcename, newsSummary.getSourceName());
            String tally = newsSummary.getTally();
            // A null or empty tally hides the label; otherwise its text is set and it is shown.
            if (TextUtils.isEmpty(tally)) {
                holder.setVisible(R.id.tv_tally, false);
            } else {
                holder.setText(R.id.tv_tally, tally);
                holder.setVisible(R.id.tv_tally, true);
            }

            // Trace: the first tap on row A finds isPlay false, loads A and shows the pause icon,
            // and a second tap on A pauses it. If A is playing and row B is tapped, the paths
            // differ, so B takes the PLAY branch and the shared player switches to B.
            holder.setOnClickListener(R.id.btn_play, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The button shows the next action: the pause icon while playing, the play
                    // icon while paused. Only the row that is playing pauses.
                    if (isPlay && TextUtils.equals(playPath, newsSummary.getMoVideoPath())) {
                        playOrPauseVoice(PAUSE, newsSummary.getMoVideoPath());
                        holder.setBackgroundRes(R.id.btn_play, R.drawable.item_audio_play);
                        isPlay = false;
                    } else {
                        playOrPauseVoice(PLAY, newsSummary.getMoVideoPath());
                        holder.setBackgroundRes(R.id.btn_play, R.drawable.item_audio_pause);
                        // Setting the flag after the call still works for a fresh load. The
                        // prepared callback comes back later through the main looper, after this
                        // handler returns, and by then it sees true.
                        isPlay = true;
                    }
                }
            });
        }
    }

    private void playOrPauseVoice(int action, String voicePath) {
        // Created on the first tap, which runs on the main thread, so its prepared callback is
        // delivered on that thread too.
        if (mp == null) {
            mp = new MediaPlayer();
            mp.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer player) {
                    isPrepared = true;
                    if (isPlay) {
                        player.start();
                    }
                }
            });
            // The screen's RxManager is cleared when it is destroyed, and that frees the player.
            mRxManager.add(Subscriptions.create(new Action0() {
                @Override
                public void call() {
                    mp.release();
                }
            }));
        }
        // PLAY on the prepared playPath resumes where it paused. Any other path resets the one
        // player, so it can switch between rows, and prepares it off the calling thread;
        // onPrepared starts it unless it was paused meanwhile. A load error is only printed.
        if (action == PLAY) {
            try {
                if (isPrepared && voicePath.equals(playPath)) {
                    mp.start();
                } else {
                    isPrepared = false;
                    playPath = voicePath;
                    // reset returns the player to its idle state, which setDataSource requires.
                    // The player may already hold, or be preparing, another row's path.
                    mp.reset();
                    mp.setDataSource(voicePath);
                    mp.prepareAsync();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        } else if (action == PAUSE) {
            // While the player is still preparing, isPlaying is false and nothing is paused here.
            // The caller clearing isPlay is what keeps onPrepared from starting it.
            if (mp.isPlaying()) {
                mp.pause();
            }
        }
    }


    private void setItemRecommendValues(ViewHolderHelper holder, SubsListBean.ListBean newsSummary, int position) {

        MyRecyclerView mRv = holder.getView(R.id.irc);
    }

    /**
     * Video rows play inline. The view is resized and then given the shared config, the item's
     * video path and name, and the holder's own controller.
     */
    private void setItemVideoBalues(ViewHolderHelper holder, SubsListBean.ListBean newsSummary, int position) {
        if (newsSummary != null) {

            String title = newsSummary.getTitle();
            String time = newsSummary.getTimeStr();
            holder.setText(R.id.tv_news_title, title);
            holder.setText(R.id.tv_news_time, time);

            IjkVideoView videoView = holder.getView(R.id.videoplayer);
            // The cast holds only while the video view sits inside a RelativeLayout in
            // news_item_video.
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) videoView.getLayoutParams();
            int screenWidth = DisplayUtil.getScreenWidth(mContext);
            // Height is half the screen width, giving a 2:1 box; on a screen 1080 px wide it is
            // 540 px.
            layoutParams.height = screenWidth/2;
            videoView.setLayoutParams(layoutParams);

            // The thumbnail belongs to the row's controller, so each video bind replaces it with
            // this item's cover.
            ImageLoaderUtils.display(mContext, holder.getController().getThumb(), newsSummary.getMCoverImg_s());
            videoView.setPlayerConfig(mPlayerConfig);
            videoView.setUrl(newsSummary.getMoVideoPath());
            videoView.setTitle(newsSummary.getMoVideoName());
            videoView.setVideoController(holder.getController());

        }
    }


    /**
     * Only content type 7 fills this layout, which matches getItemViewType: it sends no other type
     * here. All four covers come from the item's scene.
     */
    private void setItemFourPicValues(ViewHolderHelper holder, final SubsListBean.ListBean newsSummary, int position) {
        if (newsSummary != null && newsSummary.getContentType() ==  7) {
            String title = newsSummary.getTitle();
            String time = newsSummary.getTimeStr();

            holder.setText(R.id.tv_news_title, title);
            holder.setText(R.id.tv_news_time, time);

            // Each cover slot reads its own numbered scene field, pic1 from cover 1 through pic4
            // from cover 4.
            holder.setImageUrl(R.id.iv_news_pic1, newsSummary.getScene().getMCoverImg1_s());

            holder.setImageUrl(R.id.iv_news_pic2, newsSummary.getScene().getMCoverImg2_s());

            holder.setImageUrl(R.id.iv_news_pic3, newsSummary.getScene().getMCoverImg3_s());

            holder.setImageUrl(R.id.iv_news_pic4, newsSummary.getScene().getMCoverImg4_s());

            holder.setOnClickListener(R.id.rl_item_root, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onClickItem(newsSummary);
                }
            });
        }

    }


    /**
     * Text-only row with source name; taps on rl_item_root open the item through onClickItem.
     */
    private void setItemNoPicValues(ViewHolderHelper holder, final SubsListBean.ListBean newsSummary, int position) {
        if (newsSummary != null) {
            String title = newsSummary.getTitle();
            String time = newsSummary.getTimeStr();
            String sourceName = newsSummary.getSourceName();
            holder.setText(R.id.tv_news_title, title);
            holder.setText(R.id.tv_news_time, time);
            holder.setText(R.id.tv_news_sourcename, sourceName);

            holder.setOnClickListener(R.id.rl_item_root, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onClickItem(newsSummary);
                }
            });
        }
    }

    /**
     * Small-picture row, reached by pattern 1 of content types 1, 4, 6 and 21 to 24.
     */
    private void setItemValues(ViewHolderHelper holder, final SubsListBean.ListBean newsSummary, int position) {
        if (newsSummary != null) {

            String title = newsSummary.getTitle();
            String time = newsSummary.getTimeStr();
            String sourceName = newsSummary.getSourceName();
            String tally = newsSummary.getTally();
            String imgpath = newsSummary.getMCoverImg_s();

            holder.setText(R.id.tv_news_title, title);
            holder.setText(R.id.tv_news_time, time);
            holder.setText(R.id.tv_news_sourcename, sourceName);
            // Topics get a fixed 专题 label in tv_tally, which is also made visible.
            if(newsSummary.getContentType() ==  6){
                holder.setText(R.id.tv_tally,"专题");
                holder.getView(R.id.tv_tally).setVisibility(View.VISIBLE);
            }

            RoundRectImageView mIv = holder.getView(R.id.iv_news_pic1);
            // ImageDisplayUtil sizes the view before the image URL is set on it.
            ImageDisplayUtil.getInstance().setSmallImage(mContext, mIv);
            holder.setImageUrl(R.id.iv_news_pic1, imgpath);


            holder.setOnClickListener(R.id.rl_item_root, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onClickItem(newsSummary);
                }
            });
        }
    }

    /**
     * Big-picture row. Every content type that getItemViewType maps to 3 has a case in the switch
     * below. Taps are taken on ll_root, where the small and text-only rows use rl_item_root.
     */
    private void setItemBigPicValues(ViewHolderHelper holder, final SubsListBean.ListBean newsSummary, int position) {
        if (newsSummary != null) {

            String title = newsSummary.getTitle();
            String time = newsSummary.getTimeStr();
            String sourceName = newsSummary.getSourceName();
            String tally = newsSummary.getTally();
            holder.setText(R.id.tv_news_title, title);
            holder.setText(R.id.tv_news_time, time);

            RoundRectImageView mIv = holder.getView(R.id.iv_news_pic1);

            // Where the cover comes from depends on the content type. Live items read the cover
            // and pattern from the scene, topics keep the layout's image size, and live_state_icon
            // is shown only for live items.
            switch (newsSummary.getContentType()) {
                case 1:
                case 2:
                case 21:
                case 22:
                case 23:
                case 24:
                    // Stories and photo albums size the view by their own list pattern.
                    holder.setImageUrl(R.id.iv_news_pic1, newsSummary.getMCoverImg_s());
                    ImageDisplayUtil.getInstance().setBigImage(mContext, mIv,newsSummary.getMListpattern());
                    holder.setVisible(R.id.live_state_icon,false);
                    break;
                case 6: //专题
                    // endtime shows the 专题 label instead of a time for topics.
                    holder.setImageUrl(R.id.iv_news_pic1, newsSummary.getMCoverImg_s());
                    holder.setText(R.id.endtime,"专题");
                    holder.setVisible(R.id.live_state_icon,false);
                    break;
                case 7: //直播
                    holder.setImageUrl(R.id.iv_news_pic1, newsSummary.getScene().getMCoverImg_s());
                    ImageDisplayUtil.getInstance().setBigImage(mContext, mIv,newsSummary.getScene().getMListpattern());
                    holder.setVisible(R.id.live_state_icon,true);
                    // Each scene state picks its own badge drawable; a state other than these
                    // three sets no background on iv_state.
                    if(newsSummary.getScene().getSceneState() ==  LiveScenceStateEnum.WAITTING){
                        holder.setBackgroundRes(R.id.iv_state,R.drawable.live_advance);
                    }
                    if(newsSummary.getScene().getSceneState() ==  LiveScenceStateEnum.LIVING){
                        holder.setBackgroundRes(R.id.iv_state,R.drawable.living);
                    }
                    if(newsSummary.getScene().getSceneState() ==  LiveScenceStateEnum.END){
                        holder.setBackgroundRes(R.id.iv_state,R.drawable.live_review);
                    }
                    break;
                case 8: //发布会
                case 9: //vr新闻
                case 10: //小程序
                    // Press events, VR news and mini programs are bound exactly like stories.
                    holder.setImageUrl(R.id.iv_news_pic1, newsSummary.getMCoverImg_s());
                    ImageDisplayUtil.getInstance().setBigImage(mContext, mIv,newsSummary.getMListpattern());
                    holder.setVisible(R.id.live_state_icon,false);
                    break;
            }

            holder.setOnClickListener(R.id.ll_root, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onClickItem(newsSummary);
                }
            });
        }
    }


    /**
     * Three-photo row, reached only by content types 1 and 21 to 24 with pattern 3.
     */
    private void setPhotoItemValues(ViewHolderHelper holder, final SubsListBean.ListBean newsSummary, int position) {
        if (newsSummary != null) {
            String title = newsSummary.getTitle();
            String time = newsSummary.getTimeStr();

            holder.setText(R.id.tv_news_title, title);
            holder.setText(R.id.tv_news_time, time);

            setImageView(holder, newsSummary);

            holder.setOnClickListener(R.id.ll_root, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onClickItem(newsSummary);
                }
            });
        }
    }

    /**
     * The three views are sized together first. The URLs stay null unless the pattern is 3, and a
     * null URL makes setPhotoImageView hide that view.
     */
    private void setImageView(ViewHolderHelper holder, SubsListBean.ListBean newsSummary) {
        RoundRectImageView mIv1 = holder.getView(R.id.iv_news_pic1);
        RoundRectImageView mIv2 = holder.getView(R.id.iv_news_pic2);
        RoundRectImageView mIv3 = holder.getView(R.id.iv_news_pic3);

        ImageDisplayUtil.getInstance().setThreeImage(mContext,mIv1,mIv2,mIv3);

        String imageUrl1 = null;
        String imageUrl2 = null;
        String imageUrl3 = null;
        if(newsSummary.getContentType() == 7){//直播不显示图片
        }else{
            if (newsSummary.getMListpattern()==3) {
                imageUrl1 = newsSummary.getMCoverImg1_s();
                imageUrl2 = newsSummary.getMCoverImg2_s();
                imageUrl3 = newsSummary.getMCoverImg3_s();
            }
        }
        setPhotoImageView(holder, imageUrl1, imageUrl2, imageUrl3);
    }

    /**
     * Each slot is handled on its own: a non-null URL shows the view and loads the image, and null
     * hides it. An empty string is non-null, so its view is still shown.
     */
    private void setPhotoImageView(ViewHolderHelper holder, String imageUrl1, String imageUrl2, String imageUrl3) {
        if (imageUrl1 != null) {
            holder.setVisible(R.id.iv_news_pic1, true);
            holder.setImageUrl(R.id.iv_news_pic1, imageUrl1);
        } else {
            holder.setVisible(R.id.iv_news_pic1, false);
        }
        if (imageUrl2 != null) {
            holder.setVisible(R.id.iv_news_pic2, true);
            holder.setImageUrl(R.id.iv_news_pic2, imageUrl2);
        } else {
            holder.setVisible(R.id.iv_news_pic2, false);
        }
        if (imageUrl3 != null) {
            holder.setVisible(R.id.iv_news_pic3, true);
            holder.setImageUrl(R.id.iv_news_pic3, imageUrl3);
        } else {
            holder.setVisible(R.id.iv_news_pic3, false);
        }
    }

    /**
     * Content type picks the screen. Types 21 to 24 open a video by getOtherUrl: 21 and 22 go to
     * VideoPlayerActivity, and 23 and 24 go to VideoActivity with the title. The number 1 or 2
     * passed follows the portrait and landscape labels. A type with no case here opens nothing.
     */
    private void onClickItem(SubsListBean.ListBean item) {
        switch (item.getContentType()) {
            case 1:  //新闻
            case 8:  //发布会
            case 9:  //vr新闻
            case 10: //小程序
                // These types open a web page from the item's URL and id.
                WebDetailActivity.startAction(mContext, item.getUrl(), item.getId());
                break;
            case 2: //图集
                PhotoDetailActivity.startAction(mContext, item.getId(), ApiConstants.ITEM_TYPE_PHOTO);
                break;
            case 4: //crop视频
                break;
            case 5:
                break;
            case 6: //专题
                SpecialActivity.startAction(mContext, item.getId());
                break;
            case 7:  //直播
                LogUtils.loge("现场id="+item.getScene().getId());
                LogUtils.loge("contentId="+item.getId());
                // The screen is opened with the item id; the scene id is only logged.
                LiveDetailActivity.start(mContext,item.getId());
                break;
            case 24: //横屏视频播放
                VideoActivity.startAction(mContext, item.getOtherUrl(), 2, item.getTitle());
                break;
            case 23: //竖屏视频播放
                VideoActivity.startAction(mContext, item.getOtherUrl(), 1, item.getTitle());
                break;
            case 21: //竖屏视频播放
                VideoPlayerActivity.startAction(mContext, 1, item.getOtherUrl());
                break;
            case 22: //横屏视频播放
                VideoPlayerActivity.startAction(mContext, 2, item.getOtherUrl());
                break;
        }
    }

}
