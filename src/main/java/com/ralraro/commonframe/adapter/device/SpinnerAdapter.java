/*
 * Fills each spinner row with one ProductBean's type name, written into tv_content, the only view
 * this adapter touches.
 */
package com.ralraro.commonframe.adapter.device;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralraro.commonframe.R;
import com.ralraro.commonframe.bean.ProductBean;

import java.util.List;

public class SpinnerAdapter extends BaseQuickAdapter<ProductBean, BaseViewHolder> {

    public SpinnerAdapter(int layoutResId, @Nullable List<ProductBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ProductBean item) {
        helper.setText(R.id.tv_content, item.getTypeName());
    }
}
