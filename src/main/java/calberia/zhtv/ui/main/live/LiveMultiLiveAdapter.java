/*
 * Recycler adapter over LiveListBean.ListBean items; the base class handles inflation and view
 * holders, and convert only loads each item's getLiveCoverImg_s value as the image URL of
 * ivCoverImage.
 */
package calberia.zhtv.ui.main.live;

import android.content.Context;

import com.aspsine.irecyclerview.universaladapter.ViewHolderHelper;
import com.aspsine.irecyclerview.universaladapter.recyclerview.CommonRecycleViewAdapter;

import java.util.List;

import calberia.zhtv.R;
import calberia.zhtv.ui.main.model.LiveListBean;

public class LiveMultiLiveAdapter extends CommonRecycleViewAdapter<LiveListBean.ListBean> {
    /**
     * layoutId must contain a view with the id ivCoverImage for convert to fill.
     */
    public LiveMultiLiveAdapter(Context context, int layoutId, List<LiveListBean.ListBean> datas) {
        super(context, layoutId, datas);
    }

    @Override
    public void convert(ViewHolderHelper helper, LiveListBean.ListBean listBean) {
        helper.setImageUrl(R.id.ivCoverImage,listBean.getLiveCoverImg_s());
    }
}
