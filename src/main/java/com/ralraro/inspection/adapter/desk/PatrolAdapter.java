/*
 * Binds patrol item groups, each with a fold arrow, a group tick and a nested PatrolItemAdapter
 * listing its children. The header shows how many children are ticked, counted into the shared
 * chickNum field on every bind and after each tick change. Ticking the group ticks or clears all
 * children, unticking a child clears the group tick, and folding flips the bean's isShow flag. In
 * manage mode the group tick is hidden, the header shows only the child count, and tapping a child
 * opens its detail screen for a result instead.
 */
package com.ralraro.inspection.adapter.desk;

import android.app.Activity;
import android.content.Intent;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralraro.commonframe.R;
import com.ralraro.inspection.bean.PatrolListBean;
import com.ralraro.inspection.ui.desk.activity.PatrolDetailActivity;

import java.util.List;

public class PatrolAdapter extends BaseQuickAdapter<PatrolListBean, BaseViewHolder> {
    boolean isManage = false;
    /**
     * Scratch counter reset before every use; it carries no state between rows.
     */
    int chickNum;
    public PatrolAdapter(int layoutResId, @Nullable List<PatrolListBean> data) {
        super(layoutResId, data);
    }
    public PatrolAdapter(int layoutResId,@Nullable List<PatrolListBean> data, boolean isManage) {
        super(layoutResId, data);
        this.isManage = isManage;
    }
    @Override
    protected void convert(BaseViewHolder helper, PatrolListBean item) {
        // Must start at zero here, since the field still holds the count of the previously bound
        // group.
        chickNum = 0;
        RecyclerView rvList = helper.getView(R.id.rv_list);
        ImageView ivLeft = helper.getView(R.id.iv_left);
        ImageView ivIsSelect = helper.getView(R.id.iv_is_select);
        if (item.getIsShow()){
            rvList.setVisibility(View.VISIBLE);
            ivLeft.setImageResource(R.mipmap.ic_drow_gray);
        }else{
            rvList.setVisibility(View.GONE);
            ivLeft.setImageResource(R.mipmap.ic_right_gray);
        }
        if (isManage){
            ivIsSelect.setVisibility(View.GONE);
        }
        // A checked parent sets all children on at every bind; an unchecked one leaves the
        // children's own ticks alone.
        if (item.getIsChick()){
            // Runs before the count below, so a ticked group always reports all its children, e.g.
            // "(5/5)".
            for (int i=0;i<item.getChildren().size();i++){
                item.getChildren().get(i).setIsChick(true);
            }
            ivIsSelect.setImageResource(R.drawable.icon_select);
        }else{
            ivIsSelect.setImageResource(R.drawable.icon_no_select);
        }
        for (int i=0;i<item.getChildren().size();i++){
            if (item.getChildren().get(i).getIsChick()){
                chickNum++;
            }
        }
        // Manage mode shows only the total, e.g. "Valves(5)"; otherwise ticked over total, e.g.
        // "Valves(2/5)".
        if (isManage){
            helper.setText(R.id.tv_name,item.getItemName()+"("+item.getChildren().size()+")");
        }else{
            helper.setText(R.id.tv_name,item.getItemName()+"("+chickNum+"/"+item.getChildren().size()+")");
        }
        // The inner adapter works on the same children list, so ticks changed here are seen by
        // both adapters.
        PatrolItemAdapter adapter = new PatrolItemAdapter(R.layout.item_patrol_children,item.getChildren(),isManage);
        rvList.setLayoutManager(new StaggeredGridLayoutManager(1, 1));
        rvList.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The cast requires the context to be an Activity; 520 is the request code handed
                // to startActivityForResult.
                if (isManage){
                    ((Activity)mContext).startActivityForResult(new Intent()
                            .putExtra("itemId", item.getChildren().get(position).getId())
                            .setClass(mContext, PatrolDetailActivity.class),520);
                }else{
                    item.getChildren().get(position).setIsChick(!item.getChildren().get(position).getIsChick());
                    // Unticking any child clears the group tick; ticking the last unticked child
                    // does not set it again.
                    if (!item.getChildren().get(position).getIsChick()) {
                        item.setIsChick(false);
                        ivIsSelect.setImageResource(R.drawable.icon_no_select);
                    }
                    adapter.notifyDataSetChanged();
                    // chickNum is shared by all groups, so count this group's checked children again
                    chickNum = 0;
                    for (int i=0;i<item.getChildren().size();i++){
                        if (item.getChildren().get(i).getIsChick()){
                            chickNum++;
                        }
                    }
                    helper.setText(R.id.tv_name,item.getItemName()+"("+chickNum+"/"+item.getChildren().size()+")");
                }
            }
        });
        helper.getView(R.id.iv_is_select).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Toggling the group sets every child to the group's new state, so this path never
                // leaves a partial selection.
                item.setIsChick(!item.getIsChick());
                if (item.getIsChick()){
                    for (int i=0;i<item.getChildren().size();i++){
                        item.getChildren().get(i).setIsChick(true);
                    }
                    ivIsSelect.setImageResource(R.drawable.icon_select);
                }else{
                    for (int i=0;i<item.getChildren().size();i++){
                        item.getChildren().get(i).setIsChick(false);
                    }
                    ivIsSelect.setImageResource(R.drawable.icon_no_select);
                }
                // Redraws the inner list so each child's tick icon matches the forced state.
                adapter.notifyDataSetChanged();
                chickNum = 0;
                for (int i=0;i<item.getChildren().size();i++){
                    if (item.getChildren().get(i).getIsChick()){
                        chickNum++;
                    }
                }
                helper.setText(R.id.tv_name,item.getItemName()+"("+chickNum+"/"+item.getChildren().size()+")");
            }
        });
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The flag lives on the bean, so convert restores the same fold state after
                // rebinding.
                item.setIsShow(!item.getIsShow());
                if (item.getIsShow()){
                    rvList.setVisibility(View.VISIBLE);
                    ivLeft.setImageResource(R.mipmap.ic_drow_gray);
                }else{
                    rvList.setVisibility(View.GONE);
                    ivLeft.setImageResource(R.mipmap.ic_right_gray);
                }
            }
        });
    }

}
