/*
 * Lets the user move a device record to another site. initView reads changeId, userId and the
 * current siteId from the intent and loads page 1 through ChangePlacePresenter, which reads them
 * back through the getters. Each page reply marks the item whose id equals siteId, and a tap moves
 * the mark and siteId to the tapped item. "保存" calls getChangePlace with the chosen siteId;
 * success returns RESULT_OK and closes, and failures go through onFile.
 */
package com.ralraro.commonframe.activity.device.activity;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.orhanobut.hawk.Hawk;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.ralraro.commonframe.R;
import com.ralraro.commonframe.activity.device.Interface.ChangePlaceListener;
import com.ralraro.commonframe.activity.device.presenter.ChangePlacePresenter;
import com.ralraro.commonframe.adapter.device.ChangePlaceAdapter;
import com.ralraro.commonframe.base.basemvp.BaseActivity;
import com.ralraro.commonframe.base.basemvp.TitleBar;
import com.ralraro.commonframe.bean.PalceListBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 修改设备所属场所：单选场所列表，保存后返回 RESULT_OK
 */
public class ChangePlaceActivity extends BaseActivity implements ChangePlaceListener.View {
    @BindView(R.id.base_title_bar)
    TitleBar baseTitleBar;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.tv_no_data)
    TextView tvNoData;
    @BindView(R.id.srl_refresh)
    SmartRefreshLayout srlRefresh;

    ChangePlacePresenter presenter;
    ChangePlaceAdapter adapter;
    List<PalceListBean.DataListBean> placeData = new ArrayList<>();
    /**
     * Starts at 1 and is passed to the presenter as a String through getPage.
     */
    int page = 1;
    /**
     * Tells onFile that the current request was a load-more, so the page++ can be undone.
     */
    boolean loadingMore = false;
    /**
     * 设备记录 id
     */
    String changeId = "";
    String userId = "";
    /**
     * 选中的场所 id，初始为设备当前场所
     */
    String siteId = "";

    @Override
    public int getLayoutId() {
        return R.layout.view_recycview;
    }

    @Override
    public void initPresenter() {
        presenter = new ChangePlacePresenter(this);
    }

    @Override
    public void initView() {
        clickTitle(this, "修改场所", "保存", true).setRightClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Empty when the intent carried no site and none has been tapped.
                if (TextUtils.isEmpty(siteId)) {
                    showShortToast("请选择场所");
                    return;
                }
                startLoading();
                presenter.getChangePlace();
            }
        });
        changeId = getIntent().getStringExtra("changeId");
        userId = getIntent().getStringExtra("userId");
        siteId = getIntent().getStringExtra("siteId");
        // Falls back to the logged-in user's id stored in Hawk.
        if (TextUtils.isEmpty(userId)) {
            userId = Hawk.get("user_id");
        }
        rvList.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL));
        adapter = new ChangePlaceAdapter(R.layout.item_change_place, placeData);
        rvList.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                // Clearing every item first keeps exactly one selected.
                for (PalceListBean.DataListBean bean : placeData) {
                    bean.setIsClick(false);
                }
                placeData.get(position).setIsClick(true);
                siteId = placeData.get(position).getId();
                adapter.notifyDataSetChanged();
            }
        });
        srlRefresh.setOnRefreshListener(refreshLayout -> {
            // Resetting to page 1 makes onSuccess clear the list before adding the reply.
            page = 1;
            presenter.getData();
        });
        srlRefresh.setOnLoadMoreListener(refreshLayout -> {
            // The page is raised before the request. If it fails, onFile lowers it again, for
            // example 3 back to 2.
            page++;
            loadingMore = true;
            presenter.getData();
        });
        startLoading();
        presenter.getData();
    }

    @Override
    public String getPage() {
        return page + "";
    }

    @Override
    public String getId() {
        return changeId;
    }

    @Override
    public String getUserId_2() {
        return userId;
    }

    @Override
    public String getPlaceId() {
        return siteId;
    }

    @Override
    public void onFile(String msg) {
        showShortToast(msg);
        stopLoading();
        // Only a failed load-more steps back, and never below page 1.
        if (loadingMore && page > 1) {
            page--;
        }
        loadingMore = false;
        srlRefresh.finishRefresh();
        srlRefresh.finishLoadMore();
    }

    @Override
    public void onSuccess() {
        stopLoading();
        showShortToast("修改成功");
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void onSuccess(PalceListBean palceListBean) {
        stopLoading();
        loadingMore = false;
        srlRefresh.finishRefresh();
        srlRefresh.finishLoadMore();
        if (page == 1) {
            placeData.clear();
        }
        if (palceListBean.getDataList() != null) {
            for (PalceListBean.DataListBean bean : palceListBean.getDataList()) {
                // Re-marks the chosen site in every page loaded, so the selection survives refresh
                // and paging. Items with a null id are never marked.
                bean.setIsClick(bean.getId() != null && bean.getId().equals(siteId));
            }
            placeData.addAll(palceListBean.getDataList());
        }
        adapter.notifyDataSetChanged();
        // The empty view depends on the whole list, not only on the last page received.
        tvNoData.setVisibility(placeData.isEmpty() ? View.VISIBLE : View.GONE);
    }
}
