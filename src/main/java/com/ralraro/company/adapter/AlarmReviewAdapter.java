/*
 * Binds alarm review records to rows that show the time, reason and alarm type, and tints the type
 * text by device state.
 */
package com.ralraro.company.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralraro.commonframe.R;
import com.ralraro.company.bean.AlarmReviewBean;

import java.util.List;

public class AlarmReviewAdapter extends BaseQuickAdapter<AlarmReviewBean,BaseViewHolder> {

    public AlarmReviewAdapter(int layoutResId, @Nullable List<AlarmReviewBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AlarmReviewBean item) {
        helper.setText(R.id.tv_time,item.getAlarmTime());
        helper.setText(R.id.tv_alarm_reason,item.getAlarmReason());
        helper.setText(R.id.tv_alarm,item.getAlarmTypeValue());
        // State "0" tints the type orange and "1" tints it red; any other value sets no colour, so
        // the text keeps the colour it already had.
        if ("0".equals(item.getDeviceState())){
            helper.setTextColor(R.id.tv_alarm,mContext.getResources().getColor(R.color.my_orange));
        }else  if ("1".equals(item.getDeviceState())){//红色
            helper.setTextColor(R.id.tv_alarm,mContext.getResources().getColor(R.color.my_red));
        }
    }
}
