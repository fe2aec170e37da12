/*
 * Binds a live-scene entry that carries a video cover into the cell_news_video layout. It sets the
 * date, reporter name and text, then loads one cover image. The adapter uses this provider for
 * items whose view type is 4.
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
 *  视频大图的数据类型提供者
 */
public class BigVideoItemProvider extends BaseItemProvider<LiveOnlineBean.ListBean, BaseViewHolder> {
    @Override
    public int viewType() {
        // Must stay distinct from the other providers in this package, which use 1, 2 and 3.
        return 4;
    }

    @Override
    public int layout() {
        return R.layout.cell_news_video;
    }

    @Override
    public void convert(BaseViewHolder helper, LiveOnlineBean.ListBean data, int position) {
        helper.setText(R.id.tv_date, data.getTimeStr());
        helper.setText(R.id.tv_name, data.getReporterName());
        helper.setText(R.id.tv_content, data.getContent());
        RoundRectImageView imgBig = (RoundRectImageView) helper.getView(R.id.iv_cell_news_list_pic1);
        // The size adjustment on the next line runs on the same view after this load request has
        // been issued.
        ImageLoaderUtils.display(mContext, imgBig, data.getVideoCoverImg_s());
        //大图适配
        ImageDisplayUtil.getInstance().setSceneBigImage(mContext, imgBig);
    }

}
