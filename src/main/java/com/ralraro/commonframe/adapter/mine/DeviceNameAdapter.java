/*
 * Binds a device name and an icon for each row. The adapter attaches no listener of its own, so a
 * selection change shows only after the caller updates the item and notifies the adapter.
 */
package com.ralraro.commonframe.adapter.mine;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralraro.commonframe.R;
import com.ralraro.commonframe.bean.DeviceNameBean;

import java.util.List;

/**
 * 推送配置：场所下的设备，可多选（选中状态由 isClick 决定，点击由页面切换）
 */
public class DeviceNameAdapter extends BaseQuickAdapter<DeviceNameBean, BaseViewHolder> {

    public DeviceNameAdapter(int layoutResId, @Nullable List<DeviceNameBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, DeviceNameBean item) {
        helper.setText(R.id.tv_name, item.getDeviceName());
        // Any number of rows may show the selected icon at once; nothing here clears the other
        // rows.
        helper.setImageResource(R.id.iv_select, item.getIsClick() ? R.drawable.icon_green_select : R.drawable.icon_green_no_select);
    }
}
