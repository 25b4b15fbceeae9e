/*
 * Lists tasks for management, with the message, time, name, status text and type. Tapping a row
 * opens TaskDetailActivity and passes the task id under the key "taskId". The status codes run 0
 * to 4 and differ from the 1 to 3 codes that the execution list uses.
 */
package com.ralraro.inspection.adapter.desk;

import android.content.Intent;
import android.support.annotation.Nullable;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralraro.commonframe.R;
import com.ralraro.inspection.bean.SearchCorpBean;
import com.ralraro.inspection.ui.desk.activity.TaskDetailActivity;

import java.util.List;

public class TaskManageAdapter extends BaseQuickAdapter<SearchCorpBean.DataListBean, BaseViewHolder> {

    public TaskManageAdapter(int layoutResId, @Nullable List<SearchCorpBean.DataListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final SearchCorpBean.DataListBean item) {
        helper.setText(R.id.tv_name, item.getTaskMessage());
        helper.setText(R.id.tv_time, item.getTaskTime());
        helper.setText(R.id.tv_content, item.getTaskName());

        // 0 to be assigned, 1 assigned, 2 awaiting claim, 3 in progress, 4 completed; any other
        // code leaves the recycled text as it was.
        if ("0".equals(item.getTaskStatus())) {
            helper.setText(R.id.tv_task_state, "待分配");
        }else if("1".equals(item.getTaskStatus())) {
            helper.setText(R.id.tv_task_state, "已分配");
        }else if("2".equals(item.getTaskStatus())) {
            helper.setText(R.id.tv_task_state, "待领取");
        }else if("3".equals(item.getTaskStatus())) {
            helper.setText(R.id.tv_task_state, "执行中");
        }else if("4".equals(item.getTaskStatus())) {
            helper.setText(R.id.tv_task_state, "已完成");
        }

        // Type 1 reads "daily task" and 2 "temporary task".
        if ("1".equals(item.getTaskType())) {
            helper.setText(R.id.tv_task_type, "日常任务");
        } else if ("2".equals(item.getTaskType())) {
            helper.setText(R.id.tv_task_type, "临时任务");
        }

        // The listener captures this bind's item, so a recycled row opens the task it shows now.
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mContext.startActivity(new Intent().putExtra("taskId",item.getTaskId()).setClass(mContext, TaskDetailActivity.class));
            }
        });
    }
}
