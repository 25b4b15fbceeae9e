/*
 * Binds a list of strings to rows of the given layout, but convert is empty, so each row shows the
 * layout as inflated and no data is set.
 */
package com.ralraro.company.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * 设备异常标记复核
 */
public class AbnormalReviewAdapter extends BaseQuickAdapter<String,BaseViewHolder> {

    public AbnormalReviewAdapter(int layoutResId, @Nullable List<String> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {

    }
}
