/*
 * Builds one card per device group. Glide loads the group picture, the state code becomes coloured
 * text, and five counts are shown with their labels.
 */
package com.ralraro.commonframe.adapter.mine;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralraro.commonframe.R;
import com.ralraro.commonframe.bean.DeviceListHomeBean;

import java.util.List;

/**
 * 监控首页：每个设备分组一张卡片，显示图片、名称、状态和各类数量
 */
public class MonitorDeviceAdapter extends BaseQuickAdapter<DeviceListHomeBean, BaseViewHolder> {

    public MonitorDeviceAdapter(int layoutResId, @Nullable List<DeviceListHomeBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, DeviceListHomeBean item) {
        ImageView ivPic = helper.getView(R.id.iv_pic);
        // Glide replaces any earlier request on the reused ImageView, so a recycled card does not
        // show an old picture. The loading icon is both the placeholder and the error image.
        Glide.with(mContext)
                .load(item.getPic())
                .apply(new RequestOptions()
                        .placeholder(R.drawable.icon_loading)
                        .error(R.drawable.icon_loading))
                .into(ivPic);
        helper.setText(R.id.tv_name, item.getGroupName());
        //状态：1 正常，2 警告，3 火警，其他未知
        if ("1".equals(item.getState())) {
            helper.setText(R.id.tv_state, "正常");
            helper.setTextColor(R.id.tv_state, mContext.getResources().getColor(R.color.green));
        } else if ("2".equals(item.getState())) {
            helper.setText(R.id.tv_state, "警告");
            helper.setTextColor(R.id.tv_state, mContext.getResources().getColor(R.color.my_orange));
        } else if ("3".equals(item.getState())) {
            helper.setText(R.id.tv_state, "火警");
            helper.setTextColor(R.id.tv_state, mContext.getResources().getColor(R.color.my_red));
        } else {
            helper.setText(R.id.tv_state, "未知");
            helper.setTextColor(R.id.tv_state, mContext.getResources().getColor(R.color.gray_666));
        }
        // The counts are appended exactly as returned, with no formatting.
        helper.setText(R.id.tv_device_count, "设备：" + item.getDevCount());
        helper.setText(R.id.tv_fire_count, "火警：" + item.getFireCount());
        helper.setText(R.id.tv_malfunction_count, "故障：" + item.getMalfunctionCount());
        helper.setText(R.id.tv_hidden_count, "隐患：" + item.getHiddenCount());
        helper.setText(R.id.tv_abnormal_count, "整改：" + item.getAbnormalCount());
    }
}
