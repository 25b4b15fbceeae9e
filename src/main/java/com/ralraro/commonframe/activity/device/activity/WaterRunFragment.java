/*
 * Shows one device's water readings: a date line with day and month pickers, an update time, a
 * device name and two child chart fragments switched by two tabs. initView seeds time with today's
 * date, builds the pickers, adds both charts to the child fragment manager and asks the presenter
 * for day data. The presenter reads deviceId, time and page back through the view getters. Picking
 * a day or a month resets page to 1 and requests day or month data. A chart's load-more callback
 * advances page and repeats the last kind of request. Results set the header texts and, when they
 * carry a list, are posted as sticky EventBus events.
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
import com.ralraro.commonframe.activity.device.Interface.WaterChartListener;
import com.ralraro.commonframe.activity.device.presenter.WaterChartPresenter;
import com.ralraro.commonframe.base.basemvp.BaseFragment;
import com.ralraro.commonframe.bean.WaterChartBean;
import com.ralraro.commonframe.bean.WaterChartDayBean;
import com.ralraro.company.util.TimeUtil;

import java.text.ParseException;
import java.util.Calendar;
import java.util.Date;

import org.greenrobot.eventbus.EventBus;

/**
 * 水情
 */
@SuppressLint("ValidFragment")
public class WaterRunFragment extends BaseFragment implements WaterChartListener.View {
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
    @BindView(R.id.tv_update_time)
    TextView tvUpdateTime;
    @BindView(R.id.ll_record)
    LinearLayout llRecord;
    @BindView(R.id.rl_img)
    RelativeLayout rlImg;
    @BindView(R.id.tv_type_name)
    TextView tvTypeName;
    @BindView(R.id.rl_img1)
    RelativeLayout rlImg1;
    @BindView(R.id.tv_type_name1)
    TextView tvTypeName1;
    @BindView(R.id.tv_device_name)
    TextView tvDeviceName;
    @BindView(R.id.rl_type_level)
    RelativeLayout rlTypeLevel;
    @BindView(R.id.rl_type_temp)
    RelativeLayout rlTypeTemp;
    @BindView(R.id.tv_type_level)
    TextView tvTypeLevel;
    @BindView(R.id.iv_type_level)
    ImageView ivTypeLevel;
    @BindView(R.id.tv_type_temp)
    TextView tvTypeTemp;
    @BindView(R.id.iv_type_temp)
    ImageView ivTypeTemp;
    /**
     * initView calls getDayData on it without a null check, so initPresenter must have run before
     * initView.
     */
    WaterChartPresenter presenter;
    /**
     * This value is passed to WaterRunningRecordActivity as its type extra, and that activity
     * loads records only for "000004".
     */
    String type = "000004";
    String deviceId = "";
    private TimePickerView pvTimeDay;
    private TimePickerView pvTimeMonth;
    /**
     * Holds "yyyy-MM-dd" after a day pick or "yyyy-MM" after a month pick, and is handed out
     * through getTime.
     */
    String time = "";
    private FragmentManager mFragmentManager;
    WaterChartFragment waterChartFragment;
    WaterChartFragment waterChartFragment1;
    /**
     * 1-based page number. Each new date pick resets it to 1, and load-more advances it.
     */
    int page = 1;
    // True after a month was picked, false after a day was picked; selects which data paging reloads.
    boolean isMonthData = false;
    String unit_name = "";
    String unit = "";
    /**
     * True while the second chart (rl_type_temp) is shown and false while the first is shown.
     * switchState highlights the matching tab.
     */
    boolean isTypelevel = true;

    public WaterRunFragment() {
    }

    /**
     * Keeps deviceId in the arguments too, for the system to recreate the fragment through the
     * no-argument constructor.
     */
    @SuppressLint("ValidFragment")
    public WaterRunFragment(String deviceId) {
        this.deviceId = deviceId;
        Bundle args = new Bundle();
        args.putString("deviceId", deviceId);
        setArguments(args);
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_water_run;
    }


    @Override
    public int getPageSize() {
        return 25;
    }

    @Override
    protected void lazyLoad() {

    }


    @Override
    public void initPresenter() {
        presenter = new WaterChartPresenter(this);

    }

    @Override
    protected void initView() {
        // A fragment the system recreates through the no-argument constructor gets deviceId back
        // from its arguments.
        if (getArguments() != null) {
            // The constructor's own value is the fallback when the arguments hold no deviceId.
            deviceId = getArguments().getString("deviceId", deviceId);
        }
        // Today's date seeds the first day request made at the end of this method.
        time = TimeUtil.getNowYear() + "-" + TimeUtil.getNowMonth() + "-" + TimeUtil.getNowDay();
        tvTime.setText(time);
        // The pickers must exist before any tap on ll_time, because onClick shows them without a
        // null check.
        initEven();
        // The child manager keeps the charts inside this fragment's own container, tied to its
        // lifecycle.
        mFragmentManager = getChildFragmentManager();
        initFragment();
        presenter.getDayData();

    }

    @OnClick({R.id.ll_record, R.id.ll_time, R.id.rl_type_level, R.id.rl_type_temp})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_record:
                startActivity(new Intent().putExtra("deviceId", deviceId).putExtra("type", type).setClass(getActivity(), WaterRunningRecordActivity.class));
                break;
            case R.id.ll_time:
                // The picker follows the radio buttons, not isMonthData: the month picker opens
                // whenever rbDay is not checked.
                if (rbDay.isChecked()) {
                    pvTimeDay.show();
                } else
                    pvTimeMonth.show();
                break;
            case R.id.rl_type_level:
                // initFragment normally creates both charts already, so this branch only matters
                // if the field was cleared.
                if (waterChartFragment == null)
                    waterChartFragment = new WaterChartFragment("1", loadMoreListener);
                switchFragment(waterChartFragment);
                // false marks the first chart as shown, so switchState highlights the level tab
                // and greys the other one.
                isTypelevel = false;
                switchState();
                break;
            case R.id.rl_type_temp:
                if (waterChartFragment1 == null)
                    waterChartFragment1 = new WaterChartFragment("2", loadMoreListener);
                switchFragment(waterChartFragment1);
                isTypelevel = true;
                switchState();
                break;
        }

    }

    /**
     * 选择时间
     */
    protected void initEven() {
        //年月日     时间控件
        Calendar selectedDate = Calendar.getInstance();//系统当前时间

        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();

        // startDate becomes today's date; the time of day is left as getInstance set it.
        startDate.set(selectedDate.get(Calendar.YEAR), selectedDate.get(Calendar.MONTH), selectedDate.get(Calendar.DAY_OF_MONTH));
        // Calendar months are zero-based, so this is February 1 of 2000. With setRangDate(endDate,
        // startDate), dates from then through today can be picked.
        endDate.set(2000, 1, 1);

        // The type flags show year, month and day only, with no hour, minute or second columns.
        pvTimeDay = new TimePickerBuilder(getActivity(), new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调

                time = TimeUtil.getTime(date, "yyyy-MM-dd");
                // A new date starts again at the first page, and isMonthData = false makes later
                // load-more calls fetch day data.
                page = 1;
                isMonthData = false;
                if (presenter != null) {
                    presenter.getDayData();
                }
                // The label changes after the request is sent, so it shows the pick even before a
                // result arrives.
                tvTime.setText(time);
            }
        }).setType(new boolean[]{true, true, true, false, false, false})
                .setDate(startDate)
                .setRangDate(endDate, startDate)//起始终止年月日设定
                .build();

        // This picker shows only year and month columns and leads to the month request, getData.
        pvTimeMonth = new TimePickerBuilder(getActivity(), new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                time = TimeUtil.getTime(date, "yyyy-MM");
                page = 1;
                // Later load-more calls now repeat the month request.
                isMonthData = true;
                if (presenter != null) {
                    presenter.getData();
                }
                tvTime.setText(time);
            }
        }).setType(new boolean[]{true, true, false, false, false, false})
                .setDate(startDate)
                .setRangDate(endDate, startDate)//起始终止年月日设定
                .build();


    }

    /**
     * Gives the WaterChartListener.View contract the device id from the constructor or the
     * arguments.
     */
    @Override
    public String getDeviceId_2() {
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
        // Keeps the type and unit from the month result in unit_name and unit. Nothing in this
        // class reads them again.
        unit_name = bean.getDeviceType();
        unit = bean.getDeviceUnit();
        tvDeviceName.setText(bean.getDeviceType());
        tvUpdateTime.setText("更新时间:" + bean.getUpdateTime());

        // With a null list, only the header texts change. Otherwise the bean is posted sticky, so
        // EventBus keeps it for subscribers that register later.
        if (bean.getWaterListVOS() != null) {
            EventBus.getDefault().postSticky(bean);
        }
    }

    @Override
    public void onFile(String message) {
        // A failure only shows a toast. page stays where load-more left it.
        showShortToast(message);
    }

    @Override
    public void onDaySuccess(WaterChartDayBean bean) throws ParseException {
        unit_name = bean.getDeviceType();
        unit = bean.getDeviceUnit();
        // The codes "1", "2" and "3" pick the label. Any other code, or null, leaves tvTypeName
        // showing its previous text.
        if ("1".equals(bean.getDeviceTypeCode())) {
            tvTypeName.setText("液压");

        } else if ("2".equals(bean.getDeviceTypeCode())) {
            tvTypeName.setText("液位");
        } else if ("3".equals(bean.getDeviceTypeCode())) {
            tvTypeName.setText("流量");
        }
        tvDeviceName.setText(bean.getDeviceType());
        tvUpdateTime.setText("更新时间:" + bean.getUpdateTime());

        // Day and month results are different classes, so each keeps its own sticky event.
        if (bean.getWaterListVOS() != null) {
            EventBus.getDefault().postSticky(bean);
        }
    }

    /**
     * Both charts share this listener and the id argument is ignored. Each call advances page by
     * one and repeats the day or month request chosen by the last pick.
     */
    WaterChartFragment.LoadMoreListener loadMoreListener = new WaterChartFragment.LoadMoreListener() {
        @Override
        public void loadMoreListener(String id) {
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

    /**
     * 初始化默认fragment显示
     */
    private void initFragment() {
        // Both charts are created up front, so onClick's null checks normally fall through to a
        // plain switch.
        waterChartFragment = new WaterChartFragment("1", loadMoreListener);
        waterChartFragment1 = new WaterChartFragment("2", loadMoreListener);

        FragmentTransaction trx = mFragmentManager.beginTransaction();
        // Charts the system restored after a recreation give way to the new ones.
        for (Fragment restored : mFragmentManager.getFragments()) {
            trx.remove(restored);
        }
        trx.add(R.id.fragment_container, waterChartFragment);
        trx.add(R.id.fragment_container, waterChartFragment1);
        // The first chart is visible by default. The second is added but hidden, so switching only
        // toggles visibility.
        trx.hide(waterChartFragment1);
        trx.show(waterChartFragment);
        // This commit still goes through after the state has been saved, at the cost of the change
        // possibly not surviving a restore.
        trx.commitAllowingStateLoss();

    }

    /**
     * 切换fragment显示
     */
    private void switchFragment(Fragment fragment) {

        FragmentTransaction trx = mFragmentManager.beginTransaction();

        // The chart is added only if it is not yet in the manager, so repeated tab taps never add
        // a second copy.
        if (!fragment.isAdded()) {
            trx.add(R.id.fragment_container, fragment);
        }
        // Every chart that is visible is hidden first, so exactly the requested one ends up shown.
        if (waterChartFragment != null && waterChartFragment.isVisible()) {
            trx.hide(waterChartFragment);
        }
        if (waterChartFragment1 != null && waterChartFragment1.isVisible()) {
            trx.hide(waterChartFragment1);
        }
        trx.show(fragment);
        trx.commitAllowingStateLoss();
    }

    private void switchState() {
        // Each branch highlights one tab (chart line, circle icon, darker gray_333 name) and greys
        // the other (gray line and circle, lighter gray_666 name).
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
