/*
 * Binds one device-type entry to a grid cell. The type name goes into the name TextView, and Glide
 * loads the image at the entry's file path into the picture view. NewAddDeviceAdapter builds one
 * of these adapters for each group's nested grid.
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
import com.ralraro.commonframe.bean.NewDeviceTypeModel;

import java.util.List;

public class AddDeviceAAdapter extends BaseQuickAdapter<NewDeviceTypeModel.DataBean,BaseViewHolder> {


    public AddDeviceAAdapter(int layoutResId, @Nullable List<NewDeviceTypeModel.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, NewDeviceTypeModel.DataBean item) {
        // 图片
        ImageView imageView = helper.getView(R.id.adddevice_picture);
        // 名称
        TextView nameView = helper.getView(R.id.adddevice_name);
        // 填充数据
        nameView.setText(item.getDeviceType());

        // The same loading icon is shown while the request runs and again if it fails.
        RequestOptions requestOptions = new RequestOptions()
                .placeholder(R.drawable.icon_loading)
                .error(R.drawable.icon_loading);
        Glide.with(mContext)
                .load(item.getFilepath())
                .apply(requestOptions)
                .into(imageView);
    }
}
