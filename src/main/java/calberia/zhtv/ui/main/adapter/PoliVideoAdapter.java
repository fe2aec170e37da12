package calberia.zhtv.ui.main.adapter;

import android.content.Context;
import android.widget.RelativeLayout;

import com.aspsine.irecyclerview.universaladapter.ViewHolderHelper;
import com.aspsine.irecyclerview.universaladapter.recyclerview.CommonRecycleViewAdapter;
import com.dueeeke.videocontroller.StandardVideoController;
import com.dueeeke.videoplayer.player.IjkVideoView;
import com.dueeeke.videoplayer.player.PlayerConfig;

import java.util.List;

import calberia.zhtv.R;
import calberia.zhtv.ui.main.model.PoliDetailBean;
import calberia.zhtv.utils.NetUtils;

/**
 * One player config is shared by every row, created once from the constructor. Each row's player
 * gets the controller of its own holder, as a controller view can sit in one player only.
 */
public class PoliVideoAdapter extends CommonRecycleViewAdapter<PoliDetailBean.VideoFileListBean> {

    private StandardVideoController controller;
    private PlayerConfig mPlayerConfig;

    public PoliVideoAdapter(Context context, int layoutId, List<PoliDetailBean.VideoFileListBean> datas) {
        super(context, layoutId, datas);
        initVideoController();
    }

    /**
     * The null checks make repeat calls reuse the existing instances.
     */
    private void initVideoController() {
        if (controller == null) {
            controller = new StandardVideoController(mContext);
        }

        if (mPlayerConfig == null) {
            mPlayerConfig = new PlayerConfig.Builder()
                    .addToPlayerManager()
                    .build();
        }
    }

    @Override
    public void convert(ViewHolderHelper holderHelper, PoliDetailBean.VideoFileListBean item) {
        IjkVideoView ijkVideoView = holderHelper.getView(R.id.video_player);

        int w = mContext.getResources().getDisplayMetrics().widthPixels;
        // The height is 16:9 of the screen width plus one pixel. For example, a width of 1080
        // gives 1080 * 9 / 16 = 607 after integer division, then 608.
        int h = w * 9 / 16 + 1;
        // These are RelativeLayout params, so video_player's parent in the layout must be a
        // RelativeLayout.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(w, h);
        ijkVideoView.setLayoutParams(params);

        // The thumbnail is drawn from the same path into the row's controller's thumb view.
        NetUtils.createVideoThumbnail(item.getPath(), holderHelper.getController().getThumb());
        ijkVideoView.setPlayerConfig(mPlayerConfig);
        ijkVideoView.setUrl(item.getPath());
        ijkVideoView.setVideoController(holderHelper.getController());

    }
}
