/*
 * Binds NewNewAddDeviceActivity's title bar and two RecyclerView fields to views found under a
 * root view, and clears them again in unbind. No listeners are attached.
 */
package com.ralraro.commonframe.activity.home.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralraro.commonframe.R;
import com.ralraro.commonframe.base.basemvp.TitleBar;

public class NewNewAddDeviceActivity_ViewBinding implements Unbinder {
    private NewNewAddDeviceActivity target;

    @UiThread
    public NewNewAddDeviceActivity_ViewBinding(NewNewAddDeviceActivity target) {
        // The window decor view is used as the root, so lookups cover the activity's whole view
        // tree.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public NewNewAddDeviceActivity_ViewBinding(NewNewAddDeviceActivity target, View source) {
        this.target = target;

        target.baseTitleBar = Utils.findRequiredViewAsType(source, R.id.base_title_bar, "field 'baseTitleBar'", TitleBar.class);
        target.rvLeft = Utils.findRequiredViewAsType(source, R.id.rv_left, "field 'rvLeft'", RecyclerView.class);
        target.rvRight = Utils.findRequiredViewAsType(source, R.id.rv_right, "field 'rvRight'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        NewNewAddDeviceActivity target = this.target;
        // Guards against a second unbind call after target has already been cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.baseTitleBar = null;
        target.rvLeft = null;
        target.rvRight = null;
    }
}
