/*
 * Lists shift-swap records one page at a time in a pull-to-refresh list. The presenter reads the
 * current page through getPage and reports back through onSuccess or onFile; page 1 replaces the
 * list and later pages are added to it. The title bar's add button opens
 * ChangeClassDetailActivity, and when that screen returns RESULT_OK the list reloads from page 1.
 */
package com.ralraro.room.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.ralraro.commonframe.R;
import com.ralraro.commonframe.base.basemvp.BaseActivity;
import com.ralraro.commonframe.base.basemvp.TitleBar;
import com.ralraro.room.adapter.ChangeListClassAdapter;
import com.ralraro.room.bean.ChangeClassBean;
import com.ralraro.room.ui.lnterface.ChangeClassListListener;
import com.ralraro.room.ui.presenter.ChangeClassListPresenter;

import java.util.ArrayList;
import java.util.List;

public class ChangeClassListActivity extends BaseActivity implements ChangeClassListListener.View {


    @BindView(R.id.base_title_bar)
    TitleBar baseTitleBar;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.srl_refresh)
    SmartRefreshLayout srlRefresh;

    /**
     * The adapter holds this same list, so it is changed in place and followed by
     * notifyDataSetChanged; assigning a new list here would leave the adapter showing the old one.
     */
    List<ChangeClassBean.DataListBean> changeListData = new ArrayList<>();
    ChangeListClassAdapter listClassAdapter;

    ChangeClassListPresenter presenter;
    /**
     * Page number read by the presenter through getPage. Refresh and a confirmed return from the
     * detail screen reset it to 1, and load-more raises it.
     */
    int page = 1;
    final int BACK_REFRESH = 65;

    @Override
    public void initPresenter() {
        presenter = new ChangeClassListPresenter(this);
    }

    @Override
    public void initView() {
        clickTitle(this, "调班记录", R.mipmap.add_linkman, true).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivityForResult(new Intent().setClass(ChangeClassListActivity.this, ChangeClassDetailActivity.class), BACK_REFRESH);
            }
        });
        listClassAdapter = new ChangeListClassAdapter(R.layout.item_change_class, changeListData);
        // One span in vertical orientation gives a plain single-column list.
        rvList.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL));
        rvList.setAdapter(listClassAdapter);
        listClassAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            }
        });
        srlRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Reset before the request so that onSuccess clears the old rows.
                page = 1;
                presenter.getData();
            }
        });
        srlRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page is raised before the request. On failure onFile puts it back, so the
                // next load-more asks for the same page again.
                page++;
                presenter.getData();
            }
        });
        // First load, with page still at 1.
        presenter.getData();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_change_class;
    }

    @Override
    public int getPage() {
        return page;
    }

    @Override
    public void onSuccess(ChangeClassBean bean) {

        // Example: a load-more with page 2 adds its rows after page 1's rows, while a refresh sets
        // page to 1 and the old rows are cleared first.
        if (page == 1) {
            changeListData.clear();
        }
        changeListData.addAll(bean.getDataList());
        listClassAdapter.notifyDataSetChanged();

        // Both finish calls run whichever gesture started the load. The null check covers views
        // that have already been unbound.
        if (srlRefresh != null) {
            srlRefresh.finishRefresh();
            srlRefresh.finishLoadMore();
        }
    }

    @Override
    public void onFile(String message) {
        showShortToast(message);
        // Page 1 is never lowered, so a failed refresh leaves page at 1.
        if (page > 1) {
            page--;
        }
        if (srlRefresh != null) {
            srlRefresh.finishRefresh();
            srlRefresh.finishLoadMore();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a confirmed request from the detail screen triggers a reload; a plain back press
        // returns RESULT_CANCELED.
        if (requestCode == BACK_REFRESH && resultCode == Activity.RESULT_OK) {
            if (presenter != null) {
                page = 1;
                presenter.getData();
            }
        }
    }
}
