/*
 * Binds MapAddGpsActivity's map, search box, result list, circle overlay and related views from
 * its decor view. Clicks on the search button, the allowed-error row, the refresh row and the back
 * icon all go to the activity's onClick. Every lookup is required, so a layout missing any of
 * these ids fails at construction. unbind may run once: it nulls the activity's fields and
 * detaches the four listeners added here.
 */
package com.ralraro.room.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;
import com.ralraro.commonframe.R;
import com.ralraro.commonframe.utils.MaxHeightRecyclerView;
import com.ralraro.room.util.DrawCircularView;

/**
 * Binds the views of MapAddGpsActivity and wires its click targets.
 */
public class MapAddGpsActivity_ViewBinding implements Unbinder {
  private MapAddGpsActivity target;

  /**
   * Clickable views are kept so unbind can remove their listeners; the back icon is held only here
   * and never assigned to the activity.
   */
  private View tvSearchView;
  private View llAllowErrorView;
  private View llRefreshView;
  private View ivBackView;

  @UiThread
  public MapAddGpsActivity_ViewBinding(MapAddGpsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MapAddGpsActivity_ViewBinding(final MapAddGpsActivity target, View source) {
    this.target = target;

    View view;
    // Cast to MaxHeightRecyclerView, so rv_list in the layout must be that class or a subclass of
    // it.
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", MaxHeightRecyclerView.class);
    // ivRefresh gets no listener here; of the refresh views, only llRefresh is made clickable by
    // this binding.
    target.ivRefresh = Utils.findRequiredViewAsType(source, R.id.iv_refresh, "field 'ivRefresh'", ImageView.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_search, "field 'tvSearch' and method 'onClick'");
    target.tvSearch = Utils.castView(view, R.id.tv_search, "field 'tvSearch'", TextView.class);
    tvSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivMyLocation = Utils.findRequiredViewAsType(source, R.id.iv_my_location, "field 'ivMyLocation'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_allow_error, "field 'llAllowError' and method 'onClick'");
    target.llAllowError = Utils.castView(view, R.id.ll_allow_error, "field 'llAllowError'", LinearLayout.class);
    llAllowErrorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvAllowError = Utils.findRequiredViewAsType(source, R.id.tv_allow_error, "field 'tvAllowError'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_refresh, "field 'llRefresh' and method 'onClick'");
    target.llRefresh = Utils.castView(view, R.id.ll_refresh, "field 'llRefresh'", LinearLayout.class);
    llRefreshView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.drawCircularView = Utils.findRequiredViewAsType(source, R.id.draw_circular_view, "field 'drawCircularView'", DrawCircularView.class);
    target.rlAll = Utils.findRequiredViewAsType(source, R.id.rl_all, "field 'rlAll'", RelativeLayout.class);
    // The map view is bound like any other view; this binding makes none of its lifecycle calls.
    target.mMapView = Utils.findRequiredViewAsType(source, R.id.map, "field 'mMapView'", MapView.class);
    target.tvLocation = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'tvLocation'", TextView.class);
    // The back icon shares the same onClick as the other views, so the handler has to check the
    // view to tell a back tap from a search tap.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    ivBackView = view;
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
    MapAddGpsActivity target = this.target;
    // A second unbind throws instead of running the clearing steps again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvList = null;
    target.ivRefresh = null;
    target.etSearch = null;
    target.tvSearch = null;
    target.ivMyLocation = null;
    target.llAllowError = null;
    target.tvAllowError = null;
    target.llRefresh = null;
    target.drawCircularView = null;
    target.rlAll = null;
    // Once this is null, the activity can no longer reach the map through its field.
    target.mMapView = null;
    target.tvLocation = null;

    // Each listener is detached before its reference is dropped, so none of the views keeps a
    // route back to the activity.
    tvSearchView.setOnClickListener(null);
    tvSearchView = null;
    llAllowErrorView.setOnClickListener(null);
    llAllowErrorView = null;
    llRefreshView.setOnClickListener(null);
    llRefreshView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
