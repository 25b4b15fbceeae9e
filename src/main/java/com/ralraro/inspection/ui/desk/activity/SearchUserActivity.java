/*
 * Lists users from a paged search and returns the ids and names of the checked rows to the caller.
 * The presenter pulls the query text and page number from this view through `getUserName` and
 * `getPage`, then reports back through `onSuccess` or `onFile`. Pull-to-refresh and the search
 * button reload page 1, load-more asks for the next page, and a failed load rolls the page back.
 * Ids passed in by the caller, joined by commas, are re-checked on each loaded page, and the
 * title's right button sends the current selection back with `setResult`.
 */
package com.ralraro.inspection.ui.desk.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.ralraro.commonframe.R;
import com.ralraro.commonframe.base.basemvp.BaseActivity;
import com.ralraro.commonframe.base.basemvp.TitleBar;
import com.ralraro.inspection.adapter.desk.SearchUserAdapter;
import com.ralraro.inspection.bean.SearchUserBean;
import com.ralraro.inspection.ui.desk.Interface.SearchUserListener;
import com.ralraro.inspection.ui.desk.presenter.SearchUserPresenter;

import java.util.ArrayList;
import java.util.List;

public class SearchUserActivity extends BaseActivity implements SearchUserListener.View {
    @BindView(R.id.base_title_bar)
    TitleBar baseTitleBar;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.srl_refresh)
    SmartRefreshLayout srlRefresh;

    @Override
    public int getLayoutId() {
        return R.layout.activity_search_user;
    }

    SearchUserPresenter presenter;

    @Override
    public void initPresenter() {
        presenter = new SearchUserPresenter(this);
    }

    /**
     * One-based page index that the presenter reads as a string through `getPage`.
     */
    int page = 1;
    SearchUserAdapter adapter;
    List<SearchUserBean.DataListBean> searchData = new ArrayList<>();
    /**
     * On entry, this holds the comma-joined ids that were already chosen; on confirm, it is
     * rebuilt from the checked rows.
     */
    String userId = "";
    String userName = "";

    @Override
    public void initView() {
        userId = getIntent().getStringExtra("userId");
        clickTitle(this, "搜索人员", "确定", true).setRightClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The result is built from the chosen rows only, so ids and names line up.
                userId = "";
                // With rows A (checked), B, and C (checked), the result is `"idA,idC"`, and names
                // are joined the same way.
                for (int i = 0; i < searchData.size(); i++) {
                    if (searchData.get(i).getIsClick()) {
                        if ("".equals(userId)) {
                            userId = searchData.get(i).getUserId();
                        } else {
                            userId = userId + "," + searchData.get(i).getUserId();
                        }
                    }
                    if (searchData.get(i).getIsClick()) {
                        if ("".equals(userName)) {
                            userName = searchData.get(i).getUserName();
                        } else {
                            userName = userName + "," + searchData.get(i).getUserName();
                        }
                    }
                }
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                bundle.putString("userId", userId);
                bundle.putString("userName", userName);
                intent.putExtras(bundle);
                setResult(RESULT_OK, intent);
                finish();
            }
        });
        srlRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                page = 1;
                presenter.getSearchUser();
            }
        });
        srlRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                page++;
                presenter.getSearchUser();
            }
        });
        tvSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                page = 1;
                presenter.getSearchUser();
            }
        });
        // The first search runs with an empty query unless the field already holds text, and it
        // starts at page 1.
        presenter.getSearchUser();
        adapter = new SearchUserAdapter(R.layout.item_patrol_children, searchData);
        rvList.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL));
        rvList.setAdapter(adapter);
    }

    @Override
    public String getUserName() {
        return etSearch.getText().toString();
    }

    @Override
    public String getPage() {
        return page + "";
    }

    @Override
    public void onSuccess(SearchUserBean bean) {
        // Page 1 replaces the list, while later pages are appended.
        if (page == 1) {
            searchData.clear();
        }
        searchData.addAll(bean.getDataList());
        // Each id from the caller is matched against every loaded row, so preselected users stay
        // checked across pages and refreshes.
        if (!TextUtils.isEmpty(userId)) {
            String[] dataId = userId.split(",");
            for(int i = 0;i<dataId.length;i++){
                for(int j = 0;j<searchData.size();j++){
                    if(dataId[i].equals(searchData.get(j).getUserId())){
                        searchData.get(j).setIsClick(true);
                    }
                }
            }
        }
        adapter.notifyDataSetChanged();
        // Both refresh and load-more are ended on every result, whichever one started the request.
        if (srlRefresh != null) {
            srlRefresh.finishRefresh();
            srlRefresh.finishLoadMore();
        }
    }

    @Override
    public void onFile(String msg) {
        showShortToast(msg);
        // Rolls back the page that failed, so the next load-more asks for the same page again. For
        // example, page 3 fails, `page` goes back to 2, and the next load-more requests 3 again.
        if (page > 1) {
            page--;
        }
        if (srlRefresh != null) {
            srlRefresh.finishRefresh();
            srlRefresh.finishLoadMore();
        }
    }
}
