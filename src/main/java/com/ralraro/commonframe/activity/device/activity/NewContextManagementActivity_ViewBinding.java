/*
 * Binds the five views the association-management screen needs into its fields, looking each one
 * up under the given root, or under the window's decor view by default. A missing view or one of
 * the wrong type throws. No listeners are attached, so unbind only checks that it has not run
 * before and then nulls those fields.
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
import com.ralraro.commonframe.base.basemvp.TitleBar;

public class NewContextManagementActivity_ViewBinding implements Unbinder {
  private NewContextManagementActivity target;

  @UiThread
  public NewContextManagementActivity_ViewBinding(NewContextManagementActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewContextManagementActivity_ViewBinding(NewContextManagementActivity target,
      View source) {
    this.target = target;

    target.baseTitleBar = Utils.findRequiredViewAsType(source, R.id.base_title_bar, "field 'baseTitleBar'", TitleBar.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.tvNext = Utils.findRequiredViewAsType(source, R.id.tv_next, "field 'tvNext'", TextView.class);
    target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
    target.srlRefresh = Utils.findRequiredViewAsType(source, R.id.srl_refresh, "field 'srlRefresh'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Clearing target before the fields makes a second unbind throw rather than repeat the work.
    NewContextManagementActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.baseTitleBar = null;
    target.rvList = null;
    target.tvNext = null;
    target.tvNoData = null;
    target.srlRefresh = null;
  }
}
