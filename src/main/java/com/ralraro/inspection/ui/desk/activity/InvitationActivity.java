/*
 * Shows a fixed invite-friends screen with a title and a static layout and no presenter.
 */
package com.ralraro.inspection.ui.desk.activity;

import com.ralraro.commonframe.R;
import com.ralraro.commonframe.base.basemvp.BaseActivity;

public class InvitationActivity extends BaseActivity {
    @Override
    public void initPresenter() {

    }

    @Override
    public void initView() {
        setTitle(this,"邀请好友","",true);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_invitation;
    }
}
