/*
 * Fills each inspection task row with labelled text fields. The isMine flag, fixed when the
 * adapter is built, picks which person field fills the people label. A tap on the row reports its
 * current position through nextClick.
 */
package com.ralraro.company.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralraro.commonframe.R;
import com.ralraro.company.bean.InspectionBean;

import java.util.List;

/**
 * 巡检任务列表。isMine 为我的任务（显示指派的安全员），否则为我分配的任务（显示巡检的运维员）；
 * 点击行回调 nextClick。
 */
public class TaskAdapter extends BaseQuickAdapter<InspectionBean, BaseViewHolder> {
    /**
     * Set once per adapter, so one list always shows one kind of task.
     */
    boolean isMine;
    NextClick nextClick;

    public TaskAdapter(int layoutResId, @Nullable List<InspectionBean> data, boolean isMine, NextClick nextClick) {
        super(layoutResId, data);
        this.isMine = isMine;
        this.nextClick = nextClick;
    }

    @Override
    protected void convert(final BaseViewHolder helper, InspectionBean item) {
        helper.setText(R.id.tv_device_name, item.getDeviceName());
        helper.setText(R.id.tv_state, item.getTaskStateName());
        helper.setText(R.id.tv_site, "场所：" + item.getDeployment());
        helper.setText(R.id.tv_location, "位置：" + item.getLocation());
        helper.setText(R.id.tv_explain, "问题描述：" + item.getExplain());
        if (isMine) {
            helper.setText(R.id.tv_people, "安全员：" + item.getDeUserName());
        } else {
            helper.setText(R.id.tv_people, "运维员：" + item.getAsUserName());
        }
        helper.setText(R.id.tv_time, "创建时间：" + item.getGmtCreate());
        // The position is read at click time and skipped when negative, so nextClick only gets a
        // valid index.
        helper.itemView.setOnClickListener(v -> {
            if (helper.getAdapterPosition() >= 0) {
                nextClick.nextClick(helper.getAdapterPosition());
            }
        });
    }

    public interface NextClick {
        void nextClick(int position);
    }
}
