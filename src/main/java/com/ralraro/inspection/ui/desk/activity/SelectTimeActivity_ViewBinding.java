/*
 * Binds the four wheel views of a SelectTimeActivity to its fields by id and nulls them on unbind.
 * The one-argument constructor uses the activity's window decor view as the root for the lookups.
 */
package com.ralraro.inspection.ui.desk.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.contrarywind.view.WheelView;
import com.ralraro.commonframe.R;

public class SelectTimeActivity_ViewBinding implements Unbinder {
  private SelectTimeActivity target;

  @UiThread
  public SelectTimeActivity_ViewBinding(SelectTimeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectTimeActivity_ViewBinding(SelectTimeActivity target, View source) {
    this.target = target;

    // A missing id or a view of another class makes the lookup throw, with the quoted field name
    // in the message.
    target.wvStartTimeHour = Utils.findRequiredViewAsType(source, R.id.wv_start_time_hour, "field 'wvStartTimeHour'", WheelView.class);
    target.wvStartTimeMinute = Utils.findRequiredViewAsType(source, R.id.wv_start_time_minute, "field 'wvStartTimeMinute'", WheelView.class);
    target.wvEndTimeHout = Utils.findRequiredViewAsType(source, R.id.wv_end_time_hout, "field 'wvEndTimeHout'", WheelView.class);
    target.wvEndTimeMinute = Utils.findRequiredViewAsType(source, R.id.wv_end_time_minute, "field 'wvEndTimeMinute'", WheelView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectTimeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first, so unbind can run only once; a repeat call throws.
    this.target = null;

    target.wvStartTimeHour = null;
    target.wvStartTimeMinute = null;
    target.wvEndTimeHout = null;
    target.wvEndTimeMinute = null;
  }
}
