/*
 * Binds only the name and phone of each site manager. The adapter attaches no listeners, so any
 * row interaction is set up by its owner.
 */
package com.ralraro.commonframe.adapter.mine;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralraro.commonframe.R;
import com.ralraro.commonframe.bean.SiteManagementBean;

import java.util.List;

/**
 * 场所负责人：姓名与电话
 */
public class SiteDutyAdapter extends BaseQuickAdapter<SiteManagementBean, BaseViewHolder> {

    public SiteDutyAdapter(int layoutResId, @Nullable List<SiteManagementBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SiteManagementBean item) {
        helper.setText(R.id.tv_name, item.getName());
        helper.setText(R.id.tv_phone, item.getPhone());
    }
}
