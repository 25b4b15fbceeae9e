/*
 * Lists part types with their counts, one PartCountBean per row, writing the type name into
 * tv_device_name and the count into tv_all_device.
 */
package com.ralraro.commonframe.adapter.device;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralraro.commonframe.R;
import com.ralraro.commonframe.bean.PartCountBean;

import java.util.List;

public class TransmissionSonAdapter extends BaseQuickAdapter<PartCountBean, BaseViewHolder> {

    public TransmissionSonAdapter(int layoutResId, @Nullable List<PartCountBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PartCountBean item) {
        helper.setText(R.id.tv_device_name, item.getPartTypeName());
        helper.setText(R.id.tv_all_device, item.getPartCount());
    }
}
