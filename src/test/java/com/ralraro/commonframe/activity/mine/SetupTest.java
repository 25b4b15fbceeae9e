/*
 * Robolectric tests for the settings screen, the WeChat callback entry, the About screen and the
 * operation-code popup, all run against a local server whose replies come from Replies. Each test
 * builds a fresh Backend and Replies, stores a login type and token in Hawk, then builds the
 * screen. It asserts the request paths, query parameters and headers the server saw, plus the
 * resulting toasts, switch state and started activities. The asserted paths show the stored login
 * type placed after "/app_new/", which produces the double slash.
 */
package com.ralraro.commonframe.activity.mine;

import android.content.Intent;
import android.widget.PopupWindow;
import android.widget.Switch;
import android.widget.TextView;

import com.orhanobut.hawk.Hawk;
import com.ralraro.commonframe.Backend;
import com.ralraro.commonframe.R;
import com.ralraro.commonframe.activity.login.activity.WelcomeActivity;
import com.ralraro.commonframe.activity.mine.activity.AboutActivity;
import com.ralraro.commonframe.activity.mine.activity.SetCodeActivity;
import com.ralraro.commonframe.activity.mine.activity.SetupActivity;
import com.ralraro.commonframe.wxapi.WXEntryActivity;
import com.ralraro.company.ui.spare.PushMessageActivity;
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

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Settings and WeChat bind, the version check from About, the operation-code popup. */
@RunWith(RobolectricTestRunner.class)
public class SetupTest {

    private Backend backend;
    private Replies replies;

    @Before
    public void setUp() throws Exception {
        backend = new Backend();
        replies = new Replies();
        backend.server.setDispatcher(replies);
        Replies.enableClicks();
        // Both values are read by the screens: login_type becomes part of every path, and token is
        // sent as a header.
        Hawk.put("login_type", "/app");
        Hawk.put("token", "t-1");
    }

    @After
    public void tearDown() throws Exception {
        backend.close();
    }

    private static Switch wxSwitch(SetupActivity screen) {
        return (Switch) screen.findViewById(R.id.switch_wx_bind);
    }

    @Test
    public void showsBindStateAndVersionThenUnbinds() throws Exception {
        Robolectric.buildActivity(WelcomeActivity.class).setup();
        // A code of 0 from getWeChartInfo is what leaves the switch checked. The cancelWxBd reply
        // is registered now, before the click that sends it.
        replies.on("/getWeChartInfo", "{\"code\":0,\"msg\":\"ok\"}").on("/cancelWxBd", "{\"code\":0,\"msg\":\"ok\"}");
        SetupActivity screen = Robolectric.buildActivity(SetupActivity.class).setup().get();
        // The bind check answers asynchronously, so the test waits for the switch rather than
        // asserting at once.
        Backend.waitFor(() -> wxSwitch(screen).isChecked());
        assertEquals("版本号：1.0", ((TextView) screen.findViewById(R.id.tv_version_code)).getText().toString());
        assertEquals("/app_new//app/getWeChartInfo", replies.last("/getWeChartInfo").getPath());
        // The token stored in setUp reaches the server as the "token" header.
        assertEquals("t-1", replies.last("/getWeChartInfo").getHeader("token"));

        wxSwitch(screen).performClick();
        Backend.waitFor(() -> "已取消微信绑定".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(wxSwitch(screen).isChecked());
        assertEquals("/app_new//app/cancelWxBd", replies.last("/cancelWxBd").getPath());
        // One click on the checked switch sends exactly one cancel request.
        assertEquals(1, replies.count("/cancelWxBd"));
    }

    @Test
    public void bindResultFromWeChatChecksTheSwitch() throws Exception {
        // A non-zero code means not bound. The logonCode reply carries the user data returned for
        // the bind.
        replies.on("/getWeChartInfo", "{\"code\":1,\"msg\":\"未绑定\"}")
                .on("/logonCode", "{\"code\":0,\"msg\":\"ok\",\"data\":{\"username\":\"张三\",\"loginId\":\"u-1\",\"phone\":\"139\"}}");
        ActivityController<SetupActivity> setup = Robolectric.buildActivity(SetupActivity.class).setup();
        // Waiting for the request alone is not enough: idling the main looper runs the posted
        // handling before the switch is asserted unchecked.
        Backend.waitFor(() -> replies.count("/getWeChartInfo") == 1);
        ShadowLooper.idleMainLooper();
        assertFalse(wxSwitch(setup.get()).isChecked());

        // The entry screen is only created, and its callback is then driven by hand through
        // onResp.
        WXEntryActivity entry = Robolectric.buildActivity(WXEntryActivity.class).create().get();
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = 0;
        // With this state the response follows the binding flow, which ends by returning to
        // SetupActivity rather than logging in.
        resp.state = "login_setup";
        resp.code = "wx-code-1";
        entry.onResp(resp);
        Backend.waitFor(entry::isFinishing);
        HttpUrl bind = replies.last("/logonCode").getRequestUrl();
        assertEquals("/app_new//app/logonCode", bind.encodedPath());
        assertEquals("wx-code-1", bind.queryParameter("code"));
        // Besides the WeChat code, the bind request carries appType "2".
        assertEquals("2", bind.queryParameter("appType"));

        Intent back = shadowOf(entry).getNextStartedActivity();
        assertEquals(SetupActivity.class.getName(), back.getComponent().getClassName());
        // Delivering the returned intent to the existing settings screen is what checks the
        // switch; no new request is made for it.
        setup.newIntent(back);
        assertTrue(wxSwitch(setup.get()).isChecked());
    }

    @Test
    public void refusedWeChatCodeShowsLoginFailure() throws Exception {
        replies.on("/logonCode", "{\"code\":1111,\"msg\":\"code无效\"}");
        WXEntryActivity entry = Robolectric.buildActivity(WXEntryActivity.class).create().get();
        SendAuth.Resp resp = new SendAuth.Resp();
        // errCode keeps its default. The server's refusal with code 1111 is what produces the
        // failure toast.
        resp.state = "login_setup";
        resp.code = "bad";
        entry.onResp(resp);
        Backend.waitFor(entry::isFinishing);
        assertEquals("微信登录失败", ShadowToast.getTextOfLatestToast());
        // Nothing is started after a refused code.
        assertEquals(null, shadowOf(entry).getNextStartedActivity());
    }

    @Test
    public void failedBindCheckShowsNetworkError() throws Exception {
        // A 500 on the bind check leads to the generic network-error toast, and the switch stays
        // unchecked.
        replies.fail("/getWeChartInfo");
        SetupActivity screen = Robolectric.buildActivity(SetupActivity.class).setup().get();
        Backend.waitFor(() -> "网络异常，请稍后再试".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(wxSwitch(screen).isChecked());
    }

    @Test
    public void linksOpenTheirScreens() throws Exception {
        // No replies are registered, so the bind check gets a 404. This test only looks at
        // navigation.
        SetupActivity screen = Robolectric.buildActivity(SetupActivity.class).setup().get();
        assertOpens(screen, R.id.ll_about_us, AboutActivity.class);
        assertOpens(screen, R.id.ll_set_code, SetCodeActivity.class);
        assertOpens(screen, R.id.ll_push_set, PushMessageActivity.class);
    }

    private static void assertOpens(SetupActivity screen, int id, Class<?> target) {
        screen.findViewById(id).performClick();
        // Posted work runs first so that a start queued through the looper is recorded.
        // getNextStartedActivity consumes the entry, so each call sees only the start caused by
        // its own click.
        ShadowLooper.idleMainLooper();
        assertEquals(target.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aboutShowsANewerVersion() throws Exception {
        // The versionCode string shows in the label as "发现新版本：v9.9.9".
        replies.on("/version/getVersionAndroid", "{\"code\":0,\"msg\":\"ok\",\"data\":{\"versionCode\":\"9.9.9\",\"versionNum\":999999}}");
        AboutActivity about = Robolectric.buildActivity(AboutActivity.class).setup().get();
        TextView newVersion = about.findViewById(R.id.tv_new_version);
        Backend.waitFor(() -> "发现新版本：v9.9.9".equals(newVersion.getText().toString()));
        // The registered suffix is longer than the one searched here. Both match the same path.
        assertEquals("/app_new//app/version/getVersionAndroid", replies.last("/getVersionAndroid").getPath());
    }

    @Test
    public void aboutForCompanyAsksTheCompanyPathAndShowsItsRefusal() throws Exception {
        // The company login type changes the path to
        // "/app_new//app/version/company/getVersionAndroid" instead of inserting the stored value
        // whole.
        Hawk.put("login_type", "/app/company");
        // A non-zero code shows the server's msg as a toast.
        replies.on("/getVersionAndroid", "{\"code\":2,\"msg\":\"暂无版本\"}");
        Robolectric.buildActivity(AboutActivity.class).setup();
        Backend.waitFor(() -> "暂无版本".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("/app_new//app/version/company/getVersionAndroid", replies.last("/getVersionAndroid").getPath());
    }

    private static PopupWindow openCodePopup(SetCodeActivity screen) throws Exception {
        // The popup is opened by tv_next and read from the private field "popwindow". Renaming
        // that field breaks this helper.
        screen.findViewById(R.id.tv_next).performClick();
        java.lang.reflect.Field field = SetCodeActivity.class.getDeclaredField("popwindow");
        field.setAccessible(true);
        return (PopupWindow) field.get(screen);
    }

    @Test
    public void operationCodePopupAsksForAnSmsCode() throws Exception {
        replies.on("/currency/phoneCodeVerify", "{\"code\":0,\"msg\":\"发送成功\"}")
                .on("/currency/consumePhoneCode", "{\"code\":0,\"msg\":\"验证成功\"}");
        SetCodeActivity screen = Robolectric.buildActivity(SetCodeActivity.class).setup().get();
        PopupWindow popup = openCodePopup(screen);
        assertTrue(popup.isShowing());
        ((TextView) popup.getContentView().findViewById(R.id.et_phone)).setText("13912345678");
        popup.getContentView().findViewById(R.id.tv_get_code).performClick();
        Backend.waitFor(() -> replies.count("/currency/phoneCodeVerify") == 1);
        HttpUrl url = replies.last("/currency/phoneCodeVerify").getRequestUrl();
        assertEquals("/app_new//app/currency/phoneCodeVerify", url.encodedPath());
        assertEquals("13912345678", url.queryParameter("phone"));
        // The toast shows the server's msg from the reply.
        Backend.waitFor(() -> "发送成功".equals(ShadowToast.getTextOfLatestToast()));

        ((TextView) popup.getContentView().findViewById(R.id.et_code)).setText("1234");
        popup.getContentView().findViewById(R.id.tv_sure).performClick();
        // The popup closes at once on confirm, before any reply arrives.
        assertFalse(popup.isShowing());
        // A successful consumePhoneCode finishes the screen, and the entered code goes out as the
        // "code" query parameter.
        Backend.waitFor(screen::isFinishing);
        assertEquals("验证成功", ShadowToast.getTextOfLatestToast());
        assertEquals("1234", replies.last("/currency/consumePhoneCode").getRequestUrl().queryParameter("code"));
    }

    @Test
    public void operationCodePopupRefusesBadInput() throws Exception {
        SetCodeActivity screen = Robolectric.buildActivity(SetCodeActivity.class).setup().get();
        PopupWindow popup = openCodePopup(screen);
        ((TextView) popup.getContentView().findViewById(R.id.et_phone)).setText("1391234");
        popup.getContentView().findViewById(R.id.tv_get_code).performClick();
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());
        ((TextView) popup.getContentView().findViewById(R.id.et_phone)).setText("13912345678");
        // The code field is still empty at this point, so confirm is refused even though the phone
        // is now valid.
        popup.getContentView().findViewById(R.id.tv_sure).performClick();
        assertEquals("请输入正确的验证码", ShadowToast.getTextOfLatestToast());
        assertTrue(popup.isShowing());
        ShadowLooper.idleMainLooper();
        // Idling first runs anything posted. A count of zero then shows both refusals stopped
        // before the network.
        assertEquals(0, backend.server.getRequestCount());
    }
}
