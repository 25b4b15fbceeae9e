/*
 * Runs the hydrant detail screen against canned replies for its detail, realtime chart,
 * configuration and linked devices. All of these are registered in setUp, so the requests sent
 * during start-up find answers. open() waits for the model number to show. parameters() also waits
 * for the parameter fragment to fill from CONFIG, so a test edits fields only after the loaded
 * values are in place. Saving goes through the SMS popup: a phone is typed, a code is optionally
 * requested, a code is typed and confirmed, and then the posted JSON body is read back. Validation
 * cases check that bad input gives a toast and no popup.
 */
package com.ralraro.commonframe.activity.device;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.orhanobut.hawk.Hawk;
import com.ralraro.commonframe.Backend;
import com.ralraro.commonframe.R;
import com.ralraro.commonframe.activity.device.activity.HydrantDetailActivity;
import com.ralraro.commonframe.activity.device.activity.HydrantParameterFragment;
import com.ralraro.commonframe.activity.device.activity.HydrantRunFragment;
import com.ralraro.commonframe.activity.device.activity.HydrantRunningRecordActivity;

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

import static com.ralraro.commonframe.activity.device.WaterSensorTest.fragment;
import static com.ralraro.commonframe.activity.device.WaterSensorTest.popup;
import static com.ralraro.commonframe.activity.device.WaterSensorTest.text;
import static com.ralraro.commonframe.activity.device.SensorReplies.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** Watch a hydrant, set its thresholds and tilt alarm through the SMS popup. */
@RunWith(RobolectricTestRunner.class)
public class HydrantTest {

    /**
     * Offline hydrant detail; its deviceModelNumber is what open() waits for, and it is also sent
     * as deviceType with a threshold save.
     */
    static final String DETAIL = "{\"code\":0,\"msg\":\"ok\",\"data\":{\"deviceId\":\"H200\",\"typeName\":\"消火栓\","
            + "\"deviceModelNumber\":\"HSH-WT-313-NB\",\"batteryVoltage\":\"3.5\",\"siteName\":\"厂区\","
            + "\"deviceStatus\":\"2\",\"statusName\":\"离线\",\"netType\":\"4G\"}}";
    /**
     * Realtime chart reply with a single reading, using MPa units and deviceTypeCode 1.
     */
    static final String DAY = "{\"code\":0,\"msg\":\"ok\",\"data\":{\"deviceType\":\"液压计\",\"deviceUnit\":\"MPa\","
            + "\"updateTime\":\"2020-05-03 08:00:00\",\"deviceTypeCode\":\"1\",\"waterListVOS\":["
            + "{\"gmtCreate\":\"2020-05-03 08:00:00\",\"waterTemperature\":18,\"deviceUnit\":0.35}]}}";
    /**
     * Stored configuration; the save tests expect untouched fields such as alarmThrdLow 0.2,
     * reportedCount 6 and angleY 30 to be sent back unchanged.
     */
    static final String CONFIG = "{\"code\":0,\"msg\":\"ok\",\"data\":{\"alarmThrdHigh\":1.2,\"alarmThrdLow\":0.2,"
            + "\"alarmVaration\":0.1,\"timeInterval\":60,\"reportedCount\":6,\"angleX\":30,\"angleY\":30,\"angleZ\":30}}";

    private Backend backend;
    private SensorReplies replies;

    @Before
    public void setUp() throws Exception {
        backend = new Backend();
        // Chained registration works because each on() returns the same dispatcher; a path left
        // out here gets a 404 until a test adds it.
        replies = new SensorReplies(backend)
                .on("/hydrant/getHydrantDeviceDetail", DETAIL)
                .on("/hydrant/getRealTimeHydrantDataChangedList", DAY)
                .on("/hydrant/searchHydrantConfig", CONFIG)
                .on("/getConnectDevice", "{\"code\":0,\"msg\":\"ok\",\"data\":[]}");
        Hawk.put("login_type", "/app");
        Hawk.put("token", "t-15");
    }

    @After
    public void tearDown() throws Exception {
        backend.close();
    }

    private HydrantDetailActivity open() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HydrantDetailActivity.class).putExtra("deviceId", "H200");
        HydrantDetailActivity activity = Robolectric.buildActivity(HydrantDetailActivity.class, intent).setup().get();
        // The model number is polled for rather than read at once, since the detail arrives
        // through the server after setup() has returned.
        Backend.waitFor(() -> "HSH-WT-313-NB".equals(text(activity, R.id.tv_device_type)));
        return activity;
    }

    private View parameters(HydrantDetailActivity activity) throws Exception {
        View parameter = fragment(activity, HydrantParameterFragment.class).getView();
        // Polls until the 1.2 high threshold from CONFIG shows, so edits made by the caller
        // replace loaded values instead of racing them.
        Backend.waitFor(() -> "1.2".equals(((EditText) parameter.findViewById(R.id.et_max_value)).getText().toString()));
        return parameter;
    }

    @Test
    public void detailChartAndRecords() throws Exception {
        HydrantDetailActivity activity = open();
        assertEquals("离线", text(activity, R.id.tv_status));
        assertEquals("4G", text(activity, R.id.tv_signal));
        // The whole path, query included, is compared, so deviceId must be the only parameter on
        // the detail request.
        assertEquals("/app_new//app/hydrant/getHydrantDeviceDetail?deviceId=H200", replies.sent("/hydrant/getHydrantDeviceDetail").getPath());

        View run = fragment(activity, HydrantRunFragment.class).getView();
        Backend.waitFor(() -> "液压".equals(((TextView) run.findViewById(R.id.tv_type_name)).getText().toString()));
        RecordedRequest day = replies.sent("/hydrant/getRealTimeHydrantDataChangedList");
        assertEquals("H200", day.getRequestUrl().queryParameter("deviceId"));
        // The chart request's times parameter must equal the time the run fragment displays, which
        // ties what is shown to what was asked for.
        assertEquals(((TextView) run.findViewById(R.id.tv_time)).getText().toString(), day.getRequestUrl().queryParameter("times"));

        tap(run.findViewById(R.id.ll_record));
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(HydrantRunningRecordActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("H200", next.getStringExtra("deviceId"));
        // Registered before the record screen is built, because its first request would otherwise
        // get a 404.
        replies.on("/hydrant/getHydrantDataChanged", "{\"code\":0,\"msg\":\"ok\",\"data\":[{\"inputtime\":\"2020-05-03 08:00:00\","
                + "\"deviceValue\":\"0.35MPa\",\"troubleName\":\"正常\"}]}");
        HydrantRunningRecordActivity records = Robolectric.buildActivity(HydrantRunningRecordActivity.class, next).setup().get();
        RecyclerView list = records.findViewById(R.id.rv_list);
        Backend.waitFor(() -> list.getAdapter().getItemCount() == 1);
        // The record request names its id parameter devideid, unlike the deviceId extra the screen
        // was started with.
        assertEquals("H200", replies.sent("/hydrant/getHydrantDataChanged").getRequestUrl().queryParameter("devideid"));
    }

    @Test
    public void thresholdsSavedWithSmsCode() throws Exception {
        View parameter = parameters(open());
        // the pressure model switches the units to MPa
        assertEquals("MPa", ((TextView) parameter.findViewById(R.id.tv_max_unit)).getText().toString());
        ((EditText) parameter.findViewById(R.id.et_max_value)).setText("1.5");
        // Tapping next opens the SMS popup, which popup() then returns so its fields can be
        // filled.
        tap(parameter.findViewById(R.id.tv_next_base));
        View pop = popup().getContentView();
        ((EditText) pop.findViewById(R.id.et_phone)).setText("13900000000");
        // The code request goes under the hydrant path; only its toast and its phone parameter are
        // checked.
        replies.on("/hydrant/phoneCodeVerify", "{\"code\":0,\"msg\":\"验证码已发送\"}");
        tap(pop.findViewById(R.id.tv_get_code));
        Backend.waitFor(() -> ShadowToast.showedToast("验证码已发送"));
        assertEquals("13900000000", replies.sent("/hydrant/phoneCodeVerify").getRequestUrl().queryParameter("phone"));
        ((EditText) pop.findViewById(R.id.et_code)).setText("5678");
        replies.on("/hydrant/updateThreshold", "{\"code\":0,\"msg\":\"设置成功\"}");
        tap(pop.findViewById(R.id.tv_sure));
        Backend.waitFor(() -> ShadowToast.showedToast("设置成功"));
        // The save is a JSON body, not query parameters; readUtf8 drains the recorded buffer, so
        // the body can be read only once.
        JSONObject body = new JSONObject(replies.sent("/hydrant/updateThreshold").getBody().readUtf8());
        // Only the high threshold was edited, so 1.5 replaces 1.2 while the low threshold 0.2 and
        // reportedCount 6 come from CONFIG unchanged.
        assertEquals("1.5", body.getString("alarmThrdHigh"));
        assertEquals("0.2", body.getString("alarmThrdLow"));
        assertEquals("6", body.getString("reportedCount"));
        assertEquals("H200", body.getString("deviceId"));
        assertEquals("HSH-WT-313-NB", body.getString("deviceType"));
        assertEquals("5678", body.getString("code"));
    }

    @Test
    public void tiltAlarmRules() throws Exception {
        View parameter = parameters(open());
        EditText x = parameter.findViewById(R.id.et_x_angle);
        // 91 is one above the 90-degree limit on the X angle.
        x.setText("91");
        tap(parameter.findViewById(R.id.tv_next_angle));
        assertEquals("X轴倾斜角度不能大于90度", ShadowToast.getTextOfLatestToast());
        // The range check stops things before the popup, so none is open.
        assertNull(popup());

        // unchanged angles are not sent
        x.setText("30");
        // With 30 typed back, every angle equals CONFIG, and confirming shows the unchanged
        // message instead of a save.
        tap(parameter.findViewById(R.id.tv_next_angle));
        View pop = popup().getContentView();
        ((EditText) pop.findViewById(R.id.et_phone)).setText("13900000000");
        ((EditText) pop.findViewById(R.id.et_code)).setText("5678");
        tap(pop.findViewById(R.id.tv_sure));
        assertEquals("配置信息未更改", ShadowToast.getTextOfLatestToast());

        // The same popup is still open after the unchanged message, so only the angle is edited
        // before sure is tapped again.
        x.setText("45");
        // Code 2 is a failure reply; the test checks that its msg becomes a toast and that the
        // request had already carried the new values.
        replies.on("/hydrant/updateAngleThreshold", "{\"code\":2,\"msg\":\"验证码错误\"}");
        tap(pop.findViewById(R.id.tv_sure));
        Backend.waitFor(() -> ShadowToast.showedToast("验证码错误"));
        JSONObject body = new JSONObject(replies.sent("/hydrant/updateAngleThreshold").getBody().readUtf8());
        // angleX carries the edited 45 while angleY keeps 30 from CONFIG; the phone typed into the
        // popup travels in the same body.
        assertEquals("45", body.getString("angleX"));
        assertEquals("30", body.getString("angleY"));
        assertEquals("13900000000", body.getString("phone"));
    }

    @Test
    public void thresholdThatIsNoNumberIsRefused() throws Exception {
        View parameter = parameters(open());
        ((EditText) parameter.findViewById(R.id.et_max_value)).setText(".");
        // A lone dot does not parse as a number, so the high threshold is refused before any popup
        // opens.
        tap(parameter.findViewById(R.id.tv_next_base));
        assertEquals("最大阈值设置有误", ShadowToast.getTextOfLatestToast());
        assertNull(popup());
    }
}
