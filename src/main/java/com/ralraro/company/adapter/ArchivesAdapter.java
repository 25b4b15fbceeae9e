/*
 * Binds archived device records to rows that show a type image loaded from a URL, the name, area,
 * trouble status, ids, locations, time and a review badge. Text colour and lamp image follow the
 * trouble type. The badge is shown only for type "1", and its image depends on the recheck and
 * validity fields. A tap passes the row's layout position and the whole data list to
 * MyItemClickListener.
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
import com.ralraro.company.bean.ArichiveBean;

import java.util.ArrayList;
import java.util.List;

public class ArchivesAdapter extends BaseQuickAdapter<ArichiveBean.DataListBean, BaseViewHolder> {
    MyItemClickListener onclick;
    /**
     * Holds the list given to the constructor, so the click handler passes the list as it stands
     * when tapped.
     */
    List<ArichiveBean.DataListBean> listData=new ArrayList<>();
    public ArchivesAdapter(int layoutResId, @Nullable List<ArichiveBean.DataListBean> data, MyItemClickListener onclick) {
        super(layoutResId, data);
        this.onclick = onclick;
        listData=data;
    }

    @Override
    protected void convert(final BaseViewHolder helper, ArichiveBean.DataListBean item) {
        ImageView imageviewType = helper.itemView.findViewById(R.id.iv_fire);
        TextView tv_state = helper.itemView.findViewById(R.id.tv_state);
        ImageView ivcheck = helper.itemView.findViewById(R.id.iv_check);
        ImageView ivDeviceType = helper.getView(R.id.iv_device_type);
        Glide.with(mContext).load(item.getUrl()).apply(new RequestOptions().placeholder(R.drawable.icon_loading).error(R.drawable.icon_loading)).into(ivDeviceType);
        helper.setText(R.id.tv_name,item.getDeviceName());
        helper.setText(R.id.tv_place_name, "区域名:" + item.getRegionName());
        // Type "1" gives red text with the redlinght image, "2" orange with redlinght0, "0" orange
        // with the light image, and "3" dark grey with the light image; any other value changes
        // neither.
        if ("1".equals(item.getTroubleType())) {
            tv_state.setTextColor(Color.rgb(250, 85, 58));
            imageviewType.setImageResource(R.mipmap.redlinght);
        } else if ("2".equals(item.getTroubleType())) {
            tv_state.setTextColor(Color.rgb(255, 153, 51));
            imageviewType.setImageResource(R.mipmap.redlinght0);
        } else if ("0".equals(item.getTroubleType())) {
            tv_state.setTextColor(Color.rgb(255, 153, 51));
            imageviewType.setImageResource(R.mipmap.light);
        } else if ("3".equals(item.getTroubleType())) {
            tv_state.setTextColor(Color.rgb(68, 68, 68));
            imageviewType.setImageResource(R.mipmap.light);
        }
        tv_state.setText(item.getTroubleName());
        helper.setText(R.id.tv_number,"编号:" + item.getDeviceId());
        helper.setText(R.id.tv_place,"安装位置:" + item.getDeviceLocation());
        helper.setText(R.id.tv_time, "时间:" + item.getGmtCreate());
        helper.setText(R.id.tv_place1, "场所位置:" + item.getLocation());
        if ("1".equals(item.getTroubleType())) {
            ivcheck.setVisibility(View.VISIBLE);
        } else {
            ivcheck.setVisibility(View.GONE);
        }
        // The badge image is set even when the badge is hidden. No recheckId gives unaudited1;
        // otherwise isValid "0" gives unaudited3 and "1" gives unaudited0. A recheckId with any
        // other isValid keeps the previous image.
        if (item.getRecheckId()==null){
            ivcheck.setImageResource(R.mipmap.unaudited1);
        }else if ("0".equals(item.getIsValid())){
            ivcheck.setImageResource(R.mipmap.unaudited3);
        }else  if ("1".equals(item.getIsValid())){
            ivcheck.setImageResource(R.mipmap.unaudited0);
        }
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // getLayoutPosition is read at tap time, so the index matches the row's current
                // place in the layout.
                onclick.onItemClick(helper.getLayoutPosition(),listData);
            }
        });
    }
    public interface MyItemClickListener {
        public void onItemClick(int position, List<ArichiveBean.DataListBean> listData);
    }
}
