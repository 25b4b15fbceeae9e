/*
 * Connects a SelectionTargetActivity to its layout. The constructors find nine views by id, store
 * them in the activity's fields and attach click handlers to the two add rows. unbind releases all
 * of this again. Binding must run on the UI thread after the content view is set, and each binding
 * may be unbound only once.
 */
package com.ralraro.inspection.ui.desk.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.ralraro.commonframe.R;
import com.ralraro.commonframe.base.basemvp.TitleBar;

public class SelectionTargetActivity_ViewBinding implements Unbinder {
  private SelectionTargetActivity target;

  /**
   * Kept apart from the activity field so unbind can still detach the listener after it has nulled
   * target.llAddPoint.
   */
  private View viewLlAddPoint;

  private View viewLlAddRoute;

  @UiThread
  public SelectionTargetActivity_ViewBinding(SelectionTargetActivity target) {
    // Searches from the window's decor view, so views are found only once the activity's content
    // view has been set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectionTargetActivity_ViewBinding(final SelectionTargetActivity target, View source) {
    this.target = target;

    View view;
    target.baseTitleBar = Utils.findRequiredViewAsType(source, R.id.base_title_bar, "field 'baseTitleBar'", TitleBar.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    // findRequiredView throws with this description if the id is absent. castView then checks the
    // type, so the one view backs both the field and the click handler.
    view = Utils.findRequiredView(source, R.id.ll_add_point, "field 'llAddPoint' and method 'onClick'");
    target.llAddPoint = Utils.castView(view, R.id.ll_add_point, "field 'llAddPoint'", LinearLayout.class);
    viewLlAddPoint = view;
    // Both add rows call the same target.onClick, so that method must tell them apart by the
    // clicked view. The debouncing listener drops rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvOrder = Utils.findRequiredViewAsType(source, R.id.tv_order, "field 'tvOrder'", TextView.class);
    target.llPointOrder = Utils.findRequiredViewAsType(source, R.id.ll_point_order, "field 'llPointOrder'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_add_route, "field 'llAddRoute' and method 'onClick'");
    target.llAddRoute = Utils.castView(view, R.id.ll_add_route, "field 'llAddRoute'", LinearLayout.class);
    viewLlAddRoute = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rvListRoute = Utils.findRequiredViewAsType(source, R.id.rv_list_route, "field 'rvListRoute'", RecyclerView.class);
    target.rvListPoint = Utils.findRequiredViewAsType(source, R.id.rv_list_point, "field 'rvListPoint'", RecyclerView.class);
    target.srlRefresh = Utils.findRequiredViewAsType(source, R.id.srl_refresh, "field 'srlRefresh'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectionTargetActivity target = this.target;
    // A second unbind fails here instead of touching views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.baseTitleBar = null;
    target.tabLayout = null;
    target.llAddPoint = null;
    target.tvOrder = null;
    target.llPointOrder = null;
    target.llAddRoute = null;
    target.rvListRoute = null;
    target.rvListPoint = null;
    target.srlRefresh = null;

    // Each anonymous listener holds the activity, so removing the listeners keeps the views from
    // still reaching it.
    viewLlAddPoint.setOnClickListener(null);
    viewLlAddPoint = null;
    viewLlAddRoute.setOnClickListener(null);
    viewLlAddRoute = null;
  }
}
