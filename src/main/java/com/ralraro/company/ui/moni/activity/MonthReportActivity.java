/*
 * Shows a regional monthly report: site and device counts, plus a line chart of alarm and
 * exception counts per day over the last 15 or 30 days. initView shows the loading indicator, asks
 * the presenter for both the counts and the chart series, then styles the chart once. The
 * presenter answers through onSuccess, onChartSuccess or onFile, and time() and areaId() give it
 * the window length and the area. The isNear15 flag is the shared state: the two tabs flip it,
 * restyle themselves and request the chart again. setDate rebuilds both data sets from countBeans
 * on every chart result.
 */
package com.ralraro.company.ui.moni.activity;

import android.graphics.Color;
import android.graphics.Typeface;
import android.support.v4.content.ContextCompat;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.orhanobut.hawk.Hawk;
import com.ralraro.commonframe.R;
import com.ralraro.commonframe.base.basemvp.BaseActivity;
import com.ralraro.commonframe.base.basemvp.TitleBar;
import com.ralraro.commonframe.utils.ObservableScrollView;
import com.ralraro.commonframe.utils.chart.MohthReportMarkerView;
import com.ralraro.company.bean.AlarmCountBean;
import com.ralraro.company.bean.InsertCountBean;
import com.ralraro.company.ui.moni.Interface.MonthReportListener;
import com.ralraro.company.ui.moni.presenter.MonthReportPresenter;
import com.ralraro.company.ui.server.files.activity.MPAndroidCart.XAxisValueFormatter;

import java.util.ArrayList;
import java.util.List;

public class MonthReportActivity extends BaseActivity implements MonthReportListener.View {
    @BindView(R.id.base_title_bar)
    TitleBar baseTitleBar;
    @BindView(R.id.tv_near_15)
    TextView tvNear15;
    @BindView(R.id.tv_near_30)
    TextView tvNear30;
    @BindView(R.id.lineChart)
    LineChart lineChart;
    @BindView(R.id.tv_no_data)
    TextView tvNoData;
    @BindView(R.id.horizontal_scroll_view)
    ObservableScrollView horizontalScrollView;
    @BindView(R.id.tv_site_num)
    TextView tvSiteNum;
    @BindView(R.id.tv_device_num)
    TextView tvDeviceNum;
    MonthReportPresenter presenter;
    /**
     * Read by time() and changed only in selectTitle, so the tab styling and the requested window
     * always agree.
     */
    boolean isNear15 = true;//true为近十五天
    /**
     * Holds the latest chart result, and its list index becomes the x value in setDate.
     */
    List<AlarmCountBean> countBeans = new ArrayList<>();


    @Override
    public int getLayoutId() {
        return R.layout.activity_monthly_report;
    }

    @Override
    public void initPresenter() {
        presenter = new MonthReportPresenter(this);
    }

    @Override
    public void initView() {
        setTitle(this, "区域月度报告", "", true);
        // One loading indicator covers both requests, and each callback calls stopLoading, so the
        // first response to arrive hides it.
        startLoading();
        presenter.getDataCount();
        presenter.getDataChart();
        initLineChart();
    }

    @OnClick({R.id.tv_near_15, R.id.tv_near_30})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_near_15:
                // Tapping the tab that is already selected returns early, so no extra chart
                // request is sent.
                if (isNear15) {
                    return;
                } else {
                    selectTitle();
                }
                break;
            case R.id.tv_near_30:
                if (!isNear15) {
                    return;
                } else {
                    selectTitle();
                }
                break;
        }
    }

    private void selectTitle() {
        // The flag flips before the chart is requested again, so time() already returns the new
        // window. For example, with 15 days selected, tapping tv_near_30 sets isNear15 to false
        // and time() then returns 30.
        isNear15 = !isNear15;
        if (isNear15) {
            tvNear15.setTextColor(getResources().getColor(R.color.white));
            tvNear30.setTextColor(getResources().getColor(R.color.gray_333));
            tvNear15.setBackgroundResource(R.drawable.shape_blue_light_5);
            tvNear30.setBackgroundResource(R.drawable.shape_gray_line_6dp);
        } else {
            tvNear15.setTextColor(getResources().getColor(R.color.gray_333));
            tvNear30.setTextColor(getResources().getColor(R.color.white));
            tvNear15.setBackgroundResource(R.drawable.shape_gray_line_6dp);
            tvNear30.setBackgroundResource(R.drawable.shape_blue_light_5);
        }
        //重新加载
        presenter.getDataChart();
    }


    /**
     * Gives the chart window in days, either 15 or 30, from isNear15.
     */
    @Override
    public int time() {
        return isNear15 ? 15 : 30;
    }

    @Override
    public String areaId() {
        // The area id comes from the Hawk store under the key "area_id" and is cast to String.
        return (String) Hawk.get("area_id");
    }

    @Override
    public void onSuccess(InsertCountBean bean) {
        // String concatenation turns each count into text for setText.
        tvSiteNum.setText(bean.getSiteCount() + "");
        tvDeviceNum.setText(bean.getDevCount() + "");
        stopLoading();
    }

    @Override
    public void onChartSuccess(List<AlarmCountBean> list) {
        // Clearing before adding replaces the previous window's points, so switching from 30 to 15
        // days leaves no old entries.
        countBeans.clear();
        countBeans.addAll(list);
        setDate();
        stopLoading();
    }


    @Override
    public void onFile(String msg) {
        // On failure the message is shown as a toast, and the chart keeps whatever data it had
        // before.
        showShortToast(msg);
        stopLoading();
    }

    private void initLineChart() {
        //获取屏幕的宽确定图标的宽
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        int screenWidth = dm.widthPixels;

        ViewGroup.LayoutParams params = lineChart.getLayoutParams();
        // The chart is made three screen widths wide so it can be scrolled sideways. For example,
        // a 1080 px wide screen gives a 3240 px chart.
        params.width = screenWidth * 3;
        lineChart.setLayoutParams(params);

        interactionWithChart(lineChart);

        // no description text
        lineChart.getDescription().setEnabled(false);
        lineChart.setBackgroundColor(Color.WHITE);
        lineChart.setExtraBottomOffset(10);

        //X轴位置
        XAxis xAxis = lineChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        // A granularity of 1 keeps x labels on whole indices, so each label matches exactly one
        // entry in the times list.
        xAxis.setGranularity(1f);
        xAxis.setTextSize(13f);
        xAxis.setDrawGridLines(false);
        xAxis.setTextColor(Color.parseColor("#4c45f5"));
        // The false flag asks for about 10 labels without forcing exactly 10.
        xAxis.setLabelCount(10, false);

        YAxis leftAxis = lineChart.getAxisLeft();

        leftAxis.setSpaceTop(15f);
        // The y axis starts at 0 because it shows counts, and setSpaceTop(15f) leaves 15 percent
        // headroom above the highest point.
        leftAxis.setAxisMinimum(0f);
        leftAxis.setTextSize(16f);
        leftAxis.setGridLineWidth(1f);
        // Steps of 1 stop fractional count labels such as 0.5 from appearing.
        leftAxis.setGranularity(1f);
        leftAxis.setDrawGridLines(true);
        leftAxis.setAxisLineColor(Color.parseColor("#F5F5F5"));
        leftAxis.setAxisLineWidth(1f);
        leftAxis.setGridColor(Color.parseColor("#F5F5F5"));
        leftAxis.setTextColor(Color.parseColor("#333333"));
        leftAxis.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        YAxis rightYAxis = lineChart.getAxisRight();
        rightYAxis.setEnabled(false);

        lineChart.getLegend().setEnabled(false);
    }


    /**
     * Builds two parallel series from countBeans, using the list index as x. For example, three
     * beans give points at x 0, 1 and 2, and the formatter labels x=1 with times.get(1). An empty
     * list gives two empty data sets.
     */
    private void setDate() {
        List<Entry> entries = new ArrayList<>();
        List<Entry> exceptionEntries = new ArrayList<>();
        List<String> times = new ArrayList<>();
        //获取数据
        for (int i = 0; i < countBeans.size(); i++) {
            entries.add(new Entry(i, countBeans.get(i).getAlarmCount()));
            exceptionEntries.add(new Entry(i, countBeans.get(i).getExceptionCount()));
            times.add(countBeans.get(i).getTime());
        }
        XAxisValueFormatter xAxisValueFormatter = new XAxisValueFormatter(times);
        lineChart.getXAxis().setValueFormatter(xAxisValueFormatter);


        //设置markview
        MohthReportMarkerView mv = new MohthReportMarkerView(lineChart.getContext(), R.layout.custom_marker_view, times, entries, exceptionEntries);
        mv.setChartView(lineChart);
        lineChart.setMarker(mv);

        LineDataSet mLineDataSet = new LineDataSet(entries, "火警统计");
        mLineDataSet.setColor(getResources().getColor(R.color.my_red));
        mLineDataSet.setAxisDependency(YAxis.AxisDependency.LEFT);
        mLineDataSet.setLineWidth(2f);
        // A text size of 0 hides the number label above each point.
        mLineDataSet.setValueTextSize(0);
        mLineDataSet.setCircleColor(ContextCompat.getColor(this, R.color.my_red));
        mLineDataSet.setDrawCircles(false);
        mLineDataSet.setMode(LineDataSet.Mode.HORIZONTAL_BEZIER);
        mLineDataSet.setDrawFilled(false);

        //异常
        LineDataSet exceptionLineDataSet = new LineDataSet(exceptionEntries, "异常统计");
        exceptionLineDataSet.setColor(getResources().getColor(R.color.my_orange));
        exceptionLineDataSet.setAxisDependency(YAxis.AxisDependency.LEFT);
        exceptionLineDataSet.setLineWidth(2f);
        exceptionLineDataSet.setValueTextSize(0);
        exceptionLineDataSet.setCircleColor(ContextCompat.getColor(this, R.color.my_orange));
        exceptionLineDataSet.setDrawCircles(false);
        exceptionLineDataSet.setMode(LineDataSet.Mode.HORIZONTAL_BEZIER);
        exceptionLineDataSet.setDrawFilled(false);

        List<ILineDataSet> dataSets = new ArrayList<>();
        dataSets.add(mLineDataSet);
        dataSets.add(exceptionLineDataSet);
        // Both sets use the left axis, and the alarm series is added before the exception series.
        LineData data = new LineData(dataSets);
        lineChart.setData(data);
        // Redraws the chart with the new data.
        lineChart.invalidate();
    }

    /**
     * Allows touching and dragging but turns off every kind of scaling, so the chart keeps its
     * fixed width and only scrolls.
     */
    private void interactionWithChart(LineChart line_chart) {
        //触摸
        line_chart.setTouchEnabled(true);
        line_chart.setDragEnabled(true);
        //禁用x轴和y轴的缩放
        line_chart.setScaleEnabled(false);
        line_chart.setScaleXEnabled(false);
        line_chart.setScaleYEnabled(false);

        line_chart.setPinchZoom(false);
    }


}
