/*
 * Shows a paged list of tasks that can be filtered by date range, task type and task state, and
 * opens an add-task screen from the title bar. Taps on the filter panels update string and int
 * fields, reset page to 1 and ask TaskManagePresenter for a new search. The activity reports those
 * fields through its TaskManageListener.View getters. Results return through onSuccess or onFile,
 * which either replace or extend the list shared with the adapter. The three filter panels sit
 * under one tab row, and screenShowWhat decides which single panel is open.
 */
package com.ralraro.inspection.ui.desk.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.CalendarView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.ralraro.commonframe.R;
import com.ralraro.commonframe.base.basemvp.BaseActivity;
import com.ralraro.commonframe.base.basemvp.TitleBar;
import com.ralraro.inspection.adapter.desk.TaskManageAdapter;
import com.ralraro.inspection.bean.SearchCorpBean;
import com.ralraro.inspection.ui.desk.Interface.TaskManageListener;
import com.ralraro.inspection.ui.desk.presenter.TaskManagePresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * 企业任务
 */
public class TaskManageActivity extends BaseActivity implements CalendarView.OnCalendarSelectListener,
        CalendarView.OnMonthChangeListener, TaskManageListener.View {

    @BindView(R.id.base_title_bar)
    TitleBar baseTitleBar;
    @BindView(R.id.tv_time_year_month)
    TextView tvTimeYearMonth;
    @BindView(R.id.calendarView)
    CalendarView mCalendarView;
    @BindView(R.id.tv_task_time)
    TextView tvTaskTime;
    @BindView(R.id.ll_task_time)
    LinearLayout llTaskTime;
    @BindView(R.id.tv_start_time)
    TextView tvStartTime;
    @BindView(R.id.tv_end_time)
    TextView tvEndTime;
    @BindView(R.id.tv_task_type)
    TextView tvTaskType;
    @BindView(R.id.ll_task_type)
    LinearLayout llTaskType;
    @BindView(R.id.tv_task_state)
    TextView tvTaskState;
    @BindView(R.id.ll_task_state)
    LinearLayout llTaskState;
    @BindView(R.id.ll_type)
    LinearLayout llType;
    @BindView(R.id.tv_all_task)
    TextView tvAllTask;
    @BindView(R.id.tv_daily_task)
    TextView tvDailyTask;
    @BindView(R.id.tv_temporary_task)
    TextView tvTemporaryTask;
    @BindView(R.id.tv_state_all)
    TextView tvStateAll;
    @BindView(R.id.tv_state_unclaimed)
    TextView tvStateUnclaimed;
    @BindView(R.id.tv_state_doing)
    TextView tvStateDoing;
    @BindView(R.id.tv_state_finish)
    TextView tvStateFinish;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.srl_refresh)
    SmartRefreshLayout srlRefresh;

    TaskManageAdapter adapter;
    /**
     * The adapter gets this same list instance, so clearing it or adding to it and then calling
     * notifyDataSetChanged is what updates the screen.
     */
    List<SearchCorpBean.DataListBean> searchBean = new ArrayList<>();
    /**
     * Chooses which date, start or end, the next calendar pick fills. It flips after each accepted
     * pick.
     */
    boolean isStartTime = true;
    /**
     * Dates are kept as year*10000 + month*100 + day. For example, month 12 and day 31 add 1231,
     * so plain int comparison orders by year, then month, then day. A value of 0 means no date has
     * been picked yet.
     */
    int startTime;
    int endTime;
    int screenShowWhat = 0; //0 隐藏 1 任务时间 2 任务类型 3 任务状态
    int taskTypeCode = 0; // 1全 2 日常 3 临时
    int taskStateCode = 0; // 1全 2 待认领 3 执行中 4 已结束
    /**
     * This is the 1-based page sent with the search. Filter changes and pull-to-refresh set it
     * back to 1.
     */
    int page = 1;
    /**
     * An empty string here means no type filter, and the same holds for taskStatus.
     */
    String taskType = "";
    String taskStatus = "";

    TaskManagePresenter presenter;

    @Override
    public void initPresenter() {
        presenter = new TaskManagePresenter(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_task_manage;
    }

    @Override
    public void initView() {
        // The right title action opens AddTaskActivity with isAdd set to true.
        clickTitle(this, "任务管理", "添加", true)
                .setRightClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        startActivity(new Intent().putExtra("isAdd", true)
                                .setClass(TaskManageActivity.this, AddTaskActivity.class));
                    }
                });
        // A staggered grid with one span gives a single vertical column.
        rvList.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL));
        adapter = new TaskManageAdapter(R.layout.item_task_manage, searchBean);
        rvList.setAdapter(adapter);

        // isStartTime starts true, so this first highlights the start-date label as the one the
        // calendar will fill.
        taskTimeClick();

        mCalendarView.setSelectSingleMode();
        //设置日期选择监听
        mCalendarView.setOnCalendarSelectListener(this);
        mCalendarView.setOnMonthChangeListener(this);
        tvTimeYearMonth.setText(mCalendarView.getCurYear() + "年" + mCalendarView.getCurMonth() + "月");

        // The initial load runs with page 1, empty filters and no dates.
        presenter.getSearchCorpTask();
        srlRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Refresh restarts from page 1, so onSuccess clears the list before adding the
                // results.
                page = 1;
                presenter.getSearchCorpTask();
            }
        });
        srlRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page is advanced before the request. If the request fails, onFile rolls it
                // back so the next load-more asks for the same page again.
                page++;
                presenter.getSearchCorpTask();
            }
        });
    }

    @OnClick({R.id.tv_start_time, R.id.tv_end_time, R.id.tv_task_type, R.id.tv_task_state,
            R.id.tv_task_time, R.id.tv_all_task, R.id.tv_daily_task, R.id.tv_temporary_task,
            R.id.tv_state_all, R.id.tv_state_unclaimed, R.id.tv_state_doing, R.id.tv_state_finish})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_start_time: // 开始时间
                isStartTime = true;
                taskTimeClick();
                break;
            case R.id.tv_end_time:  // 结束时间
                isStartTime = false;
                taskTimeClick();
                break;
            case R.id.tv_task_time: // 时间
                // Tapping the tab whose panel is already open sets the value to 0 and closes it.
                // For example, with 1 showing, tapping time gives 0, while tapping type from 1
                // switches to 2.
                if (screenShowWhat == 1) {
                    screenShowWhat = 0;
                } else {
                    screenShowWhat = 1;
                }
                screenTitleClick();
                break;
            case R.id.tv_task_type: // 任务类型
                if (screenShowWhat == 2) {
                    screenShowWhat = 0;
                } else {
                    screenShowWhat = 2;
                }
                screenTitleClick();
                break;
            case R.id.tv_task_state: // 任务状态
                if (screenShowWhat == 3) {
                    screenShowWhat = 0;
                } else {
                    screenShowWhat = 3;
                }
                screenTitleClick();
                break;
            case R.id.tv_all_task: // 全部任务
                // Picking a type option goes straight to taskTypeClick, which also closes the
                // panel and searches again.
                taskTypeCode = 1;
                taskTypeClick();
                break;
            case R.id.tv_daily_task:  // 日常任务
                taskTypeCode = 2;
                taskTypeClick();
                break;
            case R.id.tv_temporary_task: // 临时任务
                taskTypeCode = 3;
                taskTypeClick();
                break;
            case R.id.tv_state_all: // 全部状态
                taskStateCode = 1;
                taskStateClick();
                break;
            case R.id.tv_state_unclaimed: // 待认领
                taskStateCode = 2;
                taskStateClick();
                break;
            case R.id.tv_state_doing:  // 执行中
                taskStateCode = 3;
                taskStateClick();
                break;
            case R.id.tv_state_finish:  // 已结束
                taskStateCode = 4;
                taskStateClick();
                break;
        }
    }

    @Override
    public void onCalendarOutOfRange(Calendar calendar) {

    }

    @Override
    @SuppressLint("SetTextI18n")
    public void onCalendarSelect(Calendar calendar, boolean isClick) {
        // This logs the picked day at error level on every selection.
        Log.e("onDateSelected", "  -- " + calendar.getYear() +
                "  --  " + calendar.getMonth() +
                "  -- " + calendar.getDay() +
                "  --  " + isClick + "  --   " + calendar.getScheme());
        if (isStartTime) {
            // A start date later than the chosen end is rejected. When endTime is 0, no end has
            // been picked, so the check is skipped. A rejected pick returns before isStartTime
            // flips, so the same label stays active.
            if (endTime != 0 && calendar.getYear() * 10000 + calendar.getMonth() * 100 + calendar.getDay() > endTime) {
                showShortToast("开始时间得小于结束时间");
                return;
            }
            startTime = calendar.getYear() * 10000 + calendar.getMonth() * 100 + calendar.getDay();
            // The label shows year-month-day without zero padding, for example month 3 and day 9
            // end in "-3-9". getStartTime and getEndTime send this exact text.
            tvStartTime.setText(calendar.getYear() + "-" + calendar.getMonth() + "-" + calendar.getDay());
            showShortToast("开始时间" + ":" + calendar.getYear() + "-" + calendar.getMonth() + "-" + calendar.getDay());
        } else {
            // An end date earlier than the start is rejected. If no start has been picked,
            // startTime is 0, so any end date passes.
            if (calendar.getYear() * 10000 + calendar.getMonth() * 100 + calendar.getDay() < startTime) {
                showShortToast("结束时间得大于开始时间");
                return;
            }
            endTime = calendar.getYear() * 10000 + calendar.getMonth() * 100 + calendar.getDay();
            tvEndTime.setText(calendar.getYear() + "-" + calendar.getMonth() + "-" + calendar.getDay());
            showShortToast("结束时间" + ":" + calendar.getYear() + "-" + calendar.getMonth() + "-" + calendar.getDay());
        }
        // After an accepted pick, focus moves to the other date, so a start pick is normally
        // followed by an end pick.
        isStartTime = !isStartTime;
        taskTimeClick();
        // The search runs only once both labels no longer show their placeholder text, meaning
        // both dates have been picked. It resets page to 1 so the result replaces the list.
        if (!"开始时间".equals(tvStartTime.getText().toString()) && !"结束时间".equals(tvEndTime.getText().toString())) {
            llTaskTime.setVisibility(View.GONE);
            screenShowWhat = 0;
            page = 1;
            presenter.getSearchCorpTask();
        }
    }

    @Override
    @SuppressLint("SetTextI18n")
    public void onMonthChange(int year, int month) {
        Log.e("onMonthChange", "  -- " + year + "  --  " + month);
        tvTimeYearMonth.setText(year + "年" + month + "月");
    }

    /**
     * Colors the date label that the next calendar pick will fill blue, and the other one gray.
     */
    private void taskTimeClick() {
        if (isStartTime) {
            tvStartTime.setTextColor(getResources().getColor(R.color.myblue));
            tvEndTime.setTextColor(getResources().getColor(R.color.gray_333));
        } else {
            tvEndTime.setTextColor(getResources().getColor(R.color.myblue));
            tvStartTime.setTextColor(getResources().getColor(R.color.gray_333));
        }

    }

    /**
     * Shows at most one of the three filter panels and colors its tab blue. With 0, every panel is
     * hidden and every tab is gray.
     */
    private void screenTitleClick() {
        if (screenShowWhat == 0) {
            tvTaskTime.setTextColor(getResources().getColor(R.color.gray_333));
            llTaskTime.setVisibility(View.GONE);
            tvTaskType.setTextColor(getResources().getColor(R.color.gray_333));
            llTaskType.setVisibility(View.GONE);
            tvTaskState.setTextColor(getResources().getColor(R.color.gray_333));
            llTaskState.setVisibility(View.GONE);
        } else if (screenShowWhat == 1) {
            tvTaskTime.setTextColor(getResources().getColor(R.color.myblue));
            llTaskTime.setVisibility(View.VISIBLE);
            tvTaskType.setTextColor(getResources().getColor(R.color.gray_333));
            llTaskType.setVisibility(View.GONE);
            tvTaskState.setTextColor(getResources().getColor(R.color.gray_333));
            llTaskState.setVisibility(View.GONE);
        } else if (screenShowWhat == 2) {
            tvTaskTime.setTextColor(getResources().getColor(R.color.gray_333));
            llTaskTime.setVisibility(View.GONE);
            tvTaskType.setTextColor(getResources().getColor(R.color.myblue));
            llTaskType.setVisibility(View.VISIBLE);
            tvTaskState.setTextColor(getResources().getColor(R.color.gray_333));
            llTaskState.setVisibility(View.GONE);
        } else if (screenShowWhat == 3) {
            tvTaskTime.setTextColor(getResources().getColor(R.color.gray_333));
            llTaskTime.setVisibility(View.GONE);
            tvTaskType.setTextColor(getResources().getColor(R.color.gray_333));
            llTaskType.setVisibility(View.GONE);
            tvTaskState.setTextColor(getResources().getColor(R.color.myblue));
            llTaskState.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Code 1 maps to "" (no filter), 2 to "1" and 3 to "2". The query runs again from page 1, so
     * the results replace the list.
     */
    private void taskTypeClick() {
        if (taskTypeCode == 0) {
            tvAllTask.setTextColor(getResources().getColor(R.color.gray_333));
            tvDailyTask.setTextColor(getResources().getColor(R.color.gray_333));
            tvTemporaryTask.setTextColor(getResources().getColor(R.color.gray_333));
        } else if (taskTypeCode == 1) {
            tvAllTask.setTextColor(getResources().getColor(R.color.myblue));
            tvDailyTask.setTextColor(getResources().getColor(R.color.gray_333));
            tvTemporaryTask.setTextColor(getResources().getColor(R.color.gray_333));
            taskType = "";
        } else if (taskTypeCode == 2) {
            tvAllTask.setTextColor(getResources().getColor(R.color.gray_333));
            tvDailyTask.setTextColor(getResources().getColor(R.color.myblue));
            tvTemporaryTask.setTextColor(getResources().getColor(R.color.gray_333));
            taskType = "1";
        } else if (taskTypeCode == 3) {
            tvAllTask.setTextColor(getResources().getColor(R.color.gray_333));
            tvDailyTask.setTextColor(getResources().getColor(R.color.gray_333));
            tvTemporaryTask.setTextColor(getResources().getColor(R.color.myblue));
            taskType = "2";
        }
        // After a type is chosen the panel closes, the tab state resets to 0 and a search for page
        // 1 starts.
        llTaskType.setVisibility(View.GONE);
        screenShowWhat = 0;
        page = 1;
        presenter.getSearchCorpTask();
    }

    /**
     * Code 1 maps to "" (all). Codes 2, 3 and 4 are sent as the same digit strings. The page is
     * reset to 1 here as well.
     */
    private void taskStateClick() {
        if (taskStateCode == 0) {
            tvStateAll.setTextColor(getResources().getColor(R.color.gray_333));
            tvStateUnclaimed.setTextColor(getResources().getColor(R.color.gray_333));
            tvStateDoing.setTextColor(getResources().getColor(R.color.gray_333));
            tvStateFinish.setTextColor(getResources().getColor(R.color.gray_333));
        } else if (taskStateCode == 1) {
            tvStateAll.setTextColor(getResources().getColor(R.color.myblue));
            tvStateUnclaimed.setTextColor(getResources().getColor(R.color.gray_333));
            tvStateDoing.setTextColor(getResources().getColor(R.color.gray_333));
            tvStateFinish.setTextColor(getResources().getColor(R.color.gray_333));
            taskStatus = "";
        } else if (taskStateCode == 2) {
            tvStateAll.setTextColor(getResources().getColor(R.color.gray_333));
            tvStateUnclaimed.setTextColor(getResources().getColor(R.color.myblue));
            tvStateDoing.setTextColor(getResources().getColor(R.color.gray_333));
            tvStateFinish.setTextColor(getResources().getColor(R.color.gray_333));
            taskStatus = "2";
        } else if (taskStateCode == 3) {
            tvStateAll.setTextColor(getResources().getColor(R.color.gray_333));
            tvStateUnclaimed.setTextColor(getResources().getColor(R.color.gray_333));
            tvStateDoing.setTextColor(getResources().getColor(R.color.myblue));
            tvStateFinish.setTextColor(getResources().getColor(R.color.gray_333));
            taskStatus = "3";
        } else if (taskStateCode == 4) {
            tvStateAll.setTextColor(getResources().getColor(R.color.gray_333));
            tvStateUnclaimed.setTextColor(getResources().getColor(R.color.gray_333));
            tvStateDoing.setTextColor(getResources().getColor(R.color.gray_333));
            tvStateFinish.setTextColor(getResources().getColor(R.color.myblue));
            taskStatus = "4";
        }
        // Like taskTypeClick, this closes its panel and searches again from page 1.
        llTaskState.setVisibility(View.GONE);
        screenShowWhat = 0;
        page = 1;
        presenter.getSearchCorpTask();
    }

    @Override
    public String getCorpId() {
        // Always returns an empty corp id from this screen.
        return "";
    }

    @Override
    public int getPage() {
        return page;
    }

    @Override
    public String getTaskType() {
        return taskType;
    }

    /**
     * The placeholder text is reported as "", so a date that was never picked sends no start
     * value. getEndTime does the same for the end label.
     */
    @Override
    public String getStartTime() {
        return "开始时间".equals(tvStartTime.getText().toString()) ? "" : tvStartTime.getText().toString();
    }

    @Override
    public String getEndTime() {
        return "结束时间".equals(tvEndTime.getText().toString()) ? "" : tvEndTime.getText().toString();
    }

    @Override
    public String getTaskStatus() {
        return taskStatus;
    }

    /**
     * On page 1 the old rows are dropped, so the new rows replace them. On later pages the rows
     * are appended. Both finish calls run, so whichever spinner is active, refresh or load-more,
     * stops.
     */
    @Override
    public void onSuccess(SearchCorpBean bean) {
        if (page == 1) {
            searchBean.clear();
        }
        searchBean.addAll(bean.getDataList());
        adapter.notifyDataSetChanged();
        // The spinner calls are skipped if the bound field has already been cleared to null.
        if (null != srlRefresh) {
            srlRefresh.finishRefresh();
            srlRefresh.finishLoadMore();
        }
    }

    /**
     * Shows the message as a toast. The page goes back one step only when it is above 1, so a
     * failed first load leaves page at 1.
     */
    @Override
    public void onFile(String message) {
        showShortToast(message);
        if (page > 1) {
            page--;
        }
        // Both spinners are stopped on failure as well, so the list does not stay in a loading
        // state.
        if (null != srlRefresh) {
            srlRefresh.finishRefresh();
            srlRefresh.finishLoadMore();
        }
    }

}
