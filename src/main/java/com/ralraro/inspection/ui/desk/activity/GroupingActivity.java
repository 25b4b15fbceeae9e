/*
 * Shows the list of point groups and lets the user add a new one. A GroupingPresenter created in
 * initPresenter loads and adds groups. initView wires up the list, the add card and
 * pull-to-refresh, then asks for the first load. The presenter answers through the two onSuccess
 * overloads and onFile: a list result replaces the shown rows, a string result after an add is
 * toasted and triggers a reload, and a failure is toasted. Both list outcomes stop the refresh
 * spinner.
 */
package com.ralraro.inspection.ui.desk.activity;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.ralraro.commonframe.Dialog.BaseDialog;
import com.ralraro.commonframe.R;
import com.ralraro.commonframe.base.basemvp.BaseActivity;
import com.ralraro.commonframe.base.basemvp.TitleBar;
import com.ralraro.inspection.adapter.desk.GroupListAdapter;
import com.ralraro.inspection.bean.GroupListBean;
import com.ralraro.inspection.ui.desk.Interface.GroupingListener;
import com.ralraro.inspection.ui.desk.presenter.GroupingPresenter;
import com.zyp.cardview.YcCardView;

import java.util.ArrayList;
import java.util.List;

public class GroupingActivity extends BaseActivity implements GroupingListener.View{
	@BindView (R.id.base_title_bar)
	TitleBar baseTitleBar;
	@BindView (R.id.cv_add_class)
	YcCardView cvAddClass;
	@BindView (R.id.rv_list)
	RecyclerView rvList;
	@BindView (R.id.srl_refresh)
	SmartRefreshLayout srlRefresh;
	GroupingPresenter presenter;
	GroupListAdapter adapter;
	/**
	 * Owned by this activity and shared by reference with the adapter, so it is refilled in place
	 * rather than replaced.
	 */
	List<GroupListBean> listData = new ArrayList<>();
	@Override
	public void initPresenter() {
presenter=new GroupingPresenter(this);
	}


	@Override
	public int getLayoutId() {
		return R.layout.activity_grouping;
	}

	@Override
	public void initView() {
		setTitle(this, "点位分组", "", true);
		adapter=new GroupListAdapter(R.layout.item_group_ycv,listData,presenter);
		rvList.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL));
		rvList.setAdapter(adapter);
		cvAddClass.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Dialog input is capped at 20 characters; rightBtn receives the typed text, and
				// leftBtn does nothing.
				new com.ralraro.commonframe.Dialog.BaseDialog().editDialog(mContext, "新增点位分组", "输入分组名称(20个字以内)", 20, false, new BaseDialog.DialogVideoCallBack() {
					@Override
					public void leftBtn() {

					}

					@Override
					public void rightBtn(String content) {
						// Null or empty text sends no request.
						if (content!=null&&!TextUtils.isEmpty(content)){
							presenter.addGroup(content);
						}
					}
				});

			}
		});
		srlRefresh.setOnRefreshListener(new OnRefreshListener() {
			@Override
			public void onRefresh(@NonNull RefreshLayout refreshLayout) {
				presenter.getGroupList();
			}
		});
		// Only pull-down refresh is used, because the group list is loaded whole rather than in
		// pages.
		srlRefresh.setEnableLoadMore(false);
		presenter.getGroupList();
	}

	@Override
	public void onSuccess(List<GroupListBean> data) {
		listData.clear();
		listData.addAll(data);
		adapter.notifyDataSetChanged();
		// The field is null once the bindings are cleared, so a response that arrives late skips
		// the spinner.
		if (srlRefresh!=null) {
			srlRefresh.finishRefresh();
		}
	}

	@Override
	public void onSuccess(String obj) {
		showShortToast(obj);
		// Reloading after the success message makes a newly added group appear in the list.
		presenter.getGroupList();
	}

	@Override
	public void onFile(String message) {
		showShortToast(message);
		if (srlRefresh!=null) {
			srlRefresh.finishRefresh();
		}
	}
}
