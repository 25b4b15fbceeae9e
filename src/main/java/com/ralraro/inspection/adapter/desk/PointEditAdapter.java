/*
 * Shows editable patrol groups as collapsible rows, each with a nested list of its children. A
 * row's isShow flag sets whether the nested list is shown and which gray arrow is drawn; tapping
 * the header flips the flag and updates both views in place. The add button only signals
 * AddCallBack, passing no row data, so the owner decides what to add.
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
import com.ralraro.inspection.bean.EditPatrolBean;

import java.util.List;

public class PointEditAdapter extends BaseQuickAdapter<EditPatrolBean, BaseViewHolder> {

    AddCallBack addCallBack;


    public PointEditAdapter(int layoutResId, @Nullable List<EditPatrolBean> data, AddCallBack addCallBack) {
        super(layoutResId, data);
        this.addCallBack = addCallBack;
    }

    @Override
    protected void convert(BaseViewHolder helper, EditPatrolBean item) {
        helper.setText(R.id.tv_name, item.getItemName());
        RecyclerView rv_list = helper.getView(R.id.rv_list);
        ImageView iv_left = helper.getView(R.id.iv_left);
        if (item.getIsShow()) {
            rv_list.setVisibility(View.VISIBLE);
            iv_left.setImageResource(R.mipmap.ic_drow_gray);
        } else {
            rv_list.setVisibility(View.GONE);
            iv_left.setImageResource(R.mipmap.ic_right_gray);
        }

        // 回调添加巡检项
        helper.getView(R.id.tv_add_patrol).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes no row data; the callback receives no arguments.
                addCallBack.addCallBack();
            }
        });

        // Each bind builds a fresh child adapter from the row's children list, so the nested list
        // always reflects the item now bound.
        PointEditPatrolChildrenAdapter tcsAdapter = new PointEditPatrolChildrenAdapter(R.layout.item_point_detail_patrol, item.getChildren());
        rv_list.setLayoutManager(new StaggeredGridLayoutManager(1, OrientationHelper.VERTICAL));
        rv_list.setAdapter(tcsAdapter);
        // Flips the flag, then sets visibility and arrow by hand so the row need not be rebound.
        helper.getView(R.id.ll_item_patrol).setOnClickListener(v -> {
            item.setIsShow(!item.getIsShow());
            if (item.getIsShow()) {
                rv_list.setVisibility(View.VISIBLE);
                iv_left.setImageResource(R.mipmap.ic_drow_gray);
            } else {
                rv_list.setVisibility(View.GONE);
                iv_left.setImageResource(R.mipmap.ic_right_gray);
            }
        });
    }

    public interface AddCallBack {
        public void addCallBack();
    }
}
