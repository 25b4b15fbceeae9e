/*
 * Shows sites that need installation, each with a nested one-column list of names built from the
 * site's name list. Taps and deletes from the name level come back as two indices. They are passed
 * on through ChildClickBack with this site's row position added in front. A click on the more icon
 * passes the site position and the icon view itself.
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
import com.ralraro.company.bean.DeviceInstallBean;

import java.util.List;

public class DeviceInstallAdapter extends BaseQuickAdapter<DeviceInstallBean.SiteNameVOSBeanXX,BaseViewHolder> {
    ChildClickBack childClickBack;
    public DeviceInstallAdapter(int layoutResId, @Nullable List<DeviceInstallBean.SiteNameVOSBeanXX> data, ChildClickBack childClickBack) {
        super(layoutResId, data);
        this.childClickBack=childClickBack;
    }

    @Override
    protected void convert(BaseViewHolder helper, DeviceInstallBean.SiteNameVOSBeanXX item) {
        RecyclerView recyclerView=helper.getView(R.id.rv_list);
        helper.setText(R.id.tv_site_name,item.getSiteName());
        helper.setText(R.id.tv_location,item.getLocation());
        // When the name list is null the adapter is cleared, so a recycled view does not show a
        // previous site's nested list.
        if (item.getSiteNameVOS()!=null){
            // A new layout manager and a new name adapter are created on every bind of a site that
            // has names.
            recyclerView.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL));
            DeviceInstallNameAdapter nameAdapter=new DeviceInstallNameAdapter(R.layout.item_device_name_child, item.getSiteNameVOS(), new DeviceInstallNameAdapter.GrandsonClickBack() {
                @Override
                public void grandsonClickBack(int position, int position1) {
                    // helper.getPosition() is read when the callback fires, so it gives the site's
                    // position at that moment.
                    childClickBack.childClickBack(helper.getPosition(),position,position1);
                }

                @Override
                public void deleteDev(int position, int position1) {
                    childClickBack.devDelete(helper.getPosition(),position,position1);
                }
            });
            recyclerView.setAdapter(nameAdapter);
        } else {
            recyclerView.setAdapter(null);
        }
        ImageView ivRightMore=helper.getView(R.id.iv_right_more);
        // The ImageView itself is passed along with the site position.
        ivRightMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                childClickBack.ivRightClick(helper.getPosition(),ivRightMore);
            }
        });
    }

    /**
     * position is the site row; position1 and position2 are the two indices reported by the name
     * adapter, in the order it gives them.
     */
    public interface ChildClickBack{
        void childClickBack(int position, int position1, int position2);
        void devDelete(int position, int position1, int position2);
        void ivRightClick(int position, View v);
    }
}
