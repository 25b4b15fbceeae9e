/*
 * Shows a device's list of curtain work-time entries and lets the user add, edit, delete or switch
 * each one on or off. initView wires the title-bar "add" button, pull-to-refresh and the
 * RecyclerView adapter, then asks CurtainWordTimePresenter for the list. The presenter is built
 * with this activity as its view, and it can read getDevId and the shared listTime through
 * getListTime. Results come back through onSuccess, onDeleteSuccess, onOpenSuccess and onFile. Add
 * and edit screens are opened for a result, and the list is reloaded when they return RESULT_OK.
 */
package com.ralraro.commonframe.activity.device.activity;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.ralraro.commonframe.R;
import com.ralraro.commonframe.activity.device.Interface.CurtainWordTimeListener;
import com.ralraro.commonframe.activity.device.presenter.CurtainWordTimePresenter;
import com.ralraro.commonframe.adapter.device.CurtainWorKTimeAdapter;
import com.ralraro.commonframe.base.basemvp.BaseActivity;
import com.ralraro.commonframe.bean.AirGuardRunTimeListModel;
import com.ralraro.commonframe.utils.LinearItemDecoration;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * @description 窗帘工作时间
 */
public class CurtainWordTimeActivity extends BaseActivity implements CurtainWordTimeListener.View {
    @BindView(R.id.srl_refresh)
    SmartRefreshLayout srlRefresh;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    CurtainWordTimePresenter presenter;
    /**
     * This list is shared three ways: the adapter renders it, the presenter can read it through
     * getListTime, and onSuccess refills it. It is always refilled in place rather than replaced,
     * so the adapter keeps the same reference.
     */
    List<AirGuardRunTimeListModel.DataBean> listTime = new ArrayList<>();
    CurtainWorKTimeAdapter curtainWorKTimeAdapter;
    private String deviceId = "";
    @BindView(R.id.tv_no_data)
    TextView tvNoData;
    /**
     * These are request codes for the add and edit screens; onActivityResult uses them to tell
     * those results apart from any other.
     */
    final int ADD_BACK = 218;
    final int UPDATE_BACK = 28;

    @Override
    public void initPresenter() {
        presenter = new CurtainWordTimePresenter(this);
    }

    @Override
    public void initView() {
        startLoading();
        clickTitle(this, getResources().getString(R.string.airguard_worktime), getResources().getString(R.string.add),
                true).
                setRightClickListener(view -> {
                    avoidDoubleClick(view);
                    // deviceId is read from the intent at the time of the click, which comes after
                    // it is assigned from the intent below.
                    startActivityForResult(new Intent().putExtra("type", "add").putExtra("deviceId", deviceId).
                            setClass(CurtainWordTimeActivity.this, CurtainNewTimeActivity.class), ADD_BACK);
                });
        // A missing extra leaves deviceId null here, replacing the "" default.
        deviceId = getIntent().getStringExtra("deviceId");
        srlRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                startLoading();
                presenter.getData();
            }
        });
        // Only pull-to-refresh is enabled, because every load fetches the whole list through
        // getData.
        srlRefresh.setEnableLoadMore(false);
        setTimeDate();
        startLoading();
        presenter.getData();
    }

    private void setTimeDate() {
        curtainWorKTimeAdapter = new CurtainWorKTimeAdapter(R.layout.item_airguard_worktime_new, listTime);
        rvList.setLayoutManager(new LinearLayoutManager(this));
        rvList.addItemDecoration(new LinearItemDecoration(this, 0, R.drawable.decoration_item));
        rvList.setAdapter(curtainWorKTimeAdapter);
        curtainWorKTimeAdapter.setOnItenClickListener(new CurtainWorKTimeAdapter.OnItemClickLitener() {
            @Override
            public void onDeleteClick(int position) {
                startLoading();
                // The presenter is handed only the row index; it can resolve the entry through
                // getListTime.
                presenter.delRunTime(position);
            }

            @Override
            public void onUpdateClick(int position, int windSpeed, String stateTime, String endTime, String weekName, List<AirGuardRunTimeListModel.DataBean.WeeksBean> weeksBeans, String state) {
                Intent intent = new Intent(CurtainWordTimeActivity.this, CurtainNewTimeActivity.class);
                intent.putExtra("wind_speed", windSpeed);
                intent.putExtra("type", "update");
                intent.putExtra("startTime", stateTime);
                intent.putExtra("endTime", endTime);
                intent.putExtra("name", weekName);
                intent.putExtra("weeksBeans", (Serializable) weeksBeans);
                // This extra carries the id of the selected entry, taken from listTime, rather
                // than the activity's own deviceId.
                intent.putExtra("deviceId", listTime.get(position).getId());
                intent.putExtra("state", state);
                startActivityForResult(intent, UPDATE_BACK);
            }

            @Override
            public void onSwitchListener(int position) {
                startLoading();
                presenter.openCloseRunTime(position);
            }
        });
        curtainWorKTimeAdapter.notifyDataSetChanged();

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_air_guard_word_time;
    }

    @Override
    public String getDevId() {
        return deviceId;
    }

    @Override
    public List<AirGuardRunTimeListModel.DataBean> getListTime() {
        return listTime;
    }

    @Override
    public void onSuccess(List<AirGuardRunTimeListModel.DataBean> list) {
        // An empty result hides the list and shows the no-data text instead.
        listTime.clear();
        listTime.addAll(list);
        if (listTime.size() == 0) {
            rvList.setVisibility(View.GONE);
            tvNoData.setVisibility(View.VISIBLE);
        } else {
            rvList.setVisibility(View.VISIBLE);
            tvNoData.setVisibility(View.GONE);
        }
        curtainWorKTimeAdapter.notifyDataSetChanged();
        stopLoading();
        // The bound view fields are set to null on unbind, so a late callback could find
        // srlRefresh null.
        if (null != srlRefresh) {
            srlRefresh.finishRefresh();
        }
    }

    @Override
    public void onDeleteSuccess(int position) {
        stopLoading();
        showShortToast("删除成功");
        // After a delete the whole list is fetched again, so the position is not used here to
        // remove the row locally.
        presenter.getData();
    }

    @Override
    public void onOpenSuccess(int position) {
        showShortToast("设置成功");
        // This flips the entry's state locally instead of reloading the list. "0" becomes "1", and
        // any other value, including null, becomes "0".
        listTime.get(position).setState("0".equals(listTime.get(position).getState()) ? "1" : "0");
        curtainWorKTimeAdapter.notifyDataSetChanged();
        stopLoading();
    }

    @Override
    public void onFile(String message) {
        showShortToast(message);
        stopLoading();
        if (null != srlRefresh) {
            srlRefresh.finishRefresh();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == ADD_BACK || requestCode == UPDATE_BACK) {
            // A cancelled add or edit skips the reload.
            if (resultCode == RESULT_OK) {
                startLoading();
                presenter.getData();
            }

        }
    }
}
