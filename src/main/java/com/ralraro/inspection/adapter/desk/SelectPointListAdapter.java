/*
 * Shows point groups that can be expanded, each holding a nested list of child points drawn by
 * PointItemAdapter. The group header has a select-all mark and a label such as "Name(2/5)", giving
 * selected children over all children. Selecting the group marks every child. Deselecting any
 * child clears the group flag. Tapping the row shows or hides the nested list. All selection state
 * is written to the beans, so rebinding redraws the same view.
 */
package com.ralraro.inspection.adapter.desk;

import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralraro.commonframe.R;
import com.ralraro.inspection.bean.PointListBean;

import java.util.List;

public class SelectPointListAdapter extends BaseQuickAdapter<PointListBean, BaseViewHolder> {

    /**
     * One counter shared by all rows. It is reset at the start of convert and of each click
     * handler before counting, so it only ever holds the count for the group being handled.
     */
    int chickNum;

    public SelectPointListAdapter(int layoutResId, @Nullable List<PointListBean> data) {
        super(layoutResId, data);
    }


    @Override
    protected void convert(final BaseViewHolder helper, final PointListBean item) {
        // Reset first, because the counter still holds the total from the previously bound group.
        chickNum = 0;
        final RecyclerView rv_list = helper.getView(R.id.rv_list);
        final ImageView iv_left = helper.getView(R.id.iv_left);
        final ImageView iv_is_select = helper.getView(R.id.iv_is_select);

        // The expanded state comes from the bean, so a recycled row opens or closes to match its
        // own group.
        if (item.getIsShow()) {
            rv_list.setVisibility(View.VISIBLE);
            iv_left.setImageResource(R.mipmap.ic_drow_gray);
        } else {
            rv_list.setVisibility(View.GONE);
            iv_left.setImageResource(R.mipmap.ic_right_gray);
        }

        // While the group flag is set, every child is forced to selected at bind time, so the
        // label count below equals the child total.
        if (item.getIsChick()) {
            for (int i = 0; i < item.getChildren().size(); i++) {
                item.getChildren().get(i).setIsChick(true);
            }
            iv_is_select.setImageResource(R.drawable.icon_select);
        } else {
            iv_is_select.setImageResource(R.drawable.icon_no_select);
        }

        // Counts the selected children; for 5 children with 2 selected, the label reads
        // "GroupName(2/5)".
        for (int i = 0; i < item.getChildren().size(); i++) {
            if (item.getChildren().get(i).getIsChick()) {
                chickNum++;
            }
        }

        helper.setText(R.id.tv_name, item.getGroupName() + "(" + chickNum + "/" + item.getChildren().size() + ")");

        // A new child adapter is built on each bind over the same children list, so child toggles
        // write straight into this group's beans.
        final PointItemAdapter adapter = new PointItemAdapter(R.layout.item_patrol_children, item.getChildren());
        final StaggeredGridLayoutManager gridLayoutManager = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL);
        rv_list.setLayoutManager(gridLayoutManager);
        rv_list.setAdapter(adapter);
        // Here i is the position of the tapped child in the nested list, which is also its index
        // in item.getChildren().
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                item.getChildren().get(i).setIsChick(!item.getChildren().get(i).getIsChick());
                // Deselecting a child clears the group flag and icon; selecting every child one by
                // one does not set the group flag again.
                if (!item.getChildren().get(i).getIsChick()) {
                    item.setIsChick(false);
                    iv_is_select.setImageResource(R.drawable.icon_no_select);
                }
                // Redraws the nested list so the tapped child shows its new state.
                baseQuickAdapter.notifyDataSetChanged();
                // The shared counter belongs to the last bound group, so count this group again
                chickNum = 0;
                for (int j = 0; j < item.getChildren().size(); j++) {
                    if (item.getChildren().get(j).getIsChick()) {
                        chickNum++;
                    }
                }
                helper.setText(R.id.tv_name, item.getGroupName() + "(" + chickNum + "/" + item.getChildren().size() + ")");
            }
        });

        // Toggles the whole group: every child is set to match the new group flag, so the count
        // becomes either the child total or 0.
        helper.getView(R.id.iv_is_select).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                item.setIsChick(!item.getIsChick());
                if (item.getIsChick()) {
                    for (int i = 0; i < item.getChildren().size(); i++) {
                        item.getChildren().get(i).setIsChick(true);
                    }
                    iv_is_select.setImageResource(R.drawable.icon_select);
                } else {
                    for (int i = 0; i < item.getChildren().size(); i++) {
                        item.getChildren().get(i).setIsChick(false);
                    }
                    iv_is_select.setImageResource(R.drawable.icon_no_select);
                }
                // The nested adapter is refreshed so every child row shows the bulk change.
                adapter.notifyDataSetChanged();
                chickNum = 0;
                for (int i = 0; i < item.getChildren().size(); i++) {
                    if (item.getChildren().get(i).getIsChick()) {
                        chickNum++;
                    }
                }
                helper.setText(R.id.tv_name, item.getGroupName() + "(" + chickNum + "/" + item.getChildren().size() + ")");
            }
        });

        // A tap elsewhere on the row only flips isShow and the nested list's visibility; selection
        // is left unchanged.
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //收缩还是展开
                item.setIsShow(!item.getIsShow());
                if (item.getIsShow()) {
                    rv_list.setVisibility(View.VISIBLE);
                    iv_left.setImageResource(R.mipmap.ic_drow_gray);
                } else {
                    rv_list.setVisibility(View.GONE);
                    iv_left.setImageResource(R.mipmap.ic_right_gray);
                }
            }
        });


    }

}
