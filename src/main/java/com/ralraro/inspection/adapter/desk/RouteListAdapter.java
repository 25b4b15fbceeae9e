/*
 * Shows each managed route's name with a gray right arrow, and does nothing else.
 */
package com.ralraro.inspection.adapter.desk;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralraro.commonframe.R;
import com.ralraro.inspection.bean.RouteManageBean;

import java.util.List;

public class RouteListAdapter extends BaseQuickAdapter<RouteManageBean, BaseViewHolder> {

    public RouteListAdapter(int layoutResId, @Nullable List<RouteManageBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, RouteManageBean item) {
        helper.setText(R.id.tv_route_name, item.getRouteName());
        ImageView iv_right = helper.getView(R.id.iv_right);
        // The arrow is set on every bind, so a recycled row always shows the same gray icon
        // whatever the item is.
        iv_right.setImageResource(R.mipmap.ic_right_gray);
    }
}
