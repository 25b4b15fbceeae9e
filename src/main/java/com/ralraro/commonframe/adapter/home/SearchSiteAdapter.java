/*
 * Lists site search results as plain rows: each row shows only the site name in tv_content. The
 * adapter handles no clicks and keeps no other state.
 */
package com.ralraro.commonframe.adapter.home;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralraro.commonframe.R;
import com.ralraro.commonframe.bean.SiteListBean;

import java.util.List;

public class SearchSiteAdapter extends BaseQuickAdapter<SiteListBean,BaseViewHolder> {
    public SearchSiteAdapter(int layoutResId, @Nullable List<SiteListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SiteListBean item) {
        helper.setText(R.id.tv_content, item.getSiteName());
    }
}
