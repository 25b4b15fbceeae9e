/*
 * Binds each MyAlarmBean to one list row by setting a label chosen from the reported type, the
 * location and the time. It also gives the row a click handler that opens MyAlarmDetailActivity
 * with the item's record id as the "recordId" extra.
 */
package com.ralraro.inspection.adapter.mine;

import android.content.Intent;
import android.support.annotation.Nullable;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralraro.commonframe.R;
import com.ralraro.inspection.bean.MyAlarmBean;
import com.ralraro.inspection.ui.mine.activity.MyAlarmDetailActivity;

import java.util.List;

public class MyAlarmAdapter extends BaseQuickAdapter<MyAlarmBean, BaseViewHolder> {
    public MyAlarmAdapter(int layoutResId, @Nullable List<MyAlarmBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final MyAlarmBean item) {
        // Only types "1" and "2" set a label. Any other value, null included, sets no text, so a
        // recycled row keeps the label of the item it showed before.
        if ("1".equals(item.getReportedType())) {
            helper.setText(R.id.tv_name, "警情上报");
        } else if ("2".equals(item.getReportedType())) {
            helper.setText(R.id.tv_name, "隐患上报");
        }
        // getLocationVO() must not return null here, or binding the row throws.
        helper.setText(R.id.tv_location, item.getLocationVO().getLocation());
        helper.setText(R.id.tv_time, item.getTime());
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener captures the final item bound in this call, and each bind replaces
                // the row's listener. A recycled row therefore opens the detail for its current
                // item, not an earlier one.
                mContext.startActivity(new Intent()
                        .putExtra("recordId", item.getRecordId())
                        .setClass(mContext, MyAlarmDetailActivity.class));
            }
        });
    }
}
