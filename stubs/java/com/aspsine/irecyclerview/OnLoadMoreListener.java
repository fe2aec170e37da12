// Stand-in for com.aspsine irecyclerview's OnLoadMoreListener: the load-more callback type of the
// list library (screens implement it; the paging itself runs through SmartRefreshLayout).
package com.aspsine.irecyclerview;

import android.view.View;

public interface OnLoadMoreListener {

    void onLoadMore(View loadMoreView);
}
