/*
 * Lists patrol items in a single column with pull-to-refresh, plus a card that opens a screen for
 * creating a custom item. Loading goes through the presenter, which answers with onSuccess or
 * onFile, and both replies end the refresh animation. When new items arrive, onSuccess rebuilds
 * the shared list the adapter displays but keeps the checked and shown flags of items whose ids
 * match the previous list. A successful return from the creation screen triggers another load.
 */
package com.ralraro.inspection.ui.desk.activity;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.ralraro.commonframe.R;
import com.ralraro.commonframe.base.basemvp.BaseActivity;
import com.ralraro.inspection.adapter.desk.PatrolAdapter;
import com.ralraro.inspection.bean.PatrolListBean;
import com.ralraro.inspection.ui.desk.Interface.PatrolListListener;
import com.ralraro.inspection.ui.desk.presenter.PatrolListPresenter;
import com.zyp.cardview.YcCardView;

import java.util.ArrayList;
import java.util.List;

public class InspectionManageActivity extends BaseActivity implements PatrolListListener.View {
    @BindView(R.id.srl_refresh)
    SmartRefreshLayout srlRefresh;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.cv_new_patrol)
    YcCardView cvNewPatrol;
    PatrolAdapter adapter;
    PatrolListPresenter presenter;
    List<PatrolListBean> patrolListBeans = new ArrayList<>();
    /**
     * Request code checked in onActivityResult to pick out the creation screen's result.
     */
    int BACK_CODE = 520;

    @Override
    public void initPresenter() {
        presenter = new PatrolListPresenter(this);
    }

    @Override
    public void initView() {
        setTitle(this, "巡检项管理", "", true);
        srlRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                presenter.getPatrolList();
            }
        });
        // Only refresh is offered, because each load replaces the whole list.
        srlRefresh.setEnableLoadMore(false);
        adapter = new PatrolAdapter(R.layout.item_patrol, patrolListBeans, true);
        // A one-span staggered grid lays the items out as a plain vertical list.
        rvList.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL));
        rvList.setAdapter(adapter);
        cvNewPatrol.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivityForResult(new Intent().setClass(InspectionManageActivity.this, CustomPatrolActivity.class),BACK_CODE);
            }
        });
        presenter.getPatrolList();
    }

    /**
     * Always returns an empty string, as getSearch below does too.
     */
    @Override
    public String getPtId() {
        return "";
    }

    @Override
    public String getSearch() {
        return "";
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_inspection_manage;
    }

    @Override
    public void onSuccess(List<PatrolListBean> beans) {
        // Snapshot of the previous items, taken before the shared list is cleared, so their flags
        // can be copied onto the fresh items.
        List<PatrolListBean> patrolListBeans2 = new ArrayList<>();
        if (patrolListBeans != null && patrolListBeans.size() > 0) {
            patrolListBeans2.addAll(patrolListBeans);
        }
        patrolListBeans.clear();
        patrolListBeans.addAll(beans);
        // Flags are only carried over, never cleared. An old item with id 7 that is checked marks
        // every new item with id 7 as checked, while new items with no old match keep the flags
        // they arrived with.
        if (patrolListBeans2.size() > 0) {
            for (int i = 0; i < patrolListBeans2.size(); i++) {
                if (patrolListBeans2.get(i).getIsChick()) {
                    for (int j = 0; j < patrolListBeans.size(); j++) {
                        if (patrolListBeans2.get(i).getId().equals(patrolListBeans.get(j).getId())) {
                            patrolListBeans.get(j).setIsChick(true);
                        }
                    }
                }
                if (patrolListBeans2.get(i).getIsShow()) {
                    for (int j = 0; j < patrolListBeans.size(); j++) {
                        if (patrolListBeans2.get(i).getId().equals(patrolListBeans.get(j).getId())) {
                            patrolListBeans.get(j).setIsShow(true);
                        }
                    }
                }
            }
            patrolListBeans2.clear();
        }
        adapter.notifyDataSetChanged();
        // The field may already be null if the reply lands after the bindings have been cleared.
        if (srlRefresh != null) {
            srlRefresh.finishRefresh();
        }
    }

    @Override
    public void onFile(String message) {
        showShortToast(message);
        if (srlRefresh != null) {
            srlRefresh.finishRefresh();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloads only when the creation screen reports RESULT_OK, so cancelling leaves the list
        // as it is.
        if(requestCode == BACK_CODE && resultCode == RESULT_OK){
            presenter.getPatrolList();
        }
    }
}
