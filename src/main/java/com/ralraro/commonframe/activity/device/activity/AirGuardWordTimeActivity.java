/*
 * Shows a device's run-time schedule entries in a refreshable list and lets the user add, edit,
 * delete or switch each entry on or off. Each user action starts the loading indicator and calls
 * the presenter. The presenter reads the device id and the shared entry list through getDevId and
 * getListTime, then reports back through onSuccess, onDeleteSuccess, onOpenSuccess or onFile, and
 * each callback stops loading. Adding and editing open AirGuardNewTimeActivity for a result, and a
 * RESULT_OK reply triggers a fresh load.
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
import com.ralraro.commonframe.activity.device.Interface.AirGuardWordTimeListener;
import com.ralraro.commonframe.activity.device.presenter.AirGuardWordTimePresenter;
import com.ralraro.commonframe.adapter.device.NewAirGuardWorKTimeAdapter;
import com.ralraro.commonframe.base.basemvp.BaseActivity;
import com.ralraro.commonframe.base.basemvp.TitleBar;
import com.ralraro.commonframe.bean.AirGuardRunTimeListModel;
import com.ralraro.commonframe.utils.LinearItemDecoration;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class AirGuardWordTimeActivity extends BaseActivity implements AirGuardWordTimeListener.View {

    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.srl_refresh)
    SmartRefreshLayout srlRefresh;
    @BindView(R.id.tv_no_data)
    TextView tvNoData;

    AirGuardWordTimePresenter presenter;

    /**
     * The adapter and the presenter share this one list instance, so it is only ever refilled in
     * place and never reassigned.
     */
    List<AirGuardRunTimeListModel.DataBean> listTime = new ArrayList<>();
    NewAirGuardWorKTimeAdapter airGuardWorKTimeAdapter;
    private String deviceId = "";
    /**
     * Request codes for the add and edit screens. onActivityResult handles both the same way: it
     * reloads the list on RESULT_OK.
     */
    final int ADD_BACK = 218;
    final int UPDATE_BACK = 28;

    @Override
    public int getLayoutId() {
        return R.layout.activity_air_guard_word_time;
    }

    @Override
    public void initPresenter() {
        presenter = new AirGuardWordTimePresenter(this);
    }

    @Override
    public void initView() {
        startLoading();
        TitleBar titleBar = clickTitle(this, getResources().getString(R.string.airguard_worktime), getResources().getString(R.string.add), true);

        // The click handler reads deviceId when the click happens, not when it is registered, so
        // it sees the value assigned a few lines below.
        titleBar.setRightClickListener(view -> {
            avoidDoubleClick(view);
            startActivityForResult(new Intent().putExtra("type", "add").putExtra("deviceId", deviceId).setClass(this, AirGuardNewTimeActivity.class), ADD_BACK);
        });

        // getStringExtra returns null when the extra is absent, which replaces the empty-string
        // default.
        deviceId = getIntent().getStringExtra("airDevId");

        // A pull-to-refresh re-fetches the whole list. onSuccess or onFile later ends the refresh
        // animation.
        srlRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                startLoading();
                presenter.getData();
            }
        });
        // Load-more is turned off because each fetch returns the full list rather than pages.
        srlRefresh.setEnableLoadMore(false);

        setTimeDate();
        startLoading();
        presenter.getData();
    }

    /**
     * Builds the adapter over listTime, lays it out vertically with dividers and routes the row
     * callbacks. It must run before the first getData so the adapter exists when onSuccess
     * notifies it.
     */
    private void setTimeDate() {

        airGuardWorKTimeAdapter = new NewAirGuardWorKTimeAdapter(R.layout.item_airguard_worktime_new, listTime);
        rvList.setLayoutManager(new LinearLayoutManager(this));
        rvList.addItemDecoration(new LinearItemDecoration(this, 0, R.drawable.decoration_item));
        rvList.setAdapter(airGuardWorKTimeAdapter);

        // Each callback receives the row position. The presenter resolves the position against
        // getListTime, so the list must not change between the click and the reply.
        airGuardWorKTimeAdapter.setOnItenClickListener(new NewAirGuardWorKTimeAdapter.OnItemClickLitener() {

            @Override
            public void onDeleteClick(int position) {
                startLoading();
                presenter.delRunTime(position);
            }

            @Override
            public void onUpdateClick(int position, int windSpeed, String startTime, String endTime, String name, List<AirGuardRunTimeListModel.DataBean.WeeksBean> weeksBeans, String state) {
                //编辑 界面跳转
                Intent intent = new Intent(AirGuardWordTimeActivity.this, AirGuardNewTimeActivity.class);
                intent.putExtra("wind_speed", windSpeed);
                intent.putExtra("type", "update");
                intent.putExtra("position", position);
                intent.putExtra("startTime", startTime);
                intent.putExtra("endTime", endTime);
                intent.putExtra("name", name);
                intent.putExtra("weeksBeans", (Serializable) weeksBeans);
                // For an edit, the "deviceId" extra carries the selected entry's own id rather
                // than the device id used when adding.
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
        airGuardWorKTimeAdapter.notifyDataSetChanged();
    }

    @Override
    public String getDevId() {
        return deviceId;
    }

    @Override
    public List<AirGuardRunTimeListModel.DataBean> getListTime() {
        // The presenter reads entries from this list by position for delete and on/off requests.
        return listTime;
    }

    @Override
    public void onSuccess(List<AirGuardRunTimeListModel.DataBean> dataBeans) {
        // The list is cleared and refilled instead of replaced, so the adapter keeps pointing at
        // the same data.
        listTime.clear();
        listTime.addAll(dataBeans);
        // With an empty result the list is hidden and the no-data text is shown. Otherwise the
        // list is shown and the text is hidden.
        if (listTime.size() == 0) {
            rvList.setVisibility(View.GONE);
            tvNoData.setVisibility(View.VISIBLE);
        } else {
            rvList.setVisibility(View.VISIBLE);
            tvNoData.setVisibility(View.GONE);
        }
        airGuardWorKTimeAdapter.notifyDataSetChanged();
        stopLoading();
        // finishRefresh also runs for loads not started by a pull, such as the first load or one
        // after a result.
        if (srlRefresh != null) {
            srlRefresh.finishRefresh();
        }
    }

    @Override
    public void onDeleteSuccess(int position) {
        stopLoading();
        showShortToast("删除成功");
        // Positions shift after a delete, so the list is reloaded from the server rather than
        // edited locally.
        presenter.getData();
    }

    @Override
    public void onOpenSuccess(int position) {
        showShortToast("设置成功");
        // Toggles the entry without a reload: "0" becomes "1", and any other value, including "1"
        // or null, becomes "0".
        listTime.get(position).setState("0".equals(listTime.get(position).getState()) ? "1" : "0");
        airGuardWorKTimeAdapter.notifyDataSetChanged();
        stopLoading();
    }

    @Override
    public void onFile(String message) {
        // The failure path also ends a running pull-to-refresh, so the spinner does not stay open.
        showShortToast(message);
        stopLoading();
        if (srlRefresh != null) {
            srlRefresh.finishRefresh();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled add or edit, or any other request code, leaves the list as it is.
        if ((requestCode == ADD_BACK || requestCode == UPDATE_BACK) && resultCode == RESULT_OK) {
            startLoading();
            presenter.getData();
        }
    }
}
