/*
 * Shows a single-column list of groups loaded by GroupListPresenter, lets the user pick one, and
 * returns that group's id and name to the caller as an activity result. The caller may pass a
 * "groupId" extra. When the list arrives, that group is marked as selected, or the first group if
 * no id was passed. Taps move the selection, and the title's right button sends the current
 * groupId and groupName back with RESULT_OK. groupListBeans backs the adapter, while groupId and
 * groupName hold the current choice.
 */
package com.ralraro.inspection.ui.desk.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ralraro.commonframe.R;
import com.ralraro.commonframe.base.basemvp.BaseActivity;
import com.ralraro.commonframe.base.basemvp.TitleBar;
import com.ralraro.inspection.adapter.desk.ChangeGroupAdapter;
import com.ralraro.inspection.bean.GroupListBean;
import com.ralraro.inspection.ui.desk.Interface.GroupListListener;
import com.ralraro.inspection.ui.desk.presenter.GroupListPresenter;

import java.util.ArrayList;
import java.util.List;

public class ChangeGroupActivity extends BaseActivity implements GroupListListener.View {
    @BindView(R.id.base_title_bar)
    TitleBar baseTitleBar;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    GroupListPresenter presenter;
    List<GroupListBean> groupListBeans = new ArrayList<>();
    ChangeGroupAdapter adapter;
    /**
     * Both start empty, but initView replaces groupId with the extra, which is null when the
     * caller passed none.
     */
    String groupId = "";
    String groupName = "";

    @Override
    public void initPresenter() {
        presenter = new GroupListPresenter(this);
    }

    @Override
    public void initView() {
        // The result carries whatever is selected at click time, so a tap before the list loads
        // returns the passed id with an empty groupName.
        clickTitle(this, "选择分组", "确定", true).setRightClickListener(v -> {
            Intent intent = new Intent();
            Bundle bundle=new Bundle();
            bundle.putString("groupId",groupId);
            bundle.putString("groupName",groupName);
            intent.putExtras(bundle);
            setResult(RESULT_OK,intent);
            finish();
        });
        groupId=getIntent().getStringExtra("groupId");
        adapter = new ChangeGroupAdapter(R.layout.item_change_place, groupListBeans);
        rvList.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL));
        rvList.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // All flags are cleared first, so only one row ever shows as selected.
                for (GroupListBean bean : groupListBeans) {
                    bean.setIsSelect(false);
                }
                groupListBeans.get(position).setIsSelect(true);
                groupId=groupListBeans.get(position).getGroupId();
                groupName=groupListBeans.get(position).getGroupName();
                adapter.notifyDataSetChanged();
            }
        });
        // The load starts after the adapter is attached, so onSuccess can refresh it.
        presenter.getGroupList();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_change_group;
    }

    @Override
    public void onSuccess(List<GroupListBean> beans) {
        // The loop below takes indexes from beans and uses them on groupListBeans. They only line
        // up because the list was empty before this addAll, and the list is loaded once, from
        // initView.
        groupListBeans.addAll(beans);
        if (!TextUtils.isEmpty(groupId)) {
            // The loop has no break. If two groups share the id, for example at positions 1 and 4,
            // both are flagged and the name of the later one is kept.
            for (int i = 0; i < beans.size(); i++) {
                if (groupId.equals(beans.get(i).getGroupId())) {
                    groupListBeans.get(i).setIsSelect(true);
                    groupId=groupListBeans.get(i).getGroupId();
                    groupName=groupListBeans.get(i).getGroupName();
                }
            }
        } else {
            // An empty result leaves nothing selected and keeps groupId and groupName as they
            // were.
            if (groupListBeans.size()>0){
                groupListBeans.get(0).setIsSelect(true);
                groupId=groupListBeans.get(0).getGroupId();
                groupName=groupListBeans.get(0).getGroupName();
            }
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onFile(String msg) {
        showShortToast(msg);
    }
}
