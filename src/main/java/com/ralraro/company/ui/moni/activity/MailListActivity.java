/*
 * Paged contact list. The "isSelect" extra picks which presenter request loads the data and
 * whether tapping a row returns that user to the caller. page is the single paging state: refresh
 * and search set it to 1, and load more increments it. The presenter reads page and the search
 * text back through getPage and getEdit. onSuccess replaces the rows on page 1 and appends them on
 * later pages. onFile undoes a failed increment. Both callbacks end the loading indicator and the
 * refresh and load-more animations.
 */
package com.ralraro.company.ui.moni.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.ralraro.commonframe.R;
import com.ralraro.commonframe.base.basemvp.BaseActivity;
import com.ralraro.commonframe.base.basemvp.TitleBar;
import com.ralraro.company.ui.moni.Interface.MailListListener;
import com.ralraro.company.ui.moni.presenter.MailListPresenter;
import com.ralraro.room.adapter.PhoneListAdapter;
import com.ralraro.room.bean.PhoneListBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 通讯录。With extra "isSelect" true it lists the inspectors a task can go to, and a tap returns
 * "userId"/"userName" with RESULT_OK.
 */
public class MailListActivity extends BaseActivity implements MailListListener.View {
    @BindView(R.id.base_title_bar)
    TitleBar baseTitleBar;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.tv_no_data)
    TextView tvNoData;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.srl_refresh)
    SmartRefreshLayout srlRefresh;

    MailListPresenter presenter;
    PhoneListAdapter adapter;
    /**
     * This list is handed to the adapter. onSuccess changes it in place and then calls
     * notifyDataSetChanged instead of building a new adapter.
     */
    List<PhoneListBean.DataListBean> phoneListBeans = new ArrayList<>();
    /**
     * The 1-based page number that the presenter reads through getPage.
     */
    int page = 1;
    boolean isSelect = false;

    @Override
    public int getLayoutId() {
        return R.layout.activity_mail_list;
    }

    @Override
    public void initPresenter() {
        presenter = new MailListPresenter(this);
    }

    @Override
    public void initView() {
        isSelect = getIntent().getBooleanExtra("isSelect", false);
        setTitle(this, isSelect ? "选择巡检人员" : "通讯录", "", true);
        // A staggered grid with one vertical column lays the rows out as a plain list.
        rvList.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL));
        adapter = new PhoneListAdapter(R.layout.item_phone_list, phoneListBeans);
        rvList.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Outside select mode a tap does nothing.
                if (isSelect) {
                    Intent intent = new Intent();
                    Bundle bundle = new Bundle();
                    bundle.putString("userId", phoneListBeans.get(position).getUserId());
                    bundle.putString("userName", phoneListBeans.get(position).getUserName());
                    intent.putExtras(bundle);
                    // The caller reads "userId" and "userName" from the result extras.
                    setResult(RESULT_OK, intent);
                    finish();
                }
            }
        });
        srlRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                page = 1;
                getData();
            }
        });
        srlRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Incremented before the request is sent. If the request fails, onFile lowers it
                // again: a failed request for page 3 leaves page at 2, so the next load more asks
                // for page 3 again.
                page++;
                getData();
            }
        });
        etSearch.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Reacting only to ACTION_DOWN means one Enter press starts one search, not one
                // for the press and one for the release. Returning false leaves the key to the
                // EditText as well.
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
                    page = 1;
                    getData();
                }
                return false;
            }
        });
        // The loading indicator started here is stopped in onSuccess or in onFile.
        startLoading();
        getData();
    }

    private void getData() {
        // In select mode a different presenter request fills the same list.
        if (isSelect) {
            presenter.getDataSelect();
        } else {
            presenter.getData();
        }
    }

    @Override
    public void onSuccess(PhoneListBean list) {
        stopLoading();
        // Page 1 means a first load, a pull to refresh or a search, so the old rows are discarded.
        // For example, after two pages of 20 rows, a refresh leaves only the 20 new rows.
        if (page == 1) {
            phoneListBeans.clear();
        }
        // A null response or a null row list adds nothing. On page 1 this leaves the list empty
        // and shows the no-data text.
        if (list != null && list.getDataList() != null) {
            phoneListBeans.addAll(list.getDataList());
        }
        if (phoneListBeans.size() == 0) {
            tvNoData.setVisibility(View.VISIBLE);
            rvList.setVisibility(View.GONE);
        } else {
            tvNoData.setVisibility(View.GONE);
            rvList.setVisibility(View.VISIBLE);
        }
        adapter.notifyDataSetChanged();
        // srlRefresh is checked for null because unbinding the views sets it to null.
        if (srlRefresh != null) {
            srlRefresh.finishRefresh();
            srlRefresh.finishLoadMore();
        }
    }

    @Override
    public String getEdit() {
        // The presenter reads the current search text through this method on each request.
        return etSearch.getText().toString();
    }

    @Override
    public int getPage() {
        return page;
    }

    @Override
    public void onFile(String info) {
        stopLoading();
        // Page 1 is never lowered, so a failed refresh or search leaves page at 1.
        if (page > 1) {
            page--;
        }
        showShortToast(info);
        if (srlRefresh != null) {
            srlRefresh.finishRefresh();
            srlRefresh.finishLoadMore();
        }
    }
}
