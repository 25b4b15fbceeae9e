/*
 * Fills each review-record row with the username, review time and review name from a
 * RecheckMsgModel.DataBean, with no conditions.
 */
package com.ralraro.commonframe.adapter.message;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralraro.commonframe.R;
import com.ralraro.commonframe.bean.RecheckMsgModel;

import java.util.List;

public class RecheckMsgAdapter extends BaseQuickAdapter<RecheckMsgModel.DataBean, BaseViewHolder> {

    public RecheckMsgAdapter(@LayoutRes int layoutResId, @Nullable List<RecheckMsgModel.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, RecheckMsgModel.DataBean item) {
        helper.setText(R.id.tv_name,item.getUsername());
        helper.setText(R.id.tv_time,item.getRecheckTime());
        // The result view shows getRecheckName rather than a separate result field.
        helper.setText(R.id.tv_result,item.getRecheckName());
    }
}
