// Stand-in for com.scwang SmartRefreshLayout's OnRefreshListener: called when a refresh starts
// (pull down and release, or autoRefresh()).
package com.scwang.smartrefresh.layout.listener;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

public interface OnRefreshListener {

    void onRefresh(RefreshLayout refreshLayout);
}
