/*
 * Paged list of smart fire-extinguisher running records for the device named by the "deviceId"
 * extra. FERunningRecordPresenter reads the id and page number back through getDeviceId_2 and
 * getPage, then answers through onFESuccess or onFile. Pull-to-refresh resets page to 1, and
 * load-more increases it before the request. A failure rolls page back so the same page is
 * requested again next time.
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
import com.ralraro.commonframe.activity.device.Interface.FERunningRecordListener;
import com.ralraro.commonframe.activity.device.presenter.FERunningRecordPresenter;
import com.ralraro.commonframe.adapter.device.FERunningRecordAdapter;
import com.ralraro.commonframe.base.basemvp.BaseActivity;
import com.ralraro.commonframe.base.basemvp.TitleBar;
import com.ralraro.commonframe.bean.FERunningRecordBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 智慧灭火器运行记录（压力、电池电压、上下阈值、信号），按 "deviceId" 分页
 */
public class FERunningRecordActivity extends BaseActivity implements FERunningRecordListener.View {

    @BindView(R.id.base_title_bar)
    TitleBar baseTitleBar;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.ll_no_data)
    LinearLayout llNoData;
    @BindView(R.id.srl_refresh)
    SmartRefreshLayout srlRefresh;

    FERunningRecordPresenter presenter;
    /**
     * Null if the starter sent no "deviceId" extra.
     */
    String deviceId;
    /**
     * One-based page number, read by the presenter through getPage.
     */
    int page = 1;
    /**
     * The same list instance the adapter holds; it is only changed in place and then notified.
     */
    List<FERunningRecordBean> datas = new ArrayList<>();
    FERunningRecordAdapter recordAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_running_record;
    }

    @Override
    public void initPresenter() {
        presenter = new FERunningRecordPresenter(this);
    }

    @Override
    public void initView() {
        // Only onFESuccess and onFile stop this indicator.
        startLoading();
        setTitle(this, getResources().getString(R.string.devicedetail_runningmessage), "", true);
        deviceId = getIntent().getStringExtra("deviceId");
        rvList.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL));
        recordAdapter = new FERunningRecordAdapter(R.layout.item_fe_running_record, datas, "");
        rvList.setAdapter(recordAdapter);
        srlRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // The list is not cleared here; onFESuccess clears it when page is 1.
                page = 1;
                presenter.getDataFE();
            }
        });
        srlRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Increased first, because the presenter reads the new value through getPage when
                // the request is built.
                page++;
                presenter.getDataFE();
            }
        });
        presenter.getDataFE();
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
    public void onFESuccess(List<FERunningRecordBean> data) {
        // Page 1 replaces the list, later pages append.
        if (page == 1) {
            datas.clear();
        }
        datas.addAll(data);
        recordAdapter.notifyDataSetChanged();
        // Swaps the empty-state layout and the list, based on all rows loaded so far, not just the
        // latest page.
        if (datas.size() == 0) {
            llNoData.setVisibility(View.VISIBLE);
            rvList.setVisibility(View.GONE);
        } else {
            llNoData.setVisibility(View.GONE);
            rvList.setVisibility(View.VISIBLE);
        }
        // Skips finishing when the bound field is null, so a late reply does not touch a missing
        // view.
        if (srlRefresh != null) {
            srlRefresh.finishLoadMore();
            srlRefresh.finishRefresh();
        }
        stopLoading();
    }

    @Override
    public void onFile(String msg) {
        showShortToast(msg);
        // Any failure past page 1 steps back one page: if loading page 3 fails, page becomes 2,
        // and the next pull-up asks for 3 again. A failed first page stays at 1.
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
