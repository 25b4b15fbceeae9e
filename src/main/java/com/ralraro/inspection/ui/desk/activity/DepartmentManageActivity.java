/*
 * Screen showing a titled layout for department management, with no presenter and no behaviour
 * beyond the back-enabled title bar.
 */
package com.ralraro.inspection.ui.desk.activity;

import com.ralraro.commonframe.R;
import com.ralraro.commonframe.base.basemvp.BaseActivity;

public class DepartmentManageActivity extends BaseActivity {


    @Override
    public int getLayoutId() {
        return R.layout.activity_department_manage;
    }

    @Override
    public void initView() {
        setTitle(this,"部门管理","",true);
    }

    @Override
    public void initPresenter() {

    }
}
