/*
 * Lists routes with a selection mark on each row. Tapping a row flips the route bean's isClick
 * flag and swaps the icon in place. Because the flag lives on the bean, a later rebind draws the
 * same icon, and the owner of the data list can read which routes are selected.
 */
package com.ralraro.inspection.adapter.desk;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralraro.commonframe.R;
import com.ralraro.inspection.bean.RouteListBean;

import java.util.List;

public class RouteAdapter extends BaseQuickAdapter<RouteListBean.DataListBean, BaseViewHolder> {

    public RouteAdapter(int layoutResId, @Nullable List<RouteListBean.DataListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final RouteListBean.DataListBean item) {
        final ImageView iv_is_select = helper.getView(R.id.iv_is_select);
        helper.setText(R.id.tv_content, item.getRouteName());
        // setGone(id, false) makes a view GONE and true makes it VISIBLE, so only the selection
        // icon is shown; the group-change text and the right arrow are hidden.
        helper.setGone(R.id.tv_change_group, false);
        helper.setGone(R.id.iv_is_select, true);
        helper.setGone(R.id.iv_right, false);
        if (item.getIsClick()) {
            iv_is_select.setImageResource(R.drawable.icon_select);
        } else {
            iv_is_select.setImageResource(R.drawable.icon_no_select);
        }

        // The listener redraws only this row's icon and does not call notify, so no other row is
        // rebound on a tap.
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                item.setIsClick(!item.getIsClick());
                if (item.getIsClick()) {
                    iv_is_select.setImageResource(R.drawable.icon_select);
                } else {
                    iv_is_select.setImageResource(R.drawable.icon_no_select);
                }
            }
        });
    }
}
