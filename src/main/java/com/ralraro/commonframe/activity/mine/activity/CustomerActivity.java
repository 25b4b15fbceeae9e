/*
 * Sets only the page title; it creates no presenter and loads no data.
 */
package com.ralraro.commonframe.activity.mine.activity;

import com.ralraro.commonframe.R;
import com.ralraro.commonframe.base.basemvp.BaseActivity;

/**
 * 顾客：我的页"顾客"一栏进入，暂无顾客数据的接口，只显示空页
 */
public class CustomerActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_customer;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView() {
        setTitle(this, "顾客", "", true);
    }
}
