/*
 * Binds one DeviceDataChangedBean record per row, with a layout that depends on the type code
 * passed to the constructor. Every row gets its input time and trouble name. Then one branch per
 * known type fills the value, voltage and signal lines and picks the status text colour and the
 * matching circle drawable for iv_sign from the item's trouble type code. The type is shared by
 * all rows, so one adapter instance shows records of a single kind. A type that matches no branch,
 * null included, leaves the value, voltage, signal and report lines untouched.
 */
package com.ralraro.commonframe.adapter.device;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralraro.commonframe.R;
import com.ralraro.commonframe.bean.DeviceDataChangedBean;

import java.util.List;

public class RunningRecordAdapter extends BaseQuickAdapter<DeviceDataChangedBean, BaseViewHolder> {
    /**
     * Fixed for each adapter instance and compared with equals on the literal, so null is accepted
     * and just matches no branch.
     */
    String type = "";
    public RunningRecordAdapter(int layoutResId, @Nullable List<DeviceDataChangedBean> data,String type) {
        super(layoutResId, data);
        this.type = type;
    }

    @Override
    protected void convert(BaseViewHolder helper, DeviceDataChangedBean item) {
        // Both values are shown as returned; nothing here formats or checks them.
        helper.setText(R.id.tv_time,item.getInputtime());
        // The status label is set before the branches so it appears for any type; only its colour
        // is chosen below.
        helper.setText(R.id.tv_status,"状态："+item.getTroubleName());
        // Fetched once so each branch can set its background drawable directly instead of going
        // through the helper.
        ImageView iv_sign = helper.getView(R.id.iv_sign);
        if("000004".equals(type)){
            // This type shows the device's own type name and value on this line instead of a
            // temperature.
            helper.setText(R.id.tv_cputem,item.getDeviceTypeName() +":"+ item.getDeviceValue());
            // In this adapter library setGone with true makes the view visible and false hides it,
            // so this branch shows the report-type line.
            helper.setGone(R.id.tv_report_type,true);
            helper.setText(R.id.tv_report_type,"上报数据类型："+item.getReportType());
            // The unit is appended after the raw value, so a null voltage shows as "null" followed
            // by V.
            helper.setText(R.id.tv_batteryvoltage,"电池电压："+item.getBatteryVoltage() +"V");
            // The 000004 and 000014 branches read signal strength from getRssi, while the other
            // branches use getSignalStrength.
            helper.setText(R.id.tv_signalstrength,"信号强度："+item.getRssi() +"ASU");

            // Trouble codes 1 to 4 all map to red, 5 maps to gray and anything else, null
            // included, maps to blue. For example, "3" gives red status text and the red circle.
            if("1".equals(item.getTroubleType())||"2".equals(item.getTroubleType())||"3".equals(item.getTroubleType())||"4".equals(item.getTroubleType())){
                helper.setTextColor(R.id.tv_status,mContext.getResources().getColor(R.color.my_red));
                iv_sign.setBackground(mContext.getResources().getDrawable(R.drawable.shape_red_circular));
            }else if("5".equals(item.getTroubleType())){
                helper.setTextColor(R.id.tv_status,mContext.getResources().getColor(R.color.mygray));
                iv_sign.setBackground(mContext.getResources().getDrawable(R.drawable.shape_gray_circular));
            }else{
                helper.setTextColor(R.id.tv_status,mContext.getResources().getColor(R.color.blue));
                iv_sign.setBackground(mContext.getResources().getDrawable(R.drawable.shape_blue_circular));
            }
        }else if("000006".equals(type)){

            // The value line here carries getEnvTemp with a ℃ suffix, and the report line is
            // reused for getGasConcentration, shown with no unit.
            helper.setText(R.id.tv_cputem,"环境温度："+item.getEnvTemp()+"℃");
            helper.setText(R.id.tv_batteryvoltage,"电压："+item.getBatteryVoltage() +"V");

            helper.setGone(R.id.tv_report_type,true);
            helper.setText(R.id.tv_report_type,"气体浓度："+item.getGasConcentration());

            // Only "0" and "1" are coloured explicitly. Other codes fall back to blue, as in the
            // other branches.
            if("0".equals(item.getTroubleType())){
                helper.setTextColor(R.id.tv_status,mContext.getResources().getColor(R.color.blue));
                iv_sign.setBackground(mContext.getResources().getDrawable(R.drawable.shape_blue_circular));
            }else if("1".equals(item.getTroubleType())){
                helper.setTextColor(R.id.tv_status,mContext.getResources().getColor(R.color.my_red));
                iv_sign.setBackground(mContext.getResources().getDrawable(R.drawable.shape_red_circular));
            }else{
                helper.setTextColor(R.id.tv_status,mContext.getResources().getColor(R.color.blue));
                iv_sign.setBackground(mContext.getResources().getDrawable(R.drawable.shape_blue_circular));
            }

            helper.setText(R.id.tv_signalstrength,"信号强度："+item.getSignalStrength() +"ASU");

        }else if("000007".equals(type)){

            // Unlike the branch above, this type never sets the report line's visibility or text,
            // so that line stays as the layout or an earlier binding left it.
            helper.setText(R.id.tv_cputem,"环境温度："+item.getEnvTemp()+"℃");
            helper.setText(R.id.tv_batteryvoltage,"电压："+item.getBatteryVoltage() +"V");

            // Code 0 is orange here, while the branch above shows 0 as blue.
            if("0".equals(item.getTroubleType())){
                helper.setTextColor(R.id.tv_status,mContext.getResources().getColor(R.color.my_orange));
                iv_sign.setBackground(mContext.getResources().getDrawable(R.drawable.shape_orange_circular));
            }else if("1".equals(item.getTroubleType())){
                helper.setTextColor(R.id.tv_status,mContext.getResources().getColor(R.color.my_red));
                iv_sign.setBackground(mContext.getResources().getDrawable(R.drawable.shape_red_circular));
            }else{
                helper.setTextColor(R.id.tv_status,mContext.getResources().getColor(R.color.blue));
                iv_sign.setBackground(mContext.getResources().getDrawable(R.drawable.shape_blue_circular));
            }

            helper.setText(R.id.tv_signalstrength,"信号强度："+item.getSignalStrength() +"ASU");
        }else if("000012".equals(type)){
            helper.setText(R.id.tv_cputem,"环境温度："+item.getEnvTemp()+"℃");

            helper.setText(R.id.tv_batteryvoltage,"电池电压："+item.getBatteryVoltage() +"V");

            // This branch also colours the value line: red for code 1 and black otherwise, so a
            // recycled row does not keep a red value from an earlier record.
            if("2".equals(item.getTroubleType())){
                helper.setTextColor(R.id.tv_status,mContext.getResources().getColor(R.color.my_orange));
                iv_sign.setBackground(mContext.getResources().getDrawable(R.drawable.shape_orange_circular));
                helper.setTextColor(R.id.tv_cputem,mContext.getResources().getColor(R.color.myblack));
            }else if("1".equals(item.getTroubleType())){
                helper.setTextColor(R.id.tv_status,mContext.getResources().getColor(R.color.my_red));
                iv_sign.setBackground(mContext.getResources().getDrawable(R.drawable.shape_red_circular));
                helper.setTextColor(R.id.tv_cputem,mContext.getResources().getColor(R.color.my_red));
            }else{
                helper.setTextColor(R.id.tv_status,mContext.getResources().getColor(R.color.blue));
                iv_sign.setBackground(mContext.getResources().getDrawable(R.drawable.shape_blue_circular));
                helper.setTextColor(R.id.tv_cputem,mContext.getResources().getColor(R.color.myblack));
            }
            helper.setText(R.id.tv_signalstrength,"信号强度："+item.getSignalStrength() +"ASU");
        }else if("000014".equals(type)){
            // Follows the same layout and colour rules as the 000004 branch, including getRssi for
            // signal strength.
            helper.setText(R.id.tv_cputem,item.getDeviceTypeName() +":"+ item.getDeviceValue());
            helper.setGone(R.id.tv_report_type,true);
            helper.setText(R.id.tv_report_type,"上报数据类型："+item.getReportType());
            helper.setText(R.id.tv_batteryvoltage,"电池电压："+item.getBatteryVoltage() +"V");
            helper.setText(R.id.tv_signalstrength,"信号强度："+item.getRssi() +"ASU");
            if("1".equals(item.getTroubleType())||"2".equals(item.getTroubleType())||"3".equals(item.getTroubleType())||"4".equals(item.getTroubleType())){
                helper.setTextColor(R.id.tv_status,mContext.getResources().getColor(R.color.my_red));
                iv_sign.setBackground(mContext.getResources().getDrawable(R.drawable.shape_red_circular));
            }else if("5".equals(item.getTroubleType())){
                helper.setTextColor(R.id.tv_status,mContext.getResources().getColor(R.color.mygray));
                iv_sign.setBackground(mContext.getResources().getDrawable(R.drawable.shape_gray_circular));
            }else{
                helper.setTextColor(R.id.tv_status,mContext.getResources().getColor(R.color.blue));
                iv_sign.setBackground(mContext.getResources().getDrawable(R.drawable.shape_blue_circular));
            }
        }else if("000001".equals(type)){
            // The temperature goes on the value line, and the device type name and value move to
            // the report line, which is set at the end of this branch.
            helper.setText(R.id.tv_cputem,"环境温度："+item.getEnvTemp()+"℃");
            helper.setText(R.id.tv_batteryvoltage,"电池电压："+item.getBatteryVoltage() +"V");

            // Uses the same mapping as the 000007 branch: 0 is orange, 1 is red and anything else
            // is blue.
            if("0".equals(item.getTroubleType())){
                helper.setTextColor(R.id.tv_status,mContext.getResources().getColor(R.color.my_orange));
                iv_sign.setBackground(mContext.getResources().getDrawable(R.drawable.shape_orange_circular));
            }else if("1".equals(item.getTroubleType())){
                helper.setTextColor(R.id.tv_status,mContext.getResources().getColor(R.color.my_red));
                iv_sign.setBackground(mContext.getResources().getDrawable(R.drawable.shape_red_circular));
            }else{
                helper.setTextColor(R.id.tv_status,mContext.getResources().getColor(R.color.blue));
                iv_sign.setBackground(mContext.getResources().getDrawable(R.drawable.shape_blue_circular));
            }

            helper.setText(R.id.tv_signalstrength,"信号强度："+item.getSignalStrength() +"ASU");


            // The report line is shown here, unlike in the 000015 branch, which hides it.
            helper.setGone(R.id.tv_report_type,true);
            helper.setText(R.id.tv_report_type,item.getDeviceTypeName()+"："+item.getDeviceValue());
        }  else if("000015".equals(type)){
            helper.setText(R.id.tv_cputem,"环境温度："+item.getEnvTemp()+"℃");

            helper.setText(R.id.tv_batteryvoltage,"电池电压："+item.getBatteryVoltage() +"V");
            // Only "1" (red) and "6" (blue) are handled explicitly; other codes fall back to
            // blue.
            if("1".equals(item.getTroubleType())){
                helper.setTextColor(R.id.tv_status,mContext.getResources().getColor(R.color.my_red));
                iv_sign.setBackground(mContext.getResources().getDrawable(R.drawable.shape_red_circular));
            }else if("6".equals(item.getTroubleType())){
                helper.setTextColor(R.id.tv_status,mContext.getResources().getColor(R.color.blue));
                iv_sign.setBackground(mContext.getResources().getDrawable(R.drawable.shape_blue_circular));
            }else{
                helper.setTextColor(R.id.tv_status,mContext.getResources().getColor(R.color.blue));
                iv_sign.setBackground(mContext.getResources().getDrawable(R.drawable.shape_blue_circular));
            }
            helper.setText(R.id.tv_signalstrength,"信号强度："+item.getSignalStrength() +"ASU");
            // The report line is hidden for this type, so any text left in it by another binding
            // is not seen.
            helper.setGone(R.id.tv_report_type,false);
        }

    }
}
