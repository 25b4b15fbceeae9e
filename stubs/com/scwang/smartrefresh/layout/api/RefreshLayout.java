/** Stand-in for the RefreshLayout interface of the SmartRefreshLayout library (not served by any registry here): the pull-to-refresh container handed to the refresh and load-more listeners. */
package com.scwang.smartrefresh.layout.api;

public interface RefreshLayout {
    RefreshLayout finishRefresh();

    RefreshLayout finishLoadMore();
}
