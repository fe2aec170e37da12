/*
 * Binds the three-picture row: text fields from the item, a trimmed tally shown only when
 * non-empty, and three covers loaded into three image views that are then passed together to the
 * three-image display settings.
 */
package calberia.zhtv.ui.main.adapter.provider;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.pdmi.common.commonutils.ImageLoaderUtils;

import calberia.zhtv.R;
import calberia.zhtv.ui.main.model.NewsListBean;
import calberia.zhtv.utils.ImageDisplayUtil;
import calberia.zhtv.widget.RoundRectImageView;

public class ThreePicItemProvider extends BaseItemProvider<NewsListBean.ListBean, BaseViewHolder> {

    @Override
    public void convert(BaseViewHolder helper, NewsListBean.ListBean data, final int position) {

        if (data != null) {
            String title = data.getTitle();
            String timeStr = data.getTimeStr();
            // A null tally becomes empty and others are trimmed, so " hot " shows as "hot" and "
            // " hides the label.
            String tally = data.getTally() == null ? "" : data.getTally().trim();
            helper.setText(R.id.tv_news_title, title);
            helper.setText(R.id.tv_news_time, timeStr);
            helper.setText(R.id.tv_news_sourcename, data.getSourceName());
            if (TextUtils.isEmpty(tally)) {
                helper.setVisible(R.id.tv_tally, false);
            } else {
                helper.setText(R.id.tv_tally, tally);
                helper.setVisible(R.id.tv_tally, true);
            }
            RoundRectImageView appCompatImageView1 = helper.getView(R.id.iv_news_pic1);
            RoundRectImageView appCompatImageView2 = helper.getView(R.id.iv_news_pic2);
            RoundRectImageView appCompatImageView3 = helper.getView(R.id.iv_news_pic3);
            //加载网络图
            ImageLoaderUtils.display(mContext, appCompatImageView1, data.getMCoverImg1_s());
            ImageLoaderUtils.display(mContext, appCompatImageView2, data.getMCoverImg2_s());
            ImageLoaderUtils.display(mContext, appCompatImageView3, data.getMCoverImg3_s());

            //设置图片
            ImageDisplayUtil.getInstance().setThreeImage(mContext, appCompatImageView1, appCompatImageView2, appCompatImageView3);
        }
    }

    @Override
    public void onClick(BaseViewHolder helper, NewsListBean.ListBean data, int position) {
        super.onClick(helper, data, position);

    }


    @Override
    public int layout() {
        return R.layout.news_item_three_photo;
    }

    @Override
    public int viewType() {
        // View type 4 selects this provider.
        return 4;
    }

}
