/*
 * Scans nearby Wi-Fi networks, lets the user toggle any number of them in a one-column list, and
 * returns the chosen ones to the caller. Location permission is requested first. Only after it is
 * granted and Wi-Fi is on does the activity register for scan-result broadcasts, show the cached
 * results and start a fresh scan. Each broadcast rebuilds the list and keeps earlier selections by
 * BSSID. The title's right button turns the selected rows into WifiBean entries and finishes with
 * RESULT_OK.
 */
package com.ralraro.room.ui.activity;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.mylhyl.acp.Acp;
import com.mylhyl.acp.AcpListener;
import com.mylhyl.acp.AcpOptions;
import com.ralraro.commonframe.R;
import com.ralraro.commonframe.base.basemvp.BaseActivity;
import com.ralraro.commonframe.base.basemvp.TitleBar;
import com.ralraro.room.adapter.WifiListAdapter;
import com.ralraro.room.bean.WifiBean;
import com.ralraro.room.bean.WifiListBean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 添加办公Wi-Fi：扫描附近 Wi-Fi，可多选，确定后以 "wifiBeans"（List<WifiBean>）返回
 */
public class AddWifiActivity extends BaseActivity {
    @BindView(R.id.base_title_bar)
    TitleBar baseTitleBar;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    WifiListAdapter adapter;
    /**
     * The adapter holds this same list. It must be changed in place with clear and add, never
     * reassigned, or the adapter stops seeing updates.
     */
    List<WifiListBean> wifiListBeans = new ArrayList<>();
    WifiManager wifiManager;
    /**
     * True only after registerReceiver ran, so onDestroy unregisters only when a registration
     * happened; unregistering a receiver that was never registered throws.
     */
    boolean isRegister = false;

    BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Runs on every scan-results broadcast, including ones caused by scans that this
            // screen did not start.
            showScanResults();
        }
    };

    @Override
    public int getLayoutId() {
        return R.layout.activity_add_wifi;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView() {
        clickTitle(this, "添加办公Wi-Fi", "确定", true).setRightClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ArrayList<WifiBean> wifiBeans = new ArrayList<>();
                for (WifiListBean bean : wifiListBeans) {
                    // The isShow flag doubles as the row's selected state.
                    if (bean.getIsShow()) {
                        WifiBean wifiBean = new WifiBean();
                        wifiBean.setSsid(bean.getScanResult().SSID);
                        wifiBean.setBssid(bean.getScanResult().BSSID);
                        wifiBeans.add(wifiBean);
                    }
                }
                // An empty selection keeps the screen open with a prompt instead of returning an
                // empty list.
                if (wifiBeans.size() == 0) {
                    showShortToast("请选择Wi-Fi");
                    return;
                }
                // The cast to Serializable picks the putExtra overload that takes a list; the
                // caller reads the list back under the key "wifiBeans".
                setResult(RESULT_OK, new Intent().putExtra("wifiBeans", (Serializable) wifiBeans));
                finish();
            }
        });
        // Taken from the application context rather than the activity, so the manager does not
        // keep this activity alive.
        wifiManager = (WifiManager) getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        adapter = new WifiListAdapter(R.layout.item_wifi_list, wifiListBeans);
        rvList.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL));
        rvList.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Each tap flips the row's flag, so tapping the same row twice leaves it
                // unselected. The whole list is then redrawn, not just that row.
                wifiListBeans.get(position).setIsShow(!wifiListBeans.get(position).getIsShow());
                adapter.notifyDataSetChanged();
            }
        });
        // 扫描 Wi-Fi 需要定位权限
        AcpOptions options = new AcpOptions.Builder().setPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION).build();
        Acp.getInstance(this).request(options, new AcpListener() {
            @Override
            public void onGranted() {
                // With Wi-Fi off, nothing is registered or scanned, so the list stays empty and
                // isRegister stays false.
                if (!wifiManager.isWifiEnabled()) {
                    showShortToast("请先打开Wi-Fi");
                    return;
                }
                registerReceiver(receiver, new IntentFilter(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION));
                isRegister = true;
                // Shows the results the system already has at once; startScan then asks for fresh
                // ones, which arrive through the receiver.
                showScanResults();
                wifiManager.startScan();
            }

            @Override
            public void onDenied(List<String> permissions) {
                showShortToast(getResources().getString(R.string.no_locate_permission_need_open));
            }
        });
    }

    /**
     * 用最新扫描结果刷新列表，已勾选的 BSSID 保持勾选
     */
    private void showScanResults() {
        // BSSIDs are collected before clearing, because the selection lives only in the row
        // objects about to be discarded. Example: rows A and B exist and B is checked; a new scan
        // with B and C yields B checked, C unchecked, and A gone.
        List<String> selected = new ArrayList<>();
        for (WifiListBean bean : wifiListBeans) {
            if (bean.getIsShow()) {
                selected.add(bean.getScanResult().BSSID);
            }
        }
        wifiListBeans.clear();
        List<ScanResult> results = wifiManager.getScanResults();
        // Null results leave the list empty rather than failing.
        if (results != null) {
            for (ScanResult result : results) {
                WifiListBean bean = new WifiListBean();
                bean.setScanResults(result);
                bean.setIsShow(selected.contains(result.BSSID));
                wifiListBeans.add(bean);
            }
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void onDestroy() {
        // Matches the registration done in onGranted and runs before the base class tears the
        // activity down.
        if (isRegister) {
            unregisterReceiver(receiver);
        }
        super.onDestroy();
    }
}
