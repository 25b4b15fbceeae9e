package com.ralraro.commonframe.adapter.home;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralraro.commonframe.R;
import com.ralraro.commonframe.bean.AddSiteDownBean;

import java.util.List;

/**
 * Simple text list; the bottom divider is hidden on the last row.
 */
public class AddSiteDownAdapter extends BaseQuickAdapter<AddSiteDownBean, BaseViewHolder> {

    /**
     * Row count captured once at construction; later changes to the list do not update it.
     */
    int pageSize;

    public AddSiteDownAdapter(int layoutResId, @Nullable List<AddSiteDownBean> data) {
        super(layoutResId, data);
        // Throws if data is null, despite the Nullable annotation.
        pageSize=data.size();
    }

    @Override
    protected void convert(BaseViewHolder helper, AddSiteDownBean item) {
        // Only the row whose position equals pageSize - 1 hides view_bottom; e.g. with 5 items,
        // position 4. Every other row shows it again, also when a recycled last row is reused.
        helper.setGone(R.id.view_bottom,pageSize!=helper.getPosition()+1);
        helper.setText(R.id.tv_content,item.getDictName());
    }

}
