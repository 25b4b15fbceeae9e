/*
 * Lets the user pick routes or grouped points (locations) from two paged lists on separate tabs,
 * and returns the chosen ids and names joined by commas. The presenter loads both lists at start;
 * each result arrives through one of the two onSuccess overloads, which replace the list on page
 * 1, append on later pages, and pre-check items whose ids appear in the routeId extra when
 * detailType matches that list. isRoute, set by the tab listener, decides which list refresh,
 * load-more, getPage and the "添加" button work on. The returned detailType is "1" for routes and
 * "2" for points.
 */
package com.ralraro.inspection.ui.desk.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.ralraro.commonframe.R;
import com.ralraro.commonframe.base.basemvp.BaseActivity;
import com.ralraro.commonframe.base.basemvp.TitleBar;
import com.ralraro.inspection.adapter.desk.GroupListAdapter;
import com.ralraro.inspection.adapter.desk.RouteAdapter;
import com.ralraro.inspection.bean.GroupListBean;
import com.ralraro.inspection.bean.RouteListBean;
import com.ralraro.inspection.ui.desk.Interface.SelectTargetListener;
import com.ralraro.inspection.ui.desk.presenter.SelectTargetPresenter;

import java.util.ArrayList;
import java.util.List;

public class SelectionTargetActivity extends BaseActivity implements SelectTargetListener.View {
    @BindView(R.id.base_title_bar)
    TitleBar baseTitleBar;
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.rv_list_point)
    RecyclerView rvListPoint;
    @BindView(R.id.rv_list_route)
    RecyclerView rvListRoute;
    @BindView(R.id.srl_refresh)
    SmartRefreshLayout srlRefresh;
    @BindView(R.id.ll_add_point)
    LinearLayout llAddPoint;
    @BindView(R.id.ll_add_route)
    LinearLayout llAddRoute;
    @BindView(R.id.ll_point_order)
    LinearLayout llPointOrder;
    @BindView(R.id.tv_order)
    TextView tvOrder;
    SelectTargetPresenter presenter;
    GroupListAdapter adapter;
    RouteAdapter routeAdapter;

    /**
     * routeId and routeName collect the result; they start empty so the first chosen item is
     * written without a leading comma.
     */
    String routeId = "";
    /**
     * Comma-separated ids chosen earlier, taken from the intent and matched against loaded items
     * to pre-check them.
     */
    String oldRouteId = "";
    String detailType = "";
    String routeName = "";
    int position;
    List<String> data = new ArrayList<>();
    /**
     * True while the route tab is shown; starts true to match tab 0, which is the route tab.
     */
    boolean isRoute = true;
    String type;
    /**
     * Each list keeps its own page count; getPage sends the one of the list on show.
     */
    int routePage = 1;
    int pointPage = 1;
    /**
     * Set only for a route load-more, so onFile knows when routePage was just raised and can step
     * it back.
     */
    boolean loadingMore = false;
    List<GroupListBean> groupListBeans = new ArrayList<>();
    List<RouteListBean.DataListBean> routeListBean = new ArrayList<>();

    @Override
    public void initPresenter() {
        presenter = new SelectTargetPresenter(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_select_target;
    }

    @Override
    public void initView() {
        clickTitle(this, "选择目标", "添加", true).setRightClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Appends each checked route's id and name, with a comma only between entries;
                // e.g. checked routes with ids 3 and 7 give routeId "3,7".
                if (isRoute) {
                    for (int i = 0; i < routeListBean.size(); i++) {
                        if (routeListBean.get(i).getIsClick()) {
                            if ("".equals(routeId)) {
                                routeId = routeListBean.get(i).getRouteId();
                            } else {
                                routeId = routeId + "," + routeListBean.get(i).getRouteId();
                            }
                            if ("".equals(routeName)) {
                                routeName = routeListBean.get(i).getRouteName();
                            } else {
                                routeName = routeName + "," + routeListBean.get(i).getRouteName();
                            }
                        }
                    }
                    detailType = "1";
                } else {
                    // Walks every group and each location within it; a group whose location list
                    // is null is skipped.
                    for (int i = 0; i < groupListBeans.size(); i++) {
                        if (groupListBeans.get(i).getLocationIdNameVo() != null) {
                            for (int j = 0; j < groupListBeans.get(i).getLocationIdNameVo().size(); j++) {
                                if (groupListBeans.get(i).getLocationIdNameVo().get(j).getIsClick()) {
                                    if ("".equals(routeId)) {
                                        routeId = groupListBeans.get(i).getLocationIdNameVo().get(j).getLocationId();
                                    } else {
                                        routeId = routeId + "," + groupListBeans.get(i).getLocationIdNameVo().get(j).getLocationId();
                                    }
                                    if ("".equals(routeName)) {
                                        routeName = groupListBeans.get(i).getLocationIdNameVo().get(j).getLocationName();
                                    } else {
                                        routeName = routeName + "," + groupListBeans.get(i).getLocationIdNameVo().get(j).getLocationName();
                                    }
                                }
                            }
                        }
                    }
                    detailType = "2";
                }
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                bundle.putString("routeId", routeId);
                bundle.putString("detailType", detailType);
                bundle.putString("routeName", routeName);
                intent.putExtras(bundle);
                setResult(RESULT_OK, intent);
                finish();
            }
        });
        // Either extra may be absent; the later "2".equals(detailType) and
        // TextUtils.isEmpty(oldRouteId) checks both cope with null.
        detailType = getIntent().getStringExtra("detailType");
        oldRouteId = getIntent().getStringExtra("routeId");


        // tabLayout() adds the tabs before it registers its listener, so at start only the
        // explicit select below fires the listener, which sets isRoute to false and shows the
        // point views.
        tabLayout();
        if ("2".equals(detailType)) {
            tabLayout.getTabAt(1).select();
        }

        srlRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Refresh resets only the page of the list on show; onSuccess then replaces that
                // list because its page is 1.
                if (isRoute) {
                    routePage = 1;
                    presenter.getRoute();
                } else {
                    pointPage = 1;
                    presenter.getGroup();
                }
            }
        });
        srlRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Raises the page of the list on show; for routes loadingMore marks the request so
                // onFile can undo the increment if it fails.
                if (isRoute) {
                    routePage += 1;
                    loadingMore = true;
                    presenter.getRoute();
                } else {
                    pointPage += 1;
                    presenter.getGroup();
                }
            }
        });
        // Both lists are requested at start, so switching tabs shows data without a new request.
        presenter.getRoute();
        presenter.getGroup();
        // The callback recounts checked locations across all groups every time and shows the
        // total, e.g. two checked in one group and one in another shows "已选择点位3".
        adapter = new GroupListAdapter(R.layout.item_group_ycv, groupListBeans, true, true,
                () -> {
                    int order = 0;
                    for (int i = 0; i < groupListBeans.size(); i++) {
                        if (groupListBeans.get(i).getLocationIdNameVo() != null) {

                            for (int j = 0; j < groupListBeans.get(i).getLocationIdNameVo().size(); j++) {
                                if (groupListBeans.get(i).getLocationIdNameVo().get(j).getIsClick()) {
                                    order++;
                                }
                            }
                        }
                    }
                    tvOrder.setText("已选择点位" + order);
                });

        // A one-column vertical staggered grid lays the items out as a plain vertical list.
        rvListPoint.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL));
        rvListPoint.setAdapter(adapter);

        routeAdapter = new RouteAdapter(R.layout.item_point, routeListBean);
        rvListRoute.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL));
        rvListRoute.setAdapter(routeAdapter);
    }

    /**
     * Opens the add-point or add-route screen; the route screen gets isAdd true. No result is
     * awaited, so nothing here reloads the lists afterwards.
     */
    @OnClick({R.id.ll_add_point, R.id.ll_add_route})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_add_point:
                startActivity(new Intent().setClass(SelectionTargetActivity.this, AddPointActivity.class));
                break;
            case R.id.ll_add_route:
                startActivity(new Intent().putExtra("isAdd", true).setClass(SelectionTargetActivity.this, AddRouteActivity.class));
                break;
        }
    }

    /**
     * Builds two tabs in fixed order, index 0 for routes and index 1 for points; the listener
     * relies on that order through tab.getPosition().
     */
    private void tabLayout() {
        data.clear();
        data.add("路线");
        data.add("点位");
        for (int i = 0; i < data.size(); i++) {
            tabLayout.addTab(tabLayout.newTab().setText(data.get(i)));
        }
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                position = tab.getPosition();
                type = tab.getText().toString();
                // Position 0 selects the route list and any other position the point list;
                // targetType then swaps the visible views to match.
                if (tab.getPosition() == 0) {
                    isRoute = true;
                    targetType();
                } else {
                    isRoute = false;
                    targetType();
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    /**
     * 区分选择类型
     */
    private void targetType() {
        // Route mode shows only the route list and its add button; point mode shows the point
        // list, its add button and the selected-count row.
        if (isRoute) {
            llAddPoint.setVisibility(View.GONE);
            llPointOrder.setVisibility(View.GONE);
            llAddRoute.setVisibility(View.VISIBLE);
            rvListPoint.setVisibility(View.GONE);
            rvListRoute.setVisibility(View.VISIBLE);
        } else {
            llAddPoint.setVisibility(View.VISIBLE);
            llPointOrder.setVisibility(View.VISIBLE);
            llAddRoute.setVisibility(View.GONE);
            rvListPoint.setVisibility(View.VISIBLE);
            rvListRoute.setVisibility(View.GONE);
        }
    }

    @Override
    public String getPage() {
        // Returns the page of the list on show as a String, e.g. "3" when the route tab is shown
        // with routePage 3, even if pointPage is 1.
        return (isRoute ? routePage : pointPage) + "";
    }

    @Override
    public void onSuccess(RouteListBean routeListBean) {
        // Page 1 replaces the held routes and later pages append; start marks the first new index,
        // e.g. with 20 routes held and 20 more arriving, start is 20 and only indexes 20 to 39 are
        // checked against oldRouteId.
        if (routePage == 1) {
            this.routeListBean.clear();
        }
        int start = this.routeListBean.size();
        this.routeListBean.addAll(routeListBean.getDataList());
        // Checks previously chosen routes among the newly loaded items, so items that arrive on
        // later pages are also marked.
        if ("1".equals(detailType) && !TextUtils.isEmpty(oldRouteId)) {
            // oldRouteId is split on commas and each part must equal a route id exactly to check
            // that route.
            String[] id = oldRouteId.split(",");
            for (int i = start; i < this.routeListBean.size(); i++) {
                for (int j = 0; j < id.length; j++) {
                    if (id[j].equals(this.routeListBean.get(i).getRouteId())) {
                        this.routeListBean.get(i).setIsClick(true);
                    }
                }
            }
        }
        // Both finish calls run because either a refresh or a load-more may be the request that
        // just completed.
        routeAdapter.notifyDataSetChanged();
        loadingMore = false;
        if (srlRefresh != null) {
            srlRefresh.finishRefresh();
            srlRefresh.finishLoadMore();
        }
    }

    @Override
    public void onSuccess(List<GroupListBean> groupListBean) {
        // Page 1 replaces the held groups and later pages append; only groups from start onward
        // are matched below.
        if (pointPage == 1) {
            groupListBeans.clear();
        }
        int start = groupListBeans.size();
        groupListBeans.addAll(groupListBean);
        // A location whose id appears in oldRouteId is checked, and its group also gets
        // setIsShow(true).
        if ("2".equals(detailType) && !TextUtils.isEmpty(oldRouteId)) {
            String[] id = oldRouteId.split(",");
            for (int i = 0; i < id.length; i++) {
                for (int j = start; j < groupListBeans.size(); j++) {
                    if (groupListBeans.get(j).getLocationIdNameVo() != null && groupListBeans.get(j).getLocationIdNameVo().size() > 0) {

                        for (int k = 0; k < groupListBeans.get(j).getLocationIdNameVo().size(); k++) {

                            if (id[i].equals(groupListBeans.get(j).getLocationIdNameVo().get(k).getLocationId())) {
                                groupListBeans.get(j).getLocationIdNameVo().get(k).setIsClick(true);
                                groupListBeans.get(j).setIsShow(true);
                            }
                        }
                    }
                }
            }
        }
        // Unlike the route handler this clears no loadingMore flag, as the point load-more never
        // sets it.
        adapter.notifyDataSetChanged();
        if (srlRefresh != null) {
            srlRefresh.finishRefresh();
            srlRefresh.finishLoadMore();
        }
    }

    @Override
    public void onFile(String error) {
        showShortToast(error);
        if (loadingMore && routePage > 1) {
            routePage--;
        }
        loadingMore = false;
        if (srlRefresh != null) {
            srlRefresh.finishRefresh();
            srlRefresh.finishLoadMore();
        }
    }
}
