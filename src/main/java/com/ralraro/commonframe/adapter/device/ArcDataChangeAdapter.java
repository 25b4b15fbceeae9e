/*
 * Binds one ArcDataChangeBean per row, mostly as text with units appended. It also derives labels
 * from coded string fields: alarm state, relay state and learning state. The alarm and learning
 * labels also pick a text color.
 */
package com.ralraro.commonframe.adapter.device;

import android.support.annotation.Nullable;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralraro.commonframe.R;
import com.ralraro.commonframe.bean.ArcDataChangeBean;

import java.util.List;

public class ArcDataChangeAdapter extends BaseQuickAdapter<ArcDataChangeBean, BaseViewHolder> {
    public ArcDataChangeAdapter(int layoutResId, @Nullable List<ArcDataChangeBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ArcDataChangeBean item) {
        TextView state = helper.getView(R.id.tv_state);
        TextView arcCount = helper.getView(R.id.tv_arc);
        TextView currentLine = helper.getView(R.id.tv_currentLine);
        TextView voltageLine = helper.getView(R.id.tv_voltageLine);
        TextView mcuTemp = helper.getView(R.id.tv_tempLine);
        TextView power = helper.getView(R.id.tv_power);

        TextView envTemp = helper.getView(R.id.tv_env_temp);
        TextView trip = helper.getView(R.id.tv_trip);
        TextView study_state = helper.getView(R.id.tv_state_learn);
        TextView estimate_end_time = helper.getView(R.id.tv_estimate_end_time);
        TextView end_time = helper.getView(R.id.tv_end_time);
        TextView now_time = helper.getView(R.id.tv_now_time);

        // An alarm value of exactly "0" shows normal (正常) in blue. Any other value, including
        // null, shows alarm (报警) in red.
        state.setText("0".equals(item.getAlarm()) ? "正常" : "报警");
        state.setTextColor("0".equals(item.getAlarm()) ? mContext.getResources().getColor(R.color.myblue) : mContext.getResources().getColor(R.color.my_red));
        arcCount.setText(item.getArcCount() + "");
        currentLine.setText(item.getCurrentLine() + "A");
        voltageLine.setText(item.getVoltageLine() + "V");
        mcuTemp.setText(item.getMcuTemp() + "℃");
        power.setText(item.getPower()+"W");


        voltageLine.setText(item.getVoltageLine()+"V");
        envTemp.setText(item.getEnvTemp()+"℃");
        // A relay value of "0" shows closed (关闭). Anything else, including null, shows open (开启).
        trip.setText("0".equals(item.getRelayOn1()) ? "关闭" : "开启");
        // Learning state "0" shows not learned in gray and "1" shows learning in red. Every other
        // value, including null, falls through to learned in blue.
        if ("0".equals(item.getStudyStats())) {
            study_state.setText("未学习");
            study_state.setTextColor(mContext.getResources().getColor(R.color.mygray));
        } else if ("1".equals(item.getStudyStats())) {
            study_state.setText("学习中");
            study_state.setTextColor(mContext.getResources().getColor(R.color.my_red));
        } else {
            study_state.setText("已学习");
            study_state.setTextColor(mContext.getResources().getColor(R.color.myblue));
        }
        // The elapsed and waiting values are shown with an "h" suffix. The creation time is shown
        // exactly as stored.
        estimate_end_time.setText(item.getElapsedTime() + "h");
        end_time.setText(item.getWaitTime()+"h");
        now_time.setText(item.getGmtCreate());
    }
}
