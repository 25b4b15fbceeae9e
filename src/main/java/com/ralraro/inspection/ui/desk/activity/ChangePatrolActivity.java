/*
 * Lists patrol items grouped under parent entries, loaded by PatrolListPresenter, which reads the
 * ptId extra and the search text through getPtId and getSearch. On each load, entries whose state
 * is "1" are pre-ticked. Pull-to-refresh, the search button and a successful return from
 * CustomPatrolActivity all reload the list. The confirm button gathers every ticked child and
 * returns their names and ids as comma-joined strings in the result. patrolListBeans is the list
 * the adapter shows, and each successful load replaces its contents.
 */
package com.ralraro.inspection.ui.desk.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.ralraro.commonframe.R;
import com.ralraro.commonframe.base.basemvp.BaseActivity;
import com.ralraro.inspection.adapter.desk.PatrolAdapter;
import com.ralraro.inspection.bean.PatrolListBean;
import com.ralraro.inspection.ui.desk.Interface.PatrolListListener;
import com.ralraro.inspection.ui.desk.presenter.PatrolListPresenter;

import java.util.ArrayList;
import java.util.List;

public class ChangePatrolActivity extends BaseActivity implements PatrolListListener.View {
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.srl_refresh)
    SmartRefreshLayout srlRefresh;


    PatrolListPresenter presenter;
    List<PatrolListBean> patrolListBeans = new ArrayList<>();
    PatrolAdapter adapter;
    String ptId = "";
    /**
     * Request code for CustomPatrolActivity, matched in onActivityResult.
     */
    int ADD_PATROL = 351;


    @Override
    public void initPresenter() {
        presenter = new PatrolListPresenter(this);
    }

    @Override
    public void initView() {
        clickTitle(this, "选择巡检项", "确定", true).setRightClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Both strings start empty, so the first ticked child is added without a leading
                // comma. For example, children "A" (id 3) and "B" (id 8) give "A,B" and "3,8", in
                // list order.
                String selectPatrolName = "";
                String selectPatrolId = "";
                // Only children are read here, and a parent's own tick is ignored. Every parent
                // needs a non-null children list or this loop throws.
                for (int i = 0; i < patrolListBeans.size(); i++) {
                    for (int j = 0; j < patrolListBeans.get(i).getChildren().size(); j++) {
                        if (patrolListBeans.get(i).getChildren().get(j).getIsChick()) {
                            if (TextUtils.isEmpty(selectPatrolName)) {
                                selectPatrolName = patrolListBeans.get(i).getChildren().get(j).getItemName();
                            } else {
                                selectPatrolName = selectPatrolName + "," + patrolListBeans.get(i).getChildren().get(j).getItemName();
                            }
                            if (TextUtils.isEmpty(selectPatrolId)) {
                                selectPatrolId = patrolListBeans.get(i).getChildren().get(j).getId();
                            } else {
                                selectPatrolId = selectPatrolId + "," + patrolListBeans.get(i).getChildren().get(j).getId();
                            }
                        }
                    }
                }
                Intent intent = new Intent();//通过Intent对象返回结果，必须要调用一个setResult方法
                Bundle bundle = new Bundle();
                bundle.putString("selectPatrolName", selectPatrolName);
                bundle.putString("selectPatrolId", selectPatrolId);
                intent.putExtras(bundle);
                ChangePatrolActivity.this.setResult(RESULT_OK, intent);
                finish();
            }
        });
        // This is null when the extra is missing, and getPtId turns that into "".
        ptId = getIntent().getStringExtra("ptId");
        adapter = new PatrolAdapter(R.layout.item_patrol, patrolListBeans);
        rvList.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL));
        rvList.setAdapter(adapter);
        // A pull reloads with the same ptId and current search text, and onSuccess or onFile stops
        // the spinner.
        srlRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                presenter.getPatrolList();
            }
        });
        // The presenter returns the whole list at once, so load-more is turned off.
        srlRefresh.setEnableLoadMore(false);
        presenter.getPatrolList();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_change_patrol;
    }

    @OnClick({R.id.ll_add_patrol, R.id.tv_search})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_add_patrol:
                startActivityForResult(new Intent().setClass(this, CustomPatrolActivity.class), ADD_PATROL);
                break;
            case R.id.tv_search:
                presenter.getPatrolList();
                break;
            default:
                break;
        }
    }

    @Override
    public String getPtId() {
        // Never returns null, so the presenter always gets a string.
        return TextUtils.isEmpty(ptId) ? "" : ptId;
    }

    @Override
    public String getSearch() {
        // Reads the box at call time, so a search or refresh uses whatever is typed at that
        // moment.
        return TextUtils.isEmpty(etSearch.getText().toString()) ? "" : etSearch.getText().toString();
    }

    @Override
    public void onSuccess(List<PatrolListBean> beans) {
        // Clearing before addAll keeps indexes in beans and patrolListBeans equal. It also means
        // ticks the user made but the server state doesn't reflect are lost on every reload.
        patrolListBeans.clear();
        patrolListBeans.addAll(beans);
        for (int i = 0; i < beans.size(); i++) {
            // A parent is ticked by its own state only, and a parent with state "1" does not tick
            // its children.
            if ("1".equals(beans.get(i).getState())) {
                patrolListBeans.get(i).setIsChick(true);
            }
            for (int j = 0; j < beans.get(i).getChildren().size(); j++) {
                if ("1".equals(beans.get(i).getChildren().get(j).getState())) {
                    patrolListBeans.get(i).getChildren().get(j).setIsChick(true);
                }
            }
        }
        adapter.notifyDataSetChanged();
        // unbind sets srlRefresh to null, so a response that arrives later skips this call.
        if (srlRefresh != null) {
            srlRefresh.finishRefresh();
        }
    }

    @Override
    public void onFile(String msg) {
        showShortToast(msg);
        if (srlRefresh != null) {
            srlRefresh.finishRefresh();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelling the custom-item screen keeps the current list, and only RESULT_OK triggers a
        // reload.
        if (requestCode == ADD_PATROL && resultCode == RESULT_OK) {
            if (presenter != null) {
                presenter.getPatrolList();
            }
        }
    }
}
