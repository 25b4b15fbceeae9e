/*
 * Shows each inspection log entry as three labelled lines: the message as title, the creation
 * time, and the remark text.
 */
package com.ralraro.company.adapter;

import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralraro.commonframe.R;
import com.ralraro.company.bean.InspectionLogBean;

import java.util.List;

public class InspectionLogAdapter extends BaseQuickAdapter<InspectionLogBean.InspectionLogListVoListBean, BaseViewHolder> {
    public InspectionLogAdapter(int layoutResId, @Nullable List<InspectionLogBean.InspectionLogListVoListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, InspectionLogBean.InspectionLogListVoListBean item) {
        helper.setText(R.id.tv_title,"标题："+item.getMsg());
        helper.setText(R.id.tv_time,"时间："+item.getGmtCreate());
        // TextUtils.isEmpty treats both null and "" as empty, so a missing remark shows "无"
        // instead of an empty label or the word null.
        helper.setText(R.id.tv_content,"备注："+(TextUtils.isEmpty(item.getTaskExplain())?"无":item.getTaskExplain()));
    }
}
