/*
 * Shows a paged, single-column list of one device's part details, with pull-to-refresh and
 * load-more. The device id, part type and current page are exposed to the presenter as strings.
 * Refresh resets the page to 1 and load-more increments it. Each reply either replaces the shared
 * list (page 1) or extends it, and then the adapter is told to redraw. A failure shows a toast,
 * steps the page back and closes both refresh gestures.
 */
package com.ralraro.commonframe.activity.device.activity;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.ralraro.commonframe.R;
import com.ralraro.commonframe.activity.device.Interface.DtuPartDetailListener;
import com.ralraro.commonframe.activity.device.presenter.DtuPartDetailPresenter;
import com.ralraro.commonframe.adapter.device.DtuPartDetailAdapter;
import com.ralraro.commonframe.base.basemvp.BaseActivity;
import com.ralraro.commonframe.base.basemvp.TitleBar;
import com.ralraro.commonframe.bean.DtuPartDetailBean;

import java.util.ArrayList;
import java.util.List;

/**
 * DTU 部件详情
 */
public class DtuPartDetailActivity extends BaseActivity implements DtuPartDetailListener.View {
    @BindView(R.id.base_title_bar)
    TitleBar baseTitleBar;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.tv_no_data)
    TextView tvNoData;
    @BindView(R.id.srl_refresh)
    SmartRefreshLayout srlRefresh;
    String deviceId = "";
    String partType = "";
    DtuPartDetailPresenter presenter;
    DtuPartDetailAdapter adapter;
    /**
     * The 1-based page number sent with each request. onSuccess checks it to decide whether the
     * list is replaced or extended.
     */
    int page = 1;
    /**
     * The backing list given to the adapter. onSuccess changes it in place and then notifies the
     * adapter.
     */
    List<DtuPartDetailBean> dtuPartDetailData = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.view_recycview;
    }

    @Override
    public void initPresenter() {
        presenter = new DtuPartDetailPresenter(this);
    }

    @Override
    public void initView() {
        setTitle(this, "部件信息", "", true);
        deviceId = getIntent().getStringExtra("deviceId");
        partType = getIntent().getStringExtra("partType");
        // A staggered grid with one span lays the items out as a plain vertical list.
        rvList.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL));
        adapter = new DtuPartDetailAdapter(R.layout.item_dtu_part_device, dtuPartDetailData);
        rvList.setAdapter(adapter);
        //下拉刷新
        srlRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                //加载
                page = 1;
                presenter.getData();
            }
        });
        //上拉加载
        srlRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // page is increased before the request; on failure it is reverted, so the next
                // load-more asks for that page again.
                page++;
                presenter.getData();
            }
        });
        presenter.getData();
        // The first load starts without a gesture. onSuccess or onFile hides the loader.
        startLoading();
    }

    @Override
    public String getDevId() {
        return deviceId;
    }

    @Override
    public String getPage() {
        // Returned as text; for example, page 2 is returned as "2".
        return page + "";
    }

    @Override
    public String getPartType() {
        return partType;
    }

    @Override
    public void onSuccess(List<DtuPartDetailBean> data) {
        // A refresh or the first load replaces the old items; later pages are appended.
        if (page == 1) {
            dtuPartDetailData.clear();
        }
        dtuPartDetailData.addAll(data);
        // The empty state depends on the whole list, so a load-more page with no items keeps the
        // existing rows visible.
        if (dtuPartDetailData.size() == 0) {
            tvNoData.setVisibility(View.VISIBLE);
            rvList.setVisibility(View.GONE);
        } else {
            tvNoData.setVisibility(View.GONE);
            rvList.setVisibility(View.VISIBLE);
        }
        adapter.notifyDataSetChanged();
        if (srlRefresh != null) {
            // Both finish calls are made because the screen does not record which gesture started
            // the request.
            srlRefresh.finishRefresh();
            srlRefresh.finishLoadMore();
        }
        stopLoading();
    }

    @Override
    public void onFile(String msg) {
        showShortToast(msg);
        // A failed first page leaves the page at 1, while a failed page 3 sets it back to 2.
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
