/*
 * Renders a device trouble record: picture, group name, creation time, device name, site name and
 * location, device location, and a trouble-type label with a fire icon whose look depends on the
 * type. The picture goes through loadPic, which calls Glide only when a picture URL is present.
 */
package com.ralraro.commonframe.adapter.home;

import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralraro.commonframe.R;
import com.ralraro.commonframe.bean.DeviceTroubleBean;

import java.util.List;

public class NewDeviceAdapter extends BaseQuickAdapter<DeviceTroubleBean, BaseViewHolder> {


    public NewDeviceAdapter(int layoutResId, @Nullable List<DeviceTroubleBean> data) {
        super(layoutResId, data);

    }

    @Override
    protected void convert(BaseViewHolder helper, DeviceTroubleBean item) {
        ImageView imageView = helper.getView(R.id.iv_device);
        loadPic(imageView, item.getPicUrl());
        // Prefixing with "" turns any value into text, so a null field shows as "null" instead of
        // reaching setText as null.
        helper.setText(R.id.tv_device_name, "" + item.getGroupName());
        helper.setText(R.id.tv_time, "" + item.getGmtCreate());
        helper.setText(R.id.tv_device_id, "" + item.getDeviceName());
        helper.setText(R.id.tv_site, "" + item.getDeviceName());
        helper.setText(R.id.tv_site_location, "" + item.getSiteLocation());
        helper.setText(R.id.tv_site, "" + item.getSiteName());
        helper.setText(R.id.tv_location, "" + item.getDeviceLocation());

        ImageView fireIcon = helper.getView(R.id.iv_fire);
        TextView fireTypeView = helper.getView(R.id.tv_fire_type);
        fireTypeView.setText("" + item.getTroubleTypeName());
        // Type "0" shows orange text with the yellow icon and "1" red text with the red icon;
        // anything else hides both views. Both are made visible first, so a recycled row shows them
        // again.
        fireTypeView.setVisibility(View.VISIBLE);
        fireIcon.setVisibility(View.VISIBLE);
        if (item.getTroubleType() != null && "0".equals(item.getTroubleType())) {
            fireTypeView.setTextColor(mContext.getResources().getColor(R.color.my_orange));
            fireIcon.setImageResource(R.drawable.icon_yellow_fire);
        } else if (item.getTroubleType() != null && "1".equals(item.getTroubleType())) {
            fireTypeView.setTextColor(mContext.getResources().getColor(R.color.my_red));
            fireIcon.setImageResource(R.drawable.icon_red_fire);
        } else {
            fireTypeView.setVisibility(View.GONE);
            fireIcon.setVisibility(View.GONE);
        }

    }

    /**
     * For a null or empty uri, no request is made and the ImageView keeps its current drawable.
     * Otherwise, the loading icon is shown while loading and again after a failure.
     */
    private void loadPic(ImageView imageView, String uri) {
        if (!TextUtils.isEmpty(uri)) {
            RequestOptions requestOptions = new RequestOptions()
                    .placeholder(R.drawable.icon_loading)
                    .error(R.drawable.icon_loading);
            // Glide binds the request to mContext's lifecycle and cancels any older request on the
            // same ImageView.
            Glide.with(mContext)
                    .load(uri)
                    .apply(requestOptions)
                    .into(imageView);
        }
    }
}
