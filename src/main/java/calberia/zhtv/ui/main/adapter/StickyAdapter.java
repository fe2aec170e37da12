/*
 * Feeds an expandable list of topic sections: each group is one entry of the supplied list, shown
 * as a header with a "more" link, and its children are that entry's content items. For each child,
 * getChildType maps the item's content type and list pattern to a row kind from 1 to 6.
 * getChildView inflates the matching layout once through initTypeView, caches its views in a
 * ViewHolder tag, and on every call rebinds through setData, which hands off to one binder per
 * kind. Binders fill text and images and attach a click handler that opens a detail screen chosen
 * by content type. Video rows share one player config built in the constructor.
 */
package calberia.zhtv.ui.main.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.dueeeke.videocontroller.StandardVideoController;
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
import calberia.zhtv.ui.main.activity.SpecialMoreActivity;
import calberia.zhtv.ui.main.activity.VideoDetailActivity;
import calberia.zhtv.ui.main.activity.WebDetailActivity;
import calberia.zhtv.ui.main.live.LiveScenceStateEnum;
import calberia.zhtv.ui.main.model.SpecialListBean;
import calberia.zhtv.utils.ImageDisplayUtil;
import calberia.zhtv.widget.RoundRectImageView;

/**
 * @describe：专题
 */
public class StickyAdapter extends BaseExpandableListAdapter {

    /**
     * Context used to inflate rows, to load images and for every screen the click handlers open.
     */
    private Context mContext;
    /**
     * Held by reference, not copied, so every count and lookup reads the caller's current list;
     * each entry's getContentList() supplies that group's children.
     */
    private List<SpecialListBean.DatalistBean> specialListBean;

    /**
     * Built once and handed to every video row, so all players share the auto-rotate and
     * player-manager settings.
     */
    private PlayerConfig mPlayerConfig;
    /**
     * Created once by initVideoController; video rows attach a controller of their own, made fresh
     * on each bind.
     */
    private StandardVideoController controller;

    public StickyAdapter(Context context, List<SpecialListBean.DatalistBean> listBeans) {
        this.mContext = context;
        this.specialListBean = listBeans;
        // Runs before any view is bound, so mPlayerConfig is ready when the first video row calls
        // setPlayerConfig.
        initVideoController();
    }

    /**
     * The null checks make a repeated call keep the existing objects instead of replacing them.
     */
    private void initVideoController() {
        if (controller == null) {
            controller = new StandardVideoController(mContext);
        }
        if (mPlayerConfig == null) {
            mPlayerConfig = new PlayerConfig.Builder()
                    .autoRotate()//自动旋转屏幕
                    .addToPlayerManager()//加入播放管理器
                    .build();
        }
    }

    @Override
    public int getGroupCount() {
        return specialListBean.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        LogUtils.loge("groupPosition=" + groupPosition);
        // The count is read straight from the entry's content list, so it follows any change made
        // to that list.
        return specialListBean.get(groupPosition).getContentList().size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return specialListBean.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        // Returns the same bean that getChildType and setData read for this position.
        return specialListBean.get(groupPosition).getContentList().get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Ids are plain positions, which is why hasStableIds reports false: inserting an entry
        // shifts every later id.
        return groupPosition;
    }


    @Override
    public long getChildId(int groupPosition, final int childPosition) {
        // Only the child index is used, so ids repeat across groups; the first child of every
        // group has id 0.
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }


    @Override
    public View getGroupView(final int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        GroupViewHolder holder;
        // A recycled header already carries its holder in the tag, so view lookups happen only on
        // first inflation.
        if (convertView == null) {
            holder = new GroupViewHolder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.special_item_section, parent, false);
            holder.header = (TextView) convertView.findViewById(R.id.header);
            holder.more = (TextView) convertView.findViewById(R.id.more);
            convertView.setTag(holder);
        } else {
            holder = (GroupViewHolder) convertView.getTag();
        }
        holder.header.setText(specialListBean.get(groupPosition).getName());
        // The listener is replaced on every bind so a recycled header opens the section it now
        // shows, passing that section's id and name to the more screen.
        holder.more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //查看更多
                SpecialMoreActivity.startAction(mContext, specialListBean.get(groupPosition).getId(), specialListBean.get(groupPosition).getName());
            }
        });
        return convertView;
    }

    @Override
    public View getChildView(final int groupPosition, final int childPosition,
                             boolean isLastChild, View convertView, ViewGroup parent) {
        // The kind is computed first because the list view hands back only a recycled view of the
        // same type, which keeps the cached holder fields matching the layout.
        final int type = getChildType(groupPosition, childPosition);
        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            // Inflation and view lookups happen only for a new view; afterwards only the data is
            // rebound.
            convertView = initTypeView(convertView, holder, type);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Binding runs on every call, new or recycled, so each binder must reset whatever a
        // previous item changed on the row.
        setData(groupPosition, childPosition, type, holder, convertView);
        return convertView;
    }

    /**
     * getChildType only returns 1 to 6, so one case always replaces the null convertView before
     * the shared lookups after the switch.
     */
    private View initTypeView(View convertView, ViewHolder holder, int type) {
        switch (type) {
            case 1://小图
                convertView = View.inflate(mContext, R.layout.news_item_one_photo_small, null);
                holder.iv_news_pic1 = convertView.findViewById(R.id.iv_news_pic1);
                break;
            case 2://没图
                convertView = View.inflate(mContext, R.layout.news_item_no_pic, null);
                break;
            case 3://大图
                convertView = View.inflate(mContext, R.layout.news_item_one_photo_big, null);
                // The big-picture layout's endtime view is cached as scene_state, which
                // setItemBigPicValues hides for several content types.
                holder.scene_state = (TextView) convertView.findViewById(R.id.endtime);
                holder.iv_news_pic1 = convertView.findViewById(R.id.iv_news_pic1);
                holder.tv_atlas = (TextView) convertView.findViewById(R.id.tv_atlas);
                break;
            case 4://三张图
                convertView = View.inflate(mContext, R.layout.news_item_three_photo, null);
                holder.news_summary_photo_iv_group = (LinearLayout) convertView.findViewById(R.id.news_summary_photo_iv_group);
                holder.iv_news_pic1 = convertView.findViewById(R.id.iv_news_pic1);
                holder.iv_news_pic2 = convertView.findViewById(R.id.iv_news_pic2);
                holder.iv_news_pic3 = convertView.findViewById(R.id.iv_news_pic3);
                break;
            case 5://四张图
                convertView = View.inflate(mContext, R.layout.news_item_four_photo, null);
                holder.iv_news_pic1 = convertView.findViewById(R.id.iv_news_pic1);
                holder.iv_news_pic2 = convertView.findViewById(R.id.iv_news_pic2);
                holder.iv_news_pic3 = convertView.findViewById(R.id.iv_news_pic3);
                holder.iv_news_pic4 = convertView.findViewById(R.id.iv_news_pic4);
                break;
            case 6://视频


                convertView = View.inflate(mContext, R.layout.news_item_video, null);
                // Only this kind keeps a player; its size, source and controller are set per bind
                // in setItemVideoValues.
                holder.videoplayer = (IjkVideoView) convertView.findViewById(R.id.videoplayer);
                break;
        }
        // These lookups run for every kind; findViewById returns null for an id the chosen layout
        // lacks, leaving that holder field null.
        holder.tv_news_title = (TextView) convertView.findViewById(R.id.tv_news_title);
        holder.tv_tally = (TextView) convertView.findViewById(R.id.tv_tally);
        holder.tv_news_time = (TextView) convertView.findViewById(R.id.tv_news_time);
        holder.tv_news_sourcename = (TextView) convertView.findViewById(R.id.tv_news_sourcename);
        holder.divider = convertView.findViewById(R.id.divider);
        return convertView;
    }

    /**
     * 设置数据
     *
     * @param groupPosition
     * @param childPosition
     * @param type
     * @param holder
     * @param convertView
     */
    private void setData(int groupPosition, int childPosition, int type, ViewHolder holder, View convertView) {
        // The bean is looked up again here rather than passed in, so it is the same item
        // getChildType classified.
        final SpecialListBean.DatalistBean.ContentListBean bean = specialListBean.get(groupPosition).getContentList().get(childPosition);
        // Cases match the row kinds of initTypeView one to one; a kind outside 1 to 6 would bind
        // nothing.
        switch (type) {
            case 1:
                setItemValues(holder, bean, convertView);
                break;
            case 2:
                setItemNoPicValues(holder, bean, convertView);
                break;
            case 3:
                setItemBigPicValues(holder, bean, convertView);
                break;
            case 4:
                setItemThreePicValues(holder, bean, convertView);
                break;
            case 5:
                setItemFourPicValues(holder, bean, convertView);
                break;
            case 6:
                setItemVideoValues(holder, bean, convertView);
                break;
        }
    }

    private void setItemVideoValues(ViewHolder holder, final SpecialListBean.DatalistBean.ContentListBean newsSummary, View convertView) {
        if (newsSummary == null) {
            return;
        }
        // A new controller per bind gives each row its own thumbnail view, into which the cover is
        // drawn below.
        StandardVideoController controller = new StandardVideoController(mContext);
        String newsTitle = newsSummary.getTitle();
        String releaseTime = newsSummary.getTimeStr();
        holder.tv_news_title.setText(newsTitle);
        holder.tv_news_time.setText(releaseTime);
        holder.divider.setVisibility(View.VISIBLE);
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) holder.videoplayer.getLayoutParams();
        // The player is sized to half the screen width; on a screen 1080 pixels wide the player is
        // 540 pixels high.
        layoutParams.height = DisplayUtil.getScreenWidth(mContext) / 2;
        ImageLoaderUtils.displayRound5(mContext, controller.getThumb(), newsSummary.getMCoverImg_s());
        // The shared config is applied before the url and controller, so every video row uses the
        // same rotation and manager settings.
        holder.videoplayer.setPlayerConfig(mPlayerConfig);
        //设置视频地址
        holder.videoplayer.setUrl(newsSummary.getMoVideoPath());
        //设置控制器
        holder.videoplayer.setVideoController(controller);
        // Stops a player that is still running when its row is recycled for another item, so the
        // old clip does not keep playing under the new title.
        if (holder.videoplayer.isPlaying()) {
            holder.videoplayer.stopPlayback();
        }
        // Tapping the row opens the video detail for this item's id.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //进入视频详情页
                VideoDetailActivity.startAction(mContext, newsSummary.getId());
            }
        });
    }

    private void setItemNoPicValues(ViewHolder holder, final SpecialListBean.DatalistBean.ContentListBean newsSummary, View convertView) {
        if (newsSummary == null) {
            return;
        }
        // Every type that falls back to this layout sets its text and click handler, so a recycled
        // view shows nothing of its last item; only content type 1 opens a page on click.
        String newsTitle = newsSummary.getTitle();
        String releaseTime = newsSummary.getTimeStr();
        holder.tv_news_title.setText(newsTitle);
        holder.tv_news_time.setText(releaseTime);
        holder.tv_tally.setVisibility(View.GONE);
        holder.divider.setVisibility(View.VISIBLE);
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //跳转网页
                if (newsSummary.getContentType() == 1) {
                    WebDetailActivity.startAction(mContext, newsSummary.getUrl(), newsSummary.getId());
                }
            }
        });
    }

    private void setItemValues(ViewHolder holder, final SpecialListBean.DatalistBean.ContentListBean newsSummary, View convertView) {
        if (newsSummary == null) {
            return;
        }
        String newsTitle = newsSummary.getTitle();
        String releaseTime = newsSummary.getTimeStr();
        String url = newsSummary.getMCoverImg_s();
        holder.tv_news_title.setText(newsTitle);
        holder.tv_news_time.setText(releaseTime);
        holder.divider.setVisibility(View.VISIBLE);
        // Only content type 6 writes and shows the tag text; other types hide it.
        if (newsSummary.getContentType() == 6) {
            holder.tv_tally.setText("专题");
            holder.tv_tally.setVisibility(View.VISIBLE);
        } else {
            holder.tv_tally.setVisibility(View.GONE);
        }

        ImageDisplayUtil.getInstance().setSmallImage(mContext, holder.iv_news_pic1);
        // Glide replaces whatever the recycled picture showed with this item's small cover.
        Glide.with(mContext).load(url).into(holder.iv_news_pic1);
        // Content types 1, 4 (a video with pattern 1) and 6 have a click target; the rest ignore
        // taps.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //跳转网页
                if (newsSummary.getContentType() == 1) {
                    WebDetailActivity.startAction(mContext, newsSummary.getUrl(), newsSummary.getId());
                }
                newsSummary.getContentType();
                // 跳转专题
                if (newsSummary.getContentType() == 6) {
                    LogUtils.loge("专题ID=" + newsSummary.getId());
                    SpecialActivity.startAction(mContext, newsSummary.getId());
                }
                if (newsSummary.getContentType() == 4) {
                    VideoDetailActivity.startAction(mContext, newsSummary.getId());
                }

            }
        });
    }

    private void setItemBigPicValues(ViewHolder holder, final SpecialListBean.DatalistBean.ContentListBean newsSummary, View convertView) {
        if (newsSummary == null) {
            return;
        }
        String newsTitle = newsSummary.getTitle();
        String releaseTime = newsSummary.getTimeStr();
        // The live badge is looked up on each bind rather than at inflation, and hidden first so a
        // recycled row that showed a live item loses the badge.
        holder.live_state_icon = (LinearLayout) convertView.findViewById(R.id.live_state_icon);
        holder.live_state_icon.setVisibility(View.GONE);
        holder.tv_news_title.setText(newsTitle);
        holder.tv_news_time.setText(releaseTime);
        holder.tv_tally.setVisibility(View.GONE);
        holder.divider.setVisibility(View.VISIBLE);
        // The cover is loaded before the helper call that takes the list pattern; content types 6
        // and 7 load a cover again below, type 7 from its scene.
        Glide.with(mContext).load(newsSummary.getMCoverImg_s()).into(holder.iv_news_pic1);
        ImageDisplayUtil.getInstance().setBigImage(mContext, holder.iv_news_pic1, newsSummary.getMListpattern());

        // Types 1, 2 and 8 hide the endtime view; type 6 shows the topic tag and type 7 the live
        // badge with a state icon.
        switch (newsSummary.getContentType()) {
            case 1:
                holder.scene_state.setVisibility(View.GONE);
                break;
            case 2:
                holder.scene_state.setVisibility(View.GONE);
                break;
            case 6:
                holder.tv_tally.setText("专题");
                holder.tv_tally.setVisibility(View.VISIBLE);
                Glide.with(mContext).load(newsSummary.getMCoverImg_s()).into(holder.iv_news_pic1);
                break;
            case 7:
                //会展

                holder.live_state_icon.setVisibility(View.GONE);
                // getScene() is read without a check, so type-7 items must carry a scene; the
                // badge is re-shown after the hide above.
                holder.iv_state = (ImageView) convertView.findViewById(R.id.iv_state);
                holder.live_state_icon = (LinearLayout) convertView.findViewById(R.id.live_state_icon);
                holder.live_state_icon.setVisibility(View.VISIBLE);
                Glide.with(mContext).load(newsSummary.getScene().getMCoverImg_s()).into(holder.iv_news_pic1);
                // Each scene state picks one badge drawable; a state other than these three leaves
                // the background the view already had.
                if (newsSummary.getScene().getSceneState() == LiveScenceStateEnum.WAITTING) {
                    //预告
                    holder.iv_state.setBackgroundResource(R.drawable.live_advance);
                }
                    /*会展播放*/
                if (newsSummary.getScene().getSceneState() == LiveScenceStateEnum.LIVING) {
                    holder.iv_state.setBackgroundResource(R.drawable.living);
                }
                    /*会展回放*/
                if (newsSummary.getScene().getSceneState() == LiveScenceStateEnum.END) {
                    holder.iv_state.setBackgroundResource(R.drawable.live_review);
                }
                break;
            case 8:
                holder.scene_state.setVisibility(View.GONE);
                break;
        }

        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Types 1 and 8 share the web detail screen through fall-through; any other type
                // does nothing on tap.
                switch (newsSummary.getContentType()) {
                    //新闻
                    case 1:
                        //文稿
                    case 8:
                        WebDetailActivity.startAction(mContext, newsSummary.getUrl(), newsSummary.getId());
                        break;
                    //图集
                    case 2:
                        // The photo screen also receives the photo item-type constant along with
                        // the id.
                        PhotoDetailActivity.startAction(mContext, newsSummary.getId(),ApiConstants.ITEM_TYPE_PHOTO);//2=图集
                        break;
                    //视频
                    case 4:
                        VideoDetailActivity.startAction(mContext, newsSummary.getId());
                        break;
                    //专题
                    case 6:
                        SpecialActivity.startAction(mContext, newsSummary.getId());
                        break;
                    //会展
                    case 7:
                        LiveDetailActivity.start(mContext, newsSummary.getId());
                        break;
                }
            }
        });
    }

    private void setItemThreePicValues(ViewHolder holder, final SpecialListBean.DatalistBean.ContentListBean newsSummary, View convertView) {
        if (newsSummary == null) {
            return;
        }
        String newsTitle = newsSummary.getTitle();
        String releaseTime = newsSummary.getTimeStr();
        holder.tv_news_title.setText(newsTitle);
        holder.tv_news_time.setText(releaseTime);
        holder.tv_tally.setVisibility(View.GONE);
        holder.divider.setVisibility(View.VISIBLE);
        // Fills or hides the three pictures from the item's cover urls.
        setImageView(holder, newsSummary);
        // Only content type 1 opens a page; getChildType gives this kind only to type 1 with list
        // pattern 3, so taps on rows it classified open the web detail.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //跳转网页
                if (newsSummary.getContentType() == 1) {
                    WebDetailActivity.startAction(mContext, newsSummary.getUrl(), newsSummary.getId());
                }

            }
        });
    }

    private void setItemFourPicValues(ViewHolder holder, final SpecialListBean.DatalistBean.ContentListBean newsSummary, View convertView) {
        if (newsSummary == null) {
            return;
        }
        // getChildType assigns this kind only to content type 7, so the check passes for rows it
        // classified; the four covers come from the item's scene, which must not be null.
        if (newsSummary.getContentType() == 7) {//会展
            String newsTitle = newsSummary.getTitle();
            String releaseTime = newsSummary.getTimeStr();
            holder.tv_news_title.setText(newsTitle);
            holder.tv_news_time.setText(releaseTime);
            ImageLoaderUtils.display(mContext, holder.iv_news_pic1, newsSummary.getScene().getMCoverImg1_s());
            ImageLoaderUtils.display(mContext, holder.iv_news_pic2, newsSummary.getScene().getMCoverImg2_s());
            ImageLoaderUtils.display(mContext, holder.iv_news_pic3, newsSummary.getScene().getMCoverImg3_s());
            ImageLoaderUtils.display(mContext, holder.iv_news_pic4, newsSummary.getScene().getMCoverImg4_s());
            // The badge views are looked up on each bind, as in the big-picture row.
            holder.live_state_icon = (LinearLayout) convertView.findViewById(R.id.live_state_icon);
            holder.iv_state = (ImageView) convertView.findViewById(R.id.iv_state);

            if (newsSummary.getContentType() == 7) {
                holder.live_state_icon.setVisibility(View.VISIBLE);
                if (newsSummary.getScene().getSceneState() == LiveScenceStateEnum.WAITTING) {
                    //预告
                    holder.iv_state.setBackgroundResource(R.drawable.live_advance);
                }
                    /*会展播放*/
                if (newsSummary.getScene().getSceneState() == LiveScenceStateEnum.LIVING) {
                    holder.iv_state.setBackgroundResource(R.drawable.living);
                }
                    /*会展回放*/
                if (newsSummary.getScene().getSceneState() == LiveScenceStateEnum.END) {
                    holder.iv_state.setBackgroundResource(R.drawable.live_review);
                }
            }


            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //跳转会展直播
                    if (newsSummary.getContentType() == 7) {
                        LiveDetailActivity.start(mContext, newsSummary.getId());
                    }
                }
            });
        }
    }

    //设置三图
    private void setImageView(ViewHolder holder, SpecialListBean.DatalistBean.ContentListBean newsSummaryBean) {
        // Calls the image helper on all three pictures before any url is chosen.
        ImageDisplayUtil.getInstance().setThreeImage(mContext, holder.iv_news_pic1, holder.iv_news_pic2, holder.iv_news_pic3);
        String imgsrc1 = null;
        String imgsrc2 = null;
        String imgsrc3 = null;
        // Urls are read only for items that are not type 7 and have list pattern 3; otherwise all
        // three stay null and setPhotoImageView hides every picture.
        if (newsSummaryBean.getContentType() != 7) {
            if (newsSummaryBean.getMListpattern() == 3) {
                imgsrc1 = newsSummaryBean.getMCoverImg1_s();
                imgsrc2 = newsSummaryBean.getMCoverImg2_s();
                imgsrc3 = newsSummaryBean.getMCoverImg3_s();
            }
        }
        setPhotoImageView(holder, imgsrc1, imgsrc2, imgsrc3);

    }

    private void setPhotoImageView(ViewHolder holder, String imgsrc1, String imgsrc2, String imgsrc3) {
        // Each slot is handled alone: a null url hides that picture and a non-null one shows and
        // loads it, so urls (a, null, c) show the first and third and hide the middle one.
        if (imgsrc1 != null) {
            holder.iv_news_pic1.setVisibility(View.VISIBLE);
            Glide.with(mContext).load(imgsrc1).into(holder.iv_news_pic1);
        } else {
            holder.iv_news_pic1.setVisibility(View.GONE);
        }
        if (imgsrc2 != null) {
            holder.iv_news_pic2.setVisibility(View.VISIBLE);
            Glide.with(mContext).load(imgsrc2).into(holder.iv_news_pic2);
        } else {
            holder.iv_news_pic2.setVisibility(View.GONE);
        }
        if (imgsrc3 != null) {
            holder.iv_news_pic3.setVisibility(View.VISIBLE);
            Glide.with(mContext).load(imgsrc3).into(holder.iv_news_pic3);
        } else {
            holder.iv_news_pic3.setVisibility(View.GONE);
        }


    }

    //小图：ContentType=1/4/6  ListPattern=1
    //大图：ContentType=1  ListPattern=2/7
    //三图：ContentType=1  ListPattern=3
    //大图：ContentType=2/8
    //大图：ContentType=6  ListPattern!=1
    //视频：ContentType=4  ListPattern!=1
    //大图：ContentType=7  场景ListPattern=2，否则四图
    //其余为没图
    @Override
    public int getChildType(int groupPosition, int childPosition) {
        SpecialListBean.DatalistBean.ContentListBean newsSummary = specialListBean.get(groupPosition).getContentList().get(childPosition);
        // Starts at 2, the no-picture kind, which any case that does not return falls back to;
        // content type 1 with list pattern 5 breaks out and yields 2, as does an unlisted content
        // type such as 3.
        int num = 2;
        switch (newsSummary.getContentType()) {
            case 1:
                if (newsSummary.getMListpattern() == 1) {
                    num = 1;
                    return num;
                } else if (newsSummary.getMListpattern() == 2) {
                    num = 3;
                    return num;
                } else if (newsSummary.getMListpattern() == 7) {
                    num = 3;
                    return num;
                } else if (newsSummary.getMListpattern() == 3) {
                    num = 4;
                    return num;
                }
                break;
            case 6://专题
                if (newsSummary.getMListpattern() == 1) {
                    num = 1;
                    return num;
                } else {
                    num = 3;
                    return num;
                }
            case 2:
                num = 3;
                return num;
            case 4:
                // Video items with pattern 1 use the small-picture row, whose click handler opens
                // the video detail for type 4; other patterns get the inline player.
                if (newsSummary.getMListpattern() == 1) {
                    num = 1;
                    return num;
                } else {
                    num = 6;
                    return num;
                }
            case 7:
                // Type 7 reads the list pattern from its scene rather than from the item; scene
                // pattern 2 gives the big picture, anything else the four-picture row.
                if (newsSummary.getScene().getMListpattern() == 2) {
                    num = 3;
                    return num;
                }
                num = 5;
                return num;
            case 8:
                num = 3;
                return num;
        }
        return num;
    }

    @Override
    public int getChildTypeCount() {
        // Must exceed the largest kind returned, since the list view keeps recycled views per type
        // index; kinds run 1 to 6, so 10 leaves room.
        return 10;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Rows are not selectable; taps are handled by the click listeners each binder sets on the
        // row view.
        return false;
    }

    /**
     * Cached header views, kept in the group view's tag.
     */
    class GroupViewHolder {
        TextView header;
        TextView more;
    }

    /**
     * One holder type for every row kind; fields the kind's layout lacks stay null, and
     * live_state_icon and iv_state are filled by the binders rather than at inflation.
     */
    class ViewHolder {
        View divider;
        //LinearLayout
        LinearLayout news_summary_photo_iv_group;
        LinearLayout live_state_icon;
        //TextView
        TextView tv_news_title;
        TextView tv_news_time;
        TextView tv_news_sourcename;
        TextView tv_tally;
        TextView tv_atlas;
        //ImageView
        RoundRectImageView iv_news_pic1;
        RoundRectImageView iv_news_pic2;
        RoundRectImageView iv_news_pic3;
        RoundRectImageView iv_news_pic4;
        ImageView iv_state;
        //video
        IjkVideoView videoplayer;
        TextView tv_scene_state;
        //大图里的会展标识
        TextView scene_state;
    }
}
