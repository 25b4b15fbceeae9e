/*
 * Binds areas to rows that show the area name after a label prefix, and shows the right arrow only
 * for areas marked clickable.
 */
package com.ralraro.company.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralraro.commonframe.R;
import com.ralraro.commonframe.bean.AreaListBean;

import java.util.List;

public class AreaListAdapter extends BaseQuickAdapter<AreaListBean, BaseViewHolder> {
    public AreaListAdapter(int layoutResId, @Nullable List<AreaListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AreaListBean item) {
        // Both branches set the arrow's visibility, so a recycled row never keeps the previous
        // area's arrow state.
        if (!item.isClick()) {
            helper.setVisible(R.id.iv_right,false);
        } else {
            helper.setVisible(R.id.iv_right,true);
        }
        helper.setText(R.id.tv_area_name,"区域名："+item.getAreaName());
    }
}
