/*
 * Binds a list of column items to a multi-type RecyclerView and handles their taps and audio
 * playback. Each item's content type and list pattern pick one of eight view types, each view type
 * maps to a layout, and convert() sends the holder to the binder for that layout, which fills the
 * text, tally badge, images and click handler. Clicks go through onClickItem, which opens a screen
 * chosen by content type. Audio rows share one lazily created MediaPlayer whose state lives in
 * isPlay, playPath and isPrepared; an "AUDIO_PAUSE" event on the RxManager pauses it, and clearing
 * that RxManager releases it.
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
import rx.functions.Action1;
import rx.subscriptions.Subscriptions;

import calberia.zhtv.R;
import calberia.zhtv.api.ApiConstants;
import calberia.zhtv.ui.main.activity.LiveDetailActivity;
import calberia.zhtv.ui.main.activity.PhotoDetailActivity;
import calberia.zhtv.ui.main.activity.SpecialActivity;
import calberia.zhtv.ui.main.activity.VideoActivity;
import calberia.zhtv.ui.main.activity.VideoDetailActivity;
import calberia.zhtv.ui.main.activity.VideoPlayerActivity;
import calberia.zhtv.ui.main.activity.WebDetailActivity;
import calberia.zhtv.ui.main.live.LiveScenceStateEnum;
import calberia.zhtv.ui.main.model.SubsDetailListBean;
import calberia.zhtv.utils.ImageDisplayUtil;
import calberia.zhtv.widget.MyRecyclerView;
import calberia.zhtv.widget.RoundRectImageView;

/**
 * 栏目详情界面适配器
 */
public class SubsDetailItemAdapter extends MultiItemRecycleViewAdapter<SubsDetailListBean.ListBeanX.ListBean> {

    /**
     * View type ids returned by getItemViewType and turned into layouts by getLayoutId; they only
     * need to be distinct. TYPE_FOUR_PHOTO_ITEM is chosen only for content type 7, and
     * TYPE_RECYCLERVIEW only for content type 20.
     */
    public static final int TYPE_SMALL__ITEM = 1;
    public static final int TYPE_NO_PHOTO_ITEM = 2;
    public static final int TYPE_BIG_PHOTO_ITEM = 3;
    public static final int TYPE_THREE_PHOTO_ITEM = 4;
    public static final int TYPE_FOUR_PHOTO_ITEM = 5;
    public static final int TYPE_BIG_VIDEO = 6;
    public static final int TYPE_RECYCLERVIEW = 7;//热点推荐
    public static final int TYPE_AUDIO = 8;
    /**
     * One player shared by every audio row. It stays null until the first playOrPauseVoice call,
     * so a pause request with no player yet is skipped by the caller.
     */
    private MediaPlayer mp;
    private StandardVideoController controller;
    private PlayerConfig mPlayerConfig;
    /**
     * True after the user last pressed play. onPrepared reads it, so a pause that arrives while a
     * source is still preparing keeps the track from starting.
     */
    private boolean isPlay=false;
    /**
     * The path mp holds, prepared once isPrepared. isPlay says that row is meant to play.
     */
    private String playPath;
    /**
     * Set true only by onPrepared, and cleared before each new data source, so it always refers to
     * playPath.
     */
    private boolean isPrepared;
    private RxManager mRxManager;
    /**
     * Action codes for playOrPauseVoice. Any other value only creates the player if needed and
     * then does nothing.
     */
    private static  final int PLAY=10;
    private static  final int PAUSE=11;

    /**
     * rxManager must be non-null, because the constructor subscribes on it at once through
     * setScrollListener and later binds post to it.
     */
    public SubsDetailItemAdapter(final Context context, List<SubsDetailListBean.ListBeanX.ListBean> data, RxManager rxManager) {
        super(context, data, new MultiItemTypeSupport<SubsDetailListBean.ListBeanX.ListBean>() {

            @Override
            public int getLayoutId(int itemType) {
                // -1 is returned only for a type outside the eight constants. getItemViewType
                // below returns only those constants, so every row gets a real layout.
                int res = -1;
                switch (itemType) {
                    case TYPE_SMALL__ITEM:
                        res = R.layout.news_item_one_photo_small;
                        break;
                    case TYPE_NO_PHOTO_ITEM:
                        res = R.layout.news_item_no_pic;
                        break;
                    case TYPE_THREE_PHOTO_ITEM:
                        res = R.layout.news_item_three_photo;
                        break;
                    case TYPE_FOUR_PHOTO_ITEM:
                        res = R.layout.news_item_four_photo;
                        break;
                    case TYPE_BIG_PHOTO_ITEM:
                        res = R.layout.news_item_one_photo_big;
                        break;
                    case TYPE_BIG_VIDEO:
                        res = R.layout.news_item_video;
                        break;
                    case TYPE_AUDIO:
                        res = R.layout.news_item_audio;
                        break;
                    case TYPE_RECYCLERVIEW:
                        res = R.layout.news_item_recommend;
                        break;
                }
                return res;
            }

            @Override
            public int getItemViewType(int position, SubsDetailListBean.ListBeanX.ListBean newsSummary) {

                // Content types not listed below, such as 3, keep the no-picture layout.
                int type = TYPE_NO_PHOTO_ITEM;

                // Example: content type 4 with pattern 1 gives TYPE_SMALL__ITEM, so
                // news_item_one_photo_small is used and setItemValues binds it. The same item with
                // pattern 2 gives TYPE_BIG_VIDEO and is bound by setItemVideoValues.
                switch (newsSummary.getContentType()) {
                    case 1:
                        // Pattern 1 gives the small picture, 2 or 7 the big picture and 3 the
                        // three-picture layout; any other pattern gives no picture. Content types
                        // 21 to 24 repeat this same ladder.
                        if (newsSummary.getMListpattern() == 1) {
                            type = TYPE_SMALL__ITEM;
                        } else if (newsSummary.getMListpattern() == 2 || newsSummary.getMListpattern() == 7) {
                            type = TYPE_BIG_PHOTO_ITEM;
                        } else if (newsSummary.getMListpattern() == 3) {
                            type = TYPE_THREE_PHOTO_ITEM;
                        } else {
                            type = TYPE_NO_PHOTO_ITEM;
                        }
                        break;
                    case 2: // 图集
                        type = TYPE_BIG_PHOTO_ITEM;
                        break;
                    case 4: // 视频
                        if (newsSummary.getMListpattern() == 1) {
                            type = TYPE_SMALL__ITEM;
                        } else {
                            type = TYPE_BIG_VIDEO;
                        }
                        break;
                    case 5:
                        type = TYPE_AUDIO;
                        break;

                    case 6: // 专题
                        if (newsSummary.getMListpattern() == 1) {//小图
                            type = TYPE_SMALL__ITEM;
                        } else {
                            type = TYPE_BIG_PHOTO_ITEM;
                        }
                        break;
                    case 7: // 现场
                        // A live scene reads its pattern from getScene() rather than from the
                        // item, so a type-7 item needs a non-null scene. Pattern 2 gives the big
                        // picture and every other pattern the four-picture layout.
                        if (newsSummary.getScene().getMListpattern() == 2) {
                            type = TYPE_BIG_PHOTO_ITEM;
                        } else {
                            type = TYPE_FOUR_PHOTO_ITEM;
                        }
                        break;
                    case 8: // 图片
                    case 9:  // 直播
                    case 10:  // 事件
                        type = TYPE_BIG_PHOTO_ITEM;
                        break;
                    case 21: //电视直播
                        if (newsSummary.getMListpattern() == 1) {//小图
                            type = TYPE_SMALL__ITEM;
                        } else if (newsSummary.getMListpattern() == 2 || newsSummary.getMListpattern() == 7) {
                            type = TYPE_BIG_PHOTO_ITEM;
                        } else if (newsSummary.getMListpattern() == 3) {
                            type = TYPE_THREE_PHOTO_ITEM;
                        } else {
                            type = TYPE_NO_PHOTO_ITEM;
                        }
                        break;
                    case 22://广播直播
                        if (newsSummary.getMListpattern() == 1) {//小图
                            type = TYPE_SMALL__ITEM;
                        } else if (newsSummary.getMListpattern() == 2 || newsSummary.getMListpattern() == 7) {
                            type = TYPE_BIG_PHOTO_ITEM;
                        } else if (newsSummary.getMListpattern() == 3) {
                            type = TYPE_THREE_PHOTO_ITEM;
                        } else {
                            type = TYPE_NO_PHOTO_ITEM;
                        }
                        break;
                    case 23:
                        if (newsSummary.getMListpattern() == 1) {//小图
                            type = TYPE_SMALL__ITEM;
                        } else if (newsSummary.getMListpattern() == 2 || newsSummary.getMListpattern() == 7) {
                            type = TYPE_BIG_PHOTO_ITEM;
                        } else if (newsSummary.getMListpattern() == 3) {
                            type = TYPE_THREE_PHOTO_ITEM;
                        } else {
                            type = TYPE_NO_PHOTO_ITEM;
                        }
                        break;
                    case 24:
                        if (newsSummary.getMListpattern() == 1) {//小图
                            type = TYPE_SMALL__ITEM;
                        } else if (newsSummary.getMListpattern() == 2 || newsSummary.getMListpattern() == 7) {
                            type = TYPE_BIG_PHOTO_ITEM;
                        } else if (newsSummary.getMListpattern() == 3) {
                            type = TYPE_THREE_PHOTO_ITEM;
                        } else {
                            type = TYPE_NO_PHOTO_ITEM;
                        }
                        break;
                    case 20: // 热点推荐
                        type = TYPE_RECYCLERVIEW;
                        break;
                }
                return type;
            }
        });
        // Creates the shared controller and player config before any row is bound. The null checks
        // inside make repeated calls leave the existing objects in place.
        initVideoController();
        // The field must be assigned before setScrollListener runs, since that method subscribes
        // on mRxManager straight away.
        this.mRxManager=rxManager;
        initVideoController();
        setScrollListener();
    }

    private void setScrollListener() {
        //声音播放监听
        mRxManager.on("AUDIO_PAUSE", new Action1<Boolean>() {
            @Override
            public void call(Boolean isPause) {
                if(isPause){
                    if(mp!=null){
                        playOrPauseVoice(PAUSE,null);
                        isPlay=false;
                    }

                }

            }
        });
    }

    /**
     * 初始化VideoController
     */
    private void initVideoController() {
        if (controller == null) {
            controller = new StandardVideoController(mContext);
        }
        if (mPlayerConfig == null) {
            // Built once with addToPlayerManager and handed to every video row through
            // setPlayerConfig, so all video rows share this one configuration object.
            mPlayerConfig = new PlayerConfig.Builder()
                    .addToPlayerManager()
                    .build();
        }

    }

    @Override
    public void convert(final ViewHolderHelper holder, final SubsDetailListBean.ListBeanX.ListBean newsSummary) {
        // The layout id here comes from getLayoutId, so each case matches one view type. All eight
        // layouts have a case, and the default covers none of them.
        switch (holder.getLayoutId()) {
            case R.layout.news_item_one_photo_big:
                setItemBigPicValues(holder, newsSummary, getPosition(holder));
                break;
            case R.layout.news_item_one_photo_small:
                setItemValues(holder, newsSummary, getPosition(holder));
                break;
            case R.layout.news_item_three_photo:
                setPhotoItemValues(holder, newsSummary, getPosition(holder));
                break;
            case R.layout.news_item_four_photo:
                setItemFourPicValues(holder, newsSummary, getPosition(holder));
                break;
            case R.layout.news_item_no_pic:
                setItemNoPicValues(holder, newsSummary, getPosition(holder));
                break;
            case R.layout.news_item_video:
                setItemVideoValues(holder, newsSummary, getPosition(holder));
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
     * Binds a big video row, which getItemViewType gives only to content type 4. A tap on rl_root
     * therefore reaches the video case of onClickItem. The player uses the holder's own
     * controller, not the adapter's controller field.
     */
    private void setItemVideoValues(ViewHolderHelper holder, final SubsDetailListBean.ListBeanX.ListBean newsSummary, int position) {
        if (newsSummary != null) {
            String title = newsSummary.getTitle();
            holder.setText(R.id.tv_news_time, newsSummary.getTimeStr());
            holder.setText(R.id.tv_news_sourcename, newsSummary.getSourceName());
            holder.setText(R.id.tv_news_title, title);
            // The tally is trimmed before the emptiness test, so a blank value such as "  "
            // becomes "" and hides the badge. getTally() must not return null here, because trim()
            // is called on it directly.
            String tally = newsSummary.getTally().trim();
            if (TextUtils.isEmpty(tally)) {
                holder.setVisible(R.id.tv_tally, false);
            } else {
                holder.setText(R.id.tv_tally, tally);
                holder.setVisible(R.id.tv_tally, true);
            }
            //视频
            IjkVideoView videoplayer = holder.getView(R.id.videoplayer);
            // The cast requires the player's parent to be a RelativeLayout. The height is half the
            // screen width: a screen 1080 px wide gives a player 540 px tall, which is a 2:1
            // frame.
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) videoplayer.getLayoutParams();
            layoutParams.height = DisplayUtil.getScreenWidth(mContext)/2;
            videoplayer.setLayoutParams(layoutParams);
            //加载图片
            ImageLoaderUtils.display(mContext, holder.getController().getThumb(), newsSummary.getMCoverImg_s());
            videoplayer.setPlayerConfig(mPlayerConfig);
            videoplayer.setUrl(newsSummary.getMoVideoPath());

            videoplayer.setTitle(newsSummary.getMoVideoName());
            videoplayer.setVideoController(holder.getController());
            holder.setOnClickListener(R.id.rl_root, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onClickItem(newsSummary);
                }
            });

        }
    }
    /**
     * Binds an audio row, used only for content type 5. No item click is set, and onClickItem has
     * no case for type 5, so the play button is this row's only action.
     */
    private void setItemAudioValues(final ViewHolderHelper holder, final SubsDetailListBean.ListBeanX.ListBean newsSummary, int position) {

        if (newsSummary != null) {
            String title = newsSummary.getTitle();
            holder.setText(R.id.tv_news_time, newsSummary.getTimeStr());
            holder.setText(R.id.tv_news_sourcename, newsSummary.getSourceName());
            holder.setText(R.id.tv_news_title, title);
            String tally = newsSummary.getTally().trim();
            if (TextUtils.isEmpty(tally)) {
                holder.setVisible(R.id.tv_tally, false);
            } else {
                holder.setText(R.id.tv_tally, tally);
                holder.setVisible(R.id.tv_tally, true);
            }


            // Trace: tap row A, and the else branch plays A, sets isPlay true and sets playPath to
            // A. Tap A again, and the first branch pauses it. Tap row B while A plays, and the
            // paths differ, so PLAY loads B in place of A in the one shared player.
            holder.setOnClickListener(R.id.btn_play, new View.OnClickListener() {
                @Override
                public void onClick(View view) {


                    // isPlay is one flag for the whole adapter, so only the row whose path is
                    // playing pauses. Tapping play on a second row plays that one.
                    if(isPlay && TextUtils.equals(playPath,newsSummary.getMoVideoPath())){
                        //播放中，执行暂停
                        playOrPauseVoice(PAUSE,newsSummary.getMoVideoPath());
                        holder.setBackgroundRes(R.id.btn_play, R.drawable.item_audio_play);
                        isPlay=false;
                    }else{
                        //暂停，执行播放
                        playOrPauseVoice(PLAY,newsSummary.getMoVideoPath());
                        holder.setBackgroundRes(R.id.btn_play, R.drawable.item_audio_pause);
                        isPlay=true;
                    }


                }
            });


        }
    }

    /**
     * 播放或暂停音乐
     */
    private void playOrPauseVoice(int action, String url) {
        // The prepared listener and the release hook are attached only here, once, when the shared
        // player is created.
        if(mp==null){
            mp=new MediaPlayer();
            mp.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer player) {
                    // isPrepared is set even when isPlay is false. A later PLAY for the same url
                    // then calls start() instead of preparing the source again.
                    isPrepared=true;
                    if(isPlay){
                        player.start();
                    }
                }
            });
            // The screen's RxManager is cleared when it is destroyed, and that frees the player.
            mRxManager.add(Subscriptions.create(new Action0() {
                @Override
                public void call() {
                    // Runs when the screen's RxManager is cleared, which ends playback for every
                    // row at once.
                    mp.release();
                }
            }));
        }
        // PLAY needs a non-null url, because url.equals is called on it. PAUSE never reads url,
        // which is why the AUDIO_PAUSE handler passes null.
        if(action==PLAY){
            try {
                // The prepared url resumes where it paused. setDataSource() is only valid in the
                // Idle state. reset() returns the player to Idle from any state, so a new URL can
                // be loaded after an earlier track. prepareAsync() does not block the calling
                // thread; onPrepared starts the track unless it was paused meanwhile.
                if(isPrepared && url.equals(playPath)){
                    // Example: play A, wait for it to prepare, pause it, then press play on A
                    // again. isPrepared is true and the url matches, so playback resumes without a
                    // reset. If play is pressed again before preparation ends, isPrepared is still
                    // false and the source is reset and prepared again.
                    mp.start();
                }else{
                    isPrepared=false;
                    playPath=url;
                    mp.reset();
                    mp.setDataSource(url);
                    mp.prepareAsync();
                }


            } catch (IOException e) {
                // When setDataSource throws, the exception is printed and swallowed. playPath
                // already holds the new url and isPrepared stays false, so the next PLAY takes the
                // reset branch again.
                e.printStackTrace();
            }

        }else if(action==PAUSE){
            // Only a started player pauses; one still preparing is kept from starting by isPlay.
            if(mp.isPlaying()){
                mp.pause();
            }

        }
    }

    /**
     * The item's fields are not read. The row's inner list view is posted on the RxManager under
     * "NEWS_ITEM_RECOMMEND", and whichever subscriber receives it fills the list.
     */
    private void setItemRecommendValues(ViewHolderHelper holder, final SubsDetailListBean.ListBeanX.ListBean newsSummary, int position) {

        MyRecyclerView irc = holder.getView(R.id.irc);
        mRxManager.post("NEWS_ITEM_RECOMMEND", irc);
    }

    //四图方法
    private void setItemFourPicValues(ViewHolderHelper holder, final SubsDetailListBean.ListBeanX.ListBean newsSummary, int position) {

        // Only live-scene items are bound here, matching the fact that getItemViewType gives the
        // four-picture layout only to content type 7. The four cover images come from getScene(),
        // which must be non-null.
        if (null != newsSummary && newsSummary.getContentType() == 7) {
            String title = newsSummary.getTitle();
            String timeStr = newsSummary.getTimeStr();
            String sourceName = newsSummary.getSourceName();
            String tally = newsSummary.getTally().trim();
            holder.setText(R.id.tv_news_title, title);
            holder.setText(R.id.tv_news_time, timeStr);
            holder.setText(R.id.tv_news_sourcename, sourceName);
            if (TextUtils.isEmpty(tally)) {
                holder.setVisible(R.id.tv_tally, false);
            } else {
                holder.setText(R.id.tv_tally, tally);
                holder.setVisible(R.id.tv_tally, true);
            }


            holder.setImageUrl(R.id.iv_news_pic1, newsSummary.getScene().getMCoverImg1_s());
            holder.setImageUrl(R.id.iv_news_pic2, newsSummary.getScene().getMCoverImg2_s());
            holder.setImageUrl(R.id.iv_news_pic3, newsSummary.getScene().getMCoverImg3_s());
            holder.setImageUrl(R.id.iv_news_pic4, newsSummary.getScene().getMCoverImg4_s());
            // Inside the outer guard this test always holds, so a four-picture row always shows
            // the live state icon.
            if (newsSummary.getContentType() == 7) {
                holder.setVisible(R.id.live_state_icon, true);
                // The scene state picks the badge: waiting shows the advance drawable, living
                // shows the living drawable, and end shows the review drawable. A state matching
                // none of these leaves iv_state's background as it was.
                if (newsSummary.getScene().getSceneState() == LiveScenceStateEnum.WAITTING) {//预告
                    holder.setBackgroundRes(R.id.iv_state, R.drawable.live_advance);

                }
                if (newsSummary.getScene().getSceneState() == LiveScenceStateEnum.LIVING) {//进行中
                    holder.setBackgroundRes(R.id.iv_state, R.drawable.living);
                }
                if (newsSummary.getScene().getSceneState() == LiveScenceStateEnum.END) {//回顾
                    holder.setBackgroundRes(R.id.iv_state, R.drawable.live_review);
                }
            }

            holder.setOnClickListener(R.id.rl_item_root, new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    onClickItem(newsSummary);
                }
            });
        }
    }

    /**
     * Binds the text-only layout. This covers content type 3 and any type not listed in
     * getItemViewType, so a tap may fall through to onClickItem's default and open nothing.
     */
    private void setItemNoPicValues(ViewHolderHelper holder, final SubsDetailListBean.ListBeanX.ListBean newsSummary, int position) {

        if (null != newsSummary) {
            String title = newsSummary.getTitle();
            String timeStr = newsSummary.getTimeStr();
            String sourceName = newsSummary.getSourceName();
            String tally = newsSummary.getTally().trim();
            holder.setText(R.id.tv_news_title, title);
            holder.setText(R.id.tv_news_time, timeStr);
            holder.setText(R.id.tv_news_sourcename, sourceName);
            if (TextUtils.isEmpty(tally)) {
                holder.setVisible(R.id.tv_tally, false);
            } else {
                holder.setText(R.id.tv_tally, tally);
                holder.setVisible(R.id.tv_tally, true);
            }

            holder.setOnClickListener(R.id.rl_item_root, new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    onClickItem(newsSummary);
                }
            });
        }
    }

    // 小图 ，视频，直播，现场
    private void setItemValues(ViewHolderHelper holder, final SubsDetailListBean.ListBeanX.ListBean newsSummary, int position) {

        if (null != newsSummary) {
            String title = newsSummary.getTitle();
            String timeStr = newsSummary.getTimeStr();
            String sourceName = newsSummary.getSourceName();
            String tally = newsSummary.getTally().trim();
            String imageUrl1 = newsSummary.getMCoverImg_s();
            holder.setText(R.id.tv_news_title, title);
            holder.setText(R.id.tv_news_time, timeStr);
            holder.setText(R.id.tv_news_sourcename, sourceName);
            // A topic row always shows the fixed label "专题" in place of its own tally. trim()
            // still runs on the tally above, so getTally() must be non-null for this case too.
            if (newsSummary.getContentType() == 6) {//专题
                holder.setText(R.id.tv_tally, "专题");
                holder.setVisible(R.id.tv_tally, true);
            } else {
                if (TextUtils.isEmpty(tally)) {
                    holder.setVisible(R.id.tv_tally, false);
                } else {
                    holder.setText(R.id.tv_tally, tally);
                    holder.setVisible(R.id.tv_tally, true);
                }
            }
            RoundRectImageView iv_news_pic1 = holder.getView(R.id.iv_news_pic1);
            // The view is sized for the small style before the url is set, so the image loads into
            // its final bounds.
            ImageDisplayUtil.getInstance().setSmallImage(mContext, iv_news_pic1);
            holder.setImageUrl(R.id.iv_news_pic1, imageUrl1);
            holder.setOnClickListener(R.id.rl_item_root, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onClickItem(newsSummary);
                }
            });

        }
    }

    // 大图 ，视频，直播，图集，现场
    private void setItemBigPicValues(ViewHolderHelper holder, final SubsDetailListBean.ListBeanX.ListBean newsSummary, final int position) {

        if (null != newsSummary) {
            String title = newsSummary.getTitle();
            String timeStr = newsSummary.getTimeStr();
            String sourceName = newsSummary.getSourceName();
            String tally = newsSummary.getTally().trim();


            holder.setText(R.id.tv_news_title, title);
            holder.setText(R.id.tv_news_time, timeStr);


            // An empty source name hides its view. A non-empty name only sets the text, without
            // touching visibility.
            if (TextUtils.isEmpty(sourceName)) {
                holder.setVisible(R.id.tv_news_sourcename, false);
            } else {
                holder.setText(R.id.tv_news_sourcename, sourceName);
            }
            if (TextUtils.isEmpty(tally)) {
                holder.setVisible(R.id.tv_tally, false);
            } else {
                holder.setText(R.id.tv_tally, tally);
                holder.setVisible(R.id.tv_tally, true);
            }
            RoundRectImageView iv_news_pic1 = holder.getView(R.id.iv_news_pic1);
            // Each content type picks its own cover source and badges. Type 6 keeps the layout's
            // image size, and type 7 takes its cover and pattern from the scene rather than the item.
            switch (newsSummary.getContentType()) {
                case 1:
                    holder.setImageUrl(R.id.iv_news_pic1, newsSummary.getMCoverImg_s());
                    ImageDisplayUtil.getInstance().setBigImage(mContext, iv_news_pic1, newsSummary.getMListpattern());
                    holder.setVisible(R.id.live_state_icon, false);
                    holder.setVisible(R.id.ll_atlas,false);
                    break;
                case 2://图集
                    holder.setImageUrl(R.id.iv_news_pic1, newsSummary.getMCoverImg_s());
                    ImageDisplayUtil.getInstance().setBigImage(mContext, iv_news_pic1, newsSummary.getMListpattern());
                    holder.setVisible(R.id.live_state_icon, false);
                    // The picture count is shown as text by string concatenation, so a count of 12
                    // displays as "12". This is the only case that shows the atlas badge.
                    holder.setText(R.id.tv_atlas,""+newsSummary.getPics());
                    holder.setVisible(R.id.ll_atlas,true);
                    break;
                case 6:
                    holder.setImageUrl(R.id.iv_news_pic1, newsSummary.getMCoverImg_s());
                    // The label goes into the endtime view. A topic row is also the only case that
                    // does not call setBigImage.
                    holder.setText(R.id.endtime, "专题");
                    holder.setVisible(R.id.live_state_icon, false);
                    holder.setVisible(R.id.ll_atlas,false);
                    break;

                case 7://现场
                    holder.setImageUrl(R.id.iv_news_pic1, newsSummary.getScene().getMCoverImg_s());
                    ImageDisplayUtil.getInstance().setBigImage(mContext, iv_news_pic1, newsSummary.getScene().getMListpattern());
                    holder.setVisible(R.id.live_state_icon, true);
                    holder.setVisible(R.id.ll_atlas,false);
                    // The same three-state badge choice as in the four-picture row. An unmatched
                    // state leaves the previous background in place.
                    if (newsSummary.getScene().getSceneState() == LiveScenceStateEnum.WAITTING) {//预告
                        holder.setBackgroundRes(R.id.iv_state, R.drawable.live_advance);

                    }
                    if (newsSummary.getScene().getSceneState() == LiveScenceStateEnum.LIVING) {//进行中
                        holder.setBackgroundRes(R.id.iv_state, R.drawable.living);
                    }
                    if (newsSummary.getScene().getSceneState() == LiveScenceStateEnum.END) {//回顾
                        holder.setBackgroundRes(R.id.iv_state, R.drawable.live_review);
                    }
                    break;
                case 8://图片
                case 9://直播
                case 10://事件
                case 21:
                case 22:
                case 23:
                case 24:
                    // These types share the plain article styling: the item's own cover, its
                    // pattern for sizing, and no state or atlas badge.
                    holder.setImageUrl(R.id.iv_news_pic1, newsSummary.getMCoverImg_s());
                    ImageDisplayUtil.getInstance().setBigImage(mContext, iv_news_pic1, newsSummary.getMListpattern());
                    holder.setVisible(R.id.live_state_icon, false);
                    holder.setVisible(R.id.ll_atlas,false);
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

    // 三图 ，视频，直播，现场
    private void setPhotoItemValues(ViewHolderHelper holder, final SubsDetailListBean.ListBeanX.ListBean newsSummary, int position) {
        // Binds the three-picture layout, which getItemViewType gives only for pattern 3 of
        // content types 1 and 21 to 24.
        if (null != newsSummary) {
            String title = newsSummary.getTitle();
            String timeStr = newsSummary.getTimeStr();
            String tally = newsSummary.getTally().trim();
            holder.setText(R.id.tv_news_time, timeStr);
            holder.setText(R.id.tv_news_sourcename, newsSummary.getSourceName());
            holder.setText(R.id.tv_news_title, title);
            if (TextUtils.isEmpty(tally)) {
                holder.setVisible(R.id.tv_tally, false);
            } else {
                holder.setText(R.id.tv_tally, tally);
                holder.setVisible(R.id.tv_tally, true);
            }

            // 图片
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
     * The three views are sized together first. The urls are filled only for non-scene items with
     * pattern 3; otherwise they stay null and setPhotoImageView hides all three. Example: type 21
     * with pattern 3 loads getMCoverImg1_s to getMCoverImg3_s.
     */
    private void setImageView(ViewHolderHelper holder, SubsDetailListBean.ListBeanX.ListBean newsSummary) {


        RoundRectImageView iv_news_pic1 = holder.getView(R.id.iv_news_pic1);
        RoundRectImageView iv_news_pic2 = holder.getView(R.id.iv_news_pic2);
        RoundRectImageView iv_news_pic3 = holder.getView(R.id.iv_news_pic3);
        ImageDisplayUtil.getInstance().setThreeImage(mContext, iv_news_pic1, iv_news_pic2, iv_news_pic3);
        String imageUrl1 = null;
        String imageUrl2 = null;
        String imageUrl3 = null;
        // 现场或非三图样式时三张图都隐藏
        if (newsSummary.getContentType() != 7 && newsSummary.getMListpattern() == 3) {
            imageUrl1 = newsSummary.getMCoverImg1_s();
            imageUrl2 = newsSummary.getMCoverImg2_s();
            imageUrl3 = newsSummary.getMCoverImg3_s();
        }
        setPhotoImageView(holder, imageUrl1, imageUrl2, imageUrl3);
    }

    /**
     * Each url sets visibility both ways. A null url hides its view and a non-null one shows it
     * and loads it. Setting both states keeps a recycled holder from showing the visibility of its
     * earlier row.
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
     * Opens a screen chosen by content type. Types 21 and 22 pass mode 1 or 2 and getOtherUrl to
     * VideoPlayerActivity. Types 23 and 24 pass getOtherUrl, mode 1 or 2 and the title to
     * VideoActivity. Types such as 3, 5 and 20 reach the default and open nothing.
     */
    private void onClickItem(SubsDetailListBean.ListBeanX.ListBean newsSummary) {

        LogUtils.loge("contentId=" + newsSummary.getId());
        switch (newsSummary.getContentType()) {
            case 1: // 文章
                WebDetailActivity.startAction(mContext, newsSummary.getUrl(),newsSummary.getId());
                break;

            case 2: // 图集
                PhotoDetailActivity.startAction(mContext, newsSummary.getId(), ApiConstants.ITEM_TYPE_PHOTO);
                break;
            case 4: // 视频
                VideoDetailActivity.startAction(mContext, newsSummary.getId());
                break;

            case 6: // 专题
                SpecialActivity.startAction(mContext, newsSummary.getId());
                break;
            case 7: // 现场
                // The scene id is only logged. LiveDetailActivity receives the item's own id, and
                // this line also requires a non-null scene.
                LogUtils.loge("现场id="+newsSummary.getScene().getId());
                LiveDetailActivity.start(mContext, newsSummary.getId());
                break;
            case 21: // 电视直播
                VideoPlayerActivity.startAction(mContext, 1, newsSummary.getOtherUrl());

                break;
            case 22: // 广播直播
                VideoPlayerActivity.startAction(mContext, 2, newsSummary.getOtherUrl());
                break;
            case 23: // 电视回看
                VideoActivity.startAction(mContext, newsSummary.getOtherUrl(), 1, newsSummary.getTitle());

                break;
            case 24: // 广播回看
                VideoActivity.startAction(mContext, newsSummary.getOtherUrl(), 2, newsSummary.getTitle());
                break;

            case 8: // 图片
            case 9: // 直播
            case 10: // 事件
                WebDetailActivity.startAction(mContext, newsSummary.getUrl(),newsSummary.getId());
                break;
            default:
                break;
        }
    }

}
