/*
 * Shows one smart electric terminal reading per row: currents, temperatures, voltages, power,
 * signal value and two relay states, each with its unit. Rows are recycled, so the colors of the
 * alarm-prone views are restored to their first-seen color before any alarm check. Only when the
 * record's alarm flag is 1 does each alarm field turn one matching view red. Empty temperature
 * readings show a dash in place of a value.
 */
package com.ralraro.commonframe.adapter.device;

import android.content.res.ColorStateList;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralraro.commonframe.R;
import com.ralraro.commonframe.bean.SmartElectricListBean;

import java.util.List;

/**
 * 智能用电终端 竖向数据展示
 */

public class ElectricAdapter extends BaseQuickAdapter<SmartElectricListBean.DataListBean, BaseViewHolder> {

    public ElectricAdapter(int layoutResId, @Nullable List<SmartElectricListBean.DataListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SmartElectricListBean.DataListBean item) {
        // In this adapter library, setGone(id, false) makes the view GONE and setGone(id, true)
        // makes it VISIBLE, so the open icon is hidden and the time row is shown.
        helper.setGone(R.id.iv_item_open, false);
        helper.setGone(R.id.ll_time, true);
        helper.setText(R.id.tv_item_time, "" + item.getInputtime());

        helper.setText(R.id.tv_currentLine1, item.getCurrentLine1() + "A");
        helper.setText(R.id.tv_currentLine2, item.getCurrentLine2() + "A");
        helper.setText(R.id.tv_currentLine3, item.getCurrentLine3() + "A");
        // The fourth current reading is labeled in mA, while the first three are labeled in A.
        helper.setText(R.id.tv_currentLine4, item.getCurrentLine4() + "mA");

        if (TextUtils.isEmpty(item.getTempLine1())) {
            helper.setText(R.id.tv_tempLine1, "/");
        }

        if (TextUtils.isEmpty(item.getTempLine2())) {
            helper.setText(R.id.tv_tempLine2, "/");
        }

        if (TextUtils.isEmpty(item.getTempLine3())) {
            helper.setText(R.id.tv_tempLine3, "/");
        }

        if (TextUtils.isEmpty(item.getTempLine4())) {
            helper.setText(R.id.tv_tempLine4, "/");
        }
        if (TextUtils.isEmpty(item.getEnvTemp())) {
            helper.setText(R.id.tv_env_temp, "/");
        }

        // These checks set the final temperature text: empty or null shows "-", otherwise the
        // value gets the degree suffix, so "36.5" becomes 36.5℃.
        if (TextUtils.isEmpty(item.getTempLine1())) {
            helper.setText(R.id.tv_tempLine1, "-");
        } else {
            helper.setText(R.id.tv_tempLine1, item.getTempLine1() + "℃");
        }
        if (TextUtils.isEmpty(item.getTempLine2())) {
            helper.setText(R.id.tv_tempLine2, "-");
        } else {
            helper.setText(R.id.tv_tempLine2, item.getTempLine2() + "℃");
        }

        if (TextUtils.isEmpty(item.getTempLine3())) {
            helper.setText(R.id.tv_tempLine3, "-");
        } else {
            helper.setText(R.id.tv_tempLine3, item.getTempLine3() + "℃");
        }

        if (TextUtils.isEmpty(item.getTempLine4())) {
            helper.setText(R.id.tv_tempLine4, "-");
        } else {
            helper.setText(R.id.tv_tempLine4, item.getTempLine4() + "℃");
        }
        if (TextUtils.isEmpty(item.getEnvTemp())) {
            helper.setText(R.id.tv_env_temp, "-");
        } else {
            helper.setText(R.id.tv_env_temp, item.getEnvTemp() + "℃");
        }
        helper.setText(R.id.tv_voltageLine1, item.getVoltageLine1() + "V");
        helper.setText(R.id.tv_voltageLine2, item.getVoltageLine2() + "V");
        helper.setText(R.id.tv_voltageLine3, item.getVoltageLine3() + "V");
        // Only values strictly above 10000 are divided by 1000 and shown with kW, so 10000 stays
        // 10000W while 25000 is shown in kW.
        if (item.getPower() > 10000) {
            helper.setText(R.id.tv_power, item.getPower() / 1000 + "kW");
        } else {
            helper.setText(R.id.tv_power, item.getPower() + "W");
        }
        // Appending "" turns the signal value into text, since an int passed to setText would be
        // taken as a resource id.
        helper.setText(R.id.tv_csq, item.getCsq() + "");
        // Colors must be restored before the alarm checks, or a view turned red for an earlier
        // record would stay red for this one.
        resetTextColor(helper, R.id.tv_env_temp);
        resetTextColor(helper, R.id.tv_tempLine1);
        resetTextColor(helper, R.id.tv_tempLine2);
        resetTextColor(helper, R.id.tv_tempLine3);
        resetTextColor(helper, R.id.tv_currentLine1);
        resetTextColor(helper, R.id.tv_currentLine2);
        resetTextColor(helper, R.id.tv_currentLine3);
        resetTextColor(helper, R.id.tv_voltageLine1);
        resetTextColor(helper, R.id.tv_voltageLine2);
        resetTextColor(helper, R.id.tv_voltageLine3);
        //是否报警
        if (item.getAlarm() == 1) {
            //温度--环境温度
            if (item.getAlarmEnv() == 1) {
                // Nothing is recolored unless the alarm flag is exactly 1; alarmEnv equal to 1
                // then reddens the environment temperature.
                helper.setTextColor(R.id.tv_env_temp, mContext.getResources().getColor(R.color.my_red));
            }
            //温度--第一路，电流--第一路  电压--第一路
            if (item.getAlarmLine1() == 1) {
                // Each line's alarm value picks at most one of its three views; 0 or any value
                // other than 1 to 3 leaves all three at their restored color.
                helper.setTextColor(R.id.tv_tempLine1, mContext.getResources().getColor(R.color.my_red));
            } else if (item.getAlarmLine1() == 2) {
                helper.setTextColor(R.id.tv_currentLine1, mContext.getResources().getColor(R.color.my_red));
            } else if (item.getAlarmLine1() == 3) {
                helper.setTextColor(R.id.tv_voltageLine1, mContext.getResources().getColor(R.color.my_red));
            }
            //温度--第二路，电流--第二路  电压--第二路
            if (item.getAlarmLine2() == 1) {
                helper.setTextColor(R.id.tv_tempLine2, mContext.getResources().getColor(R.color.my_red));
            } else if (item.getAlarmLine2() == 2) {
                helper.setTextColor(R.id.tv_currentLine2, mContext.getResources().getColor(R.color.my_red));
            } else if (item.getAlarmLine2() == 3) {
                helper.setTextColor(R.id.tv_voltageLine2, mContext.getResources().getColor(R.color.my_red));
            }
            //温度--第三路，电流--第三路  电压--第三路
            if (item.getAlarmLine3() == 1) {
                helper.setTextColor(R.id.tv_tempLine3, mContext.getResources().getColor(R.color.my_red));
            } else if (item.getAlarmLine3() == 2) {
                helper.setTextColor(R.id.tv_currentLine3, mContext.getResources().getColor(R.color.my_red));
            } else if (item.getAlarmLine3() == 3) {
                helper.setTextColor(R.id.tv_voltageLine3, mContext.getResources().getColor(R.color.my_red));
            }

        }
        // Relay 0 shows off and 1 shows on; any other value leaves the text the view already had.
        if (item.getRelayOn1() == 0) {
            helper.setText(R.id.tv_relayOn1, "关");
        } else if (1 == item.getRelayOn1()) {
            helper.setText(R.id.tv_relayOn1, "开");
        }
        if (item.getRelayOn2() == 0) {
            helper.setText(R.id.tv_relayOn2, "关");
        } else if (1 == item.getRelayOn2()) {
            helper.setText(R.id.tv_relayOn2, "开");
        }

    }

    /**
     * Restores a view's original text colors. The first call for a view stores its current
     * ColorStateList as a tag keyed by its own view id, and later calls put that list back.
     * Because reset runs before the alarm checks on every bind, the list stored is the one the
     * view had before any red was applied. Using the view id as the key meets setTag's rule that
     * the key be a resource id.
     */
    private void resetTextColor(BaseViewHolder helper, int viewId) {
        TextView textView = helper.getView(viewId);
        Object color = textView.getTag(viewId);
        if (color == null) {
            color = textView.getTextColors();
            textView.setTag(viewId, color);
        }
        textView.setTextColor((ColorStateList) color);
    }

}
