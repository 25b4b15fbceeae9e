/*
 * Shows the activity_spare10 layout with no presenter or view setup and returns the fixed text
 * "name" from name().
 */
package com.ralraro.company.ui.spare;

import com.ralraro.commonframe.R;
import com.ralraro.commonframe.base.basemvp.BaseActivity;

public class Spare10Activity extends BaseActivity implements A,B{
    @Override
    public int getLayoutId() {
        return R.layout.activity_spare10;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView() {

    }

    @Override
    public String name() {
        return "name";
    }
}
