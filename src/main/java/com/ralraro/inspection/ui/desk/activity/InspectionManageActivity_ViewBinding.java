/*
 * Wires the patrol list screen's refresh layout, list and creation card into the activity and
 * clears them again. Each lookup throws when its id is missing or has another type. unbind may run
 * only once, because it fails after the target has been cleared.
 */
package com.ralraro.inspection.ui.desk.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.ralraro.commonframe.R;
import com.zyp.cardview.YcCardView;

public class InspectionManageActivity_ViewBinding implements Unbinder {
  private InspectionManageActivity target;

  @UiThread
  public InspectionManageActivity_ViewBinding(InspectionManageActivity target) {
    // Without an explicit source, the views are searched in the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InspectionManageActivity_ViewBinding(InspectionManageActivity target, View source) {
    this.target = target;

    target.srlRefresh = Utils.findRequiredViewAsType(source, R.id.srl_refresh, "field 'srlRefresh'", SmartRefreshLayout.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.cvNewPatrol = Utils.findRequiredViewAsType(source, R.id.cv_new_patrol, "field 'cvNewPatrol'", YcCardView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InspectionManageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Once srlRefresh is null, the activity's null checks skip finishing the refresh for late
    // replies.
    target.srlRefresh = null;
    target.rvList = null;
    target.cvNewPatrol = null;
  }
}
