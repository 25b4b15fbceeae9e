/*
 * Binds the running-record screen's title bar, list, no-data layout and refresh layout into the
 * activity's fields by id, and clears them again on unbind. No click handlers are attached here.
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

public class TransmissionRunningRecordActivity_ViewBinding implements Unbinder {
  private TransmissionRunningRecordActivity target;

  @UiThread
  public TransmissionRunningRecordActivity_ViewBinding(TransmissionRunningRecordActivity target
  ) {
    // Uses the window's decor view, so the content layout must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TransmissionRunningRecordActivity_ViewBinding(
      TransmissionRunningRecordActivity target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the id is absent or the view is not of the given
    // type.
    target.baseTitleBar = Utils.findRequiredViewAsType(source, R.id.base_title_bar, "field 'baseTitleBar'", TitleBar.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.llNoData = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'llNoData'", LinearLayout.class);
    target.srlRefresh = Utils.findRequiredViewAsType(source, R.id.srl_refresh, "field 'srlRefresh'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TransmissionRunningRecordActivity target = this.target;
    // A second unbind throws because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, the null checks in the activity's onSuccess and onFile skip the view updates.
    target.baseTitleBar = null;
    target.rvList = null;
    target.llNoData = null;
    target.srlRefresh = null;
  }
}
