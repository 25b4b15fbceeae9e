/*
 * Binds one device entry in a group's nested list: its name, location and colored status, plus a
 * checkbox. The checkbox's visibility follows the adapter-wide isShow flag, while its checked
 * state follows the entry's own flag.
 */
package com.ralraro.commonframe.adapter.device;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralraro.commonframe.R;
import com.ralraro.commonframe.bean.ConnectDeviceBean;

import java.util.ArrayList;
import java.util.List;

public class ConnectDeviceDetailAdapter extends BaseQuickAdapter<ConnectDeviceBean.DataBean.DataListBean, BaseViewHolder> {
       List<ConnectDeviceBean.DataBean.DataListBean> data=new ArrayList<>();
    public ConnectDeviceDetailAdapter(int layoutResId, @Nullable List<ConnectDeviceBean.DataBean.DataListBean> data,boolean isShow) {
        super(layoutResId, data);
        this.isShow=isShow;
        // Keeps the same list handed to the base adapter so convert can tell which position is
        // last.
        this.data=data;
    }
    boolean isShow;
    @Override
    protected void convert(BaseViewHolder helper, ConnectDeviceBean.DataBean.DataListBean item) {
        // setGone shows the checkbox when isShow is true and removes it from the layout otherwise.
        if (isShow){
            helper.setGone(R.id.cb_is_show,true);
        }else{
            helper.setGone(R.id.cb_is_show,false);
        }
        // The last entry hides its divider but keeps its space; with 3 entries, position 2 hides
        // it and positions 0 and 1 show it.
        if (data.size()>0&&data.size()-1==helper.getPosition()){
            helper.setVisible(R.id.view_line,false);
        }else{
            helper.setVisible(R.id.view_line,true);
        }
        helper.setText(R.id.device_context_name, item.getDeviceName());
        helper.setText(R.id.device_context_location, item.getLocation());
        // Status "1" colors the state text blue; any other value, null included, uses gray.
        if ("1".equals(item.getStatus())) {
        helper.setTextColor(R.id.device_context_state, mContext.getResources().getColor(R.color.myblue));
        } else {
            helper.setTextColor(R.id.device_context_state, mContext.getResources().getColor(R.color.mygray));
        }
        helper.setText(R.id.device_context_state, item.getStatusName());
        if (item.getIsShow()){
            helper.setChecked(R.id.cb_is_show,true);
        }else{
            helper.setChecked(R.id.cb_is_show,false);
        }
    }
}
