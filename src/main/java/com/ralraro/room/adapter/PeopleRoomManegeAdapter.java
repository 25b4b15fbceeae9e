/*
 * Lists people by name and phone, each with a delete icon that removes the person inside the
 * adapter itself.
 */
package com.ralraro.room.adapter;

import android.support.annotation.Nullable;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralraro.commonframe.R;
import com.ralraro.room.bean.PeopleManageBean;

import java.util.List;

public class PeopleRoomManegeAdapter extends BaseQuickAdapter<PeopleManageBean, BaseViewHolder> {
    /**
     * Keeps the list passed to the constructor so a click can remove from it.
     */
    List<PeopleManageBean>  data;
    public PeopleRoomManegeAdapter(int layoutResId, @Nullable List<PeopleManageBean> data) {
        super(layoutResId, data);
        this.data = data;
    }

    @Override
    protected void convert(BaseViewHolder helper, PeopleManageBean item) {
        helper.setText(R.id.tv_name,item.getUserName());
        helper.setText(R.id.tv_phone,item.getPhone());
        helper.getView(R.id.iv_delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Removes by the row's current position; notifyDataSetChanged then rebinds every
                // row so the text and listeners match the shorter list.
                data.remove(helper.getPosition());
                notifyDataSetChanged();
            }
        });

    }
}
