/*
 * Shows a list of live-report entries, choosing one of four cell layouts for each entry from its
 * report type and opening a photo viewer or video player when a cell is tapped. The type support
 * given to the superclass maps a report type to a view type, and a view type to a layout. convert
 * then branches on the layout id the holder was built with and calls one of four set...Values
 * methods. Each of these fills in the date, reporter name and content text, loads any images, and
 * binds a tap on the root view to onClickItem, which branches on the report type again.
 */
package calberia.zhtv.ui.main.adapter;

import android.content.Context;
import android.view.View;

import com.aspsine.irecyclerview.universaladapter.ViewHolderHelper;
import com.aspsine.irecyclerview.universaladapter.recyclerview.MultiItemRecycleViewAdapter;
import com.aspsine.irecyclerview.universaladapter.recyclerview.MultiItemTypeSupport;
import com.pdmi.common.commonutils.ImageLoaderUtils;
import com.pdmi.common.commonutils.LogUtils;

import java.util.ArrayList;
import java.util.List;

import calberia.zhtv.R;
import calberia.zhtv.api.ApiConstants;
import calberia.zhtv.ui.main.activity.PhotoDetailActivity;
import calberia.zhtv.ui.main.activity.SinglePlayerActivity;
import calberia.zhtv.ui.main.model.LiveOnlineBean;
import calberia.zhtv.utils.ImageDisplayUtil;
import calberia.zhtv.widget.RoundRectImageView;

public class RecyclerViewOnlineAdapter extends MultiItemRecycleViewAdapter<LiveOnlineBean.ListBean> {

    /**
     * View-type codes returned by getItemViewType and turned into layouts by getLayoutId. Adding a
     * type means adding a case in both switches and in convert.
     */
    public static final int TYPE_NO_PHOTO_ITEM = 1;
    public static final int TYPE_BIG_PHOTO_ITEM = 2;
    public static final int TYPE_FOUR_PHOTO_ITEM = 3;
    public static final int TYPE_BIG_VIDEO = 4;

    public RecyclerViewOnlineAdapter(Context context, List<LiveOnlineBean.ListBean> datas) {
        super(context, datas, new MultiItemTypeSupport<LiveOnlineBean.ListBean>() {
            @Override
            public int getLayoutId(int itemType) {
                // Report types 4 and 5 both map to TYPE_BIG_VIDEO, so both share the video layout.
                // A view type with no case yields -1 instead of a layout id.
                switch (itemType) {
                    case TYPE_NO_PHOTO_ITEM:
                        return R.layout.cell_news_list_nopic;
                    case TYPE_BIG_PHOTO_ITEM:
                        return R.layout.cell_news_list_bigonepic;
                    case TYPE_FOUR_PHOTO_ITEM:
                        return R.layout.cell_news_list_morepic;
                    case TYPE_BIG_VIDEO:
                        return R.layout.cell_news_video;
                }
                return -1;

            }

            @Override
            public int getItemViewType(int position, LiveOnlineBean.ListBean bean) {
                // index starts at -1 and is kept when the report type matches no case.
                int index = -1;
                switch (bean.getReportType()) {
                    case 1: // 文字直播
                        index = TYPE_NO_PHOTO_ITEM;
                        break;
                    case 2: // 图文直播
                        index = TYPE_BIG_PHOTO_ITEM;
                        break;
                    case 3: // 剧透
                        index = TYPE_FOUR_PHOTO_ITEM;
                        break;
                    case 4: // 现场视频
                    case 5: // 剧透视频
                        index = TYPE_BIG_VIDEO;
                        break;
                }

                return index;
            }
        });
    }

    @Override
    public void convert(ViewHolderHelper holder, final LiveOnlineBean.ListBean bean) {

        // Dispatch is on the layout id the holder was inflated with, not on the report type.
        // Trace: report type 3 gives TYPE_FOUR_PHOTO_ITEM, that gives cell_news_list_morepic, and
        // that leads here to setMorePicValues.
        switch (holder.getLayoutId()) {
            case R.layout.cell_news_list_nopic:
                setNopicValues(holder, bean, getPosition(holder));
                break;
            case R.layout.cell_news_list_bigonepic:
                setBigPicValues(holder, bean, getPosition(holder));
                break;
            case R.layout.cell_news_list_morepic:
                setMorePicValues(holder, bean, getPosition(holder));
                break;
            case R.layout.cell_news_video:
                setVideoValues(holder, bean, getPosition(holder));
                break;
        }



    }

    private void setVideoValues(ViewHolderHelper holder, final LiveOnlineBean.ListBean bean, int position) {
        holder.setText(R.id.tv_date, bean.getTimeStr());
        holder.setText(R.id.tv_name, bean.getReporterName());
        holder.setText(R.id.tv_content, bean.getContent());
        // The video cover goes into the same pic1 view id that the big-picture layout uses, then
        // gets the same setSceneBigImage treatment.
        RoundRectImageView imageView = holder.getView(R.id.iv_cell_news_list_pic1);
        ImageLoaderUtils.display(mContext, imageView, bean.getVideoCoverImg_s());
        ImageDisplayUtil.getInstance().setSceneBigImage(mContext, imageView);

        // The listener is replaced on every bind, so a recycled cell always opens the bean it
        // currently shows. bean is final so the anonymous class can capture it.
        holder.setOnClickListener(R.id.root, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClickItem(bean);
            }
        });
    }

    private void setMorePicValues(ViewHolderHelper holder, final LiveOnlineBean.ListBean bean, int position) {
        holder.setText(R.id.tv_date, bean.getTimeStr());
        holder.setText(R.id.tv_name, bean.getReporterName());
        holder.setText(R.id.tv_content, bean.getContent());

        RoundRectImageView imageView1 = holder.getView(R.id.iv_cell_news_list_pic1);
        RoundRectImageView imageView2 = holder.getView(R.id.iv_cell_news_list_pic2);
        RoundRectImageView imageView3 = holder.getView(R.id.iv_cell_news_list_pic3);
        RoundRectImageView imageView4 = holder.getView(R.id.iv_cell_news_list_pic4);

        // The four slots are filled from ManyImg1 to ManyImg4 in order. onClickItem hands the same
        // four URLs, in the same order, to the photo viewer.
        ImageLoaderUtils.display(mContext, imageView1, bean.getManyImg1_s());
        ImageLoaderUtils.display(mContext, imageView2, bean.getManyImg2_s());
        ImageLoaderUtils.display(mContext, imageView3, bean.getManyImg3_s());
        ImageLoaderUtils.display(mContext, imageView4, bean.getManyImg4_s());

        holder.setOnClickListener(R.id.root, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClickItem(bean);
            }
        });
    }

    private void setBigPicValues(ViewHolderHelper helper, final LiveOnlineBean.ListBean bean, int position) {
        helper.setText(R.id.tv_date, bean.getTimeStr());
        helper.setText(R.id.tv_name, bean.getReporterName());
        helper.setText(R.id.tv_content, bean.getContent());
        RoundRectImageView imageView = helper.getView(R.id.iv_cell_news_list_pic1);
        // Loads the same single-image URL that onClickItem wraps in a one-element list for the
        // photo viewer.
        ImageLoaderUtils.display(mContext, imageView, bean.getSingleImg_s());
        ImageDisplayUtil.getInstance().setSceneBigImage(mContext, imageView);
        helper.setOnClickListener(R.id.root, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClickItem(bean);
            }
        });
    }

    private void setNopicValues(ViewHolderHelper holder, final LiveOnlineBean.ListBean bean, int position) {
        // The text-only cell sets the same three fields as the other layouts but loads no image.
        holder.setText(R.id.tv_date, bean.getTimeStr());
        holder.setText(R.id.tv_content, bean.getContent());
        holder.setText(R.id.tv_name, bean.getReporterName());

        holder.setOnClickListener(R.id.root, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onClickItem(bean);
            }
        });
    }

    /**
     * Logs the entry id, then branches on the report type, not the layout. A text entry (type 1)
     * opens nothing. Types 2 and 3 open PhotoDetailActivity with the entry's image URLs, tagged
     * ApiConstants.ITEM_LIVE_PHOTO and the entry id. Type 4 starts SinglePlayerActivity with the
     * video path.
     */
    private void onClickItem(final LiveOnlineBean.ListBean bean) {
        LogUtils.loge("contentId="+bean.getId());
            switch (bean.getReportType()) {
                case 1: // 文字直播
                    break;
                case 2: // 图文直播
                    // A one-element list, so the photo viewer receives only the single image also
                    // shown in the cell.
                    List<String> bigPicUrls = new ArrayList<>();
                    bigPicUrls.add(bean.getSingleImg_s());
                    PhotoDetailActivity.startAction(mContext, bigPicUrls, ApiConstants.ITEM_LIVE_PHOTO, bean.getId());
                    break;
                case 3: // 剧透
                    List<String> photoUrls = new ArrayList<>();
                    photoUrls.add(bean.getManyImg1_s());
                    photoUrls.add(bean.getManyImg2_s());
                    photoUrls.add(bean.getManyImg3_s());
                    photoUrls.add(bean.getManyImg4_s());
                    PhotoDetailActivity.startAction(mContext, photoUrls, ApiConstants.ITEM_LIVE_PHOTO, bean.getId());
                    break;
                case 4: // 现场视频
                    // Only the video path is passed; the cover image and text stay behind in the
                    // list.
                    SinglePlayerActivity.startAction(mContext, bean.getVideoPath());
                    break;
                case 5: // 剧透视频
                break;
            }




    }
}
