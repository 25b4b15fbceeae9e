/*
 * Shows color swatches, tinting each card with the item's color string and showing a check mark on
 * any item whose click flag is set.
 */
package com.ralraro.room.adapter;

import android.graphics.Color;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralraro.commonframe.R;
import com.ralraro.room.bean.SelectBean;
import com.zyp.cardview.YcCardView;

import java.util.List;

public class SelectColorAdapter extends BaseQuickAdapter<SelectBean, BaseViewHolder> {

    public SelectColorAdapter(int layoutResId, @Nullable List<SelectBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SelectBean item) {
        YcCardView ycv_all = helper.getView(R.id.ycv_all);
        if(item.getIsClick()){
            helper.setGone(R.id.iv_is_yes,true);
        }else{
            helper.setGone(R.id.iv_is_yes,false);
        }
        // Color.parseColor accepts forms such as "#3F51B5" or "#803F51B5" and throws
        // IllegalArgumentException for a string it cannot parse, so each item's data must hold
        // such a value.
        ycv_all.setCardBackgroundColor(Color.parseColor(item.getData()));
    }
}
