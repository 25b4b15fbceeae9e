/*
 * Shows scanned Wi-Fi networks by SSID with the BSSID beneath, and marks each row whose show flag
 * is set with a check icon.
 */
package com.ralraro.room.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralraro.commonframe.R;
import com.ralraro.room.bean.WifiListBean;

import java.util.List;

public class WifiListAdapter extends BaseQuickAdapter<WifiListBean, BaseViewHolder> {
    public WifiListAdapter(int layoutResId, @Nullable List<WifiListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, WifiListBean item) {
        // setVisible hides with INVISIBLE rather than GONE, so the icon keeps its space and the
        // text does not shift as the selection changes.
        if (item.getIsShow()) {
            helper.setVisible(R.id.iv_is_select, true);
        } else {
            helper.setVisible(R.id.iv_is_select, false);
        }
        helper.setText(R.id.tv_name, item.getScanResult().SSID);
        helper.setText(R.id.tv_content, item.getScanResult().BSSID);

    }
}
