/*
 * Binds the four views of WaterRunningRecordActivity's layout into its fields, and unbind clears
 * those fields again. The one-argument constructor searches the activity window's decor view, and
 * the two-argument one searches whatever root it is given.
 */
package com.ralraro.commonframe.activity.device.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.ralraro.commonframe.R;
import com.ralraro.commonframe.base.basemvp.TitleBar;

public class WaterRunningRecordActivity_ViewBinding implements Unbinder {
  private WaterRunningRecordActivity target;

  @UiThread
  public WaterRunningRecordActivity_ViewBinding(WaterRunningRecordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WaterRunningRecordActivity_ViewBinding(WaterRunningRecordActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is not found under source or the view is of another
    // type, and the quoted text names the field in that error.
    target.baseTitleBar = Utils.findRequiredViewAsType(source, R.id.base_title_bar, "field 'baseTitleBar'", TitleBar.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.llNoData = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'llNoData'", LinearLayout.class);
    target.srlRefresh = Utils.findRequiredViewAsType(source, R.id.srl_refresh, "field 'srlRefresh'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WaterRunningRecordActivity target = this.target;
    // Only one unbind is allowed, because target is nulled on the next line and a second call ends
    // here with an exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.baseTitleBar = null;
    target.rvList = null;
    target.llNoData = null;
    target.srlRefresh = null;
  }
}
