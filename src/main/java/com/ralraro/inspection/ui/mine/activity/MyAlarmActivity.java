/*
 * Shows a paged, pull-to-refresh list of the user's alarms, using a presenter that reads the
 * current page number back from this view. A refresh resets paging to the first page, and
 * load-more advances it. The presenter then calls onSuccess or onFile. Success either replaces or
 * extends the shared list, depending on the page. Failure undoes a load-more page step. Either
 * result ends whichever refresh or load-more gesture is running.
 */
package com.ralraro.inspection.ui.mine.activity;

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
import com.ralraro.inspection.adapter.mine.MyAlarmAdapter;
import com.ralraro.inspection.bean.MyAlarmBean;
import com.ralraro.inspection.ui.mine.Interface.MyAlarmListener;
import com.ralraro.inspection.ui.mine.presenter.MyAlarmPresenter;

import java.util.ArrayList;
import java.util.List;

public class MyAlarmActivity extends BaseActivity implements MyAlarmListener.View {
    @BindView(R.id.base_title_bar)
    TitleBar baseTitleBar;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.srl_refresh)
    SmartRefreshLayout srlRefresh;
    MyAlarmPresenter presenter;
    MyAlarmAdapter adapter;
    List<MyAlarmBean> myAlarmData = new ArrayList<>();
    /**
     * One-based page counter and the only paging state; the presenter reads it through getPage, so
     * it must be set before each getData call.
     */
    int page = 1;

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_alarm;
    }

    @Override
    public void initPresenter() {
        presenter = new MyAlarmPresenter(this);
    }

    @Override
    public void initView() {
        setTitle(this, "我的报警", "", true);
        // A staggered grid with one vertical span lays the items out as a plain vertical list.
        rvList.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL));
        // The adapter is given this same list instance, so later clear and addAll calls followed
        // by a notify update what is shown.
        adapter = new MyAlarmAdapter(R.layout.item_my_alarm, myAlarmData);
        rvList.setAdapter(adapter);
        srlRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Going back to page 1 makes onSuccess replace the list rather than append to it.
                page = 1;
                presenter.getData();
            }
        });
        srlRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page is bumped before the request; onFile rolls it back, so the next
                // load-more asks for the same page again.
                page += 1;
                presenter.getData();
            }
        });

        // First load happens as soon as the views are set up, with page still at 1.
        presenter.getData();
    }

    @Override
    public int getPage() {
        return page;
    }

    @Override
    public void onSuccess(List<MyAlarmBean> list) {
        // Only the first page replaces existing rows; for example, after a load-more to page 2
        // succeeds, its items are appended after page 1's.
        if (page == 1) {
            myAlarmData.clear();
        }
        myAlarmData.addAll(list);
        adapter.notifyDataSetChanged();
        // Both finish calls run because this callback does not know whether a refresh or a
        // load-more triggered the request.
        if (srlRefresh != null) {
            srlRefresh.finishRefresh();
            srlRefresh.finishLoadMore();
        }
    }

    @Override
    public void onFile(String msg) {
        showShortToast(msg);
        // Page 1 is never rolled back, so a failed refresh leaves the counter at 1, while a failed
        // load-more from 3 returns it to 2.
        if (page > 1) {
            page--;
        }
        if (srlRefresh != null) {
            srlRefresh.finishRefresh();
            srlRefresh.finishLoadMore();
        }
    }
}
