/*
 * Hosts two tabs in one container, an alarm device list and an offline device list, both built for
 * the groupId from the intent. Tabs are switched by hiding one fragment and showing the other, so
 * each keeps its state. initView first reuses fragments restored under the tags "detail" and
 * "offline", then shows the detail tab. The tab labels call onClick, which uses showTitle to skip
 * the tab already selected. The title bar's right action opens install statistics for the same
 * group, and activity results are passed on to both fragments.
 */
package com.ralraro.company.ui.moni.activity;

import android.content.Intent;
import android.support.annotation.Nullable;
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

//监控详情
public class MonitorDetailActivity extends BaseActivity {

    @BindView(R.id.base_title_bar)
    TitleBar baseTitleBar;
    @BindView(R.id.tv_install)
    TextView tvInstall;
    @BindView(R.id.tv_wait_install)
    TextView tvWaitInstall;
    @BindView(R.id.fragment_container)
    FrameLayout fragmentContainer;
    FragmentManager mFragmentManager;
    /**
     * Id of the highlighted tab; it starts at 0, which matches neither tab id.
     */
    int oldViewId;
    MonitorDetailFragment monitorDetailFragment;
    OffLineDevListFragment offLineDevListFragment;
    String groupId = "";

    @Override
    public int getLayoutId() {
        return R.layout.activity_install_statistics;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView() {
        // The lambda reads the groupId field when clicked, so it sees the intent value set on the
        // next line even though the listener is attached first.
        clickTitle(this, "监控详情", "安装统计", true).setRightClickListener(v ->
                startActivity(new Intent().putExtra("groupId", groupId).setClass(this, InstallStatisticsActivity.class)));
        groupId = getIntent().getStringExtra("groupId");
        // After the system recreates the activity, the restored fragments are taken up again
        // instead of adding new ones on top of them.
        if (monitorDetailFragment == null) {
            monitorDetailFragment = (MonitorDetailFragment) getSupportFragmentManager().findFragmentByTag("detail");
        }
        if (offLineDevListFragment == null) {
            offLineDevListFragment = (OffLineDevListFragment) getSupportFragmentManager().findFragmentByTag("offline");
        }
        // Only the detail fragment is created here; the offline fragment is created the first time
        // its tab is tapped.
        if (monitorDetailFragment == null) {
            monitorDetailFragment = new MonitorDetailFragment(groupId);
        }
        // No tab is highlighted yet, because oldViewId is still 0, so the first tap on either tab
        // passes showTitle.
        switchFragment(monitorDetailFragment);
        tvInstall.setText("告警设备");
        tvWaitInstall.setText("离线设备");
    }

    @OnClick({R.id.tv_install, R.id.tv_wait_install})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_install:
                // showTitle returns false for the tab already selected, so tapping it again runs
                // no transaction.
                if (showTitle(R.id.tv_install)) {
                    if (monitorDetailFragment == null) {
                        monitorDetailFragment = new MonitorDetailFragment(groupId);
                    }
                    switchFragment(monitorDetailFragment);
                }
                break;
            case R.id.tv_wait_install:
                if (showTitle(R.id.tv_wait_install)) {
                    if (offLineDevListFragment == null) {
                        offLineDevListFragment = new OffLineDevListFragment(groupId);
                    }
                    switchFragment(offLineDevListFragment);
                }
                break;
        }
    }

    /**
     * Adds the target on first use under the tag initView looks up after recreation, hides
     * whichever of the two fragments is visible, shows the target, and commits all of it as one
     * transaction.
     */
    private void switchFragment(Fragment targetFragment) {
        if (mFragmentManager == null) {
            mFragmentManager = getSupportFragmentManager();
        }
        FragmentTransaction fragmentTransaction = mFragmentManager.beginTransaction();

        if (!targetFragment.isAdded()) {
            // The tag is chosen by identity: any target other than monitorDetailFragment is tagged
            // "offline".
            fragmentTransaction.add(R.id.fragment_container, targetFragment, targetFragment == monitorDetailFragment ? "detail" : "offline");
        }

        // Only a shown fragment is hidden; the target is shown afterwards in the same
        // transaction, so hiding it here is harmless.
        if (monitorDetailFragment != null && monitorDetailFragment.isAdded() && !monitorDetailFragment.isHidden()) {
            fragmentTransaction.hide(monitorDetailFragment);
        }
        if (offLineDevListFragment != null && offLineDevListFragment.isAdded() && !offLineDevListFragment.isHidden()) {
            fragmentTransaction.hide(offLineDevListFragment);
        }
        fragmentTransaction.show(targetFragment);

        // commit schedules the transaction instead of running it at once, so isAdded and isHidden
        // change only after it has run.
        fragmentTransaction.commit();
    }


    /**
     * 高亮选中的标签，已选中时返回 false
     */
    private boolean showTitle(int viewId) {
        if (viewId == oldViewId) {
            return false;
        }
        oldViewId = viewId;
        if (viewId == R.id.tv_install) {
            tvInstall.setTextColor(getResources().getColor(R.color.myblue));
            tvWaitInstall.setTextColor(getResources().getColor(R.color.gray_333));
        } else if (viewId == R.id.tv_wait_install) {
            tvInstall.setTextColor(getResources().getColor(R.color.gray_333));
            tvWaitInstall.setTextColor(getResources().getColor(R.color.myblue));
        }
        return true;

    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only results that carry an Intent are passed on, and to every fragment that exists, so
        // each fragment must check the request code itself.
        if (data != null) {
            if (monitorDetailFragment != null) {
                monitorDetailFragment.onActivityResult(requestCode, resultCode, data);
            }
            if (offLineDevListFragment != null) {
                offLineDevListFragment.onActivityResult(requestCode, resultCode, data);
            }
        }

    }


}
