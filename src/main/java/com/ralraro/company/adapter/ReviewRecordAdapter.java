/*
 * Fills each review row with four labelled text fields taken straight from the bean; the row has
 * no click handling.
 */
package com.ralraro.company.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralraro.commonframe.R;
import com.ralraro.company.bean.ReviewListBean;

import java.util.List;

/**
 * 复核记录：设备、复核结果与复核时间
 */
public class ReviewRecordAdapter extends BaseQuickAdapter<ReviewListBean, BaseViewHolder> {

    public ReviewRecordAdapter(int layoutResId, @Nullable List<ReviewListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ReviewListBean item) {
        helper.setText(R.id.tv_device_name, item.getDeviceName());
        // String concatenation prints a null field as the text null after its label.
        helper.setText(R.id.tv_device_id, "编号：" + item.getDeviceId());
        helper.setText(R.id.tv_result, "复核结果：" + item.getReviewResult());
        helper.setText(R.id.tv_time, "复核时间：" + item.getRecheckTime());
    }
}
