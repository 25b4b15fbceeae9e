/*
 * Fills a list of sites, setting each row's tv_name to the entry's deployment value and nothing
 * else. The adapter keeps no state beyond the data list it is given.
 */
package com.ralraro.commonframe.adapter.home;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralraro.commonframe.R;
import com.ralraro.commonframe.bean.NewSiteListBean;

import java.util.List;

public class SiteDownAdapter extends BaseQuickAdapter<NewSiteListBean.DataListBean, BaseViewHolder> {


    public SiteDownAdapter(int layoutResId, @Nullable List<NewSiteListBean.DataListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, NewSiteListBean.DataListBean item) {
        helper.setText(R.id.tv_name, item.getDeployment());
    }
}
