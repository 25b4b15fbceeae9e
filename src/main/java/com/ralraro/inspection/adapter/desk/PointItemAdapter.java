/*
 * Lists points by name with a selected or unselected icon taken from each item's isChick flag. No
 * click handlers are set here, so an icon changes only when the flag changes and the row is bound
 * again.
 */
package com.ralraro.inspection.adapter.desk;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralraro.commonframe.R;
import com.ralraro.inspection.bean.PointListBean;

import java.util.List;

public class PointItemAdapter extends BaseQuickAdapter<PointListBean.ChildrenBean, BaseViewHolder> {



    public PointItemAdapter(int layoutResId, @Nullable List<PointListBean.ChildrenBean> data) {
        super(layoutResId, data);
    }


    @Override
    protected void convert(BaseViewHolder helper, PointListBean.ChildrenBean item) {
       ImageView iv_is_select = helper.getView(R.id.iv_is_select);
       helper.setText(R.id.tv_name,item.getPointName());

        // Both branches set an image, so a recycled row never keeps the icon of the item it showed
        // before.
        if (item.getIsChick()){
            iv_is_select.setImageResource(R.drawable.icon_select);
        }else {
            iv_is_select.setImageResource(R.drawable.icon_no_select);
        }

    }
}
