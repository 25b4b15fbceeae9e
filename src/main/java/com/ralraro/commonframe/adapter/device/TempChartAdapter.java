/*
 * Lists temperature history samples as striped table rows, each with the sample time, the
 * environment temperature and the MCU temperature.
 */
package com.ralraro.commonframe.adapter.device;

import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralraro.commonframe.R;
import com.ralraro.commonframe.bean.TempHistoryBean;

import java.util.List;

public class TempChartAdapter extends BaseQuickAdapter<TempHistoryBean.DataListBean, BaseViewHolder> {

    public TempChartAdapter(int layoutResId, @Nullable List<TempHistoryBean.DataListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TempHistoryBean.DataListBean item) {
        // Stripes alternate by position, so 0 is shallow, 1 deep and 2 shallow. The background is
        // set on every bind so that recycled rows stay correct.
        if (helper.getPosition() % 2 == 1) {
            helper.setBackgroundColor(R.id.ll_all, ContextCompat.getColor(mContext, R.color.chart_blue_deep));
        } else {
            helper.setBackgroundColor(R.id.ll_all, ContextCompat.getColor(mContext, R.color.chart_blue_shallow));
        }

        helper.setText(R.id.tv_time, item.getTimes());
        // The empty-string prefix turns each reading into text, and a null reading shows as null.
        helper.setText(R.id.tv_temp, "" + item.getEnvTemp());
        helper.setText(R.id.tv_temp_make, "" + item.getMcuTemp());
    }
}
