/*
 * Binds the small single-picture row: text fields from the item, a tally label that a topic
 * replaces with a fixed word, and one cover loaded into the row's image before the small-image
 * display settings are applied to it.
 */
package calberia.zhtv.ui.main.adapter.provider;

import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.pdmi.common.commonutils.ImageLoaderUtils;

import calberia.zhtv.R;
import calberia.zhtv.ui.main.model.NewsListBean;
import calberia.zhtv.utils.ImageDisplayUtil;
import calberia.zhtv.widget.RoundRectImageView;

public class SmallPicItemProvider extends BaseItemProvider<NewsListBean.ListBean, BaseViewHolder> {

    @Override
    public void convert(BaseViewHolder helper, NewsListBean.ListBean data, int position) {
        if (data != null) {
            final String title = data.getTitle();
            String timeStr = data.getTimeStr();
            String sourceName = data.getSourceName();
            String tally = data.getTally();
            String mCoverImg_s = data.getMCoverImg_s();
            helper.setText(R.id.tv_news_title, title);
            helper.setText(R.id.tv_news_time, timeStr);
            helper.setText(R.id.tv_news_sourcename, sourceName);
            // A topic always shows the fixed "专题" label in place of its tally. The label is
            // shown first, as a recycled row may have hidden it.
            helper.setVisible(R.id.tv_tally, true);
            if (data.getContentType() == 6) {
                helper.setText(R.id.tv_tally, "专题");
            } else {
                // A tally of only spaces hides the label too, as "  " trims to an empty string;
                // any other tally is shown as given, untrimmed.
                if(TextUtils.isEmpty(tally) || TextUtils.isEmpty(tally.trim())){
                    helper.setVisible(R.id.tv_tally, false);
                }else {
                    helper.setText(R.id.tv_tally, tally);
                }

            }
            RoundRectImageView appCompatImageView1 = helper.getView(R.id.iv_news_pic1);
            //加载到图片
            ImageLoaderUtils.display(mContext, appCompatImageView1, mCoverImg_s);
            // Applied to the same view right after the cover load is started, on every bind.
            ImageDisplayUtil.getInstance().setSmallImage(mContext, appCompatImageView1);
            helper.setOnClickListener(R.id.rl_item_root, new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                }
            });

        }
    }


    @Override
    public int layout() {
        return R.layout.news_item_one_photo_small;
    }

    @Override
    public int viewType() {
        // View type 1 selects this provider.
        return 1;
    }


}
