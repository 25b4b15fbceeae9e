/*
 * Binds group rows in a selection list, showing the group name and a check icon that is selected
 * or unselected according to the item's flag.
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

public class ChangeGroupPopAdapter extends BaseQuickAdapter<GroupListBean, BaseViewHolder> {

    public ChangeGroupPopAdapter(int layoutResId, @Nullable List<GroupListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GroupListBean item) {
        ImageView iv_is_select = helper.getView(R.id.iv_is_select);
        // Setting the image in both branches overwrites whatever a recycled row showed before.
        if (item.getIsSelect()) {
            iv_is_select.setImageResource(R.drawable.icon_select);
        } else {
            iv_is_select.setImageResource(R.drawable.icon_no_select);
        }
        helper.setText(R.id.tv_content,item.getGroupName());
    }


}
