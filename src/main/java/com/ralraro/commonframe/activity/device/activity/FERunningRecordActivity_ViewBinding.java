/*
 * Finds the four views FERunningRecordActivity works with and stores them in its fields, then
 * clears them again in unbind. Every lookup is required, so the activity's layout must already be
 * set and must hold all four ids with matching types. Otherwise the constructor throws, and the
 * exception message names the field that failed.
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

/**
 * Binds the four views of FERunningRecordActivity; no click listeners.
 */
public class FERunningRecordActivity_ViewBinding implements Unbinder {
  /**
   * Held only until unbind; once it is null, the binding counts as released.
   */
  private FERunningRecordActivity target;

  @UiThread
  public FERunningRecordActivity_ViewBinding(FERunningRecordActivity target) {
    // Searches the whole window from the decor view, so the four views may sit anywhere in the
    // activity's hierarchy.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FERunningRecordActivity_ViewBinding(FERunningRecordActivity target, View source) {
    this.target = target;

    target.baseTitleBar = Utils.findRequiredViewAsType(source, R.id.base_title_bar, "field 'baseTitleBar'", TitleBar.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.llNoData = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'llNoData'", LinearLayout.class);
    target.srlRefresh = Utils.findRequiredViewAsType(source, R.id.srl_refresh, "field 'srlRefresh'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FERunningRecordActivity target = this.target;
    // A second unbind fails at once instead of quietly nulling fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.baseTitleBar = null;
    target.rvList = null;
    target.llNoData = null;
    target.srlRefresh = null;
  }
}
