/*
 * Binds about fifty views of the arc screen to the activity's fields and wires eleven of them to
 * the activity's single onClick. The constructor looks up each view under the given root, checks
 * its type and stores it. For clickable views it also keeps the view in a local field and installs
 * a debouncing listener. unbind reverses this in two passes: first it nulls every activity field,
 * then it removes each stored listener and drops the stored view. Binding and unbinding run on the
 * UI thread, and unbind may be called only once.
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

public class ArcActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared at the start of unbind. A null value marks the bindings as
   * already cleared.
   */
  private ArcActivity target;

  /**
   * These references exist only so unbind can remove the click listeners. Each one points to the
   * same view as the matching activity field, which unbind nulls before the listeners are removed.
   */
  private View llTopDetailView;
  private View llTimeView;
  private View llMuteView;
  private View llResetView;
  private View llSetView;
  private View llLearnView;
  private View llTripView;
  private View llTripTwoView;
  private View llCutOutView;
  private View ivItemOpenView;
  private View ivItemCalendarView;

  @UiThread
  public ArcActivity_ViewBinding(ArcActivity target) {
    // Uses the window's decor view as the lookup root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final because the anonymous click listeners below capture it. Every clickable view
   * forwards to target.onClick, which therefore has to tell views apart by their id.
   */
  @UiThread
  public ArcActivity_ViewBinding(final ArcActivity target, View source) {
    this.target = target;

    // Views that are only displayed are found and type-checked in one step. A missing id or a
    // wrong class throws with the quoted field name.
    target.baseTitleBar = Utils.findRequiredViewAsType(source, R.id.base_title_bar, "field 'baseTitleBar'", TitleBar.class);
    target.ivLogo = Utils.findRequiredViewAsType(source, R.id.iv_logo, "field 'ivLogo'", ImageView.class);
    target.tvDeviceId = Utils.findRequiredViewAsType(source, R.id.tv_device_id, "field 'tvDeviceId'", TextView.class);
    // Clickable views are handled in three steps: find the plain view, cast it to the field's
    // type, and attach a listener. Keeping the uncast view in a local variable makes it available
    // both for the stored reference and for setOnClickListener.
    View view;
    view = Utils.findRequiredView(source, R.id.ll_top_detail, "field 'llTopDetail' and method 'onClick'");
    // castView checks the found view against LinearLayout and throws if it is something else.
    target.llTopDetail = Utils.castView(view, R.id.ll_top_detail, "field 'llTopDetail'", LinearLayout.class);
    llTopDetailView = view;
    // The debouncing listener ignores a second click that arrives while a click is still being
    // handled, so a double tap does not run onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_time, "field 'llTime' and method 'onClick'");
    target.llTime = Utils.castView(view, R.id.ll_time, "field 'llTime'", LinearLayout.class);
    llTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The horizontal list, the line chart, the no-data text and the observable scroll view are
    // display-only and get no listener.
    target.rvHorizontal = Utils.findRequiredViewAsType(source, R.id.rv_horizontal, "field 'rvHorizontal'", RecyclerView.class);
    target.lineChart = Utils.findRequiredViewAsType(source, R.id.lineChart, "field 'lineChart'", LineChart.class);
    target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
    target.horizontalScrollView = Utils.findRequiredViewAsType(source, R.id.horizontal_scroll_view, "field 'horizontalScrollView'", ObservableScrollView.class);
    target.ivStateAlert = Utils.findRequiredViewAsType(source, R.id.iv_state_alert, "field 'ivStateAlert'", ImageView.class);
    target.ivStateFault = Utils.findRequiredViewAsType(source, R.id.iv_state_fault, "field 'ivStateFault'", ImageView.class);
    target.ivStateSignal = Utils.findRequiredViewAsType(source, R.id.iv_state_signal, "field 'ivStateSignal'", ImageView.class);
    // The mute, reset and set rows follow the same find, cast, store and listen pattern as the
    // rows above.
    view = Utils.findRequiredView(source, R.id.ll_mute, "field 'llMute' and method 'onClick'");
    target.llMute = Utils.castView(view, R.id.ll_mute, "field 'llMute'", LinearLayout.class);
    llMuteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_reset, "field 'llReset' and method 'onClick'");
    target.llReset = Utils.castView(view, R.id.ll_reset, "field 'llReset'", LinearLayout.class);
    llResetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_set, "field 'llSet' and method 'onClick'");
    target.llSet = Utils.castView(view, R.id.ll_set, "field 'llSet'", LinearLayout.class);
    llSetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tvLearn is bound before llLearn, and tvRelay before llTrip. Only the LinearLayout rows
    // receive clicks; the text views inside them do not.
    target.tvLearn = Utils.findRequiredViewAsType(source, R.id.tv_learn, "field 'tvLearn'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_learn, "field 'llLearn' and method 'onClick'");
    target.llLearn = Utils.castView(view, R.id.ll_learn, "field 'llLearn'", LinearLayout.class);
    llLearnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvRelay = Utils.findRequiredViewAsType(source, R.id.tv_relay, "field 'tvRelay'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_trip, "field 'llTrip' and method 'onClick'");
    target.llTrip = Utils.castView(view, R.id.ll_trip, "field 'llTrip'", LinearLayout.class);
    llTripView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvRelayTwo = Utils.findRequiredViewAsType(source, R.id.tv_relay_two, "field 'tvRelayTwo'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_trip_two, "field 'llTripTwo' and method 'onClick'");
    target.llTripTwo = Utils.castView(view, R.id.ll_trip_two, "field 'llTripTwo'", LinearLayout.class);
    llTripTwoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The cut-out row is the last LinearLayout wired to onClick. The next two clickable views are
    // ImageViews.
    target.tvCutOut = Utils.findRequiredViewAsType(source, R.id.tv_cut_out, "field 'tvCutOut'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_cut_out, "field 'llCutOut' and method 'onClick'");
    target.llCutOut = Utils.castView(view, R.id.ll_cut_out, "field 'llCutOut'", LinearLayout.class);
    llCutOutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llTop = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'llTop'", LinearLayout.class);
    target.tvNowTime = Utils.findRequiredViewAsType(source, R.id.tv_now_time, "field 'tvNowTime'", TextView.class);
    target.tvItemTime = Utils.findRequiredViewAsType(source, R.id.tv_item_time, "field 'tvItemTime'", TextView.class);
    // This image view is clickable, so it is cast to ImageView rather than to a layout.
    view = Utils.findRequiredView(source, R.id.iv_item_open, "field 'ivItemOpen' and method 'onClick'");
    target.ivItemOpen = Utils.castView(view, R.id.iv_item_open, "field 'ivItemOpen'", ImageView.class);
    ivItemOpenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Current, voltage, temperature, power and time text views are bound for display only.
    target.tvState = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tvState'", TextView.class);
    target.tvArc = Utils.findRequiredViewAsType(source, R.id.tv_arc, "field 'tvArc'", TextView.class);
    target.tvCurrentLine = Utils.findRequiredViewAsType(source, R.id.tv_currentLine, "field 'tvCurrentLine'", TextView.class);
    target.tvVoltageLine = Utils.findRequiredViewAsType(source, R.id.tv_voltageLine, "field 'tvVoltageLine'", TextView.class);
    target.tvTempLine = Utils.findRequiredViewAsType(source, R.id.tv_tempLine, "field 'tvTempLine'", TextView.class);
    target.tvPower = Utils.findRequiredViewAsType(source, R.id.tv_power, "field 'tvPower'", TextView.class);
    target.tvEnvTemp = Utils.findRequiredViewAsType(source, R.id.tv_env_temp, "field 'tvEnvTemp'", TextView.class);
    target.tvTrip = Utils.findRequiredViewAsType(source, R.id.tv_trip, "field 'tvTrip'", TextView.class);
    target.tvStateLearn = Utils.findRequiredViewAsType(source, R.id.tv_state_learn, "field 'tvStateLearn'", TextView.class);
    target.tvStartTime = Utils.findRequiredViewAsType(source, R.id.tv_start_time, "field 'tvStartTime'", TextView.class);
    target.tvEstimateEndTime = Utils.findRequiredViewAsType(source, R.id.tv_estimate_end_time, "field 'tvEstimateEndTime'", TextView.class);
    target.tvEndTime = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'tvEndTime'", TextView.class);
    target.tvItemTimeA = Utils.findRequiredViewAsType(source, R.id.tv_item_time_a, "field 'tvItemTimeA'", TextView.class);
    // The calendar icon is the last clickable view. Its stored reference is released last in
    // unbind.
    view = Utils.findRequiredView(source, R.id.iv_item_calendar, "field 'ivItemCalendar' and method 'onClick'");
    target.ivItemCalendar = Utils.castView(view, R.id.iv_item_calendar, "field 'ivItemCalendar'", ImageView.class);
    ivItemCalendarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llItemTime = Utils.findRequiredViewAsType(source, R.id.ll_item_time, "field 'llItemTime'", LinearLayout.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    // Two separate refresh layouts are bound, one for the inner list and one for the whole screen,
    // under different ids.
    target.srlRefresh = Utils.findRequiredViewAsType(source, R.id.srl_refresh, "field 'srlRefresh'", SmartRefreshLayout.class);
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
    target.rlAll = Utils.findRequiredViewAsType(source, R.id.rl_all, "field 'rlAll'", RelativeLayout.class);
    target.srlRefreshAll = Utils.findRequiredViewAsType(source, R.id.srl_refresh_all, "field 'srlRefreshAll'", SmartRefreshLayout.class);
    // layoutArc is kept as a plain View, so no type check is made beyond the view existing.
    target.layoutArc = Utils.findRequiredView(source, R.id.layout_arc, "field 'layoutArc'");
  }

  /**
   * Must be called at most once, after which the activity's bound fields are all null and no
   * longer hold views.
   */
  @Override
  @CallSuper
  public void unbind() {
    ArcActivity target = this.target;
    // The check comes before any field is touched, so a repeated call changes nothing and just
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields comes first. The listeners are removed afterwards through the
    // stored references, which stay valid after the activity's fields are nulled.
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
    target.ivStateAlert = null;
    target.ivStateFault = null;
    target.ivStateSignal = null;
    target.llMute = null;
    target.llReset = null;
    target.llSet = null;
    target.tvLearn = null;
    target.llLearn = null;
    target.tvRelay = null;
    target.llTrip = null;
    target.tvRelayTwo = null;
    target.llTripTwo = null;
    target.tvCutOut = null;
    target.llCutOut = null;
    target.llTop = null;
    target.tvNowTime = null;
    target.tvItemTime = null;
    target.ivItemOpen = null;
    target.tvState = null;
    target.tvArc = null;
    target.tvCurrentLine = null;
    target.tvVoltageLine = null;
    target.tvTempLine = null;
    target.tvPower = null;
    target.tvEnvTemp = null;
    target.tvTrip = null;
    target.tvStateLearn = null;
    target.tvStartTime = null;
    target.tvEstimateEndTime = null;
    target.tvEndTime = null;
    target.tvItemTimeA = null;
    target.ivItemCalendar = null;
    target.llItemTime = null;
    target.rvList = null;
    target.srlRefresh = null;
    target.llBottom = null;
    target.rlAll = null;
    target.srlRefreshAll = null;
    target.layoutArc = null;

    // Removing each listener drops the anonymous class that captured the activity, so the view
    // hierarchy no longer keeps the activity reachable.
    llTopDetailView.setOnClickListener(null);
    llTopDetailView = null;
    llTimeView.setOnClickListener(null);
    llTimeView = null;
    llMuteView.setOnClickListener(null);
    llMuteView = null;
    llResetView.setOnClickListener(null);
    llResetView = null;
    llSetView.setOnClickListener(null);
    llSetView = null;
    llLearnView.setOnClickListener(null);
    llLearnView = null;
    llTripView.setOnClickListener(null);
    llTripView = null;
    llTripTwoView.setOnClickListener(null);
    llTripTwoView = null;
    llCutOutView.setOnClickListener(null);
    llCutOutView = null;
    ivItemOpenView.setOnClickListener(null);
    ivItemOpenView = null;
    // After this line every stored view reference is null, so the activity and this object hold no
    // views.
    ivItemCalendarView.setOnClickListener(null);
    ivItemCalendarView = null;
  }
}
