/*
 * Connects the activity's four view fields to views found by id in its layout and clears them
 * again on unbind. The one-argument constructor searches the window's decor view, and the
 * two-argument one takes any root view. unbind may run only once: a second call throws
 * IllegalStateException because the first one nulled target.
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

public class HydrantRunningRecordActivity_ViewBinding implements Unbinder {
  private HydrantRunningRecordActivity target;

  @UiThread
  public HydrantRunningRecordActivity_ViewBinding(HydrantRunningRecordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HydrantRunningRecordActivity_ViewBinding(HydrantRunningRecordActivity target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view has another type, and names the field in
    // the message.
    target.baseTitleBar = Utils.findRequiredViewAsType(source, R.id.base_title_bar, "field 'baseTitleBar'", TitleBar.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.llNoData = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'llNoData'", LinearLayout.class);
    target.srlRefresh = Utils.findRequiredViewAsType(source, R.id.srl_refresh, "field 'srlRefresh'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HydrantRunningRecordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these lines the activity's view fields are null, which is why its callbacks null-check
    // srlRefresh.
    target.baseTitleBar = null;
    target.rvList = null;
    target.llNoData = null;
    target.srlRefresh = null;
  }
}
