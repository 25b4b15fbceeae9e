/*
 * Looks up the fourteen views PatrolRecordActivity uses by id, casts each to its field's type and
 * assigns it, and nulls every one of those fields on unbind. The activity is held only from
 * construction until unbind, and a second unbind throws.
 */
package com.ralraro.inspection.ui.desk.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.haibin.calendarview.CalendarLayout;
import com.haibin.calendarview.CalendarView;
import com.ralraro.commonframe.R;
import com.ralraro.commonframe.base.basemvp.TitleBar;

public class PatrolRecordActivity_ViewBinding implements Unbinder {
  private PatrolRecordActivity target;

  @UiThread
  public PatrolRecordActivity_ViewBinding(PatrolRecordActivity target) {
    // Searches from the window's decor view, so it must run after the activity has set its content
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PatrolRecordActivity_ViewBinding(PatrolRecordActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view has another type; the quoted text names
    // the field in that error.
    target.baseTitleBar = Utils.findRequiredViewAsType(source, R.id.base_title_bar, "field 'baseTitleBar'", TitleBar.class);
    target.mTextMonthDay = Utils.findRequiredViewAsType(source, R.id.tv_month_day, "field 'mTextMonthDay'", TextView.class);
    target.mTextYear = Utils.findRequiredViewAsType(source, R.id.tv_year, "field 'mTextYear'", TextView.class);
    target.mTextLunar = Utils.findRequiredViewAsType(source, R.id.tv_lunar, "field 'mTextLunar'", TextView.class);
    target.ivFunc = Utils.findRequiredViewAsType(source, R.id.iv_func, "field 'ivFunc'", ImageView.class);
    target.ibCalendar = Utils.findRequiredViewAsType(source, R.id.ib_calendar, "field 'ibCalendar'", ImageView.class);
    target.mTextCurrentDay = Utils.findRequiredViewAsType(source, R.id.tv_current_day, "field 'mTextCurrentDay'", TextView.class);
    target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
    target.flCurrent = Utils.findRequiredViewAsType(source, R.id.fl_current, "field 'flCurrent'", FrameLayout.class);
    target.ivMore = Utils.findRequiredViewAsType(source, R.id.iv_more, "field 'ivMore'", ImageView.class);
    target.rlTool = Utils.findRequiredViewAsType(source, R.id.rl_tool, "field 'rlTool'", RelativeLayout.class);
    // mCalendarView and calendarLayout must be the calendar library's own types in the layout, or
    // this cast check fails.
    target.mCalendarView = Utils.findRequiredViewAsType(source, R.id.calendarView, "field 'mCalendarView'", CalendarView.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.calendarLayout = Utils.findRequiredViewAsType(source, R.id.calendarLayout, "field 'calendarLayout'", CalendarLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PatrolRecordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so the null check above catches a repeated unbind.
    this.target = null;

    // Nulling the fields drops the activity's references to its views.
    target.baseTitleBar = null;
    target.mTextMonthDay = null;
    target.mTextYear = null;
    target.mTextLunar = null;
    target.ivFunc = null;
    target.ibCalendar = null;
    target.mTextCurrentDay = null;
    target.tvNoData = null;
    target.flCurrent = null;
    target.ivMore = null;
    target.rlTool = null;
    target.mCalendarView = null;
    target.rvList = null;
    target.calendarLayout = null;
  }
}
