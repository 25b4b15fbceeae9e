/*
 * Binds device data-change records to the rows of a running-record list. Every row gets the time,
 * the device value and a labelled status name. The other fields are filled only when the adapter
 * was built with type "000004" or "000014": liquid temperature, report type, battery voltage,
 * signal strength, status color, icon and network name. For any other type, those views keep
 * whatever the layout or an earlier binding left in them.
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

public class HydrantRunningRecordAdapter extends BaseQuickAdapter<DeviceDataChangedBean, BaseViewHolder> {

    String type = "";

    public HydrantRunningRecordAdapter(int layoutResId, @Nullable List<DeviceDataChangedBean> data, String type) {
        super(layoutResId, data);
        this.type = type;
    }

    @Override
    protected void convert( BaseViewHolder holder, DeviceDataChangedBean deviceDataChangedBean) {
        ImageView iv_img_type = holder.getView(R.id.iv_img_type);

        holder.setText(R.id.tv_time, deviceDataChangedBean.getInputtime());
        holder.setText(R.id.tv_left_deep, deviceDataChangedBean.getDeviceValue());

        holder.setText(R.id.tv_status, "状态:" + deviceDataChangedBean.getTroubleName());

        ImageView iv_bg = holder.getView(R.id.iv_sign);
        // The type is fixed for each adapter instance, so every row takes the same branch.
        if("000004".equals(type) || "000014".equals(type)){
            holder.setText(R.id.tv_cputem, "液温:" + deviceDataChangedBean.getEnvTemp()+"℃");
            // setGone(id, false) hides the report-type view completely when the value is null or
            // empty. Otherwise the view is made visible and given a label.
            if(deviceDataChangedBean.getReportType() == null || TextUtils.isEmpty(deviceDataChangedBean.getReportType())){
                holder.setGone(R.id.tv_report_type, false);
            } else {
                holder.setGone(R.id.tv_report_type, true);
                holder.setText(R.id.tv_report_type, "上报类型:" + deviceDataChangedBean.getReportType());
            }
            holder.setText(R.id.tv_batteryvoltage, "电池电压:" + deviceDataChangedBean.getBatteryVoltage() +"V");
            holder.setText(R.id.tv_signalstrength, "信号强度:" + deviceDataChangedBean.getSignalStrength() +"ASU");
            // Trouble types 1 through 5 are drawn as alarms: red status text, red circle and red
            // pressure icon. Any other value, including 0 or null, gets the blue style. Both
            // branches set all three views, so a recycled row never carries the previous row's
            // colors.
            if("1".equals(deviceDataChangedBean.getTroubleType()) || "2".equals(deviceDataChangedBean.getTroubleType())  || "3".equals(deviceDataChangedBean.getTroubleType())
                    || "4".equals(deviceDataChangedBean.getTroubleType()) || "5".equals(deviceDataChangedBean.getTroubleType())){
                holder.setTextColor(R.id.tv_status, mContext.getResources().getColor(R.color.my_red));
                iv_bg.setBackground(mContext.getResources().getDrawable(R.drawable.shape_red_circular));
                iv_img_type.setImageResource(R.drawable.icon_pressure_red);
            }else{
                holder.setTextColor(R.id.tv_status, mContext.getResources().getColor(R.color.myblue));
                iv_bg.setBackground(mContext.getResources().getDrawable(R.drawable.shape_blue_circular));
                iv_img_type.setImageResource(R.drawable.icon_pressure_blue);
            }

            // Codes 0 to 5 become NB, LoRa, 4G, 2G, Wi-Fi and 5G. An unmatched code leaves the
            // label text from the previous binding.
            if("0".equals(deviceDataChangedBean.getNetType())){
                holder.setText(R.id.tv_signal_type, "NB");
            } else if ("1".equals(deviceDataChangedBean.getNetType())){
                holder.setText(R.id.tv_signal_type, "LoRa");
            } else if ("2".equals(deviceDataChangedBean.getNetType())){
                holder.setText(R.id.tv_signal_type, "4G");
            }else if ("3".equals(deviceDataChangedBean.getNetType())){
                holder.setText(R.id.tv_signal_type, "2G");
            }else if ("4".equals(deviceDataChangedBean.getNetType())){
                holder.setText(R.id.tv_signal_type, "Wi-Fi");
            }else if ("5".equals(deviceDataChangedBean.getNetType())){
                holder.setText(R.id.tv_signal_type, "5G");
            }
        }
    }
}
