/*
 * Binds the TaskManageActivity layout: a title bar, month label, calendar, several rows and
 * panels, the list and its refresh layout, and twelve text views whose clicks all go to the
 * activity's one onClick. Each clickable text is both stored in an activity field and kept here,
 * because unbind detaches listeners after the activity's fields are already null. Lookups run in
 * layout order and stop at the first missing id or wrong type with an IllegalStateException.
 * unbind is one-shot: it nulls the twenty-one fields, removes twelve listeners and throws on
 * repeat.
 */
package com.ralraro.inspection.ui.desk.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.haibin.calendarview.CalendarView;
import com.ralraro.commonframe.R;
import com.ralraro.commonframe.base.basemvp.TitleBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Binds the views of TaskManageActivity and wires its click targets.
 */
public class TaskManageActivity_ViewBinding implements Unbinder {
  private TaskManageActivity target;

  /**
   * One reference per clickable text, in binding order; each is set in the constructor and nulled
   * in unbind.
   */
  private View tvTaskTimeView;
  private View tvStartTimeView;
  private View tvEndTimeView;
  private View tvTaskTypeView;
  private View tvTaskStateView;
  private View tvAllTaskView;
  private View tvDailyTaskView;
  private View tvTemporaryTaskView;
  private View tvStateAllView;
  private View tvStateUnclaimedView;
  private View tvStateDoingView;
  private View tvStateFinishView;

  @UiThread
  public TaskManageActivity_ViewBinding(TaskManageActivity target) {
    // The decor view is searched, so the activity's layout must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TaskManageActivity_ViewBinding(final TaskManageActivity target, View source) {
    this.target = target;

    // Reused across all twelve clickable lookups; after each block it has been handed to an
    // activity field, a private field and a listener.
    View view;
    target.baseTitleBar = Utils.findRequiredViewAsType(source, R.id.base_title_bar, "field 'baseTitleBar'", TitleBar.class);
    target.tvTimeYearMonth = Utils.findRequiredViewAsType(source, R.id.tv_time_year_month, "field 'tvTimeYearMonth'", TextView.class);
    // castView throws if the view found under this id is not a CalendarView.
    target.mCalendarView = Utils.findRequiredViewAsType(source, R.id.calendarView, "field 'mCalendarView'", CalendarView.class);
    // The quoted description names both the field and onClick, so a missing id reports what needed
    // it.
    view = Utils.findRequiredView(source, R.id.tv_task_time, "field 'tvTaskTime' and method 'onClick'");
    target.tvTaskTime = Utils.castView(view, R.id.tv_task_time, "field 'tvTaskTime'", TextView.class);
    tvTaskTimeView = view;
    // Debounced, so a burst of taps yields one onClick. All twelve listeners share that method, so
    // it must dispatch on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Bound as a field only; clicks on this row are not routed by this binding.
    target.llTaskTime = Utils.findRequiredViewAsType(source, R.id.ll_task_time, "field 'llTaskTime'", LinearLayout.class);
    // The start and end texts each get their own listener, yet land in the same onClick as the
    // rest.
    view = Utils.findRequiredView(source, R.id.tv_start_time, "field 'tvStartTime' and method 'onClick'");
    target.tvStartTime = Utils.castView(view, R.id.tv_start_time, "field 'tvStartTime'", TextView.class);
    tvStartTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_end_time, "field 'tvEndTime' and method 'onClick'");
    target.tvEndTime = Utils.castView(view, R.id.tv_end_time, "field 'tvEndTime'", TextView.class);
    tvEndTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_task_type, "field 'tvTaskType' and method 'onClick'");
    target.tvTaskType = Utils.castView(view, R.id.tv_task_type, "field 'tvTaskType'", TextView.class);
    tvTaskTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Another field-only panel, like llTaskTime.
    target.llTaskType = Utils.findRequiredViewAsType(source, R.id.ll_task_type, "field 'llTaskType'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_task_state, "field 'tvTaskState' and method 'onClick'");
    target.tvTaskState = Utils.castView(view, R.id.tv_task_state, "field 'tvTaskState'", TextView.class);
    tvTaskStateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Field-only as well; neither this panel nor llType gets a listener.
    target.llTaskState = Utils.findRequiredViewAsType(source, R.id.ll_task_state, "field 'llTaskState'", LinearLayout.class);
    target.llType = Utils.findRequiredViewAsType(source, R.id.ll_type, "field 'llType'", LinearLayout.class);
    // The three task-kind texts and the four state texts below follow the same pattern, adding
    // seven more routes into onClick.
    view = Utils.findRequiredView(source, R.id.tv_all_task, "field 'tvAllTask' and method 'onClick'");
    target.tvAllTask = Utils.castView(view, R.id.tv_all_task, "field 'tvAllTask'", TextView.class);
    tvAllTaskView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_daily_task, "field 'tvDailyTask' and method 'onClick'");
    target.tvDailyTask = Utils.castView(view, R.id.tv_daily_task, "field 'tvDailyTask'", TextView.class);
    tvDailyTaskView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_temporary_task, "field 'tvTemporaryTask' and method 'onClick'");
    target.tvTemporaryTask = Utils.castView(view, R.id.tv_temporary_task, "field 'tvTemporaryTask'", TextView.class);
    tvTemporaryTaskView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // First of the four state texts; its click is told apart from the task-kind texts only by id
    // inside onClick.
    view = Utils.findRequiredView(source, R.id.tv_state_all, "field 'tvStateAll' and method 'onClick'");
    target.tvStateAll = Utils.castView(view, R.id.tv_state_all, "field 'tvStateAll'", TextView.class);
    tvStateAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_state_unclaimed, "field 'tvStateUnclaimed' and method 'onClick'");
    target.tvStateUnclaimed = Utils.castView(view, R.id.tv_state_unclaimed, "field 'tvStateUnclaimed'", TextView.class);
    tvStateUnclaimedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_state_doing, "field 'tvStateDoing' and method 'onClick'");
    target.tvStateDoing = Utils.castView(view, R.id.tv_state_doing, "field 'tvStateDoing'", TextView.class);
    tvStateDoingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_state_finish, "field 'tvStateFinish' and method 'onClick'");
    target.tvStateFinish = Utils.castView(view, R.id.tv_state_finish, "field 'tvStateFinish'", TextView.class);
    tvStateFinishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The list and refresh layout are bound last; if an earlier lookup throws, these stay
    // unassigned while earlier fields are already set.
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.srlRefresh = Utils.findRequiredViewAsType(source, R.id.srl_refresh, "field 'srlRefresh'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Taken into a local so the fields can still be cleared after the binding forgets the
    // activity.
    TaskManageActivity target = this.target;
    // A null target means unbind already ran; repeating it throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are nulled first; the private copies below still reach the same views.
    target.baseTitleBar = null;
    target.tvTimeYearMonth = null;
    target.mCalendarView = null;
    target.tvTaskTime = null;
    target.llTaskTime = null;
    target.tvStartTime = null;
    target.tvEndTime = null;
    target.tvTaskType = null;
    target.llTaskType = null;
    target.tvTaskState = null;
    target.llTaskState = null;
    target.llType = null;
    target.tvAllTask = null;
    target.tvDailyTask = null;
    target.tvTemporaryTask = null;
    target.tvStateAll = null;
    target.tvStateUnclaimed = null;
    target.tvStateDoing = null;
    target.tvStateFinish = null;
    target.rvList = null;
    target.srlRefresh = null;

    // Removing each listener drops the activity reference it captured, which the view would
    // otherwise keep.
    tvTaskTimeView.setOnClickListener(null);
    tvTaskTimeView = null;
    tvStartTimeView.setOnClickListener(null);
    tvStartTimeView = null;
    tvEndTimeView.setOnClickListener(null);
    tvEndTimeView = null;
    tvTaskTypeView.setOnClickListener(null);
    tvTaskTypeView = null;
    tvTaskStateView.setOnClickListener(null);
    tvTaskStateView = null;
    tvAllTaskView.setOnClickListener(null);
    tvAllTaskView = null;
    tvDailyTaskView.setOnClickListener(null);
    tvDailyTaskView = null;
    tvTemporaryTaskView.setOnClickListener(null);
    tvTemporaryTaskView = null;
    tvStateAllView.setOnClickListener(null);
    tvStateAllView = null;
    tvStateUnclaimedView.setOnClickListener(null);
    tvStateUnclaimedView = null;
    tvStateDoingView.setOnClickListener(null);
    tvStateDoingView = null;
    // Last of the twelve; afterwards every private reference is null, so this binding holds no
    // views.
    tvStateFinishView.setOnClickListener(null);
    tvStateFinishView = null;
  }
}
