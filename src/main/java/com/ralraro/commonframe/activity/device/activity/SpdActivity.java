/*
 * Shows one device's readings in three parts: a summary of per-phase values, a horizontally
 * scrolling line chart of four phase series, and a collapsible, paged history list. initView
 * builds the filter chips, date pickers and chart, then asks the presenter for the chart, the
 * summary and the list. Results come back through onChartSuccess, onDetailSuccess and
 * onDetailListSuccess, and any failure through onFile. The fields page, pageLog, time, timeItem,
 * dateType and newestId are shared request state that the presenter can read through the View
 * getters. Resetting a page counter to 1 before a request makes the matching success method clear
 * its list; a higher page appends to it.
 */
package com.ralraro.commonframe.activity.device.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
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
import com.ralraro.commonframe.R;
import com.ralraro.commonframe.activity.device.Interface.SpdDetailListener;
import com.ralraro.commonframe.activity.device.presenter.SpdDetailPresenter;
import com.ralraro.commonframe.adapter.device.ElectricHorizontalAdapter;
import com.ralraro.commonframe.adapter.device.SpdAdapter;
import com.ralraro.commonframe.base.basemvp.BaseActivity;
import com.ralraro.commonframe.base.basemvp.TitleBar;
import com.ralraro.commonframe.bean.AddDeviceLeftBean;
import com.ralraro.commonframe.bean.SmartElectricChartBean;
import com.ralraro.commonframe.bean.SpdDetailBean;
import com.ralraro.commonframe.utils.BaseUtil;
import com.ralraro.commonframe.utils.DateUtils;
import com.ralraro.commonframe.utils.ObservableScrollView;
import com.ralraro.commonframe.utils.chart.NewMarkerView;
import com.ralraro.company.ui.server.files.activity.MPAndroidCart.XAxisValueFormatter;
import com.ralraro.company.util.TimeUtil;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * Views are injected by ButterKnife from the layout named in getLayoutId. The plain fields after
 * them hold paging, date and filter state and the lists shared with the adapters.
 */
public class SpdActivity extends BaseActivity implements SpdDetailListener.View {
    @BindView(R.id.base_title_bar)
    TitleBar baseTitleBar;
    @BindView(R.id.ll_top_detail)
    LinearLayout llTopDetail;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.ll_time)
    LinearLayout llTime;
    @BindView(R.id.tv_no_data)
    TextView tvNoData;
    @BindView(R.id.rl_all)
    RelativeLayout rlAll;
    @BindView(R.id.iv_logo)
    ImageView ivLogo;
    @BindView(R.id.tv_device_id)
    TextView tvDeviceId;
    @BindView(R.id.srl_refresh)
    SmartRefreshLayout srlRefresh;
    @BindView(R.id.lineChart)
    LineChart lineChart;
    @BindView(R.id.rv_horizontal)
    RecyclerView rvHorizontal;
    @BindView(R.id.tv_currentLine1_text)
    TextView tvCurrentLine1Text;
    @BindView(R.id.tv_currentLine1)
    TextView tvCurrentLine1;
    @BindView(R.id.tv_currentLine2_text)
    TextView tvCurrentLine2Text;
    @BindView(R.id.tv_currentLine2)
    TextView tvCurrentLine2;
    @BindView(R.id.tv_currentLine3_text)
    TextView tvCurrentLine3Text;
    @BindView(R.id.tv_currentLine3)
    TextView tvCurrentLine3;
    @BindView(R.id.tv_currentLine4_text)
    TextView tvCurrentLine4Text;
    @BindView(R.id.tv_currentLine4)
    TextView tvCurrentLine4;
    @BindView(R.id.tv_voltageLine1_text)
    TextView tvVoltageLine1Text;
    @BindView(R.id.tv_voltageLine1)
    TextView tvVoltageLine1;
    @BindView(R.id.tv_voltageLine2_text)
    TextView tvVoltageLine2Text;
    @BindView(R.id.tv_voltageLine2)
    TextView tvVoltageLine2;
    @BindView(R.id.tv_voltageLine3_text)
    TextView tvVoltageLine3Text;
    @BindView(R.id.tv_voltageLine3)
    TextView tvVoltageLine3;
    @BindView(R.id.tv_voltageLine4_text)
    TextView tvVoltageLine4Text;
    @BindView(R.id.tv_env_temp)
    TextView tvEnvTemp;
    @BindView(R.id.tv_tempLine1)
    TextView tvTempLine1;
    @BindView(R.id.tv_tempLine2)
    TextView tvTempLine2;
    @BindView(R.id.tv_tempLine3)
    TextView tvTempLine3;
    @BindView(R.id.tv_tempLine4)
    TextView tvTempLine4;
    @BindView(R.id.tv_last1_text)
    TextView tvLast1Text;
    @BindView(R.id.tv_power)
    TextView tvPower;
    @BindView(R.id.tv_last2_text)
    TextView tvLast2Text;
    @BindView(R.id.tv_csq)
    TextView tvCsq;
    @BindView(R.id.tv_last3_text)
    TextView tvLast3Text;
    @BindView(R.id.tv_relayOn1)
    TextView tvRelayOn1;
    @BindView(R.id.tv_last4_text)
    TextView tvLast4Text;
    @BindView(R.id.tv_relayOn2)
    TextView tvRelayOn2;
    @BindView(R.id.tv_now_time)
    TextView tvNowTime;
    @BindView(R.id.ll_top)
    LinearLayout llTop;
    @BindView(R.id.iv_item_open)
    ImageView ivItemOpen;
    @BindView(R.id.tv_item_time_a)
    TextView tvItemTimeA;
    @BindView(R.id.tv_item_time)
    TextView tvItemTime;
    @BindView(R.id.iv_item_calendar)
    ImageView ivItemCalendar;
    @BindView(R.id.ll_item_time)
    LinearLayout llItemTime;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    @BindView(R.id.horizontal_scroll_view)
    ObservableScrollView horizontalScrollView;
    @BindView(R.id.srl_refresh_all)
    SmartRefreshLayout srlRefreshAll;
    /**
     * Date picker for the chart. pvTimeItem below is the date picker for the history list; both
     * are built in initEven.
     */
    private TimePickerView pvTime;
    private TimePickerView pvTimeItem;
    SpdAdapter spdAdapter;
    String deviceId = "";
    int deviceType;
    String time = "";
    String timeItem = "";
    /**
     * Id of the latest summary record, stored by onDetailSuccess and returned by getId. It stays
     * empty until a summary has arrived.
     */
    String newestId = "";
    SpdDetailPresenter presenter;
    ElectricHorizontalAdapter horizontalAdapter;
    /**
     * Labels from R.array.spd_type. Only the first three labels map to a dateType value in the
     * chip click handler.
     */
    String[] typeData;
    int screenWidth;
    String dateType = "";
    /**
     * Natural height of llTop, measured in initView and used as the slide distance when the
     * history panel opens or closes.
     */
    int topHeight;
    List<AddDeviceLeftBean> horizontalData = new ArrayList<>();
    List<SpdDetailBean> smartListDatas = new ArrayList<>();
    /**
     * Whether the history panel is expanded. It is toggled by openBottom and closeBottom and
     * checked again when the slide animation ends.
     */
    boolean isShow = false;
    /**
     * Stays true until the first list layout pass after the first list result; the panel is then
     * hidden.
     */
    boolean isFirst = true;
    /**
     * Chart page, starting at 1. Scrolling to the chart's right end raises it by one, and a filter
     * or date change resets it to 1.
     */
    int page = 1;
    int pageLog = 1;
    /**
     * Set only by load-more, so that onFile steps pageLog back only when the failed request was a
     * load-more.
     */
    boolean loadingMore = false;
    /**
     * Chart points gathered across all chart pages. setDate redraws the whole chart from this list
     * each time.
     */
    List<SmartElectricChartBean.WisdomRealTimeVOSBean> wisdomRealTimeVOSBeans = new ArrayList<>();

    @Override
    public void initPresenter() {
        // The presenter gets this activity as its view, so it can call the on...Success and onFile
        // methods below.
        presenter = new SpdDetailPresenter(this);
    }

    @Override
    public void initView() {
        // The loading indicator is cleared by stopLoading in onDetailSuccess, onChartSuccess or
        // onFile, whichever runs first.
        startLoading();
        setTitle(this, "雷电装置", "", true);
        //页面进入数据
        deviceId = getIntent().getStringExtra("deviceId");
        //显示时间
        time = TimeUtil.getNowYear() + "-" + TimeUtil.getNowMonth() + "-" + TimeUtil.getNowDay();
        tvTime.setText(time);
        //初始化过滤数据
        typeData = getResources().getStringArray(R.array.spd_type);
        // Builds one chip per label with only the first chip selected. This matches the dateType
        // "1" set just after the loop.
        for (int i = 0; i < typeData.length; i++) {
            AddDeviceLeftBean bean = new AddDeviceLeftBean();
            if (i == 0) {
                bean.setIsSelect(true);
            } else {
                bean.setIsSelect(false);
            }
            bean.setData(typeData[i]);
            horizontalData.add(bean);
        }
        dateType = "1";
        horizontalAdapter = new ElectricHorizontalAdapter(R.layout.item_electric_horizontal, horizontalData);
        // One span laid out horizontally gives a single scrolling row of chips.
        rvHorizontal.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.HORIZONTAL));
        rvHorizontal.setAdapter(horizontalAdapter);
        horizontalAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Tapping the chip that is already selected returns early, so no duplicate chart
                // request is sent.
                if (horizontalData.get(position).getIsSelect()) {
                    return;
                }
                for (int i = 0; i < horizontalData.size(); i++) {
                    horizontalData.get(i).setIsSelect(false);
                }
                horizontalData.get(position).setIsSelect(true);
                horizontalAdapter.notifyDataSetChanged();
                // Resetting page to 1 makes onChartSuccess drop the points of the previous filter
                // instead of appending the new filter's points to them.
                page = 1;
                // Maps the selected label back to a code by its position in typeData: first is
                // "1", second "2", third "3". Any later label leaves dateType as it was.
                for (int i = 0; i < horizontalData.size(); i++) {
                    if (horizontalData.get(i).getIsSelect()) {
                        if (typeData[0].equals(horizontalData.get(i).getData())) {
                            dateType = "1";
                        } else if (typeData[1].equals(horizontalData.get(i).getData())) {
                            dateType = "2";
                        } else if (typeData[2].equals(horizontalData.get(i).getData())) {
                            dateType = "3";
                        }
                    }
                }
                presenter.getChartData();
            }
        });

        //动画执行高度
        int w = View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED);
        // An UNSPECIFIED spec with size 0 lets each view report its natural size. In initView no
        // layout pass has run yet, so getMeasuredHeight would otherwise return 0.
        int h = View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED);
        llTop.measure(w, h);
        // llItemTime is measured too, so the list's minimum height can be the screen height minus
        // the date row's height.
        llItemTime.measure(w, h);
        //得到测量高度
        topHeight = llTop.getMeasuredHeight();
        //设置底部限制高度
        rvList.setMinimumHeight(BaseUtil.getScreenHeight(this) - llItemTime.getMeasuredHeight());

        // The adapter holds smartListDatas itself. onDetailListSuccess changes that list in place
        // and then calls notifyDataSetChanged.
        spdAdapter = new SpdAdapter(R.layout.item_smart_electric, smartListDatas);
        rvList.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL));
        rvList.setAdapter(spdAdapter);
        //初始化时间选择器
        initEven();
        //监听横向滚动到最右端
        setListener();
        //初始化曲线图
        initLineChart();

        // Each request's result goes to its own View method, so the chart, the summary and the
        // list fill in independently of one another.
        presenter.getChartData();
        presenter.getDetailData();
        presenter.getDetailDataList();

        // Pull-to-refresh on the list sets pageLog back to 1, so onDetailListSuccess replaces the
        // items instead of appending them.
        srlRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                pageLog = 1;
                presenter.getDetailDataList();
            }
        });
        srlRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                // The page is raised before the request. For example, pageLog goes from 3 to 4; if
                // the request fails, onFile sees loadingMore and sets it back to 3.
                pageLog = pageLog + 1;
                loadingMore = true;
                presenter.getDetailDataList();
            }
        });

        // The outer pull-to-refresh reloads only the summary. Its refresh state ends in
        // onDetailSuccess or in onFile.
        srlRefreshAll.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                presenter.getDetailData();
            }
        });
        srlRefreshAll.setEnableLoadMore(false);
    }

    /**
     * Requests the next chart page when the scroll view reaches its right edge, that is, when
     * scrollX plus the visible width equals the content width. With a 1080-pixel screen and a
     * chart three screens wide as its only content, the edge is at scrollX 2160. setDate calls
     * this method again after each redraw.
     */
    private void setListener() {
        horizontalScrollView.setScrollViewListener(new ObservableScrollView.ScrollViewListener() {
            @Override
            public void onScrollChanged(ObservableScrollView scrollView, int x, int y, int oldX, int oldY) {
                // Equality with the exact end is required. A scroll that stops short of the last
                // pixel does not load more.
                if (scrollView.getScrollX() + scrollView.getWidth() == horizontalScrollView.getChildAt(0).getMeasuredWidth()) {
                    showShortToast("加载新数据中...");
                    page = page + 1;
                    presenter.getChartData();
                }
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_spd;
    }

    /**
     * Handles four clickable views: the top detail row, the panel toggle, the chart date row and
     * the list calendar icon.
     */
    @OnClick({R.id.ll_top_detail, R.id.iv_item_open, R.id.ll_time, R.id.iv_item_calendar})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_top_detail:
                // Opens the device detail screen with this device's id and a fixed type code.
                startActivity(new Intent()
                        .putExtra("deviceId", deviceId)
                        .putExtra("type", "000013")
                        .setClass(SpdActivity.this, NewDeviceDetailActivity.class));
                break;
            case R.id.iv_item_open:
                if (isShow) {
                    closeBottom();
                } else {
                    openBottom();
                }
                break;
            case R.id.ll_time:
                pvTime.show();
                break;
            case R.id.iv_item_calendar:
                pvTimeItem.show();
                break;
        }
    }

    /**
     * Builds two pickers with the same setup: year, month and day only, starting at today, and
     * limited to dates from startDate up to today, so no future date can be chosen.
     */
    protected void initEven() {//时间选择器
        //时间选择
        Calendar selectedDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();

        // Sets only year, month and day to today's values. The time-of-day fields keep whatever
        // getInstance filled in.
        selectedDate.set(selectedDate.get(Calendar.YEAR), selectedDate.get(Calendar.MONTH), selectedDate.get(Calendar.DAY_OF_MONTH));
        startDate.set(2000, 1, 1);
        // The flags are, in order, year, month, day, hour, minute and second; only the date parts
        // are shown.
        boolean[] type = {true, true, true, false, false, false};
        pvTime = new TimePickerBuilder(SpdActivity.this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // Stores the chosen date as yyyy-MM-dd and resets page to 1, so the chart for the
                // new date starts from an empty point list.
                time = TimeUtil.getTime(date, "yyyy-MM-dd");
                if (presenter != null) {
                    page = 1;
                    presenter.getChartData();
                }
                tvTime.setText(time);
            }
        }).setType(type).setDate(selectedDate).setRangDate(startDate, selectedDate).build();
        pvTimeItem = new TimePickerBuilder(SpdActivity.this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // The list date goes into timeItem, which getInputtime returns. pageLog is reset
                // so the list is replaced, not appended to.
                timeItem = TimeUtil.getTime(date, "yyyy-MM-dd");
                tvItemTimeA.setText(timeItem);
                if (presenter != null) {
                    pageLog = 1;
                    presenter.getDetailDataList();
                }
            }
        }).setType(type).setDate(selectedDate).setRangDate(startDate, selectedDate).build();
    }

    /**
     * Anchors llBottom below rl_all and shows the list and its date row. The panel is then drawn
     * topHeight pixels below its new place and slides up into it over 1000 ms.
     */
    private void openBottom() {
        isShow = true;
        srlRefresh.setVisibility(View.VISIBLE);
        llItemTime.setVisibility(View.VISIBLE);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.addRule(RelativeLayout.BELOW, R.id.rl_all);
        llBottom.setLayoutParams(layoutParams);
        ivItemOpen.setImageResource(R.drawable.icon_down_blue);
        translateAnimation(llBottom, 1000, topHeight, 0);
    }

    /**
     * Anchors llBottom below ll_top and slides it down from topHeight above. The list and date row
     * are hidden only when the animation ends, in the listener, so they stay visible while the
     * panel moves.
     */
    private void closeBottom() {
        isShow = false;
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.addRule(RelativeLayout.BELOW, R.id.ll_top);
        llBottom.setLayoutParams(layoutParams);
        ivItemOpen.setImageResource(R.drawable.icon_top_blue);
        translateAnimation(llBottom, 1000, -topHeight, 0);
    }

    /**
     * Because fill-after is on and toYDelta is 0, the view ends at its laid-out position. The
     * listener is attached right after startAnimation, on the same thread and before the next
     * frame, so it still receives the end event.
     */
    private void translateAnimation(View view, int duration, int fromYDelta, int toYDelta) {
        Animation translateAnimation = new TranslateAnimation(0, 0, fromYDelta,
                toYDelta);
        translateAnimation.setDuration(duration);
        translateAnimation.setFillEnabled(true);
        //开启Fillter
        translateAnimation.setFillAfter(true);
        translateAnimation.setInterpolator(new DecelerateInterpolator());
        view.setAnimation(translateAnimation);
        view.startAnimation(translateAnimation);
        translateAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                if (isShow) {

                } else {
                }
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // isShow is read when the animation ends, not when it starts. If the panel was
                // reopened while the close animation was running, the views stay visible.
                if (isShow) {

                } else {
                    srlRefresh.setVisibility(View.GONE);
                    llItemTime.setVisibility(View.GONE);
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
    }

    /**
     * This getter and the ones below return the current request state as strings. page and pageLog
     * are turned into their decimal text, for example 2 becomes "2".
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
    public String getId() {
        return newestId;
    }

    /**
     * timeItem is set either by the list date picker or by onDetailSuccess, which replaces it with
     * the date of the latest record.
     */
    @Override
    public String getInputtime() {
        return timeItem;
    }

    @Override
    public String dateType() {
        return dateType;
    }

    /**
     * Only shows a fixed toast; no state changes here.
     */
    @Override
    public void onSuccess() {
        showShortToast("故障清除成功");
    }

    /**
     * Replaces the list items when pageLog is 1 and appends them otherwise, then ends both refresh
     * and load-more on srlRefresh, whichever of them started the request.
     */
    @Override
    public void onDetailListSuccess(List<SpdDetailBean> spdDetailBeans) {
        // On the first result the panel is made visible so that rvList runs a layout pass with the
        // new items. The listener below then hides the panel, so it starts out collapsed.
        if (isFirst) {
            srlRefresh.setVisibility(View.VISIBLE);
            llItemTime.setVisibility(View.VISIBLE);
        }
        if (pageLog == 1) {
            smartListDatas.clear();
        }
        smartListDatas.addAll(spdDetailBeans);
        spdAdapter.notifyDataSetChanged();
        // Cleared on success so that a later failure does not step pageLog back.
        loadingMore = false;
        // A new listener is added on every call. After the first layout, isFirst is false and its
        // body does nothing.
        rvList.addOnLayoutChangeListener((v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom) -> {
            if (isFirst) {
                isFirst = false;
                srlRefresh.setVisibility(View.GONE);
                llItemTime.setVisibility(View.GONE);
            }
        });
        if (srlRefresh != null) {
            srlRefresh.finishRefresh();
            srlRefresh.finishLoadMore();
        }
    }

    /**
     * Stores the latest record's id and type for later requests, then fills the summary. The
     * captions are rewritten here, so each value view shows the getter named on its line; for
     * example, tvPower shows the A-phase loss and tvEnvTemp shows the N-phase strike count.
     */
    @Override
    public void onDetailSuccess(SpdDetailBean spdDetailBean) {
        newestId = spdDetailBean.getId();
        deviceType = spdDetailBean.getDeviceType();
        tvCurrentLine1Text.setText("A相脱扣");
        tvCurrentLine2Text.setText("B相脱扣");
        tvCurrentLine3Text.setText("C相脱扣");
        tvCurrentLine4Text.setText("N相脱扣");
        // A relay value of exactly 1 shows the first text; any other value, including 0, shows the
        // second.
        tvCurrentLine1.setText(spdDetailBean.getArelay() == 1 ? "正常" : "脱扣");
        tvCurrentLine2.setText(spdDetailBean.getBrelay() == 1 ? "正常" : "脱扣");
        tvCurrentLine3.setText(spdDetailBean.getCrelay() == 1 ? "正常" : "脱扣");
        tvCurrentLine4.setText(spdDetailBean.getNrelay() == 1 ? "正常" : "脱扣");
        tvTempLine1.setText(spdDetailBean.getAtemp() + "℃");
        tvTempLine2.setText(spdDetailBean.getBtemp() + "℃");
        tvTempLine3.setText(spdDetailBean.getCtemp() + "℃");
        tvTempLine4.setText(spdDetailBean.getNtemp() + "℃");
        tvVoltageLine1Text.setText("A相雷击数");
        tvVoltageLine2Text.setText("B相雷击数");
        tvVoltageLine3Text.setText("C相雷击数");
        tvVoltageLine4Text.setText("N相雷击数");
        tvVoltageLine1.setText(spdDetailBean.getAstrike() + "次");
        tvVoltageLine2.setText(spdDetailBean.getBstrike() + "次");
        tvVoltageLine3.setText(spdDetailBean.getCstrike() + "次");
        tvEnvTemp.setText(spdDetailBean.getNstrike() + "次");
        tvLast1Text.setText("A相损失寿命");
        tvLast2Text.setText("B相损失寿命");
        tvLast3Text.setText("C相损失寿命");
        tvLast4Text.setText("N相损失寿命");
        tvPower.setText(spdDetailBean.getAloss() + "%");
        tvCsq.setText(spdDetailBean.getBloss() + "%");
        tvRelayOn1.setText(spdDetailBean.getCloss() + "%");
        tvRelayOn2.setText(spdDetailBean.getNloss() + "%");
        SimpleDateFormat dateFormat1;
        SimpleDateFormat dateFormat2;
        String date2 = "";
        // A time in yyyy-MM-dd HH:mm:ss form is split into its day, which goes into timeItem, and
        // its clock time, which goes into date2. If parsing fails, timeItem keeps its earlier
        // value and date2 stays empty. With no time at all, timeItem becomes today's date and
        // tvNowTime shows empty text.
        if (spdDetailBean.getInputtime() != null && !TextUtils.isEmpty(spdDetailBean.getInputtime())) {
            try {
                dateFormat1 = new SimpleDateFormat("yyyy-MM-dd");
                timeItem = dateFormat1.format(DateUtils.stringToDate(spdDetailBean.getInputtime(), "yyyy-MM-dd HH:mm:ss"));
                dateFormat2 = new SimpleDateFormat("HH:mm:ss");
                date2 = dateFormat2.format(DateUtils.stringToDate(spdDetailBean.getInputtime(), "yyyy-MM-dd HH:mm:ss"));
            } catch (ParseException e) {
                e.printStackTrace();
            }
        } else {
            timeItem = TimeUtil.getNowYear() + "-" + TimeUtil.getNowMonth() + "-" + TimeUtil.getNowDay();
        }
        tvItemTimeA.setText(timeItem);
        tvNowTime.setVisibility(View.VISIBLE);
        tvNowTime.setText(date2 + "");
        // Ends the outer pull-to-refresh when this summary was loaded by it.
        if (srlRefreshAll != null) {
            srlRefreshAll.finishRefresh();
        }
        stopLoading();
    }

    /**
     * On page 1 the stored points are cleared first; a null or empty page adds nothing. If the
     * total is still empty, the chart is hidden behind the no-data text. For example, an empty
     * page 2 leaves the page 1 points in place, and the chart is redrawn with the same data.
     */
    @Override
    public void onChartSuccess(SmartElectricChartBean smartElectricChartBean) {
        tvDeviceId.setText(smartElectricChartBean.getDeviceId());
        if (page == 1) {
            wisdomRealTimeVOSBeans.clear();
        }
        if (smartElectricChartBean.getWisdomRealTimeVOS() != null && smartElectricChartBean.getWisdomRealTimeVOS().size() > 0) {
            wisdomRealTimeVOSBeans.addAll(smartElectricChartBean.getWisdomRealTimeVOS());
        }
        if (wisdomRealTimeVOSBeans.size() == 0) {
            tvNoData.setVisibility(View.VISIBLE);
            lineChart.setVisibility(View.GONE);
        } else {
            tvNoData.setVisibility(View.GONE);
            lineChart.setVisibility(View.VISIBLE);
            // A ParseException from one bad timestamp stops setDate before setData, so the chart
            // keeps showing what it drew before.
            try {
                setDate();
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        stopLoading();
    }

    /**
     * Shared failure handler for all three requests. It shows the message, steps pageLog back only
     * after a failed load-more on a page above 1, and ends every refresh state. The chart's page
     * is not stepped back here.
     */
    @Override
    public void onFile(String message) {
        showShortToast(message);
        if (loadingMore && pageLog > 1) {
            pageLog--;
        }
        loadingMore = false;
        if (srlRefresh != null) {
            srlRefresh.finishRefresh();
            srlRefresh.finishLoadMore();
        }
        if (srlRefreshAll != null) {
            srlRefreshAll.finishRefresh();
        }
        stopLoading();
    }

    /**
     * The chart is made three screen widths wide, so it scrolls inside horizontalScrollView
     * instead of being zoomed. All data sets use the left axis, which starts at 0 with steps of 1;
     * the right axis is turned off.
     */
    private void initLineChart() {
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        screenWidth = dm.widthPixels;
        // 为chart_line设置横向滚动条
        ViewGroup.LayoutParams params = lineChart.getLayoutParams();
        params.width = (screenWidth * 3);
        lineChart.setLayoutParams(params);
        interactionWithChart(lineChart);
        lineChart.getDescription().setEnabled(false);
        lineChart.setBackgroundColor(Color.WHITE);
        lineChart.setExtraBottomOffset(10);//显示位置距图表底部

        XAxis xAxis = lineChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setGranularity(1f);
        xAxis.setTextSize(13f);//设置字体大小
        xAxis.setDrawGridLines(false);//是否显示网格线
        xAxis.setTextColor(Color.parseColor("#4c45f5"));
        // Asks for about ten x labels without forcing an exact count.
        xAxis.setLabelCount(10, false);

        // 设置展示的y轴数据
        YAxis leftAxis = lineChart.getAxisLeft();
        leftAxis.setSpaceTop(15);
        leftAxis.setAxisMinimum(0f);//设置数据Y轴最小值
        leftAxis.setTextSize(16f);
        leftAxis.setGridLineWidth(1f);//设置网格线宽度
        leftAxis.setGranularity(1f);
        leftAxis.setDrawGridLines(true);//显示横向的网格线
        leftAxis.setAxisLineColor(Color.parseColor("#F5F5F5"));
        leftAxis.setAxisLineWidth(1f);//设置Y轴宽度
        leftAxis.setGridColor(Color.parseColor("#F5F5F5"));
        leftAxis.setTextColor(Color.parseColor("#333333"));
        leftAxis.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));//设置粗体
        lineChart.getAxisRight().setEnabled(false);
    }

    /**
     * Builds the four phase series from all gathered points. Each point's list index i is its x
     * value, and currentLine1 to currentLine4 give the four y values. The label for x = i is that
     * point's gmtCreate time, parsed from yyyy-MM-dd HH:mm:ss.
     */
    private void setDate() throws ParseException {
        List<Entry> entry1s = new ArrayList<>();
        List<Entry> entry2s = new ArrayList<>();
        List<Entry> entry3s = new ArrayList<>();
        List<Entry> entry4s = new ArrayList<>();
        List<String> xLabel = new ArrayList<String>();
        for (int i = 0; i < wisdomRealTimeVOSBeans.size(); i++) {
            Entry entry1 = new Entry(i, wisdomRealTimeVOSBeans.get(i).getCurrentLine1());
            entry1s.add(entry1);
            Entry entry2 = new Entry(i, wisdomRealTimeVOSBeans.get(i).getCurrentLine2());
            entry2s.add(entry2);
            Entry entry3 = new Entry(i, wisdomRealTimeVOSBeans.get(i).getCurrentLine3());
            entry3s.add(entry3);
            Entry entry4 = new Entry(i, wisdomRealTimeVOSBeans.get(i).getCurrentLine4());
            entry4s.add(entry4);
            // getTimeInstance uses the device locale's medium time style, so the labels show only
            // the time of day and not the date.
            String formattedTime = DateFormat.getTimeInstance().format(DateUtils.stringToDate(wisdomRealTimeVOSBeans.get(i).getGmtCreate(), "yyyy-MM-dd HH:mm:ss"));
            xLabel.add(formattedTime);
        }
        // xLabel is built in the same loop as the entries, so its positions match the x values i.
        XAxisValueFormatter formatter = new XAxisValueFormatter(xLabel);
        XAxis xAxis = lineChart.getXAxis();
        xAxis.setValueFormatter(formatter);
        // The marker receives the same labels and entry lists as the chart, together with a fixed
        // code and the current dateType.
        NewMarkerView mv = new NewMarkerView(lineChart.getContext(), R.layout.custom_marker_view,
                "000020", dateType, xLabel, entry1s, entry2s, entry3s, entry4s);
        mv.setChartView(lineChart); // For bounds control
        lineChart.setMarker(mv); // Set the marker to the chart

        LineDataSet lineDataSet1 = new LineDataSet(entry1s, "A相");
        LineDataSet lineDataSet2 = new LineDataSet(entry2s, "B相");
        LineDataSet lineDataSet3 = new LineDataSet(entry3s, "C相");
        LineDataSet lineDataSet4 = new LineDataSet(entry4s, "N相");
        lineDataSet1.setColor(getResources().getColor(R.color.electricity_yellow));
        lineDataSet2.setColor(getResources().getColor(R.color.electricity_green));
        lineDataSet3.setColor(getResources().getColor(R.color.electricity_red));
        lineDataSet4.setColor(getResources().getColor(R.color.electricity_blue));

        lineDataSet1.setAxisDependency(YAxis.AxisDependency.LEFT);
        lineDataSet1.setLineWidth(2f);
        // A text size of 0 hides the value printed at each point. Circles are off, and the lines
        // are smoothed with horizontal Bezier curves.
        lineDataSet1.setValueTextSize(0);
        lineDataSet1.setDrawCircles(false);
        lineDataSet1.setMode(LineDataSet.Mode.HORIZONTAL_BEZIER);
        lineDataSet2.setAxisDependency(YAxis.AxisDependency.LEFT);
        lineDataSet2.setLineWidth(2f);
        lineDataSet2.setValueTextSize(0);
        lineDataSet2.setDrawCircles(false);
        lineDataSet2.setMode(LineDataSet.Mode.HORIZONTAL_BEZIER);
        lineDataSet3.setAxisDependency(YAxis.AxisDependency.LEFT);
        lineDataSet3.setLineWidth(2f);
        lineDataSet3.setValueTextSize(0);
        lineDataSet3.setDrawCircles(false);
        lineDataSet3.setMode(LineDataSet.Mode.HORIZONTAL_BEZIER);
        lineDataSet4.setAxisDependency(YAxis.AxisDependency.LEFT);
        lineDataSet4.setLineWidth(2f);
        lineDataSet4.setValueTextSize(0);
        lineDataSet4.setDrawCircles(false);
        lineDataSet4.setMode(LineDataSet.Mode.HORIZONTAL_BEZIER);

        List<ILineDataSet> lineDataSets = new ArrayList<>();
        lineDataSets.add(lineDataSet1);
        lineDataSets.add(lineDataSet2);
        lineDataSets.add(lineDataSet3);
        lineDataSets.add(lineDataSet4);
        // The four series, in A, B, C, N order, are combined and replace any earlier chart data;
        // invalidate then redraws the chart.
        LineData lineData = new LineData(lineDataSets);
        lineChart.setData(lineData);
        lineChart.invalidate();
        // The scroll listener is set again after each redraw, so paging continues once the new
        // content is laid out.
        setListener();
    }


    /**
     * Touch and drag stay on for marker selection, while every kind of scaling is off, so the
     * chart keeps its fixed width of three screens.
     */
    private void interactionWithChart(final LineChart chart) {
        chart.setTouchEnabled(true);
        chart.setDragEnabled(true);
        chart.setScaleEnabled(false);//设置缩放
        chart.setScaleXEnabled(false);//设置X轴缩放
        chart.setScaleYEnabled(false);//设置Y轴缩放
        chart.setPinchZoom(false);
    }
}
