/*
 * Shows a paged list of devices for the site named by the siteId extra. It supports
 * pull-to-refresh, load-more, deleting a row and opening a device detail screen. initPresenter
 * creates the presenter and initView asks it for the first page. The presenter reads the page and
 * site back through getPage and getSiteId and answers through onGetSuccess, onDelSuccess or
 * onFile. The listeners and these callbacks share page and loadingMore: page 1 replaces the list,
 * later pages append to it, and a failed load-more moves page back.
 */
package com.ralraro.commonframe.activity.home.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.ralraro.commonframe.R;
import com.ralraro.commonframe.activity.device.activity.NewDeviceDetailActivity;
import com.ralraro.commonframe.activity.home.Interface.DeviceListListener;
import com.ralraro.commonframe.activity.home.presenter.DeviceListPresenter;
import com.ralraro.commonframe.adapter.home.MySlideSiteAdapter;
import com.ralraro.commonframe.base.basemvp.BaseActivity;
import com.ralraro.commonframe.bean.DeviceBean;
import com.ralraro.commonframe.utils.LinearItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class DeviceListActivity extends BaseActivity implements DeviceListListener.View {
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.srl_refresh)
    SmartRefreshLayout srlRefresh;
    DeviceListPresenter presenter;
    /**
     * Rows passed to the adapter. The callbacks below change this same list and then notify the
     * adapter.
     */
    List<DeviceBean.DataBean.DataListBean> listData = new ArrayList<>();
    private MySlideSiteAdapter mAdapter;
    /**
     * Page number the presenter reads through getPage; it starts at 1.
     */
    int page = 1;
    /**
     * True only while a load-more request is waiting, so onFile knows whether to undo the page
     * increase.
     */
    private boolean loadingMore;
    private String siteId;

    @Override
    public void initPresenter() {
        presenter = new DeviceListPresenter(this);
    }

    @Override
    public void initView() {
        setTitle(this, getResources().getString(R.string.device_list), "", true);
        siteId = getIntent().getStringExtra("siteId");
        mAdapter = new MySlideSiteAdapter(listData);
        rvList.setLayoutManager(new LinearLayoutManager(this));
        //自定义分割线
        rvList.addItemDecoration(new LinearItemDecoration(this, 0, 8, getResources().getColor(R.color.thingray)));
        rvList.setAdapter(mAdapter);
        setListener();
        // The loading indicator shown here is hidden by stopLoading in whichever callback answers
        // the request.
        startLoading();
        presenter.getDevice();
    }

    private void setListener() {
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            avoidDoubleClick(view);
            switch (view.getId()) {
                case R.id.item_delete:
                    startLoading();
                    // The row position travels with the request so onDelSuccess can remove that
                    // same row once deletion succeeds.
                    presenter.delDevice(listData.get(position).getDeviceId(), position);
                    break;
                case R.id.item_navi:
                    // The navigation child and a plain tap on the row both open the detail screen
                    // with that row's deviceId.
                    startActivity(new Intent().putExtra("deviceId", listData.get(position).getDeviceId()).setClass(DeviceListActivity.this, NewDeviceDetailActivity.class));
                    break;
            }
        });
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            avoidDoubleClick(view);
            startActivity(new Intent().putExtra("deviceId", listData.get(position).getDeviceId()).setClass(DeviceListActivity.this, NewDeviceDetailActivity.class));
        });
        srlRefresh.setOnRefreshListener(refreshlayout -> {
            // Going back to page 1 makes onGetSuccess clear the list. For example, after pages 1
            // to 3 are loaded, a refresh replaces all rows with page 1.
            page = 1;
            loadingMore = false;
            presenter.getDevice();
        });
        srlRefresh.setOnLoadMoreListener(refreshlayout -> {
            // The page is raised before the request; if the request fails onFile lowers it again.
            page++;
            loadingMore = true;
            presenter.getDevice();
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_site_device_list;
    }

    @Override
    public int getPage() {
        return page;
    }

    @Override
    public String getSiteId() {
        return siteId;
    }

    @Override
    public void onGetSuccess(List<DeviceBean.DataBean.DataListBean> datas) {
        // Page 1 replaces the rows and any other page appends. For example, 10 rows plus a page 2
        // of 10 items gives 20.
        if (page == 1)
            listData.clear();
        listData.addAll(datas);
        loadingMore = false;
        mAdapter.notifyDataSetChanged();
        // Both finish calls run whichever gesture started the request. srlRefresh is null-checked
        // in case the reply comes after the bound views were cleared.
        if (srlRefresh != null) {
            srlRefresh.finishRefresh();
            srlRefresh.finishLoadMore();
        }
        stopLoading();
    }

    @Override
    public void onDelSuccess(int position) {
        listData.remove(position);
        mAdapter.notifyItemRemoved(position);
        stopLoading();
    }

    @Override
    public void onFile(String f) {
        showShortToast(f);
        // Only a failed load-more moves the page back. If page 3 fails, page returns to 2, so the
        // next pull asks for 3 again; a failed refresh leaves page at 1.
        if (loadingMore) {
            page--;
            loadingMore = false;
        }
        if (srlRefresh != null) {
            srlRefresh.finishRefresh();
            srlRefresh.finishLoadMore();
        }
        stopLoading();
    }
}
