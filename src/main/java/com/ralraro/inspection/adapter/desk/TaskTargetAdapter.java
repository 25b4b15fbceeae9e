/*
 * Lists the target points of a task as a timeline, with each point's name between a top and a
 * bottom connector. The first row hides its top piece and the last row hides its bottom piece and
 * line.
 */
package com.ralraro.inspection.adapter.desk;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralraro.commonframe.R;
import com.ralraro.inspection.bean.TaskDetailBean;

import java.util.List;

public class TaskTargetAdapter extends BaseQuickAdapter<TaskDetailBean.PointNameVOSBean, BaseViewHolder> {

    public TaskTargetAdapter(int layoutResId, @Nullable List<TaskDetailBean.PointNameVOSBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TaskDetailBean.PointNameVOSBean item) {
        TextView tv_top = helper.getView(R.id.tv_top);
        TextView tv_bottom = helper.getView(R.id.tv_bottom);
        View view_line = helper.getView(R.id.view_line);

        helper.setText(R.id.tv_name, item.getPointName());
        // Everything is made visible first, so a recycled row that used to be first or last does
        // not keep hidden connectors.
        tv_top.setVisibility(View.VISIBLE);
        tv_bottom.setVisibility(View.VISIBLE);
        view_line.setVisibility(View.VISIBLE);
        // Position 0 hides only the top connector.
        if (helper.getPosition() == 0) {
            tv_top.setVisibility(View.INVISIBLE);
        }
        // For 3 points, position 2 hides the bottom connector and line; with one point, both ends
        // are hidden.
        if ((helper.getPosition() + 1) == getData().size()) {
            tv_bottom.setVisibility(View.INVISIBLE);
            view_line.setVisibility(View.INVISIBLE);
        }
    }
}
