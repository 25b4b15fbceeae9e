/*
 * Renders one history record of a device as text: an online or offline status line, the signal
 * strength, the report time, and eight relay rows. Each relay row pairs the relay's name with an
 * open or closed label. All eight relays are mapped the same way, so their blocks differ only in
 * the getter and the view ids they use.
 */
package com.ralraro.commonframe.adapter.device;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralraro.commonframe.R;
import com.ralraro.commonframe.bean.GetDeviceHisDetailBean;

import java.util.List;

public class CuControllerDataAdapter extends BaseQuickAdapter<GetDeviceHisDetailBean.DataListBean, BaseViewHolder> {

    public CuControllerDataAdapter(int layoutResId, List<GetDeviceHisDetailBean.DataListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GetDeviceHisDetailBean.DataListBean item) {
        // Only status "1" reads as online; any other value, null included, falls to the offline
        // label.
        if ("1".equals(item.getStatus())) {
            helper.setText(R.id.tv_device_state, "设备状态:  在线");
        } else {
            helper.setText(R.id.tv_device_state, "设备状态:  离线");
        }
        // Values are appended as given, so a null signal strength or time shows the text "null"
        // after the label.
        helper.setText(R.id.tv_signalStrength, "信号强度:  " + item.getSignalStrength());
        helper.setText(R.id.tv_gmtCreate, "上报时间:  " + item.getGmtCreate());
        // Each relay name gets a trailing colon so it reads as a label before its state, e.g. a
        // name "Pump" shows "Pump:".
        helper.setText(R.id.tv_relayOn1_name, item.getRelayOn1Name() + ":");
        helper.setText(R.id.tv_relayOn2_name, item.getRelayOn2Name() + ":");
        helper.setText(R.id.tv_relayOn3_name, item.getRelayOn3Name() + ":");
        helper.setText(R.id.tv_relayOn4_name, item.getRelayOn4Name() + ":");
        helper.setText(R.id.tv_relayOn5_name, item.getRelayOn5Name() + ":");
        helper.setText(R.id.tv_relayOn6_name, item.getRelayOn6Name() + ":");
        helper.setText(R.id.tv_relayOn7_name, item.getRelayOn7Name() + ":");
        helper.setText(R.id.tv_relayOn8_name, item.getRelayOn8Name() + ":");
        // Relay value 0 shows the closed label in gray_333; every non-zero value, such as 1 or 2,
        // shows the open label in my_red.
        if (item.getRelayOn1() == 0) {
            helper.setText(R.id.tv_relayOn1, "关闭");
            helper.setTextColor(R.id.tv_relayOn1, mContext.getResources().getColor(R.color.gray_333));
        } else {
            helper.setText(R.id.tv_relayOn1, "开启");
            helper.setTextColor(R.id.tv_relayOn1, mContext.getResources().getColor(R.color.my_red));
        }
        // Relays 2 to 8 repeat this check with their own getter and ids, so a change to the labels
        // or colors has to be made in all eight blocks.
        if (item.getRelayOn2() == 0) {
            helper.setText(R.id.tv_relayOn2, "关闭");
            helper.setTextColor(R.id.tv_relayOn2, mContext.getResources().getColor(R.color.gray_333));
        } else {
            helper.setText(R.id.tv_relayOn2, "开启");
            helper.setTextColor(R.id.tv_relayOn2, mContext.getResources().getColor(R.color.my_red));
        }
        if (item.getRelayOn3() == 0) {
            helper.setText(R.id.tv_relayOn3, "关闭");
            helper.setTextColor(R.id.tv_relayOn3, mContext.getResources().getColor(R.color.gray_333));
        } else {
            helper.setText(R.id.tv_relayOn3, "开启");
            helper.setTextColor(R.id.tv_relayOn3, mContext.getResources().getColor(R.color.my_red));
        }
        if (item.getRelayOn4() == 0) {
            helper.setText(R.id.tv_relayOn4, "关闭");
            helper.setTextColor(R.id.tv_relayOn4, mContext.getResources().getColor(R.color.gray_333));
        } else {
            helper.setText(R.id.tv_relayOn4, "开启");
            helper.setTextColor(R.id.tv_relayOn4, mContext.getResources().getColor(R.color.my_red));
        }
        // mContext is the base adapter's context and is used here only to resolve the two state
        // colors from resources.
        if (item.getRelayOn5() == 0) {
            helper.setText(R.id.tv_relayOn5, "关闭");
            helper.setTextColor(R.id.tv_relayOn5, mContext.getResources().getColor(R.color.gray_333));
        } else {
            helper.setText(R.id.tv_relayOn5, "开启");
            helper.setTextColor(R.id.tv_relayOn5, mContext.getResources().getColor(R.color.my_red));
        }
        if (item.getRelayOn6() == 0) {
            helper.setText(R.id.tv_relayOn6, "关闭");
            helper.setTextColor(R.id.tv_relayOn6, mContext.getResources().getColor(R.color.gray_333));
        } else {
            helper.setText(R.id.tv_relayOn6, "开启");
            helper.setTextColor(R.id.tv_relayOn6, mContext.getResources().getColor(R.color.my_red));
        }
        if (item.getRelayOn7() == 0) {
            helper.setText(R.id.tv_relayOn7, "关闭");
            helper.setTextColor(R.id.tv_relayOn7, mContext.getResources().getColor(R.color.gray_333));
        } else {
            helper.setText(R.id.tv_relayOn7, "开启");
            helper.setTextColor(R.id.tv_relayOn7, mContext.getResources().getColor(R.color.my_red));
        }
        // This is the last relay block; the relays are numbered 1 to 8 with no loop, so a ninth
        // relay would need its own block, getter and view ids.
        if (item.getRelayOn8() == 0) {
            helper.setText(R.id.tv_relayOn8, "关闭");
            helper.setTextColor(R.id.tv_relayOn8, mContext.getResources().getColor(R.color.gray_333));
        } else {
            helper.setText(R.id.tv_relayOn8, "开启");
            helper.setTextColor(R.id.tv_relayOn8, mContext.getResources().getColor(R.color.my_red));
        }
    }
}
