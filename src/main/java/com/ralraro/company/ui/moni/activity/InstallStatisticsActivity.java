/*
 * Hosts two tab fragments for one group id in a single container and shows one while hiding the
 * other. The installed list is created at start and the waiting list on its first selection, and
 * both are kept afterwards. oldViewId holds the selected tab's view id and starts at 0, so the
 * first tap on either tab recolours the tabs. Scan results that come back through onActivityResult
 * go to the fragment of that tab.
 */
package com.ralraro.company.ui.moni.activity;

import android.content.Intent;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ralraro.commonframe.R;
import com.ralraro.commonframe.base.basemvp.BaseActivity;

/**
 * 安装统计：一个设备分组（"groupId"）的已安装与待安装两个页签，两个页面都保留，切换时只显隐
 */
public class InstallStatisticsActivity extends BaseActivity {
    @BindView(R.id.tv_install)
    TextView tvInstall;
    @BindView(R.id.tv_wait_install)
    TextView tvWaitInstall;
    AlreadyInstallFragment alreadyInstallFragment;
    WaitInstallFragment waitInstallFragment;
    int oldViewId;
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
        setTitle(this, "安装统计", "", true);
        tvInstall.setText("已安装");
        tvWaitInstall.setText("待安装");
        groupId = getIntent().getStringExtra("groupId");
        // Lists the system restored after a recreation give way to the new ones.
        FragmentTransaction restoredLists = getSupportFragmentManager().beginTransaction();
        for (Fragment restored : getSupportFragmentManager().getFragments()) {
            restoredLists.remove(restored);
        }
        // commitNow finishes removing the restored fragments before switchFragment adds the new
        // one, so the container never holds both sets.
        restoredLists.commitNow();
        alreadyInstallFragment = new AlreadyInstallFragment(groupId);
        switchFragment(alreadyInstallFragment);
    }

    @OnClick({R.id.tv_install, R.id.tv_wait_install})
    public void onClick(View view) {
        // A repeated tap on the selected tab does nothing. Because oldViewId starts at 0, a first
        // tap on the installed tab still recolours the tabs and re-shows its fragment.
        if (view.getId() == oldViewId) {
            return;
        }
        oldViewId = view.getId();
        tvInstall.setTextColor(getResources().getColor(oldViewId == R.id.tv_install ? R.color.myblue : R.color.gray_333));
        tvWaitInstall.setTextColor(getResources().getColor(oldViewId == R.id.tv_wait_install ? R.color.myblue : R.color.gray_333));
        if (oldViewId == R.id.tv_install) {
            switchFragment(alreadyInstallFragment);
        } else {
            // Built only on the first visit and reused afterwards, so its list survives later tab
            // switches.
            if (waitInstallFragment == null) {
                waitInstallFragment = new WaitInstallFragment(groupId);
            }
            switchFragment(waitInstallFragment);
        }
    }

    private void switchFragment(Fragment fragment) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // Each fragment is added only once; later switches only hide and show it, so its view and
        // data stay alive.
        if (!fragment.isAdded()) {
            transaction.add(R.id.fragment_container, fragment);
        }
        // Whichever fragment is visible gets hidden, even if it is the target: hiding and then
        // showing the same fragment in one transaction leaves it shown.
        for (Fragment shown : new Fragment[]{alreadyInstallFragment, waitInstallFragment}) {
            if (shown != null && shown.isVisible()) {
                transaction.hide(shown);
            }
        }
        transaction.show(fragment).commit();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // A null data intent is ignored. While oldViewId is still 0 (no tab tapped), results go to
        // the installed fragment.
        super.onActivityResult(requestCode, resultCode, data);
        // 扫码结果交给当前显示的页签
        if (data != null) {
            (oldViewId == R.id.tv_wait_install ? waitInstallFragment : alreadyInstallFragment).onActivityResult(requestCode, resultCode, data);
        }
    }
}
