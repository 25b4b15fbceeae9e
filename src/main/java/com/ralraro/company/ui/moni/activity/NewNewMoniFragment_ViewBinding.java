/*
 * Binds NewNewMoniFragment to its inflated layout. The constructor looks up every annotated view
 * in source by id and assigns it to the fragment's field. For the six clickable layouts, it also
 * keeps its own reference and installs a debouncing listener that forwards to target.onClick.
 * unbind reverses both steps: it nulls the fragment's fields and detaches those listeners, and a
 * second call is rejected.
 */
package com.ralraro.company.ui.moni.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.ralraro.commonframe.R;

public class NewNewMoniFragment_ViewBinding implements Unbinder {
  /**
   * Non-null until unbind; null afterwards marks the bindings as cleared.
   */
  private NewNewMoniFragment target;

  /**
   * These references let unbind remove the listeners after the fragment's own fields have been
   * nulled.
   */
  private View llLeftView;
  private View llFireView;
  private View llAbnormalView;
  private View llFaultView;
  private View llHiddenView;
  private View llAllView;

  @UiThread
  public NewNewMoniFragment_ViewBinding(final NewNewMoniFragment target, View source) {
    this.target = target;

    View view;
    target.ivMore = Utils.findRequiredViewAsType(source, R.id.iv_more, "field 'ivMore'", ImageView.class);
    target.tvLeftRed = Utils.findRequiredViewAsType(source, R.id.tv_left_red, "field 'tvLeftRed'", TextView.class);
    target.ivLeftDevice = Utils.findRequiredViewAsType(source, R.id.iv_left_device, "field 'ivLeftDevice'", ImageView.class);
    target.tvLeftDeviceType = Utils.findRequiredViewAsType(source, R.id.tv_left_device_type, "field 'tvLeftDeviceType'", TextView.class);
    // The lookup and the cast are split so the same View can be stored, cast into the field and
    // given the listener.
    view = Utils.findRequiredView(source, R.id.ll_left, "field 'llLeft' and method 'onClick'");
    target.llLeft = Utils.castView(view, R.id.ll_left, "field 'llLeft'", LinearLayout.class);
    llLeftView = view;
    // The debouncing listener ignores a repeat click that arrives before the main thread
    // re-enables it, so a quick double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All six layouts go to the single onClick, which picks the action by view id.
        target.onClick(p0);
      }
    });
    target.tvFireCount = Utils.findRequiredViewAsType(source, R.id.tv_fire_count, "field 'tvFireCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_fire, "field 'llFire' and method 'onClick'");
    target.llFire = Utils.castView(view, R.id.ll_fire, "field 'llFire'", LinearLayout.class);
    llFireView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views with no click handler are only looked up and assigned.
    target.llTop = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'llTop'", LinearLayout.class);
    target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.srlRefresh = Utils.findRequiredViewAsType(source, R.id.srl_refresh, "field 'srlRefresh'", SmartRefreshLayout.class);
    target.rvListLeft = Utils.findRequiredViewAsType(source, R.id.rv_list_left, "field 'rvListLeft'", RecyclerView.class);
    target.srlRefreshLeft = Utils.findRequiredViewAsType(source, R.id.srl_refresh_left, "field 'srlRefreshLeft'", SmartRefreshLayout.class);
    target.drawerLayout = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'drawerLayout'", DrawerLayout.class);
    target.tvAbnormalCount = Utils.findRequiredViewAsType(source, R.id.tv_abnormal_count, "field 'tvAbnormalCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_abnormal, "field 'llAbnormal' and method 'onClick'");
    target.llAbnormal = Utils.castView(view, R.id.ll_abnormal, "field 'llAbnormal'", LinearLayout.class);
    llAbnormalView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvFaultCount = Utils.findRequiredViewAsType(source, R.id.tv_fault_count, "field 'tvFaultCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_fault, "field 'llFault' and method 'onClick'");
    target.llFault = Utils.castView(view, R.id.ll_fault, "field 'llFault'", LinearLayout.class);
    llFaultView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvHidden = Utils.findRequiredViewAsType(source, R.id.tv_hidden, "field 'tvHidden'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_hidden, "field 'llHidden' and method 'onClick'");
    target.llHidden = Utils.castView(view, R.id.ll_hidden, "field 'llHidden'", LinearLayout.class);
    llHiddenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvAll = Utils.findRequiredViewAsType(source, R.id.tv_all, "field 'tvAll'", TextView.class);
    target.tvFault = Utils.findRequiredViewAsType(source, R.id.tv_fault, "field 'tvFault'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_all, "field 'llAll' and method 'onClick'");
    target.llAll = Utils.castView(view, R.id.ll_all, "field 'llAll'", LinearLayout.class);
    llAllView = view;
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
    NewNewMoniFragment target = this.target;
    // Calling unbind twice throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields releases the views; the fragment's callbacks check srlRefresh and
    // srlRefreshLeft for null because of this.
    target.ivMore = null;
    target.tvLeftRed = null;
    target.ivLeftDevice = null;
    target.tvLeftDeviceType = null;
    target.llLeft = null;
    target.tvFireCount = null;
    target.llFire = null;
    target.llTop = null;
    target.tvNoData = null;
    target.rvList = null;
    target.srlRefresh = null;
    target.rvListLeft = null;
    target.srlRefreshLeft = null;
    target.drawerLayout = null;
    target.tvAbnormalCount = null;
    target.llAbnormal = null;
    target.tvFaultCount = null;
    target.llFault = null;
    target.tvHidden = null;
    target.llHidden = null;
    target.tvAll = null;
    target.tvFault = null;
    target.llAll = null;

    // Each listener is detached before its reference is dropped, so a pending click can no longer
    // reach the fragment.
    llLeftView.setOnClickListener(null);
    llLeftView = null;
    llFireView.setOnClickListener(null);
    llFireView = null;
    llAbnormalView.setOnClickListener(null);
    llAbnormalView = null;
    llFaultView.setOnClickListener(null);
    llFaultView = null;
    llHiddenView.setOnClickListener(null);
    llHiddenView = null;
    llAllView.setOnClickListener(null);
    llAllView = null;
  }
}
