/*
 * Attaches HomeInspectionFragment's date-select text view and SmartRefreshLayout fields to views
 * found under a given root, and detaches them on unbind.
 */
package com.ralraro.inspection.ui.home.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralraro.commonframe.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Binds the views of HomeInspectionFragment.
 */
public class HomeInspectionFragment_ViewBinding implements Unbinder {
  private HomeInspectionFragment target;

  /**
   * There is no single-argument form here, so the caller must pass the view tree that contains
   * both ids.
   */
  @UiThread
  public HomeInspectionFragment_ViewBinding(HomeInspectionFragment target, View source) {
    this.target = target;

    target.tvDataSelect = Utils.findRequiredViewAsType(source, R.id.tv_data_select, "field 'tvDataSelect'", TextView.class);
    target.srlRefresh = Utils.findRequiredViewAsType(source, R.id.srl_refresh, "field 'srlRefresh'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeInspectionFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes any later unbind fail with IllegalStateException instead of
    // touching the fragment again.
    this.target = null;

    target.tvDataSelect = null;
    target.srlRefresh = null;
  }
}
