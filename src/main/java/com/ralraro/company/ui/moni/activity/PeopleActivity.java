/*
 * Hosts two PeopleFragment instances in one container and shows them as two tabs. The first,
 * created with true, is made at start and tagged "people"; the second, created with false, is made
 * on first selection and tagged "people1". Tab taps go through showTitle, which ignores the
 * selected tab and recolors the labels, and then through switchFragment, which adds, hides and
 * shows in one transaction. The title bar's add button opens company registration for a result; an
 * OK result is passed on to both fragments and then switches to the second tab.
 */
package com.ralraro.company.ui.moni.activity;

import android.app.Activity;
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

public class PeopleActivity extends BaseActivity {
    /**
     * Request code for the registration screen; an OK result with this code switches to the second
     * tab.
     */
    public static final int ADD_BACK = 847;
    @BindView(R.id.base_title_bar)
    TitleBar baseTitleBar;
    @BindView(R.id.tv_install)
    TextView tvInstall;
    @BindView(R.id.tv_wait_install)
    TextView tvWaitInstall;
    @BindView(R.id.fragment_container)
    FrameLayout fragmentContainer;
    PeopleFragment peopleFragment;
    PeopleFragment peopleFragment1;
    FragmentManager mFragmentManager;
    /**
     * Id of the selected tab label; it starts at 0, which matches neither tab id, and initView
     * does not set it.
     */
    int oldViewId;
    String groupId = "";

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView() {
        clickTitle(this, "人员管理", R.drawable.icon_add_people, true)
                .setRightClickListener(view -> startActivityForResult(new Intent()
                        .setClass(PeopleActivity.this, CompanyRegisterActivity.class), ADD_BACK));
        // After recreation the fragment manager still holds the fragments, so they are found by
        // tag and reused instead of added a second time.
        if (peopleFragment == null) {
            peopleFragment = (PeopleFragment) getSupportFragmentManager().findFragmentByTag("people");
        }
        if (peopleFragment1 == null) {
            peopleFragment1 = (PeopleFragment) getSupportFragmentManager().findFragmentByTag("people1");
        }
        // Only the first tab's fragment is created up front.
        if (peopleFragment == null) {
            peopleFragment = new PeopleFragment(true);
        }
        switchFragment(peopleFragment);
        tvInstall.setText("区域下的人员");
        tvWaitInstall.setText("我创建的人员");
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_install_statistics;
    }

    @OnClick({R.id.tv_install, R.id.tv_wait_install})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_install: {
                // Tapping the tab that is already selected does nothing.
                if (showTitle(R.id.tv_install)) {
                    if (peopleFragment == null) {
                        peopleFragment = new PeopleFragment(true);
                    }
                    switchFragment(peopleFragment);

                }
                break;
            }
            case R.id.tv_wait_install: {
                if (showTitle(R.id.tv_wait_install)) {
                    if (peopleFragment1 == null) {
                        peopleFragment1 = new PeopleFragment(false);
                    }
                    switchFragment(peopleFragment1);
                }

                break;
            }
        }
    }

    /**
     * In one transaction, adds the fragment if it is not yet added, hides whichever of the two is
     * visible, and shows the requested one.
     */
    private void switchFragment(Fragment fragment) {
        if (mFragmentManager == null) {
            mFragmentManager = getSupportFragmentManager();
        }
        FragmentTransaction ft = mFragmentManager.beginTransaction();
        if (!fragment.isAdded()) {
            // The tag is chosen by identity, which lets initView find each fragment again after
            // recreation.
            ft.add(R.id.fragment_container, fragment, fragment == peopleFragment ? "people" : "people1");
        }
        if (peopleFragment != null) {
            if (peopleFragment.isAdded() && !peopleFragment.isHidden()) {
                ft.hide(peopleFragment);
            }
        }
        if (peopleFragment1 != null) {
            if (peopleFragment1.isAdded() && !peopleFragment1.isHidden()) {
                ft.hide(peopleFragment1);
            }
        }
        ft.show(fragment);
        ft.commit();
    }

    /**
     * Returns false when viewId is already selected; otherwise it records viewId, colors that
     * label blue and the other gray, and returns true.
     */
    private boolean showTitle(int viewId) {
        if (viewId == oldViewId) return false;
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
        // Both fragments receive every OK result, whatever its request code.
        if (peopleFragment != null && resultCode == Activity.RESULT_OK) {
            peopleFragment.onActivityResult(requestCode, resultCode, data);
        }
        if (peopleFragment1 != null && resultCode == Activity.RESULT_OK) {
            peopleFragment1.onActivityResult(requestCode, resultCode, data);
        }
        // If the second tab is already selected, showTitle returns false and no switch happens.
        if (requestCode == ADD_BACK && resultCode == RESULT_OK) {
            if (showTitle(R.id.tv_wait_install)) {
                if (peopleFragment1 == null) {
                    peopleFragment1 = new PeopleFragment(false);
                }
                switchFragment(peopleFragment1);
            }
        }
    }
}
