/*
 * Draws a device's readings as one wide, horizontally scrollable line chart, fed by EventBus
 * events: WaterChartDayBean events carry hourly points and WaterChartBean events carry daily
 * points. Each handler turns its batch into ChartBean items in the shared chartBeans list, then
 * setDate rebuilds the chart's entries, x labels and marker from that whole list. selectType
 * records which mode last filled the list, and today holds the date of the first point of the last
 * batch; together they decide whether a new batch replaces or extends the list. initView wires the
 * scroll listener and sizes the chart before registering for events, and onDestroy unregisters.
 * Scrolling to the right end in hourly mode asks the LoadMoreListener for more data, passing
 * chartType.
 */
package com.ralraro.commonframe.activity.device.activity;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.utils.Utils;
import com.ralraro.commonframe.R;
import com.ralraro.commonframe.base.basemvp.BaseFragment;
import com.ralraro.commonframe.bean.ChartBean;
import com.ralraro.commonframe.bean.WaterChartBean;
import com.ralraro.commonframe.bean.WaterChartDayBean;
import com.ralraro.commonframe.utils.DateUtils;
import com.ralraro.commonframe.utils.ObservableScrollView;
import com.ralraro.commonframe.utils.chart.NewMarkerView;
import com.ralraro.company.ui.server.files.activity.MPAndroidCart.XAxisValueFormatter;

import java.math.BigDecimal;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@SuppressLint("ValidFragment")
public class WaterChartFragment extends BaseFragment   {

    /**
     * Receives load-more requests from the scroll listener; only the two-argument constructor sets
     * it, so it stays null after the empty constructor.
     */
    private LoadMoreListener loadMoreListener;

    @BindView(R.id.lineChart)
    LineChart lineChart;
    /**
     * Display width in pixels, read once in initLineChart; the chart is laid out at three times
     * this width.
     */
    int screenWidth;

    /**
     * Hosts the widened chart; scrolling it fully to the right is what triggers a load-more
     * request.
     */
    @BindView(R.id.horizontal_scroll_view)
    ObservableScrollView horizontalScrollView;
    @BindView(R.id.tv_no_data)
    TextView tvNoData;

    String selectType = "1";            //1 : 按小时   2 : 按天
    String chartType = "";            //2 : 温度
    /**
     * Points currently drawn, in x order: item i becomes the entry at x = i in setDate. It is
     * cleared on a mode switch or when a new batch starts on the same date as today.
     */
    List<ChartBean> chartBeans = new ArrayList<>();
    /**
     * Date (yyyy-MM-dd) of the first point of the most recent batch; empty until a batch with
     * points arrives, and while empty no date-based clearing happens.
     */
    String today = "";

    /**
     * Elapsed-realtime milliseconds of the last load-more request, used to keep requests more than
     * one second apart.
     */
    long lastClickTimes = 0;

    /**
     * Used when the system recreates the fragment; the parent chart screen replaces such a chart
     * with a new one that has its type and listener.
     */
    public WaterChartFragment() {
    }

    /**
     * chartType "2" selects the temperature series with unit ℃ and red styling; any other value
     * plots the device's own reading and unit with violet styling.
     */
    @SuppressLint("ValidFragment")
    public WaterChartFragment(String chartType, LoadMoreListener loadMoreListener) {

        this.chartType = chartType;
        this.loadMoreListener = loadMoreListener;
    }

    @Override
    public void initPresenter() {

    }


    @Override
    protected void lazyLoad() {

    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_water_chart;
    }

    @Override
    protected void initView() {
        // Registered last, so by the time any event arrives the scroll listener is set and the
        // chart is sized and styled.
        EventBus.getDefault().register(this);

        setListener();
        initLineChart();

    }


    /**
     * Daily series. Items are appended unless the mode changed or the first timestamp has the same
     * date as the previous batch. A null getWaterListVOS() adds no points.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventYear(WaterChartBean waterChartBean) throws ParseException {
        // Switching from hourly to daily drops the hourly points, since the two modes label the x
        // axis differently (HH:mm:ss versus MM/dd).
        if ("1".equals(selectType)) {
            chartBeans.clear();
        }
        selectType = "2";
        // Same-date check example: the last batch began on day D and today holds D; a new batch
        // whose first timestamp is also on D clears the list and replaces it, while one starting
        // on any other day is appended after the existing points and moves today to that day.
        if (waterChartBean.getWaterListVOS() != null &&
                waterChartBean.getWaterListVOS().getFullTime().size() > 0) {
            if (!TextUtils.isEmpty(today)) {
                String dateString0 = new SimpleDateFormat("yyyy-MM-dd").format(DateUtils.stringToDate(
                        waterChartBean.getWaterListVOS().getFullTime().get(0), "yyyy-MM-dd HH:mm:ss"));
                if (today.equals(dateString0)) {
                    chartBeans.clear();
                }
            }

        }
        if (waterChartBean.getWaterListVOS() == null) {
            // nothing to add
        } else if ("2".equals(chartType)) {
            // getWaterTemperature() is read by the same index as getFullTime(), so it must hold at
            // least as many items; each timestamp is parsed with the pattern yyyy-MM-dd HH:mm:ss.
            for (int i = 0; i < waterChartBean.getWaterListVOS().getFullTime().size(); i++) {
                ChartBean chartBean = new ChartBean();

                Date date = DateUtils.stringToDate(waterChartBean.getWaterListVOS().getFullTime().get(i),
                        "yyyy-MM-dd HH:mm:ss");
                chartBean.setXValue(new SimpleDateFormat("MM/dd").format(date));
                chartBean.setYValue(new BigDecimal(waterChartBean.getWaterListVOS().getWaterTemperature().get(i)).floatValue());
                chartBean.setTime(new SimpleDateFormat("yyyy-MM-dd").format(date));
                chartBean.setDeviceType("000004");
                chartBean.setUnitName("℃");
                chartBean.setXContent("时间");
                chartBean.setYContent("液温");
                chartBeans.add(chartBean);
                // The first point's date becomes today, which the next batch's same-date check
                // compares against; the other three loops do the same.
                if (i == 0) {
                    today = new SimpleDateFormat("yyyy-MM-dd").format(date);
                }
            }
        } else {
            // Non-temperature daily charts plot getFlow() by the same index and take their unit
            // from the batch rather than a fixed ℃.
            for (int i = 0; i < waterChartBean.getWaterListVOS().getFullTime().size(); i++) {
                ChartBean chartBean = new ChartBean();

                Date date = DateUtils.stringToDate(waterChartBean.getWaterListVOS().getFullTime().get(i),
                        "yyyy-MM-dd HH:mm:ss");
                chartBean.setXValue(new SimpleDateFormat("MM/dd").format(date));
                chartBean.setYValue(new BigDecimal(waterChartBean.getWaterListVOS().getFlow().get(i)).floatValue());
                chartBean.setTime(new SimpleDateFormat("yyyy-MM-dd").format(date));
                chartBean.setDeviceType("000004");
                chartBean.setUnitName(waterChartBean.getDeviceUnit());
                chartBean.setXContent("时间");
                // The device type code picks the y caption; any code other than 1, 2 or 3,
                // including null, falls back to the code-1 caption.
                if ("1".equals(waterChartBean.getDeviceTypeCode())) {
                    chartBean.setYContent("压力");
                } else if ("2".equals(waterChartBean.getDeviceTypeCode())) {
                    chartBean.setYContent("液位");
                } else if ("3".equals(waterChartBean.getDeviceTypeCode())) {
                    chartBean.setYContent("流量");
                } else {
                    chartBean.setYContent("压力");
                }
                chartBeans.add(chartBean);
                if (i == 0) {
                    today = new SimpleDateFormat("yyyy-MM-dd").format(date);
                }
            }
        }


        // A null or empty batch in the same mode leaves earlier points in the list, so the chart
        // is redrawn with them rather than hidden; the no-data text shows only when the list ends
        // up empty.
        if (chartBeans.size() > 0) {
            tvNoData.setVisibility(View.GONE);
            lineChart.setVisibility(View.VISIBLE);
            setDate();
        } else {
            tvNoData.setVisibility(View.VISIBLE);
            lineChart.setVisibility(View.GONE);
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(WaterChartDayBean waterChartBean) throws ParseException {
        // Switching from daily to hourly drops the daily points before the hourly batch is
        // handled.
        if ("2".equals(selectType)) {
            chartBeans.clear();
        }
        selectType = "1";
        if (waterChartBean.getWaterListVOS() != null &&
                waterChartBean.getWaterListVOS().size() > 0) {
            if (!TextUtils.isEmpty(today)) {
                String dateString0 = new SimpleDateFormat("yyyy-MM-dd").format(DateUtils.stringToDate(
                        waterChartBean.getWaterListVOS().get(0).getGmtCreate(), "yyyy-MM-dd HH:mm:ss"));
                if (today.equals(dateString0)) {
                    chartBeans.clear();
                }
            }

        }
        if (waterChartBean.getWaterListVOS() == null) {
            // nothing to add
        } else if ("2".equals(chartType)) {
            for (int i = 0; i < waterChartBean.getWaterListVOS().size(); i++) {
                ChartBean chartBean = new ChartBean();

                Date date = DateUtils.stringToDate(waterChartBean.getWaterListVOS().get(i).getGmtCreate(),
                        "yyyy-MM-dd HH:mm:ss");
                // Hourly points show only HH:mm:ss on the x axis but keep the full timestamp
                // string as their time.
                chartBean.setXValue(new SimpleDateFormat("HH:mm:ss").format(date));
                chartBean.setYValue(new BigDecimal(waterChartBean.getWaterListVOS().get(i).getWaterTemperature()).floatValue());
                chartBean.setTime(waterChartBean.getWaterListVOS().get(i).getGmtCreate());
                chartBean.setDeviceType("000004");
                chartBean.setUnitName("℃");
                chartBean.setXContent("时间");
                chartBean.setYContent("液温");
                chartBeans.add(chartBean);
                if (i == 0) {
                    today = new SimpleDateFormat("yyyy-MM-dd").format(date);
                }

            }
        } else {
            for (int i = 0; i < waterChartBean.getWaterListVOS().size(); i++) {
                ChartBean chartBean = new ChartBean();

                Date date = DateUtils.stringToDate(waterChartBean.getWaterListVOS().get(i).getGmtCreate(),
                        "yyyy-MM-dd HH:mm:ss");
                chartBean.setXValue(new SimpleDateFormat("HH:mm:ss").format(date));
                chartBean.setYValue(new BigDecimal(waterChartBean.getWaterListVOS().get(i).getDeviceUnit()).floatValue());

                chartBean.setTime(waterChartBean.getWaterListVOS().get(i).getGmtCreate());
                chartBean.setDeviceType("000004");
                chartBean.setUnitName(waterChartBean.getDeviceUnit());
                chartBean.setXContent("时间");
                // Unlike the daily handler, codes other than 1, 2 and 3 get no y caption here.
                if ("1".equals(waterChartBean.getDeviceTypeCode())) {
                    chartBean.setYContent("压力");
                } else if ("2".equals(waterChartBean.getDeviceTypeCode())) {
                    chartBean.setYContent("液位");
                } else if ("3".equals(waterChartBean.getDeviceTypeCode())) {
                    chartBean.setYContent("流量");
                }

                chartBeans.add(chartBean);
                if (i == 0) {
                    today = new SimpleDateFormat("yyyy-MM-dd").format(date);
                }

            }
        }

        if (chartBeans.size() > 0) {
            tvNoData.setVisibility(View.GONE);
            lineChart.setVisibility(View.VISIBLE);
            setDate();
        } else {
            tvNoData.setVisibility(View.VISIBLE);
            lineChart.setVisibility(View.GONE);
        }

    }

    /**
     * Sizes and styles the chart once; data is attached later by setDate each time a batch
     * arrives.
     */
    private void initLineChart() {
        DisplayMetrics outMetrics = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(outMetrics);
        screenWidth = outMetrics.widthPixels;
        // The chart is made three screens wide so the scroll view has room to scroll; on a 1080 px
        // wide display it becomes 3240 px.
        ViewGroup.LayoutParams params = lineChart.getLayoutParams();
        //调整X轴的宽度  显示更多的点
        params.width = screenWidth * 3;
        lineChart.setLayoutParams(params);
        interactionWithChart(lineChart);
        Description desc = lineChart.getDescription();
        desc.setEnabled(false);
        lineChart.setBackgroundColor(Color.WHITE);

        //预留出文字的空间
        lineChart.setExtraBottomOffset(10);


        XAxis xAxis = lineChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        // Granularity 1 keeps x labels on whole entry indices, each matching one position in the
        // label list that setDate builds.
        xAxis.setGranularity(1f);

        xAxis.setTextSize(13f);

        // 将X轴上的表格线去掉
        xAxis.setDrawGridLines(false);
        //设置x轴字体颜色
        xAxis.setTextColor(Color.parseColor("#4c45f5"));
        //设置x轴刻度个数
        xAxis.setLabelCount(10, false);

        // Together with the zero axis minimum below, values under 0 fall outside the drawn range.
        YAxis leftAxis = lineChart.getAxisLeft();
        // 添加上下左右的偏移量，偏移量根据数值来，别超过最大值就行
        leftAxis.setSpaceTop(15f);
        //保证Y轴从0开始，不然会上移一点
        leftAxis.setAxisMinimum(0f);
        leftAxis.setTextSize(16f);//设置左侧坐标轴文字大小

        //设置网格线
        leftAxis.setGridLineWidth(1);
        // Y granularity 1 keeps axis steps at whole units.
        leftAxis.setGranularity(1f);

        leftAxis.setDrawGridLines(true);
        leftAxis.setAxisLineColor(Color.parseColor("#F5F5F5"));
        leftAxis.setAxisLineWidth(1f);
        leftAxis.setGridColor(Color.parseColor("#F5F5F5"));
        leftAxis.setTextColor(Color.parseColor("#333333"));
        leftAxis.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        YAxis rightAxis = lineChart.getAxisRight();
        // 将右侧的Y轴去掉
        rightAxis.setEnabled(false);
        Legend legend = lineChart.getLegend();
        legend.setEnabled(false);
    }

    private void setListener() {
        horizontalScrollView.setScrollViewListener(new ObservableScrollView.ScrollViewListener() {
            @Override
            public void onScrollChanged(ObservableScrollView scrollView, int x, int y, int oldx, int oldy) {
                // True only when the visible right edge exactly meets the end of the scroll view's
                // first child; for example scrollX 2160 plus width 1080 equals a 3240 px child.
                if (scrollView.getScrollX() + scrollView.getWidth() == horizontalScrollView.getChildAt(0).getMeasuredWidth()) {
                    // Requests must be more than 1000 ms apart, and only hourly mode loads more;
                    // lastClickTimes changes only when a request is actually sent.
                    if (SystemClock.elapsedRealtime() - lastClickTimes > 1000) {
                        //按小时查询
                        if ("1".equals(selectType)) {
                            lastClickTimes = SystemClock.elapsedRealtime();
                            showShortToast("加载新数据中...");
                            loadMoreListener.loadMoreListener(chartType);
                        }
                    }

                }

            }
        });
    }


    //加载改变表格数据
    private void setDate() {
        //图表数据
        List<Entry> entries = new ArrayList<>();
        // Rebuilds the whole data set from chartBeans on every call: entry x is the list index and
        // xlist holds the matching label, so both stay the same length and order.
        List<String> xlist = new ArrayList<>();
        for (int i = 0; i < chartBeans.size(); i++) {
            entries.add(new Entry(i, chartBeans.get(i).getYValue()));
            xlist.add(chartBeans.get(i).getXValue());
        }

        //自定义x轴显示的
        XAxisValueFormatter xAxisValueFormatter = new XAxisValueFormatter(xlist);
        lineChart.getXAxis().setValueFormatter(xAxisValueFormatter);

        //自定义标记点的view
        NewMarkerView markerView = new NewMarkerView(lineChart.getContext(), R.layout.custom_marker_view, chartBeans);
        markerView.setChartView(lineChart);
        lineChart.setMarker(markerView);

        //一个LineDataSet就是一条线
        LineDataSet lineDataSet = new LineDataSet(entries, "");
        lineDataSet.setAxisDependency(YAxis.AxisDependency.LEFT);

        lineDataSet.setLineWidth(2f);
        // Colour and fill follow chartType: red for temperature, violet and blue for every other
        // type.
        if ("2".equals(chartType)) {
            lineDataSet.setColor(getResources().getColor(R.color.red_fc));
        } else {
            lineDataSet.setColor(getResources().getColor(R.color.my_violet));
        }

        lineDataSet.setValueTextSize(0f);
        lineDataSet.setDrawCircles(false);
        lineDataSet.setDrawValues(true);
        lineDataSet.setDrawFilled(true);

        //设置填充背景渐变色
        if (Utils.getSDKInt() >= 18) {
            Drawable drawable = null;
            if ("2".equals(chartType)) {
                drawable = ContextCompat.getDrawable(getActivity(), R.drawable.fade_red);
            } else {
                drawable = ContextCompat.getDrawable(getActivity(), R.drawable.fade_blue);
            }
            lineDataSet.setFillDrawable(drawable);
        }
        lineDataSet.setMode(LineDataSet.Mode.HORIZONTAL_BEZIER);


        List<ILineDataSet> iLineDataSets = new ArrayList<>();
        iLineDataSets.add(lineDataSet);

        //添加
        LineData lineData = new LineData(iLineDataSets);
        // Setting new data and then invalidating forces the chart to redraw with the rebuilt list.
        lineChart.setData(lineData);
        lineChart.invalidate();
        // The scroll callback is set again after every redraw.
        setListener();
    }


    /**
     * Touch and drag stay on while every kind of zoom is off, so the chart keeps the fixed scale
     * of its triple-width layout.
     */
    private void interactionWithChart(LineChart lineChart) {
        //设置是否可以触摸
        lineChart.setTouchEnabled(true);
        //设置是否可以拖拽
        lineChart.setDragEnabled(true);
        //设置是否可以缩放
        lineChart.setScaleEnabled(false);
        lineChart.setScaleXEnabled(false);
        lineChart.setScaleYEnabled(false);
        lineChart.setPinchZoom(false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initView so a destroyed fragment receives no more chart
        // events.
        EventBus.getDefault().unregister(this);
    }

    //加载更多的接口
    public interface LoadMoreListener {
        /**
         * Receives the fragment's chartType so the host can tell which chart reached its end.
         */
        void loadMoreListener(String chartType);
    }
}
