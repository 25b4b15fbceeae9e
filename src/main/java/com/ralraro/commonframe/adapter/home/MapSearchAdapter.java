/*
 * Lists position search results, showing each entry's name and a district-address line. It can
 * also show a green check mark on entries flagged to show it.
 */
package com.ralraro.commonframe.adapter.home;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralraro.commonframe.R;
import com.ralraro.commonframe.bean.PositionEntity;

import java.util.List;

public class MapSearchAdapter extends BaseQuickAdapter<PositionEntity,BaseViewHolder> {
    /**
     * Only the three-argument constructor can set this; while it is false, the mark is hidden on
     * every row.
     */
    boolean isShowBtn=false;
    public MapSearchAdapter(int layoutResId, @Nullable List<PositionEntity> data) {
        super(layoutResId, data);
    }
    public MapSearchAdapter(int layoutResId, @Nullable List<PositionEntity> data,boolean isShowBtn) {
        super(layoutResId, data);
        this.isShowBtn=isShowBtn;
    }
    @Override
    protected void convert(BaseViewHolder helper, PositionEntity item) {
        helper.setText(R.id.tv_name,item.getName());
        // The parts are joined with a hyphen, e.g. district "East" and address "No. 5" give
        // "East-No. 5".
        helper.setText(R.id.tv_detail_name,item.getDistrict()+"-"+item.getAddress());
        ImageView iv=helper.getView(R.id.iv_is_select);
        // Every branch sets the visibility, so a recycled row never keeps a mark from its previous
        // item.
        if(isShowBtn){
            if(item.getIsShow()){
                iv.setVisibility(View.VISIBLE);
                iv.setImageResource(R.drawable.icon_green_select);
            }else{
                iv.setVisibility(View.GONE);
            }
        }else{
            iv.setVisibility(View.GONE);
        }

    }

}
