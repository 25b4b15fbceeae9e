/*
 * Links a second device to the device given by the "deviceId" extra. On start it asks the
 * presenter for device types, which fill a drop-down list whose first entry becomes the default;
 * tapping the type label shows or hides that list, and picking an entry sets deviceType. The
 * second device's code comes from the text field, either typed or filled in from a QR scan in
 * onActivityResult. Pressing next asks the presenter to check the device, onChickSuccess then
 * triggers addDevice, and onSuccess() closes the screen with RESULT_OK. The presenter reads its
 * inputs through getDeviceId1, getEtDeviceId and getType.
 */
package com.ralraro.commonframe.activity.device.activity;

import android.content.Intent;
import android.support.annotation.Nullable;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;
import com.ralraro.commonframe.R;
import com.ralraro.commonframe.activity.device.Interface.NewAddContextDeviceListener;
import com.ralraro.commonframe.activity.device.presenter.NewAddContextDevicePresenter;
import com.ralraro.commonframe.adapter.device.SpinnerAdapter;
import com.ralraro.commonframe.base.basemvp.BaseActivity;
import com.ralraro.commonframe.base.basemvp.TitleBar;
import com.ralraro.commonframe.bean.ProductBean;
import com.ralraro.commonframe.utils.MaxHeightRecyclerView;
import com.ralraro.commonframe.utils.ScanUtil;
import com.ralraro.company.bean.event.RefreshEvent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Describe:新版添加关联设备
 */
public class NewAddContextDeviceActivity extends BaseActivity implements NewAddContextDeviceListener.View, TextWatcher {
    @BindView(R.id.base_title_bar)
    TitleBar baseTitleBar;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.iv_qr_code)
    ImageView ivQrCode;
    @BindView(R.id.tv_next)
    TextView tvNext;
    @BindView(R.id.rv_list)
    MaxHeightRecyclerView rvList;
    @BindView(R.id.tv_device_type)
    TextView tvDeviceType;
    String deviceId1 = "";
    NewAddContextDevicePresenter presenter;
    String deviceId2 = "";
    private CharSequence temp;
    /**
     * Selected type id returned by getType; it is sent as is if the type list never loads or comes
     * back empty.
     */
    String deviceType = "000001";
    SpinnerAdapter adapter;
    List<ProductBean> data = new ArrayList<>();
    /**
     * Tracks whether the type list is visible so the label can toggle it; picking an item clears
     * it.
     */
    boolean isShow = false;

    @Override
    public void initPresenter() {
        presenter = new NewAddContextDevicePresenter(this);
    }

    @Override
    public void initView() {
        setTitle(this, "添加关联设备", "", true);
        deviceId1 = getIntent().getStringExtra("deviceId");
        rvList.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL));
        adapter = new SpinnerAdapter(R.layout.item_spinners, data);
        rvList.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Reads from data, the same list the adapter shows, so position indexes the tapped
                // entry.
                deviceType = data.get(position).getTypeId();
                rvList.setVisibility(View.GONE);
                isShow = false;
                tvDeviceType.setText(data.get(position).getTypeName());
            }
        });
        presenter.getDeviceType();
        etCode.addTextChangedListener(this);
    }

    @OnClick({R.id.iv_qr_code, R.id.tv_next, R.id.tv_device_type})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_qr_code://二维码
                // The event is posted as sticky before the scanner opens, so an EventBus
                // subscriber that registers later still receives it.
                EventBus.getDefault().postSticky(new RefreshEvent(66));
                ScanUtil util = new ScanUtil();
                util.goScan(new IntentIntegrator(NewAddContextDeviceActivity.this));
                break;
            case R.id.tv_next://下一步
                startLoading();
                // Only the check runs here. The add request follows from onChickSuccess, so a
                // failed check ends in onFile without adding anything.
                presenter.chickDevice();
                break;
            case R.id.tv_device_type://设备类型
                if (isShow) {
                    rvList.setVisibility(View.GONE);
                } else {
                    rvList.setVisibility(View.VISIBLE);
                }
                isShow = !isShow;
                break;
        }
    }

    @Override
    public void onSuccess() {
        showShortToast("关联设备添加成功");
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void onChickSuccess() {
        // Chains the second request; the loading indicator started by the next tap stays on until
        // the activity finishes or onFile stops it.
        presenter.addDevice();
    }

    @Override
    public void onSuccess(List<ProductBean> productBeans) {
        // Appends without clearing, so a repeated response would duplicate the entries; the first
        // entry of this response becomes the default type.
        data.addAll(productBeans);
        adapter.notifyDataSetChanged();
        if (productBeans != null && productBeans.size() > 0) {
            tvDeviceType.setText(productBeans.get(0).getTypeName());
            deviceType = productBeans.get(0).getTypeId();
        }
        stopLoading();
    }

    @Override
    public void onFile(String error) {
        showShortToast(error);
        stopLoading();
    }

    @Override
    public String getDeviceId1() {
        return deviceId1;
    }

    @Override
    public String getEtDeviceId() {
        // Reads the field on each call, so both typed edits and scanned codes reach the presenter,
        // trimmed of surrounding spaces.
        deviceId2 = etCode.getText().toString().trim();
        return deviceId2;
    }

    @Override
    public String getType() {
        return deviceType;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        temp = s;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // parseActivityResult returns null for results that did not come from the scanner, and
        // those go to the superclass.
        IntentResult scanResult = IntentIntegrator.parseActivityResult(requestCode, resultCode, data);
        if (scanResult != null) {
            // 处理扫描结果（在界面上显示）
            if (scanResult.getContents() != null) {
                deviceId2 = scanResult.getContents();
                etCode.setText(deviceId2);
            } else if (data != null && resultCode == 33) {
                deviceId2 = data.getStringExtra("deviceNo");
                etCode.setText(deviceId2);
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_add_context_device;
    }
}
