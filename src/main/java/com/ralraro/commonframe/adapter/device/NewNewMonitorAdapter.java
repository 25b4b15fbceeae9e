/*
 * Fills one row per DeviceListBean.DataListBean with the device id, the site name, the trouble
 * time and the install location, each after a fixed label. It also shows a picture loaded by Glide
 * and a trouble-state name whose text colour follows the item's state code.
 */
package com.ralraro.commonframe.adapter.device;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralraro.commonframe.R;
import com.ralraro.commonframe.bean.DeviceListBean;

import java.util.List;

public class NewNewMonitorAdapter extends BaseQuickAdapter<DeviceListBean.DataListBean, BaseViewHolder> {
    public NewNewMonitorAdapter(int layoutResId, @Nullable List<DeviceListBean.DataListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, DeviceListBean.DataListBean item) {
        helper.setText(R.id.tv_device_id,item.getDeviceId());
        // Labels are joined by string concatenation, so a null value appears after the label as
        // the text "null".
        helper.setText(R.id.tv_site,"所属场所:"+item.getSiteName());
        helper.setText(R.id.tv_time,"火警时间:"+item.getTroubleGmtCreate());
        helper.setText(R.id.tv_location,"安装位置:"+item.getDeviceLocation());
        ImageView imageView = helper.getView(R.id.iv_device);

        // The placeholder and the error image are the same drawable, so a slow load and a failed
        // load look the same.
        Glide.with(mContext)
                .load(item.getPicUrl())
                .apply(new RequestOptions()
                        .placeholder(R.drawable.icon_loading)
                        .error(R.drawable.icon_loading))
                .into(imageView);

        helper.setText(R.id.tv_device_state,item.getTroubleStateName());
        // Codes "0" and "3" share orange, "2" and "5" share gray, "1" is red and "4" is blue. Any
        // other code, null included, sets no colour, so the view keeps the colour it already had.
        if("0".equals(item.getTroubleState())){
            helper.setTextColor(R.id.tv_device_state,mContext.getResources().getColor(R.color.my_orange));
        }else if("1".equals(item.getTroubleState())){

            helper.setTextColor(R.id.tv_device_state,mContext.getResources().getColor(R.color.my_red));
        }else if("2".equals(item.getTroubleState())){

            helper.setTextColor(R.id.tv_device_state,mContext.getResources().getColor(R.color.mygray));
        }else if("3".equals(item.getTroubleState())){

            helper.setTextColor(R.id.tv_device_state,mContext.getResources().getColor(R.color.my_orange));
        }else if("4".equals(item.getTroubleState())){

            helper.setTextColor(R.id.tv_device_state,mContext.getResources().getColor(R.color.myblue));
        }else if("5".equals(item.getTroubleState())){

            helper.setTextColor(R.id.tv_device_state,mContext.getResources().getColor(R.color.mygray));
        }



    }
}
