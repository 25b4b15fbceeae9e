/*
 * Draws the points of a task's detail as timeline steps, each with the point name and a status
 * label coloured by its pointStatus. Binding works as in HistoryPointAdapter, on TaskDailBean
 * point entries instead.
 */
package com.ralraro.inspection.adapter.desk;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralraro.commonframe.R;
import com.ralraro.inspection.bean.TaskDailBean;

import java.util.List;

public class ImplementAdapter extends BaseQuickAdapter<TaskDailBean.PointCountVOBean.PointListVOSBean, BaseViewHolder> {

    public ImplementAdapter(int layoutResId, @Nullable List<TaskDailBean.PointCountVOBean.PointListVOSBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TaskDailBean.PointCountVOBean.PointListVOSBean item) {
        View viewTop = helper.getView(R.id.view_top);
        View viewBottom = helper.getView(R.id.view_bottom);

        // Position 0 hides the connector above, and the row whose position plus one equals the
        // list size hides the one below, so two points show a single link between them.
        if (helper.getPosition() == 0){
            viewTop.setVisibility(View.INVISIBLE);
        }else{
            viewTop.setVisibility(View.VISIBLE);
        }
        if (helper.getPosition()+1 == getData().size()){
            viewBottom.setVisibility(View.INVISIBLE);
        }else{
            viewBottom.setVisibility(View.VISIBLE);
        }
        helper.setText(R.id.tv_point_name,item.getPointName());
        TextView tvState = helper.getView(R.id.tv_state);
        // 0 reads not started on blue, 1 in progress on green, 2 done on gray; other codes set
        // neither text nor background.
        if ("0".equals(item.getPointStatus())){
            tvState.setText("未开始");
            tvState.setBackgroundResource(R.drawable.shape_blue_5);
        }else if ("1".equals(item.getPointStatus())){
            tvState.setText("进行中");
            tvState.setBackgroundResource(R.drawable.shape_green_5);
        }else if ("2".equals(item.getPointStatus())){
            tvState.setText("已完成");
            tvState.setBackgroundResource(R.drawable.shape_gray_5);
        }
    }
}
