/*
 * Renders a list of control-room names: an entry whose show flag is set is drawn in blue with its
 * right-hand marker visible, and every other entry is drawn in dark gray with the marker removed.
 */
package com.ralraro.room.adapter;

import android.support.annotation.Nullable;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralraro.commonframe.R;
import com.ralraro.room.bean.LeftRoomBean;

import java.util.List;

public class SchedulingLeftAdapter extends BaseQuickAdapter<LeftRoomBean, BaseViewHolder> {
    public SchedulingLeftAdapter(int layoutResId, @Nullable List<LeftRoomBean> data) {
        super(layoutResId, data);
    }


    @Override
    protected void convert(BaseViewHolder helper, LeftRoomBean item) {
        TextView tv_name = helper.getView(R.id.tv_name);
        tv_name.setText(item.getControlRoomName());
        // Both branches set the text color and the marker, so a recycled row never keeps a
        // previous item's highlight; setGone with false removes the view from layout.
        if(item.getIsShow()){
            tv_name.setTextColor(mContext.getResources().getColor(R.color.myblue));
            helper.setGone(R.id.tv_right,true);
        }else{
            tv_name.setTextColor(mContext.getResources().getColor(R.color.gray_333));
            helper.setGone(R.id.tv_right,false);
        }
    }
}
