/*
 * Fills a vertical timeline of the points in a patrol record, with the point name and a status
 * badge. The first row hides its upper connector line and the last row hides its lower one.
 */
package com.ralraro.inspection.adapter.desk;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralraro.commonframe.R;
import com.ralraro.commonframe.bean.PatrolRecordDetailBean;

import java.util.List;

public class PointStateAdapter extends BaseQuickAdapter<PatrolRecordDetailBean.PointListVOSBean, BaseViewHolder> {

    /**
     * The layout must provide view_top, view_bottom, tv_point_name and tv_state.
     */
    public PointStateAdapter(int layoutResId, @Nullable List<PatrolRecordDetailBean.PointListVOSBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PatrolRecordDetailBean.PointListVOSBean item) {
        View view_top = helper.getView(R.id.view_top);
        View view_bottom = helper.getView(R.id.view_bottom);
        // Both branches are set on every bind, so a recycled row never keeps a hidden line from
        // another position; for 4 items, only position 0 hides the top line and only position 3
        // hides the bottom line.
        view_top.setVisibility(helper.getPosition() == 0 ? View.INVISIBLE : View.VISIBLE);
        view_bottom.setVisibility((helper.getPosition() + 1) == getData().size() ? View.INVISIBLE : View.VISIBLE);
        helper.setText(R.id.tv_point_name, item.getPointName());
        TextView tv_state = helper.getView(R.id.tv_state);
        // Codes 0, 1 and 2 map to not started (blue), in progress (green) and completed (gray);
        // other codes leave the badge unchanged.
        if ("0".equals(item.getPointStatus())) {
            tv_state.setText("未开始");
            tv_state.setBackgroundResource(R.drawable.shape_blue_5);
        } else if ("1".equals(item.getPointStatus())) {
            tv_state.setText("进行中");
            tv_state.setBackgroundResource(R.drawable.shape_green_5);
        } else if ("2".equals(item.getPointStatus())) {
            tv_state.setText("已完成");
            tv_state.setBackgroundResource(R.drawable.shape_gray_5);
        }
    }
}
