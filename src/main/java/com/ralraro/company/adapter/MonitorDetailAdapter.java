/*
 * Renders one flat list that mixes device rows (type 0) with their alarm-state rows (type 1),
 * which the base adapter inserts below each device when expanding. Positions in mData count both
 * kinds of row, so the click handlers map an adapter position back. deviceIndex counts the device
 * rows above a device row. deviceOffset walks up from a state row to its device. Both depend on
 * every state row sitting below its own device, with no other device in between.
 */
package com.ralraro.company.adapter;

import android.support.annotation.Nullable;
import android.view.View;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.ralraro.commonframe.R;
import com.ralraro.company.bean.MonitorDetailListBean;

import java.util.List;

/**
 * 监控详情：设备行（类型 0，右侧“更多”）下展开其告警状态统计行（类型 1，点击处理）。
 */
public class MonitorDetailAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {
    /**
     * Receives both kinds of click and is called without a null check.
     */
    ClickBack clickBack;

    public MonitorDetailAdapter(@Nullable List<MultiItemEntity> data, ClickBack clickBack) {
        super(data);
        this.clickBack = clickBack;
        addItemType(0, R.layout.item_monitor_detail_device);
        addItemType(1, R.layout.item_monitor_detail_state);
    }

    /**
     * The screens call expandAll once, before the first load, and then hand over only device rows
     * on every load; their state rows are expanded here so they always show.
     */
    @Override
    public void setNewData(@Nullable List<MultiItemEntity> data) {
        super.setNewData(data);
        expandAll();
    }

    @Override
    protected void convert(final BaseViewHolder helper, MultiItemEntity item) {
        if (item.getItemType() == 0) {
            MonitorDetailListBean device = (MonitorDetailListBean) item;
            helper.setText(R.id.tv_device_name, device.getDeviceName());
            helper.setText(R.id.tv_device_id, "编号：" + device.getDeviceId());
            // The position is read at click time, so rows added or removed since binding do not
            // shift it; a negative value means the row is gone.
            helper.getView(R.id.iv_right).setOnClickListener(v -> {
                if (helper.getAdapterPosition() >= 0) {
                    // Reports the index among device rows only, e.g. for rows [device, state,
                    // state, device], the device at adapter position 3 gives 1.
                    clickBack.ivRightClick(deviceIndex(helper.getAdapterPosition()), v);
                }
            });
        } else {
            final MonitorDetailListBean.DevAlarmStateCountListBean state = (MonitorDetailListBean.DevAlarmStateCountListBean) item;
            //0 异常，1 报警
            if ("1".equals(state.getState())) {
                helper.setText(R.id.tv_state, "报警");
                helper.setTextColor(R.id.tv_state, mContext.getResources().getColor(R.color.my_red));
            } else {
                // Every state other than "1", including null, is shown in orange.
                helper.setText(R.id.tv_state, "异常");
                helper.setTextColor(R.id.tv_state, mContext.getResources().getColor(R.color.my_orange));
            }
            helper.setText(R.id.tv_count, state.getCountAlarm() + "次");
            // setGone shows the task label only when the state has a task and its task id is not
            // "-1".
            helper.setGone(R.id.tv_task, state.isHasTask() && !"-1".equals(state.getTaskId()));
            helper.itemView.setOnClickListener(v -> {
                int position = helper.getAdapterPosition();
                if (position >= 0) {
                    // Steps up to the owning device, e.g. a state row at position 2 under a device
                    // at 0 has offset 2.
                    MonitorDetailListBean device = (MonitorDetailListBean) mData.get(position - deviceOffset(position));
                    clickBack.clickBack(state.getState(), device.getDeviceId(), state.getCountAlarm(), state.isHasTask(), state.getTaskId());
                }
            });
        }
    }

    /**
     * 状态行到其设备行的距离（设备行在其上方）
     */
    private int deviceOffset(int position) {
        int offset = 0;
        // Stops at the first type-0 row at or above position; called on a device row it returns 0.
        while (mData.get(position - offset).getItemType() != 0) {
            offset++;
        }
        return offset;
    }

    /**
     * 设备行在设备列表（不含状态行）中的下标
     */
    private int deviceIndex(int position) {
        int index = 0;
        // Counts type-0 rows strictly before position, so a linear scan runs on each click.
        for (int i = 0; i < position; i++) {
            if (mData.get(i).getItemType() == 0) {
                index++;
            }
        }
        return index;
    }

    public interface ClickBack {
        /**
         * 点击告警状态行
         */
        void clickBack(String state, String deviceId, int countAlarm, boolean hasTask, String taskId);

        /**
         * 点击设备行的“更多”
         */
        void ivRightClick(int position, View view);
    }
}
