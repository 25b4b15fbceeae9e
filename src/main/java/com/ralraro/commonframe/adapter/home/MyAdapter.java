/*
 * Shows each trouble site's deployment as the title and its location as the content. Tapping the
 * row opens NewDeviceListActivity for that site.
 */
package com.ralraro.commonframe.adapter.home;

import android.content.Intent;
import android.support.annotation.Nullable;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralraro.commonframe.R;
import com.ralraro.commonframe.activity.home.activity.NewDeviceListActivity;
import com.ralraro.commonframe.bean.TroubleSiteBean;

import java.util.List;

public class MyAdapter extends BaseQuickAdapter<TroubleSiteBean, BaseViewHolder> {

    public MyAdapter(int layoutResId, @Nullable List<TroubleSiteBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TroubleSiteBean item) {
        helper.setText(R.id.tv_title, item.getDeployment());
        helper.setText(R.id.tv_content, item.getLocation());
        // A new listener is set on every bind, replacing the one left from the row's previous
        // item.
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Passes the site id, region name and location as extras under the keys siteId,
                // RegionName and Location.
                mContext.startActivity(new Intent().putExtra("siteId", item.getSiteId()).putExtra("RegionName", item.getRegionName()).putExtra("Location", item.getLocation()).setClass(mContext, NewDeviceListActivity.class));
            }
        });
    }

}
