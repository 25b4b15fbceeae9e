/*
 * Binds each ExistDevTypeBean to a row with its group name, a picture loaded by Glide, a selection
 * background and a default-marker icon. Taps on the row's ll_default area are not acted on here.
 * They are passed as an adapter position to the SetDefaultCallBack given at construction, so the
 * owner decides what changes and then rebinds.
 */
package com.ralraro.commonframe.adapter.device;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralraro.commonframe.R;
import com.ralraro.commonframe.bean.ExistDevTypeBean;

import java.util.List;

public class NewNewDeviceLeftAdapter extends BaseQuickAdapter<ExistDevTypeBean, BaseViewHolder> {
    /**
     * Receives the default-marker taps, so it must be non-null by the time a user taps ll_default.
     */
    SetDefaultCallBack setDefaultCallBack;
    public NewNewDeviceLeftAdapter(int layoutResId, @Nullable List<ExistDevTypeBean> data, SetDefaultCallBack setDefaultCallBack) {
        super(layoutResId, data);
        this.setDefaultCallBack = setDefaultCallBack;
    }

    @Override
    protected void convert(final BaseViewHolder helper, ExistDevTypeBean item) {
        ImageView imageView = helper.getView(R.id.iv_device);
        if(item.getIsSelect()){
            helper.setBackgroundRes(R.id.ll_all,R.drawable.shape_blue_line_15dp);
        }else{
            helper.setBackgroundRes(R.id.ll_all,R.color.white);
        }
        // Putting the literal first means a null state cannot throw; it simply shows the white
        // icon.
        if("1".equals(item.getState())){
            helper.setImageResource(R.id.iv_set_default,R.drawable.icon_black_select);
        }else{
            helper.setImageResource(R.id.iv_set_default,R.drawable.icon_white_select);
        }
        helper.setText(R.id.tv_name, item.getGroupName());
        helper.getView(R.id.ll_default).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read when the tap happens, not captured when the row was bound.
                setDefaultCallBack.setDefaultCallBack(helper.getPosition());
            }
        });
        Glide.with(mContext)
                .load(item.getPicUrl())
                .apply(new RequestOptions()
                        .placeholder(R.drawable.icon_loading)
                        .error(R.drawable.icon_loading))
                .into(imageView);
    }


    public interface SetDefaultCallBack{
        void setDefaultCallBack(int position);
    }
}
