/*
 * Shows a paged list of items awaiting approval, with pull-to-refresh and load more. The presenter
 * reads the page number through getPage and returns each page to onSuccess(WaiteApprovalBean),
 * which replaces the list for page 1 and appends for later pages. Each row's agree and disagree
 * buttons send that item's id to putData. Its success callback, onSuccess(), reloads from page 1.
 * Failures arrive at onFile, which shows the message and undoes a failed page step.
 */
package com.ralraro.room.ui.activity;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.ralraro.commonframe.R;
import com.ralraro.commonframe.base.basemvp.BaseActivity;
import com.ralraro.commonframe.base.basemvp.TitleBar;
import com.ralraro.commonframe.bean.WaiteApprovalBean;
import com.ralraro.room.adapter.WaiteApprovalAdapter;
import com.ralraro.room.ui.lnterface.WaiteApprovalListener;
import com.ralraro.room.ui.presenter.WaiteApprovalPresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * 待审批
 */
public class WaiteApprovalActivity extends BaseActivity implements WaiteApprovalListener.View {


    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.srl_refresh)
    SmartRefreshLayout srlRefresh;
    @BindView(R.id.base_title_bar)
    TitleBar baseTitleBar;

    WaiteApprovalAdapter listClassAdapter;
    WaiteApprovalPresenter presenter;
    /**
     * The adapter holds this same list, so pages are added into it in place.
     */
    List<WaiteApprovalBean.DataListBean> approvalBean = new ArrayList<>();
    /**
     * Page to request next, counted from 1. A refresh resets it to 1, and load more increments it
     * before loading.
     */
    int page = 1;
    /**
     * Set only while a load-more request is pending, so onFile knows whether the page number needs
     * rolling back.
     */
    boolean loadingMore = false;

    @Override
    public int getLayoutId() {
        return R.layout.activity_list_class;
    }

    @Override
    public void initPresenter() {
        presenter = new WaiteApprovalPresenter(this);
    }

    @Override
    public void initView() {
        setTitle(this, "待审批", "", true);
        listClassAdapter = new WaiteApprovalAdapter(R.layout.item_waite_approval, approvalBean, new WaiteApprovalAdapter.BtnBack() {
            @Override
            public void disAgree(int id) {
                // The callback's argument is used as an index into approvalBean, and that item's
                // own id goes to the presenter. disAgree passes 2 and agree passes 1.
                presenter.putData(approvalBean.get(id).getId(), 2);
            }

            @Override
            public void agree(int id) {
                presenter.putData(approvalBean.get(id).getId(), 1);
            }
        });
        rvList.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL));
        rvList.setAdapter(listClassAdapter);
        srlRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                page = 1;
                presenter.getData();
            }
        });
        srlRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // For example, from page 3 a load more sets page to 4 and requests it; if that
                // fails, onFile sets it back to 3.
                page++;
                loadingMore = true;
                presenter.getData();
            }
        });
        presenter.getData();
    }


    @Override
    public int getPage() {
        return page;
    }

    @Override
    public void onSuccess() {
        // After an approve or reject call succeeds, paging restarts at 1 and the list is fetched
        // again, so the page 1 branch of the other onSuccess replaces it.
        page = 1;
        presenter.getData();
    }

    @Override
    public void onSuccess(WaiteApprovalBean approvalBean) {
        // Page 1 replaces the contents and later pages append. After two load mores (pages 1 to 3
        // shown), a refresh loads page 1 and drops pages 2 and 3.
        if (page == 1) {
            this.approvalBean.clear();
        }
        this.approvalBean.addAll(approvalBean.getDataList());
        listClassAdapter.notifyDataSetChanged();
        // Clearing the flag here means a later failed refresh does not decrement the page.
        loadingMore = false;
        if (null != srlRefresh) {
            // Both indicators are stopped because this callback cannot tell whether a refresh or a
            // load more started the request.
            srlRefresh.finishRefresh();
            srlRefresh.finishLoadMore();
        }
    }

    @Override
    public void onFile(String msg) {
        // A failed load more rolls the page back, so the next load more asks for it again.
        showShortToast(msg);
        // The page > 1 check keeps the page number from dropping below 1.
        if (loadingMore && page > 1) {
            page--;
        }
        loadingMore = false;
        if (null != srlRefresh) {
            srlRefresh.finishRefresh();
            srlRefresh.finishLoadMore();
        }
    }
}
