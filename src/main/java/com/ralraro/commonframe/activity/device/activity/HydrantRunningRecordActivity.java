/*
 * Shows a paged list of running records for one device, read from the launching Intent's
 * "deviceId" and "type" extras. initView builds the list and adapter over the shared datas list,
 * wires pull-to-refresh and load-more, and asks the presenter for the first page. The presenter
 * reads the device id and page back through getDeviceId_2 and getPage. Results arrive in
 * onSuccess, which replaces the list on page 1, appends on later pages and toggles an empty-state
 * panel. onFile reports the error and undoes a load-more page step, and both callbacks end the
 * spinners and the loading indicator that initView started.
 */
package com.ralraro.commonframe.activity.device.activity;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.ralraro.commonframe.R;
import com.ralraro.commonframe.activity.device.Interface.RunningRecordListener;
import com.ralraro.commonframe.activity.device.presenter.RunningRecordPresenter;
import com.ralraro.commonframe.adapter.device.HydrantRunningRecordAdapter;
import com.ralraro.commonframe.base.basemvp.BaseActivity;
import com.ralraro.commonframe.base.basemvp.TitleBar;
import com.ralraro.commonframe.bean.DeviceDataChangedBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Describe:运行记录
 */
public class HydrantRunningRecordActivity extends BaseActivity implements RunningRecordListener.View {
    @BindView(R.id.base_title_bar)
    TitleBar baseTitleBar;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.ll_no_data)
    LinearLayout llNoData;
    @BindView(R.id.srl_refresh)
    SmartRefreshLayout srlRefresh;
    String deviceid;
    /**
     * Current page, counted from 1; refresh resets it to 1 and load-more advances it before the
     * request is sent.
     */
    int page = 1;
    RunningRecordPresenter presenter;
    /**
     * Backing list shared with recordAdapter by reference, so it is changed in place and the
     * adapter notified rather than replaced.
     */
    List<DeviceDataChangedBean> datas = new ArrayList<>();
    HydrantRunningRecordAdapter recordAdapter;
    String type = "";


    @Override
    public void initPresenter() {
        presenter = new RunningRecordPresenter(this);
    }

    @Override
    public void initView() {
        // Started before the first fetch so the indicator covers it; onSuccess or onFile clears
        // it.
        startLoading();
        setTitle(this, getResources().getString(R.string.devicedetail_runningmessage), "", true);
        deviceid = getIntent().getStringExtra("deviceId");
        type = getIntent().getStringExtra("type");
        rvList.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL));
        // The type extra also goes to the adapter; getStringExtra gives null if the Intent lacks
        // it.
        recordAdapter = new HydrantRunningRecordAdapter(R.layout.item_hydrant_run_records, datas, type);
        rvList.setAdapter(recordAdapter);

        srlRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Resetting to 1 makes onSuccess clear the old rows before adding the new ones.
                page = 1;
                presenter.getDataHydrant();
            }
        });
        srlRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Bumped before the response arrives; onFile rolls it back if the request fails.
                page = page + 1;
                presenter.getDataHydrant();
            }
        });
        presenter.getDataHydrant();
    }

    @Override
    public String getDeviceId_2() {
        return deviceid;
    }

    @Override
    public int getPage() {
        return page;
    }

    @Override
    public void onSuccess(List<DeviceDataChangedBean> deviceDataChangedBeans) {
        // Page 1 replaces the list and later pages append. For example, after two pages of 10
        // rows, a refresh that returns 10 rows leaves 10 rows, not 30.
        if (page == 1)
            datas.clear();
        datas.addAll(deviceDataChangedBeans);
        recordAdapter.notifyDataSetChanged();
        // The empty panel depends on the whole list, so an empty later page keeps the rows already
        // shown visible.
        if (datas.size() == 0) {
            llNoData.setVisibility(View.VISIBLE);
            rvList.setVisibility(View.GONE);
        } else {
            llNoData.setVisibility(View.GONE);
            rvList.setVisibility(View.VISIBLE);
        }
        // Guards against the view field having been nulled by unbind before the response arrives.
        if (srlRefresh != null) {
            srlRefresh.finishLoadMore();
            srlRefresh.finishRefresh();
        }
        stopLoading();
    }

    @Override
    public void onFile(String error) {
        showShortToast(error);
        // Only a load-more page is stepped back, so page never drops below 1; a failed refresh
        // stays at 1, and rows already shown are kept.
        if (page > 1)
            page = page - 1;
        if (srlRefresh != null) {
            srlRefresh.finishLoadMore();
            srlRefresh.finishRefresh();
        }
        stopLoading();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_water_running_record;
    }

}
