/*
 * Binds CameraBasicSettingActivity's title bar, name label and name row to the views with those
 * ids, and clears the three fields again in unbind.
 */
package com.ralraro.commonframe.activity.device.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralraro.commonframe.R;
import com.ralraro.commonframe.base.basemvp.TitleBar;

public class CameraBasicSettingActivity_ViewBinding implements Unbinder {
  private CameraBasicSettingActivity target;

  @UiThread
  public CameraBasicSettingActivity_ViewBinding(CameraBasicSettingActivity target) {
    // The decor view is used as the root, so ids from anywhere in the activity's layout are found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CameraBasicSettingActivity_ViewBinding(CameraBasicSettingActivity target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing or has a different class, naming the field in the
    // message.
    target.baseTitleBar = Utils.findRequiredViewAsType(source, R.id.base_title_bar, "field 'baseTitleBar'", TitleBar.class);
    target.tvBasicSettingDeviceName = Utils.findRequiredViewAsType(source, R.id.tv_basic_setting_device_name, "field 'tvBasicSettingDeviceName'", TextView.class);
    target.llName = Utils.findRequiredViewAsType(source, R.id.ll_name, "field 'llName'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CameraBasicSettingActivity target = this.target;
    // target is nulled on the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.baseTitleBar = null;
    target.tvBasicSettingDeviceName = null;
    target.llName = null;
  }
}
