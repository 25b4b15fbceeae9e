/*
 * Looks up MapSearchActivity's map, search, list, location and refresh views under a root view and
 * stores them in the activity's fields. It also routes clicks on the search text and the back icon
 * to the activity's onClick. The target and the two clicked views are kept so that unbind can undo
 * this later. Call unbind at most once.
 */
package com.ralraro.commonframe.activity.home.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;
import com.ralraro.commonframe.R;
import com.ralraro.commonframe.utils.MaxHeightRecyclerView;

public class MapSearchActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; a null value marks the bindings as already cleared.
   */
  private MapSearchActivity target;

  /**
   * Kept only so unbind can detach its click listener.
   */
  private View view7f0800a5;

  private View view7f080059;

  @UiThread
  public MapSearchActivity_ViewBinding(MapSearchActivity target) {
    // Uses the window's decor view as the root, so the layout must already be set. Otherwise the
    // required lookups below fail and throw.
    this(target, target.getWindow().getDecorView())
        ;
  }

  @UiThread
  public MapSearchActivity_ViewBinding(final MapSearchActivity target, View source) {
    this.target = target;

    View view;
    target.mMapView = Utils.findRequiredViewAsType(source, R.id.map, "field 'mMapView'", MapView.class);
    // One lookup serves both the field and the click handler, so the view is cast separately on
    // the next line.
    view = Utils.findRequiredView(source, R.id.tv_search, "field 'tvSearch' and method 'onClick'");
    target.tvSearch = Utils.castView(view, R.id.tv_search, "field 'tvSearch'", TextView.class);
    view7f0800a5 = view;
    // The debouncing listener ignores rapid repeat taps before passing the click on to the
    // activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", MaxHeightRecyclerView.class);
    target.ivMyLocation = Utils.findRequiredViewAsType(source, R.id.iv_my_location, "field 'ivMyLocation'", ImageView.class);
    target.llRefresh = Utils.findRequiredViewAsType(source, R.id.ll_refresh, "field 'llRefresh'", LinearLayout.class);
    target.ivRefresh = Utils.findRequiredViewAsType(source, R.id.iv_refresh, "field 'ivRefresh'", ImageView.class);
    // The back icon is bound only for clicks and gets no field on the activity.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    view7f080059 = view;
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
    MapSearchActivity target = this.target;
    // A second unbind throws instead of failing silently on nulled references.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMapView = null;
    target.tvSearch = null;
    target.etSearch = null;
    target.rvList = null;
    target.ivMyLocation = null;
    target.llRefresh = null;
    target.ivRefresh = null;

    // Removing the listeners stops the views from keeping the activity reachable through the
    // anonymous listener classes.
    view7f0800a5.setOnClickListener(null);
    view7f0800a5 = null;
    view7f080059.setOnClickListener(null);
    view7f080059 = null;
  }
}
