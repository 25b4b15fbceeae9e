/*
 * Settings screen for a smart fire extinguisher. Two switches show or hide the pressure threshold
 * rows, two seek bars turn their progress into MPa values, and a picker sets the reporting
 * interval to 1–24. The next button opens a popup that requests an SMS code for an 11-character
 * phone number and then consumes it. When the code is consumed, onConsumeSuccess gathers every
 * setting into a SetFEFrom, turns it into JSON with Gson and sends it through the settings
 * presenter; that presenter's success closes the screen.
 */
package com.ralraro.commonframe.activity.device.activity;

import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.google.gson.Gson;
import com.ralraro.commonframe.Dialog.RemmotePopwindow;
import com.ralraro.commonframe.R;
import com.ralraro.commonframe.activity.device.Interface.SetExtinguisherListener;
import com.ralraro.commonframe.activity.device.presenter.SetExtinguisherPresenter;
import com.ralraro.commonframe.activity.mine.Interface.SetCodeListener;
import com.ralraro.commonframe.activity.mine.presenter.SetCodePresenter;
import com.ralraro.commonframe.base.basemvp.BaseActivity;
import com.ralraro.commonframe.base.basemvp.TitleBar;
import com.ralraro.commonframe.bean.SetFEFrom;
import com.ralraro.commonframe.utils.BaseUtil;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * 智慧灭火器设置
 */
public class SetExtinguisherActivity extends BaseActivity implements SetExtinguisherListener.View, SetCodeListener.View {

    @BindView(R.id.base_title_bar)
    TitleBar baseTitleBar;
    @BindView(R.id.switch_high)
    Switch switchHigh;
    @BindView(R.id.seek_bar_high)
    SeekBar seekBarHigh;
    @BindView(R.id.tv_high)
    TextView tvHigh;
    @BindView(R.id.switch_low)
    Switch switchLow;
    @BindView(R.id.seek_bar_low)
    SeekBar seekBarLow;
    @BindView(R.id.tv_low)
    TextView tvLow;
    @BindView(R.id.tv_check_time)
    TextView tvCheckTime;
    @BindView(R.id.ll)
    LinearLayout ll;
    @BindView(R.id.tv_pull_time)
    TextView tvPullTime;
    @BindView(R.id.ll_heartbeat)
    LinearLayout llHeartbeat;
    @BindView(R.id.tv_next)
    TextView tvNext;
    @BindView(R.id.ll_high)
    LinearLayout llHigh;
    @BindView(R.id.ll_low)
    LinearLayout llLow;
    @BindView(R.id.cb_move)
    CheckBox cbMove;
    @BindView(R.id.cb_low_v)
    CheckBox cbLowV;

    SetExtinguisherPresenter presenter;
    OptionsPickerView pickerView;

    RemmotePopwindow popwindow;
    SetCodePresenter setCodePresenter;

    /**
     * Holds the picked value as text, "1" to "24"; "24" is sent if the picker is never used.
     */
    String timePosition = "24";//时间
    String deviceId;//设备Id

    //高压值
    double high;
    //低压值
    double low;

    @Override
    public int getLayoutId() {
        return R.layout.activity_set_extinguisher;
    }

    @Override
    public void initPresenter() {
        presenter = new SetExtinguisherPresenter(this);
        // The activity acts as the view for both presenters: one uploads the settings, the other
        // requests and checks the phone code.
        setCodePresenter = new SetCodePresenter(this);
    }

    @Override
    public void initView() {
        setTitle(this, "智慧灭火器", "", true);
        deviceId = getIntent().getStringExtra("deviceId");

        // Only shows or hides the threshold row. The checked state itself is read when the
        // settings are sent.
        switchHigh.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                if (isChecked) {
                    llHigh.setVisibility(View.VISIBLE);
                } else {
                    llHigh.setVisibility(View.GONE);
                }
            }
        });
        switchLow.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                if (isChecked) {
                    llLow.setVisibility(View.VISIBLE);
                } else {
                    llLow.setVisibility(View.GONE);
                }
            }
        });
        //高压值 = 进度/100 + 1
        seekBarHigh.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
                // Example: progress 50 gives 0.5 + 1 = 1.5. Rounding to two places half-up and
                // then calling doubleValue drops trailing zeros, so the label reads "1.5MPa".
                high = new BigDecimal((double) i / 100 + 1).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
                tvHigh.setText(high + "MPa");
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
        //低压值 = 进度/100 * 1.4
        seekBarLow.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
                // Example: progress 33 gives 0.33 × 1.4 = 0.462, which rounds to 0.46, and the
                // label reads "0.46MPa".
                low = new BigDecimal((double) i / 100 * 1.4).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();

                tvLow.setText(low + "MPa");
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
    }

    @OnClick({R.id.ll_heartbeat, R.id.tv_next})
    public void onClick(View view) {
        // The binding class sends clicks on both views here, and the view id picks the action.
        switch (view.getId()) {
            case R.id.ll_heartbeat:
                showPickView();
                break;
            case R.id.tv_next:
                showPopupWindow();
                break;
        }
    }

    // 选择时间
    private void showPickView() {
        // Options "1" to "24", so picker index 0 is "1" and index n is n + 1.
        List<String> tmp = new ArrayList<>();
        for (int i = 1; i <= 24; i++) {
            tmp.add(i+"");
        }
        // A new picker is built on each tap. Its callback stores and shows the chosen text, which
        // is later sent as the interval cycle.
        pickerView = new OptionsPickerBuilder(this, (options1, option2, options3, v) -> {
            timePosition = tmp.get(options1);
            tvPullTime.setText(tmp.get(options1));
        }).setTitleText("数据上报周期")
                .setOutSideCancelable(true)
                .build();
        pickerView.setPicker(tmp);
        pickerView.show();
    }

    //下一步
    public void showPopupWindow() {
        // The popup is created once and reused, but its item listener is set again on every show.
        if (popwindow == null) {
            popwindow = new RemmotePopwindow(this);
        }
        // This view is inflated without a parent and serves only as the anchor for showAtLocation.
        View parentView = LayoutInflater.from(this).inflate(R.layout.fragment_parameter,null);
        popwindow.showAtLocation(parentView, Gravity.CENTER, 0, 0);
        popwindow.setOnItemClick((type, phone, code) -> {
            // Type 1 asks for a code and needs an 11-character phone number. Type 2 also needs a
            // code of at least one character before it is consumed.
            if (type == 1) {
                if (phone.length() != 11) {
                    showShortToast("请输入正确的手机号");
                } else {
                    setCodePresenter.getCode(phone);
                }
            } else if (type == 2) {
                if (phone.length() != 11) {
                    showShortToast("请输入正确的手机号");
                } else if (code.length() < 1) {
                    showShortToast("请输入正确的验证码");
                } else {
                    // The keyboard is closed and the popup dismissed before the code is consumed,
                    // so the next screen state has no popup over it.
                    BaseUtil.closeKeyboard(this);
                    popwindow.dismiss();
                    setCodePresenter.consumePhoneCode(phone, code);
                }
            }
        });
    }


    /**
     * Success of the settings upload ends the screen.
     */
    @Override
    public void onSuccess(String success) {
        showShortToast(success);
        finish();
    }

    /**
     * The message is not used. High and low are worked out again from the current progress because
     * the seek bar listeners run only on a change; if a bar was never moved, its field would still
     * be 0.0.
     */
    @Override
    public void onConsumeSuccess(String message) {

        SetFEFrom setFEFrom = new SetFEFrom();
        setFEFrom.setDeviceName(deviceId);
        high = new BigDecimal((double) seekBarHigh.getProgress() / 100 + 1).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
        low = new BigDecimal((double) seekBarLow.getProgress() / 100 * 1.4).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
        setFEFrom.setThresholdLow(low);
        setFEFrom.setThresholdHigh(high);
        setFEFrom.setAlarmLowV(cbLowV.isChecked());
        setFEFrom.setAlarmLow(switchLow.isChecked());
        setFEFrom.setAlarmHigh(switchHigh.isChecked());
        setFEFrom.setAlarmMove(cbMove.isChecked());
        setFEFrom.setIntervalCycle(timePosition);
        Gson gson = new Gson();
        String json = gson.toJson(setFEFrom);
        // Sends the settings JSON to the settings presenter; onSuccess or onFile reports the
        // result.
        presenter.putData(json);
    }

    /**
     * This runs after the code request succeeds. The popup already exists here because codes are
     * only requested from it.
     */
    @Override
    public void onCodeSuccess(String successs) {
        showShortToast(successs);
        popwindow.showTime();
    }

    /**
     * Only shows the error. The popup, the inputs and the settings are left as they are, so the
     * user can try again.
     */
    @Override
    public void onFile(String error) {
        showShortToast(error);
    }
}
