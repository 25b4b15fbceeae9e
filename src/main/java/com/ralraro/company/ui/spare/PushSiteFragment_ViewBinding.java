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

/**
 * Finds the fragment's seven annotated views in the inflated layout and assigns them to its
 * fields, then sets them all back to null on unbind.
 */
public class PushSiteFragment_ViewBinding implements Unbinder {
  private PushSiteFragment target;

  @UiThread
  public PushSiteFragment_ViewBinding(PushSiteFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from source or the view is not of the
    // given type, naming the field in the message.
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
    PushSiteFragment target = this.target;
    // A second unbind throws, since target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing each field stops the fragment holding views after they are released; code that runs
    // later must check for null.
    target.baseTitleBar = null;
    target.rvList = null;
    target.srlRefresh = null;
    target.tvNoData = null;
    target.etSearch = null;
    target.ivQrCode = null;
    target.tcvSearch = null;
  }
}
