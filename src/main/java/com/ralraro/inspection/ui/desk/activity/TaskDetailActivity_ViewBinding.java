/*
 * Connects each @BindView field of TaskDetailActivity to its view and disconnects them again. The
 * one-argument constructor searches the activity window's decor view. The two-argument constructor
 * looks up each id under the given root and casts it to the field's type;
 * Utils.findRequiredViewAsType throws when a view is missing or has the wrong type. unbind sets
 * every field and the stored target back to null, so a second call fails.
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

public class TaskDetailActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind; null afterwards, which is how a repeated unbind is
   * detected.
   */
  private TaskDetailActivity target;

  @UiThread
  public TaskDetailActivity_ViewBinding(TaskDetailActivity target) {
    // Uses the whole window's decor view as the search root, so every id must exist somewhere in
    // the activity's content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TaskDetailActivity_ViewBinding(TaskDetailActivity target, View source) {
    // Each lookup below passes the field's name as a description, which appears in the exception
    // text if the view cannot be found or cast.
    this.target = target;

    // The base_title_bar view must be a TitleBar, and each row and text view below must match its
    // field's type, or the cast in findRequiredViewAsType fails.
    target.baseTitleBar = Utils.findRequiredViewAsType(source, R.id.base_title_bar, "field 'baseTitleBar'", TitleBar.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.llName = Utils.findRequiredViewAsType(source, R.id.ll_name, "field 'llName'", LinearLayout.class);
    target.llAttribute = Utils.findRequiredViewAsType(source, R.id.ll_attribute, "field 'llAttribute'", LinearLayout.class);
    target.llState = Utils.findRequiredViewAsType(source, R.id.ll_state, "field 'llState'", LinearLayout.class);
    target.llDate = Utils.findRequiredViewAsType(source, R.id.ll_date, "field 'llDate'", LinearLayout.class);
    target.llTarget = Utils.findRequiredViewAsType(source, R.id.ll_target, "field 'llTarget'", LinearLayout.class);
    target.llCycle = Utils.findRequiredViewAsType(source, R.id.ll_cycle, "field 'llCycle'", LinearLayout.class);
    target.llTime = Utils.findRequiredViewAsType(source, R.id.ll_time, "field 'llTime'", LinearLayout.class);
    target.llPeople = Utils.findRequiredViewAsType(source, R.id.ll_people, "field 'llPeople'", LinearLayout.class);
    target.llFrequency = Utils.findRequiredViewAsType(source, R.id.ll_frequency, "field 'llFrequency'", LinearLayout.class);
    target.llLocation = Utils.findRequiredViewAsType(source, R.id.ll_location, "field 'llLocation'", LinearLayout.class);
    target.llIsOrder = Utils.findRequiredViewAsType(source, R.id.ll_is_order, "field 'llIsOrder'", LinearLayout.class);
    target.llIsLocation = Utils.findRequiredViewAsType(source, R.id.ll_is_location, "field 'llIsLocation'", LinearLayout.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.tvTaskType = Utils.findRequiredViewAsType(source, R.id.tv_task_type, "field 'tvTaskType'", TextView.class);
    target.tvDataSelect = Utils.findRequiredViewAsType(source, R.id.tv_data_select, "field 'tvDataSelect'", TextView.class);
    target.tvRoute = Utils.findRequiredViewAsType(source, R.id.tv_route, "field 'tvRoute'", TextView.class);
    target.tvCycle = Utils.findRequiredViewAsType(source, R.id.tv_cycle, "field 'tvCycle'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvPeople = Utils.findRequiredViewAsType(source, R.id.tv_people, "field 'tvPeople'", TextView.class);
    target.tvTimes = Utils.findRequiredViewAsType(source, R.id.tv_times, "field 'tvTimes'", TextView.class);
    target.tvLocation = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'tvLocation'", TextView.class);
    target.tvIsSort = Utils.findRequiredViewAsType(source, R.id.tv_is_sort, "field 'tvIsSort'", TextView.class);
    target.tvIsPosition = Utils.findRequiredViewAsType(source, R.id.tv_is_position, "field 'tvIsPosition'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TaskDetailActivity target = this.target;
    // A second unbind finds target already null and throws instead of silently clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped first so the binding no longer holds the activity, whatever happens
    // to the fields below.
    this.target = null;

    // Each view field is nulled so the activity no longer points at views from a layout that has
    // been torn down.
    target.baseTitleBar = null;
    target.tvName = null;
    target.llName = null;
    target.llAttribute = null;
    target.llState = null;
    target.llDate = null;
    target.llTarget = null;
    target.llCycle = null;
    target.llTime = null;
    target.llPeople = null;
    target.llFrequency = null;
    target.llLocation = null;
    target.llIsOrder = null;
    target.llIsLocation = null;
    target.rvList = null;
    target.tvContent = null;
    target.tvTaskType = null;
    target.tvDataSelect = null;
    target.tvRoute = null;
    target.tvCycle = null;
    target.tvTime = null;
    target.tvPeople = null;
    target.tvTimes = null;
    target.tvLocation = null;
    target.tvIsSort = null;
    target.tvIsPosition = null;
  }
}
