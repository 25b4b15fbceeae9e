/*
 * Control-box screen that shows one device's info and output switches, sends reset, self-check and
 * switch commands, and pages through history records. CuControllerPresenter serves the detail, the
 * switch list and the commands. CuControllerDataPresenter serves the history pages, reading the
 * device id and page number back from this view through getDeviceId_2 and getPage. Both presenters
 * report failures to the shared onFile. That method uses page and loadingMore to undo a failed
 * load-more step.
 */
package com.ralraro.commonframe.activity.device.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.ralraro.commonframe.R;
import com.ralraro.commonframe.activity.device.Interface.CuControllerDataListener;
import com.ralraro.commonframe.activity.device.Interface.CuControllerListener;
import com.ralraro.commonframe.activity.device.presenter.CuControllerDataPresenter;
import com.ralraro.commonframe.activity.device.presenter.CuControllerPresenter;
import com.ralraro.commonframe.adapter.device.CuControllerAdapter;
import com.ralraro.commonframe.adapter.device.CuControllerDataAdapter;
import com.ralraro.commonframe.base.basemvp.BaseActivity;
import com.ralraro.commonframe.base.basemvp.TitleBar;
import com.ralraro.commonframe.bean.ButtonListBean;
import com.ralraro.commonframe.bean.CuDeviceDetailBean;
import com.ralraro.commonframe.bean.GetDeviceHisDetailBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 电控箱：设备信息、输出开关、复位、自检与历史数据
 */
public class CuControllerActivity extends BaseActivity implements CuControllerListener.View, CuControllerDataListener.View {
    @BindView(R.id.base_title_bar)
    TitleBar baseTitleBar;
    @BindView(R.id.tv_device_name)
    TextView tvDeviceName;
    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.tv_device_id)
    TextView tvDeviceId;
    @BindView(R.id.tv_signal)
    TextView tvSignal;
    @BindView(R.id.tv_place)
    TextView tvPlace;
    @BindView(R.id.tv_install_location)
    TextView tvInstallLocation;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_reset)
    TextView tvReset;
    @BindView(R.id.tv_self_check)
    TextView tvSelfCheck;
    @BindView(R.id.rv_button)
    RecyclerView rvButton;
    @BindView(R.id.tv_no_data)
    TextView tvNoData;
    @BindView(R.id.srl_refresh)
    SmartRefreshLayout srlRefresh;
    @BindView(R.id.rv_list)
    RecyclerView rvList;

    /**
     * Handles device detail, the switch list and every command sent to the device.
     */
    CuControllerPresenter presenter;
    /**
     * Fetches history records one page at a time.
     */
    CuControllerDataPresenter dataPresenter;
    CuControllerAdapter buttonAdapter;
    CuControllerDataAdapter dataAdapter;
    /**
     * The adapters hold these same list instances, so the lists are changed in place and the
     * adapters are then notified; they are never replaced.
     */
    List<ButtonListBean> buttonData = new ArrayList<>();
    List<GetDeviceHisDetailBean.DataListBean> hisData = new ArrayList<>();
    /**
     * Overwritten in initView with the intent extra, which is null if the starter sent no
     * "deviceId".
     */
    String deviceId = "";
    /**
     * One-based page of history to request; pull-to-refresh resets it to 1.
     */
    int page = 1;
    /**
     * True only while a load-more request is pending, so that onFile knows the page was just
     * increased and must be rolled back.
     */
    boolean loadingMore = false;

    @Override
    public int getLayoutId() {
        return R.layout.activity_cu_controller;
    }

    @Override
    public void initPresenter() {
        presenter = new CuControllerPresenter(this);
        dataPresenter = new CuControllerDataPresenter(this);
    }

    @Override
    public void initView() {
        setTitle(this, "电控箱", "", true);
        deviceId = getIntent().getStringExtra("deviceId");
        rvButton.setLayoutManager(new LinearLayoutManager(this));
        // Each toggle sends a command at once: switching output 3 on calls getSetTrip(3, "1"), and
        // switching it off calls getSetTrip(3, "0").
        buttonAdapter = new CuControllerAdapter(R.layout.item_cu_controller, buttonData, new CuControllerAdapter.SwitchClick() {
            @Override
            public void switchClick(int id, boolean isChecked) {
                startLoading();
                presenter.getSetTrip(id, isChecked ? "1" : "0");
            }
        });
        rvButton.setAdapter(buttonAdapter);
        rvList.setLayoutManager(new LinearLayoutManager(this));
        dataAdapter = new CuControllerDataAdapter(R.layout.item_cu_controller_data, hisData);
        rvList.setAdapter(dataAdapter);
        // Refresh reloads everything. The history list is cleared later, in onSuccess, because
        // page is 1 again.
        srlRefresh.setOnRefreshListener(refreshLayout -> {
            page = 1;
            presenter.getDeviceDetail();
            presenter.getButtonList();
            dataPresenter.getData();
        });
        // page is increased before the request, because the data presenter reads it through
        // getPage; going from page 1 makes it request "2".
        srlRefresh.setOnLoadMoreListener(refreshLayout -> {
            page++;
            loadingMore = true;
            dataPresenter.getData();
        });
        // A single loading indicator covers the three first requests; each success or failure
        // callback stops it.
        startLoading();
        presenter.getDeviceDetail();
        presenter.getButtonList();
        dataPresenter.getData();
    }

    @OnClick({R.id.tv_reset, R.id.tv_self_check})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_reset://复位
                startLoading();
                presenter.getSendReset();
                break;
            case R.id.tv_self_check://自检
                startLoading();
                presenter.getSendSelfCheck();
                break;
        }
    }

    @Override
    public String getDeviceId_2() {
        return deviceId;
    }

    @Override
    public String getPage() {
        // Returned as text, so page 3 is sent as "3".
        return page + "";
    }

    @Override
    public void onSuccess(CuDeviceDetailBean detailBean) {
        // Loading is stopped before the null check, so an empty reply still ends the indicator.
        stopLoading();
        if (detailBean == null) {
            return;
        }
        CuDeviceDetailBean.InstallDetailBean install = detailBean.getInstallDetail();
        CuDeviceDetailBean.DataCurrentBean current = detailBean.getDataCurrent();
        if (install != null) {
            tvDeviceName.setText(install.getDevNickName());
            tvPlace.setText("所属场所：" + install.getSiteName());
            tvInstallLocation.setText("安装位置：" + install.getLocation());
        }
        if (current != null) {
            // The nickname from the install record wins; the raw device name is shown only when
            // there is no install record or its nickname is empty.
            if (install == null || TextUtils.isEmpty(install.getDevNickName())) {
                tvDeviceName.setText(current.getDeviceName());
            }
            tvDeviceId.setText("设备编号：" + current.getDeviceId());
            tvSignal.setText("信号强度：" + current.getSignalStrength());
            tvTime.setText("上报时间：" + current.getGmtCreate());
            // Only the status "1" counts as online; any other value, or null, shows offline in
            // gray.
            if ("1".equals(current.getStatus())) {
                tvStatus.setText("在线");
                tvStatus.setTextColor(getResources().getColor(R.color.myblue));
            } else {
                tvStatus.setText("离线");
                tvStatus.setTextColor(getResources().getColor(R.color.mygray));
            }
        }
    }

    @Override
    public void onButtonSuccess(List<ButtonListBean> list) {
        stopLoading();
        buttonData.clear();
        if (list != null) {
            buttonData.addAll(list);
        }
        buttonAdapter.notifyDataSetChanged();
    }

    @Override
    public void onSendSuccess(String data) {
        stopLoading();
        // Falls back to a generic "sent" text when the server returns no message.
        showShortToast(TextUtils.isEmpty(data) ? "指令已发送" : data);
    }

    @Override
    public void onSuccess(List<GetDeviceHisDetailBean.DataListBean> list) {
        stopLoading();
        loadingMore = false;
        // Both finish calls are made because this cannot tell whether a refresh or a load-more
        // request produced the reply.
        srlRefresh.finishRefresh();
        srlRefresh.finishLoadMore();
        // Page 1 replaces the history and later pages append; the empty-state text follows the
        // accumulated list, not just this page.
        if (page == 1) {
            hisData.clear();
        }
        if (list != null) {
            hisData.addAll(list);
        }
        dataAdapter.notifyDataSetChanged();
        tvNoData.setVisibility(hisData.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onFile(String msg) {
        showShortToast(msg);
        stopLoading();
        // Rolls back only a failed load-more: if page 2 fails, page returns to 1 so the next
        // pull-up asks for 2 again. A failed refresh stays at page 1.
        if (loadingMore && page > 1) {
            page--;
        }
        loadingMore = false;
        srlRefresh.finishRefresh();
        srlRefresh.finishLoadMore();
    }
}
