/*
 * Looks up each annotated view of NewDeviceListActivity under a root view, stores it in the
 * matching field, and clears those fields again in unbind. findRequiredViewAsType fails as soon as
 * an id is missing or has another type. There are no click bindings here, so unbind has only
 * fields to null.
 */
package com.ralraro.commonframe.activity.home.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.ralraro.commonframe.R;
import com.ralraro.commonframe.base.basemvp.TitleBar;

public class NewDeviceListActivity_ViewBinding implements Unbinder {
  private NewDeviceListActivity target;

  @UiThread
  public NewDeviceListActivity_ViewBinding(NewDeviceListActivity target) {
    // Uses the window's decor view as the root, which works only after the content view is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewDeviceListActivity_ViewBinding(NewDeviceListActivity target, View source) {
    this.target = target;

    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.srlRefresh = Utils.findRequiredViewAsType(source, R.id.srl_refresh, "field 'srlRefresh'", SmartRefreshLayout.class);
    target.baseTitleBar = Utils.findRequiredViewAsType(source, R.id.base_title_bar, "field 'baseTitleBar'", TitleBar.class);
    target.tvSecurity = Utils.findRequiredViewAsType(source, R.id.tv_security, "field 'tvSecurity'", ImageView.class);
    target.tvSafe = Utils.findRequiredViewAsType(source, R.id.tv_safe, "field 'tvSafe'", TextView.class);
    target.llNoData = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'llNoData'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewDeviceListActivity target = this.target;
    // A second unbind throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvList = null;
    target.srlRefresh = null;
    target.baseTitleBar = null;
    target.tvSecurity = null;
    target.tvSafe = null;
    target.llNoData = null;
  }
}
