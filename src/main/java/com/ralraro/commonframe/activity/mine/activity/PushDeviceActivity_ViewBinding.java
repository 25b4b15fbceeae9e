/*
 * Looks up nine views of the push-device layout by id, casts each to its declared type and stores
 * it in the matching field of the activity. No listeners are attached here; the activity sets its
 * own in initView. unbind can run only once, and it clears those fields.
 */
package com.ralraro.commonframe.activity.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.ralraro.commonframe.R;
import com.ralraro.commonframe.base.basemvp.TitleBar;
import com.zyp.cardview.YcCardView;

public class PushDeviceActivity_ViewBinding implements Unbinder {
  private PushDeviceActivity target;

  /**
   * Searches the activity window's decor view, so the layout must already be set on the window.
   */
  @UiThread
  public PushDeviceActivity_ViewBinding(PushDeviceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup throws if the id is missing from source or the view has a different type, and the
   * error names the field. Fields are assigned in order until such a failure.
   */
  @UiThread
  public PushDeviceActivity_ViewBinding(PushDeviceActivity target, View source) {
    this.target = target;

    target.baseTitleBar = Utils.findRequiredViewAsType(source, R.id.base_title_bar, "field 'baseTitleBar'", TitleBar.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    target.ivQrCode = Utils.findRequiredViewAsType(source, R.id.iv_qr_code, "field 'ivQrCode'", ImageView.class);
    target.tcvSearch = Utils.findRequiredViewAsType(source, R.id.tcv_search, "field 'tcvSearch'", YcCardView.class);
    target.ivAllSelect = Utils.findRequiredViewAsType(source, R.id.iv_all_select, "field 'ivAllSelect'", ImageView.class);
    target.btnNext = Utils.findRequiredViewAsType(source, R.id.btn_next, "field 'btnNext'", Button.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
    target.srlRefresh = Utils.findRequiredViewAsType(source, R.id.srl_refresh, "field 'srlRefresh'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PushDeviceActivity target = this.target;
    // Clearing target first makes a second unbind throw here instead of nulling the fields again.
    // After unbind, the activity's view fields all read null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.baseTitleBar = null;
    target.etSearch = null;
    target.ivQrCode = null;
    target.tcvSearch = null;
    target.ivAllSelect = null;
    target.btnNext = null;
    target.rvList = null;
    target.tvNoData = null;
    target.srlRefresh = null;
  }
}
