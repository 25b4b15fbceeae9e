/*
 * Shows a calendar and the tasks for the picked day, and lets the user claim a task from the list.
 * The year, month and day fields hold the current selection, which getTime and getMonthTime turn
 * into text for the listener's callers. Selecting a day reloads the day's task list, and paging to
 * another month reloads the days to mark. Replies come back through the two onSuccess overloads,
 * onMonthSuccess and onFile, and onMonthSuccess turns date strings into calendar marks.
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
import com.ralraro.inspection.adapter.desk.TaskExecuteAdapter;
import com.ralraro.inspection.bean.MonthTaskBean;
import com.ralraro.inspection.bean.SearchTaskBean;
import com.ralraro.inspection.bean.SelectDataBean;
import com.ralraro.inspection.ui.desk.Interface.NewTaskImplementListener;
import com.ralraro.inspection.ui.desk.presenter.NewTaskImplementPresenter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NewTaskImplementActivity extends BaseActivity implements CalendarView.OnCalendarSelectListener,
        CalendarView.OnMonthChangeListener, NewTaskImplementListener.View {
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
    @BindView(R.id.iv_more)
    ImageView ivMore;
    @BindView(R.id.tv_no_data)
    TextView tvNoData;
    @BindView(R.id.rl_tool)
    RelativeLayout rlTool;
    @BindView(R.id.calendarView)
    CalendarView mCalendarView;
    @BindView(R.id.tv_current_day)
    TextView mTextCurrentDay;
    @BindView(R.id.fl_current)
    FrameLayout flCurrent;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.calendarLayout)
    CalendarLayout calendarLayout;

    TaskExecuteAdapter adapter;
    NewTaskImplementPresenter presenter;
    /**
     * The selected date starts at today and changes on day selection or month paging.
     */
    int year, month, day;
    int page = 1;
    List<SearchTaskBean> searchTaskData = new ArrayList<>();
    /**
     * Parsed dates from the latest month reply, rebuilt on every reply.
     */
    List<SelectDataBean> monthTaskBeans = new ArrayList<>();

    @Override
    public void initPresenter() {
        presenter = new NewTaskImplementPresenter(this);
    }

    @Override
    public void initView() {
        setTitle(this, "任务执行", "", true);
        mCalendarView.setOnCalendarSelectListener(this);
        mCalendarView.setOnMonthChangeListener(this);
        // Set before the first requests so that getTime and getMonthTime describe today.
        year = mCalendarView.getCurYear();
        month = mCalendarView.getCurMonth();
        day = mCalendarView.getCurDay();
        mTextYear.setText(String.valueOf(mCalendarView.getCurYear()));
        mTextMonthDay.setText(mCalendarView.getCurMonth() + "月" + mCalendarView.getCurDay() + "日");
        mTextLunar.setText("今日");
        mTextCurrentDay.setText(String.valueOf(mCalendarView.getCurDay()));
        presenter.getTaskList();
        presenter.searchMonthTask();
        rvList.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL));
        // A row click passes the row's position to getTask together with the task id, so the reply
        // can update that same row.
        adapter = new TaskExecuteAdapter(R.layout.item_task, searchTaskData,
                position -> presenter.getTask(searchTaskData.get(position).getTaskId(), position));
        rvList.setAdapter(adapter);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_new_task_implement;
    }

    @Override
    public void onCalendarOutOfRange(Calendar calendar) {

    }

    @Override
    @SuppressLint("SetTextI18n")
    public void onCalendarSelect(Calendar calendar, boolean isClick) {
        mTextLunar.setVisibility(View.VISIBLE);
        mTextYear.setVisibility(View.VISIBLE);
        mTextMonthDay.setText(calendar.getMonth() + "月" + calendar.getDay() + "日");
        mTextYear.setText(String.valueOf(calendar.getYear()));
        mTextLunar.setText(calendar.getLunar());
        year = calendar.getYear();
        month = calendar.getMonth();
        day = calendar.getDay();
        presenter.getTaskList();
    }

    @Override
    @SuppressLint("SetTextI18n")
    public void onMonthChange(int year, int month) {
        Log.e("onMonthChange", "  -- " + year + "  --  " + month);
        this.year = year;
        this.month = month;
        presenter.searchMonthTask();
    }

    /**
     * Zero-pads month and day to two digits, so month 3 and day 7 give the year followed by
     * "-03-07".
     */
    @Override
    public String getTime() {
        String mt = "";
        String dy = "";
        if (month < 10) {
            mt = "0" + month;
        } else {
            mt = month + "";
        }
        if (day < 10) {
            dy = "0" + day;
        } else {
            dy = day + "";
        }
        return year + "-" + mt + "-" + dy;
    }

    /**
     * Uses the same padding without the day, so month 11 gives the year followed by "-11", and
     * month 4 gives "-04".
     */
    @Override
    public String getMonthTime() {
        String mt = "";
        if (month < 10) {
            mt = "0" + month;
        } else {
            mt = month + "";
        }
        return year + "-" + mt;
    }

    /**
     * The position is the one handed to getTask, so the same row's status changes. That row must
     * still be in the list.
     */
    @Override
    public void onSuccess(int position) {
        searchTaskData.get(position).setTaskStatus("2");   //领取成功后状态置为2
        adapter.notifyDataSetChanged();
        showShortToast("任务领取成功，请及时完成哟");
    }

    @Override
    public void onSuccess(List<SearchTaskBean> beans) {
        searchTaskData.clear();
        searchTaskData.addAll(beans);
        // An empty reply hides the list and shows the no-data text, and any other reply does the
        // reverse.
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
    public void onMonthSuccess(MonthTaskBean beans) {
        monthTaskBeans.clear();
        // Each entry is split on hyphens into year, month and day, with spaces around each part
        // trimmed. Fewer than three parts, or a part that is not a number, makes this throw.
        for (int i = 0; i < beans.getTime().size(); i++) {
            String[] time = beans.getTime().get(i).split("-");
            SelectDataBean dataBean = new SelectDataBean();
            dataBean.setStartYear(Integer.parseInt(time[0].trim()));
            dataBean.setStartMonth(Integer.parseInt(time[1].trim()));
            dataBean.setStartDay(Integer.parseInt(time[2].trim()));
            monthTaskBeans.add(dataBean);
        }
        // The map is keyed by the marker's toString, so repeated dates collapse into one entry.
        // setSchemeDate then sets the calendar's marks from this map.
        Map<String, Calendar> map = new HashMap<>();
        for (int i = 0; i < monthTaskBeans.size(); i++) {
            map.put(getSchemeCalendar(monthTaskBeans.get(i).getStartYear(), monthTaskBeans.get(i).getStartMonth(), monthTaskBeans.get(i).getStartDay()).toString(),
                    getSchemeCalendar(monthTaskBeans.get(i).getStartYear(), monthTaskBeans.get(i).getStartMonth(), monthTaskBeans.get(i).getStartDay()));
        }
        mCalendarView.setSchemeDate(map);
    }

    /**
     * Builds a marker for one day with a colour, a text scheme and two added schemes. Each call
     * returns a new object.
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

    /**
     * A failed request only shows its message, and the lists and marks stay as they were.
     */
    @Override
    public void onFile(String message) {
        showShortToast(message);
    }
}
