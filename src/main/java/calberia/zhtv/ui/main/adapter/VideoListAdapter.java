/*
 * Binds video entries into tiles with a name and logo, and starts VideoActivity for the tapped
 * entry. The playType given at construction is fixed for the adapter and goes into every launch
 * together with the item's id and name.
 */
package calberia.zhtv.ui.main.adapter;

import android.content.Context;
import android.view.View;

import com.aspsine.irecyclerview.universaladapter.ViewHolderHelper;
import com.aspsine.irecyclerview.universaladapter.recyclerview.CommonRecycleViewAdapter;
import com.pdmi.common.commonutils.ImageLoaderUtils;

import java.util.List;

import calberia.zhtv.R;
import calberia.zhtv.ui.main.activity.VideoActivity;
import calberia.zhtv.ui.main.model.VideoListBean;
import calberia.zhtv.utils.ImageDisplayUtil;
import calberia.zhtv.widget.RoundRectImageView;

/**
 * 说明：首页--视频列表
 */

public class VideoListAdapter extends CommonRecycleViewAdapter<VideoListBean.ListBean> {

    /**
     * One value for all rows; it is not checked here and is passed straight to VideoActivity.
     */
    private final int playType;

    public VideoListAdapter(Context context, int layoutId, List<VideoListBean.ListBean> items, int playType) {
        super(context, layoutId, items);
        this.playType = playType;
    }

    @Override
    public void convert(ViewHolderHelper holder, final VideoListBean.ListBean item) {
        holder.setText(R.id.video_name, item.getName());
        RoundRectImageView img_logo = (RoundRectImageView) holder.getView(R.id.img_logo);
        ImageLoaderUtils.display(mContext, img_logo, item.getLogo());
        // Applies the two-image setting to the logo view after its load has been started.
        ImageDisplayUtil.getInstance().setTwoImage(mContext, img_logo);

        holder.setOnClickListener(R.id.ll_root, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The final item is captured, so the tap opens the entry this row was last bound
                // to.
                VideoActivity.startAction(mContext, item.getId(), playType, item.getName());
            }
        });
    }
}
