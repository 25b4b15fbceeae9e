/*
 * Screen with four tappable rows. Three rows open other screens in the app, and the fourth opens
 * the phone dialer with 119 filled in. The generated binding class wires taps on all four rows to
 * onClick, so the layout returned by getLayoutId must contain each of those row ids.
 */
package com.ralraro.inspection.ui.mine.activity;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.ralraro.commonframe.R;
import com.ralraro.commonframe.base.basemvp.BaseActivity;
import com.ralraro.commonframe.base.basemvp.TitleBar;

/**
 * -- Des: 名称: 全民消防
 */
public class AllNationActivity extends BaseActivity {


    @BindView(R.id.base_title_bar)
    TitleBar baseTitleBar;
    @BindView(R.id.ll_fire_alarm)
    LinearLayout llFireAlarm;
    @BindView(R.id.ll_hidden_danger)
    LinearLayout llHiddenDanger;
    @BindView(R.id.ll_my_alarm)
    LinearLayout llMyAlarm;
    @BindView(R.id.ll_phone)
    LinearLayout llPhone;

    @Override
    public void initView() {
        setTitle(this,"全民消防","",true);
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_all_nation;
    }


    /**
     * Dispatches on the tapped view's id. An id with no case falls to default and does nothing, so
     * adding an id to the annotation also needs a matching case here.
     */
    @OnClick({R.id.ll_fire_alarm, R.id.ll_hidden_danger, R.id.ll_my_alarm, R.id.ll_phone})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_fire_alarm:
                //火警报警
                startActivity(new Intent().setClass(this,FireAlarmActivity.class));
                break;
            case R.id.ll_hidden_danger:
                //隐患举报
                startActivity(new Intent().setClass(this,HiddenDangerActivity.class));
                break;
            case R.id.ll_my_alarm:
                //我的报警
                startActivity(new Intent().setClass(this,MyAlarmActivity.class));
                break;
            case R.id.ll_phone:
                //119拨打电话
                 startActivity(new Intent(Intent.ACTION_DIAL).setData(Uri.parse("tel:119")));

                break;
            default:
                break;
        }
    }
}
