/*
 * Exercises the temperature probe screens and the temperature-and-humidity screens against canned
 * replies. Each test registers its replies before it builds an activity, because requests go out
 * during setup. It then waits for the views or lists to fill and checks the recorded requests'
 * paths, query parameters and JSON bodies. Navigation is checked by reading the next started
 * Intent and building that screen from it. The threshold tests then walk a stepped value through
 * validation and an SMS-code popup to a POST.
 */
package com.ralraro.commonframe.activity.device;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.orhanobut.hawk.Hawk;
import com.ralraro.commonframe.Backend;
import com.ralraro.commonframe.R;
import com.ralraro.commonframe.activity.device.activity.RunningRecordActivity;
import com.ralraro.commonframe.activity.device.activity.TempAndHActivity;
import com.ralraro.commonframe.activity.device.activity.TempAndHRunningRecordActivity;
import com.ralraro.commonframe.activity.device.activity.TempAndHSetActivity;
import com.ralraro.commonframe.activity.device.activity.TempChartActivity;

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
import static com.ralraro.commonframe.activity.device.WaterSensorTest.popup;
import static com.ralraro.commonframe.activity.device.WaterSensorTest.text;
import static com.ralraro.commonframe.activity.device.SensorReplies.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A temperature probe's trend and history, temperature and humidity, their thresholds. */
@RunWith(RobolectricTestRunner.class)
public class TemperatureTest {

    /**
     * Threshold reply shared by both threshold tests. The saved body is later compared with these
     * numbers, so changing one here means changing the matching save assertion.
     */
    static final String THRESHOLD = "{\"code\":0,\"msg\":\"ok\",\"data\":{\"tempThresholdHigh\":80,\"tempThresholdLow\":-10,"
            + "\"tempThresholdVariation\":5,\"humidityThresholdHigh\":90,\"humidityThresholdLow\":20,\"humidityThresholdVariation\":10}}";

    private Backend backend;
    private SensorReplies replies;

    @Before
    public void setUp() throws Exception {
        backend = new Backend();
        replies = new SensorReplies(backend);
        Hawk.put("login_type", "/app");
        Hawk.put("token", "t-17");
    }

    @After
    public void tearDown() throws Exception {
        backend.close();
    }

    /**
     * Every screen here reads deviceId and type from extras; the threshold screen gets a null
     * type.
     */
    private static Intent intent(Class<?> screen, String deviceId, String type) {
        return new Intent(RuntimeEnvironment.getApplication(), screen).putExtra("deviceId", deviceId).putExtra("type", type);
    }

    @Test
    public void probeTrendHistoryAndRecords() throws Exception {
        // The chart reply carries parallel fullTime and flow arrays, two points each, and the
        // history reply carries two rows, which the wait below counts.
        replies.on("/temperature/getTemperatureDataChangedList", "{\"code\":0,\"msg\":\"ok\",\"data\":{\"deviceType\":\"温度\","
                + "\"deviceUnit\":\"℃\",\"updateTime\":\"2020-05-03 09:00:00\",\"waterListVOS\":{\"fullTime\":"
                + "[\"2020-05-03 08:00:00\",\"2020-05-03 09:00:00\"],\"flow\":[23.5,24.0]}}}")
                .on("/temperature/getDevHistory", "{\"code\":0,\"msg\":\"ok\",\"data\":{\"dataList\":["
                        + "{\"times\":\"2020-05-03 08:00:00\",\"envTemp\":23.5,\"mcuTemp\":30.1},"
                        + "{\"times\":\"2020-05-03 09:00:00\",\"envTemp\":24.0,\"mcuTemp\":30.4}]}}");
        TempChartActivity activity = Robolectric.buildActivity(TempChartActivity.class, intent(TempChartActivity.class, "T12", "000012")).setup().get();
        RecyclerView history = activity.findViewById(R.id.rv_list);
        // It waits for both the type name and two history rows, because chart and history arrive
        // through separate requests in no fixed order.
        Backend.waitFor(() -> "温度".equals(text(activity, R.id.tv_type_name)) && history.getAdapter().getItemCount() == 2);
        assertEquals("更新时间:2020-05-03 09:00:00", text(activity, R.id.tv_update_time));
        RecordedRequest chart = replies.sent("/temperature/getTemperatureDataChangedList");
        // The chart request is sent under the /app_service prefix with a JSON body, not query
        // parameters.
        assertEquals("/app_service//app/temperature/getTemperatureDataChangedList", chart.getPath());
        JSONObject body = new JSONObject(chart.getBody().readUtf8());
        assertEquals("T12", body.getString("deviceId"));
        assertEquals(text(activity, R.id.tv_time), body.getString("times"));
        RecordedRequest page = replies.sent("/temperature/getDevHistory");
        // The real path has an extra /company segment, yet the reply registered without it still
        // answers it.
        assertEquals("/app_service//app/company/temperature/getDevHistory", page.getRequestUrl().encodedPath());
        assertEquals("T12", page.getRequestUrl().queryParameter("deviceIds"));
        assertEquals("1", page.getRequestUrl().queryParameter("page"));

        // Tapping the record row starts RunningRecordActivity and passes the type extra on
        // unchanged.
        tap(activity.findViewById(R.id.ll_record));
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(RunningRecordActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("000012", next.getStringExtra("type"));
        // This reply is registered only now, just before the records screen is built, since that
        // screen requests it during setup.
        replies.on("/temperature/getDataChanged", "{\"code\":0,\"msg\":\"ok\",\"data\":[{\"inputtime\":\"2020-05-03 08:00:00\","
                + "\"troubleName\":\"正常\",\"temperature\":\"23.5\"}]}");
        RunningRecordActivity records = Robolectric.buildActivity(RunningRecordActivity.class, next).setup().get();
        RecyclerView list = records.findViewById(R.id.rv_list);
        Backend.waitFor(() -> list.getAdapter().getItemCount() == 1);
        // The records request sends the device under the parameter name devideid.
        assertEquals("T12", replies.sent("/temperature/getDataChanged").getRequestUrl().queryParameter("devideid"));
    }

    @Test
    public void probeHistoryAsksForAFailedPageAgain() throws Exception {
        // Each history page returns a single row, so the item count tells how many pages were
        // appended.
        String rows = "{\"code\":0,\"msg\":\"ok\",\"data\":{\"dataList\":[{\"times\":\"2020-05-03 08:00:00\",\"envTemp\":23.5,\"mcuTemp\":30.1}]}}";
        replies.on("/temperature/getTemperatureDataChangedList", "{\"code\":0,\"msg\":\"ok\",\"data\":{\"deviceType\":\"温度\","
                + "\"deviceUnit\":\"℃\",\"waterListVOS\":{\"fullTime\":[\"2020-05-03 08:00:00\"],\"flow\":[23.5]}}}")
                .on("/temperature/getDevHistory", rows);
        TempChartActivity activity = Robolectric.buildActivity(TempChartActivity.class, intent(TempChartActivity.class, "T12", "000012")).setup().get();
        RecyclerView history = activity.findViewById(R.id.rv_list);
        Backend.waitFor(() -> history.getAdapter().getItemCount() == 1);
        com.scwang.smartrefresh.layout.SmartRefreshLayout srl = activity.findViewById(R.id.srl_refresh);
        // Page 1 loaded with one row; the next load-more is made to fail.
        replies.fail("/temperature/getDevHistory");
        Backend.loadMore(srl);
        Backend.waitFor(() -> ShadowToast.showedToast("网络异常，请稍后再试"));
        // Re-registering the success reply lets the second load-more through.
        replies.on("/temperature/getDevHistory", rows);
        Backend.loadMore(srl);
        Backend.waitFor(() -> history.getAdapter().getItemCount() == 2);
        // Three requests: page 1, the failed page 2 and the retry. The retry still asks for page
        // 2, so a failed load does not advance the page counter. The list ends with two rows.
        assertEquals(3, replies.count("/temperature/getDevHistory"));
        assertEquals("2", replies.sent("/temperature/getDevHistory").getRequestUrl().queryParameter("page"));
    }

    @Test
    public void probeChartFailureShowsNetworkError() throws Exception {
        // A failing chart request alone must raise the network-error toast.
        replies.fail("/temperature/getTemperatureDataChangedList");
        Robolectric.buildActivity(TempChartActivity.class, intent(TempChartActivity.class, "T12", "000012")).setup();
        Backend.waitFor(() -> ShadowToast.showedToast("网络异常，请稍后再试"));
    }

    @Test
    public void temperatureAndHumidityNowChartAndHistory() throws Exception {
        // Detail, current reading and chart are three independent replies for the same device
        // TH18.
        replies.on("/thd/getThdDetail", "{\"code\":0,\"msg\":\"ok\",\"data\":{\"typeName\":\"温湿度探测器\",\"operator\":\"移动\","
                + "\"deviceId\":\"TH18\",\"location\":\"机房\",\"deviceStatus\":\"1\",\"statusName\":\"正常\"}}")
                .on("/thd/getCurrTempAndHumidity", "{\"code\":0,\"msg\":\"ok\",\"data\":{\"temperature\":\"23.5\",\"humidity\":\"60\"}}")
                .on("/thd/getThdDataChange", "{\"code\":0,\"msg\":\"ok\",\"data\":{\"dataList\":["
                        + "{\"temperature\":23.5,\"humidity\":60,\"time\":\"2020-05-03 08:00:00\"}]}}");
        TempAndHActivity activity = Robolectric.buildActivity(TempAndHActivity.class, intent(TempAndHActivity.class, "TH18", "000018")).setup().get();
        // Both views are awaited because humidity and the device code come from different replies.
        // Humidity 60 is shown as 60%RH, and temperature 23.5 as 23.5℃.
        Backend.waitFor(() -> "60%RH".equals(text(activity, R.id.tv_h)) && "设备编号：TH18".equals(text(activity, R.id.tv_id_code)));
        assertEquals("23.5℃", text(activity, R.id.tv_temp));
        assertEquals("正常", text(activity, R.id.tv_status));
        assertEquals("TH18", replies.sent("/thd/getCurrTempAndHumidity").getRequestUrl().queryParameter("deviceId"));
        RecordedRequest chart = replies.sent("/thd/getThdDataChange");
        assertEquals("1", chart.getRequestUrl().queryParameter("page"));
        // The chart request asks for page 1 with a page size of 25.
        assertEquals("25", chart.getRequestUrl().queryParameter("pageSize"));

        // The history link opens TempAndHRunningRecordActivity, whose list request goes to the
        // /app_api prefix, unlike the /app_service calls on the other screens.
        tap(activity.findViewById(R.id.tv_history));
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(TempAndHRunningRecordActivity.class.getName(), next.getComponent().getClassName());
        replies.on("/thd/getThdDataChangeList", "{\"code\":0,\"msg\":\"ok\",\"data\":{\"dataList\":["
                + "{\"inputtime\":\"2020-05-03 08:00:00\",\"temperature\":\"23.5\",\"humidity\":\"60\"},"
                + "{\"inputtime\":\"2020-05-03 09:00:00\",\"temperature\":\"24\",\"humidity\":\"61\"}]}}");
        TempAndHRunningRecordActivity records = Robolectric.buildActivity(TempAndHRunningRecordActivity.class, next).setup().get();
        RecyclerView list = records.findViewById(R.id.rv_list);
        Backend.waitFor(() -> list.getAdapter().getItemCount() == 2);
        assertEquals("/app_api//app/thd/getThdDataChangeList", replies.sent("/thd/getThdDataChangeList").getRequestUrl().encodedPath());

        // The title bar's right action opens the threshold screen and hands over the same
        // deviceId.
        clickTitleRight(activity);
        next = shadowOf(activity).getNextStartedActivity();
        assertEquals(TempAndHSetActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("TH18", next.getStringExtra("deviceId"));
    }

    /**
     * Registers the threshold reply, opens the threshold screen and waits until the high
     * temperature shows 80. The tests therefore start from the loaded values, not from defaults.
     */
    private TempAndHSetActivity openSet() throws Exception {
        replies.on("/thd/getThreshold", THRESHOLD);
        TempAndHSetActivity activity = Robolectric.buildActivity(TempAndHSetActivity.class, intent(TempAndHSetActivity.class, "TH18", null)).setup().get();
        Backend.waitFor(() -> "最大：80℃".equals(text(activity, R.id.tv_temp_max)));
        return activity;
    }

    @Test
    public void thresholdsLoadStepAndSaveThroughSms() throws Exception {
        TempAndHSetActivity activity = openSet();
        assertEquals("最小：-10℃", text(activity, R.id.tv_temp_min));
        assertEquals("变化率：5℃/min", text(activity, R.id.tv_temp_change));
        assertEquals("最大：90%", text(activity, R.id.tv_h_max));
        assertEquals("变化率：10%/min", text(activity, R.id.tv_h_change));
        // The threshold is fetched with deviceId as a query parameter.
        assertEquals("/app_service//app/thd/getThreshold?deviceId=TH18", replies.sent("/thd/getThreshold").getPath());

        // One tap on the add button raises the high temperature by 1, from 80 to 81.
        tap(activity.findViewById(R.id.iv_temp_add_max));
        assertEquals("最大：81℃", text(activity, R.id.tv_temp_max));
        // The title action opens the SMS popup only when validation passes; the popup holds phone,
        // code and confirm controls.
        clickTitleRight(activity);
        View pop = popup().getContentView();
        ((EditText) pop.findViewById(R.id.et_phone)).setText("13700000000");
        replies.on("/water/phoneCodeVerify", "{\"code\":0,\"msg\":\"ok\"}");
        // Asking for a code sends the phone as a query parameter and toasts on success.
        tap(pop.findViewById(R.id.tv_get_code));
        Backend.waitFor(() -> ShadowToast.showedToast("短信发送成功"));
        assertEquals("/app_service//app/water/phoneCodeVerify?phone=13700000000", replies.sent("/water/phoneCodeVerify").getPath());
        ((EditText) pop.findViewById(R.id.et_code)).setText("2468");
        replies.on("/thd/threshold", "{\"code\":0,\"msg\":\"ok\"}");
        // Confirming POSTs every threshold with the device, phone and code. On success it toasts
        // and finishes the activity.
        tap(pop.findViewById(R.id.tv_sure));
        Backend.waitFor(() -> ShadowToast.showedToast("温湿度报警配置成功"));
        assertTrue(activity.isFinishing());
        RecordedRequest save = replies.sent("/thd/threshold");
        assertEquals("POST", save.getMethod());
        JSONObject body = new JSONObject(save.getBody().readUtf8());
        // Only the stepped high value changed, 80 to 81; every other field keeps the value loaded
        // from THRESHOLD.
        assertEquals(81, body.getInt("tempThresholdHigh"));
        assertEquals(-10, body.getInt("tempThresholdLow"));
        assertEquals(5, body.getInt("tempThresholdVariation"));
        assertEquals(90, body.getInt("humidityThresholdHigh"));
        assertEquals(20, body.getInt("humidityThresholdLow"));
        assertEquals(10, body.getInt("humidityThresholdVariation"));
        assertEquals("TH18", body.getString("deviceId"));
        assertEquals("13700000000", body.getString("phone"));
        assertEquals("2468", body.getString("code"));
    }

    @Test
    public void thresholdsRefusedAndFailedSave() throws Exception {
        TempAndHSetActivity activity = openSet();
        android.widget.SeekBar min = activity.findViewById(R.id.sb_temp_min);
        // Progress 120 is displayed as 90, which is above the 80 maximum. Confirming is therefore
        // refused with a toast and no popup opens.
        min.setProgress(120);
        assertEquals("最小：90℃", text(activity, R.id.tv_temp_min));
        clickTitleRight(activity);
        assertEquals("最低温度大于最高温度", ShadowToast.getTextOfLatestToast());
        assertNull(popup());

        // Progress 20 puts the minimum back below the maximum, so the popup does open this time.
        min.setProgress(20);
        clickTitleRight(activity);
        View pop = popup().getContentView();
        ((EditText) pop.findViewById(R.id.et_phone)).setText("13700000000");
        ((EditText) pop.findViewById(R.id.et_code)).setText("2468");
        // A non-zero code makes the save fail. The server's msg is toasted as is and the activity
        // stays open.
        replies.on("/thd/threshold", "{\"code\":4,\"msg\":\"验证码错误\"}");
        tap(pop.findViewById(R.id.tv_sure));
        Backend.waitFor(() -> ShadowToast.showedToast("验证码错误"));
        assertTrue(!activity.isFinishing());
    }
}
