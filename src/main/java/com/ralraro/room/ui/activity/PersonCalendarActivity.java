/*
 * Shows one person's duty calendar: days are marked from leave data, and the selected day's shift
 * and clock-in times appear below the calendar. initView registers this activity as the calendar's
 * listener and asks the presenter for the current month's data and duty statistics. The presenter
 * answers through onSuccess, onStatisticsSuccess, onShiftSuccess and onFile. onSuccess rebuilds
 * the day marks in initData and scrolls the calendar. Selecting a day stores its schedulingId and
 * requests that day's shift details. Changing month reloads the marks and statistics for the new
 * month. The user name shown comes from the Hawk key "user_name".
 */
package com.ralraro.room.ui.activity;

import android.graphics.Color;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.CalendarLayout;
import com.haibin.calendarview.CalendarView;
import com.orhanobut.hawk.Hawk;
import com.ralraro.commonframe.R;
import com.ralraro.commonframe.base.basemvp.BaseActivity;
import com.ralraro.commonframe.base.basemvp.TitleBar;
import com.ralraro.commonframe.bean.LeaveBean;
import com.ralraro.company.util.TimeUtil;
import com.ralraro.room.adapter.CheckStatisticsAdapter;
import com.ralraro.room.bean.CheckStatisticsBean;
import com.ralraro.room.bean.ShiftMaterBean;
import com.ralraro.room.ui.calendar.GetSchemeCalendar;
import com.ralraro.room.ui.lnterface.PersonCalendarListener;
import com.ralraro.room.ui.presenter.PersonCalendarPresenter;
import com.ralraro.room.util.NumberChangeUtil;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PersonCalendarActivity extends BaseActivity implements
        CalendarView.OnCalendarSelectListener,
        CalendarView.OnYearChangeListener,
        CalendarView.OnMonthChangeListener, PersonCalendarListener.View {

    @BindView(R.id.base_title_bar)
    TitleBar baseTitleBar;
    @BindView(R.id.iv_left_back)
    ImageView ivLeftBack;
    @BindView(R.id.tv_top_year)
    TextView tvTopYear;
    @BindView(R.id.tv_top_month)
    TextView tvTopMonth;
    @BindView(R.id.rl_tool)
    RelativeLayout rlTool;
    @BindView(R.id.calendarView)
    CalendarView mCalendarView;
    @BindView(R.id.tv_job_statistics)
    TextView tvJobStatistics;
    @BindView(R.id.tv_count)
    TextView tvCount;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.nestedScrollView)
    NestedScrollView nestedScrollView;
    @BindView(R.id.calendarLayout)
    CalendarLayout calendarLayout;
    @BindView(R.id.tv_shift_time)
    TextView tvShiftTime;
    @BindView(R.id.tv_shift_name)
    TextView tvShiftName;
    @BindView(R.id.tv_shift_clock)
    TextView tvShiftClock;
    @BindView(R.id.tv_name)
    TextView tvName;

    /**
     * Created in initPresenter with this activity as its view, and used by initView and the
     * calendar callbacks.
     */
    PersonCalendarPresenter presenter;

    /**
     * Year of the date last shown in the header, kept in step by the year, month and day
     * callbacks.
     */
    private int mYear;

    /**
     * Every LeaveBean received by onSuccess is appended here and the list is never cleared, so
     * marks for months loaded earlier stay in the map that initData rebuilds.
     */
    List<LeaveBean> leaveBeans = new ArrayList<>();

    /**
     * Backing list handed to the adapter; onStatisticsSuccess refills this same list object so
     * that notifyDataSetChanged shows the new rows.
     */
    List<CheckStatisticsBean> checkStatisticsBeans = new ArrayList<>();

    CheckStatisticsAdapter adapter;
    /**
     * Scheduling id of the last selected day's LeaveBean, or 0 when that day has none;
     * getSchedulingId returns it.
     */
    int schedulingId;

    /*--------------------------------------------重写方法-----------------------------------------------*/
    @Override
    public int getLayoutId() {
        return R.layout.activity_person_calendar;
    }

    @Override
    public void initPresenter() {
        presenter = new PersonCalendarPresenter(this);
    }

    @Override
    public void initView() {

        mCalendarView.setOnCalendarSelectListener(this);
        mCalendarView.setOnYearChangeListener(this);
        mCalendarView.setOnMonthChangeListener(this);

        // Starts from the year the calendar reports as current, before any selection or month
        // change.
        mYear = mCalendarView.getCurYear();

        tvTopYear.setText(String.valueOf(mCalendarView.getCurYear()));
        // The month number is turned into Chinese numeral text by NumberChangeUtil and followed by
        // the month character.
        tvTopMonth.setText(NumberChangeUtil.numberToChinese(mCalendarView.getCurMonth()) + "月");
        rvList.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL));
        // The adapter is built on checkStatisticsBeans itself, so that list must be changed in
        // place rather than replaced.
        adapter = new CheckStatisticsAdapter(R.layout.item_duty_statistics,checkStatisticsBeans);
        rvList.setAdapter(adapter);

        // Hawk.get is called a second time for the text; the null check keeps toString from
        // running when no name is stored.
        if (Hawk.get("user_name") != null) {
            tvName.setText(Hawk.get("user_name").toString());
        }

        tvJobStatistics.setText("值班统计 (" + TimeUtil.getNowYear() + "-" + TimeUtil.getNowMonth() + ")");

        // isScroll is true here, so onSuccess scrolls to today's day of month; the statistics
        // request for the same year-month runs alongside.
        presenter.getData(TimeUtil.getNowYear() + "-" + TimeUtil.getNowMonth(), true);
        presenter.getCheckStatistics(TimeUtil.getNowYear() + "-" + TimeUtil.getNowMonth());
    }

    @OnClick(R.id.iv_left_back)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_left_back:
                finish();
                break;
        }
    }

    @Override
    public void onYearChange(int year) {
        tvTopYear.setText(String.valueOf(year));
        mYear = year;
    }

    @Override
    public void onCalendarOutOfRange(Calendar calendar) {

    }


    /**
     * Colours are read through getResources(), so this also runs below API 23.
     */
    @Override
    public void onCalendarSelect(Calendar calendar, boolean isClick) {
        // The header follows the selected day, even when the day comes from another month or year.
        tvTopYear.setText(String.valueOf(calendar.getYear()));
        tvTopMonth.setText(String.valueOf(NumberChangeUtil.numberToChinese(calendar.getMonth())) + "月");
        mYear = calendar.getYear();

        // The not-yet-scheduled text and green colour are used both when the day has no LeaveBean
        // and when its LeaveBean has no shift name.
        if (calendar.getLeaveBean()!=null){
            if (calendar.getLeaveBean().getShiftName()!=null){
                tvShiftName.setText(calendar.getLeaveBean().getShiftName());
                tvShiftName.setTextColor(Color.parseColor(calendar.getLeaveBean().getStyleColor()));
            }else {
                tvShiftName.setText("暂未排班");
                tvShiftName.setTextColor(getResources().getColor(R.color.green));
            }
            // Kept even when the shift name is missing, so getSchedulingId still returns the
            // bean's id.
            schedulingId = calendar.getLeaveBean().getSchedulingId();
        }else {
            tvShiftName.setText("暂未排班");
            tvShiftName.setTextColor(getResources().getColor(R.color.green));
            schedulingId = 0;
        }

        // Placeholder working hours, shown until onShiftSuccess writes the shift's real start and
        // end times.
        tvShiftTime.setText("09:00 - 18:00   周" + NumberChangeUtil.weekToChinese(calendar.getWeek()));
        // The date is built as year-month-day, and the week value is passed along so
        // onShiftSuccess can rebuild the weekday label.
        presenter.getShiftMater(calendar.getYear() + "-" + TimeUtil.getMonth(calendar.getMonth()) + "-" + calendar.getDay(),calendar.getWeek());
    }

    @Override
    public void onMonthChange(int year, int month) {
        tvTopYear.setText(String.valueOf(year));
        tvTopMonth.setText(NumberChangeUtil.numberToChinese(month) + "月");
        mYear = year;
        // Statistics title for the newly shown month, in the same year-month form as the request
        // sent just below.
        tvJobStatistics.setText("值班统计" + " (" + mYear + "-" + TimeUtil.getMonth(month) + ")");
        // The first day of the new month is requested with isScroll false, so onSuccess scrolls to
        // day 1 rather than to today's day.
        presenter.getData(year + "-" + TimeUtil.getMonth(month) + "-" + "01", false);
        presenter.getCheckStatistics(year + "-" + TimeUtil.getMonth(month));
    }

    @Override
    public int getSchedulingId() {
        return schedulingId;
    }

    @Override
    public void onStatisticsSuccess(List<CheckStatisticsBean> listData) {
        // Total of getHeavenNumber over all rows; for rows with 3 and 5, allNum is 8 and tvCount
        // reads 8 followed by the day character.
        int allNum = 0;
        for (int i = 0; i < listData.size(); i++) {
            allNum = allNum + listData.get(i).getHeavenNumber();
        }
        checkStatisticsBeans.clear();
        checkStatisticsBeans.addAll(listData);

        // Each row gets the same total, since the rows come from the same response.
        for (int i = 0; i < checkStatisticsBeans.size(); i++) {
            checkStatisticsBeans.get(i).setAllNumber(allNum);
        }

        tvCount.setText(allNum+"天");
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onShiftSuccess(ShiftMaterBean bean, int weekthDay) {
        // Replaces the placeholder time set in onCalendarSelect with the shift's start and end
        // times and the weekday from the request.
        tvShiftTime.setText(bean.getStartTime() + " - " + bean.getEndTime() + "   " + "周" + NumberChangeUtil.weekToChinese(weekthDay));
        if (bean.getShiftName()!=null){
            tvShiftName.setText(bean.getShiftName());
            tvShiftName.setTextColor(Color.parseColor(bean.getStyleColor()));
        }else {
            tvShiftName.setText("暂未排班");
            tvShiftName.setTextColor(getResources().getColor(R.color.green));
        }

        // A null or empty clock-in or clock-out time shows the not-clocked text for that side
        // only.
        tvShiftClock.setText("打卡时间：" + (TextUtils.isEmpty(bean.getStartWorkTime()) ? "未打卡" : bean.getStartWorkTime()) + " - " + (!TextUtils.isEmpty(bean.getOffWorkTime()) ? bean.getOffWorkTime() : "未打卡"));
    }

    @Override
    public void onSuccess(List<LeaveBean> data, String date, boolean isScroll) {
        // New marks are added to the data from earlier calls, and initData then rebuilds the
        // scheme map from the full list.
        leaveBeans.addAll(data);
        initData(leaveBeans);
        java.util.Calendar calendar = null;
        try {
            // Only the year and month of the request date are parsed from the string.
            calendar = TimeUtil.strToCalendar(date,"yyyy-MM");
        } catch (ParseException e) {
            e.printStackTrace();
        }
        if (isScroll) {
            // java.util.Calendar months count from 0, hence the +1; isScroll true lands on today's
            // day of month, otherwise on day 1.
            mCalendarView.scrollToCalendar(calendar.get(java.util.Calendar.YEAR),calendar.get(java.util.Calendar.MONTH)+1, java.util.Calendar.getInstance().get(java.util.Calendar.DAY_OF_MONTH), true, true);
        } else {
            mCalendarView.scrollToCalendar(calendar.get(java.util.Calendar.YEAR),calendar.get(java.util.Calendar.MONTH)+1, 1, true, true);
        }
    }

    @Override
    public void onFile(String message) {
        showShortToast(message);
    }


    /*--------------------------------------------自定义方法-----------------------------------------------*/
    protected void initData(List<LeaveBean> data) {
        // Map keyed by each scheme Calendar's toString, in the form setSchemeDate takes.
        Map<String, Calendar> map = new HashMap<>();
        for (int i = 0; i < data.size(); i++) {
            java.util.Calendar calendar = null;
            try {
                // onDutyTime is expected as yyyy-MM-dd, and its year, month (plus 1) and day place
                // the mark.
                calendar = TimeUtil.strToCalendar(data.get(i).getOnDutyTime(),"yyyy-MM-dd");
            } catch (ParseException e) {
                e.printStackTrace();
            }
            int times = calendar.get(java.util.Calendar.YEAR);
            int times1 = calendar.get(java.util.Calendar.MONTH)+1;
            int times2 = calendar.get(java.util.Calendar.DAY_OF_MONTH);
            // The key is taken from one scheme Calendar and the value is a second one built from
            // the same arguments; an entry whose key matches an earlier one replaces it.
            map.put(GetSchemeCalendar.getSchemeCalendar(times, times1, times2, Color.parseColor(data.get(i).getStyleColor()), data.get(i).getStatus(), data.get(i)).toString(),
                    GetSchemeCalendar.getSchemeCalendar(times, times1, times2, Color.parseColor(data.get(i).getStyleColor()), data.get(i).getStatus(), data.get(i)));
        }
        // The whole map, covering every accumulated LeaveBean, is handed to the calendar view in a
        // single call.
        mCalendarView.setSchemeDate(map);
    }

}
