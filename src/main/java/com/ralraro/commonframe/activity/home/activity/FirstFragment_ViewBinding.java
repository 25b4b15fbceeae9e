/*
 * Assigns FirstFragment's list, refresh layout and tvInvis from a given root view, and clears them
 * on unbind, which may run only once.
 */
package com.ralraro.commonframe.activity.home.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralraro.commonframe.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Binds the views of FirstFragment.
 */
public class FirstFragment_ViewBinding implements Unbinder {
  private FirstFragment target;

  @UiThread
  public FirstFragment_ViewBinding(FirstFragment target, View source) {
    // The target is stored before the lookups, so if one throws for a missing or mistyped view,
    // the earlier fields stay assigned.
    this.target = target;

    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.srlRefresh = Utils.findRequiredViewAsType(source, R.id.srl_refresh, "field 'srlRefresh'", SmartRefreshLayout.class);
    target.tvInvis = Utils.findRequiredViewAsType(source, R.id.tv_invis, "field 'tvInvis'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FirstFragment target = this.target;
    // A second unbind throws here instead of repeating the clearing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvList = null;
    target.srlRefresh = null;
    target.tvInvis = null;
  }
}
