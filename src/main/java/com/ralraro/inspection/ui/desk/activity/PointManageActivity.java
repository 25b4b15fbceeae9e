/*
 * Lists points by group and offers entries to add points, manage groups and manage inspection
 * items. The presenter's group list arrives in onSuccess and refills a list shared with the
 * adapter; first display, pull-to-refresh and every return to this screen all call getGroupList.
 * Both result callbacks end the refresh, so the pull indicator closes whether the request succeeds
 * or fails.
 */
package com.ralraro.inspection.ui.desk.activity;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.ralraro.commonframe.R;
import com.ralraro.commonframe.base.basemvp.BaseActivity;
import com.ralraro.commonframe.base.basemvp.TitleBar;
import com.ralraro.inspection.adapter.desk.GroupListAdapter;
import com.ralraro.inspection.bean.GroupListBean;
import com.ralraro.inspection.ui.desk.Interface.GroupListListener;
import com.ralraro.inspection.ui.desk.presenter.GroupListPresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * 点位管理：按分组列出点位（点击点位进入详情），入口有添加点位、点位分组、巡检项管理
 */
public class PointManageActivity extends BaseActivity implements GroupListListener.View {
    @BindView(R.id.base_title_bar)
    TitleBar baseTitleBar;
    @BindView(R.id.ll_add_point)
    LinearLayout llAddPoint;
    @BindView(R.id.ll_point_class)
    LinearLayout llPointClass;
    @BindView(R.id.ll_inspection_manage)
    LinearLayout llInspectionManage;
    @BindView(R.id.srl_refresh)
    SmartRefreshLayout srlRefresh;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    GroupListPresenter presenter;
    GroupListAdapter adapter;
    /**
     * Shared with the adapter by reference, so replies refill it in place.
     */
    List<GroupListBean> groupListBeans = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_point_manage;
    }

    @Override
    public void initPresenter() {
        presenter = new GroupListPresenter(this);
    }

    @Override
    public void initView() {
        setTitle(this, "点位管理", "", true);
        adapter = new GroupListAdapter(R.layout.item_group_ycv, groupListBeans, true);
        rvList.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL));
        rvList.setAdapter(adapter);
        srlRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                presenter.getGroupList();
            }
        });
        // Load-more is switched off, so nothing pages in extra rows; each reply replaces the whole
        // list.
        srlRefresh.setEnableLoadMore(false);
        presenter.getGroupList();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // 从添加、详情（删除）、分组页返回后重新加载
        presenter.getGroupList();
    }

    @OnClick({R.id.ll_add_point, R.id.ll_point_class, R.id.ll_inspection_manage})
    public void onClick(View view) {
        // Each entry is started without awaiting a result, because onRestart reloads the list
        // anyway.
        switch (view.getId()) {
            case R.id.ll_add_point:
                startActivity(new Intent().setClass(this, AddPointActivity.class));
                break;
            case R.id.ll_point_class:
                startActivity(new Intent().setClass(this, GroupingActivity.class));
                break;
            case R.id.ll_inspection_manage:
                startActivity(new Intent().setClass(this, InspectionManageActivity.class));
                break;
        }
    }

    @Override
    public void onSuccess(List<GroupListBean> beans) {
        groupListBeans.clear();
        groupListBeans.addAll(beans);
        adapter.notifyDataSetChanged();
        // The field may be null if the reply arrives after the bindings were cleared.
        if (srlRefresh != null) {
            srlRefresh.finishRefresh();
        }
    }

    @Override
    public void onFile(String msg) {
        showShortToast(msg);
        // Ends the refresh on failure too, so the pull indicator does not stay open.
        if (srlRefresh != null) {
            srlRefresh.finishRefresh();
        }
    }
}
