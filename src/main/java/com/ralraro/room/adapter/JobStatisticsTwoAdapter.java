/*
 * Draws one colored column per shift type inside a duty statistics row, with its day count above
 * it in the same color; the column's height is that count's share of the row's total days.
 */
package com.ralraro.room.adapter;

import android.graphics.Color;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralraro.commonframe.R;
import com.ralraro.commonframe.base.utils.BaseUtil;
import com.ralraro.room.bean.DutyStatisticsBean;

import java.util.List;

public class JobStatisticsTwoAdapter extends BaseQuickAdapter<DutyStatisticsBean.AttendanceStatisticsVosBean,BaseViewHolder> {
    /**
     * Set once in the constructor and shared by every column, so all columns in one row scale
     * against the same total.
     */
    int totalHeaven;
    public JobStatisticsTwoAdapter(int layoutResId, @Nullable List<DutyStatisticsBean.AttendanceStatisticsVosBean> data,int totalHeaven) {
        super(layoutResId, data);
        this.totalHeaven=totalHeaven;
    }

    @Override
    protected void convert(BaseViewHolder helper, DutyStatisticsBean.AttendanceStatisticsVosBean item) {
        // Appending "" turns the count into text, since an int passed to Android's
        // TextView.setText is read as a string resource id.
        helper.setText(R.id.tv_count,item.getHeavenNumber()+"");
        helper.setTextColor(R.id.tv_count, Color.parseColor(item.getStyleColor()));

        View heightView =  helper.getView(R.id.view_height);
        heightView.setBackgroundColor(Color.parseColor(item.getStyleColor()));
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) heightView.getLayoutParams();
        // Columns are at most 50dp, e.g. 3 of 6 days gives 25dp; integer division truncates, and a
        // total of zero gives a flat column.
        params.height = BaseUtil.dipToPx(mContext, totalHeaven == 0 ? 0 : 50*item.getHeavenNumber()/totalHeaven);
        heightView.setLayoutParams(params);

    }
}
