/*
 * Binds the alarm list activity's title bar, recycler view and refresh layout to their views by
 * id, either from the window's decor view or from a given root view. Unbinding clears all three
 * fields and forbids a second unbind.
 */
package com.ralraro.inspection.ui.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.ralraro.commonframe.R;
import com.ralraro.commonframe.base.basemvp.TitleBar;

public class MyAlarmActivity_ViewBinding implements Unbinder {
    private MyAlarmActivity target;

    /**
     * Uses the activity's whole window decor view as the search root, so the layout must already
     * be set when this runs.
     */
    @UiThread
    public MyAlarmActivity_ViewBinding(MyAlarmActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MyAlarmActivity_ViewBinding(MyAlarmActivity target, View source) {
        this.target = target;

        target.baseTitleBar = Utils.findRequiredViewAsType(source, R.id.base_title_bar, "field 'baseTitleBar'", TitleBar.class);
        target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
        target.srlRefresh = Utils.findRequiredViewAsType(source, R.id.srl_refresh, "field 'srlRefresh'", SmartRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MyAlarmActivity target = this.target;
        // Clearing the stored target first makes any repeated unbind fail here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.baseTitleBar = null;
        target.rvList = null;
        target.srlRefresh = null;
    }
}
