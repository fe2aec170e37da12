/*
 * Binds each dated group of subscription items to a row that shows the group's time label above an
 * inner RecyclerView. Each inner list gets its own SubsDetailItemAdapter over that group's items.
 * The stored RxManager is passed unchanged to every inner adapter.
 */
package calberia.zhtv.ui.main.adapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.aspsine.irecyclerview.universaladapter.ViewHolderHelper;
import com.aspsine.irecyclerview.universaladapter.recyclerview.CommonRecycleViewAdapter;
import com.pdmi.common.baserx.RxManager;

import java.util.List;

import calberia.zhtv.R;
import calberia.zhtv.ui.main.model.SubsDetailListBean;

/**
 * 说明：订阅列表
 */

public class SubsDetailListAdapter extends CommonRecycleViewAdapter<SubsDetailListBean.ListBeanX> {
    /**
     * Only held so it can be passed to each nested adapter; it is whatever the caller supplied.
     */
    private RxManager mRxManager;

    public SubsDetailListAdapter(Context context, int layoutId, List<SubsDetailListBean.ListBeanX> items, RxManager rxManager) {
        super(context, layoutId, items);
        mRxManager = rxManager;
    }

    @Override
    public void convert(ViewHolderHelper holder, SubsDetailListBean.ListBeanX item) {
        holder.setText(R.id.chat_tv_time, item.getDatetime());
        holder.setVisible(R.id.chat_tv_time,true);
        RecyclerView irc = holder.getView(R.id.irc);
        // canScrollVertically returns false, so the inner list never scrolls on its own and the
        // outer list takes every vertical drag.
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        irc.setLayoutManager(layoutManager);
        //解决嵌套，recycleview滑动问题
        irc.setNestedScrollingEnabled(false);
        // A fresh inner adapter is built on every bind, so a recycled row never shows the previous
        // group's items.
        irc.setAdapter(new SubsDetailItemAdapter(mContext, item.getList(), mRxManager));
    }
}
