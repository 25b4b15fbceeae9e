/*
 * Screen that only supplies its layout and sets its title; it uses no presenter, so initPresenter
 * is left empty.
 */
package com.ralraro.room.ui.activity;

import com.ralraro.commonframe.R;
import com.ralraro.commonframe.base.basemvp.BaseActivity;

public class WifiListActivity extends BaseActivity {


    @Override
    public int getLayoutId() {
        return R.layout.activity_wifi_list;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView() {
        setTitle(this, "添加办公Wi-Fi", "", true);
    }
}
