/*
 * Workbench fragment showing nine labelled tiles in a three-column staggered grid. setListData
 * fills the label list before the adapter is created, so the grid shows every tile from the start.
 * A tap reads the label at the tapped position and either starts the matching management activity
 * or shows a no-permission toast. Because the label strings serve both as display text and as
 * dispatch keys, the texts in setListData and in the click handler must match exactly.
 */
package com.ralraro.inspection.ui.desk.activity;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ralraro.commonframe.R;
import com.ralraro.commonframe.base.basemvp.BaseFragment;
import com.ralraro.commonframe.base.basemvp.TitleBar;
import com.ralraro.inspection.adapter.desk.DeskInspectionAdapter;

import java.util.ArrayList;
import java.util.List;

public class DeskInspectionFragment extends BaseFragment {
    /**
     * Holds the tile labels in display order. Position in this list is the adapter position passed
     * to onItemClick.
     */
    List<String> data=new ArrayList<>();
    DeskInspectionAdapter adapter;
    @BindView(R.id.base_title_bar)
    TitleBar baseTitleBar;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    Fragment fragment;
    @Override
    protected void initView() {
        setTitle(getActivity(),"工作台","",false);
        fragment=this;
        // Must run before the adapter is built, because the adapter is handed this list at
        // construction.
        setListData();
        rvList.setLayoutManager(new StaggeredGridLayoutManager(3,StaggeredGridLayoutManager.VERTICAL));
        adapter =new DeskInspectionAdapter(R.layout.item_desk_inspection,data);
        rvList.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Each label compared with equals decides the action; a label with no matching
                // branch does nothing when tapped.
                if ("巡检记录".equals(data.get(position))){
                    startActivity(new Intent()
                            .setClass(getActivity(), PatrolRecordActivity.class));
                }else if ("人员管理".equals(data.get(position))){
                    // This tile and the daily report, weekly report and statistics tiles only show
                    // a toast and open no screen.
                    showShortToast("暂无开通权限，请在后台查看");
                }else if ("点位管理".equals(data.get(position))){
                    startActivity(new Intent()
                            .setClass(getActivity(), PointManageActivity.class));
                }else if ("任务管理".equals(data.get(position))){
                    startActivity(new Intent()
                            .setClass(getActivity(), TaskManageActivity.class));
                }else if ("路线管理".equals(data.get(position))){
                    startActivity(new Intent()
                            .setClass(getActivity(), RouteManageActivity.class));
                }else if ("执行详情".equals(data.get(position))){
                    startActivity(new Intent()
                            .setClass(getActivity(), ImplementDailyActivity.class));
                }else if ("任务执行".equals(data.get(position))){
                    startActivity(new Intent()
                            .setClass(getActivity(), NewTaskImplementActivity.class));
                }else if ("日报".equals(data.get(position))){
                    showShortToast("暂无开通权限，请在后台查看");
                }else if ("周报".equals(data.get(position))){
                    showShortToast("暂无开通权限，请在后台查看");
                } else if ("统计分析".equals(data.get(position))){
                    showShortToast("暂无开通权限，请在后台查看");
                }
            }
        });
    }

    /**
     * Appends to data without clearing it, so the order of these calls is the on-screen tile
     * order.
     */
    private void setListData() {
        data.add("巡检记录");
        data.add("人员管理");
        data.add("点位管理");
        data.add("任务管理");
        data.add("路线管理");
        data.add("任务执行");
        data.add("日报");
        data.add("周报");
        data.add("统计分析");
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_desk_inspection;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    protected void lazyLoad() {

    }
}
