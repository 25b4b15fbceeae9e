/*
 * Binds CurtainWordTimeActivity's three annotated view fields to their layout views by id. It
 * fails through findRequiredViewAsType if a view is missing or has the wrong type. unbind clears
 * those fields and the target reference, so a second call throws.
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

public class CurtainWordTimeActivity_ViewBinding implements Unbinder {
  private CurtainWordTimeActivity target;

  @UiThread
  public CurtainWordTimeActivity_ViewBinding(CurtainWordTimeActivity target) {
    // The single-argument form searches the activity's whole window decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CurtainWordTimeActivity_ViewBinding(CurtainWordTimeActivity target, View source) {
    this.target = target;

    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.srlRefresh = Utils.findRequiredViewAsType(source, R.id.srl_refresh, "field 'srlRefresh'", SmartRefreshLayout.class);
    target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CurtainWordTimeActivity target = this.target;
    // Clearing the target first makes unbind usable only once per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvList = null;
    target.srlRefresh = null;
    target.tvNoData = null;
  }
}
