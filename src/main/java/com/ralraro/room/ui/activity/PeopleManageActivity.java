/*
 * Lists members page by page, lets the user delete one after a confirmation dialog, and opens
 * PhoneListActivity to add members. page starts at 1; loading more raises it, onSuccess replaces
 * the list on page 1 and appends otherwise, and onFile rolls back a failed load-more. Deleting
 * stores the chosen member's id in userId, which the presenter reads through getUserId_2; a
 * successful delete or a successful return from the add screen resets page to 1 and reloads. The
 * presenter reads the page through getPage.
 */
package com.ralraro.room.ui.activity;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.ralraro.commonframe.Dialog.BaseDialog;
import com.ralraro.commonframe.R;
import com.ralraro.commonframe.base.basemvp.BaseActivity;
import com.ralraro.commonframe.base.basemvp.TitleBar;
import com.ralraro.room.adapter.PeopleManageAdapter;
import com.ralraro.room.bean.PeopleManageListBean;
import com.ralraro.room.ui.lnterface.PeopleManageListener;
import com.ralraro.room.ui.presenter.PeopleManagePresenter;
import com.zyp.cardview.YcCardView;

import java.util.ArrayList;
import java.util.List;

//成员管理
public class PeopleManageActivity extends BaseActivity implements PeopleManageListener.View {
	@BindView(R.id.base_title_bar)
	TitleBar baseTitleBar;
	@BindView(R.id.rv_list)
	RecyclerView rvList;
	@BindView(R.id.ycv_all)
	YcCardView ycvAll;
	@BindView(R.id.iv_add)
	ImageView ivAdd;
	@BindView(R.id.srl_refresh)
	SmartRefreshLayout srlRefresh;
	/**
	 * Request code for the add screen, matched again in onActivityResult.
	 */
	final int ADD_BACK = 91;
	PeopleManageAdapter adapter;
	
	PeopleManagePresenter presenter;
	
	/**
	 * The adapter is built on this same list object, so changing it and calling
	 * notifyDataSetChanged updates the rows.
	 */
	List<PeopleManageListBean.DataListBean> data = new ArrayList<>();
	
	@Override
	public void initPresenter() {
		presenter = new PeopleManagePresenter(this);
	}
	
	@Override
	public void initView() {
		setTitle(this, "成员管理", "", true);
		// Paired with stopLoading in onSuccess and onFile.
		startLoading();
		adapter = new PeopleManageAdapter(R.layout.item_phone_list, data, new PeopleManageAdapter.DeleteBack() {
			@Override
			public void deletePeople(int position) {
				BaseDialog.DialogCallBack callBack = new BaseDialog.DialogCallBack() {
					@Override
					public void rightBtn() {
						startLoading();
						// The position captured when the dialog opened picks the member; the
						// presenter then reads the id through getUserId_2.
						userId = data.get(position).getUserId();
						presenter.delPeople();
					}
					
					@Override
					public void leftBtn() {
					
					}
				};
				// The right button, 确定, runs rightBtn and starts the delete; 取消 does nothing.
				new BaseDialog().BaseDialog(PeopleManageActivity.this, "温馨提示:", "您确定要删除该成员吗？", "取消", "确定", callBack);
				
			}
		});
		// A staggered grid with one span shows the members as a single vertical column.
		rvList.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL));
		rvList.setAdapter(adapter);
		
		srlRefresh.setEnableRefresh(false); //禁用刷新
		
		srlRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
			@Override
			public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
				// page is incremented before the request; onFile lowers it again if the
				// request fails.
				page++;
				// Tells onFile that the failing request was a load-more, so only then is page
				// rolled back.
				loadingMore = true;
				presenter.getData();
			}
		});
		
		// Initial request for page 1.
		presenter.getData();
	}
	
	int page = 1;
	boolean loadingMore = false;
	
	@OnClick({R.id.iv_add})
	public void onClick(View view) {
		switch (view.getId()) {
			case R.id.iv_add:   //新增手机联系人
				startActivityForResult(new Intent().putExtra("type", "add_member").setClass(PeopleManageActivity.this, PhoneListActivity.class), ADD_BACK);
				break;
		}
	}
	
	@Override
	public int getLayoutId() {
		return R.layout.activity_people_manage;
	}
	
	@Override
	public int getPage() {
		return page;
	}
	
	String userId = "";
	
	@Override
	public String getUserId_2() {
		return userId;
	}
	
	//移除成员成功
	@Override
	public void onDeleteSuccess() {
		showShortToast("成员删除成功");
		// Resetting to 1 makes onSuccess replace the list instead of appending, so the deleted
		// member disappears.
		page = 1;
		presenter.getData();
	}
	
	@Override
	public void onSuccess(PeopleManageListBean bean) {
		stopLoading();
		// On page 1 the list is replaced; on page 2 or later the new members are appended after
		// the existing ones.
		if (page == 1) data.clear();
		data.addAll(bean.getDataList());
		adapter.notifyDataSetChanged();
		loadingMore = false;
		
		if (srlRefresh != null) {
			srlRefresh.finishLoadMore();
		}
	}
	
	@Override
	public void onFile(String msg) {
		stopLoading();
		showShortToast(msg);
		// If loading page 3 fails, page goes back to 2 so the next pull asks for 3 again; a failed
		// first load leaves page at 1.
		if (loadingMore && page > 1) {
			page--;
		}
		loadingMore = false;
		if (srlRefresh != null) {
			srlRefresh.finishLoadMore();
		}
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Reloads from page 1 only when the add screen reports RESULT_OK.
		if (requestCode == ADD_BACK && resultCode == RESULT_OK) { //从新增页面返回
			if (presenter != null) {
				page = 1;
				presenter.getData();
			}
		}
	}
}
