/*
 * Shows the designated-task list in a paged, pull-to-refresh RecyclerView driven by
 * InspectionTaskPresenter. initView wires refresh and load-more to getDesignateData and sends the
 * first request. page() exposes the current page to the presenter, and results come back through
 * onSuccess or onFile. The shared inspectionBeans list holds the adapter's rows: onSuccess
 * replaces its contents on page 1 and appends on later pages. Tapping a task opens
 * InspectionInfoActivity for a result, and an OK result reloads from page 1.
 */
package com.ralraro.company.ui.server.activity;

import android.app.Activity;
import android.content.Intent;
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
import com.ralraro.commonframe.base.basemvp.BaseFragment;
import com.ralraro.company.adapter.TaskAdapter;
import com.ralraro.company.bean.InspectionBean;
import com.ralraro.company.ui.server.Interface.InspectionTaskListener;
import com.ralraro.company.ui.server.presenter.InspectionTaskPresenter;

import java.util.ArrayList;
import java.util.List;

public class AssignTaskFragment extends BaseFragment implements InspectionTaskListener.View {
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.srl_refresh)
    SmartRefreshLayout srlRefresh;
    @BindView(R.id.tv_no_data)
    TextView tvNoData;
    InspectionTaskPresenter presenter;
    TaskAdapter taskAdapter;
    /**
     * This is a 1-based page index. Refresh and an OK activity result reset it to 1, and load-more
     * advances it.
     */
    int page = 1;
    /**
     * The list is handed to TaskAdapter and then only changed in place through clear and addAll,
     * never reassigned.
     */
    List<InspectionBean> inspectionBeans = new ArrayList<>();
    /**
     * Request code matched in onActivityResult to recognise a return from InspectionInfoActivity.
     */
    int BACK_CODE = 982;


    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_assign_task;
    }

    @Override
    protected void lazyLoad() {

    }

    @Override
    public void initPresenter() {
        presenter = new InspectionTaskPresenter(this);
    }

    @Override
    protected void initView() {
        rvList.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL));
        taskAdapter = new TaskAdapter(R.layout.item_assign_task, inspectionBeans, false, new TaskAdapter.NextClick() {
            @Override
            public void nextClick(int position) {
                // position indexes the same inspectionBeans list the adapter shows, so the id sent
                // as the taskId extra belongs to the tapped row.
                startActivityForResult(new Intent().putExtra("taskId", inspectionBeans.get(position).getId())
                        .setClass(getActivity(), InspectionInfoActivity.class), BACK_CODE);
            }
        });

        rvList.setAdapter(taskAdapter);
        srlRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) { // 下拉刷新
                // Reset before the request so that onSuccess sees page 1 and clears the old rows
                // instead of appending to them.
                page = 1;
                presenter.getDesignateData();
            }
        });
        srlRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) { // 上拉加载
                // The page is advanced before the request is sent. A failed load rolls it back in
                // onFile, so the next load-more asks for the same page again.
                page = page + 1;
                presenter.getDesignateData();
            }
        });

        // Only the first load shows the loading indicator; both callbacks call stopLoading, so it
        // ends whether the request succeeds or fails.
        startLoading();
        presenter.getDesignateData();
    }

    @Override
    public String page() {
        // The page is sent as text; for example, page 3 becomes "3".
        return page + "";
    }

    @Override
    public void onSuccess(List<InspectionBean> data) {
        // For example, 10 rows are loaded and load-more returns 10 more, giving 20 rows. A later
        // refresh returning 10 leaves 10, because page 1 clears the list first.
        if (page == 1) {
            inspectionBeans.clear();
        }
        inspectionBeans.addAll(data);
        taskAdapter.notifyDataSetChanged();
        // The empty state is judged on the whole list, not on data, so an empty later page keeps
        // the existing rows on screen.
        if (inspectionBeans.size() == 0) {
            tvNoData.setVisibility(View.VISIBLE);
            rvList.setVisibility(View.GONE);
        } else {
            tvNoData.setVisibility(View.GONE);
            rvList.setVisibility(View.VISIBLE);
        }
        stopLoading();
        // Both finish calls run, because the same callback serves refresh and load-more requests;
        // the null check skips them when the layout field is not bound.
        if (srlRefresh != null) {
            srlRefresh.finishRefresh();
            srlRefresh.finishLoadMore();
        }

    }

    @Override
    public void onFile(String msg) {
        // The floor of 1 means a failed first-page request leaves page at 1 rather than 0.
        if (page > 1) {
            page = page - 1;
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
        // A reload happens only for this request code with RESULT_OK, and it restarts from page 1
        // so the list is rebuilt; it is skipped if no presenter exists.
        if (requestCode == BACK_CODE && resultCode == Activity.RESULT_OK) {
            if (presenter != null) {
                page = 1;
                presenter.getDesignateData();
            }
        }
    }
}
