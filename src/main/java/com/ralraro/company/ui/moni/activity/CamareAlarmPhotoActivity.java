/*
 * Shows one camera's alarm snapshots in a two-column staggered grid and loads them a page at a
 * time with pull-to-refresh and load-more. The activity holds the page number and device id, and
 * the presenter reads both through getPage and getDeviceId_2 on every getData call, then answers
 * with onSuccess or onFile. Page 1 replaces the list and later pages append to it. Both outcomes
 * close the refresh and load-more animations.
 */
package com.ralraro.company.ui.moni.activity;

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
import com.ralraro.commonframe.base.basemvp.BaseActivity;
import com.ralraro.commonframe.base.basemvp.TitleBar;
import com.ralraro.company.adapter.AlarmPhotoAdapter;
import com.ralraro.company.bean.CamareAlarmPhoto;
import com.ralraro.company.ui.moni.Interface.CamareAlarmPhotoListener;
import com.ralraro.company.ui.moni.presenter.CamareAlarmPhotoPresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * 报警图片：一个摄像头（extra "deviceId"）的报警抓拍，分页加载，点击查看大图
 */
public class CamareAlarmPhotoActivity extends BaseActivity implements CamareAlarmPhotoListener.View {
    @BindView(R.id.base_title_bar)
    TitleBar baseTitleBar;
    @BindView(R.id.tv_no_data)
    TextView tvNoData;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.srl_refresh)
    SmartRefreshLayout srlRefresh;

    CamareAlarmPhotoPresenter presenter;
    AlarmPhotoAdapter adapter;
    List<CamareAlarmPhoto> camareAlarmPhotos = new ArrayList<>();
    /**
     * Page to request next. Refresh and load-more change it before each getData call, and onFile
     * is the only callback that changes it, when it rolls back.
     */
    int page = 1;
    /**
     * initView replaces this default with getStringExtra, so it becomes null when the caller sent
     * no "deviceId" extra.
     */
    String deviceId = "";

    @Override
    public int getLayoutId() {
        return R.layout.activity_camare_alarm_photo;
    }

    @Override
    public void initPresenter() {
        presenter = new CamareAlarmPhotoPresenter(this);
    }

    @Override
    public void initView() {
        setTitle(this, "报警图片", "", true);
        deviceId = getIntent().getStringExtra("deviceId");
        rvList.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        // The adapter keeps this list for the image viewer, so it is refilled in place.
        adapter = new AlarmPhotoAdapter(R.layout.item_alarm_photo, camareAlarmPhotos);
        rvList.setAdapter(adapter);
        srlRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Refresh always restarts from the first page, so onSuccess clears the list before
                // adding the reply.
                page = 1;
                presenter.getData();
            }
        });
        srlRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Load more asks for the following page, e.g. 2 after the first load. onFile
                // undoes this step if the request fails.
                page++;
                presenter.getData();
            }
        });
        startLoading();
        presenter.getData();
    }

    @Override
    public String getPage() {
        // Passed to the presenter as text, e.g. page 3 gives "3".
        return "" + page;
    }

    @Override
    public String getDeviceId_2() {
        return deviceId;
    }

    @Override
    public void onSuccess(List<CamareAlarmPhoto> alarmReviewPhoto) {
        stopLoading();
        // Only a first-page reply drops the old rows. A later page is added after them.
        if (page == 1) {
            camareAlarmPhotos.clear();
        }
        if (alarmReviewPhoto != null) {
            camareAlarmPhotos.addAll(alarmReviewPhoto);
        }
        // The empty label depends on the whole list, so an empty later page keeps the grid
        // visible.
        if (camareAlarmPhotos.size() == 0) {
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
        showShortToast(info);
        // A failed load-more rolls the counter back, e.g. a failure on page 2 returns it to 1, so
        // the next pull asks for page 2 again. A failed first page stays at 1.
        if (page > 1) {
            page--;
        }
        if (srlRefresh != null) {
            srlRefresh.finishRefresh();
            srlRefresh.finishLoadMore();
        }
    }
}
