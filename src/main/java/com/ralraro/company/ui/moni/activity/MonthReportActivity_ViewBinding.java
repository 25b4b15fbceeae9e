/*
 * Connects MonthReportActivity's fields to views found under a source view, and sends taps on the
 * 15-day and 30-day tabs to its onClick. Each required lookup fails at once if its id is missing
 * or the view has the wrong type. unbind clears every field and listener and can run only once.
 */
package com.ralraro.company.ui.moni.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.LineChart;
import com.ralraro.commonframe.R;
import com.ralraro.commonframe.base.basemvp.TitleBar;
import com.ralraro.commonframe.utils.ObservableScrollView;

public class MonthReportActivity_ViewBinding implements Unbinder {
    private MonthReportActivity target;

    /**
     * Holds the tab views so unbind can remove their click listeners.
     */
    private View view2131297783;
    private View view2131297784;

    @UiThread
    public MonthReportActivity_ViewBinding(MonthReportActivity target) {
        // With no source view given, the window's decor view is searched, which covers the
        // activity's whole layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MonthReportActivity_ViewBinding(final MonthReportActivity target, View source) {
        this.target = target;

        View view;
        target.baseTitleBar = Utils.findRequiredViewAsType(source, R.id.base_title_bar, "field 'baseTitleBar'", TitleBar.class);
        view = Utils.findRequiredView(source, R.id.tv_near_15, "field 'tvNear15' and method 'onClick'");
        target.tvNear15 = Utils.castView(view, R.id.tv_near_15, "field 'tvNear15'", TextView.class);
        view2131297783 = view;
        // A debouncing listener ignores a second click that arrives before the first one has
        // finished processing, so a quick double tap toggles the range once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_near_30, "field 'tvNear30' and method 'onClick'");
        target.tvNear30 = Utils.castView(view, R.id.tv_near_30, "field 'tvNear30'", TextView.class);
        view2131297784 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        target.lineChart = Utils.findRequiredViewAsType(source, R.id.lineChart, "field 'lineChart'", LineChart.class);
        target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
        target.horizontalScrollView = Utils.findRequiredViewAsType(source, R.id.horizontal_scroll_view, "field 'horizontalScrollView'", ObservableScrollView.class);
        target.tvSiteNum = Utils.findRequiredViewAsType(source, R.id.tv_site_num, "field 'tvSiteNum'", TextView.class);
        target.tvDeviceNum = Utils.findRequiredViewAsType(source, R.id.tv_device_num, "field 'tvDeviceNum'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MonthReportActivity target = this.target;
        // A second call to unbind throws, because target was set to null the first time.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.baseTitleBar = null;
        target.tvNear15 = null;
        target.tvNear30 = null;
        target.lineChart = null;
        target.tvNoData = null;
        target.horizontalScrollView = null;
        target.tvSiteNum = null;
        target.tvDeviceNum = null;

        // Listeners are removed so the views no longer hold a reference to the activity through
        // target.
        view2131297783.setOnClickListener(null);
        view2131297783 = null;
        view2131297784.setOnClickListener(null);
        view2131297784 = null;
    }
}
