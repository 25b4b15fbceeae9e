/*
 * Shows each device type as a text button whose look follows the bean's isSelect flag. The adapter
 * only reads the flag, so the caller has to flip it and refresh the row.
 */
package com.ralraro.company.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralraro.commonframe.R;
import com.ralraro.commonframe.bean.ExistDevTypeBean;

import java.util.List;

/**
 * 搜索筛选：设备类型按钮，可多选，选中的为蓝底白字
 */
public class SearchGroupAdapter extends BaseQuickAdapter<ExistDevTypeBean, BaseViewHolder> {

    public SearchGroupAdapter(int layoutResId, @Nullable List<ExistDevTypeBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ExistDevTypeBean item) {
        helper.setText(R.id.tv_content, item.getGroupName());
        // Both branches set the background and the text color, so a recycled view never keeps the
        // style of the other state.
        if (item.getIsSelect()) {
            helper.setBackgroundRes(R.id.tv_content, R.drawable.shape_blue_5);
            helper.setTextColor(R.id.tv_content, mContext.getResources().getColor(R.color.white));
        } else {
            helper.setBackgroundRes(R.id.tv_content, R.drawable.shape_blue_line_4);
            helper.setTextColor(R.id.tv_content, mContext.getResources().getColor(R.color.myblue));
        }
    }
}
