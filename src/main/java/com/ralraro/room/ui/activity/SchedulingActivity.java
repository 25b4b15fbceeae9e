/*
 * Drives a duty-schedule screen: a drawer lists classes, a calendar marks planned days, a grid
 * shows monthly duty statistics, and each day's shifts, members and remark can be edited unless
 * the screen is opened as "readonly". Loading starts with getLeftRoom; its result selects the
 * first class and requests that day's schedule and the month statistics, and the schedule result
 * marks calendar days and scrolls to the selected date, whose selection callback loads that date's
 * remark and people. nowSelectTime is the shared selected date read by date(), getWatchkeeperId
 * and the save actions, and schedulingId is the selected class. The presenter answers through the
 * SchedulingListener.View callbacks, which refill the adapter-backed lists in place.
 */
package com.ralraro.room.ui.activity;

import android.content.Intent;
import android.support.annotation.Nullable;
import android.support.v4.widget.DrawerLayout;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.haibin.calendarview.CalendarLayout;
import com.haibin.calendarview.CalendarView;
import com.ralraro.commonframe.R;
import com.ralraro.commonframe.base.basemvp.BaseActivity;
import com.ralraro.commonframe.base.basemvp.TitleBar;
import com.ralraro.commonframe.bean.SchedulingRemakeBean;
import com.ralraro.commonframe.bean.SchedulingTopBean;
import com.ralraro.company.util.TimeUtil;
import com.ralraro.room.adapter.JobStatisticsAdapter;
import com.ralraro.room.adapter.PeopleStatisticsAdapter;
import com.ralraro.room.adapter.SchedulingLeftAdapter;
import com.ralraro.room.bean.DutyStatisticsBean;
import com.ralraro.room.bean.LeftRoomBean;
import com.ralraro.room.bean.SchedulingPeopleBean;
import com.ralraro.room.ui.calendar.GetSchemeCalendar;
import com.ralraro.room.ui.lnterface.SchedulingListener;
import com.ralraro.room.ui.presenter.SchedulingPresenter;
import com.ralraro.room.util.NumberChangeUtil;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SchedulingActivity extends BaseActivity implements CalendarView.OnCalendarSelectListener, CalendarView.OnCalendarLongClickListener, CalendarView.OnYearChangeListener, CalendarView.OnMonthChangeListener, SchedulingListener.View {
    @BindView(R.id.rv_job_statistics)
    RecyclerView rvJobStatistics;
    @BindView(R.id.tv_job_statistics)
    TextView tvJobStatistics;
    @BindView(R.id.tv_no_data)
    TextView tvNoData;
    @BindView(R.id.nestedScrollView)
    NestedScrollView nestedScrollView;
    @BindView(R.id.tv_save)
    TextView tvSave;
    @BindView(R.id.tv_time_job)
    TextView tvTimeJob;
    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.tv_save_last)
    TextView tvSaveLast;
    @BindView(R.id.rv_list_people)
    RecyclerView rvListPeople;
    @BindView(R.id.rv_list_left)
    RecyclerView rvListLeft;
    @BindView(R.id.drawer_layout)
    DrawerLayout drawerLayout;
    @BindView(R.id.iv_left_more)
    ImageView ivLeftMore;
    @BindView(R.id.iv_set)
    ImageView ivSet;
    /**
     * Backing lists for the three adapters; callbacks clear and refill these same list objects and
     * then notify the adapter, so they should be mutated rather than reassigned.
     */
    List<DutyStatisticsBean> statisticsBeans = new ArrayList<>();
    List<SchedulingPeopleBean.ShiftListBean> shiftListBeans = new ArrayList<>();
    List<LeftRoomBean> classListData = new ArrayList<>();
    @BindView(R.id.tv_top_year)
    TextView tvTopYear;
    @BindView(R.id.tv_top_month)
    TextView tvTopMonth;
    @BindView(R.id.rl_tool)
    RelativeLayout rlTool;
    @BindView(R.id.calendarLayout)
    CalendarLayout calendarLayout;
    @BindView(R.id.calendarView)
    CalendarView mCalendarView;
    @BindView(R.id.tv_right_back)
    TextView tvRightBack;
    @BindView(R.id.base_title_bar)
    TitleBar baseTitleBar;
    JobStatisticsAdapter jobStatisticsAdapter;
    PeopleStatisticsAdapter peopleStatisticsAdapter;
    private int mYear;
    SchedulingLeftAdapter schedulingLeftAdapter;

    SchedulingPresenter presenter;
    /**
     * Request codes that onActivityResult matches to tell a returned contact pick from a return
     * from the class settings screen.
     */
    final int ADD_BACK = 351;
    final int REFRESH_BACK = 31;
    List<SchedulingTopBean> schedulingTopData = new ArrayList<>();
    /**
     * Id of the class currently chosen in the drawer; sent to SetClassActivity and returned to the
     * presenter through getSchedulingId.
     */
    int schedulingId;
    /**
     * Uses java.util.Calendar, whose months count from 0, so values exchanged with the calendar
     * widget are shifted by one in each direction.
     */
    Calendar nowSelectTime = Calendar.getInstance();//当前选择日期
    String userType = "";
    /**
     * Intent extra; the value "readonly" hides the save buttons and the settings icon here and
     * keeps the save buttons hidden whenever a class is selected.
     */
    String type = "";

    @Override
    public void initPresenter() {
        presenter = new SchedulingPresenter(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_scheduling;
    }

    @Override
    public int getPage() {
        return 0;
    }

    @Override
    public void initView() {
        // Both extras are read before any view setup because the readonly check below and later
        // permission checks depend on type.
        userType = getIntent().getStringExtra("userType");
        type = getIntent().getStringExtra("type");
        if ("readonly".equals(type)) {
            tvSave.setVisibility(View.GONE);
            tvSaveLast.setVisibility(View.GONE);
            ivSet.setVisibility(View.GONE);
        }
        mCalendarView.setOnCalendarSelectListener(this);
        mCalendarView.setOnYearChangeListener(this);
        mCalendarView.setOnMonthChangeListener(this);
        mCalendarView.setOnCalendarLongClickListener(this, false);
        mYear = mCalendarView.getCurYear();
        tvTopYear.setText(String.valueOf(mCalendarView.getCurYear()));
        tvTopMonth.setText(NumberChangeUtil.numberToChinese(mCalendarView.getCurMonth()) + "月");
        jobStatisticsAdapter = new JobStatisticsAdapter(R.layout.item_job_statistics, statisticsBeans);
        rvJobStatistics.setLayoutManager(new StaggeredGridLayoutManager(5, StaggeredGridLayoutManager.VERTICAL));
        rvJobStatistics.setAdapter(jobStatisticsAdapter);
        // The click callback passes a row position; the shift id at that position travels to
        // PhoneListActivity and comes back in the result so the picked person can be attached to
        // that shift.
        peopleStatisticsAdapter = new PeopleStatisticsAdapter(R.layout.item_scheduling_people, shiftListBeans, new PeopleStatisticsAdapter.ClickBack() {
            @Override
            public void addPeople(int position) {
                Intent inPhone = new Intent().putExtra("type", "add_ordinary")
                        .putExtra("shiftId", shiftListBeans.get(position).getId()).setClass(SchedulingActivity.this, PhoneListActivity.class);
                startActivityForResult(inPhone, ADD_BACK);
            }
        });
        rvListPeople.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL));
        rvListPeople.setAdapter(peopleStatisticsAdapter);

        schedulingLeftAdapter = new SchedulingLeftAdapter(R.layout.item_left_scheduling, classListData);
        rvListLeft.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL));
        rvListLeft.setAdapter(schedulingLeftAdapter);

        schedulingLeftAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Clicking the class already marked as shown does nothing, which avoids reloading
                // the same data.
                if (classListData.get(position).getIsShow()) return;
                // Clears every flag first so exactly one class stays marked after the click.
                for (int i = 0; i < classListData.size(); i++) {
                    classListData.get(i).setIsShow(false);
                }
                // A permission value of 0, or the readonly mode, hides both save buttons.
                if (classListData.get(position).getIsPermission() == 0 || "readonly".equals(type)) {//没有权限
                    tvSave.setVisibility(View.GONE);
                    tvSaveLast.setVisibility(View.GONE);
                } else {
                    tvSave.setVisibility(View.VISIBLE);
                    tvSaveLast.setVisibility(View.VISIBLE);
                }
                classListData.get(position).setIsShow(true);
                schedulingId = classListData.get(position).getId();
                schedulingLeftAdapter.notifyDataSetChanged();
                drawerLayout.closeDrawer(Gravity.START);
                // Switching class resets the selected date to now, so the reload below and the
                // later scroll target today rather than the previously viewed day.
                nowSelectTime = Calendar.getInstance();
                presenter.topScheduleDetail(TimeUtil.getNowYear() + "-" + TimeUtil.getNowMonth() + "-" + TimeUtil.getNowDay());
                presenter.getStatistics(TimeUtil.getNowYear() + "-" + TimeUtil.getNowMonth());
            }
        });
        // Starts the loading chain; nothing else is requested until onLeftSuccess picks a class.
        presenter.getLeftRoom();
    }

    @OnClick({R.id.iv_left_more, R.id.tv_save_last, R.id.tv_save, R.id.iv_set, R.id.tv_right_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_left_more://左侧切换班会
                drawerLayout.openDrawer(Gravity.START);
                break;
            case R.id.iv_set://前往设置班会
                Intent setClass = new Intent().putExtra("schedulingId", schedulingId).setClass(SchedulingActivity.this, SetClassActivity.class);
                startActivityForResult(setClass, REFRESH_BACK);
                break;
            case R.id.tv_right_back:
                finish();
                break;
            case R.id.tv_save:
                // Saving needs at least one member summed across all shifts; an empty result shows
                // a toast and sends nothing.
                if (getMemberList() == null || getMemberList().size() <= 0) {
                    showShortToast("请先选择值班人员");
                    return;
                }
                presenter.setSchedulingPeople(getMemberList());
                break;
            case R.id.tv_save_last:
                // An empty remark is not sent; the date passed is the currently selected day.
                if (!TextUtils.isEmpty(etContent.getText().toString())) {
                    presenter.putScheduleRemarks(TimeUtil.getTime(nowSelectTime, "yyyy-MM-dd"));
                }
                break;
        }
    }


    @Override
    public void onYearChange(int year) {
        tvTopYear.setText(String.valueOf(year));
        mYear = year;
    }

    @Override
    public void onCalendarSelect(com.haibin.calendarview.Calendar calendar, boolean isClick) {
        tvTopYear.setText(String.valueOf(calendar.getYear()));
        tvTopMonth.setText(NumberChangeUtil.numberToChinese(calendar.getMonth()) + "月");
        mYear = calendar.getYear();
        // The widget reports months from 1, so 1 is subtracted; month 3 becomes java.util.Calendar
        // month 2.
        nowSelectTime.set(calendar.getYear(), calendar.getMonth() - 1, calendar.getDay());
        tvTimeJob.setText(TimeUtil.getTime(nowSelectTime, "yyyy-MM-dd") + "  周" + NumberChangeUtil.weekToChinese(calendar.getWeek()));
        // Clears the box before the request so a previous day's remark does not stay visible when
        // the new day has none, since onRemakeSuccess only writes non-empty text.
        etContent.setText("");
        presenter.getScheduleRemarks(TimeUtil.getTime(nowSelectTime, "yyyy-MM-dd"));
        presenter.getSchedulingPeople(TimeUtil.getTime(nowSelectTime, "yyyy-MM-dd"));
    }

    @Override
    public void onCalendarOutOfRange(com.haibin.calendarview.Calendar calendar) {

    }

    @Override
    public void onCalendarLongClick(com.haibin.calendarview.Calendar calendar) {

    }

    @Override
    public void onCalendarLongClickOutOfRange(com.haibin.calendarview.Calendar calendar) {

    }

    @Override
    public void onMonthChange(int year, int month) {
        tvTopYear.setText(String.valueOf(year));
        tvTopMonth.setText(NumberChangeUtil.numberToChinese(month) + "月");
        mYear = year;
        // Both the header and the statistics request use the year and month that the calendar has
        // just moved to, so the grid follows paging rather than the selected day.
        tvJobStatistics.setText("值班统计 ( " + year + "-" + TimeUtil.getMonth(month) + " )");
        presenter.getStatistics(year + "-" + TimeUtil.getMonth(month));
    }

    @Override
    public void onSuccess() {

    }

    //接口数据处理**********************************************************************************
    @Override
    public String getRemarks() {
        return etContent.getText().toString();
    }

    @Override
    public String date() {
        // Formats the shared selected date as yyyy-MM-dd for the presenter.
        return TimeUtil.getTime(nowSelectTime, "yyyy-MM-dd");
    }

    /**
     * Builds a new list each call by concatenating the member lists of every shift, skipping
     * shifts whose list is null or empty; it returns an empty list, never null.
     */
    public List<SchedulingPeopleBean.ShiftListBean.MemberListBean> getMemberList() {
        List<SchedulingPeopleBean.ShiftListBean.MemberListBean> memberListBeans = new ArrayList<>();
        if (shiftListBeans != null) {
            for (int i = 0; i < shiftListBeans.size(); i++) {
                if (shiftListBeans.get(i).getMemberList() != null && shiftListBeans.get(i).getMemberList().size() > 0) {
                    memberListBeans.addAll(shiftListBeans.get(i).getMemberList());
                }
            }
        }
        return memberListBeans;
    }

    @Override
    public int getSchedulingId() {
        return schedulingId;
    }

    /**
     * Compares a date string built from nowSelectTime with each schedule entry's time and keeps
     * the watch-keeper id of the last entry that matches; with no match the result stays 0.
     */
    @Override
    public Integer getWatchkeeperId() {
        Integer watchkeeperId = 0;
        for (int i = 0; i < schedulingTopData.size(); i++) {
            if ((nowSelectTime.get(Calendar.YEAR) + "-" + TimeUtil.getMonth(nowSelectTime.get(Calendar.MONTH) + 1) + "-" + TimeUtil.getMonth(nowSelectTime.get(Calendar.DAY_OF_MONTH)))
                    .equals(schedulingTopData.get(i).getTime())) {
                watchkeeperId = schedulingTopData.get(i).getWatchKeeperId();
            }
        }
        return watchkeeperId;
    }

    //值班人员统计
    @Override
    public void onStatisticsSuccess(List<DutyStatisticsBean> statisticsBeans) {
        // Copies the new data into the adapter's own list, then swaps the empty-state text and the
        // grid depending on whether any rows arrived.
        this.statisticsBeans.clear();
        this.statisticsBeans.addAll(statisticsBeans);
        if (this.statisticsBeans == null || this.statisticsBeans.size() < 1) {
            tvNoData.setVisibility(View.VISIBLE);
            rvJobStatistics.setVisibility(View.GONE);
        } else {
            tvNoData.setVisibility(View.GONE);
            rvJobStatistics.setVisibility(View.VISIBLE);
        }
        jobStatisticsAdapter.notifyDataSetChanged();
    }

    @Override
    public void onTopSuccess(List<SchedulingTopBean> list) {
        // A null or empty result leaves the list empty, which removes all day marks when passed to
        // initData.
        schedulingTopData.clear();
        if (list != null && list.size() > 0) {
            schedulingTopData.addAll(list);
        }
        initData(schedulingTopData);
        // Scrolling to the selected date fires onCalendarSelect, which reloads remarks and people for that date.
        mCalendarView.scrollToCalendar(nowSelectTime.get(Calendar.YEAR),
                nowSelectTime.get(Calendar.MONTH) + 1, nowSelectTime.get(Calendar.DAY_OF_MONTH), true, true);
    }

    //提交成功回调
    @Override
    public void onAddPeopleSuccess() {
        showShortToast("保存成功");
        // The request date is built before the date is advanced, so it covers the day just saved.
        presenter.topScheduleDetail(nowSelectTime.get(Calendar.YEAR) + "-" + (nowSelectTime.get(Calendar.MONTH) + 1) + "-" + nowSelectTime.get(Calendar.DAY_OF_MONTH));
        // Moves to the following day so the next save can continue there; Calendar.add rolls past
        // month and year ends, so the last day of a month becomes the first day of the next.
        nowSelectTime.add(Calendar.DATE, 1);
        mCalendarView.scrollToCalendar(nowSelectTime.get(Calendar.YEAR),
                nowSelectTime.get(Calendar.MONTH) + 1, nowSelectTime.get(Calendar.DAY_OF_MONTH), true, true);
    }

    @Override
    public void onDefaultSuccess() {
        // Reloads the class list, which also re-selects the first class and reruns the whole
        // loading chain.
        presenter.getLeftRoom();
    }

    @Override
    public void onRemakeSuccess(SchedulingRemakeBean remake) {
        // Only a real remark replaces the box; null, the literal text "null" and empty text are
        // all ignored.
        if (remake.getDetail() != null && !"null".equals(remake.getDetail()) && !TextUtils.isEmpty(remake.getDetail())) {
            etContent.setText(remake.getDetail());
        }
    }

    @Override
    public void onSaveRemarksSuccess() {
        showShortToast("保存成功");
    }

    @Override
    public void onPeopleSuccess(SchedulingPeopleBean peopleBean) {
        shiftListBeans.clear();
        // A missing shift list leaves the list empty, so the people view shows no rows.
        if (peopleBean.getShiftList() != null) {
            shiftListBeans.addAll(peopleBean.getShiftList());
        }
        peopleStatisticsAdapter.notifyDataSetChanged();
    }

    //左侧标题数据
    @Override
    public void onLeftSuccess(List<LeftRoomBean> leftRoomBeans) {
        classListData.clear();
        classListData.addAll(leftRoomBeans);
        // With no classes, nothing is selected and no schedule or statistics are requested; only
        // the empty drawer is refreshed.
        if (classListData != null && classListData.size() > 0) {
            // Marks the first class as selected and uses it as schedulingId, mirroring the drawer
            // click handler.
            classListData.get(0).setIsShow(true);
            schedulingId = classListData.get(0).getId();
            presenter.topScheduleDetail(TimeUtil.getNowYear() + "-" + TimeUtil.getNowMonth() + "-" + TimeUtil.getNowDay());
            presenter.getStatistics(TimeUtil.getNowYear() + "-" + TimeUtil.getNowMonth());//最上方统计
            // Scrolls the widget to today, which selects that date and loads its remark and
            // people.
            mCalendarView.scrollToCalendar(Integer.valueOf(TimeUtil.getNowYear()), Integer.valueOf(TimeUtil.getNowMonth()), Integer.valueOf(TimeUtil.getNowDay()), true, true);
            // The first class's permission value and the readonly mode decide save-button
            // visibility, the same rule as for a drawer click.
            if (classListData.get(0).getIsPermission() == 0 || "readonly".equals(type)) {//没有权限
                tvSave.setVisibility(View.GONE);
                tvSaveLast.setVisibility(View.GONE);
            } else {
                tvSave.setVisibility(View.VISIBLE);
                tvSaveLast.setVisibility(View.VISIBLE);
            }
        }
        schedulingLeftAdapter.notifyDataSetChanged();
    }

    @Override
    public void onFile(String error) {
        showShortToast(error);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data != null) {
            if (requestCode == ADD_BACK && resultCode == RESULT_OK) {//添加值班人员返回
                // Extras filled by PhoneListActivity; shiftId defaults to 0 when absent.
                int shiftId = data.getIntExtra("shiftId", 0);
                String phone = data.getStringExtra("phone");
                String userName = data.getStringExtra("userName");
                String userId = data.getStringExtra("userId");
                SchedulingPeopleBean.ShiftListBean.MemberListBean memberListBean = new SchedulingPeopleBean.ShiftListBean.MemberListBean();
                memberListBean.setShiftId(shiftId);
                memberListBean.setUserId(userId);
                memberListBean.setUserName(userName);
                memberListBean.setUserPhone(phone);
                // Finds the shift whose id matches the returned shiftId and appends the new member
                // to its list.
                if (shiftListBeans != null && shiftListBeans.size() > 0) {
                    List<SchedulingPeopleBean.ShiftListBean.MemberListBean> memberList = new ArrayList<>();
                    for (int i = 0; i < shiftListBeans.size(); i++) {
                        if (shiftListBeans.get(i).getId() == shiftId) {
                            if (shiftListBeans.get(i).getMemberList() != null) {
                                memberList = shiftListBeans.get(i).getMemberList();
                            }
                            if (memberList != null && memberList.size() > 0) {
                                for (int j = 0; j < memberList.size(); j++) {
                                    // A user already in that shift ends the method at once, so no
                                    // duplicate is added and the view is not refreshed.
                                    if (memberList.get(j).getUserId().equals(userId)) {//存在
                                        return;
                                    }
                                }
                            }
                            memberList.add(memberListBean);
                            // Writes the list back to the shift, since a shift with a null member
                            // list had none to append to.
                            shiftListBeans.get(i).setMemberList(memberList);
                        }
                    }
                    peopleStatisticsAdapter.notifyDataSetChanged();
                }
            } else if (requestCode == REFRESH_BACK && resultCode == RESULT_OK) {
                if (presenter != null) {
                    // After returning from class settings, only the selected day's people are
                    // reloaded, not the calendar marks or statistics.
                    presenter.getSchedulingPeople(TimeUtil.getTime(nowSelectTime, "yyyy-MM-dd"));
                }
            }
        }
    }

    //获取计划值班日历
    protected void initData(List<SchedulingTopBean> dataBeans) {
        // Keyed by each scheme calendar's toString value, so entries for the same day overwrite
        // each other and the last one wins.
        Map<String, com.haibin.calendarview.Calendar> map = new HashMap<>();
        for (int i = 0; i < dataBeans.size(); i++) {
            Calendar time = null;
            try {
                // An entry whose time does not parse as yyyy-MM-dd is logged and skipped, leaving
                // that day unmarked.
                time = TimeUtil.strToCalendar(dataBeans.get(i).getTime(), "yyyy-MM-dd");
            } catch (ParseException e) {
                e.printStackTrace();
                continue;
            }
            int year = time.get(Calendar.YEAR);
            int month = time.get(Calendar.MONTH) + 1;
            int day = time.get(Calendar.DAY_OF_MONTH);
            // Status "1" gives a day the "全 满" mark in one color; any other status, including
            // null, gives the "未 满" mark in another.
            if ("1".equals(dataBeans.get(i).getStatus())) {
                map.put(GetSchemeCalendar.getSchemeCalendar(year, month, day, 0xFF40db25, "全 满").toString(),
                        GetSchemeCalendar.getSchemeCalendar(year, month, day, 0xFF40db25, "全 满"));
            } else {
                map.put(GetSchemeCalendar.getSchemeCalendar(year, month, day, 0xFFE454CB, "未 满").toString(),
                        GetSchemeCalendar.getSchemeCalendar(year, month, day, 0xFFE454CB, "未 满"));
            }
        }
        // Hands the full map to the calendar in one call once the loop has finished.
        mCalendarView.setSchemeDate(map);
    }
}
