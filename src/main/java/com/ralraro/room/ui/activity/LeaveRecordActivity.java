/*
 * Shows the leave records as a paged list with pull-to-refresh and load-more, and opens
 * LeaveDetailActivity for a tapped record. The page counter is shared state: refresh sets it to 1,
 * load-more raises it, and the presenter reads it back through getPage. onSuccess replaces the
 * list on page 1 and appends on any later page, while onFile undoes a failed load-more. Both
 * callbacks end the refresh and load-more animations.
 */
package com.ralraro.room.ui.activity;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.OrientationHelper;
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
import com.ralraro.room.adapter.LeaveRecordAdapter;
import com.ralraro.room.bean.LeaveListBean;
import com.ralraro.room.ui.lnterface.LeaveRecordListener;
import com.ralraro.room.ui.presenter.LeaveRecordPresenter;

import java.util.ArrayList;
import java.util.List;

public class LeaveRecordActivity extends BaseActivity implements LeaveRecordListener.View {
    LeaveRecordPresenter presenter;
    LeaveRecordAdapter adapter;
    /**
     * The adapter is built over this same list in initView, so onSuccess edits it in place and
     * then notifies the adapter.
     */
    List<LeaveListBean.DataListBean> leaveListBeans = new ArrayList<>();
    /**
     * One-based; while it is 1, the next successful response replaces the list instead of
     * extending it.
     */
    int page = 1;

    @BindView(R.id.base_title_bar)
    TitleBar baseTitleBar;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.srl_refresh)
    SmartRefreshLayout srlRefresh;

    @Override
    public void initPresenter() {
        presenter = new LeaveRecordPresenter(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_leave_record;
    }

    @Override
    public void initView() {
        setTitle(this,"请假记录","",true);
        adapter = new LeaveRecordAdapter(R.layout.item_leave_record,leaveListBeans);
        // A staggered grid with one span and vertical orientation lays the items out as a plain
        // vertical list.
        rvList.setLayoutManager(new StaggeredGridLayoutManager(1, OrientationHelper.VERTICAL));
        rvList.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The "leaveId" key must match the extra that LeaveDetailActivity reads; the
                // position indexes the list the adapter was built over.
                startActivity(new Intent().putExtra("leaveId",leaveListBeans.get(position).getId()).setClass(mContext,LeaveDetailActivity.class));
            }
        });
        //下拉刷新
        srlRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Resetting to 1 makes onSuccess clear the old rows before adding the fresh first
                // page.
                page = 1;
                presenter.getData();
            }
        });
        //上拉加载
        srlRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                // Advanced before the fetch because the presenter reads the page through getPage;
                // a failed load steps it back in onFile.
                page++;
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
    public void onSuccess(LeaveListBean leaveListBean) {
        // For example, after two load-mores page is 3 and the response is appended; after a
        // refresh page is 1 and the list is rebuilt.
        if(page==1){
            leaveListBeans.clear();
        }
        leaveListBeans.addAll(leaveListBean.getDataList());
        adapter.notifyDataSetChanged();
        // The check skips the finish calls when the refresh layout field is already null at the
        // time the response arrives.
        if (srlRefresh != null) {
            srlRefresh.finishRefresh();
            srlRefresh.finishLoadMore();
        }
    }

    @Override
    public void onFile(String message) {
        showShortToast(message);
        // If a load-more from page 2 to 3 fails, page returns to 2 so the next load-more asks for
        // 3 again; a failed refresh stays at 1.
        if (page > 1) {
            page--;
        }
        if (srlRefresh != null) {
            srlRefresh.finishRefresh();
            srlRefresh.finishLoadMore();
        }
    }
}
