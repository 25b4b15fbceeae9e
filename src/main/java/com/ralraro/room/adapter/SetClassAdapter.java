/*
 * Binds each shift to a row that shows its name on a rounded chip filled with the shift's own
 * color, plus its start and end times joined by a tilde.
 */
package com.ralraro.room.adapter;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.support.annotation.Nullable;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralraro.commonframe.R;
import com.ralraro.room.bean.SetClassBean;

import java.util.List;

public class SetClassAdapter extends BaseQuickAdapter<SetClassBean, BaseViewHolder> {

    public SetClassAdapter(int layoutResId, @Nullable List<SetClassBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SetClassBean item) {
        TextView tv_name = helper.getView(R.id.tv_name);
        // A new drawable on each bind keeps rows from sharing one mutable background; the radius
        // is in pixels, and parseColor throws on a malformed color string.
        GradientDrawable toneDrawable = new GradientDrawable();
        toneDrawable.setColor(Color.parseColor(item.getStyleColor()));
        toneDrawable.setCornerRadius(5f);
        tv_name.setBackground(toneDrawable);
        tv_name.setText(item.getShiftName());
        // A start of "08:00" and an end of "17:00" display as "08:00~17:00".
        helper.setText(R.id.tv_time, item.getStartTime() + "~" + item.getEndTime());
    }

}
