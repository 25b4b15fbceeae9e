/*
 * Shows one category of archive records for a month as a line chart of daily counts above a paged
 * list, and tapping a row opens the detail screen. initView maps the tab title to a trouble-type
 * code and sets the current month, then asks the presenter for both the list and the chart.
 * Results come back through the two onSuccess overloads and failures through onFile. EventBus
 * events from the hosting screen drive refresh, load-more and month changes, and the page and
 * loadingMore fields carry paging state from a request to its result.
 */
package com.ralraro.company.ui.server.files.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.ralraro.commonframe.R;
import com.ralraro.commonframe.activity.message.activity.NewsDetailActivity;
import com.ralraro.commonframe.base.basemvp.BaseFragment;
import com.ralraro.commonframe.utils.chart.NewMarkerView;
import com.ralraro.company.adapter.ArchivesAdapter;
import com.ralraro.company.bean.ArchvesBean;
import com.ralraro.company.bean.ArichiveBean;
import com.ralraro.company.bean.event.RefreshEvent;
import com.ralraro.company.bean.event.SelectTimeEvent;
import com.ralraro.company.ui.server.files.Interface.ArchivesListener;
import com.ralraro.company.ui.server.files.presenter.ArchivesPresenter;
import com.ralraro.company.util.TimeUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The constructor takes the tab title and keeps it in the arguments, so a fragment rebuilt by the
 * system through the no-argument constructor gets its type back.
 */
@SuppressLint("ValidFragment")
public class ArchivesFragment extends BaseFragment implements ArchivesListener.View, OnChartValueSelectedListener {
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.ll_no_data)
    LinearLayout llNoData;
    @BindView(R.id.lineChart)
    LineChart lineChart;
    ArchivesPresenter presenter;
    ArchivesAdapter archivesAdapter;
    /**
     * Request code for the category; stays empty if the title matches none of the first four
     * archives_type entries.
     */
    String troubleType = "";
    String type;
    /**
     * Month filter used for requests, in year.month form; each SelectTimeEvent replaces it.
     */
    String date = "";
    /**
     * Latest chart data; starts empty and is replaced whole on each chart result, before the chart
     * is rebuilt.
     */
    ArchvesBean archvesBean = new ArchvesBean();
    /**
     * Backing list shared with the adapter, so it is cleared and filled in place, never replaced.
     */
    List<ArichiveBean.DataListBean> archvesBeans = new ArrayList<>();
    private int screenWidth;
    /**
     * 1-based page of the list request; on page 1 the next result replaces the rows, and on higher
     * pages it appends to them.
     */
    int page = 1;
    /**
     * True while a load-more is in flight, so a failure can undo the page increment.
     */
    boolean loadingMore = false;

    public ArchivesFragment() {
    }

    @SuppressLint("ValidFragment")
    public ArchivesFragment(String type) {
        this.type = type;
        Bundle args = new Bundle();
        args.putString("type", type);
        setArguments(args);
    }

    @Override
    public void initPresenter() {
        presenter = new ArchivesPresenter(this);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    protected void initView() {
        // A fragment the system recreates through the no-argument constructor gets type back
        // from its arguments.
        if (getArguments() != null) {
            type = getArguments().getString("type", type);
        }
        // Stays shown until a result or a failure calls stopLoading; two requests are sent below,
        // and the first to finish hides it.
        startLoading();
        // Undone in onDestroy; without that, the bus would keep delivering events to a destroyed
        // fragment.
        EventBus.getDefault().register(this);
        DisplayMetrics dm = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        screenWidth = dm.widthPixels;
        ViewGroup.LayoutParams params = lineChart.getLayoutParams();
        // Lays the chart out at twice the screen width, e.g. 2160 px on a screen 1080 px wide.
        params.width = screenWidth * 2;
        lineChart.setLayoutParams(params);

        // 根据标签名称确定请求用的故障类型
        String[] type = getResources().getStringArray(R.array.archives_type);
        // The local array shadows the field, hence this.type. Codes go by position: 0 gives "1", 1
        // gives "2", 2 gives "0" and 3 gives "3". The array needs four entries unless an earlier
        // one matches.
        if (this.type.equals(type[0])) {
            troubleType = "1";
        } else if (this.type.equals(type[1])) {
            troubleType = "2";
        } else if (this.type.equals(type[2])) {
            troubleType = "0";

        } else if (this.type.equals(type[3])) {
            troubleType = "3";
        }
        date = TimeUtil.getNowYear() + "." + TimeUtil.getNowMonth();
        // One column with orientation 1 (vertical), so the staggered grid acts as a plain list.
        rvList.setLayoutManager(new StaggeredGridLayoutManager(1, 1));
        // onclick is set by a field initializer, so it already exists when initView runs, even
        // though it is declared further down.
        archivesAdapter = new ArchivesAdapter(R.layout.item_message_fire, archvesBeans, onclick);
        rvList.setAdapter(archivesAdapter);
        rvList.setNestedScrollingEnabled(false);
        // Sent only after troubleType and date are set above, because the getters below expose
        // those fields.
        presenter.getTrouble();
        presenter.getData();
    }

    /**
     * Runs again on every chart result: the axis label count depends on the new data, then data,
     * marker and touch rules are applied.
     */
    private void initLineChart() {
        lineChart.setOnChartValueSelectedListener(this);
        lineChart.getDescription().setEnabled(false);
        lineChart.setBackgroundColor(Color.WHITE);
        lineChart.setExtraBottomOffset(10f);//底部有一个间距，不设置的话，底部日期显示不全
        //获取X轴，坐标轴属于LineChart具体小组件，所以可以从mLineChart中获取。
        XAxis xAxis = lineChart.getXAxis();
        //设置X轴位置，默认是TOP
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        //设置坐标间隔距离
        xAxis.setGranularity(1f);
        // 设置x轴上值的文字大小
        xAxis.setTextSize(12f);
        // 绘制网格线
        xAxis.setDrawGridLines(false);
        // 设置x轴上的文字颜色
        xAxis.setTextColor(getResources().getColor(R.color.black));
        //设置坐标轴个数，参数2：true表示强制设置标签数量，有可能会导致X轴坐标值坐标轴不均匀；false：若设置的轴上的值的数量小于X轴上的真实坐标值的数量，那么轴上只绘制设置的轴的数量值。
        xAxis.setLabelCount(archvesBean.getCount().size() + 1, false);
        YAxis leftAxis = lineChart.getAxisLeft();
        //设置数据显示在图表内侧还是外侧，位置靠下还是靠上
        leftAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
        // 设置y轴顶部留白的百分比
        leftAxis.setSpaceTop(15f);
        // 设置图表的y轴的最小值
        leftAxis.setAxisMinimum(0f);
        // 设置轴上的文字大小
        leftAxis.setTextSize(12f);
        //设置坐标间隔值
        leftAxis.setGranularity(1f);
        leftAxis.setDrawGridLines(false);// 绘制网格
        // 字符串的颜色
        leftAxis.setTextColor(getResources().getColor(R.color.black));

        YAxis rightAxis = lineChart.getAxisRight();
        // Only the left axis is drawn, and the data set below is tied to it.
        rightAxis.setEnabled(false);
        setLineChartData();
        interactionWithChart(lineChart);
    }

    private void setLineChartData() {
        List<Entry> entries = new ArrayList<>();
        // Pairs day i with count i. getDay() needs at least as many entries as getCount(), and
        // each day must parse as a float or parseFloat throws. For example, day "5" with count 3
        // plots the point (5, 3).
        for (int i = 0; i < archvesBean.getCount().size(); i++) {
            entries.add(new Entry(Float.parseFloat(archvesBean.getDay().get(i)), archvesBean.getCount().get(i)));
        }
        LineDataSet dataSet = new LineDataSet(entries, type + "统计图");
        dataSet.setAxisDependency(YAxis.AxisDependency.LEFT);
        dataSet.setLineWidth(2.0f);
        dataSet.setColor(getResources().getColor(R.color.my_yellow));
        // Value labels are drawn at size zero, so none show along the line.
        dataSet.setValueTextSize(0f);
        dataSet.setDrawCircles(false);//设置是否显示点
        dataSet.setMode(LineDataSet.Mode.HORIZONTAL_BEZIER);// 设置曲线平滑
        List<ILineDataSet> iLineDataSets = new ArrayList<>();
        iLineDataSets.add(dataSet);
        // 创建线型数据对象，参数是上面的关于线的集合
        LineData data = new LineData(iLineDataSets);
        //创建一个我们自定义的MarkerView对象
        NewMarkerView mv = new NewMarkerView(lineChart.getContext(), R.layout.custom_marker_view, type, date);
        // Set the marker to the chart
        mv.setChartView(lineChart);
        lineChart.setMarker(mv);

        lineChart.setData(data);

// Invoke Linechart#invalidate to ask the chart to redraw itself.
        lineChart.invalidate();
        // The callback only logs the marker's x and value.
        mv.setCallBack(new NewMarkerView.CallBack() {
            @Override
            public void onCallBack(float x, String value) {
                Log.e("markerView-----x", x + "");
                Log.e("markerView-----value", value + "");
            }
        });
    }

    /**
     * Touch stays on so points can be highlighted, while drag, every scale mode and pinch zoom are
     * off, so the chart never moves or resizes under the finger.
     */
    private void interactionWithChart(LineChart lineChart) {
        // enable touch gestures
        lineChart.setTouchEnabled(true);
        // enable scaling and dragging
        lineChart.setDragEnabled(false);
        lineChart.setScaleEnabled(false);
        lineChart.setScaleXEnabled(false);
        lineChart.setScaleYEnabled(false);

        lineChart.setPinchZoom(false);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(RefreshEvent event) {
        // Only the fragment whose title matches the event's type reacts, and a null type matches
        // none. Code 22 resets to the first page; any other code asks for the next page, e.g. page
        // 2 becomes 3 with loadingMore set.
        if (type.equals(event.getType())) {
            if (event.getIsRefresh() == 22) {
                page = 1;
                presenter.getTrouble();
            } else {
                page++;
                loadingMore = true;
                presenter.getTrouble();
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSelectTime(SelectTimeEvent event) {
        // Every fragment reacts, not only the visible one. page goes back to 1 so the new month's
        // rows replace the old ones, and both the chart and the list reload.
        date = event.getSelectTime();
        page = 1;
        startLoading();
        presenter.getData();
        presenter.getTrouble();
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_archives;
    }

    /**
     * Left empty: loading starts in initView instead.
     */
    @Override
    protected void lazyLoad() {

    }

    /**
     * 点击跳转详情
     */
    ArchivesAdapter.MyItemClickListener onclick = new ArchivesAdapter.MyItemClickListener() {
        @Override
        public void onItemClick(int position, List<ArichiveBean.DataListBean> list) {
            // Opens the detail screen with the tapped row's id under the alarmId extra; position
            // indexes the list that the adapter passes in.
            startActivity(new Intent().putExtra("alarmId", list.get(position).getId()).setClass(getActivity(), NewsDetailActivity.class));
        }
    };

    @Override
    public String getTroubleType() {
        return troubleType;
    }

    @Override
    public String getDate() {
        return date;
    }

    @Override
    public String getPage() {
        // Sent as a decimal string, e.g. "3".
        return page + "";
    }

    @Override
    public void onSuccess(ArchvesBean archvesBean) {
        this.archvesBean = archvesBean;
        // Chart setup reads archvesBean, so the field is assigned before initLineChart runs.
        initLineChart();
        stopLoading();
    }

    @Override
    public void onSuccess(ArichiveBean bean) {
        stopLoading();
        loadingMore = false;
        // Page 1 replaces the rows; later pages append to them.
        if (page == 1) {
            archvesBeans.clear();
        }
        // Zero rows on any page hides the list and shows the empty view, while the rows already in
        // archvesBeans stay where they are.
        if (bean.getRows() > 0) {
            rvList.setVisibility(View.VISIBLE);
            llNoData.setVisibility(View.GONE);
            archvesBeans.addAll(bean.getDataList());
            // The adapter holds archvesBeans itself, so a notify is enough after the in-place
            // change.
            archivesAdapter.notifyDataSetChanged();
        } else {
            rvList.setVisibility(View.GONE);
            llNoData.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onFile(String message) {
        stopLoading();
        showShortToast(message);
        // Only a failed load-more rolls the page back, so the next load-more asks for the same
        // page again. For example, a failed page 3 leaves page at 2, and the retry requests 3.
        if (loadingMore && page > 1) {
            page--;
        }
        loadingMore = false;
    }

    @Override
    public void onValueSelected(Entry e, Highlight h) {

    }

    @Override
    public void onNothingSelected() {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initView.
        EventBus.getDefault().unregister(this);
    }
}
