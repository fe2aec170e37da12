// Stand-in for the irecyclerview universaladapter OnItemClickListener: a tap or long press on a
// row of a CommonRecycleViewAdapter, with the row's item and its position in the data list.
package com.aspsine.irecyclerview.universaladapter.recyclerview;

import android.view.View;
import android.view.ViewGroup;

public interface OnItemClickListener {

    void onItemClick(ViewGroup parent, View view, Object t, int position);

    boolean onItemLongClick(ViewGroup parent, View view, Object t, int position);
}
