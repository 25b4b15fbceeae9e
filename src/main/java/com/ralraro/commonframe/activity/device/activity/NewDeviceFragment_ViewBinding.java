/*
 * Binds the fragment's ten view fields to views found by id in the inflated layout and clears them
 * again on unbind. Each lookup uses ButterKnife's findRequiredViewAsType, which throws with the
 * quoted field name when a view is missing or has the wrong type.
 */
package com.ralraro.commonframe.activity.device.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.ralraro.commonframe.R;

public class NewDeviceFragment_ViewBinding implements Unbinder {
  private NewDeviceFragment target;

  @UiThread
  public NewDeviceFragment_ViewBinding(NewDeviceFragment target, View source) {
    this.target = target;

    // Lookups run against source, the root view handed in, so ids must exist in the layout given
    // by getLayoutResource.
    target.rvPlace = Utils.findRequiredViewAsType(source, R.id.rv_place, "field 'rvPlace'", RecyclerView.class);
    target.rvDeviceTitle = Utils.findRequiredViewAsType(source, R.id.rv_device_title, "field 'rvDeviceTitle'", RecyclerView.class);
    target.tvDeviceSum = Utils.findRequiredViewAsType(source, R.id.tv_device_sum, "field 'tvDeviceSum'", TextView.class);
    target.rvDevice = Utils.findRequiredViewAsType(source, R.id.rv_device, "field 'rvDevice'", RecyclerView.class);
    target.ivFire = Utils.findRequiredViewAsType(source, R.id.iv_fire, "field 'ivFire'", ImageView.class);
    target.tvAddDevice = Utils.findRequiredViewAsType(source, R.id.tv_add_device, "field 'tvAddDevice'", TextView.class);
    target.btnAddDevice = Utils.findRequiredViewAsType(source, R.id.btn_add_device, "field 'btnAddDevice'", Button.class);
    target.llNoData = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'llNoData'", LinearLayout.class);
    target.srlRefresh = Utils.findRequiredViewAsType(source, R.id.srl_refresh, "field 'srlRefresh'", SmartRefreshLayout.class);
    target.srlRefreshPlace = Utils.findRequiredViewAsType(source, R.id.srl_refresh_place, "field 'srlRefreshPlace'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewDeviceFragment target = this.target;
    // A second unbind throws, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the fragment's view fields are null, which is what its null checks on srlRefresh
    // and srlRefreshPlace guard against.
    target.rvPlace = null;
    target.rvDeviceTitle = null;
    target.tvDeviceSum = null;
    target.rvDevice = null;
    target.ivFire = null;
    target.tvAddDevice = null;
    target.btnAddDevice = null;
    target.llNoData = null;
    target.srlRefresh = null;
    target.srlRefreshPlace = null;
  }
}
