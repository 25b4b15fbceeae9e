/*
 * Binds group rows for selection: the check icon shows the item's selected flag, the group name
 * goes into the place-name text, and the location line is hidden.
 */
package com.ralraro.inspection.adapter.desk;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralraro.commonframe.R;
import com.ralraro.inspection.bean.GroupListBean;

import java.util.List;

/**
 * 切换班组
 */

public class ChangeGroupAdapter extends BaseQuickAdapter<GroupListBean, BaseViewHolder> {

    public ChangeGroupAdapter(int layoutResId, @Nullable List<GroupListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GroupListBean item) {
        ImageView iv_is_select = helper.getView(R.id.iv_is_select);
        // Both branches set an image, so a recycled row never keeps the earlier item's selection
        // state.
        if (item.getIsSelect()) {
            iv_is_select.setImageResource(R.drawable.icon_select);
        } else {
            iv_is_select.setImageResource(R.drawable.icon_no_select);
        }
        helper.setText(R.id.tv_place_name,item.getGroupName());
        helper.setGone(R.id.tv_place_location,false);
    }


}
