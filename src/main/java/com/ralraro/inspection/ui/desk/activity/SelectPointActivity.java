/*
 * Lets the user tick points in a grouped list and returns the ticked ones to the caller. The
 * presenter loads the list on start, on the search button and on pull-to-refresh, and reads the
 * search text through getPointName each time. onSuccess refills the shared list and ticks the
 * children whose pointId appears in the incoming "pointData" list. The ticked state lives on each
 * child bean, and confirm walks every group's children to collect the ticked ones as AddRouteBean
 * objects.
 */
package com.ralraro.inspection.ui.desk.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.ralraro.commonframe.R;
import com.ralraro.commonframe.base.basemvp.BaseActivity;
import com.ralraro.commonframe.base.basemvp.TitleBar;
import com.ralraro.commonframe.bean.AddRouteBean;
import com.ralraro.inspection.adapter.desk.SelectPointListAdapter;
import com.ralraro.inspection.bean.PointListBean;
import com.ralraro.inspection.ui.desk.Interface.SelectPointListener;
import com.ralraro.inspection.ui.desk.presenter.SelectPointPresenter;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class SelectPointActivity extends BaseActivity implements SelectPointListener.View {
    @BindView(R.id.base_title_bar)
    TitleBar baseTitleBar;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    SelectPointListAdapter adapter;
    /**
     * Shared with the adapter, so it is refilled in place rather than replaced.
     */
    List<PointListBean> pointListBeans = new ArrayList<>();
    List<AddRouteBean> addRouteBeans = new ArrayList<>();
    SelectPointPresenter presenter;
    @BindView(R.id.srl_refresh)
    SmartRefreshLayout srlRefresh;

    @Override
    public int getLayoutId() {
        return R.layout.activity_select_point;
    }

    @Override
    public void initPresenter() {
        presenter = new SelectPointPresenter(this);
    }

    @Override
    public void initView() {
        clickTitle(this, "添加点位", "确认", true).setRightClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // This local list hides the field of the same name, so the result holds only what
                // is ticked at confirm time, in group order and then child order.
                List<AddRouteBean> addRouteBeans = new ArrayList<>();
                for (int i = 0; i < pointListBeans.size(); i++) {
                    for (int j = 0; j < pointListBeans.get(i).getChildren().size(); j++) {
                        if (pointListBeans.get(i).getChildren().get(j).getIsChick()) {
                            AddRouteBean addRouteBean = new AddRouteBean();
                            addRouteBean.setPointId(pointListBeans.get(i).getChildren().get(j).getPointId());
                            addRouteBean.setPointName(pointListBeans.get(i).getChildren().get(j).getPointName());
                            addRouteBeans.add(addRouteBean);
                        }
                    }
                }
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                // The caller reads the ticked points back under this key; the list passed is the
                // ArrayList built above.
                bundle.putSerializable("addPointLinkFormsBeans", (Serializable) addRouteBeans);
                intent.putExtras(bundle);
                setResult(Activity.RESULT_OK, intent);
                finish();
            }
        });
        // Overwrites the field's empty list; it becomes null when no "pointData" extra was passed,
        // which onSuccess checks for.
        addRouteBeans = (List<AddRouteBean>) getIntent().getSerializableExtra("pointData");
        adapter = new SelectPointListAdapter(R.layout.item_patrol, pointListBeans);
        rvList.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL));
        rvList.setAdapter(adapter);
        // First load. The search button and a refresh repeat the same call, each with the current
        // search text.
        presenter.getPointList();
        tvSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                presenter.getPointList();
            }
        });
        srlRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                presenter.getPointList();
            }
        });
        // Only pull-to-refresh is used; there is no paging here.
        srlRefresh.setEnableLoadMore(false);
    }

    /**
     * Read by the presenter as the search filter; an empty field gives an empty string.
     */
    @Override
    public String getPointName() {
        return etSearch.getText().toString();
    }

    @Override
    public void onSuccess(List<PointListBean> data) {
        // The refresh animation is ended on success as on failure; the null check guards against a
        // callback arriving after the views are cleared.
        if (srlRefresh != null)
            srlRefresh.finishRefresh();

        pointListBeans.clear();
        pointListBeans.addAll(data);
        // Each pointId match ticks that child; a point that occurs in several groups is ticked in
        // every one of them.
        if (addRouteBeans != null && addRouteBeans.size() > 0) {
            List<AddRouteBean> selcet = new ArrayList<>();
            selcet.addAll(addRouteBeans);
            for (int i = 0; i < selcet.size(); i++) {
                for (int j = 0; j < pointListBeans.size(); j++) {
                    for (int k = 0; k < pointListBeans.get(j).getChildren().size(); k++) {
                        if (selcet.get(i).getPointId().equals(pointListBeans.get(j).getChildren().get(k).getPointId())) {
                            pointListBeans.get(j).getChildren().get(k).setIsChick(true);
                        }
                    }
                }
            }
            selcet.clear();
            adapter.notifyDataSetChanged();
        } else {
            adapter.notifyDataSetChanged();
        }

    }

    @Override
    public void onFile(String msg) {
        if (srlRefresh != null)
            srlRefresh.finishRefresh();
        showShortToast(msg);
    }
}
