/*
 * Connects SiteDetailActivity's 31 annotated fields to views in its layout, among them a map,
 * three lists, a refresh layout and two scroll views. It also sends clicks on ten views to the
 * activity's single onClick method, and unbind undoes both. Each lookup goes through ButterKnife's
 * required-view helpers, so a layout without one of these ids, or with the wrong view class there,
 * throws while binding. The view references kept in this object exist only so unbind can detach
 * the ten listeners.
 */
package com.ralraro.commonframe.activity.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.ralraro.commonframe.R;
import com.ralraro.commonframe.base.basemvp.TitleBar;
import com.ralraro.commonframe.utils.ObservableScrollView;

public class SiteDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and set to null by unbind; a null value makes a second unbind throw.
   */
  private SiteDetailActivity target;

  /**
   * One reference per clickable view, kept so unbind can remove the listener. ll_map has an entry
   * here but no field in the activity.
   */
  private View llPlaceNameView;
  private View llPlaceView;
  private View llDetailLocationView;
  private View llAgreementPeopleView;
  private View llAgreementNumView;
  private View ivPeopleSetView;
  private View tvNextView;
  private View llAddView;
  private View llDeleteView;
  private View llMapView;

  @UiThread
  public SiteDetailActivity_ViewBinding(SiteDetailActivity target) {
    // Uses the window's decor view as the search root, so the activity must have set its content
    // view before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SiteDetailActivity_ViewBinding(final SiteDetailActivity target, View source) {
    this.target = target;

    // Binding only assigns the AMap MapView reference; nothing here drives the map's own
    // lifecycle.
    target.mMapView = Utils.findRequiredViewAsType(source, R.id.map, "field 'mMapView'", MapView.class);
    target.tvSiteName = Utils.findRequiredViewAsType(source, R.id.tv_site_name, "field 'tvSiteName'", TextView.class);
    target.tvSiteLocation = Utils.findRequiredViewAsType(source, R.id.tv_site_location, "field 'tvSiteLocation'", TextView.class);
    target.tvPlaceName = Utils.findRequiredViewAsType(source, R.id.tv_place_name, "field 'tvPlaceName'", TextView.class);
    View view;
    // The message names both the field and onClick, so a missing id reports which binding failed.
    view = Utils.findRequiredView(source, R.id.ll_place_name, "field 'llPlaceName' and method 'onClick'");
    target.llPlaceName = Utils.castView(view, R.id.ll_place_name, "field 'llPlaceName'", LinearLayout.class);
    llPlaceNameView = view;
    // All ten listeners call the same onClick, so the activity must tell the source apart by the
    // view it receives. The debouncing base class drops clicks until its posted re-enable runs,
    // which stops a double tap from acting twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvRegionName = Utils.findRequiredViewAsType(source, R.id.tv_region_name, "field 'tvRegionName'", TextView.class);
    // llRegionName is bound without a listener, so taps on it do not reach onClick through this
    // binding.
    target.llRegionName = Utils.findRequiredViewAsType(source, R.id.ll_region_name, "field 'llRegionName'", LinearLayout.class);
    target.tvPlace = Utils.findRequiredViewAsType(source, R.id.tv_place, "field 'tvPlace'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_place, "field 'llPlace' and method 'onClick'");
    target.llPlace = Utils.castView(view, R.id.ll_place, "field 'llPlace'", LinearLayout.class);
    llPlaceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvDetailLocation = Utils.findRequiredViewAsType(source, R.id.tv_detail_location, "field 'tvDetailLocation'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_detail_location, "field 'llDetailLocation' and method 'onClick'");
    target.llDetailLocation = Utils.castView(view, R.id.ll_detail_location, "field 'llDetailLocation'", LinearLayout.class);
    llDetailLocationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvAgreementPeople = Utils.findRequiredViewAsType(source, R.id.tv_agreement_people, "field 'tvAgreementPeople'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_agreement_people, "field 'llAgreementPeople' and method 'onClick'");
    target.llAgreementPeople = Utils.castView(view, R.id.ll_agreement_people, "field 'llAgreementPeople'", LinearLayout.class);
    llAgreementPeopleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvAgreementNum = Utils.findRequiredViewAsType(source, R.id.tv_agreement_num, "field 'tvAgreementNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_agreement_num, "field 'llAgreementNum' and method 'onClick'");
    target.llAgreementNum = Utils.castView(view, R.id.ll_agreement_num, "field 'llAgreementNum'", LinearLayout.class);
    llAgreementNumView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The three RecyclerViews are only assigned here; no adapter or layout manager is set in this
    // class.
    target.rvListWait = Utils.findRequiredViewAsType(source, R.id.rv_list_wait, "field 'rvListWait'", RecyclerView.class);
    target.rvListHistory = Utils.findRequiredViewAsType(source, R.id.rv_list_history, "field 'rvListHistory'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_people_set, "field 'ivPeopleSet' and method 'onClick'");
    target.ivPeopleSet = Utils.castView(view, R.id.iv_people_set, "field 'ivPeopleSet'", ImageView.class);
    ivPeopleSetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rvListPeople = Utils.findRequiredViewAsType(source, R.id.rv_list_people, "field 'rvListPeople'", RecyclerView.class);
    // The SmartRefreshLayout is assigned only; its refresh listeners are not set here.
    target.srlRefresh = Utils.findRequiredViewAsType(source, R.id.srl_refresh, "field 'srlRefresh'", SmartRefreshLayout.class);
    target.llContactsGone = Utils.findRequiredViewAsType(source, R.id.ll_contacts_gone, "field 'llContactsGone'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_next, "field 'tvNext' and method 'onClick'");
    target.tvNext = Utils.castView(view, R.id.tv_next, "field 'tvNext'", TextView.class);
    tvNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.baseTitleBar = Utils.findRequiredViewAsType(source, R.id.base_title_bar, "field 'baseTitleBar'", TitleBar.class);
    // The three no-data text views are assigned only; they get no listener and no initial state
    // here.
    target.tvNoDataWait = Utils.findRequiredViewAsType(source, R.id.tv_no_data_wait, "field 'tvNoDataWait'", TextView.class);
    target.tvNoDataPeople = Utils.findRequiredViewAsType(source, R.id.tv_no_data_people, "field 'tvNoDataPeople'", TextView.class);
    target.tvNoDataHistory = Utils.findRequiredViewAsType(source, R.id.tv_no_data_history, "field 'tvNoDataHistory'", TextView.class);
    target.llTop = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'llTop'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_add, "field 'llAdd' and method 'onClick'");
    target.llAdd = Utils.castView(view, R.id.ll_add, "field 'llAdd'", LinearLayout.class);
    llAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_delete, "field 'llDelete' and method 'onClick'");
    target.llDelete = Utils.castView(view, R.id.ll_delete, "field 'llDelete'", LinearLayout.class);
    llDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // castView requires the views at both ids to be ObservableScrollView or a subclass, or binding
    // throws IllegalStateException.
    target.horizontalScrollViewWait = Utils.findRequiredViewAsType(source, R.id.horizontal_scroll_view_wait, "field 'horizontalScrollViewWait'", ObservableScrollView.class);
    target.horizontalScrollViewHistory = Utils.findRequiredViewAsType(source, R.id.horizontal_scroll_view_history, "field 'horizontalScrollViewHistory'", ObservableScrollView.class);
    // Only a listener is bound; the activity has no field for this view, so unbind needs llMapView
    // to detach it.
    view = Utils.findRequiredView(source, R.id.ll_map, "method 'onClick'");
    llMapView = view;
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
    SiteDetailActivity target = this.target;
    // Calling unbind twice fails loudly instead of touching fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is set to null first, so a call that throws below still leaves this binding marked as
    // cleared.
    this.target = null;

    // Every bound field is set to null, so the activity keeps no reference to its views after
    // unbind. Code in the activity that runs later must allow for null here.
    target.mMapView = null;
    target.tvSiteName = null;
    target.tvSiteLocation = null;
    target.tvPlaceName = null;
    target.llPlaceName = null;
    target.tvRegionName = null;
    target.llRegionName = null;
    target.tvPlace = null;
    target.llPlace = null;
    target.tvDetailLocation = null;
    target.llDetailLocation = null;
    target.tvAgreementPeople = null;
    target.llAgreementPeople = null;
    target.tvAgreementNum = null;
    target.llAgreementNum = null;
    target.rvListWait = null;
    target.rvListHistory = null;
    target.ivPeopleSet = null;
    target.rvListPeople = null;
    target.srlRefresh = null;
    target.llContactsGone = null;
    target.tvNext = null;
    target.baseTitleBar = null;
    target.tvNoDataWait = null;
    target.tvNoDataPeople = null;
    target.tvNoDataHistory = null;
    target.llTop = null;
    target.llAdd = null;
    target.llDelete = null;
    target.horizontalScrollViewWait = null;
    target.horizontalScrollViewHistory = null;

    // Each listener is removed before its reference is dropped, so a detached view no longer holds
    // a closure that points at the activity.
    llPlaceNameView.setOnClickListener(null);
    llPlaceNameView = null;
    llPlaceView.setOnClickListener(null);
    llPlaceView = null;
    llDetailLocationView.setOnClickListener(null);
    llDetailLocationView = null;
    llAgreementPeopleView.setOnClickListener(null);
    llAgreementPeopleView = null;
    llAgreementNumView.setOnClickListener(null);
    llAgreementNumView = null;
    ivPeopleSetView.setOnClickListener(null);
    ivPeopleSetView = null;
    tvNextView.setOnClickListener(null);
    tvNextView = null;
    llAddView.setOnClickListener(null);
    llAddView = null;
    llDeleteView.setOnClickListener(null);
    llDeleteView = null;
    llMapView.setOnClickListener(null);
    llMapView = null;
  }
}
