/*
 * Binds CameraSetupActivity's title bar and its four rows. Each row also gets a click listener
 * that forwards to the activity's onClick. unbind clears the fields, removes the listeners and may
 * run only once.
 */
package com.ralraro.commonframe.activity.device.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralraro.commonframe.R;
import com.ralraro.commonframe.base.basemvp.TitleBar;

public class CameraSetupActivity_ViewBinding implements Unbinder {
  private CameraSetupActivity target;

  /**
   * The clickable views are kept here so unbind can detach their listeners after the activity's
   * fields are nulled.
   */
  private View llSetView;
  private View llManagementView;
  private View llBaseView;
  private View llDeviceManagementView;

  @UiThread
  public CameraSetupActivity_ViewBinding(CameraSetupActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CameraSetupActivity_ViewBinding(final CameraSetupActivity target, View source) {
    this.target = target;

    View view;
    target.baseTitleBar = Utils.findRequiredViewAsType(source, R.id.base_title_bar, "field 'baseTitleBar'", TitleBar.class);
    // One lookup serves both the field and the click listener; castView then checks that the view
    // is a LinearLayout.
    view = Utils.findRequiredView(source, R.id.ll_set, "field 'llSet' and method 'onClick'");
    target.llSet = Utils.castView(view, R.id.ll_set, "field 'llSet'", LinearLayout.class);
    llSetView = view;
    // DebouncingOnClickListener ignores a click that follows another in the same frame, so one
    // fast double tap starts only one screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every row calls the same onClick, which tells them apart by view id.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_management, "field 'llManagement' and method 'onClick'");
    target.llManagement = Utils.castView(view, R.id.ll_management, "field 'llManagement'", LinearLayout.class);
    llManagementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_base, "field 'llBase' and method 'onClick'");
    target.llBase = Utils.castView(view, R.id.ll_base, "field 'llBase'", LinearLayout.class);
    llBaseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_device_management, "field 'llDeviceManagement' and method 'onClick'");
    target.llDeviceManagement = Utils.castView(view, R.id.ll_device_management, "field 'llDeviceManagement'", LinearLayout.class);
    llDeviceManagementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CameraSetupActivity target = this.target;
    // target is set to null on the first call, so calling unbind again throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.baseTitleBar = null;
    target.llSet = null;
    target.llManagement = null;
    target.llBase = null;
    target.llDeviceManagement = null;

    // Removing each listener drops its reference to the activity, and the kept view is then
    // released.
    llSetView.setOnClickListener(null);
    llSetView = null;
    llManagementView.setOnClickListener(null);
    llManagementView = null;
    llBaseView.setOnClickListener(null);
    llBaseView = null;
    llDeviceManagementView.setOnClickListener(null);
    llDeviceManagementView = null;
  }
}
