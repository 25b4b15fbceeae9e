/*
 * Binds each BucketBean as a folder row with its name, a count line, a cover image loaded by Glide
 * and a mark that shows only for the selected bucket.
 */
package com.ralraro.commonframe.adapter.device;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import cn.finalteam.rxgalleryfinal.bean.BucketBean;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralraro.commonframe.R;

import java.util.List;

public class SelectVideoFolderAdapter extends BaseQuickAdapter<BucketBean, BaseViewHolder> {
    public SelectVideoFolderAdapter(int layoutResId, @Nullable List<BucketBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BucketBean item) {
        if(item.getIsSelect()){
            // setVisible switches between visible and invisible, so the mark keeps its space in
            // the row even while hidden.
            helper.setVisible(R.id.iv_wechar_select,true);
        }else{
            helper.setVisible(R.id.iv_wechar_select,false);
        }
        ImageView iv_thumbnail = helper.getView(R.id.iv_thumbnail);
        helper.setText(R.id.tv_title,item.getBucketName());
        // The count comes from getImageCount and is followed by a fixed suffix, so for a count of
        // 12 the text starts with "12".
        helper.setText(R.id.tv_num,item.getImageCount()+"个视频");
        Glide.with(mContext).load(item.getCover())
                .apply(new RequestOptions()
                        .placeholder(R.drawable.icon_loading)
                        .error(R.drawable.icon_loading))
                .into(iv_thumbnail);
    }
}
