/*
 * Connects NewAirGuardDetailActivity's fields to views in its layout and sends clicks on six rows
 * to the activity's single onClick. unbind undoes all of it. The one-argument constructor uses the
 * window's decor view as the search root, and the two-argument one looks up each view by id. Each
 * clickable row is also kept in a view… field so unbind can remove its listener. unbind clears
 * target first, which makes a second call throw.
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

public class NewAirGuardDetailActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled. It becomes null in unbind, which marks the bindings as
   * cleared.
   */
  private NewAirGuardDetailActivity target;

  /**
   * Holds the device-name row so unbind can remove its click listener. The other view… fields do
   * the same for their rows.
   */
  private View view2131296926;

  private View view2131297009;

  private View view2131296964;

  private View view2131297029;

  private View view2131296910;

  private View view2131297024;

  @UiThread
  public NewAirGuardDetailActivity_ViewBinding(NewAirGuardDetailActivity target) {
    // Searches the whole window content, so the activity's layout must already be set or the
    // lookups below will fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewAirGuardDetailActivity_ViewBinding(final NewAirGuardDetailActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if no view has this id or the view is not of the given class.
    // The quoted text names the field in that error.
    target.baseTitleBar = Utils.findRequiredViewAsType(source, R.id.base_title_bar, "field 'baseTitleBar'", TitleBar.class);
    target.ivAir = Utils.findRequiredViewAsType(source, R.id.iv_air, "field 'ivAir'", ImageView.class);
    target.tvAirName = Utils.findRequiredViewAsType(source, R.id.tv_air_name, "field 'tvAirName'", TextView.class);
    target.tvDeviceId = Utils.findRequiredViewAsType(source, R.id.tv_device_id, "field 'tvDeviceId'", TextView.class);
    target.tvState = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tvState'", TextView.class);
    target.tvDeviceName = Utils.findRequiredViewAsType(source, R.id.tv_device_name, "field 'tvDeviceName'", TextView.class);
    // A clickable row is looked up once, cast for the field, and kept for later listener removal.
    view = Utils.findRequiredView(source, R.id.ll_device_name, "field 'llDeviceName' and method 'onClick'");
    target.llDeviceName = Utils.castView(view, R.id.ll_device_name, "field 'llDeviceName'", LinearLayout.class);
    view2131296926 = view;
    // The debouncing listener ignores further clicks until the current one has been handled, so a
    // quick double tap does not start two screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every row forwards to the same onClick, which tells the rows apart by view id.
        target.onClick(p0);
      }
    });
    target.tvPlace = Utils.findRequiredViewAsType(source, R.id.tv_place, "field 'tvPlace'", TextView.class);
    target.llPlace = Utils.findRequiredViewAsType(source, R.id.ll_place, "field 'llPlace'", LinearLayout.class);
    target.tvInstallLocation = Utils.findRequiredViewAsType(source, R.id.tv_install_location, "field 'tvInstallLocation'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_install_location, "field 'llInstallLocation' and method 'onClick'");
    target.llInstallLocation = Utils.castView(view, R.id.ll_install_location, "field 'llInstallLocation'", LinearLayout.class);
    view2131296964 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvRelationNum = Utils.findRequiredViewAsType(source, R.id.tv_relation_num, "field 'tvRelationNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_relation_num, "field 'llRelationNum' and method 'onClick'");
    target.llRelationNum = Utils.castView(view, R.id.ll_relation_num, "field 'llRelationNum'", LinearLayout.class);
    view2131297029 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_connect_network, "field 'llConnectNetwork' and method 'onClick'");
    target.llConnectNetwork = Utils.castView(view, R.id.ll_connect_network, "field 'llConnectNetwork'", LinearLayout.class);
    view2131296910 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_recovery, "field 'llRecovery' and method 'onClick'");
    target.llRecovery = Utils.castView(view, R.id.ll_recovery, "field 'llRecovery'", LinearLayout.class);
    view2131297024 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The refresh layout is required here, so the activity's null checks on srlRefresh matter only
    // after unbind has cleared it.
    target.srlRefresh = Utils.findRequiredViewAsType(source, R.id.srl_refresh, "field 'srlRefresh'", SmartRefreshLayout.class);
    target.tvPlaceName = Utils.findRequiredViewAsType(source, R.id.tv_place_name, "field 'tvPlaceName'", TextView.class);
    // The place-name row is bound last. Its listener is kept in view2131297009.
    view = Utils.findRequiredView(source, R.id.ll_place_name, "field 'llPlaceName' and method 'onClick'");
    target.llPlaceName = Utils.castView(view, R.id.ll_place_name, "field 'llPlaceName'", LinearLayout.class);
    view2131297009 = view;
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
    NewAirGuardDetailActivity target = this.target;
    // A second unbind fails loudly instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so the cleared state is recorded even if a later step throws.
    this.target = null;

    // After this, the activity holds no view references. Code that touches these fields later sees
    // null.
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

    // Removing each listener drops the row's reference to the activity held through the anonymous
    // listener. The stored row reference is then cleared as well.
    view2131296926.setOnClickListener(null);
    view2131296926 = null;
    view2131296964.setOnClickListener(null);
    view2131296964 = null;
    view2131297029.setOnClickListener(null);
    view2131297029 = null;
    view2131296910.setOnClickListener(null);
    view2131296910 = null;
    view2131297024.setOnClickListener(null);
    view2131297024 = null;
    view2131297009.setOnClickListener(null);
    view2131297009 = null;
  }
}
