/*
 * Binds a SinglePatrolDetailActivity to its layout. The constructor finds 26 views by id, checks
 * each one's type and stores it in the matching activity field, and unbind nulls the same fields
 * again. No view gets a listener, so the binding holds only view references and the activity. It
 * must run on the UI thread after the content view is set, and each binding may be unbound once.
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

public class SinglePatrolDetailActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which is also what makes a second unbind fail.
   */
  private SinglePatrolDetailActivity target;

  @UiThread
  public SinglePatrolDetailActivity_ViewBinding(SinglePatrolDetailActivity target) {
    // Uses the window's decor view as the search root, so the content view must already be set or
    // every lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SinglePatrolDetailActivity_ViewBinding(SinglePatrolDetailActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is not of the given class, naming the
    // field in the message. A layout change that drops or retypes one of these views therefore
    // fails at bind time rather than later.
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
    target.llPoint = Utils.findRequiredViewAsType(source, R.id.ll_point, "field 'llPoint'", LinearLayout.class);
    target.llPatrol = Utils.findRequiredViewAsType(source, R.id.ll_patrol, "field 'llPatrol'", LinearLayout.class);
    target.llManyTimes = Utils.findRequiredViewAsType(source, R.id.ll_many_times, "field 'llManyTimes'", LinearLayout.class);
    target.llPic = Utils.findRequiredViewAsType(source, R.id.ll_pic, "field 'llPic'", LinearLayout.class);
    target.rvPatrol = Utils.findRequiredViewAsType(source, R.id.rv_patrol, "field 'rvPatrol'", RecyclerView.class);
    target.tvLocation = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'tvLocation'", TextView.class);
    target.llThree = Utils.findRequiredViewAsType(source, R.id.ll_three, "field 'llThree'", LinearLayout.class);
    target.rvListPic = Utils.findRequiredViewAsType(source, R.id.rv_list_pic, "field 'rvListPic'", RecyclerView.class);
    target.rvListVideo = Utils.findRequiredViewAsType(source, R.id.rv_list_video, "field 'rvListVideo'", RecyclerView.class);
    target.tvPointState = Utils.findRequiredViewAsType(source, R.id.tv_point_state, "field 'tvPointState'", TextView.class);
    target.rvListPoint = Utils.findRequiredViewAsType(source, R.id.rv_list_point, "field 'rvListPoint'", RecyclerView.class);
    target.ycvPointState = Utils.findRequiredViewAsType(source, R.id.ycv_point_state, "field 'ycvPointState'", YcCardView.class);
    target.rvPatrolImg = Utils.findRequiredViewAsType(source, R.id.rv_patrol_img, "field 'rvPatrolImg'", RecyclerView.class);
    target.rvPatrolAudio = Utils.findRequiredViewAsType(source, R.id.rv_patrol_audio, "field 'rvPatrolAudio'", RecyclerView.class);
    target.ivAutograph = Utils.findRequiredViewAsType(source, R.id.iv_autograph, "field 'ivAutograph'", ImageView.class);
    target.tvPatrolContent = Utils.findRequiredViewAsType(source, R.id.tv_patrol_content, "field 'tvPatrolContent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SinglePatrolDetailActivity target = this.target;
    // Thrown on a repeated call, so a binding is released at most once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this every bound field is null, so no code may use these views once unbind has run.
    // The binding no longer refers to the activity either.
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
    target.llPoint = null;
    target.llPatrol = null;
    target.llManyTimes = null;
    target.llPic = null;
    target.rvPatrol = null;
    target.tvLocation = null;
    target.llThree = null;
    target.rvListPic = null;
    target.rvListVideo = null;
    target.tvPointState = null;
    target.rvListPoint = null;
    target.ycvPointState = null;
    target.rvPatrolImg = null;
    target.rvPatrolAudio = null;
    target.ivAutograph = null;
    target.tvPatrolContent = null;
  }
}
