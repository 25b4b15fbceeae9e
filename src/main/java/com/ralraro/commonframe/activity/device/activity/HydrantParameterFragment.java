/*
 * Edits a device's parameters in two groups: alarm thresholds, rate and reporting settings, and
 * X/Y/Z tilt angles. initView registers with EventBus, then presenter.getConfig fetches the
 * current values, which onSuccess(ParameteBean) writes into the edit texts. A RefreshEvent with
 * code 321 switches the hint and unit labels by model. Each group's "next" button validates its
 * fields and opens the shared popup with type 1 or 2. In the popup, one action calls getCode and
 * the other submits through putData or putAngleData. The presenter reads the values back through
 * the getters such as alarmThrdHigh. The string result callbacks dismiss the popup and end
 * loading, and onDestroy unregisters from EventBus.
 */
package com.ralraro.commonframe.activity.device.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.ralraro.commonframe.Dialog.RemmotePopwindow;
import com.ralraro.commonframe.R;
import com.ralraro.commonframe.activity.device.Interface.HydrantParameteListener;
import com.ralraro.commonframe.activity.device.presenter.HydrantParametePresenter;
import com.ralraro.commonframe.base.basemvp.BaseFragment;
import com.ralraro.commonframe.bean.ParameteBean;
import com.ralraro.commonframe.utils.BaseUtil;
import com.ralraro.company.bean.event.RefreshEvent;

import java.text.DecimalFormat;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Takes its device id through a constructor argument, hence the lint suppression, and keeps it in
 * the arguments for the system to recreate the fragment through the no-arg constructor.
 */
@SuppressLint("ValidFragment")
public class HydrantParameterFragment extends BaseFragment implements HydrantParameteListener.View {
    @BindView(R.id.et_min_value)
    EditText etMinValue;
    @BindView(R.id.et_max_value)
    EditText etMaxValue;
    @BindView(R.id.et_min_rate)
    EditText etMinRate;
    @BindView(R.id.et_heartbeat_time)
    EditText etHeartbeatTime;
    @BindView(R.id.et_times)
    EditText etTimes;
    @BindView(R.id.et_x_angle)
    EditText etXAngle;
    @BindView(R.id.et_y_angle)
    EditText etYAngle;
    @BindView(R.id.et_z_angle)
    EditText etZAngle;
    @BindView(R.id.tv_next_angle)
    TextView tvNextAngle;
    @BindView(R.id.tv_min_unit)
    TextView tvMinUnit;
    @BindView(R.id.tv_max_unit)
    TextView tvMaxUnit;
    @BindView(R.id.tv_rate_unit)
    TextView tvRateUnit;
    @BindView(R.id.tv_next_base)
    TextView tvNextBase;
    @BindView(R.id.tv_hint_min)
    TextView tvHintMin;
    @BindView(R.id.tv_hint_max)
    TextView tvHintMax;
    @BindView(R.id.tv_hint_rate)
    TextView tvHintRate;
    @BindView(R.id.ll_base)
    LinearLayout llBase;
    @BindView(R.id.ll_angle)
    LinearLayout llAngle;


    HydrantParametePresenter presenter;
    /**
     * Created once in initView and shared by both groups; the string result callbacks dismiss it.
     */
    RemmotePopwindow popwindow;
    ParameteBean parameteBean;
    /**
     * Stays null until a 321 RefreshEvent arrives, and deviceType() returns it unchanged.
     */
    String deviceType ; //根据设备类型去区分所传入的值的单位是否相同
    String deviceId = "";

    public HydrantParameterFragment() {
    }

    @SuppressLint("ValidFragment")
    public HydrantParameterFragment(String devid) {
        this.deviceId = devid;
        Bundle args = new Bundle();
        args.putString("deviceId", devid);
        setArguments(args);
    }

    @Override
    public void initPresenter() {
        presenter = new HydrantParametePresenter(this);
    }

    @Override
    protected void initView() {
        // A fragment the system recreates through the no-argument constructor gets deviceId back
        // from its arguments.
        if (getArguments() != null) {
            deviceId = getArguments().getString("deviceId", deviceId);
        }
        // Paired with the unregister in onDestroy.
        EventBus.getDefault().register(this);
        popwindow = new RemmotePopwindow(getActivity());
        presenter.getConfig();
        tvNextBase.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Empty or non-numeric text such as "." is rejected before Double.valueOf below.
                if (!isNumber(etMaxValue.getText().toString())){
                    showShortToast("最大阈值设置有误");
                    return;
                }
                if (!isNumber(etMinValue.getText().toString())){
                    showShortToast("最小阈值设置有误");
                    return;
                }
                if (!isNumber(etMinRate.getText().toString())){
                    showShortToast("液位变化量设置有误");
                    return;
                }
                // Example: min "5" and max "3" gives 5 > 3 and is rejected; equal values pass.
                if (Double.valueOf(etMinValue.getText().toString())>Double.valueOf(etMaxValue.getText().toString())){
                    showShortToast("最小阈值应小于最大阈值");
                    return;
                }
                // isInteger runs first, so the Integer.valueOf calls after it cannot throw. The
                // range is 1 to 24 inclusive: "0" and "25" are rejected, and "1.5" fails
                // isInteger.
                if (!isInteger(etTimes.getText().toString())||Integer.valueOf(etTimes.getText().toString())<1||Integer.valueOf(etTimes.getText().toString())>24){
                    showShortToast("定时上报次数设置有误");
                    return;
                }
                showPopupWindow(1);

            }
        });
        tvNextAngle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty field skips its check. Only values above 90 are refused, so 90 itself
                // passes.
                if (!TextUtils.isEmpty(etXAngle.getText().toString())&&Integer.valueOf(etXAngle.getText().toString())>90){
                    showShortToast("X轴倾斜角度不能大于90度");
                    return;
                }
                if (!TextUtils.isEmpty(etYAngle.getText().toString())&&Integer.valueOf(etYAngle.getText().toString())>90){
                    showShortToast("Y轴倾斜角度不能大于90度");
                    return;
                }
                if (!TextUtils.isEmpty(etZAngle.getText().toString())&&Integer.valueOf(etZAngle.getText().toString())>90){
                    showShortToast("Z轴倾斜角度不能大于90度");
                    return;
                }
                showPopupWindow(2);

            }
        });

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(RefreshEvent event) {
        // Events with any other code are ignored.
        if (event.getIsRefresh() == 321) {
            deviceType = event.getType();
            // Models other than these two leave the labels as they were.
            if ("HSH-WT-314-NB".equals(deviceType)){
                tvHintMin.setText("*定义当前设置的最小报警阈值");
                tvHintMax.setText("*定义当前设置的最大报警阈值");
                tvHintRate.setText("*定义单位时间的液位变化量");
                tvMinUnit.setText("mm");
                tvMaxUnit.setText("mm");
                tvRateUnit.setText("mm/min");
            }
            //液压计
            else if ("HSH-WT-313-NB".equals(deviceType)){
                tvHintMin.setText("*定义当前设置的最小报警阈值");
                tvHintMax.setText("*定义当前设置的最大报警阈值");
                tvHintRate.setText("*定义单位时间的液压变化量");
                tvMinUnit.setText("MPa");
                tvMaxUnit.setText("MPa");
                tvRateUnit.setText("MPa/min");
            }

        }
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_hydrant_parameter;
    }

    @Override
    protected void lazyLoad() {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public double alarmThrdHigh() {
        // Read from the live text when the presenter asks. Empty text gives 0; any other text is
        // parsed as a double.
        return "".equals(etMaxValue.getText().toString()) ? 0 : Double.valueOf(etMaxValue.getText().toString());
    }

    @Override
    public double alarmThrdLow() {
        return "".equals(etMinValue.getText().toString()) ? 0 : Double.valueOf(etMinValue.getText().toString());
    }

    @Override
    public double alarmVaration() {
        return "".equals(etMinRate.getText().toString()) ? 0 : Double.valueOf(etMinRate.getText().toString());
    }

    @Override
    public String deviceId() {
        return deviceId;
    }

    @Override
    public int angleX() {
        // Same rule for the angles: empty gives 0, otherwise the text is parsed as an int.
        return TextUtils.isEmpty(etXAngle.getText().toString())?0:Integer.valueOf(etXAngle.getText().toString());
    }

    @Override
    public int angleY() {
        return TextUtils.isEmpty(etYAngle.getText().toString())?0:Integer.valueOf(etYAngle.getText().toString());
    }

    @Override
    public int angleZ() {
        return TextUtils.isEmpty(etZAngle.getText().toString())?0:Integer.valueOf(etZAngle.getText().toString());
    }

    @Override
    public int reportedCount() {
        // Empty gives 0. The 1 to 24 range is enforced only by the base group's next button.
        return "".equals(etTimes.getText().toString()) ? 0 : Integer.valueOf(etTimes.getText().toString());
    }

    @Override
    public String deviceType() {
        return deviceType;
    }

    @Override
    public double timeInterval() {
        // Empty gives 0; otherwise the text is parsed as a double.
        return "".equals(etHeartbeatTime.getText().toString()) ? 0 : Double.valueOf(etHeartbeatTime.getText().toString());
    }

    @Override
    public void onSuccess(ParameteBean gasBean) {
        // Kept so the angle submission can tell whether any angle changed.
        this.parameteBean = gasBean;
        // The pattern drops trailing zeros and keeps at most two decimals: 12.50 becomes "12.5"
        // and 4.0 becomes "4", including the integer fields.
        DecimalFormat df = new DecimalFormat("0.##");//保留两位小数
        etMinValue.setText(df.format(gasBean.getAlarmThrdLow()));
        etMaxValue.setText(df.format(gasBean.getAlarmThrdHigh()));
        etHeartbeatTime.setText(df.format(gasBean.getTimeInterval()));
        etTimes.setText(df.format(gasBean.getReportedCount()));
        etMinRate.setText(df.format(gasBean.getAlarmVaration()));
        etXAngle.setText(df.format(gasBean.getAngleX()));
        etYAngle.setText(df.format(gasBean.getAngleY()));
        etZAngle.setText(df.format(gasBean.getAngleZ()));
    }

    @Override
    public void onCodeSuccess(String code) {
        // Unlike the other callbacks, this one keeps the popup open, so the user can then enter
        // the code.
        popwindow.showTime();
        showShortToast(code);
    }

    @Override
    public void onSuccess(String msg) {
        // Success of a submission: closes the popup and ends the loading state started before
        // putData or putAngleData.
        popwindow.dismiss();
        showShortToast(msg);
        stopLoading();
    }

    @Override
    public void onFile(String msg) {
        popwindow.dismiss();
        showShortToast(msg);
        stopLoading();
    }

    /**
     * Accepts anything Double.valueOf parses, including forms such as "1e3"; empty text and "."
     * throw NumberFormatException and give false.
     */
    private boolean isNumber(String s) {
        try {
            Double.valueOf(s);
            return true;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    /**
     * Rejects decimals and values outside the int range: "1.0" and "3000000000" both give false.
     */
    private boolean isInteger(String s) {
        try {
            Integer.valueOf(s);
            return true;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    public void showPopupWindow(int type) {
        // The lambda reads this value to choose which group to submit: 1 for base values, 2 for
        // angles.
        final int popupType = type;
        // The inflated view serves only as the parent argument to showAtLocation.
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_parameter, null);
        popwindow.showAtLocation(view, Gravity.CENTER, 0, 0);
        //设置popupwindow各子控件点击事件
        popwindow.setOnItemClick((action, phone, code) -> {
            if (action == 1) {
                // Only the length is checked: any 11 characters pass, for example "12345678901".
                if (phone.length() != 11) {
                    showShortToast("请输入正确的手机号");
                    return;
                }
                presenter.getCode(phone);
            } else if (action == 2) {
                if (phone.length() != 11) {
                    showShortToast("请输入正确的手机号");
                    return;
                }
                // Any non-empty code is accepted.
                if (code.length() < 1) {
                    showShortToast("请输入正确的验证码");
                    return;
                }
                BaseUtil.closeKeyboard(getActivity());
                if (popupType==1) {
                    // Loading starts before the request, and onSuccess(String) or onFile ends it.
                    startLoading();
                    presenter.putData(code, phone);
                } else if (popupType==2) {
                    // Rejected when every angle is empty or 0. For example, X "", Y "0", Z "0" is
                    // refused, while X "5" alone passes.
                    if ((TextUtils.isEmpty(etXAngle.getText().toString())||Integer.valueOf(etXAngle.getText().toString())==0)&&(TextUtils.isEmpty(etYAngle.getText().toString())||Integer.valueOf(etYAngle.getText().toString())==0)&& (TextUtils.isEmpty(etZAngle.getText().toString())||Integer.valueOf(etZAngle.getText().toString())==0)){
                        showShortToast("配置信息不能为空");
                        return;
                    }
                    // parameteBean is set only by onSuccess(ParameteBean); if the config never
                    // loaded the angles are submitted. The submission is skipped only when all three
                    // angles are non-empty and equal to the loaded values.
                    if (parameteBean != null&&!TextUtils.isEmpty(etXAngle.getText().toString())&&Integer.valueOf(etXAngle.getText().toString())==parameteBean.getAngleX()){

                        if ((!TextUtils.isEmpty(etYAngle.getText().toString())&&Integer.valueOf(etYAngle.getText().toString())==parameteBean.getAngleY())&&
                                (!TextUtils.isEmpty(etZAngle.getText().toString())&&Integer.valueOf(etZAngle.getText().toString())==parameteBean.getAngleZ())){
                            showShortToast("配置信息未更改");
                            return;
                        }else {
                            startLoading();
                           presenter.putAngleData(code, phone);
                        }
                    }else {
                        startLoading();
                        presenter.putAngleData(code, phone);
                    }

                }
            }
        });
    }
}
