/*
 * Shows device groups as rows, each with a title, a row count and its own nested device list built
 * by ConnectDeviceDetailAdapter. Every bind of a non-empty group creates a fresh nested adapter
 * that carries the current isShow flag. setIsShow rebinds all rows, which is how the flag reaches
 * every nested list. A tap in a nested list is forwarded through ItemDeviceClick with both the
 * child position and the parent position.
 */
package com.ralraro.commonframe.adapter.device;

import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralraro.commonframe.R;
import com.ralraro.commonframe.bean.ConnectDeviceBean;

import java.util.List;

public class ConnectDeviceAdapter extends BaseQuickAdapter<ConnectDeviceBean, BaseViewHolder> {
    /**
     * Overwritten on every non-empty bind, so it only refers to the nested adapter of the row
     * bound last.
     */
    ConnectDeviceDetailAdapter adapter;
    private boolean isShow = false;
    private ItemDeviceClick itemDeviceClick;

    public ConnectDeviceAdapter(int layoutResId, @Nullable List<ConnectDeviceBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ConnectDeviceBean item) {
        helper.setText(R.id.tv_title, item.getTypeName());
        // The count label is the row count plus a unit, e.g. 3 rows shows "3个".
        helper.setText(R.id.tv_num, item.getData().getRows() + "个");
        // Groups with zero rows skip the nested list setup and clear any nested adapter a
        // recycled row had before.
        if (item.getData().getRows() > 0) {
            RecyclerView view = helper.getView(R.id.rv_list);
            // One span in the vertical direction, so the nested devices stack in a single column.
            StaggeredGridLayoutManager manager = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL);
            view.setLayoutManager(manager);
            adapter = new ConnectDeviceDetailAdapter(R.layout.item_device_detail_context, item.getData().getDataList(), isShow);
            view.setAdapter(adapter);
            adapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // Looks up the tapped device in this group's list by child position and
                    // reports it with this row's position; setItemDeviceClick must have been
                    // called before any tap.
                    itemDeviceClick.itemDeviceClick(item.getData().getDataList().get(position).getDeviceType(), item.getData().getDataList().get(position).getDeviceId(), position, helper.getPosition());
                }
            });
        } else {
            RecyclerView view = helper.getView(R.id.rv_list);
            view.setAdapter(null);
        }
    }

    public void setItemDeviceClick(ItemDeviceClick itemDeviceClick) {
        this.itemDeviceClick = itemDeviceClick;
    }

    public boolean getIsShow() {
        return isShow;
    }

    /**
     * notifyDataSetChanged rebinds every row, and each rebind builds a new nested adapter with the
     * new flag.
     */
    public void setIsShow(boolean show) {
        isShow = show;
        notifyDataSetChanged();
    }

    public interface ItemDeviceClick {
        /**
         * @param deviceType     设备type
         * @param deviceId       设备id
         * @param childPosition  子item点击的下标
         * @param parentPosition 父item点击的下标
         */
        void itemDeviceClick(String deviceType, String deviceId, int childPosition, int parentPosition);
    }
}
