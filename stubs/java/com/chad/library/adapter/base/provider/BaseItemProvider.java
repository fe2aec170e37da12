// Stand-in for com.chad.library BaseItemProvider: draws one view type of a MultipleItemRvAdapter
// (its layout, its convert(), and what a tap on the row does).
package com.chad.library.adapter.base.provider;

import android.content.Context;

import com.chad.library.adapter.base.BaseViewHolder;

public abstract class BaseItemProvider<T, V extends BaseViewHolder> {

    /** Set by the adapter before the first row of this provider is created. */
    public Context mContext;

    public abstract int viewType();

    public abstract int layout();

    public abstract void convert(V helper, T data, int position);

    /** A tap on a row of this provider. */
    public void onClick(V helper, T data, int position) {
    }
}
