/*
 * Connects each view field of ReviewListActivity to its view by resource id, and clears the fields
 * again on unbind. The one-argument constructor uses the window's decor view as the root, so the
 * activity's layout must already be set. Each lookup fails with an error naming the field if the
 * id is missing or has the wrong type. After unbind, the activity's view fields are null, which is
 * why ReviewListActivity null-checks srlRefresh in its response callbacks.
 */
package com.ralraro.company.ui.server.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.haibin.calendarview.CalendarLayout;
import com.haibin.calendarview.CalendarView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.ralraro.commonframe.R;
import com.ralraro.commonframe.base.basemvp.TitleBar;
import com.zyp.cardview.YcCardView;

public class ReviewListActivity_ViewBinding implements Unbinder {
  private ReviewListActivity target;

  @UiThread
  public ReviewListActivity_ViewBinding(ReviewListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReviewListActivity_ViewBinding(ReviewListActivity target, View source) {
    this.target = target;

    // The descriptive string is used only in the error message when a lookup fails.
    target.baseTitleBar = Utils.findRequiredViewAsType(source, R.id.base_title_bar, "field 'baseTitleBar'", TitleBar.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", TextView.class);
    target.ivQrCode = Utils.findRequiredViewAsType(source, R.id.iv_qr_code, "field 'ivQrCode'", ImageView.class);
    target.tcvSearch = Utils.findRequiredViewAsType(source, R.id.tcv_search, "field 'tcvSearch'", YcCardView.class);
    target.mCalendarView = Utils.findRequiredViewAsType(source, R.id.calendarView, "field 'mCalendarView'", CalendarView.class);
    target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
    target.tvTopYearMonth = Utils.findRequiredViewAsType(source, R.id.tv_top_year_month, "field 'tvTopYearMonth'", TextView.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.srlRefresh = Utils.findRequiredViewAsType(source, R.id.srl_refresh, "field 'srlRefresh'", SmartRefreshLayout.class);
    target.calendarLayout = Utils.findRequiredViewAsType(source, R.id.calendarLayout, "field 'calendarLayout'", CalendarLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReviewListActivity target = this.target;
    // A second unbind call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.baseTitleBar = null;
    target.etSearch = null;
    target.ivQrCode = null;
    target.tcvSearch = null;
    target.mCalendarView = null;
    target.tvNoData = null;
    target.tvTopYearMonth = null;
    target.rvList = null;
    target.srlRefresh = null;
    target.calendarLayout = null;
  }
}
