/*
 * Screen that only gives its layout to the base activity. It creates no presenter and sets up no
 * views.
 */
package com.ralraro.inspection.ui.desk.activity;

import com.ralraro.commonframe.R;
import com.ralraro.commonframe.base.basemvp.BaseActivity;

/**
 * Describe:巡检
 */
public class NoFinishPatrolActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_no_finish_patrol;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView() {

    }

}
