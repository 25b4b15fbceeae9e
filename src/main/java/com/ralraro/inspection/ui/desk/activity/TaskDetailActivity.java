/*
 * Shows the details of one inspection task, loaded for the id passed in the launching Intent.
 * initView sets up the title's edit button, the target row click and a three-column picture grid,
 * then stores taskId and asks the presenter to load it; getTaskIds hands out that stored id. The
 * result arrives in onSuccess, which fills the text rows, switches row visibility between the
 * daily and temporary layouts, and refills pointList and listPic, which the target click and the
 * picture adapter read. A failure message arrives in onFile, and returning from the edit screen
 * with RESULT_OK loads the detail again.
 */
package com.ralraro.inspection.ui.desk.activity;

import android.content.Intent;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.ralraro.commonframe.R;
import com.ralraro.commonframe.adapter.device.PictureAdapter;
import com.ralraro.commonframe.base.basemvp.BaseActivity;
import com.ralraro.commonframe.base.basemvp.TitleBar;
import com.ralraro.inspection.bean.TaskDetailBean;
import com.ralraro.inspection.ui.desk.Interface.TaskDetailListener;
import com.ralraro.inspection.ui.desk.presenter.TaskDetailPresenter;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public  class TaskDetailActivity extends BaseActivity implements TaskDetailListener.View {
    @BindView(R.id.base_title_bar)
    TitleBar baseTitleBar;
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
    /**
     * Created in initPresenter; initView calls it to load the task, and onActivityResult calls it
     * again after an edit.
     */
    TaskDetailPresenter presenter;
    /**
     * Built over listPic itself, so onSuccess refreshes the grid by refilling that same list and
     * calling notifyDataSetChanged; giving listPic a new list would leave the adapter showing the
     * old one.
     */
    PictureAdapter phontoAdapter;
    //日常任务
    boolean isDaily = true;
    /**
     * Replaced in initView by the "taskId" extra, which is null if the launching Intent did not
     * set it.
     */
    String taskId = "";
    String longtitude = "";
    String latitude = "";
    List<String> listPic = new ArrayList<>();
    /**
     * Request code for the edit screen; onActivityResult only reloads when this code comes back
     * with RESULT_OK.
     */
    int ADD_CODE = 35;
    /**
     * Empty until the first onSuccess, so a tap on the target row before loading matches no branch
     * and does nothing.
     */
    String detailType = "";
    /**
     * The same list instance is cleared and refilled on every load, so a reload after editing
     * replaces the points rather than appending to them.
     */
    List<TaskDetailBean.PointNameVOSBean> pointList = new ArrayList<>();
    @Override
    public int getLayoutId() {
        return R.layout.activity_task_detail;
    }

    @Override
    public void initPresenter() {
        presenter=new TaskDetailPresenter(this);
    }

    @Override
    public void initView() {
        // The right-hand title button opens AddTaskActivity in edit mode, with "isAdd" false and
        // the current taskId, expecting a result under ADD_CODE.
        clickTitle(this,"任务详情","编辑",true).setRightClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivityForResult(new Intent().putExtra("isAdd",false)
                        .putExtra("taskId",taskId).setClass(TaskDetailActivity.this,AddTaskActivity.class),ADD_CODE);
            }
        });

        //巡检对象
        llTarget.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A detail type of "2" means point targets: the stored points are shown on
                // TaskTargetActivity, or a toast appears when there are none.
                if ("1".equals(detailType)){
                    //设备

                }else if ("2".equals(detailType)){
                    //点位
                    if (pointList!=null&&pointList.size()>0){
                        // The cast picks the Serializable overload of putExtra, since there is
                        // none for List; pointList is an ArrayList.
                        startActivity(new Intent().putExtra("pointList",(Serializable)pointList).setClass( TaskDetailActivity.this,TaskTargetActivity.class));
                    }else {
                        showShortToast("暂无点位");
                    }
                }else if ("3".equals(detailType)){
                    //告警

                }
            }
        });
        //图片
        rvList.setLayoutManager(new GridLayoutManager(this,3, OrientationHelper.VERTICAL,false));
        phontoAdapter=new PictureAdapter(R.layout.item_pic,listPic);
        rvList.setNestedScrollingEnabled(true);
        rvList.setAdapter(phontoAdapter);

        // The id is read after the click handlers and the grid are set up, and the load request
        // follows right after it.
        taskId=getIntent().getStringExtra("taskId");
        presenter.getTaskDetail();
    }

    //日常或临时
    private void dailyOrTemporary(){
        //日常任务、临时任务
        if(isDaily){
            // Daily layout: hides the date row and shows target, cycle, frequency, location and
            // order rows; the location row is visible in both branches, and rows not named here
            // keep their layout defaults.
            llDate.setVisibility(View.GONE);
            //巡检对象
            llTarget.setVisibility(View.VISIBLE);
            llCycle.setVisibility(View.VISIBLE);
            //巡检频率
            llFrequency.setVisibility(View.VISIBLE);
            //巡检位置
            llLocation.setVisibility(View.VISIBLE);
            //是否按序
            llIsOrder.setVisibility(View.VISIBLE);
        }else{
            llDate.setVisibility(View.VISIBLE);
            llTarget.setVisibility(View.GONE);
            llCycle.setVisibility(View.GONE);
            llFrequency.setVisibility(View.GONE);
            llLocation.setVisibility(View.VISIBLE);
            llIsOrder.setVisibility(View.GONE);
        }
    }

    @Override
    public String getTaskIds() {
        return taskId;
    }

    @Override
    public void onSuccess(TaskDetailBean data) {
        // Task type "1" is daily and "2" temporary; any other value leaves both the type text and
        // isDaily as they were (true at first), and dailyOrTemporary still runs with that old
        // flag.
        if ("1".equals(data.getTaskType())){
            //日常
            tvTaskType.setText("日常任务");
            isDaily = true;
        }else if ("2".equals(data.getTaskType())){
            //临时
            tvTaskType.setText("临时任务");
            isDaily = false;
        }
        dailyOrTemporary();

        tvName.setText(data.getTaskName());
        detailType = data.getDetailType();
        // Cleared before refilling so that a null or empty point list from a reload leaves no
        // stale points behind.
        pointList.clear();
        if (data.getPointNameVOS()!=null&&data.getPointNameVOS().size()>0){
            pointList.addAll(data.getPointNameVOS());
        }

        tvDataSelect.setText(data.getStartTime());
        tvRoute.setText(data.getRouteName());
        // The cycle row shows the start time for daily tasks; for temporary tasks it shows the
        // cycle names joined with commas, and an empty cycle list leaves the previous text in
        // place.
        if("1".equals(data.getTaskType())){
            //日常
            tvCycle.setText(data.getStartTime());
        }else if ("2".equals(data.getTaskType())){
            //临时
            if (data.getCycleInfoVOS()!=null&&data.getCycleInfoVOS().size()>0){
                String cycle = "";
                for (int i = 0; i < data.getCycleInfoVOS().size(); i++) {
                    // The first name is taken as it is and each later one is appended after a
                    // comma with no space, so names A, B and C give "A,B,C".
                    if ("".equals(cycle)){
                        cycle = data.getCycleInfoVOS().get(i).getCycleName();
                    }else {
                        cycle = cycle + ","+data.getCycleInfoVOS().get(i).getCycleName();
                    }
                }
                tvCycle.setText(cycle);
            }
        }

        // The start and end parts are joined as the getters return them, with no padding, so 8,
        // 30, 17 and 0 give "8:30～17:0".
        tvTime.setText(data.getStartHour()+":"+data.getStartMinute()+"～"+data.getEndHour()+":"+data.getEndMinute());
        tvPeople.setText(data.getUserName());
        // The count gets the "次" suffix, so 3 is shown as "3次".
        tvTimes.setText(data.getCount()+"次");
        // 0 shows "否" and 1 shows "是"; any other value leaves the previous text. The same holds
        // for isPosition below.
        if (data.getIsSort()==0){
            tvIsSort.setText("否");
        }else if (1==data.getIsSort()){
            tvIsSort.setText("是");
        }
        if (data.getIsPosition()==0){
            tvIsPosition.setText("否");
        }else if (1==data.getIsPosition()){
            tvIsPosition.setText("是");
        }
        tvLocation.setText(data.getLocation());
        longtitude = data.getLongtitude();
        latitude = data.getLatitude();

        tvContent.setText(data.getRemark());
        // Picture URLs are rebuilt in attachment order, and a missing or empty attachment list
        // leaves the grid empty after the notify.
        listPic.clear();
        if (data.getAttachReferVOS()!=null&&data.getAttachReferVOS().size()>0){
            for (int i = 0; i < data.getAttachReferVOS().size(); i++) {
                listPic.add(data.getAttachReferVOS().get(i).getPictureUrl());
            }
        }
        phontoAdapter.notifyDataSetChanged();
    }





    @Override
    public void onFile(String message) {
        showShortToast(message);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or failed edit (any result other than RESULT_OK) keeps the detail already on
        // screen.
        if (requestCode==ADD_CODE&&resultCode==RESULT_OK){
            //从编辑任务回来刷新详情
            presenter.getTaskDetail();
        }
    }
}
