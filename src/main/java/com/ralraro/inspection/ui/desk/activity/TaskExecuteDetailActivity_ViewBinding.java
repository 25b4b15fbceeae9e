/*
 * Binds the views of a task-execute detail screen to fields of a TaskExecuteDetailActivity, and
 * clears those fields again. The constructor looks up each view by id under a root view and stores
 * it in the matching activity field. unbind() is the reverse step: it sets all of those fields
 * back to null and can run only once per binding. Between the two calls, the activity's view
 * fields all refer to views inside the given root.
 */
package com.ralraro.inspection.ui.desk.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralraro.commonframe.R;
import com.ralraro.commonframe.base.basemvp.TitleBar;

public class TaskExecuteDetailActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity whose fields were filled. It becomes null on unbind, and that null is how a
   * second unbind call is detected.
   */
  private TaskExecuteDetailActivity target;

  /**
   * Uses the window's decor view as the search root, so ids anywhere in the activity's window can
   * be found.
   */
  @UiThread
  public TaskExecuteDetailActivity_ViewBinding(TaskExecuteDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Fills the fields from views found under source. Each lookup throws if the id is missing or the
   * view has a different type, so a layout without any of these ids fails here rather than leaving
   * a null field.
   */
  @UiThread
  public TaskExecuteDetailActivity_ViewBinding(TaskExecuteDetailActivity target, View source) {
    this.target = target;

    // The quoted text names the field in the exception message when a lookup fails.
    target.baseTitleBar = Utils.findRequiredViewAsType(source, R.id.base_title_bar, "field 'baseTitleBar'", TitleBar.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.llName = Utils.findRequiredViewAsType(source, R.id.ll_name, "field 'llName'", LinearLayout.class);
    target.tvTaskType = Utils.findRequiredViewAsType(source, R.id.tv_task_type, "field 'tvTaskType'", TextView.class);
    target.llAttribute = Utils.findRequiredViewAsType(source, R.id.ll_attribute, "field 'llAttribute'", LinearLayout.class);
    target.llState = Utils.findRequiredViewAsType(source, R.id.ll_state, "field 'llState'", LinearLayout.class);
    target.tvDataSelect = Utils.findRequiredViewAsType(source, R.id.tv_data_select, "field 'tvDataSelect'", TextView.class);
    target.llDate = Utils.findRequiredViewAsType(source, R.id.ll_date, "field 'llDate'", LinearLayout.class);
    target.tvRoute = Utils.findRequiredViewAsType(source, R.id.tv_route, "field 'tvRoute'", TextView.class);
    target.llTarget = Utils.findRequiredViewAsType(source, R.id.ll_target, "field 'llTarget'", LinearLayout.class);
    target.tvCycle = Utils.findRequiredViewAsType(source, R.id.tv_cycle, "field 'tvCycle'", TextView.class);
    target.llCycle = Utils.findRequiredViewAsType(source, R.id.ll_cycle, "field 'llCycle'", LinearLayout.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.llTime = Utils.findRequiredViewAsType(source, R.id.ll_time, "field 'llTime'", LinearLayout.class);
    target.tvPeople = Utils.findRequiredViewAsType(source, R.id.tv_people, "field 'tvPeople'", TextView.class);
    target.llPeople = Utils.findRequiredViewAsType(source, R.id.ll_people, "field 'llPeople'", LinearLayout.class);
    target.tvTimes = Utils.findRequiredViewAsType(source, R.id.tv_times, "field 'tvTimes'", TextView.class);
    target.llFrequency = Utils.findRequiredViewAsType(source, R.id.ll_frequency, "field 'llFrequency'", LinearLayout.class);
    target.tvLocation = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'tvLocation'", TextView.class);
    target.llLocation = Utils.findRequiredViewAsType(source, R.id.ll_location, "field 'llLocation'", LinearLayout.class);
    target.tvIsSort = Utils.findRequiredViewAsType(source, R.id.tv_is_sort, "field 'tvIsSort'", TextView.class);
    target.tvTask = Utils.findRequiredViewAsType(source, R.id.tv_task, "field 'tvTask'", TextView.class);
    target.llIsOrder = Utils.findRequiredViewAsType(source, R.id.ll_is_order, "field 'llIsOrder'", LinearLayout.class);
    target.tvIsPosition = Utils.findRequiredViewAsType(source, R.id.tv_is_position, "field 'tvIsPosition'", TextView.class);
    target.llIsLocation = Utils.findRequiredViewAsType(source, R.id.ll_is_location, "field 'llIsLocation'", LinearLayout.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.tvNext = Utils.findRequiredViewAsType(source, R.id.tv_next, "field 'tvNext'", TextView.class);
    // This lookup has no type argument because the field is a plain View, so no cast is checked.
    target.viewState = Utils.findRequiredView(source, R.id.view_state, "field 'viewState'");
  }

  @Override
  @CallSuper
  public void unbind() {
    TaskExecuteDetailActivity target = this.target;
    // A second call finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are cleared, so the binding no longer holds the
    // activity even while it is nulling fields.
    this.target = null;

    // Every field set in the constructor is nulled here, so none of them point at the old views
    // after unbinding.
    target.baseTitleBar = null;
    target.tvName = null;
    target.llName = null;
    target.tvTaskType = null;
    target.llAttribute = null;
    target.llState = null;
    target.tvDataSelect = null;
    target.llDate = null;
    target.tvRoute = null;
    target.llTarget = null;
    target.tvCycle = null;
    target.llCycle = null;
    target.tvTime = null;
    target.llTime = null;
    target.tvPeople = null;
    target.llPeople = null;
    target.tvTimes = null;
    target.llFrequency = null;
    target.tvLocation = null;
    target.llLocation = null;
    target.tvIsSort = null;
    target.tvTask = null;
    target.llIsOrder = null;
    target.tvIsPosition = null;
    target.llIsLocation = null;
    target.tvContent = null;
    target.rvList = null;
    target.tvNext = null;
    target.viewState = null;
  }
}
