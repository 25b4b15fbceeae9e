/*
 * Connects RelationDeviceFragment's list, add-device icon and no-data text to views found under a
 * given root, and releases them on unbind. The constructor must run before the fragment touches
 * those fields, and unbind may run only once.
 */
package com.ralraro.commonframe.activity.device.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralraro.commonframe.R;

/**
 * Binds the views of RelationDeviceFragment.
 */
public class RelationDeviceFragment_ViewBinding implements Unbinder {
  private RelationDeviceFragment target;

  @UiThread
  public RelationDeviceFragment_ViewBinding(RelationDeviceFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, so the layout must
    // contain all three views.
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.ivAddDevice = Utils.findRequiredViewAsType(source, R.id.iv_add_device, "field 'ivAddDevice'", ImageView.class);
    target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RelationDeviceFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvList = null;
    target.ivAddDevice = null;
    target.tvNoData = null;
  }
}
