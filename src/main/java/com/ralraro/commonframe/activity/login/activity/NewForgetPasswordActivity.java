/*
 * Password reset screen. It checks the phone number length, asks the presenter for an SMS code,
 * and after onCodeSuccess counts down 60 seconds on the code label. Submitting checks every field
 * and that both passwords match, then calls changePass. On success it returns the trimmed phone to
 * the caller with RESULT_OK and closes. Clicks reach onClick through listeners attached by the
 * generated binding.
 */
package com.ralraro.commonframe.activity.login.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ralraro.commonframe.R;
import com.ralraro.commonframe.activity.login.Interface.ForgetPassListener;
import com.ralraro.commonframe.activity.login.presenface.ForgetPassPresenter;
import com.ralraro.commonframe.base.basemvp.BaseActivity;

/**
 * 忘记密码
 */
public class NewForgetPasswordActivity extends BaseActivity implements ForgetPassListener.View {


    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_phone_code)
    EditText etPhoneCode;
    @BindView(R.id.tv_get_code)
    TextView tvGetCode;
    @BindView(R.id.et_pass)
    EditText etPass;
    @BindView(R.id.et_pass_two)
    EditText etPassTwo;
    @BindView(R.id.btn_next)
    Button btnNext;

    ForgetPassPresenter presenter;
    /**
     * Created in initView, started by onCodeSuccess and cancelled in onDestroy.
     */
    private TimeCount time;//获取验证码倒计时60s

    @Override
    public void initPresenter() {
        presenter = new ForgetPassPresenter(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_forget_password;
    }

    @Override
    public void initView() {
        // 60000 ms total with a 1000 ms tick; onTick shows whole seconds by integer division, e.g.
        // 59,999 ms left shows 59.
        time = new TimeCount(60000, 1000);

    }

    @Override
    public void onFile(String msg) {
        stopLoading();
        showShortToast("" + msg);
    }

    @OnClick({R.id.iv_back, R.id.tv_get_code, R.id.btn_next})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_get_code:
                // Only the length is checked: any 11 characters pass, digits or not.
                if (etPhone.getText().toString().length() != 11) {
                    showShortToast("手机号输入错误");
                    return;
                }
                // No loading indicator is started for the code request.
                presenter.getCode();
                break;
            case R.id.btn_next:
                // Checks run in order (phone, password, confirmation, code, match), and the first
                // failure shows its toast and returns.
                if (etPhone.getText().toString().length() != 11) {
                    showShortToast("手机号输入错误");
                    return;
                }
                if (TextUtils.isEmpty(etPass.getText().toString())) {
                    showShortToast("密码输入为空");
                    return;
                }
                if (TextUtils.isEmpty(etPassTwo.getText().toString())) {
                    showShortToast("密码输入为空");
                    return;
                }

                if (TextUtils.isEmpty(etPhoneCode.getText().toString())) {
                    showShortToast("验证码输入为空");
                    return;
                }
                // Compared exactly as typed, without trimming, so trailing spaces make the
                // passwords differ.
                if (!etPassTwo.getText().toString().equals(etPass.getText().toString())) {
                    showShortToast("两次输入密码不一致");
                    return;
                }
                startLoading();
                presenter.changePass();
                break;
        }
    }

    //获取用户手机号码
    @Override
    public String getPhone() {
        return etPhone.getText().toString();
    }

    //获取验证码
    @Override
    public String getCode() {
        return etPhoneCode.getText().toString();
    }

    //获取用户设置的密码
    @Override
    public String getPassOne() {
        return etPass.getText().toString();
    }

    //二次确认密码
    @Override
    public String getPassTwo() {
        return etPassTwo.getText().toString();
    }

    @Override
    public void onSuccess() {
        stopLoading();
        showShortToast("密码重置成功");
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        // Trimmed here, although the length check above used the untrimmed text.
        bundle.putString("phone", etPhone.getText().toString().trim());
        intent.putExtras(bundle);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void onCodeSuccess() {
        //倒计时
        time.start();
    }

    /**
     * Inner class, so its callbacks update this activity's code label directly.
     */
    class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);//参数依次为总时长,和计时的时间间隔
        }

        @Override
        public void onFinish() {//计时完毕时触发
            tvGetCode.setText("获取验证码");
            tvGetCode.setClickable(true);
        }

        @Override
        public void onTick(long millisUntilFinished) {//计时过程显示
            // Disabled on every tick so no new code can be requested during the countdown;
            // onFinish restores the label text and clickability.
            tvGetCode.setClickable(false);
            tvGetCode.setText(millisUntilFinished / 1000 + "");
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancelling stops further onTick and onFinish calls from touching the label after the
        // screen is gone.
        if (time != null)
            time.cancel();    //离开页面时取消倒计时
    }
}
