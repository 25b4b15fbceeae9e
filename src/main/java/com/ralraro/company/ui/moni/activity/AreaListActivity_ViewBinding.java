/*
 * Connects AreaListActivity's title bar, list and no-data text to their layout views, and clears
 * them on unbind. The one-argument constructor binds against the window's decor view, so it must
 * run after the content view is set, or the required lookups throw.
 */
package com.ralraro.company.ui.moni.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralraro.commonframe.R;
import com.ralraro.commonframe.base.basemvp.TitleBar;

/**
 * Binds the views of AreaListActivity.
 */
public class AreaListActivity_ViewBinding implements Unbinder {
  private AreaListActivity target;

  @UiThread
  public AreaListActivity_ViewBinding(AreaListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AreaListActivity_ViewBinding(AreaListActivity target, View source) {
    this.target = target;

    target.baseTitleBar = Utils.findRequiredViewAsType(source, R.id.base_title_bar, "field 'baseTitleBar'", TitleBar.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AreaListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is nulled before the fields, so any later unbind hits the check above.
    this.target = null;

    target.baseTitleBar = null;
    target.rvList = null;
    target.tvNoData = null;
  }
}
