/*
 * Binds each wireless monitoring warning to a row with a device type icon, name, area, number,
 * install and site location, and time. The state text color and the indicator lamp are chosen by
 * trouble type. For type "1" a review-status icon is also shown, picked by whether a recheck
 * exists and whether it was judged valid.
 */
package com.ralraro.company.adapter;

import android.graphics.Color;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralraro.commonframe.R;
import com.ralraro.commonframe.bean.TroubleListBean;

import java.util.List;

/**
 * Describe:无线物联网监控，无线部分预警数据处理
 */
public class MoniTroubleAdapter extends BaseQuickAdapter<TroubleListBean.DataBean.DataListBean, BaseViewHolder> {

    public MoniTroubleAdapter(int layoutResId, @Nullable List<TroubleListBean.DataBean.DataListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TroubleListBean.DataBean.DataListBean item) {
        ImageView ivFire = helper.getView(R.id.iv_fire);
        TextView tvState = helper.getView(R.id.tv_state);
        ImageView ivCheck = helper.getView(R.id.iv_check);
        ImageView ivDeviceType = helper.getView(R.id.iv_device_type);//设备类型图
        //给imageview绑定图片
        Glide.with(mContext)
                .load(item.getUrl())
                .apply(new RequestOptions()
                        .placeholder(R.drawable.icon_loading)
                        .error(R.drawable.icon_loading))
                .into(ivDeviceType);
//预警名称
        helper.setText(R.id.tv_name, item.getDeviceName());
        helper.setText(R.id.tv_place_name, "区域名:" + item.getRegionName());
        // Types "2" and "0" share the orange color and lamp, "1" is red and "3" is dark gray; any
        // other type changes neither the color nor the lamp.
        if ("1".equals(item.getTroubleType())) {
            tvState.setTextColor(Color.rgb(250, 85, 58));
            ivFire.setImageResource(R.mipmap.redlinght);
        } else if ("2".equals(item.getTroubleType())) {
            tvState.setTextColor(Color.rgb(255, 153, 51));
            ivFire.setImageResource(R.mipmap.redlinght0);
        } else if ("0".equals(item.getTroubleType())) {
            tvState.setTextColor(Color.rgb(255, 153, 51));
            ivFire.setImageResource(R.mipmap.redlinght0);
        } else if ("3".equals(item.getTroubleType())) {
            tvState.setTextColor(Color.rgb(68, 68, 68));
            ivFire.setImageResource(R.mipmap.light);
        }
//简介
        tvState.setText(item.getTroubleName());
        // The number label shows the device id, while the title line above uses the device name.
        helper.setText(R.id.tv_number, "编号:" + item.getDeviceId());

        helper.setText(R.id.tv_place, "安装位置:" + item.getDeviceLocation());

        helper.setText(R.id.tv_time, "时间:" + item.getGmtCreate());
        helper.setText(R.id.tv_place1, "场所位置:" + item.getLocation());
        // Only trouble type "1" shows the review icon; every other type hides it.
        if ("1".equals(item.getTroubleType())) {
            //报警的时候显示复核状态的图标，其他类型隐藏
            ivCheck.setVisibility(View.VISIBLE);
        } else {
            ivCheck.setVisibility(View.GONE);
        }
        //复核状态：null 待复核，0 无效，1 有效
        if (item.getRecheckId() == null) {
            ivCheck.setImageResource(R.mipmap.unaudited1);
        } else if ("0".equals(item.getIsValid())) {
            //无效
            ivCheck.setImageResource(R.mipmap.unaudited3);
        } else if ("1".equals(item.getIsValid())) {
            //有效
            ivCheck.setImageResource(R.mipmap.unaudited0);
        }
    }

}
