/*
 * Robolectric tests open the water-sensor detail activity against a local Backend with canned
 * replies. They follow its data into the header, the WaterRunFragment charts, the records list and
 * the ParameterFragment threshold form. open waits for the detail reply, and fragment finds a
 * tab's fragment. The form's save goes through an SMS popup that sends the verification-code
 * request and then the threshold POST. Failure cases check the toast for a server error code, a
 * refused form, a short phone number and a failed request. The static helpers text and popup are
 * shared with SmartElectricityTest.
 */
package com.ralraro.commonframe.activity.device;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.orhanobut.hawk.Hawk;
import com.ralraro.commonframe.Backend;
import com.ralraro.commonframe.R;
import com.ralraro.commonframe.activity.device.activity.ParameterFragment;
import com.ralraro.commonframe.activity.device.activity.WaterDetailActivity;
import com.ralraro.commonframe.activity.device.activity.WaterRunFragment;
import com.ralraro.commonframe.activity.device.activity.WaterRunningRecordActivity;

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
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Watch a water sensor, set its thresholds through the SMS popup. */
@RunWith(RobolectricTestRunner.class)
public class WaterSensorTest {

    /**
     * Detail reply. open waits for its model number, which also appears as deviceType in the
     * threshold save and switches the form's units to millimetres.
     */
    static final String DETAIL = "{\"code\":0,\"msg\":\"ok\",\"data\":{\"deviceId\":\"W100\",\"typeName\":\"水浸传感器\","
            + "\"deviceModelNumber\":\"HSH-WT-314-NB\",\"batteryVoltage\":\"3.6\",\"operator\":\"电信\",\"location\":\"一楼\","
            + "\"siteLocation\":\"幸福路1号\",\"siteName\":\"仓库\",\"deviceStatus\":\"1\",\"statusName\":\"正常\",\"netType\":\"NB\"}}";
    /**
     * Day reply with a single point and deviceTypeCode "2". The run tab takes its type label and
     * updateTime from this.
     */
    static final String DAY = "{\"code\":0,\"msg\":\"ok\",\"data\":{\"deviceType\":\"液位计\",\"deviceUnit\":\"mm\","
            + "\"updateTime\":\"2020-05-03 08:00:00\",\"deviceTypeCode\":\"2\",\"waterListVOS\":["
            + "{\"gmtCreate\":\"2020-05-03 08:00:00\",\"waterTemperature\":21.5,\"deviceUnit\":120}]}}";
    /**
     * Stored thresholds that fill the form. alarmThrdHigh 500 is shown as "500.0", and the
     * untouched alarmVaration and reportedCount go back in the save as "5.0" and "4".
     */
    static final String CONFIG = "{\"code\":0,\"msg\":\"ok\",\"data\":{\"alarmThrdHigh\":500,\"alarmThrdLow\":100,"
            + "\"alarmVaration\":5,\"timeInterval\":60,\"reportedCount\":4}}";

    private Backend backend;
    private SensorReplies replies;

    @Before
    public void setUp() throws Exception {
        backend = new Backend();
        // getConnectDevice returns an empty list so that tab loads with no rows. Its request count
        // is used to detect each load.
        replies = new SensorReplies(backend)
                .on("/water/getWaterDeviceDetail", DETAIL)
                .on("/water/getRealTimeWaterDataChangedList", DAY)
                .on("/water/searchWaterConfig", CONFIG)
                .on("/getConnectDevice", "{\"code\":0,\"msg\":\"ok\",\"data\":[]}");
        // detailDayChartAndRecords checks this token in the token request header, and login_type
        // shows up in the request path.
        Hawk.put("login_type", "/app");
        Hawk.put("token", "t-13");
    }

    @After
    public void tearDown() throws Exception {
        backend.close();
    }

    /**
     * Waiting for the model number in tv_device_type means the detail reply has been applied.
     */
    private WaterDetailActivity open() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WaterDetailActivity.class)
                .putExtra("deviceId", "W100");
        WaterDetailActivity activity = Robolectric.buildActivity(WaterDetailActivity.class, intent).setup().get();
        Backend.waitFor(() -> "HSH-WT-314-NB".equals(text(activity, R.id.tv_device_type)));
        return activity;
    }

    /**
     * Assumes the id belongs to a TextView in the activity's layout. Any other view type throws
     * ClassCastException, and a missing view throws NullPointerException.
     */
    static String text(android.app.Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Returns the first attached fragment of the given class, searching only the activity's
     * top-level support fragments. If none matches, the test fails with the class name.
     */
    static <T extends Fragment> T fragment(AppCompatActivity activity, Class<T> type) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    /**
     * Returns the most recent popup window shown in the application, or null when none was shown,
     * which the refusal tests assert.
     */
    static PopupWindow popup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    @Test
    public void recreatedDetailKeepsItsDeviceInEveryTabAndTwoCharts() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WaterDetailActivity.class).putExtra("deviceId", "W100");
        org.robolectric.android.controller.ActivityController<WaterDetailActivity> c =
                Robolectric.buildActivity(WaterDetailActivity.class, intent).setup();
        // Each load sends one request per endpoint, so the counts separate the first load from the
        // one after recreate.
        Backend.waitFor(() -> replies.count("/water/getRealTimeWaterDataChangedList") == 1 && replies.count("/getConnectDevice") == 1);
        // recreate rebuilds the activity from its saved state. The second round of loads must
        // still carry W100, which shows the device id survives in every tab.
        WaterDetailActivity activity = c.recreate().get();
        Backend.waitFor(() -> replies.count("/water/getRealTimeWaterDataChangedList") == 2 && replies.count("/getConnectDevice") == 2);
        assertEquals("W100", replies.sent("/water/getRealTimeWaterDataChangedList").getRequestUrl().queryParameter("deviceId"));
        assertEquals("W100", replies.sent("/getConnectDevice").getRequestUrl().queryParameter("deviceId"));
        // Idling the main looper lets pending fragment transactions run before the child fragments
        // are counted. A count of two means the charts were not added twice.
        shadowOf(activity.getMainLooper()).idle();
        assertEquals(2, fragment(activity, WaterRunFragment.class).getChildFragmentManager().getFragments().size());
        // Drives the rebuilt activity through the rest of its lifecycle.
        c.pause().stop().destroy();
    }

    @Test
    public void detailDayChartAndRecords() throws Exception {
        WaterDetailActivity activity = open();
        // batteryVoltage "3.6" gains a V suffix, and siteName gets a place-label prefix.
        assertEquals("3.6V", text(activity, R.id.tv_voltage));
        assertEquals("正常", text(activity, R.id.tv_status));
        assertEquals("所属场所：仓库", text(activity, R.id.tv_place));
        RecordedRequest detail = replies.sent("/water/getWaterDeviceDetail");
        // The path shows the query and the login_type segment, and the token header comes from
        // Hawk.
        assertEquals("/app_new//app/water/getWaterDeviceDetail?deviceId=W100", detail.getPath());
        assertEquals("t-13", detail.getHeader("token"));

        View run = fragment(activity, WaterRunFragment.class).getView();
        // The run tab loads after the header, so its fields are awaited separately.
        Backend.waitFor(() -> "液位".equals(((TextView) run.findViewById(R.id.tv_type_name)).getText().toString()));
        assertEquals("更新时间:2020-05-03 08:00:00", ((TextView) run.findViewById(R.id.tv_update_time)).getText().toString());
        // both charts (level and liquid temperature) get the day's points
        int charts = 0;
        // Only WaterChartFragment children are counted. Each must show its chart and hide the
        // no-data text, since the day reply has one point.
        for (Fragment chart : fragment(activity, WaterRunFragment.class).getChildFragmentManager().getFragments()) {
            if (chart instanceof com.ralraro.commonframe.activity.device.activity.WaterChartFragment) {
                charts++;
                assertEquals(View.GONE, chart.getView().findViewById(R.id.tv_no_data).getVisibility());
                assertEquals(View.VISIBLE, chart.getView().findViewById(R.id.lineChart).getVisibility());
            }
        }
        assertEquals(2, charts);
        RecordedRequest day = replies.sent("/water/getRealTimeWaterDataChangedList");
        // The day sent is whatever tv_time shows, requested with page 1 and 25 rows.
        String shownDay = ((TextView) run.findViewById(R.id.tv_time)).getText().toString();
        assertEquals("W100", day.getRequestUrl().queryParameter("deviceId"));
        assertEquals(shownDay, day.getRequestUrl().queryParameter("times"));
        assertEquals("1", day.getRequestUrl().queryParameter("page"));
        assertEquals("25", day.getRequestUrl().queryParameter("pageSize"));

        // The records screen is started with the device id and the fixed type "000004", and the
        // started Intent is then used to build that screen.
        tap(run.findViewById(R.id.ll_record));
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(WaterRunningRecordActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("W100", next.getStringExtra("deviceId"));
        assertEquals("000004", next.getStringExtra("type"));

        replies.on("/water/getWaterDataChanged", "{\"code\":0,\"msg\":\"ok\",\"data\":[{\"inputtime\":\"2020-05-03 08:00:00\","
                + "\"deviceValue\":\"120mm\",\"troubleName\":\"正常\",\"envTemp\":\"21\",\"batteryVoltage\":\"3.6\"},"
                + "{\"inputtime\":\"2020-05-03 09:00:00\",\"deviceValue\":\"130mm\",\"troubleName\":\"高水位\"}]}");
        WaterRunningRecordActivity records = Robolectric.buildActivity(WaterRunningRecordActivity.class, next).setup().get();
        RecyclerView list = records.findViewById(R.id.rv_list);
        Backend.waitFor(() -> list.getAdapter().getItemCount() == 2);
        RecordedRequest page = replies.sent("/water/getWaterDataChanged");
        // The records query names the device under devideid, and its two rows fill the list.
        assertEquals("W100", page.getRequestUrl().queryParameter("devideid"));
        assertEquals("1", page.getRequestUrl().queryParameter("page"));
    }

    @Test
    public void rangeViewByMonth() throws Exception {
        WaterDetailActivity activity = open();
        View run = fragment(activity, WaterRunFragment.class).getView();
        Backend.waitFor(() -> "液位".equals(((TextView) run.findViewById(R.id.tv_type_name)).getText().toString()));
        replies.on("/water/getWaterDataChangedList", "{\"code\":0,\"msg\":\"ok\",\"data\":{\"deviceType\":\"液位计\","
                + "\"deviceUnit\":\"mm\",\"updateTime\":\"2020-05-31 23:00:00\",\"deviceTypeCode\":\"2\",\"waterListVOS\":{"
                + "\"fullTime\":[\"2020-05-01 00:00:00\",\"2020-05-02 00:00:00\"],\"flow\":[110,130],\"waterTemperature\":[20,21]}}}");
        ((android.widget.RadioButton) run.findViewById(R.id.rb_month)).setChecked(true);
        tap(run.findViewById(R.id.ll_time));
        SensorReplies.confirmPicker();
        // The month reply holds parallel arrays under waterListVOS instead of a list of points.
        // Waiting on its updateTime shows the reply was applied.
        Backend.waitFor(() -> "更新时间:2020-05-31 23:00:00".equals(((TextView) run.findViewById(R.id.tv_update_time)).getText().toString()));
        String month = ((TextView) run.findViewById(R.id.tv_time)).getText().toString();
        // The month is sent as yyyy-MM in a JSON POST body and matches the text in tv_time.
        assertTrue(month.matches("\\d{4}-\\d{2}"));
        RecordedRequest range = replies.sent("/water/getWaterDataChangedList");
        assertEquals("POST", range.getMethod());
        JSONObject body = new JSONObject(range.getBody().readUtf8());
        assertEquals("W100", body.getString("deviceId"));
        assertEquals(month, body.getString("times"));
    }

    @Test
    public void detailErrorCodeShowsMessage() throws Exception {
        // A non-zero code makes the activity toast a fixed prefix followed by the server's msg.
        replies.on("/water/getWaterDeviceDetail", "{\"code\":3,\"msg\":\"设备不存在\"}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WaterDetailActivity.class).putExtra("deviceId", "W9");
        Robolectric.buildActivity(WaterDetailActivity.class, intent).setup();
        Backend.waitFor(() -> ShadowToast.showedToast("没有数据设备不存在"));
    }

    @Test
    public void thresholdsGoThroughTheSmsPopup() throws Exception {
        WaterDetailActivity activity = open();
        View parameter = fragment(activity, ParameterFragment.class).getView();
        EditText max = parameter.findViewById(R.id.et_max_value);
        Backend.waitFor(() -> "500.0".equals(max.getText().toString()));
        // the model number from the header switches the units to millimetres
        assertEquals("mm", ((TextView) parameter.findViewById(R.id.tv_max_unit)).getText().toString());

        // 600 and 50 keep the minimum below the maximum, so the save passes validation and shows
        // the popup.
        max.setText("600");
        ((EditText) parameter.findViewById(R.id.et_min_value)).setText("50");
        tap(parameter.findViewById(R.id.iv_save));
        PopupWindow popup = popup();
        assertNotNull(popup);
        assertTrue(popup.isShowing());
        View pop = popup.getContentView();
        ((EditText) pop.findViewById(R.id.et_phone)).setText("13800000000");
        replies.on("/water/phoneCodeVerify", "{\"code\":0,\"msg\":\"验证码已发送\"}");
        tap(pop.findViewById(R.id.tv_get_code));
        Backend.waitFor(() -> ShadowToast.showedToast("验证码已发送"));
        assertEquals("13800000000", replies.sent("/water/phoneCodeVerify").getRequestUrl().queryParameter("phone"));

        ((EditText) pop.findViewById(R.id.et_code)).setText("1234");
        // Registered before tv_sure is tapped, so the save gets a success reply whose msg becomes
        // the toast.
        replies.on("/water/updateThreshold", "{\"code\":0,\"msg\":\"设置成功\"}");
        tap(pop.findViewById(R.id.tv_sure));
        Backend.waitFor(() -> ShadowToast.showedToast("设置成功"));
        RecordedRequest save = replies.sent("/water/updateThreshold");
        assertEquals("POST", save.getMethod());
        JSONObject body = new JSONObject(save.getBody().readUtf8());
        // Decimal values go out as strings with one decimal, while reportedCount stays the integer
        // "4". The body also carries the phone, the SMS code and the model number as deviceType.
        assertEquals("600.0", body.getString("alarmThrdHigh"));
        assertEquals("50.0", body.getString("alarmThrdLow"));
        assertEquals("5.0", body.getString("alarmVaration"));
        assertEquals("4", body.getString("reportedCount"));
        assertEquals("W100", body.getString("deviceId"));
        assertEquals("13800000000", body.getString("phone"));
        assertEquals("HSH-WT-314-NB", body.getString("deviceType"));
        assertEquals("1234", body.getString("code"));
        // A successful save dismisses the popup.
        assertTrue(!popup.isShowing());
    }

    @Test
    public void thresholdsRefusedBeforeThePopup() throws Exception {
        WaterDetailActivity activity = open();
        View parameter = fragment(activity, ParameterFragment.class).getView();
        EditText max = parameter.findViewById(R.id.et_max_value);
        Backend.waitFor(() -> "500.0".equals(max.getText().toString()));
        // A maximum of 10 against the loaded minimum of 100 fails the first check. Restoring 600
        // lets the form reach the report-count check, where 25 is refused.
        max.setText("10");
        tap(parameter.findViewById(R.id.iv_save));
        assertEquals("最小阈值应小于最大阈值", ShadowToast.getTextOfLatestToast());
        max.setText("600");
        ((EditText) parameter.findViewById(R.id.et_times)).setText("25");
        tap(parameter.findViewById(R.id.iv_save));
        assertEquals("定时上报次数设置有误", ShadowToast.getTextOfLatestToast());
        // Neither refusal opens the popup.
        assertNull(popup());
    }

    @Test
    public void smsPopupRefusesAShortPhoneAndShowsAFailedSave() throws Exception {
        WaterDetailActivity activity = open();
        View parameter = fragment(activity, ParameterFragment.class).getView();
        EditText max = parameter.findViewById(R.id.et_max_value);
        Backend.waitFor(() -> "500.0".equals(max.getText().toString()));
        tap(parameter.findViewById(R.id.iv_save));
        View pop = popup().getContentView();
        ((EditText) pop.findViewById(R.id.et_phone)).setText("138");
        tap(pop.findViewById(R.id.tv_get_code));
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());
        assertNull(replies.sent("/water/phoneCodeVerify"));

        ((EditText) pop.findViewById(R.id.et_phone)).setText("13800000000");
        ((EditText) pop.findViewById(R.id.et_code)).setText("1234");
        // The failed request makes the popup toast a network-error message instead of a success
        // message.
        replies.fail("/water/updateThreshold");
        tap(pop.findViewById(R.id.tv_sure));
        Backend.waitFor(() -> ShadowToast.showedToast("网络异常，请稍后再试"));
    }
}
