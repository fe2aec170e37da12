// Stand-in for com.scwang SmartRefreshLayout's RefreshLayout: the type the refresh and load-more
// listeners receive; SmartRefreshLayout implements it.
package com.scwang.smartrefresh.layout.api;

public interface RefreshLayout {

    void finishRefresh();

    void finishLoadMore();

    void finishLoadMoreWithNoMoreData();

    void setEnableRefresh(boolean enabled);

    void setEnableLoadMore(boolean enabled);

    boolean autoRefresh();
}
