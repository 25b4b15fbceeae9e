/*
 * Hosts two fragments for one task, an info fragment and a log fragment, in one container, with
 * two TextViews acting as tabs between them. The task id arrives as the taskId intent extra and is
 * passed to each fragment's constructor. whichShowInfo records which fragment is showing, and
 * onClick acts only when the tapped tab is not already active. It restyles both tabs before
 * switchFragment hides the visible fragment and shows the chosen one. Fragments carry the tags
 * info and log so initView can find the ones the FragmentManager restored.
 */
package com.ralraro.company.ui.server.activity;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ralraro.commonframe.R;
import com.ralraro.commonframe.base.basemvp.BaseActivity;
import com.ralraro.commonframe.base.basemvp.TitleBar;

public class InspectionInfoActivity extends BaseActivity {
    @BindView(R.id.base_title_bar)
    TitleBar baseTitleBar;
    @BindView(R.id.tv_info)
    TextView tvInfo;
    @BindView(R.id.tv_log)
    TextView tvLog;
    @BindView(R.id.fragment_container)
    FrameLayout fragmentContainer;
    InspectionInfoFragment inspectionInfoFragment;
    InspectionLogFragment inspectionLogFragment;
    private FragmentManager mFragmentManager;
    /**
     * True while the info fragment is the one shown; it starts true because initView adds the info
     * fragment first.
     */
    boolean whichShowInfo = true;
    /**
     * Overwritten in initPresenter; it becomes null if the intent has no taskId extra.
     */
    String taskId = "";


    @Override
    public int getLayoutId() {
        return R.layout.activity_inspection_info;
    }

    @Override
    public void initPresenter() {
        // This must be set before either fragment is created, since both constructors take the id.
        taskId = getIntent().getStringExtra("taskId");
    }

    @Override
    public void initView() {
        setTitle(this, "巡检信息", "", true);
        mFragmentManager = getSupportFragmentManager();
        // After the activity is recreated, the FragmentManager already holds the fragments under
        // their tags. Looking them up first avoids adding a duplicate to the container.
        inspectionInfoFragment = (InspectionInfoFragment) mFragmentManager.findFragmentByTag("info");
        inspectionLogFragment = (InspectionLogFragment) mFragmentManager.findFragmentByTag("log");
        if (inspectionInfoFragment == null) {
            inspectionInfoFragment = new InspectionInfoFragment(taskId);
            mFragmentManager.beginTransaction().add(R.id.fragment_container, inspectionInfoFragment, "info").commit();
        } else if (inspectionInfoFragment.isHidden()) {
            onClick(tvLog);
        }
    }

    @OnClick({R.id.tv_info, R.id.tv_log})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_info:
                // The guard stops a tap on the already active tab from running a transaction.
                if (!whichShowInfo) {
                    whichShowInfo = !whichShowInfo;
                    tvInfo.setTextColor(getResources().getColor(R.color.white));
                    tvLog.setTextColor(getResources().getColor(R.color.gray_333));
                    tvInfo.setBackgroundResource(R.drawable.shape_blue_5);
                    tvLog.setBackground(null);
                    // Each fragment is created on first use and then reused, so switching tabs
                    // keeps its state instead of rebuilding it.
                    if (null == inspectionInfoFragment) {
                        inspectionInfoFragment = new InspectionInfoFragment(taskId);
                    }
                    switchFragment(inspectionInfoFragment);
                }
                break;
            case R.id.tv_log:
                if (whichShowInfo) {
                    whichShowInfo = !whichShowInfo;
                    tvLog.setTextColor(getResources().getColor(R.color.white));
                    tvInfo.setTextColor(getResources().getColor(R.color.gray_333));
                    tvLog.setBackgroundResource(R.drawable.shape_blue_5);
                    tvInfo.setBackground(null);
                    if (null == inspectionLogFragment) {
                        inspectionLogFragment = new InspectionLogFragment(taskId);
                    }
                    switchFragment(inspectionLogFragment);
                }
                break;
        }
    }

    private void switchFragment(Fragment fragment) {
        FragmentTransaction transaction = mFragmentManager.beginTransaction();
        // 如果被选中的fragment没有被添加 先添加到 FragmentTransaction 中
        if (!fragment.isAdded()) {
            // A fragment is added with its tag only the first time; later switches just hide and
            // show it, so its view survives tab changes.
            transaction.add(R.id.fragment_container, fragment, fragment == inspectionInfoFragment ? "info" : "log");
        }
        // Both fragments are checked because either one may be on screen. If the chosen fragment
        // is hidden here, the show call below in the same transaction brings it back.
        if (inspectionInfoFragment != null && inspectionInfoFragment.isVisible()) {
            transaction.hide(inspectionInfoFragment);
        }
        if (inspectionLogFragment != null && inspectionLogFragment.isVisible()) {
            transaction.hide(inspectionLogFragment);
        }
        transaction.show(fragment);
        // commit runs the transaction later rather than at once, so isAdded and isVisible show the
        // new state only after it executes.
        transaction.commit();
    }

}
