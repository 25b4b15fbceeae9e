/*
 * Connects the four annotated view fields of TempAndHRunningRecordActivity to their layout views,
 * and clears them again in unbind. No click listeners are bound here.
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

public class TempAndHRunningRecordActivity_ViewBinding implements Unbinder {
  private TempAndHRunningRecordActivity target;

  @UiThread
  public TempAndHRunningRecordActivity_ViewBinding(TempAndHRunningRecordActivity target) {
    // Looks up the ids inside the window's decor view; each required lookup throws if an id is
    // missing or the view has the wrong type.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TempAndHRunningRecordActivity_ViewBinding(TempAndHRunningRecordActivity target,
      View source) {
    this.target = target;

    target.baseTitleBar = Utils.findRequiredViewAsType(source, R.id.base_title_bar, "field 'baseTitleBar'", TitleBar.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.llNoData = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'llNoData'", LinearLayout.class);
    target.srlRefresh = Utils.findRequiredViewAsType(source, R.id.srl_refresh, "field 'srlRefresh'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TempAndHRunningRecordActivity target = this.target;
    // A second call to unbind throws, because the target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.baseTitleBar = null;
    target.rvList = null;
    target.llNoData = null;
    target.srlRefresh = null;
  }
}
