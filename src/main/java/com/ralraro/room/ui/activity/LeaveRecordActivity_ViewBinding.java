/*
 * Connects the title bar, the record list and the refresh layout of LeaveRecordActivity to their
 * views, using the window's decor view as the root when none is given. Each lookup throws if the
 * id is missing or the class differs. unbind nulls the three fields so the views can be released
 * with the layout.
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

public class LeaveRecordActivity_ViewBinding implements Unbinder {
  private LeaveRecordActivity target;

  @UiThread
  public LeaveRecordActivity_ViewBinding(LeaveRecordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LeaveRecordActivity_ViewBinding(LeaveRecordActivity target, View source) {
    this.target = target;

    target.baseTitleBar = Utils.findRequiredViewAsType(source, R.id.base_title_bar, "field 'baseTitleBar'", TitleBar.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.srlRefresh = Utils.findRequiredViewAsType(source, R.id.srl_refresh, "field 'srlRefresh'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LeaveRecordActivity target = this.target;
    // Only one unbind is allowed; the second call finds a null target and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.baseTitleBar = null;
    target.rvList = null;
    target.srlRefresh = null;
  }
}
