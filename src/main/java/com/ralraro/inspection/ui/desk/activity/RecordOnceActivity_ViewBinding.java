/*
 * Connects 28 views of the RecordOnceActivity layout to the activity's same-named fields and
 * clears them all again in unbind. No click listeners are attached, so a binding only fills in
 * view references. Every view is required, so the layout must contain each id, including those for
 * the sections the activity later hides.
 */
package com.ralraro.inspection.ui.desk.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralraro.commonframe.R;
import com.ralraro.commonframe.base.basemvp.TitleBar;
import com.zyp.cardview.YcCardView;

public class RecordOnceActivity_ViewBinding implements Unbinder {
  private RecordOnceActivity target;

  @UiThread
  public RecordOnceActivity_ViewBinding(RecordOnceActivity target) {
    // Searches the window's decor view, so any id in the activity's window can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RecordOnceActivity_ViewBinding(RecordOnceActivity target, View source) {
    // The activity is stored so that unbind can reach it and can detect a repeated call.
    this.target = target;

    // Each lookup throws if the id is missing or the view is not of the given class. The quoted
    // string names the field for that error message.
    target.baseTitleBar = Utils.findRequiredViewAsType(source, R.id.base_title_bar, "field 'baseTitleBar'", TitleBar.class);
    target.ivHeader = Utils.findRequiredViewAsType(source, R.id.iv_header, "field 'ivHeader'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvState = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tvState'", TextView.class);
    target.tvTaskName = Utils.findRequiredViewAsType(source, R.id.tv_task_name, "field 'tvTaskName'", TextView.class);
    target.tvTaskType = Utils.findRequiredViewAsType(source, R.id.tv_task_type, "field 'tvTaskType'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.llOne = Utils.findRequiredViewAsType(source, R.id.ll_one, "field 'llOne'", LinearLayout.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.llTwo = Utils.findRequiredViewAsType(source, R.id.ll_two, "field 'llTwo'", LinearLayout.class);
    target.tvLocation = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'tvLocation'", TextView.class);
    target.llThree = Utils.findRequiredViewAsType(source, R.id.ll_three, "field 'llThree'", LinearLayout.class);
    // rvListPic and rvListPoint are the lists that initView gives layout managers and adapters, so
    // initView depends on these two fields being set here.
    target.rvListPic = Utils.findRequiredViewAsType(source, R.id.rv_list_pic, "field 'rvListPic'", RecyclerView.class);
    target.llPic = Utils.findRequiredViewAsType(source, R.id.ll_pic, "field 'llPic'", LinearLayout.class);
    target.tvPointState = Utils.findRequiredViewAsType(source, R.id.tv_point_state, "field 'tvPointState'", TextView.class);
    target.rvListPoint = Utils.findRequiredViewAsType(source, R.id.rv_list_point, "field 'rvListPoint'", RecyclerView.class);
    // The cast requires the layout to use a YcCardView at this id; any other view class makes the
    // lookup throw.
    target.ycvPointState = Utils.findRequiredViewAsType(source, R.id.ycv_point_state, "field 'ycvPointState'", YcCardView.class);
    target.llPoint = Utils.findRequiredViewAsType(source, R.id.ll_point, "field 'llPoint'", LinearLayout.class);
    target.tvPatrolContent = Utils.findRequiredViewAsType(source, R.id.tv_patrol_content, "field 'tvPatrolContent'", TextView.class);
    target.rvPatrolImg = Utils.findRequiredViewAsType(source, R.id.rv_patrol_img, "field 'rvPatrolImg'", RecyclerView.class);
    target.rvPatrolAudio = Utils.findRequiredViewAsType(source, R.id.rv_patrol_audio, "field 'rvPatrolAudio'", RecyclerView.class);
    target.rvListVideo = Utils.findRequiredViewAsType(source, R.id.rv_list_video, "field 'rvListVideo'", RecyclerView.class);
    target.ivAutograph = Utils.findRequiredViewAsType(source, R.id.iv_autograph, "field 'ivAutograph'", ImageView.class);
    // llPatrol, llManyTimes, llPeople and llTaskName are hidden by onSuccess, yet they are
    // required like the visible views, so removing them from the layout breaks the binding.
    target.llPatrol = Utils.findRequiredViewAsType(source, R.id.ll_patrol, "field 'llPatrol'", LinearLayout.class);
    target.rvPatrol = Utils.findRequiredViewAsType(source, R.id.rv_patrol, "field 'rvPatrol'", RecyclerView.class);
    target.llManyTimes = Utils.findRequiredViewAsType(source, R.id.ll_many_times, "field 'llManyTimes'", LinearLayout.class);
    target.llPeople = Utils.findRequiredViewAsType(source, R.id.ll_people, "field 'llPeople'", LinearLayout.class);
    target.llTaskName = Utils.findRequiredViewAsType(source, R.id.ll_task_name, "field 'llTaskName'", LinearLayout.class);
  }

  /**
   * Unbinding only sets fields back to null, because this binding attached no listeners that would
   * need removing.
   */
  @Override
  @CallSuper
  public void unbind() {
    RecordOnceActivity target = this.target;
    // A second call finds target already null and throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these assignments the activity holds no views. initView and onSuccess dereference
    // these fields, so they must not run after unbinding.
    target.baseTitleBar = null;
    target.ivHeader = null;
    target.tvName = null;
    target.tvState = null;
    target.tvTaskName = null;
    target.tvTaskType = null;
    target.tvStatus = null;
    target.llOne = null;
    target.tvTime = null;
    target.llTwo = null;
    target.tvLocation = null;
    target.llThree = null;
    target.rvListPic = null;
    target.llPic = null;
    target.tvPointState = null;
    target.rvListPoint = null;
    target.ycvPointState = null;
    target.llPoint = null;
    target.tvPatrolContent = null;
    target.rvPatrolImg = null;
    target.rvPatrolAudio = null;
    target.rvListVideo = null;
    target.ivAutograph = null;
    target.llPatrol = null;
    target.rvPatrol = null;
    target.llManyTimes = null;
    target.llPeople = null;
    target.llTaskName = null;
  }
}
