/*
 * Binds the large single-picture row, filling title, time, source and tally and then choosing the
 * picture by the item's content type. Most article types load the item's own cover, the topic type
 * writes a fixed label instead of loading a picture, and the live type takes cover, sizing pattern
 * and state badge from the item's scene. Source and tally are hidden when empty and shown
 * otherwise, both explicitly, as a recycled row may carry the opposite state.
 */
package calberia.zhtv.ui.main.adapter.provider;

import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.pdmi.common.commonutils.ImageLoaderUtils;

import calberia.zhtv.R;
import calberia.zhtv.ui.main.live.LiveScenceStateEnum;
import calberia.zhtv.ui.main.model.NewsListBean;
import calberia.zhtv.utils.ImageDisplayUtil;
import calberia.zhtv.widget.RoundRectImageView;

public class BigPicItemProvider extends BaseItemProvider<NewsListBean.ListBean, BaseViewHolder> {

    @Override
    public void convert(BaseViewHolder helper, NewsListBean.ListBean data, int position) {
        if (data != null) {
            final String title = data.getTitle();
            final String timeStr = data.getTimeStr();
            final String sourceName = data.getSourceName();
            String tally = data.getTally();
            helper.setText(R.id.tv_news_title, title);
            helper.setText(R.id.tv_news_time, timeStr);
            if (TextUtils.isEmpty(sourceName)) {
                helper.setVisible(R.id.tv_news_sourcename, false);
            } else {
                helper.setText(R.id.tv_news_sourcename, sourceName);
                helper.setVisible(R.id.tv_news_sourcename, true);
            }
            if (TextUtils.isEmpty(tally)) {
                helper.setVisible(R.id.tv_tally, false);
            } else {
                helper.setText(R.id.tv_tally, tally);
                helper.setVisible(R.id.tv_tally, true);
            }
            RoundRectImageView appCompatImageView1 = helper.getView(R.id.iv_news_pic1);
            // The listed article cases fall through to one body that loads the cover, applies the
            // sizing pattern from getMListpattern and hides the live icon; a content type not
            // listed binds no picture at all.
            switch (data.getContentType()) {
                case 1:
                    //无图新闻
                case 2:
                    //单图新闻
                case 8:
                case 9:
                case 10:
                case 21:
                case 22:
                case 23:
                case 24:
                    ImageLoaderUtils.display(mContext, appCompatImageView1, data.getMCoverImg_s());
                    ImageDisplayUtil.getInstance().setBigImage(mContext, appCompatImageView1, data.getMListpattern());
                    helper.setVisible(R.id.live_state_icon, false);
                    break;
                // A topic row loads no cover here and only sets the endtime text.
                case 6://专题
                    helper.setText(R.id.endtime, "专题");
                    helper.setVisible(R.id.live_state_icon, false);
                    break;
                case 7://直播
                    // A live row needs a non-null scene; its cover and pattern come from the scene
                    // rather than from the item.
                    ImageLoaderUtils.display(mContext, appCompatImageView1, data.getScene().getMCoverImg_s());
                    ImageDisplayUtil.getInstance().setBigImage(mContext, appCompatImageView1, data.getScene().getMListpattern());
                    helper.setVisible(R.id.live_state_icon, true);
                    // The three state checks are separate ifs, so a state matching none of them
                    // leaves iv_state's background unchanged.
                    if (data.getScene().getSceneState() == LiveScenceStateEnum.WAITTING) {
                        helper.setBackgroundRes(R.id.iv_state, R.drawable.live_advance);
                    }
                    if (data.getScene().getSceneState() == LiveScenceStateEnum.LIVING) {
                        helper.setBackgroundRes(R.id.iv_state, R.drawable.living);
                    }
                    if (data.getScene().getSceneState() == LiveScenceStateEnum.END) {
                        helper.setBackgroundRes(R.id.iv_state, R.drawable.live_review);
                    }
                    break;
                default:
                    break;
            }
            helper.setOnClickListener(R.id.ll_root, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });
        }
    }

    @Override
    public void onClick(BaseViewHolder helper, NewsListBean.ListBean data, int position) {
        super.onClick(helper, data, position);

    }


    @Override
    public int layout() {
        return R.layout.news_item_one_photo_big;
    }

    @Override
    public int viewType() {
        // View type 3 selects this provider.
        return 3;
    }

}
