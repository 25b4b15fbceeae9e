/*
 * Lists the running records of one device, in pages, with pull-to-refresh and load-more. initView
 * reads the device id and type from the intent, attaches the adapter to a shared list, and asks
 * the presenter for the first page. Refresh sets page back to 1 and load-more increments it.
 * onSuccess then replaces or appends records depending on the page, while onFile shows the error
 * and undoes the increment. Both callbacks end the refresh and load-more animations and the
 * loading indicator.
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
import com.ralraro.commonframe.adapter.device.THDRunningRecordAdapter;
import com.ralraro.commonframe.base.basemvp.BaseActivity;
import com.ralraro.commonframe.base.basemvp.TitleBar;
import com.ralraro.commonframe.bean.DeviceDataChangedBean;

import java.util.ArrayList;
import java.util.List;

public class TempAndHRunningRecordActivity extends BaseActivity implements RunningRecordListener.View {
    RunningRecordPresenter presenter;
    @BindView(R.id.base_title_bar)
    TitleBar baseTitleBar;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.ll_no_data)
    LinearLayout llNoData;
    @BindView(R.id.srl_refresh)
    SmartRefreshLayout srlRefresh;
    String deviceId;
    /**
     * One-based page counter shared by the refresh and load-more listeners and the two result
     * callbacks.
     */
    int page = 1;
    THDRunningRecordAdapter recordAdapter;
    /**
     * Given to the adapter, then changed in place and followed by notifyDataSetChanged, so the
     * list on screen follows this list.
     */
    List<DeviceDataChangedBean> datas = new ArrayList<>();
    @Override
    public int getLayoutId() {
        return R.layout.activity_running_record;
    }

    @Override
    public void initPresenter() {
        presenter = new RunningRecordPresenter(this);
    }

    /**
     * Taken from the "type" intent extra.
     */
    String type = "";

    @Override
    public void initView() {
        startLoading();
        setTitle(this, getResources().getString(R.string.devicedetail_runningmessage), "", true);
        deviceId = getIntent().getStringExtra("deviceId");
        type = getIntent().getStringExtra("type");
        // A staggered grid with a single span works as a plain vertical list.
        rvList.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL));
        recordAdapter = new THDRunningRecordAdapter(R.layout.item_temp_and_h_running_record, datas);
        rvList.setAdapter(recordAdapter);
        srlRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Refresh starts over from page 1, so onSuccess replaces the current records
                // instead of adding to them.
                page = 1;
                presenter.getDataAHD();
            }
        });
        srlRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The counter is incremented before the request; a failed load rolls it back in
                // onFile, so the next load-more asks for the same page again.
                page++;
                presenter.getDataAHD();
            }
        });
        presenter.getDataAHD();
    }

    @Override
    public String getDeviceId_2() {
        return deviceId;
    }

    @Override
    public int getPage() {
        return page;
    }

    @Override
    public void onSuccess(List<DeviceDataChangedBean> lists) {
        if (page == 1) {
            datas.clear();
        }
        datas.addAll(lists);
        recordAdapter.notifyDataSetChanged();
        if (datas.size() == 0) {
            llNoData.setVisibility(View.VISIBLE);
            rvList.setVisibility(View.GONE);
        } else {
            llNoData.setVisibility(View.GONE);
            rvList.setVisibility(View.VISIBLE);
        }
        // Both finish calls are made because this callback cannot tell whether a refresh or a
        // load-more started the request.
        if (srlRefresh != null) {
            srlRefresh.finishLoadMore();
            srlRefresh.finishRefresh();
        }
        stopLoading();
    }

    @Override
    public void onFile(String msg) {
        showShortToast(msg);
        // The guard keeps the counter at 1 or above when a request for the first page fails.
        if (page > 1) {
            page--;
        }
        if (srlRefresh != null) {
            srlRefresh.finishLoadMore();
            srlRefresh.finishRefresh();
        }
        stopLoading();
    }
}
