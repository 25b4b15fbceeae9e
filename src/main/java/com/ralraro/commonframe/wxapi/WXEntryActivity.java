/*
 * Receives WeChat SDK callbacks, passing each intent to handleIntent from both onCreate and
 * onNewIntent. onResp acts only on successful SendAuth responses and routes them by their state
 * string. login and new_login forward the code to the matching login screen and close this page.
 * login_setup makes this activity the view of a SetupPresenter. The presenter reads the code,
 * client id and app type through the getters and answers through onLoginWXSuccess, onError or
 * onFile. Every other request or response just closes the activity.
 */
package com.ralraro.commonframe.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import com.ralraro.commonframe.activity.login.activity.LoginActivity;
import com.ralraro.commonframe.activity.login.activity.NewLoginActivity;
import com.ralraro.commonframe.activity.mine.Interface.SetupListener;
import com.ralraro.commonframe.activity.mine.activity.SetupActivity;
import com.ralraro.commonframe.activity.mine.presenter.SetupPresenter;
import com.ralraro.commonframe.bean.WXLoginModel;
import com.ralraro.commonframe.utils.GetMacUtils;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * 微信回调页：登录授权码交给登录页；设置页的绑定在此用授权码请求绑定，成功后告知设置页
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler, SetupListener.View {

    private IWXAPI iwxapi;
    private SetupPresenter presenter;
    /**
     * Stays empty until a successful auth response arrives; the presenter reads it through
     * getCode.
     */
    private String code = "";    //微信授权码

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        iwxapi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", false);
        iwxapi.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Keeps getIntent in step with the latest WeChat callback.
        setIntent(intent);
        iwxapi.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq baseReq) {
        // Requests started from WeChat are not handled; the page closes.
        finish();
    }

    @Override
    public void onResp(BaseResp baseResp) {
        // Cancelled, denied or non-auth responses close the page without going anywhere.
        if (!(baseResp instanceof SendAuth.Resp) || baseResp.errCode != BaseResp.ErrCode.ERR_OK) {
            finish();
            return;
        }
        SendAuth.Resp resp = (SendAuth.Resp) baseResp;
        code = resp.code;
        if ("login".equals(resp.state)) {
            // CLEAR_TOP with SINGLE_TOP brings an existing login screen forward and hands it the
            // code, instead of stacking a new one.
            startActivity(new Intent(this, LoginActivity.class).putExtra("code", code)
                    .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP));
            finish();
        } else if ("new_login".equals(resp.state)) {
            startActivity(new Intent(this, NewLoginActivity.class).putExtra("code", code)
                    .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP));
            finish();
        } else if ("login_setup".equals(resp.state)) {
            //设置页绑定微信
            presenter = new SetupPresenter(this);
            presenter.loginFromWX();
        } else {
            finish();
        }
    }

    @Override
    public void onLoginWXSuccess(WXLoginModel wxLoginModel) {
        startActivity(new Intent(this, SetupActivity.class).putExtra("bindSuccess", "bindSuccess")
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP));
        finish();
    }

    @Override
    public void onError() {
        finish();
    }

    @Override
    public void onFile(String msg) {
        // Only shows the message; this path does not close the activity.
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public String getCode() {
        return code;
    }

    @Override
    public String getClientId() {
        return new GetMacUtils().getNewMac();
    }

    @Override
    public String getAppType() {
        return "2";
    }

    /**
     * The remaining setup callbacks are left empty on this page.
     */
    @Override
    public void onLogoutSuccess() {
    }

    @Override
    public void onCheckWXBindSuccess() {
    }

    @Override
    public void onCancelWXSuccess() {
    }
}
