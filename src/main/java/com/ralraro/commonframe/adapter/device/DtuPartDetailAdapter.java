/*
 * Shows one DTU part record per row: its identifiers, loop and device numbers, address, install
 * position and latest data time as labeled text, with a status line colored by whether a status
 * description is present.
 */
package com.ralraro.commonframe.adapter.device;

import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralraro.commonframe.R;
import com.ralraro.commonframe.bean.DtuPartDetailBean;

import java.util.List;

/**
 * DTU部件详情父adapter类
 */

public class DtuPartDetailAdapter extends BaseQuickAdapter<DtuPartDetailBean, BaseViewHolder> {
    public DtuPartDetailAdapter(int layoutResId, @Nullable List<DtuPartDetailBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, DtuPartDetailBean item) {
        helper.setText(R.id.tv_device_id, "部件编号：" + item.getPartId());
        // TextUtils.isEmpty is true for both null and "", so either case shows the fixed normal
        // text in myblue, while any description is shown in my_red.
        if (!TextUtils.isEmpty(item.getStatsDesc())) {
            helper.setTextColor(R.id.tv_device_state, mContext.getResources().getColor(R.color.my_red));
            helper.setText(R.id.tv_device_state, "" + item.getStatsDesc());
        } else {
            helper.setTextColor(R.id.tv_device_state, mContext.getResources().getColor(R.color.myblue));
            helper.setText(R.id.tv_device_state, "正常");
        }
        helper.setText(R.id.tv_part_name, "部件名称：" + item.getPartName());
        helper.setText(R.id.tv_part_type, "部件类型：" + item.getPartName());
        helper.setText(R.id.tv_part_row, "回路LA：" + item.getPartRow());
        helper.setText(R.id.tv_part_col, "设备LA：" + item.getPartCol());
        helper.setText(R.id.tv_part_addr, "部件地址：" + item.getPartAddr());
        helper.setText(R.id.tv_part_desc, "安装位置：" + item.getPartDesc());

        // The time value is shown exactly as the record holds it, with no formatting.
        helper.setText(R.id.tv_time, "最新数据时间：" + item.getGmtCreate());
    }
}
