/*
 * Binds NewNewDeviceFragment's views from the root view passed in, and sends taps on eleven of
 * them to the fragment's single onClick. Every lookup is required, so the root must contain all
 * thirty ids with matching types, or the constructor throws with the quoted field name. Each
 * clickable view is also saved in a field of this class. unbind clears the fragment's fields first
 * and then uses these saved views to remove the listeners. unbind may be called only once.
 */
package com.ralraro.commonframe.activity.device.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralraro.commonframe.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Binds the views of NewNewDeviceFragment and wires its click targets.
 */
public class NewNewDeviceFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound. It is set in the constructor and cleared in unbind; after that, a
   * second unbind throws.
   */
  private NewNewDeviceFragment target;

  /**
   * Saved references to the clickable views, named after their fragment fields. Each one is
   * matched by a setOnClickListener(null) in unbind, so a new clickable view needs a field here
   * and a line there.
   */
  private View ivAddView;
  private View ivAddDeviceView;
  private View ivAddSiteView;
  private View llLeftView;
  private View ivQrCodeView;
  private View etSearchView;
  private View llAllDeviceView;
  private View llAllFireView;
  private View llAllWifiView;
  private View llAllNoWifiView;
  private View llSearchSiteView;

  /**
   * Only this two-argument form is offered, so the caller must pass the fragment's inflated root.
   * A fragment has no window of its own to search.
   */
  @UiThread
  public NewNewDeviceFragment_ViewBinding(final NewNewDeviceFragment target, View source) {
    this.target = target;

    View view;
    // Every clickable view goes through the same order: lookup as View, cast into the fragment
    // field, save here, attach the listener.
    view = Utils.findRequiredView(source, R.id.iv_add, "field 'ivAdd' and method 'onClick'");
    target.ivAdd = Utils.castView(view, R.id.iv_add, "field 'ivAdd'", ImageView.class);
    ivAddView = view;
    // Each listener forwards the tapped view to target.onClick, which has to tell all eleven views
    // apart by their ids.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_add_device, "field 'ivAddDevice' and method 'onClick'");
    target.ivAddDevice = Utils.castView(view, R.id.iv_add_device, "field 'ivAddDevice'", ImageView.class);
    ivAddDeviceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_add_site, "field 'ivAddSite' and method 'onClick'");
    target.ivAddSite = Utils.castView(view, R.id.iv_add_site, "field 'ivAddSite'", ImageView.class);
    ivAddSiteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views without click handling are bound with one combined lookup and cast, and nothing is
    // saved for them here.
    target.rlAll = Utils.findRequiredViewAsType(source, R.id.rl_all, "field 'rlAll'", RelativeLayout.class);
    target.ivLeftDevice = Utils.findRequiredViewAsType(source, R.id.iv_left_device, "field 'ivLeftDevice'", ImageView.class);
    target.tvLeftDeviceType = Utils.findRequiredViewAsType(source, R.id.tv_left_device_type, "field 'tvLeftDeviceType'", TextView.class);
    // A layout, not just the image and text inside it, is what receives taps for the left-hand
    // entry.
    view = Utils.findRequiredView(source, R.id.ll_left, "field 'llLeft' and method 'onClick'");
    target.llLeft = Utils.castView(view, R.id.ll_left, "field 'llLeft'", LinearLayout.class);
    llLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_qr_code, "field 'ivQrCode' and method 'onClick'");
    target.ivQrCode = Utils.castView(view, R.id.iv_qr_code, "field 'ivQrCode'", ImageView.class);
    ivQrCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Bound as a plain View, so any widget type under this id passes the cast.
    target.viewTop = Utils.findRequiredViewAsType(source, R.id.view_top, "field 'viewTop'", View.class);
    target.llTop = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'llTop'", LinearLayout.class);
    target.tvCountDevice = Utils.findRequiredViewAsType(source, R.id.tv_count_device, "field 'tvCountDevice'", TextView.class);
    target.tvCountFire = Utils.findRequiredViewAsType(source, R.id.tv_count_fire, "field 'tvCountFire'", TextView.class);
    target.tvCountOn = Utils.findRequiredViewAsType(source, R.id.tv_count_on, "field 'tvCountOn'", TextView.class);
    target.tvCountOff = Utils.findRequiredViewAsType(source, R.id.tv_count_off, "field 'tvCountOff'", TextView.class);
    // The main list and its empty-state text are bound separately, so the fragment can switch
    // between them.
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
    target.drawerLayout = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'drawerLayout'", DrawerLayout.class);
    target.rlSearch = Utils.findRequiredViewAsType(source, R.id.rl_search, "field 'rlSearch'", RelativeLayout.class);
    // The search box also gets a click listener, so tapping it reaches onClick as well as focusing
    // the field.
    view = Utils.findRequiredView(source, R.id.et_search, "field 'etSearch' and method 'onClick'");
    target.etSearch = Utils.castView(view, R.id.et_search, "field 'etSearch'", EditText.class);
    etSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The search results have their own list, apart from the main list and the left-hand list.
    target.rvSearchList = Utils.findRequiredViewAsType(source, R.id.rv_search_list, "field 'rvSearchList'", RecyclerView.class);
    // The main list and the left-hand list each have their own refresh layout, bound as separate
    // fields.
    target.srlRefresh = Utils.findRequiredViewAsType(source, R.id.srl_refresh, "field 'srlRefresh'", SmartRefreshLayout.class);
    target.rvListLeft = Utils.findRequiredViewAsType(source, R.id.rv_list_left, "field 'rvListLeft'", RecyclerView.class);
    target.srlRefreshLeft = Utils.findRequiredViewAsType(source, R.id.srl_refresh_left, "field 'srlRefreshLeft'", SmartRefreshLayout.class);
    target.llAdd = Utils.findRequiredViewAsType(source, R.id.ll_add, "field 'llAdd'", LinearLayout.class);
    target.tvLeftRed = Utils.findRequiredViewAsType(source, R.id.tv_left_red, "field 'tvLeftRed'", TextView.class);
    // The four summary entries from here on route to the same onClick as the buttons above, and
    // are told apart only by id.
    view = Utils.findRequiredView(source, R.id.ll_all_device, "field 'llAllDevice' and method 'onClick'");
    target.llAllDevice = Utils.castView(view, R.id.ll_all_device, "field 'llAllDevice'", LinearLayout.class);
    llAllDeviceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_all_fire, "field 'llAllFire' and method 'onClick'");
    target.llAllFire = Utils.castView(view, R.id.ll_all_fire, "field 'llAllFire'", LinearLayout.class);
    llAllFireView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_all_wifi, "field 'llAllWifi' and method 'onClick'");
    target.llAllWifi = Utils.castView(view, R.id.ll_all_wifi, "field 'llAllWifi'", LinearLayout.class);
    llAllWifiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_all_no_wifi, "field 'llAllNoWifi' and method 'onClick'");
    target.llAllNoWifi = Utils.castView(view, R.id.ll_all_no_wifi, "field 'llAllNoWifi'", LinearLayout.class);
    llAllNoWifiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The last clickable view; its saved reference is also the last one cleared in unbind.
    view = Utils.findRequiredView(source, R.id.ll_search_site, "field 'llSearchSite' and method 'onClick'");
    target.llSearchSite = Utils.castView(view, R.id.ll_search_site, "field 'llSearchSite'", LinearLayout.class);
    llSearchSiteView = view;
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
    NewNewDeviceFragment target = this.target;
    // Fails when the bindings were already cleared, so a double unbind shows up at once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropped before the fields are nulled, so this object no longer refers to the fragment.
    this.target = null;

    // Nulls all thirty bound fields; any fragment code that uses one after unbind gets a null
    // reference.
    target.ivAdd = null;
    target.ivAddDevice = null;
    target.ivAddSite = null;
    target.rlAll = null;
    target.ivLeftDevice = null;
    target.tvLeftDeviceType = null;
    target.llLeft = null;
    target.ivQrCode = null;
    target.viewTop = null;
    target.llTop = null;
    target.tvCountDevice = null;
    target.tvCountFire = null;
    target.tvCountOn = null;
    target.tvCountOff = null;
    target.rvList = null;
    target.tvNoData = null;
    target.drawerLayout = null;
    target.rlSearch = null;
    target.etSearch = null;
    target.rvSearchList = null;
    target.srlRefresh = null;
    target.rvListLeft = null;
    target.srlRefreshLeft = null;
    target.llAdd = null;
    target.tvLeftRed = null;
    target.llAllDevice = null;
    target.llAllFire = null;
    target.llAllWifi = null;
    target.llAllNoWifi = null;
    target.llSearchSite = null;

    // The listeners are detached through the saved views in the order they were attached, and each
    // saved reference is then dropped so the views are no longer held here.
    ivAddView.setOnClickListener(null);
    ivAddView = null;
    ivAddDeviceView.setOnClickListener(null);
    ivAddDeviceView = null;
    ivAddSiteView.setOnClickListener(null);
    ivAddSiteView = null;
    llLeftView.setOnClickListener(null);
    llLeftView = null;
    ivQrCodeView.setOnClickListener(null);
    ivQrCodeView = null;
    etSearchView.setOnClickListener(null);
    etSearchView = null;
    llAllDeviceView.setOnClickListener(null);
    llAllDeviceView = null;
    llAllFireView.setOnClickListener(null);
    llAllFireView = null;
    llAllWifiView.setOnClickListener(null);
    llAllWifiView = null;
    llAllNoWifiView.setOnClickListener(null);
    llAllNoWifiView = null;
    llSearchSiteView.setOnClickListener(null);
    llSearchSiteView = null;
  }
}
