/*
 * Lists the floors of a site as text rows and colors each floor name by its selection flag.
 */
package com.ralraro.commonframe.adapter.device;

import android.support.annotation.Nullable;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralraro.commonframe.R;
import com.ralraro.commonframe.bean.SiteFloorInfoBean;

import java.util.List;

public class FloorAdapter extends BaseQuickAdapter<SiteFloorInfoBean,BaseViewHolder> {

    public FloorAdapter(int layoutResId, @Nullable List<SiteFloorInfoBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, SiteFloorInfoBean siteFloorInfoBean) {
        TextView tv_content = holder.getView(R.id.tv_content);
        LinearLayout ll_all = holder.getView(R.id.ll_all);
        tv_content.setText(siteFloorInfoBean.getFloorName());
        // The color is set in both branches because rows are recycled; a reused row would
        // otherwise stay blue after the selection moves. Selection comes only from the bean flag,
        // so the owner must update the beans and notify the adapter to change it.
        if (siteFloorInfoBean.isIsSelect()) {
            tv_content.setTextColor(mContext.getResources().getColor(R.color.myblue));
        } else {
            tv_content.setTextColor(mContext.getResources().getColor(R.color.gray_333));
        }
    }

}
