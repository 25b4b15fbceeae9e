/*
 * Lists people by name and phone with a remove icon on each row; the removal itself is left to the
 * caller through the DeleteBack given at construction.
 */
package com.ralraro.room.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralraro.commonframe.R;
import com.ralraro.room.bean.PeopleManageListBean;

import java.util.List;

public class PeopleManageAdapter extends BaseQuickAdapter<PeopleManageListBean.DataListBean, BaseViewHolder> {
    DeleteBack deleteBack;
    public PeopleManageAdapter(int layoutResId, @Nullable List<PeopleManageListBean.DataListBean> data, DeleteBack deleteBack) {
        super(layoutResId, data);
        this.deleteBack = deleteBack;
    }

    @Override
    protected void convert(BaseViewHolder helper, PeopleManageListBean.DataListBean item) {
        ImageView iccDelete = helper.getView(R.id.iv_reduce);
        // In BaseViewHolder, setGone with true makes the view visible, so every row shows the
        // remove icon.
        helper.setGone(R.id.iv_reduce,true);
        helper.setText(R.id.tv_name,item.getUserName());
        helper.setText(R.id.tv_phone,item.getPhone());

        iccDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read when the icon is clicked, not when the row was bound, so it
                // follows later moves; the callback receives only that index.
                deleteBack.deletePeople(helper.getPosition());
            }
        });

    }

    public  interface  DeleteBack{
        public  void  deletePeople(int position);
    }
}
