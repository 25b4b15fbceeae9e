/*
 * Connects PersonCalendarActivity to its layout. Each view field is looked up by id and cast to
 * its declared type, and the back arrow's clicks are routed to the activity's onClick. unbind then
 * clears all of it. Construct this once the content view is set; unbind may run only once.
 */
package com.ralraro.room.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.haibin.calendarview.CalendarLayout;
import com.haibin.calendarview.CalendarView;
import com.ralraro.commonframe.R;
import com.ralraro.commonframe.base.basemvp.TitleBar;

public class PersonCalendarActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity; unbind sets it to null, which is how a second unbind is detected.
   */
  private PersonCalendarActivity target;

  /**
   * Kept so unbind can remove the click listener from the back arrow.
   */
  private View ivLeftBackView;

  @UiThread
  public PersonCalendarActivity_ViewBinding(PersonCalendarActivity target) {
    // The window's decor view is used as the root, so every view in the activity's layout can be
    // found from it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PersonCalendarActivity_ViewBinding(final PersonCalendarActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with an error that names the field when the id is absent or the
    // view has a different type.
    target.baseTitleBar = Utils.findRequiredViewAsType(source, R.id.base_title_bar, "field 'baseTitleBar'", TitleBar.class);
    // The back arrow is bound as a field and also gets a click listener, so its lookup message
    // names both.
    view = Utils.findRequiredView(source, R.id.iv_left_back, "field 'ivLeftBack' and method 'onClick'");
    target.ivLeftBack = Utils.castView(view, R.id.iv_left_back, "field 'ivLeftBack'", ImageView.class);
    ivLeftBackView = view;
    // DebouncingOnClickListener filters rapid repeated clicks before forwarding the view to the
    // activity's onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTopYear = Utils.findRequiredViewAsType(source, R.id.tv_top_year, "field 'tvTopYear'", TextView.class);
    target.tvTopMonth = Utils.findRequiredViewAsType(source, R.id.tv_top_month, "field 'tvTopMonth'", TextView.class);
    target.rlTool = Utils.findRequiredViewAsType(source, R.id.rl_tool, "field 'rlTool'", RelativeLayout.class);
    target.mCalendarView = Utils.findRequiredViewAsType(source, R.id.calendarView, "field 'mCalendarView'", CalendarView.class);
    target.tvJobStatistics = Utils.findRequiredViewAsType(source, R.id.tv_job_statistics, "field 'tvJobStatistics'", TextView.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.nestedScrollView, "field 'nestedScrollView'", NestedScrollView.class);
    target.calendarLayout = Utils.findRequiredViewAsType(source, R.id.calendarLayout, "field 'calendarLayout'", CalendarLayout.class);
    target.tvShiftTime = Utils.findRequiredViewAsType(source, R.id.tv_shift_time, "field 'tvShiftTime'", TextView.class);
    target.tvShiftName = Utils.findRequiredViewAsType(source, R.id.tv_shift_name, "field 'tvShiftName'", TextView.class);
    target.tvShiftClock = Utils.findRequiredViewAsType(source, R.id.tv_shift_clock, "field 'tvShiftClock'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PersonCalendarActivity target = this.target;
    // A second call finds target already null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the activity's references to its views.
    target.baseTitleBar = null;
    target.ivLeftBack = null;
    target.tvTopYear = null;
    target.tvTopMonth = null;
    target.rlTool = null;
    target.mCalendarView = null;
    target.tvJobStatistics = null;
    target.tvCount = null;
    target.rvList = null;
    target.nestedScrollView = null;
    target.calendarLayout = null;
    target.tvShiftTime = null;
    target.tvShiftName = null;
    target.tvShiftClock = null;
    target.tvName = null;

    // Removing the listener stops the back arrow from holding the anonymous listener, which refers
    // to the activity.
    ivLeftBackView.setOnClickListener(null);
    ivLeftBackView = null;
  }
}
