/*
 * Binds the views of the Wi-Fi configuration activity to its fields and sends clicks on the
 * quick-setting button to the activity's onClick. The one-argument constructor searches the
 * window's decor view, and the two-argument constructor does the lookups. Each lookup throws if
 * the id is missing or the view has the wrong type. unbind may run only once per binding: it
 * clears the fields and detaches the listener, and a second call throws IllegalStateException.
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

public class ActivityGuideDeviceWifiConfig_ViewBinding implements Unbinder {
  private ActivityGuideDeviceWifiConfig target;

  /**
   * Kept so unbind can detach the click listener from the same view it was set on.
   */
  private View view7f090069;

  @UiThread
  public ActivityGuideDeviceWifiConfig_ViewBinding(ActivityGuideDeviceWifiConfig target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivityGuideDeviceWifiConfig_ViewBinding(final ActivityGuideDeviceWifiConfig target, View source) {
    this.target = target;

    View view;
    target.baseTitleBar = Utils.findRequiredViewAsType(source, R.id.base_title_bar, "field 'baseTitleBar'", TitleBar.class);
    target.mEditWifiSSID = Utils.findRequiredViewAsType(source, R.id.editWifiSSID, "field 'mEditWifiSSID'", EditText.class);
    target.mEditWifiPasswd = Utils.findRequiredViewAsType(source, R.id.editWifiPasswd, "field 'mEditWifiPasswd'", EditText.class);
    // The button is found as a plain View first, so one reference serves both the typed field cast
    // and the click listener.
    view = Utils.findRequiredView(source, R.id.btnWifiQuickSetting, "field 'mBtnSetting' and method 'onClick'");
    target.mBtnSetting = Utils.castView(view, R.id.btnWifiQuickSetting, "field 'mBtnSetting'", TextView.class);
    view7f090069 = view;
    // Clicks pass through ButterKnife's debouncing listener before reaching the activity's onClick
    // with the clicked view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivityGuideDeviceWifiConfig target = this.target;
    // Copying target to a local and nulling the field first makes a repeated unbind throw here
    // instead of writing into a released activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.baseTitleBar = null;
    target.mEditWifiSSID = null;
    target.mEditWifiPasswd = null;
    target.mBtnSetting = null;

    view7f090069.setOnClickListener(null);
    view7f090069 = null;
  }
}
