/*
 * Shows each VideoCamareBean as one grid cell. The bean's name is passed through
 * TimeUtil.currentTimeMillisToString into the time label. Glide loads the bean's path into the
 * photo view as a thumbnail.
 */
package com.ralraro.commonframe.yinshi;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralraro.commonframe.R;
import com.ralraro.commonframe.bean.VideoCamareBean;
import com.ralraro.company.util.TimeUtil;

import java.util.List;

public class CameraVideoAdapter extends BaseQuickAdapter<VideoCamareBean, BaseViewHolder> {


    public CameraVideoAdapter(int layoutResId, @Nullable List<VideoCamareBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, VideoCamareBean item) {

        // The text comes from the bean's name field. CameraVideoSDActivity fills that field with
        // the file name.
        helper.setText(R.id.tv_time, TimeUtil.currentTimeMillisToString(item.getName()));

        ImageView imageView = helper.getView(R.id.iv_photo);

        // One loading drawable serves as both the placeholder and the error image, so a file that
        // cannot be decoded still shows a tile.
        Glide.with(mContext)
                .load(item.getPath())
                .apply(new RequestOptions().placeholder(R.drawable.icon_loading).error(R.drawable.icon_loading))
                .into(imageView);
    }
}
