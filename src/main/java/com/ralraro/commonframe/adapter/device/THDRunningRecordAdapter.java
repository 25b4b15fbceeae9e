/*
 * Renders one running-record row per DeviceDataChangedBean: time, temperature, humidity, battery
 * voltage and signal strength with their units, plus the trouble name coloured by severity and the
 * network type as a short label. The list passed to the constructor supplies the items, and the
 * library calls convert for each row it binds.
 */
package com.ralraro.commonframe.adapter.device;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralraro.commonframe.R;
import com.ralraro.commonframe.bean.DeviceDataChangedBean;

import java.util.List;

public class THDRunningRecordAdapter extends BaseQuickAdapter<DeviceDataChangedBean, BaseViewHolder> {

    public THDRunningRecordAdapter(int layoutResId, @Nullable List<DeviceDataChangedBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, DeviceDataChangedBean item) {
        // The status dot is fetched once so that either colour branch can swap its image.
        ImageView iv_sign = helper.getView(R.id.iv_sign);

        helper.setText(R.id.tv_time, item.getInputtime());
        helper.setText(R.id.tv_cputem, item.getTemperature() + "℃");
        helper.setText(R.id.tv_h, item.getHumidity() + "%");
        helper.setText(R.id.tv_batteryvoltage, item.getBatteryVoltage() + "V");
        helper.setText(R.id.tv_signalstrength, item.getCsq() + "ASU");
        helper.setText(R.id.tv_status, item.getTroubleName());

        // Trouble types 1 to 5 give red text and a red dot, and any other value, including null,
        // gives blue. Putting the constant first keeps a null type from throwing.
        if ("1".equals(item.getTroubleType()) || "2".equals(item.getTroubleType()) || "3".equals(item.getTroubleType()) || "4".equals(item.getTroubleType()) || "5".equals(item.getTroubleType())) {
            helper.setTextColor(R.id.tv_status, mContext.getResources().getColor(R.color.my_red));
            iv_sign.setImageResource(R.drawable.shape_red_circular);
        } else {
            helper.setTextColor(R.id.tv_status, mContext.getResources().getColor(R.color.myblue));
            iv_sign.setImageResource(R.drawable.shape_blue);
        }

        // Network codes 0 to 5 map to NB, LoRa, 4G, 2G, Wi-Fi and 5G, and any other code leaves
        // the label's current text unchanged.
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
