/*
 * Walks the three account forms reached from LoginActivity through a mock backend: registration,
 * password reset and WeChat phone binding. Each form first asks for an SMS code, which the tests
 * detect by the get-code button turning unclickable. It then submits, and on success finishes and
 * hands the phone back to LoginActivity as an activity result. Validation failures are checked to
 * send no request at all. Server refusals and HTTP failures must show a toast and keep the form
 * open. Every reply is queued before the click that sends its request.
 */
package com.ralraro.commonframe.activity.login.activity;

import android.app.Activity;
import android.content.Intent;

import com.orhanobut.hawk.Hawk;
import com.ralraro.commonframe.Backend;
import com.ralraro.commonframe.TinkerApplication;
import com.ralraro.commonframe.activity.MainActivity;
import com.ralraro.commonframe.utils.GetMacUtils;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import okhttp3.HttpUrl;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;

import static com.ralraro.commonframe.activity.login.activity.LoginTest.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Binding a phone as a WeChat user, registering and resetting the password, each opened from LoginActivity. */
@RunWith(RobolectricTestRunner.class)
public class AccountFormsTest {

    /**
     * A minimal success reply with no data. It is enough for the code request and for the register
     * and reset submissions.
     */
    private static final String OK = "{\"code\":0,\"msg\":\"成功\"}";

    private Backend backend;
    private LoginActivity login;

    @Before
    public void setUp() throws Exception {
        backend = new Backend();
        // Marks the privacy terms as accepted before LoginActivity is built, so its clicks aren't
        // held behind the privacy popup that LoginTest exercises.
        TinkerApplication.setSharedP("privacy", true);
        login = Robolectric.buildActivity(LoginActivity.class).setup().get();
    }

    @After
    public void tearDown() throws Exception {
        backend.close();
    }

    /**
     * The parsed URL of a recorded request, so tests can read query parameters instead of matching
     * the raw path string.
     */
    private static HttpUrl url(RecordedRequest request) {
        return request.getRequestUrl();
    }

    @Test
    public void registerSendsTheFormAndReturnsThePhoneToLogin() throws Exception {
        // The register link opens its form for a result. The same Intent builds
        // NewRegisterActivity and is later passed to receiveResult, so LoginActivity can match the
        // result to its request.
        click(login.tvRegister);
        Intent opened = shadowOf(login).getNextStartedActivityForResult().intent;
        NewRegisterActivity register = Robolectric.buildActivity(NewRegisterActivity.class, opened).setup().get();

        register.etPhone.setText("13900000001");
        backend.reply(OK);
        click(register.tvGetCode);
        // The button turns unclickable once the code request succeeds, which the test uses as the
        // sign that the reply was handled.
        Backend.waitFor(() -> !register.tvGetCode.isClickable());
        HttpUrl code = url(backend.request());
        // encodedPath keeps the doubled slash the app builds after its base path, so the expected
        // literal includes it.
        assertEquals("/app_new//app/phoneCodeVerify", code.encodedPath());
        assertEquals("13900000001", code.queryParameter("phone"));
        // Registration asks for the code with type 1, while reset and WeChat binding use type 0.
        assertEquals("1", code.queryParameter("type"));

        register.etPhoneCode.setText("4821");
        register.etNickName.setText("李四");
        register.etPass.setText("abc123");
        register.etPassTwo.setText("abc123");
        backend.reply(OK);
        click(register.btnNext);
        Backend.waitFor(register::isFinishing);
        RecordedRequest sent = backend.request();
        // Unlike reset and binding, registration sends a JSON POST body instead of query
        // parameters.
        assertEquals("POST", sent.getMethod());
        assertEquals("/app_new//app/registUser", sent.getPath());
        JSONObject body = new JSONObject(sent.getBody().readUtf8());
        assertEquals("李四", body.getString("username"));
        assertEquals("4821", body.getString("phonecode"));
        assertEquals("abc123", body.getString("password1"));
        assertEquals("abc123", body.getString("password2"));
        assertEquals("13900000001", body.getString("phone"));
        assertEquals("注册成功", ShadowToast.getTextOfLatestToast());
        assertEquals(Activity.RESULT_OK, shadowOf(register).getResultCode());

        // Feeding the register result back to LoginActivity fills its account field with the new
        // phone.
        shadowOf(login).receiveResult(opened, shadowOf(register).getResultCode(), shadowOf(register).getResultIntent());
        assertEquals("13900000001", login.etName.getText().toString());
    }

    @Test
    public void registerRefusesBadInputAndShowsTheServerMessage() throws Exception {
        NewRegisterActivity register = Robolectric.buildActivity(NewRegisterActivity.class).setup().get();
        // Ten digits are refused before any request, and so is the later mismatch of abc123 and
        // abc124. The request count of 0 shows that neither reached the server.
        register.etPhone.setText("1390000000");
        click(register.tvGetCode);
        assertEquals("手机号输入错误", ShadowToast.getTextOfLatestToast());
        register.etPhone.setText("13900000001");
        register.etPhoneCode.setText("4821");
        register.etNickName.setText("李四");
        register.etPass.setText("abc123");
        register.etPassTwo.setText("abc124");
        click(register.btnNext);
        assertEquals("两次输入密码不一致", ShadowToast.getTextOfLatestToast());
        assertEquals(0, backend.server.getRequestCount());

        register.etPassTwo.setText("abc123");
        // code 1 is a refusal: its msg is shown as a toast and the form stays open for another
        // try.
        backend.reply("{\"code\":1,\"msg\":\"该手机号已注册\"}");
        click(register.btnNext);
        Backend.waitFor(() -> "该手机号已注册".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(register.isFinishing());
    }

    @Test
    public void forgottenPasswordIsResetBySmsAndThePhoneReturnsToLogin() throws Exception {
        click(login.tvForget);
        Intent opened = shadowOf(login).getNextStartedActivityForResult().intent;
        NewForgetPasswordActivity forget = Robolectric.buildActivity(NewForgetPasswordActivity.class, opened).setup().get();

        forget.etPhone.setText("13800000000");
        backend.reply(OK);
        click(forget.tvGetCode);
        Backend.waitFor(() -> !forget.tvGetCode.isClickable());
        // Reset requests its code with type 0.
        assertEquals("0", url(backend.request()).queryParameter("type"));

        forget.etPhoneCode.setText("7350");
        forget.etPass.setText("new-pass");
        forget.etPassTwo.setText("new-pass");
        backend.reply(OK);
        click(forget.btnNext);
        Backend.waitFor(forget::isFinishing);
        // Reset sends everything as query parameters, with the code under phoneCode rather than
        // registration's phonecode.
        HttpUrl sent = url(backend.request());
        assertEquals("/app_new//app/updatePassword", sent.encodedPath());
        assertEquals("13800000000", sent.queryParameter("phone"));
        assertEquals("7350", sent.queryParameter("phoneCode"));
        assertEquals("new-pass", sent.queryParameter("password1"));
        assertEquals("new-pass", sent.queryParameter("password2"));
        assertEquals("密码重置成功", ShadowToast.getTextOfLatestToast());

        shadowOf(login).receiveResult(opened, shadowOf(forget).getResultCode(), shadowOf(forget).getResultIntent());
        assertEquals("13800000000", login.etName.getText().toString());
    }

    @Test
    public void resetRefusesAMissingCodeAndReportsAFailedRequest() throws Exception {
        NewForgetPasswordActivity forget = Robolectric.buildActivity(NewForgetPasswordActivity.class).setup().get();
        forget.etPhone.setText("13800000000");
        forget.etPass.setText("new-pass");
        forget.etPassTwo.setText("new-pass");
        // Without a code the submit is refused locally, before any request.
        click(forget.btnNext);
        assertEquals("验证码输入为空", ShadowToast.getTextOfLatestToast());
        assertEquals(0, backend.server.getRequestCount());

        forget.etPhoneCode.setText("7350");
        // An HTTP 500 yields the generic network-error toast rather than a server message, and the
        // form is not finished.
        backend.server.enqueue(new MockResponse().setResponseCode(500));
        click(forget.btnNext);
        Backend.waitFor(() -> "网络异常，请稍后再试".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(forget.isFinishing());
    }

    @Test
    public void weChatUserBindsAPhoneAndLogsIn() throws Exception {
        // Opened with the WeChat code from the login attempt and a loginGo extra.
        // bindingShowsTheServerMessage opens it with the code alone.
        Intent opened = new Intent(login, RegisterWxActivity.class).putExtra("loginGo", "loginGo").putExtra("code", "wx-code-1");
        RegisterWxActivity bind = Robolectric.buildActivity(RegisterWxActivity.class, opened).setup().get();

        bind.etPhone.setText("13700000002");
        // Submitting before any code is entered is refused the same way reset refuses it.
        click(bind.btnNext);
        assertEquals("验证码输入为空", ShadowToast.getTextOfLatestToast());

        backend.reply(OK);
        click(bind.tvGetCode);
        Backend.waitFor(() -> !bind.tvGetCode.isClickable());
        HttpUrl code = url(backend.request());
        assertEquals("/app_new//app/phoneCodeVerify", code.encodedPath());
        assertEquals("0", code.queryParameter("type"));

        bind.etPhoneCode.setText("5566");
        // PERSONAL, shared from LoginTest, is a userType 0 reply with needSelectCorp false, so
        // success leads to MainActivity.
        backend.reply(LoginTest.PERSONAL);
        click(bind.btnNext);
        Backend.waitFor(() -> shadowOf(bind).peekNextStartedActivity() != null);
        assertEquals(MainActivity.class.getName(), shadowOf(bind).getNextStartedActivity().getComponent().getClassName());
        // Requests are read in arrival order. The code request was read above, so this one is the
        // bind-and-login call.
        HttpUrl sent = url(backend.request());
        assertEquals("/app_new//app/company/contacts/loginFromWx", sent.encodedPath());
        assertEquals("13700000002", sent.queryParameter("phone"));
        assertEquals("5566", sent.queryParameter("phoneCode"));
        assertEquals("wx-code-1", sent.queryParameter("code"));
        assertEquals("2", sent.queryParameter("appType"));
        // The expected clientId is computed with the same GetMacUtils.getNewMac call the app uses,
        // rather than hard-coded.
        assertEquals(new GetMacUtils().getNewMac(), sent.queryParameter("clientId"));
        // A successful bind stores the session as a password login does: the reply's token and the
        // personal login type.
        assertEquals("tk-1001", Hawk.get("token"));
        assertEquals("/app", Hawk.get("login_type"));
    }

    @Test
    public void bindingShowsTheServerMessage() throws Exception {
        RegisterWxActivity bind = Robolectric.buildActivity(RegisterWxActivity.class,
                new Intent().putExtra("code", "wx-code-1")).setup().get();
        bind.etPhone.setText("13700000002");
        bind.etPhoneCode.setText("0000");
        // A refused bind shows the server msg, leaves the submit button clickable for a retry and
        // starts nothing.
        backend.reply("{\"code\":1,\"msg\":\"验证码错误\"}");
        click(bind.btnNext);
        Backend.waitFor(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(bind.btnNext.isClickable());
        assertEquals(null, shadowOf(bind).getNextStartedActivity());
    }
}
