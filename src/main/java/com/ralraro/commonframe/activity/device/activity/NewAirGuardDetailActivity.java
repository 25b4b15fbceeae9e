/*
 * Shows one air-guard device's details and lets the user edit its name, place and install
 * location, open its connection list, redo its network setup or reset it. initView reads the
 * device id from the launching Intent, and the presenter reads it back through getDevId when
 * fetching details. getSuccess fills the views and caches the bean, while onFile shows the error.
 * Both end the refresh and hide the loading view. The edit screens are started for a result with
 * CHANGE_CODE, and an OK result triggers another fetch so the screen shows the saved values.
 */
package com.ralraro.commonframe.activity.device.activity;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.ralraro.commonframe.Dialog.BaseDialog;
import com.ralraro.commonframe.R;
import com.ralraro.commonframe.activity.device.Interface.AirGuardDetailListener;
import com.ralraro.commonframe.activity.device.presenter.AirGuardDetailPresenter;
import com.ralraro.commonframe.base.basemvp.BaseActivity;
import com.ralraro.commonframe.base.basemvp.TitleBar;
import com.ralraro.commonframe.bean.AirDetailBean;
import com.ralraro.commonframe.bean.ConnectDeviceBean;

import java.util.List;

public class NewAirGuardDetailActivity extends BaseActivity implements AirGuardDetailListener.View {

    @BindView(R.id.base_title_bar)
    TitleBar baseTitleBar;
    @BindView(R.id.iv_air)
    ImageView ivAir;
    @BindView(R.id.tv_air_name)
    TextView tvAirName;
    @BindView(R.id.tv_device_id)
    TextView tvDeviceId;
    @BindView(R.id.tv_state)
    TextView tvState;
    @BindView(R.id.tv_device_name)
    TextView tvDeviceName;
    @BindView(R.id.ll_device_name)
    LinearLayout llDeviceName;
    @BindView(R.id.tv_place)
    TextView tvPlace;
    @BindView(R.id.ll_place)
    LinearLayout llPlace;
    @BindView(R.id.tv_install_location)
    TextView tvInstallLocation;
    @BindView(R.id.ll_install_location)
    LinearLayout llInstallLocation;
    @BindView(R.id.tv_relation_num)
    TextView tvRelationNum;
    @BindView(R.id.ll_relation_num)
    LinearLayout llRelationNum;
    @BindView(R.id.ll_connect_network)
    LinearLayout llConnectNetwork;
    @BindView(R.id.ll_recovery)
    LinearLayout llRecovery;
    @BindView(R.id.srl_refresh)
    SmartRefreshLayout srlRefresh;
    @BindView(R.id.tv_place_name)
    TextView tvPlaceName;
    @BindView(R.id.ll_place_name)
    LinearLayout llPlaceName;
    AirGuardDetailPresenter presenter;
    /**
     * Set from the "airDevId" Intent extra in initView and returned by getDevId. The presenter
     * therefore needs it set before any getDetail call.
     */
    String airDevId = "";
    String isGo="";
    /**
     * This stays null until the first getSuccess. The place, name and install-location click
     * branches do nothing until it is set.
     */
    AirDetailBean airDetailData;
    /**
     * Request code shared by the place, name and install-location edit screens. In
     * onActivityResult, only this code together with RESULT_OK causes a reload.
     */
    int CHANGE_CODE = 0x162;

    @Override
    public void initPresenter() {
        presenter = new AirGuardDetailPresenter(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_new_air_guard_detail;
    }

    @Override
    public void initView() {
        // Shown before the first fetch. getSuccess or onFile hides it again.
        startLoading();
        // Must be read before presenter.getDetail below, because the presenter takes the id from
        // getDevId.
        airDevId = getIntent().getStringExtra("airDevId");
        isGo = getIntent().getStringExtra("isGo");
        setTitle(this, getResources().getString(R.string.devicedetail), "", true);
        // Pull-down refetches the details. The finishRefresh calls in getSuccess and onFile stop
        // the refresh indicator.
        srlRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                presenter.getDetail();
            }
        });
        // The screen uses only pull-down refresh.
        srlRefresh.setEnableLoadMore(false);
        presenter.getDetail();
    }

    @OnClick({R.id.ll_place_name,R.id.ll_device_name, R.id.ll_install_location, R.id.ll_relation_num, R.id.ll_connect_network, R.id.ll_recovery})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_place_name:
                if (airDetailData == null) break;
                // Passes the cached record's id and site id to the place picker.
                startActivityForResult(new Intent().putExtra("changeId", airDetailData.getId())
                        .putExtra("siteId", airDetailData.getSiteId())
                        .setClass(this, ChangePlaceActivity.class),CHANGE_CODE);
                break;
            case R.id.ll_device_name:
                if (airDetailData == null) break;
                // Change type "61" edits the device name and is prefilled with the current name.
                // The location branch below reuses the same screen with type "62".
                startActivityForResult(new Intent()
                        .putExtra("titleBar", "修改设备名称")
                        .putExtra("changeType", "61")
                        .putExtra("changeId", airDetailData.getId())
                        .putExtra("textDetail", airDetailData.getDeviceName())
                        .setClass(this, ChangeEditActivity.class),CHANGE_CODE);
                break;
            case R.id.ll_install_location:
                if (airDetailData == null) break;
                startActivityForResult(new Intent()
                        .putExtra("titleBar", "修改安装位置")
                        .putExtra("changeType", "62")
                        .putExtra("changeId", airDetailData.getId())
                        .putExtra("textDetail", airDetailData.getDeviceLocation())
                        .setClass(this, ChangeEditActivity.class),CHANGE_CODE);
                break;
            case R.id.ll_relation_num:
                // Uses airDevId from the Intent rather than the cached bean, so this row works
                // before the details load. Its request code 4 is not checked in onActivityResult,
                // so returning here does not reload.
                startActivityForResult(new Intent()
                        .putExtra("deviceId", airDevId)
                        .setClass(this, NewContextManagementActivity.class),4);
                break;
            case R.id.ll_connect_network:
                // The loading view stays up until a presenter callback hides it, for example
                // onCloseWifiSuccess or onSuccess.
                startLoading();
                presenter.getAirCloseWifi();
                break;
            case R.id.ll_recovery:
                // The reset runs only on the confirm (right) button. The left button just closes
                // the dialog without a request.
                BaseDialog.DialogCallBack callBack = new BaseDialog.DialogCallBack() {
                    @Override
                    public void rightBtn() {
                        startLoading();
                        presenter.getAirRecetDev();
                    }

                    @Override
                    public void leftBtn() {

                    }
                };
                new BaseDialog().BaseDialog(this, "温馨提示：",
                        "恢复出厂设置后设备工作任务和联网信息将被清空，是否继续操作？", "取消", "确定",
                        callBack);
                break;
        }
    }

    @Override
    public String getDevId() {
        return airDevId;
    }

    @Override
    public void getSuccess(AirDetailBean data) {
        // Cached so the edit branches in onClick can read the id, site id, name and location.
        airDetailData = data;
        // The loading icon serves as both the placeholder and the error image, so a failed image
        // load still shows an image.
        Glide.with(this).load(data.getUrl()).apply(new RequestOptions()
                .placeholder(R.drawable.icon_loading).error(R.drawable.icon_loading)).into(ivAir);
        tvAirName.setText(data.getDeviceName());
        tvDeviceId.setText(data.getDeviceId());
        // The status text turns blue only when the status name equals this fixed label. Any other
        // value, including null, turns it gray.
        if ("在线".equals(data.getStatusName())) {
            tvState.setTextColor(getResources().getColor(R.color.myblue));
        } else {
            tvState.setTextColor(getResources().getColor(R.color.mygray));
        }
        tvState.setText(data.getStatusName());
        tvDeviceName.setText(data.getDeviceName());
        tvPlace.setText(data.getSiteLocation());
        tvInstallLocation.setText(data.getDeviceLocation());
        // Appending "" turns the count into a String. Passing an int to setText would be taken as
        // a string resource id instead.
        tvRelationNum.setText(data.getConnectCount() + "");
        tvPlaceName.setText(data.getSiteName());
        if (srlRefresh != null) {
            srlRefresh.finishRefresh();
        }
        stopLoading();
    }

    @Override
    public void onSuccess(String msg) {
        // Shows the message and hides the loading view without refetching details.
        showShortToast(msg);
        stopLoading();
    }

    /**
     * This screen ignores connection-list results.
     */
    @Override
    public void onSuccess(List<ConnectDeviceBean> list) {

    }

    /**
     * Failure path for the presenter's requests. Besides the toast, it must stop both the pull
     * refresh and the loading view, or they would keep spinning.
     */
    @Override
    public void onFile(String msg) {
        showShortToast(msg);
        if (srlRefresh != null) {
            srlRefresh.finishRefresh();
        }
        stopLoading();
    }

    @Override
    public void onCloseWifiSuccess() {
        // Opens Wi-Fi setup with the device id and the fixed group id "000003". It is not started
        // for a result, so returning from it does not reload.
        startActivity(new Intent()
                .putExtra("deviceId", airDevId)
                .putExtra("groupId", "000003")
                .setClass(this, AirAddWifiActivity.class));
        stopLoading();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Refetches only after a successful edit from one of the CHANGE_CODE screens, so the
        // fields show the saved values.
        if (resultCode == RESULT_OK){
            if (requestCode == CHANGE_CODE){
                if (presenter != null){
                    startLoading();
                    presenter.getDetail();
                }
            }
        }
    }
}
