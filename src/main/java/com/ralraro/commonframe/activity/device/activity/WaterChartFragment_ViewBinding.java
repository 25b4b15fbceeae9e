/*
 * Binds WaterChartFragment's chart, no-data text and horizontal scroll view by id from the
 * inflated view, failing at bind time if any is missing or of the wrong type; unbind nulls those
 * fields and drops the target.
 */
package com.ralraro.commonframe.activity.device.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.LineChart;
import com.ralraro.commonframe.R;
import com.ralraro.commonframe.utils.ObservableScrollView;

public class WaterChartFragment_ViewBinding implements Unbinder {
    private WaterChartFragment target;

    @UiThread
    public WaterChartFragment_ViewBinding(WaterChartFragment target, View source) {
        this.target = target;

        target.lineChart = Utils.findRequiredViewAsType(source, R.id.lineChart, "field 'lineChart'", LineChart.class);
        target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
        target.horizontalScrollView = Utils.findRequiredViewAsType(source, R.id.horizontal_scroll_view, "field 'horizontalScrollView'", ObservableScrollView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        WaterChartFragment target = this.target;
        // The target is nulled on the first unbind, so a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.lineChart = null;
        target.tvNoData = null;
        target.horizontalScrollView = null;
    }
}
