/*
 * Hosts three tab fragments (home, desk and mine) in one container. Tabs are swapped by hiding and
 * showing them, not by replacing them, so each fragment keeps its state once it has been created.
 * Each fragment is tagged with its class name when it is added. initView looks up those tags so
 * that fragments the FragmentManager kept across recreation are reused, and then shows home. A tab
 * click creates that tab's fragment on first use, calls switchFragment to show it, and calls
 * switchState to mark its button.
 */
package com.ralraro.inspection.ui.home.activity;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.ralraro.commonframe.R;
import com.ralraro.commonframe.base.basemvp.BaseActivity;
import com.ralraro.commonframe.base.basemvp.TitleBar;
import com.ralraro.inspection.ui.desk.activity.DeskInspectionFragment;
import com.ralraro.inspection.ui.mine.activity.MineInspectionFragment;

/**
 * 主界面
 */

public class MainInspectionActivity extends BaseActivity {
    @BindView(R.id.base_title_bar)
    TitleBar baseTitleBar;
    @BindView(R.id.fl_main)
    FrameLayout flMain;
    @BindView(R.id.btn_tab_home)
    Button btnTabHome;
    @BindView(R.id.btn_tab_desk)
    Button btnTabDesk;
    @BindView(R.id.btn_tab_mine)
    Button btnTabMine;


    /**
     * Assigned in initView. Every transaction in this class is begun from it.
     */
    private FragmentManager fragmentManager;
    /**
     * Holds only the transaction begun by the latest switchFragment call. Each switch begins a new
     * one.
     */
    private FragmentTransaction fragmentTransaction;
    /**
     * Null until the fragment is found by tag or created. switchFragment skips null entries when
     * hiding.
     */
    HomeInspectionFragment homeInspectionFragment;
    DeskInspectionFragment deskInspectionFragment;
    MineInspectionFragment mineInspectionFragment;

    @Override
    public int getLayoutId() {
        return R.layout.activity_main_inspection;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView() {
        fragmentManager = getSupportFragmentManager();
        switchState(btnTabHome);
        // The tags are class names, the same tags switchFragment uses when adding. After
        // recreation the existing instances are found instead of new copies being stacked in the
        // container.
        homeInspectionFragment = (HomeInspectionFragment) fragmentManager.findFragmentByTag(HomeInspectionFragment.class.getName());
        deskInspectionFragment = (DeskInspectionFragment) fragmentManager.findFragmentByTag(DeskInspectionFragment.class.getName());
        mineInspectionFragment = (MineInspectionFragment) fragmentManager.findFragmentByTag(MineInspectionFragment.class.getName());
        if (homeInspectionFragment == null) {
            homeInspectionFragment = new HomeInspectionFragment();
        }
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // A fragment found by tag is already added, and adding it a second time would throw.
        if (!homeInspectionFragment.isAdded()) {
            transaction.add(R.id.fl_main, homeInspectionFragment, HomeInspectionFragment.class.getName());
        }
        // Desk or mine can come back visible after recreation. Hiding them leaves home as the only
        // tab shown.
        if (deskInspectionFragment != null) {
            transaction.hide(deskInspectionFragment);
        }
        if (mineInspectionFragment != null) {
            transaction.hide(mineInspectionFragment);
        }
        transaction.show(homeInspectionFragment).commit();

    }

    @OnClick({R.id.btn_tab_home, R.id.btn_tab_desk, R.id.btn_tab_mine})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_tab_home:
                // The fragment for a tab is built only on the first click of that tab.
                if (homeInspectionFragment == null) {
                    homeInspectionFragment = new HomeInspectionFragment();
                }
                switchFragment(homeInspectionFragment);
                switchState(btnTabHome);
                break;
            case R.id.btn_tab_desk:
                if (deskInspectionFragment == null) {
                    deskInspectionFragment = new DeskInspectionFragment();
                }
                switchFragment(deskInspectionFragment);
                switchState(btnTabDesk);
                break;
            case R.id.btn_tab_mine:
                if (mineInspectionFragment == null) {
                    mineInspectionFragment = new MineInspectionFragment();
                }
                switchFragment(mineInspectionFragment);
                switchState(btnTabMine);
                break;
            default:
                break;
        }
    }

    /**
     * 切换fragment
     */
    private void switchFragment(Fragment fragment) {
        //开启事务
        fragmentTransaction = fragmentManager.beginTransaction(); //开启一个事物
         /* add/hide/show来简化Activity与Fragment通信的问题。
         当切换Fragment时，只需根据判断新的Fragment是否存在，
         然后隐藏当前显示的Fragment，再显示目标Fragment即可
         */
        if (!fragment.isAdded()) {//如果fragment没有被添加进去
            // The class-name tag lets initView's findFragmentByTag recover this fragment later.
            fragmentTransaction.add(R.id.fl_main, fragment, fragment.getClass().getName());//向容器内添加fragment fl_main是layout上面的帧布局的id
        }
        // A fragment added in this same transaction is not visible yet, so it is not hidden here.
        // If the target is the tab already on screen, it is hidden here and shown again below, so
        // it stays visible.
        if (homeInspectionFragment != null && homeInspectionFragment.isVisible()) {
            fragmentTransaction.hide(homeInspectionFragment); //事物隐藏当前fragment
        }
        if (deskInspectionFragment != null && deskInspectionFragment.isVisible()) {
            fragmentTransaction.hide(deskInspectionFragment); //事物隐藏当前fragment
        }
        if (mineInspectionFragment != null && mineInspectionFragment.isVisible()) {
            fragmentTransaction.hide(mineInspectionFragment); //事物隐藏当前fragment
        }
        fragmentTransaction.show(fragment);
        // Unlike the commit in initView, this does not throw if the activity state has already
        // been saved. In that case the switch may be lost on restore.
        fragmentTransaction.commitAllowingStateLoss();
    }

    /**
     * 设置按钮状态
     */
    private void switchState(Button view) {
        // All three buttons are cleared first, so exactly one tab button ends up selected.
        btnTabHome.setSelected(false);
        btnTabDesk.setSelected(false);
        btnTabMine.setSelected(false);
        view.setSelected(true);
    }


}
