/*
 * Paged list of users. isArea picks either the current area's users or the user's own created
 * users. Tapping a row opens DeviceInstallActivity for a result, passing userId, userType and
 * isArea, and any RESULT_OK that comes back reloads from page 1. Refresh and search set page to 1,
 * and load more increments it. The presenter pulls the page, the search text and the area id
 * through the getters. onSuccess replaces the rows on page 1 and appends them otherwise, and
 * onFile rolls back a failed increment.
 */
package com.ralraro.company.ui.moni.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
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
import com.orhanobut.hawk.Hawk;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.ralraro.commonframe.R;
import com.ralraro.commonframe.base.basemvp.BaseFragment;
import com.ralraro.company.ui.moni.Interface.PeopleListener;
import com.ralraro.company.ui.moni.presenter.PeoplePresenter;
import com.ralraro.room.adapter.PhoneListAdapter;
import com.ralraro.room.bean.PhoneListBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 人员列表：isArea 为 true 时是当前区域下的人员，否则是我创建的人员；点击进入该人员的设备安装
 */
@SuppressLint("ValidFragment")
public class PeopleFragment extends BaseFragment implements PeopleListener.View {
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.tv_no_data)
    TextView tvNoData;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.srl_refresh)
    SmartRefreshLayout srlRefresh;

    PeoplePresenter presenter;
    PhoneListAdapter adapter;
    List<PhoneListBean.DataListBean> phoneListBeans = new ArrayList<>();
    int page = 1;
    /**
     * Set by the argument constructor and also stored in the arguments, so initView can read it
     * back after the fragment is recreated.
     */
    boolean isArea;
    /**
     * Request code passed to startActivityForResult. onActivityResult does not compare it.
     */
    static final int PEOPLE_BACK = 36;

    /**
     * Used when the fragment is recreated. isArea stays false until initView reads it from the
     * arguments.
     */
    public PeopleFragment() {
    }

    @SuppressLint("ValidFragment")
    public PeopleFragment(boolean isArea) {
        this.isArea = isArea;
        // Storing isArea in the arguments is what lets it survive recreation through the empty
        // constructor.
        Bundle args = new Bundle();
        args.putBoolean("isArea", isArea);
        setArguments(args);
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_people;
    }

    @Override
    public void initPresenter() {
        presenter = new PeoplePresenter(this);
    }

    @Override
    protected void initView() {
        // A fragment the system recreates through the no-argument constructor gets isArea back
        // from its arguments.
        if (getArguments() != null) {
            // If the key is absent, the current field value is kept.
            isArea = getArguments().getBoolean("isArea", isArea);
        }
        rvList.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL));
        adapter = new PhoneListAdapter(R.layout.item_phone_list, phoneListBeans);
        rvList.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Passes the tapped user's id and type, plus this fragment's isArea, to
                // DeviceInstallActivity.
                startActivityForResult(new Intent()
                        .putExtra("userId", phoneListBeans.get(position).getUserId())
                        .putExtra("userType", phoneListBeans.get(position).getUserType())
                        .putExtra("isArea", isArea)
                        .setClass(getActivity(), DeviceInstallActivity.class), PEOPLE_BACK);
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
                // again: a failed load of page 2 leaves page at 1.
                page++;
                getData();
            }
        });
        etSearch.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only ACTION_DOWN triggers a search, so one Enter press searches once. Returning
                // false leaves the key to the EditText.
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
                    page = 1;
                    getData();
                }
                return false;
            }
        });
        // The loading indicator is stopped in onSuccess or in onFile.
        startLoading();
        getData();
    }

    /**
     * Left empty; the first load runs from initView.
     */
    @Override
    protected void lazyLoad() {

    }

    private void getData() {
        // isArea decides which presenter request runs. Both requests report back through the same
        // onSuccess and onFile.
        if (isArea) {
            presenter.getAreaUserData();
        } else {
            presenter.getMyUserData();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // PeopleActivity also hands on its own results (a new user), so any RESULT_OK reloads.
        if (resultCode == Activity.RESULT_OK && presenter != null) {
            // Going back to page 1 makes onSuccess clear the old rows instead of appending to
            // them.
            page = 1;
            getData();
        }
    }

    @Override
    public void onSuccess(PhoneListBean list) {
        stopLoading();
        // Page 1 means a fresh load, so the old rows are dropped. Later pages are added after the
        // existing rows.
        if (page == 1) {
            phoneListBeans.clear();
        }
        // A null response or a null row list adds nothing. If this is page 1, the empty state is
        // shown.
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
        // Checked for null because unbinding the views sets srlRefresh to null.
        if (srlRefresh != null) {
            srlRefresh.finishRefresh();
            srlRefresh.finishLoadMore();
        }
    }

    @Override
    public String getAreaId() {
        // Reads the area id that Hawk stores under "area_id". A missing key gives null. A stored
        // value that is not a String makes the cast throw.
        return (String) Hawk.get("area_id");
    }

    @Override
    public String getEdit() {
        return etSearch.getText().toString();
    }

    @Override
    public int getPage() {
        return page;
    }

    @Override
    public void onFile(String info) {
        stopLoading();
        showShortToast(info);
        // Page 1 is never lowered, so a failed refresh keeps page at 1.
        if (page > 1) {
            page--;
        }
        if (srlRefresh != null) {
            srlRefresh.finishRefresh();
            srlRefresh.finishLoadMore();
        }
    }
}
