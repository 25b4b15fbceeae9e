/*
 * Shows a paged, pull-to-refresh list of inspection tasks and opens a detail screen for the tapped
 * one. The page field is the shared state: a refresh or a return from the detail screen resets it
 * to 1, load-more raises it, and a failed request lowers it. page() exposes it as text through the
 * View interface the presenter is built with. Results come back through onSuccess or onFile, and
 * both end the loading indicator and any refresh or load-more gesture.
 */
package com.ralraro.company.ui.server.activity;

import android.app.Activity;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.widget.TextView;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.ralraro.commonframe.R;
import com.ralraro.commonframe.base.basemvp.BaseFragment;
import com.ralraro.company.adapter.TaskAdapter;
import com.ralraro.company.bean.InspectionBean;
import com.ralraro.company.ui.server.Interface.InspectionTaskListener;
import com.ralraro.company.ui.server.presenter.InspectionTaskPresenter;

import java.util.ArrayList;
import java.util.List;

public class MyTaskFragment extends BaseFragment implements InspectionTaskListener.View {

    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.srl_refresh)
    SmartRefreshLayout srlRefresh;
    @BindView(R.id.tv_no_data)
    TextView tvNoData;
    TaskAdapter taskAdapter;

    /**
     * One-based number of the page to request next; page 1 means the list is rebuilt rather than
     * extended.
     */
    int page = 1;
    InspectionTaskPresenter presenter;
    List<InspectionBean> inspectionBeans = new ArrayList<>();
    /**
     * Request code for the detail screen; onActivityResult reloads only when this code comes back.
     */
    int BACK_CODE = 982;

    @Override
    public void initPresenter() {
        presenter = new InspectionTaskPresenter(this);
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_assign_task;
    }

    @Override
    protected void lazyLoad() {

    }


    @Override
    protected void initView() {
        rvList.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL));

        taskAdapter = new TaskAdapter(R.layout.item_assign_task, inspectionBeans, true, new TaskAdapter.NextClick() {
            @Override
            public void nextClick(int position) {
                // The tapped position indexes inspectionBeans, and that task's id goes to the
                // detail screen as the "taskId" extra.
                startActivityForResult(new Intent().putExtra("taskId", inspectionBeans.get(position).getId()).setClass(getActivity(), InspectionDetailActivity.class), BACK_CODE);
            }
        });

        rvList.setAdapter(taskAdapter);

        srlRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                page = 1;
                presenter.getInspectionData();
            }
        });

        srlRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Page is raised before the request and is lowered again in onFile if the request
                // fails, so the next load asks for the same page.
                page++;
                presenter.getInspectionData();
            }
        });

        // The first load happens at view setup and shows the loading indicator instead of a
        // refresh gesture.
        startLoading();
        presenter.getInspectionData();
    }

    @Override
    public String page() {
        return page + "";
    }

    @Override
    public void onSuccess(List<InspectionBean> inspectionBeans) {
        // Page 1 replaces the list and later pages append, so with 10 tasks shown and 10 returned
        // for page 2 the list holds 20.
        if (page == 1) {
            this.inspectionBeans.clear();
        }

        this.inspectionBeans.addAll(inspectionBeans);

        taskAdapter.notifyDataSetChanged();

        // Emptiness is judged on the whole list, not the returned batch, so an empty later page
        // keeps the existing rows visible.
        if (this.inspectionBeans.size() == 0) {
            tvNoData.setVisibility(android.view.View.VISIBLE);
            rvList.setVisibility(android.view.View.GONE);
        } else {
            tvNoData.setVisibility(android.view.View.GONE);
            rvList.setVisibility(android.view.View.VISIBLE);
        }

        stopLoading();

        // Both finishers run because either a refresh or a load-more gesture may have started the
        // request.
        if (srlRefresh != null) {
            srlRefresh.finishRefresh();
            srlRefresh.finishLoadMore();
        }

    }

    @Override
    public void onFile(String s) {
        if (page > 1) {
            page--;
        }
        stopLoading();

        if (srlRefresh != null) {
            srlRefresh.finishRefresh();
            srlRefresh.finishLoadMore();
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK return from the detail screen reloads from page 1; a cancelled return
        // leaves the list as it was.
        if (requestCode == BACK_CODE && resultCode == Activity.RESULT_OK) {
            if (presenter != null) {
                page = 1;
                presenter.getInspectionData();
            }
        }
    }
}
