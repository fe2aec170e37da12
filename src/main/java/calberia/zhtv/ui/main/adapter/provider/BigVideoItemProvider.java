/*
 * Binds a video row: text fields as in the other rows, then an IjkVideoView sized to half the
 * screen width and given the row's url, title and a fresh controller whose thumb shows the cover.
 * The player config is shared across binds and built on the first bind that has data.
 */
package calberia.zhtv.ui.main.adapter.provider;

import android.text.TextUtils;
import android.widget.RelativeLayout;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.dueeeke.videocontroller.StandardVideoController;
import com.dueeeke.videoplayer.player.IjkVideoView;
import com.dueeeke.videoplayer.player.PlayerConfig;
import com.pdmi.common.commonutils.DisplayUtil;
import com.pdmi.common.commonutils.ImageLoaderUtils;

import calberia.zhtv.R;
import calberia.zhtv.ui.main.model.NewsListBean;

/**
 * 视频的item
 */
public class BigVideoItemProvider extends BaseItemProvider<NewsListBean.ListBean, BaseViewHolder> {
    /**
     * The config is built once and reused for every video row this provider binds; the controller
     * is built again for each bind, as a controller view can sit in one player only.
     */
    private PlayerConfig mPlayerConfig;
    /**
     * Holds only the controller of the most recent bind; each convert overwrites it before
     * attaching it to that row's player.
     */
    private StandardVideoController controller;

    @Override
    public void convert(BaseViewHolder helper, final NewsListBean.ListBean data, int position) {
        if (data != null) {
            helper.setText(R.id.tv_news_title, data.getTitle());
            helper.setText(R.id.tv_news_time, data.getTimeStr());
            helper.setText(R.id.tv_news_sourcename, data.getSourceName());
            String tally = data.getTally();
            if (TextUtils.isEmpty(tally)) {
                helper.setVisible(R.id.tv_tally, false);
            } else {
                helper.setText(R.id.tv_tally, data.getTally());
                helper.setVisible(R.id.tv_tally, true);
            }

            IjkVideoView mVideoView = helper.getView(R.id.videoplayer);
            // The cast needs the player's parent to be a RelativeLayout, or it throws
            // ClassCastException.
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mVideoView.getLayoutParams();
            // Height is half the screen width, so a 1080 px wide screen gives a 540 px tall
            // player, a 2:1 frame.
            layoutParams.height = DisplayUtil.getScreenWidth(mContext)/2;
            mVideoView.setLayoutParams(layoutParams);
            // Each bind attaches a controller of its own, whose thumb shows this row's cover.
            controller = new StandardVideoController(mContext);
            if (mPlayerConfig == null) {
                mPlayerConfig = new PlayerConfig.Builder()
                        .autoRotate()
                        .addToPlayerManager()
                        .build();
            }
            // The cover goes into the new controller's thumb before the controller is attached to
            // the player.
            ImageLoaderUtils.display(mContext, controller.getThumb(), data.getMCoverImg_s());
            mVideoView.setPlayerConfig(mPlayerConfig);
            mVideoView.setUrl(data.getMoVideoPath());
            mVideoView.setTitle(data.getMoVideoName());
            mVideoView.setVideoController(controller);
        }
    }

    @Override
    public void onClick(BaseViewHolder helper, NewsListBean.ListBean data, int position) {
        super.onClick(helper, data, position);

    }


    @Override
    public int layout() {
        return R.layout.news_item_video;
    }

    @Override
    public int viewType() {
        // View type 6 selects this provider.
        return 6;
    }

}
