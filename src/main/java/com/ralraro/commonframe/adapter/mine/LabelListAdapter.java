/*
 * Shows each tag or category as a text chip whose look depends only on its own isClick flag.
 * Whether one or several chips appear selected therefore depends on how the caller sets the flags.
 */
package com.ralraro.commonframe.adapter.mine;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralraro.commonframe.R;
import com.ralraro.commonframe.bean.AddSiteDownBean;

import java.util.List;

/**
 * 场所标签 / 行业分类：文字标签，选中的一项为蓝底白字
 */
public class LabelListAdapter extends BaseQuickAdapter<AddSiteDownBean, BaseViewHolder> {

    public LabelListAdapter(int layoutResId, @Nullable List<AddSiteDownBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AddSiteDownBean item) {
        helper.setText(R.id.tv_content, item.getDictName());
        // Both branches set the background and the text colour, so a recycled row never keeps the
        // previous item's style.
        if (item.getIsClick()) {
            helper.setBackgroundRes(R.id.tv_content, R.drawable.shape_blue_5);
            helper.setTextColor(R.id.tv_content, mContext.getResources().getColor(R.color.white));
        } else {
            helper.setBackgroundRes(R.id.tv_content, R.drawable.shape_gray_line_4);
            helper.setTextColor(R.id.tv_content, mContext.getResources().getColor(R.color.gray_666));
        }
    }
}
