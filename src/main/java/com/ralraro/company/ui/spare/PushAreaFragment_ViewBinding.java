/*
 * Connects the seven @BindView fields of PushAreaFragment to views found by id under the given
 * root, and clears them again in unbind. Utils.findRequiredViewAsType throws an exception naming
 * the field when a view is absent or of another type, so the layout must contain every id.
 */
package com.ralraro.company.ui.spare;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.ralraro.commonframe.R;
import com.ralraro.commonframe.base.basemvp.TitleBar;
import com.zyp.cardview.YcCardView;

public class PushAreaFragment_ViewBinding implements Unbinder {
  private PushAreaFragment target;

  @UiThread
  public PushAreaFragment_ViewBinding(PushAreaFragment target, View source) {
    this.target = target;

    target.baseTitleBar = Utils.findRequiredViewAsType(source, R.id.base_title_bar, "field 'baseTitleBar'", TitleBar.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.srlRefresh = Utils.findRequiredViewAsType(source, R.id.srl_refresh, "field 'srlRefresh'", SmartRefreshLayout.class);
    target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    target.ivQrCode = Utils.findRequiredViewAsType(source, R.id.iv_qr_code, "field 'ivQrCode'", ImageView.class);
    target.tcvSearch = Utils.findRequiredViewAsType(source, R.id.tcv_search, "field 'tcvSearch'", YcCardView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PushAreaFragment target = this.target;
    // A second unbind throws, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the fragment check whether its views are still bound, as it does for
    // srlRefresh.
    target.baseTitleBar = null;
    target.rvList = null;
    target.srlRefresh = null;
    target.tvNoData = null;
    target.etSearch = null;
    target.ivQrCode = null;
    target.tcvSearch = null;
  }
}
