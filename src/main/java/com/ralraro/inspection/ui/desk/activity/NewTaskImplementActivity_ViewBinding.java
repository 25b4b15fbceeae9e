/*
 * Wires the calendar screen's fourteen views into the activity and clears them again. The
 * one-argument constructor searches the window's decor view, and the two-argument one assigns each
 * field from the given source view. Every lookup is required, so construction throws unless the
 * layout holds all of these ids with matching types. unbind nulls the same fields and may run only
 * once.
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

public class NewTaskImplementActivity_ViewBinding implements Unbinder {
  private NewTaskImplementActivity target;

  @UiThread
  public NewTaskImplementActivity_ViewBinding(NewTaskImplementActivity target) {
    // Without an explicit source, the lookups search the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewTaskImplementActivity_ViewBinding(NewTaskImplementActivity target, View source) {
    this.target = target;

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
    // mCalendarView and calendarLayout come from the calendar library, so their ids must name
    // views of those library types.
    target.mCalendarView = Utils.findRequiredViewAsType(source, R.id.calendarView, "field 'mCalendarView'", CalendarView.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.calendarLayout = Utils.findRequiredViewAsType(source, R.id.calendarLayout, "field 'calendarLayout'", CalendarLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewTaskImplementActivity target = this.target;
    // A repeated unbind fails here because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, any late callback that touches these fields sees null.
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
