/*
 * Connects HydrantDetailActivity's view fields to the views with matching ids, and disconnects
 * them again. The one-argument constructor looks the views up under the window's decor view, so
 * the activity's content must already be set. Every lookup is required: Butter Knife throws
 * IllegalStateException if an id is missing or the view is not the expected type. unbind nulls the
 * same fields and clears target, so a second unbind throws. Only the @BindView fields are touched;
 * presenter and the other state are left alone.
 */
package com.ralraro.commonframe.activity.device.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralraro.commonframe.R;
import com.ralraro.commonframe.base.basemvp.TitleBar;
import com.ralraro.commonframe.utils.FillViewPager;

public class HydrantDetailActivity_ViewBinding implements Unbinder {
  private HydrantDetailActivity target;

  @UiThread
  public HydrantDetailActivity_ViewBinding(HydrantDetailActivity target) {
    // Delegates with the decor view as the root, so every id is searched in the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HydrantDetailActivity_ViewBinding(HydrantDetailActivity target, View source) {
    // Stored so that unbind can later clear the same fields.
    this.target = target;

    target.baseTitleBar = Utils.findRequiredViewAsType(source, R.id.base_title_bar, "field 'baseTitleBar'", TitleBar.class);
    target.tvDeviceId = Utils.findRequiredViewAsType(source, R.id.tv_device_id, "field 'tvDeviceId'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.ivDevice = Utils.findRequiredViewAsType(source, R.id.iv_device, "field 'ivDevice'", ImageView.class);
    target.tvVoltage = Utils.findRequiredViewAsType(source, R.id.tv_voltage, "field 'tvVoltage'", TextView.class);
    target.tvOperator = Utils.findRequiredViewAsType(source, R.id.tv_operator, "field 'tvOperator'", TextView.class);
    target.tvSignal = Utils.findRequiredViewAsType(source, R.id.tv_signal, "field 'tvSignal'", TextView.class);
    target.tvDeviceName = Utils.findRequiredViewAsType(source, R.id.tv_device_name, "field 'tvDeviceName'", TextView.class);
    target.tvPlace = Utils.findRequiredViewAsType(source, R.id.tv_place, "field 'tvPlace'", TextView.class);
    target.tvDeviceType = Utils.findRequiredViewAsType(source, R.id.tv_device_type, "field 'tvDeviceType'", TextView.class);
    target.tvInstallLocation = Utils.findRequiredViewAsType(source, R.id.tv_install_location, "field 'tvInstallLocation'", TextView.class);
    target.tvPlaceLocation = Utils.findRequiredViewAsType(source, R.id.tv_place_location, "field 'tvPlaceLocation'", TextView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    // The FillViewPager lookup is type-checked against FillViewPager itself, not a plain
    // ViewPager.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", FillViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HydrantDetailActivity target = this.target;
    // The null target marks an earlier unbind, so a repeated call fails here instead of silently
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the view references held by the activity.
    target.baseTitleBar = null;
    target.tvDeviceId = null;
    target.tvStatus = null;
    target.ivDevice = null;
    target.tvVoltage = null;
    target.tvOperator = null;
    target.tvSignal = null;
    target.tvDeviceName = null;
    target.tvPlace = null;
    target.tvDeviceType = null;
    target.tvInstallLocation = null;
    target.tvPlaceLocation = null;
    target.tabLayout = null;
    target.viewPager = null;
  }
}
