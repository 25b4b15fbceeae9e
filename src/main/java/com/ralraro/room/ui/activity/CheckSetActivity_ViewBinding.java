/*
 * Binds CheckSetActivity's annotated fields to views and its onClick handler to six clickable
 * views, following the ButterKnife pattern. The constructor finds each view by id in the given
 * root, casts it to the field's type and assigns it. For clickable views it also installs a
 * DebouncingOnClickListener that forwards to target.onClick. Those views are kept in fields so
 * unbind can detach their listeners; unbind then clears every bound field and may run only once.
 */
package com.ralraro.room.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralraro.commonframe.R;
import com.ralraro.commonframe.base.basemvp.TitleBar;

public class CheckSetActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null means the bindings are gone.
   */
  private CheckSetActivity target;

  /**
   * Each view that got a click listener is held here so unbind can remove that listener after the
   * activity's fields are nulled.
   */
  private View viewLlCbWifi;

  private View viewLlAddWifi;

  private View viewLlAddGps;

  private View viewTvNext;

  private View viewLlMyRoom;

  private View viewLlCbGps;

  @UiThread
  public CheckSetActivity_ViewBinding(CheckSetActivity target) {
    // Uses the window's decor view as the search root, so every id must be in the activity's own
    // view hierarchy.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CheckSetActivity_ViewBinding(final CheckSetActivity target, View source) {
    this.target = target;

    View view;
    target.baseTitleBar = Utils.findRequiredViewAsType(source, R.id.base_title_bar, "field 'baseTitleBar'", TitleBar.class);
    // The description string appears in the exception thrown when the id is missing or the view
    // has the wrong type.
    view = Utils.findRequiredView(source, R.id.ll_cb_wifi, "field 'llCbWifi' and method 'onClick'");
    target.llCbWifi = Utils.castView(view, R.id.ll_cb_wifi, "field 'llCbWifi'", LinearLayout.class);
    viewLlCbWifi = view;
    // The debouncing listeners share one gate, so a quick double tap on any of these views reaches
    // onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_add_wifi, "field 'llAddWifi' and method 'onClick'");
    target.llAddWifi = Utils.castView(view, R.id.ll_add_wifi, "field 'llAddWifi'", LinearLayout.class);
    viewLlAddWifi = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_add_gps, "field 'llAddGps' and method 'onClick'");
    target.llAddGps = Utils.castView(view, R.id.ll_add_gps, "field 'llAddGps'", LinearLayout.class);
    viewLlAddGps = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views that have no handler only need the typed lookup.
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_next, "field 'tvNext' and method 'onClick'");
    target.tvNext = Utils.castView(view, R.id.tv_next, "field 'tvNext'", TextView.class);
    viewTvNext = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvMyRoom = Utils.findRequiredViewAsType(source, R.id.tv_my_room, "field 'tvMyRoom'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_my_room, "field 'llMyRoom' and method 'onClick'");
    target.llMyRoom = Utils.castView(view, R.id.ll_my_room, "field 'llMyRoom'", LinearLayout.class);
    viewLlMyRoom = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The checkboxes get no listeners; their rows toggle them through onClick.
    target.cbWifi = Utils.findRequiredViewAsType(source, R.id.cb_wifi, "field 'cbWifi'", CheckBox.class);
    target.cbGps = Utils.findRequiredViewAsType(source, R.id.cb_gps, "field 'cbGps'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.ll_cb_gps, "field 'llCbGps' and method 'onClick'");
    target.llCbGps = Utils.castView(view, R.id.ll_cb_gps, "field 'llCbGps'", LinearLayout.class);
    viewLlCbGps = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvLocation = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'tvLocation'", TextView.class);
    target.tvEffectiveRange = Utils.findRequiredViewAsType(source, R.id.tv_effective_range, "field 'tvEffectiveRange'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CheckSetActivity target = this.target;
    // A second unbind finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.baseTitleBar = null;
    target.llCbWifi = null;
    target.llAddWifi = null;
    target.llAddGps = null;
    target.rvList = null;
    target.tvNext = null;
    target.tvMyRoom = null;
    target.llMyRoom = null;
    target.cbWifi = null;
    target.cbGps = null;
    target.llCbGps = null;
    target.tvLocation = null;
    target.tvEffectiveRange = null;

    // Removing the listeners drops the references to the activity that the anonymous listener
    // classes hold.
    viewLlCbWifi.setOnClickListener(null);
    viewLlCbWifi = null;
    viewLlAddWifi.setOnClickListener(null);
    viewLlAddWifi = null;
    viewLlAddGps.setOnClickListener(null);
    viewLlAddGps = null;
    viewTvNext.setOnClickListener(null);
    viewTvNext = null;
    viewLlMyRoom.setOnClickListener(null);
    viewLlMyRoom = null;
    viewLlCbGps.setOnClickListener(null);
    viewLlCbGps = null;
  }
}
