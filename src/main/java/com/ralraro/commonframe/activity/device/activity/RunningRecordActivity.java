/*
 * Shows a paged list of a device's running records and keeps its first page current. `initView`
 * reads the device id and type from the intent, wires pull-to-refresh and load-more to the page
 * counter, and starts a Timer that keeps asking for page 1. `getData` picks the presenter request
 * from the type, and the presenter reads `getPage()` and `getDeviceId_2()` back through the View
 * interface. `onSuccess` merges page 1 into the shared list, appends later pages and switches
 * between the list and the empty view. `onFile` undoes a failed load-more, and `onDestroy` stops
 * the timer.
 */
package com.ralraro.commonframe.activity.device.activity;

import android.app.Activity;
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
import com.ralraro.commonframe.adapter.device.RunningRecordAdapter;
import com.ralraro.commonframe.base.basemvp.BaseActivity;
import com.ralraro.commonframe.base.basemvp.TitleBar;
import com.ralraro.commonframe.bean.DeviceDataChangedBean;
import com.ralraro.company.util.TimeUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 运行记录页
 */
public class RunningRecordActivity extends BaseActivity implements RunningRecordListener.View {

    @BindView(R.id.base_title_bar)
    TitleBar baseTitleBar;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.ll_no_data)
    LinearLayout llNoData;
    @BindView(R.id.srl_refresh)
    SmartRefreshLayout srlRefresh;

    RunningRecordPresenter presenter;
    RunningRecordAdapter recordAdapter;
    /**
     * Read by the presenter through getPage(). Load-more raises it, a failed load-more lowers it
     * again, and refresh sets it back to 1.
     */
    int page = 1;
    /**
     * This same list instance is given to the adapter, so it must be changed in place and followed
     * by notifyDataSetChanged rather than replaced.
     */
    List<DeviceDataChangedBean> datas = new ArrayList<>();

    String deviceid;    //设备Id
    /**
     * Chooses the request in getData; a null or unknown value falls through to the generic
     * request.
     */
    String type = "";//设备类型

    @Override
    public int getLayoutId() {
        return R.layout.activity_running_record;
    }

    @Override
    public void initPresenter() {
        presenter = new RunningRecordPresenter(this);
    }

    @Override
    public void initView() {
        // Paired with stopLoading in both onSuccess and onFile, so either callback ends the
        // loading state.
        startLoading();
        setTitle(this, getResources().getString(R.string.devicedetail_runningmessage), "", true);
        deviceid = getIntent().getStringExtra("deviceId");
        type = getIntent().getStringExtra("type");
        // One span in a vertical staggered grid lays items out as a plain vertical list.
        rvList.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL));
        recordAdapter = new RunningRecordAdapter(R.layout.item_run_records, datas,type);
        rvList.setAdapter(recordAdapter);
        srlRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Refresh does not clear datas; onSuccess for page 1 only puts newer records in
                // front of what is already shown.
                page = 1;
                getData();
            }
        });
        srlRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page is raised before the request so getPage() already reports the next
                // page; onFile lowers it again on failure.
                page++;
                getData();
            }
        });
        getData();

        if(timer == null){
            timer=new Timer();
        }

        // The first poll comes 5000 ms after this call, then every 5000 ms. This TimerTask
        // instance can be scheduled only once.
        timer.schedule(task,5000,5000);
        //设置返回结果
        setResult(Activity.RESULT_OK);
    }
    private Timer timer;
    /**
     * Runs on the Timer's background thread every 5 s. It polls page 1 only while no further page
     * is loaded or loading, so the page counter and a pending load-more stay as they are.
     */
    TimerTask task=new TimerTask () {
        @Override
        public void run() {
            if (presenter!=null && page == 1)
            {
            getData();
            }
        }
    };


    /**
     * Compares the type against fixed codes with the constant first, so a null type reaches the
     * final else and presenter.getData().
     */
    private void getData() {
        if ("000004".equals(type)) {
            //水系统
            presenter.getDataWater();
        } else if ("000006".equals(type)) {
            //燃气
            presenter.getDataGas();
        } else if ("000007".equals(type)) {
            //电气
            presenter.getDataElectric();
        } else if ("000012".equals(type)) {
            //温度
            presenter.getDataTemp();

        } else if ("000014".equals(type)) {
            //消防栓
            presenter.getDataHydrant();
        } else if ("000015".equals(type)) {
            //手动报警
            presenter.getDataManualAlarm();
        } else {
            //其他运行设备
            presenter.getData();
        }

    }

    /**
     * Returns the "deviceId" intent extra so the presenter can read it through the View interface.
     */
    @Override
    public String getDeviceId_2() {
        return deviceid;
    }

    @Override
    public int getPage() {
        return page;
    }

    /**
     * Page 1 is merged, later pages are appended, and then the empty view, the refresh header and
     * footer, and the loading state are updated.
     */
    @Override
    public void onSuccess(List<DeviceDataChangedBean> list) {
        if (page == 1) {
            // If either list is empty, the else branch appends the whole response, so the first
            // load fills datas directly.
            if (datas.size() > 0 && list.size() > 0) {//与集合idx0时间进行比较,最新数据倒序前插
                // A response whose first inputtime equals the current head is taken as nothing
                // new, and the whole merge is skipped.
                if (!list.get(0).getInputtime().equals(datas.get(0).getInputtime())) {
                    // Walks the response from its last item to its first, inserting at 0, so items
                    // that pass keep their response order. Each test is against the current head,
                    // which changes after every insert. Example: with head H and response [A, B],
                    // B is compared with H; if it passes it becomes the head, and A is then
                    // compared with B.
                    for (int i = list.size() - 1; i >= 0; i--) {
                        if (TimeUtil.compareTime(list.get(i).getInputtime(), datas.get(0).getInputtime())) {//新数据上报时间要大于当前第一条数据而且和第一条数据不相同
                            datas.add(0, list.get(i));
                        }
                    }
                }
            } else {
                datas.addAll(list);
            }
        }
        // A later page is appended as is, with no duplicate check against rows already shown.
        if (page > 1) {
            datas.addAll(list);
        }
        recordAdapter.notifyDataSetChanged();
        if (datas.size() == 0) {
            llNoData.setVisibility(View.VISIBLE);
            rvList.setVisibility(View.GONE);
        } else {
            llNoData.setVisibility(View.GONE);
            rvList.setVisibility(View.VISIBLE);
        }
        // Both finish calls are made because nothing records whether a refresh or a load-more
        // started the request.
        if (srlRefresh != null) {
            srlRefresh.finishLoadMore();
            srlRefresh.finishRefresh();
        }
        stopLoading();
    }

    @Override
    public void onFile(String error) {
        showShortToast(error);
        // Only a load-more is undone, so the next load-more asks for the same page; page 1 never
        // drops below 1.
        if (page > 1) {
            page--;
        }
        if (srlRefresh != null) {
            srlRefresh.finishLoadMore();
            srlRefresh.finishRefresh();
        }
        stopLoading();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancelling the timer stops the polling task from requesting data after the screen is
        // gone.
        if (timer!=null)
        {
            timer.cancel();
        }
    }
}
