/*
 * Connects NewCurtainsDetailActivity's annotated fields and its click handler to the views of its
 * layout. The constructor finds each view by id under a root view, casts it to the field's type
 * and assigns it. The six clickable rows also get a listener that forwards to target.onClick, and
 * those views are kept in this object's own fields. unbind undoes this once: it nulls the
 * activity's fields, detaches the listeners and forgets the target, and a second call throws.
 */
package com.ralraro.commonframe.activity.device.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.ralraro.commonframe.R;
import com.ralraro.commonframe.base.basemvp.TitleBar;

public class NewCurtainsDetailActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, and a null value is how a repeat call is detected.
   */
  private NewCurtainsDetailActivity target;

  /**
   * Kept apart from the target's fields so that unbind can still detach the listeners after those
   * fields are nulled.
   */
  private View viewDeviceName;
  private View viewInstallLocation;
  private View viewRelationNum;
  private View viewConnectNetwork;
  private View viewRecovery;
  private View viewPlaceName;

  @UiThread
  public NewCurtainsDetailActivity_ViewBinding(NewCurtainsDetailActivity target) {
    // Uses the window's decor view as the search root, so every id can be anywhere in the
    // activity's view tree.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewCurtainsDetailActivity_ViewBinding(final NewCurtainsDetailActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing or the view is not of the given class;
    // the quoted text names the field in that error.
    target.baseTitleBar = Utils.findRequiredViewAsType(source, R.id.base_title_bar, "field 'baseTitleBar'", TitleBar.class);
    target.ivAir = Utils.findRequiredViewAsType(source, R.id.iv_air, "field 'ivAir'", ImageView.class);
    target.tvAirName = Utils.findRequiredViewAsType(source, R.id.tv_air_name, "field 'tvAirName'", TextView.class);
    target.tvDeviceId = Utils.findRequiredViewAsType(source, R.id.tv_device_id, "field 'tvDeviceId'", TextView.class);
    target.tvState = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tvState'", TextView.class);
    target.tvDeviceName = Utils.findRequiredViewAsType(source, R.id.tv_device_name, "field 'tvDeviceName'", TextView.class);
    // Clickable rows are looked up as a plain View first, so one object can be cast for the field
    // and also given a listener; the description names both field and method for the error text.
    view = Utils.findRequiredView(source, R.id.ll_device_name, "field 'llDeviceName' and method 'onClick'");
    target.llDeviceName = Utils.castView(view, R.id.ll_device_name, "field 'llDeviceName'", LinearLayout.class);
    viewDeviceName = view;
    // Debouncing drops further clicks until the main thread has handled the current one, so a
    // quick double tap does not open two screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed on, and onClick picks its branch from that view's id.
        target.onClick(p0);
      }
    });
    target.tvPlace = Utils.findRequiredViewAsType(source, R.id.tv_place, "field 'tvPlace'", TextView.class);
    // llPlace is bound but gets no listener, so tapping it calls no handler here.
    target.llPlace = Utils.findRequiredViewAsType(source, R.id.ll_place, "field 'llPlace'", LinearLayout.class);
    target.tvInstallLocation = Utils.findRequiredViewAsType(source, R.id.tv_install_location, "field 'tvInstallLocation'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_install_location, "field 'llInstallLocation' and method 'onClick'");
    target.llInstallLocation = Utils.castView(view, R.id.ll_install_location, "field 'llInstallLocation'", LinearLayout.class);
    viewInstallLocation = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvRelationNum = Utils.findRequiredViewAsType(source, R.id.tv_relation_num, "field 'tvRelationNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_relation_num, "field 'llRelationNum' and method 'onClick'");
    target.llRelationNum = Utils.castView(view, R.id.ll_relation_num, "field 'llRelationNum'", LinearLayout.class);
    viewRelationNum = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_connect_network, "field 'llConnectNetwork' and method 'onClick'");
    target.llConnectNetwork = Utils.castView(view, R.id.ll_connect_network, "field 'llConnectNetwork'", LinearLayout.class);
    viewConnectNetwork = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_recovery, "field 'llRecovery' and method 'onClick'");
    target.llRecovery = Utils.castView(view, R.id.ll_recovery, "field 'llRecovery'", LinearLayout.class);
    viewRecovery = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.srlRefresh = Utils.findRequiredViewAsType(source, R.id.srl_refresh, "field 'srlRefresh'", SmartRefreshLayout.class);
    target.tvPlaceName = Utils.findRequiredViewAsType(source, R.id.tv_place_name, "field 'tvPlaceName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_place_name, "field 'llPlaceName' and method 'onClick'");
    target.llPlaceName = Utils.castView(view, R.id.ll_place_name, "field 'llPlaceName'", LinearLayout.class);
    viewPlaceName = view;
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
    // Copied to a local before the field is cleared, so the nulling below still reaches the
    // activity.
    NewCurtainsDetailActivity target = this.target;
    // A second call finds target null and throws, so each binding may be unbound only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, the activity's own views read as null; that is what its null checks on
    // srlRefresh guard against.
    target.baseTitleBar = null;
    target.ivAir = null;
    target.tvAirName = null;
    target.tvDeviceId = null;
    target.tvState = null;
    target.tvDeviceName = null;
    target.llDeviceName = null;
    target.tvPlace = null;
    target.llPlace = null;
    target.tvInstallLocation = null;
    target.llInstallLocation = null;
    target.tvRelationNum = null;
    target.llRelationNum = null;
    target.llConnectNetwork = null;
    target.llRecovery = null;
    target.srlRefresh = null;
    target.tvPlaceName = null;
    target.llPlaceName = null;

    // The listeners capture target, so they are removed from the views they were set on; otherwise
    // those views would still hold the activity.
    viewDeviceName.setOnClickListener(null);
    viewDeviceName = null;
    viewInstallLocation.setOnClickListener(null);
    viewInstallLocation = null;
    viewRelationNum.setOnClickListener(null);
    viewRelationNum = null;
    viewConnectNetwork.setOnClickListener(null);
    viewConnectNetwork = null;
    viewRecovery.setOnClickListener(null);
    viewRecovery = null;
    viewPlaceName.setOnClickListener(null);
    viewPlaceName = null;
  }
}
