/*
 * Lists weekdays, showing each item's message with a check mark that is visible only when the item
 * is selected.
 */
package com.ralraro.commonframe.adapter.device;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralraro.commonframe.R;
import com.ralraro.commonframe.bean.WeekBean;

import java.util.List;

public class WeekSelectAdapter extends BaseQuickAdapter<WeekBean, BaseViewHolder> {

    public WeekSelectAdapter(int layoutResId, @Nullable List<WeekBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, WeekBean item) {
        helper.setText(R.id.tv_week, item.getMsg());
        ImageView iv = helper.getView(R.id.iv_is_select);
        // Both branches set visibility because rows are recycled, so without the GONE branch a
        // reused row could keep an earlier item's check mark.
        if (item.getIsSelect()) {
            iv.setVisibility(View.VISIBLE);
        } else {
            iv.setVisibility(View.GONE);
        }
    }
}
