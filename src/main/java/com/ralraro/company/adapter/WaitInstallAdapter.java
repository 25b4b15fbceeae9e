/*
 * Maps each waiting device's status string to a label and a color. Statuses are compared as
 * strings, so any value outside 0 to 3, or null, clears the label.
 */
package com.ralraro.company.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralraro.commonframe.R;
import com.ralraro.company.bean.WaitInstallBean;

import java.util.List;

/**
 * 待安装设备：编号与状态，状态码同已安装设备（0 离线，1 在线，2 报警，3 异常）
 */
public class WaitInstallAdapter extends BaseQuickAdapter<WaitInstallBean, BaseViewHolder> {

    public WaitInstallAdapter(int layoutResId, @Nullable List<WaitInstallBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, WaitInstallBean item) {
        helper.setText(R.id.tv_device_id, "编号：" + item.getDeviceId());
        // equals is called on the literal, so a null status throws nothing and reaches the final
        // else.
        if ("0".equals(item.getStatus())) {
            helper.setText(R.id.tv_status, "离线");
            helper.setTextColor(R.id.tv_status, mContext.getResources().getColor(R.color.gray_666));
        } else if ("1".equals(item.getStatus())) {
            helper.setText(R.id.tv_status, "在线");
            helper.setTextColor(R.id.tv_status, mContext.getResources().getColor(R.color.myblue));
        } else if ("2".equals(item.getStatus())) {
            helper.setText(R.id.tv_status, "报警");
            helper.setTextColor(R.id.tv_status, mContext.getResources().getColor(R.color.my_red));
        } else if ("3".equals(item.getStatus())) {
            helper.setText(R.id.tv_status, "异常");
            helper.setTextColor(R.id.tv_status, mContext.getResources().getColor(R.color.my_orange));
        } else {
            // Clears any text left over from a recycled row.
            helper.setText(R.id.tv_status, "");
        }
    }
}
