package com.ralraro.room.adapter;

import android.support.annotation.Nullable;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralraro.commonframe.R;
import com.ralraro.commonframe.base.utils.BaseUtil;
import com.ralraro.room.bean.CheckStatisticsBean;

import java.util.List;

/**
 * Binds one statistics row with a bar whose width scales with the day count.
 */
public class CheckStatisticsAdapter extends BaseQuickAdapter<CheckStatisticsBean, BaseViewHolder> {
    public CheckStatisticsAdapter(int layoutResId, @Nullable List<CheckStatisticsBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CheckStatisticsBean item) {
        helper.setText(R.id.tv_name,item.getName());
        helper.setText(R.id.tv_count_day,item.getHeavenNumber()+"天");
        TextView viewLeftTv = helper.getView(R.id.view_left);
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) viewLeftTv.getLayoutParams();
        // The bar is at most 200dp when every day counts, e.g. 5 of 10 days gives 100dp; integer
        // division truncates, and an all-day count of zero gives an empty bar.
        params.width = BaseUtil.dipToPx(mContext, item.getAllNumber() == 0 ? 0 : 200*item.getHeavenNumber()/item.getAllNumber());
        viewLeftTv.setLayoutParams(params);
    }
}
