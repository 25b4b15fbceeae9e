/*
 * Lists contacts by name and phone, with a badge for the user type and a check mark shown only for
 * selected entries.
 */
package com.ralraro.room.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralraro.commonframe.R;
import com.ralraro.room.bean.PhoneListBean;

import java.util.List;

public class PhoneListAdapter extends BaseQuickAdapter<PhoneListBean.DataListBean, BaseViewHolder> {
    public PhoneListAdapter(int layoutResId, @Nullable List<PhoneListBean.DataListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PhoneListBean.DataListBean item) {
        helper.setText(R.id.tv_name,item.getUserName());
        helper.setText(R.id.tv_phone,item.getPhone());

        ImageView view = helper.getView(R.id.iv_is_select);

        TextView view_type = helper.getView(R.id.tv_user_type);
        view_type.setVisibility(View.VISIBLE);
        // Comparing from the literal means a null type does not throw. "0" gives "个" (individual),
        // and any other value, null included, gives "企" (enterprise).
        if ("0".equals(item.getUserType())){
            view_type.setText("个");
        }else {
            view_type.setText("企");
        }

        // Both branches set visibility, so a recycled row never keeps the previous item's check
        // mark.
        if (item.getIsSelect()){
            view.setVisibility(View.VISIBLE);
        }else {
            view.setVisibility(View.GONE);
        }

    }
}
