/*
 * Shows installed sites as rows, each holding a nested one-column list of people built from the
 * site's person list. The GetDev callback is passed to every people adapter along with the site's
 * row position. Events from deeper levels therefore reach the caller with that site index.
 */
package com.ralraro.company.adapter;

import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralraro.commonframe.R;
import com.ralraro.company.bean.AlreadyInstallBean;

import java.util.List;

/**
 * 已安装页面
 */
public class AlreadyInstallAdapter extends BaseQuickAdapter<AlreadyInstallBean,BaseViewHolder> {
    AlreadyInstallPropleAdapter.GetDev getDev;
    public AlreadyInstallAdapter(int layoutResId, @Nullable List<AlreadyInstallBean> data, AlreadyInstallPropleAdapter.GetDev getDev) {
        super(layoutResId, data);
        this.getDev=getDev;
    }

    @Override
    protected void convert(BaseViewHolder helper, AlreadyInstallBean item) {
        RecyclerView recyclerView=helper.getView(R.id.rv_list);
         helper.setText(R.id.tv_site_name,item.getDeployment());
         helper.setText(R.id.tv_location,item.getLocation());
        // A one-span vertical staggered grid lays the people out as a single column.
        recyclerView.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL));
        // A new people adapter is made on every bind, and it takes this site's row position as its
        // outer index.
        AlreadyInstallPropleAdapter adapter=new AlreadyInstallPropleAdapter(R.layout.item_device_child,item.getPersonList(),getDev,helper.getPosition());
        recyclerView.setAdapter(adapter);
        ImageView ivRightMore=helper.getView(R.id.iv_right_more);
        ivRightMore.setVisibility(View.GONE);
    }
}
