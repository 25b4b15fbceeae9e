/*
 * Binds each running-record bean to one list row. The row shows the record time, the pressure with
 * an MPa suffix, the battery voltage in volts, and the lower and upper pressure thresholds, each
 * after a fixed Chinese label. It then turns the network-type code into a short signal name.
 */
package com.ralraro.commonframe.adapter.device;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralraro.commonframe.R;
import com.ralraro.commonframe.bean.FERunningRecordBean;

import java.util.List;

public class FERunningRecordAdapter extends BaseQuickAdapter<FERunningRecordBean, com.chad.library.adapter.base.BaseViewHolder> {

    String type = "";

    public FERunningRecordAdapter(int layoutResId, @Nullable List<FERunningRecordBean> data, String type) {
        super(layoutResId, data);
        this.type = type;
    }

    @Override
    protected void convert(BaseViewHolder holder, FERunningRecordBean fErunningRecordBean) {
        holder.setText(R.id.tv_time, fErunningRecordBean.getInputtime());
        // Values are joined into text as they come, so a getter that returns null shows as the
        // word null before the unit.
        holder.setText(R.id.tv_pressure, fErunningRecordBean.getPressure() +"MPa");
        holder.setText(R.id.tv_batteryvoltage, "电池电压：" + fErunningRecordBean.getBatteryVoltage() + "V");
        holder.setText(R.id.tv_low, "下阈值：" + fErunningRecordBean.getThresholdLow() + "MPa");
        holder.setText(R.id.tv_high, "上阈值：" + fErunningRecordBean.getThresholdHigh() + "MPa");
        ImageView iv_bg = holder.getView(R.id.iv_sign);
        // Codes 0 to 5 become NB, LoRa, 4G, 2G, Wi-Fi and 5G in that order. Any other code, null
        // included, sets nothing, so a recycled row keeps the signal text from its previous
        // binding.
        if("0".equals(fErunningRecordBean.getNetType())){
            holder.setText(R.id.tv_signal_type, "NB");
        } else if ("1".equals(fErunningRecordBean.getNetType())){
            holder.setText(R.id.tv_signal_type, "LoRa");
        } else if ("2".equals(fErunningRecordBean.getNetType())){
            holder.setText(R.id.tv_signal_type, "4G");
        }else if ("3".equals(fErunningRecordBean.getNetType())){
            holder.setText(R.id.tv_signal_type, "2G");
        }else if ("4".equals(fErunningRecordBean.getNetType())){
            holder.setText(R.id.tv_signal_type, "Wi-Fi");
        }else if ("5".equals(fErunningRecordBean.getNetType())){
            holder.setText(R.id.tv_signal_type, "5G");
        }
    }
}
