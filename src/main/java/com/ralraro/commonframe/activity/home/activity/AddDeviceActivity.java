/*
 * Shows the device groups loaded by the presenter in a four-column grid. A tap first asks for the
 * camera permission, then either starts a code scan or opens a group-specific add screen. initView
 * shows loading, attaches the adapter to the shared listData list and requests the groups;
 * onSuccess fills that list and stops loading. A scanned id, or one returned as the deviceNo extra
 * under result code 33, goes to presenter.checkDeviceId. onCheckSuccess then reports an installed
 * device or opens the detail screen with its type, group and id.
 */
package com.ralraro.commonframe.activity.home.activity;

import android.Manifest;
import android.content.Intent;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;
import com.mylhyl.acp.Acp;
import com.mylhyl.acp.AcpListener;
import com.mylhyl.acp.AcpOptions;
import com.ralraro.commonframe.R;
import com.ralraro.commonframe.activity.home.Interface.AddDeviceListener;
import com.ralraro.commonframe.activity.home.presenter.AddDevicePresenter;
import com.ralraro.commonframe.adapter.home.AddDeviceAdapter;
import com.ralraro.commonframe.base.basemvp.BaseActivity;
import com.ralraro.commonframe.bean.CheckDeviceBean;
import com.ralraro.commonframe.bean.DeviceTypeModel;
import com.ralraro.commonframe.utils.ScanUtil;
import com.ralraro.company.bean.event.RefreshEvent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 安装设备
 */
public class AddDeviceActivity extends BaseActivity implements AddDeviceListener.View {


    @BindView(R.id.rv_device_type_list)
    RecyclerView rvDeviceType;

    /**
     * Given to the adapter in initView, filled by onSuccess, and indexed by tap position in
     * getPowerPhone.
     */
    private List<DeviceTypeModel.ObjectBean> listData = new ArrayList<>();
    AddDeviceAdapter addDeviceAdapter;
    AddDevicePresenter presenter;

    @Override
    public int getLayoutId() {

        return R.layout.activity_add_device;
    }

    @Override
    public void initPresenter() {
        presenter = new AddDevicePresenter(this);

    }

    @Override
    public void initView() {
        // Loading stays visible until onSuccess or onFile calls stopLoading.
        startLoading();
        setTitle(this, getResources().getString(R.string.device_list), "", true);
        // Result code 2 is set before anything else, and no other line here changes it, so the
        // caller gets 2 however this screen closes.
        setResult(2);
        rvDeviceType.setLayoutManager(new GridLayoutManager(this, 4));
        addDeviceAdapter = new AddDeviceAdapter(R.layout.item_add_device, listData);
        rvDeviceType.setAdapter(addDeviceAdapter);
        // The request is made after the adapter is attached, so the callback can append to
        // listData and refresh the grid it already shows.
        presenter.getDeviceType();
        adapterClickListener();
    }

    private void adapterClickListener() {
        addDeviceAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                getPowerPhone(position);
            }
        });
    }

    /**
     * Every tap goes through the Acp camera permission request, and the routing runs only in
     * onGranted; a refusal shows a message through onFile and opens nothing.
     */
    private void getPowerPhone(int position) {
        Acp.getInstance(this).request(new AcpOptions.Builder().setPermissions(Manifest.permission.CAMERA).build(),
                new AcpListener() {
                    @Override
                    public void onGranted() {
                        // Group id 000002 opens the camera add screen, and 000003 and 000005 open
                        // the air add screen; 000001, 000004, 000006, 000007 and any other id post
                        // a sticky RefreshEvent(66) and start the scan, whose result comes back in
                        // onActivityResult.
                        if ("000001".equals(listData.get(position).getDevgroupid())) {
                            EventBus.getDefault().postSticky(new RefreshEvent(66));
                            new ScanUtil().goScan(new IntentIntegrator(AddDeviceActivity.this));
                        } else if ("000002".equals(listData.get(position).getDevgroupid())) {
                            Intent intent = new Intent(AddDeviceActivity.this, AddDeviceCameraActivity.class);
                            startActivity(intent);
                        } else if ("000003".equals(listData.get(position).getDevgroupid())) {
                            startActivity(new Intent(AddDeviceActivity.this, AddDeviceAirActivity.class));
                        } else if ("000004".equals(listData.get(position).getDevgroupid())) {
                            EventBus.getDefault().postSticky(new RefreshEvent(66));
                            new ScanUtil().goScan(new IntentIntegrator(AddDeviceActivity.this));
                        } else if ("000005".equals(listData.get(position).getDevgroupid())) {
                            startActivity(new Intent(AddDeviceActivity.this, AddDeviceAirActivity.class));
                        } else if ("000006".equals(listData.get(position).getDevgroupid())) {
                            EventBus.getDefault().postSticky(new RefreshEvent(66));
                            new ScanUtil().goScan(new IntentIntegrator(AddDeviceActivity.this));
                        } else if ("000007".equals(listData.get(position).getDevgroupid())) {
                            EventBus.getDefault().postSticky(new RefreshEvent(66));
                            new ScanUtil().goScan(new IntentIntegrator(AddDeviceActivity.this));
                        } else {
                            EventBus.getDefault().postSticky(new RefreshEvent(66));
                            new ScanUtil().goScan(new IntentIntegrator(AddDeviceActivity.this));
                        }
                    }

                    @Override
                    public void onDenied(List<String> permissions) {

                        // Reuses the failure path, which also calls stopLoading before showing the
                        // toast.
                        onFile(getResources().getString(R.string.no_camera_permission_need_open));
                    }
                });

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // parseActivityResult returns null when the request code is not the ZXing one, and that
        // result is passed to the superclass.
        IntentResult result = IntentIntegrator.parseActivityResult(requestCode, resultCode, data);
        if (result != null) {
            if (result.getContents() != null) {
                String deviceId = result.getContents();
                presenter.checkDeviceId(deviceId);
            } else {
                // With no scanned text, an id can still arrive as the deviceNo extra under result
                // code 33; any other empty result is dropped silently.
                if (data != null && resultCode == 33) {
                    String deviceId = data.getStringExtra("deviceNo");
                    presenter.checkDeviceId(deviceId);
                }

            }
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }

    }

    @Override
    public void onSuccess(List<DeviceTypeModel.ObjectBean> objectBeans) {
        // Appends rather than replaces, so a second successful fetch would list the groups twice.
        listData.addAll(objectBeans);
        addDeviceAdapter.notifyDataSetChanged();
        stopLoading();
    }

    @Override
    public void onCheckSuccess(CheckDeviceBean bean) {
        // AddState "1" only shows the already-installed toast; any other value, including null,
        // opens the detail screen.
        if ("1".equals(bean.getAddState())) {
            showShortToast("该设备已经安装!");
        } else {
            Intent intent = new Intent(this, AddDeviceDetailActivity.class);
            intent.putExtra("deviceType", bean.getTypeName());
            intent.putExtra("groupId", bean.getGroupId());
            intent.putExtra("id", bean.getDeviceId());
            startActivity(intent);
        }
    }

    @Override
    public void onFile(String msg) {
        // Handles both the permission refusal and presenter failures, and stops loading so a
        // failed fetch does not leave the spinner up.
        stopLoading();
        showShortToast(msg);
    }
}
