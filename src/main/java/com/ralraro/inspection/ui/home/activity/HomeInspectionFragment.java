/*
 * Shows the home tab: a title bar, a year-and-month picker opened from the date label, and a
 * pull-to-refresh layout whose refresh ends at once. initView attaches the click and refresh
 * listeners and builds the picker by calling initEven. pvTime is created in the same call that
 * attaches the click listener that uses it.
 */
package com.ralraro.inspection.ui.home.activity;

import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.ralraro.commonframe.R;
import com.ralraro.commonframe.base.basemvp.BaseFragment;

import java.util.Calendar;
import java.util.Date;

/**
 * 首页页面
 */

public class HomeInspectionFragment extends BaseFragment {
    @BindView(R.id.tv_data_select)
    TextView tvDataSelect;
    @BindView(R.id.srl_refresh)
    SmartRefreshLayout srlRefresh;
    /**
     * Only initEven assigns this. The label's click handler calls show() on it, so it must be
     * built before any click.
     */
    private TimePickerView pvTime;

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_home_inspection;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    protected void initView() {
        setTitle(getActivity(), "首页", "", false);

        tvDataSelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                pvTime.show();
            }
        });

        // This call must stay in initView, because the click handler above uses pvTime and only
        // this call assigns it.
        initEven();

        srlRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Ends the refresh animation right away. No data is reloaded here.
                srlRefresh.finishRefresh();
            }
        });
        srlRefresh.setEnableLoadMore(false);
    }

    @Override
    protected void lazyLoad() {

    }

    protected void initEven() {
        Calendar startDate = Calendar.getInstance();
        //可选范围的起始时间
        Calendar endDate = Calendar.getInstance();

        Calendar selectedDate = Calendar.getInstance();
        // Moves to day 1 of the current month and keeps the time of day from getInstance. This
        // becomes both the initial choice and the latest month that can be picked.
        selectedDate.set(startDate.get(Calendar.YEAR), startDate.get(Calendar.MONTH), 1);//系统当前的月的第一天
        // Calendar months are zero-based, so month 1 is February. This is the earliest month that
        // can be picked and is passed as the first argument of setRangDate.
        endDate.set(2000, 1, 1);//指定时间的天
        //时间选择器
        pvTime = new TimePickerBuilder(getActivity(), new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调

                Calendar cal = Calendar.getInstance();
                cal.setTime(date);
            }
        })
                .setType(new boolean[]{true, true, false, false, false, false})// 只显示年月
                .setDate(selectedDate)
                .setRangDate(endDate, selectedDate)
                .build();
    }
}
