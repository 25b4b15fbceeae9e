/*
 * Renders one row of a shift-change request list, showing the creation time, a colored status
 * label, both people's names and each side's shift. BaseQuickAdapter calls convert for each row it
 * binds, so all text is rebuilt from the item every time.
 */
package com.ralraro.room.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralraro.commonframe.R;
import com.ralraro.room.bean.ChangeClassBean;

import java.util.List;

public class ChangeListClassAdapter extends BaseQuickAdapter<ChangeClassBean.DataListBean, BaseViewHolder> {
    public ChangeListClassAdapter(int layoutResId, @Nullable List<ChangeClassBean.DataListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ChangeClassBean.DataListBean item) {
        helper.setText(R.id.tv_time,item.getGmtCreate());
        //0、1审核中 2同意 3拒绝 4编辑中
        if (item.getCheckStatus()==0||item.getCheckStatus()==1){
            helper.setText(R.id.tv_type,"审核中");
            helper.setTextColor(R.id.tv_type,mContext.getResources().getColor(R.color.my_yellow));
        }else if (item.getCheckStatus()==2){
            helper.setText(R.id.tv_type,"同意");
            helper.setTextColor(R.id.tv_type,mContext.getResources().getColor(R.color.green));
        }else if (item.getCheckStatus()==3){
            helper.setText(R.id.tv_type,"拒绝");
            helper.setTextColor(R.id.tv_type,mContext.getResources().getColor(R.color.my_red));
        }else if (item.getCheckStatus()==4){
            helper.setText(R.id.tv_type,"编辑中");
            helper.setTextColor(R.id.tv_type,mContext.getResources().getColor(R.color.my_yellow));
        }

        helper.setText(R.id.tv_my_name,item.getUserName());
        helper.setText(R.id.tv_he_name,item.getBeUserName());
        // Each shift line is the name in parentheses followed by the time; for example, name "A"
        // and time "08:00-16:00" give "(A)08:00-16:00".
        helper.setText(R.id.tv_my_shift,"("+item.getShiftName()+")"+item.getShiftTime());
        helper.setText(R.id.tv_he_shift,"("+item.getBeShiftName()+")"+item.getBeShiftTime());



    }

}
