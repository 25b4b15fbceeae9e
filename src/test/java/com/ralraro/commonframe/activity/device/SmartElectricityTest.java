/*
 * Robolectric tests drive the smart-electricity detail and settings activities against a local
 * Backend whose canned JSON replies are registered per path through SensorReplies. Each test opens
 * an activity with a device id in its Intent, waits for the replies to reach the views, taps
 * controls, and then checks both the rendered text and the recorded requests. Remote commands
 * follow a fixed order: a confirmation dialog, a password login call, then the command call, after
 * which the detail reloads. Threshold edits go through an SMS popup, and the final save must carry
 * four rows. The text and popup helpers come from WaterSensorTest.
 */
package com.ralraro.commonframe.activity.device;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;

import com.orhanobut.hawk.Hawk;
import com.ralraro.commonframe.Backend;
import com.ralraro.commonframe.R;
import com.ralraro.commonframe.activity.device.activity.SmartElectricityActivity;
import com.ralraro.commonframe.activity.device.activity.SmartElectricitySetActivity;

import org.json.JSONArray;
import org.json.JSONObject;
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

/**
 * Live readings of a smart-electricity meter, relays through the password check, trip mode,
 * mute, reset and fault clearing, thresholds through the SMS popup.
 */
@RunWith(RobolectricTestRunner.class)
public class SmartElectricityTest {

    /**
     * Detail reply that open waits on. Relay 1 is on and relay 2 is off. relayType "0" is the mode
     * the trip-mode test flips to status 1. power 12500 and currentLine4 30 feed the formatting
     * checks in liveReadingsLightsTrendAndLog.
     */
    static final String DETAIL = "{\"code\":0,\"msg\":\"ok\",\"data\":{\"id\":\"n1\",\"deviceId\":\"E13\",\"deviceType\":3,"
            + "\"netType\":\"2\",\"csq\":21,\"envTemp\":\"26\",\"currentLine1\":12.5,\"currentLine2\":3,\"currentLine3\":4,"
            + "\"currentLine4\":30,\"tempLine1\":40,\"voltageLine1\":220.5,\"power\":12500,\"relayOn1\":1,\"relayOn2\":0,"
            + "\"relayType\":\"0\",\"inputtime\":\"2020-05-03 08:30:00\"}}";

    /**
     * Created in setUp and closed in tearDown for each test, so no test sees another test's
     * recorded requests.
     */
    private Backend backend;
    private SensorReplies replies;

    @Before
    public void setUp() throws Exception {
        backend = new Backend();
        // Every path the detail screen loads on start needs a reply here. The password login
        // succeeds by default, and wrongPasswordSendsNoCommand overrides it. Command paths such as
        // updateTrip are registered inside the tests that use them.
        replies = new SensorReplies(backend)
                .on("/wisdom/getNewestDeviceDetail", DETAIL)
                .on("/wisdom/getStatus", "{\"code\":0,\"msg\":\"ok\",\"data\":{\"status\":1}}")
                .on("/wisdom/getDeviceDetailList", "{\"code\":0,\"msg\":\"ok\",\"data\":{\"rows\":2,\"dataList\":["
                        + "{\"id\":\"a\",\"deviceId\":\"E13\",\"currentLine1\":12.5,\"power\":1200},{\"id\":\"b\",\"deviceId\":\"E13\",\"currentLine1\":11,\"power\":1100}]}}")
                .on("/wisdom/getRealTimeWisdomDataChangedList", "{\"code\":0,\"msg\":\"ok\",\"data\":{\"deviceId\":\"E13\","
                        + "\"wisdomRealTimeVOS\":[{\"gmtCreate\":\"2020-05-03 08:30:00\",\"currentLine1\":12.5}]}}")
                .on("/efdRemoteConfigure/loginFromPassword", "{\"code\":0,\"msg\":\"ok\"}");
        // The login_type value shows up as the second path segment in asserted paths such as
        // /app_new//app/efdRemoteConfigure/updateTrip.
        Hawk.put("login_type", "/app");
        Hawk.put("token", "t-21");
    }

    @After
    public void tearDown() throws Exception {
        backend.close();
    }

    /**
     * Returns only once both the relay-1 label and the device id are shown, so the detail reply
     * has been applied before any test reads readings or taps relays.
     */
    private SmartElectricityActivity open() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SmartElectricityActivity.class)
                .putExtra("deviceId", "E13").putExtra("deviceCode", "000013");
        SmartElectricityActivity activity = Robolectric.buildActivity(SmartElectricityActivity.class, intent).setup().get();
        Backend.waitFor(() -> "开".equals(text(activity, R.id.tv_relayOn1)) && "E13".equals(text(activity, R.id.tv_device_id)));
        return activity;
    }

    /** Taps a row the way the adapter's item click does (the chip row is laid out off screen here). */
    static void tapItem(RecyclerView list, int position) throws Exception {
        // The chip row has no on-screen size under Robolectric, so this reads the adapter's
        // private listener field by reflection and calls it with the list and position, as a real
        // row click would. If no listener has been set, f.get returns null and the call throws
        // NullPointerException.
        java.lang.reflect.Field f = com.chad.library.adapter.base.BaseQuickAdapter.class.getDeclaredField("mOnItemClickListener");
        f.setAccessible(true);
        com.chad.library.adapter.base.BaseQuickAdapter adapter = (com.chad.library.adapter.base.BaseQuickAdapter) list.getAdapter();
        ((com.chad.library.adapter.base.BaseQuickAdapter.OnItemClickListener) f.get(adapter)).onItemClick(adapter, list, position);
    }

    @Test
    public void liveReadingsLightsTrendAndLog() throws Exception {
        SmartElectricityActivity activity = open();
        assertEquals("12.5A", text(activity, R.id.tv_currentLine1));
        assertEquals("30.0mA", text(activity, R.id.tv_currentLine4));
        assertEquals("220.5V", text(activity, R.id.tv_voltageLine1));
        // 12500 / 1000 = 12.5, and the expected text is "12kW", so the half is dropped from the
        // display.
        assertEquals("12kW", text(activity, R.id.tv_power));
        assertEquals("21", text(activity, R.id.tv_csq));
        // relayType "0" in the detail reply gives this trip-mode label.
        assertEquals("手动脱扣", text(activity, R.id.tv_cut_out));
        assertEquals("关", text(activity, R.id.tv_relayOn2));
        assertEquals("E13", replies.sent("/wisdom/getStatus").getRequestUrl().queryParameter("deviceId"));
        RecordedRequest chart = replies.sent("/wisdom/getRealTimeWisdomDataChangedList");
        // The day requested for the chart is whatever tv_time displays, so the test compares
        // against the view rather than a fixed date. dateType 1 belongs to the first chip, and 25
        // is the page size.
        assertEquals(text(activity, R.id.tv_time), chart.getRequestUrl().queryParameter("times"));
        assertEquals("1", chart.getRequestUrl().queryParameter("dateType"));
        assertEquals("25", chart.getRequestUrl().queryParameter("pageSize"));
        RecyclerView log = activity.findViewById(R.id.rv_list);
        // The log list fills asynchronously. Two rows match the two entries in the
        // getDeviceDetailList reply, which was loaded from page 1.
        Backend.waitFor(() -> log.getAdapter().getItemCount() == 2);
        assertEquals("1", replies.sent("/wisdom/getDeviceDetailList").getRequestUrl().queryParameter("page"));

        // the third chip (温度) asks for the temperature trend
        RecyclerView chips = activity.findViewById(R.id.rv_horizontal);
        assertEquals(4, chips.getAdapter().getItemCount());
        // Position 2 is the third of four chips. The chart reload must be a second request, and
        // sent is read after the count reaches 2, so its dateType 3 comes from the new request.
        tapItem(chips, 2);
        Backend.waitFor(() -> replies.count("/wisdom/getRealTimeWisdomDataChangedList") == 2);
        assertEquals("3", replies.sent("/wisdom/getRealTimeWisdomDataChangedList").getRequestUrl().queryParameter("dateType"));

        // The settings screen gets the device id and deviceType 3 from the detail reply, the same
        // extras openSet builds by hand.
        tap(activity.findViewById(R.id.ll_set));
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(SmartElectricitySetActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("E13", next.getStringExtra("deviceId"));
        assertEquals(3, next.getIntExtra("deviceType", 0));
    }

    @Test
    public void relayOneSwitchedOffAfterThePasswordAndReloaded() throws Exception {
        SmartElectricityActivity activity = open();
        // Relay 1 is on in DETAIL, so its dialog asks to switch it off and the command carries
        // status=0 with relay=1. Relay 2 is off, so wrongPasswordSendsNoCommand gets the opening
        // question instead.
        tap(activity.findViewById(R.id.ll_trip_one));
        assertTrue(dialogShows("确定要关闭强制断电开关1吗？"));
        // Registered after the dialog opens but before confirming, because the command is sent
        // only once the password login succeeds.
        replies.on("/efdRemoteConfigure/updateTrip", "{\"code\":0,\"msg\":\"ok\"}");
        confirmDialog("secret1");
        Backend.waitFor(() -> ShadowToast.showedToast("命令已下发"));
        assertEquals("secret1", replies.sent("/efdRemoteConfigure/loginFromPassword").getRequestUrl().queryParameter("password"));
        RecordedRequest trip = replies.sent("/efdRemoteConfigure/updateTrip");
        // Comparing the full path pins the query order and the prefix built from login_type.
        assertEquals("/app_new//app/efdRemoteConfigure/updateTrip?deviceId=E13&status=0&relay=1", trip.getPath());
        // the detail reloads a second later
        Backend.waitFor(() -> replies.count("/wisdom/getNewestDeviceDetail") == 2);
    }

    @Test
    public void wrongPasswordSendsNoCommand() throws Exception {
        SmartElectricityActivity activity = open();
        // A non-zero login code makes the app toast its msg and stop. No updateTrip reply is
        // registered, and the final assertNull proves no command went out.
        replies.on("/efdRemoteConfigure/loginFromPassword", "{\"code\":1,\"msg\":\"密码错误\"}");
        tap(activity.findViewById(R.id.ll_trip_two));
        assertTrue(dialogShows("确定要打开强制断电开关2吗？"));
        confirmDialog("bad");
        Backend.waitFor(() -> ShadowToast.showedToast("密码错误"));
        assertNull(replies.sent("/efdRemoteConfigure/updateTrip"));
    }

    @Test
    public void tripModeMuteAndReset() throws Exception {
        SmartElectricityActivity activity = open();
        replies.on("/efdRemoteConfigure/updateRelayType", "{\"code\":0,\"msg\":\"ok\"}")
                .on("/efdRemoteConfigure/updateMute", "{\"code\":0,\"msg\":\"ok\"}")
                .on("/efdRemoteConfigure/updateReset", "{\"code\":0,\"msg\":\"ok\"}");
        // Changing the trip mode also needs the password. The sent status 1 is the opposite of
        // relayType "0" in the detail.
        tap(activity.findViewById(R.id.ll_cut_out));
        confirmDialog("secret1");
        Backend.waitFor(() -> ShadowToast.showedToast("操作成功"));
        assertEquals("1", replies.sent("/efdRemoteConfigure/updateRelayType").getRequestUrl().queryParameter("status"));

        tap(activity.findViewById(R.id.ll_mute));
        assertTrue(dialogShows("确定消音吗？"));
        // Mute asks for no password, so null is passed. The login count staying at 1, from the
        // trip-mode change, proves no login was made for mute.
        confirmDialog(null);
        Backend.waitFor(() -> ShadowToast.showedToast("消音成功"));
        assertEquals("E13", replies.sent("/efdRemoteConfigure/updateMute").getRequestUrl().queryParameter("deviceId"));
        assertEquals(1, replies.count("/efdRemoteConfigure/loginFromPassword"));

        tap(activity.findViewById(R.id.ll_reset));
        confirmDialog("secret1");
        Backend.waitFor(() -> ShadowToast.showedToast("复位成功"));
        // Reset logs in again, which raises the login count to 2.
        assertEquals(2, replies.count("/efdRemoteConfigure/loginFromPassword"));
        assertEquals("E13", replies.sent("/efdRemoteConfigure/updateReset").getRequestUrl().queryParameter("deviceId"));
    }

    @Test
    public void faultClearingTakesTimeChangeAndPassword() throws Exception {
        SmartElectricityActivity activity = open();
        tap(activity.findViewById(R.id.ll_fault_clean));
        // Fault clearing uses a popup form instead of a dialog. Its three fields become
        // effectTime, alarmVariation and the login password.
        PopupWindow popup = popup();
        View form = popup.getContentView();
        ((EditText) form.findViewById(R.id.et_time)).setText("30");
        ((EditText) form.findViewById(R.id.et_change)).setText("5");
        ((EditText) form.findViewById(R.id.et_pass)).setText("secret1");
        replies.on("/efdRemoteConfigure/updateFaultClearing", "{\"code\":0,\"msg\":\"ok\"}");
        // tv_next runs the login and then updateFaultClearing. The popup is dismissed afterwards,
        // as the last assertion checks.
        tap(form.findViewById(R.id.tv_next));
        Backend.waitFor(() -> ShadowToast.showedToast("故障清除成功"));
        assertEquals("secret1", replies.sent("/efdRemoteConfigure/loginFromPassword").getRequestUrl().queryParameter("password"));
        RecordedRequest clear = replies.sent("/efdRemoteConfigure/updateFaultClearing");
        assertEquals("E13", clear.getRequestUrl().queryParameter("deviceId"));
        assertEquals("30", clear.getRequestUrl().queryParameter("effectTime"));
        assertEquals("5", clear.getRequestUrl().queryParameter("alarmVariation"));
        assertTrue(!popup.isShowing());
    }

    private SmartElectricitySetActivity openSet(String typeSet) throws Exception {
        // Four threshold rows: types 1 to 3 hold per-line current, temperature and voltage limits,
        // and type 4 holds only the leakage limit. typeSet picks the mode under test. "52" checks
        // every phase, while "1" hides ll_body and skips the phase-B check.
        replies.on("/efdRemoteConfigure/selelctConfigure", "{\"code\":0,\"msg\":\"ok\",\"data\":["
                + "{\"typeSet\":\"" + typeSet + "\",\"type\":1,\"maxCurrent\":32,\"minTemperature\":-10,\"maxTemperature\":70,\"minVoltage\":180,\"maxVoltage\":250},"
                + "{\"typeSet\":\"" + typeSet + "\",\"type\":2,\"maxCurrent\":33,\"minTemperature\":-10,\"maxTemperature\":71,\"minVoltage\":181,\"maxVoltage\":251},"
                + "{\"typeSet\":\"" + typeSet + "\",\"type\":3,\"maxCurrent\":34,\"minTemperature\":-10,\"maxTemperature\":72,\"minVoltage\":182,\"maxVoltage\":252},"
                + "{\"typeSet\":\"" + typeSet + "\",\"type\":4,\"maxLeakageCurrent\":300,\"minTemperature\":-10,\"maxTemperature\":60}]}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SmartElectricitySetActivity.class)
                .putExtra("deviceId", "E13").putExtra("deviceType", 3);
        SmartElectricitySetActivity activity = Robolectric.buildActivity(SmartElectricitySetActivity.class, intent).setup().get();
        EditText leak = activity.findViewById(R.id.et_max_currentLine4);
        // The leakage field is filled from the type-4 row as "300.0", so waiting on it means the
        // load has finished. Fetched numbers are shown with one decimal.
        Backend.waitFor(() -> "300.0".equals(leak.getText().toString()));
        return activity;
    }

    @Test
    public void thresholdsSavedAsFourRowsAfterSms() throws Exception {
        SmartElectricitySetActivity activity = openSet("52");
        // The configuration is fetched by GET with only the device id.
        assertEquals("/app_new//app/efdRemoteConfigure/selelctConfigure?deviceId=E13", replies.sent("/efdRemoteConfigure/selelctConfigure").getPath());
        assertEquals("33.0", ((EditText) activity.findViewById(R.id.et_max_currentLine2)).getText().toString());
        ((EditText) activity.findViewById(R.id.et_max_currentLine1)).setText("40");
        clickTitleRight(activity);
        // The title-bar action opens the SMS popup only after the form passes validation.
        View pop = popup().getContentView();
        ((EditText) pop.findViewById(R.id.et_phone)).setText("13600000000");
        replies.on("/water/phoneCodeVerify", "{\"code\":0,\"msg\":\"验证码已发送\"}");
        // Requesting a code sends the typed phone number, and the code itself is then typed by
        // hand.
        tap(pop.findViewById(R.id.tv_get_code));
        Backend.waitFor(() -> ShadowToast.showedToast("验证码已发送"));
        assertEquals("13600000000", replies.sent("/water/phoneCodeVerify").getRequestUrl().queryParameter("phone"));
        ((EditText) pop.findViewById(R.id.et_code)).setText("1357");
        replies.on("/efdRemoteConfigure/insertConfigure", "{\"code\":0,\"msg\":\"ok\"}");
        tap(pop.findViewById(R.id.tv_sure));
        Backend.waitFor(() -> ShadowToast.showedToast("配置成功"));
        // A successful save finishes the settings activity.
        assertTrue(activity.isFinishing());
        RecordedRequest save = replies.sent("/efdRemoteConfigure/insertConfigure");
        // The save is a GET that carries all rows as a JSON array in the efdRemoteConfigureForms
        // query parameter.
        assertEquals("GET", save.getMethod());
        JSONArray rows = new JSONArray(save.getRequestUrl().queryParameter("efdRemoteConfigureForms"));
        assertEquals(4, rows.length());
        JSONObject a = rows.getJSONObject(0);
        // Row 0 (type 1) carries the edited 40 and the fetched 250, plus typeSet, the device id,
        // deviceType 3 from the Intent and the SMS code. Rows 2 and 3 keep the fetched 34 and 300.
        assertEquals(40.0, a.getDouble("maxCurrent"), 0);
        assertEquals(250.0, a.getDouble("maxVoltage"), 0);
        assertEquals("52", a.getString("typeSet"));
        assertEquals("E13", a.getString("deviceId"));
        assertEquals(3.0, a.getDouble("deviceType"), 0);
        assertEquals("1357", a.getString("code"));
        assertEquals(34.0, rows.getJSONObject(2).getDouble("maxCurrent"), 0);
        assertEquals(300.0, rows.getJSONObject(3).getDouble("maxLeakageCurrent"), 0);
    }

    @Test
    public void thresholdsRefuseAnEmptyPhaseButSingleModeSkipsIt() throws Exception {
        SmartElectricitySetActivity activity = openSet("52");
        ((EditText) activity.findViewById(R.id.et_max_voltageLine2)).setText("");
        clickTitleRight(activity);
        assertEquals("B相最大电压设置有误", ShadowToast.getTextOfLatestToast());
        assertNull(popup());

        // In the "1" mode ll_body is hidden and the same empty field is not checked, so the popup
        // opens.
        SmartElectricitySetActivity single = openSet("1");
        assertEquals(View.GONE, single.findViewById(R.id.ll_body).getVisibility());
        ((EditText) single.findViewById(R.id.et_max_voltageLine2)).setText("");
        clickTitleRight(single);
        assertTrue(popup().isShowing());
    }

    @Test
    public void singleModeWithoutALeakageRowSavesItAsZero() throws Exception {
        // Only the type-1 row is returned here, so the leakage field stays empty and the other
        // rows must be built from line one's values.
        replies.on("/efdRemoteConfigure/selelctConfigure", "{\"code\":0,\"msg\":\"ok\",\"data\":[{\"typeSet\":\"1\",\"type\":1,"
                + "\"maxCurrent\":32,\"minTemperature\":-10,\"maxTemperature\":70,\"minVoltage\":180,\"maxVoltage\":250}]}")
                .on("/efdRemoteConfigure/insertConfigure", "{\"code\":0,\"msg\":\"ok\"}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SmartElectricitySetActivity.class)
                .putExtra("deviceId", "E13").putExtra("deviceType", 3);
        SmartElectricitySetActivity single = Robolectric.buildActivity(SmartElectricitySetActivity.class, intent).setup().get();
        Backend.waitFor(() -> "32.0".equals(((EditText) single.findViewById(R.id.et_max_currentLine1)).getText().toString()));
        // The field is empty rather than "0.0" because no type-4 row was returned.
        assertEquals("", ((EditText) single.findViewById(R.id.et_max_currentLine4)).getText().toString());
        clickTitleRight(single);
        View pop = popup().getContentView();
        ((EditText) pop.findViewById(R.id.et_phone)).setText("13600000000");
        ((EditText) pop.findViewById(R.id.et_code)).setText("1357");
        tap(pop.findViewById(R.id.tv_sure));
        Backend.waitFor(() -> ShadowToast.showedToast("配置成功"));
        JSONArray rows = new JSONArray(replies.sent("/efdRemoteConfigure/insertConfigure").getRequestUrl().queryParameter("efdRemoteConfigureForms"));
        assertEquals(4, rows.length());
        // The third row carries 32, line one's current, and the leakage row is written as 0 from
        // the empty field.
        assertEquals(32.0, rows.getJSONObject(2).getDouble("maxCurrent"), 0);
        assertEquals(0.0, rows.getJSONObject(3).getDouble("maxLeakageCurrent"), 0);
    }

    @Test
    public void singleModeRefusesAnEmptyLineOneField() throws Exception {
        SmartElectricitySetActivity single = openSet("1");
        ((EditText) single.findViewById(R.id.et_max_currentLine1)).setText("");
        clickTitleRight(single);
        assertEquals("A相最大电流设置有误", ShadowToast.getTextOfLatestToast());
        assertNull(popup());
    }
}
