/*
 * Settings screen: it shows the stored app version, opens the about, agreement, privacy,
 * code-setting and push-setting screens, signs the user out, and keeps a switch in step with
 * whether a WeChat account is bound. initView needs the presenter built by initPresenter; it wires
 * the switch listener, stores the value from GetMacUtils in mac, shows the loader and asks the
 * presenter to check the binding. The presenter answers through the SetupListener.View callbacks,
 * and each one sets both the switch and the shared isBind flag. Turning the switch on sends a
 * WeChat auth request, and a success can come back as a new intent handled in onNewIntent.
 */
package com.ralraro.commonframe.activity.mine.activity;

import android.content.Intent;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.orhanobut.hawk.Hawk;
import com.ralraro.commonframe.Dialog.BaseDialog;
import com.ralraro.commonframe.R;
import com.ralraro.commonframe.activity.login.activity.LoginActivity;
import com.ralraro.commonframe.activity.mine.Interface.SetupListener;
import com.ralraro.commonframe.activity.mine.presenter.SetupPresenter;
import com.ralraro.commonframe.base.base.AppManager;
import com.ralraro.commonframe.base.basemvp.BaseActivity;
import com.ralraro.commonframe.base.basemvp.TitleBar;
import com.ralraro.commonframe.bean.WXLoginModel;
import com.ralraro.commonframe.utils.GetMacUtils;
import com.ralraro.company.ui.spare.PushMessageActivity;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class SetupActivity extends BaseActivity implements SetupListener.View {
    /**
     * Used both when the WeChat API object is created and when the app is registered before each
     * auth request, so the two calls always use the same id.
     */
    private static final String WX_APP_ID = "YOUR_WX_APP_ID";

    @BindView(R.id.ll_user_agreement)
    LinearLayout llUserAgreement;
    @BindView(R.id.ll_privacy_agreement)
    LinearLayout llPrivacyAgreement;
    @BindView(R.id.ll_about_us)
    LinearLayout llAboutUs;

    @BindView(R.id.base_title_bar)
    TitleBar baseTitleBar;
    @BindView(R.id.ll_push_set)
    LinearLayout llPushSet;
    @BindView(R.id.view_message_connect)
    View view_message_connect;
    @BindView(R.id.switch_wx_bind)
    Switch switchWxBind;
    @BindView(R.id.tv_version_code)
    TextView tvVersionCode;
    @BindView(R.id.ll_wx_bind)
    LinearLayout llWxBind;
    /**
     * Created in initView and used only by the switch listener, which registers the app and sends
     * the auth request through it.
     */
    private IWXAPI iwxapi;
    private SetupPresenter presenter;

    /**
     * Must run before initView, which calls presenter.checkWXBind and installs a listener that
     * calls the presenter.
     */
    @Override
    public void initPresenter() {
        presenter = new SetupPresenter(this);
    }

    @Override
    public void initView() {
        setTitle(this, getResources().getString(R.string.setup), "", true);
        // Created before changeWxBind installs the listener, so the first toggle already has an
        // API object to send through.
        iwxapi = WXAPIFactory.createWXAPI(this, WX_APP_ID, false);
        //微信绑定
        changeWxBind();

        GetMacUtils getMacUtils = new GetMacUtils();
        // Kept for getClientId, which returns null until this line has run.
        mac = getMacUtils.getNewMac();

        // The loader stays up until onCheckWXBindSuccess or onError calls stopLoading.
        startLoading();
        presenter.checkWXBind();


        // Hawk.get returns an Object; the checks skip null, an empty string and the literal text
        // "null". A stored 2.3.1 shows as 版本号：2.3.1, while any of the skipped values leaves the
        // label as the layout set it.
        Object versionName = Hawk.get("versionName");
        if (versionName != null && !"".equals(versionName) && !"null".equals(versionName)) {
            tvVersionCode.setText("版本号：" + versionName);
        }
        llAboutUs.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent replaces the stored intent, so the getIntent call below reads the extras of
        // the intent just delivered rather than the one that first launched the screen.
        setIntent(intent);
        //绑定微信返回
        String bindSuccess = getIntent().getStringExtra("bindSuccess");
        // Only the exact extra value bindSuccess counts; any other value or a missing extra leaves
        // the switch and isBind untouched.
        if ("bindSuccess".equals(bindSuccess)) {
            switchWxBind.setChecked(true);
            isBind = true;
        }
    }


    /**
     * Three states: null until the presenter gives its first answer, then true or false. The
     * switch listener ignores every change while it is null.
     */
    private Boolean isBind = null;

    /**
     * 微信绑定
     */
    private void changeWxBind() {
        switchWxBind.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // A null isBind means the bind check has not answered yet. For that reason
                // onCheckWXBindSuccess can set the switch before it sets the flag without sending
                // a request.
                if (isBind != null) {
                    // Only switching on while not bound starts WeChat authorization; every other
                    // change goes to presenter.cancelWXBind.
                    if (isChecked && !isBind) {
                        iwxapi.registerApp(WX_APP_ID);
                        //调用微信登录
                        SendAuth.Req req = new SendAuth.Req();
                        req.scope = "snsapi_userinfo";
                        // WeChat returns the state value unchanged with the auth response, so
                        // whoever handles the response can tell this request apart from other auth
                        // requests.
                        req.state = "login_setup";
                        iwxapi.sendReq(req);
                    } else {
                        presenter.cancelWXBind();
                    }
                }

            }
        });
    }

    @OnClick({R.id.ll_push_set, R.id.ll_about_us, R.id.ll_user_agreement, R.id.ll_privacy_agreement,
            R.id.tv_out_login, R.id.ll_set_code})
    public void onClick(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.ll_about_us:
                //关于
                intent = new Intent(SetupActivity.this, AboutActivity.class);
                startActivity(intent);
                break;
            case R.id.ll_user_agreement:
                //用户协议
                startActivity(new Intent(SetupActivity.this, UserAgreementActivity.class));
                break;
            case R.id.ll_privacy_agreement:
                //隐私条款
                startActivity(new Intent(SetupActivity.this, PrivacyPolicyActivity.class));
                break;
            case R.id.ll_set_code:
                //校验码设置
                startActivity(new Intent(SetupActivity.this, SetCodeActivity.class));
                break;
            case R.id.tv_out_login:
                //退出登录
                BaseDialog.DialogCallBack callBack = new BaseDialog.DialogCallBack() {
                    @Override
                    public void leftBtn() {

                    }

                    @Override
                    public void rightBtn() {
                        //退出及清后台
                        presenter.logOut();
                        AppManager.getAppManager().finishAllActivity();
                        //清除所有存储数据
                        Hawk.deleteAll();
                        Intent intent = new Intent();
                        intent.setClass(SetupActivity.this, LoginActivity.class);
                        startActivity(intent);
                    }
                };
                BaseDialog baseDialog = new BaseDialog();
                baseDialog.BaseDialog(this, "提示", "你确定要退出当前账号吗？", "取消", "确定", callBack);
                break;
            case R.id.ll_push_set:
                //推送设置
                intent = new Intent();
                intent.setClass(SetupActivity.this, PushMessageActivity.class);
                startActivity(intent);
                break;


        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_setup;
    }

    @Override
    public void onLogoutSuccess() {

    }


    @Override
    public String getAppType() {
        return "2";
    }

    @Override
    public String getCode() {
        return codes;
    }

    @Override
    public String getClientId() {
        // Holds the value read from GetMacUtils in initView; it is null if asked for before
        // initView has run.
        return mac;
    }

    private String codes = null;
    private String mac = null;


    @Override
    public void onCheckWXBindSuccess() {
        // The switch is set while isBind may still be null, so the listener sends nothing.
        // stopLoading ends the loader shown in initView.
        switchWxBind.setChecked(true);
        isBind = true;
        stopLoading();
    }

    @Override
    public void onLoginWXSuccess(WXLoginModel model) {

        Hawk.put("user_name", model.getUsername());
        // An existing token is written back as it is, and a missing one is stored as an empty
        // string. Either way, token is present in storage after this call.
        if (Hawk.get("token") == null) {
            Hawk.put("token", "");
        } else {
            Hawk.put("token", Hawk.get("token"));
        }
        Hawk.put("login_id", model.getLoginId());
        Hawk.put("phone", model.getPhone());
        // The switch is marked as bound only after the user fields are saved.
        switchWxBind.setChecked(true);
        isBind = true;
    }

    @Override
    public void onCancelWXSuccess() {
        // setChecked(false) fires the listener only if the switch was still on, because Android
        // reports only real state changes.
        switchWxBind.setChecked(false);
        isBind = false;
    }

    @Override
    public void onError() {
        // switchWxBind is null once the binding's unbind has run, so this check lets a failure
        // that arrives after the screen is gone pass without a crash.
        if (switchWxBind != null) {
            switchWxBind.setChecked(false);
        }

        // Any failure counts as not bound. This also arms the listener, so the next switch-on
        // starts authorization.
        isBind = false;
        stopLoading();
    }

    @Override
    public void onFile(String message) {
        // Shows the message the presenter passes in as a short toast; the switch, isBind and the
        // loader are left as they are.
        showShortToast(message);
    }

}
