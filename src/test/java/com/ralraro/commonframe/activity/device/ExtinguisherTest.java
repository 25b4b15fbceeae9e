/*
 * Tests the company device detail screen and the extinguisher setup screen without the
 * DeviceScreens base. SensorReplies scripts and records the backend replies, and tap, popup and
 * text come from SensorReplies and WaterSensorTest. Each test builds its own screen with
 * Robolectric, waits through Backend.waitFor for a reply to land, then checks view text, the next
 * started intent and the recorded request. Setup runs as the next button, then the phone popup,
 * then a code request. Confirming consumes the code, and the configuration is posted only when
 * that succeeds.
 */
package com.ralraro.commonframe.activity.device;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.Switch;

import com.orhanobut.hawk.Hawk;
import com.ralraro.commonframe.Backend;
import com.ralraro.commonframe.R;
import com.ralraro.commonframe.activity.device.activity.FERunningRecordActivity;
import com.ralraro.commonframe.activity.device.activity.RunningRecordActivity;
import com.ralraro.commonframe.activity.device.activity.SetExtinguisherActivity;
import com.ralraro.company.ui.moni.activity.DeviceDetailActivity;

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

import static com.ralraro.commonframe.activity.device.SensorReplies.tap;
import static com.ralraro.commonframe.activity.device.WaterSensorTest.popup;
import static com.ralraro.commonframe.activity.device.WaterSensorTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The company DeviceDetailActivity (detail, expiry, its rows) and its set row configures a smart
 * fire extinguisher through the SMS check, its pressure row shows the pressure log.
 */
@RunWith(RobolectricTestRunner.class)
public class ExtinguisherTest {

    private Backend backend;
    private SensorReplies replies;

    @Before
    public void setUp() throws Exception {
        backend = new Backend();
        // Registered before any screen opens, so every test's detail screen gets this reply. The
        // chained on returns the same SensorReplies.
        replies = new SensorReplies(backend)
                .on("/getDeviceDetailIntegration", "{\"code\":0,\"msg\":\"ok\",\"data\":{\"deviceName\":\"智慧灭火器\","
                        + "\"deviceId\":\"FE01\",\"deviceState\":\"正常\",\"signalType\":\"NB\",\"deployment\":\"仓库\","
                        + "\"deviceLocation\":\"走廊\",\"floorName\":\"2F\",\"gmtCreate\":\"2020-01-01\",\"expirationTime\":\"2021-01-01\"}}");
        // Only the company login type and the token are set here.
        Hawk.put("login_type", "/app/company");
        Hawk.put("token", "t-32");
    }

    @After
    public void tearDown() throws Exception {
        backend.close();
    }

    private DeviceDetailActivity open(boolean manage) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DeviceDetailActivity.class)
                .putExtra("deviceId", "FE01").putExtra("isHaveManege", manage);
        DeviceDetailActivity activity = Robolectric.buildActivity(DeviceDetailActivity.class, intent).setup().get();
        // The device id text appears only once the detail reply has been applied.
        Backend.waitFor(() -> "FE01".equals(text(activity, R.id.tv_device_id)));
        return activity;
    }

    @Test
    public void companyDetailAndItsRows() throws Exception {
        DeviceDetailActivity activity = open(true);
        assertEquals("智慧灭火器", text(activity, R.id.tv_device_name));
        assertEquals("仓库", text(activity, R.id.tv_site));
        assertEquals("2021-01-01", text(activity, R.id.tv_device_expiration));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ll_set_and_run).getVisibility());
        RecordedRequest detail = replies.sent("/getDeviceDetailIntegration");
        // encodedPath keeps the double slash and the company prefix that follow from the login
        // type.
        assertEquals("/app_new//app/company/getDeviceDetailIntegration", detail.getRequestUrl().encodedPath());
        assertEquals("FE01", detail.getRequestUrl().queryParameter("deviceId"));

        tap(activity.findViewById(R.id.tv_set));
        Intent set = shadowOf(activity).getNextStartedActivity();
        assertEquals(SetExtinguisherActivity.class.getName(), set.getComponent().getClassName());
        assertEquals("FE01", set.getStringExtra("deviceId"));
        tap(activity.findViewById(R.id.tv_run));
        Intent run = shadowOf(activity).getNextStartedActivity();
        assertEquals(FERunningRecordActivity.class.getName(), run.getComponent().getClassName());
        assertEquals("FE01", run.getStringExtra("deviceId"));
        // The running-record row opens RunningRecordActivity; only its class is checked.
        tap(activity.findViewById(R.id.tv_running_record));
        assertEquals(RunningRecordActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        replies.on("/fe/getDataChanged", "{\"code\":0,\"msg\":\"ok\",\"data\":{\"dataList\":[{\"inputtime\":\"2020-05-03 08:00:00\","
                + "\"pressure\":\"1.2\",\"thresholdLow\":\"0.5\",\"thresholdHigh\":\"1.6\",\"batteryVoltage\":\"3.6\",\"netType\":\"0\"}]}}");
        // Opened with the exact intent the run row started, so it carries deviceId FE01.
        FERunningRecordActivity log = Robolectric.buildActivity(FERunningRecordActivity.class, run).setup().get();
        RecyclerView list = log.findViewById(R.id.rv_list);
        // The single reply entry becomes a single list item.
        Backend.waitFor(() -> list.getAdapter().getItemCount() == 1);
        RecordedRequest page = replies.sent("/fe/getDataChanged");
        assertEquals("FE01", page.getRequestUrl().queryParameter("deviceId"));
        assertEquals("1", page.getRequestUrl().queryParameter("page"));
    }

    @Test
    public void rowsHiddenWithoutManagement() throws Exception {
        DeviceDetailActivity activity = open(false);
        assertEquals(View.GONE, activity.findViewById(R.id.ll_set_and_run).getVisibility());
    }

    private SetExtinguisherActivity openSet() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SetExtinguisherActivity.class).putExtra("deviceId", "FE01");
        return Robolectric.buildActivity(SetExtinguisherActivity.class, intent).setup().get();
    }

    @Test
    public void configurationSavedAfterTheSmsCode() throws Exception {
        SetExtinguisherActivity activity = openSet();
        ((Switch) activity.findViewById(R.id.switch_high)).setChecked(true);
        // Turning the high switch on shows the ll_high section.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ll_high).getVisibility());
        ((SeekBar) activity.findViewById(R.id.seek_bar_high)).setProgress(60);
        // Progress 60 on the high bar shows 1.6MPa, progress 50 on the low bar shows 0.7MPa, and
        // these values reach the body as thresholdHigh and thresholdLow.
        assertEquals("1.6MPa", text(activity, R.id.tv_high));
        ((SeekBar) activity.findViewById(R.id.seek_bar_low)).setProgress(50);
        assertEquals("0.7MPa", text(activity, R.id.tv_low));
        // Checking cb_move makes alarmMove true in the saved body.
        tap(activity.findViewById(R.id.cb_move));

        tap(activity.findViewById(R.id.tv_next));
        // The latest popup holds the phone and code fields.
        View pop = popup().getContentView();
        ((EditText) pop.findViewById(R.id.et_phone)).setText("13400000000");
        replies.on("/currency/phoneCodeVerify", "{\"code\":0,\"msg\":\"验证码已发送\"}");
        // The code request sends the typed phone as a query parameter.
        tap(pop.findViewById(R.id.tv_get_code));
        Backend.waitFor(() -> ShadowToast.showedToast("验证码已发送"));
        assertEquals("13400000000", replies.sent("/currency/phoneCodeVerify").getRequestUrl().queryParameter("phone"));

        ((EditText) pop.findViewById(R.id.et_code)).setText("8642");
        // Both replies are set before confirming, because one tap consumes the code and then posts
        // the configuration.
        replies.on("/currency/consumePhoneCode", "{\"code\":0,\"msg\":\"ok\"}")
                .on("/fe/insertConfigure", "{\"code\":0,\"msg\":\"设置成功\",\"data\":\"设置成功\"}");
        tap(pop.findViewById(R.id.tv_sure));
        Backend.waitFor(() -> ShadowToast.showedToast("设置成功"));
        // A successful save finishes the screen.
        assertTrue(activity.isFinishing());
        RecordedRequest consume = replies.sent("/currency/consumePhoneCode");
        assertEquals("8642", consume.getRequestUrl().queryParameter("code"));
        RecordedRequest save = replies.sent("/fe/insertConfigure");
        assertEquals("POST", save.getMethod());
        // getPath includes any query, so this match shows the save carries no query string and
        // uses the /app_api prefix.
        assertEquals("/app_api//app/company/fe/insertConfigure", save.getPath());
        JSONObject body = new JSONObject(save.getBody().readUtf8());
        // deviceName carries the device id from the intent.
        assertEquals("FE01", body.getString("deviceName"));
        assertEquals(1.6, body.getDouble("thresholdHigh"), 0);
        assertEquals(0.7, body.getDouble("thresholdLow"), 0);
        assertTrue(body.getBoolean("alarmHigh"));
        // The low switch was never turned on, so alarmLow is false.
        assertTrue(!body.getBoolean("alarmLow"));
        assertTrue(body.getBoolean("alarmMove"));
        // The test never sets the interval, so "24" is the screen's own default.
        assertEquals("24", body.getString("intervalCycle"));
    }

    @Test
    public void wrongCodeSavesNothing() throws Exception {
        SetExtinguisherActivity activity = openSet();
        tap(activity.findViewById(R.id.tv_next));
        View pop = popup().getContentView();
        ((EditText) pop.findViewById(R.id.et_phone)).setText("13400000000");
        tap(pop.findViewById(R.id.tv_sure));
        // An empty code is rejected on the spot with a toast and no request. The toast is checked
        // without waiting.
        assertEquals("请输入正确的验证码", ShadowToast.getTextOfLatestToast());
        ((EditText) pop.findViewById(R.id.et_code)).setText("0000");
        // A non-zero code in the body refuses the code, and its msg is shown.
        replies.on("/currency/consumePhoneCode", "{\"code\":3,\"msg\":\"验证码错误\"}");
        tap(pop.findViewById(R.id.tv_sure));
        Backend.waitFor(() -> ShadowToast.showedToast("验证码错误"));
        // Null here means no save was recorded after the refused code.
        assertNull(replies.sent("/fe/insertConfigure"));
        assertTrue(!activity.isFinishing());
    }

    @Test
    public void untouchedHighBarSendsTheValueItShows() throws Exception {
        SetExtinguisherActivity activity = openSet();
        // An untouched high bar shows 1.0MPa, and the body sends that same 1.0, with 0.0 for the
        // untouched low bar.
        assertEquals("1.0MPa", text(activity, R.id.tv_high));
        tap(activity.findViewById(R.id.tv_next));
        View pop = popup().getContentView();
        ((EditText) pop.findViewById(R.id.et_phone)).setText("13400000000");
        ((EditText) pop.findViewById(R.id.et_code)).setText("8642");
        replies.on("/currency/consumePhoneCode", "{\"code\":0,\"msg\":\"ok\"}")
                .on("/fe/insertConfigure", "{\"code\":0,\"msg\":\"设置成功\",\"data\":\"设置成功\"}");
        tap(pop.findViewById(R.id.tv_sure));
        Backend.waitFor(() -> ShadowToast.showedToast("设置成功"));
        JSONObject body = new JSONObject(replies.sent("/fe/insertConfigure").getBody().readUtf8());
        assertEquals(1.0, body.getDouble("thresholdHigh"), 0);
        assertEquals(0.0, body.getDouble("thresholdLow"), 0);
    }
}
