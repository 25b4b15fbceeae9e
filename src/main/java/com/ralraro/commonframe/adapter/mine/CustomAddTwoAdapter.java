/*
 * Second-level list of custom sites, sharing CustomAddAdapter.bindRow for its editable title and
 * select icon.
 */
package com.ralraro.commonframe.adapter.mine;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralraro.commonframe.bean.CustomAddSiteBean;

import java.util.List;

/**
 * 自定义场所第二层级，行与第一层级相同。
 */
public class CustomAddTwoAdapter extends BaseQuickAdapter<CustomAddSiteBean.ChildrenBeanXX, BaseViewHolder> {
    CheckCall checkCall;

    public CustomAddTwoAdapter(int layoutResId, @Nullable List<CustomAddSiteBean.ChildrenBeanXX> data, CheckCall checkCall) {
        super(layoutResId, data);
        this.checkCall = checkCall;
    }

    @Override
    protected void convert(BaseViewHolder helper, CustomAddSiteBean.ChildrenBeanXX item) {
        // Title edits and taps are reported with positions in this level's list, not the first
        // level's.
        CustomAddAdapter.bindRow(helper, item.getTitle(), item.isIsSelect(), checkCall);
    }

    /**
     * Separate type only so that a screen can give each level its own handler.
     */
    public interface CheckCall extends CustomAddAdapter.CheckCall {
    }
}
