/*
 * Stand-in for SmartRefreshLayout 1.x: RefreshLayout, the refresh layout as its listeners see it.
 */
package com.scwang.smartrefresh.layout.api;

public interface RefreshLayout {

    /** Ends the refresh started by a pull-down. */
    RefreshLayout finishRefresh();

    /** Ends the load started by a pull-up. */
    RefreshLayout finishLoadMore();

    /** While true, pulling up loads nothing more. */
    RefreshLayout setNoMoreData(boolean noMoreData);
}
