/*
 * Looks up the four views that DtuPartDetailActivity's fields need in its layout, assigns them,
 * and clears them again on unbind. No click listeners are installed here; the activity sets up its
 * refresh and load-more listeners itself in initView. Each lookup throws an exception if its id is
 * missing or the view has another type.
 */
package com.ralraro.commonframe.activity.device.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.ralraro.commonframe.R;
import com.ralraro.commonframe.base.basemvp.TitleBar;

public class DtuPartDetailActivity_ViewBinding implements Unbinder {
    private DtuPartDetailActivity target;

    @UiThread
    public DtuPartDetailActivity_ViewBinding(DtuPartDetailActivity target) {
        // Searches from the window's decor view, so the content view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public DtuPartDetailActivity_ViewBinding(DtuPartDetailActivity target, View source) {
        this.target = target;

        target.baseTitleBar = Utils.findRequiredViewAsType(source, R.id.base_title_bar, "field 'baseTitleBar'", TitleBar.class);
        target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
        target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
        target.srlRefresh = Utils.findRequiredViewAsType(source, R.id.srl_refresh, "field 'srlRefresh'", SmartRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        DtuPartDetailActivity target = this.target;
        // A second unbind throws, because the first one already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.baseTitleBar = null;
        target.rvList = null;
        target.tvNoData = null;
        target.srlRefresh = null;
    }
}
