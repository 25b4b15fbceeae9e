/*
 * Menu screen for one camera. initView takes a numeric device id, a string deviceId and a name
 * from the intent, and a stored Hawk flag hides the device-management row. Each of the four rows
 * opens another screen: storage and system info get the numeric id as "FunId", while device
 * management and the other management screen get the string deviceId.
 */
package com.ralraro.commonframe.activity.device.activity;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.orhanobut.hawk.Hawk;
import com.ralraro.commonframe.R;
import com.ralraro.commonframe.base.basemvp.BaseActivity;
import com.ralraro.commonframe.base.basemvp.TitleBar;

public class CameraSetupActivity extends BaseActivity {


    @BindView(R.id.base_title_bar)
    TitleBar baseTitleBar;
    @BindView(R.id.ll_set)
    LinearLayout llSet;
    @BindView(R.id.ll_management)
    LinearLayout llManagement;
    @BindView(R.id.ll_base)
    LinearLayout llBase;
    @BindView(R.id.ll_device_management)
    LinearLayout llDeviceManagement;

    /**
     * -1 when "FUN_DEVICE_ID" is absent, and passed on as-is as "FunId".
     */
    int devId;
    String deviceId = "";

    @Override
    public int getLayoutId() {
        return R.layout.activity_camera_setup;
    }

    @Override
    public void initPresenter() {

    }

    String deviceName = "";

    @Override
    public void initView() {
        setTitle(this, getResources().getString(R.string.setup), "", true);
        devId = getIntent().getIntExtra("FUN_DEVICE_ID", -1);
        deviceId = getIntent().getStringExtra("deviceId");
        deviceName = getIntent().getStringExtra("deviceName");
        // Checking for null first avoids unboxing a missing key. When the key is absent, the row
        // keeps the visibility set in its layout.
        if (Hawk.get("is_context_camera") != null) {
            if (Hawk.<Boolean>get("is_context_camera")) {
                llDeviceManagement.setVisibility(View.GONE);
            } else {
                llDeviceManagement.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * ll_management and ll_base pass the numeric devId, while ll_set and ll_device_management pass
     * the string deviceId.
     */
    @OnClick({R.id.ll_set, R.id.ll_management, R.id.ll_base, R.id.ll_device_management})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_management:
                startActivity(new Intent().putExtra("FunId", devId).setClass(this, ActivityGuideDeviceSetupStorage.class));
                break;
            case R.id.ll_base:
                startActivity(new Intent().putExtra("FunId", devId).setClass(this, ActivityGuideDeviceSystemInfo.class));
                break;
            case R.id.ll_set:
                startActivity(new Intent().putExtra("deviceId", deviceId).setClass(this, DeviceManageActivity.class));
                break;
            case R.id.ll_device_management:
                startActivity(new Intent().putExtra("deviceId", deviceId).setClass(this, NewContextManagementActivity.class));
                break;
        }
    }


}
