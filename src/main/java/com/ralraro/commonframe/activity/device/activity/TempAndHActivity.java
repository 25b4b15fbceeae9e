/*
 * Shows one temperature and humidity device: a header with its details, the current readings, and
 * a wide line chart of past readings that loads more pages as the user scrolls right. initView
 * asks the presenter for the details, the current reading and the first chart page. The presenter
 * answers through the onSuccess, onNowSuccess, onChartSuccess and onFile callbacks. Chart pages
 * pile up in chartBeans, and each new page redraws the whole chart from that list. The page
 * counter is shared between the scroll listener and onChartSuccess: page 1 clears the list and
 * sets up the chart, and later pages only append and redraw.
 */
package com.ralraro.commonframe.activity.device.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.utils.Utils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.ralraro.commonframe.R;
import com.ralraro.commonframe.activity.device.Interface.TempAndHListener;
import com.ralraro.commonframe.activity.device.presenter.TempAndHPresenter;
import com.ralraro.commonframe.base.basemvp.BaseActivity;
import com.ralraro.commonframe.base.basemvp.TitleBar;
import com.ralraro.commonframe.bean.NowTHDBean;
import com.ralraro.commonframe.bean.THDChartBean;
import com.ralraro.commonframe.bean.TempAndHDetailBean;
import com.ralraro.commonframe.utils.DateUtils;
import com.ralraro.commonframe.utils.ObservableScrollView;
import com.ralraro.commonframe.utils.chart.NewMarkerView;
import com.ralraro.company.ui.server.files.activity.MPAndroidCart.XAxisValueFormatter;
import com.ralraro.company.util.TimeUtil;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class TempAndHActivity extends BaseActivity implements TempAndHListener.View {
    TempAndHPresenter presenter;
    @BindView(R.id.base_title_bar)
    TitleBar baseTitleBar;
    @BindView(R.id.tv_device_name)
    TextView tvDeviceName;
    @BindView(R.id.iv_device)
    ImageView ivDevice;
    @BindView(R.id.tv_operator)
    TextView tvOperator;
    @BindView(R.id.tv_id_code)
    TextView tvIdCode;
    @BindView(R.id.tv_place)
    TextView tvPlace;
    @BindView(R.id.tv_place1)
    TextView tvPlace1;
    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.tv_remote_operation)
    TextView tvRemoteOperation;
    @BindView(R.id.tv_temp)
    TextView tvTemp;
    @BindView(R.id.tv_h)
    TextView tvH;
    @BindView(R.id.lineChart)
    LineChart lineChart;
    @BindView(R.id.tv_history)
    TextView tvHistory;
    /**
     * Replaced in initView by the "deviceId" intent extra, which is null if the starting intent
     * did not supply it; the same value is forwarded to every screen opened from here.
     */
    String deviceId = "";
    /**
     * One-based chart page counter. In this class only the scroll listener changes it, by
     * incrementing it, so pull-to-refresh never takes the chart back to page 1.
     */
    int page = 1;
    @BindView(R.id.srl_refresh)
    SmartRefreshLayout srlRefresh;
    @BindView(R.id.horizontal_scroll_view)
    ObservableScrollView horizontalScrollView;
    @BindView(R.id.tv_no_data)
    TextView tvNoData;
    /**
     * Every chart point loaded so far, across all pages; setDate always draws from this whole
     * list, not from the latest page alone.
     */
    List<THDChartBean> chartBeans = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_temp_and_h;
    }

    @Override
    public void initPresenter() {
        presenter = new TempAndHPresenter(this);
    }

    @Override
    public void initView() {
        deviceId = getIntent().getStringExtra("deviceId");
        // The right-hand title icon opens the settings screen for the same device.
        clickTitle(this, "智慧温湿度", R.drawable.icon_white_set, true).setRightClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent().putExtra("deviceId", deviceId)
                        .setClass(TempAndHActivity.this, TempAndHSetActivity.class));
            }
        });
        // Pull-to-refresh reloads only the details and the current reading; the chart is left as
        // it is.
        srlRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                presenter.getData();
                presenter.getNowTHD();
            }
        });
        // List-style load-more is turned off, because more chart data is fetched by scrolling the
        // chart horizontally instead.
        srlRefresh.setEnableLoadMore(false);
        // The loading indicator shown here is dismissed by whichever of onSuccess, onNowSuccess or
        // onFile runs first.
        startLoading();
        presenter.getData();
        presenter.getNowTHD();
        setListener();
        // The scroll listener is registered before the first chart request, so a later page can be
        // requested once page 1 has been drawn.
        presenter.getChart();
    }

    /**
     * Both targets receive the same deviceId together with the fixed type string "000018".
     */
    @OnClick({R.id.tv_history, R.id.iv_device})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_history:
                startActivity(new Intent().putExtra("deviceId", deviceId).putExtra("type", "000018")
                        .setClass(TempAndHActivity.this, TempAndHRunningRecordActivity.class));
                break;
            case R.id.iv_device://详情
                startActivity(new Intent().putExtra("deviceId", deviceId).putExtra("type", "000018")
                        .setClass(TempAndHActivity.this, NewDeviceDetailActivity.class));
                break;
        }
    }

    private void setListener() {
        horizontalScrollView.setScrollViewListener(new ObservableScrollView.ScrollViewListener() {
            @Override
            public void onScrollChanged(ObservableScrollView scrollView, int x, int y, int oldx, int oldy) {
                // load the next page once scrolled to the right end of the content
                if (scrollView.getScrollX() + scrollView.getWidth()
                        == horizontalScrollView.getChildAt(0).getMeasuredWidth()) {
                    showShortToast("加载新数据中...");
                    // The test above needs an exact match. For example, with a 3240px child inside
                    // a 1080px viewport, it fires only when scrollX is exactly 2160, and each time
                    // it fires the page goes up and another request is sent.
                    page++;
                    presenter.getChart();
                }
            }
        });
    }

    @Override
    public String getDeviceId_2() {
        return deviceId;
    }

    @Override
    public String getPage() {
        // Handed over as a string, for example page 2 becomes "2".
        return page + "";
    }

    @Override
    public void onChartSuccess(List<THDChartBean> lists) {
        if (page == 1) {
            chartBeans.clear();
        }
        if (lists != null && !lists.isEmpty()) {
            chartBeans.addAll(lists);
        }
        if (chartBeans.size() == 0) {
            tvNoData.setVisibility(View.VISIBLE);
            lineChart.setVisibility(View.GONE);
        } else {
            tvNoData.setVisibility(View.GONE);
            lineChart.setVisibility(View.VISIBLE);
            if (page == 1) {
                // Sizing and axis styling run only for the first page. Later pages reuse that
                // setup and just rebuild the data.
                initLineChart();
            }
            setDate();
        }

    }

    @Override
    public void onNowSuccess(NowTHDBean lists) {
        // Shows the raw values with fixed unit suffixes, then ends the loading indicator and any
        // pull-to-refresh that is in progress.
        tvTemp.setText(lists.getTemperature() + "℃");
        tvH.setText(lists.getHumidity() + "%RH");
        stopLoading();
        if (srlRefresh != null) {
            srlRefresh.finishRefresh();
        }
    }


    @Override
    public void onSuccess(TempAndHDetailBean tempAndHDetailBean) {
        tvDeviceName.setText(tempAndHDetailBean.getTypeName() + "");
        tvOperator.setText("运营商：" + tempAndHDetailBean.getOperator());
        tvIdCode.setText("设备编号：" + tempAndHDetailBean.getDeviceId());
        tvPlace.setText("安装位置：" + tempAndHDetailBean.getLocation());
        tvPlace1.setText("场所位置：" + tempAndHDetailBean.getSiteLocation());
        // The image is fetched only when the URL is non-empty; otherwise ivDevice keeps whatever
        // image the layout gave it. The loading icon is used both while fetching and if the fetch
        // fails.
        if (tempAndHDetailBean.getUrl() != null && !TextUtils.isEmpty(tempAndHDetailBean.getUrl())) {
            Glide.with(this).load(tempAndHDetailBean.getUrl()).apply(new RequestOptions()//
                    .placeholder(R.drawable.icon_loading)//
                    .error(R.drawable.icon_loading))
                    .into(ivDevice);
        }
        // Only the status "1" gets the blue colour; any other value, including null, is shown in
        // grey.
        if (tempAndHDetailBean.getDeviceStatus() != null && "1".equals(tempAndHDetailBean.getDeviceStatus())) {
            tvStatus.setTextColor(getResources().getColor(R.color.myblue));
        } else {
            tvStatus.setTextColor(getResources().getColor(R.color.mygray));
        }
        tvStatus.setText(tempAndHDetailBean.getStatusName());
        stopLoading();
        if (srlRefresh != null) {
            srlRefresh.finishRefresh();
        }
    }

    @Override
    public void onFile(String msg) {
        showShortToast(msg);
        stopLoading();
        if (srlRefresh != null) {
            srlRefresh.finishRefresh();
        }
    }

    /**
     * 初始化图表
     */
    private void initLineChart() {
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        int screenWidth = dm.widthPixels;
        ViewGroup.LayoutParams params = lineChart.getLayoutParams();
        // The chart is made three screen widths wide so it can scroll inside the horizontal scroll
        // view; a 1080px screen gives a 3240px chart.
        params.width = screenWidth * 3;
        lineChart.setLayoutParams(params);

        interactionWithChart(lineChart);
        // 不显示图表的说明
        lineChart.getDescription().setEnabled(false);
        lineChart.setBackgroundColor(Color.WHITE);
        lineChart.setExtraBottomOffset(10f);

        XAxis xAxis = lineChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        // With a granularity of 1, labels fall only on whole x values, which are the point indices
        // that setDate assigns.
        xAxis.setGranularity(1f);
        xAxis.setTextSize(13f);
        xAxis.setDrawGridLines(false);
        xAxis.setTextColor(Color.parseColor("#4c45f5"));
        // Asks for about 10 labels without forcing that exact count, so the chart may choose a
        // different number.
        xAxis.setLabelCount(10, false);

        YAxis leftAxis = lineChart.getAxisLeft();
        leftAxis.setSpaceTop(15f);
        // Temperature and humidity share this one axis, so it starts at 0 and leaves 15% headroom
        // above the highest value of either series.
        leftAxis.setAxisMinimum(0f);
        leftAxis.setTextSize(16f);
        leftAxis.setGridLineWidth(1f);//设置coordinate_line_x坐标线宽度
        leftAxis.setGranularity(1);
        leftAxis.setDrawGridLines(true);
        leftAxis.setAxisLineColor(Color.parseColor("#F5F5F5"));
        leftAxis.setAxisLineWidth(1);
        leftAxis.setGridColor(Color.parseColor("#F5F5F5"));
        leftAxis.setTextColor(Color.parseColor("#333333"));
        leftAxis.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));

        YAxis rightAxis = lineChart.getAxisRight();
        /***禁用右侧显示***/
        rightAxis.setEnabled(false);
        Legend l = lineChart.getLegend();
        /***禁用底部显示***/
        l.setEnabled(false);
    }

    /**
     * Rebuilds both series and the x labels from the full chartBeans list on every call, so the
     * index of a point stays stable as pages are appended.
     */
    private void setDate() {
        List<Entry> values1 = new ArrayList<>();
        List<Entry> values2 = new ArrayList<>();
        final List<String> l = new ArrayList<>();
        for (int i = 0; i < chartBeans.size(); i++) {
            // The x value is the point's position in the list, not its timestamp; the label list
            // turns the index back into a time.
            float val = i;
            values1.add(new Entry(val, chartBeans.get(i).getTemperature()));
            values2.add(new Entry(val, chartBeans.get(i).getHumidity()));
            try {
                // A time string that cannot be parsed prints its stack trace and adds no label. A
                // parsed reading on the 5th at 14:30:00 becomes the label "5日14:30:00".
                Date d = DateUtils.stringToDate(chartBeans.get(i).getTime(), "yyyy-MM-dd HH:mm:ss");
                l.add(d.getDate() + "日" + TimeUtil.getTime(d, "HH:mm:ss"));
            } catch (ParseException e) {
                e.printStackTrace();
            }

        }
        XAxisValueFormatter op = new XAxisValueFormatter(l);
        lineChart.getXAxis().setValueFormatter(op);
        // The marker gets the labels and both series, so a highlighted point can show its time,
        // temperature and humidity together.
        NewMarkerView mv = new NewMarkerView(lineChart.getContext(), R.layout.custom_marker_view, "000018", l, values1, values2);
        mv.setChartView(lineChart);
        lineChart.setMarker(mv);
        LineDataSet set1 = new LineDataSet(values1, "温度");
        LineDataSet set2 = new LineDataSet(values2, "湿度");
        set1.setColor(getResources().getColor(R.color.blue_8e));
        set2.setColor(getResources().getColor(R.color.blue));
        // Both series are plotted against the left axis, because the right axis is turned off in
        // initLineChart.
        set1.setAxisDependency(YAxis.AxisDependency.LEFT);
        set1.setLineWidth(2f);

        // 不显示坐标点的数据
        set1.setValueTextSize(0f);
        set1.setCircleColor(ContextCompat.getColor(this, android.R.color.white));
        set1.setDrawCircles(false);
        set1.setMode(LineDataSet.Mode.HORIZONTAL_BEZIER);
        set1.setDrawFilled(true);
        // 设置渐变
        if (Utils.getSDKInt() >= 18) {
            // 填充背景只支持 18 以上
            Drawable drawable = ContextCompat.getDrawable(this, R.drawable.fade_blue_light);
            set1.setFillDrawable(drawable);
        }

        set2.setAxisDependency(YAxis.AxisDependency.LEFT);
        set2.setLineWidth(2f);

        // 不显示坐标点的数据
        set2.setValueTextSize(0f);
        set2.setCircleColor(ContextCompat.getColor(this, android.R.color.white));
        set2.setDrawCircles(false);
        set2.setMode(LineDataSet.Mode.HORIZONTAL_BEZIER);
        set2.setDrawFilled(true);
        // 设置渐变
        if (Utils.getSDKInt() >= 18) {
            // 填充背景只支持 18 以上
            Drawable drawable = ContextCompat.getDrawable(this, R.drawable.fade_blue_deep);
            set2.setFillDrawable(drawable);
        }


        List<ILineDataSet> dataSets = new ArrayList<>();
        // The temperature set is added first and the humidity set second, and the same order is
        // used when both are handed to the marker.
        dataSets.add(set1); // add the datasets
        dataSets.add(set2); // add the datasets
        // create a data object with the datasets
        LineData data = new LineData(dataSets);
        // set data
        lineChart.setData(data);
        lineChart.invalidate();
        // Registers the scroll listener again after each redraw.
        setListener();
    }

    /**
     * Dragging stays on while every form of scaling and pinch-zoom is off, so the wide chart keeps
     * its size and can only be panned.
     */
    private void interactionWithChart(LineChart lineChart) {
        lineChart.setTouchEnabled(true);
        //设置拖拽
        lineChart.setDragEnabled(true);
        //设置缩放
        lineChart.setScaleEnabled(false);
        lineChart.setScaleXEnabled(false);
        lineChart.setScaleYEnabled(false);

        lineChart.setPinchZoom(false);
    }
}
