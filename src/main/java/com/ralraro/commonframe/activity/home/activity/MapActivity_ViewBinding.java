/*
 * Binds MapActivity's title bar, map view and buttons from a root view, and routes clicks on the
 * back, my-location and refresh views to the activity's onClick through debouncing listeners.
 * unbind nulls those fields and detaches the listeners, and it can run only once before it throws.
 */
package com.ralraro.commonframe.activity.home.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;
import com.ralraro.commonframe.R;
import com.ralraro.commonframe.base.basemvp.TitleBar;

public class MapActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which doubles as the marker that the bindings are already cleared.
   */
  private MapActivity target;

  /**
   * The clickable views are kept so unbind can remove their listeners.
   */
  private View ivBackView;

  private View llRefreshView;

  private View ivMyLocationView;

  @UiThread
  public MapActivity_ViewBinding(MapActivity target) {
    // Uses the window's decor view as the root, so lookups search the activity's whole layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MapActivity_ViewBinding(final MapActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is absent or the view has another type, naming the
    // quoted field in the message.
    target.baseTitleBar = Utils.findRequiredViewAsType(source, R.id.base_title_bar, "field 'baseTitleBar'", TitleBar.class);
    target.mMapView = Utils.findRequiredViewAsType(source, R.id.map, "field 'mMapView'", MapView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // The Butterknife debouncing listener ignores further clicks until the current one has been
    // handled, so a double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // iv_refresh is bound only as a field; clicks are taken by the surrounding ll_refresh view.
    target.ivRefresh = Utils.findRequiredViewAsType(source, R.id.iv_refresh, "field 'ivRefresh'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_refresh, "field 'llRefresh' and method 'onClick'");
    target.llRefresh = Utils.castView(view, R.id.ll_refresh, "field 'llRefresh'", LinearLayout.class);
    llRefreshView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_my_location, "field 'ivMyLocation' and method 'onClick'");
    target.ivMyLocation = Utils.castView(view, R.id.iv_my_location, "field 'ivMyLocation'", ImageView.class);
    ivMyLocationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copying target into a local and then nulling the field makes a second unbind hit the check
    // and throw.
    MapActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.baseTitleBar = null;
    target.mMapView = null;
    target.ivBack = null;
    target.ivRefresh = null;
    target.llRefresh = null;
    target.ivMyLocation = null;

    // Removing the listeners drops the anonymous listeners that still hold a reference to the
    // activity.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    llRefreshView.setOnClickListener(null);
    llRefreshView = null;
    ivMyLocationView.setOnClickListener(null);
    ivMyLocationView = null;
  }
}
