/*
 * Shows one transmission device's details and a paged list of part types with counts, and starts
 * the running-record, inspection and off-duty record screens. The presenter pulls the device id
 * and page through getDevId and getPage, and answers through onSuccess, onPartSuccess,
 * onInspectSuccess or onFile. page and loadingMore carry state between a request and its answer.
 * Pull-to-refresh reloads both the details and page 1, while load-more asks only for the next page
 * of parts.
 */
package com.ralraro.commonframe.activity.device.activity;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.ralraro.commonframe.R;
import com.ralraro.commonframe.activity.device.Interface.TransmissionDetailListener;
import com.ralraro.commonframe.activity.device.presenter.TransmissionDetailPresenter;
import com.ralraro.commonframe.adapter.device.TransmissionSonAdapter;
import com.ralraro.commonframe.base.basemvp.BaseActivity;
import com.ralraro.commonframe.base.basemvp.TitleBar;
import com.ralraro.commonframe.bean.DeviceDetailBean;
import com.ralraro.commonframe.bean.PartCountBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 用户信息传输装置详情：设备信息、部件类型与数量、查岗、运行记录与离岗记录
 */
public class TransmissionDetailActivity extends BaseActivity implements TransmissionDetailListener.View {
    @BindView(R.id.base_title_bar)
    TitleBar baseTitleBar;
    @BindView(R.id.tv_device_name)
    TextView tvDeviceName;
    @BindView(R.id.iv_device)
    ImageView ivDevice;
    @BindView(R.id.tv_operator)
    TextView tvOperator;
    @BindView(R.id.tv_id_code)
    TextView tvIdCode;
    @BindView(R.id.tv_place)
    TextView tvPlace;
    @BindView(R.id.tv_floor_name)
    TextView tvFloorName;
    @BindView(R.id.tv_no_data)
    TextView tvNoData;
    @BindView(R.id.tv_place1)
    TextView tvPlace1;
    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.tv_running_record)
    TextView tvRunningRecord;
    @BindView(R.id.tv_next_inspect)
    TextView tvNextInspect;
    @BindView(R.id.tv_inspect_record)
    TextView tvInspectRecord;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.srl_refresh)
    SmartRefreshLayout srlRefresh;

    TransmissionDetailPresenter presenter;
    TransmissionSonAdapter adapter;
    /**
     * Passed to the adapter and only ever changed in place, followed by notifyDataSetChanged, so
     * positions in the item click listener index this same list.
     */
    List<PartCountBean> partData = new ArrayList<>();
    String deviceId = "";
    /**
     * One-based page number of the part list; getPage sends it as text, so page 3 goes out as "3".
     */
    int page = 1;
    /**
     * Set only by load-more so that a failure can undo that increment; a failed refresh or detail
     * request leaves page alone.
     */
    boolean loadingMore = false;

    @Override
    public int getLayoutId() {
        return R.layout.activity_transmission_detail;
    }

    @Override
    public void initPresenter() {
        presenter = new TransmissionDetailPresenter(this);
    }

    @Override
    public void initView() {
        setTitle(this, "设备详情", "", true);
        // Null when the starting intent lacks the extra, replacing the empty default; the same
        // value goes to the presenter and to every screen started from here.
        deviceId = getIntent().getStringExtra("deviceId");
        rvList.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL));
        adapter = new TransmissionSonAdapter(R.layout.item_transmission_son, partData);
        rvList.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                // 部件数量只带部件类型名称
                startActivity(new Intent().putExtra("deviceId", deviceId)
                        .putExtra("partType", partData.get(position).getPartTypeName())
                        .setClass(TransmissionDetailActivity.this, DtuPartDetailActivity.class));
            }
        });
        // Resetting page to 1 makes onPartSuccess clear the list before adding the new first page.
        srlRefresh.setOnRefreshListener(refreshLayout -> {
            page = 1;
            presenter.getData();
            presenter.getPartCount();
        });
        srlRefresh.setOnLoadMoreListener(refreshLayout -> {
            // Example: after page 2 has loaded, a pull raises page to 3; success appends, and a
            // failure in onFile drops it back to 2.
            page++;
            loadingMore = true;
            presenter.getPartCount();
        });
        // Two requests are in flight; whichever succeeds first calls stopLoading.
        startLoading();
        presenter.getData();
        presenter.getPartCount();
    }

    @OnClick({R.id.tv_running_record, R.id.tv_next_inspect, R.id.tv_inspect_record})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_running_record://运行记录
                startActivity(new Intent().putExtra("deviceId", deviceId).setClass(this, TransmissionRunningRecordActivity.class));
                break;
            case R.id.tv_next_inspect://查岗
                // The result arrives in onInspectSuccess, or in onFile, which also hides the
                // loading state.
                startLoading();
                presenter.getInspect();
                break;
            case R.id.tv_inspect_record://离岗记录
                startActivity(new Intent().putExtra("deviceId", deviceId).setClass(this, InspectRecordActivity.class));
                break;
        }
    }

    @Override
    public String getDevId() {
        return deviceId;
    }

    @Override
    public String getPage() {
        return page + "";
    }

    @Override
    public void onSuccess(DeviceDetailBean result) {
        stopLoading();
        tvDeviceName.setText(result.getDeviceName());
        tvOperator.setText("运营商：" + result.getOperator());
        tvIdCode.setText("设备编号：" + result.getDeviceId());
        tvPlace.setText("所属场所：" + result.getSiteName());
        tvPlace1.setText("安装位置：" + result.getLocation());
        tvFloorName.setText("所在楼层：" + (result.getFloorName() == null ? "" : result.getFloorName()));
        tvStatus.setText(result.getStatusName());
        // Only status code "1" is blue; any other code, including null, is gray, since equals is
        // called on the literal.
        tvStatus.setTextColor(getResources().getColor("1".equals(result.getDeviceStatus()) ? R.color.myblue : R.color.mygray));
        // With no URL the image view keeps whatever the layout shows.
        if (!TextUtils.isEmpty(result.getUrl())) {
            Glide.with(this).load(result.getUrl())
                    .apply(new RequestOptions().placeholder(R.drawable.icon_loading).error(R.drawable.icon_loading))
                    .into(ivDevice);
        }
    }

    @Override
    public void onInspectSuccess(String result) {
        stopLoading();
        showShortToast(TextUtils.isEmpty(result) ? "查岗指令已发送" : result);
    }

    @Override
    public void onPartSuccess(List<PartCountBean> result) {
        stopLoading();
        loadingMore = false;
        // Both indicators are finished on every answer, whichever gesture started the request.
        srlRefresh.finishRefresh();
        srlRefresh.finishLoadMore();
        // Page 1 replaces the list and later pages append; a null result counts as an empty page,
        // so an empty first page shows the no-data text.
        if (page == 1) {
            partData.clear();
        }
        if (result != null) {
            partData.addAll(result);
        }
        adapter.notifyDataSetChanged();
        tvNoData.setVisibility(partData.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onFile(String msg) {
        showShortToast(msg);
        stopLoading();
        // A failed load-more returns page to the last page that loaded; page never goes below 1
        // here.
        if (loadingMore && page > 1) {
            page--;
        }
        loadingMore = false;
        srlRefresh.finishRefresh();
        srlRefresh.finishLoadMore();
    }
}
