/*
 * Connects each annotated view field of NewsDetailActivity to its view in the layout, and clears
 * those fields again on unbind. Binding looks up every id under a source view, by default the
 * window's decor view. It fails when an id is missing or a view has the wrong type. unbind may be
 * called only once: it first drops the stored target and then sets every view field back to null.
 * Any field added to the activity must also be assigned here and cleared in unbind.
 */
package com.ralraro.commonframe.activity.message.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.ralraro.commonframe.R;

public class NewsDetailActivity_ViewBinding implements Unbinder {
  /**
   * Held only between construction and unbind; a null value means the bindings are already
   * cleared.
   */
  private NewsDetailActivity target;

  @UiThread
  public NewsDetailActivity_ViewBinding(NewsDetailActivity target) {
    // Uses the whole window's decor view as the search root, so the activity's content view must
    // be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewsDetailActivity_ViewBinding(NewsDetailActivity target, View source) {
    this.target = target;

    // Each lookup fails with an exception naming the field when the id is missing or the view is
    // not of the given class.
    target.tvSiteName = Utils.findRequiredViewAsType(source, R.id.tv_site_name, "field 'tvSiteName'", TextView.class);
    target.tvDeviceType = Utils.findRequiredViewAsType(source, R.id.tv_device_type, "field 'tvDeviceType'", TextView.class);
    target.tvDeviceId = Utils.findRequiredViewAsType(source, R.id.tv_device_id, "field 'tvDeviceId'", TextView.class);
    target.tvFireType = Utils.findRequiredViewAsType(source, R.id.tv_fire_type, "field 'tvFireType'", TextView.class);
    target.tvBatteryVoltage = Utils.findRequiredViewAsType(source, R.id.tv_battery_voltage, "field 'tvBatteryVoltage'", TextView.class);
    target.tvSignalStrength = Utils.findRequiredViewAsType(source, R.id.tv_signal_strength, "field 'tvSignalStrength'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvPlace = Utils.findRequiredViewAsType(source, R.id.tv_place, "field 'tvPlace'", TextView.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.tvNoRecheck = Utils.findRequiredViewAsType(source, R.id.tv_no_recheck, "field 'tvNoRecheck'", TextView.class);
    target.tvLocation = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'tvLocation'", TextView.class);
    target.ivFire = Utils.findRequiredViewAsType(source, R.id.iv_fire, "field 'ivFire'", ImageView.class);
    target.tvTemp = Utils.findRequiredViewAsType(source, R.id.tv_temp, "field 'tvTemp'", TextView.class);
    target.llRecheckData = Utils.findRequiredViewAsType(source, R.id.ll_recheck_data, "field 'llRecheckData'", LinearLayout.class);
    target.srlRefresh = Utils.findRequiredViewAsType(source, R.id.srl_refresh, "field 'srlRefresh'", SmartRefreshLayout.class);
    // These three fields are plain View, so they are looked up without a type check.
    target.viewFireReason = Utils.findRequiredView(source, R.id.view_fire_reason, "field 'viewFireReason'");
    target.viewTemp = Utils.findRequiredView(source, R.id.view_temp, "field 'viewTemp'");
    target.llFireReason = Utils.findRequiredViewAsType(source, R.id.ll_fire_reason, "field 'llFireReason'", LinearLayout.class);
    target.tvFireReasonTitle = Utils.findRequiredViewAsType(source, R.id.tv_fire_reason_title, "field 'tvFireReasonTitle'", TextView.class);
    target.tvFireReason = Utils.findRequiredViewAsType(source, R.id.tv_fire_reason, "field 'tvFireReason'", TextView.class);
    target.viewHumidity = Utils.findRequiredView(source, R.id.view_humidity, "field 'viewHumidity'");
    target.tvHumidity = Utils.findRequiredViewAsType(source, R.id.tv_humidity, "field 'tvHumidity'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewsDetailActivity target = this.target;
    // A second unbind call ends here, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the activity drop its view references; code that later touches these
    // fields must handle null, as the srlRefresh checks in the activity do.
    target.tvSiteName = null;
    target.tvDeviceType = null;
    target.tvDeviceId = null;
    target.tvFireType = null;
    target.tvBatteryVoltage = null;
    target.tvSignalStrength = null;
    target.tvTime = null;
    target.tvPlace = null;
    target.rvList = null;
    target.tvNoRecheck = null;
    target.tvLocation = null;
    target.ivFire = null;
    target.tvTemp = null;
    target.llRecheckData = null;
    target.srlRefresh = null;
    target.viewFireReason = null;
    target.viewTemp = null;
    target.llFireReason = null;
    target.tvFireReasonTitle = null;
    target.tvFireReason = null;
    target.viewHumidity = null;
    target.tvHumidity = null;
  }
}
