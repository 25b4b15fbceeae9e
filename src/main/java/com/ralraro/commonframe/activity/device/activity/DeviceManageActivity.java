/*
 * Shows one device's details and lets the user edit its name, site, install location, contacts and
 * floor, each in a separate screen. initView reads the deviceId, userId and type extras and asks
 * the presenter for the detail. onSuccess fills the views and caches the bean, its siteId and its
 * floorName for the click handlers. Each edit screen is started for a result. An OK result under
 * either request code reloads the detail through the same presenter call chosen by type, so the
 * screen refreshes after every saved edit.
 */
package com.ralraro.commonframe.activity.device.activity;

import android.content.Intent;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ralraro.commonframe.R;
import com.ralraro.commonframe.activity.device.Interface.DeviceManegeListener;
import com.ralraro.commonframe.activity.device.presenter.NewDeviceManegePresenter;
import com.ralraro.commonframe.base.basemvp.BaseActivity;
import com.ralraro.commonframe.base.basemvp.TitleBar;
import com.ralraro.commonframe.bean.DeviceDetailBean;

/**
 * 设备管理
 */
public class DeviceManageActivity extends BaseActivity implements DeviceManegeListener.View {
    @BindView(R.id.base_title_bar)
    TitleBar baseTitleBar;
    @BindView(R.id.tv_device_id)
    TextView tvDeviceId;
    @BindView(R.id.tv_device_type)
    TextView tvDeviceType;
    @BindView(R.id.tv_device_name)
    TextView tvDeviceName;
    @BindView(R.id.ll_device_name)
    LinearLayout llDeviceName;
    @BindView(R.id.tv_site_name)
    TextView tvSiteName;
    @BindView(R.id.ll_site_name)
    LinearLayout llSiteName;
    @BindView(R.id.tv_site_location)
    TextView tvSiteLocation;
    @BindView(R.id.ll_site_location)
    LinearLayout llSiteLocation;
    @BindView(R.id.tv_install_location)
    TextView tvInstallLocation;
    @BindView(R.id.ll_install_location)
    LinearLayout llInstallLocation;
    @BindView(R.id.tv_contacts_num)
    TextView tvContactsNum;
    @BindView(R.id.tv_edit)
    TextView tvEdit;
    @BindView(R.id.ll_site_floor)
    LinearLayout llSiteFloor;
    @BindView(R.id.tv_site_floor)
    TextView tvSiteFloor;
    /**
     * Empty until initView copies the "deviceId" extra; getStringExtra returns null when the extra
     * is absent, so this can become null.
     */
    String deviceId = "";
    NewDeviceManegePresenter presenter;
    /**
     * Null until the first successful load. The name, site and install-location handlers skip the
     * tap while it is null.
     */
    DeviceDetailBean data;
    /**
     * siteId and floorName are filled from the last loaded detail and forwarded to the floor
     * editor. They stay empty strings before the first load.
     */
    String siteId = "";
    String floorName = "";
    String userId;
    String type = "";
    /**
     * Request code for the floor editor. onActivityResult treats it like CHANGE_CODE, so both
     * reload the detail on RESULT_OK.
     */
    public static final int FLOOR_CODE = 651;
    @Override
    public int getLayoutId() {
        return R.layout.activity_device_manage;
    }

    @Override
    public void initPresenter() {
        presenter = new NewDeviceManegePresenter(this);
    }

    @Override
    public void initView() {
        clickTitle(this, "设备管理", "", true);
        deviceId = getIntent().getStringExtra("deviceId");
        userId = getIntent().getStringExtra("userId");
        type = getIntent().getStringExtra("type");
        // equals is called on the literal, so a missing type extra (null) falls through to getData
        // instead of throwing.
        if ("000004".equals(type)) {
            presenter.getDataWater();
        } else {
            presenter.getData();
        }
    }

    @OnClick({R.id.ll_device_name, R.id.ll_site_name, R.id.ll_install_location, R.id.tv_edit, R.id.ll_site_floor})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_device_name://修改设备名称
                if (data == null) break;
                // Edits return under CHANGE_CODE, so onActivityResult reloads the detail after an OK
                // result.
                startActivityForResult(new Intent()
                                .putExtra("titleBar", "修改设备名称")
                                .putExtra("changeType", "61")
                                .putExtra("changeId", data.getId())
                                .putExtra("textDetail", tvDeviceName.getText().toString())
                                .setClass(this, ChangeEditActivity.class)
                        , CHANGE_CODE);
                break;
            case R.id.ll_site_name://修改场所
                if (data == null) break;
                startActivityForResult(new Intent()
                                .putExtra("changeId", data.getId())
                                .putExtra("userId", userId)
                                .putExtra("siteId", data.getSiteId())
                                .setClass(this, ChangePlaceActivity.class)
                        , CHANGE_CODE);
                break;
            case R.id.ll_install_location://修改安装位置
                if (data == null) break;
                startActivityForResult(new Intent()
                                .putExtra("titleBar", "修改安装位置")
                                .putExtra("changeType", "62")
                                .putExtra("changeId", data.getId())
                                .putExtra("textDetail", tvInstallLocation.getText().toString())
                                .setClass(this, ChangeEditActivity.class)
                        , CHANGE_CODE);
                break;
            case R.id.tv_edit://联系人编辑
                // Uses the deviceId extra rather than the loaded bean, so this row works even
                // before any detail has loaded.
                startActivityForResult(new Intent().putExtra("deviceId", deviceId)
                        .setClass(this, NewContextManagementActivity.class), CHANGE_CODE);
                break;
            case R.id.ll_site_floor:
                // Before the first load this passes empty strings for siteId and floorName.
                startActivityForResult(new Intent().putExtra("siteId",siteId)
                        .putExtra("floorName",floorName)
                        .setClass(this, EditFloorActivity.class),FLOOR_CODE);
                break;
        }
    }

    @Override
    public String getDevId() {
        return deviceId;
    }

    @Override
    public void onSuccess(DeviceDetailBean data) {
        // Marks this screen's result as OK after each successful load, so whoever started it
        // receives RESULT_OK when it finishes.
        setResult(RESULT_OK);
        // Kept for the click handlers, which read data.getId() and data.getSiteId(); taps on those
        // rows are ignored until the first load succeeds.
        this.data = data;
        tvDeviceId.setText(data.getDeviceId());
        tvDeviceName.setText(data.getDeviceName());
        tvDeviceType.setText(data.getTypeName());
        tvSiteName.setText(data.getSiteName());
        // Appending "" hands setText a String, so the count is shown as text; for example, a count
        // of 3 displays "3".
        tvContactsNum.setText(data.getConnectCount() + "");
        tvSiteLocation.setText(data.getSiteLocation());
        tvInstallLocation.setText(data.getLocation());
        siteId = data.getSiteId();
        floorName = data.getFloorName();
        // TextUtils.isEmpty covers both null and "", so a detail without a floor id hides the
        // floor row. Otherwise the row is shown with the floor name.
        if (TextUtils.isEmpty(data.getFloorId())){
            llSiteFloor.setVisibility(View.GONE);
        }else {
            llSiteFloor.setVisibility(View.VISIBLE);
            tvSiteFloor.setText(data.getFloorName());
        }

    }


    @Override
    public void onFile(String msg) {
        // A failure only toasts and hides the loader; the previously shown data and cached fields
        // are left as they were.
        showShortToast(msg);
        stopLoading();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results with any other request code, or a cancelled edit, leave the screen unchanged.
        if ((requestCode == FLOOR_CODE || requestCode == CHANGE_CODE) && resultCode == RESULT_OK) {
            if (presenter != null) {
                // The type check repeats initView's choice, so a reload uses the same presenter
                // call as the first load.
                if ("000004".equals(type)) {
                    presenter.getDataWater();
                } else {
                    presenter.getData();
                }
            }
        }

    }

    /**
     * Shared request code for the name, site, install-location and contacts editors.
     */
    public static final int CHANGE_CODE = 98;
}
