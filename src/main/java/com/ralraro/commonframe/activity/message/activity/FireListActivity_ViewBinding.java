/*
 * Finds FireListActivity's ten annotated view fields by id under a root view, and the one-argument
 * constructor uses the window's decor view. Each lookup fails when the view is missing or of the
 * wrong type, naming the field in the message. No click listeners are set. unbind nulls all ten
 * fields and throws if called a second time.
 */
package com.ralraro.commonframe.activity.message.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.ralraro.commonframe.R;
import com.ralraro.commonframe.base.basemvp.TitleBar;
import com.zyp.cardview.YcCardView;

public class FireListActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, which is how a repeated call is detected.
   */
  private FireListActivity target;

  @UiThread
  public FireListActivity_ViewBinding(FireListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FireListActivity_ViewBinding(FireListActivity target, View source) {
    this.target = target;

    target.baseTitleBar = Utils.findRequiredViewAsType(source, R.id.base_title_bar, "field 'baseTitleBar'", TitleBar.class);
    target.cvSiteName = Utils.findRequiredViewAsType(source, R.id.cv_site_name, "field 'cvSiteName'", YcCardView.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.srlRefresh = Utils.findRequiredViewAsType(source, R.id.srl_refresh, "field 'srlRefresh'", SmartRefreshLayout.class);
    target.ivDevice = Utils.findRequiredViewAsType(source, R.id.iv_device, "field 'ivDevice'", ImageView.class);
    target.tvDeviceId = Utils.findRequiredViewAsType(source, R.id.tv_device_id, "field 'tvDeviceId'", TextView.class);
    target.tvDeviceState = Utils.findRequiredViewAsType(source, R.id.tv_device_state, "field 'tvDeviceState'", TextView.class);
    target.tvSiteName = Utils.findRequiredViewAsType(source, R.id.tv_site_name, "field 'tvSiteName'", TextView.class);
    target.tvLocation = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'tvLocation'", TextView.class);
    target.tvSiteLocation = Utils.findRequiredViewAsType(source, R.id.tv_site_location, "field 'tvSiteLocation'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FireListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so any further call fails at the check above.
    this.target = null;

    target.baseTitleBar = null;
    target.cvSiteName = null;
    target.rvList = null;
    target.srlRefresh = null;
    target.ivDevice = null;
    target.tvDeviceId = null;
    target.tvDeviceState = null;
    target.tvSiteName = null;
    target.tvLocation = null;
    target.tvSiteLocation = null;
  }
}
