/*
 * Lists control rooms with their fixed phone number and manager, plus a phone icon that opens the
 * dialer with that number.
 */
package com.ralraro.room.adapter;

import android.content.Intent;
import android.net.Uri;
import android.support.annotation.Nullable;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralraro.commonframe.R;
import com.ralraro.room.bean.ListClassBean;

import java.util.List;

public class ListClassAdapter extends BaseQuickAdapter<ListClassBean.DataListBean, BaseViewHolder> {
    public ListClassAdapter(int layoutResId, @Nullable List<ListClassBean.DataListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ListClassBean.DataListBean item) {
        helper.setText(R.id.tv_name,item.getControlRoomName());
        helper.setText(R.id.tv_phone,item.getFixedTelephone());
        // The manager line joins the name and the same fixed phone with a run of spaces.
        helper.setText(R.id.tv_manage,item.getName()+"      "+item.getFixedTelephone());

        // The listener is replaced on every bind, so it dials the number of the item now in this
        // row. ACTION_DIAL only fills in the dialer, so no call permission is needed.
        helper.getView(R.id.iv_phone).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Intent.ACTION_DIAL);
                Uri data = Uri.parse("tel:" + item.getFixedTelephone());
                intent.setData(data);
                mContext.startActivity(intent);
            }
        });
    }
}
