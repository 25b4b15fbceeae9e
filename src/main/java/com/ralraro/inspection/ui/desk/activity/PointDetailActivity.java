/*
 * Shows one point's patrol categories and lets the user delete or edit the point. initView reads
 * the point id from the intent, builds the adapter around a shared list, and asks the presenter
 * for details; getDetail takes no arguments, and the id is available to it through getPtId.
 * Results come back through the onSuccess overloads: a bean refills the list and a string closes
 * the screen. Returning from the edit screen with RESULT_OK triggers a reload.
 */
package com.ralraro.inspection.ui.desk.activity;

import android.content.Intent;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;

import butterknife.BindView;

import com.ralraro.commonframe.Dialog.BaseDialog;
import com.ralraro.commonframe.R;
import com.ralraro.commonframe.base.basemvp.BaseActivity;
import com.ralraro.commonframe.base.basemvp.TitleBar;
import com.ralraro.inspection.adapter.desk.PointDetailPatrolAdapter;
import com.ralraro.inspection.bean.PointDetailBean;
import com.ralraro.inspection.ui.desk.Interface.PointDetailListener;
import com.ralraro.inspection.ui.desk.presenter.PointDetailPresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * 点位详情：按 "ptId" 加载点位的巡检项分类（展开时由适配器加载子项），标题栏可删除或编辑该点位，编辑保存后重新加载
 */
public class PointDetailActivity extends BaseActivity implements PointDetailListener.View {
    @BindView(R.id.base_title_bar)
    TitleBar baseTitleBar;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    PointDetailPresenter presenter;
    PointDetailPatrolAdapter adapter;
    /**
     * Shared with the adapter by reference, so onSuccess changes it in place instead of replacing
     * it.
     */
    List<PointDetailBean.PatrolMessagesVosBean> patrolBeans = new ArrayList<>();
    /**
     * Empty until initView reads the extra; getStringExtra yields null if the caller left it out.
     */
    String ptId = "";
    /**
     * Request code that ties the edit screen's result to the reload in onActivityResult.
     */
    int EDIT_CODE = 14;

    @Override
    public int getLayoutId() {
        return R.layout.activity_point_detail;
    }

    @Override
    public void initPresenter() {
        presenter = new PointDetailPresenter(this);
    }

    @Override
    public void initView() {
        // The edit action reads ptId when tapped, not when registered, so it sees the value
        // assigned further down in initView.
        clickTitle(this, "点位详情", "删除", true).addRightText("编辑", v -> startActivityForResult(
                new Intent().putExtra("ptId", ptId).setClass(this, PointEditActivity.class), EDIT_CODE)).setRightClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Deletion runs only through the dialog's right button; the left callback is
                // empty.
                new BaseDialog().BaseDialog(PointDetailActivity.this, "温馨提示：", "您确定要删除该点位吗？", "取消", "确定", new BaseDialog.DialogCallBack() {
                    @Override
                    public void rightBtn() {
                        presenter.deletePoint(ptId);
                    }

                    @Override
                    public void leftBtn() {

                    }
                });
            }
        });
        // Must come before the adapter, which receives the id when constructed and would otherwise
        // get the empty default.
        ptId = getIntent().getStringExtra("ptId");
        adapter = new PointDetailPatrolAdapter(R.layout.item_point_detail_patrol, patrolBeans, ptId);
        rvList.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL));
        rvList.setAdapter(adapter);
        presenter.getDetail();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful edit reloads; a cancelled edit leaves the list as it is.
        if (requestCode == EDIT_CODE && resultCode == RESULT_OK) {
            presenter.getDetail();
        }
    }

    @Override
    public String getPtId() {
        return ptId;
    }

    @Override
    public void onSuccess(PointDetailBean bean) {
        patrolBeans.clear();
        // A null category list leaves the display empty instead of throwing.
        if (bean.getPatrolMessagesVos() != null) {
            patrolBeans.addAll(bean.getPatrolMessagesVos());
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onSuccess(String msg) {
        // 删除成功
        showShortToast(msg);
        // Closing returns to the previous screen; the point manage screen reloads its groups when
        // it comes back into view.
        finish();
    }

    @Override
    public void onFile(String msg) {
        // Shows the failure text and stays on the screen so the user can retry.
        showShortToast(msg);
    }
}
