/*
 * Connects VideoSelectActivity's @BindView fields to views in its layout. Each field is looked up
 * by id in the source view and cast to the field's type, and a missing view fails with an error
 * that names the field. The one-argument constructor uses the activity window's decor view as the
 * source. unbind drops the target and nulls every bound field, and a second call throws
 * IllegalStateException.
 */
package com.ralraro.commonframe.activity.message.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.ralraro.commonframe.R;
import com.ralraro.commonframe.utils.MaxHeightRecyclerView;

public class VideoSelectActivity_ViewBinding implements Unbinder {
  private VideoSelectActivity target;

  @UiThread
  public VideoSelectActivity_ViewBinding(VideoSelectActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VideoSelectActivity_ViewBinding(VideoSelectActivity target, View source) {
    this.target = target;

    target.srlRefresh = Utils.findRequiredViewAsType(source, R.id.srl_refresh, "field 'srlRefresh'", SmartRefreshLayout.class);
    target.rvListVideo = Utils.findRequiredViewAsType(source, R.id.rv_list_video, "field 'rvListVideo'", RecyclerView.class);
    target.tvFolder = Utils.findRequiredViewAsType(source, R.id.tv_folder, "field 'tvFolder'", TextView.class);
    target.llFoot = Utils.findRequiredViewAsType(source, R.id.ll_foot, "field 'llFoot'", LinearLayout.class);
    target.maxrvFolder = Utils.findRequiredViewAsType(source, R.id.maxrv_folder, "field 'maxrvFolder'", MaxHeightRecyclerView.class);
    target.rlFolder = Utils.findRequiredViewAsType(source, R.id.rl_folder, "field 'rlFolder'", RelativeLayout.class);
    target.ivTriangle = Utils.findRequiredViewAsType(source, R.id.iv_triangle, "field 'ivTriangle'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoSelectActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields are nulled, so any repeat call fails the check
    // above.
    this.target = null;

    target.srlRefresh = null;
    target.rvListVideo = null;
    target.tvFolder = null;
    target.llFoot = null;
    target.maxrvFolder = null;
    target.rlFolder = null;
    target.ivTriangle = null;
  }
}
