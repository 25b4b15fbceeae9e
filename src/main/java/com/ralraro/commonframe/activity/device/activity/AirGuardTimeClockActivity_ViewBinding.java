/*
 * Connects the time-clock activity's text field and button to their views in the layout, and
 * clears both again on unbind. A missing view or a view of the wrong type fails at bind time, not
 * at first use.
 */
package com.ralraro.commonframe.activity.device.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralraro.commonframe.R;

public class AirGuardTimeClockActivity_ViewBinding implements Unbinder {
  private AirGuardTimeClockActivity target;

  @UiThread
  public AirGuardTimeClockActivity_ViewBinding(AirGuardTimeClockActivity target) {
    // With no root view given, views are looked up under the window's decor view, so the
    // activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AirGuardTimeClockActivity_ViewBinding(AirGuardTimeClockActivity target, View source) {
    this.target = target;

    target.tvCurrentTime = Utils.findRequiredViewAsType(source, R.id.tv_current_time, "field 'tvCurrentTime'", TextView.class);
    target.btnSynNettime = Utils.findRequiredViewAsType(source, R.id.btn_syn_nettime, "field 'btnSynNettime'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AirGuardTimeClockActivity target = this.target;
    // Clearing target before the fields makes a second unbind call throw instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCurrentTime = null;
    target.btnSynNettime = null;
  }
}
