/*
 * Wires LeaveActivity's view fields to the inflated layout and routes clicks on the next button,
 * the leave-type row and the copy-recipient row to target.onClick. unbind undoes this by clearing
 * every field and listener. The single-argument constructor uses the activity's decor view as the
 * root for all lookups.
 */
package com.ralraro.room.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.haibin.calendarview.CalendarLayout;
import com.haibin.calendarview.CalendarView;
import com.ralraro.commonframe.R;
import com.ralraro.commonframe.base.basemvp.TitleBar;

public class LeaveActivity_ViewBinding implements Unbinder {
  private LeaveActivity target;

  /**
   * Each field keeps a clicked view so unbind can detach its listener. The names are numbers and
   * are used only as identifiers here.
   */
  private View view2131297786;

  private View view2131296973;

  private View view2131296914;

  @UiThread
  public LeaveActivity_ViewBinding(LeaveActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LeaveActivity_ViewBinding(final LeaveActivity target, View source) {
    this.target = target;

    View view;
    // Looks up the view by id and casts it to the field type. The quoted text names the field in
    // the exception thrown when the view is missing.
    target.baseTitleBar = Utils.findRequiredViewAsType(source, R.id.base_title_bar, "field 'baseTitleBar'", TitleBar.class);
    target.mCalendarView = Utils.findRequiredViewAsType(source, R.id.calendarView, "field 'mCalendarView'", CalendarView.class);
    target.etContentReason = Utils.findRequiredViewAsType(source, R.id.et_content_reason, "field 'etContentReason'", EditText.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    // This view is both a field and a click target, so it is looked up raw, cast for the field and
    // kept for unbind.
    view = Utils.findRequiredView(source, R.id.tv_next, "field 'tvNext' and method 'onClick'");
    target.tvNext = Utils.castView(view, R.id.tv_next, "field 'tvNext'", TextView.class);
    view2131297786 = view;
    // DebouncingOnClickListener ignores a repeat click that arrives before the previous one has
    // been handled, so a double tap does not submit twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvCopyName = Utils.findRequiredViewAsType(source, R.id.tv_copy_name, "field 'tvCopyName'", TextView.class);
    target.tvManageName = Utils.findRequiredViewAsType(source, R.id.tv_manage_name, "field 'tvManageName'", TextView.class);
    target.tvLeaveClass = Utils.findRequiredViewAsType(source, R.id.tv_leave_class, "field 'tvLeaveClass'", TextView.class);
    target.tvLeaveName = Utils.findRequiredViewAsType(source, R.id.tv_leave_name, "field 'tvLeaveName'", TextView.class);
    target.tvTopYearMonth = Utils.findRequiredViewAsType(source, R.id.tv_top_year_month, "field 'tvTopYearMonth'", TextView.class);
    target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.nestedScrollView, "field 'nestedScrollView'", NestedScrollView.class);
    target.calendarLayout = Utils.findRequiredViewAsType(source, R.id.calendarLayout, "field 'calendarLayout'", CalendarLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_leave, "field 'llLeave' and method 'onClick'");
    target.llLeave = Utils.castView(view, R.id.ll_leave, "field 'llLeave'", LinearLayout.class);
    view2131296973 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llManageName = Utils.findRequiredViewAsType(source, R.id.ll_manage_name, "field 'llManageName'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_copy_name, "field 'llCopyName' and method 'onClick'");
    target.llCopyName = Utils.castView(view, R.id.ll_copy_name, "field 'llCopyName'", LinearLayout.class);
    view2131296914 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LeaveActivity target = this.target;
    // A second unbind fails here, because target was already cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops every view reference so the activity no longer holds its views after unbinding.
    target.baseTitleBar = null;
    target.mCalendarView = null;
    target.etContentReason = null;
    target.rvList = null;
    target.tvNext = null;
    target.tvCopyName = null;
    target.tvManageName = null;
    target.tvLeaveClass = null;
    target.tvLeaveName = null;
    target.tvTopYearMonth = null;
    target.nestedScrollView = null;
    target.calendarLayout = null;
    target.llLeave = null;
    target.llManageName = null;
    target.llCopyName = null;

    // Detaches each click listener before dropping the stored view, so a late click cannot reach
    // the activity.
    view2131297786.setOnClickListener(null);
    view2131297786 = null;
    view2131296973.setOnClickListener(null);
    view2131296973 = null;
    view2131296914.setOnClickListener(null);
    view2131296914 = null;
  }
}
