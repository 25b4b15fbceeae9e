/*
 * Hosts two tabs in one container and switches between a PushAreaFragment and a PushSiteFragment
 * by hiding and showing them rather than replacing them, so each keeps its loaded list and state.
 * initView restores fragments already registered under their class-name tags, then shows the area
 * tab. Tab clicks pass through showTitle, which recolors the labels and ignores a click on the tab
 * already selected. Activity results that carry an intent are forwarded to every existing
 * fragment, leaving each to match its own request code.
 */
package com.ralraro.company.ui.spare;

import android.content.Intent;
import android.os.Build;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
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

public class PushMessageActivity extends BaseActivity {
    @BindView(R.id.base_title_bar)
    TitleBar baseTitleBar;
    @BindView(R.id.tv_install)
    TextView tvInstall;
    @BindView(R.id.tv_wait_install)
    TextView tvWaitInstall;
    @BindView(R.id.fragment_container)
    FrameLayout fragmentContainer;


    @Override
    public void initPresenter() {

    }

    @Override
    public void initView() {
        setTitle(this, "通知管理", "", true);
        // The shared layout's tv_install and tv_wait_install views serve as the area and site tab
        // labels.
        tvInstall.setText("我的区域");
        tvWaitInstall.setText("我的场所");
        if (mFragmentManager == null)
            mFragmentManager = getSupportFragmentManager();
        // After recreation the FragmentManager restores fragments that were added under their
        // class-name tags; reusing them avoids stacking a second copy in the container.
        if (pushFragment == null) {
            pushFragment = (PushAreaFragment) mFragmentManager.findFragmentByTag(PushAreaFragment.class.getName());
        }
        if (pushFragment1 == null) {
            pushFragment1 = (PushSiteFragment) mFragmentManager.findFragmentByTag(PushSiteFragment.class.getName());
        }
        // Only the area tab is created eagerly; the site fragment is built on its first tap.
        if (pushFragment == null) {
            pushFragment = new PushAreaFragment();
        }
        switchFragment(pushFragment);
    }

    @OnClick({R.id.tv_install, R.id.tv_wait_install})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_install:
                if (showTitle(R.id.tv_install)) {
                    if (pushFragment == null) {
                        pushFragment = new PushAreaFragment();
                    }
                    switchFragment(pushFragment);
                }
                break;
            case R.id.tv_wait_install:
                if (showTitle(R.id.tv_wait_install)) {
                    if (pushFragment1 == null) {
                        pushFragment1 = new PushSiteFragment();
                    }
                    switchFragment(pushFragment1);
                }
                break;
        }
    }

    PushAreaFragment pushFragment;
    PushSiteFragment pushFragment1;
    FragmentManager mFragmentManager;

    private void switchFragment(Fragment fragment) {
        if (mFragmentManager == null)
            mFragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = mFragmentManager.beginTransaction();
        // The tag is the class name, the same key initView searches with after recreation.
        if (!fragment.isAdded()) {
            transaction.add(R.id.fragment_container, fragment, fragment.getClass().getName());
        }
        // Whichever fragment is visible is hidden first; if that is the target itself, the show
        // below in the same transaction leaves it visible.
        if (pushFragment != null && pushFragment.isAdded() && !pushFragment.isHidden()) {
            transaction.hide(pushFragment);
        }
        if (pushFragment1 != null && pushFragment1.isAdded() && !pushFragment1.isHidden()) {
            transaction.hide(pushFragment1);
        }
        transaction.show(fragment);
        transaction.commit();
    }

    /**
     * Id of the last selected tab, starting at 0, so the first tap on either tab passes showTitle
     * even though initView already shows the area fragment.
     */
    int oldViewId;

    private boolean showTitle(int id) {
        // Returns false for the tab already selected, so onClick skips the transaction for a
        // repeated tap.
        if (id == oldViewId) return false;
        oldViewId = id;
        if (id == R.id.tv_install) {
            tvInstall.setTextColor(getResources().getColor(R.color.myblue));
            tvWaitInstall.setTextColor(getResources().getColor(R.color.gray_333));
        } else if (id == R.id.tv_wait_install) {
            tvInstall.setTextColor(getResources().getColor(R.color.gray_333));
            tvWaitInstall.setTextColor(getResources().getColor(R.color.myblue));
        }
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_install_statistics;
    }

    @RequiresApi(api = Build.VERSION_CODES.N)
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results with a null intent are not forwarded.
        if (data != null) {
            if (pushFragment != null) {
                // Both fragments receive every result; each checks the request and result codes
                // itself.
                pushFragment.onActivityResult(requestCode, resultCode, data);
            }
            if (pushFragment1 != null) {
                pushFragment1.onActivityResult(requestCode, resultCode, data);
            }
        }
    }
}
