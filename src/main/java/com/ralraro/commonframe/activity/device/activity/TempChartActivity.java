/*
 * Shows one device's temperature readings as a line chart for a chosen day or month, with a paged
 * list of its history records below. The presenter reads deviceId, time, page and pageSize through
 * the getters and answers through onSuccess, onHistorySuccess and onFile. onSuccess refills
 * chartBeans and calls setDate to draw them, while history pages pile up in historyData, the list
 * given to the adapter. Picking a date rewrites time and reloads only the chart; pull-to-refresh,
 * load-more and a RESULT_OK return from the records screen reload only the history. The day/month
 * radio buttons choose which picker opens and how x labels are built.
 */
package com.ralraro.commonframe.activity.device.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.utils.Utils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.ralraro.commonframe.R;
import com.ralraro.commonframe.activity.device.Interface.TempChartListener;
import com.ralraro.commonframe.activity.device.presenter.TempChartPresenter;
import com.ralraro.commonframe.adapter.device.TempChartAdapter;
import com.ralraro.commonframe.base.basemvp.BaseActivity;
import com.ralraro.commonframe.base.basemvp.TitleBar;
import com.ralraro.commonframe.bean.ChartBean;
import com.ralraro.commonframe.bean.TempHistoryBean;
import com.ralraro.commonframe.bean.WaterChartBean;
import com.ralraro.commonframe.utils.DateUtils;
import com.ralraro.commonframe.utils.chart.NewMarkerView;
import com.ralraro.company.ui.server.files.activity.MPAndroidCart.XAxisValueFormatter;
import com.ralraro.company.util.TimeUtil;

import java.math.BigDecimal;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class TempChartActivity extends BaseActivity implements TempChartListener.View {
    /**
     * Replaced in initView by the "type" intent extra, which is null if the extra is absent; it is
     * then passed to the records screen and to the chart marker.
     */
    String type="000012";
    TempChartAdapter adapter;
    @BindView(R.id.base_title_bar)
    TitleBar baseTitleBar;
    @BindView(R.id.rb_day)
    RadioButton rbDay;
    @BindView(R.id.rb_month)
    RadioButton rbMonth;
    @BindView(R.id.rg_all)
    RadioGroup rgAll;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.ll_time)
    LinearLayout llTime;
    @BindView(R.id.lineChart)
    LineChart lineChart;
    @BindView(R.id.tv_update_time)
    TextView tvUpdateTime;
    @BindView(R.id.tv_type_name)
    TextView tvTypeName;
    @BindView(R.id.ll_record)
    LinearLayout llRecord;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.srl_refresh)
    SmartRefreshLayout srlRefresh;
    /**
     * Points of the current chart: the item at index i is drawn at x = i, and its x value is the
     * label for that position in setDate.
     */
    List<ChartBean> chartBeans = new ArrayList<>();
    TempChartPresenter presenter;

    String deviceId = "";
    String time = "";
    /**
     * Rows of the history list, given to the adapter in initView; onHistorySuccess changes this
     * list in place and then calls notifyDataSetChanged.
     */
    List<TempHistoryBean.DataListBean> historyData = new ArrayList<>();
    String unit_name = "";
    String unit = "";
    private int screenWidth;
    private TimePickerView pvTimeDay;
    private TimePickerView pvTimeMonth;

    /**
     * Page number sent as text through getPage, starting at 1; refresh and a return from the
     * records screen set it back to 1, and load-more moves it forward.
     */
    int page = 1;
    int pageSize = 15;
    /**
     * True only while a load-more request is pending, so onFile can tell a failed load-more, whose
     * page is rolled back, from a failed refresh.
     */
    boolean loadingMore = false;

    /**
     * Request code for RunningRecordActivity; onActivityResult reloads history only when this code
     * comes back with RESULT_OK.
     */
    int BACK_CODE = 12;

    @Override
    public int getLayoutId() {
        return R.layout.activity_temp_chart;
    }

    @Override
    public void initPresenter() {
        presenter = new TempChartPresenter(this);
    }


    @Override
    public void initView() {
        setTitle(this, "温感统计图", "", true);

        deviceId = getIntent().getStringExtra("deviceId");
        type = getIntent().getStringExtra("type");
        adapter = new TempChartAdapter(R.layout.item_temp_chart, historyData);
        rvList.setLayoutManager(new StaggeredGridLayoutManager(1, OrientationHelper.VERTICAL));
        rvList.setAdapter(adapter);
        // The first chart request covers today in day form, year, month and day joined by "-",
        // which matches the day radio button being the starting mode.
        time = TimeUtil.getNowYear() + "-" + TimeUtil.getNowMonth() + "-" + TimeUtil.getNowDay();
        tvTime.setText(time);
        // Pickers and chart are set up before the first requests, so onClick can show a picker and
        // onSuccess draws on a configured chart.
        initEven();
        initLineChart();
        // The chart and history requests are independent; each reads the shared fields through the
        // getters.
        presenter.getData();
        presenter.getHistoryData();

        srlRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // A refresh asks for page 1 again, and onHistorySuccess clears the old rows only
                // when page is 1.
                page = 1;
                presenter.getHistoryData();

            }
        });
        srlRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // page is incremented before the request. onFile rolls it back if the load-more
                // fails, so the next load-more asks for the same page again.
                page++;
                loadingMore = true;
                presenter.getHistoryData();
            }
        });

    }

    @OnClick({R.id.ll_record, R.id.ll_time})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_record:
                // Opens the records screen for a result, passing on deviceId and type; see
                // onActivityResult for what happens on return.
                startActivityForResult(new Intent().putExtra("deviceId", deviceId).putExtra("type", type).setClass(TempChartActivity.this
                        , RunningRecordActivity.class), BACK_CODE);
                break;
            case R.id.ll_time:
                // Day mode opens the year-month-day picker, otherwise the year-month picker; both
                // were built in initEven.
                if (rbDay.isChecked()) {
                    pvTimeDay.show();
                } else {
                    pvTimeMonth.show();
                }
                break;
        }
    }

    private void initLineChart() {
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        screenWidth = dm.widthPixels;
        ViewGroup.LayoutParams layoutParams = lineChart.getLayoutParams();
        // The chart is laid out three screens wide, so on a 1080-pixel screen it gets 3240 pixels.
        layoutParams.width = screenWidth * 3;
        lineChart.setLayoutParams(layoutParams);

        interactionWithChart(lineChart);
        lineChart.getDescription().setEnabled(false);
        lineChart.setBackgroundColor(Color.WHITE);
        lineChart.setExtraBottomOffset(10f);

        final XAxis xAxis = lineChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        // A granularity of 1 keeps x labels on whole indices, the only positions the label list in
        // setDate covers.
        xAxis.setGranularity(1f);
        xAxis.setTextSize(13);
        xAxis.setDrawGridLines(true);   //x轴是否显示网格
        xAxis.setTextColor(Color.parseColor("#4c45f5"));
        // Up to 10 x labels, not forced, so the axis may show fewer.
        xAxis.setLabelCount(10, false);

        YAxis leftAxis = lineChart.getAxisLeft();
        leftAxis.setSpaceTop(15f);//左y轴距离顶部的长度
        leftAxis.setAxisMinimum(0f);    //y轴最小值
        leftAxis.setTextSize(16);//y轴文字大小
        leftAxis.setGridLineWidth(1);//y轴网格线宽度
        leftAxis.setGranularity(1f);//y轴值的精度
        leftAxis.setDrawGridLines(true);//y轴的网格线是否显示
        leftAxis.setAxisLineWidth(1f);//y值的线的宽度
        leftAxis.setTextColor(Color.parseColor("#4c45f5"));
        leftAxis.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        YAxis rightAxis = lineChart.getAxisRight();
        rightAxis.setEnabled(false);//是否展示右边的y值

        lineChart.getLegend().setEnabled(false);
    }

    private void setDate() {
        ArrayList<Entry> values = new ArrayList<Entry>();
        List<String> xStamp = new ArrayList<>();
        // Each ChartBean becomes an Entry at its index, with its label stored at the same index:
        // three beans give x = 0, 1, 2 and three labels.
        for (int i = 0; i < chartBeans.size(); i++) {
            values.add(new Entry(i, chartBeans.get(i).getYValue()));
            xStamp.add(chartBeans.get(i).getXValue());
        }
        XAxis xAxis = lineChart.getXAxis();
        // Turns an x index back into the label text collected above.
        XAxisValueFormatter formatter = new XAxisValueFormatter(xStamp);
        xAxis.setValueFormatter(formatter);

        // The marker gets type, the point list, the "温度" caption and unit, so onSuccess must set
        // unit before calling this method.
        NewMarkerView mv = new NewMarkerView(lineChart.getContext(), R.layout.custom_marker_view, type, chartBeans,"温度",unit);
        mv.setChartView(lineChart); // For bounds control
        lineChart.setMarker(mv);
        LineDataSet set1;
        set1 = new LineDataSet(values, "");
        set1.setAxisDependency(YAxis.AxisDependency.LEFT);
        set1.setLineWidth(2f);

        set1.setColor(getResources().getColor(R.color.my_yellow));
        set1.setDrawValues(true);   //点上标记的字
        set1.setValueTextSize(12f);   //点上标记的字
        set1.setValueTextColor(getResources().getColor(R.color.chart_yellow));   //点上标记的字颜色
        set1.setCircleColor(ContextCompat.getColor(this, R.color.chart_yellow));
        set1.setDrawCircles(true);//设置是否画圆圈
        set1.setDrawFilled(true);//设置是否画下面阴影的面积

        if (Utils.getSDKInt() >= 18) {
            // fill drawable only supported on api level 18 and above
            Drawable drawable = ContextCompat.getDrawable(this, R.drawable.fade_yellow);
            set1.setFillDrawable(drawable);
        }
        set1.setMode(LineDataSet.Mode.HORIZONTAL_BEZIER);//设置曲线或者直线
        List<ILineDataSet> dataSets = new ArrayList<>();
        dataSets.add(set1); // add the data sets
        // create a data object with the data sets
        LineData data = new LineData(dataSets);
        // set data
        lineChart.setData(data);
        // Redraws with the new data set, so each onSuccess replaces the previous curve.
        lineChart.invalidate();
    }

    /**
     * Touch stays on so points can still be tapped for the marker, while dragging and every kind
     * of scaling are turned off.
     */
    private void interactionWithChart(LineChart targetChart) {
        targetChart.setTouchEnabled(true); // 设置是否可以触摸,为true时 dragEnabled scaleXEnabled scaleYEnable 才能生效

        targetChart.setDragEnabled(false);// 是否可以拖拽
        targetChart.setScaleEnabled(false);// 是否可以缩放 x和y轴
        targetChart.setScaleXEnabled(false); //是否可以缩放 仅x轴
        targetChart.setScaleYEnabled(false); //是否可以缩放 仅y轴
        targetChart.setPinchZoom(false);
    }

    /**
     * Builds both date pickers up front; onClick only shows them. Each selection rewrites time and
     * requests the chart again.
     */
    protected void initEven() {
        Calendar selectedDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        startDate.set(selectedDate.get(Calendar.YEAR), selectedDate.get(Calendar.MONTH), selectedDate.get(Calendar.DAY_OF_MONTH));
        // endDate holds the earliest day that can be picked, 1 February 2000 (Calendar months
        // count from 0), while startDate holds today as both the preset and the upper bound.
        endDate.set(2000, 1, 1);

        pvTimeDay = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                // In day mode time becomes yyyy-MM-dd, matching the form set in initView.
                time = TimeUtil.getTime(date, "yyyy-MM-dd");
                tvTime.setText(time);
                presenter.getData();
            }
        })
                .setType(new boolean[]{true, true, true, false, false, false})
                .setDate(startDate)
                .setRangDate(endDate, startDate)

                .build();
        pvTimeMonth = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                // In month mode time is only yyyy-MM, so the presenter gets a shorter string than
                // in day mode.
                time = TimeUtil.getTime(date, "yyyy-MM");
                tvTime.setText(time);
                presenter.getData();
            }
        })
                .setType(new boolean[]{true, true, false, false, false, false})
                .setDate(startDate)
                .setRangDate(endDate, startDate)

                .build();
    }

    @Override
    public String getDeviceId_2() {
        return deviceId;
    }

    @Override
    public String getPage() {
        // Page and size are sent as strings, for example "2" and "15" for the second load.
        return page + "";
    }

    @Override
    public String getPageSize() {
        return pageSize + "";
    }

    @Override
    public String getTime() {
        return time;
    }

    @Override
    public void onSuccess(WaterChartBean bean) throws ParseException {
        // Clears the old points before the loop, so a second response replaces the chart rather
        // than adding to it.
        tvTypeName.setText(bean.getDeviceType() + "");
        chartBeans.clear();
        unit_name = bean.getDeviceType();
        unit = bean.getDeviceUnit();
        tvUpdateTime.setText("更新时间:" + bean.getUpdateTime());
        // fullTime and flow are paired by index, and the loop runs over fullTime's size, so flow
        // needs at least as many items.
        for (int i = 0; i < bean.getWaterListVOS().getFullTime().size(); i++) {
            Date date = DateUtils.stringToDate(bean.getWaterListVOS().getFullTime().get(i), "yyyy-MM-dd HH:mm:ss");
            if (rbDay.isChecked()) {
                // In day mode the label is the hour: a reading at 14:00:00 gives "14点". The value
                // goes through BigDecimal of its text, so 23.5 becomes 23.5f.
                chartBeans.add(new ChartBean(date.getHours() + "点", new BigDecimal(String.valueOf(bean.getWaterListVOS().getFlow().get(i))).floatValue(), bean.getWaterListVOS().getFullTime().get(i)));
            } else {
                // In month mode the label is month and day, and getMonth counts from 0, so a
                // reading on 5 March gives "3月5日".
                chartBeans.add(new ChartBean((date.getMonth() + 1) + "月" + date.getDate() + "日", new BigDecimal(String.valueOf(bean.getWaterListVOS().getFlow().get(i))).floatValue(), bean.getWaterListVOS().getFullTime().get(i)));
            }
        }
        setDate();
    }

    @Override
    public void onHistorySuccess(TempHistoryBean tempHistoryBean) {
        // Page 1 replaces the list; any later page is added to the end.
        if (page == 1) {
            historyData.clear();
        }
        historyData.addAll(tempHistoryBean.getDataList());
        loadingMore = false;

        adapter.notifyDataSetChanged();
        // The null check covers callbacks that arrive after unbind has cleared the bound views.
        if (srlRefresh != null) {
            srlRefresh.finishRefresh();
            srlRefresh.finishLoadMore();
        }
    }

    @Override
    public void onFile(String s) {
        showShortToast(s);
        // Only a failed load-more moves page back; a failed refresh leaves page at 1.
        if (loadingMore) {
            page--;
            loadingMore = false;
        }
        if (srlRefresh != null) {
            srlRefresh.finishRefresh();
            srlRefresh.finishLoadMore();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK return from the records screen reloads history, starting again from
        // page 1.
        if (requestCode == BACK_CODE && resultCode == RESULT_OK) {
            if (presenter != null) {
                page = 1;
                presenter.getHistoryData();
            }
        }
    }
}
