/*
 * Looks up the title bar, device list and refresh layout of AddCameraRouterActivity by id and
 * assigns them to its fields, and clears those fields again on unbind. Each lookup throws if the
 * view is absent or has another type. unbind may run only once per binding; a second call throws
 * IllegalStateException because the target reference is already cleared.
 */
package com.ralraro.commonframe.activity.device.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.ralraro.commonframe.R;
import com.ralraro.commonframe.base.basemvp.TitleBar;

public class AddCameraRouterActivity_ViewBinding implements Unbinder {
    private AddCameraRouterActivity target;

    @UiThread
    public AddCameraRouterActivity_ViewBinding(AddCameraRouterActivity target) {
        // The window's decor view is the search root, so all three ids must exist in the
        // activity's content.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AddCameraRouterActivity_ViewBinding(AddCameraRouterActivity target, View source) {
        this.target = target;

        target.baseTitleBar = Utils.findRequiredViewAsType(source, R.id.base_title_bar, "field 'baseTitleBar'", TitleBar.class);
        target.rvDevice = Utils.findRequiredViewAsType(source, R.id.rv_device, "field 'rvDevice'", RecyclerView.class);
        target.srlRefresh = Utils.findRequiredViewAsType(source, R.id.srl_refresh, "field 'srlRefresh'", SmartRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AddCameraRouterActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.baseTitleBar = null;
        target.rvDevice = null;
        target.srlRefresh = null;
    }
}
