/*
 * Binds headline subscription items into rows with a title, cover, source logo, channel name and
 * time. A tap on a row opens the screen that matches the item's content type. convert chooses the
 * cover and wires the root click to onClickItem. onClickItem switches on getContentType to pick
 * the activity and the id or URL it receives. Type 7 items read their cover and logged id from the
 * nested scene object.
 */
package calberia.zhtv.ui.main.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.aspsine.irecyclerview.universaladapter.ViewHolderHelper;
import com.aspsine.irecyclerview.universaladapter.recyclerview.CommonRecycleViewAdapter;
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
import calberia.zhtv.ui.main.model.SubsListBean;
import calberia.zhtv.widget.RoundedCornerImageView;

/**
 * 说明：首页--头条新闻列表
 */

public class SubsListAdapter extends CommonRecycleViewAdapter<SubsListBean.ListBean> {

    public SubsListAdapter(Context context, int layoutId, List<SubsListBean.ListBean> items) {
        super(context, layoutId, items);
    }

    @Override
    public void convert(ViewHolderHelper holder, final SubsListBean.ListBean item) {
        holder.setText(R.id.tv_title, item.getTitle());
        RoundedCornerImageView iv_logo = (RoundedCornerImageView) holder.getView(R.id.iv_logo);
        // Type 7 items take the cover from their scene, and other items use their own small cover.
        // In both branches an empty cover falls back to the item's logo.
        if (item.getContentType() == 7) {
            if (TextUtils.isEmpty(item.getScene().getMCoverImg_s())) {
                ImageLoaderUtils.display(mContext, iv_logo, item.getLogo());
            } else {
                ImageLoaderUtils.display(mContext, iv_logo, item.getScene().getMCoverImg_s());
            }
        } else {
            if (TextUtils.isEmpty(item.getMCoverImg_s())) {
                ImageLoaderUtils.display(mContext, iv_logo, item.getLogo());
            } else {
                ImageLoaderUtils.display(mContext, iv_logo, item.getMCoverImg_s());
            }
        }

        // The same logo URL that may serve as the cover also fills the source badge.
        holder.setImageUrl(R.id.source_logo, item.getLogo());
        holder.setText(R.id.source_name, item.getChannelName());
        holder.setText(R.id.source_date, item.getTimeStr());
        // The listener captures the final item, so a tap acts on the item bound to this row at
        // that time.
        holder.setOnClickListener(R.id.rl_root, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClickItem(item);
            }
        });
    }

    /**
     * Logs the content id, then dispatches by content type. Any type with no case, such as 3 or 5,
     * does nothing.
     */
    private void onClickItem(SubsListBean.ListBean item) {
        LogUtils.loge("contentId=" + item.getId());
        switch (item.getContentType()) {
            case 1:
                // Types 1, 8, 9 and 10 all open the web detail page with the item's URL and id.
                WebDetailActivity.startAction(mContext, item.getUrl(),item.getId());
                break;
            case 2:
                PhotoDetailActivity.startAction(mContext, item.getId(), ApiConstants.ITEM_TYPE_PHOTO);
                break;
            case 4:
                VideoDetailActivity.startAction(mContext, item.getId());
                break;
            case 6:// 专题
                SpecialActivity.startAction(mContext, item.getId());
                break;
            case 7:// 现场
                LogUtils.loge("现场id=" + item.getScene().getId());
                // Opens the live detail screen with the item's own id; the scene id above is only
                // logged.
                LiveDetailActivity.start(mContext, item.getId());
                break;
            case 8:// 问答
            case 9:// 调查
            case 10:// 投票
                WebDetailActivity.startAction(mContext, item.getUrl(),item.getId() );
                break;
            case 21://横屏直播
                // Types 21 and 22 both open the live player with the item's other URL, passing 1
                // for the landscape case and 2 for the portrait case.
                VideoPlayerActivity.startAction(mContext, 1, item.getOtherUrl());
                break;
            case 22://竖屏直播
                VideoPlayerActivity.startAction(mContext, 2, item.getOtherUrl());
                break;
            case 23://横屏点播
                // Types 23 and 24 open on-demand playback with the other URL, the matching 1 or 2,
                // and the item title.
                VideoActivity.startAction(mContext, item.getOtherUrl(), 1,item.getTitle());
                break;
            case 24://竖屏点播
                VideoActivity.startAction(mContext, item.getOtherUrl(), 2,item.getTitle());
                break;
        }
    }
}
