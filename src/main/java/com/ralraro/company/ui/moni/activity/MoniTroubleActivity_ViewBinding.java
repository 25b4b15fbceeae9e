/*
 * Binds the list, empty view and refresh layout fields of MoniTroubleActivity to views found by
 * id, and clears them again on unbind. The one-argument constructor searches the activity's decor
 * view, and findRequiredViewAsType throws when a view is missing or has another type, naming the
 * field in the message.
 */
package com.ralraro.company.ui.moni.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.ralraro.commonframe.R;

public class MoniTroubleActivity_ViewBinding implements Unbinder {
  private MoniTroubleActivity target;

  @UiThread
  public MoniTroubleActivity_ViewBinding(MoniTroubleActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MoniTroubleActivity_ViewBinding(MoniTroubleActivity target, View source) {
    this.target = target;

    target.rvTroubleList = Utils.findRequiredViewAsType(source, R.id.rv_trouble_list, "field 'rvTroubleList'", RecyclerView.class);
    target.llNoMessage = Utils.findRequiredViewAsType(source, R.id.ll_no_message, "field 'llNoMessage'", LinearLayout.class);
    target.srlRefresh = Utils.findRequiredViewAsType(source, R.id.srl_refresh, "field 'srlRefresh'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MoniTroubleActivity target = this.target;
    // target is set to null on the first unbind, so a second call throws instead of passing
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvTroubleList = null;
    target.llNoMessage = null;
    target.srlRefresh = null;
  }
}
