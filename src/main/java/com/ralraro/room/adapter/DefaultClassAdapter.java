/*
 * Shows one shift template per row: a rounded label filled with the shift's own color, its name,
 * and its hours. The end time is marked when the shift ends on the following day.
 */
package com.ralraro.room.adapter;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralraro.commonframe.R;
import com.ralraro.room.bean.DefaultClassBean;

import java.util.List;

public class DefaultClassAdapter extends BaseQuickAdapter<DefaultClassBean, BaseViewHolder> {
    public DefaultClassAdapter(int layoutResId, @Nullable List<DefaultClassBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, DefaultClassBean item) {
        TextView viewTv = helper.getView(R.id.tv_name);

        // A new drawable per bind lets each row carry its own color; Color.parseColor throws
        // IllegalArgumentException for a string that is not a color such as "#RRGGBB".
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setColor(Color.parseColor(item.getStyleColor()));
        gradientDrawable.setCornerRadius(5);
        viewTv.setBackground(gradientDrawable);

        helper.setText(R.id.tv_name,item.getShiftName());
        //判断班制是否跨天
        if (!TextUtils.isEmpty(item.getStartTime())
                &&!TextUtils.isEmpty(item.getEndTime())
                &&item.getStartTime().length()==5
                &&item.getEndTime().length()==5){
            // Both times are read as HH:MM, with characters 0–1 as hours and 3–4 as minutes;
            // non-digits in those places make parseInt throw NumberFormatException.
            int startShiftHour = Integer.parseInt(item.getStartTime().substring(0,2));
            int startShiftMinute = Integer.parseInt(item.getStartTime().substring(3,5));
            int endShiftHour = Integer.parseInt(item.getEndTime().substring(0,2));
            int endShiftMinute = Integer.parseInt(item.getEndTime().substring(3,5));
            // A shift counts as same-day only when its end is strictly later. For example,
            // 08:00~17:30 passes, while 22:00~06:00 (larger start hour) and 08:00~08:00 (equal
            // hour, minute not smaller) get "次日" (next day) before the end time.
            if (startShiftHour <= endShiftHour&&(endShiftHour!=startShiftHour||startShiftMinute<endShiftMinute)) {
                helper.setText(R.id.tv_time, item.getStartTime()+"~"+item.getEndTime());
            } else {
                helper.setText(R.id.tv_time, item.getStartTime()+"~次日"+item.getEndTime());
            }
        }
    }
}
