package com.ralraro.inspection.adapter.desk;

import android.support.annotation.Nullable;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralraro.commonframe.R;
import com.ralraro.inspection.bean.PointDetailBean;
import com.ralraro.inspection.bean.PointDetailPatrolBean;
import com.ralraro.inspection.ui.desk.presenter.AdapterPresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * Expandable patrol rows whose children are fetched from the server on first expand.
 */
public class PointDetailPatrolAdapter extends BaseQuickAdapter<PointDetailBean.PatrolMessagesVosBean, BaseViewHolder>{
    String ptId;
    /**
     * One list shared by every row of this adapter, so children loaded for one item show under all
     * rows, and later rows never load because the list is no longer empty.
     */
    List<PointDetailPatrolBean> patrolBeans = new ArrayList<>();
    public PointDetailPatrolAdapter(int layoutResId, @Nullable List<PointDetailBean.PatrolMessagesVosBean> data, String ptId) {
        super(layoutResId, data);
        this.ptId = ptId;
    }

    @Override
    protected void convert(BaseViewHolder helper, PointDetailBean.PatrolMessagesVosBean item) {
        ImageView iv_left = helper.getView(R.id.iv_left);
        RecyclerView rv_list = helper.getView(R.id.rv_list);
        if (item.getIsShow()) {
            iv_left.setImageResource(R.mipmap.ic_drow_blue);
            rv_list.setVisibility(View.VISIBLE);
        } else {
            iv_left.setImageResource(R.mipmap.ic_right_blue);
            rv_list.setVisibility(View.GONE);
        }

        helper.setText(R.id.tv_patrol_name,item.getItemName());


        // A new child adapter is built on every bind, but the shared list keeps its earlier
        // contents.
        PointDetailPatrolChildrenAdapter tcsAdapter = new PointDetailPatrolChildrenAdapter(R.layout.item_point_detail_patrol, patrolBeans);

        rv_list.setLayoutManager(new StaggeredGridLayoutManager(1, OrientationHelper.VERTICAL));
        rv_list.setAdapter(tcsAdapter);


        helper.getView(R.id.ll_point).setOnClickListener(v -> {
            item.setIsShow(!item.getIsShow());
            if (item.getIsShow()) {
                iv_left.setImageResource(R.mipmap.ic_drow_blue);
                rv_list.setVisibility(View.VISIBLE);
            } else {
                iv_left.setImageResource(R.mipmap.ic_right_blue);
                rv_list.setVisibility(View.GONE);
            }
            // Fetches only while the shared list is empty, which prevents repeat requests on every
            // tap.
            if (patrolBeans.size() ==0){
                new AdapterPresenter().getSearchPartolSon(mContext,ptId, item.getItemId(),list -> {
                    patrolBeans.addAll(list);
                    tcsAdapter.notifyDataSetChanged();

                });
            }
        });
    }

}
