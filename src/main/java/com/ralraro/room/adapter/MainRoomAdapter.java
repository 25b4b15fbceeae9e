/*
 * Builds a list of menu entries, each with a caption and an icon that Glide loads from the item's
 * icon address.
 */
package com.ralraro.room.adapter;

import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralraro.commonframe.R;
import com.ralraro.room.bean.MainRoomBean;

import java.util.List;

public class MainRoomAdapter extends BaseQuickAdapter<MainRoomBean, BaseViewHolder> {
    public MainRoomAdapter(int layoutResId, @Nullable List<MainRoomBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MainRoomBean item) {
        helper.setText(R.id.tv_content,item.getName());
        ImageView viewImg = helper.getView(R.id.iv_img);

        // An empty or null icon skips loading entirely; otherwise the loading drawable shows while
        // fetching and also stays if the load fails.
        if (!TextUtils.isEmpty(item.getMenuIcon())){
            Glide.with(mContext).load(item.getMenuIcon()).apply(new RequestOptions().placeholder(R.drawable.icon_loading).error(R.drawable.icon_loading)).into(viewImg);
        }
    }
}
