/*
 * Binds the views of a SchedulingActivity layout to the activity's fields and routes clicks on
 * five of them to the activity's single onClick method. Unbinding reverses both steps. The
 * constructor looks up each view by id under a source root and casts it to the field's type; a
 * missing or wrongly typed view fails at once, with a message naming the field. The five clickable
 * views are also kept in this binding's own fields so that unbind can detach their listeners.
 * unbind may run only once, and afterwards every bound field of the activity is null.
 */
package com.ralraro.room.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.DrawerLayout;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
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

public class SchedulingActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity. It is set to null by unbind, which is how a second unbind call is detected
   * and rejected.
   */
  private SchedulingActivity target;

  /**
   * Views that were given click listeners, kept only so unbind can remove those listeners; views
   * that are just assigned to fields need no such reference here.
   */
  private View ivLeftMoreView;
  private View tvRightBackView;
  private View ivSetView;
  private View tvSaveView;
  private View tvSaveLastView;

  /**
   * Uses the activity's window decor view as the search root, so every id is looked up across the
   * whole window.
   */
  @UiThread
  public SchedulingActivity_ViewBinding(SchedulingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SchedulingActivity_ViewBinding(final SchedulingActivity target, View source) {
    this.target = target;

    // One local is reused for each clickable view. The view is found untyped, cast into the
    // activity field, stored here and given its listener, so all four steps act on the same
    // instance.
    View view;
    target.baseTitleBar = Utils.findRequiredViewAsType(source, R.id.base_title_bar, "field 'baseTitleBar'", TitleBar.class);
    view = Utils.findRequiredView(source, R.id.iv_left_more, "field 'ivLeftMore' and method 'onClick'");
    target.ivLeftMore = Utils.castView(view, R.id.iv_left_more, "field 'ivLeftMore'", ImageView.class);
    ivLeftMoreView = view;
    // ButterKnife's debouncing listener ignores further clicks on any debounced view until the
    // main thread runs the re-enable it posts. A rapid double tap therefore reaches onClick only
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All five views call the same onClick with the clicked view, so the activity must tell
        // them apart by that view's id.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_right_back, "field 'tvRightBack' and method 'onClick'");
    target.tvRightBack = Utils.castView(view, R.id.tv_right_back, "field 'tvRightBack'", TextView.class);
    tvRightBackView = view;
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
    view = Utils.findRequiredView(source, R.id.iv_set, "field 'ivSet' and method 'onClick'");
    target.ivSet = Utils.castView(view, R.id.iv_set, "field 'ivSet'", ImageView.class);
    ivSetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvJobStatistics = Utils.findRequiredViewAsType(source, R.id.tv_job_statistics, "field 'tvJobStatistics'", TextView.class);
    target.rvJobStatistics = Utils.findRequiredViewAsType(source, R.id.rv_job_statistics, "field 'rvJobStatistics'", RecyclerView.class);
    target.tvTimeJob = Utils.findRequiredViewAsType(source, R.id.tv_time_job, "field 'tvTimeJob'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_save, "field 'tvSave' and method 'onClick'");
    target.tvSave = Utils.castView(view, R.id.tv_save, "field 'tvSave'", TextView.class);
    tvSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rvListPeople = Utils.findRequiredViewAsType(source, R.id.rv_list_people, "field 'rvListPeople'", RecyclerView.class);
    target.rvListLeft = Utils.findRequiredViewAsType(source, R.id.rv_list_left, "field 'rvListLeft'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_save_last, "field 'tvSaveLast' and method 'onClick'");
    target.tvSaveLast = Utils.castView(view, R.id.tv_save_last, "field 'tvSaveLast'", TextView.class);
    tvSaveLastView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
    target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.nestedScrollView, "field 'nestedScrollView'", NestedScrollView.class);
    target.calendarLayout = Utils.findRequiredViewAsType(source, R.id.calendarLayout, "field 'calendarLayout'", CalendarLayout.class);
    target.drawerLayout = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'drawerLayout'", DrawerLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is read and cleared before any work, so a repeated call throws instead of running
    // the cleanup twice.
    SchedulingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every bound field so the activity keeps no view references after unbinding; activity
    // code that reads these fields later gets null.
    target.baseTitleBar = null;
    target.ivLeftMore = null;
    target.tvRightBack = null;
    target.tvTopYear = null;
    target.tvTopMonth = null;
    target.rlTool = null;
    target.mCalendarView = null;
    target.ivSet = null;
    target.tvJobStatistics = null;
    target.rvJobStatistics = null;
    target.tvTimeJob = null;
    target.tvSave = null;
    target.rvListPeople = null;
    target.rvListLeft = null;
    target.tvSaveLast = null;
    target.tvNoData = null;
    target.etContent = null;
    target.nestedScrollView = null;
    target.calendarLayout = null;
    target.drawerLayout = null;

    // Listeners are detached before the references are dropped. The anonymous listeners capture
    // the activity, so leaving them on the views would keep it reachable from the view tree.
    ivLeftMoreView.setOnClickListener(null);
    ivLeftMoreView = null;
    tvRightBackView.setOnClickListener(null);
    tvRightBackView = null;
    ivSetView.setOnClickListener(null);
    ivSetView = null;
    tvSaveView.setOnClickListener(null);
    tvSaveView = null;
    tvSaveLastView.setOnClickListener(null);
    tvSaveLastView = null;
  }
}
