/*
 * Lists patrol records with task name, execution time and a status badge. Tapping a row opens the
 * single-record detail screen for that record's task id.
 */
package com.ralraro.inspection.adapter.desk;

import android.content.Intent;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralraro.commonframe.R;
import com.ralraro.inspection.bean.PatrolRecordBean;
import com.ralraro.inspection.ui.desk.activity.SinglePatrolDetailActivity;

import java.util.List;

public class PatrolRecordAdapter extends BaseQuickAdapter<PatrolRecordBean, BaseViewHolder> {

    public PatrolRecordAdapter(int layoutResId, @Nullable List<PatrolRecordBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PatrolRecordBean item) {
        helper.setText(R.id.tv_content, item.getTaskName());
        helper.setText(R.id.tv_time, item.getExecuteTime());
        TextView tv_task_state = helper.getView(R.id.tv_task_state);
        // Only status "0" counts as normal: blue background and "正常" followed by the status time,
        // e.g. statusTime "10" shows "正常10". Any other value, null included, gives the orange "异常"
        // badge.
        if ("0".equals(item.getStatus())) {
            tv_task_state.setBackgroundResource(R.drawable.shape_blue_5);
            tv_task_state.setText("正常" + item.getStatusTime());
        } else {
            tv_task_state.setBackgroundResource(R.drawable.shape_orange_15);
            tv_task_state.setText("异常" + item.getStatusTime());
        }

        // The listener is replaced on each bind, so a recycled row always opens the task of the
        // item it currently shows.
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mContext.startActivity(new Intent()
                        .putExtra("taskId", item.getTaskId())
                        .setClass(mContext, SinglePatrolDetailActivity.class));
            }
        });
    }
}
