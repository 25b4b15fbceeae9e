/*
 * Shows one task's execution details and starts point inspections from a barcode scan. On start it
 * reads taskId from the intent and asks TaskDailyPresenter for details. onSuccess fills the header
 * texts, a read-only progress bar and the point list, and caches the task's cycle dates, time
 * window and execution id. Tapping the rate row asks for camera permission and opens the scanner.
 * onActivityResult then matches the scanned value against the cached points and opens
 * PatrolActivity, whose OK result triggers a reload; without a network connection it offers
 * ScenePhotoActivity instead.
 */
package com.ralraro.inspection.ui.desk.activity;

import android.Manifest;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;
import com.mylhyl.acp.Acp;
import com.mylhyl.acp.AcpListener;
import com.mylhyl.acp.AcpOptions;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.ralraro.commonframe.Dialog.BaseDialog;
import com.ralraro.commonframe.R;
import com.ralraro.commonframe.base.basemvp.BaseActivity;
import com.ralraro.commonframe.base.basemvp.TitleBar;
import com.ralraro.commonframe.utils.MaxHeightRecyclerView;
import com.ralraro.commonframe.utils.ScanUtil;
import com.ralraro.commonframe.utils.base.BaseUtil;
import com.ralraro.company.bean.event.RefreshEvent;
import com.ralraro.company.util.TimeUtil;
import com.ralraro.inspection.adapter.desk.ImplementAdapter;
import com.ralraro.inspection.bean.TaskDailBean;
import com.ralraro.inspection.ui.desk.Interface.TaskDailyListener;
import com.ralraro.inspection.ui.desk.presenter.TaskDailyPresenter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 执行详情
 */
public class ImplementDailyActivity extends BaseActivity implements TaskDailyListener.View {
	@BindView (R.id.base_title_bar)
	TitleBar baseTitleBar;
	@BindView (R.id.tv_name)
	TextView tvName;
	@BindView (R.id.ll_one)
	LinearLayout llOne;
	@BindView (R.id.tv_state)
	TextView tvState;
	@BindView (R.id.ll_two)
	LinearLayout llTwo;
	@BindView (R.id.tv_target)
	TextView tvTarget;
	@BindView (R.id.ll_three)
	LinearLayout llThree;
	@BindView (R.id.tv_time)
	TextView tvTime;
	@BindView (R.id.tv_point_size)
	TextView tvPointSize;
	@BindView (R.id.ll_four)
	LinearLayout llFour;
	@BindView (R.id.tv_more)
	TextView tvMore;
	@BindView (R.id.rv_list)
	MaxHeightRecyclerView rvList;
	@BindView (R.id.ll_rate)
	LinearLayout llRate;
	@BindView (R.id.seek_bar)
	SeekBar seekBar;
	@BindView (R.id.srl_refresh)
	SmartRefreshLayout srlRefresh;
	TaskDailyPresenter presenter;
	ImplementAdapter adapter;
	/**
	 * Point rows from the last successful load; the adapter shares this list, and scanned values
	 * are matched against it.
	 */
	List<TaskDailBean.PointCountVOBean.PointListVOSBean> pointCountVOBeans = new ArrayList<>();
	/**
	 * Replaced by the intent extra in initView, and then by the task id in each loaded response.
	 */
	String taskId = "";
	String taskType = "";
	boolean isInternet = false;
	/**
	 * The cycle dates and the start and end hour and minute strings are cached from the response
	 * for the time check after a scan.
	 */
	String cycleTime = "";
	String startHour = "";
	String startMinute = "";
	String endHour = "";
	String endMinute = "";
	String taskExecutionId="";
	@Override
	public void initPresenter() {
		presenter = new TaskDailyPresenter(this);
	}

	@Override
	public int getLayoutId() {
		return R.layout.activity_implement_daily;
	}
	/**
	 * Request code for PatrolActivity; an OK result with this code reloads the details.
	 */
	int BACK_CODE=0x3f;
	@Override
	public void initView() {
		// The lambda reads taskId at tap time, so the history screen gets the latest id.
		clickTitle(this, "执行详情", "历史记录", true).setRightClickListener(v -> {
			startActivity(new Intent().putExtra("taskId", taskId).setClass(this, ImplementRecordActivity.class));
		});
		taskId = getIntent().getStringExtra("taskId");
		presenter.searchTaskDetails();
		adapter = new ImplementAdapter(R.layout.item_implement, pointCountVOBeans);
		rvList.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL));
		rvList.setAdapter(adapter);
		// Returning true consumes every touch, so the seek bar only displays progress and cannot
		// be dragged.
		seekBar.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				return true;
			}
		});
		srlRefresh.setOnRefreshListener(new OnRefreshListener() {
			@Override
			public void onRefresh(@NonNull RefreshLayout refreshLayout) {
				presenter.searchTaskDetails();
			}
		});
		srlRefresh.setEnableLoadMore(false);
		llRate.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				getPowerPhone();
			}
		});
	}

	private void getPowerPhone() {
		// The scan starts only after the CAMERA permission is granted; a denial is reported
		// through onFile, which also ends any running refresh.
		Acp.getInstance(this).request(new AcpOptions.Builder()//权限参数
						.setPermissions(Manifest.permission.CAMERA).build()
				, new AcpListener() {
					@Override
					public void onGranted() {
						// EventBus holds on to a sticky event, so a subscriber that registers
						// later still receives it.
						EventBus.getDefault().postSticky(new RefreshEvent(0x41));
						IntentIntegrator integrator = new IntentIntegrator(ImplementDailyActivity.this);
						ScanUtil scanUtil= new ScanUtil();
						scanUtil.goScan(integrator);
					}

					@Override
					public void onDenied(List<String> permissions) {
						onFile(getResources().getString(R.string.no_camera_permission_need_open));
					}
				});
	}

	@OnClick ({R.id.ll_rate, R.id.tv_more})
	public void onClick(View view) {
		switch (view.getId()) {
			case R.id.ll_rate:

				break;
			case R.id.tv_more:
				// Details open only once taskId differs from its empty starting value.
				if (!"".equals(taskId)){
					startActivity(new Intent().putExtra("taskId", taskId).setClass(this, TaskExecuteDetailActivity.class));
				}
				break;
		}
	}

	@Override
	public String getTaskIds() {
		return taskId;
	}

	@Override
	public void onSuccess(TaskDailBean data) {
		String name = data.getTaskMessagesVo().getTaskName();
		taskExecutionId= data.getTaskExecutionId();
		cycleTime=data.getTaskMessagesVo().getCycleTime();
		startHour=data.getTaskMessagesVo().getStartHour();
		startMinute=data.getTaskMessagesVo().getStartMinute();
		endHour=data.getTaskMessagesVo().getEndHour();
		endMinute=data.getTaskMessagesVo().getEndMinute();
		isInternet = true;
		taskId = data.getTaskMessagesVo().getTaskId();
		tvName.setText(data.getTaskMessagesVo().getTaskName());
		taskType = data.getTaskMessagesVo().getTaskType();
		if ("1".equals(taskType)) {
			tvState.setText("日常任务");
		} else {
			tvState.setText("临时任务");
		}
		tvTarget.setText(data.getTaskMessagesVo().getObjective());
		tvTime.setText(data.getTaskMessagesVo().getExecuteTime());
		tvPointSize.setText("点位:" + data.getPointCountVO().getFinishCount() + "/" + data.getPointCountVO().getCount());
		// Float division gives a whole percentage: 3 * 100.0 / 8 = 37.5, cast to 37. With a count
		// of zero the result is NaN or Infinity, which the cast turns into 0 or Integer.MAX_VALUE.
		int progress = (int) (data.getPointCountVO().getFinishCount() * 100.0F / data.getPointCountVO().getCount());
		seekBar.setProgress(progress);
		pointCountVOBeans.clear();
		// A null point list leaves the rows empty instead of failing.
		if (data.getPointCountVO().getPointListVOS()!=null){
			pointCountVOBeans.addAll(data.getPointCountVO().getPointListVOS());
		}
		adapter.notifyDataSetChanged();
		if (srlRefresh!=null) {
			srlRefresh.finishRefresh();
		}
	}

	@Override
	public void onFile(String message) {
		isInternet=false;
		showShortToast(message);
		if (srlRefresh!=null) {
			srlRefresh.finishRefresh();
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
		// A successful return from PatrolActivity reloads the details and stops here; any other
		// result falls through to scan parsing.
		if (requestCode == BACK_CODE && resultCode == RESULT_OK) {
			if (presenter!=null){
				presenter.searchTaskDetails();
				return;
			}
		}
		// parseActivityResult returns null for request codes other than the scanner's, and those
		// results are passed to the superclass.
		IntentResult result = IntentIntegrator.parseActivityResult(requestCode, resultCode, data);
		//扫描结果
		if (result != null) {
			if (result.getContents() != null) {
				scanResult = result.getContents();
			} else if (data != null && resultCode == 0x21) {
				scanResult = data.getStringExtra("deviceNo");
			} else {
				return;
			}
			if (BaseUtil.isNetworkConnected(this)){
				boolean isPointId=false;
				String pointId="";
				boolean isTimeExecute=false;
				// The loop does not stop at the first match, so if several points share the
				// scanned device id, the last one's pointId is used.
				for (int i = 0; i < pointCountVOBeans.size(); i++) {
					if (scanResult.equals(pointCountVOBeans.get(i).getPointDeviceId())){
						isPointId=true;
						pointId=pointCountVOBeans.get(i).getPointId();
					}
				}
				if ("1".equals(taskType)){//日常
					// Each cycle entry, with its hyphens removed, is compared with TimeUtil's
					// year, month and day joined together; any matching entry marks today as a
					// task day.
					String[] split = cycleTime.split(",");
					boolean isDay=false;
					for (int i = 0; i < split.length; i++) {
						if (split[i].replace("-","").equals(TimeUtil.getNowYear()+TimeUtil.getNowMonth()+TimeUtil.getNowDay())){
							isDay=true;
						}
					}
					if (isDay){
						// Hour and minute strings are joined into one number: two-digit parts 08
						// and 30 give 830. The window check then compares such values, for example
						// 830 <= 1405 <= 1800.
						Integer nowTime=  Integer.valueOf(startHour + startMinute);
						Integer endTime=  Integer.valueOf(endHour + endMinute);
						Integer now=  Integer.valueOf((TimeUtil.getNowHour()+TimeUtil.getNowMin()));
						if (nowTime<=now&&now<=endTime){
							isTimeExecute=true;
						}else{
							isTimeExecute=false;
						}
					}
					// The late warning does not block the visit; in this branch a matched point
					// always opens PatrolActivity.
					if (isPointId){
						if (isTimeExecute){
						}else{
							showShortToast("您已超时请在一个小时内完成巡检");
						}
						startActivityForResult(new Intent().putExtra("taskId",taskId)
										.putExtra("pointId",pointId)
										.putExtra("taskExecutionId",taskExecutionId)
										.setClass(this,PatrolActivity.class),
								BACK_CODE);
					}else{
						showLongToast("该点位不在本次任务执行范围之内");
					}

				}else{
					if (isPointId){
						if (isTimeExecute){
						}else{
							showShortToast("您已超时请在一个小时内完成巡检");
						}

						// Unlike the daily branch, this passes the scanned value itself as
						// pointId, not the matched point's id.
						startActivityForResult(new Intent().putExtra("taskId",taskId)
										.putExtra("pointId",scanResult)
										.putExtra("taskExecutionId",taskExecutionId)
										.setClass(this,PatrolActivity.class),
								BACK_CODE);
					}else{
						showLongToast("该点位不在本次任务执行范围之内");
					}
				}
			}else {
				// When offline, the dialog's confirm button opens ScenePhotoActivity with the
				// scanned value as pointId; cancel does nothing.
				BaseDialog.DialogCallBack dialogCallBack = new BaseDialog.DialogCallBack() {
					@Override
					public void leftBtn() {

					}

					@Override
					public void rightBtn() {
						startActivity(new Intent().putExtra("pointId",scanResult).setClass(ImplementDailyActivity.this, ScenePhotoActivity.class));
					}
				};
				new com.ralraro.commonframe.Dialog.BaseDialog().BaseDialog(this, "温馨提示:", "当前网络状态不佳，请进行离线巡检!", "取消", "确定", dialogCallBack);
			}
		} else {
			super.onActivityResult(requestCode, resultCode, data);
		}
	}

	/**
	 * Kept as a field so the dialog callback can still read the scan when its button is tapped
	 * later.
	 */
	String scanResult="";
}
