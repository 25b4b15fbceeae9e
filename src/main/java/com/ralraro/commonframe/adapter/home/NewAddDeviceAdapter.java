/*
 * Shows device types grouped by trade name. Each outer row has a title and a nested four-column
 * grid of its types, bound by AddDeviceAAdapter. A tap on a grid cell is reported through
 * OnItemClickList with the outer row position and the cell position.
 */
package com.ralraro.commonframe.adapter.home;

import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralraro.commonframe.R;
import com.ralraro.commonframe.bean.NewDeviceTypeModel;

import java.util.List;

public class NewAddDeviceAdapter extends BaseQuickAdapter<NewDeviceTypeModel, BaseViewHolder> {
    /**
     * Holds only the inner adapter built by the latest bind.
     */
    AddDeviceAAdapter addDeviceAdapter;

    public NewAddDeviceAdapter(int layoutResId, @Nullable List<NewDeviceTypeModel> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(final BaseViewHolder helper, NewDeviceTypeModel item) {

        helper.setText(R.id.tv_title, item.getTradeName());
        RecyclerView mRecyclerView = helper.getView(R.id.rv_list);
        mRecyclerView.setLayoutManager(new StaggeredGridLayoutManager(4, StaggeredGridLayoutManager.VERTICAL));
        // A new inner adapter is built on every bind, so a recycled row shows the current item's
        // data.
        addDeviceAdapter = new AddDeviceAAdapter(R.layout.item_add_device, item.getData());
        mRecyclerView.setAdapter(addDeviceAdapter);

        addDeviceAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The outer position is read at click time. A listener must be set before any cell
                // is tapped.
                onItemClickList.onItemClickList(helper.getPosition(), position);
            }
        });
    }

    OnItemClickList onItemClickList;

    public void setOnItemClickList(OnItemClickList onItemClickList) {
        this.onItemClickList = onItemClickList;
    }

    public interface OnItemClickList {
        void onItemClickList(int typeId, int position);
    }
}
