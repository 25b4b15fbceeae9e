/*
 * Connects a SmartElectricityActivity to the views of its window: the constructor looks up each
 * view by id, stores it in a field of the activity, and gives eleven of them a click listener that
 * forwards to the activity's single onClick method. The binding keeps the activity and those
 * eleven clickable views in its own fields, so that unbind can later null the activity's view
 * fields and detach every listener. The constructor must run after the activity's content view
 * exists, and unbind may run only once per binding.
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

/**
 * Holds the activity to be populated and the views it wires; one instance serves one activity for
 * the span between binding and unbind.
 */
public class SmartElectricityActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind, so a null value means the bindings were already
   * released; unbind relies on this to reject a second call.
   */
  private SmartElectricityActivity target;

  /**
   * Each clickable view is kept here as well as in the activity, because unbind nulls the
   * activity's fields before it detaches listeners. The view for ll_fault_clean has no activity
   * field, so its field here is the only handle unbind has on it.
   */
  private View clickableLlTime;
  private View clickableIvItemOpen;
  private View clickableLlTopDetail;
  private View clickableLlMute;
  private View clickableLlReset;
  private View clickableLlSet;
  private View clickableLlTripOne;
  private View clickableLlTripTwo;
  private View clickableLlCutOut;
  private View clickableIvItemCalendar;
  private View clickableLlFaultClean;

  /**
   * Uses the window's decor view as the root, so every id is searched for across the whole window;
   * the content view must already be set or the required lookups fail.
   */
  @UiThread
  public SmartElectricityActivity_ViewBinding(SmartElectricityActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Accepts any root view. Every lookup here is required, so a missing id stops the constructor
   * with an exception, and a view of another class fails at the cast.
   */
  @UiThread
  public SmartElectricityActivity_ViewBinding(SmartElectricityActivity target, View source) {
    this.target = target;

    // Reused for each view that needs both a field and a listener, so the same instance can be
    // cast into the field and also kept for unbind.
    View view;
    target.baseTitleBar = Utils.findRequiredViewAsType(source, R.id.base_title_bar, "field 'baseTitleBar'", TitleBar.class);
    target.tvDeviceId = Utils.findRequiredViewAsType(source, R.id.tv_device_id, "field 'tvDeviceId'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    // A clickable view is found untyped first, cast into its field second, and then stored in this
    // class, because the listener and unbind need the View reference while the activity needs the
    // typed one.
    view = Utils.findRequiredView(source, R.id.ll_time, "field 'llTime' and method 'onClick'");
    target.llTime = Utils.castView(view, R.id.ll_time, "field 'llTime'", LinearLayout.class);
    clickableLlTime = view;
    // The debouncing listener drops rapid repeat clicks before calling doClick, so a double tap
    // does not run onClick twice in a row.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every clickable view calls this same method, so the activity must tell the sources
        // apart, for example by p0.getId(); a new clickable view needs a branch there too.
        target.onClick(p0);
      }
    });
    // Plain fields need no listener, so one typed lookup assigns each of them directly.
    target.rvHorizontal = Utils.findRequiredViewAsType(source, R.id.rv_horizontal, "field 'rvHorizontal'", RecyclerView.class);
    target.lineChart = Utils.findRequiredViewAsType(source, R.id.lineChart, "field 'lineChart'", LineChart.class);
    target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
    target.horizontalScrollView = Utils.findRequiredViewAsType(source, R.id.horizontal_scroll_view, "field 'horizontalScrollView'", ObservableScrollView.class);
    target.llTop = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'llTop'", LinearLayout.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
    // Same pattern as ll_time: the view gets both a typed field and a forwarding listener.
    view = Utils.findRequiredView(source, R.id.iv_item_open, "field 'ivItemOpen' and method 'onClick'");
    target.ivItemOpen = Utils.castView(view, R.id.iv_item_open, "field 'ivItemOpen'", ImageView.class);
    clickableIvItemOpen = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rlAll = Utils.findRequiredViewAsType(source, R.id.rl_all, "field 'rlAll'", RelativeLayout.class);
    // Bound as a plain View with no cast, so any view class with id layout_electric satisfies it.
    target.layoutElectric = Utils.findRequiredView(source, R.id.layout_electric, "field 'layoutElectric'");
    view = Utils.findRequiredView(source, R.id.ll_top_detail, "field 'llTopDetail' and method 'onClick'");
    target.llTopDetail = Utils.castView(view, R.id.ll_top_detail, "field 'llTopDetail'", LinearLayout.class);
    clickableLlTopDetail = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // ll_mute, ll_reset, ll_set, the two trip rows and ll_cut_out below all follow the ll_time
    // pattern and all call the same onClick.
    view = Utils.findRequiredView(source, R.id.ll_mute, "field 'llMute' and method 'onClick'");
    target.llMute = Utils.castView(view, R.id.ll_mute, "field 'llMute'", LinearLayout.class);
    clickableLlMute = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_reset, "field 'llReset' and method 'onClick'");
    target.llReset = Utils.castView(view, R.id.ll_reset, "field 'llReset'", LinearLayout.class);
    clickableLlReset = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_set, "field 'llSet' and method 'onClick'");
    target.llSet = Utils.castView(view, R.id.ll_set, "field 'llSet'", LinearLayout.class);
    clickableLlSet = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_trip_one, "field 'llTripOne' and method 'onClick'");
    target.llTripOne = Utils.castView(view, R.id.ll_trip_one, "field 'llTripOne'", LinearLayout.class);
    clickableLlTripOne = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_trip_two, "field 'llTripTwo' and method 'onClick'");
    target.llTripTwo = Utils.castView(view, R.id.ll_trip_two, "field 'llTripTwo'", LinearLayout.class);
    clickableLlTripTwo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_cut_out, "field 'llCutOut' and method 'onClick'");
    target.llCutOut = Utils.castView(view, R.id.ll_cut_out, "field 'llCutOut'", LinearLayout.class);
    clickableLlCutOut = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The four current rows, four temperature rows and three voltage rows that follow are plain
    // text fields with no listeners.
    target.tvCutOut = Utils.findRequiredViewAsType(source, R.id.tv_cut_out, "field 'tvCutOut'", TextView.class);
    target.tvCurrentLine1 = Utils.findRequiredViewAsType(source, R.id.tv_currentLine1, "field 'tvCurrentLine1'", TextView.class);
    target.tvCurrentLine2 = Utils.findRequiredViewAsType(source, R.id.tv_currentLine2, "field 'tvCurrentLine2'", TextView.class);
    target.tvCurrentLine3 = Utils.findRequiredViewAsType(source, R.id.tv_currentLine3, "field 'tvCurrentLine3'", TextView.class);
    target.tvCurrentLine4 = Utils.findRequiredViewAsType(source, R.id.tv_currentLine4, "field 'tvCurrentLine4'", TextView.class);
    target.tvTempLine1 = Utils.findRequiredViewAsType(source, R.id.tv_tempLine1, "field 'tvTempLine1'", TextView.class);
    target.tvTempLine2 = Utils.findRequiredViewAsType(source, R.id.tv_tempLine2, "field 'tvTempLine2'", TextView.class);
    target.tvTempLine3 = Utils.findRequiredViewAsType(source, R.id.tv_tempLine3, "field 'tvTempLine3'", TextView.class);
    target.tvTempLine4 = Utils.findRequiredViewAsType(source, R.id.tv_tempLine4, "field 'tvTempLine4'", TextView.class);
    target.tvVoltageLine1 = Utils.findRequiredViewAsType(source, R.id.tv_voltageLine1, "field 'tvVoltageLine1'", TextView.class);
    target.tvVoltageLine2 = Utils.findRequiredViewAsType(source, R.id.tv_voltageLine2, "field 'tvVoltageLine2'", TextView.class);
    target.tvVoltageLine3 = Utils.findRequiredViewAsType(source, R.id.tv_voltageLine3, "field 'tvVoltageLine3'", TextView.class);
    target.tvEnvTemp = Utils.findRequiredViewAsType(source, R.id.tv_env_temp, "field 'tvEnvTemp'", TextView.class);
    target.tvPower = Utils.findRequiredViewAsType(source, R.id.tv_power, "field 'tvPower'", TextView.class);
    target.tvCsq = Utils.findRequiredViewAsType(source, R.id.tv_csq, "field 'tvCsq'", TextView.class);
    target.tvRelayOn1 = Utils.findRequiredViewAsType(source, R.id.tv_relayOn1, "field 'tvRelayOn1'", TextView.class);
    target.tvRelayOn2 = Utils.findRequiredViewAsType(source, R.id.tv_relayOn2, "field 'tvRelayOn2'", TextView.class);
    target.llItemTime = Utils.findRequiredViewAsType(source, R.id.ll_item_time, "field 'llItemTime'", LinearLayout.class);
    target.tvItemTimeA = Utils.findRequiredViewAsType(source, R.id.tv_item_time_a, "field 'tvItemTimeA'", TextView.class);
    // The id here is iv_item_calendar while the activity field is ivItemTime, so the stored view
    // is named after the id and the field after the activity's name for it.
    view = Utils.findRequiredView(source, R.id.iv_item_calendar, "field 'ivItemTime' and method 'onClick'");
    target.ivItemTime = Utils.castView(view, R.id.iv_item_calendar, "field 'ivItemTime'", ImageView.class);
    clickableIvItemCalendar = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Both refresh layouts are bound as plain fields; the activity must attach their refresh
    // listeners.
    target.srlRefresh = Utils.findRequiredViewAsType(source, R.id.srl_refresh, "field 'srlRefresh'", SmartRefreshLayout.class);
    target.srlRefreshAll = Utils.findRequiredViewAsType(source, R.id.srl_refresh_all, "field 'srlRefreshAll'", SmartRefreshLayout.class);
    target.ivStateAlert = Utils.findRequiredViewAsType(source, R.id.iv_state_alert, "field 'ivStateAlert'", ImageView.class);
    target.ivStateFault = Utils.findRequiredViewAsType(source, R.id.iv_state_fault, "field 'ivStateFault'", ImageView.class);
    target.ivStateSignal = Utils.findRequiredViewAsType(source, R.id.iv_state_signal, "field 'ivStateSignal'", ImageView.class);
    target.tvRelayOne = Utils.findRequiredViewAsType(source, R.id.tv_relay_one, "field 'tvRelayOne'", TextView.class);
    target.tvRelayTwo = Utils.findRequiredViewAsType(source, R.id.tv_relay_two, "field 'tvRelayTwo'", TextView.class);
    target.tvNowTime = Utils.findRequiredViewAsType(source, R.id.tv_now_time, "field 'tvNowTime'", TextView.class);
    target.ivLogo = Utils.findRequiredViewAsType(source, R.id.iv_logo, "field 'ivLogo'", ImageView.class);
    // Only a listener is wanted for this view, so it is found without a cast and not assigned to
    // any activity field.
    view = Utils.findRequiredView(source, R.id.ll_fault_clean, "method 'onClick'");
    clickableLlFaultClean = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Callers must run unbind once, usually as the activity is destroyed. The CallSuper mark means
   * any override must still call this method.
   */
  @Override
  @CallSuper
  public void unbind() {
    // The activity is copied to a local before the field is cleared, so the nulling below still
    // reaches it.
    SmartElectricityActivity target = this.target;
    // A second call finds the field already null and throws, which shows a duplicate unbind
    // instead of letting it pass silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the view fields, so a failure partway through still leaves the binding marked
    // as released.
    this.target = null;

    // The activity's view references are nulled so its fields hold none of the detached views;
    // code touching them after unbind gets a NullPointerException.
    target.baseTitleBar = null;
    target.tvDeviceId = null;
    target.tvTime = null;
    target.llTime = null;
    target.rvHorizontal = null;
    target.lineChart = null;
    target.tvNoData = null;
    target.horizontalScrollView = null;
    target.llTop = null;
    target.rvList = null;
    target.llBottom = null;
    target.ivItemOpen = null;
    target.rlAll = null;
    target.layoutElectric = null;
    target.llTopDetail = null;
    target.llMute = null;
    target.llReset = null;
    target.llSet = null;
    target.llTripOne = null;
    target.llTripTwo = null;
    target.llCutOut = null;
    target.tvCutOut = null;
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
    target.llItemTime = null;
    target.tvItemTimeA = null;
    target.ivItemTime = null;
    target.srlRefresh = null;
    target.srlRefreshAll = null;
    target.ivStateAlert = null;
    target.ivStateFault = null;
    target.ivStateSignal = null;
    target.tvRelayOne = null;
    target.tvRelayTwo = null;
    target.tvNowTime = null;
    target.ivLogo = null;

    // Each anonymous listener captured the activity through the constructor's target parameter, so
    // removing it stops the views from keeping the activity reachable; the field is then nulled as
    // well. All eleven stored views were set by the constructor, so none is null here unless
    // unbind runs on a binding whose constructor failed.
    clickableLlTime.setOnClickListener(null);
    clickableLlTime = null;
    clickableIvItemOpen.setOnClickListener(null);
    clickableIvItemOpen = null;
    clickableLlTopDetail.setOnClickListener(null);
    clickableLlTopDetail = null;
    clickableLlMute.setOnClickListener(null);
    clickableLlMute = null;
    clickableLlReset.setOnClickListener(null);
    clickableLlReset = null;
    clickableLlSet.setOnClickListener(null);
    clickableLlSet = null;
    clickableLlTripOne.setOnClickListener(null);
    clickableLlTripOne = null;
    clickableLlTripTwo.setOnClickListener(null);
    clickableLlTripTwo = null;
    clickableLlCutOut.setOnClickListener(null);
    clickableLlCutOut = null;
    clickableIvItemCalendar.setOnClickListener(null);
    clickableIvItemCalendar = null;
    // Last of the eleven; this view had no activity field, so this is the only place its listener
    // is removed.
    clickableLlFaultClean.setOnClickListener(null);
    clickableLlFaultClean = null;
  }
}
