/*
 * Shows one smart-electricity device on a single screen: live line readings with alarm
 * highlighting, relay and trip-mode controls, status lights, a wide line chart of the four
 * currents, and a list of records that slides up from below. The activity is the View half of a
 * presenter pair. initView builds the widgets and fires the chart, detail, state and list
 * requests. The overridden getters hand the presenter its query values, and the on...Success
 * callbacks and onFile receive its replies. The chart is driven by page, time and dateType, and
 * the list by pageLog and timeItem. The relay commands run as confirm dialog, then getPass, then
 * onPassSuccess, then the matching presenter command.
 */
package com.ralraro.commonframe.activity.device.activity;

import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.Typeface;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.TextUtils;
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
import com.ralraro.commonframe.R;
import com.ralraro.commonframe.activity.device.Interface.SmartElectricDetailListener;
import com.ralraro.commonframe.activity.device.presenter.SmartElectricDetailPresenter;
import com.ralraro.commonframe.adapter.device.ElectricAdapter;
import com.ralraro.commonframe.adapter.device.ElectricHorizontalAdapter;
import com.ralraro.commonframe.base.basemvp.BaseActivity;
import com.ralraro.commonframe.base.basemvp.TitleBar;
import com.ralraro.commonframe.bean.AddDeviceLeftBean;
import com.ralraro.commonframe.bean.SmartElectricChartBean;
import com.ralraro.commonframe.bean.SmartElectricDetailBean;
import com.ralraro.commonframe.bean.SmartElectricListBean;
import com.ralraro.commonframe.bean.SmartStateBean;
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
import java.util.Timer;
import java.util.TimerTask;

/**
 * The presenter is built with this activity as its view, so every reply comes back through the
 * overridden callbacks below. Those callbacks repaint the bound views and update the paging and
 * relay fields that later clicks read.
 */
public class SmartElectricityActivity extends BaseActivity implements SmartElectricDetailListener.View {

    @BindView(R.id.base_title_bar)
    TitleBar baseTitleBar;
    @BindView(R.id.layout_electric)
    View layoutElectric;
    @BindView(R.id.iv_item_calendar)
    ImageView ivItemTime;
    @BindView(R.id.iv_item_open)
    ImageView ivItemOpen;
    @BindView(R.id.ll_item_time)
    LinearLayout llItemTime;
    @BindView(R.id.ll_top)
    LinearLayout llTop;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    @BindView(R.id.ll_top_detail)
    LinearLayout llTopDetail;
    @BindView(R.id.tv_currentLine1)
    TextView tvCurrentLine1;
    @BindView(R.id.tv_currentLine2)
    TextView tvCurrentLine2;
    @BindView(R.id.tv_currentLine3)
    TextView tvCurrentLine3;
    @BindView(R.id.tv_currentLine4)
    TextView tvCurrentLine4;
    @BindView(R.id.tv_tempLine1)
    TextView tvTempLine1;
    @BindView(R.id.tv_tempLine2)
    TextView tvTempLine2;
    @BindView(R.id.tv_tempLine3)
    TextView tvTempLine3;
    @BindView(R.id.tv_tempLine4)
    TextView tvTempLine4;
    @BindView(R.id.tv_voltageLine1)
    TextView tvVoltageLine1;
    @BindView(R.id.tv_voltageLine2)
    TextView tvVoltageLine2;
    @BindView(R.id.tv_voltageLine3)
    TextView tvVoltageLine3;
    @BindView(R.id.tv_env_temp)
    TextView tvEnvTemp;
    @BindView(R.id.tv_relayOn1)
    TextView tvRelayOn1;
    @BindView(R.id.tv_relayOn2)
    TextView tvRelayOn2;
    @BindView(R.id.ll_set)
    LinearLayout llSet;
    @BindView(R.id.ll_trip_one)
    LinearLayout llTripOne;
    @BindView(R.id.ll_trip_two)
    LinearLayout llTripTwo;
    @BindView(R.id.ll_mute)
    LinearLayout llMute;
    @BindView(R.id.ll_reset)
    LinearLayout llReset;
    @BindView(R.id.ll_cut_out)
    LinearLayout llCutOut;
    @BindView(R.id.iv_state_fault)
    ImageView ivStateFault;
    @BindView(R.id.iv_state_alert)
    ImageView ivStateAlert;
    @BindView(R.id.iv_state_signal)
    ImageView ivStateSignal;
    @BindView(R.id.lineChart)
    LineChart lineChart;
    @BindView(R.id.srl_refresh_all)
    SmartRefreshLayout srlRefreshAll;
    @BindView(R.id.rl_all)
    RelativeLayout rlAll;

    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.srl_refresh)
    SmartRefreshLayout srlRefresh;
    @BindView(R.id.tv_csq)
    TextView tvCsq;
    @BindView(R.id.tv_cut_out)
    TextView tvCutOut;
    @BindView(R.id.tv_device_id)
    TextView tvDeviceId;
    @BindView(R.id.rv_horizontal)
    RecyclerView rvHorizontal;
    @BindView(R.id.horizontal_scroll_view)
    com.ralraro.commonframe.utils.ObservableScrollView horizontalScrollView;
    @BindView(R.id.tv_no_data)
    TextView tvNoData;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.ll_time)
    LinearLayout llTime;
    @BindView(R.id.tv_item_time_a)
    TextView tvItemTimeA;
    @BindView(R.id.tv_relay_two)
    TextView tvRelayTwo;
    @BindView(R.id.tv_relay_one)
    TextView tvRelayOne;
    @BindView(R.id.tv_power)
    TextView tvPower;
    @BindView(R.id.tv_now_time)
    TextView tvNowTime;
    @BindView(R.id.iv_logo)
    ImageView ivLogo;
    /**
     * Date picker for the chart day; it is built in initEven and opened from ll_time.
     */
    private TimePickerView pvTime;
    /**
     * Date picker for the record list day; it is built in initEven and opened from the calendar
     * icon.
     */
    private TimePickerView pvTimeItem;
    SmartElectricDetailPresenter presenter;
    ElectricAdapter electricAdapter;
    /**
     * Replaced in initView by the "deviceId" intent extra, which is null if the launching Intent
     * lacks it.
     */
    String deviceId = "";
    /**
     * Chart day in yyyy-MM-dd, returned by getTime; it defaults to today and is changed only by
     * pvTime.
     */
    String time = "";
    /**
     * List day, returned by getInputtime; it is set from the device's input time in
     * onDetailSuccess or by pvTimeItem.
     */
    String timeItem = "";
    /**
     * Id taken from the latest detail reply, returned by getId.
     */
    String newestId = "";
    /**
     * One of "1" to "4", matching the position of the selected chart tab in typeData; it is also
     * passed to the marker view.
     */
    String dateType = "";
    ElectricHorizontalAdapter horizontalAdapter;
    List<AddDeviceLeftBean> horizontalData = new ArrayList<>();
    List<SmartElectricListBean.DataListBean> smartListDatas = new ArrayList<>();
    boolean isShow = false;//是否展开
    /**
     * Natural height of llTop, measured once in initView; it is the slide distance used by
     * openBottom and closeBottom.
     */
    int topHeight;
    /**
     * True until the first list reply has been laid out; onDetailListSuccess uses it to show the
     * list briefly and then hide it once.
     */
    boolean isFirst = true;
    int screenWidth;
    String[] typeData;
    /**
     * Chart page; 1 means replace the accumulated points, and higher values append to them in
     * onChartSuccess.
     */
    int page = 1;
    /**
     * List page; 1 means replace smartListDatas, and higher values append to it.
     */
    int pageLog = 1;
    /**
     * Set only while a load-more request is pending, so that onFile knows to undo the pageLog
     * increment.
     */
    boolean loadingMore = false;
    /**
     * Relay 1 state from the last detail reply (0 off, 1 on); the dialog text and onPassSuccess
     * use it to pick the toggle direction.
     */
    int relayOn1;
    int relayOn2;
    int deviceType;
    /**
     * Trip mode from the last detail reply; the dialogs treat "0" as manual and anything else as
     * automatic.
     */
    String relayType = "0";
    /**
     * Created on first use in showPopupWindow and reused after that.
     */
    FaultClearPopwindow faultClearPopwindow;
    /**
     * Value views that onDetailSuccess may turn red; alarmColors holds their layout colours at the
     * same indices so they can be restored.
     */
    private TextView[] alarmViews;
    private ColorStateList[] alarmColors;

    @Override
    public void initPresenter() {
        presenter = new SmartElectricDetailPresenter(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_smart_electric;
    }

    @Override
    public void initView() {
        // The loading indicator is stopped by onDetailSuccess, onChartSuccess or onFile, whichever
        // arrives first.
        startLoading();
        setTitle(SmartElectricityActivity.this, "智慧用电", "", true);
        // The colours are captured here, before any reply repaints these views, so alarmColors
        // holds the layout defaults and not a red left from an alarm.
        alarmViews = new TextView[]{tvEnvTemp, tvTempLine1, tvTempLine2, tvTempLine3, tvCurrentLine1, tvCurrentLine2,
                tvCurrentLine3, tvVoltageLine1, tvVoltageLine2, tvVoltageLine3};
        alarmColors = new ColorStateList[alarmViews.length];
        for (int i = 0; i < alarmViews.length; i++) {
            alarmColors[i] = alarmViews[i].getTextColors();
        }
        /*头部属性设置*/
        //时间，横向滚动图表
        deviceId = getIntent().getStringExtra("deviceId");
        // The chart defaults to today, joined with dashes from TimeUtil parts; whether month and
        // day are zero-padded depends on TimeUtil.
        time = TimeUtil.getNowYear() + "-" + TimeUtil.getNowMonth() + "-" + TimeUtil.getNowDay();//默认今天
        tvTime.setText(time);

        // One tab is created per string in the array and only the first starts selected, which
        // matches the dateType "1" set just below.
        typeData = getResources().getStringArray(R.array.smart_electric_type);
        for (int i = 0; i < typeData.length; i++) {
            AddDeviceLeftBean bean = new AddDeviceLeftBean();
            if (i == 0) {//默认第一个项目为选中
                bean.setIsSelect(true);
            } else {
                bean.setIsSelect(false);
            }
            bean.setData(typeData[i]);
            horizontalData.add(bean);
        }
        dateType = "1";
        horizontalAdapter = new ElectricHorizontalAdapter(R.layout.item_electric_horizontal, horizontalData);
        // A one-span staggered grid in horizontal orientation lays the tabs out as a single
        // scrolling row.
        StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(1, RecyclerView.HORIZONTAL);
        rvHorizontal.setLayoutManager(staggeredGridLayoutManager);
        rvHorizontal.setAdapter(horizontalAdapter);
        horizontalAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                //刷新横向列表
                if (horizontalData.get(position).getIsSelect()) {
                    return;
                }
                for (int j = 0; j < horizontalData.size(); j++) {
                    horizontalData.get(j).setIsSelect(false);
                }
                horizontalData.get(position).setIsSelect(true);//设置成选中状态
                horizontalAdapter.notifyDataSetChanged();

                //刷新图表数据
                page = 1;
                // The selected tab's text is compared with typeData by position, so the third
                // string gives dateType "3". Only the first four strings are mapped; a later one
                // keeps the old dateType, and if two strings were equal the earlier position would
                // win.
                for (int n = 0; n < horizontalData.size(); n++) {
                    if (horizontalData.get(n).getIsSelect()) {
                        if (typeData[0].equals(horizontalData.get(n).getData())) {
                            dateType = "1";
                        } else if (typeData[1].equals(horizontalData.get(n).getData())) {
                            dateType = "2";
                        } else if (typeData[2].equals(horizontalData.get(n).getData())) {
                            dateType = "3";
                        } else if (typeData[3].equals(horizontalData.get(n).getData())) {
                            dateType = "4";
                        }
                    }
                }
                presenter.getChartData();
            }
        });
        /*列表属性设置*/
        int w = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        int h = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        llTop.measure(w, h);
        layoutElectric.measure(w, h);
        llItemTime.measure(w, h);
        topHeight = llTop.getMeasuredHeight();
        // The list is at least as tall as the screen minus the header and time bar. For example, a
        // 1920 px screen with a 600 px header and a 120 px bar gives 1200 px.
        rvList.setMinimumHeight(BaseUtil.getScreenHeight(this) - layoutElectric.getMeasuredHeight() - llItemTime.getMeasuredHeight());
        // llBottom starts exactly as tall as the header block; openBottom and closeBottom later
        // replace these params with WRAP_CONTENT ones.
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) llBottom.getLayoutParams();
        lp.height = layoutElectric.getMeasuredHeight();
        llBottom.setLayoutParams(lp);
        electricAdapter = new ElectricAdapter(R.layout.item_smart_electric, smartListDatas);
        StaggeredGridLayoutManager staggeredGridLayoutManager1 = new StaggeredGridLayoutManager(1, RecyclerView.VERTICAL);
        rvList.setLayoutManager(staggeredGridLayoutManager1);
        rvList.setAdapter(electricAdapter);
        // The pickers must exist before any click reaches onClick, and the chart axes are set up
        // here before the first chart reply arrives.
        initEven();
        setListener();
        initLineChart();
        // These four requests are independent, and each reply is handled by its own callback
        // below.
        presenter.getChartData();
        presenter.getDetailData();
        presenter.getState();
        presenter.getDetailDataList();
        //上拉、下拉
        //下拉
        srlRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Pull-down starts again at page 1, so onDetailListSuccess clears the list before
                // it adds the reply.
                pageLog = 1;
                presenter.getDetailDataList();
            }
        });
        //上拉
        srlRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page is advanced before the request is sent; if the request fails, onFile
                // steps it back because loadingMore is set.
                pageLog++;
                loadingMore = true;
                presenter.getDetailDataList();
            }
        });
        // The outer pull-down reloads only the detail readings and the status lights; the chart
        // and the list keep their data.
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
     * Adds endless loading to the wide chart. When the scroll view's right edge exactly meets its
     * content's measured width, the next chart page is requested and appended. For example, with
     * 3240 px of content in a 1080 px view, this fires at scrollX 2160.
     */
    private void setListener() {
        horizontalScrollView.setScrollViewListener(new com.ralraro.commonframe.utils.ObservableScrollView.ScrollViewListener() {
            @Override
            public void onScrollChanged(com.ralraro.commonframe.utils.ObservableScrollView scrollView, int x, int y, int oldx,
                                        int oldy) {
                View contentView = horizontalScrollView.getChildAt(0);
                if (scrollView.getScrollX() + scrollView.getWidth() == contentView.getMeasuredWidth()) {
                    showShortToast("加载新数据中...");
                    page++;
                    presenter.getChartData();
                }
            }
        });
    }

    @OnClick({R.id.ll_time, R.id.iv_item_open, R.id.ll_top_detail, R.id.ll_set, R.id.ll_trip_one, R.id.ll_trip_two,
            R.id.ll_mute, R.id.ll_reset, R.id.ll_cut_out, R.id.iv_item_calendar, R.id.ll_fault_clean})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_item_calendar://选择时间
                //时间选择器
                pvTimeItem.show();
                break;
            case R.id.ll_time:
                //时间选择器
                pvTime.show();
                break;
            case R.id.iv_item_open: //收起、打开列表
                if (isShow) {
                    closeBottom();
                } else {
                    openBottom();
                }
                break;
            case R.id.ll_top_detail:
                // The type code passed here is the same one handed to NewMarkerView in setDate.
                startActivity(new Intent().putExtra("deviceId", deviceId).putExtra("type", "000013").setClass(this, NewDeviceDetailActivity.class));
                break;
            case R.id.ll_set:
                startActivity(new Intent().putExtra("deviceId", deviceId).putExtra("deviceType", deviceType).setClass(this, SmartElectricitySetActivity.class));
                break;
            case R.id.ll_fault_clean:
                showPopupWindow();
                break;
            // A nonzero relayOn1 asks to turn the switch off, and 0 asks to turn it on. The typed
            // password goes to getPass tagged "relayOn1", and onPassSuccess decides what to send.
            case R.id.ll_trip_one:
                new BaseDialog().editDialog(SmartElectricityActivity.this, "确定要" +
                        (relayOn1 != 0 ? "关闭" : "打开") + "强制断电开关1吗？",
                        "请输入登入密码验证身份", 20, true, new BaseDialog.DialogVideoCallBack() {
                            @Override
                            public void rightBtn(String content) {
                                presenter.getPass(content, "relayOn1");
                            }

                            @Override
                            public void leftBtn() {

                            }
                        });
                break;
            case R.id.ll_trip_two:
                new BaseDialog().editDialog(SmartElectricityActivity.this, "确定要" +
                        (relayOn2 != 0 ? "关闭" : "打开") + "强制断电开关2吗？",
                        "请输入登入密码验证身份", 20, true, new BaseDialog.DialogVideoCallBack() {
                            @Override
                            public void rightBtn(String content) {
                                presenter.getPass(content, "relayOn2");
                            }

                            @Override
                            public void leftBtn() {

                            }
                        });
                break;
            case R.id.ll_cut_out:
                // The message names the current mode and the opposite mode, with "0" read as
                // manual. After the password is checked, onPassSuccess sends the flipped value.
                new BaseDialog().editDialog(SmartElectricityActivity.this, "警告!当前状态为发生报警" + ("0".equals(relayType) ? "手动" : "自动") + "脱扣(断电)，是否切换成" +
                        ("0".equals(relayType) ? "自动" : "手动") + "脱扣(断电)",
                        "请输入登入密码验证身份", 20, true, new BaseDialog.DialogVideoCallBack() {
                            @Override
                            public void rightBtn(String content) {
                                presenter.getPass(content, "relayType");
                            }

                            @Override
                            public void leftBtn() {

                            }
                        });
                break;
            case R.id.ll_mute:
                // Muting asks only for a confirmation, with no password, and calls the presenter
                // directly.
                new BaseDialog().BaseDialog(this, "提示", "确定消音吗？", "取消", "确定", new BaseDialog.DialogCallBack() {
                    @Override
                    public void rightBtn() {
                        presenter.getMute();
                    }

                    @Override
                    public void leftBtn() {

                    }
                });
                break;
            // Reset is password-gated like the relay toggles; onPassSuccess then calls getReset.
            case R.id.ll_reset:
                new BaseDialog().editDialog(SmartElectricityActivity.this, "确定复位吗？",
                        "请输入登入密码验证身份", 20, true, new BaseDialog.DialogVideoCallBack() {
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
    }

    /*时间选择器*/
    protected void initEven() {
        // Builds both date pickers with the same mode and range. Choosing a date resets that
        // view's page to 1 and reloads only its own data: the chart for pvTime, the list for
        // pvTimeItem.
        Calendar selectedDate = Calendar.getInstance();//系统当前时间
        Calendar startDate = Calendar.getInstance();
        startDate.set(2000, 1, 1);//起始时间
        Calendar endDate = Calendar.getInstance();
        // The latest date that can be chosen is today, and both pickers also open on today.
        endDate.set(selectedDate.get(Calendar.YEAR), selectedDate.get(Calendar.MONTH), selectedDate.get(Calendar.DATE));//终止时间
        // The flags follow the picker library's year, month, day, hour, minute, second order, so
        // only the date columns are shown.
        boolean[] type = new boolean[]{true, true, true, false, false, false};
        pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                time = TimeUtil.getTime(date, "yyyy-MM-dd");
                // The guard skips the reload when no presenter exists, but the chosen day is still
                // stored and shown.
                if (presenter != null) {
                    page = 1;
                    presenter.getChartData();
                }
                tvTime.setText(time);
            }
        })
                .setType(type)
                .setDate(endDate)
                .setRangDate(startDate, endDate)
                .build();
        pvTimeItem = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                timeItem = TimeUtil.getTime(date, "yyyy-MM-dd");
                tvItemTimeA.setText(timeItem);
                if (presenter != null) {
                    pageLog = 1;
                    presenter.getDetailDataList();
                }
            }
        })
                .setType(type)
                .setDate(endDate)
                .setRangDate(startDate, endDate)
                .build();
    }

    //打开
    private void openBottom() {
        // Anchors llBottom below rl_all and shows the list views before the slide, then animates
        // from topHeight pixels lower back to rest. For example, with topHeight 400 the panel
        // starts 400 px down.
        isShow = true;
        srlRefresh.setVisibility(View.VISIBLE);
        llItemTime.setVisibility(View.VISIBLE);
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        lp.addRule(RelativeLayout.BELOW, R.id.rl_all);
        llBottom.setLayoutParams(lp);
        ivItemOpen.setImageResource(R.drawable.icon_down_blue);//箭头改变
        translateAnimation(llBottom, 1000, topHeight, 0);

    }

    //关闭
    private void closeBottom() {
        // Anchors llBottom below ll_top and slides it in from topHeight above. The list views stay
        // visible until the animation ends, when translateAnimation hides them.
        isShow = false;
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        lp.addRule(RelativeLayout.BELOW, R.id.ll_top);
        llBottom.setLayoutParams(lp);
        ivItemOpen.setImageResource(R.drawable.icon_top_blue);//箭头改变
        translateAnimation(llBottom, 1000, -topHeight, 0);

    }

    /**
     * Vertical slide with deceleration; fillAfter keeps the end position when the animation
     * finishes.
     */
    private void translateAnimation(final View v, int time, int fromYDelta, int toYDelta) {
        TranslateAnimation animation1 = new TranslateAnimation(0, 0, fromYDelta, toYDelta);
        animation1.setDuration(time);
        animation1.setFillEnabled(true);
        animation1.setFillAfter(true);
        //动画播放速度
        animation1.setInterpolator(new DecelerateInterpolator());
        v.setAnimation(animation1);
        v.startAnimation(animation1);
        animation1.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // isShow is read when the animation ends, not when it starts, so reopening during
                // a close slide keeps the list visible.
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
    public String getDevId() {
        return deviceId;
    }

    @Override
    public void onSuccess() {
        showShortToast("故障清除成功");

    }

    /**
     * Called once the password passes. The tag picks the command. For a relay, "1" is sent when it
     * currently reads 0 and "0" otherwise, with the second argument naming switch 1 or 2. For the
     * trip mode, "0" becomes "1", and any other value, null included, becomes "0".
     */
    @Override
    public void onPassSuccess(String type) {
        if ("relayOn1".equals(type)) {
            if (relayOn1 == 0) {
                presenter.getTrip("1", "1");
            } else {
                presenter.getTrip("0", "1");
            }
        } else if ("relayOn2".equals(type)) {
            if (relayOn2 == 0) {
                presenter.getTrip("1", "2");
            } else {
                presenter.getTrip("0", "2");
            }
        } else if ("reset".equals(type)) {
            presenter.getReset();
        } else if ("relayType".equals(type)) {
            if ("0".equals(relayType)) {
                presenter.getRelayType("1");
            } else {
                presenter.getRelayType("0");
            }
        }
    }

    /**
     * This is the callback that closes the fault-clear popup; it then sends the remote silence
     * request with the effect time and change chosen there.
     */
    @Override
    public void onPassSuccess(String change, String effectTime) {
        if (faultClearPopwindow != null) {
            faultClearPopwindow.dismiss();
        }
        presenter.getRemoteSilence(effectTime, change);
    }

    /**
     * The detail data is reloaded once, one second later, through a one-shot Timer. Its task runs
     * on the Timer's own thread rather than the UI thread.
     */
    @Override
    public void onTripSuccess(String remoteSilence) {
        showShortToast("命令已下发");
        Timer timer = new Timer();
        TimerTask task = new TimerTask() {
            @Override
            public void run() {
                if (presenter != null) {
                    presenter.getDetailData();
                }
            }
        };
        timer.schedule(task, 1000);
    }

    @Override
    public void onMuteSuccess(String remoteSilence) {
        showShortToast("消音成功");
    }

    @Override
    public void onResetSuccess(String remoteSilence) {
        showShortToast("复位成功");
    }

    /**
     * Reloads the detail at once so the trip-mode label and background follow the new mode.
     */
    @Override
    public void onRelayTypeSuccess(String type) {
        showShortToast("操作成功");
        presenter.getDetailData();

    }

    /**
     * Status 0 shows all lights green; 1 turns the alert light red; 2 turns the fault light
     * yellow; 3 turns the signal light red. Any other status leaves the lights as they were.
     */
    @Override
    public void onStateSuccess(SmartStateBean smartStateBean) {
        if (smartStateBean.getStatus() == 0) {
            ivStateAlert.setImageResource(R.drawable.icon_light_green);
            ivStateFault.setImageResource(R.drawable.icon_light_green);
            ivStateSignal.setImageResource(R.drawable.icon_light_green);
        } else if (smartStateBean.getStatus() == 1) {
            ivStateAlert.setImageResource(R.drawable.icon_light_red);
            ivStateFault.setImageResource(R.drawable.icon_light_green);
            ivStateSignal.setImageResource(R.drawable.icon_light_green);
        } else if (smartStateBean.getStatus() == 2) {
            ivStateAlert.setImageResource(R.drawable.icon_light_green);
            ivStateFault.setImageResource(R.drawable.icon_light_yellow);
            ivStateSignal.setImageResource(R.drawable.icon_light_green);
        } else if (smartStateBean.getStatus() == 3) {
            ivStateAlert.setImageResource(R.drawable.icon_light_green);
            ivStateFault.setImageResource(R.drawable.icon_light_green);
            ivStateSignal.setImageResource(R.drawable.icon_light_red);
        }
    }

    @Override
    public String getTime() {
        return time;
    }

    /**
     * The int page is handed over as text, so page 3 becomes "3".
     */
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

    @Override
    public String getInputtime() {
        return timeItem;
    }

    @Override
    public String dateType() {
        return dateType;
    }

    /**
     * Each call registers one more layout listener, but only the first to run after the first
     * reply acts. It hides the list views that were made visible just above, so the list gets laid
     * out once while the panel starts collapsed.
     */
    @Override
    public void onDetailListSuccess(SmartElectricListBean smartElectricRealTimeBean) {
        if (isFirst) {
            srlRefresh.setVisibility(View.VISIBLE);
            llItemTime.setVisibility(View.VISIBLE);
        }
        // Page 1 replaces the list and later pages append to it; loadingMore is cleared once the
        // reply has been applied.
        if (pageLog == 1) {
            smartListDatas.clear();
        }
        smartListDatas.addAll(smartElectricRealTimeBean.getDataList());
        electricAdapter.notifyDataSetChanged();
        loadingMore = false;
        rvList.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                if (isFirst) {
                    isFirst = false;
                    srlRefresh.setVisibility(View.GONE);
                    llItemTime.setVisibility(View.GONE);
                }
            }
        });
        // The null check allows for the bound view being gone when the reply arrives; both
        // spinners are stopped because either gesture may have started this request.
        if (srlRefresh != null) {
            srlRefresh.finishRefresh();
            srlRefresh.finishLoadMore();

        }

    }

    /**
     * Net type codes "0" to "5" pick the subtitle shown beside the title. Any other code keeps the
     * subtitle set earlier, which on the first reply is empty.
     */
    @Override
    public void onDetailSuccess(SmartElectricDetailBean smartElectricDetailBean) {
        if ("0".equals(smartElectricDetailBean.getNetType())) {
            setTitle(SmartElectricityActivity.this, "智慧用电", "NB", true);
        } else if ("1".equals(smartElectricDetailBean.getNetType())) {
            setTitle(SmartElectricityActivity.this, "智慧用电", "LoRa", true);
        } else if ("2".equals(smartElectricDetailBean.getNetType())) {
            setTitle(SmartElectricityActivity.this, "智慧用电", "4G", true);
        } else if ("3".equals(smartElectricDetailBean.getNetType())) {
            setTitle(SmartElectricityActivity.this, "智慧用电", "2G", true);
        } else if ("4".equals(smartElectricDetailBean.getNetType())) {
            setTitle(SmartElectricityActivity.this, "智慧用电", "Wi-Fi", true);
        } else if ("5".equals(smartElectricDetailBean.getNetType())) {
            setTitle(SmartElectricityActivity.this, "智慧用电", "5G", true);
        }
        newestId = smartElectricDetailBean.getId();
        deviceType = smartElectricDetailBean.getDeviceType();
        tvCurrentLine1.setText(smartElectricDetailBean.getCurrentLine1() + "A");
        tvCurrentLine2.setText(smartElectricDetailBean.getCurrentLine2() + "A");
        tvCurrentLine3.setText(smartElectricDetailBean.getCurrentLine3() + "A");
        tvCurrentLine4.setText(smartElectricDetailBean.getCurrentLine4() + "mA");
        tvTempLine1.setText(smartElectricDetailBean.getTempLine1() + "℃");
        tvTempLine2.setText(smartElectricDetailBean.getTempLine2() + "℃");
        tvTempLine3.setText(smartElectricDetailBean.getTempLine3() + "℃");
        tvTempLine4.setText(smartElectricDetailBean.getTempLine4() + "℃");
        tvVoltageLine1.setText(smartElectricDetailBean.getVoltageLine1() + "V");
        tvVoltageLine2.setText(smartElectricDetailBean.getVoltageLine2() + "V");
        tvVoltageLine3.setText(smartElectricDetailBean.getVoltageLine3() + "V");
        tvEnvTemp.setText(smartElectricDetailBean.getEnvTemp() + "℃");
        // Power above 10000 is divided by 1000 and shown with kW; anything else is shown as it is
        // with W.
        if (smartElectricDetailBean.getPower() != null && smartElectricDetailBean.getPower() > 10000) {
            tvPower.setText(smartElectricDetailBean.getPower() / 1000 + "kW");
        } else {
            tvPower.setText(smartElectricDetailBean.getPower() + "W");
        }
        tvCsq.setText(smartElectricDetailBean.getCsq() + "");

        // Every alarm view first gets its original colour back, so a line whose alarm has cleared
        // does not stay red from an earlier reply.
        for (int i = 0; i < alarmViews.length; i++) {
            alarmViews[i].setTextColor(alarmColors[i]);
        }
        // Highlights are applied only when the overall alarm flag is 1. The environment flag is
        // checked on its own. For each line, the code picks one view to turn red: 1 means
        // temperature, 2 current, 3 voltage.
        if (smartElectricDetailBean.getAlarm() == 1) {
            //警告
            if (smartElectricDetailBean.getAlarmEnv() == 1) {
                tvEnvTemp.setTextColor(getResources().getColor(R.color.my_red));
            }
            if (smartElectricDetailBean.getAlarmLine1() == 1) {//线路1
                tvTempLine1.setTextColor(getResources().getColor(R.color.my_red));
            } else if (smartElectricDetailBean.getAlarmLine1() == 2) {
                tvCurrentLine1.setTextColor(getResources().getColor(R.color.my_red));
            } else if (smartElectricDetailBean.getAlarmLine1() == 3) {
                tvVoltageLine1.setTextColor(getResources().getColor(R.color.my_red));
            }
            if (smartElectricDetailBean.getAlarmLine2() == 1) {//线路2
                tvTempLine2.setTextColor(getResources().getColor(R.color.my_red));
            } else if (smartElectricDetailBean.getAlarmLine2() == 2) {
                tvCurrentLine2.setTextColor(getResources().getColor(R.color.my_red));
            } else if (smartElectricDetailBean.getAlarmLine2() == 3) {
                tvVoltageLine2.setTextColor(getResources().getColor(R.color.my_red));
            }
            if (smartElectricDetailBean.getAlarmLine3() == 1) {//线路3
                tvTempLine3.setTextColor(getResources().getColor(R.color.my_red));
            } else if (smartElectricDetailBean.getAlarmLine3() == 2) {
                tvCurrentLine3.setTextColor(getResources().getColor(R.color.my_red));
            } else if (smartElectricDetailBean.getAlarmLine3() == 3) {
                tvVoltageLine3.setTextColor(getResources().getColor(R.color.my_red));
            }

        }
        //继电器状态：0：关，1：开
        relayOn1 = smartElectricDetailBean.getRelayOn1();
        relayOn2 = smartElectricDetailBean.getRelayOn2();
        if (smartElectricDetailBean.getRelayOn1() == 0) {
            tvRelayOn1.setText("关");
            tvRelayOne.setText("强制断电1（关）");
            llTripOne.setBackgroundResource(R.drawable.shape_gray_5);
        } else if (1 == smartElectricDetailBean.getRelayOn1()) {
            tvRelayOn1.setText("开");
            tvRelayOne.setText("强制断电1（开）");
            llTripOne.setBackgroundResource(R.drawable.shape_blue_5);
        }
        if (smartElectricDetailBean.getRelayOn2() == 0) {
            tvRelayOn2.setText("关");
            tvRelayTwo.setText("强制断电2（关）");
            llTripTwo.setBackgroundResource(R.drawable.shape_gray_5);
        } else if (1 == smartElectricDetailBean.getRelayOn2()) {
            tvRelayOn2.setText("开");
            tvRelayTwo.setText("强制断电2（开）");
            llTripTwo.setBackgroundResource(R.drawable.shape_blue_5);
        }
        // The label and background treat only "1" as automatic, while the dialogs treat only "0"
        // as manual.
        relayType = smartElectricDetailBean.getRelayType();
        if ("1".equals(smartElectricDetailBean.getRelayType())) {
            tvCutOut.setText("自动脱扣");
            llCutOut.setBackgroundResource(R.drawable.shape_purple_15);
        } else {
            tvCutOut.setText("手动脱扣");
            llCutOut.setBackgroundResource(R.drawable.shape_gray_5);
        }
        // This local variable hides the chart-day field, so only the time-of-day label is filled
        // here and the chart day is left alone. It stays empty when the input time is missing or
        // cannot be parsed.
        String time = "";
        // Without an input time the list day becomes today; otherwise it is the date part of the
        // input time. If parsing fails, timeItem keeps its earlier value.
        if (smartElectricDetailBean.getInputtime() == null || TextUtils.isEmpty(smartElectricDetailBean.getInputtime())) {
            timeItem = TimeUtil.getNowYear() + "-" + TimeUtil.getNowMonth() + "-" + TimeUtil.getNowDay();
        } else {
            try {
                timeItem = new SimpleDateFormat("yyyy-MM-dd").format(DateUtils.stringToDate(smartElectricDetailBean.getInputtime(), "yyyy-MM-dd HH:mm:ss"));
                time = new SimpleDateFormat("HH:mm:ss").format(DateUtils.stringToDate(smartElectricDetailBean.getInputtime(), "yyyy-MM-dd HH:mm:ss"));
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        tvItemTimeA.setText(timeItem);
        tvNowTime.setVisibility(View.VISIBLE);
        tvNowTime.setText(time + "");
        if (srlRefreshAll != null) {
            srlRefreshAll.finishRefresh();
        }
        stopLoading();
    }

    /**
     * Chart points gathered across every loaded page; setDate redraws from the whole list.
     */
    List<SmartElectricChartBean.WisdomRealTimeVOSBean> wisdomRealTimeVOSBeans = new ArrayList<>();

    /**
     * Page 1 empties the buffer before the reply is appended. If the buffer is still empty
     * afterwards, the no-data text replaces the chart; otherwise the chart is rebuilt. A date
     * parse failure in setDate is caught here and leaves the chart as it was.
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
            try {
                setDate();
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        stopLoading();
    }

    /**
     * On failure, a load-more that fails moves pageLog back, so 3 becomes 2 and the next pull asks
     * for page 3 again. A failed page-1 request is left as it is. Every spinner and the loading
     * indicator are then stopped.
     */
    @Override
    public void onFile(String s) {
        showShortToast(s);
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

    /*初始化图标，默认值*/
    private void initLineChart() {
        //手机分辨率
        DisplayMetrics dm = new DisplayMetrics();//视图位置信息及分辨率
        getWindowManager().getDefaultDisplay().getMetrics(dm);//获取分辨率的宽
        screenWidth = dm.widthPixels;//获取分辨率的宽度
        ViewGroup.LayoutParams params = lineChart.getLayoutParams();
        params.width = screenWidth * 3;
        lineChart.setLayoutParams(params);
        interactionWithChart(lineChart);
        lineChart.getDescription().setEnabled(false);//不设置描述，无用字段
        lineChart.setBackgroundColor(Color.WHITE);
        lineChart.setExtraBottomOffset(10);

        final XAxis xAxis = lineChart.getXAxis();//x轴
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);//x轴显示在底部
        xAxis.setGranularity(1);//设置最小移动单位
        xAxis.setTextSize(13);//字符大小
        xAxis.setDrawGridLines(false);//竖线不绘制
        /*字符颜色*/
        xAxis.setTextColor(Color.parseColor("#4c45f5"));
        // Passing false lets the chart library place up to about 10 labels without forcing exactly
        // that many.
        xAxis.setLabelCount(10, false);

        final YAxis yAxis = lineChart.getAxisLeft();//获取左侧Y轴
        yAxis.setSpaceTop(15);//y轴的最大值是最大数据偏上一点，在此是整图的15%
        yAxis.setAxisMinimum(0f);//最小值为0
        yAxis.setTextSize(16);
        yAxis.setGridLineWidth(1);//设置Y轴网格线宽度
        yAxis.setGranularity(1);//设置最小间隔，防止当放大时，出现重复标签。
        yAxis.setDrawGridLines(true);//显示网格线，即平行x轴绘制
        yAxis.setAxisLineColor(Color.parseColor("#F5F5F5"));//Y轴颜色
        yAxis.setAxisLineWidth(1);

        /*线*/
        yAxis.setGridColor(Color.parseColor("#F5F5F5"));
        /*字*/
        yAxis.setTextColor(Color.parseColor("#333333"));
        yAxis.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        YAxis yAxisRight = lineChart.getAxisRight();//右侧Y轴不显示
        yAxisRight.setEnabled(false);


    }

    /*设置图表数据，其实就是一个填充数据的过程*/
    private void setDate() throws ParseException {

        /*填充折线点*/
        List<Entry> entriesA = new ArrayList<>();
        List<Entry> entriesB = new ArrayList<>();
        List<Entry> entriesC = new ArrayList<>();
        List<Entry> entriesLeak = new ArrayList<>();
        List<String> timesList = new ArrayList<>();
        for (int i = 0; i < wisdomRealTimeVOSBeans.size(); i++) {
            entriesA.add(new Entry(i, wisdomRealTimeVOSBeans.get(i).getCurrentLine1()));
            entriesB.add(new Entry(i, wisdomRealTimeVOSBeans.get(i).getCurrentLine2()));
            entriesC.add(new Entry(i, wisdomRealTimeVOSBeans.get(i).getCurrentLine3()));
            entriesLeak.add(new Entry(i, wisdomRealTimeVOSBeans.get(i).getCurrentLine4()));
            timesList.add(DateFormat.getTimeInstance().format(DateUtils.stringToDate(wisdomRealTimeVOSBeans.get(i).getGmtCreate(), "yyyy-MM-dd HH:mm:ss")));
        }

        // The formatter turns each x index back into its time label, so x = 2 shows
        // timesList.get(2).
        XAxisValueFormatter formatter = new XAxisValueFormatter(timesList);
        lineChart.getXAxis().setValueFormatter(formatter);

        // The marker gets the same label list and series as the chart, so a touched x index can
        // show every value at that point.
        NewMarkerView mv = new NewMarkerView(lineChart.getContext(), R.layout.custom_marker_view, "000013", dateType, timesList, entriesA, entriesB, entriesC, entriesLeak);
        mv.setChartView(lineChart);
        lineChart.setMarker(mv);
        /*属性设置*/
        LineDataSet setA = new LineDataSet(entriesA, "A相");
        LineDataSet setB = new LineDataSet(entriesB, "B相");
        LineDataSet setC = new LineDataSet(entriesC, "C相");
        LineDataSet setLeak = new LineDataSet(entriesLeak, "漏电");
        setA.setColor(getResources().getColor(R.color.electricity_yellow));
        setB.setColor(getResources().getColor(R.color.electricity_green));
        setC.setColor(getResources().getColor(R.color.electricity_red));
        setLeak.setColor(getResources().getColor(R.color.electricity_blue));
        setA.setAxisDependency(YAxis.AxisDependency.LEFT);
        setA.setLineWidth(2f);
        // A value text size of 0 hides the number printed at each point; together with no circles
        // and bezier smoothing, each line is drawn as a plain curve.
        setA.setValueTextSize(0f);

        setA.setDrawCircles(false);

        setA.setMode(LineDataSet.Mode.HORIZONTAL_BEZIER);
        setB.setAxisDependency(YAxis.AxisDependency.LEFT);
        setB.setLineWidth(2f);
        setB.setValueTextSize(0f);

        setB.setDrawCircles(false);

        setB.setMode(LineDataSet.Mode.HORIZONTAL_BEZIER);
        setC.setAxisDependency(YAxis.AxisDependency.LEFT);
        setC.setLineWidth(2f);
        setC.setValueTextSize(0f);

        setC.setDrawCircles(false);
        setC.setMode(LineDataSet.Mode.HORIZONTAL_BEZIER);

        setLeak.setAxisDependency(YAxis.AxisDependency.LEFT);
        setLeak.setLineWidth(2f);
        setLeak.setValueTextSize(0f);

        setLeak.setDrawCircles(false);
        setLeak.setMode(LineDataSet.Mode.HORIZONTAL_BEZIER);


        // All four series use the left axis, so the leakage current shares its scale with the
        // three phase currents.
        List<ILineDataSet> dataSets = new ArrayList<>();
        dataSets.add(setA);
        dataSets.add(setB);
        dataSets.add(setC);
        dataSets.add(setLeak);
        LineData data = new LineData(dataSets);
        lineChart.setData(data);
        lineChart.invalidate();//让控件更新数据

        // The scroll listener is attached again after every redraw of the chart.
        setListener();
    }

    /**
     * Touch and drag are on while every zoom path is off, so the chart's scale always stays the
     * one set by its three-screen width.
     */
    private void interactionWithChart(LineChart lineChart) {
        lineChart.setTouchEnabled(true);
        lineChart.setDragEnabled(true);

        lineChart.setScaleEnabled(false);
        lineChart.setScaleXEnabled(false);
        lineChart.setScaleYEnabled(false);
        lineChart.setPinchZoom(false);
    }

    /**
     * The popup is created once and reused, and it opens centred over the window. Its callback is
     * set again on each show. The password, change and effect time go to the three-argument
     * getPass, and onPassSuccess(change, effectTime) then closes the popup.
     */
    public void showPopupWindow() {
        if (faultClearPopwindow == null) {
            //设置contentView
            faultClearPopwindow = new FaultClearPopwindow(this);
        }
        View rootView = getWindow().getDecorView();
        //设置菜单显示的位置
        faultClearPopwindow.showAtLocation(rootView, Gravity.CENTER, 0, 0);

        faultClearPopwindow.setNextBack(new FaultClearPopwindow.NextBack() {
            @Override
            public void nextBack(String effectTime, String change, String pass) {
                presenter.getPass(pass, change, effectTime);
            }
        });
    }

}
