/*
 * Drives WelcomeActivity under Robolectric against a mock backend and checks which screen it
 * starts next. Each test queues the version-check reply and may save login state in Hawk. It then
 * builds the activity and polls with Backend.waitFor until a started activity or the update dialog
 * appears, because the reply arrives asynchronously. routeWith bundles that sequence and also
 * asserts the version-check path and that the welcome screen finishes. A fresh Backend is made
 * before each test and closed after it.
 */
package com.ralraro.commonframe.activity.login;

import android.content.Intent;
import android.support.v4.app.Fragment;

import com.orhanobut.hawk.Hawk;
import com.ralraro.commonframe.Backend;
import com.ralraro.commonframe.activity.MainActivity;
import com.ralraro.commonframe.activity.login.activity.LoginActivity;
import com.ralraro.commonframe.activity.login.activity.WelcomeActivity;
import com.ralraro.commonframe.activity.update.activity.UpdateDialogFragment;
import com.ralraro.company.ui.MainCompanyActivity;
import com.ralraro.inspection.ui.home.activity.MainInspectionActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The start: WelcomeActivity, as the launcher starts it, checks the version and routes by the saved login. */
@RunWith(RobolectricTestRunner.class)
public class WelcomeRoutingTest {

    /**
     * A successful version reply with an empty download link.
     * newerVersionWithoutDownloadStillRoutes shows that an empty link alone skips the update, so
     * the routing tests can ignore versions.
     */
    private static final String CURRENT = "{\"code\":0,\"data\":{\"versionNum\":1,\"downloadUrl\":\"\"}}";

    private Backend backend;

    @Before
    public void setUp() throws Exception {
        backend = new Backend();
    }

    @After
    public void tearDown() throws Exception {
        backend.close();
    }

    /**
     * Returns the class of the activity WelcomeActivity starts when launched with MAIN and
     * LAUNCHER, as the launcher does. Each call uses one queued reply and a fresh activity, so one
     * test may call it several times.
     */
    private Class<?> routeWith(String reply) throws Exception {
        backend.reply(reply);
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class,
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup().get();
        Backend.waitFor(() -> shadowOf(welcome).peekNextStartedActivity() != null);
        // Runs of slashes are collapsed before comparing, since the paths the other tests record
        // carry a doubled slash after the base, e.g. /app_new//app/....
        assertEquals("/app_new/app/version/company/getVersionAndroid", backend.request().getPath().replaceAll("/+", "/"));
        assertTrue(welcome.isFinishing());
        // getNextStartedActivity removes the Intent it returns, so each started activity is read
        // once.
        return Class.forName(shadowOf(welcome).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void noSavedTokenGoesToLogin() throws Exception {
        assertEquals(LoginActivity.class, routeWith(CURRENT));
    }

    @Test
    public void personalLoginGoesToMain() throws Exception {
        // A saved token with login_type /app marks a personal login.
        Hawk.put("token", "t");
        Hawk.put("login_type", "/app");
        assertEquals(MainActivity.class, routeWith(CURRENT));
    }

    @Test
    public void companyLoginGoesByItsSystemType() throws Exception {
        // Hawk values stay in place across the three routeWith calls and only company_system_type
        // changes. 0 leads to MainCompanyActivity, 4 to MainInspectionActivity, and 2 falls back
        // to LoginActivity.
        Hawk.put("token", "t");
        Hawk.put("login_type", "/app/company");
        Hawk.put("company_system_type", "0");
        assertEquals(MainCompanyActivity.class, routeWith(CURRENT));
        Hawk.put("company_system_type", "4");
        assertEquals(MainInspectionActivity.class, routeWith(CURRENT));
        Hawk.put("company_system_type", "2");
        assertEquals(LoginActivity.class, routeWith(CURRENT));
    }

    @Test
    public void failedVersionCheckStillRoutes() throws Exception {
        // A 500 is queued on the server directly rather than through reply. With no saved token
        // the welcome screen still opens LoginActivity, so a failed check doesn't block the start.
        backend.server.enqueue(new okhttp3.mockwebserver.MockResponse().setResponseCode(500));
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        Backend.waitFor(() -> shadowOf(welcome).peekNextStartedActivity() != null);
        assertEquals(LoginActivity.class.getName(), shadowOf(welcome).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void newerVersionOpensTheUpdateDialog() throws Exception {
        // versionNum 2 with a download link counts as newer. The test waits for the fragment
        // tagged dialog instead of an activity, and nothing may be started while it shows.
        backend.reply("{\"code\":0,\"data\":{\"versionNum\":2,\"versionCode\":\"2.0\",\"downloadUrl\":\"http://x/app.apk\",\"updTitle\":\"新版本\",\"updDetail\":\"修复问题\",\"versionType\":\"0\"}}");
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        Backend.waitFor(() -> welcome.getSupportFragmentManager().findFragmentByTag("dialog") != null);
        Fragment dialog = welcome.getSupportFragmentManager().findFragmentByTag("dialog");
        assertTrue(dialog instanceof UpdateDialogFragment);
        assertEquals(null, shadowOf(welcome).getNextStartedActivity());
    }

    @Test
    public void newerVersionWithoutDownloadStillRoutes() throws Exception {
        assertEquals(LoginActivity.class, routeWith("{\"code\":0,\"data\":{\"versionNum\":2,\"downloadUrl\":\"\"}}"));
    }
}
