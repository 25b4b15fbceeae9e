/*
 * Shows each AreaListBean's area name as left-aligned text in the row's tv_content view.
 */
package com.ralraro.commonframe.adapter;

import android.support.annotation.Nullable;
import android.view.Gravity;
import android.widget.TextView;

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
        TextView mContent = helper.getView(R.id.tv_content);
        mContent.setGravity(Gravity.LEFT);
        // Appending "" turns the name into a String for setText. A null name therefore shows as
        // the text "null".
        mContent.setText(item.getAreaName() + "");
    }
}
