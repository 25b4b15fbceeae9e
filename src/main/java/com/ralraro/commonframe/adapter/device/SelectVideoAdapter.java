/*
 * Shows each MediaBean by loading its getOriginalPath value into iv_video with Glide. The loading
 * icon serves as both the placeholder and the error image.
 */
package com.ralraro.commonframe.adapter.device;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import cn.finalteam.rxgalleryfinal.bean.MediaBean;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralraro.commonframe.R;

import java.util.List;

public class SelectVideoAdapter extends BaseQuickAdapter<MediaBean, BaseViewHolder> {
    public SelectVideoAdapter(int layoutResId, @Nullable List<MediaBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MediaBean item) {
        ImageView iv_video = helper.getView(R.id.iv_video);

        // No transformation is applied, so the scaling follows the ImageView's own scale type.
        Glide.with(mContext).load(item.getOriginalPath())
                .apply(new RequestOptions()
                .placeholder(R.drawable.icon_loading)
                .error(R.drawable.icon_loading))
                .into(iv_video);
    }
}
