// Stand-in for the irecyclerview universaladapter MultiItemTypeSupport: tells
// MultiItemRecycleViewAdapter each item's view type and the layout for each type.
package com.aspsine.irecyclerview.universaladapter.recyclerview;

public interface MultiItemTypeSupport<T> {

    int getLayoutId(int itemType);

    int getItemViewType(int position, T t);
}
