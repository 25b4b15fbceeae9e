/*
 * Lists tasks for the user to carry out. Each row shows the task name, time, status badge and
 * type. Tapping the badge of an unclaimed task (status 1) passes the row position to the
 * ReceiveBack supplied at construction, which handles the claim. Tapping the row opens the daily
 * or temporary execution screen with the task id, but only once the task is no longer unclaimed.
 * Otherwise a toast asks the user to claim the task first.
 */
package com.ralraro.inspection.adapter.desk;

import android.content.Intent;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralraro.commonframe.R;
import com.ralraro.inspection.bean.SearchTaskBean;
import com.ralraro.inspection.ui.desk.activity.ImplementDailyActivity;
import com.ralraro.inspection.ui.desk.activity.ImplementTemporaryActivity;

import java.util.List;

public class TaskExecuteAdapter extends BaseQuickAdapter<SearchTaskBean, BaseViewHolder> {

    /**
     * Set once in the constructor; only the status badge listener uses it.
     */
    ReceiveBack receiveBack;

    public TaskExecuteAdapter(int layoutResId, @Nullable List<SearchTaskBean> data, ReceiveBack receiveBack) {
        super(layoutResId, data);
        this.receiveBack = receiveBack;
    }

    @Override
    protected void convert(final BaseViewHolder helper, final SearchTaskBean item) {
        helper.setText(R.id.tv_content, item.getTaskName());
        helper.setText(R.id.tv_time, item.getTaskTime());
        TextView tv_task_state = helper.getView(R.id.tv_task_state);
        // Status 1 is "awaiting claim" in blue, 2 "in progress" and 3 "completed", both in gray.
        // Other values leave the badge as it was.
        if ("1".equals(item.getTaskStatus())) {
            tv_task_state.setText("待领取");
            tv_task_state.setBackgroundResource(R.drawable.shape_blue_5);
        } else if ("2".equals(item.getTaskStatus())) {
            tv_task_state.setText("执行中");
            tv_task_state.setBackgroundResource(R.drawable.shape_gray_5);
        } else if ("3".equals(item.getTaskStatus())) {
            tv_task_state.setText("已完成");
            tv_task_state.setBackgroundResource(R.drawable.shape_gray_5);
        }

        // Type 1 is a daily task and 2 a temporary task; other values leave the type text
        // untouched.
        if ("1".equals(item.getTaskType())) {
            helper.setText(R.id.tv_task_type, "日常任务");
        } else if ("2".equals(item.getTaskType())) {
            helper.setText(R.id.tv_task_type, "临时任务");
        }

        // Only an unclaimed task reacts; the position is read at click time and handed to the
        // callback.
        tv_task_state.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if ("1".equals(item.getTaskStatus())) {
                    receiveBack.receiveBack(helper.getPosition());
                }
            }
        });

        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Any status other than 1 counts as claimed, and the type decides which screen
                // opens; a claimed task whose type is neither 1 nor 2 does nothing.
                if (!"1".equals(item.getTaskStatus())) {
                    if ("1".equals(item.getTaskType())) {
                        mContext.startActivity(new Intent().putExtra("taskId", item.getTaskId()).setClass(mContext, ImplementDailyActivity.class));
                    } else if ("2".equals(item.getTaskType())) {
                        mContext.startActivity(new Intent().putExtra("taskId", item.getTaskId()).setClass(mContext, ImplementTemporaryActivity.class));
                    }
                } else {
                    // The message asks the user to claim the task first.
                    Toast.makeText(mContext, "请先领取任务", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    public interface ReceiveBack {
        void receiveBack(int position);
    }
}
