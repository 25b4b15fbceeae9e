/*
 * Lists past inspection tasks with title and time, and gives each row its own nested
 * HistoryPointAdapter over that task's points, laid out as one vertical column.
 */
package com.ralraro.inspection.adapter.desk;

import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralraro.commonframe.R;
import com.ralraro.inspection.bean.HistoryTaskBean;

import java.util.List;

public class HistoryTaskAdapter extends BaseQuickAdapter<HistoryTaskBean, BaseViewHolder> {
    /**
     * Replaced on every bind, so it refers only to the adapter of the last bound row.
     */
    HistoryPointAdapter adapter;
    public HistoryTaskAdapter(int layoutResId, @Nullable List<HistoryTaskBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HistoryTaskBean item) {
        helper.setText(R.id.tv_title,item.getInspectionName());
        helper.setText(R.id.tv_time,item.getInspectionTime());
        RecyclerView rvList = helper.getView(R.id.rv_list);
        adapter = new HistoryPointAdapter(R.layout.item_implement,item.getPointMessageVOS());
        // One span with orientation 1, which is vertical.
        rvList.setLayoutManager(new StaggeredGridLayoutManager(1, 1));//瀑布流
        rvList.setAdapter(adapter);

    }
}
