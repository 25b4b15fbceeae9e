/*
 * Assigns SiteManagementActivity's five views, found by id, to its fields, searching either the
 * decor view or a given root. Utils.findRequiredViewAsType requires each id to be present with the
 * stated view class. unbind clears the target reference first and then nulls the fields. A second
 * call throws IllegalStateException.
 */
package com.ralraro.commonframe.activity.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralraro.commonframe.R;

public class SiteManagementActivity_ViewBinding implements Unbinder {
  private SiteManagementActivity target;

  @UiThread
  public SiteManagementActivity_ViewBinding(SiteManagementActivity target) {
    // Uses the window's decor view as the root to search.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SiteManagementActivity_ViewBinding(SiteManagementActivity target, View source) {
    this.target = target;

    target.tvPalce = Utils.findRequiredViewAsType(source, R.id.tv_palce, "field 'tvPalce'", TextView.class);
    target.tvArea = Utils.findRequiredViewAsType(source, R.id.tv_area, "field 'tvArea'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvAddressDetail = Utils.findRequiredViewAsType(source, R.id.tv_address_detail, "field 'tvAddressDetail'", TextView.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SiteManagementActivity target = this.target;
    // The null target marks bindings that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPalce = null;
    target.tvArea = null;
    target.tvAddress = null;
    target.tvAddressDetail = null;
    target.rvList = null;
  }
}
