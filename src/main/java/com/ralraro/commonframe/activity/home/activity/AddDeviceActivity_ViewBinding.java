/*
 * ButterKnife binding for AddDeviceActivity: the constructor finds the RecyclerView with id
 * rv_device_type_list in the given view, or the window's decor view by default, and assigns it to
 * rvDeviceType. unbind clears that field and the target, and a second call throws
 * IllegalStateException.
 */
package com.ralraro.commonframe.activity.home.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralraro.commonframe.R;

public class AddDeviceActivity_ViewBinding implements Unbinder {
  private AddDeviceActivity target;

  @UiThread
  public AddDeviceActivity_ViewBinding(AddDeviceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddDeviceActivity_ViewBinding(AddDeviceActivity target, View source) {
    this.target = target;

    target.rvDeviceType = Utils.findRequiredViewAsType(source, R.id.rv_device_type_list, "field 'rvDeviceType'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddDeviceActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvDeviceType = null;
  }
}
