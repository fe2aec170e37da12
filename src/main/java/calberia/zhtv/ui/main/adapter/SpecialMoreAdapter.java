/*
 * Binds a list of items to RecyclerView rows in six layouts and, for most content types, opens a
 * screen when a row is tapped. The anonymous type support reads each item's content type and list
 * pattern, returns an item type number, and maps that number to a layout. convert then picks a
 * binder by the inflated layout. Each binder fills titles, times, images and state icons from the
 * item, or from its scene for live items, and attaches a click listener that picks the target
 * activity by content type, several of them through onClickItem. The constructor builds a player
 * config once, after the superclass is set up.
 */
package calberia.zhtv.ui.main.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;

import com.aspsine.irecyclerview.universaladapter.ViewHolderHelper;
import com.aspsine.irecyclerview.universaladapter.recyclerview.MultiItemRecycleViewAdapter;
import com.aspsine.irecyclerview.universaladapter.recyclerview.MultiItemTypeSupport;
import com.dueeeke.videoplayer.player.IjkVideoView;
import com.dueeeke.videoplayer.player.PlayerConfig;
import com.pdmi.common.commonutils.DisplayUtil;
import com.pdmi.common.commonutils.ImageLoaderUtils;
import com.pdmi.common.commonutils.LogUtils;

import java.util.List;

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
import calberia.zhtv.ui.main.model.SpecialMoreBean;
import calberia.zhtv.utils.ImageDisplayUtil;
import calberia.zhtv.widget.RoundRectImageView;

/**
 * Rows are typed in two steps: getItemViewType turns content type and pattern into a small
 * integer, and getLayoutId turns that integer into a layout. mContext, which every click handler
 * uses, comes from the superclass.
 */
public class SpecialMoreAdapter extends MultiItemRecycleViewAdapter<SpecialMoreBean.ListBean> {

    /**
     * Built by initVideoController when the constructor runs; the video binder itself takes its
     * player config from the view holder.
     */
    private PlayerConfig mPlayerConfig;

    public SpecialMoreAdapter(Context context, List<SpecialMoreBean.ListBean> datas) {
        // The type support is created as an argument to super, so under Java rules it cannot use
        // the adapter's instance fields; initVideoController runs only after super returns.
        super(context, datas, new MultiItemTypeSupport<SpecialMoreBean.ListBean>() {
            @Override
            public int getLayoutId(int itemType) {
                // Item types 3 and 7 share the big-picture layout. Any type not listed, including
                // the -1 returned for unknown content types and the 4 used for three-picture
                // articles, falls through to the three-picture layout.
                if (itemType == 1) {
                    return R.layout.news_item_one_photo_small;
                } else if(itemType==5) {
                    return R.layout.news_item_four_photo;
                } else if (itemType == 2) {
                    return R.layout.news_item_no_pic;
                } else if (itemType == 6) {
                    return R.layout.news_item_video;
                } else if (itemType == 3) {
                    return R.layout.news_item_one_photo_big;
                }else if(itemType==7){
                    return R.layout.news_item_one_photo_big;
                } else {
                    return R.layout.news_item_three_photo;
                }
            }

            // Worked examples: content type 1 with pattern 3 gives 4 (three pictures). Content
            // type 4 with pattern 1 gives 1 (small picture), and with any other pattern gives 6
            // (video). Content types 2, 8, 9, 10 and 21 to 24 always give 3 (big picture).
            @Override
            public int getItemViewType(int postion, SpecialMoreBean.ListBean newsSummary) {
                // Content type 1 with pattern 2 or 7 gives 3. With a pattern outside 1, 2, 3 and 7
                // it gives 2, the no-picture row; for example, pattern 5 yields 2.
                int contentType = newsSummary.getContentType();
                switch (contentType) {
                    case 1:
                        if (newsSummary.getMListpattern() == 1) {
                            return 1;
                        } else {
                            if (newsSummary.getMListpattern() ==2||newsSummary.getMListpattern()==7) {
                                return 3;
                            } else if (newsSummary.getMListpattern() == 3) {
                                return 4;
                            }
                            return 2;
                        }
                    case 2:
                    case 8:
                    case 9:
                    case 10:
                    case 21:
                    case 22:
                    case 23:
                    case 24:
                        return 3;
                    case 4:
                        if (newsSummary.getMListpattern() == 1) {
                            return 1;
                        }
                        return 6;
                    // Content type 6 with pattern 1 gives the small row 1, and any other pattern
                    // gives the big row 3.
                    case 6:
                        if (newsSummary.getMListpattern() == 1) {
                            return 1;
                        }
                        return 3;
                    case 7:
                        // Live items read the pattern from their scene rather than from the item,
                        // so getScene must be non-null for content type 7. Scene pattern 2 gives
                        // the big row, and any other pattern gives the four-picture row 5.
                        if(newsSummary.getScene().getMListpattern()==2){
                            return 3;
                        }
                        return 5;
                    default:
                        // Unknown content types return -1, which getLayoutId sends to the
                        // three-picture layout.
                        return -1;
                }
            }

        });
        // mPlayerConfig is still null at this point, so the builder always runs here.
        initVideoController();
    }


    @Override
    public void convert(final ViewHolderHelper helper, final SpecialMoreBean.ListBean newsSummary) {

        // Dispatch is on the inflated layout, not on the item type, so both item types 3 and 7
        // reach setItemBigPicValues.
        switch (helper.getLayoutId()) {
            case R.layout.news_item_one_photo_small:
                setItemValues(helper, newsSummary, getPosition(helper));
                break;
            case R.layout.news_item_one_photo_big:
                setItemBigPicValues(helper, newsSummary, getPosition(helper));
                break;
            case R.layout.news_item_three_photo:
                setPhotoItemValues(helper, newsSummary, getPosition(helper));
                break;
            case R.layout.news_item_no_pic:
                setItemNoPicValues(helper, newsSummary, getPosition(helper));
                break;
            case R.layout.news_item_video:
                setItemVideoBalues(helper, newsSummary, getPosition(helper));
                break;
            case R.layout.news_item_four_photo:
                setItemFourPicValues(helper,newsSummary,getPosition(helper));
                break;
            default:
                break;

        }
    }


    private void initVideoController() {
        if (mPlayerConfig == null) {
             // Builds only when no config exists yet, so a repeated call keeps the first instance.
             mPlayerConfig = new PlayerConfig.Builder()
                    .enableCache()
                    .autoRotate()
                    .addToPlayerManager()
                    .build();
        }
    }

    /**
     * 视频item
     *
     * @param helper
     * @param newsSummary
     * @param position
     */
    private void setItemVideoBalues(ViewHolderHelper helper, final SpecialMoreBean.ListBean newsSummary, int position) {
        // Only content type 4 with a pattern other than 1 maps to this layout, so each item bound
        // here is of content type 4.
        if (newsSummary != null) {
            String title = newsSummary.getTitle();
            String timethumb = newsSummary.getTimeStr();
            String sourcename = newsSummary.getSourceName();
            // The tally is trimmed before the emptiness test, so a value of only spaces hides
            // tv_tally; getTally must not return null here.
            String imgTitle = newsSummary.getTally().trim();
            helper.setText(R.id.tv_news_time, timethumb);
            helper.setText(R.id.tv_news_sourcename, sourcename);
            helper.setText(R.id.tv_news_title, title);
            // Visibility is set in both branches because the row may be reused from an item whose
            // tally differed.
            if (TextUtils.isEmpty(imgTitle)) {
                helper.setVisible(R.id.tv_tally,false);
            } else {
                helper.setText(R.id.tv_tally, imgTitle);
                helper.setVisible(R.id.tv_tally,true);
            }


            IjkVideoView videoPlayer = (IjkVideoView) helper.getView(R.id.videoplayer);
            videoPlayer.setPlayerConfig(helper.getmPlayerConfig());
            videoPlayer.setVideoController(helper.getController());
            // The cast needs the player to sit in a RelativeLayout. The height is half the screen
            // width, so a 1080-pixel-wide screen gives a 540-pixel-tall player, a 2:1 box.
            RelativeLayout.LayoutParams layoutPara =(RelativeLayout.LayoutParams) videoPlayer.getLayoutParams();
            layoutPara .height= DisplayUtil.getScreenWidth(mContext)/2;
            videoPlayer.setLayoutParams(layoutPara);
            // The cover goes into the controller's thumbnail view, while the url and title are
            // handed to the player itself.
            ImageLoaderUtils.displayRound5(mContext, helper.getController().getThumb(), newsSummary.getMCoverImg_s());
            videoPlayer.setUrl(newsSummary.getMoVideoPath());
            videoPlayer.setTitle(newsSummary.getMoVideoName());

            //增加整个itemonclick事件
            helper.setOnClickListener(R.id.rl_root, new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                   // With content type 4, onClickItem opens VideoDetailActivity for this id.
                   onClickItem(newsSummary);
                }
            });
        }
    }


    /**
     * 四图直播
     *
     * @param helper
     * @param newsSummary
     * @param position
     */
    private void setItemFourPicValues(ViewHolderHelper helper, final SpecialMoreBean.ListBean newsSummary, int position) {
        // Item type 5 comes only from content type 7, so every row mapped here passes this check.
        // getScene supplies all four covers and must be non-null.
        if (newsSummary != null&&newsSummary.getContentType()==7) {
            String title = newsSummary.getTitle();
            String createtime = newsSummary.getTimeStr();
            helper.setText(R.id.tv_news_title, title);
            helper.setText(R.id.tv_news_time, createtime);
            helper.setImageUrl(R.id.iv_news_pic1, newsSummary.getScene().getMCoverImg1_s());
            helper.setImageUrl(R.id.iv_news_pic2, newsSummary.getScene().getMCoverImg2_s());
            helper.setImageUrl(R.id.iv_news_pic3, newsSummary.getScene().getMCoverImg3_s());
            helper.setImageUrl(R.id.iv_news_pic4, newsSummary.getScene().getMCoverImg4_s());
            if (newsSummary.getContentType() == 7) {
                helper.setVisible(R.id.live_state_icon, true);
                // The three state checks are independent. A scene state outside WAITTING, LIVING
                // and END leaves iv_state with the background the reused row already had.
                if (newsSummary.getScene().getSceneState()==LiveScenceStateEnum.WAITTING){
                    helper.setBackgroundRes(R.id.iv_state, R.drawable.live_advance);
                }
                if (newsSummary.getScene().getSceneState()==LiveScenceStateEnum.LIVING) {
                    helper.setBackgroundRes(R.id.iv_state, R.drawable.living);
                }
                if (newsSummary.getScene().getSceneState()==LiveScenceStateEnum.END) {
                    helper.setBackgroundRes(R.id.iv_state, R.drawable.live_review);
                }

            }
            //增加整个itemonclick事件
            helper.setOnClickListener(R.id.rl_item_root, new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // A tap anywhere in the row opens the live detail screen for this item's id.
                    LiveDetailActivity.start(mContext,newsSummary.getId());
                }
            });
        }
    }


    /**
     * 无图文章
     *
     * @param helper
     * @param newsSummary
     * @param position
     */
    private void setItemNoPicValues(ViewHolderHelper helper, final SpecialMoreBean.ListBean newsSummary, int position) {
        // Item type 2 is produced only for content type 1, so every item reaching this layout
        // passes the guard.
        if (newsSummary != null&&newsSummary.getContentType()==1) {
            String title = newsSummary.getTitle();
            String createtime = newsSummary.getTimeStr();
            String source = newsSummary.getSourceName();
            helper.setText(R.id.tv_news_title, title);
            helper.setText(R.id.tv_news_time, createtime);
            helper.setText(R.id.tv_news_sourcename, source);
            //增加整个itemonclick事件
            helper.setOnClickListener(R.id.rl_item_root, new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // Both the article url and its id are passed to the web detail screen.
                    WebDetailActivity.startAction(mContext, newsSummary.getUrl(), newsSummary.getId());
                }
            });
        }
    }


    /**
     * 1 张图 左图右文
     *
     * @param helper
     * @param newsSummary
     * @param position
     */
    private void setItemValues(ViewHolderHelper helper, final SpecialMoreBean.ListBean newsSummary, int position) {
        // Item type 1 is produced for content types 1, 4 and 6 when the item's pattern is 1.
        if (newsSummary != null) {
            final String title = newsSummary.getTitle();
            final String timethumb = newsSummary.getTimeStr();
            final String sourcetype = newsSummary.getSourceName();
            final String imgTitle = newsSummary.getTally();
            String imgUrl = newsSummary.getMCoverImg_s();
            helper.setText(R.id.tv_news_title, title);
            helper.setText(R.id.tv_news_time, timethumb);
            helper.setText(R.id.tv_news_sourcename, sourcetype);
            // Topic items always show the fixed label instead of their own tally. Other types show
            // the tally as given, without trimming.
            if(newsSummary.getContentType() == 6){
                helper.setText(R.id.tv_tally,"专题");
            }else {
                helper.setText(R.id.tv_tally, imgTitle);
            }
            RoundRectImageView imageview1 = (RoundRectImageView) helper.getView(R.id.iv_news_pic1);
            // ImageDisplayUtil prepares the image view before the url is loaded into it.
            ImageDisplayUtil.getInstance().setSmallImage(mContext, imageview1);
            helper.setImageUrl(R.id.iv_news_pic1, imgUrl);
            //增加整个itemonclick事件
            helper.setOnClickListener(R.id.rl_item_root, new View.OnClickListener() {

                // Content types 1, 4 (a video with pattern 1) and 6 navigate from here.
                @Override
                public void onClick(View v) {
                    //文章
                    if (newsSummary.getContentType() == 1) {
                        WebDetailActivity.startAction(mContext, newsSummary.getUrl(), newsSummary.getId());
                    }
                    if (newsSummary.getContentType() == 6) {
                        // The topic id is logged before the topic screen opens.
                        LogUtils.loge("专题ID="+newsSummary.getId());
                        SpecialActivity.startAction(mContext,newsSummary.getId());
                    }
                    if (newsSummary.getContentType() == 4) {
                        VideoDetailActivity.startAction(mContext, newsSummary.getId());
                    }

                }
            });
        }
    }

    /**
     * 1张大图
     *
     * @param helper
     * @param newsSummary
     * @param position
     */
    private void setItemBigPicValues(ViewHolderHelper helper, final SpecialMoreBean.ListBean newsSummary, int position) {
        if (newsSummary != null) {
            String title = newsSummary.getTitle();
            String timethumb = newsSummary.getTimeStr();
            helper.setText(R.id.tv_news_title, title);
            helper.setText(R.id.tv_news_time, timethumb);
            RoundRectImageView iv_news_pic1 = (RoundRectImageView) helper.getView(R.id.iv_news_pic1);
            // Cover and pattern come from the item itself, except for live items, which take both
            // from their scene. For example, content type 7 with scene pattern 2 loads the scene's
            // cover and passes 2 to setBigImage.
            switch (newsSummary.getContentType()) {
                case 1:
                case 8:
                case 9:
                case 10:
                    helper.setImageUrl(R.id.iv_news_pic1, newsSummary.getMCoverImg_s());
                    ImageDisplayUtil.getInstance().setBigImage(mContext, iv_news_pic1, newsSummary.getMListpattern());
                    helper.setVisible(R.id.live_state_icon, false);
                    break;
                case 2://图集
                    helper.setImageUrl(R.id.iv_news_pic1, newsSummary.getMCoverImg_s());
                    ImageDisplayUtil.getInstance().setBigImage(mContext, iv_news_pic1, newsSummary.getMListpattern());
                    helper.setVisible(R.id.live_state_icon, false);
                    break;
                case 7:
                    helper.setImageUrl(R.id.iv_news_pic1, newsSummary.getScene().getMCoverImg_s());
                    ImageDisplayUtil.getInstance().setBigImage(mContext, iv_news_pic1, newsSummary.getScene().getMListpattern());

                    // Live rows show the state icon and hide ll_atlas and endtime. The state image
                    // follows the same three independent checks as the four-picture row.
                    helper.setVisible(R.id.live_state_icon, true);
                    helper.setVisible(R.id.ll_atlas, false);
                    helper.setVisible(R.id.endtime, false);
                    if (newsSummary.getScene().getSceneState()==LiveScenceStateEnum.WAITTING){
                        helper.setBackgroundRes(R.id.iv_state, R.drawable.live_advance);
                    }
                    if (newsSummary.getScene().getSceneState()==LiveScenceStateEnum.LIVING) {
                        helper.setBackgroundRes(R.id.iv_state, R.drawable.living);
                    }
                    if (newsSummary.getScene().getSceneState()==LiveScenceStateEnum.END){
                        helper.setBackgroundRes(R.id.iv_state,R.drawable.live_review);
                    }
                    break;
                case 6: //专题
                    // Topic rows show a fixed tally label and load the cover without calling
                    // setBigImage.
                    helper.setText(R.id.tv_tally, "专题");
                    helper.setVisible(R.id.live_state_icon,false);
                    helper.setVisible(R.id.tv_tally,true);
                    helper.setImageUrl(R.id.iv_news_pic1,newsSummary.getMCoverImg_s());
                    break;
                case 21:
                case 22:
                case 23:
                case 24:
                    helper.setImageUrl(R.id.iv_news_pic1, newsSummary.getMCoverImg_s());
                    ImageDisplayUtil.getInstance().setBigImage(mContext, iv_news_pic1, newsSummary.getMListpattern());
                    helper.setVisible(R.id.live_state_icon, false);
                    break;
            }


            //增加整个itemonclick事件
            helper.setOnClickListener(R.id.ll_root, new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // The click target is keyed on content type separately from the binding switch
                    // above. Types not listed here go through onClickItem.
                    switch (newsSummary.getContentType()) {
                        // For example, content type 21 has no case here, so the tap goes to
                        // onClickItem, which opens VideoPlayerActivity with the value 1 and the
                        // item's other url.
                        case 7:
                            LiveDetailActivity.start(mContext, newsSummary.getId());
                            break;
                        case 1:
                        case 8:
                            WebDetailActivity.startAction(mContext, newsSummary.getUrl(), newsSummary.getId());
                            break;
                        case 2:
                            PhotoDetailActivity.startAction(mContext, newsSummary.getId(), ApiConstants.ITEM_TYPE_PHOTO);
                            break;
                        case 4://视频
                            VideoDetailActivity.startAction(mContext, newsSummary.getId());
                            break;
                        case 6://专题
                            SpecialActivity.startAction(mContext, newsSummary.getId());
                            break;
                        default:
                            onClickItem(newsSummary);
                            break;
                    }
                }
            });
        }
    }

    /**
     * 三张图片
     *
     * @param helper
     * @param newsSummary
     * @param position
     */
    private void setPhotoItemValues(ViewHolderHelper helper, final SpecialMoreBean.ListBean newsSummary, int position) {
        // This layout receives item type 4, which is content type 1 with pattern 3, and item type
        // -1 from unknown content types.
        if (newsSummary != null) {
            String title = newsSummary.getTitle();
            String timethumb = newsSummary.getTimeStr();
            helper.setText(R.id.tv_news_title, title);
            helper.setText(R.id.tv_news_time, timethumb);
            //展示多张图片
            setImageView(helper, newsSummary);

            //增加整个itemonclick事件
            helper.setOnClickListener(R.id.ll_root, new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // Only content type 1 reacts to a tap here; for any other type the listener
                    // does nothing.
                    if (newsSummary.getContentType() == 1) {
                        WebDetailActivity.startAction(mContext, newsSummary.getUrl(), newsSummary.getId());
                    }
                }
            });
        }
    }

    private void setImageView(ViewHolderHelper helper, SpecialMoreBean.ListBean newsSummary) {
        // setThreeImage is applied to all three views before it is known whether any url exists.
        RoundRectImageView iv_news_pic1 = (RoundRectImageView) helper.getView(R.id.iv_news_pic1);
        RoundRectImageView iv_news_pic2 = (RoundRectImageView) helper.getView(R.id.iv_news_pic2);
        RoundRectImageView iv_news_pic3 = (RoundRectImageView) helper.getView(R.id.iv_news_pic3);
        ImageDisplayUtil.getInstance().setThreeImage(mContext, iv_news_pic1, iv_news_pic2, iv_news_pic3);
        String img1 = null, img2 = null, img3 = null;
        // Urls are chosen only for a non-live item with pattern 3. Otherwise all three stay null
        // and setPhotoImageView hides every picture; content type 1 with pattern 3, for example,
        // loads all three covers.
        if (newsSummary.getContentType()!=7&&newsSummary.getMListpattern() == 3) { // 三张
            img1 = newsSummary.getMCoverImg1_s();
            img2 = newsSummary.getMCoverImg2_s();
            img3 = newsSummary.getMCoverImg3_s();
        }
        setPhotoImageView(helper, img1, img2, img3);
    }

    private void setPhotoImageView(ViewHolderHelper helper, String url1, String url2, String url3) {
        // Each slot is shown and loaded for a non-null url and hidden for null; an empty string
        // still counts as present. Both branches set visibility so a reused row does not keep an
        // earlier item's state.
        if (url1 != null) {
            helper.setVisible(R.id.iv_news_pic1, true);
            helper.setImageUrl(R.id.iv_news_pic1, url1);
        } else {
            helper.setVisible(R.id.iv_news_pic1, false);
        }

        if (url2 != null) {
            helper.setVisible(R.id.iv_news_pic2, true);
            helper.setImageUrl(R.id.iv_news_pic2, url2);
        } else {
            helper.setVisible(R.id.iv_news_pic2, false);
        }
        if (url3 != null) {
            helper.setVisible(R.id.iv_news_pic3, true);
            helper.setImageUrl(R.id.iv_news_pic3, url3);
        } else {
            helper.setVisible(R.id.iv_news_pic3, false);
        }
    }

    /**
     * This is the shared tap handler used by the video row and by the big-picture row for the
     * types it does not list. The id is logged before dispatch, and content type 7 opens nothing.
     */
    private void onClickItem(SpecialMoreBean.ListBean bean){
        String contentId = bean.getId();
        LogUtils.loge("contentId="+contentId);
        int contentType = bean.getContentType();
        switch (contentType){
            case 1:
            case 8:
            case 9:
            case 10:
                //文章
                WebDetailActivity.startAction(mContext, bean.getUrl(), bean.getId());
                break;
            case 2:
                //图集
                PhotoDetailActivity.startAction(mContext,bean.getId(), ApiConstants.ITEM_TYPE_PHOTO);
                break;
            case 4:
                //视频
                VideoDetailActivity.startAction(mContext, bean.getId());
                break;
            case 7:
                //直播间
                break;
            case 6:
                //专题列表
                SpecialActivity.startAction(mContext,bean.getId());

                break;
            // Types 21 and 22 differ only in the integer, 1 or 2, passed with the other url to
            // VideoPlayerActivity. Types 23 and 24 do the same for VideoActivity and also pass the
            // title.
            case 21:
                VideoPlayerActivity.startAction(mContext,1,bean.getOtherUrl());
                break;
            case 22:
                VideoPlayerActivity.startAction(mContext,2,bean.getOtherUrl());
                break;
            case 23:
                VideoActivity.startAction(mContext,bean.getOtherUrl(),1,bean.getTitle());
                break;
            case 24:
                VideoActivity.startAction(mContext,bean.getOtherUrl(),2,bean.getTitle());
                break;
            // Content types not listed open nothing.
            default:
                break;
        }
    }
}
