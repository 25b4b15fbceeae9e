/*
 * Shows one device's details and its linked devices, and for type 000001 the remote silencing
 * state. It also opens the right detail screen for any linked device that is tapped. initView
 * reads deviceId and type from the intent, then starts up to three independent presenter requests:
 * the detail (chosen by getDetail), the linked-device list and the silencing state. Answers come
 * back through the onSuccess overloads and onSilencingSuccess, and onFile reports failures. The
 * presenter reads the id through getDevId, so deviceId must be set before any request goes out.
 */
package com.ralraro.commonframe.activity.device.activity;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.ralraro.commonframe.R;
import com.ralraro.commonframe.activity.device.Interface.NewDeviceDetailListener;
import com.ralraro.commonframe.activity.device.presenter.NewDeviceDetailPresenter;
import com.ralraro.commonframe.adapter.device.ConnectDeviceAdapter;
import com.ralraro.commonframe.base.basemvp.BaseActivity;
import com.ralraro.commonframe.base.basemvp.TitleBar;
import com.ralraro.commonframe.bean.ConnectDeviceBean;
import com.ralraro.commonframe.bean.DeviceDetailBean;
import com.ralraro.commonframe.bean.SmokeSilenceBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 设备详情：按 type 取详情（000004 水浸、000013 智慧用电、000015 手报、000018 温湿度，其余走通用详情），
 * 显示关联设备；烟感（000001）可远程消音。
 */
public class NewDeviceDetailActivity extends BaseActivity implements NewDeviceDetailListener.View {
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
    @BindView(R.id.tv_floor_name)
    TextView tvFloorName;
    @BindView(R.id.tv_signal)
    TextView tvSignal;
    @BindView(R.id.tv_operator)
    TextView tvOperator;
    @BindView(R.id.tv_voltage)
    TextView tvVoltage;
    @BindView(R.id.ll_silencing)
    LinearLayout llSilencing;
    @BindView(R.id.tv_silencing_state)
    TextView tvSilencingState;
    @BindView(R.id.tv_silencing_now)
    TextView tvSilencingNow;
    @BindView(R.id.tv_no_data)
    TextView tvNoData;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.tv_running_record)
    TextView tvRunningRecord;

    NewDeviceDetailPresenter presenter;
    ConnectDeviceAdapter connectDeviceAdapter;
    /**
     * Backing list owned by this activity and passed to ConnectDeviceAdapter by reference; it is
     * refilled in place and never replaced.
     */
    List<ConnectDeviceBean> connectDeviceDatas = new ArrayList<>();
    String deviceId = "";
    String type = "";
    /**
     * Request code for the manage screen; onActivityResult reloads the detail only when this code
     * comes back.
     */
    public static final int MANAGE_CODE = 98;

    /**
     * 关联设备点击：按设备类型打开对应的详情页
     */
    public static void connectDeviceStartActivity(Context context, String deviceType, String deviceId) {
        // Most branches reuse this intent and only set the target class. The air guard branch
        // builds its own intent, and a few branches also add "type".
        Intent intent = new Intent().putExtra("deviceId", deviceId);
        if ("000002".equals(deviceType)) {//摄像头
            intent.setClass(context, NewCameraPlayActivity.class);
        } else if ("000003".equals(deviceType)) {//空气卫士
            // That screen reads the id under "airDevId", so a fresh intent without "deviceId" is
            // built.
            intent = new Intent().putExtra("airDevId", deviceId).setClass(context, AirGuardActivity.class);
        } else if ("000004".equals(deviceType)) {//水浸
            intent.setClass(context, WaterDetailActivity.class);
        } else if ("000005".equals(deviceType)) {//卷帘门
            intent.setClass(context, CurtainsDetailActivity.class);
        } else if ("000007".equals(deviceType)) {//电气火灾
            intent.setClass(context, ElectricDetailActivity.class);
        } else if ("000010".equals(deviceType)) {//用户信息传输装置
            intent.setClass(context, TransmissionDetailActivity.class);
        } else if ("000012".equals(deviceType)) {//测温
            intent.putExtra("type", deviceType).setClass(context, TempChartActivity.class);
        } else if ("000013".equals(deviceType)) {//智慧用电
            intent.setClass(context, SmartElectricityActivity.class);
        } else if ("000014".equals(deviceType)) {//消火栓
            intent.setClass(context, HydrantDetailActivity.class);
        } else if ("000017".equals(deviceType)) {//电弧
            intent.setClass(context, ArcActivity.class);
        } else if ("000018".equals(deviceType)) {//温湿度
            intent.putExtra("type", deviceType).setClass(context, TempAndHActivity.class);
        } else if ("000020".equals(deviceType)) {//电涌
            intent.setClass(context, SpdActivity.class);
        } else if ("000021".equals(deviceType)) {//电控箱
            intent.setClass(context, CuControllerActivity.class);
        } else {//烟感、燃气、手报等
            // Any type not listed opens this same screen with its type, so getDetail can pick the
            // request. For example, a linked "000015" device comes back here and loads the manual
            // alarm detail.
            intent.putExtra("type", deviceType).setClass(context, NewDeviceDetailActivity.class);
        }
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_new_device_detail;
    }

    @Override
    public void initPresenter() {
        presenter = new NewDeviceDetailPresenter(this);
    }

    @Override
    public void initView() {
        // The listener reads deviceId and type at tap time, so assigning them on the following
        // lines is still early enough.
        clickTitle(this, "设备详情", "管理", true).setRightClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivityForResult(new Intent().putExtra("deviceId", deviceId).putExtra("type", type)
                        .setClass(NewDeviceDetailActivity.this, DeviceManageActivity.class), MANAGE_CODE);
            }
        });
        deviceId = getIntent().getStringExtra("deviceId");
        type = getIntent().getStringExtra("type");
        // 智慧用电与温湿度有各自的记录页
        if ("000013".equals(type) || "000018".equals(type)) {
            tvRunningRecord.setVisibility(View.GONE);
        }
        // A one-column staggered grid, which works as a plain vertical list.
        rvList.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL));
        connectDeviceAdapter = new ConnectDeviceAdapter(R.layout.item_connect_device, connectDeviceDatas);
        rvList.setAdapter(connectDeviceAdapter);
        connectDeviceAdapter.setItemDeviceClick(new ConnectDeviceAdapter.ItemDeviceClick() {
            @Override
            public void itemDeviceClick(String deviceType, String devId, int childPosition, int parentPosition) {
                connectDeviceStartActivity(NewDeviceDetailActivity.this, deviceType, devId);
            }
        });
        // Only the detail callback, the silencing callback or onFile close this indicator; the
        // linked-device callback leaves it as it is.
        startLoading();
        getDetail();
        presenter.getConnect();
        // The silencing row is made visible and its state is queried only for this type. For any
        // other type, the row keeps the visibility the layout gives it.
        if ("000001".equals(type)) {//烟感
            llSilencing.setVisibility(View.VISIBLE);
            presenter.getSilencingData();
        }
    }

    /**
     * Any type not matched here, 000001 included, uses the generic getData. onActivityResult calls
     * this again, so the same request refreshes the detail after the device is managed.
     */
    private void getDetail() {
        if ("000004".equals(type)) {
            presenter.getDataWater();
        } else if ("000013".equals(type)) {
            presenter.getDataSmartElectric();
        } else if ("000015".equals(type)) {
            presenter.getManualAlarmData();
        } else if ("000018".equals(type)) {
            presenter.getAHDData();
        } else {
            presenter.getData();
        }
    }

    @OnClick({R.id.tv_silencing_now, R.id.tv_running_record})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_silencing_now:
                startLoading();
                // Sends the silencing command. The answer arrives in onSilencingSuccess with flag
                // true, which shows a toast and queries the state again.
                presenter.setSilencingData("2", 0);
                break;
            case R.id.tv_running_record:
                // Passes on the same id and type this screen received.
                startActivity(new Intent().putExtra("deviceId", deviceId).putExtra("type", type)
                        .setClass(this, RunningRecordActivity.class));
                break;
        }
    }

    @Override
    public String getDevId() {
        return deviceId;
    }

    @Override
    public void onSuccess(DeviceDetailBean bean) {
        stopLoading();
        // 温湿度详情只判断 code，data 可能为空
        if (bean == null) {
            // Returning here leaves the views as they were: the layout defaults on the first load,
            // or the previous detail after a reload.
            return;
        }
        // The device name falls back to the type name when it is empty, so an unnamed device still
        // has a heading.
        tvDeviceName.setText(TextUtils.isEmpty(bean.getDeviceName()) ? text(bean.getTypeName()) : bean.getDeviceName());
        tvDeviceId.setText("设备编号：" + text(bean.getDeviceId()));
        // For example, type name 烟感 and model X1 give "设备类型：烟感 X1". With a null model, text()
        // yields "" and the trailing space remains.
        tvDeviceType.setText("设备类型：" + text(bean.getTypeName()) + " " + text(bean.getDeviceModelNumber()));
        tvPlace.setText("所属场所：" + text(bean.getSiteName()));
        tvPlaceLocation.setText("场所位置：" + text(bean.getSiteLocation()));
        tvInstallLocation.setText("安装位置：" + text(bean.getLocation()));
        // The floor row appears only when there is a floor id; a floor name without an id is
        // hidden.
        optional(tvFloorName, "所在楼层：", TextUtils.isEmpty(bean.getFloorId()) ? null : bean.getFloorName());
        optional(tvSignal, "网络类型：", bean.getNetType());
        optional(tvOperator, "运营商：", bean.getOperator());
        // The "V" suffix is added only to a non-empty value, so "3.6" shows as "电池电压：3.6V". An
        // empty value passes null and hides the row.
        optional(tvVoltage, "电池电压：", TextUtils.isEmpty(bean.getBatteryVoltage()) ? null : bean.getBatteryVoltage() + "V");
        tvStatus.setText(text(bean.getStatusName()));
        // Only status "1" is drawn blue; every other value, null included, is drawn gray.
        if ("1".equals(bean.getDeviceStatus())) {
            tvStatus.setTextColor(getResources().getColor(R.color.myblue));
        } else {
            tvStatus.setTextColor(getResources().getColor(R.color.mygray));
        }
        // Without a URL, the image view keeps whatever it showed before.
        if (!TextUtils.isEmpty(bean.getUrl())) {
            Glide.with(this).load(bean.getUrl())
                    .apply(new RequestOptions().placeholder(R.drawable.icon_loading).error(R.drawable.icon_loading))
                    .into(ivDevice);
        }
    }

    @Override
    public void onSuccess(List<ConnectDeviceBean> result) {
        // Replaces the contents in place so the adapter, which holds this same list, sees the new
        // items.
        connectDeviceDatas.clear();
        connectDeviceDatas.addAll(result);
        connectDeviceAdapter.notifyDataSetChanged();
        // The empty-state text is visible exactly when no linked devices came back.
        tvNoData.setVisibility(connectDeviceDatas.isEmpty() ? View.VISIBLE : View.GONE);
    }

    /**
     * @param flag true 为消音指令的结果，false 为消音状态查询的结果
     */
    @Override
    public void onSilencingSuccess(SmokeSilenceBean bean, boolean flag) {
        stopLoading();
        // The command result carries no state to display. So it queries again and lets the
        // flag-false callback update the row.
        if (flag) {
            showShortToast("消音指令已发送");
            presenter.getSilencingData();
            return;
        }
        // The null checks come first because getRemoteSilence is unboxed for the comparison. Only
        // 1 means silencing; a null bean or any other value shows 未消音 and offers the button again.
        if (bean != null && bean.getRemoteSilence() != null && bean.getRemoteSilence() == 1) {
            tvSilencingState.setText("远程消音：消音中");
            tvSilencingNow.setVisibility(View.GONE);
        } else {
            tvSilencingState.setText("远程消音：未消音");
            tvSilencingNow.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onFile(String msg) {
        showShortToast(msg);
        stopLoading();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK return from the manage screen reloads anything, and only the detail;
        // the linked list and silencing state are not requested again.
        if (requestCode == MANAGE_CODE && resultCode == RESULT_OK) {
            getDetail();
        }
    }

    /**
     * 有值才显示的行
     */
    private static void optional(TextView view, String label, String value) {
        // The label is always written, and the row is hidden when the value is null or empty. For
        // example, optional(tvOperator, "运营商：", null) leaves "运营商：" in a gone view.
        view.setText(label + text(value));
        view.setVisibility(TextUtils.isEmpty(value) ? View.GONE : View.VISIBLE);
    }

    private static String text(String value) {
        // Turns null into "" so the string concatenation never prints "null".
        return value == null ? "" : value;
    }
}
