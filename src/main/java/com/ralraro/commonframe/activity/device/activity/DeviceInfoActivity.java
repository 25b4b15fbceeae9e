/*
 * Shared base for device detail screens. It shows the device's info and photo, lists linked
 * devices in a one-column list, and opens a running-record screen. Subclasses pass a title and a
 * record type to the constructor and implement load to start their presenter's requests. initView
 * shows the loading indicator and calls load. The presenters then answer through onSuccess for the
 * detail, onSuccess for the linked-device list, or onFile on failure.
 */
package com.ralraro.commonframe.activity.device.activity;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.ralraro.commonframe.R;
import com.ralraro.commonframe.adapter.device.ConnectDeviceAdapter;
import com.ralraro.commonframe.base.basemvp.BaseActivity;
import com.ralraro.commonframe.base.basemvp.TitleBar;
import com.ralraro.commonframe.bean.ConnectDeviceBean;
import com.ralraro.commonframe.bean.DeviceDetailBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 可燃气体、电气火灾与测温设备详情的共同部分：设备信息、关联设备与运行记录，
 * 子类给出标题、运行记录的设备类型，并通过各自的 Presenter 加载
 */
public abstract class DeviceInfoActivity extends BaseActivity {
    @BindView(R.id.base_title_bar)
    TitleBar baseTitleBar;
    @BindView(R.id.iv_device)
    ImageView ivDevice;
    @BindView(R.id.tv_device_name)
    TextView tvDeviceName;
    @BindView(R.id.tv_device_id)
    TextView tvDeviceId;
    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.tv_device_type)
    TextView tvDeviceType;
    @BindView(R.id.tv_place)
    TextView tvPlace;
    @BindView(R.id.tv_place_location)
    TextView tvPlaceLocation;
    @BindView(R.id.tv_install_location)
    TextView tvInstallLocation;
    @BindView(R.id.tv_no_data)
    TextView tvNoData;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.tv_running_record)
    TextView tvRunningRecord;

    /**
     * Shown in the title bar by initView.
     */
    private final String title;
    /**
     * Sent as the "type" extra to RunningRecordActivity, for example "000006" for the combustible
     * subclass.
     */
    private final String recordType;
    ConnectDeviceAdapter connectDeviceAdapter;
    List<ConnectDeviceBean> connectDeviceDatas = new ArrayList<>();
    /**
     * Replaced in initView by the "deviceId" extra, which is null if the starter did not send one.
     */
    String deviceId = "";

    /**
     * Package-private and with no no-argument form, so every subclass in this package must call it
     * from its own public no-argument constructor.
     */
    DeviceInfoActivity(String title, String recordType) {
        this.title = title;
        this.recordType = recordType;
    }

    /**
     * 请求设备详情与关联设备
     */
    abstract void load();

    @Override
    public int getLayoutId() {
        return R.layout.activity_new_device_detail;
    }

    @Override
    public void initView() {
        setTitle(this, title, "", true);
        deviceId = getIntent().getStringExtra("deviceId");
        // A staggered grid with one span is a plain vertical single-column list.
        rvList.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL));
        connectDeviceAdapter = new ConnectDeviceAdapter(R.layout.item_connect_device, connectDeviceDatas);
        rvList.setAdapter(connectDeviceAdapter);
        // Tapping a linked device opens its own detail screen, passing only its type and id.
        connectDeviceAdapter.setItemDeviceClick(new ConnectDeviceAdapter.ItemDeviceClick() {
            @Override
            public void itemDeviceClick(String deviceType, String devId, int childPosition, int parentPosition) {
                NewDeviceDetailActivity.connectDeviceStartActivity(DeviceInfoActivity.this, deviceType, devId);
            }
        });
        // Only the detail callback and onFile stop this indicator; the linked-device callback does
        // not.
        startLoading();
        load();
    }

    @OnClick(R.id.tv_running_record)
    public void onClick(View view) {
        startActivity(new Intent().putExtra("deviceId", deviceId).putExtra("type", recordType)
                .setClass(this, RunningRecordActivity.class));
    }

    public String getDevId() {
        // Read back by the presenter to build its requests; it is the intent extra, or "" if
        // initView has not run yet.
        return deviceId;
    }

    public void onSuccess(DeviceDetailBean detailBean) {
        stopLoading();
        tvDeviceName.setText(detailBean.getDeviceName());
        tvDeviceId.setText("设备编号：" + detailBean.getDeviceId());
        tvDeviceType.setText("设备类型：" + detailBean.getTypeName());
        tvPlace.setText("所属场所：" + detailBean.getSiteName());
        tvPlaceLocation.setText("场所位置：" + detailBean.getSiteLocation());
        tvInstallLocation.setText("安装位置：" + detailBean.getLocation());
        tvStatus.setText(detailBean.getStatusName());
        // Status text comes from the server as is; only the color depends on the code, blue for
        // "1" and gray for anything else.
        tvStatus.setTextColor(getResources().getColor("1".equals(detailBean.getDeviceStatus()) ? R.color.myblue : R.color.mygray));
        // The image is requested only for a non-empty URL, so otherwise the layout's default image
        // stays; the loading icon is shown while loading and on error.
        if (!TextUtils.isEmpty(detailBean.getUrl())) {
            Glide.with(this).load(detailBean.getUrl())
                    .apply(new RequestOptions().placeholder(R.drawable.icon_loading).error(R.drawable.icon_loading))
                    .into(ivDevice);
        }
    }

    public void onSuccess(List<ConnectDeviceBean> list) {
        // Replaces the whole list each time; the empty-state text is shown when no linked devices
        // remain.
        connectDeviceDatas.clear();
        connectDeviceDatas.addAll(list);
        connectDeviceAdapter.notifyDataSetChanged();
        tvNoData.setVisibility(connectDeviceDatas.isEmpty() ? View.VISIBLE : View.GONE);
    }

    public void onFile(String msg) {
        // Shared by both requests, so either failure shows its message and stops the loading
        // indicator.
        showShortToast(msg);
        stopLoading();
    }
}
