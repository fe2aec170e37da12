// Stand-in for com.scwang SmartRefreshLayout's OnLoadMoreListener: called when the list is
// scrolled to its end or pulled up at its end.
package com.scwang.smartrefresh.layout.listener;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

public interface OnLoadMoreListener {

    void onLoadMore(RefreshLayout refreshLayout);
}
