/*
 * Binds a list of news items to a RecyclerView, choosing one of eight row layouts for each item
 * from its content type and list pattern. The anonymous type support maps each item to a view type
 * and each view type to a layout. convert then switches on the holder's layout and calls the
 * matching filler, which writes the title, time, source, tally and images and wires a tap to
 * onClickItem; onClickItem opens a screen chosen by content type. When the constructor's isHtml
 * value is 2, every filler renders titles as HTML. Audio rows share one lazily created MediaPlayer
 * and one isPlay flag, and an "AUDIO_PAUSE" event from the RxManager pauses that player.
 */
package calberia.zhtv.ui.main.adapter;

import android.content.Context;
import android.media.MediaPlayer;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.aspsine.irecyclerview.universaladapter.ViewHolderHelper;
import com.aspsine.irecyclerview.universaladapter.recyclerview.MultiItemRecycleViewAdapter;
import com.aspsine.irecyclerview.universaladapter.recyclerview.MultiItemTypeSupport;
import com.dueeeke.videoplayer.player.IjkVideoView;
import com.pdmi.common.baserx.RxManager;
import com.pdmi.common.commonutils.DisplayUtil;
import com.pdmi.common.commonutils.ImageLoaderUtils;
import com.pdmi.common.commonutils.LogUtils;

import java.io.IOException;
import java.util.List;

import rx.functions.Action1;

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
import calberia.zhtv.ui.main.model.NewsListBean;
import calberia.zhtv.utils.ImageDisplayUtil;
import calberia.zhtv.widget.MyRecyclerView;
import calberia.zhtv.widget.RoundRectImageView;

public class NewListAdapter extends MultiItemRecycleViewAdapter<NewsListBean.ListBean> {
    /**
     * View type codes returned by getItemViewType. getLayoutId turns each of the eight codes into
     * a layout and convert dispatches on that layout, so a new code needs a case in both switches
     * and in convert.
     */
    public static final int TYPE_SMALL__ITEM = 1;           //小图
    public static final int TYPE_NO_PHOTO_ITEM = 2;         //无图
    public static final int TYPE_BIG_PHOTO_ITEM = 3;        //大图
    public static final int TYPE_THREE_PHOTO_ITEM = 4;      //三图
    public static final int TYPE_FOUR_PHOTO_ITEM = 5;       //四图
    public static final int TYPE_BIG_VIDEO = 6;             //视频
    public static final int TYPE_RECYCLERVIEW = 7;
    public static final int TYPE_AUDIO = 8;
    /**
     * Set from the constructor's isHtml argument. Only the value 2 changes behavior: every row
     * filler then parses the title with Html.fromHtml, and any other value sets the raw string as
     * plain text.
     */
    private final int flag;

    /**
     * Used to subscribe to "AUDIO_PAUSE" and to post the nested recycler view of recommend rows on
     * "NEWS_ITEM_RECOMMEND".
     */
    private RxManager mRxManager;

    /**
     * Commands for playOrPauseVoice. Any other value makes it do nothing beyond creating the
     * player.
     */
    private static final int PLAY = 10, PAUSE = 11;
    /**
     * One player serves the whole adapter and is created on the first play-button tap. Every audio
     * row plays through it, so starting one row resets whatever file was loaded for another row.
     */
    private MediaPlayer mp;
    /**
     * Shared by all audio rows rather than kept per item. It flips on each play-button tap, is
     * read by the prepared callback to decide whether to start, and is cleared by the
     * "AUDIO_PAUSE" event.
     */
    private boolean isPlay = false;

    public NewListAdapter(Context context,
                          List<NewsListBean.ListBean> datas,
                          RxManager mRxManager,int isHtml) {
        // getItemViewType reads the content type first and, for several types, the list pattern.
        // Worked case: content type 1 with pattern 3 gives TYPE_THREE_PHOTO_ITEM (4), then
        // news_item_three_photo, then setPhotoItemValues. Content type 1 with pattern 5 falls to
        // TYPE_NO_PHOTO_ITEM.
        super(context, datas, new MultiItemTypeSupport<NewsListBean.ListBean>() {

            @Override
            public int getItemViewType(int position, NewsListBean.ListBean info) {
                switch (info.getContentType()) {
                    case 2://图集
                        return TYPE_BIG_PHOTO_ITEM;
                    case 1:
                        if (info.getMListpattern() == 1) {
                            return TYPE_SMALL__ITEM;
                        } else if (info.getMListpattern() == 2
                                || info.getMListpattern() == 7) {
                            return TYPE_BIG_PHOTO_ITEM;
                        } else if (info.getMListpattern() == 3) {
                            return TYPE_THREE_PHOTO_ITEM;
                        } else {
                            return TYPE_NO_PHOTO_ITEM;
                        }

                    case 4:
                        if (info.getMListpattern() == 1) {
                            return TYPE_SMALL__ITEM;
                        } else {
                            // Video items with any pattern other than 1, for example 2, get the
                            // embedded player row.
                            return TYPE_BIG_VIDEO;
                        }

                    case 8:
                    case 9:
                    case 10:
                        return TYPE_BIG_PHOTO_ITEM;
                    case 5:
                        return TYPE_AUDIO;
                    case 7://直播
                        // Live items use the list pattern of their scene, not of the item. Scene
                        // pattern 2 gives the big-picture row; any other pattern gives the
                        // four-picture row, which setItemFourPicValues fills from the scene's four
                        // covers.
                        if (info.getScene().getMListpattern() == 2) {
                            return TYPE_BIG_PHOTO_ITEM;
                        } else {
                            return TYPE_FOUR_PHOTO_ITEM;
                        }

                    // Same pattern mapping as content type 1, but in onClickItem these types open
                    // player screens with getOtherUrl instead of the web page.
                    case 21:
                    case 22:
                    case 23:
                    case 24:
                        if (info.getMListpattern() == 1) {
                            return TYPE_SMALL__ITEM;
                        } else if (info.getMListpattern() == 2
                                || info.getMListpattern() == 7) {
                            return TYPE_BIG_PHOTO_ITEM;
                        } else if (info.getMListpattern() == 3) {
                            return TYPE_THREE_PHOTO_ITEM;
                        } else {
                            return TYPE_NO_PHOTO_ITEM;
                        }
                    case 6://专题
                        if (info.getMListpattern() == 1) {
                            return TYPE_SMALL__ITEM;
                        } else {
                            return TYPE_BIG_PHOTO_ITEM;
                        }
                    case 20:
                        return TYPE_RECYCLERVIEW;
                    // Content types not listed here, such as 3, show as text-only rows.
                    default:
                        return TYPE_NO_PHOTO_ITEM;
                }
            }

            @Override
            public int getLayoutId(int itemType) {
                switch (itemType) {
                    case TYPE_BIG_PHOTO_ITEM:
                        return R.layout.news_item_one_photo_big;
                    case TYPE_SMALL__ITEM:
                        return R.layout.news_item_one_photo_small;
                    case TYPE_NO_PHOTO_ITEM:
                        return R.layout.news_item_no_pic;
                    case TYPE_THREE_PHOTO_ITEM:
                        return R.layout.news_item_three_photo;
                    case TYPE_FOUR_PHOTO_ITEM:
                        return R.layout.news_item_four_photo;
                    case TYPE_BIG_VIDEO:
                        return R.layout.news_item_video;

                    case TYPE_RECYCLERVIEW:
                        return R.layout.news_item_recommend;
                    case TYPE_AUDIO:
                        return R.layout.news_item_audio;

                }
                // Not reached for the codes getItemViewType returns, since each of its eight
                // results has a case above.
                return -1;
            }
        });
        // Assigned before setScrollListener runs, because that method subscribes through this
        // field.
        this.mRxManager = mRxManager;
        this.flag = isHtml;
        initVideoController();
        setScrollListener();
    }

    private void initVideoController() {
    }

    /**
     * 监听状态通知子条目，播放暂停
     */
    private void setScrollListener() {
        // The event carries a Boolean and only true pauses. The flag is cleared even when the
        // player was not playing, so the next tap on a play button starts playback instead of
        // pausing.
        mRxManager.on("AUDIO_PAUSE", new Action1<Boolean>() {
            @Override
            public void call(Boolean aBoolean) {
                if (aBoolean && mp != null) {
                    if (mp.isPlaying()) {
                        mp.pause();
                    }
                    isPlay = false;
                }
            }
        });
    }

    @Override
    public void convert(ViewHolderHelper holder, final NewsListBean.ListBean item) {
        // Dispatch is by layout id, which getLayoutId derived from the view type, so the cases
        // here must match the layouts returned there.
        switch (holder.getLayoutId()) {
            case R.layout.news_item_one_photo_small://小图
                setItemValues(holder, item, getPosition(holder));
                break;
            case R.layout.news_item_no_pic://无图
                setItemNoPicValues(holder, item, getPosition(holder));
                break;
            case R.layout.news_item_one_photo_big://大图
                setItemBigPicValues(holder, item, getPosition(holder));
                break;
            case R.layout.news_item_three_photo://三图
                setPhotoItemValues(holder, item, getPosition(holder));
                break;
            case R.layout.news_item_four_photo://四图
                setItemFourPicValues(holder, item, getPosition(holder));
                break;
            case R.layout.news_item_video://视频
                setItemVideoValues(holder, item, getPosition(holder));
                break;

            case R.layout.news_item_recommend:
                setItemRecommendValues(holder,item,getPosition(holder));
                break;
            case R.layout.news_item_audio:
                setItemAudioValues(holder,item,getPosition(holder));
                break;
        }
    }


    /**
     * 设置直播条目
     *
     * @param holder
     * @param newsSummary
     * @param position
     */
    private void setItemRecommendValues(ViewHolderHelper holder, final NewsListBean.ListBean newsSummary, int position) {
        // This row fills nothing itself. It posts its nested recycler view on the RxManager so a
        // subscriber to "NEWS_ITEM_RECOMMEND" can fill it, and this happens each time the row is
        // bound.
        MyRecyclerView irecyclerview = holder.getView(R.id.irc);
        mRxManager.post("NEWS_ITEM_RECOMMEND",irecyclerview);
    }

    /**
     * 设置视频条目
     *
     * @param holder
     * @param newsSummary
     * @param position
     */

    private void setItemVideoValues(ViewHolderHelper holder, final NewsListBean.ListBean newsSummary, int position) {
        if (newsSummary == null) {
            return;
        }
        String title = newsSummary.getTitle();
        holder.setText(R.id.tv_news_time, newsSummary.getTimeStr());
        holder.setText(R.id.tv_news_sourcename, newsSummary.getSourceName());
        // Flag 2 parses the title as HTML before setting it; any other flag shows the title string
        // unchanged.
        if (flag==2){
            Spanned spanned = Html.fromHtml(title);
            TextView textView = holder.getView(R.id.tv_news_title);
            textView.setText(spanned);
        }else {
            holder.setText(R.id.tv_news_title, title);
        }
        // A blank or whitespace-only tally hides the tag view. Otherwise the tag is set and shown
        // again, since a recycled row may have hidden it.
        String tally =  newsSummary.getTally().trim();
        if (TextUtils.isEmpty(tally)) {
            holder.setVisible(R.id.tv_tally, false);
        } else {
            holder.setText(R.id.tv_tally, tally);
            holder.setVisible(R.id.tv_tally, true);
        }

        IjkVideoView videoView = holder.getView(R.id.videoplayer);
        // The player config and controller come from the holder, so each row uses its own
        // controller, whose thumbnail receives the cover image below.
        videoView.setPlayerConfig(holder.getmPlayerConfig());
        videoView.setVideoController(holder.getController());

        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) videoView.getLayoutParams();
        // Height is half the screen width, giving a 2:1 frame; on a 1080-pixel-wide screen the
        // player is 540 pixels tall.
        layoutParams.height = DisplayUtil.getScreenWidth(mContext) / 2;
        videoView.setLayoutParams(layoutParams);

        ImageLoaderUtils.displayRound5(mContext, holder.getController().getThumb(), newsSummary.getMCoverImg_s());
        videoView.setUrl(newsSummary.getMoVideoPath());
        videoView.setTitle(newsSummary.getMoVideoName());

        // Only content type 4 reaches this layout, so a tap on the row root opens
        // VideoDetailActivity through onClickItem.
        holder.setOnClickListener(R.id.rl_root, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClickItem(newsSummary);
            }
        });
    }




    /**
     * Audio rows (content type 5) show the common texts and a play button; the sound file path is
     * read from moVideoPath.
     */
    private void setItemAudioValues(ViewHolderHelper holder, final NewsListBean.ListBean newsSummary, int position) {
        if (newsSummary == null) {
            return;
        }
        String title = newsSummary.getTitle();

        holder.setText(R.id.tv_news_time, newsSummary.getTimeStr());
        holder.setText(R.id.tv_news_sourcename, newsSummary.getSourceName());
        if (flag==2){
            Spanned spanned = Html.fromHtml(title);
            TextView textView = holder.getView(R.id.tv_news_title);
            textView.setText(spanned);
        }else {
            holder.setText(R.id.tv_news_title, title);
        }
        String tally =  newsSummary.getTally().trim();
        if (TextUtils.isEmpty(tally)) {
            holder.setVisible(R.id.tv_tally, false);
        } else {
            holder.setText(R.id.tv_tally, tally);
            holder.setVisible(R.id.tv_tally, true);
        }

        // The button reads the shared isPlay, not this row's own state. If any audio row is
        // playing, a tap here pauses the player and shows the play icon; otherwise it loads this
        // row's file and shows the pause icon. The flag is set after playOrPauseVoice returns, and
        // the prepared callback relies on that.
        holder.setOnClickListener(R.id.btn_play, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isPlay) {
                    playOrPauseVoice(PAUSE,newsSummary.getMoVideoPath());
                    holder.setBackgroundRes(R.id.btn_play,R.drawable.item_audio_play);
                    isPlay=false;
                }else {
                    playOrPauseVoice(PLAY,newsSummary.getMoVideoPath());
                    holder.setBackgroundRes(R.id.btn_play,R.drawable.item_audio_pause);
                    isPlay=true;
                }
            }
        });
    }
    /**
     * 播放暂停
     *
     * @param type
     * @param path
     */
    private void playOrPauseVoice(int type, String path) {
        // Created on first use, so a list whose play buttons are never tapped never allocates a
        // player; the instance is then kept for the adapter's life.
        if (mp == null) {
            mp = new MediaPlayer();
        }
        if (type == PLAY) {
            try {
                // reset returns the player to its idle state, so a new data source can be set even
                // while it is playing or paused. Because of this, every PLAY starts the file from
                // the beginning, including one that follows a pause.
                mp.reset();
                mp.setDataSource(path);
                // prepareAsync() buffers off the clicking thread; the player starts once it is
                // ready, unless a pause came first.
                mp.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                    @Override
                    public void onPrepared(MediaPlayer player) {
                        // The prepared callback runs after the click handler has already set
                        // isPlay to true, so playback starts unless a PAUSE tap or an
                        // "AUDIO_PAUSE" event cleared the flag in between.
                        if (isPlay) {
                            player.start();
                        }
                    }
                });
                mp.prepareAsync();
            } catch (IOException e) {
                // Errors from setDataSource are printed and not rethrown.
                e.printStackTrace();
            }
        } else if (type == PAUSE) {
            // A pause that arrives while the player is still preparing finds it not playing and
            // does nothing here; the cleared isPlay flag then stops onPrepared from starting it.
            if (mp != null && mp.isPlaying()) {
                mp.pause();
            }
        }
    }

    /**
     * 设置四图
     *
     * @param holder
     * @param newsSummary
     * @param position
     */
    private void setItemFourPicValues(ViewHolderHelper holder, final NewsListBean.ListBean newsSummary, int position) {
        // Only live items (content type 7) whose scene pattern is not 2 are routed to this layout;
        // for any other item the method returns and leaves the views untouched.
        if (newsSummary == null || newsSummary.getContentType() != 7) {
            return;
        }
        String title = newsSummary.getTitle();
        String timeStr = newsSummary.getTimeStr();
        String sourceName = newsSummary.getSourceName();
        String tally = newsSummary.getTally().trim();

        if (flag==2){
            Spanned spanned = Html.fromHtml(title);
            TextView textView = holder.getView(R.id.tv_news_title);
            textView.setText(spanned);
        }else {
            holder.setText(R.id.tv_news_title, title);
        }
        holder.setText(R.id.tv_news_time, timeStr);
        holder.setText(R.id.tv_news_sourcename, sourceName);


        if (TextUtils.isEmpty(tally)) {
            holder.setVisible(R.id.tv_tally, false);
        } else {
            holder.setText(R.id.tv_tally, tally);
            holder.setVisible(R.id.tv_tally, true);
        }

        // All four covers come from the scene object, so a live item must carry a scene to be
        // bound here.
        holder.setImageUrl(R.id.iv_news_pic1, newsSummary.getScene().getMCoverImg1_s());
        holder.setImageUrl(R.id.iv_news_pic2, newsSummary.getScene().getMCoverImg2_s());
        holder.setImageUrl(R.id.iv_news_pic3, newsSummary.getScene().getMCoverImg3_s());
        holder.setImageUrl(R.id.iv_news_pic4, newsSummary.getScene().getMCoverImg4_s());
        if (newsSummary.getContentType() == 7) {
            holder.setVisible(R.id.live_state_icon, true);
            //直播状态 1：预告、2：直播中、3：回顾
            if (newsSummary.getScene().getSceneState() == LiveScenceStateEnum.WAITTING) {
                holder.setBackgroundRes(R.id.iv_state, R.drawable.live_advance);
            }
            if (newsSummary.getScene().getSceneState() == LiveScenceStateEnum.LIVING) {
                holder.setBackgroundRes(R.id.iv_state, R.drawable.living);
            }
            if (newsSummary.getScene().getSceneState() == LiveScenceStateEnum.END) {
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

    /**
     * 设置无图条目
     *
     * @param holder
     * @param newsSummary
     * @param position
     */
    private void setItemNoPicValues(ViewHolderHelper holder, final NewsListBean.ListBean newsSummary, int position) {
        // Content type 1 and the other items routed to this layout, such as types 21–24 with
        // other patterns or unknown types, are filled here; a tap goes through onClickItem.
        if (newsSummary == null) {
            return;
        }
        // Reached for content type 1 and 21–24 with patterns other than 1, 2, 3 and 7, and for
        // content types with no case in getItemViewType.
        String title = newsSummary.getTitle();
        String timeStr = newsSummary.getTimeStr();
        String sourceName = newsSummary.getSourceName();
        String tally = newsSummary.getTally().trim();

        if (flag==2){
            Spanned spanned = Html.fromHtml(title);
            TextView textView = holder.getView(R.id.tv_news_title);
            textView.setText(spanned);
        }else {
            holder.setText(R.id.tv_news_title, title);
        }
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

    /**
     * 设置小图条目
     *
     * @param holder
     * @param newsSummary
     * @param position
     */
    private void setItemValues(ViewHolderHelper holder, final NewsListBean.ListBean newsSummary, int position) {
        if (newsSummary == null) {
            return;
        }
        // Reached for list pattern 1 of content types 1, 4, 6 and 21–24, so the only picture is
        // the single small cover mCoverImg_s.
        String title = newsSummary.getTitle();
        String timeStr = newsSummary.getTimeStr();
        String sourceName = newsSummary.getSourceName();
        String tally = newsSummary.getTally().trim();
        String mCoverImg = newsSummary.getMCoverImg_s();

        if (flag==2){
            Spanned spanned = Html.fromHtml(title);
            TextView textView = holder.getView(R.id.tv_news_title);
            textView.setText(spanned);
        }else {
            holder.setText(R.id.tv_news_title, title);
        }
        holder.setText(R.id.tv_news_time, timeStr);
        holder.setText(R.id.tv_news_sourcename, sourceName);

        // Topic items (type 6) always show the fixed "专题" label, whatever their tally holds. The
        // label is shown first, as a recycled row may have hidden it.
        holder.setVisible(R.id.tv_tally, true);
        if (newsSummary.getContentType() == 6) {
            holder.setText(R.id.tv_tally, "专题");
        } else {
            if (TextUtils.isEmpty(tally)) {
                holder.setVisible(R.id.tv_tally, false);
            } else {
                holder.setText(R.id.tv_tally, tally);
            }
        }

        // The small-image setup from ImageDisplayUtil is applied to the view before its cover URL
        // is loaded.
        RoundRectImageView roundRectImageView = holder.getView(R.id.iv_news_pic1);
        ImageDisplayUtil.getInstance().setSmallImage(mContext, roundRectImageView);
        holder.setImageUrl(R.id.iv_news_pic1, mCoverImg);

        holder.setOnClickListener(R.id.rl_item_root, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClickItem(newsSummary);
            }
        });
    }

    /**
     * 设置大图条目
     *
     * @param holder
     * @param newsSummary
     * @param position
     */
    private void setItemBigPicValues(ViewHolderHelper holder, final NewsListBean.ListBean newsSummary, int position) {
        if (newsSummary == null) {
            return;
        }
        String title = newsSummary.getTitle();
        String timeStr = newsSummary.getTimeStr();
        String sourceName = newsSummary.getSourceName();
        String tally = newsSummary.getTally().trim();

        if (flag==2){
            Spanned spanned = Html.fromHtml(title);
            TextView textView = holder.getView(R.id.tv_news_title);
            textView.setText(spanned);
        }else {
            holder.setText(R.id.tv_news_title, title);
        }

        holder.setText(R.id.tv_news_time, timeStr);
        // Unlike the other fillers, this one hides an empty source name and shows its view again
        // when a name is present.
        if (TextUtils.isEmpty(sourceName)) {
            holder.setVisible(R.id.tv_news_sourcename, false);
        } else {
            holder.setText(R.id.tv_news_sourcename, sourceName);
            holder.setVisible(R.id.tv_news_sourcename, true);
        }

        if (TextUtils.isEmpty(tally)) {
            holder.setVisible(R.id.tv_tally, false);
        } else {
            holder.setText(R.id.tv_tally, tally);
            holder.setVisible(R.id.tv_tally, true);
        }

        RoundRectImageView roundRectImageView = holder.getView(R.id.iv_news_pic1);
        // Each content type routed to the big-picture row has a case here: 2 and 8–10 always; 1
        // and 21–24 with pattern 2 or 7; 6 with any pattern but 1; and 7 when its scene pattern is
        // 2.
        switch (newsSummary.getContentType()) {
            case 2://图集
                holder.setImageUrl(R.id.iv_news_pic1, newsSummary.getMCoverImg_s());
                // The helper receives the view together with the item's own list pattern.
                ImageDisplayUtil.getInstance().setBigImage(mContext, roundRectImageView, newsSummary.getMListpattern());
                holder.setVisible(R.id.live_state_icon, false);
                // The picture count is shown in the atlas badge by appending it to an empty
                // string, so 12 pictures gives "12".
                holder.setText(R.id.tv_atlas, "" + newsSummary.getPics());
                holder.setVisible(R.id.ll_atlas, true);
                holder.setVisible(R.id.endtime, false);
                break;
            case 7://直播
                // Live items take both the cover and the pattern from their scene rather than from
                // the item.
                holder.setImageUrl(R.id.iv_news_pic1, newsSummary.getScene().getMCoverImg_s());
                ImageDisplayUtil.getInstance().setBigImage(mContext, roundRectImageView, newsSummary.getScene().getMListpattern());
                holder.setVisible(R.id.live_state_icon, true);
                holder.setVisible(R.id.ll_atlas, false);
                holder.setVisible(R.id.endtime, false);
                //直播状态 1：预告、2：直播中、3：回顾
                if (newsSummary.getScene().getSceneState() == LiveScenceStateEnum.WAITTING) {
                    holder.setBackgroundRes(R.id.iv_state, R.drawable.live_advance);
                }
                if (newsSummary.getScene().getSceneState() == LiveScenceStateEnum.LIVING) {
                    holder.setBackgroundRes(R.id.iv_state, R.drawable.living);
                }

                if (newsSummary.getScene().getSceneState() == LiveScenceStateEnum.END) {
                    holder.setBackgroundRes(R.id.iv_state, R.drawable.live_review);
                }
                break;
            case 1:
            case 8:
            case 9:
            case 10:
            case 21:
            case 22:
            case 23:
            case 24:
                holder.setImageUrl(R.id.iv_news_pic1, newsSummary.getMCoverImg_s());
                ImageDisplayUtil.getInstance().setBigImage(mContext, roundRectImageView, newsSummary.getMListpattern());
                holder.setVisible(R.id.live_state_icon, false);
                holder.setVisible(R.id.ll_atlas, false);
                String activityTime = newsSummary.getActivityTime();
                int activityStatus = newsSummary.getActivityStatus();
                // With an activity time, status 1 shows that time as HTML on the timing background
                // and status 2 shows "已结束" on the ended background. Any other status keeps the
                // view's previous text and background but still shows it. Without an activity time
                // the countdown view is hidden.
                if (!TextUtils.isEmpty(activityTime)) {
                    //设置倒计时
                    TextView tv = (TextView) holder.getView(R.id.endtime);
                    if (activityStatus == 1) {
                        tv.setText(Html.fromHtml(activityTime));
                        tv.setBackgroundResource(R.drawable.timing);
                    } else if (activityStatus == 2) {
                        tv.setText("已结束");
                        tv.setBackgroundResource(R.drawable.timing_end);
                    }
                    holder.setVisible(R.id.endtime, true);
                } else {
                    holder.setVisible(R.id.endtime, false);
                }
                break;
            case 6://专题
                // This runs after the common tally step, which hid the view when the tally was
                // empty, so the fallback label "专题" must make it visible again. A non-empty tally
                // was already set and shown there.
                if (TextUtils.isEmpty(tally)) {
                    holder.setText(R.id.tv_tally, "专题");
                    holder.setVisible(R.id.tv_tally, true);
                } else {
                    holder.setText(R.id.tv_tally, tally);
                }
                holder.setVisible(R.id.live_state_icon, false);
                holder.setImageUrl(R.id.iv_news_pic1, newsSummary.getMCoverImg_s());
                break;
        }
        // Here the tap target is ll_root; the small, no-picture and four-picture rows use
        // rl_item_root, and the video row uses rl_root.
        holder.setOnClickListener(R.id.ll_root, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClickItem(newsSummary);
            }
        });
    }

    private void onClickItem(NewsListBean.ListBean newsSummary) {
        // Logs the item id before routing on the content type.
        LogUtils.loge("contentId=" + newsSummary.getId());
        // Content types 1 and 8–10 open the web page at getUrl. Types 21 and 22 pass 1 or 2 to
        // VideoPlayerActivity, and types 23 and 24 pass 1 or 2 plus the title to VideoActivity,
        // all with getOtherUrl. Types with no case here, such as 3, are only logged.
        switch (newsSummary.getContentType()) {
            case 2://图集
                PhotoDetailActivity.startAction(mContext, newsSummary.getId(),ApiConstants.ITEM_TYPE_PHOTO);
                break;
            case 7://直播
                LiveDetailActivity.start(mContext, newsSummary.getId());
                break;
            case 1:
            case 8:
            case 9:
            case 10:
                WebDetailActivity.startAction(mContext, newsSummary.getUrl(), newsSummary.getId());
                break;
            case 4:
                VideoDetailActivity.startAction(mContext, newsSummary.getId());
                break;
            case 21:
                VideoPlayerActivity.startAction(mContext, 1,newsSummary.getOtherUrl());
                break;
            case 22:
                VideoPlayerActivity.startAction(mContext, 2,newsSummary.getOtherUrl());
                break;
            case 23:
                VideoActivity.startAction(mContext,newsSummary.getOtherUrl(),1,newsSummary.getTitle());
                break;
            case 24:
                VideoActivity.startAction(mContext,newsSummary.getOtherUrl(),2,newsSummary.getTitle());
                break;
            case 6://专题
                SpecialActivity.startAction(mContext, newsSummary.getId());
                break;
        }
    }

    /**
     * 设置多图条目
     *
     * @param holder
     * @param newsSummary
     */
    private void setPhotoItemValues(final ViewHolderHelper holder, final NewsListBean.ListBean newsSummary, int position) {
        // Reached only for list pattern 3 of content types 1 and 21–24.
        if (newsSummary == null) {
            return;
        }
        String title = newsSummary.getTitle();
        String timeStr = newsSummary.getTimeStr();
        String tally = newsSummary.getTally().trim();

        holder.setText(R.id.tv_news_time, timeStr);
        holder.setText(R.id.tv_news_sourcename, newsSummary.getSourceName());

        if (flag==2){
            Spanned spanned = Html.fromHtml(title);
            TextView textView = holder.getView(R.id.tv_news_title);
            textView.setText(spanned);
        }else {
            holder.setText(R.id.tv_news_title, title);
        }
        if (TextUtils.isEmpty(tally)) {
            holder.setVisible(R.id.tv_tally, false);
        } else {
            holder.setText(R.id.tv_tally, tally);
            holder.setVisible(R.id.tv_tally, true);
        }

        // setImageView decides which of the three pictures are shown and loads them.
        setImageView(holder, newsSummary);
        holder.setOnClickListener(R.id.ll_root, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClickItem(newsSummary);
            }
        });

    }



    /**
     * 设置多图imageView
     *
     * @param holder
     * @param newsSummary
     */
    private void setImageView(ViewHolderHelper holder, NewsListBean.ListBean newsSummary) {
        String imageUrl1 = null;
        String imageUrl2 = null;
        String imageUrl3 = null;


        RoundRectImageView imageView1 = holder.getView(R.id.iv_news_pic1);
        RoundRectImageView imageView2 = holder.getView(R.id.iv_news_pic2);
        RoundRectImageView imageView3 = holder.getView(R.id.iv_news_pic3);
        // The three-image setup is applied to all three views before any URL is chosen.
        ImageDisplayUtil.getInstance().setThreeImage(mContext, imageView1, imageView2, imageView3);

        // The URLs stay null unless the item is not live and has pattern 3. In that case all three
        // come from mCoverImg1_s to mCoverImg3_s; otherwise setPhotoImageView hides all three
        // views.
        if (newsSummary.getContentType() != 7&&newsSummary.getMListpattern() == 3) {
            imageUrl1 = newsSummary.getMCoverImg1_s();
            imageUrl2 = newsSummary.getMCoverImg2_s();
            imageUrl3 = newsSummary.getMCoverImg3_s();
        }
        setPhotoImageView(holder, imageUrl1, imageUrl2, imageUrl3);
    }

    /**
     * 设置多图imageView的值
     *
     * @param holder
     * @param imageUrl1
     * @param imageUrl2
     * @param imageUrl3
     */
    private void setPhotoImageView(ViewHolderHelper holder, String imageUrl1, String imageUrl2, String imageUrl3) {

        // Each view is shown when its URL is non-null and hidden when it is null, so a recycled
        // row keeps no visibility from a previous item. An empty string counts as present and
        // keeps the view visible.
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
}
