/*
 * Activity for inspection tasks with a title bar and two tabs that swap fragments in one
 * container: the assign-task fragment is added on start, and the other tab brings up the my-task
 * fragment. whichShowAssign records which tab is current, so clicking the current tab does
 * nothing. Fragments are created lazily, added once, and then hidden or shown rather than
 * replaced, which keeps their state alive between switches.
 */
package com.ralraro.company.ui.server.activity;

import android.app.Activity;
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

public class InspectionTaskActivity extends BaseActivity {


    @BindView(R.id.base_title_bar)
    TitleBar baseTitleBar;
    @BindView(R.id.tv_task)
    TextView tvTask;
    @BindView(R.id.tv_assign)
    TextView tvAssign;
    @BindView(R.id.fragment_container)
    FrameLayout fragmentContainer;
    private FragmentManager mFragmentManager;
    AssignTaskFragment assignTaskFragment;
    MyTaskFragment myTaskFragment;
    /**
     * true while the assign fragment is the one displayed; it starts true to match the fragment
     * that initView adds.
     */
    boolean whichShowAssign = true;


    @Override
    public void initPresenter() {

    }
    @Override
    public void initView() {
        setTitle(this, "巡检任务", "", true);
        mFragmentManager = getSupportFragmentManager();
        //分配任务Fragment
        assignTaskFragment = new AssignTaskFragment();
        // Added directly without going through switchFragment, because no other fragment exists
        // yet that would need hiding.
        mFragmentManager.beginTransaction().add(R.id.fragment_container, assignTaskFragment).commit();

        // The result is set on start, so the caller receives RESULT_OK whenever this activity
        // finishes.
        setResult(Activity.RESULT_OK);

    }
    @OnClick({R.id.tv_task, R.id.tv_assign})
    public void onClick(View view) {
        switch (view.getId()) {
            //我的任务
            case R.id.tv_task:
                // The guard makes a click on the already-active tab a no-op: no colour change and
                // no transaction.
                if (whichShowAssign) {
                    whichShowAssign = !whichShowAssign;
                    tvTask.setTextColor(getResources().getColor(R.color.myblue));
                    tvAssign.setTextColor(getResources().getColor(R.color.gray_333));
                    if (myTaskFragment == null) {
                        myTaskFragment = new MyTaskFragment();
                    }
                    switchFragment(myTaskFragment);
                }
                break;
            //分配任务
            case R.id.tv_assign:
                if (!whichShowAssign) {
                    whichShowAssign = !whichShowAssign;
                    tvAssign.setTextColor(getResources().getColor(R.color.myblue));
                    tvTask.setTextColor(getResources().getColor(R.color.gray_333));
                    if (assignTaskFragment == null) {
                        assignTaskFragment = new AssignTaskFragment();
                    }
                    switchFragment(assignTaskFragment);
                }
                break;

        }
    }
    /**
     * Adds the fragment on its first use only, since adding an already-added fragment throws. It
     * then hides whichever fragment is currently visible and shows the requested one, all in a
     * single committed transaction.
     */
    private void switchFragment(Fragment fragment) {
        FragmentTransaction transaction = mFragmentManager.beginTransaction();
        if (!fragment.isAdded()) {
            transaction.add(R.id.fragment_container, fragment);
        }

        if (assignTaskFragment != null && assignTaskFragment.isVisible()) {
            transaction.hide(assignTaskFragment);
        }
        if (myTaskFragment != null && myTaskFragment.isVisible()) {
            transaction.hide(myTaskFragment);
        }
        transaction.show(fragment);
        transaction.commit();
    }
    @Override
    public int getLayoutId() {
        return R.layout.activity_inspection_task;
    }

}
