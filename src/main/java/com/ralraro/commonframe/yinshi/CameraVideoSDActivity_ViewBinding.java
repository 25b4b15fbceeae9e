/*
 * Connects CameraVideoSDActivity's four view fields to the views with matching ids, and sets them
 * back to null on unbind. The one-argument constructor searches the activity's decor view. The
 * two-argument one searches any root view it is given.
 */
package com.ralraro.commonframe.yinshi;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.ralraro.commonframe.R;
import com.ralraro.commonframe.base.basemvp.TitleBar;

public class CameraVideoSDActivity_ViewBinding implements Unbinder {
  private CameraVideoSDActivity target;

  @UiThread
  public CameraVideoSDActivity_ViewBinding(CameraVideoSDActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CameraVideoSDActivity_ViewBinding(CameraVideoSDActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when an id is missing or the view has another type. The
    // view_recycview layout must therefore contain all four views.
    target.baseTitleBar = Utils.findRequiredViewAsType(source, R.id.base_title_bar, "field 'baseTitleBar'", TitleBar.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
    target.srlRefresh = Utils.findRequiredViewAsType(source, R.id.srl_refresh, "field 'srlRefresh'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CameraVideoSDActivity target = this.target;
    // The first unbind nulls target, so a second call throws here instead of clearing the fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.baseTitleBar = null;
    target.rvList = null;
    target.tvNoData = null;
    target.srlRefresh = null;
  }
}
