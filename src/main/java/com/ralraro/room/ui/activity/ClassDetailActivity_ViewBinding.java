/*
 * Wires the views of a ClassDetailActivity layout into that activity's fields and clears them
 * again. The constructor looks up each view by id under a root view and casts it to the field's
 * type, and unbind sets the same eight fields back to null so the activity stops holding its
 * views.
 */
package com.ralraro.room.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;
import com.ralraro.commonframe.R;
import com.ralraro.commonframe.base.basemvp.TitleBar;

public class ClassDetailActivity_ViewBinding implements Unbinder {
  private ClassDetailActivity target;

  @UiThread
  public ClassDetailActivity_ViewBinding(ClassDetailActivity target) {
    // Uses the window's decor view as the root, so the activity's content view must already be set
    // when this is built, or every lookup below fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ClassDetailActivity_ViewBinding(ClassDetailActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if no view with this id exists under source or it has another
    // type; the quoted text names the field in that error.
    target.rvClassList = Utils.findRequiredViewAsType(source, R.id.rv_class_list, "field 'rvClassList'", RecyclerView.class);
    target.baseTitleBar = Utils.findRequiredViewAsType(source, R.id.base_title_bar, "field 'baseTitleBar'", TitleBar.class);
    target.mMapView = Utils.findRequiredViewAsType(source, R.id.map, "field 'mMapView'", MapView.class);
    target.tvClassName = Utils.findRequiredViewAsType(source, R.id.tv_class_name, "field 'tvClassName'", TextView.class);
    target.tvSiteLocation = Utils.findRequiredViewAsType(source, R.id.tv_site_location, "field 'tvSiteLocation'", TextView.class);
    target.tvLocation = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'tvLocation'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvManageName = Utils.findRequiredViewAsType(source, R.id.tv_manage_name, "field 'tvManageName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ClassDetailActivity target = this.target;
    // A second unbind call throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvClassList = null;
    target.baseTitleBar = null;
    target.mMapView = null;
    target.tvClassName = null;
    target.tvSiteLocation = null;
    target.tvLocation = null;
    target.tvPhone = null;
    target.tvManageName = null;
  }
}
