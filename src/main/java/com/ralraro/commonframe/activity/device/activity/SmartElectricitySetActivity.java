/*
 * Lets the user view and edit minimum and maximum current, temperature and voltage thresholds of
 * one device, for phases A, B and C plus a leakage row, and submit them after a phone and code
 * check. initView reads the device id and type from the launching intent and asks the presenter
 * for data. That data returns through onListSuccess, which fills the form and picks single or
 * three-phase mode from the first entry. The save action validates the visible fields and opens a
 * popup where the user first requests a code (answered by onCodeSuccess) and then confirms. On
 * confirm, four entries of type 1 to 4 are built from the form, turned into JSON with Gson and
 * passed to presenter.putData; onSuccess closes the screen and onFile shows the error.
 */
package com.ralraro.commonframe.activity.device.activity;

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

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the View of SmartElectricDetailSetListener: the presenter made in initPresenter calls
 * back into onListSuccess, onCodeSuccess, onSuccess and onFile, and can read the device id through
 * getDeviceId_2.
 */
public class SmartElectricitySetActivity extends BaseActivity implements SmartElectricDetailSetListener.View {
    /**
     * This is true when the device reports single mode, with type set "1". It hides rows 2 to 4 of
     * the form, checks only the line 1 inputs, and copies line 1 to all phases on save.
     */
    boolean isSinge = false;


    /**
     * Butter Knife binds these from R.layout.activity_smart_electric_set; suffixes Line1 to Line3
     * match the A, B and C toasts, and Line4 is the leakage row, which has current and temperature
     * fields but no voltage fields.
     */
    @BindView(R.id.base_title_bar)
    TitleBar baseTitleBar;
    @BindView(R.id.et_max_currentLine1)
    EditText etMaxCurrentLine1;
    @BindView(R.id.et_min_currentLine1)
    EditText etMinCurrentLine1;
    @BindView(R.id.et_max_tempLine1)
    EditText etMaxTempLine1;
    @BindView(R.id.et_min_tempLine1)
    EditText etMinTempLine1;
    @BindView(R.id.et_max_voltageLine1)
    EditText etMaxVoltageLine1;
    @BindView(R.id.et_min_voltageLine1)
    EditText etMinVoltageLine1;
    @BindView(R.id.et_max_currentLine2)
    EditText etMaxCurrentLine2;
    @BindView(R.id.et_min_currentLine2)
    EditText etMinCurrentLine2;
    @BindView(R.id.et_max_tempLine2)
    EditText etMaxTempLine2;
    @BindView(R.id.et_min_tempLine2)
    EditText etMinTempLine2;
    @BindView(R.id.et_max_voltageLine2)
    EditText etMaxVoltageLine2;
    @BindView(R.id.et_min_voltageLine2)
    EditText etMinVoltageLine2;
    @BindView(R.id.et_max_currentLine3)
    EditText etMaxCurrentLine3;
    @BindView(R.id.et_min_currentLine3)
    EditText etMinCurrentLine3;
    @BindView(R.id.et_max_tempLine3)
    EditText etMaxTempLine3;
    @BindView(R.id.et_min_tempLine3)
    EditText etMinTempLine3;
    @BindView(R.id.et_max_voltageLine3)
    EditText etMaxVoltageLine3;
    @BindView(R.id.et_min_voltageLine3)
    EditText etMinVoltageLine3;
    @BindView(R.id.et_max_currentLine4)
    EditText etMaxCurrentLine4;
    @BindView(R.id.et_min_currentLine4)
    EditText etMinCurrentLine4;
    @BindView(R.id.et_max_tempLine4)
    EditText etMaxTempLine4;
    @BindView(R.id.et_min_tempLine4)
    EditText etMinTempLine4;
    /**
     * Container that onListSuccess switches between GONE and VISIBLE to match the mode.
     */
    @BindView(R.id.ll_body)
    LinearLayout llBody;
    /**
     * Created once in initView and reused on every save; showPopupWindow shows it and sets its
     * click handler, and onCodeSuccess calls showTime on it.
     */
    RemmotePopwindow popwindow;

    /**
     * Replaced in initView by the "deviceId" intent extra; getStringExtra gives null when that
     * extra is absent, and the value is copied into all four submitted entries.
     */
    String deviceId = "";

    /**
     * The "deviceType" intent extra, 0 when absent, copied into all four submitted entries.
     */
    int deviceType;

    SmartElectricDetailSetPresenter presenter;

    @Override
    public void initPresenter() {
        // Built before initView runs, since initView calls presenter.getData and the popup handler
        // calls getCode and putData on it.
        presenter = new SmartElectricDetailSetPresenter(this);
    }

    @Override
    public void initView() {
        // ADJUST_PAN shifts the window so the focused threshold field stays in view when the
        // keyboard opens.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        // The right-hand title action is the save button; nothing is sent from here, it only
        // validates and opens the popup.
        clickTitle(this, "智慧用电阈值配置", "保存", true).setRightClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // All fields are checked in three-phase mode; in single mode the body with the B,
                // C and leakage rows is hidden, so only the line 1 fields are checked. Checks run
                // in a fixed order and stop at the first bad field, so only one toast shows.
                if (!isSinge) {
                    if (isNotFloat(etMaxCurrentLine1)) {
                        showShortToast("A相最大电流设置有误");
                        return;
                    }
                    if (isNotFloat(etMaxCurrentLine2)) {
                        showShortToast("B相最大电流设置有误");
                        return;
                    }
                    if (isNotFloat(etMaxCurrentLine3)) {
                        showShortToast("C相最大电流设置有误");
                        return;
                    }
                    if (isNotFloat(etMaxCurrentLine4)) {
                        showShortToast("漏电最大电流设置有误");
                        return;
                    }
                    if (isNotFloat(etMaxVoltageLine1)) {
                        showShortToast("A相最大电压设置有误");
                        return;
                    }
                    if (isNotFloat(etMaxVoltageLine2)) {
                        showShortToast("B相最大电压设置有误");
                        return;
                    }
                    if (isNotFloat(etMaxVoltageLine3)) {
                        showShortToast("C相最大电压设置有误");
                        return;
                    }
                    if (isNotFloat(etMinTempLine1)) {
                        showShortToast("A相最小温度设置有误");
                        return;
                    }
                    if (isNotFloat(etMinTempLine2)) {
                        showShortToast("B相最小温度设置有误");
                        return;
                    }
                    if (isNotFloat(etMinTempLine3)) {
                        showShortToast("C相最小温度设置有误");
                        return;
                    }
                    if (isNotFloat(etMinTempLine4)) {
                        showShortToast("漏电最小温度设置有误");
                        return;
                    }
                    if (isNotFloat(etMaxTempLine1)) {
                        showShortToast("A相最大温度设置有误");
                        return;
                    }
                    if (isNotFloat(etMaxTempLine2)) {
                        showShortToast("B相最大温度设置有误");
                        return;
                    }
                    if (isNotFloat(etMaxTempLine3)) {
                        showShortToast("C相最大温度设置有误");
                        return;
                    }
                    if (isNotFloat(etMaxTempLine4)) {
                        showShortToast("漏电最大温度设置有误");
                        return;
                    }
                    if (isNotFloat(etMinVoltageLine1)) {
                        showShortToast("A相最小电压设置有误");
                        return;
                    }
                    if (isNotFloat(etMinVoltageLine2)) {
                        showShortToast("B相最小电压设置有误");
                        return;
                    }
                    if (isNotFloat(etMinVoltageLine3)) {
                        showShortToast("C相最小电压设置有误");
                        return;
                    }
                } else {
                    if (isNotFloat(etMaxCurrentLine1)) {
                        showShortToast("A相最大电流设置有误");
                        return;
                    }
                    if (isNotFloat(etMaxVoltageLine1)) {
                        showShortToast("A相最大电压设置有误");
                        return;
                    }
                    if (isNotFloat(etMinTempLine1)) {
                        showShortToast("A相最小温度设置有误");
                        return;
                    }
                    if (isNotFloat(etMaxTempLine1)) {
                        showShortToast("A相最大温度设置有误");
                        return;
                    }
                    if (isNotFloat(etMinVoltageLine1)) {
                        showShortToast("A相最小电压设置有误");
                        return;
                    }
                }
                //设置参数
                showPopupWindow();

            }
        });
        // Created after the listener is registered but still inside initView, so it exists before
        // any save click can reach showPopupWindow.
        popwindow = new RemmotePopwindow(SmartElectricitySetActivity.this);
        // deviceId is set before presenter.getData runs, so getDeviceId_2 already returns the
        // intent value if the presenter asks for it while loading.
        deviceId = getIntent().getStringExtra("deviceId");
        deviceType = getIntent().getIntExtra("deviceType", 0);
        presenter.getData();
    }


    /**
     * Returns true when Float.valueOf throws, so an empty field counts as invalid. Float.valueOf
     * ignores surrounding whitespace and accepts forms such as "1e2" or "NaN", so " 12.5 " passes
     * while "12,5" fails.
     */
    private boolean isNotFloat(EditText et) {
        try {
            Float.valueOf(et.getText().toString());
            return false;
        } catch (NumberFormatException e) {
            return true;
        }
    }

    /**
     * Returns the id read from the intent in initView.
     */
    @Override
    public String getDeviceId_2() {
        return deviceId;
    }

    /**
     * Called after putData succeeds; the given message is not shown, a fixed toast is shown
     * instead, and the screen closes.
     */
    @Override
    public void onSuccess(String message) {
        showShortToast("配置成功");
        finish();
    }

    /**
     * Called when the code request succeeds; showTime is called on the popup before the returned
     * message is toasted.
     */
    @Override
    public void onCodeSuccess(String message) {
        popwindow.showTime();
        showShortToast(message);

    }

    @Override
    public void onListSuccess(List<SmartSetListBean> list) {
        // Mode comes from the first entry only. An empty list leaves isSinge and the body
        // visibility as they were, and the loop below then does nothing.
        if (list.size() > 0) {
            isSinge = "1".equals(list.get(0).getTypeSet());
            if (isSinge) {
                llBody.setVisibility(View.GONE);
            } else {
                llBody.setVisibility(View.VISIBLE);
            }
        }
        // Each entry's type picks the row: 1, 2 and 3 fill the A, B and C fields, and 4 fills the
        // leakage row. Any other type is ignored, and a later entry with the same type overwrites
        // text set by an earlier one.
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getType() == 1) {

                // A null value leaves the field's current text alone; a non-null value is shown
                // through string concatenation.
                if (list.get(i).getMaxCurrent() != null) {
                    etMaxCurrentLine1.setText("" + list.get(i).getMaxCurrent());
                }
                if (list.get(i).getMinTemperature() != null) {
                    etMinTempLine1.setText("" + list.get(i).getMinTemperature());
                }
                if (list.get(i).getMaxTemperature() != null) {
                    etMaxTempLine1.setText("" + list.get(i).getMaxTemperature());
                }
                if (list.get(i).getMinVoltage() != null) {
                    etMinVoltageLine1.setText("" + list.get(i).getMinVoltage());
                }
                if (list.get(i).getMaxVoltage() != null) {
                    etMaxVoltageLine1.setText("" + list.get(i).getMaxVoltage());
                }


            } else if (list.get(i).getType() == 2) {
                if (list.get(i).getMaxCurrent() != null) {
                    etMaxCurrentLine2.setText("" + list.get(i).getMaxCurrent());
                }
                if (list.get(i).getMinTemperature() != null) {
                    etMinTempLine2.setText("" + list.get(i).getMinTemperature());
                }
                if (list.get(i).getMaxTemperature() != null) {
                    etMaxTempLine2.setText("" + list.get(i).getMaxTemperature());
                }
                if (list.get(i).getMinVoltage() != null) {
                    etMinVoltageLine2.setText("" + list.get(i).getMinVoltage());
                }
                if (list.get(i).getMaxVoltage() != null) {
                    etMaxVoltageLine2.setText("" + list.get(i).getMaxVoltage());
                }

            } else if (list.get(i).getType() == 3) {
                if (list.get(i).getMaxCurrent() != null) {
                    etMaxCurrentLine3.setText("" + list.get(i).getMaxCurrent());
                }
                if (list.get(i).getMinTemperature() != null) {
                    etMinTempLine3.setText("" + list.get(i).getMinTemperature());
                }
                if (list.get(i).getMaxTemperature() != null) {
                    etMaxTempLine3.setText("" + list.get(i).getMaxTemperature());
                }
                if (list.get(i).getMinVoltage() != null) {
                    etMinVoltageLine3.setText("" + list.get(i).getMinVoltage());
                }
                if (list.get(i).getMaxVoltage() != null) {
                    etMaxVoltageLine3.setText("" + list.get(i).getMaxVoltage());
                }

            } else if (list.get(i).getType() == 4) {
                // The leakage row's current field is filled from the leakage current value, not
                // from max current; no voltage is read for type 4.
                if (list.get(i).getMaxLeakageCurrent() != null) {
                    etMaxCurrentLine4.setText("" + list.get(i).getMaxLeakageCurrent());
                }
                if (list.get(i).getMinTemperature() != null) {
                    etMinTempLine4.setText("" + list.get(i).getMinTemperature());
                }
                if (list.get(i).getMaxTemperature() != null) {
                    etMaxTempLine4.setText("" + list.get(i).getMaxTemperature());
                }
            }
        }
    }

    /**
     * Shows the error text as given and keeps the screen open, so the user can press save again.
     */
    @Override
    public void onFile(String error) {
        showShortToast(error);
    }

    public void showPopupWindow() {
        // The inflated layout is only passed as the anchor to showAtLocation; it is not kept or
        // otherwise used.
        View mViewHistory = LayoutInflater.from(SmartElectricitySetActivity.this).inflate(R.layout.fragment_parameter, null);
        popwindow.showAtLocation(mViewHistory, Gravity.CENTER, 0, 0);
        // The handler gets an action type with the popup's phone and code: 1 requests a code, 2
        // submits the thresholds, and any other type does nothing. It is set again each time the
        // popup is shown.
        popwindow.setOnItemClick((type, phone, code) -> {
            if (type == 1) {
                // Only the length is checked, so any 11 characters pass; 10 or 12 show a toast and
                // no request is made.
                if (phone.length() != 11) {
                    showShortToast("请输入正确的手机号");
                } else {
                    presenter.getCode(phone);
                }

            } else if (type == 2) {
                if (phone.length() != 11) {
                    showShortToast("请输入正确的手机号");
                } else if (code.length() < 1) {
                    showShortToast("请输入正确的验证码");
                } else {
                    // The keyboard is closed and the popup dismissed before the request is built,
                    // so the popup is gone even if putData later fails and onFile reports it.
                    BaseUtil.closeKeyboard(SmartElectricitySetActivity.this);
                    popwindow.dismiss();
                    // One entry per channel, each carrying the device id, device type, phone and
                    // code.
                    List<PutSmartSetBean> sendList = new ArrayList<>();
                    PutSmartSetBean bean = new PutSmartSetBean();
                    PutSmartSetBean bean1 = new PutSmartSetBean();
                    PutSmartSetBean bean2 = new PutSmartSetBean();
                    PutSmartSetBean bean3 = new PutSmartSetBean();
                    bean.setDeviceId(deviceId);
                    bean.setDeviceType(deviceType);
                    bean.setMaxCurrent(Float.valueOf(etMaxCurrentLine1.getText().toString()));
                    bean.setMaxTemperature(Float.valueOf(etMaxTempLine1.getText().toString()));
                    bean.setMaxVoltage(Float.valueOf(etMaxVoltageLine1.getText().toString()));
                    bean.setMinTemperature(Float.valueOf(etMinTempLine1.getText().toString()));
                    bean.setMinVoltage(Float.valueOf(etMinVoltageLine1.getText().toString()));
                    bean.setCode(code);
                    bean.setPhone(phone);
                    // Type is a float here: 1.0 marks phase A, and bean1, bean2 and bean3 use 2.0,
                    // 3.0 and 4.0.
                    bean.setType( 1.0f);
                    if (isSinge) {
                        bean.setTypeSet("53");
                        bean1.setTypeSet("53");
                        bean2.setTypeSet("53");
                        bean3.setTypeSet("53");

                        bean1.setDeviceId(deviceId);
                        bean1.setDeviceType(deviceType);
                        bean1.setMaxCurrent(Float.valueOf(etMaxCurrentLine1.getText().toString()));
                        bean1.setMaxTemperature(Float.valueOf(etMaxTempLine1.getText().toString()));
                        bean1.setMaxVoltage(Float.valueOf(etMaxVoltageLine1.getText().toString()));
                        bean1.setMinTemperature(Float.valueOf(etMinTempLine1.getText().toString()));
                        bean1.setMinVoltage(Float.valueOf(etMinVoltageLine1.getText().toString()));
                        bean1.setCode(code);
                        bean1.setPhone(phone);
                        bean1.setType(2.0f);

                        bean2.setDeviceId(deviceId);
                        bean2.setDeviceType(deviceType);
                        bean2.setMaxCurrent(Float.valueOf(etMaxCurrentLine1.getText().toString()));
                        bean2.setMaxTemperature(Float.valueOf(etMaxTempLine1.getText().toString()));
                        bean2.setMaxVoltage(Float.valueOf(etMaxVoltageLine1.getText().toString()));
                        bean2.setMinTemperature(Float.valueOf(etMinTempLine1.getText().toString()));
                        bean2.setMinVoltage(Float.valueOf(etMinVoltageLine1.getText().toString()));
                        bean2.setCode(code);
                        bean2.setPhone(phone);
                        bean2.setType( 3.0f);

                    } else {
                        // In three-phase mode every entry gets typeSet "52", and phases B and C
                        // are read from their own rows.
                        bean.setTypeSet("52");
                        bean1.setTypeSet("52");
                        bean2.setTypeSet("52");
                        bean3.setTypeSet("52");

                        bean1.setDeviceId(deviceId);
                        bean1.setDeviceType(deviceType);
                        bean1.setMaxCurrent(Float.valueOf(etMaxCurrentLine2.getText().toString()));
                        bean1.setMaxTemperature(Float.valueOf(etMaxTempLine2.getText().toString()));
                        bean1.setMaxVoltage(Float.valueOf(etMaxVoltageLine2.getText().toString()));
                        bean1.setMinTemperature(Float.valueOf(etMinTempLine2.getText().toString()));
                        bean1.setMinVoltage(Float.valueOf(etMinVoltageLine2.getText().toString()));
                        bean1.setCode(code);
                        bean1.setPhone(phone);
                        bean1.setType( 2.0f);

                        bean2.setDeviceId(deviceId);
                        bean2.setDeviceType(deviceType);
                        bean2.setMaxCurrent(Float.valueOf(etMaxCurrentLine3.getText().toString()));
                        bean2.setMaxTemperature(Float.valueOf(etMaxTempLine3.getText().toString()));
                        bean2.setMaxVoltage(Float.valueOf(etMaxVoltageLine3.getText().toString()));
                        bean2.setMinTemperature(Float.valueOf(etMinTempLine3.getText().toString()));
                        bean2.setMinVoltage(Float.valueOf(etMinVoltageLine3.getText().toString()));
                        bean2.setCode(code);
                        bean2.setPhone(phone);
                        bean2.setType( 3.0f);

                    }
                    // The leakage entry (type 4) is built the same way in both modes. It fills the
                    // leakage current field instead of max current and sends no voltage values.
                    // Single mode hides and skips checking the leakage row, so a field left empty
                    // there is sent as 0.
                    bean3.setDeviceId(deviceId);
                    bean3.setDeviceType(deviceType);
                    // isNotFloat runs again first, so Float.valueOf is only reached for parsable
                    // text; for example "30" gives 30.0 and unparsable text gives 0.
                    bean3.setMaxLeakageCurrent(isNotFloat(etMaxCurrentLine4) ? 0 : Float.valueOf(etMaxCurrentLine4.getText().toString()));
                    bean3.setMaxTemperature(isNotFloat(etMaxTempLine4) ? 0 : Float.valueOf(etMaxTempLine4.getText().toString()));
                    bean3.setMinTemperature(isNotFloat(etMinTempLine4) ? 0 : Float.valueOf(etMinTempLine4.getText().toString()));
                    bean3.setCode(code);
                    bean3.setPhone(phone);
                    bean3.setType(4.0f);

                    // The list order is fixed at types 1, 2, 3, 4. Gson turns it into a JSON array
                    // of four objects in that order, and putData receives that string.
                    sendList.add(bean);
                    sendList.add(bean1);
                    sendList.add(bean2);
                    sendList.add(bean3);
                    Gson gson = new Gson();
                    String json = gson.toJson(sendList);
                    presenter.putData(json);
                }
            }


        });
    }

    /**
     * Supplies the layout that holds every view bound above, including ll_body and the title bar.
     */
    @Override
    public int getLayoutId() {
        return R.layout.activity_smart_electric_set;
    }
}
