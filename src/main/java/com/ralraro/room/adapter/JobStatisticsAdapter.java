/*
 * Lists per-person duty statistics. Each row shows the name and total days and hosts a nested
 * single-row horizontal list of per-shift columns, drawn by JobStatisticsTwoAdapter and scaled
 * against that person's total.
 */
package com.ralraro.room.adapter;

import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralraro.commonframe.R;
import com.ralraro.room.bean.DutyStatisticsBean;

import java.util.List;

public class JobStatisticsAdapter extends BaseQuickAdapter<DutyStatisticsBean, BaseViewHolder> {
    JobStatisticsTwoAdapter adapter;
    public JobStatisticsAdapter(int layoutResId, @Nullable List<DutyStatisticsBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, DutyStatisticsBean item) {
        RecyclerView recyclerView = helper.getView(R.id.rv_list);

        helper.setText(R.id.tv_name,item.getUserName());
        helper.setText(R.id.tv_count,item.getTotalHeaven()+"天");

        // A fresh inner adapter is built on every bind, so the field only refers to the one from
        // the most recently bound row.
        adapter = new JobStatisticsTwoAdapter(R.layout.item_job_statistics_two,item.getAttendanceStatisticsVos(),item.getTotalHeaven());
        recyclerView.setLayoutManager(new StaggeredGridLayoutManager(1,StaggeredGridLayoutManager.HORIZONTAL));
        recyclerView.setAdapter(adapter);
    }
}
