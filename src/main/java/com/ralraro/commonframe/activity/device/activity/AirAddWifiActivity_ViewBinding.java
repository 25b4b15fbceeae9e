/*
 * Binds AirAddWifiActivity's views by id into its fields and sends clicks on the quick-setting
 * button to target.onClick through a debouncing listener. unbind clears those fields and detaches
 * the listener, and it may run only once per binding. Each lookup is required, so a layout without
 * one of these ids throws during binding.
 */
package com.ralraro.commonframe.activity.device.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralraro.commonframe.R;
import com.ralraro.commonframe.base.basemvp.TitleBar;

public class AirAddWifiActivity_ViewBinding implements Unbinder {
  private AirAddWifiActivity target;

  private View btnWifiQuickSettingView;

  @UiThread
  public AirAddWifiActivity_ViewBinding(AirAddWifiActivity target) {
    // Uses the window's decor view as the root for all view lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AirAddWifiActivity_ViewBinding(final AirAddWifiActivity target, View source) {
    this.target = target;

    View view;
    target.baseTitleBar = Utils.findRequiredViewAsType(source, R.id.base_title_bar, "field 'baseTitleBar'", TitleBar.class);
    target.editWifiSSID = Utils.findRequiredViewAsType(source, R.id.editWifiSSID, "field 'editWifiSSID'", EditText.class);
    target.editWifiPasswd = Utils.findRequiredViewAsType(source, R.id.editWifiPasswd, "field 'editWifiPasswd'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btnWifiQuickSetting, "field 'btnWifiQuickSetting' and method 'onClick'");
    target.btnWifiQuickSetting = Utils.castView(view, R.id.btnWifiQuickSetting, "field 'btnWifiQuickSetting'", TextView.class);
    // Kept so unbind can detach the click listener later.
    btnWifiQuickSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mMessageTV = Utils.findRequiredViewAsType(source, R.id.tv_message, "field 'mMessageTV'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AirAddWifiActivity target = this.target;
    // target is nulled below, so a second unbind fails here instead of clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.baseTitleBar = null;
    target.editWifiSSID = null;
    target.editWifiPasswd = null;
    target.btnWifiQuickSetting = null;
    target.mMessageTV = null;

    btnWifiQuickSettingView.setOnClickListener(null);
    btnWifiQuickSettingView = null;
  }
}
