/*
 * Collects a phone number, an SMS code, a nickname and a password typed twice, and checks them on
 * the device. The values are exposed to RegisterPresenter through the RegisterListener.View
 * getters, and the presenter reports back through onCodeSuccess, onSuccess or onFile. When a code
 * has been sent, a 60-second TimeCount locks the get-code view. After a successful registration
 * the phone number is returned to the calling screen as the result. The activity owns the timer
 * and cancels it in onDestroy.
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

import com.ralraro.commonframe.R;
import com.ralraro.commonframe.activity.login.Interface.RegisterListener;
import com.ralraro.commonframe.activity.login.presenface.RegisterPresenter;
import com.ralraro.commonframe.base.basemvp.BaseActivity;

/**
 * 注册：手机号、验证码、昵称、两次密码；成功后把手机号带回登录页
 */
public class NewRegisterActivity extends BaseActivity implements RegisterListener.View {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_phone_code)
    EditText etPhoneCode;
    @BindView(R.id.tv_get_code)
    TextView tvGetCode;
    @BindView(R.id.et_nick_name)
    EditText etNickName;
    @BindView(R.id.et_pass)
    EditText etPass;
    @BindView(R.id.et_pass_two)
    EditText etPassTwo;
    @BindView(R.id.btn_next)
    Button btnNext;

    /**
     * Built with this activity as its view, so the presenter reaches the input only through the
     * getter methods below.
     */
    RegisterPresenter presenter;
    private TimeCount time;//获取验证码倒计时60s

    @Override
    public int getLayoutId() {
        return R.layout.activity_register;
    }

    @Override
    public void initPresenter() {
        presenter = new RegisterPresenter(this);
    }

    @Override
    public void initView() {
        // Runs for 60000 ms in total and ticks every 1000 ms; the same instance is started again
        // by each successful code request.
        time = new TimeCount(60000, 1000);
    }

    @OnClick({R.id.iv_back, R.id.tv_get_code, R.id.btn_next})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_get_code:
                // Only the length is checked, so any 11 characters pass, while 10 or 12 characters
                // are rejected before the presenter is called.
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
                // The checks run in field order and stop at the first failure, so one click shows
                // at most one toast.
                if (TextUtils.isEmpty(etPhoneCode.getText().toString())) {
                    showShortToast("验证码输入为空");
                    return;
                }
                if (TextUtils.isEmpty(etNickName.getText().toString())) {
                    showShortToast("昵称输入为空");
                    return;
                }
                if (TextUtils.isEmpty(etPass.getText().toString())) {
                    showShortToast("密码输入为空");
                    return;
                }
                // The two entries are compared exactly, without trimming, so "abc" and "abc "
                // differ. An empty second entry fails here, because the first was already checked
                // non-empty.
                if (!etPassTwo.getText().toString().equals(etPass.getText().toString())) {
                    showShortToast("两次输入密码不一致");
                    return;
                }
                // The loading view shown here is cleared in both onSuccess and onFile, so each
                // request must end in one of them.
                startLoading();
                presenter.getRegster();
                break;
        }
    }

    @Override
    public String getPhone() {
        return etPhone.getText().toString();
    }

    @Override
    public String getCode() {
        return etPhoneCode.getText().toString();
    }

    @Override
    public String getPassOne() {
        return etPass.getText().toString();
    }

    @Override
    public String getPassTwo() {
        return etPassTwo.getText().toString();
    }

    @Override
    public String getNickName() {
        return etNickName.getText().toString();
    }

    /**
     * The countdown starts only after the presenter reports that the code was sent, so a failed
     * request leaves the get-code view usable.
     */
    @Override
    public void onCodeSuccess() {
        //倒计时
        time.start();
    }

    @Override
    public void onSuccess() {
        stopLoading();
        showShortToast("注册成功");
        // The trimmed phone number goes back under the key "phone" with RESULT_OK; the caller
        // receives it only if it started this screen for a result.
        setResult(RESULT_OK, new Intent().putExtra("phone", etPhone.getText().toString().trim()));
        finish();
    }

    @Override
    public void onFile(String message) {
        stopLoading();
        // Concatenating with "" turns a null message into the text "null" before it is shown.
        showShortToast("" + message);
    }

    /**
     * Declared as an inner class so its callbacks can reach tvGetCode directly, which means it
     * holds the activity while it runs.
     */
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
            // Disabling the view again on every tick keeps it locked for the whole countdown,
            // until onFinish enables it.
            tvGetCode.setClickable(false);
            // Integer division truncates, so 45500 ms remaining shows "45".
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
