/*
 * Connects the activity's annotated fields to views found by id under one root view, and sends
 * clicks on the copy, remarks and delete views to its onClick. The constructor sets every field
 * and listener. unbind sets all of them back to null and removes the listeners, and it can be
 * called only once.
 */
package com.ralraro.commonframe.activity.device.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.contrarywind.view.WheelView;
import com.ralraro.commonframe.R;

public class AirGuardNewTimeActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind, which sets it to null.
   */
  private AirGuardNewTimeActivity target;

  /**
   * Kept so unbind can remove the click listeners it attached.
   */
  private View llCopyView;
  private View llRemarksView;
  private View tvOutLoginView;

  @UiThread
  public AirGuardNewTimeActivity_ViewBinding(AirGuardNewTimeActivity target) {
    // Uses the window's decor view as the root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AirGuardNewTimeActivity_ViewBinding(final AirGuardNewTimeActivity target, View source) {
    this.target = target;

    View view;
    // Throws an exception naming the field if the id is missing from the layout or the view has
    // another type.
    target.wvStartTimeHour = Utils.findRequiredViewAsType(source, R.id.wv_start_time_hour, "field 'wvStartTimeHour'", WheelView.class);
    target.wvStartTimeMinute = Utils.findRequiredViewAsType(source, R.id.wv_start_time_minute, "field 'wvStartTimeMinute'", WheelView.class);
    target.wvEndTimeHout = Utils.findRequiredViewAsType(source, R.id.wv_end_time_hout, "field 'wvEndTimeHout'", WheelView.class);
    target.wvEndTimeMinute = Utils.findRequiredViewAsType(source, R.id.wv_end_time_minute, "field 'wvEndTimeMinute'", WheelView.class);
    target.tvWindSpeedLevel = Utils.findRequiredViewAsType(source, R.id.tv_wind_speed_level, "field 'tvWindSpeedLevel'", TextView.class);
    target.flWindSpeedReduce = Utils.findRequiredViewAsType(source, R.id.fl_wind_speed_reduce, "field 'flWindSpeedReduce'", FrameLayout.class);
    target.flWindSpeedIncrease = Utils.findRequiredViewAsType(source, R.id.fl_wind_speed_increase, "field 'flWindSpeedIncrease'", FrameLayout.class);
    // The same found view becomes the field and the click source, so field and listener refer to
    // one object.
    view = Utils.findRequiredView(source, R.id.ll_copy, "field 'llCopy' and method 'onClick'");
    target.llCopy = Utils.castView(view, R.id.ll_copy, "field 'llCopy'", LinearLayout.class);
    llCopyView = view;
    // The debouncing listener drops a click that arrives right after another one, so one tap
    // cannot open two screens or two dialogs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_remarks, "field 'llRemarks' and method 'onClick'");
    target.llRemarks = Utils.castView(view, R.id.ll_remarks, "field 'llRemarks'", LinearLayout.class);
    llRemarksView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvRemarks = Utils.findRequiredViewAsType(source, R.id.tv_remarks, "field 'tvRemarks'", TextView.class);
    target.tvWeek = Utils.findRequiredViewAsType(source, R.id.tv_week, "field 'tvWeek'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_out_login, "field 'tvOutLogin' and method 'onClick'");
    target.tvOutLogin = Utils.castView(view, R.id.tv_out_login, "field 'tvOutLogin'", TextView.class);
    tvOutLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llLater = Utils.findRequiredViewAsType(source, R.id.ll_later, "field 'llLater'", LinearLayout.class);
    target.llIsAdd = Utils.findRequiredViewAsType(source, R.id.ll_is_add, "field 'llIsAdd'", LinearLayout.class);
    target.switchWorkTime = Utils.findRequiredViewAsType(source, R.id.switch_worktime, "field 'switchWorkTime'", Switch.class);
    // Kept as plain View, so no cast is needed.
    target.viewAll = Utils.findRequiredView(source, R.id.view_all, "field 'viewAll'");
    target.viewAdd = Utils.findRequiredView(source, R.id.view_add, "field 'viewAdd'");
  }

  @Override
  @CallSuper
  public void unbind() {
    AirGuardNewTimeActivity target = this.target;
    // A second call throws, because the target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.wvStartTimeHour = null;
    target.wvStartTimeMinute = null;
    target.wvEndTimeHout = null;
    target.wvEndTimeMinute = null;
    target.tvWindSpeedLevel = null;
    target.flWindSpeedReduce = null;
    target.flWindSpeedIncrease = null;
    target.llCopy = null;
    target.llRemarks = null;
    target.tvRemarks = null;
    target.tvWeek = null;
    target.tvOutLogin = null;
    target.llLater = null;
    target.llIsAdd = null;
    target.switchWorkTime = null;
    target.viewAll = null;
    target.viewAdd = null;

    // Removing the listeners stops these views from calling back into the unbound activity.
    llCopyView.setOnClickListener(null);
    llCopyView = null;
    llRemarksView.setOnClickListener(null);
    llRemarksView = null;
    tvOutLoginView.setOnClickListener(null);
    tvOutLoginView = null;
  }
}
