/** Stand-in for the OnRefreshListener of the SmartRefreshLayout library (not served by any registry here): called when the user pulls the content down far enough and lets go. */
package com.scwang.smartrefresh.layout.listener;

import android.support.annotation.NonNull;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

public interface OnRefreshListener {
    void onRefresh(@NonNull RefreshLayout refreshLayout);
}
