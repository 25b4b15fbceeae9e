/*
 * Assigns DeviceListActivity's list and refresh layout from a root view and clears them on unbind,
 * which may be called only once. The one-argument constructor searches the activity's whole
 * window.
 */
package com.ralraro.commonframe.activity.home.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralraro.commonframe.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Binds the views of DeviceListActivity.
 */
public class DeviceListActivity_ViewBinding implements Unbinder {
  private DeviceListActivity target;

  @UiThread
  public DeviceListActivity_ViewBinding(DeviceListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DeviceListActivity_ViewBinding(DeviceListActivity target, View source) {
    this.target = target;

    // Both lookups throw when the id is missing or the view has another type, so the layout must
    // define rv_list and srl_refresh.
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.srlRefresh = Utils.findRequiredViewAsType(source, R.id.srl_refresh, "field 'srlRefresh'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DeviceListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is dropped first, so a repeat call meets the null check above.
    this.target = null;

    target.rvList = null;
    target.srlRefresh = null;
  }
}
