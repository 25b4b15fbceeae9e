/*
 * Lists the history records of one task. initView reads taskId from the intent, sets up the list
 * and asks TaskRecordPresenter for the history. The presenter answers through onSuccess, which
 * replaces the rows, or through onFile, which shows the error as a toast.
 */
package com.ralraro.inspection.ui.desk.activity;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;

import butterknife.BindView;

import com.ralraro.commonframe.R;
import com.ralraro.commonframe.base.basemvp.BaseActivity;
import com.ralraro.commonframe.base.basemvp.TitleBar;
import com.ralraro.inspection.adapter.desk.HistoryTaskAdapter;
import com.ralraro.inspection.bean.HistoryTaskBean;
import com.ralraro.inspection.ui.desk.Interface.TaskRecordListener;
import com.ralraro.inspection.ui.desk.presenter.TaskRecordPresenter;

import java.util.ArrayList;
import java.util.List;

public class ImplementRecordActivity extends BaseActivity implements TaskRecordListener.View {
	@BindView (R.id.base_title_bar)
	TitleBar baseTitleBar;
	@BindView (R.id.rv_list)
	RecyclerView rvList;
	TaskRecordPresenter presenter;
	HistoryTaskAdapter adapter;
	/**
	 * Shared by reference with the adapter, so updates clear and refill this list rather than
	 * assigning a new one.
	 */
	List<HistoryTaskBean> historyTaskBeans = new ArrayList<>();
	String taskId = "";

	@Override
	public void initPresenter() {
		presenter = new TaskRecordPresenter(this);
	}

	@Override
	public int getLayoutId() {
		return R.layout.activity_implement_record;
	}

	@Override
	public void initView() {
		setTitle(this, "历史记录", "", true);
		// If the extra is absent, getStringExtra returns null, which replaces the empty default.
		taskId = getIntent().getStringExtra("taskId");
		rvList.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL));
		adapter = new HistoryTaskAdapter(R.layout.item_history_task, historyTaskBeans);
		rvList.setAdapter(adapter);
		presenter.getHistoryTask();
	}

	@Override
	public String getTaskIds() {
		return taskId;
	}

	@Override
	public void onSuccess(List<HistoryTaskBean> data) {
		historyTaskBeans.clear();
		historyTaskBeans.addAll(data);
		adapter.notifyDataSetChanged();
	}

	@Override
	public void onFile(String message) {
		showShortToast(message);
	}
}
