/*
 * Shows the progress of one inspection task as a five-step header, plus a list of its log entries.
 * initView recovers the task id from the arguments, registers with EventBus, attaches an adapter
 * to the data list and asks the presenter to load. The presenter reports back through onSuccess,
 * which colours the steps and refills the list, or through onFile, which shows the error. A
 * RefreshEvent carrying 25 triggers another load, and onDestroy unregisters from EventBus.
 */
package com.ralraro.company.ui.server.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.ralraro.commonframe.R;
import com.ralraro.commonframe.base.basemvp.BaseFragment;
import com.ralraro.company.adapter.InspectionLogAdapter;
import com.ralraro.company.bean.InspectionLogBean;
import com.ralraro.company.bean.event.RefreshEvent;
import com.ralraro.company.ui.server.Interface.InspectionLogListener;
import com.ralraro.company.ui.server.presenter.InspectionLogPresenter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The lint warning is suppressed because a constructor with an argument exists; that constructor
 * also copies the id into the arguments so a recreated fragment keeps it.
 */
@SuppressLint("ValidFragment")
public class InspectionLogFragment extends BaseFragment implements InspectionLogListener.View {
    @BindView(R.id.ll_top)
    LinearLayout llTop;
    @BindView(R.id.iv_form)
    ImageView ivForm;
    @BindView(R.id.tv_circular_form)
    TextView tvCircularForm;
    @BindView(R.id.view_form)
    View viewForm;
    @BindView(R.id.tv_form)
    TextView tvForm;
    @BindView(R.id.iv_accept)
    ImageView ivAccept;
    @BindView(R.id.tv_circular_accept)
    TextView tvCircularAccept;
    @BindView(R.id.tv_accept)
    TextView tvAccept;
    @BindView(R.id.view_accept)
    View viewAccept;
    @BindView(R.id.iv_inspection)
    ImageView ivInspection;
    @BindView(R.id.tv_circular_inspection)
    TextView tvCircularInspection;
    @BindView(R.id.tv_inspection)
    TextView tvInspection;
    @BindView(R.id.view_inspection)
    View viewInspection;
    @BindView(R.id.iv_check)
    ImageView ivCheck;
    @BindView(R.id.tv_circular_check)
    TextView tvCircularCheck;
    @BindView(R.id.tv_check)
    TextView tvCheck;
    @BindView(R.id.iv_finish)
    ImageView ivFinish;
    @BindView(R.id.tv_circular_finish)
    TextView tvCircularFinish;
    @BindView(R.id.view_check)
    View viewCheck;
    @BindView(R.id.tv_finish)
    TextView tvFinish;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    /**
     * Built in initView over the data list below.
     */
    InspectionLogAdapter adapter;
    /**
     * onSuccess refills this same list in place and then notifies the adapter. Swapping in a new
     * list object would leave the adapter with the old one.
     */
    List<InspectionLogBean.InspectionLogListVoListBean> data = new ArrayList<>();

    /**
     * Empty until the constructor or the arguments supply a value; the presenter reads it through
     * getTaskId.
     */
    String taskId = "";//任务标识
    InspectionLogPresenter presenter;
    /**
     * Used by the system when it recreates the fragment; taskId then comes back only through the
     * arguments read in initView.
     */
    public InspectionLogFragment() {
    }

    @SuppressLint("ValidFragment")
    public InspectionLogFragment(String id) {
        this.taskId = id;
        Bundle args = new Bundle();
        args.putString("taskId", id);
        setArguments(args);
    }

    /**
     * Intentionally empty: the data load starts from initView instead.
     */
    @Override
    protected void lazyLoad() {
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_inspection_log;
    }

    @Override
    public void initPresenter() {
        // The presenter must exist before initView runs, because initView calls presenter.getData.
        presenter = new InspectionLogPresenter(this);
    }

    @Override
    protected void initView() {
        // A fragment the system recreates through the no-argument constructor gets taskId back
        // from its arguments.
        if (getArguments() != null) {
            // If the arguments hold no taskId, the current value is kept as the default.
            taskId = getArguments().getString("taskId", taskId);
        }
        //订阅
        EventBus.getDefault().register(this);
        adapter=new InspectionLogAdapter(R.layout.item_inspection_log,data);
        // A staggered grid with one span in the vertical direction lays the entries out as a
        // single-column list.
        rvList.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL));
        rvList.setAdapter(adapter);
        // The result arrives asynchronously through onSuccess or onFile.
        presenter.getData();

    }
    /**
     * @param event 刷新界面
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(RefreshEvent event) {
        // Only the refresh code 25 reloads this log; any other value is ignored. ThreadMode.MAIN
        // delivers the event on the main thread, so the views can be touched directly.
        if (event.getIsRefresh() == 25) {
            presenter.getData();
        }
    }
    @Override
    public String getTaskId(){
        return taskId;
    }
    @Override
    public void onSuccess(InspectionLogBean bean) {
        // Maps the task state to the number of lit steps: "00" and "01" give 1, "02" gives 2, "03"
        // gives 3 and "04" gives 5, which lights every step including check. Any other state
        // leaves the header as it was, while the list is still refreshed.
        if ("00".equals(bean.getState())) {
            progressForm(1);
        }else if ("01".equals(bean.getState())) {
            progressForm(1);
        }else if ("02".equals(bean.getState())) {
            progressForm(2);
        }else if ("03".equals(bean.getState())) {
            progressForm(3);
        }else if ("04".equals(bean.getState())) {
            progressForm(5);
        }
        // Replaces the list contents rather than appending, so repeated refreshes do not duplicate
        // entries.
        data.clear();
        data.addAll(bean.getInspectionLogListVoList());
        adapter.notifyDataSetChanged();
        stopLoading();
    }

    @Override
    public void onFile(String msg) {
        // On failure only the message and the loading state change; the list keeps whatever it
        // showed before.
        showShortToast(msg);
        stopLoading();
    }

    /**
     * @param state 表单当前状态
     */
    private void progressForm(int state) {
        if (state < 5) {
            //完成
            ivFinish.setImageResource(R.drawable.icon_finish_gray);
            tvCircularFinish.setBackgroundResource(R.drawable.shape_gray_circular);
            // viewCheck is the connector into the finish step, so it follows the finish test.
            viewCheck.setBackgroundColor((getResources().getColor(R.color.mygray)));
            tvFinish.setTextColor((getResources().getColor(R.color.gray_666)));
        } else {
            ivFinish.setImageResource(R.drawable.icon_finish_blue);
            tvCircularFinish.setBackgroundResource(R.drawable.shape_blue_circular);
            viewCheck.setBackgroundColor((getResources().getColor(R.color.blue)));
            tvFinish.setTextColor((getResources().getColor(R.color.myblue)));
        }
        if (state < 4) {
            //核对
            ivCheck.setImageResource(R.drawable.icon_check_gray);
            tvCircularCheck.setBackgroundResource(R.drawable.shape_gray_circular);
            viewInspection.setBackgroundColor((getResources().getColor(R.color.mygray)));
            tvCheck.setTextColor((getResources().getColor(R.color.gray_666)));
        } else {
            ivCheck.setImageResource(R.drawable.icon_check_blue);
            tvCircularCheck.setBackgroundResource(R.drawable.shape_blue_circular);
            viewInspection.setBackgroundColor((getResources().getColor(R.color.blue)));
            tvCheck.setTextColor((getResources().getColor(R.color.myblue)));
        }//巡检
        if (state < 3) {
            ivInspection.setImageResource(R.drawable.icon_inspection_gray);
            tvCircularInspection.setBackgroundResource(R.drawable.shape_gray_circular);
            viewAccept.setBackgroundColor((getResources().getColor(R.color.mygray)));
            tvInspection.setTextColor((getResources().getColor(R.color.gray_666)));
        } else {
            ivInspection.setImageResource(R.drawable.icon_inspection_blue);
            tvCircularInspection.setBackgroundResource(R.drawable.shape_blue_circular);
            viewAccept.setBackgroundColor((getResources().getColor(R.color.blue)));
            tvInspection.setTextColor((getResources().getColor(R.color.myblue)));
        }//验收
        if (state < 2) {
            ivAccept.setImageResource(R.drawable.icon_accept_gray);
            tvCircularAccept.setBackgroundResource(R.drawable.shape_gray_circular);
            viewForm.setBackgroundColor((getResources().getColor(R.color.mygray)));
            tvAccept.setTextColor((getResources().getColor(R.color.gray_666)));
        } else {
            ivAccept.setImageResource(R.drawable.icon_accept_blue);
            tvCircularAccept.setBackgroundResource(R.drawable.shape_blue_circular);
            viewForm.setBackgroundColor((getResources().getColor(R.color.blue)));
            tvAccept.setTextColor((getResources().getColor(R.color.myblue)));
        }//提交
        // The first step has no connector before it, so only its icon, circle and label change.
        if (state < 1) {
            ivForm.setImageResource(R.drawable.icon_form_gray);
            tvCircularForm.setBackgroundResource(R.drawable.shape_gray_circular);
            tvForm.setTextColor((getResources().getColor(R.color.gray_666)));
        } else {
            ivForm.setImageResource(R.drawable.icon_form_blue);
            tvCircularForm.setBackgroundResource(R.drawable.shape_blue_circular);
            tvForm.setTextColor((getResources().getColor(R.color.myblue)));
        }
    }
    @Override
    public void onDestroy() {
        // Pairs with the register call in initView, so a destroyed fragment no longer receives
        // refresh events.
        super.onDestroy();
        //解除订阅
        EventBus.getDefault().unregister(this);
    }
}
