/*
 * Connects a PointManageActivity to its layout and sends clicks on its rows to the activity. The
 * constructor looks up each required view by id and stores it in the activity's fields. Clicks on
 * the add-point, point-class and inspection-manage rows all go to the activity's single onClick
 * method, which receives the clicked view. The three clickable views are also kept in this object,
 * so that unbind can detach their listeners after it has cleared the activity's fields. unbind may
 * be called only once.
 */
package com.ralraro.inspection.ui.desk.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.ralraro.commonframe.R;
import com.ralraro.commonframe.base.basemvp.TitleBar;

public class PointManageActivity_ViewBinding implements Unbinder {
  private PointManageActivity target;

  private View boundAddPointView;

  private View boundPointClassView;

  private View boundInspectionManageView;

  @UiThread
  public PointManageActivity_ViewBinding(PointManageActivity target) {
    // Uses the window's decor view as the root, so each id is searched for across the whole
    // activity window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PointManageActivity_ViewBinding(final PointManageActivity target, View source) {
    this.target = target;

    target.baseTitleBar = Utils.findRequiredViewAsType(source, R.id.base_title_bar, "field 'baseTitleBar'", TitleBar.class);
    View view;
    // findRequiredView throws if the id is absent. The description string names the field and
    // method for that error message.
    view = Utils.findRequiredView(source, R.id.ll_add_point, "field 'llAddPoint' and method 'onClick'");
    target.llAddPoint = Utils.castView(view, R.id.ll_add_point, "field 'llAddPoint'", LinearLayout.class);
    // This reference is kept so that unbind can remove the listener later, after the activity's
    // own field has been set to null.
    boundAddPointView = view;
    // A DebouncingOnClickListener drops a click that comes right after one it has already handled,
    // so a quick double tap runs onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_point_class, "field 'llPointClass' and method 'onClick'");
    target.llPointClass = Utils.castView(view, R.id.ll_point_class, "field 'llPointClass'", LinearLayout.class);
    boundPointClassView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_inspection_manage, "field 'llInspectionManage' and method 'onClick'");
    target.llInspectionManage = Utils.castView(view, R.id.ll_inspection_manage, "field 'llInspectionManage'", LinearLayout.class);
    boundInspectionManageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Unlike the rows above, the refresh layout and the list are only stored; no listener is
    // attached to them here.
    target.srlRefresh = Utils.findRequiredViewAsType(source, R.id.srl_refresh, "field 'srlRefresh'", SmartRefreshLayout.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PointManageActivity target = this.target;
    // Because target is set to null on the first call, a second unbind fails with an exception
    // instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.baseTitleBar = null;
    target.llAddPoint = null;
    target.llPointClass = null;
    target.llInspectionManage = null;
    target.srlRefresh = null;
    target.rvList = null;

    // Removing the listeners drops the anonymous classes, which capture the activity, so the views
    // no longer reach it.
    boundAddPointView.setOnClickListener(null);
    boundAddPointView = null;
    boundPointClassView.setOnClickListener(null);
    boundPointClassView = null;
    boundInspectionManageView.setOnClickListener(null);
    boundInspectionManageView = null;
  }
}
