/*
 * Collects a new point's data and saves it in two stages. Tapping the tag row asks for camera
 * permission and starts a scan. onActivityResult then hands the scanned text to onePresenter,
 * which reads it through deviceId(), and the no-argument onSuccess makes it the accepted tag. The
 * group, item and location rows open pickers whose results are stored in fields. The save button
 * in the title bar checks the tag, name and group before it calls presenter.addPoint(), and the
 * getters expose the collected values. Both presenters report to this one activity, so every
 * callback must stop the loading started before its request.
 */
package com.ralraro.inspection.ui.desk.activity;

import android.Manifest;
import android.content.Intent;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;
import com.mylhyl.acp.Acp;
import com.mylhyl.acp.AcpListener;
import com.mylhyl.acp.AcpOptions;
import com.ralraro.commonframe.R;
import com.ralraro.commonframe.activity.home.activity.MapSearchActivity;
import com.ralraro.commonframe.base.basemvp.BaseActivity;
import com.ralraro.commonframe.base.basemvp.TitleBar;
import com.ralraro.commonframe.utils.ScanUtil;
import com.ralraro.inspection.ui.desk.Interface.AddPointListener;
import com.ralraro.inspection.ui.desk.Interface.AddPointOneListener;
import com.ralraro.inspection.ui.desk.presenter.AddPointOnePresenter;
import com.ralraro.inspection.ui.desk.presenter.AddPointPresenter;

import java.util.List;

/**
 * 添加点位：先扫描点位标签并校验是否已被使用（AddPointOnePresenter），再填写名称、分组、巡检项、
 * 位置与备注后保存（AddPointPresenter）
 */
public class AddPointActivity extends BaseActivity implements AddPointListener.View, AddPointOneListener.View {
    @BindView(R.id.base_title_bar)
    TitleBar baseTitleBar;
    @BindView(R.id.ll_device)
    LinearLayout llDevice;
    @BindView(R.id.tv_device)
    TextView tvDevice;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.ll_group)
    LinearLayout llGroup;
    @BindView(R.id.tv_group)
    TextView tvGroup;
    @BindView(R.id.ll_patrol)
    LinearLayout llPatrol;
    @BindView(R.id.tv_patrol)
    TextView tvPatrol;
    @BindView(R.id.ll_location)
    LinearLayout llLocation;
    @BindView(R.id.tv_location)
    TextView tvLocation;
    @BindView(R.id.et_address)
    EditText etAddress;
    @BindView(R.id.et_remark)
    EditText etRemark;
    AddPointPresenter presenter;
    AddPointOnePresenter onePresenter;
    /**
     * Request codes for the three pickers. A result with any other code falls through to scan
     * parsing in onActivityResult, so each new picker needs its own branch before the else.
     */
    int GROUP_CODE = 11, PATROL_CODE = 12, LOCATION_CODE = 13;
    // 扫描到、正在校验的标签
    String scanDeviceId = "";
    // 校验通过的标签
    String deviceId = "";
    /**
     * Each value starts as "", so the getters return something before anything is picked.
     */
    String groupId = "";
    String itemId = "";
    String ptLat = "";
    String ptLng = "";
    String location = "";
    String regionCode = "";
    String regionName = "";

    @Override
    public int getLayoutId() {
        return R.layout.activity_add_point;
    }

    @Override
    public void initPresenter() {
        presenter = new AddPointPresenter(this);
        onePresenter = new AddPointOnePresenter(this);
    }

    @Override
    public void initView() {
        clickTitle(this, "添加点位", "保存", true).setRightClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The checks run in the order tag, name, group, and only the first missing value
                // is reported. Item, location, address and remark stay optional.
                if (TextUtils.isEmpty(deviceId)) {
                    showShortToast("请先扫描点位标签");
                } else if (TextUtils.isEmpty(getPtName())) {
                    showShortToast("请输入点位名称");
                } else if (TextUtils.isEmpty(groupId)) {
                    showShortToast("请选择点位分组");
                } else {
                    // Loading starts before the save, and onSuccess(String) or onFile stops it.
                    startLoading();
                    presenter.addPoint();
                }
            }
        });
    }

    @OnClick({R.id.ll_device, R.id.ll_group, R.id.ll_patrol, R.id.ll_location})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_device:
                scan();
                break;
            case R.id.ll_group:
                // Passes the current groupId to the group screen; the reply comes back under
                // GROUP_CODE.
                startActivityForResult(new Intent().putExtra("groupId", groupId).setClass(this, ChangeGroupActivity.class), GROUP_CODE);
                break;
            case R.id.ll_patrol:
                startActivityForResult(new Intent().setClass(this, ChangePatrolActivity.class), PATROL_CODE);
                break;
            case R.id.ll_location:
                startActivityForResult(new Intent().setClass(this, MapSearchActivity.class), LOCATION_CODE);
                break;
        }
    }

    private void scan() {
        // Camera permission is asked for first. The scanner starts only in onGranted, and its
        // result arrives later in onActivityResult.
        Acp.getInstance(this).request(new AcpOptions.Builder()
                        .setPermissions(Manifest.permission.CAMERA).build()
                , new AcpListener() {
                    @Override
                    public void onGranted() {
                        IntentIntegrator integrator = new IntentIntegrator(AddPointActivity.this);
                        new ScanUtil().goScan(integrator);
                    }

                    @Override
                    public void onDenied(List<String> permissions) {
                        // A denial only shows a toast, and the accepted tag stays as it was.
                        showShortToast(getResources().getString(R.string.no_camera_permission_need_open));
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Each picker branch needs RESULT_OK and non-null data. A cancelled picker falls to the
        // else branch, where parseActivityResult returns null for a request code that is not the
        // scanner's.
        if (requestCode == GROUP_CODE && resultCode == RESULT_OK && data != null) {
            groupId = data.getStringExtra("groupId");
            tvGroup.setText(data.getStringExtra("groupName"));
        } else if (requestCode == PATROL_CODE && resultCode == RESULT_OK && data != null) {
            itemId = data.getStringExtra("selectPatrolId");
            tvPatrol.setText(data.getStringExtra("selectPatrolName"));
        } else if (requestCode == LOCATION_CODE && resultCode == RESULT_OK && data != null) {
            // The doubles become Strings by concatenation: 120.15 becomes "120.15", and a missing
            // extra becomes "0.0".
            ptLng = "" + data.getDoubleExtra("longitude", 0d);
            ptLat = "" + data.getDoubleExtra("latitude", 0d);
            regionCode = data.getStringExtra("adCode");
            regionName = data.getStringExtra("district");
            // The four parts are joined with no separator; province "P", city "C", district "D"
            // and address "A" give "PCDA".
            location = data.getStringExtra("province") + data.getStringExtra("city")
                    + data.getStringExtra("district") + data.getStringExtra("address");
            tvLocation.setText(location);
        } else {
            IntentResult result = IntentIntegrator.parseActivityResult(requestCode, resultCode, data);
            if (result != null) {
                String content = null;
                // Scanner text takes priority. The deviceNo extra is read only when there is no
                // content and resultCode is 0x21.
                if (result.getContents() != null) {
                    content = result.getContents();
                } else if (data != null && resultCode == 0x21) {
                    content = data.getStringExtra("deviceNo");
                }
                if (!TextUtils.isEmpty(content)) {
                    // 校验标签是否已绑定其它点位
                    scanDeviceId = content;
                    startLoading();
                    onePresenter.getPointCheck();
                }
            }
        }
    }

    @Override
    public String deviceId() {
        // Gives the check the tag that is still being verified, not the accepted one.
        return scanDeviceId;
    }

    @Override
    public void onSuccess() {
        stopLoading();
        // This is the only place where a scanned tag becomes the one that is saved, and it runs
        // only after the check reports success.
        deviceId = scanDeviceId;
        tvDevice.setText(deviceId);
    }

    @Override
    public void onSuccess(String msg) {
        stopLoading();
        showShortToast(msg);
        // Shows the message and closes the screen, so any input not yet saved is dropped.
        finish();
    }

    @Override
    public void onFile(String msg) {
        // The shared failure path: it stops loading and shows the message, and it leaves every
        // field and the accepted tag as they were.
        stopLoading();
        showShortToast(msg);
    }

    @Override
    public String getItemId() {
        // May be "" when no item was picked, because the save does not require one.
        return itemId;
    }

    @Override
    public String getRemark() {
        // Remark and address are sent untrimmed, unlike the name.
        return etRemark.getText().toString();
    }

    @Override
    public String getGroupId() {
        return groupId;
    }

    @Override
    public String getDeviceId_2() {
        // Returns the accepted tag rather than scanDeviceId, so the save sends the last tag that
        // passed the check.
        return deviceId;
    }

    @Override
    public String getPtName() {
        // Trimmed, so a name made only of spaces counts as empty and blocks the save.
        return etName.getText().toString().trim();
    }

    @Override
    public String getPtLng() {
        // Empty until a location is picked, and after that a numeric String set in
        // onActivityResult.
        return ptLng;
    }

    @Override
    public String getPtLat() {
        return ptLat;
    }

    @Override
    public String getPtAddr() {
        return etAddress.getText().toString();
    }

    @Override
    public String getRegionName() {
        // Comes from the same district extra that is also part of location.
        return regionName;
    }

    @Override
    public String getRegionCode() {
        return regionCode;
    }

    @Override
    public String getLocation() {
        return location;
    }
}
