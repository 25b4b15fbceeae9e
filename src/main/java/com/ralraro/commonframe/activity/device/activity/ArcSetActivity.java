/*
 * Loads and saves the arc-fault threshold settings of one device: current, voltage and temperature
 * limits for the line, plus leakage-current limits. initView reads deviceId and deviceType from
 * the intent and asks the presenter for the current values, which arrive in onListSuccess and fill
 * the seven fields. Saving checks every field, then opens a popup where a phone number gets a
 * verification code (item 1) and the code confirms the save (item 2). Confirming builds a type 1
 * and a type 4 PutSmartSetBean and sends both as one JSON array. Presenter results come back
 * through onSuccess, onCodeSuccess and onFile.
 */
package com.ralraro.commonframe.activity.device.activity;

import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.google.gson.Gson;
import com.ralraro.commonframe.Dialog.RemmotePopwindow;
import com.ralraro.commonframe.R;
import com.ralraro.commonframe.activity.device.Interface.SmartElectricDetailSetListener;
import com.ralraro.commonframe.activity.device.presenter.SmartElectricDetailSetPresenter;
import com.ralraro.commonframe.base.basemvp.BaseActivity;
import com.ralraro.commonframe.base.basemvp.TitleBar;
import com.ralraro.commonframe.bean.PutSmartSetBean;
import com.ralraro.commonframe.bean.SmartSetListBean;
import com.ralraro.commonframe.utils.BaseUtil;

import java.util.Arrays;
import java.util.List;

public class ArcSetActivity extends BaseActivity implements SmartElectricDetailSetListener.View {


    @BindView(R.id.base_title_bar)
    TitleBar baseTitleBar;
    @BindView(R.id.et_min_currentLine1)
    EditText etMinCurrentLine1;
    @BindView(R.id.et_max_currentLine)
    EditText etMaxCurrentLine;
    @BindView(R.id.et_min_voltageLine)
    EditText etMinVoltageLine;
    @BindView(R.id.et_max_voltageLine)
    EditText etMaxVoltageLine;
    @BindView(R.id.ll_body)
    LinearLayout llBody;
    @BindView(R.id.et_max_tempLine)
    EditText etMaxTempLine;
    @BindView(R.id.et_min_currentLine4)
    EditText etMinCurrentLine4;
    @BindView(R.id.et_max_currentLine4)
    EditText etMaxCurrentLine4;

    /**
     * Created on the first save and reused after that; onCodeSuccess calls showTime on it, and a
     * code is only requested from inside this popup.
     */
    RemmotePopwindow popwindow;
    /**
     * Replaced in initView by the "deviceId" extra, which is null when the intent lacks it.
     */
    String deviceId = "";
    /**
     * Taken from the "deviceType" extra, 0 when absent, and copied into both saved records.
     */
    int deviceType ;
    SmartElectricDetailSetPresenter presenter;

    @Override
    public void initPresenter() {
        presenter = new SmartElectricDetailSetPresenter(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_arc_set;
    }

    @Override
    public void initView() {
        // ADJUST_PAN moves the window so the focused field stays above the keyboard instead of
        // resizing the form.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        clickTitle(this,"故障电弧阈值配置","保存",true).setRightClickListener(v -> {
            // Every field is sent as a number, so an empty or incomplete one stops the save with its hint.
            for (EditText field : new EditText[]{etMinCurrentLine1, etMaxCurrentLine, etMinVoltageLine,
                    etMaxVoltageLine, etMaxTempLine, etMinCurrentLine4, etMaxCurrentLine4}) {
                // The empty check runs first; isNumber would also reject empty text, because
                // Float.valueOf("") throws.
                if (TextUtils.isEmpty(field.getText().toString()) || !isNumber(field)) {
                    showShortToast(field.getHint().toString());
                    return;
                }
            }
            showPopupWindow();
        });
        deviceId = getIntent().getStringExtra("deviceId");
        deviceType = getIntent().getIntExtra("deviceType",0);
        // deviceId is assigned before this call, so getDeviceId_2 already returns the intent value
        // if the presenter asks for it.
        presenter.getData();
    }

    @Override
    public void onListSuccess(List<SmartSetListBean> bean) {
        // Type 1 fills the line's current, voltage and temperature rows, type 4 the leakage
        // current row; null values leave the field as it was.
        for (SmartSetListBean item : bean) {
            if (item.getType() == 1) {
                setValue(etMinCurrentLine1, item.getMinCurrent());
                setValue(etMaxCurrentLine, item.getMaxCurrent());
                setValue(etMinVoltageLine, item.getMinVoltage());
                setValue(etMaxVoltageLine, item.getMaxVoltage());
                setValue(etMaxTempLine, item.getMaxTemperature());
            } else if (item.getType() == 4) {
                setValue(etMinCurrentLine4, item.getMinLeakageCurrent());
                setValue(etMaxCurrentLine4, item.getMaxLeakageCurrent());
            }
        }
    }

    /**
     * Concatenating a Float shows whole numbers with a decimal, so 5 appears as "5.0".
     */
    private void setValue(EditText field, Float value) {
        if (value != null) {
            field.setText("" + value);
        }
    }

    /**
     * Throws NumberFormatException on text that is not a number, so it is only used after the save
     * check has accepted every field.
     */
    private static float value(EditText field) {
        return Float.valueOf(field.getText().toString());
    }

    /**
     * Uses the same Float.valueOf parse as value, so any text accepted here also parses there; for
     * example "12." passes as 12.0 and "abc" fails.
     */
    private static boolean isNumber(EditText field) {
        try {
            Float.valueOf(field.getText().toString());
            return true;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    /**
     * Supplies the device id taken from the intent in initView.
     */
    @Override
    public String getDeviceId_2() {
        return deviceId;
    }

    @Override
    public void onSuccess(String bean) {
        showShortToast("配置成功");
        finish();
    }

    @Override
    public void onCodeSuccess(String bean) {
        // showTime is called on the popup from which the code was requested, and the server's
        // message is then shown as a toast.
        popwindow.showTime();
        showShortToast(bean);
    }

    @Override
    public void onFile(String errorMsg) {
        showShortToast(errorMsg);
    }

    /**
     * The inflated layout only serves as the anchor for showAtLocation, which centres the popup.
     * The item listener is set again on every call, so the newest listener handles clicks.
     */
    public void showPopupWindow() {
        if (popwindow == null) {
            popwindow = new RemmotePopwindow(this, true);
        }
        View inflate = LayoutInflater.from(this).inflate(R.layout.fragment_parameter, null);
        popwindow.showAtLocation(inflate, Gravity.CENTER, 0, 0);
        popwindow.setOnItemClick((pos, phone, code) -> {
            // Item 1 requests a code. The phone must be exactly 11 characters, and only the length
            // is checked.
            if (pos == 1) {
                if (phone.length() != 11) {
                    showShortToast("请输入正确的手机号");
                    return;
                }
                presenter.getCode(phone);

            } else if (pos == 2) {
                if (phone.length() != 11) {
                    showShortToast("请输入正确的手机号");
                    return;
                }
                if (code.length() < 1) {
                    showShortToast("请输入正确的验证码");
                    return;
                }
                // The keyboard and popup close before the request is built, so a failure shows its
                // toast over the form.
                BaseUtil.closeKeyboard(this);
                popwindow.dismiss();
                PutSmartSetBean line = new PutSmartSetBean();
                line.setMinCurrent(value(etMinCurrentLine1));
                line.setMaxCurrent(value(etMaxCurrentLine));
                line.setMinVoltage(value(etMinVoltageLine));
                line.setMaxVoltage(value(etMaxVoltageLine));
                line.setMaxTemperature(value(etMaxTempLine));
                // The record type is sent as a float: 1 for the line limits, 4 for the leakage
                // limits, matching the types read in onListSuccess.
                line.setType(1.0f);
                PutSmartSetBean leakage = new PutSmartSetBean();
                leakage.setMinLeakageCurrent(value(etMinCurrentLine4));
                leakage.setMaxLeakageCurrent(value(etMaxCurrentLine4));
                leakage.setType(4.0f);
                // Device, code and phone are shared data, copied onto both records.
                for (PutSmartSetBean item : new PutSmartSetBean[]{line, leakage}) {
                    item.setDeviceId(deviceId);
                    item.setDeviceType(deviceType);
                    item.setCode(code);
                    item.setPhone(phone);
                }
                // Sends one JSON array with the line record first and the leakage record second.
                presenter.putData(new Gson().toJson(Arrays.asList(line, leakage)));

            } else if (pos == 3) {
                popwindow.dismiss();
            }
        });

    }
}
