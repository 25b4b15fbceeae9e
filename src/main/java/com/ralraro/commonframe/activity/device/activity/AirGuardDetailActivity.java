/*
 * Shows one air-guard device and the devices connected to it. initView reads the device id and the
 * isGo flag from the launching Intent, sets up the title bar and the connected-device list, then
 * asks the presenter for the detail and for the connected list; the presenter reads the id back
 * through getDevId. Results come back through the View callbacks, which fill the widgets and end
 * the refresh and loading states. Pull-to-refresh and a return from the management or add page
 * both reload only the connected list.
 */
package com.ralraro.commonframe.activity.device.activity;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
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
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.ralraro.commonframe.R;
import com.ralraro.commonframe.activity.device.Interface.AirGuardDetailListener;
import com.ralraro.commonframe.activity.device.presenter.AirGuardDetailPresenter;
import com.ralraro.commonframe.adapter.device.ConnectDeviceAdapter;
import com.ralraro.commonframe.base.basemvp.BaseActivity;
import com.ralraro.commonframe.base.basemvp.TitleBar;
import com.ralraro.commonframe.bean.AirDetailBean;
import com.ralraro.commonframe.bean.ConnectDeviceBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 卫士详情
 */

public class AirGuardDetailActivity extends BaseActivity implements AirGuardDetailListener.View {

    @BindView(R.id.base_title_bar)
    TitleBar baseTitleBar;
    @BindView(R.id.tv_device_name)
    TextView tvDeviceName;
    @BindView(R.id.iv_air)
    ImageView ivAir;
    @BindView(R.id.tv_operator)
    TextView tvOperator;
    @BindView(R.id.tv_id_code)
    TextView tvIdCode;
    @BindView(R.id.tv_place)
    TextView tvPlace;
    @BindView(R.id.tv_place1)
    TextView tvPlace1;
    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.iv_add_device)
    ImageView ivAddDevice;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.srl_refresh)
    SmartRefreshLayout srlRefresh;

    AirGuardDetailPresenter presenter;
    /**
     * Set in initView from the "airDevId" extra; getStringExtra gives null when that extra is
     * absent, so this can be null after initView.
     */
    String airDevId = "";
    /**
     * Only the exact value "notGo" hides the management entry and turns off item clicks; null or
     * any other value keeps both.
     */
    String isGo = "";
    ConnectDeviceAdapter connectDeviceAdapter;
    /**
     * Given to the adapter; onSuccess(List) refills this same instance in place rather than
     * replacing it.
     */
    List<ConnectDeviceBean> connectDeviceDatas = new ArrayList<>();


    @Override
    public int getLayoutId() {
        return R.layout.activity_air_guard_detail;
    }

    @Override
    public void initPresenter() {
        presenter = new AirGuardDetailPresenter(this);
    }

    @Override
    public void initView() {
        // Cleared by stopLoading in onFile or onSuccess(List); getSuccess does not clear it.
        startLoading();
        //得到对应的设备ID
        airDevId = getIntent().getStringExtra("airDevId");
        isGo = getIntent().getStringExtra("isGo");
        /** 确定是否显示右上角的管理入口 */
        if ("notGo".equals(isGo)) {
            setTitle(this, getResources().getString(R.string.devicedetail), "", true);
        } else {
            // With "notGo" absent, the title bar gets a right-hand management action that opens
            // the management page for this device.
            TitleBar titleBar = clickTitle(this, getResources().getString(R.string.devicedetail), getResources().getString(R.string.devicecontext_management), true);
            titleBar.setRightClickListener(
                    (View v) -> {
                        avoidDoubleClick(v);
                        /** 进入管理页面 */
                        startActivityForResult(new Intent().putExtra("deviceId", airDevId).setClass(this,
                                NewContextManagementActivity.class), AIR_CODE);
                    }
            );
        }
        //初始化连接设备列表
        rvList.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL));
        // A staggered grid with span count 1 lays the list out as a single vertical column.
        connectDeviceAdapter = new ConnectDeviceAdapter(R.layout.item_connect_device, connectDeviceDatas);
        rvList.setAdapter(connectDeviceAdapter);
        connectDeviceAdapter.setItemDeviceClick(new ConnectDeviceAdapter.ItemDeviceClick() {
            @Override
            public void itemDeviceClick(String deviceType, String deviceId, int childPosition, int parentPosition) {
                /** 跳转到连接设备的详情界面 */
                if (!"notGo".equals(isGo)) {
                    // Clicks do nothing when isGo is "notGo"; only deviceType and deviceId are
                    // passed on, and the positions are ignored.
                    NewDeviceDetailActivity.connectDeviceStartActivity(AirGuardDetailActivity.this, deviceType, deviceId);
                }
            }
        });
        //得到设备详情
        presenter.getDetail();
        presenter.getConnect();
        //设置下拉刷新，关闭上拉加载
        srlRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // A refresh reloads only the connected list; the detail fields keep what
                // getSuccess last set.
                presenter.getConnect();
            }
        });
        srlRefresh.setEnableLoadMore(false);
    }

    @Override
    public String getDevId() {
        return airDevId;
    }

    @OnClick(R.id.iv_add_device)
    public void onClick(View v) {
        avoidDoubleClick(v);
        switch (v.getId()) {
            case R.id.iv_add_device:
                startActivityForResult(new Intent().putExtra("deviceId", airDevId).setClass(this,
                        NewAddContextDeviceActivity.class), AIR_CODE);
                break;
        }
    }

    @Override
    public void getSuccess(AirDetailBean airDetailBean) {
        // TextUtils.isEmpty is true for both null and "", so a missing URL leaves ivAir unchanged
        // instead of loading the placeholder.
        if (!TextUtils.isEmpty(airDetailBean.getUrl())) {
            Glide.with(this).load(airDetailBean.getUrl()).apply(new RequestOptions().placeholder(R.drawable.icon_loading)
                    .error(R.drawable.icon_loading)).into(ivAir);
        }
        tvDeviceName.setText(airDetailBean.getDeviceName());
        tvOperator.setText(airDetailBean.getDeviceName());
        tvIdCode.setText(airDetailBean.getDeviceId());
        tvPlace.setText(airDetailBean.getDeviceLocation());
        // Unlike tvPlace, this line gets a fixed label in front of the site location.
        tvPlace1.setText("场所位置：" + airDetailBean.getSiteLocation());
        // The null checks guard callbacks that may arrive after the view fields have been cleared.
        if (srlRefresh != null) {
            srlRefresh.finishLoadMore();
            srlRefresh.finishRefresh();
        }
    }

    @Override
    public void onFile(String msg) {
        showShortToast(msg);
        if (srlRefresh != null) {
            srlRefresh.finishRefresh();
        }
        stopLoading();
    }

    @Override
    public void onSuccess(String success) {
    }

    @Override
    public void onSuccess(List<ConnectDeviceBean> list) {
        // Clear and then addAll make the new result replace the old rows rather than add to them.
        connectDeviceDatas.clear();
        connectDeviceDatas.addAll(list);
        connectDeviceAdapter.notifyDataSetChanged();
        if (srlRefresh != null) {
            srlRefresh.finishRefresh();
        }
        stopLoading();
    }

    @Override
    public void onCloseWifiSuccess() {
    }

    /**
     * One request code for both the management and the add page, so onActivityResult handles a
     * return from either one the same way.
     */
    int AIR_CODE = 445;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        /** 从管理或添加页面返回后 重新加载连接设备列表 */
        if (requestCode == AIR_CODE && (resultCode == RESULT_OK || resultCode == 3)) {
            startLoading();
            presenter.getConnect();
        }
    }
}
