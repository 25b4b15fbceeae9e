/*
 * Shows the "mine" tab, with a logout button and an entry that opens AllNationActivity.
 */
package com.ralraro.inspection.ui.mine.activity;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.orhanobut.hawk.Hawk;
import com.ralraro.commonframe.R;
import com.ralraro.commonframe.activity.login.activity.LoginActivity;
import com.ralraro.commonframe.base.base.AppManager;
import com.ralraro.commonframe.base.basemvp.BaseFragment;

public class MineInspectionFragment extends BaseFragment {
    @BindView(R.id.tv_out_login)
    TextView tvOutLogin;
    @BindView(R.id.ll_all)
    LinearLayout llAll;

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_mine_inspection;
    }

    @Override
    protected void initView() {
        setTitle(getActivity(), "我的", "", false);
        tvOutLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Logout closes the tracked activities and wipes all Hawk storage, including saved
                // coordinates, before opening LoginActivity.
                AppManager.getAppManager().finishAllActivity();
                Hawk.deleteAll();
                startActivity(new Intent().setClass(getActivity(), LoginActivity.class));
            }
        });
        llAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent().setClass(getActivity(), AllNationActivity.class));
            }
        });
    }

    /**
     * Nothing is loaded lazily, and no presenter is created below, because this tab only has the
     * two click handlers.
     */
    @Override
    protected void lazyLoad() {

    }

    @Override
    public void initPresenter() {

    }
}
