/*
 * Binds each group of a device list as a collapsible section: a header with the group's type name
 * and an arrow, above a nested RecyclerView filled by a new DeviceInstallChildAdapter. Tapping the
 * bottom bar flips the item's show flag and rebinds every row, which swaps the arrow icon and
 * shows or hides the nested list. Child delete and click events are passed up through
 * GrandsonClickBack with both the group position and the child position.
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

/**
 * Describe:设备安装页面，父层adapter
 */
public class DeviceInstallNameAdapter extends BaseQuickAdapter<DeviceInstallBean.SiteNameVOSBeanXX.SiteNameVOSBeanX, BaseViewHolder> {
    /**
     * Receives child events tagged with this group's position; the child callbacks call it without
     * a null check.
     */
    GrandsonClickBack grandsonClickBack;
    public DeviceInstallNameAdapter(int layoutResId, @Nullable List<DeviceInstallBean.SiteNameVOSBeanXX.SiteNameVOSBeanX> data
            , GrandsonClickBack grandsonClickBack) {
        super(layoutResId, data);
        this.grandsonClickBack=grandsonClickBack;
    }

    @Override
    protected void convert(BaseViewHolder helper, DeviceInstallBean.SiteNameVOSBeanXX.SiteNameVOSBeanX item) {
        RecyclerView rvList = helper.getView(R.id.rv_list);
        ImageView ivRight = helper.getView(R.id.iv_right);
        if (item.isIsShow()) {
            rvList.setVisibility(View.VISIBLE);
            ivRight.setImageResource(R.mipmap.ic_top_gray);
        } else {
            rvList.setVisibility(View.GONE);
            ivRight.setImageResource(R.mipmap.ic_drow_gray);
        }
        helper.setText(R.id.tv_device_name, item.getTypeName());
        helper.getView(R.id.rl_bottom).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The expanded state is stored in the data item itself, so it survives view
                // recycling; notifyDataSetChanged rebinds all rows, not only this one.
                item.setIsShow(!item.isIsShow());
                notifyDataSetChanged();
            }
        });
        // With a null child list the adapter is cleared, so a recycled RecyclerView shows nothing
        // from the row it had before.
        if (item.getSiteNameVOS() != null) {
            // A new layout manager and child adapter are built on every bind; a one-column
            // vertical StaggeredGridLayoutManager lays the children out as a plain vertical list.
            rvList.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL));
            // helper.getPosition() is read when a child event fires, so the group position passed
            // up is this group's position at that time.
            rvList.setAdapter(new DeviceInstallChildAdapter(R.layout.item_device_id_delete, item.getSiteNameVOS(), position ->
                    //删除设备，返回位置
                    grandsonClickBack.deleteDev( helper.getPosition(), position), position ->
                    //item点击，返回位置
                    grandsonClickBack.grandsonClickBack(helper.getPosition(), position)));
        } else {
            rvList.setAdapter(null);
        }
    }

    public interface GrandsonClickBack{
        void grandsonClickBack(int fatherPosition,int sonPosition);
        /**
         * Called with the same pair of positions when a child's delete button is tapped.
         */
        void deleteDev(int fatherPosition,int sonPosition);
    }
}
