/*
 * Lets the user pick either one-off dates on a calendar or repeating cycles from a fetched list,
 * and returns the choice to the calling screen. initView reads the previous choice from the
 * launching intent, puts it back into the calendar and into selectTime, and asks the presenter for
 * cycles; onSuccess later ticks the matching cycles. The calendar callbacks keep selectTime in
 * step with the calendar's selection, while the ticked state of each cycle lives on the WeekBean
 * objects the adapter shows. isSingle, switched by the tabs, decides which panel is visible and
 * which result the confirm button builds.
 */
package com.ralraro.inspection.ui.desk.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.CalendarLayout;
import com.haibin.calendarview.CalendarView;
import com.haibin.calendarview.TrunkBranchAnnals;
import com.ralraro.commonframe.R;
import com.ralraro.commonframe.base.basemvp.BaseActivity;
import com.ralraro.commonframe.base.basemvp.TitleBar;
import com.ralraro.inspection.adapter.desk.WeekAdapter;
import com.ralraro.inspection.bean.SelectDataBean;
import com.ralraro.inspection.bean.WeekBean;
import com.ralraro.inspection.ui.desk.Interface.SelectCycleListener;
import com.ralraro.inspection.ui.desk.presenter.SelectCyclePresenter;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class SelectCycleActivity extends BaseActivity implements CalendarView.OnCalendarSelectListener, CalendarView.OnCalendarMultiSelectListener, CalendarView.OnCalendarInterceptListener, CalendarView.OnYearViewChangeListener, SelectCycleListener.View {
    @BindView(R.id.base_title_bar)
    TitleBar baseTitleBar;
    @BindView(R.id.calendarView)
    CalendarView mCalendarView;
    @BindView(R.id.calendarLayout)
    CalendarLayout calendarLayout;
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
    @BindView(R.id.fl_current)
    FrameLayout flCurrent;
    @BindView(R.id.iv_more)
    ImageView ivMore;
    @BindView(R.id.rl_tool)
    RelativeLayout mRelativeTool;
    @BindView(R.id.ll_calendar)
    LinearLayout llCalendar;
    @BindView(R.id.ll_check)
    LinearLayout llCheck;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    WeekAdapter adapter;

    //    选择类型，"single" 为只能单次
    String selectType = "";
    /**
     * True shows the calendar and makes confirm return dates with taskCycleType "1"; false shows
     * the cycle list and returns cycles with "2".
     */
    boolean isSingle = true;
    /**
     * Tab titles, rebuilt by tabLayout(); index 0 is the one-off tab and index 1 the repeating
     * tab, matching the positions checked in onTabSelected.
     */
    List<String> data = new ArrayList<>();

    //    是否是添加
    boolean isAdd = true;
    //    选中周期ID
    String taskCycleIds = "";
    /**
     * Comma-separated cycle IDs from the intent; null when the extra is absent, which is why each
     * use checks for null as well as empty.
     */
    String oldTaskCycleIds = "";
    //    选择周期时间
    String stringSelectTime = "";
    //    选择时间
    String startTime = "";
    /**
     * Comma-separated dates written as year-month-day, taken from the intent and used only to
     * restore the calendar and selectTime.
     */
    String oldStartTime = "";

    /**
     * Shared with the adapter, so onSuccess refills it in place and then notifies; assigning a new
     * list here would leave the adapter showing the old one.
     */
    List<WeekBean> weekBeans = new ArrayList<>();

    SelectCyclePresenter presenter;
    /**
     * Selected dates as year-month-day strings; seeded from oldStartTime and rebuilt on each
     * multi-select callback, so confirming without touching the calendar returns the restored
     * dates.
     */
    List<String> selectTime = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_select_cycle;
    }

    @Override
    public void initPresenter() {
        presenter = new SelectCyclePresenter(this);
    }

    @Override
    public void initView() {
        clickTitle(SelectCycleActivity.this, "周期选择", "确认", true).
                setRightClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        int i = 0;
                        // Dates are joined with commas into startTime, so two picked days A and B
                        // give "A,B", and stringSelectTime mirrors it; with no dates both keep
                        // their earlier values.
                        if (isSingle) {

                            for (; i < selectTime.size(); i++) {
                                if ("".equals(startTime)) {
                                    startTime = selectTime.get(i);
                                } else {
                                    startTime = startTime + "," + selectTime.get(i);
                                }
                                stringSelectTime = startTime;
                            }
                        } else {
                            // Each ticked cycle adds its name to stringSelectTime and its ID to
                            // taskCycleIds in the same order, so the n-th name and the n-th ID
                            // belong to the same cycle.
                            for (; i < weekBeans.size(); i++) {
                                if (weekBeans.get(i).getIsClick()) {
                                    if ("".equals(stringSelectTime)) {
                                        stringSelectTime = weekBeans.get(i).getCycleName();
                                    } else {
                                        stringSelectTime = stringSelectTime + "," + weekBeans.get(i).getCycleName();
                                    }
                                    if ("".equals(taskCycleIds)) {
                                        taskCycleIds = weekBeans.get(i).getCycleId();
                                    } else {
                                        taskCycleIds = taskCycleIds + "," + weekBeans.get(i).getCycleId();
                                    }
                                }
                            }
                        }

                        Intent intent = new Intent();
                        Bundle bundle = new Bundle();
                        bundle.putString("startTime", startTime);
                        bundle.putString("taskCycleIds", taskCycleIds);
                        // The caller tells the two kinds of result apart by this flag: "1" for
                        // dates, "2" for cycles.
                        bundle.putString("taskCycleType", isSingle ? "1" : "2");
                        bundle.putString("stringSelectTime", stringSelectTime);
                        intent.putExtras(bundle);
                        setResult(Activity.RESULT_OK, intent);
                        finish();
                    }
                });
        // A missing selectType, taskCycleIds or startTime extra gives null; a missing isAdd
        // defaults to true.
        selectType = getIntent().getStringExtra("selectType");
        oldTaskCycleIds = getIntent().getStringExtra("taskCycleIds");
        oldStartTime = getIntent().getStringExtra("startTime");
        isAdd = getIntent().getBooleanExtra("isAdd", true);
        // Both branches start on the calendar panel; only the non-single branch adds tabs and
        // loads cycles, and single mode caps the calendar at one day so a second pick lands in
        // onMultiSelectOutOfSize.
        if ("single".equals(selectType)) {
            tabLayout.setVisibility(View.GONE);
            isSingle = true;
            taskType();
            mCalendarView.setMaxMultiSelectSize(1);
        } else {
            tabLayout.setVisibility(View.VISIBLE);
            tabLayout();
            isSingle = true;
            taskType();
            presenter.getTaskCycle();
        }
        // Each entry is split on '-' into year, month and day; empty parts are skipped, parts past
        // the third are ignored, and a non-numeric part makes parseInt throw.
        if (oldStartTime != null && !"".equals(oldStartTime)) {
            List<SelectDataBean> selectDataBeans = new ArrayList<>();
            String[] startStrings = oldStartTime.split(",");
            for (int i = 0; i < startStrings.length; i++) {
                if (!"".equals(startStrings[i])) {
                    String[] temStrings = startStrings[i].split("-");
                    SelectDataBean bean = new SelectDataBean();
                    for (int j = 0; j < temStrings.length; j++) {
                        if (!"".equals(temStrings[j])) {
                            if (j == 0) {
                                bean.setStartYear(Integer.parseInt(temStrings[j]));
                            } else if (j == 1) {
                                bean.setStartMonth(Integer.parseInt(temStrings[j]));
                            } else if (j == 2) {
                                bean.setStartDay(Integer.parseInt(temStrings[j]));
                            }
                        }
                    }
                    selectDataBeans.add(bean);
                    // The string is kept as given, not re-padded, so it comes back unchanged if
                    // the calendar is left untouched.
                    selectTime.add(startStrings[i]);
                }
            }
            if (selectDataBeans.size() > 0) {
                for (int i = 0; i < selectDataBeans.size(); i++) {
                    mCalendarView.putMultiSelect(getSchemeCalendar(selectDataBeans.get(i).getStartYear(), selectDataBeans.get(i).getStartMonth(), selectDataBeans.get(i).getStartDay()));
                }
            }
        }
        // This runs after the mode chosen above, so passed-in cycle IDs switch the view to the
        // repeating list unless "single" was requested. The tab selection is not changed
        // here.
        if (!"".equals(oldTaskCycleIds) && oldTaskCycleIds != null && !"single".equals(selectType)) {

            isSingle = false;
            taskType();
        }
        mCalendarView.setOnCalendarInterceptListener(this);
        mCalendarView.setOnCalendarSelectListener(this);
        mCalendarView.setOnYearViewChangeListener(this);
        mCalendarView.setOnCalendarMultiSelectListener(this);
        // The header starts on today; the selection callbacks overwrite it later.
        mTextYear.setText(String.valueOf(mCalendarView.getCurYear()));
        mTextMonthDay.setText(mCalendarView.getCurMonth() + "月" + mCalendarView.getCurDay() + "日");
        mTextLunar.setText("今日");
        mTextCurrentDay.setText(String.valueOf(mCalendarView.getCurDay()));
        adapter = new WeekAdapter(R.layout.item_week, weekBeans);
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        rvList.setLayoutManager(layoutManager);
        rvList.setAdapter(adapter);
    }

    /**
     * Adds the two tabs and switches isSingle by tab position; reselecting a tab does nothing.
     * Called once, from initView, since each call would add two more tabs and another listener.
     */
    private void tabLayout() {
        data.clear();
        data.add("单次任务");
        data.add("重复任务");
        for (int i = 0; i < data.size(); i++) {
            tabLayout.addTab(tabLayout.newTab().setText(data.get(i)));
        }
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                if (tab.getPosition() == 0) {
                    isSingle = true;
                    taskType();
                } else {
                    isSingle = false;
                    taskType();
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    /**
     * Shows exactly one of the two panels. Call it after every change of isSingle, because confirm
     * builds its result from the flag, not from the visible panel.
     */
    private void taskType() {
        if (isSingle) {
            llCalendar.setVisibility(View.VISIBLE);
            llCheck.setVisibility(View.GONE);
        } else {
            llCalendar.setVisibility(View.GONE);
            llCheck.setVisibility(View.VISIBLE);

        }
    }

    /**
     * Builds a Calendar with only year, month and day set; used to mark the restored days.
     */
    private Calendar getSchemeCalendar(int year, int month, int day) {
        Calendar calendar = new Calendar();
        calendar.setYear(year);
        calendar.setMonth(month);
        calendar.setDay(day);
        return calendar;
    }

    @Override
    public void onCalendarOutOfRange(Calendar calendar) {
    }

    /**
     * Single-select callback: logs the day and shows its month, day and lunar text in the header.
     * It never touches selectTime, which only the multi-select callback keeps up to date.
     */
    @Override
    public void onCalendarSelect(Calendar calendar, boolean isClick) {
        Log.e("onDateSelected", "  -- " + calendar.getYear() + "  --  " + calendar.getMonth() + "  -- " + calendar.getDay() + "  --  " + isClick + "  --   " + calendar.getScheme());
        Log.e("onDateSelected", "  " + mCalendarView.getSelectedCalendar().getScheme() + "  --  " + mCalendarView.getSelectedCalendar().isCurrentDay());

        Log.e("干支年纪 ： ", " -- " + TrunkBranchAnnals.getTrunkBranchYear(calendar.getLunarCalendar().getYear()));

        mTextLunar.setVisibility(View.VISIBLE);
        mTextYear.setVisibility(View.VISIBLE);
        mTextMonthDay.setText(calendar.getMonth() + "月" + calendar.getDay() + "日");
        mTextLunar.setText(calendar.getLunar());
    }

    /**
     * 年份改变
     *
     * @param isClose 年视图是否关闭
     */
    @Override
    public void onYearViewChange(boolean isClose) {
        Log.e("onYearViewChange", "年视图 -- " + (isClose ? "关闭" : "打开"));
    }

    @Override
    public void onCalendarMultiSelectOutOfRange(Calendar calendar) {
        Log.e("OutOfRange", "OutOfRange" + calendar);
    }

    /**
     * Reached when the one-day cap set in single mode is exceeded.
     */
    @Override
    public void onMultiSelectOutOfSize(Calendar calendar, int maxSize) {
        Toast.makeText(this, "临时任务只能单选", Toast.LENGTH_SHORT).show();
    }

    /**
     * The header shows the day just tapped; selectTime is then rebuilt from the whole selectMap
     * rather than appended to, so days that were deselected drop out.
     */
    @Override
    public void onCalendarMultiSelect(Calendar calendar, int curSize, int maxSize, Map<String, Calendar> selectMap) {
        mTextLunar.setVisibility(View.VISIBLE);
        mTextYear.setVisibility(View.VISIBLE);
        mTextMonthDay.setText(calendar.getMonth() + "月" + calendar.getDay() + "日");
        mTextYear.setText(String.valueOf(calendar.getYear()));
        mTextLunar.setText(calendar.getLunar());
        Log.e("onDateSelected", "  -- " + calendar.getYear() + "  --  " + calendar.getMonth() + "  -- " + calendar.getDay() + "  -- curSize " + curSize + "  -- maxSize  " + maxSize + "  --   " + calendar.getScheme());
        selectTime.clear();
        for (Map.Entry<String, Calendar> entry : selectMap.entrySet()) {
            Calendar etCalendar = entry.getValue();
            // Month and day are padded to two digits, e.g. month 3 and day 5 give "-03-05"; the
            // year is written as is.
            selectTime.add(etCalendar.getYear() + "-" + (etCalendar.getMonth() < 10 ? "0" + etCalendar.getMonth() : etCalendar.getMonth()) + "-" + (etCalendar.getDay() < 10 ? "0" + etCalendar.getDay() : etCalendar.getDay()));
        }
    }

    @Override
    public boolean onCalendarIntercept(Calendar calendar) {
        Log.e("onCalendarIntercept", calendar.toString());
        // Past days are blocked only when adding; when editing any day can be picked.
        if (isAdd) {

            // 添加时拦截今天之前的日期（按 yyyyMMdd 数值比较）
            int integer = 0;
            try {
                // A string that fails to parse leaves 0, which is below today's number, so such a
                // day is blocked.
                integer = Integer.parseInt(calendar.toString());

            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
            // Today becomes year*10000 + month*100 + day, so only days with a smaller number are
            // blocked and today itself stays selectable.
            return (integer < (mCalendarView.getCurYear() * 10000) + mCalendarView.getCurMonth() * 100 + mCalendarView.getCurDay());

        } else {
            return false;
        }
    }

    @Override
    public void onCalendarInterceptClick(Calendar calendar, boolean isClick) {
        Toast.makeText(this, "请选择今天及未来时间", Toast.LENGTH_SHORT).show();
    }

    /**
     * Replaces the cycle list and ticks every cycle whose ID appears in oldTaskCycleIds; a
     * repeated ID just sets the same flag again, and an ID with no match is ignored.
     */
    @Override
    public void onSuccess(List<WeekBean> data) {
        weekBeans.clear();
        weekBeans.addAll(data);
        if (!"".equals(oldTaskCycleIds)) {
            if (oldTaskCycleIds != null) {
                String[] selectCycle = oldTaskCycleIds.split(",");
                for (int i = 0; i < selectCycle.length; i++) {
                    for (int j = 0; j < weekBeans.size(); j++) {
                        if (selectCycle[i].equals(weekBeans.get(j).getCycleId())) {
                            weekBeans.get(j).setIsClick(true);
                        }
                    }
                }
            }
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * On a presenter failure the message is shown and the current list is left as it was.
     */
    @Override
    public void onFile(String msg) {
        showShortToast(msg);
    }
}
