/*
 * Binds the four-picture row used for live content: only content type 7 fills anything, taking its
 * four covers and its state badge from the item's scene. For any other content type convert binds
 * nothing, so the row keeps the layout's or an earlier bind's text and images.
 */
package calberia.zhtv.ui.main.adapter.provider;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.pdmi.common.commonutils.ImageLoaderUtils;

import calberia.zhtv.R;
import calberia.zhtv.ui.main.live.LiveScenceStateEnum;
import calberia.zhtv.ui.main.model.NewsListBean;
import calberia.zhtv.widget.RoundRectImageView;

public class FourPicItemProvider extends BaseItemProvider<NewsListBean.ListBean, BaseViewHolder> {

    @Override
    public void convert(BaseViewHolder helper, NewsListBean.ListBean data, int position) {
        if (data != null) {
            switch (data.getContentType()) {
                case 7://直播
                    // Text fields are read inside the live case, so they are set only for live
                    // items; the tally is hidden when empty and shown otherwise.
                    String title = data.getTitle();
                    final String timeStr = data.getTimeStr();
                    final String sourceName = data.getSourceName();
                    String tally = data.getTally();
                    helper.setText(R.id.tv_news_title, title);
                    helper.setText(R.id.tv_news_time, timeStr);
                    helper.setText(R.id.tv_news_sourcename, sourceName);
                    if (TextUtils.isEmpty(tally)) {
                        helper.setVisible(R.id.tv_tally, false);
                    } else {
                        helper.setText(R.id.tv_tally, tally);
                        helper.setVisible(R.id.tv_tally, true);
                    }
                    RoundRectImageView appCompatImageView1 = helper.getView(R.id.iv_news_pic1);
                    RoundRectImageView appCompatImageView2 = helper.getView(R.id.iv_news_pic2);
                    RoundRectImageView appCompatImageView3 = helper.getView(R.id.iv_news_pic3);
                    RoundRectImageView appCompatImageView4 = helper.getView(R.id.iv_news_pic4);
                    // Each of the four views gets its own numbered cover from the scene, which
                    // must be non-null for a live item.
                    ImageLoaderUtils.display(mContext, appCompatImageView1, data.getScene().getMCoverImg1_s());
                    ImageLoaderUtils.display(mContext, appCompatImageView2, data.getScene().getMCoverImg2_s());
                    ImageLoaderUtils.display(mContext, appCompatImageView3, data.getScene().getMCoverImg3_s());
                    ImageLoaderUtils.display(mContext, appCompatImageView4, data.getScene().getMCoverImg4_s());
                    // Inside case 7 this test always holds, so every bound live row shows its live
                    // icon.
                    if (data.getContentType() == 7) {
                        helper.setVisible(R.id.live_state_icon, true);
                        // Separate ifs, as in the big-picture row; a state that matches none
                        // leaves iv_state's background untouched.
                        if (data.getScene().getSceneState() == LiveScenceStateEnum.WAITTING) {
                            helper.setBackgroundRes(R.id.iv_state, R.drawable.live_advance);
                        }
                        if (data.getScene().getSceneState() == LiveScenceStateEnum.LIVING) {
                            helper.setBackgroundRes(R.id.iv_state, R.drawable.living);
                        }
                        if (data.getScene().getSceneState() == LiveScenceStateEnum.END) {
                            helper.setBackgroundRes(R.id.iv_state, R.drawable.live_review);
                        }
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
        return R.layout.news_item_four_photo;
    }

    @Override
    public int viewType() {
        // View type 5 selects this provider.
        return 5;
    }

}
