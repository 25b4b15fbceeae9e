/*
 * Connects CurtainNewTimeActivity's annotated fields to the views found by id under a root view,
 * and checks each view's type as it is assigned. Clicks on the copy row, the remarks row and the
 * delete text all go to the activity's single onClick, which switches on the view id. The binding
 * keeps those three views so unbind can remove their listeners. unbind clears every bound field
 * and may run only once per binding.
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

public class CurtainNewTimeActivity_ViewBinding implements Unbinder {
  private CurtainNewTimeActivity target;

  private View llCopyClickView;
  private View llRemarksClickView;
  private View tvOutLoginClickView;

  @UiThread
  public CurtainNewTimeActivity_ViewBinding(CurtainNewTimeActivity target) {
    // Uses the window's decor view as the root, so every id is looked up across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CurtainNewTimeActivity_ViewBinding(final CurtainNewTimeActivity target, View source) {
    this.target = target;

    View view;
    target.wvStartTimeHour = Utils.findRequiredViewAsType(source, R.id.wv_start_time_hour, "field 'wvStartTimeHour'", WheelView.class);
    target.wvStartTimeMinute = Utils.findRequiredViewAsType(source, R.id.wv_start_time_minute, "field 'wvStartTimeMinute'", WheelView.class);
    target.wvEndTimeHout = Utils.findRequiredViewAsType(source, R.id.wv_end_time_hout, "field 'wvEndTimeHout'", WheelView.class);
    target.wvEndTimeMinute = Utils.findRequiredViewAsType(source, R.id.wv_end_time_minute, "field 'wvEndTimeMinute'", WheelView.class);
    target.tvWindSpeedLevel = Utils.findRequiredViewAsType(source, R.id.tv_wind_speed_level, "field 'tvWindSpeedLevel'", TextView.class);
    target.flWindSpeedReduce = Utils.findRequiredViewAsType(source, R.id.fl_wind_speed_reduce, "field 'flWindSpeedReduce'", FrameLayout.class);
    target.flWindSpeedIncrease = Utils.findRequiredViewAsType(source, R.id.fl_wind_speed_increase, "field 'flWindSpeedIncrease'", FrameLayout.class);
    // The view is found first and then cast, so the same reference can be kept for removing its
    // listener in unbind.
    view = Utils.findRequiredView(source, R.id.ll_copy, "field 'llCopy' and method 'onClick'");
    target.llCopy = Utils.castView(view, R.id.ll_copy, "field 'llCopy'", LinearLayout.class);
    llCopyClickView = view;
    // The debouncing listener drops clicks that arrive in quick succession before calling the
    // activity's handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_remarks, "field 'llRemarks' and method 'onClick'");
    target.llRemarks = Utils.castView(view, R.id.ll_remarks, "field 'llRemarks'", LinearLayout.class);
    llRemarksClickView = view;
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
    tvOutLoginClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llLater = Utils.findRequiredViewAsType(source, R.id.ll_later, "field 'llLater'", LinearLayout.class);
    target.llIsAdd = Utils.findRequiredViewAsType(source, R.id.ll_is_add, "field 'llIsAdd'", LinearLayout.class);
    target.switchWorkTime = Utils.findRequiredViewAsType(source, R.id.switch_worktime, "field 'switchWorkTime'", Switch.class);
    // These fields are plain View, so no cast is needed.
    target.viewAll = Utils.findRequiredView(source, R.id.view_all, "field 'viewAll'");
    target.viewAdd = Utils.findRequiredView(source, R.id.view_add, "field 'viewAdd'");
  }

  @Override
  @CallSuper
  public void unbind() {
    CurtainNewTimeActivity target = this.target;
    // A second call throws, because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The stored target is cleared before the fields so the binding records that it has been
    // released.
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

    // Removing the listeners drops the anonymous listeners that hold a reference to the activity.
    llCopyClickView.setOnClickListener(null);
    llCopyClickView = null;
    llRemarksClickView.setOnClickListener(null);
    llRemarksClickView = null;
    tvOutLoginClickView.setOnClickListener(null);
    tvOutLoginClickView = null;
  }
}
