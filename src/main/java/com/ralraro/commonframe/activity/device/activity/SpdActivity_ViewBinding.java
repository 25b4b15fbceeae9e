/*
 * Binds SpdActivity's views into its fields and wires four clickable views to the activity's
 * onClick, then undoes both on unbind. The constructor walks a root view, assigning each required
 * view by id into the activity. For the clickable ones it also keeps the raw view in a field of
 * this binder and attaches a debouncing listener that forwards to target.onClick. unbind nulls
 * every activity field, then detaches those four listeners and forgets the views. Binding and
 * unbinding are expected once each, in that order, and a second unbind throws.
 */
package com.ralraro.commonframe.activity.device.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.LineChart;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.ralraro.commonframe.R;
import com.ralraro.commonframe.base.basemvp.TitleBar;
import com.ralraro.commonframe.utils.ObservableScrollView;

public class SpdActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value marks the binding as already released.
   */
  private SpdActivity target;

  /**
   * Held by the binder itself because the matching activity fields are nulled before the listeners
   * are removed, so unbind needs its own reference to each clickable view.
   */
  private View llTopDetailView;
  private View llTimeView;
  private View ivItemOpenView;
  private View ivItemCalendarView;

  /**
   * Searches the activity's window decor view, so call it after the content view is set or the
   * first required lookup throws.
   */
  @UiThread
  public SpdActivity_ViewBinding(SpdActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final because the anonymous click listeners capture it. Each finder throws
   * IllegalStateException with the quoted description if an id is missing or the view has an
   * unexpected type.
   */
  @UiThread
  public SpdActivity_ViewBinding(final SpdActivity target, View source) {
    this.target = target;

    // Scratch holder reused for each clickable view. Each is looked up untyped first so the same
    // object can be cast into the activity field, saved in this binder and given a listener.
    View view;
    target.baseTitleBar = Utils.findRequiredViewAsType(source, R.id.base_title_bar, "field 'baseTitleBar'", TitleBar.class);
    target.ivLogo = Utils.findRequiredViewAsType(source, R.id.iv_logo, "field 'ivLogo'", ImageView.class);
    target.tvDeviceId = Utils.findRequiredViewAsType(source, R.id.tv_device_id, "field 'tvDeviceId'", TextView.class);
    // The description names both the field and the onClick method, so an error for a missing
    // ll_top_detail points at both uses.
    view = Utils.findRequiredView(source, R.id.ll_top_detail, "field 'llTopDetail' and method 'onClick'");
    target.llTopDetail = Utils.castView(view, R.id.ll_top_detail, "field 'llTopDetail'", LinearLayout.class);
    llTopDetailView = view;
    // The debouncing listener ignores clicks that come in right after one it has accepted, so a
    // rapid double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All four clickable views share this handler and pass the clicked view as v.
        target.onClick(v);
      }
    });
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    // Same pattern as ll_top_detail: an untyped lookup, a cast into llTime, the view remembered
    // for unbind, and a forwarding listener attached.
    view = Utils.findRequiredView(source, R.id.ll_time, "field 'llTime' and method 'onClick'");
    target.llTime = Utils.castView(view, R.id.ll_time, "field 'llTime'", LinearLayout.class);
    llTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.rvHorizontal = Utils.findRequiredViewAsType(source, R.id.rv_horizontal, "field 'rvHorizontal'", RecyclerView.class);
    target.lineChart = Utils.findRequiredViewAsType(source, R.id.lineChart, "field 'lineChart'", LineChart.class);
    target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
    // The field is declared as ObservableScrollView, so the layout element at this id must be that
    // class or the type check throws.
    target.horizontalScrollView = Utils.findRequiredViewAsType(source, R.id.horizontal_scroll_view, "field 'horizontalScrollView'", ObservableScrollView.class);
    target.llTop = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'llTop'", LinearLayout.class);
    target.tvNowTime = Utils.findRequiredViewAsType(source, R.id.tv_now_time, "field 'tvNowTime'", TextView.class);
    target.tvItemTime = Utils.findRequiredViewAsType(source, R.id.tv_item_time, "field 'tvItemTime'", TextView.class);
    // iv_item_open follows the same four steps. A missing id throws before any later field is
    // bound, leaving every field after it unset.
    view = Utils.findRequiredView(source, R.id.iv_item_open, "field 'ivItemOpen' and method 'onClick'");
    target.ivItemOpen = Utils.castView(view, R.id.iv_item_open, "field 'ivItemOpen'", ImageView.class);
    ivItemOpenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvCurrentLine1 = Utils.findRequiredViewAsType(source, R.id.tv_currentLine1, "field 'tvCurrentLine1'", TextView.class);
    target.tvCurrentLine2 = Utils.findRequiredViewAsType(source, R.id.tv_currentLine2, "field 'tvCurrentLine2'", TextView.class);
    target.tvCurrentLine3 = Utils.findRequiredViewAsType(source, R.id.tv_currentLine3, "field 'tvCurrentLine3'", TextView.class);
    target.tvCurrentLine4 = Utils.findRequiredViewAsType(source, R.id.tv_currentLine4, "field 'tvCurrentLine4'", TextView.class);
    target.tvTempLine1 = Utils.findRequiredViewAsType(source, R.id.tv_tempLine1, "field 'tvTempLine1'", TextView.class);
    target.tvTempLine2 = Utils.findRequiredViewAsType(source, R.id.tv_tempLine2, "field 'tvTempLine2'", TextView.class);
    target.tvTempLine3 = Utils.findRequiredViewAsType(source, R.id.tv_tempLine3, "field 'tvTempLine3'", TextView.class);
    target.tvTempLine4 = Utils.findRequiredViewAsType(source, R.id.tv_tempLine4, "field 'tvTempLine4'", TextView.class);
    // Voltage value fields run to Line3, while the label fields further down include
    // tvVoltageLine4Text, so the layout needs all of those ids.
    target.tvVoltageLine1 = Utils.findRequiredViewAsType(source, R.id.tv_voltageLine1, "field 'tvVoltageLine1'", TextView.class);
    target.tvVoltageLine2 = Utils.findRequiredViewAsType(source, R.id.tv_voltageLine2, "field 'tvVoltageLine2'", TextView.class);
    target.tvVoltageLine3 = Utils.findRequiredViewAsType(source, R.id.tv_voltageLine3, "field 'tvVoltageLine3'", TextView.class);
    target.tvEnvTemp = Utils.findRequiredViewAsType(source, R.id.tv_env_temp, "field 'tvEnvTemp'", TextView.class);
    target.tvPower = Utils.findRequiredViewAsType(source, R.id.tv_power, "field 'tvPower'", TextView.class);
    target.tvCsq = Utils.findRequiredViewAsType(source, R.id.tv_csq, "field 'tvCsq'", TextView.class);
    target.tvRelayOn1 = Utils.findRequiredViewAsType(source, R.id.tv_relayOn1, "field 'tvRelayOn1'", TextView.class);
    target.tvRelayOn2 = Utils.findRequiredViewAsType(source, R.id.tv_relayOn2, "field 'tvRelayOn2'", TextView.class);
    target.tvItemTimeA = Utils.findRequiredViewAsType(source, R.id.tv_item_time_a, "field 'tvItemTimeA'", TextView.class);
    // The last clickable view. Together with the three above, it makes up the set whose listeners
    // unbind removes.
    view = Utils.findRequiredView(source, R.id.iv_item_calendar, "field 'ivItemCalendar' and method 'onClick'");
    target.ivItemCalendar = Utils.castView(view, R.id.iv_item_calendar, "field 'ivItemCalendar'", ImageView.class);
    ivItemCalendarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.llItemTime = Utils.findRequiredViewAsType(source, R.id.ll_item_time, "field 'llItemTime'", LinearLayout.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    // Two SmartRefreshLayout fields are bound, from the distinct ids srl_refresh and
    // srl_refresh_all.
    target.srlRefresh = Utils.findRequiredViewAsType(source, R.id.srl_refresh, "field 'srlRefresh'", SmartRefreshLayout.class);
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
    target.rlAll = Utils.findRequiredViewAsType(source, R.id.rl_all, "field 'rlAll'", RelativeLayout.class);
    target.srlRefreshAll = Utils.findRequiredViewAsType(source, R.id.srl_refresh_all, "field 'srlRefreshAll'", SmartRefreshLayout.class);
    // The Text label views are separate from the value views above, so each label and its value
    // need their own id in the layout.
    target.tvCurrentLine1Text = Utils.findRequiredViewAsType(source, R.id.tv_currentLine1_text, "field 'tvCurrentLine1Text'", TextView.class);
    target.tvCurrentLine2Text = Utils.findRequiredViewAsType(source, R.id.tv_currentLine2_text, "field 'tvCurrentLine2Text'", TextView.class);
    target.tvCurrentLine3Text = Utils.findRequiredViewAsType(source, R.id.tv_currentLine3_text, "field 'tvCurrentLine3Text'", TextView.class);
    target.tvCurrentLine4Text = Utils.findRequiredViewAsType(source, R.id.tv_currentLine4_text, "field 'tvCurrentLine4Text'", TextView.class);
    target.tvVoltageLine1Text = Utils.findRequiredViewAsType(source, R.id.tv_voltageLine1_text, "field 'tvVoltageLine1Text'", TextView.class);
    target.tvVoltageLine2Text = Utils.findRequiredViewAsType(source, R.id.tv_voltageLine2_text, "field 'tvVoltageLine2Text'", TextView.class);
    target.tvVoltageLine3Text = Utils.findRequiredViewAsType(source, R.id.tv_voltageLine3_text, "field 'tvVoltageLine3Text'", TextView.class);
    target.tvVoltageLine4Text = Utils.findRequiredViewAsType(source, R.id.tv_voltageLine4_text, "field 'tvVoltageLine4Text'", TextView.class);
    target.tvLast1Text = Utils.findRequiredViewAsType(source, R.id.tv_last1_text, "field 'tvLast1Text'", TextView.class);
    target.tvLast2Text = Utils.findRequiredViewAsType(source, R.id.tv_last2_text, "field 'tvLast2Text'", TextView.class);
    target.tvLast3Text = Utils.findRequiredViewAsType(source, R.id.tv_last3_text, "field 'tvLast3Text'", TextView.class);
    target.tvLast4Text = Utils.findRequiredViewAsType(source, R.id.tv_last4_text, "field 'tvLast4Text'", TextView.class);
  }

  /**
   * Ends every reference the binder created: the activity fields first, then the click listeners
   * and the saved views.
   */
  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local before this.target is cleared, so the activity fields can still be reached
    // below.
    SpdActivity target = this.target;
    // A second call finds target null and throws instead of touching views already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.baseTitleBar = null;
    target.ivLogo = null;
    target.tvDeviceId = null;
    target.llTopDetail = null;
    target.tvTime = null;
    target.llTime = null;
    target.rvHorizontal = null;
    target.lineChart = null;
    target.tvNoData = null;
    target.horizontalScrollView = null;
    target.llTop = null;
    target.tvNowTime = null;
    target.tvItemTime = null;
    target.ivItemOpen = null;
    target.tvCurrentLine1 = null;
    target.tvCurrentLine2 = null;
    target.tvCurrentLine3 = null;
    target.tvCurrentLine4 = null;
    target.tvTempLine1 = null;
    target.tvTempLine2 = null;
    target.tvTempLine3 = null;
    target.tvTempLine4 = null;
    target.tvVoltageLine1 = null;
    target.tvVoltageLine2 = null;
    target.tvVoltageLine3 = null;
    target.tvEnvTemp = null;
    target.tvPower = null;
    target.tvCsq = null;
    target.tvRelayOn1 = null;
    target.tvRelayOn2 = null;
    target.tvItemTimeA = null;
    target.ivItemCalendar = null;
    target.llItemTime = null;
    target.rvList = null;
    target.srlRefresh = null;
    target.llBottom = null;
    target.rlAll = null;
    target.srlRefreshAll = null;
    target.tvCurrentLine1Text = null;
    target.tvCurrentLine2Text = null;
    target.tvCurrentLine3Text = null;
    target.tvCurrentLine4Text = null;
    target.tvVoltageLine1Text = null;
    target.tvVoltageLine2Text = null;
    target.tvVoltageLine3Text = null;
    target.tvVoltageLine4Text = null;
    target.tvLast1Text = null;
    target.tvLast2Text = null;
    target.tvLast3Text = null;
    target.tvLast4Text = null;

    // Removing the listener matters because it captured the activity. A view that outlives the
    // screen would otherwise keep the activity reachable.
    llTopDetailView.setOnClickListener(null);
    // After these four pairs, the binder holds no view, so it cannot keep the layout alive either.
    llTopDetailView = null;
    llTimeView.setOnClickListener(null);
    llTimeView = null;
    ivItemOpenView.setOnClickListener(null);
    ivItemOpenView = null;
    ivItemCalendarView.setOnClickListener(null);
    ivItemCalendarView = null;
  }
}
