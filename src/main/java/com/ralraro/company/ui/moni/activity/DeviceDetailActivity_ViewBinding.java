/*
 * Looks up every view the device detail screen needs from a root view, stores each one in the
 * matching field of the activity, and sends clicks on the running-record, set and run views to the
 * activity's single onClick method. The constructor does all the binding at once. unbind later
 * clears those fields and the three click listeners, and it can run only once per binding object.
 * The three clickable views are also kept in this object's own fields, so unbind can still detach
 * their listeners after the activity's fields have been nulled.
 */
package com.ralraro.company.ui.moni.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralraro.commonframe.R;
import com.ralraro.commonframe.base.basemvp.TitleBar;

public class DeviceDetailActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; unbind sets this to null, and that null is also the sign that the
   * bindings are already cleared.
   */
  private DeviceDetailActivity target;

  /**
   * Kept only so unbind can remove the click listener; the activity's tvRunningRecord points to
   * the same view but is nulled before the listeners are detached.
   */
  private View tvRunningRecordView;
  private View tvSetView;
  private View tvRunView;

  @UiThread
  public DeviceDetailActivity_ViewBinding(DeviceDetailActivity target) {
    // Binds against the window's decor view, so the lookups cover the whole activity layout; this
    // must run after the content view is set, or the required views are not found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DeviceDetailActivity_ViewBinding(final DeviceDetailActivity target, View source) {
    this.target = target;

    View view;
    // Each findRequiredViewAsType call throws, naming the field from the quoted text, when the id
    // is missing from the layout or the view has another type, so a layout change that drops an id
    // fails here instead of leaving a null field.
    target.baseTitleBar = Utils.findRequiredViewAsType(source, R.id.base_title_bar, "field 'baseTitleBar'", TitleBar.class);
    target.ivDown = Utils.findRequiredViewAsType(source, R.id.iv_down, "field 'ivDown'", ImageView.class);
    target.ivDevice = Utils.findRequiredViewAsType(source, R.id.iv_device, "field 'ivDevice'", ImageView.class);
    target.tvDeviceName = Utils.findRequiredViewAsType(source, R.id.tv_device_name, "field 'tvDeviceName'", TextView.class);
    target.tvDeviceId = Utils.findRequiredViewAsType(source, R.id.tv_device_id, "field 'tvDeviceId'", TextView.class);
    target.tvDeviceState = Utils.findRequiredViewAsType(source, R.id.tv_device_state, "field 'tvDeviceState'", TextView.class);
    target.tvSignalType = Utils.findRequiredViewAsType(source, R.id.tv_signal_type, "field 'tvSignalType'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvSite = Utils.findRequiredViewAsType(source, R.id.tv_site, "field 'tvSite'", TextView.class);
    target.tvSiteLocation = Utils.findRequiredViewAsType(source, R.id.tv_site_location, "field 'tvSiteLocation'", TextView.class);
    target.tvLocation = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'tvLocation'", TextView.class);
    target.tvDeviceUser = Utils.findRequiredViewAsType(source, R.id.tv_device_user, "field 'tvDeviceUser'", TextView.class);
    target.tvFloorName = Utils.findRequiredViewAsType(source, R.id.tv_floor_name, "field 'tvFloorName'", TextView.class);
    target.tvSilencingNow = Utils.findRequiredViewAsType(source, R.id.tv_silencing_now, "field 'tvSilencingNow'", TextView.class);
    target.tvNext = Utils.findRequiredViewAsType(source, R.id.tv_next, "field 'tvNext'", TextView.class);
    target.tvAddTime = Utils.findRequiredViewAsType(source, R.id.tv_add_time, "field 'tvAddTime'", TextView.class);
    // Clickable views are first found as plain Views so the same instance can be cast into the
    // field and also given the listener.
    view = Utils.findRequiredView(source, R.id.tv_running_record, "field 'tvRunningRecord' and method 'onClick'");
    target.tvRunningRecord = Utils.castView(view, R.id.tv_running_record, "field 'tvRunningRecord'", TextView.class);
    tvRunningRecordView = view;
    // DebouncingOnClickListener ignores a click that comes right after another one, so a double
    // tap does not call onClick twice; all three clickable views share target.onClick, which must
    // tell them apart by the view it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llAll = Utils.findRequiredViewAsType(source, R.id.ll_all, "field 'llAll'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_set, "field 'tvSet' and method 'onClick'");
    target.tvSet = Utils.castView(view, R.id.tv_set, "field 'tvSet'", TextView.class);
    tvSetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_run, "field 'tvRun' and method 'onClick'");
    target.tvRun = Utils.castView(view, R.id.tv_run, "field 'tvRun'", TextView.class);
    tvRunView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvDeviceExpiration = Utils.findRequiredViewAsType(source, R.id.tv_device_expiration, "field 'tvDeviceExpiration'", TextView.class);
    target.llSetAndRun = Utils.findRequiredViewAsType(source, R.id.ll_set_and_run, "field 'llSetAndRun'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DeviceDetailActivity target = this.target;
    // A second unbind call throws here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so any repeat call is stopped by the check above.
    this.target = null;

    target.baseTitleBar = null;
    target.ivDown = null;
    target.ivDevice = null;
    target.tvDeviceName = null;
    target.tvDeviceId = null;
    target.tvDeviceState = null;
    target.tvSignalType = null;
    target.tvTime = null;
    target.tvSite = null;
    target.tvSiteLocation = null;
    target.tvLocation = null;
    target.tvDeviceUser = null;
    target.tvFloorName = null;
    target.tvSilencingNow = null;
    target.tvNext = null;
    target.tvAddTime = null;
    target.tvRunningRecord = null;
    target.llAll = null;
    target.tvSet = null;
    target.tvRun = null;
    target.tvDeviceExpiration = null;
    target.llSetAndRun = null;

    // The anonymous listeners hold the activity, so removing them means a click after unbind can
    // no longer reach it.
    tvRunningRecordView.setOnClickListener(null);
    tvRunningRecordView = null;
    tvSetView.setOnClickListener(null);
    tvSetView = null;
    tvRunView.setOnClickListener(null);
    tvRunView = null;
  }
}
