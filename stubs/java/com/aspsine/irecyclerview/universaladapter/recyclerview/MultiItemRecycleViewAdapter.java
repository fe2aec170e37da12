// Stand-in for the irecyclerview universaladapter MultiItemRecycleViewAdapter: a
// CommonRecycleViewAdapter whose rows take their view type and layout from a MultiItemTypeSupport.
package com.aspsine.irecyclerview.universaladapter.recyclerview;

import android.content.Context;

import java.util.List;

public abstract class MultiItemRecycleViewAdapter<T> extends CommonRecycleViewAdapter<T> {

    protected MultiItemTypeSupport<T> mMultiItemTypeSupport;

    public MultiItemRecycleViewAdapter(Context context, List<T> datas, MultiItemTypeSupport<T> multiItemTypeSupport) {
        super(context, -1, datas);
        mMultiItemTypeSupport = multiItemTypeSupport;
    }

    @Override
    public int getItemViewType(int position) {
        return mMultiItemTypeSupport.getItemViewType(position, mDatas.get(position));
    }

    @Override
    protected int getLayoutIdForType(int viewType) {
        return mMultiItemTypeSupport.getLayoutId(viewType);
    }
}
