/*
 * Renders each place entry's deployment text as a row. The clicked entry gets blue text on white,
 * and every other entry gets black text on the thinwhite background.
 */
package com.ralraro.commonframe.adapter.device;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralraro.commonframe.R;
import com.ralraro.commonframe.bean.PalceListBean;

import java.util.List;

public class PlaceListAdapter extends BaseQuickAdapter<PalceListBean.DataListBean, BaseViewHolder> {
    public PlaceListAdapter(int layoutResId, @Nullable List<PalceListBean.DataListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PalceListBean.DataListBean item) {
        // Both branches set the text colour and the background, so a recycled row never keeps a
        // highlight from the item it showed before.
        if(item.getIsClick()){
            helper.setTextColor(R.id.item_titel,mContext.getResources().getColor(R.color.myblue));
            helper.setBackgroundColor(R.id.ll_all,mContext.getResources().getColor(R.color.white));
        }else{
            helper.setTextColor(R.id.item_titel,mContext.getResources().getColor(R.color.myblack));
            helper.setBackgroundColor(R.id.ll_all,mContext.getResources().getColor(R.color.thinwhite));
        }
        helper.setText(R.id.item_titel, item.getDeployment());
    }
}
