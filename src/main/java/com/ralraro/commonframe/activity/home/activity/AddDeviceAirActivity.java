/*
 * Offers three ways to add a device: scanning a code, typing its number in a dialog, or scanning
 * for WiFi quick setup. witchClick records the last button pressed. onActivityResult reads it to
 * decide whether a scanned id is checked by the presenter under mode "1" or sent straight to
 * AirAddWifiActivity. Typed numbers are checked under mode "0", and onSuccess uses the mode string
 * to open either the detail screen or AirAddWifiActivity.
 */
package com.ralraro.commonframe.activity.home.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;

import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;
import com.ralraro.commonframe.Dialog.CDialog;
import com.ralraro.commonframe.R;
import com.ralraro.commonframe.activity.device.activity.AirAddWifiActivity;
import com.ralraro.commonframe.activity.home.Interface.CommonScanListener;
import com.ralraro.commonframe.activity.home.presenter.CommonScanPresenter;
import com.ralraro.commonframe.base.basemvp.BaseActivity;
import com.ralraro.commonframe.bean.CheckDeviceBean;
import com.ralraro.commonframe.utils.ScanUtil;
import com.ralraro.company.bean.event.RefreshEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * 安装设备
 */
public class AddDeviceAirActivity extends BaseActivity implements CommonScanListener.View {

    /**
     * Must be set before a scan starts, since onActivityResult reads it only when the result
     * returns; value 2 has no branch of its own there, so its results go through the presenter
     * check.
     */
    int witchClick = 1;//1 点击摄像头按钮   2手动录入   3 WiFi快速配置
    String deviceId;
    CommonScanPresenter presenter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_add_device_air;
    }

    @Override
    public void initPresenter() {
        presenter = new CommonScanPresenter(this);
    }

    @Override
    public void initView() {
        setTitle(this, getResources().getString(R.string.adddevice), "", true);
    }


    public void click_SCan(View view) {
        witchClick = 1;
        // Posts a sticky RefreshEvent(66) before launching the scanner, as each scan entry point
        // in these screens does.
        EventBus.getDefault().postSticky(new RefreshEvent(66));
        new ScanUtil().goScan(new IntentIntegrator(this));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        IntentResult result = IntentIntegrator.parseActivityResult(requestCode, resultCode, data);
        if (result != null) {
            // Scan button with scanned text: the id is checked under mode "1". WiFi button with
            // scanned text: the check is skipped and AirAddWifiActivity opens with that id. No
            // scanned text: the code falls back to the deviceNo extra.
            if (result.getContents() != null && witchClick == 1) {
                String deviceId = result.getContents();
                presenter.checkDeviceId("" + deviceId, "1");
            } else if (result.getContents() != null && witchClick == 3) {
                String deviceId = result.getContents();
                startActivity(new Intent().putExtra("deviceId", deviceId)
                        .setClass(AddDeviceAirActivity.this, AirAddWifiActivity.class));
            } else {
                if (data != null) {
                    // Only result code 33 in WiFi mode goes straight to AirAddWifiActivity; every
                    // other result that carries data is checked under mode "1", whatever its
                    // result code.
                    if (resultCode == 33 && witchClick == 3) {
                        String deviceId = data.getStringExtra("deviceNo");
                        startActivity(new Intent().putExtra("deviceId", deviceId)
                                .setClass(AddDeviceAirActivity.this, AirAddWifiActivity.class));

                    } else {
                        // getStringExtra can return null, and the "" + concatenation then sends
                        // the text "null" to the presenter; when data is null nothing happens at
                        // all.
                        String deviceId = data.getStringExtra("deviceNo");
                        presenter.checkDeviceId("" + deviceId, "1");
                    }
                }
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }

    }

    /**
     * Stores the typed number in the deviceId field; an empty entry shows a toast only, and any
     * other text is checked under mode "0", whose success opens AirAddWifiActivity with the id and
     * group.
     */
    public void click_input(View v) {
        witchClick = 2;
        final CDialog.Builder builder = new CDialog.Builder(this);
        builder.setCancelable(false);
        builder.setTitle("请输入设备编号");
        View view = LayoutInflater.from(this).inflate(
                R.layout.item_add_site, null);
        builder.setView(view);
        final EditText deviceno = (EditText) view
                .findViewById(R.id.deviceno);

        builder.setPositiveButton("确定",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog,
                                        int which) {
                        deviceId = deviceno.getText().toString();
                        if (TextUtils.isEmpty(deviceId)) {
                            showShortToast("设备编号为空，请输入设备号!");
                        } else {
                            presenter.checkDeviceId(deviceId, "0");
                        }
                    }
                });

        builder.setNegativeButton("取消",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog,
                                        int which) {
                        dialog.dismiss();
                    }
                });
        builder.show();
    }


    public void click_wifi_quick_setup(View view) {
        witchClick = 3;
        EventBus.getDefault().postSticky(new RefreshEvent(66));
        new ScanUtil().goScan(new IntentIntegrator(this));
    }

    @Override
    public void onSuccess(CheckDeviceBean bean, String witch) {
        // Mode "1" applies the installed check before opening the detail screen; mode "0" skips it
        // and opens AirAddWifiActivity with id and group; any other mode does nothing.
        if ("1".equals(witch)) {
            if ("1".equals(bean.getAddState())) {
                showShortToast("该设备已经安装!");
            } else {
                Intent intent = new Intent(this, AddDeviceDetailActivity.class);
                intent.putExtra("deviceType", bean.getTypeName());
                intent.putExtra("groupId", bean.getGroupId());
                intent.putExtra("id", bean.getDeviceId());
                startActivity(intent);
            }

        } else if ("0".equals(witch)) {

            startActivity(new Intent().putExtra("deviceId", bean.getDeviceId())
                    .putExtra("groupId", bean.getGroupId())
                    .setClass(AddDeviceAirActivity.this, AirAddWifiActivity.class));
        }

    }

    @Override
    public void onError(String msg) {
        // onError closes this screen and then shows the message, while onFile only shows the
        // message and keeps the screen open.
        finish();
        showShortToast(msg);
    }

    @Override
    public void onFile(String msg) {
        showShortToast(msg);
    }


}
