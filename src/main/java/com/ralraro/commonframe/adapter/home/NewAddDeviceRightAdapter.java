/*
 * Fills the detail cells of a device group: each cell gets the type name as text, and Glide loads
 * the image at the entry's file path into the picture view.
 */
package com.ralraro.commonframe.adapter.home;

import android.support.annotation.Nullable;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralraro.commonframe.R;
import com.ralraro.commonframe.bean.DevTypeDetailBean;

import java.util.List;

public class NewAddDeviceRightAdapter extends BaseQuickAdapter<DevTypeDetailBean, BaseViewHolder> {


    public NewAddDeviceRightAdapter(int layoutResId, @Nullable List<DevTypeDetailBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, DevTypeDetailBean item) {
        // 图片
        ImageView imageView = helper.getView(R.id.adddevice_picture);
        // 名称
        TextView nameView = helper.getView(R.id.adddevice_name);
        // 填充数据
        nameView.setText(item.getDeviceType());

        // The loading icon is shown while the request runs and again if it fails.
        RequestOptions requestOptions = new RequestOptions()
                .placeholder(R.drawable.icon_loading)
                .error(R.drawable.icon_loading);
        // Loading into the ImageView cancels any request still pending on that view from its
        // previous item.
        Glide.with(mContext)
                .load(item.getFilepath())
                .apply(requestOptions)
                .into(imageView);
    }
}
