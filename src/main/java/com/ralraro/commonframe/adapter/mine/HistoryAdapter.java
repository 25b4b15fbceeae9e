/*
 * Binds one alarm record per row, puts a label before the device id, location and creation time,
 * and colours the read state.
 */
package com.ralraro.commonframe.adapter.mine;

import android.graphics.Color;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralraro.commonframe.R;
import com.ralraro.commonframe.bean.FireAlarmModel;

import java.util.List;

/**
 * 告警记录：设备、编号、位置、时间与已读状态
 */
public class HistoryAdapter extends BaseQuickAdapter<FireAlarmModel.DataBean, BaseViewHolder> {

    public HistoryAdapter(@LayoutRes int layoutResId, @Nullable List<FireAlarmModel.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, FireAlarmModel.DataBean item) {
        helper.setText(R.id.tv_name, item.getDeviceName());
        // Values are appended as returned, so a null id would show as the text null.
        helper.setText(R.id.tv_number, "编号:" + item.getDeviceId());
        helper.setText(R.id.tv_place, "安装位置:" + item.getDeviceLocation());
        helper.setText(R.id.tv_time, "时间:" + item.getGmtCreate());
        // Only the exact string 1 counts as read; null or any other value shows as unread in red.
        // Comparing from the literal avoids a null check.
        if ("1".equals(item.getIsRead())) {
            helper.setText(R.id.tv_state, "已读");
            helper.setTextColor(R.id.tv_state, Color.GRAY);
        } else {
            helper.setText(R.id.tv_state, "未读");
            helper.setTextColor(R.id.tv_state, Color.RED);
        }
    }
}
