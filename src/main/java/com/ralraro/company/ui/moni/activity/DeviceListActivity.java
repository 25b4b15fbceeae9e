/*
 * Lists the devices of the area whose id is stored under the Hawk key "area_id", one row per
 * device with its id, a coloured status and an optional location, loaded a page at a time.
 * Pull-to-refresh resets the page to 1 and load-more increases it, each before calling the
 * presenter. The presenter reads getPage and getAreaId and answers with onSuccess or onFile. The
 * adapter is bound to deviceList itself, so the callbacks change that list in place and then
 * notify the adapter.
 */
package com.ralraro.company.ui.moni.activity;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.orhanobut.hawk.Hawk;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.ralraro.commonframe.R;
import com.ralraro.commonframe.base.basemvp.BaseActivity;
import com.ralraro.commonframe.base.basemvp.TitleBar;
import com.ralraro.company.bean.ManageDeviceListBean;
import com.ralraro.company.ui.moni.Interface.DeviceListListener;
import com.ralraro.company.ui.moni.presenter.DeviceListPresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * 设备列表：当前区域（Hawk area_id）下的全部设备，分页
 */
public class DeviceListActivity extends BaseActivity implements DeviceListListener.View {
    @BindView(R.id.base_title_bar)
    TitleBar baseTitleBar;
    @BindView(R.id.tv_no_data)
    TextView tvNoData;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.srl_refresh)
    SmartRefreshLayout srlRefresh;

    DeviceListPresenter presenter;
    /**
     * The adapter holds this same list object, so assigning a new list here would leave the
     * adapter showing the old rows.
     */
    List<ManageDeviceListBean.DataListBean> deviceList = new ArrayList<>();
    BaseQuickAdapter<ManageDeviceListBean.DataListBean, BaseViewHolder> adapter;
    /**
     * Next page to fetch, counting from 1; refresh resets it and load-more raises it before each
     * request.
     */
    int page = 1;

    @Override
    public int getLayoutId() {
        return R.layout.activity_area_device_list;
    }

    @Override
    public void initPresenter() {
        presenter = new DeviceListPresenter(this);
    }

    @Override
    public void initView() {
        setTitle(this, "设备列表", "", true);
        // A one-column staggered grid gives a plain vertical list.
        rvList.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL));
        adapter = new BaseQuickAdapter<ManageDeviceListBean.DataListBean, BaseViewHolder>(R.layout.item_device_id_location, deviceList) {
            @Override
            protected void convert(BaseViewHolder helper, ManageDeviceListBean.DataListBean item) {
                helper.setText(R.id.tv_device_id, item.getDeviceId());
                // Status codes "0" to "3": offline, online, alarm, abnormal.
                if ("0".equals(item.getStatus())) {
                    helper.setText(R.id.tv_status, "离线");
                    helper.setTextColor(R.id.tv_status, mContext.getResources().getColor(R.color.gray_666));
                } else if ("1".equals(item.getStatus())) {
                    helper.setText(R.id.tv_status, "在线");
                    helper.setTextColor(R.id.tv_status, mContext.getResources().getColor(R.color.myblue));
                } else if ("2".equals(item.getStatus())) {
                    helper.setText(R.id.tv_status, "报警");
                    helper.setTextColor(R.id.tv_status, mContext.getResources().getColor(R.color.my_red));
                } else if ("3".equals(item.getStatus())) {
                    helper.setText(R.id.tv_status, "异常");
                    helper.setTextColor(R.id.tv_status, mContext.getResources().getColor(R.color.my_orange));
                } else {
                    helper.setText(R.id.tv_status, "");
                }
                // setGone shows the location view only when the location is non-empty and hides it
                // otherwise, so the text set on the next line is seen only for a real location.
                helper.setGone(R.id.tv_device_location, !TextUtils.isEmpty(item.getDeviceLocation()));
                helper.setText(R.id.tv_device_location, "" + item.getDeviceLocation());
            }
        };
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
                page++;
                presenter.getData();
            }
        });
        startLoading();
        presenter.getData();
    }

    @Override
    public int getPage() {
        return page;
    }

    @Override
    public String getAreaId() {
        // Read from Hawk on every request, so a change to the stored area takes effect on the next
        // refresh. The cast expects a String to have been stored.
        return (String) Hawk.get("area_id");
    }

    @Override
    public void onSuccess(ManageDeviceListBean list) {
        stopLoading();
        if (page == 1) {
            deviceList.clear();
        }
        // A null page list counts as empty. On page 1 the list has still been cleared, so the
        // empty label shows.
        if (list.getDataList() != null) {
            deviceList.addAll(list.getDataList());
        }
        if (deviceList.size() == 0) {
            tvNoData.setVisibility(View.VISIBLE);
            rvList.setVisibility(View.GONE);
        } else {
            tvNoData.setVisibility(View.GONE);
            rvList.setVisibility(View.VISIBLE);
        }
        adapter.notifyDataSetChanged();
        if (srlRefresh != null) {
            srlRefresh.finishRefresh();
            srlRefresh.finishLoadMore();
        }
    }

    @Override
    public void onFile(String info) {
        stopLoading();
        // Stepping back after a failed load-more, e.g. from 3 to 2, makes the next load-more retry
        // the page that failed.
        if (page > 1) {
            page--;
        }
        showShortToast(info);
        if (srlRefresh != null) {
            srlRefresh.finishRefresh();
            srlRefresh.finishLoadMore();
        }
    }
}
