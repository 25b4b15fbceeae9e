/*
 * Tests the update prompt that the welcome screen shows when the version check reply offers
 * something newer. Each test queues a version reply, starts WelcomeActivity, waits for the
 * fragment tagged "dialog" and takes its Dialog. After that, the server queue supplies the file
 * that the dialog's button downloads. Progress is read from the posted notification, and the saved
 * file and the install intent are checked at the end. Closing, the back key and the patch path are
 * each checked for where the welcome screen goes next.
 */
package com.ralraro.commonframe.activity.login;

import android.Manifest;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.ralraro.commonframe.Backend;
import com.ralraro.commonframe.R;
import com.ralraro.commonframe.activity.login.activity.LoginActivity;
import com.ralraro.commonframe.activity.login.activity.WelcomeActivity;
import com.ralraro.commonframe.activity.update.activity.UpdateDialogFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.MockResponse;
import okio.Buffer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A newer version or patch opens UpdateDialogFragment, whose button downloads the file with progress. */
@RunWith(RobolectricTestRunner.class)
public class UpdateDialogTest {

    /**
     * The %s fills versionType: "0" gives an optional update with a close button and "1" a forced
     * one without; versionCode 1.1 shows up in the dialog title.
     */
    private static final String NEW_VERSION = "{\"code\":0,\"msg\":\"成功\",\"data\":{\"versionNum\":2,\"versionCode\":\"1.1\","
            + "\"versionType\":\"%s\",\"downloadUrl\":\"https://update-server.example/server_app/download/app-release.apk\","
            + "\"updTitle\":\"\",\"updDetail\":\"修复已知问题\",\"appSize\":20}}";
    /**
     * A reply that carries a patch block; the dialog title and the welcome text come from the
     * patch fields, and the button fetches the patch file.
     */
    private static final String NEW_PATCH = "{\"code\":0,\"msg\":\"成功\",\"data\":{\"versionNum\":1,\"versionCode\":\"1.0\","
            + "\"downloadUrl\":\"\",\"updTitle\":\"\",\"updDetail\":\"\",\"patch\":{\"patchVersionNum\":20112801,"
            + "\"patchVersionCode\":\"1.0.1\",\"patchVersionType\":\"0\",\"patchDownloadUrl\":\"https://update-server.example/server_app/download/patch_signed.apk\","
            + "\"patchUpdTitle\":\"补丁更新\",\"patchUpdDetail\":\"修复闪退\",\"patchSize\":12}}}";

    private Backend backend;
    private ActivityController<WelcomeActivity> controller;
    private WelcomeActivity welcome;

    @Before
    public void setUp() throws Exception {
        backend = new Backend();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    @After
    public void tearDown() throws Exception {
        // Every test calls open, so controller is always set by the time this runs.
        controller.destroy();
        backend.close();
    }

    private Dialog open(String reply) throws Exception {
        // Queued before the activity is built, because the version check goes out during start-up.
        backend.reply(reply);
        controller = Robolectric.buildActivity(WelcomeActivity.class).setup();
        welcome = controller.get();
        Backend.waitFor(() -> welcome.getSupportFragmentManager().findFragmentByTag("dialog") != null);
        // Takes the version-check request off the server, so the next request read is the
        // download.
        backend.request();
        // The dialog belongs to the fragment, so the tests look up and click views inside it, not
        // in the activity.
        return ((UpdateDialogFragment) welcome.getSupportFragmentManager().findFragmentByTag("dialog")).getDialog();
    }

    private String notificationText() {
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        List<Notification> all = shadowOf(manager).getAllNotifications();
        // Only the first notification is read, and null comes back when none is posted, which lets
        // the tests see that it was removed.
        return all.isEmpty() ? null : all.get(0).extras.getString(Notification.EXTRA_TEXT);
    }

    @Test
    public void newVersionDownloadsWithProgressThenOffersTheInstall() throws Exception {
        Dialog dialog = open(String.format(NEW_VERSION, "0"));
        // The welcome screen's own text switches to the installer message while the dialog is up.
        assertEquals("安装包更新中", ((TextView) welcome.findViewById(R.id.tv_content)).getText().toString());
        assertEquals("是否升级到1.1版本？", ((TextView) dialog.findViewById(R.id.tv_title)).getText().toString());
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.ll_close).getVisibility());

        // 40000 bytes sent 4000 at a time every 100 ms take about a second over 10 chunks, long
        // enough for in-between progress notifications.
        backend.server.enqueue(new MockResponse().setBody(new Buffer().write(new byte[40000])).throttleBody(4000, 100, TimeUnit.MILLISECONDS));
        dialog.findViewById(R.id.ll_btn).performClick();
        // Pressing the button swaps the button row for the progress bar.
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.npb).getVisibility());
        assertEquals(View.GONE, dialog.findViewById(R.id.ll_btn).getVisibility());
        // The pattern accepts only 1% to 99%, so just an in-between progress notification
        // satisfies it.
        Backend.waitFor(() -> notificationText() != null && notificationText().matches("下载进度:[1-9][0-9]?%"));

        // The install activity starting marks the end of the download.
        Backend.waitFor(() -> shadowOf(welcome).peekNextStartedActivity() != null);
        assertEquals("/server_app/download/app-release.apk", backend.request().getPath());
        File apk = new File(Environment.getExternalStorageDirectory(), "hshDownload/app-release.apk");
        assertEquals(40000, apk.length());
        Intent install = shadowOf(welcome).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        // The APK is handed over as a content URI from the app's file provider that points at the
        // saved file.
        assertEquals("content://com.ralraro.commonframe.fileprovider/external/hshDownload/app-release.apk", install.getData().toString());
        assertFalse(dialog.isShowing());
        // Once the install starts, the dialog is gone and the progress notification is cleared.
        assertEquals(null, notificationText());
    }

    @Test
    public void forcedUpdateCannotBeClosedAndBackGoesHome() throws Exception {
        Dialog dialog = open(String.format(NEW_VERSION, "1"));
        assertEquals(View.GONE, dialog.findViewById(R.id.ll_close).getVisibility());
        // Back does not close a forced dialog; it starts the home screen instead.
        dialog.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(dialog.isShowing());
        Intent home = shadowOf(welcome).getNextStartedActivity();
        assertTrue(home.hasCategory(Intent.CATEGORY_HOME));
    }

    @Test
    public void closingAnOptionalUpdateGoesOnToLogin() throws Exception {
        Dialog dialog = open(String.format(NEW_VERSION, "0"));
        // Closing an optional update lets start-up continue to the login screen.
        dialog.findViewById(R.id.iv_close).performClick();
        Backend.waitFor(() -> shadowOf(welcome).peekNextStartedActivity() != null);
        assertEquals(LoginActivity.class.getName(), shadowOf(welcome).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void newPatchIsDownloadedAndItsInstallResultComesBack() throws Exception {
        Dialog dialog = open(NEW_PATCH);
        assertEquals("补丁包更新中", ((TextView) welcome.findViewById(R.id.tv_content)).getText().toString());
        assertEquals("补丁更新", ((TextView) dialog.findViewById(R.id.tv_title)).getText().toString());

        // A small unthrottled body, because only the request path and what follows the download
        // matter here.
        backend.server.enqueue(new MockResponse().setBody(new Buffer().write(new byte[1200])));
        dialog.findViewById(R.id.ll_btn).performClick();
        Backend.waitFor(() -> shadowOf(welcome).peekNextStartedActivity() != null);
        assertEquals("/server_app/download/patch_signed.apk", backend.request().getPath());
        // After the download, the button text reports that the patch is installing.
        assertEquals("补丁包正在安装，请勿关闭", ((TextView) dialog.findViewById(R.id.tv_btn_text)).getText().toString());
        // the patch engine's answer (TinkerEvent) reaches the welcome screen, which then routes on
        assertEquals("补丁安装失败失败码：-1", ShadowToast.getTextOfLatestToast());
        // The failure also shows in the welcome text before the screen moves on to login.
        assertEquals("补丁安装失败", ((TextView) welcome.findViewById(R.id.tv_content)).getText().toString());
        assertEquals(LoginActivity.class.getName(), shadowOf(welcome).getNextStartedActivity().getComponent().getClassName());
    }
}
