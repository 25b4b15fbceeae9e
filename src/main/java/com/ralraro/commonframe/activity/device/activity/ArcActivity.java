/*
 * Shows one arc-fault device: a horizontally scrolling line chart of four current readings, a live
 * detail panel with state lamps, and a paged change log that slides open over the panel. Every
 * request goes through ArcDetailPresenter, which reads its parameters back through the getters at
 * the end (device id, chart date, chart page, log page, log date, chart range type). Results come
 * back through the ArcDetailListener.View callbacks, and any failure goes to onFile. Relay,
 * trip-mode and reset commands use two steps: a password dialog calls getPass with a tag, and
 * onPassSuccess then sends the command that matches that tag.
 */
package com.ralraro.commonframe.activity.device.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.ralraro.commonframe.Dialog.BaseDialog;
import com.ralraro.commonframe.Dialog.FaultClearPopwindow;
import com.ralraro.commonframe.Dialog.LearnDownPopwindow;
import com.ralraro.commonframe.Dialog.LearnPopwindow;
import com.ralraro.commonframe.Dialog.RemmotePopwindow;
import com.ralraro.commonframe.R;
import com.ralraro.commonframe.activity.device.Interface.ArcDetailListener;
import com.ralraro.commonframe.activity.device.presenter.ArcDetailPresenter;
import com.ralraro.commonframe.adapter.device.ArcDataChangeAdapter;
import com.ralraro.commonframe.adapter.device.ElectricHorizontalAdapter;
import com.ralraro.commonframe.base.basemvp.BaseActivity;
import com.ralraro.commonframe.base.basemvp.TitleBar;
import com.ralraro.commonframe.bean.AddDeviceLeftBean;
import com.ralraro.commonframe.bean.ArcDataChangeBean;
import com.ralraro.commonframe.bean.ArcDetailBean;
import com.ralraro.commonframe.bean.SmartElectricChartBean;
import com.ralraro.commonframe.bean.SmartStateBean;
import com.ralraro.commonframe.utils.BaseUtil;
import com.ralraro.commonframe.utils.DateUtils;
import com.ralraro.commonframe.utils.ObservableScrollView;
import com.ralraro.commonframe.utils.chart.NewMarkerView;
import com.ralraro.company.ui.server.files.activity.MPAndroidCart.XAxisValueFormatter;
import com.ralraro.company.util.TimeUtil;

import java.text.DateFormat;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Each bound view below is injected by ButterKnife from activity_arc, so none of them can be used
 * before the base class has bound the layout.
 */
public class ArcActivity extends BaseActivity implements ArcDetailListener.View {
    @BindView(R.id.base_title_bar)
    TitleBar baseTitleBar;
    @BindView(R.id.tv_device_id)
    TextView tvDeviceId;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.ll_time)
    LinearLayout llTime;
    @BindView(R.id.rv_horizontal)
    RecyclerView rvHorizontal;
    @BindView(R.id.horizontal_scroll_view)
    ObservableScrollView horizontalScrollView;
    @BindView(R.id.lineChart)
    LineChart lineChart;
    @BindView(R.id.srl_refresh_all)
    SmartRefreshLayout srlRefreshAll;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    @BindView(R.id.rl_all)
    RelativeLayout rlAll;
    @BindView(R.id.ll_item_time)
    LinearLayout llItemTime;
    @BindView(R.id.iv_item_open)
    ImageView ivItemOpen;
    @BindView(R.id.tv_item_time)
    TextView tvItemTime;
    @BindView(R.id.tv_item_time_a)
    TextView tvItemTimeA;
    @BindView(R.id.iv_item_calendar)
    ImageView ivItemCalendar;
    @BindView(R.id.ll_top)
    LinearLayout llTop;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.srl_refresh)
    SmartRefreshLayout srlRefresh;
    @BindView(R.id.tv_arc)
    TextView tvArc;
    @BindView(R.id.tv_now_time)
    TextView tvNowTime;
    @BindView(R.id.iv_logo)
    ImageView ivLogo;
    @BindView(R.id.tv_power)
    TextView tvPower;
    @BindView(R.id.tv_voltageLine)
    TextView tvVoltageLine;
    @BindView(R.id.tv_env_temp)
    TextView tvEnvTemp;
    @BindView(R.id.tv_currentLine)
    TextView tvCurrentLine;
    @BindView(R.id.tv_tempLine)
    TextView tvTempLine;
    @BindView(R.id.tv_cut_out)
    TextView tvCutOut;
    @BindView(R.id.ll_cut_out)
    LinearLayout llCutOut;
    @BindView(R.id.tv_learn)
    TextView tvLearn;
    @BindView(R.id.tv_state_learn)
    TextView tvStateLearn;
    @BindView(R.id.tv_estimate_end_time)
    TextView tvEstimateEndTime;
    @BindView(R.id.ll_learn)
    LinearLayout llLearn;
    @BindView(R.id.tv_relay)
    TextView tvRelay;
    @BindView(R.id.ll_trip)
    LinearLayout llTrip;
    @BindView(R.id.ll_mute)
    LinearLayout llMute;
    @BindView(R.id.ll_reset)
    LinearLayout llReset;
    @BindView(R.id.ll_set)
    LinearLayout llSet;
    @BindView(R.id.tv_state)
    TextView tvState;
    @BindView(R.id.iv_state_fault)
    ImageView ivStateFault;
    @BindView(R.id.iv_state_alert)
    ImageView ivStateAlert;
    @BindView(R.id.iv_state_signal)
    ImageView ivStateSignal;
    @BindView(R.id.tv_trip)
    TextView tvTrip;
    @BindView(R.id.ll_top_detail)
    LinearLayout llTopDetail;
    @BindView(R.id.tv_relay_two)
    TextView tvRelayTwo;
    @BindView(R.id.ll_trip_two)
    LinearLayout llTripTwo;
    @BindView(R.id.layout_arc)
    View layoutArc;
    @BindView(R.id.tv_no_data)
    TextView tvNoData;
    @BindView(R.id.tv_start_time)
    TextView tvStartTime;
    @BindView(R.id.tv_end_time)
    TextView tvEndTime;


    /**
     * pvTime picks the chart date and pvTimeItem picks the change-log date. Both are built in
     * initEven, which must run before either calendar button is clicked.
     */
    private TimePickerView pvTime, pvTimeItem;
    ArcDetailPresenter presenter;
    String deviceId = "";  //设备号
    String time = "";  //时间
    String timeItem = "";  //时间
    /**
     * Range code sent with chart requests, "1" to "4", matching the position of the selected tab
     * in arc_type.
     */
    String dateType = "";
    ElectricHorizontalAdapter horizontalAdapter;
    List<AddDeviceLeftBean> horizontalData = new ArrayList<>();
    String[] typeData;
    int deviceType;
    ArcDataChangeAdapter arcDataChangeAdapter;
    List<ArcDataChangeBean> arcDataChangeDatas = new ArrayList<>();
    /**
     * True while the change log is expanded. The animation end handler reads it to decide whether
     * to hide the list.
     */
    boolean isShow = false;
    /**
     * Natural height of llTop, measured in initView, used as the slide distance when the log opens
     * or closes.
     */
    int topHeight;
    /**
     * Set until the first change-log result has been laid out, so the list can be shown briefly
     * for layout and then collapsed.
     */
    boolean isFirst = true;
    /**
     * Chart page, starting at 1. A value of 1 makes onChartSuccess replace the points, and higher
     * values append to them.
     */
    int page = 1;
    /**
     * Change-log page, starting at 1. A value of 1 makes onDetailListSuccess replace the rows, and
     * higher values append to them.
     */
    int pageLog = 1;
    /**
     * Marks that the pending log request came from load-more, so onFile knows whether to step
     * pageLog back.
     */
    boolean loadingMore = false;
    /**
     * Trip mode as the server reports it, copied in onDetailSuccess. "0" makes the toggle dialog
     * and onPassSuccess switch to "1", and anything else switches to "0".
     */
    String relayType = "0";

    RemmotePopwindow popwindow;
    LearnPopwindow learnPopwindow;
    LearnDownPopwindow learnDownPopwindow;
    FaultClearPopwindow faultClearPopwindow;

    /**
     * Current state of the relays as 0 or 1. onPassSuccess sends the opposite value when toggling.
     */
    int relayOn1, relayOn2;

    /**
     * Every chart point loaded so far across chart pages. setDate rebuilds the whole chart from
     * this list.
     */
    List<SmartElectricChartBean.WisdomRealTimeVOSBean> wisdomRealTimeVOSBeans = new ArrayList<>();

    /**
     * Screen width in pixels, filled in by initLineChart and used to size the chart.
     */
    int screenWidth;

    @Override
    public void initPresenter() {
        presenter = new ArcDetailPresenter(this);
    }

    /**
     * Sets up the tabs, both lists, the pickers and the chart, then fires the four first requests.
     * The loading indicator started here is cleared by onDetailSuccess, onChartSuccess or onFile.
     */
    @Override
    public void initView() {
        startLoading();
        setTitle(this, "故障电弧", "", true);
        deviceId = getIntent().getStringExtra("deviceId");
        time = TimeUtil.getNowYear() + "-" + TimeUtil.getNowMonth() + "-" + TimeUtil.getNowDay();
        tvTime.setText(time);
        typeData = getResources().getStringArray(R.array.arc_type);
        // One tab per arc_type entry, with only the first selected to match the starting dateType
        // of "1".
        for (int i = 0; i < typeData.length; i++) {
            AddDeviceLeftBean leftBean = new AddDeviceLeftBean();
            if (i == 0) {
                leftBean.setIsSelect(true);
            } else {
                leftBean.setIsSelect(false);
            }
            leftBean.setData(typeData[i]);
            horizontalData.add(leftBean);
        }
        dateType = "1";
        horizontalAdapter = new ElectricHorizontalAdapter(R.layout.item_electric_horizontal, horizontalData);
        rvHorizontal.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.HORIZONTAL));
        rvHorizontal.setAdapter(horizontalAdapter);

        horizontalAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Tapping the tab that is already selected does nothing, which avoids a duplicate
                // request.
                if (horizontalData.get(position).getIsSelect()) {
                    return;
                }
                for (int i = 0; i < horizontalData.size(); i++) {
                    horizontalData.get(i).setIsSelect(false);
                }
                horizontalData.get(position).setIsSelect(true);
                horizontalAdapter.notifyDataSetChanged();
                // Resetting to page 1 makes the next chart result replace the old range's points
                // instead of appending to them.
                page = 1;
                for (int i = 0; i < horizontalData.size(); i++) {
                    // dateType becomes the 1-based position of the selected label among the first
                    // four labels. For example, tapping the third tab gives "3".
                    if (horizontalData.get(i).getIsSelect()) {
                        if (typeData[0].equals(horizontalData.get(i).getData())) {
                            dateType = "1";
                        } else if (typeData[1].equals(horizontalData.get(i).getData())) {
                            dateType = "2";
                        } else if (typeData[2].equals(horizontalData.get(i).getData())) {
                            dateType = "3";
                        } else if (typeData[3].equals(horizontalData.get(i).getData())) {
                            dateType = "4";
                        }
                    }
                }
                presenter.getChartData();
            }
        });
        // UNSPECIFIED specs measure each view at its natural size before the first layout pass,
        // when real heights are still zero.
        int w = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        int h = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        llTop.measure(w, h);
        layoutArc.measure(w, h);
        llItemTime.measure(w, h);
        topHeight = llTop.getMeasuredHeight();
        // The log list is made at least as tall as the screen minus the panel and the date row, so
        // that when it is open it covers the area below them.
        rvList.setMinimumHeight(BaseUtil.getScreenHeight(this) - layoutArc.getMeasuredHeight() - llItemTime.getMeasuredHeight());
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) llBottom.getLayoutParams();
        // The bottom container starts exactly as tall as the detail panel.
        params.height = layoutArc.getMeasuredHeight();
        llBottom.setLayoutParams(params);

        arcDataChangeAdapter = new ArcDataChangeAdapter(R.layout.item_arc, arcDataChangeDatas);
        rvList.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL));
        rvList.setAdapter(arcDataChangeAdapter);
        initEven();
        setListener();
        initLineChart(); // 设置chart
        // The chart, detail, state and change-log requests run independently, and each result
        // updates only its own views.
        presenter.getChartData();
        presenter.getDetailData();
        presenter.getState();
        presenter.getDetailDataList();

        srlRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Pull-to-refresh always reloads the first log page, which replaces the list in
                // onDetailListSuccess.
                pageLog = 1;
                presenter.getDetailDataList();

            }
        });
        srlRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Goes up before the request; onFile rolls it back if this request fails.
                pageLog = pageLog + 1;
                loadingMore = true;
                presenter.getDetailDataList();
            }
        });

        // The outer refresh reloads only the detail and the lamps, not the chart or the log.
        // Load-more is turned off for it.
        srlRefreshAll.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                presenter.getDetailData();
                presenter.getState();
            }
        });
        srlRefreshAll.setEnableLoadMore(false);

    }

    /**
     * Loads the next chart page when the scroll view reaches its right edge. It is called again
     * from setDate, which replaces the listener each time.
     */
    private void setListener() {
        horizontalScrollView.setScrollViewListener(new ObservableScrollView.ScrollViewListener() {
            @Override
            public void onScrollChanged(ObservableScrollView scrollView, int l, int t, int oldl, int oldt) {
                // The check is true only when the right edge of the view meets the end of its
                // child. For example, with a child 3000 px wide and a view 1000 px wide, it fires
                // at scrollX 2000. onChartSuccess then appends the new page because page is above
                // 1.
                if (scrollView.getScrollX() + scrollView.getWidth() == horizontalScrollView.
                        getChildAt(0).getMeasuredWidth()) {
                    showShortToast("加载新数据中...");
                    page++;
                    presenter.getChartData();
                }
            }
        });
    }

    @OnClick({R.id.ll_set, R.id.iv_item_open, R.id.ll_learn, R.id.ll_trip, R.id.ll_cut_out,
            R.id.ll_top_detail, R.id.iv_item_calendar, R.id.ll_time, R.id.ll_reset, R.id.ll_mute, R.id.ll_trip_two
    })
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_learn: {  //学习
                showLearnPWTime();
                break;
            }
            case R.id.ll_trip: { //断电
                // The prompt reflects relayOn1's current value. The typed password goes to getPass
                // with the tag "relayOn1", which onPassSuccess uses to pick the command.
                new BaseDialog().editDialog(this, "确定要" + (relayOn1 == 0 ? "打开" : "关闭") + "强制断电开关1吗？", "请输入登入密码验证身份", 20
                        , true, new BaseDialog.DialogVideoCallBack() {
                            @Override
                            public void rightBtn(String content) {
                                presenter.getPass(content, "relayOn1");
                            }

                            @Override
                            public void leftBtn() {

                            }
                        });

                break;
            }
            case R.id.ll_cut_out: {  //脱扣
                //切换手动/自动脱扣
                new BaseDialog().editDialog(this, "警告!当前状态为发生报警"
                                + ("0".equals(relayType) ? "手动" : "自动") + "脱扣(断电)，是否切换成"
                                + ("0".equals(relayType) ? "自动" : "手动") + "脱扣(断电)", "请输入登入密码验证身份", 20
                        , true, new BaseDialog.DialogVideoCallBack() {
                            @Override
                            public void rightBtn(String content) {
                                presenter.getPass(content, "relayType");
                            }

                            @Override
                            public void leftBtn() {

                            }
                        });

                break;
            }
            case R.id.ll_reset: {  //复位
                new BaseDialog().editDialog(this, "确定复位吗？", "请输入登入密码验证身份", 20, true, new BaseDialog.DialogVideoCallBack() {
                    @Override
                    public void rightBtn(String content) {
                        presenter.getPass(content, "reset");
                    }

                    @Override
                    public void leftBtn() {

                    }
                });
                break;
            }
            case R.id.ll_mute: {  //消音
                // Mute needs no password, and confirming sends the command directly.
                new BaseDialog().BaseDialog(this, "提示", "确定消音吗？", "取消", "确定", new BaseDialog.DialogCallBack() {
                    @Override
                    public void leftBtn() {

                    }

                    @Override
                    public void rightBtn() {
                        presenter.getMute();
                    }
                });
                break;
            }
            case R.id.ll_trip_two: {  //断电2
                showCodePopupWindow();
                break;
            }
            case R.id.ll_top_detail: {
                //跳转详情页
                startActivity(new Intent().putExtra("deviceId", deviceId)
                        .putExtra("type", "000013")
                        .setClass(this, NewDeviceDetailActivity.class));
                break;
            }
            case R.id.ll_time: {  //日历
                pvTime.show();
                break;
            }
            case R.id.iv_item_calendar: {  //日历
                pvTimeItem.show();
                break;
            }
            case R.id.iv_item_open: {  //打开
                if (isShow) {
                    closeBottom();
                } else {
                    openBottom();
                }
                break;
            }
            case R.id.ll_set: {  //设置
                // Passes deviceType to the settings screen. It keeps its default of 0 because
                // nothing here assigns it.
                startActivity(new Intent().putExtra("deviceId", deviceId)
                        .putExtra("deviceType", deviceType)
                        .setClass(this, ArcSetActivity.class));
                break;
            }
        }
    }

    /**
     * 时间选择器
     * 滚轮布局
     */
    protected void initEven() {
        // Both pickers show year, month and day only, and both are limited to the range from
        // startDate to today, with today selected at first.
        Calendar selectedDate = Calendar.getInstance();//系统当前时间
        Calendar endDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        endDate.set(selectedDate.get(Calendar.YEAR), selectedDate.get(Calendar.MONTH),
                selectedDate.get(Calendar.DAY_OF_MONTH));
        startDate.set(2000, 1, 1);
        boolean[] type = {true, true, true, false, false, false};
        pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // A new chart date starts again from page 1, so the old day's points are cleared
                // when the result arrives.
                time = TimeUtil.getTime(date, "yyyy-MM-dd");
                if (presenter != null) {
                    page = 1;
                    presenter.getChartData();
                }
                tvTime.setText(time);
            }
        }).setType(type).setDate(endDate)
                .setRangDate(startDate, endDate)
                .build();

        pvTimeItem = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // A new log date reloads the first log page. Until a date is picked, getInputtime
                // returns an empty string.
                timeItem = TimeUtil.getTime(date, "yyyy-MM-dd");
                tvItemTimeA.setText(timeItem);
                if (presenter != null) {
                    pageLog = 1;
                    presenter.getDetailDataList();
                }
            }
        }).setType(type).setDate(endDate)
                .setRangDate(startDate, endDate)
                .build();

    }

    /**
     * Expands the log. It shows the list first, anchors the container below rl_all, then slides it
     * in from topHeight pixels down to its place.
     */
    private void openBottom() {
        isShow = true;
        srlRefresh.setVisibility(View.VISIBLE);
        llItemTime.setVisibility(View.VISIBLE);
        RelativeLayout.LayoutParams params
                = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.
                MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.BELOW, R.id.rl_all);
        llBottom.setLayoutParams(params);
        ivItemOpen.setImageResource(R.drawable.icon_down_blue);
        translateAnimation(llBottom, 1000, topHeight, 0);
    }

    /**
     * Collapses the log. It anchors the container below ll_top and slides it from topHeight pixels
     * above. The list is hidden only when the animation ends.
     */
    private void closeBottom() {
        isShow = false;
        RelativeLayout.LayoutParams params
                = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.
                MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.BELOW, R.id.ll_top);
        llBottom.setLayoutParams(params);
        ivItemOpen.setImageResource(R.drawable.icon_top_blue);
        translateAnimation(llBottom, 1000, -topHeight, 0);
    }

    /**
     * Runs a vertical slide of the given length with deceleration. Fill-after keeps the view at
     * its end offset when the animation finishes.
     */
    private void translateAnimation(View view, int durationMillis, int yFromDelta, int yToDelta) {
        Animation translateAnimation = new TranslateAnimation(0, 0, yFromDelta, yToDelta);
        translateAnimation.setDuration(durationMillis);
        //动画结束后停留在结束位置
        translateAnimation.setFillEnabled(true);
        translateAnimation.setFillAfter(true);
        translateAnimation.setInterpolator(new DecelerateInterpolator());
        view.setAnimation(translateAnimation);
        view.startAnimation(translateAnimation);
        //收起时动画结束后隐藏列表
        translateAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // The check on isShow means that opening the log during a collapse animation does
                // not hide the list it has just shown.
                if (!isShow) {
                    srlRefresh.setVisibility(View.GONE);
                    llItemTime.setVisibility(View.GONE);
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    @Override
    public void onSuccess() {
        showShortToast("故障清除成功");
    }

    @Override
    public void onPassSuccess(String tag) {

        if ("relayOn1".equals(tag)) {
            /**
             * 密码验证成功后切换开关
             */
            if (relayOn1 == 0) {
                // The first argument is the target state and the second is the relay number. For
                // example, with relayOn1 at 0 this sends ("1", "1").
                presenter.getTrip("1", "1");
            } else {
                presenter.getTrip("0", "1");
            }
        } else if ("relayOn2".equals(tag)) {
            if (relayOn2 == 0) {
                presenter.getTrip("1", "2");
            } else {
                presenter.getTrip("0", "2");
            }

        } else if ("reset".equals(tag)) {
            presenter.getReset();

        } else if ("relayType".equals(tag)) {
            if ("0".equals(relayType)) {
                presenter.getRelayType("1");
            } else {
                presenter.getRelayType("0");
            }
        }
    }

    @Override
    public void onPassSuccess(String change, String effectTime) {
        if (faultClearPopwindow != null) {
            faultClearPopwindow.dismiss();
        }
        presenter.getRemoteSilence(effectTime, change);

    }

    @Override
    public void onTripSuccess(String content) {
        showShortToast("命令已下发");
        TimerTask timerTask = new TimerTask() {
            @Override
            public void run() {
                if (presenter != null) {
                    presenter.getDetailData();
                }
            }
        };
        Timer timer = new Timer();
        //          定时器(执行任务，定时(1000))
        timer.schedule(timerTask, 1000);
    }

    @Override
    public void onMuteSuccess(String content) {
        showShortToast("消音成功");
    }

    @Override
    public void onResetSuccess(String content) {
        showShortToast("复位成功");
    }

    @Override
    public void onRelayTypeSuccess(String content) {
        // Reloads the detail so relayType and the dialog text follow the new mode.
        showShortToast("操作成功");
        presenter.getDetailData();
    }

    @Override
    public void onStateSuccess(SmartStateBean content) {
        if (content.getStatus() == 0) {   //正常
            ivStateAlert.setImageResource(R.drawable.icon_light_green);
            ivStateFault.setImageResource(R.drawable.icon_light_green);
            ivStateSignal.setImageResource(R.drawable.icon_light_green);
        } else if (content.getStatus() == 1) {  //报警
            ivStateAlert.setImageResource(R.drawable.icon_light_red);
            ivStateFault.setImageResource(R.drawable.icon_light_green);
            ivStateSignal.setImageResource(R.drawable.icon_light_green);
        } else if (content.getStatus() == 2) {  //故障
            ivStateAlert.setImageResource(R.drawable.icon_light_green);
            ivStateFault.setImageResource(R.drawable.icon_light_yellow);
            ivStateSignal.setImageResource(R.drawable.icon_light_green);
        } else if (content.getStatus() == 3) {  //失联
            ivStateAlert.setImageResource(R.drawable.icon_light_green);
            ivStateFault.setImageResource(R.drawable.icon_light_green);
            ivStateSignal.setImageResource(R.drawable.icon_light_red);
        }


    }

    @Override
    public void onDetailListSuccess(List<ArcDataChangeBean> content) {
        // On the first result the list is made visible so it gets laid out, even though the log
        // starts collapsed.
        if (isFirst) {
            srlRefresh.setVisibility(View.VISIBLE);
            llItemTime.setVisibility(View.VISIBLE);
        }
        if (pageLog == 1) {
            arcDataChangeDatas.clear();
        }
        arcDataChangeDatas.addAll(content);
        arcDataChangeAdapter.notifyDataSetChanged();
        loadingMore = false;
        // After the first layout the list is hidden again. isFirst stops later layouts from hiding
        // it, although a new listener is added on every result.
        rvList.addOnLayoutChangeListener((v, left, top1, right, bottom, oldLeft, oldTop, oldRight, oldBottom) -> {
            if (isFirst) {
                isFirst = false;
                srlRefresh.setVisibility(View.GONE);
                llItemTime.setVisibility(View.GONE);
            }
        });

        if (null != srlRefresh) {
            srlRefresh.finishRefresh();
            srlRefresh.finishLoadMore();
        }

    }

    @Override
    public void onDetailSuccess(ArcDetailBean content) {
        // Network codes "0" to "5" set the title's right-hand text. Any other code keeps the title
        // that was set before.
        if ("0".equals(content.getNetType())) {
            setTitle(this, "故障电弧", "NB", true);
        } else if ("1".equals(content.getNetType())) {
            setTitle(this, "故障电弧", "LoRa", true);
        } else if ("2".equals(content.getNetType())) {
            setTitle(this, "故障电弧", "4G", true);
        } else if ("3".equals(content.getNetType())) {
            setTitle(this, "故障电弧", "2G", true);
        } else if ("4".equals(content.getNetType())) {
            setTitle(this, "故障电弧", "Wi-Fi", true);
        } else if ("5".equals(content.getNetType())) {
            setTitle(this, "故障电弧", "5G", true);
        }
        // Only an alarm value of "0" shows the normal text in blue, and any other value shows the
        // alarm text in red.
        tvState.setText("0".equals(String.valueOf(content.getAlarm())) ? "正常" : "报警");
        tvState.setTextColor("0".equals(String.valueOf(content.getAlarm())) ? getResources().
                getColor(R.color.myblue) : getResources().getColor(R.color.my_red));
        tvArc.setText("" + content.getArcCount());
        tvCurrentLine.setText(content.getCurrentLine() + "A");
        tvVoltageLine.setText(content.getVoltageLine() + "V");
        tvTempLine.setText(content.getMcuTemp() + "℃");
        tvPower.setText(content.getPower() + "W");
        tvVoltageLine.setText(content.getVoltageLine() + "V");
        tvEnvTemp.setText(content.getEnvTemp() + "℃");
        tvTrip.setText("0".equals(String.valueOf(content.getRelayOn1())) ? "关闭" : "开启");
        // Any relay value other than "0" counts as on, so onPassSuccess will send a value of "0"
        // next.
        relayOn1 = "0".equals(String.valueOf(content.getRelayOn1())) ? 0 : 1;
        relayType = content.getRelayType();
        // Codes "0" and "1" have their own labels. Every other value, null included, shows the
        // finished state.
        if ("0".equals(content.getStudyStats())) {       //学习状态
            tvStateLearn.setText("未学习");
            tvStateLearn.setTextColor(getResources().getColor(R.color.mygray));
        } else if ("1".equals(content.getStudyStats())) {
            tvStateLearn.setText("学习中");
            tvStateLearn.setTextColor(getResources().getColor(R.color.my_red));
        } else {
            tvStateLearn.setText("已学习");
            tvStateLearn.setTextColor(getResources().getColor(R.color.myblue));
        }
        tvEstimateEndTime.setText(content.getElapsedTime() + "h");
        tvEndTime.setText(content.getWaitTime() + "h");
        tvNowTime.setText(content.getGmtCreate());
        if (srlRefreshAll != null) {
            srlRefreshAll.finishRefresh();
        }
        stopLoading();
    }

    /**
     * Rebuilds the whole chart from wisdomRealTimeVOSBeans. A timestamp that cannot be parsed
     * throws ParseException before setData, so the chart keeps its previous data.
     */
    private void setDate() throws ParseException {

        List<Entry> entriesA = new ArrayList<>();
        List<Entry> entriesB = new ArrayList<>();
        List<Entry> entriesC = new ArrayList<>();
        List<Entry> entriesD = new ArrayList<>();
        List<String> xValue = new ArrayList<>();

        // The x value is the list index, and the timestamp becomes the label at that index. For
        // example, point 5 is drawn at x = 5 and labelled with xValue.get(5).
        for (int i = 0; i < wisdomRealTimeVOSBeans.size(); i++) {
            //x为序号，y为各路电流值
            entriesA.add(new Entry(i, wisdomRealTimeVOSBeans.get(i).getCurrentLine1()));
            entriesB.add(new Entry(i, wisdomRealTimeVOSBeans.get(i).getCurrentLine2()));
            entriesC.add(new Entry(i, wisdomRealTimeVOSBeans.get(i).getCurrentLine3()));
            entriesD.add(new Entry(i, wisdomRealTimeVOSBeans.get(i).getCurrentLine4()));

            //每得到一个时间，都转化为String格式，添加到X轴数据当中
            xValue.add(DateFormat.getTimeInstance().format(
                    DateUtils.stringToDate(wisdomRealTimeVOSBeans.get(i).getGmtCreate(), "yyyy-MM-dd HH:mm:ss")));

        }

        // The formatter and the marker get the same label list and entry lists, so the tooltips
        // match the axis positions.
        XAxisValueFormatter axisValueFormatter = new XAxisValueFormatter(xValue);
        lineChart.getXAxis().setValueFormatter(axisValueFormatter);

        NewMarkerView marker = new NewMarkerView(lineChart.getContext(), R.layout.custom_marker_view
                , "000013", dateType, xValue, entriesA, entriesB, entriesC, entriesD);
        marker.setChartView(lineChart);
        lineChart.setMarker(marker);


        LineDataSet set1 = new LineDataSet(entriesA, "A相");
        LineDataSet set2 = new LineDataSet(entriesB, "B相");
        LineDataSet set3 = new LineDataSet(entriesC, "C相");
        LineDataSet set4 = new LineDataSet(entriesD, "漏电");
        set1.setColor(getResources().getColor(R.color.electricity_yellow));
        set2.setColor(getResources().getColor(R.color.electricity_green));
        set3.setColor(getResources().getColor(R.color.electricity_red));
        set4.setColor(getResources().getColor(R.color.electricity_blue));

        set1.setAxisDependency(YAxis.AxisDependency.LEFT);
        set1.setLineWidth(2f);
        // A text size of 0 hides the value labels on the lines, and bezier mode smooths each line.
        set1.setValueTextSize(0f);
        set1.setDrawCircles(false);
        set1.setMode(LineDataSet.Mode.HORIZONTAL_BEZIER);


        set2.setAxisDependency(YAxis.AxisDependency.LEFT);
        set2.setLineWidth(2f);
        set2.setValueTextSize(0f);
        set2.setDrawCircles(false);
        set2.setMode(LineDataSet.Mode.HORIZONTAL_BEZIER);

        set3.setAxisDependency(YAxis.AxisDependency.LEFT);
        set3.setLineWidth(2f);
        set3.setValueTextSize(0f);
        set3.setDrawCircles(false);
        set3.setMode(LineDataSet.Mode.HORIZONTAL_BEZIER);


        set4.setAxisDependency(YAxis.AxisDependency.LEFT);
        set4.setLineWidth(2f);
        set4.setValueTextSize(0f);
        set4.setDrawCircles(false);
        set4.setMode(LineDataSet.Mode.HORIZONTAL_BEZIER);

        List<ILineDataSet> dataSets = new ArrayList<>();

        dataSets.add(set1);
        dataSets.add(set2);
        dataSets.add(set3);
        dataSets.add(set4);
        LineData data = new LineData(dataSets);
        lineChart.setData(data);
        lineChart.invalidate();
        setListener();
    }

    @Override
    public void onChartSuccess(SmartElectricChartBean content) {
        tvDeviceId.setText(content.getDeviceId());
        if (page == 1) {
            wisdomRealTimeVOSBeans.clear();
        }
        if (null != content.getWisdomRealTimeVOS()) {
            if (content.getWisdomRealTimeVOS().size() > 0) {
                wisdomRealTimeVOSBeans.addAll(content.getWisdomRealTimeVOS());
            }
        }
        if (wisdomRealTimeVOSBeans.size() == 0) {
            tvNoData.setVisibility(View.VISIBLE);
            lineChart.setVisibility(View.GONE);
        } else {
            tvNoData.setVisibility(View.GONE);
            lineChart.setVisibility(View.VISIBLE);
            try {
                setDate();
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        stopLoading();
    }

    @Override
    public void onFile(String e) {
        showShortToast(e);
        // Only a load-more that is still pending is undone, and never below 1. For example, a
        // failed request for page 3 sets pageLog back to 2.
        if (loadingMore && pageLog > 1) {
            pageLog--;
        }
        loadingMore = false;
        if (null != srlRefresh) {
            srlRefresh.finishRefresh();
            srlRefresh.finishLoadMore();
        }
        if (srlRefreshAll != null) {
            srlRefreshAll.finishRefresh();
        }
        stopLoading();
    }

    /**
     * Makes the chart three screens wide so it scrolls sideways inside the scroll view. For
     * example, a screen 1080 px wide gives a chart 3240 px wide.
     */
    private void initLineChart() {
        //获取屏幕大小
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        screenWidth = dm.widthPixels;
        //更改控件的大小,三倍屏幕
        ViewGroup.LayoutParams layoutParams = lineChart.getLayoutParams();
        layoutParams.width = screenWidth * 3;
        lineChart.setLayoutParams(layoutParams);



        interactionWithChart(lineChart);
        lineChart.getDescription().setEnabled(false);
        lineChart.setBackgroundColor(Color.WHITE);
        lineChart.setExtraBottomOffset(10f);


        XAxis xAxis = lineChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setGranularity(1f);
        xAxis.setTextSize(13f);//x轴字体大小
        xAxis.setDrawGridLines(false);
        xAxis.setTextColor(Color.parseColor("#4c45f5"));
        xAxis.setLabelCount(10,false);

        YAxis axisLeft = lineChart.getAxisLeft();
        axisLeft.setSpaceTop(15f);
        // The left axis starts at 0 and steps by whole units, and the right axis is turned off so
        // only the left one is drawn.
        axisLeft.setAxisMinimum(0f);
        axisLeft.setTextSize(16f);
        axisLeft.setGridLineWidth(1f);//修改网格线的宽度
        axisLeft.setGranularity(1f);
        axisLeft.setDrawGridLines(true);//格网
        axisLeft.setAxisLineColor(Color.parseColor("#F5F5F5"));
        axisLeft.setAxisLineWidth(1f);
        axisLeft.setGridColor(Color.parseColor("#F5F5F5"));//修改网格线颜色
        axisLeft.setTextColor(Color.parseColor("#333333"));
        axisLeft.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));//修改Y轴数据加粗
        YAxis mAxisRight = lineChart.getAxisRight();
        mAxisRight.setEnabled(false);

    }

    /**
     * Allows touch and drag, for the marker and for scrolling, but turns off every kind of zoom.
     */
    private void interactionWithChart(LineChart chart) {
        chart.setTouchEnabled(true);
        chart.setDragEnabled(true);//设置是否可以拖动
        chart.setScaleEnabled(false);//是否可缩放
        chart.setScaleXEnabled(false);
        chart.setScaleYEnabled(false);
        chart.setPinchZoom(false);
    }

    /**
     * Shows the fault-clear popup, created once and reused. Its callback sends the three-argument
     * getPass, whose success comes back to onPassSuccess(change, effectTime).
     */
    public void showPopupWindow() {
        if (faultClearPopwindow == null) {
            faultClearPopwindow = new FaultClearPopwindow(this);
        }
        // The inflated layout serves only as the anchor view that showAtLocation needs for
        // centring.
        View views = LayoutInflater.from(this).inflate(R.layout.fragment_parameter, null);
        faultClearPopwindow.showAtLocation(views,
                Gravity.CENTER, 0, 0);
        faultClearPopwindow.setNextBack(new FaultClearPopwindow.NextBack() {
            @Override
            public void nextBack(String effectTime, String change, String pass) {
                presenter.getPass(pass, change, effectTime);
            }
        });
    }

    /**
     * Shows the learning popup, created once and reused. Its item callback does nothing.
     */
    public void showLearnPW() {
        if (learnPopwindow == null) {
            learnPopwindow = new LearnPopwindow(this);
        }


        View views = LayoutInflater.from(this).inflate(R.layout.fragment_parameter, null);
        learnPopwindow.showAtLocation(views,
                Gravity.CENTER, 0, 0);
        learnPopwindow.setOnItemClick(new LearnPopwindow.selectOnclick() {
            @Override
            public void OnItemClick(int e) {

            }
        });
    }

    /**
     * Shows the learning popup that the learn button opens, created once and reused.
     */
    public void showLearnPWTime() {
        if (learnDownPopwindow == null) {
            learnDownPopwindow = new LearnDownPopwindow(this);
        }


        View views = LayoutInflater.from(this).inflate(R.layout.fragment_parameter, null);
        learnDownPopwindow.showAtLocation(views,
                Gravity.CENTER, 0, 0);

    }

    /**
     * Checks the popup input: both types need an 11-character phone number, and type 2 also needs
     * a non-empty code before the keyboard is closed and the popup dismissed.
     */
    public void showCodePopupWindow() {
        if (popwindow == null) {
            popwindow = new RemmotePopwindow(this, true);
        }
        View views = LayoutInflater.from(this).inflate(R.layout.fragment_parameter, null);
        popwindow.showAtLocation(views,
                Gravity.CENTER, 0, 0);
        popwindow.setOnItemClick((type, phone, code) -> {
            if (type == 1) {
                if (phone.length() != 11) {
                    showShortToast("请输入正确的手机号");
                    return;
                }
            } else if (type == 2) {
                if (phone.length() != 11) {
                    showShortToast("请输入正确的手机号");
                    return;
                }
                if (code.length() < 1) {
                    showShortToast("请输入正确的验证码");
                    return;
                }
                BaseUtil.closeKeyboard(this);
                popwindow.dismiss();
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_arc;
    }

    /**
     * The getters below are how the presenter reads request parameters. The page numbers are sent
     * as strings.
     */
    @Override
    public String getDevId() {
        return deviceId;
    }

    @Override
    public String getTime() {
        return time;
    }

    @Override
    public String getPage() {
        return page + "";
    }

    @Override
    public String getPageLog() {
        return pageLog + "";
    }

    @Override
    public String getInputtime() {
        return timeItem;
    }

    @Override
    public String dateType() {
        return dateType;
    }
}
