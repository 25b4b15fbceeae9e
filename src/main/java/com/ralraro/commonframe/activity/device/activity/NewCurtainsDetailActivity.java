/*
 * Shows one curtain device's details and lets the user edit them or act on the device, with all
 * requests made through CurtainsDetailPresenter. initView reads deviceId from the launching
 * intent, which getDevId returns, and asks for the detail. getSuccess fills the views and keeps
 * the bean in airDetailData, which the edit rows read to prefill the screens they open. Most
 * actions start the loading indicator first and the matching callback stops it. An edit screen
 * that returns RESULT_OK under CHANGE_CODE causes a fresh fetch, so edited values show up on
 * return.
 */
package com.ralraro.commonframe.activity.device.activity;

import android.app.Activity;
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
import com.ralraro.commonframe.activity.device.Interface.CurtainsDetailListener;
import com.ralraro.commonframe.activity.device.presenter.CurtainsDetailPresenter;
import com.ralraro.commonframe.base.basemvp.BaseActivity;
import com.ralraro.commonframe.base.basemvp.TitleBar;
import com.ralraro.commonframe.bean.AirDetailBean;
import com.ralraro.commonframe.bean.ConnectDeviceBean;

import java.util.List;

/**
 * Results come back through the View contract's callbacks below: getSuccess, onFile, the two
 * onSuccess overloads and onCloseWifiSuccess.
 */
public class NewCurtainsDetailActivity extends BaseActivity implements CurtainsDetailListener.View {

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
    CurtainsDetailPresenter presenter;

    /**
     * Empty only until initView runs; getStringExtra returns null when the intent has no
     * "deviceId" extra, so the value can end up null rather than empty.
     */
    String deviceId = "";
    String isGo = "";

    @Override
    public int getLayoutId() {
        return R.layout.activity_new_air_guard_detail;
    }

    @Override
    public void initView() {
        // The indicator started here is stopped by getSuccess or onFile once this first fetch
        // ends.
        startLoading();
        deviceId = getIntent().getStringExtra("deviceId");
        isGo = getIntent().getStringExtra("isGo");
        setTitle(this, getResources().getString(R.string.devicedetail), "", true);
        // Pull-to-refresh runs the same fetch without startLoading; getSuccess and onFile end the
        // refresh animation through finishRefresh.
        srlRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                presenter.getDetail();
            }
        });
        srlRefresh.setEnableLoadMore(false);
        // presenter must already be set by initPresenter when this runs, or the call throws
        // NullPointerException.
        presenter.getDetail();
    }


    /**
     * Request code shared by the three edit screens; onActivityResult reloads only for this code,
     * so the relation screen, launched with 4, does not trigger a reload.
     */
    int CHANGE_CODE = 354;

    /**
     * The handlers below read airDetailData. If a row is tapped before the first getSuccess, it is
     * still null and the tap is ignored.
     */
    @OnClick({R.id.ll_device_name, R.id.ll_place_name, R.id.ll_install_location, R.id.ll_relation_num, R.id.ll_connect_network, R.id.ll_recovery})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_device_name://修改设备名称
                if (null == airDetailData) {
                    break;
                }
                // The two ChangeEditActivity launches differ only in title, changeType ("61" here,
                // "62" for install location) and the text used to prefill the field.
                startActivityForResult(new Intent().putExtra("titleBar", "修改设备名称")
                        .putExtra("changeType", "61")
                        .putExtra("changeId", airDetailData.getId())
                        .putExtra("textDetail", airDetailData.getDeviceName())
                        .setClass(NewCurtainsDetailActivity.this, ChangeEditActivity.class), CHANGE_CODE);
                break;

            case R.id.ll_place_name://修改场所名称
                if (null == airDetailData) {
                    break;
                }
                // Unlike the text edits, this screen gets the record id and the current siteId
                // instead of a title and text.
                startActivityForResult(new Intent().putExtra("changeId", airDetailData.getId())
                        .putExtra("siteId", airDetailData.getSiteId())
                        .setClass(NewCurtainsDetailActivity.this, ChangePlaceActivity.class), CHANGE_CODE);
                break;

            case R.id.ll_install_location://修改安装位置
                if (null == airDetailData) {
                    break;
                }
                startActivityForResult(new Intent().putExtra("titleBar", "修改安装位置")
                        .putExtra("changeType", "62")
                        .putExtra("changeId", airDetailData.getId())
                        .putExtra("textDetail", airDetailData.getDeviceLocation())
                        .setClass(NewCurtainsDetailActivity.this, ChangeEditActivity.class), CHANGE_CODE);
                break;

            case R.id.ll_relation_num://关联上下文
                // Uses the deviceId from the intent rather than airDetailData, so this row does
                // not depend on the detail having loaded.
                startActivityForResult(new Intent()
                                .putExtra("deviceId", deviceId)
                                .setClass(NewCurtainsDetailActivity.this, NewContextManagementActivity.class),
                        4);
                break;

            case R.id.ll_connect_network://连接wifi
                // The Wi-Fi screen is opened only later, from onCloseWifiSuccess, and only after
                // this call.
                startLoading();
                presenter.getCurtainCloseWifi();
                break;

            case R.id.ll_recovery://恢复出厂设置
                // The reset request is sent only from rightBtn, the button given the last label;
                // leftBtn does nothing.
                BaseDialog.DialogCallBack callBack = new BaseDialog.DialogCallBack() {
                    @Override
                    public void rightBtn() {
                        startLoading();
                        presenter.getCurtainRecetDev();
                    }

                    @Override
                    public void leftBtn() {
                    }
                };
                new BaseDialog().BaseDialog(this, "温馨提示：", "恢复出厂设置后设备工作任务和联网信息将被清空，是否继续操作？", "取消", "确定", callBack);
                break;

        }
    }

    @Override
    public void initPresenter() {
        // Gives the presenter this activity as its View, so the callbacks below can be reached.
        presenter = new CurtainsDetailPresenter(this);
    }


    @Override
    public String getDevId() {
        return deviceId;
    }

    /**
     * Null until the first getSuccess and replaced by each later one; the edit rows read ids and
     * current values from it.
     */
    AirDetailBean airDetailData;

    @Override
    public void getSuccess(AirDetailBean data) {
        airDetailData = data;
        // One drawable serves as both placeholder and error image, so a failed load leaves the
        // loading icon showing.
        Glide.with(this).load(data.getUrl()).apply(new RequestOptions().placeholder(R.drawable.icon_loading).error(R.drawable.icon_loading)).into(ivAir);
        tvAirName.setText(data.getDeviceName());
        tvDeviceId.setText(data.getDeviceId());
        // Text turns myblue only when the status name equals this exact label; any other value,
        // null included, gets mygray.
        if ("在线".equals(data.getStatusName())) {
            tvState.setTextColor(getResources().getColor(R.color.myblue));
        } else {
            tvState.setTextColor(getResources().getColor(R.color.mygray));
        }
        tvState.setText(data.getStatusName());
        tvDeviceName.setText(data.getDeviceName());
        tvPlace.setText(data.getSiteLocation());
        tvInstallLocation.setText(data.getDeviceLocation());
        // Whatever getConnectCount returns, adding "" makes a CharSequence, so
        // setText(CharSequence) is used instead of setText(int), which would treat a number as a
        // resource id.
        tvRelationNum.setText(data.getConnectCount() + "");
        tvPlaceName.setText(data.getSiteName());


        // srlRefresh is set to null by the binding's unbind, so this check covers a callback that
        // arrives after that.
        if (null != srlRefresh) {
            srlRefresh.finishRefresh();
        }
        stopLoading();
    }

    @Override
    public void onSuccess(List<ConnectDeviceBean> data) {

    }

    /**
     * Failure path for fetches: shows the message, ends any pull refresh and clears the indicator,
     * leaving the previous airDetailData in place.
     */
    @Override
    public void onFile(String message) {
        showShortToast(message);
        if (null != srlRefresh) {
            srlRefresh.finishRefresh();
        }
        stopLoading();
    }

    @Override
    public void onSuccess(String message) {
        // Shows the message and clears the indicator but neither ends a pull refresh nor reloads
        // the detail.
        showShortToast(message);
        stopLoading();
    }

    @Override
    public void onCloseWifiSuccess() {
        // Started with plain startActivity, so whatever that screen does is not reported back to
        // onActivityResult.
        startActivity(new Intent().putExtra("deviceId", deviceId).setClass(NewCurtainsDetailActivity.this, AirAddWifiActivity.class));
        stopLoading();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both conditions are needed: a cancelled edit, or a result under request code 4, leaves
        // the page as it is.
        if (resultCode == Activity.RESULT_OK && requestCode == CHANGE_CODE) {
            if (null != presenter) {
                startLoading();
                presenter.getDetail();
            }
        }
    }
}
