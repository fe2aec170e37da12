/*
 * Binds video list entries into rows with a small cover, play icon, title, time, source name and
 * optional tally label. Visibility is set for the play icon, tally and divider on every bind, so a
 * recycled row never keeps its previous item's state.
 */
package calberia.zhtv.ui.main.adapter;

import android.content.Context;
import android.text.TextUtils;

import com.aspsine.irecyclerview.universaladapter.ViewHolderHelper;
import com.aspsine.irecyclerview.universaladapter.recyclerview.CommonRecycleViewAdapter;

import java.util.List;

import calberia.zhtv.R;
import calberia.zhtv.ui.main.model.VideoDetailListBean;
import calberia.zhtv.utils.ImageDisplayUtil;
import calberia.zhtv.widget.RoundRectImageView;

/**
 * 说明：视频列表适配器
 */

public class VideoDetailAdapter extends CommonRecycleViewAdapter<VideoDetailListBean.ListBean> {

    public VideoDetailAdapter(Context context, int layoutId, List<VideoDetailListBean.ListBean> items) {
        super(context, layoutId, items);
    }

    @Override
    public void convert(ViewHolderHelper holder, final VideoDetailListBean.ListBean item) {
        RoundRectImageView iv_news_pic1 = holder.getView(R.id.iv_news_pic1);
        // The small-image setting is applied before the cover URL is handed to the same view.
        ImageDisplayUtil.getInstance().setSmallImage(mContext, iv_news_pic1);
        holder.setImageUrl(R.id.iv_news_pic1, item.getMCoverImg_s());
        holder.setVisible(R.id.play_icon, true);
        holder.setText(R.id.tv_news_title, item.getTitle());
        holder.setText(R.id.tv_news_time, item.getTimeStr());
        holder.setText(R.id.tv_news_sourcename, item.getSourceName());
        String tally = item.getTally();
        // An empty or null tally hides the label; otherwise the text is set and the label shown.
        if(TextUtils.isEmpty(tally)){
            holder.setVisible(R.id.tv_tally, false);
        }else {
            holder.setText(R.id.tv_tally, tally);
            holder.setVisible(R.id.tv_tally, true);
        }
        // The divider is shown on every row, with no last-row exception.
        holder.setVisible(R.id.divider,true );

    }


}
