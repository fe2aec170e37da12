/*
 * Binds each video of a category into a row with a title, length label, formatted period text and
 * cover image. The cover is loaded by URL first, and then ImageDisplayUtil applies its small-image
 * setting to the same view.
 */
package calberia.zhtv.ui.main.adapter;

import android.content.Context;

import com.aspsine.irecyclerview.universaladapter.ViewHolderHelper;
import com.aspsine.irecyclerview.universaladapter.recyclerview.CommonRecycleViewAdapter;
import com.pdmi.common.commonutils.ImageLoaderUtils;

import java.util.List;

import calberia.zhtv.R;
import calberia.zhtv.ui.main.model.VODListBean;
import calberia.zhtv.utils.ImageDisplayUtil;
import calberia.zhtv.widget.RoundRectImageView;

/**
 * 问政分类详情
 */

public class VODListAdapter extends CommonRecycleViewAdapter<VODListBean.ListBean> {

    public VODListAdapter(Context context, int layoutId, List<VODListBean.ListBean> items) {
        super(context, layoutId, items);
    }

    @Override
    public void convert(ViewHolderHelper holder, final VODListBean.ListBean item) {
        holder.setText(R.id.tv_news_title, item.getTitle());
        holder.setText(R.id.video_length, item.getLength());
        // The length label is forced visible on every bind, whatever the layout's default.
        holder.setVisible(R.id.video_length,true);
        holder.setText(R.id.tv_news_time, item.getPeriodfm2());
        RoundRectImageView iv_news_pic1 = holder.getView(R.id.iv_news_pic1);
        ImageLoaderUtils.display(mContext, iv_news_pic1, item.getCover());
        // Runs after the load call and targets the same image view.
        ImageDisplayUtil.getInstance().setSmallImage(mContext, iv_news_pic1);
    }
}
