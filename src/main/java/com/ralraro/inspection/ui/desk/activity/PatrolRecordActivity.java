/*
 * Pairs a month calendar with a list of patrol records for the selected day. The selected date
 * lives in the year, month and day fields. Picking a day updates all three and requests that day's
 * records; changing month updates year and month and requests the days that have tasks. The
 * presenter reads its query values through getTime, getMonthTime, getPage and getPageSize. Records
 * come back in onSuccess, marked days in onMonthSuccess, and errors in onFile as a toast.
 */
package com.ralraro.inspection.ui.desk.activity;

import android.annotation.SuppressLint;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.CalendarLayout;
import com.haibin.calendarview.CalendarView;
import com.ralraro.commonframe.R;
import com.ralraro.commonframe.base.basemvp.BaseActivity;
import com.ralraro.commonframe.base.basemvp.TitleBar;
import com.ralraro.inspection.adapter.desk.PatrolRecordAdapter;
import com.ralraro.inspection.bean.MonthTaskBean;
import com.ralraro.inspection.bean.PatrolRecordBean;
import com.ralraro.inspection.bean.SelectDataBean;
import com.ralraro.inspection.ui.desk.Interface.PatrolRecordListener;
import com.ralraro.inspection.ui.desk.presenter.PatrolRecordPresenter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * @describe：巡检记录
 */

public class PatrolRecordActivity extends BaseActivity implements CalendarView.OnCalendarSelectListener, CalendarView.OnMonthChangeListener, PatrolRecordListener.View {

    @BindView(R.id.base_title_bar)
    TitleBar baseTitleBar;
    @BindView(R.id.tv_month_day)
    TextView mTextMonthDay;
    @BindView(R.id.tv_year)
    TextView mTextYear;
    @BindView(R.id.tv_lunar)
    TextView mTextLunar;
    @BindView(R.id.iv_func)
    ImageView ivFunc;
    @BindView(R.id.ib_calendar)
    ImageView ibCalendar;
    @BindView(R.id.tv_current_day)
    TextView mTextCurrentDay;
    @BindView(R.id.tv_no_data)
    TextView tvNoData;
    @BindView(R.id.fl_current)
    FrameLayout flCurrent;
    @BindView(R.id.iv_more)
    ImageView ivMore;
    @BindView(R.id.rl_tool)
    RelativeLayout rlTool;
    @BindView(R.id.calendarView)
    CalendarView mCalendarView;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.calendarLayout)
    CalendarLayout calendarLayout;

    int page = 1;

    /**
     * Shared with the adapter and refilled in place by onSuccess.
     */
    List<PatrolRecordBean> searchTaskData = new ArrayList<>();
    List<SelectDataBean> monthTaskBeans = new ArrayList<>();
    PatrolRecordPresenter presenter;

    PatrolRecordAdapter adapter;

    /**
     * Currently selected date, read by getTime and getMonthTime whenever the presenter builds a
     * request.
     */
    int year;
    int month;
    int day;


    @Override
    public void initPresenter() {
        presenter = new PatrolRecordPresenter(this);
    }

    @Override
    public void initView() {
        setTitle(this, "巡检记录", "", true);
        mCalendarView.setOnCalendarSelectListener(this);
        mCalendarView.setOnMonthChangeListener(this);

        // Seeded with today before the first requests, so they ask for today's records and this
        // month's marked days.
        year = mCalendarView.getCurYear();
        month = mCalendarView.getCurMonth();
        day = mCalendarView.getCurDay();

        mTextYear.setText(String.valueOf(mCalendarView.getCurYear()));
        mTextMonthDay.setText(mCalendarView.getCurMonth() + "月" + mCalendarView.getCurDay() + "日");
        // The header starts as today; onCalendarSelect later replaces this with the lunar text of
        // the picked day.
        mTextLunar.setText("今日");
        mTextCurrentDay.setText(String.valueOf(mCalendarView.getCurDay()));

        presenter.getTaskList();
        presenter.searchMonthTask();
        rvList.setLayoutManager(new StaggeredGridLayoutManager(1,
                StaggeredGridLayoutManager.VERTICAL));
        adapter = new PatrolRecordAdapter(R.layout.item_patrol_record, searchTaskData);
        rvList.setAdapter(adapter);
    }

    @Override
    public void onCalendarOutOfRange(Calendar calendar) {

    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onCalendarSelect(Calendar calendar, boolean isClick) {
        mTextLunar.setVisibility(View.VISIBLE);
        mTextYear.setVisibility(View.VISIBLE);
        // The header shows the picked date, then the fields are updated before the request so
        // getTime sees the new day.
        mTextMonthDay.setText(calendar.getMonth() + "月" + calendar.getDay() + "日");
        mTextYear.setText(String.valueOf(calendar.getYear()));
        mTextLunar.setText(calendar.getLunar());
        year = calendar.getYear();
        month = calendar.getMonth();
        day = calendar.getDay();
        presenter.getTaskList();
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onMonthChange(int year, int month) {
        Log.e("onMonthChange", "  -- " + year + "  --  " + month);
        // Only year and month change here; day keeps its last value until a day is picked.
        this.year = year;
        this.month = month;
        presenter.searchMonthTask();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_new_task_implement;
    }

    /**
     * Always requests the first page, with the page size of 50 below.
     */
    @Override
    public String getPage() {
        return "1";
    }

    @Override
    public String getPageSize() {
        return "50";
    }

    @Override
    public String getTime() {
        // Zero-pads to two digits: month 3 and day 7 give "03" and "07", while month 11 stays
        // "11", producing year-MM-dd.
        String monthStr = month < 10 ? "0" + month : "" + month;
        String dayStr = day < 10 ? "0" + day : "" + day;
        return year + "-" + monthStr + "-" + dayStr;
    }

    @Override
    public String getMonthTime() {
        // Same padding without the day, giving year-MM for the month query.
        String monthStr = month < 10 ? "0" + month : "" + month;
        return year + "-" + monthStr;
    }

    @Override
    public void onSuccess(List<PatrolRecordBean> data) {
        searchTaskData.clear();
        searchTaskData.addAll(data);
        // An empty result hides the list and shows the no-data text; any record reverses that.
        if (searchTaskData.size() == 0) {
            tvNoData.setVisibility(View.VISIBLE);
            rvList.setVisibility(View.GONE);
        } else {
            tvNoData.setVisibility(View.GONE);
            rvList.setVisibility(View.VISIBLE);
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onMonthSuccess(MonthTaskBean data) {
        monthTaskBeans.clear();
        Map<String, Calendar> map = new HashMap<>();
        // Each entry is split on "-" into year, month and day, and each part is trimmed and
        // parsed. Month part " 5" and day part "07" become 5 and 7. An entry with fewer than three
        // parts, or a non-numeric part, throws.
        for (int i = 0; i < data.getTime().size(); i++) {
            String[] ss = data.getTime().get(i).split("-");
            SelectDataBean bean = new SelectDataBean();
            bean.setStartYear(Integer.parseInt(ss[0].trim()));
            bean.setStartMonth(Integer.parseInt(ss[1].trim()));
            bean.setStartDay(Integer.parseInt(ss[2].trim()));
            monthTaskBeans.add(bean);
        }
        for (int i = 0; i < monthTaskBeans.size(); i++) {
            // Keyed by the Calendar's toString, the form the calendar view uses to match marked
            // days; repeated dates collapse to one entry.
            map.put(getSchemeCalendar(monthTaskBeans.get(i).getStartYear(),
                    monthTaskBeans.get(i).getStartMonth(), monthTaskBeans.get(i).getStartDay()).toString(),
                    getSchemeCalendar(monthTaskBeans.get(i).getStartYear(),
                            monthTaskBeans.get(i).getStartMonth(), monthTaskBeans.get(i).getStartDay()));
        }
        mCalendarView.setSchemeDate(map);
    }

    /**
     * Builds a marked day with the given date, an ARGB scheme colour and the text "任", plus an
     * empty Scheme and a second green "任" scheme added to its scheme list.
     */
    private Calendar getSchemeCalendar(int year, int month, int day) {
        Calendar calendar = new Calendar();
        calendar.setYear(year);
        calendar.setMonth(month);
        calendar.setDay(day);
        calendar.setSchemeColor(0xFF13ACF0);
        calendar.setScheme("任");
        calendar.addScheme(new Calendar.Scheme());
        calendar.addScheme(0xFF008800, "任");
        return calendar;
    }

    @Override
    public void onFile(String msg) {
        showShortToast(msg);
    }
}
