/*
 * Connects AlreadyInstallFragment's view fields to views found under a given root view, and clears
 * them again on unbind. The constructor looks up each id with findRequiredViewAsType, which throws
 * if the id is absent from the layout or the view has the wrong type, so renaming a layout id or a
 * field requires changing both. After unbind the fragment's fields are null, so nothing may touch
 * them once its view is gone.
 */
package com.ralraro.company.ui.moni.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralraro.commonframe.R;
import com.ralraro.commonframe.base.basemvp.TitleBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zyp.cardview.YcCardView;

/**
 * Binds the views of AlreadyInstallFragment.
 */
public class AlreadyInstallFragment_ViewBinding implements Unbinder {
  private AlreadyInstallFragment target;

  @UiThread
  public AlreadyInstallFragment_ViewBinding(AlreadyInstallFragment target, View source) {
    this.target = target;

    target.baseTitleBar = Utils.findRequiredViewAsType(source, R.id.base_title_bar, "field 'baseTitleBar'", TitleBar.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    target.ivQrCode = Utils.findRequiredViewAsType(source, R.id.iv_qr_code, "field 'ivQrCode'", ImageView.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
    target.srlRefresh = Utils.findRequiredViewAsType(source, R.id.srl_refresh, "field 'srlRefresh'", SmartRefreshLayout.class);
    target.tcvSearch = Utils.findRequiredViewAsType(source, R.id.tcv_search, "field 'tcvSearch'", YcCardView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AlreadyInstallFragment target = this.target;
    // A second unbind throws here instead of passing silently, because target is cleared just
    // below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.baseTitleBar = null;
    target.etSearch = null;
    target.ivQrCode = null;
    target.rvList = null;
    target.tvNoData = null;
    target.srlRefresh = null;
    target.tcvSearch = null;
  }
}
