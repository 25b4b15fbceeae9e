/*
 * Connects MySchedulingActivity's annotated fields to views in its layout and sends clicks on the
 * back icon and the save text to the activity's onClick. The one-argument constructor uses the
 * window's decor view as the root, so it must run after the layout is set. Each lookup is
 * required: a missing id stops binding with an exception that names the field. unbind reverses
 * everything by nulling the fields and removing both click listeners, and may be called only once.
 */
package com.ralraro.room.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.widget.EditText;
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

public class MySchedulingActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind, which clears it and uses null to detect a second call.
   */
  private MySchedulingActivity target;

  /**
   * Kept so unbind can remove this view's click listener.
   */
  private View view2131296752;

  private View view2131297905;

  @UiThread
  public MySchedulingActivity_ViewBinding(MySchedulingActivity target) {
    // The decor view is the root of the whole window, so every id in the activity's layout can be
    // found from it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MySchedulingActivity_ViewBinding(final MySchedulingActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException with the quoted description if the id is
    // absent or of another type.
    target.baseTitleBar = Utils.findRequiredViewAsType(source, R.id.base_title_bar, "field 'baseTitleBar'", TitleBar.class);
    // The back view is looked up as a plain View first because it needs both the field and a click
    // listener.
    view = Utils.findRequiredView(source, R.id.iv_left_back, "field 'ivLeftBack' and method 'onClick'");
    target.ivLeftBack = Utils.castView(view, R.id.iv_left_back, "field 'ivLeftBack'", ImageView.class);
    view2131296752 = view;
    // DebouncingOnClickListener suppresses rapid repeated clicks before passing the view to the
    // activity's onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvTopYear = Utils.findRequiredViewAsType(source, R.id.tv_top_year, "field 'tvTopYear'", TextView.class);
    target.tvTopMonth = Utils.findRequiredViewAsType(source, R.id.tv_top_month, "field 'tvTopMonth'", TextView.class);
    target.rlTool = Utils.findRequiredViewAsType(source, R.id.rl_tool, "field 'rlTool'", RelativeLayout.class);
    target.mCalendarView = Utils.findRequiredViewAsType(source, R.id.calendarView, "field 'mCalendarView'", CalendarView.class);
    target.tvShiftTime = Utils.findRequiredViewAsType(source, R.id.tv_shift_time, "field 'tvShiftTime'", TextView.class);
    target.tvShiftName = Utils.findRequiredViewAsType(source, R.id.tv_shift_name, "field 'tvShiftName'", TextView.class);
    target.tvShiftClock = Utils.findRequiredViewAsType(source, R.id.tv_shift_clock, "field 'tvShiftClock'", TextView.class);
    // Same two-step binding as the back icon, since the save text also routes to onClick.
    view = Utils.findRequiredView(source, R.id.tv_save, "field 'tvSave' and method 'onClick'");
    target.tvSave = Utils.castView(view, R.id.tv_save, "field 'tvSave'", TextView.class);
    view2131297905 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
    target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.nestedScrollView, "field 'nestedScrollView'", NestedScrollView.class);
    target.calendarLayout = Utils.findRequiredViewAsType(source, R.id.calendarLayout, "field 'calendarLayout'", CalendarLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MySchedulingActivity target = this.target;
    // A second unbind fails here instead of dereferencing already-cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the view references lets the activity stop holding on to the layout after unbind.
    target.baseTitleBar = null;
    target.ivLeftBack = null;
    target.tvName = null;
    target.tvTopYear = null;
    target.tvTopMonth = null;
    target.rlTool = null;
    target.mCalendarView = null;
    target.tvShiftTime = null;
    target.tvShiftName = null;
    target.tvShiftClock = null;
    target.tvSave = null;
    target.etContent = null;
    target.nestedScrollView = null;
    target.calendarLayout = null;

    // Removing the listeners breaks the link from the views back to the activity.
    view2131296752.setOnClickListener(null);
    view2131296752 = null;
    view2131297905.setOnClickListener(null);
    view2131297905 = null;
  }
}
