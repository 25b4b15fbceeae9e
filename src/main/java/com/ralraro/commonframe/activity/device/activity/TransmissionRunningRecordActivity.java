/*
 * Shows a paged, pull-to-refresh list of running records for the device whose id arrives in the
 * "deviceId" intent extra. The presenter fetches a page by reading getDeviceId_2 and getPage back
 * from this view, then reports through onSuccess or onFile. The page counter is the state shared
 * by the refresh and load-more gestures and these callbacks: refresh sets it to 1, load-more
 * raises it, and a failure on a later page lowers it again. initView calls the presenter, so
 * initPresenter has to have run before it.
 */
package com.ralraro.commonframe.activity.device.activity;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.ralraro.commonframe.R;
import com.ralraro.commonframe.activity.device.Interface.DtuRunningRecordListener;
import com.ralraro.commonframe.activity.device.presenter.DtuRunningRecordPresenter;
import com.ralraro.commonframe.adapter.device.TransmissionRunningRecordAdapter;
import com.ralraro.commonframe.base.basemvp.BaseActivity;
import com.ralraro.commonframe.base.basemvp.TitleBar;
import com.ralraro.commonframe.bean.DtuRunDataBean;

import java.util.ArrayList;
import java.util.List;

public class TransmissionRunningRecordActivity extends BaseActivity implements DtuRunningRecordListener.View {

    @BindView(R.id.base_title_bar)
    TitleBar baseTitleBar;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.ll_no_data)
    LinearLayout llNoData;
    @BindView(R.id.srl_refresh)
    SmartRefreshLayout srlRefresh;

    /**
     * page starts at 1, the first page. datas is the list handed to the adapter, and it is changed
     * in place and then followed by notifyDataSetChanged.
     */
    DtuRunningRecordPresenter presenter;
    String deviceId;
    int page = 1;
    List<DtuRunDataBean> datas = new ArrayList<>();
    TransmissionRunningRecordAdapter recordAdapter;


    @Override
    public void initPresenter() {
        presenter = new DtuRunningRecordPresenter(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_running_record;
    }

    @Override
    public void initView() {
        // The loading view opened here is closed by whichever callback answers the first request.
        startLoading();
        setTitle(this, getResources().getString(R.string.devicedetail_runningmessage), "", true);
        deviceId = getIntent().getStringExtra("deviceId");
        // One span with vertical orientation gives a single-column list.
        rvList.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL));
        recordAdapter = new TransmissionRunningRecordAdapter(R.layout.item_transmission_running_record,datas);
        rvList.setAdapter(recordAdapter);

        srlRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Refresh goes back to the first page. The old rows stay until onSuccess clears
                // them, so a failed refresh leaves them on screen.
                page = 1;
                presenter.getData();
            }
        });
        srlRefresh.setOnLoadMoreListener(refreshLayout -> {
            // The page advances before the request. A failed load-more steps it back in onFile, so
            // the next load-more retries that page.
            page++;
            presenter.getData();
        });
        // First load, with page still 1.
        presenter.getData();
    }

    @Override
    public String getDeviceId_2() {
        return deviceId;
    }

    @Override
    public int getPage() {
        return page;
    }

    /**
     * Page 1 replaces the rows, and any later page is appended. For example, with 20 rows shown, a
     * page 2 answer of 10 rows gives 30. An empty first page shows the no-data layout in place of
     * the list.
     */
    @Override
    public void onSuccess(List<DtuRunDataBean> datas1) {
        if (page == 1) {
            datas.clear();
        }
        datas.addAll(datas1);
        recordAdapter.notifyDataSetChanged();
        // The view fields are null once the bindings are cleared. In that case only the visibility
        // step is skipped and the rest of the method still runs.
        if (llNoData != null && rvList != null) {
            if (datas.size() == 0) {
                llNoData.setVisibility(android.view.View.VISIBLE);
                rvList.setVisibility(android.view.View.GONE);
            } else {
                llNoData.setVisibility(android.view.View.GONE);
                rvList.setVisibility(android.view.View.VISIBLE);
            }
        }
        if (srlRefresh != null) {
            // Both indicators are ended because this one callback answers both refresh and
            // load-more.
            srlRefresh.finishLoadMore();
            srlRefresh.finishRefresh();
        }
        stopLoading();
    }

    /**
     * On failure the list is left as it was. A failed later page is stepped back so it is asked for
     * again, and the refresh and load-more indicators and the loading view are ended.
     */
    @Override
    public void onFile(String msg) {
        // If page 3 fails, page goes back to 2. Page 1 is never lowered.
        if (page > 1) {
            page--;
        }
        showShortToast(msg);
        if (srlRefresh != null) {
            srlRefresh.finishLoadMore();
            srlRefresh.finishRefresh();
        }
        stopLoading();

    }
}
