/*
 * Shows a transmission unit's run history, one row per DtuRunDataBean with its creation time,
 * status description and the code, name and address of the alarming part.
 */
package com.ralraro.commonframe.adapter.device;

import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralraro.commonframe.R;
import com.ralraro.commonframe.bean.DtuRunDataBean;

import java.util.List;

public class TransmissionRunningRecordAdapter extends BaseQuickAdapter<DtuRunDataBean, BaseViewHolder> {

    public TransmissionRunningRecordAdapter(int layoutResId, @Nullable List<DtuRunDataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, DtuRunDataBean item) {
        helper.setText(R.id.tv_time, item.getGmtCreate());
        helper.setText(R.id.tv_state, item.getStatsDesc());

        // Each part field falls back to a dash after its caption when it is null or empty, so the
        // row never shows the text null. The name and address checks below follow the same
        // pattern.
        if (TextUtils.isEmpty(item.getPartCode())) {
            helper.setText(R.id.tv_alarm_code, "报警部件编号：-");
        } else {
            helper.setText(R.id.tv_alarm_code, "报警部件编号：" + item.getPartCode());
        }

        if (TextUtils.isEmpty(item.getPartName())) {
            helper.setText(R.id.tv_device_type, "部件名称：-");
        } else {
            helper.setText(R.id.tv_device_type, "部件名称：" + item.getPartName());
        }

        if (TextUtils.isEmpty(item.getPartDesc())) {
            helper.setText(R.id.tv_alarm_location, "报警地址：-");
        } else {
            helper.setText(R.id.tv_alarm_location, "报警地址：" + item.getPartDesc());
        }
    }
}
