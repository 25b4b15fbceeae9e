/*
 * Lists inspection records for the device named by the "deviceId" extra, one page at a time.
 * initView sets up the adapter over the shared record list and wires pull-to-refresh and
 * load-more. It then starts the loading indicator and requests page 1, and the presenter reads the
 * id and page through getDevId and getPage. onSuccess clears the list for page 1 and appends later
 * pages, while onFile shows the error and steps back a failed load-more. Both stop the loading
 * indicator and close the refresh and load-more animations.
 */
package com.ralraro.commonframe.activity.device.activity;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.widget.TextView;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.ralraro.commonframe.R;
import com.ralraro.commonframe.activity.device.Interface.InspectRecordListener;
import com.ralraro.commonframe.activity.device.presenter.InspectRecordPresenter;
import com.ralraro.commonframe.adapter.device.InspectRecordAdapter;
import com.ralraro.commonframe.base.basemvp.BaseActivity;
import com.ralraro.commonframe.base.basemvp.TitleBar;
import com.ralraro.commonframe.bean.DtuInspectRecordBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Describe: 离岗记录
 */
public class InspectRecordActivity extends BaseActivity implements InspectRecordListener.View {
    @BindView(R.id.base_title_bar)
    TitleBar baseTitleBar;
    @BindView(R.id.tv_no_data)
    TextView tvNoData;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.srl_refresh)
    SmartRefreshLayout srlRefresh;
    InspectRecordAdapter adapter;
    List<DtuInspectRecordBean> dtuInspectRecordBeans = new ArrayList<>();
    /**
     * Starts as an empty string but is overwritten with the extra, which is null if absent.
     */
    String deviceId = "";
    /**
     * Page to request, counted from 1; load-more raises it before the request and refresh resets
     * it.
     */
    int page = 1;
    InspectRecordPresenter presenter;

    @Override
    public void initPresenter() {
        presenter = new InspectRecordPresenter(this);
    }

    @Override
    public void initView() {
        setTitle(this, "离岗记录", "", true);
        deviceId = getIntent().getStringExtra("deviceId");
        rvList.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL));
        adapter = new InspectRecordAdapter(R.layout.item_inspect_record, dtuInspectRecordBeans);
        rvList.setAdapter(adapter);
        srlRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                page = 1;
                presenter.getData();
            }
        });
        srlRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Incremented before the request and stepped back in onFile if it fails.
                page = page + 1;
                presenter.getData();
            }
        });
        // Loading is started only here, for the first request; later refreshes show only the
        // refresh layout's own animation.
        startLoading();
        presenter.getData();
    }


    @Override
    public int getLayoutId() {
        return R.layout.view_recycview;
    }

    @Override
    public String getDevId() {
        return deviceId;
    }

    @Override
    public int getPage() {
        return page;
    }

    @Override
    public void onSuccess(List<DtuInspectRecordBean> dataList) {
        // Page 1 replaces the rows so a refresh drops stale records, and later pages append to
        // what is shown.
        if (page == 1) {
            dtuInspectRecordBeans.clear();
        }
        dtuInspectRecordBeans.addAll(dataList);
        adapter.notifyDataSetChanged();
        stopLoading();
        if (srlRefresh != null) {
            srlRefresh.finishRefresh();
            srlRefresh.finishLoadMore();
        }
    }

    @Override
    public void onFile(String error) {
        // Keeps page at least 1. For example, a failed load-more from page 3 returns it to 2, so
        // the next load-more asks for 3 again.
        if (page > 1) {
            page = page - 1;
        }
        showShortToast(error);
        stopLoading();
        if (srlRefresh != null) {
            srlRefresh.finishRefresh();
            srlRefresh.finishLoadMore();
        }
    }
}
