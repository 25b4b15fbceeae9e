/*
 * Sets the title 巡检项详情 on the activity_patrol_record_detail layout and does nothing else: no
 * presenter is created and no data is loaded.
 */
package com.ralraro.inspection.ui.desk.activity;

import com.ralraro.commonframe.R;
import com.ralraro.commonframe.base.basemvp.BaseActivity;

public class PatrolRecordDetailActivity extends BaseActivity {
    @Override
    public void initPresenter() {

    }

    @Override
    public void initView() {
        setTitle(this, "巡检项详情", "", true);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_patrol_record_detail;
    }
}
