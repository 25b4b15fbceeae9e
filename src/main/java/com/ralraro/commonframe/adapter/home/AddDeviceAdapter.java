/*
 * Fills a device-type cell for DeviceTypeModel entries: the type name is set as text, and Glide
 * fetches the picture at the entry's file path into the cell's ImageView.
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
import com.ralraro.commonframe.bean.DeviceTypeModel;

import java.util.List;

public class AddDeviceAdapter extends BaseQuickAdapter<DeviceTypeModel.ObjectBean,BaseViewHolder> {


    public AddDeviceAdapter(int layoutResId, @Nullable List<DeviceTypeModel.ObjectBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, DeviceTypeModel.ObjectBean item) {
        // 图片
        ImageView imageView = helper.getView(R.id.adddevice_picture);
        // 名称
        TextView nameView = helper.getView(R.id.adddevice_name);
        // 填充数据
        nameView.setText(item.getDeviceType());

        RequestOptions requestOptions = new RequestOptions()
                .placeholder(R.drawable.icon_loading)
                .error(R.drawable.icon_loading);
        // Glide ties the request to mContext's lifecycle. Loading into an ImageView cancels any
        // earlier request on it, so a recycled cell does not get the image of its previous item.
        Glide.with(mContext)
                .load(item.getFilepath())
                .apply(requestOptions)
                .into(imageView);
    }
}
