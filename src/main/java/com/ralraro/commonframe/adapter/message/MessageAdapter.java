/*
 * Binds each TroubleDeviceModel.DataBean to a device trouble row. Glide loads the device-type
 * image from the item's URL, text fields get fixed prefixes, and the trouble type picks the state
 * color, the indicator image and whether the review badge shows. The badge image is chosen
 * separately from the recheck id and validity flag, so it is set even when the trouble type hides
 * the badge.
 */
package com.ralraro.commonframe.adapter.message;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralraro.commonframe.R;
import com.ralraro.commonframe.bean.TroubleDeviceModel;

import java.util.List;

public class MessageAdapter extends BaseQuickAdapter<TroubleDeviceModel.DataBean, BaseViewHolder> {

    public MessageAdapter(@LayoutRes int layoutResId, @Nullable List<TroubleDeviceModel.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TroubleDeviceModel.DataBean item) {
        // These views are looked up once and reused by the branches below.
        ImageView imageView = helper.itemView.findViewById(R.id.iv_fire);
        TextView textView = helper.itemView.findViewById(R.id.tv_state);
        ImageView imageView2 = helper.itemView.findViewById(R.id.iv_check);
        ImageView ivDeviceType = helper.getView(R.id.iv_device_type);
        // The same loading icon serves as both placeholder and error image, so a missing or
        // failing URL leaves the loading icon in place.
        Glide.with(mContext).load(item.getUrl())
                .apply(new RequestOptions()
                        .placeholder(R.drawable.icon_loading)
                        .error(R.drawable.icon_loading))
                .into(ivDeviceType);
        helper.setText(R.id.tv_name, item.getDeviceName());
        helper.setText(R.id.tv_place_name, "区域名:" + item.getRegionName());
        // Only trouble type "1" gets the redlinght image and a visible review badge; types "0",
        // "2" and "3" use redlinght0 and hide it, and any other type changes none of the three
        // views.
        if ("1".equals(item.getTroubleType())) {
            textView.setTextColor(mContext.getResources().getColor(R.color.my_red));
            imageView.setImageResource(R.mipmap.redlinght);
            imageView2.setVisibility(View.VISIBLE);
        } else if ("2".equals(item.getTroubleType())) {
            textView.setTextColor(mContext.getResources().getColor(R.color.mygray));
            imageView.setImageResource(R.mipmap.redlinght0);
            imageView2.setVisibility(View.GONE);
        } else if ("0".equals(item.getTroubleType())) {
            textView.setTextColor(mContext.getResources().getColor(R.color.my_orange));
            imageView.setImageResource(R.mipmap.redlinght0);
            imageView2.setVisibility(View.GONE);
        } else if ("3".equals(item.getTroubleType())) {
            textView.setTextColor(mContext.getResources().getColor(R.color.my_orange));
            imageView.setImageResource(R.mipmap.redlinght0);
            imageView2.setVisibility(View.GONE);
        }
        textView.setText(item.getTroubleName());
        helper.setText(R.id.tv_number, "编号:" + item.getDeviceId());
        helper.setText(R.id.tv_place, "安装位置:" + item.getDeviceLocation());
        helper.setText(R.id.tv_time, "时间:" + item.getGmtCreate());
        helper.setText(R.id.tv_place1, "场所位置:" + item.getLocation());
        // A null recheck id wins over the validity flag; with a recheck id, isValid "0" and "1"
        // pick different badge images, and any other value leaves the image unchanged.
        if (item.getRecheckId() == null) {
            imageView2.setImageResource(R.mipmap.unaudited1);
        } else if ("0".equals(item.getIsValid())) {
            imageView2.setImageResource(R.mipmap.unaudited3);
        } else if ("1".equals(item.getIsValid())) {
            imageView2.setImageResource(R.mipmap.unaudited0);
        }
    }
}
