/*
 * Shows the device types loaded by the presenter in a single-column list. A tap asks for camera
 * permission, then either opens a dedicated add screen or starts a barcode scan, depending on the
 * tapped entry's group id. A scanned code, or a number typed in by hand, goes to
 * presenter.checkDeviceId. Its callback, onCheckSuccess, either reports that the device is already
 * installed or opens the detail screen. The presenter must exist before initView runs, because
 * initView calls it straight away. listData is the list the adapter displays, so it is changed in
 * place.
 */
package com.ralraro.commonframe.activity.home.activity;

import android.Manifest;
import android.content.Intent;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;

import butterknife.BindView;

import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;
import com.mylhyl.acp.Acp;
import com.mylhyl.acp.AcpListener;
import com.mylhyl.acp.AcpOptions;
import com.ralraro.commonframe.R;
import com.ralraro.commonframe.activity.home.Interface.NewAddDeviceListener;
import com.ralraro.commonframe.activity.home.presenter.NewAddDevicePresenter;
import com.ralraro.commonframe.adapter.home.NewAddDeviceAdapter;
import com.ralraro.commonframe.base.basemvp.BaseActivity;
import com.ralraro.commonframe.bean.CheckDeviceBean;
import com.ralraro.commonframe.bean.NewDeviceTypeModel;
import com.ralraro.commonframe.utils.ScanUtil;
import com.ralraro.company.bean.event.RefreshEvent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class NewAddDeviceActivity extends BaseActivity implements NewAddDeviceListener.View {
    @BindView(R.id.rv_device_type_list)
    RecyclerView rvDeviceType;
    /**
     * Shares listData with the adapter, so updates need only notifyDataSetChanged rather than a
     * new adapter.
     */
    NewAddDeviceAdapter addDeviceAdapter;
    NewAddDevicePresenter presenter;
    private List<NewDeviceTypeModel> listData = new ArrayList<>();


    @Override
    public int getLayoutId() {
        return R.layout.activity_add_device;
    }


    @Override
    public void initPresenter() {
        presenter = new NewAddDevicePresenter(this);
    }

    @Override
    public void initView() {
        // The loading indicator started here is stopped either by onSuccess or by onFile.
        startLoading();
        setTitle(this, getResources().getString(R.string.device_list), "", true);
        setResult(2);
        // Span count 1 with orientation 1 (vertical) gives a single vertical column.
        rvDeviceType.setLayoutManager(new StaggeredGridLayoutManager(1, 1));
        addDeviceAdapter = new NewAddDeviceAdapter(R.layout.item_new_add_device, listData);
        rvDeviceType.setAdapter(addDeviceAdapter);
        addDeviceAdapter.setOnItemClickList(new NewAddDeviceAdapter.OnItemClickList() {
            @Override
            public void onItemClickList(int onePosition, int twoPosition) {
                getPowerPhone(onePosition, twoPosition);
            }
        });
        presenter.getDeviceType();
    }

    /**
     * Both indexes are read only inside onGranted, after permission is granted. An index outside
     * the current lists throws IndexOutOfBoundsException there. Every comparison calls equals on
     * the literal, so a null group id never throws and falls through to the final else. For
     * example, "000002" opens AddDeviceCameraActivity, and "000003" or "000005" open
     * AddDeviceAirActivity. Every other value, including null, posts the sticky event and starts a
     * scan.
     */
    private void getPowerPhone(final int onePosition, final int twoPosition) {
        Acp.getInstance(this).request(new AcpOptions.Builder().setPermissions(Manifest.permission.CAMERA).build(),
                new AcpListener() {
                    @Override
                    public void onGranted() {
                        if ("000001".equals(listData.get(onePosition).getData().get(twoPosition).getDevgroupid())) {
                            // The event is sticky, so a subscriber that registers after it is
                            // posted still receives it.
                            EventBus.getDefault().postSticky(new RefreshEvent(66));
                            IntentIntegrator integrator = new IntentIntegrator(NewAddDeviceActivity.this);
                            // The scan's outcome comes back through onActivityResult.
                            new ScanUtil().goScan(integrator);
                        } else if ("000002".equals(listData.get(onePosition).getData().get(twoPosition).getDevgroupid())) {//摄像头
                            Intent intent = new Intent(NewAddDeviceActivity.this, AddDeviceCameraActivity.class);
                            startActivity(intent);

                        } else if ("000003".equals(listData.get(onePosition).getData().get(twoPosition).getDevgroupid())) {//空气检
                            startActivity(new Intent(NewAddDeviceActivity.this, AddDeviceAirActivity.class));

                        } else if ("000004".equals(listData.get(onePosition).getData().get(twoPosition).getDevgroupid())) {
                            EventBus.getDefault().postSticky(new RefreshEvent(66));
                            IntentIntegrator integrator = new IntentIntegrator(NewAddDeviceActivity.this);
                            new ScanUtil().goScan(integrator);

                        } else if ("000005".equals(listData.get(onePosition).getData().get(twoPosition).getDevgroupid())) {//H2S
                            startActivity(new Intent(NewAddDeviceActivity.this, AddDeviceAirActivity.class));

                        } else if ("000006".equals(listData.get(onePosition).getData().get(twoPosition).getDevgroupid())) {
                            EventBus.getDefault().postSticky(new RefreshEvent(66));
                            IntentIntegrator integrator = new IntentIntegrator(NewAddDeviceActivity.this);
                            new ScanUtil().goScan(integrator);

                        } else if ("000007".equals(listData.get(onePosition).getData().get(twoPosition).getDevgroupid())) {
                            EventBus.getDefault().postSticky(new RefreshEvent(66));
                            IntentIntegrator integrator = new IntentIntegrator(NewAddDeviceActivity.this);
                            new ScanUtil().goScan(integrator);

                        } else if ("000010".equals(listData.get(onePosition).getData().get(twoPosition).getDevgroupid())) {

                            EventBus.getDefault().postSticky(new RefreshEvent(66));
                            IntentIntegrator integrator = new IntentIntegrator(NewAddDeviceActivity.this);
                            new ScanUtil().goScan(integrator);

                        } else if ("000012".equals(listData.get(onePosition).getData().get(twoPosition).getDevgroupid())) {

                            EventBus.getDefault().postSticky(new RefreshEvent(66));
                            IntentIntegrator integrator = new IntentIntegrator(NewAddDeviceActivity.this);
                            new ScanUtil().goScan(integrator);

                        } else if ("000013".equals(listData.get(onePosition).getData().get(twoPosition).getDevgroupid())) {

                            EventBus.getDefault().postSticky(new RefreshEvent(66));
                            IntentIntegrator integrator = new IntentIntegrator(NewAddDeviceActivity.this);
                            new ScanUtil().goScan(integrator);

                        } else {
                            EventBus.getDefault().postSticky(new RefreshEvent(66));
                            IntentIntegrator integrator = new IntentIntegrator(NewAddDeviceActivity.this);
                            new ScanUtil().goScan(integrator);
                        }
                    }

                    @Override
                    public void onDenied(List<String> permissions) {
                        // Denial reuses onFile, so the loading indicator stops and a toast
                        // explains that camera permission is needed.
                        onFile(getResources().getString(R.string.no_camera_permission_need_open));
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Returns null when the request code is not the scanner's, so unrelated results fall
        // through to the superclass.
        IntentResult result = IntentIntegrator.parseActivityResult(requestCode, resultCode, data);
        if (result != null) {
            if (result.getContents() != null) {
                String scanResult = result.getContents();
                presenter.checkDeviceId(scanResult);

            } else {
                //手动输入唯一码返回唯一ID跳转检测页面
                if (data != null && resultCode == 33) {
                    String deviceNo = data.getStringExtra("deviceNo");
                    // deviceNo is null if the extra is absent, and it is still passed on to the
                    // presenter.
                    presenter.checkDeviceId(deviceNo);
                }
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onSuccess(List<NewDeviceTypeModel> list) {
        // Appends rather than replaces, so a repeated load would list the same types twice.
        listData.addAll(list);
        addDeviceAdapter.notifyDataSetChanged();
        stopLoading();
    }

    @Override
    public void onCheckSuccess(CheckDeviceBean bean) {
        // Only the exact string "1" counts as installed; any other value, including null, opens
        // the detail screen.
        if ("1".equals(bean.getAddState())) {
            showShortToast("该设备已经安装!");
        } else {
            // Passes the type name, group id and device id that the presenter's check returned.
            Intent intent = new Intent(this, AddDeviceDetailActivity.class);
            intent.putExtra("deviceType", bean.getTypeName());
            intent.putExtra("groupId", bean.getGroupId());
            intent.putExtra("id", bean.getDeviceId());
            startActivity(intent);
        }
    }

    @Override
    public void onFile(String message) {
        // Also reached when camera permission is denied, so stopping the loader here is harmless
        // even if no load is running.
        stopLoading();
        showShortToast(message);
    }
}
