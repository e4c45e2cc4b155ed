/*
 * Stand-in for SmartRefreshLayout 1.x (not served): what a refresh container answers to.
 */
package com.scwang.smartrefresh.layout.api;

public interface RefreshLayout {

    RefreshLayout finishRefresh(boolean success);

    RefreshLayout finishLoadMore(boolean success);

    RefreshLayout finishLoadMoreWithNoMoreData();

    RefreshLayout resetNoMoreData();

    RefreshLayout setEnableLoadMore(boolean enabled);

    boolean autoRefresh();
}
