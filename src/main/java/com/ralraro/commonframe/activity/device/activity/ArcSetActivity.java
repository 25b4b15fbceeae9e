package com.ralraro.commonframe.activity.device.activity;

import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.ralraro.commonframe.Dialog.RemmotePopwindow;
import com.ralraro.commonframe.R;
import com.ralraro.commonframe.activity.device.Interface.SmartElectricDetailSetListener;
import com.ralraro.commonframe.activity.device.presenter.SmartElectricDetailSetPresenter;
import com.ralraro.commonframe.base.basemvp.BaseActivity;
import com.ralraro.commonframe.base.basemvp.TitleBar;
import com.ralraro.commonframe.bean.SmartSetListBean;
import com.ralraro.commonframe.utils.BaseUtil;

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

    RemmotePopwindow popwindow;
    String deviceId = "";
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
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        clickTitle(this,"故障电弧阈值配置","保存",true).setRightClickListener(v -> {
            showPopupWindow();
        });
        // deviceType defaults to 0 when the extra is absent; deviceId can come back null if the
        // caller omitted it.
        deviceId = getIntent().getStringExtra("deviceId");
        deviceType = getIntent().getIntExtra("deviceType",0);
        presenter.getData();
    }

    @Override
    public void onListSuccess(List<SmartSetListBean> bean) {

    }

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
        // Assumes the popup already exists, which holds only after showPopupWindow has run at
        // least once.
        popwindow.showTime();
        showShortToast(bean);
    }

    @Override
    public void onFile(String errorMsg) {
        showShortToast(errorMsg);
    }

    /**
     * Opens the verification popup on the title bar's save action; the popup object is created
     * once and reused on later taps, so its countdown state carries over.
     */
    public void showPopupWindow() {
        if (popwindow == null) {
            popwindow = new RemmotePopwindow(this, true);
        }
        View inflate = LayoutInflater.from(this).inflate(R.layout.fragment_parameter, null);
        popwindow.showAtLocation(inflate, Gravity.CENTER, 0, 0);
        // pos 1 requests a code, pos 2 submits phone plus code, pos 3 cancels; both phone checks
        // demand exactly 11 characters and do not look at the digits.
        popwindow.setOnItemClick((pos, phone, code) -> {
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
                BaseUtil.closeKeyboard(this);
                // A valid submit only closes the keyboard and popup; no threshold field is read or
                // sent from here.
                popwindow.dismiss();

            } else if (pos == 3) {
                popwindow.dismiss();
            }
        });

    }
}
