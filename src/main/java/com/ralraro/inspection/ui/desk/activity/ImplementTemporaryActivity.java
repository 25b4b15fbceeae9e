/*
 * Shows the details of one task whose id arrives in the launching intent, and lets the user open
 * the patrol screen for that task's execution. initView sets up a three-column picture grid and
 * asks the presenter for the task details, while getTaskIds exposes the current id. The presenter
 * answers through onSuccess or onFile. onSuccess fills the text fields, stores the execution id
 * that the rate area's click passes on, and appends picture entries to the list that the adapter
 * shares.
 */
package com.ralraro.inspection.ui.desk.activity;

import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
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
import com.ralraro.inspection.bean.TaskDailBean;
import com.ralraro.inspection.ui.desk.Interface.TaskDailyListener;
import com.ralraro.inspection.ui.desk.presenter.TaskDailyPresenter;

import java.util.ArrayList;
import java.util.List;

public class ImplementTemporaryActivity extends BaseActivity implements TaskDailyListener.View {
    @BindView(R.id.base_title_bar)
    TitleBar baseTitleBar;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_location)
    TextView tvLocation;
    @BindView(R.id.tv_remake)
    TextView tvRemake;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.ll_rate)
    LinearLayout llRate;
    String taskId = "";   //任务Id
    boolean isInternet = false;
    PictureAdapter photoAdapter;
    TaskDailyPresenter presenter;
    List<String> listPic = new ArrayList<>();
    String pointId = "";
    String taskExecutionId = "";   //执行ID

    @Override
    public void initPresenter() {
        presenter = new TaskDailyPresenter(this);
    }

    @Override
    public void initView() {
        setTitle(this, "执行详情", "", true);
        // getStringExtra yields null when the extra is absent, so taskId is then null rather than
        // empty. It is set here, before the details request below is started.
        taskId = getIntent().getStringExtra("taskId");
        rvList.setLayoutManager(new GridLayoutManager(this, 3, GridLayoutManager.VERTICAL, false));
        // The adapter holds listPic itself, so later changes to the list only show after a notify
        // call.
        photoAdapter = new PictureAdapter(R.layout.item_pic, listPic);
        rvList.setAdapter(photoAdapter);
        presenter.searchTaskDetails();

        llRate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // taskExecutionId comes from the task details reply (empty until it arrives).
                startActivity(new Intent().putExtra("taskExecutionId",taskExecutionId).setClass(ImplementTemporaryActivity.this, PatrolActivity.class));
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_implement_temporary;
    }

    @Override
    public String getTaskIds() {
        return taskId;
    }

    @Override
    public void onSuccess(TaskDailBean bean) {
        isInternet = true;
        // The reply's task id replaces the one that came from the intent.
        taskId = bean.getTaskMessagesVo().getTaskId();
        taskExecutionId = bean.getTaskExecutionId();
        tvName.setText(bean.getTaskMessagesVo().getTaskName());
        // "1".equals tolerates null: a type of "1" shows the first label, and any other value,
        // null included, shows the second.
        if ("1".equals(bean.getTaskMessagesVo().getTaskType())) {
            tvType.setText("日常任务");
        } else {
            tvType.setText("临时任务");
        }
        tvTime.setText(bean.getTaskMessagesVo().getExecuteTime());
        tvLocation.setText(bean.getTaskMessagesVo().getLocation());
        tvRemake.setText(bean.getTaskMessagesVo().getRemark());
        // Pictures come as one comma-separated string, so "a.jpg,b.jpg" adds two entries, while a
        // null or empty string adds none.
        if (!TextUtils.isEmpty(bean.getTaskMessagesVo().getPictures())) {
            String pic[] = bean.getTaskMessagesVo().getPictures().split(",");
            for (int i = 0; i < pic.length; i++) {
                listPic.add(pic[i]);
            }
        }
        photoAdapter.notifyDataSetChanged();
    }

    /**
     * On failure the fields keep whatever they already showed, and only a toast with the message
     * appears.
     */
    @Override
    public void onFile(String message) {
        isInternet = false;
        showShortToast(message);
    }
}
