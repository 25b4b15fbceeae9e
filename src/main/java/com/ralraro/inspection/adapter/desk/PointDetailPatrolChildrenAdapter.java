/*
 * Lists a patrol item's children by name and opens the patrol detail screen with the tapped
 * child's item id.
 */
package com.ralraro.inspection.adapter.desk;

import android.content.Intent;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralraro.commonframe.R;
import com.ralraro.inspection.bean.PointDetailPatrolBean;
import com.ralraro.inspection.ui.desk.activity.PatrolDetailActivity;

import java.util.List;

public class PointDetailPatrolChildrenAdapter extends BaseQuickAdapter<PointDetailPatrolBean, BaseViewHolder> {
    public PointDetailPatrolChildrenAdapter(int layoutResId, @Nullable List<PointDetailPatrolBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PointDetailPatrolBean item) {
        helper.setText(R.id.tv_content, item.getItemName());
        ImageView iv_delete = helper.getView(R.id.iv_delete);
        // The whole row is the tap target; resetting the listener on each bind makes a recycled
        // row open the child it currently shows.
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mContext.startActivity(new Intent()
                        .putExtra("itemId", item.getItemId())
                        .setClass(mContext, PatrolDetailActivity.class));
            }
        });
    }
}
