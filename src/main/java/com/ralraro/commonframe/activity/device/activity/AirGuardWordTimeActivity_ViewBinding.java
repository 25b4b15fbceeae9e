/*
 * Binds the schedule list's RecyclerView, refresh layout and no-data text to the activity's
 * fields, and nulls them again on unbind. Each lookup fails straight away if the layout lacks the
 * id or holds a different view type.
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

public class AirGuardWordTimeActivity_ViewBinding implements Unbinder {
  private AirGuardWordTimeActivity target;

  @UiThread
  public AirGuardWordTimeActivity_ViewBinding(AirGuardWordTimeActivity target) {
    // The decor view is used as the search root, so the layout must be inflated before this
    // constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AirGuardWordTimeActivity_ViewBinding(AirGuardWordTimeActivity target, View source) {
    this.target = target;

    // The quoted field description appears in the exception message when the view is missing or
    // has the wrong type.
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.srlRefresh = Utils.findRequiredViewAsType(source, R.id.srl_refresh, "field 'srlRefresh'", SmartRefreshLayout.class);
    target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AirGuardWordTimeActivity target = this.target;
    // A second unbind throws, because target was nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvList = null;
    target.srlRefresh = null;
    target.tvNoData = null;
  }
}
