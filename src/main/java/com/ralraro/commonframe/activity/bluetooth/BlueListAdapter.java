/*
 * Shows one row per scanned Bluetooth device with its name, and forwards a tap on the row's
 * connect view to a ConnectBlue callback with that row's position.
 */
package com.ralraro.commonframe.activity.bluetooth;

import android.support.annotation.Nullable;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralraro.commonframe.R;

import java.util.List;

public class BlueListAdapter extends BaseQuickAdapter<BlueListBean, BaseViewHolder> {
    /**
     * Supplied by the owner and never null-checked, so a null callback makes the connect tap
     * throw.
     */
    ConnectBlue connectBlue;

    public BlueListAdapter(int layoutResId, @Nullable List<BlueListBean> data,ConnectBlue connectBlue1) {
        super(layoutResId, data);
        this.connectBlue=connectBlue1;
    }

    @Override
    protected void convert(final BaseViewHolder helper, BlueListBean item) {
        String name = item.getBluetoothDevice().getName();
        // A null or empty device name falls back to a fixed placeholder label.
        if (name != null && name.length() > 0) {
            helper.setText(R.id.tv_name, name);
        } else {
            helper.setText(R.id.tv_name, "未知设备");
        }
        helper.getView(R.id.tv_connect_blue).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read when the tap happens, not when the row is bound, so it
                // follows the holder's current position.
                connectBlue.connectBlue(helper.getPosition());
            }
        });
    }
    public interface  ConnectBlue{
        void connectBlue(int postion);
    }
}
