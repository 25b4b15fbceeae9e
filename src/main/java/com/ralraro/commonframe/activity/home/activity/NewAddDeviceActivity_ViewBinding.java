/*
 * Looks up the device-type RecyclerView under a root view and stores it in NewAddDeviceActivity's
 * field; unbind clears it again. Unbind may be called only once, since target is nulled on the
 * first call.
 */
package com.ralraro.commonframe.activity.home.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralraro.commonframe.R;

public class NewAddDeviceActivity_ViewBinding implements Unbinder {
  private NewAddDeviceActivity target;

  @UiThread
  public NewAddDeviceActivity_ViewBinding(NewAddDeviceActivity target) {
    // The decor view root means the activity's layout must already be set.
    this(target, target.getWindow().getDecorView())
        ;
  }

  @UiThread
  public NewAddDeviceActivity_ViewBinding(NewAddDeviceActivity target, View source) {
    this.target = target;

    target.rvDeviceType = Utils.findRequiredViewAsType(source, R.id.rv_device_type_list, "field 'rvDeviceType'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewAddDeviceActivity target = this.target;
    // A repeated unbind throws rather than clearing an already-cleared field.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvDeviceType = null;
  }
}
