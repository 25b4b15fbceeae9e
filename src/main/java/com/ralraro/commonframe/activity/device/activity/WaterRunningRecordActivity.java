/*
 * Shows a device's running records in a single-column list that supports pull-to-refresh and
 * load-more paging. It reads the device id and type from the launching intent. getData asks the
 * presenter for water records only when type is "000004". onSuccess either replaces or appends
 * rows depending on page and toggles an empty-state view. onFile shows the message, steps the page
 * back after a failed load-more and ends the refresh indicators.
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
import com.ralraro.commonframe.adapter.device.WaterRunningRecordAdapter;
import com.ralraro.commonframe.base.basemvp.BaseActivity;
import com.ralraro.commonframe.base.basemvp.TitleBar;
import com.ralraro.commonframe.bean.DeviceDataChangedBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 运行记录
 */

public class WaterRunningRecordActivity extends BaseActivity implements RunningRecordListener.View {

    RunningRecordPresenter presenter;
    @BindView(R.id.base_title_bar)
    TitleBar baseTitleBar;
    WaterRunningRecordAdapter recordAdapter;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.srl_refresh)
    SmartRefreshLayout srlRefresh;
    @BindView(R.id.ll_no_data)
    LinearLayout llNoData;
    /**
     * 1-based page: refresh sets it to 1, and load-more raises it before asking for data.
     */
    int page = 1;
    /**
     * This list is handed to the adapter. onSuccess changes it and then notifies the adapter.
     */
    List<DeviceDataChangedBean> datas = new ArrayList<>();
    String deviceid;
    String type = "";

    @Override
    public int getLayoutId() {
        return R.layout.activity_water_running_record;
    }

    @Override
    public void initPresenter() {
        presenter = new RunningRecordPresenter(this);
    }

    @Override
    public void initView() {
        startLoading();
        setTitle(this, getResources().getString(R.string.devicedetail_runningmessage), "", true);
        // Both extras come from the launching intent; WaterRunFragment sends deviceId and "000004"
        // as the type.
        deviceid = getIntent().getStringExtra("deviceId");
        type = getIntent().getStringExtra("type");
        // A staggered grid with one span lays the records out as one vertical column.
        rvList.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL));
        recordAdapter = new WaterRunningRecordAdapter(R.layout.item_water_run_records, datas, type);

        rvList.setAdapter(recordAdapter);
        srlRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Page 1 makes onSuccess clear the old rows before adding the new ones.
                page = 1;
                getData();
            }
        });
        srlRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page moves forward before the request; onFile moves it back if the request
                // fails.
                page++;
                getData();
            }
        });
        getData();
    }

    private void getData() {
        // Only type "000004" sends a request. For any other type getData does nothing.
        if ("000004".equals(type)) {
            presenter.getDataWater();
        }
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
    public void onSuccess(List<DeviceDataChangedBean> bean) {
        // Page 1 replaces the list and later pages append. For example, a refresh loads rows 1 to
        // n, and a load-more on page 2 adds the next rows below them.
        if (page == 1) {
            datas.clear();
        }
        datas.addAll(bean);
        recordAdapter.notifyDataSetChanged();
        // The empty view shows only when no rows remain at all, so an empty later page keeps the
        // earlier rows visible.
        if (datas.size() == 0) {
            llNoData.setVisibility(View.VISIBLE);
            rvList.setVisibility(View.GONE);
        } else {
            llNoData.setVisibility(View.GONE);
            rvList.setVisibility(View.VISIBLE);
        }
        // Both indicators are finished, since the response can answer either a refresh or a
        // load-more.
        if (srlRefresh != null) {
            srlRefresh.finishLoadMore();
            srlRefresh.finishRefresh();
        }
        stopLoading();
    }

    @Override
    public void onFile(String message) {
        showShortToast(message);
        // A failed load-more undoes its increment. For example, page 3 fails, page goes back to 2,
        // and the next load-more asks for 3 again. Page 1 is never lowered.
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
