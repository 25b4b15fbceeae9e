/*
 * Binds AirGuardDetailActivity's annotated view fields to the views in its layout and routes
 * clicks on the add-device icon to the activity's onClick. The constructor looks up each required
 * view by id, checks its type and assigns it to the target's field. unbind reverses this by
 * clearing every field and detaching the click listener, and it can run only once.
 */
package com.ralraro.commonframe.activity.device.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.ralraro.commonframe.R;
import com.ralraro.commonframe.base.basemvp.TitleBar;

public class AirGuardDetailActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind checks it to detect a second call.
   */
  private AirGuardDetailActivity target;

  /**
   * Kept so that unbind can remove the click listener it set.
   */
  private View ivAddDeviceView;

  @UiThread
  public AirGuardDetailActivity_ViewBinding(AirGuardDetailActivity target) {
    // Without an explicit root, the views are looked up under the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AirGuardDetailActivity_ViewBinding(final AirGuardDetailActivity target, View source) {
    this.target = target;

    View view;
    target.baseTitleBar = Utils.findRequiredViewAsType(source, R.id.base_title_bar, "field 'baseTitleBar'", TitleBar.class);
    target.tvDeviceName = Utils.findRequiredViewAsType(source, R.id.tv_device_name, "field 'tvDeviceName'", TextView.class);
    target.ivAir = Utils.findRequiredViewAsType(source, R.id.iv_air, "field 'ivAir'", ImageView.class);
    target.tvOperator = Utils.findRequiredViewAsType(source, R.id.tv_operator, "field 'tvOperator'", TextView.class);
    target.tvIdCode = Utils.findRequiredViewAsType(source, R.id.tv_id_code, "field 'tvIdCode'", TextView.class);
    target.tvPlace = Utils.findRequiredViewAsType(source, R.id.tv_place, "field 'tvPlace'", TextView.class);
    target.tvPlace1 = Utils.findRequiredViewAsType(source, R.id.tv_place1, "field 'tvPlace1'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    // Found and cast in two steps, because the same view is needed both for the field and for
    // attaching the listener.
    view = Utils.findRequiredView(source, R.id.iv_add_device, "field 'ivAddDevice' and method 'onClick'");
    target.ivAddDevice = Utils.castView(view, R.id.iv_add_device, "field 'ivAddDevice'", ImageView.class);
    ivAddDeviceView = view;
    // A debouncing listener drops repeat clicks that arrive in quick succession, so one tap opens
    // the add page only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.srlRefresh = Utils.findRequiredViewAsType(source, R.id.srl_refresh, "field 'srlRefresh'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AirGuardDetailActivity target = this.target;
    // A second unbind finds target null and throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.baseTitleBar = null;
    target.tvDeviceName = null;
    target.ivAir = null;
    target.tvOperator = null;
    target.tvIdCode = null;
    target.tvPlace = null;
    target.tvPlace1 = null;
    target.tvStatus = null;
    target.ivAddDevice = null;
    target.rvList = null;
    target.srlRefresh = null;

    // Detaching the listener stops it from holding a reference to the activity after the bindings
    // are cleared.
    ivAddDeviceView.setOnClickListener(null);
    ivAddDeviceView = null;
  }
}
