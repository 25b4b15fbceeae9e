/** Stand-in for the OnLoadMoreListener of the SmartRefreshLayout library (not served by any registry here): called when the user pulls up at the end of the content far enough and lets go. */
package com.scwang.smartrefresh.layout.listener;

import android.support.annotation.NonNull;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

public interface OnLoadMoreListener {
    void onLoadMore(@NonNull RefreshLayout refreshLayout);
}
