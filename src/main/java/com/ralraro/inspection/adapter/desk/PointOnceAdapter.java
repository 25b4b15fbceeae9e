/*
 * Fills a vertical timeline of inspection points for one patrol run. Each row shows the point name
 * and a coloured status badge. The connector lines above and below a row are hidden at the two
 * ends of the list. The base adapter calls convert once for each row it binds, passing the item at
 * that position.
 */
package com.ralraro.inspection.adapter.desk;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralraro.commonframe.R;
import com.ralraro.commonframe.bean.PatrolOnceDetailBean;

import java.util.List;

public class PointOnceAdapter extends BaseQuickAdapter<PatrolOnceDetailBean.PointListVOSBean, BaseViewHolder> {

    /**
     * The layout must contain view_top, view_bottom, tv_point_name and tv_state, because convert
     * looks up each of them by id.
     */
    public PointOnceAdapter(int layoutResId, @Nullable List<PatrolOnceDetailBean.PointListVOSBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PatrolOnceDetailBean.PointListVOSBean item) {
        View view_top = helper.getView(R.id.view_top);
        View view_bottom = helper.getView(R.id.view_bottom);
        // INVISIBLE rather than GONE hides the line but keeps its space, so every row stays
        // aligned while the first row shows no line above it.
        if (helper.getPosition() == 0) {
            view_top.setVisibility(View.INVISIBLE);
        } else {
            view_top.setVisibility(View.VISIBLE);
        }
        // With 3 items, position 2 hides the lower line; a one-item list hides both lines.
        if ((helper.getPosition() + 1) == getData().size()) {
            view_bottom.setVisibility(View.INVISIBLE);
        } else {
            view_bottom.setVisibility(View.VISIBLE);
        }
        helper.setText(R.id.tv_point_name, item.getPointName());
        TextView tv_state = helper.getView(R.id.tv_state);
        // Status 0 shows "not started" in blue, 1 "in progress" in green and 2 "completed" in
        // gray. Any other value leaves whatever text and background the recycled view last had.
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
