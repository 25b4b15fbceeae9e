/*
 * Connects TempAndHActivity's annotated fields to views in its layout and sends clicks on the
 * device image and the history text to its onClick. The constructor looks up every view and
 * attaches the click listeners. unbind reverses this: it clears the fields, detaches the two
 * listeners, and may be called only once.
 */
package com.ralraro.commonframe.activity.device.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.LineChart;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.ralraro.commonframe.R;
import com.ralraro.commonframe.base.basemvp.TitleBar;
import com.ralraro.commonframe.utils.ObservableScrollView;

public class TempAndHActivity_ViewBinding implements Unbinder {
  private TempAndHActivity target;

  /**
   * Holds the device image view so that unbind can remove its click listener.
   */
  private View view7f0901ce;

  /**
   * Holds the history text view so that unbind can remove its click listener.
   */
  private View view7f0905ba;

  @UiThread
  public TempAndHActivity_ViewBinding(TempAndHActivity target) {
    // Uses the window's decor view as the root in which all ids are looked up.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TempAndHActivity_ViewBinding(final TempAndHActivity target, View source) {
    this.target = target;

    View view;
    // The required lookups throw if an id is missing from the layout or the view has a different
    // type, so the layout must contain every bound id.
    target.baseTitleBar = Utils.findRequiredViewAsType(source, R.id.base_title_bar, "field 'baseTitleBar'", TitleBar.class);
    target.tvDeviceName = Utils.findRequiredViewAsType(source, R.id.tv_device_name, "field 'tvDeviceName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_device, "field 'ivDevice' and method 'onClick'");
    target.ivDevice = Utils.castView(view, R.id.iv_device, "field 'ivDevice'", ImageView.class);
    view7f0901ce = view;
    // The debouncing listener drops rapid repeated clicks. Both listeners call the same onClick,
    // which tells the two views apart by their ids.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvOperator = Utils.findRequiredViewAsType(source, R.id.tv_operator, "field 'tvOperator'", TextView.class);
    target.tvIdCode = Utils.findRequiredViewAsType(source, R.id.tv_id_code, "field 'tvIdCode'", TextView.class);
    target.tvPlace = Utils.findRequiredViewAsType(source, R.id.tv_place, "field 'tvPlace'", TextView.class);
    target.tvPlace1 = Utils.findRequiredViewAsType(source, R.id.tv_place1, "field 'tvPlace1'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.tvRemoteOperation = Utils.findRequiredViewAsType(source, R.id.tv_remote_operation, "field 'tvRemoteOperation'", TextView.class);
    target.tvTemp = Utils.findRequiredViewAsType(source, R.id.tv_temp, "field 'tvTemp'", TextView.class);
    target.tvH = Utils.findRequiredViewAsType(source, R.id.tv_h, "field 'tvH'", TextView.class);
    target.lineChart = Utils.findRequiredViewAsType(source, R.id.lineChart, "field 'lineChart'", LineChart.class);
    view = Utils.findRequiredView(source, R.id.tv_history, "field 'tvHistory' and method 'onClick'");
    target.tvHistory = Utils.castView(view, R.id.tv_history, "field 'tvHistory'", TextView.class);
    view7f0905ba = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.srlRefresh = Utils.findRequiredViewAsType(source, R.id.srl_refresh, "field 'srlRefresh'", SmartRefreshLayout.class);
    target.horizontalScrollView = Utils.findRequiredViewAsType(source, R.id.horizontal_scroll_view, "field 'horizontalScrollView'", ObservableScrollView.class);
    target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TempAndHActivity target = this.target;
    // A second call to unbind throws, because the target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.baseTitleBar = null;
    target.tvDeviceName = null;
    target.ivDevice = null;
    target.tvOperator = null;
    target.tvIdCode = null;
    target.tvPlace = null;
    target.tvPlace1 = null;
    target.tvStatus = null;
    target.tvRemoteOperation = null;
    target.tvTemp = null;
    target.tvH = null;
    target.lineChart = null;
    target.tvHistory = null;
    target.srlRefresh = null;
    target.horizontalScrollView = null;
    target.tvNoData = null;

    // Removing the listeners keeps the views from holding on to the activity after it has been
    // unbound.
    view7f0901ce.setOnClickListener(null);
    view7f0901ce = null;
    view7f0905ba.setOnClickListener(null);
    view7f0905ba = null;
  }
}
