/*
 * Renders running-record rows for level-type devices from DeviceDataChangedBean items. Time,
 * reading and status are always filled. The remaining fields, colours and icons are set only when
 * the type given to the constructor is 000004, and otherwise those views are left as they are.
 */
package com.ralraro.commonframe.adapter.device;

import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralraro.commonframe.R;
import com.ralraro.commonframe.bean.DeviceDataChangedBean;

import java.util.List;

public class WaterRunningRecordAdapter extends BaseQuickAdapter<DeviceDataChangedBean, BaseViewHolder> {

    /**
     * Device type code fixed at construction, which convert compares with 000004 to decide whether
     * the detail block is filled.
     */
    String type = "";

    public WaterRunningRecordAdapter(int layoutResId, @Nullable List<DeviceDataChangedBean> data, String type) {
        super(layoutResId, data);
        this.type = type;
    }

    @Override
    protected void convert(BaseViewHolder helper, DeviceDataChangedBean item) {
        // Level icon that is switched between red and blue variants by trouble type.
        ImageView iv = helper.getView(R.id.iv_img_type);


        helper.setText(R.id.tv_time, item.getInputtime());
        helper.setText(R.id.tv_left_deep, item.getDeviceValue());
        // The status text carries a status caption before the trouble name, and it is set for
        // every device type.
        helper.setText(R.id.tv_status, "状态:" + item.getTroubleName());
        ImageView iv_sign = helper.getView(R.id.iv_sign);

        if ("000004".equals(type)) {
            helper.setText(R.id.tv_cputem, "液温:" + item.getEnvTemp() + "℃");
            // A null or empty report type hides the report line, and otherwise the line is shown
            // with its caption and value.
            if (item.getReportType() == null || TextUtils.isEmpty(item.getReportType())) {
                helper.setGone(R.id.tv_report_type, false);
            } else {
                helper.setGone(R.id.tv_report_type, true);
                helper.setText(R.id.tv_report_type, "上报类型:" + item.getReportType());
            }
            helper.setText(R.id.tv_batteryvoltage, "电池电压:" + item.getBatteryVoltage() + "V");
            helper.setText(R.id.tv_signalstrength, "信号强度:" + item.getRssi() + "ASU");

            // Types 1 to 4 make the text, dot and level icon red. Type 5 makes the text and dot
            // grey and does not change the level icon. Anything else, including null, is blue.
            if ("1".equals(item.getTroubleType()) || "2".equals(item.getTroubleType()) || "3".equals(item.getTroubleType()) || "4".equals(item.getTroubleType())) {
                helper.setTextColor(R.id.tv_status, mContext.getResources().getColor(R.color.my_red));
                // The dot is set as a background drawable here rather than as an image resource.
                iv_sign.setBackground(mContext.getResources().getDrawable(R.drawable.shape_red_circular));
                iv.setImageResource(R.drawable.icon_water_level_red);

            } else if ("5".equals(item.getTroubleType())) {
                helper.setTextColor(R.id.tv_status, mContext.getResources().getColor(R.color.mygray));
                iv_sign.setBackground(mContext.getResources().getDrawable(R.drawable.shape_gray_circular));

            } else {
                helper.setTextColor(R.id.tv_status, mContext.getResources().getColor(R.color.myblue));
                iv_sign.setBackground(mContext.getResources().getDrawable(R.drawable.shape_blue_circular));
                iv.setImageResource(R.drawable.icon_water_level_blue);
            }

            // Network codes 0 to 5 map to NB, LoRa, 4G, 2G, Wi-Fi and 5G, and other codes leave
            // the label unchanged.
            if ("0".equals(item.getNetType())) {
                helper.setText(R.id.tv_signal_type, "NB");
            } else if ("1".equals(item.getNetType())) {
                helper.setText(R.id.tv_signal_type, "LoRa");
            } else if ("2".equals(item.getNetType())) {
                helper.setText(R.id.tv_signal_type, "4G");
            } else if ("3".equals(item.getNetType())) {
                helper.setText(R.id.tv_signal_type, "2G");
            } else if ("4".equals(item.getNetType())) {
                helper.setText(R.id.tv_signal_type, "Wi-Fi");
            } else if ("5".equals(item.getNetType())) {
                helper.setText(R.id.tv_signal_type, "5G");
            }
        }

    }
}
