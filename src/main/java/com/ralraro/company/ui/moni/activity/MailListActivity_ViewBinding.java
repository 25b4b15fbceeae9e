/*
 * Finds the title bar, search field, no-data text, list and refresh layout of a MailListActivity
 * and stores them in its fields. No click handlers are bound, so unbind only sets the fields to
 * null. Each lookup is required, so a missing id or a view of the wrong type throws while binding.
 */
package com.ralraro.company.ui.moni.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralraro.commonframe.R;
import com.ralraro.commonframe.base.basemvp.TitleBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Binds the views of MailListActivity.
 */
public class MailListActivity_ViewBinding implements Unbinder {
  private MailListActivity target;

  @UiThread
  public MailListActivity_ViewBinding(MailListActivity target) {
    // Uses the window's decor view as the root, so the activity's layout must be set before
    // binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MailListActivity_ViewBinding(MailListActivity target, View source) {
    this.target = target;

    // This lookup checks the view type as well as the id. The field name in the message identifies
    // which binding failed.
    target.baseTitleBar = Utils.findRequiredViewAsType(source, R.id.base_title_bar, "field 'baseTitleBar'", TitleBar.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.srlRefresh = Utils.findRequiredViewAsType(source, R.id.srl_refresh, "field 'srlRefresh'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MailListActivity target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting the fields to null drops the activity's references to its views.
    target.baseTitleBar = null;
    target.etSearch = null;
    target.tvNoData = null;
    target.rvList = null;
    target.srlRefresh = null;
  }
}
