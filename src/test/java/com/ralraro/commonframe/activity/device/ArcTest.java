/*
 * Robolectric tests for the arc-fault device screen and its settings screen, run against a Backend
 * mock server whose replies are registered per path through SensorReplies, both in setUp and
 * inside each test. Most tests open ArcActivity for device A17 through open, which waits until the
 * detail reply has been rendered, then tap controls and check the dialogs, toasts and recorded
 * requests. Remote commands go through a password dialog whose entry is checked to reach
 * loginFromPassword, as well as the command path. Learn and the second trip send nothing, and
 * settings are saved only after an SMS code popup.
 */
package com.ralraro.commonframe.activity.device;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;

import com.orhanobut.hawk.Hawk;
import com.ralraro.commonframe.Backend;
import com.ralraro.commonframe.Dialog.LearnDownPopwindow;
import com.ralraro.commonframe.R;
import com.ralraro.commonframe.activity.device.activity.ArcActivity;
import com.ralraro.commonframe.activity.device.activity.ArcSetActivity;

import org.json.JSONArray;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import okhttp3.mockwebserver.RecordedRequest;

import static com.ralraro.commonframe.activity.device.SensorReplies.clickTitleRight;
import static com.ralraro.commonframe.activity.device.SensorReplies.confirmDialog;
import static com.ralraro.commonframe.activity.device.SensorReplies.dialogShows;
import static com.ralraro.commonframe.activity.device.WaterSensorTest.popup;
import static com.ralraro.commonframe.activity.device.WaterSensorTest.text;
import static com.ralraro.commonframe.activity.device.SensorReplies.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** An arc-fault detector: data, controls through the password check, learn, trip 2 and settings as the code has them. */
@RunWith(RobolectricTestRunner.class)
public class ArcTest {

    private Backend backend;
    private SensorReplies replies;

    @Before
    public void setUp() throws Exception {
        backend = new Backend();
        // These replies cover every request ArcActivity makes when it opens. Tests register
        // command paths with on() just before the action that needs them. The detail values (alarm
        // 1, relay 1 on, relayType 1, learning with 2 hours elapsed) are what the assertions below
        // read back.
        replies = new SensorReplies(backend)
                .on("/arc/getNewestDeviceDetail", "{\"code\":0,\"msg\":\"ok\",\"data\":{\"netType\":\"0\",\"alarm\":\"1\","
                        + "\"arcCount\":\"7\",\"currentLine\":\"9.5\",\"voltageLine\":\"221\",\"mcuTemp\":\"45\",\"power\":\"2000\","
                        + "\"envTemp\":\"28\",\"relayOn1\":\"1\",\"relayType\":\"1\",\"studyStats\":\"1\",\"elapsedTime\":\"2\",\"waitTime\":\"6\","
                        + "\"gmtCreate\":\"2020-05-03 08:30:00\"}}")
                .on("/arc/getStatus", "{\"code\":0,\"msg\":\"ok\",\"data\":{\"status\":0}}")
                .on("/arc/getDeviceDetailList", "{\"code\":0,\"msg\":\"ok\",\"data\":{\"dataList\":[{\"alarm\":\"0\",\"arcCount\":\"7\","
                        + "\"currentLine\":\"9.5\",\"relayOn1\":\"1\",\"gmtCreate\":\"2020-05-03 08:30:00\"}]}}")
                .on("/arc/getRealTimeWisdomDataChangedList", "{\"code\":0,\"msg\":\"ok\",\"data\":{\"deviceId\":\"A17\","
                        + "\"wisdomRealTimeVOS\":[{\"gmtCreate\":\"2020-05-03 08:30:00\",\"currentLine1\":9.5}]}}")
                .on("/efdRemoteConfigure/loginFromPassword", "{\"code\":0,\"msg\":\"ok\"}");
        // Login type and token are stored before any activity is built; the login type appears in
        // the request paths, as the expected trip path with /app_new//app/ shows.
        Hawk.put("login_type", "/app");
        Hawk.put("token", "t-26");
    }

    @After
    public void tearDown() throws Exception {
        // The mock server is closed after each test, so no reply or request count carries over.
        backend.close();
    }

    /**
     * Waiting for both the arc count and the device id to be bound ensures the detail reply is on
     * screen before a test taps controls that depend on it.
     */
    private ArcActivity open() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ArcActivity.class).putExtra("deviceId", "A17");
        ArcActivity activity = Robolectric.buildActivity(ArcActivity.class, intent).setup().get();
        Backend.waitFor(() -> "7".equals(text(activity, R.id.tv_arc)) && "A17".equals(text(activity, R.id.tv_device_id)));
        return activity;
    }

    @Test
    public void dataAndRelayOneThroughThePassword() throws Exception {
        ArcActivity activity = open();
        // Each text is derived from the detail reply: alarm 1 gives 报警, currentLine 9.5 gives
        // 9.5A, voltageLine 221 gives 221V and elapsedTime 2 gives 2h.
        assertEquals("报警", text(activity, R.id.tv_state));
        assertEquals("9.5A", text(activity, R.id.tv_currentLine));
        assertEquals("221V", text(activity, R.id.tv_voltageLine));
        assertEquals("45℃", text(activity, R.id.tv_tempLine));
        assertEquals("开启", text(activity, R.id.tv_trip));
        assertEquals("学习中", text(activity, R.id.tv_state_learn));
        assertEquals("2h", text(activity, R.id.tv_estimate_end_time));
        RecyclerView log = activity.findViewById(R.id.rv_list);
        // The log list fills on its own from the one-entry getDeviceDetailList reply, so the test
        // waits for the count instead of reading it at once.
        Backend.waitFor(() -> log.getAdapter().getItemCount() == 1);
        assertEquals("A17", replies.sent("/arc/getStatus").getRequestUrl().queryParameter("deviceId"));
        assertEquals("1", replies.sent("/arc/getRealTimeWisdomDataChangedList").getRequestUrl().queryParameter("dateType"));

        // relay 1 is on, so the switch offers to turn it off
        tap(activity.findViewById(R.id.ll_trip));
        // relayOn1 is 1 in the detail, so the switch asks to turn relay 1 off, and the command
        // path below carries status=0 and relay=1.
        assertTrue(dialogShows("确定要关闭强制断电开关1吗？"));
        // The reply is registered before the password is confirmed, so the command request finds
        // it.
        replies.on("/efdRemoteConfigure/updateTrip", "{\"code\":0,\"msg\":\"ok\"}");
        confirmDialog("secret2");
        Backend.waitFor(() -> ShadowToast.showedToast("命令已下发"));
        assertEquals("secret2", replies.sent("/efdRemoteConfigure/loginFromPassword").getRequestUrl().queryParameter("password"));
        RecordedRequest trip = replies.sent("/efdRemoteConfigure/updateTrip");
        // The whole path is compared, so the order of deviceId, status and relay in the query is
        // part of what is checked.
        assertEquals("/app_new//app/efdRemoteConfigure/updateTrip?deviceId=A17&status=0&relay=1", trip.getPath());
    }

    @Test
    public void tripModeOffersTheOtherModeThanTheDetails() throws Exception {
        ArcActivity activity = open();
        tap(activity.findViewById(R.id.ll_cut_out));
        // relayType 1 in the detail means automatic tripping, so the dialog offers manual mode and
        // the request sends status 0.
        assertTrue(dialogShows("警告!当前状态为发生报警自动脱扣(断电)，是否切换成手动脱扣(断电)"));
        replies.on("/efdRemoteConfigure/updateRelayType", "{\"code\":0,\"msg\":\"ok\"}");
        confirmDialog("secret2");
        Backend.waitFor(() -> replies.sent("/efdRemoteConfigure/updateRelayType") != null);
        assertEquals("0", replies.sent("/efdRemoteConfigure/updateRelayType").getRequestUrl().queryParameter("status"));
    }

    @Test
    public void resetFailsWithTheServerMessage() throws Exception {
        ArcActivity activity = open();
        // A code 5 reply makes the screen toast the server's own message instead of a success
        // text.
        replies.on("/efdRemoteConfigure/updateReset", "{\"code\":5,\"msg\":\"设备离线\"}");
        tap(activity.findViewById(R.id.ll_reset));
        confirmDialog("secret2");
        Backend.waitFor(() -> ShadowToast.showedToast("设备离线"));
        assertEquals("A17", replies.sent("/efdRemoteConfigure/updateReset").getRequestUrl().queryParameter("deviceId"));
    }

    @Test
    public void learnAndTripTwoSendNothing() throws Exception {
        ArcActivity activity = open();
        // The count is taken after open has loaded everything, so any request made by learn or the
        // second trip would raise it.
        int before = backend.server.getRequestCount();
        tap(activity.findViewById(R.id.ll_learn));
        assertTrue(popup() instanceof LearnDownPopwindow);
        assertTrue(popup().isShowing());
        // The countdown's target date has passed: it reads zero, not negative parts.
        View clock = popup().getContentView().findViewById(R.id.tv_clock);
        // The clock is polled until it settles on the zero text, since the countdown updates on
        // its own after the popup shows.
        Backend.waitFor(() -> "0天0时0分0秒".equals(((android.widget.TextView) clock).getText().toString()));

        tap(activity.findViewById(R.id.ll_trip_two));
        PopupWindow sms = popup();
        View pop = sms.getContentView();
        ((EditText) pop.findViewById(R.id.et_phone)).setText("13500000000");
        tap(pop.findViewById(R.id.tv_get_code));
        ((EditText) pop.findViewById(R.id.et_code)).setText("1");
        // Even with a phone and a code filled in, confirming closes the popup without any request,
        // as the unchanged count below proves.
        tap(pop.findViewById(R.id.tv_sure));
        assertTrue(!sms.isShowing());
        assertEquals(before, backend.server.getRequestCount());
    }

    @Test
    public void settingsShowAndSaveAfterTheSmsCode() throws Exception {
        ArcActivity activity = open();
        tap(activity.findViewById(R.id.ll_set));
        // Settings are opened with an intent, not directly; the test rebuilds ArcSetActivity from
        // that intent so the deviceId extra is exercised.
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(ArcSetActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("A17", next.getStringExtra("deviceId"));

        // Registered before the settings screen is built, because it loads the configuration as
        // soon as it is created.
        replies.on("/efdRemoteConfigure/selelctConfigure", "{\"code\":0,\"msg\":\"ok\",\"data\":[{\"type\":1,\"minCurrent\":1,"
                        + "\"maxCurrent\":32,\"minVoltage\":180,\"maxVoltage\":250,\"maxTemperature\":70},"
                        + "{\"type\":4,\"minLeakageCurrent\":10,\"maxLeakageCurrent\":30}]}")
                .on("/water/phoneCodeVerify", "{\"code\":0,\"msg\":\"验证码已发送\"}")
                .on("/efdRemoteConfigure/insertConfigure", "{\"code\":0,\"msg\":\"ok\"}");
        ArcSetActivity set = Robolectric.buildActivity(ArcSetActivity.class, next).setup().get();
        // The type 4 maximum leakage 30 is shown as 30.0, so waiting for it means both
        // configuration entries have been bound.
        Backend.waitFor(() -> "30.0".equals(text(set, R.id.et_max_currentLine4)));
        assertEquals("A17", replies.sent("/efdRemoteConfigure/selelctConfigure").getRequestUrl().queryParameter("deviceId"));
        assertEquals("32.0", text(set, R.id.et_max_currentLine));
        ((EditText) set.findViewById(R.id.et_max_tempLine)).setText("");
        // An empty maximum temperature stops the save before the SMS popup opens.
        clickTitleRight(set);
        assertNull(popup());
        ((EditText) set.findViewById(R.id.et_max_tempLine)).setText("65");
        clickTitleRight(set);
        View pop = popup().getContentView();
        ((EditText) pop.findViewById(R.id.et_phone)).setText("13500000000");
        tap(pop.findViewById(R.id.tv_get_code));
        Backend.waitFor(() -> ShadowToast.showedToast("验证码已发送"));
        ((EditText) pop.findViewById(R.id.et_code)).setText("1");
        tap(pop.findViewById(R.id.tv_sure));
        Backend.waitFor(() -> ShadowToast.showedToast("配置成功"));
        // The saved forms keep the loaded values except the edit: entry 0 has maxTemperature 65
        // and minCurrent 1 unchanged, and entry 1 keeps minLeakageCurrent 10 and carries code 1
        // from the SMS step.
        JSONArray forms = new JSONArray(replies.sent("/efdRemoteConfigure/insertConfigure").getRequestUrl().queryParameter("efdRemoteConfigureForms"));
        assertEquals(65, forms.getJSONObject(0).getDouble("maxTemperature"), 0);
        assertEquals(1, forms.getJSONObject(0).getDouble("minCurrent"), 0);
        assertEquals(10, forms.getJSONObject(1).getDouble("minLeakageCurrent"), 0);
        assertEquals("1", forms.getJSONObject(1).getString("code"));
        // The settings screen closes itself after the success toast.
        assertTrue(set.isFinishing());
    }

    @Test
    public void settingsWithAnIncompleteNumberAreNotSaved() throws Exception {
        // Registered before the screen is built, because it loads the configuration on create.
        replies.on("/efdRemoteConfigure/selelctConfigure", "{\"code\":0,\"msg\":\"ok\",\"data\":[{\"type\":1,\"minCurrent\":1,"
                        + "\"maxCurrent\":32,\"minVoltage\":180,\"maxVoltage\":250,\"maxTemperature\":70},"
                        + "{\"type\":4,\"minLeakageCurrent\":10,\"maxLeakageCurrent\":30}]}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ArcSetActivity.class).putExtra("deviceId", "A17");
        ArcSetActivity set = Robolectric.buildActivity(ArcSetActivity.class, intent).setup().get();
        Backend.waitFor(() -> "30.0".equals(text(set, R.id.et_max_currentLine4)));
        ((EditText) set.findViewById(R.id.et_max_tempLine)).setText(".");
        // A lone decimal point counts as no maximum temperature: the screen toasts the prompt and
        // no SMS popup appears.
        clickTitleRight(set);
        assertEquals("请输入最大温度", ShadowToast.getTextOfLatestToast());
        assertNull(popup());
    }
}
