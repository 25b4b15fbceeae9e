/*
 * Shows the members assigned to one shift by name and phone, with a delete icon per member. The
 * owner decides what deleting means through the DeleteBack passed in.
 */
package com.ralraro.room.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralraro.commonframe.R;
import com.ralraro.room.bean.SchedulingPeopleBean;

import java.util.List;

public class PeopleSchedulingTwoAdapter extends BaseQuickAdapter<SchedulingPeopleBean.ShiftListBean.MemberListBean, BaseViewHolder> {
    DeleteBack deleteBack;

    public PeopleSchedulingTwoAdapter(int layoutResId, @Nullable List<SchedulingPeopleBean.ShiftListBean.MemberListBean> data, DeleteBack deleteBack) {
        super(layoutResId, data);
        this.deleteBack = deleteBack;
    }

    @Override
    protected void convert(BaseViewHolder helper, SchedulingPeopleBean.ShiftListBean.MemberListBean item) {
        ImageView imageView = helper.getView(R.id.iv_delete);
        helper.setText(R.id.tv_name,item.getUserName());
        helper.setText(R.id.tv_phone,item.getUserPhone());

        // Each bind sets a new listener on the recycled icon, replacing the one left by the
        // previous item.
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               // Passes the position at click time; PeopleStatisticsAdapter uses it to remove that
               // index from the shift's member list.
               deleteBack.deleteBack(helper.getPosition());
            }
        });

    }

    public  interface  DeleteBack{
        public  void  deleteBack(int position);
    }
}
