/*
 * Shows the details of a task being executed, reusing the task detail layout with the status badge
 * added and the state and location rows hidden. initView sets a title with no right-hand button,
 * reads taskId, hides the state row and the view_state view, and requests the detail only when the
 * id is non-empty. The result arrives in onSuccess, which sets the status badge and the text rows
 * and stores points and picture URLs in pointList and listPic. Tapping the target row copies the
 * points into TaskDetailBean point objects before opening TaskTargetActivity, so that screen
 * receives the same element type that TaskDetailActivity sends it.
 */
package com.ralraro.inspection.ui.desk.activity;

import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.ralraro.commonframe.R;
import com.ralraro.commonframe.adapter.device.PictureAdapter;
import com.ralraro.commonframe.base.basemvp.BaseActivity;
import com.ralraro.commonframe.base.basemvp.TitleBar;
import com.ralraro.inspection.bean.TaskDetailBean;
import com.ralraro.inspection.bean.TaskExecuteBean;
import com.ralraro.inspection.ui.desk.Interface.TaskExecuteDetailListener;
import com.ralraro.inspection.ui.desk.presenter.TaskExecuteDetailPresenter;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class TaskExecuteDetailActivity extends BaseActivity implements TaskExecuteDetailListener.View {
    @BindView(R.id.base_title_bar)
    TitleBar baseTitleBar;
    @BindView(R.id.tv_next)
    TextView tvNext;
    @BindView(R.id.tv_task)
    TextView tvTask;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.ll_name)
    LinearLayout llName;
    @BindView(R.id.ll_attribute)
    LinearLayout llAttribute;
    @BindView(R.id.ll_state)
    LinearLayout llState;
    @BindView(R.id.ll_date)
    LinearLayout llDate;
    @BindView(R.id.ll_target)
    LinearLayout llTarget;
    @BindView(R.id.ll_cycle)
    LinearLayout llCycle;
    @BindView(R.id.ll_time)
    LinearLayout llTime;
    @BindView(R.id.ll_people)
    LinearLayout llPeople;
    @BindView(R.id.ll_frequency)
    LinearLayout llFrequency;
    @BindView(R.id.ll_location)
    LinearLayout llLocation;
    @BindView(R.id.ll_is_order)
    LinearLayout llIsOrder;
    @BindView(R.id.ll_is_location)
    LinearLayout llIsLocation;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.tv_task_type)
    TextView tvTaskType;
    @BindView(R.id.tv_data_select)
    TextView tvDataSelect;
    @BindView(R.id.tv_route)
    TextView tvRoute;
    @BindView(R.id.tv_cycle)
    TextView tvCycle;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_people)
    TextView tvPeople;
    @BindView(R.id.tv_times)
    TextView tvTimes;
    @BindView(R.id.tv_location)
    TextView tvLocation;
    @BindView(R.id.tv_is_sort)
    TextView tvIsSort;
    @BindView(R.id.tv_is_position)
    TextView tvIsPosition;
    @BindView(R.id.view_state)
    View viewState;


    /**
     * Built over listPic, so onSuccess updates the grid by refilling that same list and notifying
     * the adapter.
     */
    PictureAdapter phontoAdapter;
    TaskExecuteDetailPresenter presenter;
    List<String> listPic = new ArrayList<>();
    String taskId = "";
    /**
     * Empty until onSuccess sets it, so before loading a tap on the target row does nothing.
     */
    String detailType = "";
    /**
     * Holds TaskExecuteBean points, which the target click converts to TaskDetailBean points
     * before passing them on.
     */
    List<TaskExecuteBean.PointNameVOSBean> pointList = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_task_detail;
    }

    @Override
    public void initPresenter() {
        presenter = new TaskExecuteDetailPresenter(this);
    }

    @Override
    public void initView() {
        // Unlike TaskDetailActivity, the right-hand label is empty and no right-button listener is
        // set.
        setTitle(this, "任务详情", "", true);
        taskId = getIntent().getStringExtra("taskId");
        // The state row and view_state are hidden on every load; onSuccess does not show them
        // again.
        llState.setVisibility(View.GONE);
        viewState.setVisibility(View.GONE);
        // A missing extra gives null, which TextUtils.isEmpty treats as empty, so no request is
        // made and the screen keeps its layout defaults.
        if (!TextUtils.isEmpty(taskId)) {
            presenter.getTaskDetail();
        }

        //图片
        rvList.setLayoutManager(new GridLayoutManager(this, 3, OrientationHelper.VERTICAL, false));
        phontoAdapter = new PictureAdapter(R.layout.item_pic, listPic);
        rvList.setNestedScrollingEnabled(true);
        rvList.setAdapter(phontoAdapter);

        //巡检对象
        llTarget.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if ("1".equals(detailType)) {
                    //设备

                } else if ("2".equals(detailType)) {
                    //点位
                    if (pointList != null && pointList.size() > 0) {
                        // Only the point id, name and sort order are copied into each new
                        // TaskDetailBean point, in the original order.
                        List<TaskDetailBean.PointNameVOSBean> list = new ArrayList<>();
                        for (int i = 0; i < pointList.size(); i++) {
                            TaskDetailBean.PointNameVOSBean bean = new TaskDetailBean.PointNameVOSBean();
                            bean.setPointId(pointList.get(i).getPointId());
                            bean.setPointName(pointList.get(i).getPointName());
                            bean.setSort(pointList.get(i).getSort());
                            list.add(bean);
                        }
                        // The cast picks the Serializable overload of putExtra; the list passed is
                        // an ArrayList.
                        startActivity(new Intent().putExtra("pointList",(Serializable) list).setClass(TaskExecuteDetailActivity.this, TaskTargetActivity.class));
                    } else {
                        showShortToast("暂无点位");
                    }
                } else if ("3".equals(detailType)) {
                    //告警

                }
            }
        });
    }

    @Override
    public String getTaskIds() {
        return taskId;
    }

    @Override
    public void onFile(String message) {
        showShortToast(message);
    }


    @Override
    public void onSuccess(TaskExecuteBean data) {
        detailType = data.getDetailType();
        // Status "1" shows a blue badge and "2" or "3" a gray one; any other status leaves the
        // badge text and background as they were.
        if ("1".equals(data.getTaskStatus())){
            tvTask.setText("待领取");
            tvTask.setBackgroundResource(R.drawable.shape_blue_5);
        }else if ("2".equals(data.getTaskStatus())){
            tvTask.setText("执行中");
            tvTask.setBackgroundResource(R.drawable.shape_gray_5);
        }else if ("3".equals(data.getTaskStatus())){
            tvTask.setText("已完成");
            tvTask.setBackgroundResource(R.drawable.shape_gray_5);
        }
        tvName.setText(data.getTaskName());

        // Any task type other than "1" is shown as temporary, including an empty or unknown type.
        if ("1".equals(data.getTaskType())) {
            tvTaskType.setText("日常任务");
        } else  {
            tvTaskType.setText("临时任务");
        }

        // The cycle row shows the start time for every task type here, without the joined cycle
        // names that TaskDetailActivity uses for temporary tasks.
        tvCycle.setText(data.getStartTime());
        tvRoute.setText(data.getRouteName());
        // The date row is hidden whatever the task type; the target, cycle, frequency and order
        // rows keep their layout defaults.
        llDate.setVisibility(View.GONE);

        tvTime.setText(data.getStartHour() + ":" + data.getStartMinute() + "~" + data.getEndHour() + ":" + data.getEndMinute());
        tvPeople.setText(data.getUserName());
        // The count is shown as a plain number, with no "次" suffix.
        tvTimes.setText(data.getCount() + "");

        //位置不展示
        llLocation.setVisibility(View.GONE);



        // Only 1 shows "是"; every other value, including unexpected ones, shows "否". The
        // isPosition check below works the same way.
        if (data.getIsSort() == 1) {
            tvIsSort.setText("是");
        } else{
            tvIsSort.setText("否");
        }
        if (data.getIsPosition() == 1) {
            tvIsPosition.setText("是");
        } else {
            tvIsPosition.setText("否");
        }
        tvContent.setText(data.getRemark());

        // The returned points are added to pointList so the target row click can pass them on.
        if (data.getPointNameVOS()!=null&&data.getPointNameVOS().size()>0){
            pointList.addAll(data.getPointNameVOS());
        }

        // Picture URLs are rebuilt in attachment order before the adapter is notified; a missing
        // or empty list leaves the grid empty.
        listPic.clear();
        if (data.getAttachReferVOS() != null && data.getAttachReferVOS().size() > 0) {
            for (int i = 0; i < data.getAttachReferVOS().size(); i++) {
                listPic.add(data.getAttachReferVOS().get(i).getPictureUrl());
            }
        }
        phontoAdapter.notifyDataSetChanged();
    }

    @Override
    public void onTaskSuccess() {
    }
}
