/*
 * Shows a hydrant device's readings for one day or one month, using two date pickers, a presenter
 * and two child chart fragments that share one container. The View getters expose the device id,
 * the period string and the page, and results come back through onSuccess, onDaySuccess or onFile.
 * Results that carry a list are posted as sticky EventBus events rather than handed to the charts
 * directly. The fields time, page and isMonthData form the shared state. Each pick resets page to
 * 1 and records day or month, and each load-more request from either chart advances page and
 * repeats that kind of request.
 */
package com.ralraro.commonframe.activity.device.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.ImageView;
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
import com.ralraro.commonframe.R;
import com.ralraro.commonframe.activity.device.Interface.HydrantChartListener;
import com.ralraro.commonframe.activity.device.presenter.HydrantChartPresenter;
import com.ralraro.commonframe.base.basemvp.BaseFragment;
import com.ralraro.commonframe.bean.WaterChartBean;
import com.ralraro.commonframe.bean.WaterChartDayBean;
import com.ralraro.company.util.TimeUtil;

import java.text.ParseException;
import java.util.Calendar;
import java.util.Date;

import org.greenrobot.eventbus.EventBus;

@SuppressLint ("ValidFragment")
public class HydrantRunFragment extends BaseFragment implements HydrantChartListener.View {
    @BindView (R.id.rb_day)
    RadioButton rbDay;
    @BindView (R.id.rb_month)
    RadioButton rbMonth;
    @BindView (R.id.rg_all)
    RadioGroup rgAll;
    @BindView (R.id.tv_time)
    TextView tvTime;
    @BindView (R.id.ll_time)
    LinearLayout llTime;
    @BindView (R.id.tv_update_time)
    TextView tvUpdateTime;
    @BindView (R.id.ll_record)
    LinearLayout llRecord;
    @BindView (R.id.rl_img)
    RelativeLayout rlImg;
    @BindView (R.id.tv_type_name)
    TextView tvTypeName;
    @BindView (R.id.rl_img1)
    RelativeLayout rlImg1;
    @BindView (R.id.tv_type_name1)
    TextView tvTypeName1;
    @BindView (R.id.tv_device_name)
    TextView tvDeviceName;
    @BindView (R.id.rl_type_level)
    RelativeLayout rlTypeLevel;
    @BindView (R.id.rl_type_temp)
    RelativeLayout rlTypeTemp;
    @BindView (R.id.tv_type_level)
    TextView tvTypeLevel;
    @BindView (R.id.iv_type_level)
    ImageView ivTypeLevel;
    @BindView (R.id.tv_type_temp)
    TextView tvTypeTemp;
    @BindView (R.id.iv_type_temp)
    ImageView ivTypeTemp;
    private FragmentManager mFragmentManager;
    // Fixed type code sent as the "type" extra when opening the running-record screen.
    String type = "000014";
    // Empty until the one-argument constructor sets it or initView reads it back from the
    // arguments.
    String deviceId = "";
    // The selected period: "yyyy-MM-dd" after a day pick, "yyyy-MM" after a month pick, and
    // today's year, month and day joined by dashes after initView.
    String time = "";
    // Page being requested: 1 after every pick, plus one per load-more request; for example,
    // picking a day and then asking for more twice gives page 3.
    int page = 1;
    String unit_name = "";
    String unit = "";
    // When true, switchState highlights the second chart's tab; when false, the first's.
    boolean isTypelevel = true;
    // Built in initEven; onClick shows one of these without a null check.
    private TimePickerView pvTimeDay;
    private TimePickerView pvTimeMonth;
    WaterChartFragment waterChartFragment, waterChartFragment1;
    // True after a month was picked, false after a day was picked; selects which data paging reloads.
    boolean isMonthData = false;
    // Shared by both chart fragments: each request for more data advances page by one and reloads
    // day or month data to match the last pick, whichever chart asked.
    WaterChartFragment.LoadMoreListener loadMoreListener = new WaterChartFragment.LoadMoreListener() {
        @Override
        public void loadMoreListener(String xlabel) {
            // A request that arrives before initPresenter has run is dropped without changing
            // page.
            if (presenter != null) {
                page++;
                if (isMonthData) {
                    presenter.getData();
                } else {
                    presenter.getDayData();
                }
            }
        }
    };
    HydrantChartPresenter presenter;

    public HydrantRunFragment() {
    }

    // deviceId is kept in the arguments too, for the system to recreate the fragment with its
    // no-argument constructor.
    @SuppressLint ("ValidFragment")
    public HydrantRunFragment(String deviceId) {
        this.deviceId = deviceId;
        Bundle args = new Bundle();
        args.putString("deviceId", deviceId);
        setArguments(args);
    }

    @Override
    public void initPresenter() {
        // The presenter gets this fragment as its view; initView calls it without a null check, so
        // it must exist before initView runs.
        presenter = new HydrantChartPresenter(this);
    }

    @Override
    protected void initView() {
        // A fragment the system recreates through the no-argument constructor gets deviceId back
        // from its arguments.
        if (getArguments() != null) {
            deviceId = getArguments().getString("deviceId", deviceId);
        }
        // Starts on today so the getDayData call below runs with today as the period.
        time = TimeUtil.getNowYear() + "-" + TimeUtil.getNowMonth() + "-" + TimeUtil.getNowDay();
        tvTime.setText(time);
        initEven();
        // The charts are children of this fragment, so the child fragment manager holds them, and
        // initFragment needs it set first.
        mFragmentManager = getChildFragmentManager();
        initFragment();
        // The first load is always day data, which matches isMonthData starting false, so paging
        // before any pick also asks for day data.
        presenter.getDayData();
    }

    @Override
    protected void lazyLoad() {

    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_water_run;
    }

    @Override
    public int getPageSize() {
        // Fixed at 25 items per page, exposed through the View contract alongside getPage.
        return 25;
    }

    @OnClick ({R.id.ll_time, R.id.ll_record, R.id.rl_type_level, R.id.rl_type_temp})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_time:
                // The picker follows the radio buttons. The day picker opens when rbDay is
                // checked; otherwise the month picker opens, even if rbMonth is not checked
                // either.
                if (rbDay.isChecked()) {
                    pvTimeDay.show();
                } else {
                    pvTimeMonth.show();
                }
                break;
            case R.id.ll_record:
                // Opens the running-record screen for the same device, passing deviceId and the
                // fixed type code as extras.
                startActivity(new Intent().putExtra("deviceId", deviceId).putExtra("type", type).setClass(getActivity(), HydrantRunningRecordActivity.class));
                break;
            case R.id.rl_type_level:
                // Recreates the chart if it is missing; switchFragment then adds it to the
                // container when it is not yet added.
                if (waterChartFragment == null) {
                    waterChartFragment = new WaterChartFragment("1", loadMoreListener);
                }
                switchFragment(waterChartFragment);
                // false here makes switchState give the first chart's tab the active look and grey
                // out the second's.
                isTypelevel = false;
                switchState();
                break;
            case R.id.rl_type_temp:
                if (waterChartFragment1 == null) {
                    waterChartFragment1 = new WaterChartFragment("2", loadMoreListener);
                }
                switchFragment(waterChartFragment1);
                // true here makes switchState give the second chart's tab the active look and grey
                // out the first's.
                isTypelevel = true;
                switchState();
                break;
        }
    }

    // Builds both pickers once. The day picker shows year, month and day wheels, and the month
    // picker shows only year and month. Both open on today and allow dates only from a fixed start
    // in 2000 up to today, so a future period cannot be picked.
    protected void initEven() {
        Calendar belwDate = Calendar.getInstance();
        Calendar selectedDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        // Only year, month and day are set, so the time-of-day fields keep the current time.
        selectedDate.set(belwDate.get(Calendar.YEAR), belwDate.get(Calendar.MONTH), belwDate.get(Calendar.DAY_OF_MONTH));
        startDate.set(2000, 1, 1);
        //时间选择器
        pvTimeDay = new TimePickerBuilder(getActivity(), new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                // A day pick resets paging to the first page and switches paging to day data
                // before reloading, so a later load-more continues the day series.
                time = TimeUtil.getTime(date, "yyyy-MM-dd");
                page = 1;
                isMonthData = false;
                if (presenter != null) {
                    presenter.getDayData();
                }
                // The label is updated after the request is issued and shows the same string the
                // request used.
                tvTime.setText(time);
            }
        })
                .setType(new boolean[]{true, true, true, false, false, false})
                .setDate(selectedDate)
                .setRangDate(startDate, selectedDate)
                .build();
        pvTimeMonth = new TimePickerBuilder(getActivity(), new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                // A month pick has no day part in its period string; it resets page to 1 and marks
                // later load-more requests as month data.
                time = TimeUtil.getTime(date, "yyyy-MM");
                page = 1;
                isMonthData = true;
                if (presenter != null) {
                    presenter.getData();
                }
                tvTime.setText(time);
            }
        })
                .setType(new boolean[]{true, true, false, false, false, false})
                .setDate(selectedDate)
                .setRangDate(startDate, selectedDate)
                .build();
    }

    // These getters return the fields as they stand, so a read after a pick or a load-more sees
    // that change.
    @Override
    public String getDeviceId() {
        return deviceId;
    }

    @Override
    public String getTime() {
        return time;
    }

    @Override
    public int getPage() {
        return page;
    }


    @Override
    public void onSuccess(WaterChartBean bean) throws ParseException {
        // unit_name and unit reflect whichever response arrived last, day or month.
        unit_name = bean.getDeviceType();
        unit = bean.getDeviceUnit();
        tvDeviceName.setText(bean.getDeviceType());
        tvUpdateTime.setText("更新时间:" + bean.getUpdateTime());
        // Only a response with a list is posted. As a sticky event it stays with EventBus, so a
        // subscriber that registers later still receives the latest one. A later post of the same
        // class replaces it.
        if (bean.getWaterListVOS() != null) {
            EventBus.getDefault().postSticky(bean);
        }
    }

    @Override
    public void onDaySuccess(WaterChartDayBean bean) throws ParseException {
        unit_name = bean.getDeviceType();
        unit = bean.getDeviceUnit();
        // Device type codes "1", "2" and "3" each choose a label; any other code leaves the
        // previous label in place. The comparison is on strings, so "01" matches none of them.
        if ("1".equals(bean.getDeviceTypeCode())) {
            tvTypeName.setText("液压");
        } else if ("2".equals(bean.getDeviceTypeCode())) {
            tvTypeName.setText("液位");
        } else if ("3".equals(bean.getDeviceTypeCode())) {
            tvTypeName.setText("流量");
        }
        tvDeviceName.setText(bean.getDeviceType());
        tvUpdateTime.setText("更新时间:" + bean.getUpdateTime());
        if (bean.getWaterListVOS() != null) {
            EventBus.getDefault().postSticky(bean);
        }
    }

    @Override
    public void onFile(String message) {
        // A failure only shows the message as a short toast; no field is reset, so page keeps any
        // value a load-more request already advanced it to.
        showShortToast(message);
    }

    private void initFragment() {
        // Both charts are created anew on each call, with "1" and "2" as their first argument and
        // the shared load-more listener.
        waterChartFragment = new WaterChartFragment("1", loadMoreListener);
        waterChartFragment1 = new WaterChartFragment("2", loadMoreListener);
        FragmentTransaction fragmentTransaction = mFragmentManager.beginTransaction();// 开启一个事务
        // Charts the system restored after a recreation give way to the new ones.
        for (Fragment restored : mFragmentManager.getFragments()) {
            fragmentTransaction.remove(restored);
        }
        fragmentTransaction.add(R.id.fragment_container, waterChartFragment);
        fragmentTransaction.add(R.id.fragment_container, waterChartFragment1);
        // Starts with the first chart shown and the second added but hidden, so later switches
        // only change visibility.
        fragmentTransaction.hide(waterChartFragment1);
        fragmentTransaction.show(waterChartFragment);
        // Allowing state loss lets the commit go through even after the fragment's state was
        // saved, at the cost of that change not being kept in the saved state.
        fragmentTransaction.commitAllowingStateLoss();
    }

    private void switchFragment(Fragment targetFragment) {
        FragmentTransaction fragmentTransaction = mFragmentManager.beginTransaction();// 开启一个事务
        // Adding only when not yet added keeps the same fragment from being added to the container
        // twice.
        if (!targetFragment.isAdded()) {// 判断 如果目标Fragment没有添加就进行添加
            fragmentTransaction.add(R.id.fragment_container, targetFragment);
        }
        // Hides whichever chart is visible, which may be the target itself; the show below still
        // wins because a transaction applies its operations in order.
        if (waterChartFragment != null && waterChartFragment.isVisible()) {
            // 如果正在显示 隐藏
            fragmentTransaction.hide(waterChartFragment);
        }
        if (waterChartFragment1 != null && waterChartFragment1.isVisible()) {
            // 如果正在显示 隐藏
            fragmentTransaction.hide(waterChartFragment1);
        }
        fragmentTransaction.show(targetFragment);
        fragmentTransaction.commitAllowingStateLoss();
    }

    /**
     * 更改UI状态
     */
    private void switchState() {
        // Each branch gives one tab the active line, the circle icon and the darker text colour,
        // and gives the other the grey line, the grey circle and the lighter text.
        if (isTypelevel) {
            tvTypeTemp.setBackgroundResource(R.drawable.shape_chart_line);
            ivTypeTemp.setImageResource(R.drawable.ic_chart_circular);
            tvTypeName1.setTextColor(getResources().getColor(R.color.gray_333));

            tvTypeLevel.setBackgroundResource(R.drawable.shape_gray_line);
            ivTypeLevel.setImageResource(R.drawable.shape_gray_circular);
            tvTypeName.setTextColor(getResources().getColor(R.color.gray_666));
        } else {
            tvTypeLevel.setBackgroundResource(R.drawable.shape_chart_line);
            ivTypeLevel.setImageResource(R.drawable.ic_chart_circular);
            tvTypeName.setTextColor(getResources().getColor(R.color.gray_333));

            tvTypeTemp.setBackgroundResource(R.drawable.shape_gray_line);
            ivTypeTemp.setImageResource(R.drawable.shape_gray_circular);
            tvTypeName1.setTextColor(getResources().getColor(R.color.gray_666));
        }
    }
}
