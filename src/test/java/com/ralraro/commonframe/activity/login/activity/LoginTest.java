/*
 * Tests LoginActivity's password login and the WeChat login round trip against a mock backend. It
 * also supplies the PERSONAL reply and click, which the other login tests share. The screen holds
 * login behind a privacy popup until the terms are accepted, a flag set with
 * TinkerApplication.setSharedP, so most tests set it first. The reply's userType picks the
 * destination and what is saved in Hawk. For WeChat, a built SDK response Intent goes through
 * WXEntryActivity, which hands the code back to the open LoginActivity. The controller is kept so
 * that Intent can be delivered with newIntent.
 */
package com.ralraro.commonframe.activity.login.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.orhanobut.hawk.Hawk;
import com.ralraro.commonframe.Backend;
import com.ralraro.commonframe.R;
import com.ralraro.commonframe.TinkerApplication;
import com.ralraro.commonframe.activity.MainActivity;
import com.ralraro.commonframe.activity.mine.activity.PrivacyPolicyActivity;
import com.ralraro.commonframe.activity.mine.activity.UserAgreementActivity;
import com.ralraro.commonframe.utils.GetMacUtils;
import com.ralraro.commonframe.wxapi.WXEntryActivity;
import com.ralraro.company.ui.MainCompanyActivity;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import okhttp3.HttpUrl;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Password login and WeChat login on LoginActivity, as WelcomeActivity opens it. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    /**
     * A successful personal login: userType 0 and needSelectCorp false, which routes to
     * MainActivity. It is package-private so AccountFormsTest can reuse it.
     */
    static final String PERSONAL = "{\"code\":0,\"msg\":\"登录成功\",\"data\":{\"userId\":\"1001\",\"username\":\"张三\","
            + "\"phone\":\"13800000000\",\"loginId\":\"L1001\",\"token\":\"tk-1001\",\"userType\":\"0\",\"needSelectCorp\":false}}";

    private Backend backend;
    /**
     * Kept beside the activity so tests can send window focus, which shows the privacy popup, and
     * deliver new Intents.
     */
    private ActivityController<LoginActivity> controller;
    private LoginActivity login;

    @Before
    public void setUp() throws Exception {
        backend = new Backend();
    }

    @After
    public void tearDown() throws Exception {
        backend.close();
    }

    /**
     * Builds a fresh LoginActivity on each call; the first test calls it twice to see what the
     * first login remembered.
     */
    private void open() {
        controller = Robolectric.buildActivity(LoginActivity.class).setup();
        login = controller.get();
    }

    private void type(String name, String password) {
        login.etName.setText(name);
        login.etPassword.setText(password);
    }

    /**
     * A click, then the main looper idles. ButterKnife takes one click per frame through a static flag that a
     * click left pending by an earlier test would keep shut, so the flag is opened first.
     */
    public static void click(View view) {
        try {
            // The field is static, so the instance argument is null. A missing field fails the
            // test rather than clicking with the gate still shut.
            java.lang.reflect.Field enabled = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        view.performClick();
        ShadowLooper.idleMainLooper();
    }

    /**
     * Waits until the login screen has started something, then takes that Intent off the list.
     */
    private Intent next() throws Exception {
        Backend.waitFor(() -> shadowOf(login).peekNextStartedActivity() != null);
        return shadowOf(login).getNextStartedActivity();
    }

    @Test
    public void passwordLoginAsksForPrivacyThenOpensPersonalMainAndRemembers() throws Exception {
        open();
        assertEquals("/app", Hawk.get("login_type"));
        // The privacy popup appears on window focus, not on create, so focus is sent explicitly.
        controller.windowFocusChanged(true);
        assertTrue(login.privacyPopwindow.isShowing());
        click(login.privacyPopwindow.getContentView().findViewById(R.id.tv_disagree));
        assertFalse(login.privacyPopwindow.isShowing());
        type("13800000000", "123456");
        login.cbRemember.setChecked(true);
        // After declining, a login attempt reopens the popup and sends nothing.
        click(login.btnNext);
        assertTrue(login.privacyPopwindow.isShowing());
        assertEquals(0, backend.server.getRequestCount());
        click(login.privacyPopwindow.getContentView().findViewById(R.id.tv_agree));
        assertFalse(login.privacyPopwindow.isShowing());
        // Agreeing also ticks the terms checkbox cbCheck.
        assertTrue(login.cbCheck.isChecked());

        backend.reply(PERSONAL);
        click(login.btnNext);
        Intent main = next();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        // NEW_TASK with CLEAR_TASK makes MainActivity the root of a new task, so the login screen
        // is not left behind it.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, main.getFlags());
        HttpUrl url = backend.request().getRequestUrl();
        assertEquals("/app_new//app/company/contacts/loginFromPassword", url.encodedPath());
        assertEquals("13800000000", url.queryParameter("phone"));
        assertEquals("123456", url.queryParameter("password"));
        assertEquals("2", url.queryParameter("appType"));
        assertEquals(new GetMacUtils().getNewMac(), url.queryParameter("clientId"));
        assertEquals("tk-1001", Hawk.get("token"));
        assertEquals("1001", Hawk.get("user_id"));
        assertEquals("张三", Hawk.get("user_name"));
        assertEquals("/app", Hawk.get("login_type"));

        // A second open shows the saved state. There is no privacy popup because the terms were
        // accepted, and the account and password are filled in because cbRemember was ticked.
        open();
        controller.windowFocusChanged(true);
        assertNull(login.privacyPopwindow);
        assertEquals("13800000000", login.etName.getText().toString());
        assertEquals("123456", login.etPassword.getText().toString());
        assertTrue(login.cbRemember.isChecked());
        assertTrue(login.cbCheck.isChecked());
    }

    @Test
    public void enterpriseUserOpensMainCompany() throws Exception {
        TinkerApplication.setSharedP("privacy", true);
        open();
        type("13800000001", "123456");
        // userType 1 marks an enterprise user. MainCompanyActivity opens with isLogin, the login
        // type switches to /app/company and system type 0 is saved.
        backend.reply(PERSONAL.replace("\"userType\":\"0\"", "\"userType\":\"1\""));
        click(login.btnNext);
        Intent main = next();
        assertEquals(MainCompanyActivity.class.getName(), main.getComponent().getClassName());
        assertTrue(main.getBooleanExtra("isLogin", false));
        assertEquals("/app/company", Hawk.get("login_type"));
        assertEquals("0", Hawk.get("company_system_type"));
        // cbRemember was left unticked, so is_remember holds the string false and the stored
        // password is emptied.
        assertEquals("false", Hawk.get("is_remember"));
        assertEquals("", Hawk.get("user_password"));
    }

    @Test
    public void loginRefusesEmptyFieldsAndShowsFailures() throws Exception {
        TinkerApplication.setSharedP("privacy", true);
        open();
        // The account is checked before the password, and both are refused before any request.
        click(login.btnNext);
        assertEquals("账号不能为空", ShadowToast.getTextOfLatestToast());
        type("13800000000", "");
        click(login.btnNext);
        assertEquals("密码不能为空", ShadowToast.getTextOfLatestToast());
        assertEquals(0, backend.server.getRequestCount());

        type("13800000000", "wrong");
        backend.reply("{\"code\":1,\"msg\":\"账号或密码错误\"}");
        click(login.btnNext);
        Backend.waitFor(() -> "账号或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        // After a refused login the button is clickable again, so the same form can retry.
        assertTrue(login.btnNext.isClickable());

        // userType 3 is neither personal nor enterprise and ends in a role-error toast instead of
        // a screen.
        backend.reply(PERSONAL.replace("\"userType\":\"0\"", "\"userType\":\"3\""));
        click(login.btnNext);
        Backend.waitFor(() -> "角色信息错误".equals(ShadowToast.getTextOfLatestToast()));

        // A 500 gives the generic network toast. Across all three failures no activity starts.
        backend.server.enqueue(new MockResponse().setResponseCode(500));
        click(login.btnNext);
        Backend.waitFor(() -> "网络异常，请稍后再试".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void formLinksOpenTheirScreens() {
        TinkerApplication.setSharedP("privacy", true);
        open();
        // getNextStartedActivity removes each Intent, so every check sees only the screen its own
        // link opened.
        click(login.findViewById(R.id.tv_person_agreement));
        assertEquals(PrivacyPolicyActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
        click(login.findViewById(R.id.tv_register_agreement));
        assertEquals(UserAgreementActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
        click(login.tvChange);
        assertEquals(LoginCompanyActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
    }

    /** The Intent the WeChat app sends back to WXEntryActivity after the user allows the login. */
    static Intent fromWeChat(String code, String state) {
        // ERR_OK with the given code and state; the tests pass login as the state.
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = BaseResp.ErrCode.ERR_OK;
        resp.code = code;
        resp.state = state;
        Bundle extras = new Bundle();
        // toBundle writes the response fields into the extras that WXEntryActivity reads back.
        resp.toBundle(extras);
        String content = "weixin://sendresp?appid=YOUR_WECHAT_APP_ID";
        int sdkVersion = 0x27000D00;
        // The content, SDK version and package are the three inputs of the checksum below, so they
        // must stay identical to what is put in the Intent.
        String appPackage = ConstantsAPI.WXApp.WXAPP_PACKAGE_NAME;
        return new Intent().putExtras(extras)
                .putExtra(ConstantsAPI.Token.WX_TOKEN_KEY, ConstantsAPI.Token.WX_TOKEN_VALUE_MSG)
                .putExtra(ConstantsAPI.CONTENT, content)
                .putExtra(ConstantsAPI.SDK_VERSION, sdkVersion)
                .putExtra(ConstantsAPI.APP_PACKAGE, appPackage)
                // the SDK's own checksum of content, version and package, as the WeChat app computes it
                .putExtra(ConstantsAPI.CHECK_SUM, com.tencent.mm.opensdk.channel.a.a.a(content, sdkVersion, appPackage));
    }

    @Test
    public void weChatCodeComesBackThroughWXEntryAndUnboundOpensRegisterWx() throws Exception {
        TinkerApplication.setSharedP("privacy", true);
        open();
        // WXEntryActivity only relays the response. It starts LoginActivity with CLEAR_TOP and
        // SINGLE_TOP and finishes, so the open login screen receives the code instead of a new
        // instance.
        WXEntryActivity entry = Robolectric.buildActivity(WXEntryActivity.class, fromWeChat("wx-code-1", "login")).setup().get();
        Intent back = shadowOf(entry).getNextStartedActivity();
        assertTrue(entry.isFinishing());
        assertEquals(LoginActivity.class.getName(), back.getComponent().getClassName());
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP, back.getFlags());

        // code 2222 means the WeChat account has no bound phone, and it sends the user to
        // RegisterWxActivity with the same code.
        backend.reply("{\"code\":2222,\"msg\":\"该微信未绑定手机号\"}");
        // newIntent delivers the relayed Intent to the existing activity, as SINGLE_TOP would, and
        // that triggers the logonCode request.
        controller.newIntent(back);
        Intent register = next();
        assertEquals(RegisterWxActivity.class.getName(), register.getComponent().getClassName());
        assertEquals("wx-code-1", register.getStringExtra("code"));
        RecordedRequest request = backend.request();
        assertEquals("/app_new//app/company/logonCode", request.getRequestUrl().encodedPath());
        assertEquals("wx-code-1", request.getRequestUrl().queryParameter("code"));
        assertEquals("2", request.getRequestUrl().queryParameter("appType"));
    }

    @Test
    public void boundWeChatLogsIn() throws Exception {
        TinkerApplication.setSharedP("privacy", true);
        open();
        Intent back = shadowOf(Robolectric.buildActivity(WXEntryActivity.class, fromWeChat("wx-code-2", "login")).setup().get())
                .getNextStartedActivity();
        // With a code 0 personal reply, the WeChat login ends as a password login does:
        // MainActivity opens and the token is saved.
        backend.reply(PERSONAL);
        controller.newIntent(back);
        assertEquals(MainActivity.class.getName(), next().getComponent().getClassName());
        assertEquals("tk-1001", Hawk.get("token"));
    }
}
