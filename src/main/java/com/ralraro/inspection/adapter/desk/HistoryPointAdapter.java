/*
 * Draws one row per point of a past inspection task as a timeline step with the point name and a
 * coloured status label. The connector above the first row and the one below the last row are
 * hidden, so the line runs only between points.
 */
package com.ralraro.inspection.adapter.desk;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralraro.commonframe.R;
import com.ralraro.inspection.bean.HistoryTaskBean;

import java.util.List;

public class HistoryPointAdapter extends BaseQuickAdapter<HistoryTaskBean.PointMessageVOSBean, BaseViewHolder> {

    public HistoryPointAdapter(int layoutResId, @Nullable List<HistoryTaskBean.PointMessageVOSBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HistoryTaskBean.PointMessageVOSBean item) {
        View viewTop = helper.getView(R.id.view_top);
        View viewBottom = helper.getView(R.id.view_bottom);
        if (helper.getPosition() == 0){
            viewTop.setVisibility(View.INVISIBLE);
        }else{
            viewTop.setVisibility(View.VISIBLE);
        }
        // With three points, position 2 gives 2+1 == 3 and hides the bottom connector; a single
        // point hides both connectors.
        if (helper.getPosition()+1 == getData().size()){
            viewBottom.setVisibility(View.INVISIBLE);
        }else{
            viewBottom.setVisibility(View.VISIBLE);
        }
        helper.setText(R.id.tv_point_name,item.getPointName());
        TextView tvState = helper.getView(R.id.tv_state);
        // Codes 0, 1 and 2 map to not started on blue, in progress on green and done on gray; any
        // other value leaves the label's text and background unchanged.
        if ("0".equals(item.getStatus())){
            tvState.setText("未开始");
            tvState.setBackgroundResource(R.drawable.shape_blue_5);
        }else if ("1".equals(item.getStatus())){
            tvState.setText("进行中");
            tvState.setBackgroundResource(R.drawable.shape_green_5);
        }else if ("2".equals(item.getStatus())){
            tvState.setText("已完成");
            tvState.setBackgroundResource(R.drawable.shape_gray_5);
        }
    }
}
