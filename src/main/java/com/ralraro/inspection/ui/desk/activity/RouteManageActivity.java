/*
 * Lists routes and lets the user open one for editing or add a new one in AddRouteActivity. The
 * presenter loads the list at start, on pull-to-refresh, and when AddRouteActivity returns
 * RESULT_OK for ADD_BACK. onSuccess replaces the contents of routeManageBeans, which the adapter
 * is built on, and switches between the list and the no-data text. onFile shows the error. Both
 * callbacks stop the refresh indicator.
 */
package com.ralraro.inspection.ui.desk.activity;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.ralraro.commonframe.R;
import com.ralraro.commonframe.base.basemvp.BaseActivity;
import com.ralraro.commonframe.base.basemvp.TitleBar;
import com.ralraro.commonframe.utils.DividerItemDecoration;
import com.ralraro.inspection.adapter.desk.RouteListAdapter;
import com.ralraro.inspection.bean.RouteManageBean;
import com.ralraro.inspection.ui.desk.Interface.RouteManageListener;
import com.ralraro.inspection.ui.desk.presenter.RouteManagePresenter;

import java.util.ArrayList;
import java.util.List;

public class RouteManageActivity extends BaseActivity implements RouteManageListener.View {
    @BindView(R.id.base_title_bar)
    TitleBar baseTitleBar;
    @BindView(R.id.ll_add_route)
    LinearLayout llAddRoute;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.tv_no_data)
    TextView tvNoData;
    @BindView(R.id.srl_refresh)
    SmartRefreshLayout srlRefresh;

    RouteListAdapter adapter;

    /**
     * 路线数据
     */
    List<RouteManageBean> routeManageBeans = new ArrayList<>();

    /**
     * 添加路线的requestCode
     */
    int ADD_BACK = 0x45;

    /**
     * Created in initPresenter and used from initView onward, so it must exist before initView
     * calls getRouteList.
     */
    RouteManagePresenter presenter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_route_manage;
    }

    @Override
    public void initPresenter() {
        presenter = new RouteManagePresenter(this);
    }


    @Override
    public void initView() {
        // The title bar shows 路线 (route).
        setTitle(this, "路线", "", true);
        // Pull-to-refresh reloads the whole list. Load-more is turned off, so only a pull-down
        // triggers a request.
        srlRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                presenter.getRouteList();
            }
        });
        srlRefresh.setEnableLoadMore(false);

        rvList.setLayoutManager(new StaggeredGridLayoutManager( 1, StaggeredGridLayoutManager.VERTICAL));
        adapter = new RouteListAdapter(R.layout.item_route, routeManageBeans);
        rvList.setAdapter(adapter);

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes routeManageBeans, which matches the adapter's rows because the
                // adapter is built on that list. The editor opens with isAdd false and the route's
                // id, under the same ADD_BACK code used for adding, so a result from either path
                // reloads the list.
                startActivityForResult(new Intent().putExtra("isAdd", false).putExtra("routeId", routeManageBeans.get(position).getRouteId()).setClass(mContext, AddRouteActivity.class), ADD_BACK);
            }
        });
        rvList.addItemDecoration(new DividerItemDecoration(this, 1));

        llAddRoute.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Adding opens the same editor with isAdd true and no routeId.
                startActivityForResult(new Intent().putExtra("isAdd", true).setClass(RouteManageActivity.this, AddRouteActivity.class), ADD_BACK);
            }
        });
        // The first load runs once the listeners and adapter are in place, so the first result can
        // be shown.
        presenter.getRouteList();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result for ADD_BACK reloads the list. A cancelled editor or another request
        // code leaves it unchanged.
        if (resultCode == RESULT_OK) {
            if (requestCode == ADD_BACK) {
                presenter.getRouteList();
            }
        }
    }

    @Override
    public void onSuccess(List<RouteManageBean> beans) {
        // The null check covers a result that arrives after the view fields have been cleared.
        if (srlRefresh != null)
            srlRefresh.finishRefresh();
        // Clearing and refilling the list keeps the instance the adapter holds. For example, 3 old
        // routes and 2 returned routes leave 2 rows.
        routeManageBeans.clear();
        routeManageBeans.addAll(beans);
        adapter.notifyDataSetChanged();
        // An empty result hides the list and shows the no-data text, and a non-empty one does the
        // reverse, so only one of the two is ever visible.
        if (routeManageBeans.size() == 0) {
            rvList.setVisibility(View.GONE);
            tvNoData.setVisibility(View.VISIBLE);
        } else {
            rvList.setVisibility(View.VISIBLE);
            tvNoData.setVisibility(View.GONE);
        }
    }

    @Override
    public void onFile(String error) {
        // The refresh is also finished on failure, so the indicator stops. The rows from the last
        // successful load stay on screen.
        if (srlRefresh != null)
            srlRefresh.finishRefresh();
        showShortToast(error);
    }



}
