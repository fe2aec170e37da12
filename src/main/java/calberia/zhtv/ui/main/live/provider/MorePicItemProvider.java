/*
 * Binds a live-scene entry with several pictures into cell_news_list_morepic. It sets the same
 * three text fields as the other providers, then fills four image views from the four ManyImg*_s
 * fields in order. This is the provider for view type 3.
 */
package calberia.zhtv.ui.main.live.provider;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.pdmi.common.commonutils.ImageLoaderUtils;

import calberia.zhtv.R;
import calberia.zhtv.ui.main.model.LiveOnlineBean;
import calberia.zhtv.widget.RoundRectImageView;

/**
 *  多图的数据类型提供者
 */
public class MorePicItemProvider extends BaseItemProvider<LiveOnlineBean.ListBean, BaseViewHolder> {

    @Override
    public int viewType() {
        // One of the values 1 to 4 used across this package's providers; each value must belong to
        // exactly one provider.
        return 3;
    }

    @Override
    public int layout() {
        return R.layout.cell_news_list_morepic;
    }

    @Override
    public void convert(BaseViewHolder helper, LiveOnlineBean.ListBean data, int position) {
        helper.setText(R.id.tv_date, data.getTimeStr());
        helper.setText(R.id.tv_name, data.getReporterName());
        helper.setText(R.id.tv_content, data.getContent());
        // All four views are looked up and loaded on every bind, so the layout must contain the
        // ids pic1 through pic4.
        RoundRectImageView imgOne = (RoundRectImageView) helper.getView(R.id.iv_cell_news_list_pic1);
        RoundRectImageView imgTwo = (RoundRectImageView) helper.getView(R.id.iv_cell_news_list_pic2);
        RoundRectImageView imgThree = (RoundRectImageView) helper.getView(R.id.iv_cell_news_list_pic3);
        RoundRectImageView imgFour = (RoundRectImageView) helper.getView(R.id.iv_cell_news_list_pic4);
        // Slot n always shows getManyImgN_s. Unlike the single big-image providers, no size
        // adaptation is applied here.
        ImageLoaderUtils.display(mContext, imgOne, data.getManyImg1_s());
        ImageLoaderUtils.display(mContext, imgTwo, data.getManyImg2_s());
        ImageLoaderUtils.display(mContext, imgThree, data.getManyImg3_s());
        ImageLoaderUtils.display(mContext, imgFour, data.getManyImg4_s());
    }

}
