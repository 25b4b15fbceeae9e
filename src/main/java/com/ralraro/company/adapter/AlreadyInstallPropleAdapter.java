/*
 * Binds the people under one installed site, and each row can open or close a nested list of that
 * person's devices. The isShow flag on each person decides whether the device list and the
 * load-more text are visible. A tap on the bottom bar flips the flag and rebinds the whole list.
 * Requests for devices and device taps go out through GetDev, carrying the site index held in
 * position plus this row's index.
 */
package com.ralraro.company.adapter;

import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralraro.commonframe.R;
import com.ralraro.company.bean.AlreadyInstallBean;

import java.util.List;

public class AlreadyInstallPropleAdapter extends BaseQuickAdapter<AlreadyInstallBean.PersonListBean,BaseViewHolder> {
   GetDev getDev;
   /**
    * Row index of the parent site, fixed when the parent builds this adapter.
    */
   int position;
    public AlreadyInstallPropleAdapter(int layoutResId, @Nullable List<AlreadyInstallBean.PersonListBean> data, GetDev getDev, int position) {
        super(layoutResId, data);
        this.getDev=getDev;
        this.position=position;
    }

    @Override
    protected void convert(BaseViewHolder helper, AlreadyInstallBean.PersonListBean item) {
        RecyclerView recyclerView=helper.getView(R.id.rv_list);
        ImageView ivRight=helper.getView(R.id.iv_right);
        TextView tvLoadMore=helper.getView(R.id.tv_load_more);
        if (item.isIsShow()){
            recyclerView.setVisibility(View.VISIBLE);
            tvLoadMore.setVisibility(View.VISIBLE);
            ivRight.setImageResource(R.mipmap.ic_top_gray);
            // Fires with tag false on every bind of an expanded row, not only on the tap that
            // expands it.
            getDev.getDev(position,helper.getPosition(),false);
        }else{
            recyclerView.setVisibility(View.GONE);
            tvLoadMore.setVisibility(View.GONE);
            ivRight.setImageResource(R.mipmap.ic_drow_gray);
        }
        helper.setText(R.id.tv_name,item.getUserName()+"("+item.getLoginName()+")");
        helper.getView(R.id.rl_bottom).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                item.setIsShow(!item.isIsShow());
                // Rebinding all rows applies the new visibility, and for an expanded row it calls
                // getDev again.
                notifyDataSetChanged();
            }
        });
        tvLoadMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getDev.getDev(position,helper.getPosition(),true);
            }
        });
        recyclerView.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL));
        AlreadyInstallChildAdapter adapter=new AlreadyInstallChildAdapter(R.layout.item_device_id_location,item.getDevList(), new AlreadyInstallChildAdapter.DevItemClick() {
            @Override
            public void devItemClick(int position1) {
                getDev.devItemClick(position, helper.getPosition(), position1);
            }
        });
        recyclerView.setAdapter(adapter);
    }
    /**
     * tag is false when an expanded row is bound and true when load more is tapped; position1 is
     * the device row within the person.
     */
    public interface GetDev{
        void getDev(int position,int childPosition, boolean tag);
        void devItemClick(int position,int childPosition,int position1);
    }
}
