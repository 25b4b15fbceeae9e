/*
 * Entry screen of the service section, where each row opens another activity. Only the inspection
 * task screen is started for a result, so its return can be turned into a RefreshEvent on the
 * EventBus.
 */
package com.ralraro.company.ui.server.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import butterknife.OnClick;

import com.ralraro.commonframe.R;
import com.ralraro.commonframe.base.basemvp.BaseFragment;
import com.ralraro.company.bean.event.RefreshEvent;
import com.ralraro.company.ui.moni.activity.MonthReportActivity;
import com.ralraro.company.ui.moni.activity.PeopleActivity;
import com.ralraro.company.ui.server.files.activity.FilesActivity;
import com.ralraro.company.ui.spare.PushMessageActivity;

import org.greenrobot.eventbus.EventBus;

/**
 * 服务：巡检任务、复核记录、档案、月度报告、人员管理、通知管理的入口
 */
public class ServerFragment extends BaseFragment {

    /**
     * Request code for the task screen; its RESULT_OK makes the main screen recount the task badge.
     */
    static final int TASK_BACK_CODE = 95;

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_server;
    }

    /**
     * There is no presenter, because this screen loads no data.
     */
    @Override
    public void initPresenter() {

    }

    @Override
    protected void initView() {
        setTitle(getActivity(), "服务", "", false);
    }

    @Override
    protected void lazyLoad() {

    }

    /**
     * One handler serves all six rows, and ServerFragment_ViewBinding attaches it; each case
     * starts one screen.
     */
    @OnClick({R.id.ll_inspection_task, R.id.ll_review_record, R.id.ll_files, R.id.ll_month_report, R.id.ll_people, R.id.ll_push_set})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_inspection_task:
                //巡检任务
                startActivityForResult(new Intent().setClass(getActivity(), InspectionTaskActivity.class), TASK_BACK_CODE);
                break;
            case R.id.ll_review_record:
                //复核记录
                startActivity(new Intent().setClass(getActivity(), ReviewListActivity.class));
                break;
            case R.id.ll_files:
                //档案
                startActivity(new Intent().setClass(getActivity(), FilesActivity.class));
                break;
            case R.id.ll_month_report:
                //月度报告
                startActivity(new Intent().setClass(getActivity(), MonthReportActivity.class));
                break;
            case R.id.ll_people:
                //人员管理
                startActivity(new Intent().setClass(getActivity(), PeopleActivity.class));
                break;
            case R.id.ll_push_set:
                //通知管理
                startActivity(new Intent().setClass(getActivity(), PushMessageActivity.class));
                break;
        }
    }

    /**
     * Any other request code, or a return without RESULT_OK, posts nothing. super runs first so
     * the base class still receives the result.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // MainCompanyActivity recounts the task badge on RefreshEvent 95.
        if (requestCode == TASK_BACK_CODE && resultCode == Activity.RESULT_OK) {
            EventBus.getDefault().post(new RefreshEvent(95));
        }
    }
}
