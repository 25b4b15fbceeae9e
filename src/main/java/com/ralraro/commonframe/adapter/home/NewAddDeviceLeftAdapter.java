/*
 * Renders the device-type group list, drawing the selected group as blue text on white and the
 * others as gray text on a gray background.
 */
package com.ralraro.commonframe.adapter.home;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralraro.commonframe.R;
import com.ralraro.commonframe.bean.DevTypeBean;

import java.util.List;

public class NewAddDeviceLeftAdapter extends BaseQuickAdapter<DevTypeBean, BaseViewHolder> {

    public NewAddDeviceLeftAdapter(int layoutResId, @Nullable List<DevTypeBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, DevTypeBean item) {
        // Text and background colors are both set in each branch, so a recycled row never keeps
        // the look of its previous group.
        if (item.getIsSelect()) {
            helper.setTextColor(R.id.tv_content, mContext.getResources().getColor(R.color.chart_blue_0c));
            helper.setBackgroundColor(R.id.tv_content, mContext.getResources().getColor(R.color.white));
        } else {
            helper.setTextColor(R.id.tv_content, mContext.getResources().getColor(R.color.gray_666));
            helper.setBackgroundColor(R.id.tv_content, mContext.getResources().getColor(R.color.gray_line));
        }
        helper.setText(R.id.tv_content, item.getGroupName());
    }
}
