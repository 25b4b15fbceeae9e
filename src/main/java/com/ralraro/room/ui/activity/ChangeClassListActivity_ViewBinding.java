/*
 * Finds ChangeClassListActivity's title bar, RecyclerView and SmartRefreshLayout by id and assigns
 * them to its fields. unbind nulls those fields once and throws if it is called again. No click
 * listeners are bound here; the activity sets its own in initView.
 */
package com.ralraro.room.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.ralraro.commonframe.R;
import com.ralraro.commonframe.base.basemvp.TitleBar;

public class ChangeClassListActivity_ViewBinding implements Unbinder {
  private ChangeClassListActivity target;

  @UiThread
  public ChangeClassListActivity_ViewBinding(ChangeClassListActivity target) {
    // Uses the window's decor view as the search root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChangeClassListActivity_ViewBinding(ChangeClassListActivity target, View source) {
    this.target = target;

    // Each lookup fails with the quoted field description if the id is missing from the layout.
    target.baseTitleBar = Utils.findRequiredViewAsType(source, R.id.base_title_bar, "field 'baseTitleBar'", TitleBar.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.srlRefresh = Utils.findRequiredViewAsType(source, R.id.srl_refresh, "field 'srlRefresh'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChangeClassListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.baseTitleBar = null;
    target.rvList = null;
    target.srlRefresh = null;
  }
}
