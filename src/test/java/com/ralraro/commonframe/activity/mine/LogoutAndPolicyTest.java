/*
 * Tests the settings screen: logging out through its confirm dialog, and the rows that open the
 * user agreement, privacy policy and FAQ pages in a web view. setUp stores a token and user name,
 * queues one success reply and builds SetupActivity. It then waits until the wx binding switch is
 * checked, so every test starts after the screen's startup request has been answered. That request
 * is therefore the first one the backend records, and any request a test makes comes after it.
 */
package com.ralraro.commonframe.activity.mine;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.orhanobut.hawk.Hawk;
import com.ralraro.commonframe.Backend;
import com.ralraro.commonframe.R;
import com.ralraro.commonframe.activity.MainActivity;
import com.ralraro.commonframe.activity.login.activity.LoginActivity;
import com.ralraro.commonframe.activity.mine.activity.PrivacyPolicyActivity;
import com.ralraro.commonframe.activity.mine.activity.QuestionActivity;
import com.ralraro.commonframe.activity.mine.activity.SetupActivity;
import com.ralraro.commonframe.activity.mine.activity.UserAgreementActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import okhttp3.mockwebserver.RecordedRequest;

import static com.ralraro.commonframe.activity.login.activity.LoginTest.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Log out from SetupActivity; the FAQ, privacy policy and user agreement pages from their rows. */
@RunWith(RobolectricTestRunner.class)
public class LogoutAndPolicyTest {

    private Backend backend;
    /**
     * The settings screen built in setUp; every test clicks on it.
     */
    private SetupActivity setup;

    @Before
    public void setUp() throws Exception {
        backend = new Backend();
        Hawk.put("token", "tk-1001");
        Hawk.put("login_type", "/app");
        Hawk.put("user_name", "张三");
        // This queued code 0 reply answers the screen's startup getWeChartInfo request; waiting
        // for the switch to be checked ensures the reply was handled before a test goes on.
        backend.reply("{\"code\":0,\"msg\":\"成功\"}");
        setup = Robolectric.buildActivity(SetupActivity.class).setup().get();
        Backend.waitFor(() -> setup.findViewById(R.id.switch_wx_bind) != null
                && ((android.widget.Switch) setup.findViewById(R.id.switch_wx_bind)).isChecked());
        // Confirms the startup request was the binding query, with the login prefix in its path.
        assertEquals("/app_new//app/getWeChartInfo", backend.request().getPath());
    }

    @After
    public void tearDown() throws Exception {
        backend.close();
    }

    @Test
    public void logoutTellsTheServerClosesEveryScreenAndClearsTheLogin() throws Exception {
        // A second screen is opened first to show that logout finishes screens other than the one
        // clicked.
        Activity other = Robolectric.buildActivity(QuestionActivity.class).setup().get();
        click(setup.findViewById(R.id.tv_out_login));
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("你确定要退出当前账号吗？", ((TextView) confirm.findViewById(android.R.id.message)).getText().toString());

        // Queued before the confirm click, because that click is what sends the logout request.
        backend.reply("{\"code\":0,\"msg\":\"成功\"}");
        click(confirm.getButton(DialogInterface.BUTTON_POSITIVE));
        RecordedRequest sent = backend.request();
        assertEquals("/app_new//app/logOut", sent.getPath());
        assertEquals("tk-1001", sent.getHeader("token"));
        assertTrue(setup.isFinishing());
        assertTrue(other.isFinishing());
        assertNull(Hawk.get("token"));
        assertNull(Hawk.get("user_name"));
        assertEquals(LoginActivity.class.getName(), shadowOf(setup).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void cancellingTheConfirmKeepsTheLogin() throws Exception {
        click(setup.findViewById(R.id.tv_out_login));
        click(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE));
        assertEquals(1, backend.server.getRequestCount());
        assertEquals("tk-1001", Hawk.get("token"));
        assertNull(shadowOf(setup).getNextStartedActivity());
    }

    /**
     * Checks that the intent targets the expected page, then builds that page from the same
     * intent. It reads the title from the title bar's second child and checks the URL the web view
     * loaded last.
     */
    private static void assertPage(Intent opened, Class<? extends Activity> page, String title, String url) {
        assertEquals(page.getName(), opened.getComponent().getClassName());
        Activity screen = Robolectric.buildActivity(page, opened).setup().get();
        ViewGroup bar = screen.findViewById(R.id.base_title_bar);
        assertEquals(title, ((TextView) bar.getChildAt(1)).getText().toString());
        assertEquals(url, shadowOf((WebView) screen.findViewById(R.id.webview)).getLastLoadedUrl());
    }

    @Test
    public void policyPagesOpenFromTheirRows() throws Exception {
        click(setup.findViewById(R.id.ll_user_agreement));
        assertPage(shadowOf(setup).getNextStartedActivity(), UserAgreementActivity.class, "用户协议",
                "https://www.app-vendor.example/app_page/agreement.html");
        click(setup.findViewById(R.id.ll_privacy_agreement));
        assertPage(shadowOf(setup).getNextStartedActivity(), PrivacyPolicyActivity.class, "隐私政策",
                "https://www.company.example/app_page/privacy.html");

        // The FAQ row sits on the Mine tab of MainActivity, not on the settings screen, so a main
        // screen is built and its Mine tab opened first.
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        click(main.get().findViewById(R.id.btn_tab_mine));
        click(main.get().findViewById(R.id.rl_qusstion));
        assertPage(shadowOf(main.get()).getNextStartedActivity(), QuestionActivity.class, "常见问题",
                "https://www.company.example/app_page/index.html");
        // Destroys the extra main screen built for the FAQ check.
        main.destroy();
    }
}
