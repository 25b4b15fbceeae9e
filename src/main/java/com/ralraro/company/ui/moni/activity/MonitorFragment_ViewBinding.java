/*
 * Connects MonitorFragment to its inflated layout. Each id is looked up under the root view, cast
 * to the field's type and stored in the fragment, and eleven of these views get a click listener
 * that forwards to the fragment's onClick. Four clickable ids (ll_message, ll_aaa, ll_my_message,
 * ll_change_area) have no field and are kept here only so their listeners can be removed. unbind
 * nulls every field and detaches every listener, and it may run only once.
 */
package com.ralraro.company.ui.moni.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.ralraro.commonframe.R;
import com.zyp.cardview.YcCardView;

public class MonitorFragment_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind. A null value marks the binding as released.
   */
  private MonitorFragment target;

  /**
   * Views that have listeners are held separately, so unbind can detach those listeners even for
   * ids with no fragment field.
   */
  private View tvLeftDeviceTypeView;
  private View llQrCodeView;
  private View llTakePhotoView;
  private View llReportView;
  private View llMailListView;
  private View llSiteListView;
  private View llDeviceListView;
  private View llMessageView;
  private View llAaaView;
  private View llMyMessageView;
  private View llChangeAreaView;

  @UiThread
  public MonitorFragment_ViewBinding(final MonitorFragment target, View source) {
    this.target = target;

    // Reused for each clickable view: the view is found without a type, cast for the field when
    // there is one, then given a listener.
    View view;
    // Required lookup. A missing id throws with this description, which names both the field and
    // the method, so the error shows which binding failed.
    view = Utils.findRequiredView(source, R.id.tv_left_device_type, "field 'tvLeftDeviceType' and method 'onClick'");
    target.tvLeftDeviceType = Utils.castView(view, R.id.tv_left_device_type, "field 'tvLeftDeviceType'", TextView.class);
    tvLeftDeviceTypeView = view;
    // The debouncing listener ignores clicks that come in quick succession, so a double tap
    // doesn't open two screens. It forwards the clicked view, so onClick can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_qr_code, "field 'llQrCode' and method 'onClick'");
    target.llQrCode = Utils.castView(view, R.id.ll_qr_code, "field 'llQrCode'", LinearLayout.class);
    llQrCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_take_photo, "field 'llTakePhoto' and method 'onClick'");
    target.llTakePhoto = Utils.castView(view, R.id.ll_take_photo, "field 'llTakePhoto'", LinearLayout.class);
    llTakePhotoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Display-only views are found and cast in one call, with no listener.
    target.tvFault = Utils.findRequiredViewAsType(source, R.id.tv_fault, "field 'tvFault'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_report, "field 'llReport' and method 'onClick'");
    target.llReport = Utils.castView(view, R.id.ll_report, "field 'llReport'", LinearLayout.class);
    llReportView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_mail_list, "field 'llMailList' and method 'onClick'");
    target.llMailList = Utils.castView(view, R.id.ll_mail_list, "field 'llMailList'", LinearLayout.class);
    llMailListView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llTop = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'llTop'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_site_list, "field 'llSiteList' and method 'onClick'");
    target.llSiteList = Utils.castView(view, R.id.ll_site_list, "field 'llSiteList'", LinearLayout.class);
    llSiteListView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_device_list, "field 'llDeviceList' and method 'onClick'");
    target.llDeviceList = Utils.castView(view, R.id.ll_device_list, "field 'llDeviceList'", LinearLayout.class);
    llDeviceListView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.cvTop = Utils.findRequiredViewAsType(source, R.id.cv_top, "field 'cvTop'", YcCardView.class);
    target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
    target.tvRed = Utils.findRequiredViewAsType(source, R.id.tv_red, "field 'tvRed'", TextView.class);
    target.tvMessage = Utils.findRequiredViewAsType(source, R.id.tv_message_marquee, "field 'tvMessage'", TextView.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.rvListArea = Utils.findRequiredViewAsType(source, R.id.rv_list_area, "field 'rvListArea'", RecyclerView.class);
    target.srlRefresh = Utils.findRequiredViewAsType(source, R.id.srl_refresh, "field 'srlRefresh'", SmartRefreshLayout.class);
    // These four ids are only clickable. The fragment holds no field for them, so only the
    // listener and the saved view are set.
    view = Utils.findRequiredView(source, R.id.ll_message, "method 'onClick'");
    llMessageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_aaa, "method 'onClick'");
    llAaaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_my_message, "method 'onClick'");
    llMyMessageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_change_area, "method 'onClick'");
    llChangeAreaView = view;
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
    MonitorFragment target = this.target;
    // target is read and then nulled before anything is cleared, so a second call throws instead
    // of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the fragment's own null checks on its views see null and skip view updates.
    target.tvLeftDeviceType = null;
    target.llQrCode = null;
    target.llTakePhoto = null;
    target.tvFault = null;
    target.llReport = null;
    target.llMailList = null;
    target.llTop = null;
    target.llSiteList = null;
    target.llDeviceList = null;
    target.cvTop = null;
    target.tvNoData = null;
    target.tvRed = null;
    target.tvMessage = null;
    target.rvList = null;
    target.rvListArea = null;
    target.srlRefresh = null;

    // Removing the listeners stops these views from keeping the fragment reachable through the
    // anonymous listeners. The saved views are then dropped.
    tvLeftDeviceTypeView.setOnClickListener(null);
    tvLeftDeviceTypeView = null;
    llQrCodeView.setOnClickListener(null);
    llQrCodeView = null;
    llTakePhotoView.setOnClickListener(null);
    llTakePhotoView = null;
    llReportView.setOnClickListener(null);
    llReportView = null;
    llMailListView.setOnClickListener(null);
    llMailListView = null;
    llSiteListView.setOnClickListener(null);
    llSiteListView = null;
    llDeviceListView.setOnClickListener(null);
    llDeviceListView = null;
    llMessageView.setOnClickListener(null);
    llMessageView = null;
    llAaaView.setOnClickListener(null);
    llAaaView = null;
    llMyMessageView.setOnClickListener(null);
    llMyMessageView = null;
    llChangeAreaView.setOnClickListener(null);
    llChangeAreaView = null;
  }
}
