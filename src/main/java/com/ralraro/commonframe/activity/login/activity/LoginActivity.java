/*
 * Personal login screen. It checks the account and password input, hands the request to
 * LoginPresenter, and handles the presenter's onSuccess and onFile callbacks. On success it saves
 * the returned user data in Hawk and opens the company or personal main screen. The presenter
 * reads its inputs back through the View getters, so mac and code must already hold their values
 * before passLogin or wxLogin runs. WeChat sign-in is sent through IWXAPI, and onNewIntent reads a
 * "code" extra to start wxLogin. A privacy-consent checkbox gates the login button, and acceptance
 * is kept in TinkerApplication shared preferences.
 */
package com.ralraro.commonframe.activity.login.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.orhanobut.hawk.Hawk;
import com.ralraro.commonframe.Dialog.PrivacyPopwindow;
import com.ralraro.commonframe.R;
import com.ralraro.commonframe.TinkerApplication;
import com.ralraro.commonframe.activity.MainActivity;
import com.ralraro.commonframe.activity.login.Interface.LoginListener;
import com.ralraro.commonframe.activity.login.presenface.LoginPresenter;
import com.ralraro.commonframe.activity.mine.activity.PrivacyPolicyActivity;
import com.ralraro.commonframe.activity.mine.activity.UserAgreementActivity;
import com.ralraro.commonframe.base.basemvp.BaseActivity;
import com.ralraro.commonframe.base.basemvp.TitleBar;
import com.ralraro.commonframe.bean.LoginBean;
import com.ralraro.commonframe.utils.GetMacUtils;
import com.ralraro.company.ui.MainCompanyActivity;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class LoginActivity extends BaseActivity implements LoginListener.View {

    @BindView(R.id.tv_change)
    TextView tvChange;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_password)
    EditText etPassword;
    @BindView(R.id.tv_forget)
    TextView tvForget;
    @BindView(R.id.cb_remember)
    CheckBox cbRemember;
    @BindView(R.id.tv_register)
    TextView tvRegister;
    @BindView(R.id.btn_next)
    Button btnNext;
    @BindView(R.id.ll_other)
    LinearLayout llOther;
    @BindView(R.id.iv_weChar)
    ImageView ivWeChar;
    @BindView(R.id.base_title_bar)
    TitleBar baseTitleBar;
    @BindView(R.id.tv_app_type)
    TextView tvAppType;
    @BindView(R.id.tv_test)
    TextView tvTest;
    @BindView(R.id.iv_logo)
    ImageView ivLogo;
    @BindView(R.id.cb_check)
    CheckBox cbCheck;

    /**
     * Assigned in initPresenter with this activity as its view; both password and WeChat login go
     * through it.
     */
    LoginPresenter presenter;
    private IWXAPI iwxapi;    //微信SDK

    /**
     * Returned by getClientId; it is filled once from GetMacUtils in initView.
     */
    private String mac = "";
    /**
     * Replaced on every onNewIntent, so it becomes null if the new intent lacks the extra. It
     * stays "" until then and is also forwarded to RegisterWxActivity.
     */
    private String code = "";    //微信授权码
    /**
     * Request codes checked in onActivityResult. Both results are handled the same way: the
     * returned phone goes into the account field.
     */
    private int FORGET_CODE = 10;
    private int REGISTER_CODE = 12;

    @Override
    public int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    public void initPresenter() {
        presenter = new LoginPresenter(this);
    }

    @Override
    public void initView() {

        setTitle(this, "个人登录", "", false);

        // Starts on the personal type. onSuccess overwrites it with "/app/company" when the user
        // type is "1".
        Hawk.put("login_type", "/app");
        iwxapi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", false);

        mac = new GetMacUtils().getNewMac();

        //设置已记住的密码
        if (Hawk.get("is_remember") != null && "true".equals(Hawk.get("is_remember"))) {
            // Each remembered value is restored only if present, so a record with just one of the
            // two keys still fills that field.
            if (Hawk.get("user_username") != null) {
                etName.setText((CharSequence) Hawk.get("user_username"));
            }
            if (Hawk.get("user_password") != null) {
                etPassword.setText((CharSequence) Hawk.get("user_password"));
            }
            cbRemember.setChecked(true);
        }

        tvAppType.setVisibility(View.GONE);
        ivLogo.setImageResource(R.mipmap.logo);

        // The checkbox shows the consent stored by savePrivacy and is unchecked when nothing is
        // stored yet.
        cbCheck.setChecked(getPrivacy());
    }

    @OnClick({R.id.tv_change, R.id.tv_forget, R.id.tv_register, R.id.iv_weChar, R.id.btn_next, R.id.tv_person_agreement, R.id.tv_register_agreement})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_change:
                startActivity(new Intent(this, LoginCompanyActivity.class));
                break;
            case R.id.tv_forget:
                // Both child screens may hand back a phone number, which onActivityResult copies
                // into the account field.
                startActivityForResult(new Intent(this, NewForgetPasswordActivity.class), FORGET_CODE);
                break;
            case R.id.tv_register:
                startActivityForResult(new Intent(this, NewRegisterActivity.class), REGISTER_CODE);
                break;
            case R.id.iv_weChar:
                // The app is registered before each auth request. onNewIntent later reads a "code"
                // extra and triggers wxLogin with it.
                iwxapi.registerApp("YOUR_WECHAT_APP_ID");
                SendAuth.Req req = new SendAuth.Req();
                req.scope = "snsapi_userinfo";
                req.state = "login";
                iwxapi.sendReq(req);
                break;
            case R.id.btn_next:
                // Consent is checked first. With the box unchecked, the privacy window opens and
                // no input checks or request happen.
                if (!cbCheck.isChecked()) {
                    showPrivacyWindow();
                    return;
                }
                if (TextUtils.isEmpty(etName.getText().toString())) {
                    showShortToast("账号不能为空");
                    return;
                }
                if (TextUtils.isEmpty(etPassword.getText().toString())) {
                    showShortToast("密码不能为空");
                    return;
                }

                // The button stays disabled until saveUserInfo (on success) or onFile re-enables
                // it, so a second tap cannot send a duplicate request.
                btnNext.setClickable(false);
                // Reset here because an earlier success may have left the type at "/app/company".
                Hawk.put("login_type", "/app");
                startLoading();
                presenter.passLogin();
                break;
            case R.id.tv_person_agreement:
                startActivity(new Intent(this, PrivacyPolicyActivity.class));
                break;
            case R.id.tv_register_agreement:
                startActivity(new Intent(this, UserAgreementActivity.class));

                break;
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes getIntent return this new intent, the one carrying the code, instead of
        // the intent that first started the activity.
        setIntent(intent);
        code = getIntent().getStringExtra("code");
        // A null or empty code skips the WeChat login entirely.
        if (code != null && !code.equals("")) {
            presenter.wxLogin();
        }
    }

    @Override
    public String getPhone() {
        return etName.getText().toString();
    }

    @Override
    public String getPass() {
        return etPassword.getText().toString();
    }

    @Override
    public String getClientId() {
        return mac;
    }

    @Override
    public String getCorpId() {
        return null;
    }

    @Override
    public String getCode() {
        return code;
    }

    @Override
    public void onWxGoRegister() {
        startActivity(new Intent().putExtra("loginGo" ,"loginGo")
                .putExtra("code", code).setClass(this, RegisterWxActivity.class));
    }

    @Override
    public void onSuccessLogin(int position) {
    }

    @Override
    public void onSuccess(LoginBean bean) {
        // saveUserInfo runs before any navigation, so the token and ids are stored before the next
        // screen starts. The user type then picks the destination: "1" opens MainCompanyActivity
        // with company_system_type "0", "0" opens MainActivity, and any other value only shows an
        // error toast.
        stopLoading();
        saveUserInfo(bean);
        // A successful login counts as consent, so the privacy window will no longer open by
        // itself on later launches.
        savePrivacy();
        TinkerApplication.initCamera();
        if ("1".equals(bean.getUserType())) {
            Hawk.put("login_type", "/app/company");
            Hawk.put("company_system_type", "0");
            // NEW_TASK together with CLEAR_TASK removes this screen and everything under it, so
            // Back cannot return to login.
            startActivity(new Intent(this, MainCompanyActivity.class)
                    .putExtra("isLogin", true)
                    .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
        } else if ("0".equals(bean.getUserType())) {
            Hawk.put("login_type", "/app");
            startActivity(new Intent(this, MainActivity.class)
                    .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
        } else {
            showShortToast("角色信息错误");
        }
    }

    private void savePrivacy() {
        TinkerApplication.setSharedP("privacy", true);
    }

    private boolean getPrivacy() {
        return TinkerApplication.getSharedP("privacy", false);
    }

    /**
     * Values are stored as strings by prefixing "". A null field is therefore saved as "null";
     * only the head image is skipped when it is null.
     */
    private void saveUserInfo(LoginBean bean) {
        btnNext.setClickable(true);
        Hawk.put("user_id", "" + bean.getUserId());
        Hawk.put("user_name", "" + bean.getUsername());
        Hawk.put("token", "" + bean.getToken());
        Hawk.put("phone", "" + bean.getPhone());
        if (bean.getHeadImgUrl() != null) {
            Hawk.put("picture", "" + bean.getHeadImgUrl());
        }
        Hawk.put("login_id", "" + bean.getLoginId());
        // Remembered credentials are read back in initView. When the box is unchecked, they are
        // blanked and is_remember is set to "false", so the next launch leaves the fields empty.
        // The token is stored in both branches.
        if (cbRemember.isChecked()) {
            Hawk.put("user_username", "" + etName.getText().toString());
            Hawk.put("user_password", "" + etPassword.getText().toString());
            Hawk.put("is_remember", "true");
            Hawk.put("token", "" + bean.getToken());
        } else {
            Hawk.put("is_remember", "false");
            Hawk.put("user_username", "");
            Hawk.put("user_password", "");
            Hawk.put("token", "" + bean.getToken());
        }

    }

    @Override
    public void onFile(String message) {
        // Undoes the loading state and the disabled button set by the login tap, then shows the
        // presenter's message.
        stopLoading();
        btnNext.setClickable(true);
        showShortToast(message);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A child screen closed without a result may return no data, so null data is ignored. The
        // phone is copied only with RESULT_OK. A missing phone extra would show as "null" because
        // of the string concatenation.
        if (null != data) {
            if (requestCode == FORGET_CODE) {
                if (resultCode == RESULT_OK) {
                    String phone = data.getStringExtra("phone");
                    etName.setText("" + phone);
                }
            }
            if (requestCode == REGISTER_CODE) {
                if (resultCode == RESULT_OK) {
                    String phone = data.getStringExtra("phone");
                    etName.setText("" + phone);
                }
            }
        }
    }

    //显示隐私条款，仅第一次启动时应该显示
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        // Waiting for window focus ensures the decor view is attached before showAtLocation uses
        // it as the popup's anchor.
        super.onWindowFocusChanged(hasFocus);
        // Shown by itself only once; after a refusal the login button shows it again.
        if (hasFocus && !cbCheck.isChecked() && !getPrivacy() && privacyPopwindow == null) {
            showPrivacyWindow();
        }
    }

    /**
     * Created lazily and then reused. Once it is non-null, it also marks that the window has
     * already been shown.
     */
    PrivacyPopwindow privacyPopwindow;
    private void showPrivacyWindow() {
        // The decor view only anchors the popup; Gravity.CENTER with zero offsets places it in the
        // middle of the screen.
        View contentView = getWindow().getDecorView();
        if (privacyPopwindow == null) {
            privacyPopwindow = new PrivacyPopwindow(this, new PrivacyPopwindow.SelectOnclick() {
                @Override
                public void OnItemClick(boolean isCheck) {
                    // Keeps the checkbox in step with the popup's choice. Only acceptance is
                    // persisted; a refusal just unchecks the box.
                    cbCheck.setChecked(isCheck);
                    if (isCheck) {
                        savePrivacy();
                    }
                }
            });
        }
        privacyPopwindow.showAtLocation(contentView, Gravity.CENTER, 0, 0);
    }
}
