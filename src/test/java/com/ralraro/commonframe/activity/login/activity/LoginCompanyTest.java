/*
 * Exercises enterprise login on LoginCompanyActivity against a mock backend, following the corp
 * list the login reply carries. With several corps a popup lists them and a tap selects one
 * through selectCorp. A single corp is selected at once, and when needSelectCorp is false
 * MainCompanyActivity opens straight away. corpFlag decides the destination: 0 opens
 * MainCompanyActivity, 4 opens MainInspectionActivity, and 2 shows only a notice dialog with no
 * selection request. The chosen flag is saved as company_system_type, which WelcomeRoutingTest
 * routes on.
 */
package com.ralraro.commonframe.activity.login.activity;

import android.app.Dialog;
import android.content.Intent;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.orhanobut.hawk.Hawk;
import com.ralraro.commonframe.Backend;
import com.ralraro.commonframe.R;
import com.ralraro.commonframe.TinkerApplication;
import com.ralraro.company.ui.MainCompanyActivity;
import com.ralraro.inspection.ui.home.activity.MainInspectionActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import okhttp3.HttpUrl;
import okhttp3.mockwebserver.RecordedRequest;

import static com.ralraro.commonframe.activity.login.activity.LoginTest.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Enterprise login on LoginCompanyActivity (LoginActivity's tv_change), choosing the company system. */
@RunWith(RobolectricTestRunner.class)
public class LoginCompanyTest {

    /**
     * The login reply template. The first %s fills needSelectCorp with true or false and the
     * second the corpList items. For example, String.format(CORPS, "true", CORP_0) gives a
     * one-corp list that is still selected.
     */
    private static final String CORPS = "{\"code\":0,\"msg\":\"登录成功\",\"data\":{\"userId\":\"2001\",\"username\":\"王五\","
            + "\"phone\":\"13600000003\",\"loginId\":\"L2001\",\"token\":\"tk-2001\",\"userType\":\"1\",\"needSelectCorp\":%s,"
            + "\"corpList\":[%s]}}";
    /**
     * Corp entries whose corpFlag picks the system; their corpId is what selectCorp sends.
     */
    private static final String CORP_0 = "{\"corpId\":\"c-10\",\"corpFlag\":\"0\"}";
    private static final String CORP_4 = "{\"corpId\":\"c-40\",\"corpFlag\":\"4\"}";
    private static final String CORP_2 = "{\"corpId\":\"c-20\",\"corpFlag\":\"2\"}";

    private Backend backend;
    private LoginCompanyActivity company;

    @Before
    public void setUp() throws Exception {
        backend = new Backend();
        TinkerApplication.setSharedP("privacy", true);
        // The company screen is built from the Intent that LoginActivity's switch link starts, so
        // it gets whatever extras that link adds.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        click(login.tvChange);
        company = Robolectric.buildActivity(LoginCompanyActivity.class, shadowOf(login).getNextStartedActivity()).setup().get();
    }

    @After
    public void tearDown() throws Exception {
        backend.close();
    }

    /** Types the account, answers the login with the company list and then with the further replies, and logs in. */
    private void logIn(String needSelect, String corps, String... then) throws Exception {
        company.etName.setText("13600000003");
        company.etPassword.setText("123456");
        // Replies are served in the order queued. The login reply goes first, and the then replies
        // answer the follow-up selectCorp call.
        backend.reply(String.format(CORPS, needSelect, corps));
        for (String reply : then) {
            backend.reply(reply);
        }
        click(company.btnNext);
        // The saved token shows the login reply was handled; it is stored before any corp is
        // chosen.
        Backend.waitFor(() -> Hawk.contains("token"));
        // request() takes the oldest recorded request, which is the login, and leaves any
        // selectCorp request for the test.
        HttpUrl sent = backend.request().getRequestUrl();
        assertEquals("/app_new//app/company/contacts/loginFromPassword", sent.encodedPath());
        assertEquals("13600000003", sent.queryParameter("phone"));
    }

    /**
     * Waits for the next started activity and removes it from the shadow's list.
     */
    private Intent next() throws Exception {
        Backend.waitFor(() -> shadowOf(company).peekNextStartedActivity() != null);
        return shadowOf(company).getNextStartedActivity();
    }

    @Test
    public void severalCompaniesAreChosenInThePopupThenSelectCorp() throws Exception {
        // Opening the company screen already switches login_type to /app/company, before any
        // login.
        assertEquals("/app/company", Hawk.get("login_type"));
        logIn("true", CORP_0 + "," + CORP_4);
        Backend.waitFor(() -> company.loginPopwindow != null && company.loginPopwindow.isShowing());
        LinearLayout rows = company.loginPopwindow.getContentView().findViewById(R.id.ll_list);
        assertEquals(2, rows.getChildCount());
        // Rows follow corpList order, so row 1 is the CORP_4 entry, labelled as the inspection
        // system.
        assertEquals("巡检系统", ((TextView) rows.getChildAt(1)).getText().toString());

        // The selection reply is queued only now, with the popup up, because the tap sends that
        // request.
        backend.reply("{\"code\":0,\"msg\":\"成功\"}");
        click(rows.getChildAt(1));
        Intent main = next();
        assertEquals(MainInspectionActivity.class.getName(), main.getComponent().getClassName());
        RecordedRequest select = backend.request();
        assertEquals("/app_new//app/company/selectCorp", select.getRequestUrl().encodedPath());
        assertEquals("c-40", select.getRequestUrl().queryParameter("corpId"));
        // selectCorp carries the login reply's token in a token header, not as a parameter.
        assertEquals("tk-2001", select.getHeader("token"));
        assertEquals("4", Hawk.get("company_system_type"));
        assertTrue(!company.loginPopwindow.isShowing());
    }

    @Test
    public void aSingleCompanyIsSelectedAtOnce() throws Exception {
        logIn("true", CORP_0, "{\"code\":0,\"msg\":\"成功\"}");
        Intent main = next();
        assertEquals(MainCompanyActivity.class.getName(), main.getComponent().getClassName());
        assertEquals("c-10", backend.request().getRequestUrl().queryParameter("corpId"));
        assertEquals("0", Hawk.get("company_system_type"));
    }

    @Test
    public void noChoiceNeededOpensMainCompany() throws Exception {
        logIn("false", "");
        assertEquals(MainCompanyActivity.class.getName(), next().getComponent().getClassName());
        // Only the login request was made: there is no selectCorp call when needSelectCorp is
        // false.
        assertEquals(1, backend.server.getRequestCount());
        assertEquals("tk-2001", Hawk.get("token"));
    }

    @Test
    public void aWebOnlySystemShowsTheNoticeAndSelectsNothing() throws Exception {
        logIn("true", CORP_0 + "," + CORP_2);
        Backend.waitFor(() -> company.loginPopwindow != null && company.loginPopwindow.isShowing());
        LinearLayout rows = company.loginPopwindow.getContentView().findViewById(R.id.ll_list);
        // Tapping the flag-2 row shows a dialog pointing to the web platform, and the request
        // count stays at the login's one.
        click(rows.getChildAt(1));
        Dialog notice = ShadowDialog.getLatestDialog();
        assertTrue(notice.isShowing());
        assertTrue(((TextView) notice.findViewById(android.R.id.message)).getText().toString().contains("https://www.platform.example/"));
        assertEquals(1, backend.server.getRequestCount());
        assertNull(shadowOf(company).getNextStartedActivity());
    }

    @Test
    public void refusedSelectionShowsTheServerMessage() throws Exception {
        company.etName.setText("13600000003");
        // An empty password is refused locally and uses no reply, so the login reply queued next
        // still answers the first real request.
        click(company.btnNext);
        assertEquals("密码不能为空", ShadowToast.getTextOfLatestToast());

        // A single corp is selected at once. Its code 1 refusal shows the msg and no main screen
        // opens, though the login's token is already saved.
        logIn("true", CORP_4, "{\"code\":1,\"msg\":\"该企业已停用\"}");
        Backend.waitFor(() -> "该企业已停用".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(company).getNextStartedActivity());
    }
}
