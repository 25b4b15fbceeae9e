/*
 * Wires the detail screen's views into the activity's fields and clears them again. The
 * one-argument constructor searches the window's decor view, and the two-argument one looks up
 * each id in the given source view and assigns it. unbind drops the target and nulls every field,
 * so it may run only once per binding.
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

public class ImplementTemporaryActivity_ViewBinding implements Unbinder {
  private ImplementTemporaryActivity target;

  @UiThread
  public ImplementTemporaryActivity_ViewBinding(ImplementTemporaryActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ImplementTemporaryActivity_ViewBinding(ImplementTemporaryActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if an id is missing from the layout or its view has a
    // different type, so the layout must contain all eight views.
    target.baseTitleBar = Utils.findRequiredViewAsType(source, R.id.base_title_bar, "field 'baseTitleBar'", TitleBar.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvLocation = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'tvLocation'", TextView.class);
    target.tvRemake = Utils.findRequiredViewAsType(source, R.id.tv_remake, "field 'tvRemake'", TextView.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.llRate = Utils.findRequiredViewAsType(source, R.id.ll_rate, "field 'llRate'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ImplementTemporaryActivity target = this.target;
    // A second unbind finds target already null and fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields releases the views held by the activity.
    target.baseTitleBar = null;
    target.tvName = null;
    target.tvType = null;
    target.tvTime = null;
    target.tvLocation = null;
    target.tvRemake = null;
    target.rvList = null;
    target.llRate = null;
  }
}
