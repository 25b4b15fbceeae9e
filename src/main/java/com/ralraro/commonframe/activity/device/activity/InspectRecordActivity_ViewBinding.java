/*
 * Binds InspectRecordActivity's title bar, list, no-data text and refresh layout fields by id from
 * its layout, and nulls them on unbind. Constructing with only the activity searches its window's
 * decor view. A second unbind throws IllegalStateException because the first one clears target.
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

public class InspectRecordActivity_ViewBinding implements Unbinder {
  private InspectRecordActivity target;

  @UiThread
  public InspectRecordActivity_ViewBinding(InspectRecordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InspectRecordActivity_ViewBinding(InspectRecordActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has the wrong type, and the message
    // names the field.
    target.baseTitleBar = Utils.findRequiredViewAsType(source, R.id.base_title_bar, "field 'baseTitleBar'", TitleBar.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
    target.srlRefresh = Utils.findRequiredViewAsType(source, R.id.srl_refresh, "field 'srlRefresh'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InspectRecordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Once these are null, a late presenter callback must check srlRefresh before using it, as the
    // activity does.
    target.baseTitleBar = null;
    target.rvList = null;
    target.tvNoData = null;
    target.srlRefresh = null;
  }
}
