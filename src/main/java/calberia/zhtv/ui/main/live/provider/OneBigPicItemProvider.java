/*
 * Binds a live-scene entry with one large picture, view type 2, into cell_news_list_bigonepic. It
 * sets the three text fields, then loads getSingleImg_s into a single image view.
 */
package calberia.zhtv.ui.main.live.provider;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.pdmi.common.commonutils.ImageLoaderUtils;

import calberia.zhtv.R;
import calberia.zhtv.ui.main.model.LiveOnlineBean;
import calberia.zhtv.utils.ImageDisplayUtil;
import calberia.zhtv.widget.RoundRectImageView;

/**
*  单张大图的数据类型提供者
*/
public class OneBigPicItemProvider extends BaseItemProvider<LiveOnlineBean.ListBean, BaseViewHolder> {
    @Override
    public int viewType() {
        // Must be unique among this package's providers, which use the values 1 to 4.
        return 2;
    }

    @Override
    public int layout() {
        return R.layout.cell_news_list_bigonepic;
    }

    @Override
    public void convert(BaseViewHolder helper, LiveOnlineBean.ListBean data, int position) {
        helper.setText(R.id.tv_date, data.getTimeStr());
        helper.setText(R.id.tv_name, data.getReporterName());
        helper.setText(R.id.tv_content, data.getContent());
        RoundRectImageView imgBig = (RoundRectImageView) helper.getView(R.id.iv_cell_news_list_pic1);
        // The load request goes out first, then setSceneBigImage adjusts the same view. This
        // matches BigVideoItemProvider except for the source field.
        ImageLoaderUtils.display(mContext, imgBig, data.getSingleImg_s());
        //大图适配
        ImageDisplayUtil.getInstance().setSceneBigImage(mContext, imgBig);
    }

}
