/*
 * Drives a device monitoring screen made of three parts: a drawer listing device groups, a row of
 * count tiles that act as filters, and a paged device list. initView wires the adapters and
 * refresh listeners and then asks the presenter for the groups. onDevTypeSuccess picks a group and
 * requests its counts and first page. Those results land in onStatisticsSuccess and onSuccess, and
 * any failure lands in onFile. The fields page, groupId and topType are set before each presenter
 * request and are exposed through the View getters, so their values at call time decide what is
 * fetched.
 */
package com.ralraro.company.ui.moni.activity;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.orhanobut.hawk.Hawk;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.ralraro.commonframe.R;
import com.ralraro.commonframe.activity.message.activity.FireListActivity;
import com.ralraro.commonframe.adapter.device.NewNewDeviceLeftAdapter;
import com.ralraro.commonframe.adapter.device.NewNewMonitorAdapter;
import com.ralraro.commonframe.base.basemvp.BaseFragment;
import com.ralraro.commonframe.bean.DeviceListBean;
import com.ralraro.commonframe.bean.ExistDevTypeBean;
import com.ralraro.commonframe.bean.MonitorTopCountBean;
import com.ralraro.company.ui.moni.Interface.NewMonitorListener;
import com.ralraro.company.ui.moni.presenter.NewMonitorPresenter;

import java.util.ArrayList;
import java.util.List;

public class NewNewMoniFragment extends BaseFragment implements NewMonitorListener.View {

    @BindView(R.id.iv_more)
    ImageView ivMore;
    @BindView(R.id.tv_left_red)
    TextView tvLeftRed;
    @BindView(R.id.iv_left_device)
    ImageView ivLeftDevice;
    @BindView(R.id.tv_left_device_type)
    TextView tvLeftDeviceType;
    @BindView(R.id.ll_left)
    LinearLayout llLeft;
    @BindView(R.id.tv_fire_count)
    TextView tvFireCount;
    @BindView(R.id.ll_fire)
    LinearLayout llFire;
    @BindView(R.id.ll_top)
    LinearLayout llTop;
    @BindView(R.id.tv_no_data)
    TextView tvNoData;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.srl_refresh)
    SmartRefreshLayout srlRefresh;
    @BindView(R.id.rv_list_left)
    RecyclerView rvListLeft;
    @BindView(R.id.srl_refresh_left)
    SmartRefreshLayout srlRefreshLeft;
    @BindView(R.id.drawer_layout)
    DrawerLayout drawerLayout;
    @BindView(R.id.tv_abnormal_count)
    TextView tvAbnormalCount;
    @BindView(R.id.ll_abnormal)
    LinearLayout llAbnormal;
    @BindView(R.id.tv_fault_count)
    TextView tvFaultCount;
    @BindView(R.id.ll_fault)
    LinearLayout llFault;
    @BindView(R.id.tv_hidden)
    TextView tvHidden;
    @BindView(R.id.ll_hidden)
    LinearLayout llHidden;
    @BindView(R.id.tv_all)
    TextView tvAll;
    @BindView(R.id.tv_fault)
    TextView tvFault;
    @BindView(R.id.ll_all)
    LinearLayout llAll;
    /**
     * Backs deviceAdapter as the same list instance, so it is changed in place and followed by
     * notifyDataSetChanged; assigning a new list here would leave the adapter showing the old one.
     */
    List<DeviceListBean.DataListBean> deviceListData = new ArrayList<>();
    /**
     * Backs the drawer adapter; isSelect marks the highlighted row and state "1" marks the default
     * group.
     */
    ArrayList<ExistDevTypeBean> dataLeft = new ArrayList<>();
    NewNewDeviceLeftAdapter adapterLeft;
    NewNewMonitorAdapter deviceAdapter;
    /**
     * Starts at 1; a value of 1 makes onSuccess replace the list, while a larger value makes it
     * append.
     */
    int page = 1;
    /**
     * Set only by load-more, so onFile can tell a failed next-page request from any other failure.
     */
    boolean loadingMore = false;
    /**
     * Stays empty until a group is chosen; list and count requests from the drawer paths are made
     * only when it is non-empty.
     */
    String groupId = "";
    String userId = "";
    /**
     * Holds one of the codes "0" to "4" set by the tiles in onClick; "4" belongs to the all tile
     * and is the default.
     */
    String topType = "4";

    NewMonitorPresenter presenter;

    @Override
    public void initPresenter() {
        presenter = new NewMonitorPresenter(this);
    }

    @Override
    protected void initView() {
        setTitle(getActivity(), "", "", false);
        // The id is read from the Hawk key "user_id" only when no value is set yet.
        if (TextUtils.isEmpty(userId)) {
            userId = Hawk.get("user_id");
        }
        deviceAdapter = new NewNewMonitorAdapter(R.layout.item_new_new_monitor, deviceListData);
        rvList.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL));
        rvList.setAdapter(deviceAdapter);
        deviceAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                // Index i is valid for deviceListData because the adapter shows that same list;
                // the current groupId is passed along with the device id.
                startActivity(new Intent().putExtra("groupId", groupId)
                        .putExtra("deviceId", deviceListData.get(i).getDeviceId())
                        .setClass(getActivity(), FireListActivity.class));
            }
        });

        adapterLeft = new NewNewDeviceLeftAdapter(R.layout.item_new_new_device_left, dataLeft, new NewNewDeviceLeftAdapter.SetDefaultCallBack() {
            @Override
            public void setDefaultCallBack(int position) {
                // Position is passed through so onSetDefaultSuccess can mark the same row once the
                // presenter reports success.
                presenter.setDefaultDev(dataLeft.get(position).getGroupId(), position);
            }
        });
        rvListLeft.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL));
        rvListLeft.setAdapter(adapterLeft);
        adapterLeft.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                // All flags are cleared before the clicked row is set, so exactly one row is
                // highlighted.
                for (int j = 0; j < dataLeft.size(); j++) {
                    dataLeft.get(j).setIsSelect(false);
                }
                dataLeft.get(i).setIsSelect(true);
                adapterLeft.notifyDataSetChanged();
                Glide.with(getActivity()).load(dataLeft.get(i).getPicUrl()).apply(new RequestOptions().placeholder(R.drawable.icon_loading).error(R.drawable.icon_loading)).into(ivLeftDevice);
                tvLeftDeviceType.setText(dataLeft.get(i).getGroupName());
                // The fault tile's label depends on whether the group id equals this code; the
                // count shown stays malfunctionCount either way.
                if ("000013".equals(dataLeft.get(i).getGroupId())) {
                    tvFault.setText("故障数");
                } else {
                    tvFault.setText("离线数");
                }
                groupId = dataLeft.get(i).getGroupId();
                if (!TextUtils.isEmpty(groupId)) {
                    if (presenter != null) {
                        // Switching group resets the filter to "all" with no tab highlighted, and
                        // starts again at page 1.
                        page = 1;
                        topType = "4";
                        setTopClick(false);
                        presenter.getTopCount();
                        presenter.getDevList();
                    }
                }
                drawerLayout.closeDrawer(GravityCompat.START);
            }
        });

        // Pull-to-refresh keeps the current group and topType, goes back to page 1 and refreshes
        // the counts too.
        srlRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                page = 1;
                presenter.getDevList();
                presenter.getTopCount();
            }
        });
        srlRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // page is bumped before the request, so onSuccess appends. A failed load-more rolls
                // page back in onFile.
                page++;
                loadingMore = true;
                presenter.getDevList();
                presenter.getTopCount();
            }
        });

        // Reloading the groups also reloads counts and page 1, because onDevTypeSuccess issues
        // those requests.
        srlRefreshLeft.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                presenter.getExistDevType();
            }
        });

        // The indicator shown here is cleared by onSuccess or onFile.
        startLoading();
        srlRefreshLeft.finishLoadMore();
        presenter.getExistDevType();
    }

    @OnClick({R.id.ll_left, R.id.ll_fire, R.id.ll_abnormal, R.id.ll_fault, R.id.ll_hidden, R.id.ll_all})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_left:
                // 开启抽屉
                drawerLayout.openDrawer(GravityCompat.START);
                break;
            case R.id.ll_fire:
                page = 1;
                topType = "1";
                setTopClick(true);
                presenter.getDevList();
                break;
            case R.id.ll_abnormal:
                page = 1;
                topType = "0";
                setTopClick(true);
                presenter.getDevList();
                break;
            case R.id.ll_fault:
                page = 1;
                topType = "2";
                setTopClick(true);
                presenter.getDevList();
                break;
            case R.id.ll_hidden:
                page = 1;
                topType = "3";
                setTopClick(true);
                presenter.getDevList();
                break;
            case R.id.ll_all:
                page = 1;
                topType = "4";
                setTopClick(true);
                presenter.getDevList();
                break;
        }
    }

    /**
     * All five tiles are first painted blue_3c. When isClick is true, the tile matching topType is
     * then painted blue_71. When it is false, no tile stays highlighted.
     */
    private void setTopClick(boolean isClick) {
        llFire.setBackgroundColor(getResources().getColor(R.color.blue_3c));
        llAbnormal.setBackgroundColor(getResources().getColor(R.color.blue_3c));
        llFault.setBackgroundColor(getResources().getColor(R.color.blue_3c));
        llHidden.setBackgroundColor(getResources().getColor(R.color.blue_3c));
        llAll.setBackgroundColor(getResources().getColor(R.color.blue_3c));
        if (isClick) {
            if ("0".equals(topType)) {
                llAbnormal.setBackgroundColor(getResources().getColor(R.color.blue_71));
            } else if ("1".equals(topType)) {
                llFire.setBackgroundColor(getResources().getColor(R.color.blue_71));
            } else if ("2".equals(topType)) {
                llFault.setBackgroundColor(getResources().getColor(R.color.blue_71));
            } else if ("3".equals(topType)) {
                llHidden.setBackgroundColor(getResources().getColor(R.color.blue_71));
            } else if ("4".equals(topType)) {
                llAll.setBackgroundColor(getResources().getColor(R.color.blue_71));
            }
        }
    }

    /**
     * page, groupId, topType and userId are handed out through these NewMonitorListener.View
     * getters.
     */
    @Override
    public int getPage() {
        return page;
    }

    @Override
    public String getGroupId() {
        return groupId;
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_new_new_monitor;
    }

    /**
     * Left empty; loading starts from initView instead.
     */
    @Override
    protected void lazyLoad() {

    }

    @Override
    public String getType() {
        return topType;
    }

    @Override
    public String getUserId_2() {
        return userId;
    }

    /**
     * Moves state "1" to the given row so only one group is the default. Example: rows "0","0","1"
     * with position 0 become "1","0","0".
     */
    @Override
    public void onSetDefaultSuccess(int position) {
        for (int i = 0; i < dataLeft.size(); i++) {
            dataLeft.get(i).setState("0");
        }
        dataLeft.get(position).setState("1");
        adapterLeft.notifyDataSetChanged();
    }

    @Override
    public void onSuccess(DeviceListBean bean) {
        // A page-1 result replaces the list, and later pages append to it. Example: 10 rows plus a
        // page-2 response of 10 gives 20.
        if (page == 1) {
            deviceListData.clear();
        }
        if (bean.getDataList() != null) {
            deviceListData.addAll(bean.getDataList());
        }
        // The empty-data text replaces the list only when nothing is held after merging.
        if (deviceListData.size() == 0) {
            tvNoData.setVisibility(View.VISIBLE);
            rvList.setVisibility(View.GONE);
        } else {
            tvNoData.setVisibility(View.GONE);
            rvList.setVisibility(View.VISIBLE);
        }
        deviceAdapter.notifyDataSetChanged();
        // Reset here so that a later failure of an ordinary refresh does not roll page back.
        loadingMore = false;
        // The views may already be nulled by unbind when a late response arrives, so they are
        // checked first.
        if (srlRefresh != null) {
            srlRefresh.finishRefresh();
            srlRefresh.finishLoadMore();
        }
        stopLoading();
    }

    @Override
    public void onStatisticsSuccess(MonitorTopCountBean bean) {
        // All five counts come from one response.
        tvFireCount.setText(bean.getFireCount() + "");
        tvAbnormalCount.setText(bean.getAbnormalCount() + "");
        tvFaultCount.setText(bean.getMalfunctionCount() + "");
        tvAll.setText(bean.getDevCount() + "");
        tvHidden.setText(bean.getHiddenCount() + "");
    }

    @Override
    public void onDevTypeSuccess(List<ExistDevTypeBean> dataList) {
        // Rebuilding selects the last row with state "1"; when no row carries it, the row of the
        // group loaded before, else row 0. This is the group whose devices are loaded below.
        dataLeft.clear();
        dataLeft.addAll(dataList);
        int sel = -1;
        for (int i = 0; i < dataLeft.size(); i++) {
            if ("1".equals(dataLeft.get(i).getState())) {
                sel = i;
            }
        }
        for (int i = 0; sel < 0 && i < dataLeft.size(); i++) {
            if (!TextUtils.isEmpty(groupId) && groupId.equals(dataLeft.get(i).getGroupId())) {
                sel = i;
            }
        }
        if (sel < 0) {
            sel = 0;
        }
        if (dataLeft.size() > 0) {
            dataLeft.get(sel).setIsSelect(true);
        }
        adapterLeft.notifyDataSetChanged();
        if (dataLeft.size() > 0) {
            tvLeftDeviceType.setText(dataLeft.get(sel).getGroupName());
            Glide.with(getActivity()).load(dataLeft.get(sel).getPicUrl()).apply(new RequestOptions().placeholder(R.drawable.icon_loading).error(R.drawable.icon_loading)).into(ivLeftDevice);
        }
        // The red marker shows when any group has fireState "1", not only the selected one.
        boolean isShowFire = false;
        // groupId ends as the last row with state "1", the same row the first selection loop
        // picks. When no row has it, the earlier groupId is kept.
        for (int i = 0; i < dataLeft.size(); i++) {
            if ("1".equals(dataLeft.get(i).getState())) {
                groupId = dataLeft.get(i).getGroupId();
            }
            if ("1".equals(dataLeft.get(i).getFireState())) {
                isShowFire = true;
            }
        }
        if (isShowFire) {
            tvLeftRed.setVisibility(View.VISIBLE);
        } else {
            tvLeftRed.setVisibility(View.INVISIBLE);
        }
        // Falls back to row 0, matching sel when neither a default nor a previous group exists.
        if (TextUtils.isEmpty(groupId) && dataLeft.size() > 0) {
            groupId = dataLeft.get(0).getGroupId();
        }
        if (!TextUtils.isEmpty(groupId)) {
            if (presenter != null) {
                // A rebuilt group list always starts the device list over at page 1.
                page = 1;
                presenter.getTopCount();
                presenter.getDevList();
            }
        }
        if (srlRefreshLeft != null) {
            srlRefreshLeft.finishRefresh();
        }
    }

    @Override
    public void onFile(String failReason) {
        showShortToast(failReason);
        // Undoes the bump made by load-more. Example: a failed request for page 3 sets page back
        // to 2, so the next load-more asks for 3 again. The page > 1 guard keeps it at 1 or more.
        if (loadingMore && page > 1) {
            page--;
        }
        loadingMore = false;
        if (srlRefresh != null) {
            srlRefresh.finishRefresh();
            srlRefresh.finishLoadMore();
        }
        // The drawer spinner is finished as well, because the failure may come from the group
        // request.
        if (srlRefreshLeft != null) {
            srlRefreshLeft.finishRefresh();
        }
        stopLoading();
    }
}
