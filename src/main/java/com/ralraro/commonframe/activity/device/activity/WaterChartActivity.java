/*
 * Shows a device's water-flow readings for a chosen day or month. initView reads the device id and
 * type from the launching intent and sets the query date to today. It then builds the day and
 * month pickers, sizes and styles the line chart, and asks the presenter for data. The presenter
 * reads the query back through getDeviceId_2 and getTime and returns it through onSuccess or
 * onFile. Because initView calls presenter.getData(), the presenter must exist before initView
 * runs. Each picker selection updates the shared time and requests the data again.
 */
package com.ralraro.commonframe.activity.device.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.ralraro.commonframe.R;
import com.ralraro.commonframe.activity.device.Interface.WaterChartListener;
import com.ralraro.commonframe.activity.device.presenter.WaterChartPresenter;
import com.ralraro.commonframe.base.basemvp.BaseActivity;
import com.ralraro.commonframe.base.basemvp.TitleBar;
import com.ralraro.commonframe.bean.ChartBean;
import com.ralraro.commonframe.bean.WaterChartBean;
import com.ralraro.commonframe.bean.WaterChartDayBean;
import com.ralraro.commonframe.utils.DateUtils;
import com.ralraro.company.util.TimeUtil;

import java.math.BigDecimal;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class WaterChartActivity extends BaseActivity implements OnChartValueSelectedListener,
        WaterChartListener.View {

    /**
     * Default type, overwritten in initView by the intent's "type" extra, which is null when that
     * extra is absent.
     */
    String type = "000004";
    @BindView(R.id.tv_type_name)
    TextView tvTypeName;
    @BindView(R.id.tv_type_name1)
    TextView tvTypeName1;
    /**
     * Points rebuilt by onSuccess; it clears them first, so each response replaces the previous
     * points instead of adding to them.
     */
    List<ChartBean> chartBeans = new ArrayList<ChartBean>();

    @BindView(R.id.lineChart)
    LineChart lineChart;
    @BindView(R.id.base_title_bar)
    TitleBar baseTitleBar;
    @BindView(R.id.rb_day)
    RadioButton rbDay;
    @BindView(R.id.rb_month)
    RadioButton rbMonth;
    @BindView(R.id.rg_all)
    RadioGroup rgAll;
    @BindView(R.id.tv_deep)
    TextView tvDeep;
    WaterChartPresenter presenter;

    /**
     * Both pickers are built in initEven; onClick shows the one that matches the day/month radio
     * buttons.
     */
    private TimePickerView pvTimeDay, pvTimeMonth;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_update_time)
    TextView tvUpdateTime;
    @BindView(R.id.ll_record)
    LinearLayout llRecord;
    @BindView(R.id.rl_img)
    RelativeLayout rlImg;

    String deviceId = "";
    /**
     * Shared query date read by the presenter through getTime: "yyyy-MM-dd" after start-up or a
     * day pick, "yyyy-MM" after a month pick.
     */
    String time = "";    //选择时间

    @Override
    public void initPresenter() {
        presenter = new WaterChartPresenter(this);
    }

    @Override
    public void initView() {
        setTitle(this, "运行记录", "", true);

        deviceId = getIntent().getStringExtra("deviceId");
        type = getIntent().getStringExtra("type");
        time = TimeUtil.getNowYear() + "-" + TimeUtil.getNowMonth()+ "-" + TimeUtil.getNowDay();
        tvTime.setText(time);
        // Pickers and chart are set up before the first request, so the response and any later
        // time click find them ready.
        initEven();
        initLineChart();
        presenter.getData();
    }

    @OnClick({R.id.ll_record, R.id.ll_time})
    public void onClick(View view) {
        switch (view.getId()) {
        // Opens the running-record screen for the same device id and type.
        case R.id.ll_record:

            startActivity(new Intent()
                    .putExtra("deviceId", deviceId)
                    .putExtra("type", type).setClass(this, WaterRunningRecordActivity.class));

            break;

        // The day picker is shown while "day" is checked; in every other state the month picker is
        // shown.
        case R.id.ll_time:

            if (rbDay.isChecked()) {
                pvTimeDay.show();
            } else {
                pvTimeMonth.show();
            }

            break;
        }
    }

    private int screenWidth;

    /**
     * Makes the chart three screen widths wide and styles it. For example, a 1080 px wide screen
     * gives a 3240 px chart.
     */
    private void initLineChart() {

        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        screenWidth = metrics.widthPixels;
        ViewGroup.LayoutParams params = lineChart.getLayoutParams();
        params.width = 3 * screenWidth;
        lineChart.setLayoutParams(params);

        interactionWithChart(lineChart);
        lineChart.setOnChartValueSelectedListener(this);
        lineChart.getDescription().setEnabled(false);
        lineChart.setBackgroundColor(Color.WHITE);
        lineChart.setExtraBottomOffset(10f);
        XAxis xAxis = lineChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        // Granularity 1 keeps x labels on whole index steps; the label count of 10 is a target,
        // not forced, because the second argument is false.
        xAxis.setGranularity(1f);

        xAxis.setTextSize(13);
        xAxis.setDrawGridLines(false);//不绘制网格线
        xAxis.setTextColor(Color.parseColor("#4c45f5"));
        xAxis.setLabelCount(10, false);

        YAxis yAxis = lineChart.getAxisLeft();
        // The y axis starts at 0, with 15 percent headroom above the largest value.
        yAxis.setSpaceTop(15);
        yAxis.setAxisMinimum(0f);
        yAxis.setTextSize(16);
        yAxis.setGridLineWidth(1);
        yAxis.setGranularity(1f);
        yAxis.setDrawGridLines(true);
        yAxis.setAxisLineColor(Color.parseColor("#4c45f5"));
        yAxis.setAxisLineWidth(1);
        yAxis.setGridColor(Color.parseColor("#4c45f5"));
        yAxis.setTextColor(Color.parseColor("#4c45f5"));
        yAxis.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));

        // The right axis and the legend are off, so only the bottom x axis and the left y axis are
        // drawn.
        YAxis rightAxis = lineChart.getAxisRight();
        rightAxis.setEnabled(false);

        Legend l = lineChart.getLegend();
        l.setEnabled(false);
        // This background resource replaces the white background set above.
        lineChart.setBackgroundResource(R.color.chart_blue_bg);
    }

    /**
     * Touch stays on so taps can reach onValueSelected, while dragging, scaling and pinch zoom are
     * all off, so the chart itself never pans or zooms.
     */
    private void interactionWithChart(LineChart uChart) {
        uChart.setTouchEnabled(true);
        uChart.setDragEnabled(false);//是否可以拖动
        uChart.setScaleEnabled(false);//是否可以缩放
        uChart.setScaleXEnabled(false);
        uChart.setScaleYEnabled(false);
        uChart.setPinchZoom(false);
    }

    protected void initEven() {
        // nowCalendar (today) is both the default selection and the latest date allowed;
        // nextCalendar is the earliest date allowed.
        Calendar nowCalendar = Calendar.getInstance();
        Calendar nextCalendar = Calendar.getInstance();
        int endYear = nowCalendar.get(Calendar.YEAR);
        int endMonth = nowCalendar.get(Calendar.MONTH);
        int endDay = nowCalendar.get(Calendar.DAY_OF_MONTH);
        nowCalendar.set(endYear, endMonth, endDay);
        // Calendar months are zero-based, so this is 1 February 2000.
        nextCalendar.set(2000, 1, 1);   //可选范围的开始时间

        pvTimeDay = new TimePickerBuilder(WaterChartActivity.this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                // The new request is sent before the label is updated; both use the same formatted
                // time.
                time = TimeUtil.getTime(date, "yyyy-MM-dd");
                if (presenter != null) {
                    presenter.getData();
                }
                tvTime.setText(time);
            }
        })
                .setType(new boolean[]{true, true, true, false, false, false})
                .setDate(nowCalendar)//默认选中日期
                .setRangDate(nextCalendar, nowCalendar)//可选日期范围
                .build();

        pvTimeMonth = new TimePickerBuilder(WaterChartActivity.this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                time = TimeUtil.getTime(date, "yyyy-MM");
                if (presenter != null) {
                    presenter.getData();
                }
                tvTime.setText(time);

            }
        })
                .setType(new boolean[]{true, true, false, false, false, false})
                .setDate(nowCalendar)//默认选中日期
                .setRangDate(nextCalendar, nowCalendar)//可选日期范围
                .build();
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_water_char;
    }
    @Override
    public void onValueSelected(Entry e, Highlight h) {

    }

    @Override
    public void onNothingSelected() {

    }

    private void setDate() {
    }

    /**
     * Paging values are fixed at 0 for this screen.
     */
    @Override
    public int getPage() {
        return 0;
    }

    @Override
    public int getPageSize() {
        return 0;
    }

    @Override
    public String getDeviceId_2() {
        return deviceId;
    }

    @Override
    public String getTime() {
        return time;
    }

    String unit_name = "";
    String unit = "";

    @Override
    public void onSuccess(WaterChartBean bean) throws ParseException {
        chartBeans.clear();
        unit_name = bean.getDeviceType();
        unit = bean.getDeviceUnit();
        tvTypeName.setText(bean.getDeviceType());
        tvTypeName1.setText(bean.getDeviceType());
        tvDeep.setText(bean.getWaterNameVO().getFlow());
        tvUpdateTime.setText("更新时间:" + bean.getUpdateTime());
        for (int i = 0; i < bean.getWaterListVOS().getFullTime().size(); i++) {
            // A timestamp that doesn't match the pattern raises ParseException, which propagates
            // to the caller.
            Date times = DateUtils.stringToDate(bean.getWaterListVOS().getFullTime().get(i), "yyyy-MM-dd HH:mm:ss");
            if (rbDay.isChecked()) {
                // Day label: a reading on day 6 at 14:00 becomes "6日14时". Each flow value goes
                // through String.valueOf and BigDecimal before floatValue.
                chartBeans.add(new ChartBean(times.getDate() + "日" + times.getHours() + "时",
                        new BigDecimal(String.valueOf(bean.getWaterListVOS().getFlow().get(i))).floatValue(),
                        bean.getWaterListVOS().getFullTime().get(i)));
            } else {
                // Month label: Date months are zero-based, so +1 gives the calendar month; day 6
                // of May becomes "5/6".
                chartBeans.add(new ChartBean((times.getMonth() + 1) + "/" + times.getDate(),
                        new BigDecimal(String.valueOf(bean.getWaterListVOS().getFlow().get(i))).floatValue(),
                        bean.getWaterListVOS().getFullTime().get(i)));
            }

        }
        setDate();
    }

    @Override
    public void onFile(String msg) {
        // Failures are only shown as a short toast; the labels and points already present are left
        // unchanged.
        showShortToast(msg);
    }

    @Override
    public void onDaySuccess(WaterChartDayBean bean) throws ParseException {
    }
}
