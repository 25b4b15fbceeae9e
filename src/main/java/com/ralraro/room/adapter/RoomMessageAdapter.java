/*
 * Binds each message row to its timestamp, detail and category name, and makes the whole row
 * clickable so a tap opens the screen that matches the row's category code. The adapter keeps no
 * state of its own, and routing depends only on the item captured when the row was bound.
 */
package com.ralraro.room.adapter;

import android.content.Intent;
import android.support.annotation.Nullable;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralraro.commonframe.R;
import com.ralraro.room.bean.MessageBean;
import com.ralraro.room.ui.activity.ChangeClassListActivity;
import com.ralraro.room.ui.activity.LeaveRecordActivity;
import com.ralraro.room.ui.activity.SchedulingActivity;

import java.util.List;

public class RoomMessageAdapter extends BaseQuickAdapter<MessageBean.DataListBean, BaseViewHolder> {
    public RoomMessageAdapter(int layoutResId, @Nullable List<MessageBean.DataListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final MessageBean.DataListBean item) {
        helper.setText(R.id.tv_time, item.getGmtCreate())
                .setText(R.id.tv_content, item.getDetail())
                .setText(R.id.tv_title,item.getDictName());
        // The listener is replaced on every bind, so a recycled row always routes by the item it
        // currently shows.
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The literal is the receiver of equals, so a null dict code matches no branch
                // instead of throwing; the code is read at tap time from the item captured at
                // bind.
                if ("01".equals(item.getDictCode())) {
                    mContext.startActivity(new Intent().setClass(mContext, SchedulingActivity.class));
                }else if ("02".equals(item.getDictCode())){

                } else if ("03".equals(item.getDictCode())) {
                    mContext.startActivity(new Intent().setClass(mContext, LeaveRecordActivity.class));
                } else if ("04".equals(item.getDictCode())) {

                } else if ("05".equals(item.getDictCode())) {
                    mContext.startActivity(new Intent().setClass(mContext, ChangeClassListActivity.class));
                } else if ("06".equals(item.getDictCode())) {

                }
            }
        });
    }
}
