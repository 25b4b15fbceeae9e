/*
 * Renders the left-hand option list for adding a device, showing each option's text in
 * chart_blue_0c when it is selected and in gray_333 otherwise.
 */
package com.ralraro.commonframe.adapter.device;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralraro.commonframe.R;
import com.ralraro.commonframe.bean.AddDeviceLeftBean;

import java.util.List;

/**
 * 智能用电终端 新增设备左边选项列表adapter
 */
public class ElectricHorizontalAdapter extends BaseQuickAdapter<AddDeviceLeftBean, BaseViewHolder> {

    public ElectricHorizontalAdapter(int layoutResId, @Nullable List<AddDeviceLeftBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AddDeviceLeftBean item) {
        // The color is set on every bind, so a recycled row never keeps the selected color from
        // another item.
        if (item.getIsSelect()) {
            helper.setTextColor(R.id.tv_content, mContext.getResources().getColor(R.color.chart_blue_0c));
        } else {
            helper.setTextColor(R.id.tv_content, mContext.getResources().getColor(R.color.gray_333));
        }
        helper.setText(R.id.tv_content, item.getData());
    }

}
