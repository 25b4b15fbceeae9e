/*
 * Edits the alarm and reporting settings of one device and sends them only after a phone-number
 * verification step. initView relies on initPresenter having already created the presenter: it
 * asks the presenter for the current settings, and onSuccess(ParameteBean) writes them into the
 * edit fields. The save button checks the fields, then opens a popup that first requests a
 * verification code for a phone number and then submits the code and phone through
 * presenter.putData. The getters of the view interface hand the current field text to the
 * presenter as numbers. The device type comes from a RefreshEvent on EventBus and switches the
 * unit labels between millimetres and megapascals.
 */
package com.ralraro.commonframe.activity.device.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.ralraro.commonframe.Dialog.RemmotePopwindow;
import com.ralraro.commonframe.R;
import com.ralraro.commonframe.activity.device.Interface.ParameteListener;
import com.ralraro.commonframe.activity.device.presenter.ParametePresenter;
import com.ralraro.commonframe.base.basemvp.BaseFragment;
import com.ralraro.commonframe.bean.ParameteBean;
import com.ralraro.commonframe.utils.BaseUtil;
import com.ralraro.company.bean.event.RefreshEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 参数设置
 */
@SuppressLint("ValidFragment")
public class ParameterFragment extends BaseFragment implements ParameteListener.View {

    @BindView(R.id.iv_save)
    ImageView ivSave;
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
    @BindView(R.id.tv_hint_min)
    TextView tvHintMin;
    @BindView(R.id.tv_min_unit)
    TextView tvMinUnit;
    @BindView(R.id.tv_hint_max)
    TextView tvHintMax;
    @BindView(R.id.tv_max_unit)
    TextView tvMaxUnit;
    @BindView(R.id.tv_hint_rate)
    TextView tvHintRate;
    @BindView(R.id.tv_rate_unit)
    TextView tvRateUnit;
    /**
     * Stays empty until the constructor argument or the fragment arguments supply an id.
     */
    String deviceId = "";
    ParametePresenter presenter;
    RemmotePopwindow popwindow;
    /**
     * Null until a RefreshEvent with code 321 arrives, so deviceType() returns null before then.
     */
    String deviceType;

    public ParameterFragment() {
    }

    @SuppressLint("ValidFragment")
    public ParameterFragment(String deviceId) {
        this.deviceId = deviceId;
        Bundle args = new Bundle();
        args.putString("deviceId", deviceId);
        setArguments(args);
    }

    @Override
    protected void lazyLoad() {

    }

    @Override
    public void initPresenter() {
        presenter = new ParametePresenter(this);
    }

    @Override
    protected void initView() {
        // A fragment the system recreates through the no-argument constructor gets deviceId back
        // from its arguments.
        if (getArguments() != null) {
            deviceId = getArguments().getString("deviceId", deviceId);
        }
        // Paired with the unregister in onDestroy, so events are only received between initView
        // and destruction.
        EventBus.getDefault().register(this);
        popwindow = new RemmotePopwindow(getActivity());
        // The answer arrives asynchronously in onSuccess(ParameteBean), which overwrites anything
        // already typed into the fields.
        presenter.getConfig();
        ivSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
             // Checks run in order and only the first failure is toasted. For example, min 5 and
             // max 3 gives the min-below-max message, while equal values pass because 5 > 5 is
             // false. Non-numeric text such as "." makes Double.valueOf throw, which falls through
             // to the generic message. The heartbeat field is not checked here.
             try {
             if(TextUtils.isEmpty(etMaxValue.getText().toString())) {
                 showShortToast("最大阈值设置有误");
             }else if(TextUtils.isEmpty(etMinValue.getText().toString())) {
                 showShortToast("最小阈值设置有误");
             }else if(TextUtils.isEmpty(etMinRate.getText().toString())) {
                 showShortToast("液位变化量设置有误");
             }else if(Double.valueOf(etMinValue.getText().toString())

                     >Double.valueOf(etMaxValue.getText().toString())) {
                 showShortToast("最小阈值应小于最大阈值");
             }else if(TextUtils.isEmpty(etTimes.getText().toString())||Double.valueOf(etTimes.getText().toString())

                     <1||Double.valueOf(etTimes.getText().toString())>24||Double.valueOf(etTimes.getText().toString())%1!=0) {
                 showShortToast("定时上报次数设置有误");
             }else{
                 showPopupWindow();
             }
             } catch (NumberFormatException e) {
                 showShortToast("参数设置有误");
             }
            }
        });
    }
    /**
     * Only events with code 321 are handled. Types other than the two listed leave the labels as
     * they are.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(RefreshEvent event) {

        if (event.getIsRefresh() == 321) {
            deviceType = event.getType();
            if ("HSH-WT-314-NB".equals(deviceType)) {
                tvHintMin.setText("*定义当前设置的最小报警阈值");
                tvHintMax.setText("*定义当前设置的最大报警阈值");
                tvHintRate.setText("*定义单位时间的液位变化量");
                tvMinUnit.setText("mm");
                tvMaxUnit.setText("mm");
                tvRateUnit.setText("mm/min");
            } else if ("HSH-WT-313-NB".equals(deviceType)) {
                tvHintMin.setText("*定义当前设置的最小报警阈值");
                tvHintMax.setText("*定义当前设置的最大报警阈值");
                tvHintRate.setText("*定义单位时间的液压变化量");
                tvMinUnit.setText("MPa");
                tvMaxUnit.setText("MPa");
                tvRateUnit.setText("MPa/min");
            }

        }
    }
    /**
     * An empty field reads as 0.0, while other non-numeric text throws NumberFormatException out
     * of this getter.
     */
    @Override
    public double alarmThrdHigh() {
        return "".equals(etMaxValue.getText().toString()) ? 0.0 : Double.valueOf(etMaxValue.getText().toString());
    }

    @Override
    public double alarmThrdLow() {
        return "".equals(etMinValue.getText().toString()) ? 0.0 : Double.valueOf(etMinValue.getText().toString());
    }

    @Override
    public double alarmVaration() {
        return "".equals(etMinRate.getText().toString()) ? 0.0 : Double.valueOf(etMinRate.getText().toString());
    }

    @Override
    public String deviceId() {
        return deviceId;
    }

    @Override
    public String deviceType() {
        return deviceType;
    }

    @Override
    public int reportedCount() {
        // Parsed as a double so text such as "5.0" is accepted; the save check rejects fractional
        // counts such as "3.5".
        return "".equals(etTimes.getText().toString()) ? 0 : Double.valueOf(etTimes.getText().toString()).intValue();
    }

    @Override
    public double timeInterval() {
        return "".equals(etHeartbeatTime.getText().toString()) ? 0.0 : Double.valueOf(etHeartbeatTime.getText().toString());
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_parameter;
    }

    /**
     * Concatenating with "" writes each value's string form into its field.
     */
    @Override
    public void onSuccess(ParameteBean parameteBean) {
        etMinValue.setText("" + parameteBean.getAlarmThrdLow());
        etMaxValue.setText("" + parameteBean.getAlarmThrdHigh());
        etHeartbeatTime.setText("" + parameteBean.getTimeInterval());
        etTimes.setText("" + parameteBean.getReportedCount());
        etMinRate.setText("" + parameteBean.getAlarmVaration());
    }

    /**
     * Runs after a verification-code request succeeds. It calls showTime on the same popup before
     * showing the message.
     */
    @Override
    public void onCodeSuccess(String info) {
        popwindow.showTime();
        showShortToast(info);
    }

    @Override
    public void onSuccess(String info) {
        showShortToast(info);
    }


    @Override
    public void onFile(String info) {
        showShortToast(info);
    }

    /**
     * The popup is centred over a freshly inflated copy of this fragment's layout. Its listener is
     * set again on every show, replacing the previous one.
     */
    public void showPopupWindow() {

        View convertView = LayoutInflater.from(getActivity()).inflate(
                R.layout.fragment_parameter, null);
        popwindow.showAtLocation(convertView, Gravity.CENTER, 0, 0);
        popwindow.setOnItemClick(((type, phone, code) -> {
            // Type 1 asks for a code and type 2 submits it. The phone is checked only for being
            // exactly 11 characters long.
            if (type == 1) {
                if(phone.length()!=11){
                    showShortToast("请输入正确的手机号");
                }else {
                presenter.getCode(phone);
                }
            } else if (type == 2) {
                if(phone.length()!=11){
                    showShortToast("请输入正确的手机号");
                }else if(code.length()<1){
                    showShortToast("请输入正确的验证码");
                }else {
                    BaseUtil.closeKeyboard(getActivity());
                    presenter.putData(code, phone);
                    popwindow.dismiss();
                }
                }
        }));
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the register call in initView.
        EventBus.getDefault().unregister(this);

    }
}
