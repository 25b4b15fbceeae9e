/*
 * Shows patrol items as expandable rows, each holding a nested list of child items fetched from
 * the server on a tap while that list is empty. A row's open state lives in its isShow flag. Its
 * children live in the patrolBeans map, and that same list is given to the row's child adapter and
 * filled in place by the AdapterPresenter reply. Tapping a row flips the flag and updates the
 * arrow and nested list directly without rebinding the row.
 */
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
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PointDetailPatrolAdapter extends BaseQuickAdapter<PointDetailBean.PatrolMessagesVosBean, BaseViewHolder>{
    /**
     * Point id sent with every child request.
     */
    String ptId;
    /**
     * Each row's own children, kept per row item, so a reloaded row loads its children again.
     */
    Map<PointDetailBean.PatrolMessagesVosBean, List<PointDetailPatrolBean>> patrolBeans = new HashMap<>();
    public PointDetailPatrolAdapter(int layoutResId, @Nullable List<PointDetailBean.PatrolMessagesVosBean> data, String ptId) {
        super(layoutResId, data);
        this.ptId = ptId;
    }

    @Override
    protected void convert(BaseViewHolder helper, PointDetailBean.PatrolMessagesVosBean item) {
        ImageView iv_left = helper.getView(R.id.iv_left);
        RecyclerView rv_list = helper.getView(R.id.rv_list);
        // An open row shows the drop arrow with its list visible; a closed row shows the right
        // arrow with the list gone.
        if (item.getIsShow()) {
            iv_left.setImageResource(R.mipmap.ic_drow_blue);
            rv_list.setVisibility(View.VISIBLE);
        } else {
            iv_left.setImageResource(R.mipmap.ic_right_blue);
            rv_list.setVisibility(View.GONE);
        }

        helper.setText(R.id.tv_patrol_name,item.getItemName());


        // The first bind of an item gives it an empty list, which marks its children as not yet
        // fetched.
        if (!patrolBeans.containsKey(item)) {
            patrolBeans.put(item, new ArrayList<>());
        }
        List<PointDetailPatrolBean> children = patrolBeans.get(item);
        // A new child adapter is built on every bind, over the row's own list.
        PointDetailPatrolChildrenAdapter tcsAdapter = new PointDetailPatrolChildrenAdapter(R.layout.item_point_detail_patrol, children);

        // A one-column vertical staggered grid lays the children out as a plain list.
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
            // Fetches only while the row's list is empty, which prevents repeat requests on every
            // tap.
            if (children.size() ==0){
                // Runs on any tap while the list is empty, collapsing included, and again on the
                // next tap if the reply had no children.
                new AdapterPresenter().getSearchPartolSon(mContext,ptId, item.getItemId(),list -> {
                    // Clearing first means a reply arriving after the list was already filled
                    // replaces the children instead of doubling them.
                    children.clear();
                    children.addAll(list);
                    tcsAdapter.notifyDataSetChanged();

                });
            }
        });
    }

}
