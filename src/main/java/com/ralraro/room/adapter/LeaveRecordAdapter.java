/*
 * Shows one leave request per row: the leave type, the shift time and name, the application time,
 * and a status label whose text and color come from the check status code.
 */
package com.ralraro.room.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralraro.commonframe.R;
import com.ralraro.room.bean.LeaveListBean;

import java.util.List;

public class LeaveRecordAdapter extends BaseQuickAdapter<LeaveListBean.DataListBean, BaseViewHolder> {
    public LeaveRecordAdapter(int layoutResId, @Nullable List<LeaveListBean.DataListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, LeaveListBean.DataListBean item) {
        helper.setText(R.id.tv_leave_name,item.getLeaveTypeName());
        // No separator is added, so the shift time and shift name print run together.
        helper.setText(R.id.tv_time,item.getShiftTime()+item.getShiftName());
        helper.setText(R.id.tv_create_time,"申请时间："+item.getGmtCreate());

        // Codes 0 and 1 are separate review stages, waiting first on the administrator and then on
        // the person applied to. Both show yellow, as does 4 (editing), while 2 (approved) is blue
        // and 3 (rejected) is red.
        if (item.getCheckStatus() == 0) {
            helper.setText(R.id.tv_state, "管理员审核中");
            helper.setTextColor(R.id.tv_state, mContext.getResources().getColor(R.color.my_yellow));
        }else if (item.getCheckStatus() == 1){
            helper.setText(R.id.tv_state, "被申请人审核中");
            helper.setTextColor(R.id.tv_state, mContext.getResources().getColor(R.color.my_yellow));
        }else if (item.getCheckStatus() == 2){
            helper.setText(R.id.tv_state, "同意");
            helper.setTextColor(R.id.tv_state, mContext.getResources().getColor(R.color.myblue));
        }else if (item.getCheckStatus() == 3){
            helper.setText(R.id.tv_state, "拒绝");
            helper.setTextColor(R.id.tv_state, mContext.getResources().getColor(R.color.my_red));
        }else if (item.getCheckStatus() == 4){
            helper.setText(R.id.tv_state, "编辑中");
            helper.setTextColor(R.id.tv_state, mContext.getResources().getColor(R.color.my_yellow));
        }
    }
}
