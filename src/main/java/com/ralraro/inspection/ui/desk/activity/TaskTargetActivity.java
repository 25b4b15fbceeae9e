/*
 * Shows a read-only, single-column list of inspection points passed in the launching intent.
 * initView copies the "pointList" extra into a list field and gives that same list to a
 * TaskTargetAdapter on the RecyclerView. No presenter or network call is involved.
 */
package com.ralraro.inspection.ui.desk.activity;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;

import butterknife.BindView;

import com.ralraro.commonframe.R;
import com.ralraro.commonframe.base.basemvp.BaseActivity;
import com.ralraro.commonframe.base.basemvp.TitleBar;
import com.ralraro.inspection.adapter.desk.TaskTargetAdapter;
import com.ralraro.inspection.bean.TaskDetailBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 任务的巡检点位：按顺序以时间轴列出调用方传来的 "pointList"（List<TaskDetailBean.PointNameVOSBean>）
 */
public class TaskTargetActivity extends BaseActivity {
    @BindView(R.id.base_title_bar)
    TitleBar baseTitleBar;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    TaskTargetAdapter adapter;
    /**
     * Created with the activity, so the adapter always gets a non-null list even when the extra is
     * missing.
     */
    List<TaskDetailBean.PointNameVOSBean> pointList = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_task_target;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView() {
        setTitle(this, "巡检目标", "", true);
        // Unchecked cast: the extra must have been put as a Serializable List of PointNameVOSBean.
        List<TaskDetailBean.PointNameVOSBean> list = (List<TaskDetailBean.PointNameVOSBean>) getIntent().getSerializableExtra("pointList");
        if (list != null) {
            pointList.addAll(list);
        }
        adapter = new TaskTargetAdapter(R.layout.item_task_target, pointList);
        // One span in a vertical staggered grid behaves as a plain single column.
        rvList.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL));
        rvList.setAdapter(adapter);
    }
}
