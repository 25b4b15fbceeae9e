/*
 * Looks up the five views PatrolDetailActivity uses by id and assigns them to its fields, then
 * nulls them on unbind; the activity is held only until unbind.
 */
package com.ralraro.inspection.ui.desk.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralraro.commonframe.R;
import com.ralraro.commonframe.base.basemvp.TitleBar;

public class PatrolDetailActivity_ViewBinding implements Unbinder {
  private PatrolDetailActivity target;

  @UiThread
  public PatrolDetailActivity_ViewBinding(PatrolDetailActivity target) {
    // Uses the window's decor view as the search root, so the content layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PatrolDetailActivity_ViewBinding(PatrolDetailActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if an id is missing or has another view type, so a layout
    // change shows up at bind time.
    target.baseTitleBar = Utils.findRequiredViewAsType(source, R.id.base_title_bar, "field 'baseTitleBar'", TitleBar.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PatrolDetailActivity target = this.target;
    // A second unbind fails instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.baseTitleBar = null;
    target.tvType = null;
    target.tvTitle = null;
    target.tvContent = null;
    target.rvList = null;
  }
}
