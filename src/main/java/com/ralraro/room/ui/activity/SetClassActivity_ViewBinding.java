/*
 * Assigns the title bar, shift list and refresh layout of a SetClassActivity from views found by
 * id, failing immediately if one is missing or has the wrong type. No listeners are attached, so
 * unbind only sets those three fields back to null. A second unbind call throws
 * IllegalStateException.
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

public class SetClassActivity_ViewBinding implements Unbinder {
  private SetClassActivity target;

  @UiThread
  public SetClassActivity_ViewBinding(SetClassActivity target) {
    // Searches the activity's whole window by starting from its decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SetClassActivity_ViewBinding(SetClassActivity target, View source) {
    this.target = target;

    target.baseTitleBar = Utils.findRequiredViewAsType(source, R.id.base_title_bar, "field 'baseTitleBar'", TitleBar.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.srlRefresh = Utils.findRequiredViewAsType(source, R.id.srl_refresh, "field 'srlRefresh'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Taking and clearing the target first marks the binding as used, which is what the null check
    // relies on.
    SetClassActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.baseTitleBar = null;
    target.rvList = null;
    target.srlRefresh = null;
  }
}
