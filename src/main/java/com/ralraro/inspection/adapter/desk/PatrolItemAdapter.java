/*
 * Binds one child patrol item with its name and a tick icon drawn from its isChick flag. Toggling
 * the flag is done by PatrolAdapter, which then calls notifyDataSetChanged so this adapter redraws
 * the icons.
 */
package com.ralraro.inspection.adapter.desk;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralraro.commonframe.R;
import com.ralraro.inspection.bean.PatrolListBean;

import java.util.List;

public class PatrolItemAdapter extends BaseQuickAdapter<PatrolListBean.ChildrenBean, BaseViewHolder> {
    boolean isManage = false;
    public PatrolItemAdapter(int layoutResId, @Nullable List<PatrolListBean.ChildrenBean> data, boolean isManage) {
        super(layoutResId, data);
        this.isManage = isManage;
    }

    @Override
    protected void convert(BaseViewHolder helper, PatrolListBean.ChildrenBean item) {
        ImageView ivIsSelect = helper.getView(R.id.iv_is_select);
        helper.setText(R.id.tv_name,item.getItemName());
        // In manage mode the tick is hidden, but its image is still set below.
        if (isManage){
            ivIsSelect.setVisibility(View.GONE);
        }
        if (item.getIsChick()){
            ivIsSelect.setImageResource(R.drawable.icon_select);
        }else{
            ivIsSelect.setImageResource(R.drawable.icon_no_select);
        }
    }
}
