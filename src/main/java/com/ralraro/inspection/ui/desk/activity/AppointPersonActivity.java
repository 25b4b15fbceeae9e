/*
 * Shows a screen with a title bar carrying a confirm button, a name label and a list, all bound
 * from the layout. No presenter is created, and initView only sets up the title bar.
 */
package com.ralraro.inspection.ui.desk.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.ralraro.commonframe.R;
import com.ralraro.commonframe.base.basemvp.BaseActivity;
import com.ralraro.commonframe.base.basemvp.TitleBar;

public class AppointPersonActivity extends BaseActivity {

    @BindView(R.id.base_title_bar)
    TitleBar baseTitleBar;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.rv_list)
    RecyclerView rvList;

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView() {
        clickTitle(this,"指定人员","确定",true).setRightClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_appoint_person;
    }
}
