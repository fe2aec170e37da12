/*
 * Binds the text-only row: title, time and source are set from the item, and the tally is hidden
 * when empty and shown otherwise.
 */
package calberia.zhtv.ui.main.adapter.provider;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.provider.BaseItemProvider;

import calberia.zhtv.R;
import calberia.zhtv.ui.main.model.NewsListBean;

/**
 * Binds content type 1 and every other type that falls back to the no-picture row.
 */
public class NoPicItemProvider extends BaseItemProvider<NewsListBean.ListBean, BaseViewHolder> {

    @Override
    public void convert(BaseViewHolder helper, NewsListBean.ListBean data, int position) {
        if (data != null) {
            switch (data.getContentType()) {
                // Placing default before case 1 with no break sends every content type into the
                // same body, so the switch never skips an item.
                default:
                case 1://无图
                    String title = data.getTitle();
                    String timeStr = data.getTimeStr();
                    String sourceName = data.getSourceName();
                    String tally = data.getTally();
                    helper.setText(R.id.tv_news_title, title);
                    helper.setText(R.id.tv_news_time, timeStr);
                    helper.setText(R.id.tv_news_sourcename, sourceName);
                    // Both branches set visibility, because a recycled holder may have hidden or
                    // shown the tally for an earlier item.
                    if (TextUtils.isEmpty(tally)) {
                        helper.setVisible(R.id.tv_tally, false);
                    } else {
                        helper.setText(R.id.tv_tally, tally);
                        helper.setVisible(R.id.tv_tally, true);
                    }
            }
        }
    }

    @Override
    public void onClick(BaseViewHolder helper, NewsListBean.ListBean data, int position) {
        super.onClick(helper, data, position);

    }


    @Override
    public int layout() {
        return R.layout.news_item_no_pic;
    }

    @Override
    public int viewType() {
        // View type 2 selects this provider.
        return 2;
    }

}
