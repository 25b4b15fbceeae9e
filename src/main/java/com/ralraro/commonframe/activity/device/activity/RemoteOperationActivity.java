/*
 * Screen with one switch where any toggle opens the phone-verification popup. The popup's two
 * actions, requesting a code and submitting phone plus code, are only written to the log here; no
 * presenter is created and nothing is sent.
 */
package com.ralraro.commonframe.activity.device.activity;

import android.util.Log;
import android.view.Gravity;
import android.widget.CompoundButton;
import android.widget.Switch;

import butterknife.BindView;

import com.ralraro.commonframe.Dialog.RemmotePopwindow;
import com.ralraro.commonframe.R;
import com.ralraro.commonframe.base.basemvp.BaseActivity;
import com.ralraro.commonframe.base.basemvp.TitleBar;

/**
 * 远程操作
 */
public class RemoteOperationActivity extends BaseActivity {

    @BindView(R.id.base_title_bar)
    TitleBar baseTitleBar;
    @BindView(R.id.switch_state)
    Switch switchState;
    RemmotePopwindow popwindow;

    @Override
    public int getLayoutId() {
        return R.layout.activity_remote_operation;
    }

    @Override
    public void initView() {
        setTitle(this, "远程操作", "", true);
        popwindow = new RemmotePopwindow(this);
        // Turning the switch on and turning it off both open the popup, and the switch is left in
        // its new position.
        switchState.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                showPopupWindow();
            }
        });
    }

    @Override
    public void initPresenter() {

    }

    public void showPopupWindow() {

        // The popup is anchored to the attached switch, which carries the window token.
        popwindow.showAtLocation(switchState, Gravity.CENTER, 0, 0);
        // The listener is replaced on every show. Type 1 logs the phone, and type 2 logs the phone
        // and code joined by a fixed string.
        popwindow.setOnItemClick(((type, phone, code) -> {
            if (type == 1) {
                Log.v("phone", phone);
            } else if (type == 2) {
                Log.v("phonecode", phone + "0000" + code);
            }
        }));
    }
}
