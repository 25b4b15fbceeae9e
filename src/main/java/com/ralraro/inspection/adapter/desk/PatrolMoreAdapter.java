/*
 * Passes a list of record-basics beans and a layout to the base adapter; its bind step writes no
 * item data, so each row shows the layout as inflated.
 */
package com.ralraro.inspection.adapter.desk;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralraro.commonframe.bean.PatrolRecordDetailBean;

import java.util.List;

public class PatrolMoreAdapter extends BaseQuickAdapter<PatrolRecordDetailBean.RecordBasicsVOBean, BaseViewHolder> {

    public PatrolMoreAdapter(int layoutResId, @Nullable List<PatrolRecordDetailBean.RecordBasicsVOBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PatrolRecordDetailBean.RecordBasicsVOBean item) {

    }
}
