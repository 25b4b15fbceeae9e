/*
 * Fills DeviceInstallActivity's fields with the views of its layout: the QR code, edit and header
 * images, the title bar, the name and phone labels, the list, the people card and the refresh
 * layout. It sets no click listeners, so unbind only has to clear these nine references. Each
 * lookup fails at once, naming the field, when the id is missing or the view has another type. The
 * binding can be cleared only once.
 */
package com.ralraro.company.ui.moni.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralraro.commonframe.R;
import com.ralraro.commonframe.base.basemvp.TitleBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zyp.cardview.YcCardView;

/**
 * Binds the views of DeviceInstallActivity.
 */
public class DeviceInstallActivity_ViewBinding implements Unbinder {
  private DeviceInstallActivity target;

  @UiThread
  public DeviceInstallActivity_ViewBinding(DeviceInstallActivity target) {
    // The decor view is the search root, so this constructor works only after the activity's
    // content view is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DeviceInstallActivity_ViewBinding(DeviceInstallActivity target, View source) {
    this.target = target;

    target.ivQrCode = Utils.findRequiredViewAsType(source, R.id.iv_qr_code, "field 'ivQrCode'", ImageView.class);
    target.ivEdit = Utils.findRequiredViewAsType(source, R.id.iv_edit, "field 'ivEdit'", ImageView.class);
    target.baseTitleBar = Utils.findRequiredViewAsType(source, R.id.base_title_bar, "field 'baseTitleBar'", TitleBar.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.cvPeople = Utils.findRequiredViewAsType(source, R.id.cv_people, "field 'cvPeople'", YcCardView.class);
    target.srlRefresh = Utils.findRequiredViewAsType(source, R.id.srl_refresh, "field 'srlRefresh'", SmartRefreshLayout.class);
    target.ivHeader = Utils.findRequiredViewAsType(source, R.id.iv_header, "field 'ivHeader'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DeviceInstallActivity target = this.target;
    // target is nulled first, so a second unbind throws rather than clearing fields on a stale
    // activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivQrCode = null;
    target.ivEdit = null;
    target.baseTitleBar = null;
    target.tvName = null;
    target.tvPhone = null;
    target.rvList = null;
    target.cvPeople = null;
    target.srlRefresh = null;
    target.ivHeader = null;
  }
}
