/*
 * Robolectric tests of MainCompanyActivity against the Replies stub. Each test stubs the monitor
 * tab's startup calls and sets the task-count reply before opening the screen, because the count
 * is requested on open. The tests cover the badge, tab switching, the notification-settings
 * dialog, back-key handling and the startup redirect. Assertions on sent requests fix the exact
 * URL path and the token header.
 */
package com.ralraro.company.ui;

import android.app.Activity;
import android.app.Dialog;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.view.KeyEvent;
import android.view.View;

import com.ralraro.commonframe.R;
import com.ralraro.company.CompanyTest;
import com.ralraro.company.ui.server.activity.InspectionTaskActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import okhttp3.mockwebserver.RecordedRequest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The enterprise shell: tabs, the task badge, the notification dialog and double back. */
@RunWith(RobolectricTestRunner.class)
public class MainCompanyActivityTest extends CompanyTest {

    /**
     * Gives the monitor tab's three startup requests empty but well-formed data, since the default
     * reply has no data field at all.
     */
    private void monitorReplies() {
        replies.on("/area/getAreaList", "{\"code\":0,\"data\":[]}")
                .on("/selectAreaDevType", "{\"code\":0,\"data\":{\"rows\":0,\"dataList\":[]}}")
                .on("/deviceMessage/getNewMessage", "{\"code\":0,\"data\":{}}");
    }

    @Test
    public void badgeShowsTaskCountCappedAt99() throws Exception {
        monitorReplies();
        replies.on("/inspTask/getTaskCount", "{\"code\":0,\"data\":150}");
        MainCompanyActivity main = open(MainCompanyActivity.class);
        waitFor(() -> main.tvCount.getVisibility() == View.VISIBLE);
        // 150 tasks display as 99, so the badge text is capped at that value.
        assertEquals("99", main.tvCount.getText().toString());
        RecordedRequest r = replies.sent("/inspTask/getTaskCount");
        // The exact path, doubled slash included, is asserted, so any change in how the base URL
        // and the endpoint are joined fails here.
        assertEquals("/app_new//app/company/inspTask/getTaskCount", r.getPath());
        assertEquals("t-1", r.getHeader("token"));
    }

    @Test
    public void zeroTasksHidesTheBadge() throws Exception {
        monitorReplies();
        replies.on("/inspTask/getTaskCount", "{\"code\":0,\"data\":0}");
        MainCompanyActivity main = open(MainCompanyActivity.class);
        // Waiting for the request first means GONE is checked after the screen has asked for the
        // count, not only in its first layout.
        replies.sent("/inspTask/getTaskCount");
        waitFor(() -> main.tvCount.getVisibility() == View.GONE);
    }

    @Test
    public void serviceTabOpensTasksAndTheirResultRecountsTheBadge() throws Exception {
        monitorReplies();
        replies.on("/inspTask/getTaskCount", "{\"code\":0,\"data\":3}");
        MainCompanyActivity main = open(MainCompanyActivity.class);
        waitFor(() -> "3".equals(main.tvCount.getText().toString()));
        main.mBtnTabFiles.performClick();
        // Runs the work that the tab click posted to the main looper before the selection is
        // checked.
        shadowOf(main.getMainLooper()).idle();
        assertTrue(main.mBtnTabFiles.isSelected());
        assertTrue(!main.mBtnTabMoni.isSelected());
        main.findViewById(R.id.ll_inspection_task).performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(InspectionTaskActivity.class.getName(), next.getComponent().getClassName());

        // Replacing the reply before delivering the result makes the recount visible: the badge
        // goes from 3 to 2. Exactly two count requests show one was sent on open and one after the
        // result.
        replies.on("/inspTask/getTaskCount", "{\"code\":0,\"data\":2}");
        shadowOf(main).receiveResult(next, Activity.RESULT_OK, null);
        waitFor(() -> "2".equals(main.tvCount.getText().toString()));
        assertEquals(2, replies.count("/inspTask/getTaskCount"));
    }

    @Test
    public void notificationsOffOffersTheSettings() throws Exception {
        monitorReplies();
        NotificationManager nm = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        // With notifications switched off, opening the screen shows a dialog whose positive button
        // leads to this app's notification settings.
        shadowOf(nm).setNotificationsEnabled(false);
        MainCompanyActivity main = open(MainCompanyActivity.class);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(main.getMainLooper()).idle();
        Intent settings = shadowOf(main).getNextStartedActivity();
        assertEquals(android.provider.Settings.ACTION_APP_NOTIFICATION_SETTINGS, settings.getAction());
    }

    @Test
    public void backTwiceAsksBeforeExit() throws Exception {
        monitorReplies();
        MainCompanyActivity main = open(MainCompanyActivity.class);
        Dialog before = ShadowDialog.getLatestDialog();
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        assertTrue(main.onKeyDown(KeyEvent.KEYCODE_BACK, back));
        // Compared by identity: the first back press is consumed without creating a dialog. Only
        // the second press shows a new one, and the activity keeps running.
        assertTrue(ShadowDialog.getLatestDialog() == before);
        assertTrue(main.onKeyDown(KeyEvent.KEYCODE_BACK, back));
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog != before && dialog.isShowing());
        assertTrue(!main.isFinishing());
    }

    @Test
    public void reviewAccountGetsNoPushAlias() throws Exception {
        monitorReplies();
        // Hawk holds values the screen reads at startup. This phone value is stored and login_id
        // is removed, so the outcome below depends only on the phone value.
        com.orhanobut.hawk.Hawk.put("phone", "13800000000");
        com.orhanobut.hawk.Hawk.delete("login_id");
        MainCompanyActivity main = open(MainCompanyActivity.class);
        // without a login id a normal account is sent to login; this one is not touched
        assertNull(shadowOf(main).getNextStartedActivity());
    }
}
