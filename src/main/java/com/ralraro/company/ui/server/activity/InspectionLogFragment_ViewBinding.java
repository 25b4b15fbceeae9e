/*
 * Butter Knife view binding for InspectionLogFragment. The constructor looks up each required view
 * by id in the source layout and stores it in the fragment's fields. unbind nulls those fields
 * again. No listeners are attached, and unbind may be called only once.
 */
package com.ralraro.company.ui.server.activity;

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

public class InspectionLogFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, where clearing it marks the bindings as released.
   */
  private InspectionLogFragment target;

  @UiThread
  public InspectionLogFragment_ViewBinding(InspectionLogFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent from source or the view has an incompatible type, so
    // the layout must contain every id listed here.
    target.llTop = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'llTop'", LinearLayout.class);
    target.ivForm = Utils.findRequiredViewAsType(source, R.id.iv_form, "field 'ivForm'", ImageView.class);
    target.tvCircularForm = Utils.findRequiredViewAsType(source, R.id.tv_circular_form, "field 'tvCircularForm'", TextView.class);
    // The connector views are declared as plain View fields, so the untyped lookup is enough and
    // no cast is needed.
    target.viewForm = Utils.findRequiredView(source, R.id.view_form, "field 'viewForm'");
    target.tvForm = Utils.findRequiredViewAsType(source, R.id.tv_form, "field 'tvForm'", TextView.class);
    target.ivAccept = Utils.findRequiredViewAsType(source, R.id.iv_accept, "field 'ivAccept'", ImageView.class);
    target.tvCircularAccept = Utils.findRequiredViewAsType(source, R.id.tv_circular_accept, "field 'tvCircularAccept'", TextView.class);
    target.tvAccept = Utils.findRequiredViewAsType(source, R.id.tv_accept, "field 'tvAccept'", TextView.class);
    target.viewAccept = Utils.findRequiredView(source, R.id.view_accept, "field 'viewAccept'");
    target.ivInspection = Utils.findRequiredViewAsType(source, R.id.iv_inspection, "field 'ivInspection'", ImageView.class);
    target.tvCircularInspection = Utils.findRequiredViewAsType(source, R.id.tv_circular_inspection, "field 'tvCircularInspection'", TextView.class);
    target.tvInspection = Utils.findRequiredViewAsType(source, R.id.tv_inspection, "field 'tvInspection'", TextView.class);
    target.viewInspection = Utils.findRequiredView(source, R.id.view_inspection, "field 'viewInspection'");
    target.ivCheck = Utils.findRequiredViewAsType(source, R.id.iv_check, "field 'ivCheck'", ImageView.class);
    target.tvCircularCheck = Utils.findRequiredViewAsType(source, R.id.tv_circular_check, "field 'tvCircularCheck'", TextView.class);
    target.tvCheck = Utils.findRequiredViewAsType(source, R.id.tv_check, "field 'tvCheck'", TextView.class);
    target.ivFinish = Utils.findRequiredViewAsType(source, R.id.iv_finish, "field 'ivFinish'", ImageView.class);
    target.tvCircularFinish = Utils.findRequiredViewAsType(source, R.id.tv_circular_finish, "field 'tvCircularFinish'", TextView.class);
    target.viewCheck = Utils.findRequiredView(source, R.id.view_check, "field 'viewCheck'");
    target.tvFinish = Utils.findRequiredViewAsType(source, R.id.tv_finish, "field 'tvFinish'", TextView.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InspectionLogFragment target = this.target;
    // A second unbind finds target already null and throws instead of silently clearing the fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llTop = null;
    target.ivForm = null;
    target.tvCircularForm = null;
    target.viewForm = null;
    target.tvForm = null;
    target.ivAccept = null;
    target.tvCircularAccept = null;
    target.tvAccept = null;
    target.viewAccept = null;
    target.ivInspection = null;
    target.tvCircularInspection = null;
    target.tvInspection = null;
    target.viewInspection = null;
    target.ivCheck = null;
    target.tvCircularCheck = null;
    target.tvCheck = null;
    target.ivFinish = null;
    target.tvCircularFinish = null;
    target.viewCheck = null;
    target.tvFinish = null;
    target.rvList = null;
  }
}
