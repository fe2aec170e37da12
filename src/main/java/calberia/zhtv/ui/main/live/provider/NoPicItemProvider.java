/*
 * Binds a text-only live-scene entry, for view type 1, into cell_news_list_nopic by setting the
 * date, reporter name and content; no image is loaded.
 */
package calberia.zhtv.ui.main.live.provider;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.provider.BaseItemProvider;

import calberia.zhtv.R;
import calberia.zhtv.ui.main.model.LiveOnlineBean;

/**
 * 没有图片的UI
 */
public class NoPicItemProvider extends BaseItemProvider<LiveOnlineBean.ListBean, BaseViewHolder> {

    @Override
    public int viewType() {
        return 1;
    }

    @Override
    public int layout() {
        return R.layout.cell_news_list_nopic;
    }

    @Override
    public void convert(BaseViewHolder helper, LiveOnlineBean.ListBean data, int position) {
        // Uses the same three text ids as the picture providers, so all these layouts must define
        // tv_date, tv_name and tv_content.
        helper.setText(R.id.tv_date, data.getTimeStr());
        helper.setText(R.id.tv_name, data.getReporterName());
        helper.setText(R.id.tv_content, data.getContent());
    }
}
