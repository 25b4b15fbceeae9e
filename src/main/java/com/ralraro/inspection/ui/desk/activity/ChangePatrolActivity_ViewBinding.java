/*
 * Looks up ChangePatrolActivity's search field, search button, list and refresh layout into its
 * fields, and sends clicks on the search button and the add-item row to the activity's single
 * onClick, which branches on the view id. The two clickable views are kept so that unbind can
 * detach their listeners before it nulls every reference.
 */
package com.ralraro.inspection.ui.desk.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.ralraro.commonframe.R;

public class ChangePatrolActivity_ViewBinding implements Unbinder {
  private ChangePatrolActivity target;

  /**
   * Held only so unbind can remove this view's listener.
   */
  private View tvSearchView;

  private View llAddPatrolView;

  @UiThread
  public ChangePatrolActivity_ViewBinding(ChangePatrolActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChangePatrolActivity_ViewBinding(final ChangePatrolActivity target, View source) {
    this.target = target;

    View view;
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    // Finding the view and casting it in separate steps lets the same view fill the field and also
    // receive the listener.
    view = Utils.findRequiredView(source, R.id.tv_search, "field 'tvSearch' and method 'onClick'");
    target.tvSearch = Utils.castView(view, R.id.tv_search, "field 'tvSearch'", TextView.class);
    tvSearchView = view;
    // DebouncingOnClickListener ignores clicks that come in quick succession, so a double tap does
    // not start two loads or two launches.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.srlRefresh = Utils.findRequiredViewAsType(source, R.id.srl_refresh, "field 'srlRefresh'", SmartRefreshLayout.class);
    // The add row has no field in the activity, and only its click is bound.
    view = Utils.findRequiredView(source, R.id.ll_add_patrol, "method 'onClick'");
    llAddPatrolView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ChangePatrolActivity target = this.target;
    // A second unbind call throws instead of passing without effect.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etSearch = null;
    target.tvSearch = null;
    target.rvList = null;
    target.srlRefresh = null;

    // The anonymous listeners hold the activity, so they are removed to stop the views from
    // keeping it referenced.
    tvSearchView.setOnClickListener(null);
    tvSearchView = null;
    llAddPatrolView.setOnClickListener(null);
    llAddPatrolView = null;
  }
}
