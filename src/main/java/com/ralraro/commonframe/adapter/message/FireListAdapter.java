/*
 * Binds each FireListBean alarm record into a list row, choosing which labels and sections appear
 * from a group code fixed at construction and from the record's own trouble, reason and review
 * fields. The group code and device id are shared by every row, while the record supplies times,
 * readings and review details. Rows whose state is "0" show a review button that opens
 * AlarmReviewActivity for the stored device id; other rows show the reviewer, time and colored
 * result instead. Every toggled view is set in both branches of its check, so a recycled row never
 * keeps another record's visibility.
 */
package com.ralraro.commonframe.adapter.message;

import android.content.Intent;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralraro.commonframe.R;
import com.ralraro.commonframe.bean.FireListBean;
import com.ralraro.company.ui.moni.activity.AlarmReviewActivity;

import java.util.List;

public class FireListAdapter extends BaseQuickAdapter<FireListBean, BaseViewHolder> {

    /**
     * Defaults to an empty string, so after the two-argument constructor none of the group-code
     * equality checks in convert match.
     */
    String groupId = "";
    /**
     * Used only as the "deviceId" extra when the review button is tapped; it stays null after the
     * two-argument constructor.
     */
    String deviceId;
    public FireListAdapter(@LayoutRes int layoutResId, @Nullable List<FireListBean> data) {
        super(layoutResId, data);

    }

    /**
     * Use this form when rows must vary by group code or when the review button must carry a
     * device id.
     */
    public FireListAdapter(@LayoutRes int layoutResId, @Nullable List<FireListBean> data,String groupId,String deviceId) {
        super(layoutResId, data);
        this.groupId = groupId;
        this.deviceId = deviceId;
    }

    @Override
    protected void convert(BaseViewHolder helper, FireListBean item) {
        // Group codes "000014" and "000004" get the first temperature label; every other code,
        // including an empty one, gets the second label.
        if ("000014".equals(groupId) || "000004".equals(groupId)) {
            helper.setText(R.id.tv_temp_text, "液温：");
        } else {
            helper.setText(R.id.tv_temp_text, "环境温度：");
        }

        // setGone takes a visible flag, where true shows the view and false hides it, so the
        // voltage row is hidden only for group "000013".
        if ("000013".equals(groupId)) {
            helper.setGone(R.id.ll_voltage, false);
        } else {
            helper.setGone(R.id.ll_voltage, true);
        }
        helper.setText(R.id.tv_time, item.getAlarmTime());
        helper.setText(R.id.tv_fire_state, item.getTroubleName());
        // Value and unit are joined with no separator, so a value of 3.6 with unit "V" shows as
        // "3.6V"; the signal line below works the same way.
        helper.setText(R.id.tv_voltage, item.getBatteryVoltage()+item.getBatteryVoltageUnit());
        helper.setText(R.id.tv_temp, item.getEnvTemp() + "℃");
        helper.setText(R.id.tv_signal, item.getCsq()+item.getCsqUnit());
        // The device type and value row shows only when both strings are non-empty; a null or
        // empty value in either hides it.
        if (!TextUtils.isEmpty(item.getDeviceTypeName())
                && !TextUtils.isEmpty(item.getDeviceValue())) {
            helper.setGone(R.id.ll_device_value, true);
            helper.setText(R.id.tv_device_type, item.getDeviceTypeName());
            helper.setText(R.id.tv_device_value, item.getDeviceValue());
        } else {
            helper.setGone(R.id.ll_device_value, false);
        }
        //设置湿度布局
        if ("000018".equals(groupId)) {
            helper.setGone(R.id.ll_h, true);
            helper.setText(R.id.tv_h, item.getHumidity() + "%");
        } else {
            helper.setGone(R.id.ll_h, false);
        }
        //根据报警状态设置报警类型颜色
        if ("0".equals(item.getTroubleCode())) {
            helper.setTextColor(R.id.tv_fire_state, mContext.getResources().getColor(R.color.my_orange));
        } else if ("1".equals(item.getTroubleCode())) {
            helper.setTextColor(R.id.tv_fire_state, mContext.getResources().getColor(R.color.my_red));
        } else if ("2".equals(item.getTroubleCode())) {
            helper.setTextColor(R.id.tv_fire_state, mContext.getResources().getColor(R.color.mygray));
        } else if ("3".equals(item.getTroubleCode())) {
            helper.setTextColor(R.id.tv_fire_state, mContext.getResources().getColor(R.color.my_orange));
        }
        if (!TextUtils.isEmpty(item.getFireReason())) {
            helper.setGone(R.id.tv_fire_reason,true);
            helper.setText(R.id.tv_fire_reason,"报警原因："+item.getFireReason());
        } else {
            helper.setGone(R.id.tv_fire_reason,false);
        }

        // Any state other than "0", including null, takes the reviewed branch.
        if ("0".equals(item.getState())) {
            //0未复核 1已复核
            helper.setText(R.id.tv_state,"未复核");
            helper.setGone(R.id.tv_check_people,false);
            helper.setGone(R.id.tv_check_time,false);
            helper.setGone(R.id.ll_check_result,false);
            helper.setGone(R.id.tv_btn_check,true);
            helper.setBackgroundRes(R.id.view_color,R.drawable.shape_blue1_circular);
            // A new listener is attached on each bind, so it captures the item now bound to this
            // row.
            helper.getView(R.id.tv_btn_check).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mContext.startActivity(new Intent()
                            .putExtra("deviceId", deviceId)
                            .putExtra("countAlarm", "1")
                            .putExtra("deviceState", "1".equals(item.getTroubleCode()) ? "1" : "0")
                            .setClass(mContext, AlarmReviewActivity.class));
                }
            });

        } else {
            helper.setText(R.id.tv_state,"已复核");
            helper.setGone(R.id.tv_check_people,true);
            helper.setGone(R.id.tv_check_time,true);
            helper.setGone(R.id.ll_check_result,true);
            helper.setGone(R.id.tv_btn_check,false);
            helper.setBackgroundRes(R.id.view_color,R.drawable.shape_gray_circular);
            helper.setText(R.id.tv_check_people,"复核人员:"+item.getRecheckName());
            helper.setText(R.id.tv_check_time,"处理时间："+item.getRecheckTime());
            helper.setText(R.id.tv_check_result,""+item.getRecheckResult());
            // Result codes "01", "02" and "03" map to red, orange and blue; any other code sets no
            // color.
            if ("01".equals(item.getRecheckResultCode())) {
                helper.setTextColor(R.id.tv_check_result, mContext.getResources().getColor(R.color.my_red));
            } else if ("02".equals(item.getRecheckResultCode())) {
                helper.setTextColor(R.id.tv_check_result, mContext.getResources().getColor(R.color.my_orange));
            } else if ("03".equals(item.getRecheckResultCode())) {
                helper.setTextColor(R.id.tv_check_result, mContext.getResources().getColor(R.color.myblue));
            }
        }
    }
}
