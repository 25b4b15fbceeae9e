/*
 * Binds each contact's name and phone, and uses per-item flags to show or hide the select icon and
 * choose its image. The screen changes those flags to enter delete mode or tick rows.
 */
package com.ralraro.commonframe.adapter.mine;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralraro.commonframe.R;
import com.ralraro.commonframe.bean.LinkmanBean;

import java.util.List;

/**
 * 场所联系人：删除模式（isShowClick）下显示勾选框，勾选状态由 isClick 决定
 */
public class NewLinkmanAdapter extends BaseQuickAdapter<LinkmanBean.DataBean, BaseViewHolder> {

    public NewLinkmanAdapter(int layoutResId, @Nullable List<LinkmanBean.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, LinkmanBean.DataBean item) {
        helper.setText(R.id.tv_name, item.getName());
        helper.setText(R.id.tv_phone, item.getPhone());
        // setGone(id, true) shows the view in this library.
        helper.setGone(R.id.iv_select, item.getIsShowClick());
        // The image is set even while the icon is hidden, so it is already correct when delete
        // mode turns on.
        helper.setImageResource(R.id.iv_select, item.getIsClick() ? R.drawable.icon_green_select : R.drawable.icon_green_no_select);
    }
}
