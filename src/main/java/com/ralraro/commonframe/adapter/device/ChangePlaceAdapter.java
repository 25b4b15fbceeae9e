/*
 * Shows each place with its deployment and location text. A select or unselect icon reflects the
 * item's own isClick flag.
 */
package com.ralraro.commonframe.adapter.device;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralraro.commonframe.R;
import com.ralraro.commonframe.bean.PalceListBean;

import java.util.List;

public class ChangePlaceAdapter extends BaseQuickAdapter<PalceListBean.DataListBean, BaseViewHolder> {

    public ChangePlaceAdapter(int layoutResId, @Nullable List<PalceListBean.DataListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PalceListBean.DataListBean item) {
        ImageView isSelect = helper.getView(R.id.iv_is_select);
        // The icon comes only from the item's flag. Whatever changes the selection must update
        // that flag and rebind the row to show it.
        if (item.getIsClick()) {
            isSelect.setImageResource(R.drawable.icon_select);
        } else {
            isSelect.setImageResource(R.drawable.icon_no_select);
        }
        helper.setText(R.id.tv_place_name, item.getDeployment());
        helper.setText(R.id.tv_place_location, item.getLocation());
    }
}
