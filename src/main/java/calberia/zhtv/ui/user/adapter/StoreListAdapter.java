/*
 * Binds saved items into list rows with their title and time, plus a delete icon shown according
 * to the item's deletable flag. Tapping delete removes the item from the adapter's own list,
 * refreshes the list and posts the item on the RxManager under "DEL_STORE". Any further handling
 * of the deletion is left to subscribers of that event. Tapping the row root opens the screen that
 * matches the item's content type.
 */
package calberia.zhtv.ui.user.adapter;

import android.content.Context;
import android.view.View;

import com.aspsine.irecyclerview.universaladapter.ViewHolderHelper;
import com.aspsine.irecyclerview.universaladapter.recyclerview.CommonRecycleViewAdapter;
import com.pdmi.common.baserx.RxManager;
import com.pdmi.common.commonutils.LogUtils;

import java.util.List;

import calberia.zhtv.R;
import calberia.zhtv.api.ApiConstants;
import calberia.zhtv.ui.main.activity.LiveDetailActivity;
import calberia.zhtv.ui.main.activity.PhotoDetailActivity;
import calberia.zhtv.ui.main.activity.SpecialActivity;
import calberia.zhtv.ui.main.activity.VideoActivity;
import calberia.zhtv.ui.main.activity.VideoDetailActivity;
import calberia.zhtv.ui.main.activity.VideoPlayerActivity;
import calberia.zhtv.ui.main.activity.WebDetailActivity;
import calberia.zhtv.ui.user.model.StoreListBean;

public class StoreListAdapter  extends CommonRecycleViewAdapter<StoreListBean.ListBean> {
    /**
     * Event bus supplied by the owner and used only to announce deletions.
     */
    private final RxManager mRxManager;

    public StoreListAdapter(Context context, int layoutId, List<StoreListBean.ListBean> datas, RxManager mRxManager) {
        super(context, layoutId, datas);
        this.mRxManager=mRxManager;
    }

    @Override
    public void convert(ViewHolderHelper holder, final StoreListBean.ListBean listBean) {
        holder.setText(R.id.tv_content,listBean.getTitle());
        holder.setText(R.id.tv_date,listBean.getTimeStr());
        // Both branches set visibility explicitly, so a recycled row always shows or hides the
        // icon according to its current item.
        if(listBean.isDeletable()){
            holder.setVisible(R.id.iv_del,true);
        }else{
            holder.setVisible(R.id.iv_del,false);
        }

        holder.setOnClickListener(R.id.iv_del, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The local removal and refresh happen before the event is posted, so the row
                // disappears at once whatever subscribers then do with it.
                mDatas.remove(listBean);
                notifyDataSetChanged();
                mRxManager.post("DEL_STORE",listBean);
            }
        });
        holder.setOnClickListener(R.id.rl_root, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClickItem(listBean);
            }
        });
    }


    // Opens the detail screen matching the stored item's content type; other types are ignored
    private void onClickItem(StoreListBean.ListBean listBean) {
        // Logs the id under the name contentId; it is the same value the id-based screens below
        // receive.
        LogUtils.loge("contentId="+listBean.getId());
        // Types 1, 8, 9 and 10 share the web view keyed by URL and id. Types 21 to 24 use
        // getOtherUrl instead of the id: 21 and 22 pass 1 or 2 to VideoPlayerActivity, and 23 and
        // 24 pass 1 or 2 plus the title to VideoActivity.
        switch (listBean.getContentType()){
            case 1:
            case 8:
            case 9:
            case 10:
                WebDetailActivity.startAction(mContext,listBean.getUrl(),listBean.getId());
                break;
            case 2:
                PhotoDetailActivity.startAction(mContext,listBean.getId(),ApiConstants.ITEM_TYPE_PHOTO);
                break;
            case 4:
                VideoDetailActivity.startAction(mContext,listBean.getId());
                break;
            case 6:
                SpecialActivity.startAction(mContext,listBean.getId());
                break;
            case 7:
                LiveDetailActivity.start(mContext,listBean.getId());
                break;
            case 21:
                VideoPlayerActivity.startAction(mContext,1, listBean.getOtherUrl());
                break;
            case 22:
                VideoPlayerActivity.startAction(mContext,2, listBean.getOtherUrl());
                break;
            case 23:
                VideoActivity.startAction(mContext,listBean.getOtherUrl(),1,listBean.getTitle());
                break;
            case 24:
                VideoActivity.startAction(mContext,listBean.getOtherUrl(),2,listBean.getTitle());
                break;
        }
    }
}
