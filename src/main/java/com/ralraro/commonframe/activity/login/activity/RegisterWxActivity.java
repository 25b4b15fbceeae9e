/*
 * Binds a phone number to a first-time WeChat sign-in. The phone number and SMS code, the
 * authorization code taken from the launching intent and a client id from GetMacUtils are exposed
 * to RegisterWxPresenter through the RegisterWxListener.View getters. On success, the returned
 * LoginBean is saved into Hawk, and the user type decides which home screen replaces the whole
 * task. A 60-second TimeCount locks the get-code view after a code is sent and is cancelled in
 * onDestroy.
 */
package com.ralraro.commonframe.activity.login.activity;

import android.content.Intent;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.orhanobut.hawk.Hawk;
import com.ralraro.commonframe.R;
import com.ralraro.commonframe.TinkerApplication;
import com.ralraro.commonframe.activity.MainActivity;
import com.ralraro.commonframe.activity.login.Interface.RegisterWxListener;
import com.ralraro.commonframe.activity.login.presenface.RegisterWxPresenter;
import com.ralraro.commonframe.base.basemvp.BaseActivity;
import com.ralraro.commonframe.bean.LoginBean;
import com.ralraro.commonframe.utils.GetMacUtils;
import com.ralraro.company.ui.MainCompanyActivity;

/**
 * 微信首次登录：绑定手机号后登录
 */
public class RegisterWxActivity extends BaseActivity implements RegisterWxListener.View {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_phone_code)
    EditText etPhoneCode;
    @BindView(R.id.tv_get_code)
    TextView tvGetCode;
    @BindView(R.id.btn_next)
    Button btnNext;

    RegisterWxPresenter presenter;
    private TimeCount time;//获取验证码倒计时60s

    /**
     * Read from the "code" intent extra in initView; the "" default is replaced by null when that
     * extra is absent.
     */
    private String code = "";    //微信授权码
    /**
     * Computed once in initView and returned as the client id, so every request from this screen
     * sends the same value.
     */
    private String mac = "";

    @Override
    public int getLayoutId() {
        return R.layout.activity_register_wx;
    }

    @Override
    public void initPresenter() {
        presenter = new RegisterWxPresenter(this);
    }

    @Override
    public void initView() {
        time = new TimeCount(60000, 1000);
        code = getIntent().getStringExtra("code");
        mac = new GetMacUtils().getNewMac();
    }

    @OnClick({R.id.iv_back, R.id.tv_get_code, R.id.btn_next})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_get_code:
                // The same 11-character length check as the submit branch; nothing beyond the
                // length is validated.
                if (etPhone.getText().toString().length() != 11) {
                    showShortToast("手机号输入错误");
                    return;
                }
                presenter.getCode();
                break;
            case R.id.btn_next:
                if (etPhone.getText().toString().length() != 11) {
                    showShortToast("手机号输入错误");
                    return;
                }
                if (TextUtils.isEmpty(etPhoneCode.getText().toString())) {
                    showShortToast("验证码输入为空");
                    return;
                }
                // Disabled before the request so a second tap cannot submit twice; both onSuccess
                // and onFile enable it again.
                btnNext.setClickable(false);
                startLoading();
                presenter.getRegisterWx();
                break;
        }
    }

    @Override
    public String getPhone() {
        return etPhone.getText().toString();
    }

    @Override
    public String getPhoneCode() {
        return etPhoneCode.getText().toString();
    }

    @Override
    public String getCode() {
        return code;
    }

    @Override
    public String getClientId() {
        return mac;
    }

    @Override
    public void onCodeSuccess() {
        //倒计时
        time.start();
    }

    @Override
    public void onSuccess(LoginBean bean) {
        stopLoading();
        btnNext.setClickable(true);
        // Each value is concatenated with "" so Hawk always stores a String, and a null field
        // becomes the text "null". The picture is the exception: it is written only when the URL
        // is non-null, so an earlier stored picture remains otherwise.
        Hawk.put("user_id", "" + bean.getUserId());
        Hawk.put("user_name", "" + bean.getUsername());
        Hawk.put("token", "" + bean.getToken());
        Hawk.put("phone", "" + bean.getPhone());
        if (bean.getHeadImgUrl() != null) {
            Hawk.put("picture", "" + bean.getHeadImgUrl());
        }
        Hawk.put("login_id", "" + bean.getLoginId());
        // Called after the session values are written and before any navigation starts.
        TinkerApplication.initCamera();
        // User type "1" opens the company home with isLogin=true and records a company session
        // with system type "0"; "0" opens the regular home. Calling equals on the literal means a
        // null type falls through to the else branch.
        if ("1".equals(bean.getUserType())) {
            Hawk.put("login_type", "/app/company");
            Hawk.put("company_system_type", "0");
            // NEW_TASK combined with CLEAR_TASK removes the login screens from the back stack, so
            // Back on the home screen does not return here.
            startActivity(new Intent(this, MainCompanyActivity.class)
                    .putExtra("isLogin", true)
                    .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
        } else if ("0".equals(bean.getUserType())) {
            Hawk.put("login_type", "/app");
            startActivity(new Intent(this, MainActivity.class)
                    .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
        } else {
            // Any other user type only shows this toast; the Hawk values above are already saved,
            // and the user stays on this screen.
            showShortToast("角色信息错误");
        }
    }

    @Override
    public void onFile(String message) {
        stopLoading();
        // Enabled again so the user can retry after a failed request.
        btnNext.setClickable(true);
        showShortToast("" + message);
    }

    class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            tvGetCode.setText("获取验证码");
            tvGetCode.setClickable(true);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            tvGetCode.setClickable(false);
            // Shows whole seconds by integer division, so 9999 ms shows "9".
            tvGetCode.setText(millisUntilFinished / 1000 + "");
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (time != null)
            time.cancel();    //离开页面时取消倒计时
    }
}
