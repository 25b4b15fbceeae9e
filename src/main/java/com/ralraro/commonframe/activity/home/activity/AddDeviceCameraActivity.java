/*
 * Offers four ways to add a camera: scan a code, type a number, add through a router screen, or
 * open the WiFi configuration guide. Scanned and typed numbers both go to presenter.checkDeviceId
 * under mode "1". onSuccess always opens the detail screen with type, group and id. onError closes
 * the screen, and onFile only shows a toast.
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
import com.ralraro.commonframe.activity.device.activity.ActivityGuideDeviceWifiConfig;
import com.ralraro.commonframe.activity.device.activity.AddCameraRouterActivity;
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
public class AddDeviceCameraActivity extends BaseActivity implements CommonScanListener.View {

    String deviceId;
    CommonScanPresenter presenter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_add_device_camera;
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
        // Posts a sticky RefreshEvent(66) before the ZXing scan starts, matching the other scan
        // entry points.
        EventBus.getDefault().postSticky(new RefreshEvent(66));
        new ScanUtil().goScan(new IntentIntegrator(this));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // A null parse means the request was not the ZXing one, so it goes to the superclass; with
        // no scanned text, only result code 33 with data supplies an id, through the deviceNo
        // extra.
        IntentResult result = IntentIntegrator.parseActivityResult(requestCode, resultCode, data);
        if (result != null) {
            if (result.getContents() != null) {
                String deviceId = result.getContents();
                presenter.checkDeviceId("" + deviceId, "1");
            } else {
                if (data != null && resultCode == 33) {
                    String deviceId = data.getStringExtra("deviceNo");
                    // The "" + concatenation turns a missing extra into the text "null" rather
                    // than a null argument.
                    presenter.checkDeviceId("" + deviceId, "1");
                }
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }

    }

    public void click_input(View view) {
        // Empty input only shows a toast; any other text is kept in the deviceId field and checked
        // under mode "1", the same as a scan.
        final CDialog.Builder builder = new CDialog.Builder(this);
        builder.setCancelable(false);
        builder.setTitle("请输入设备编号");
        View viewl = LayoutInflater.from(this).inflate(
                R.layout.item_add_site, null);
        builder.setView(viewl);
        final EditText deviceno = (EditText) viewl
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
                            presenter.checkDeviceId(deviceId, "1");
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

    /**
     * Opens the router screen directly, with no permission request and no presenter call.
     */
    public void click_routerDevice(View view) {
        startActivity(new Intent(this, AddCameraRouterActivity.class));
    }


    /**
     * Opens the WiFi configuration guide directly; no id is checked first.
     */
    public void click_wifi_quick_setup(View view) {
        startActivity(new Intent(this, ActivityGuideDeviceWifiConfig.class));
    }

    @Override
    public void onSuccess(CheckDeviceBean bean, String witch) {

        Intent intent = new Intent(this, AddDeviceDetailActivity.class);
        intent.putExtra("deviceType", bean.getTypeName());
        intent.putExtra("groupId", bean.getGroupId());
        intent.putExtra("id", bean.getDeviceId());
        startActivity(intent);

    }

    @Override
    public void onError(String msg) {
        finish();
        showShortToast(msg);
    }

    @Override
    public void onFile(String msg) {
        showShortToast(msg);
    }


}
