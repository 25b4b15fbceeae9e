/*
 * Robolectric tests that drive the air guard screens against a mock web server, with each test
 * queuing canned responses and then checking the recorded requests, the views, the toasts and the
 * intents. Each flow starts from AirGuardActivity, loaded for device "A1". From there a test
 * reaches the clock, the schedule list and its entry editor with week picker, the settings screen,
 * and WiFi setup. Later screens often take their intent straight from getNextStartedActivity of
 * the screen before, so the extras checked are the ones the app itself builds. Asynchronous
 * results are awaited with Backend.waitFor conditions rather than fixed delays, except in the
 * thread-shutdown test.
 */
package com.ralraro.commonframe.activity.device;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.Switch;

import com.contrarywind.view.WheelView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ralraro.commonframe.R;
import com.ralraro.commonframe.activity.device.activity.AirGuardActivity;
import com.ralraro.commonframe.activity.device.activity.AirGuardNewTimeActivity;
import com.ralraro.commonframe.activity.device.activity.AirGuardTimeClockActivity;
import com.ralraro.commonframe.activity.device.activity.AirGuardWordTimeActivity;
import com.ralraro.commonframe.activity.device.activity.ChangeEditActivity;
import com.ralraro.commonframe.activity.device.activity.NewAirGuardDetailActivity;
import com.ralraro.commonframe.activity.device.activity.WeekSelectActivity;
import com.ralraro.commonframe.activity.device.activity.AirAddWifiActivity;
import com.ralraro.commonframe.activity.home.activity.AddDeviceDetailActivity;
import com.ralraro.commonframe.Backend;
import com.ralraro.commonframe.bean.AirGuardRunTimeListModel;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWifiInfo;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

import okhttp3.mockwebserver.RecordedRequest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Air guard: state, power and buzzer; clock; weekly schedule and its entries; settings; WiFi
 * setup over the esptouch stand-in (no device answers) and then the online poll.
 */
@RunWith(RobolectricTestRunner.class)
public class AirGuardTest extends DeviceScreens {

    /**
     * Two schedule entries for the list tests. Each entry's weeks array holds a first day (type
     * "1") and a last day (type "2"). Times are four-digit strings, so "0830" is expected to show
     * as "08:30". r1 is on (state "1") at speed "2"; r2 is off at speed "4".
     */
    static final String RECORDS = "{\"code\":0,\"data\":["
            + "{\"id\":\"r1\",\"name\":\"工作日\",\"startTime\":\"0830\",\"endTime\":\"1200\",\"state\":\"1\",\"speed\":\"2\","
            + "\"weeks\":[{\"code\":\"1\",\"msg\":\"周一\",\"type\":\"1\"},{\"code\":\"5\",\"msg\":\"周五\",\"type\":\"2\"}]},"
            + "{\"id\":\"r2\",\"name\":\"周末\",\"startTime\":\"0900\",\"endTime\":\"1800\",\"state\":\"0\",\"speed\":\"4\","
            + "\"weeks\":[{\"code\":\"6\",\"msg\":\"周六\",\"type\":\"1\"},{\"code\":\"7\",\"msg\":\"周日\",\"type\":\"2\"}]}]}";
    /**
     * The seven weekdays with codes "1" to "7", in order, so the picker list is expected to hold 7
     * rows and row index 6 is "周日".
     */
    static final String WEEKS = "{\"code\":0,\"data\":[{\"code\":\"1\",\"msg\":\"周一\"},{\"code\":\"2\",\"msg\":\"周二\"},"
            + "{\"code\":\"3\",\"msg\":\"周三\"},{\"code\":\"4\",\"msg\":\"周四\"},{\"code\":\"5\",\"msg\":\"周五\"},"
            + "{\"code\":\"6\",\"msg\":\"周六\"},{\"code\":\"7\",\"msg\":\"周日\"}]}";
    /**
     * Device detail for the settings tests. The record id "R9" differs from the device id "A1",
     * and the tests check which of the two each editor receives. connectCount 2 is expected to
     * show as the text "2".
     */
    static final String DETAIL = "{\"code\":0,\"data\":{\"id\":\"R9\",\"deviceId\":\"A1\",\"deviceName\":\"客厅卫士\","
            + "\"statusName\":\"在线\",\"siteId\":\"S1\",\"siteName\":\"一号楼\",\"siteLocation\":\"东路1号\","
            + "\"deviceLocation\":\"客厅\",\"connectCount\":2}}";

    /**
     * Queues the state response before opening the screen, because the screen asks for the state
     * as it starts; the device id is passed as the "airDevId" extra.
     */
    private AirGuardActivity openGuard(String state) {
        on("/airGuard/searchState", state);
        return open(AirGuardActivity.class, new Intent().putExtra("airDevId", "A1"));
    }

    @Test
    public void stateShowsFanSpeedWaterAndBuzzer() throws Exception {
        AirGuardActivity guard = openGuard("{\"code\":0,\"data\":{\"buzzerState\":\"1\",\"fanState\":\"1\",\"fanSpeed\":\"3\",\"waterLevel\":\"2\"}}");
        Backend.waitFor(() -> "三级".equals(text(guard, R.id.tv_wind_speed)));
        assertTrue(((Switch) guard.findViewById(R.id.switch_buzzer)).isChecked());
        assertEquals(View.VISIBLE, guard.findViewById(R.id.rl_water).getVisibility());
        // The state request goes under the "/app_new//app/" prefix, while the settings and WiFi
        // requests below go under "/app//app/". It carries the device id as the query parameter
        // "deviceId" and the token in a header.
        RecordedRequest r = sent("/app_new//app/airGuard/searchState");
        assertEquals("A1", query(r, "deviceId"));
        assertEquals("t-7", r.getHeader("token"));

        // The title's right-hand action opens the detail screen for the same device, so "airDevId"
        // is passed on unchanged.
        titleRight(guard);
        Intent next = shadowOf(guard).getNextStartedActivity();
        assertEquals(NewAirGuardDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("A1", next.getStringExtra("airDevId"));
    }

    @Test
    public void leavingTheScreenEndsTheFillThread() throws Exception {
        // A one-slot array lets the lambda record a crash from any thread. After the activity is
        // destroyed, an exception thrown by the screen's background fill thread would land here
        // and fail the assertNull.
        Throwable[] crash = new Throwable[1];
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> crash[0] = e);
        on("/airGuard/searchState", "{\"code\":0,\"data\":{\"buzzerState\":\"1\",\"fanState\":\"1\",\"fanSpeed\":\"3\",\"waterLevel\":\"4\"}}");
        ActivityController<AirGuardActivity> guard = Robolectric.buildActivity(AirGuardActivity.class, new Intent().putExtra("airDevId", "A1")).setup();
        Backend.waitFor(() -> "三级".equals(text(guard.get(), R.id.tv_wind_speed)));
        // This drives the full teardown so the screen's own stop logic runs. The 300 ms sleep then
        // gives a thread that kept running time to fail before the handler is cleared.
        guard.pause().stop().destroy();
        Thread.sleep(300);
        Thread.setDefaultUncaughtExceptionHandler(null);
        assertNull(crash[0]);
    }

    @Test
    public void fanOffHidesTheSpeedAndWater() throws Exception {
        // With fanState "0", both the speed text and the water row are expected to be GONE even
        // though fanSpeed and waterLevel are present. The buzzer switch is awaited only to know
        // the response has been applied.
        AirGuardActivity guard = openGuard("{\"code\":0,\"data\":{\"buzzerState\":\"1\",\"fanState\":\"0\",\"fanSpeed\":\"2\",\"waterLevel\":\"1\"}}");
        Backend.waitFor(() -> ((Switch) guard.findViewById(R.id.switch_buzzer)).isChecked());
        assertEquals(View.GONE, guard.findViewById(R.id.rl_water).getVisibility());
        assertEquals(View.GONE, guard.findViewById(R.id.tv_wind_speed).getVisibility());
    }

    @Test
    public void powerSendsTheOppositeOfTheFanState() throws Exception {
        AirGuardActivity guard = openGuard("{\"code\":0,\"data\":{\"buzzerState\":\"0\",\"fanState\":\"1\",\"fanSpeed\":\"1\",\"waterLevel\":\"0\"}}");
        Backend.waitFor(() -> "一级".equals(text(guard, R.id.tv_wind_speed)));
        // The fan is on ("1"), so the power tap must send type "0", and the toast is expected to
        // come from the reply, not from the request.
        on("/airGuard/openOrClose", "{\"code\":0,\"msg\":\"ok\",\"data\":\"0\"}");
        click(guard, R.id.rl_air_power);
        Backend.waitFor(() -> ShadowToast.showedToast("电源关"));
        RecordedRequest r = sent("/airGuard/openOrClose");
        assertEquals("A1", query(r, "deviceId"));
        assertEquals("0", query(r, "type"));
        // Once the reply arrives, the power row must be clickable again, so a second tap can go
        // through.
        assertTrue(guard.findViewById(R.id.rl_air_power).isClickable());
    }

    @Test
    public void powerRefusedShowsTheMessage() throws Exception {
        AirGuardActivity guard = openGuard("{\"code\":0,\"data\":{\"buzzerState\":\"0\",\"fanState\":\"1\",\"fanSpeed\":\"1\",\"waterLevel\":\"0\"}}");
        Backend.waitFor(() -> "一级".equals(text(guard, R.id.tv_wind_speed)));
        on("/airGuard/openOrClose", "{\"code\":500,\"msg\":\"设备离线\"}");
        click(guard, R.id.rl_air_power);
        Backend.waitFor(() -> ShadowToast.showedToast("设备离线"));
        assertEquals("0", query(sent("/airGuard/openOrClose"), "type"));
    }

    @Test
    public void buzzerFailureTurnsTheSwitchBack() throws Exception {
        AirGuardActivity guard = openGuard("{\"code\":0,\"data\":{\"buzzerState\":\"0\",\"fanState\":\"1\",\"fanSpeed\":\"1\",\"waterLevel\":\"0\"}}");
        Backend.waitFor(() -> "一级".equals(text(guard, R.id.tv_wind_speed)));
        // The failure is queued before the click. The switch flips at once on the tap, and only
        // the failed reply flips it back after the network toast.
        fail("/airGuard/setBuzzer");
        click(guard, R.id.rl_air_buzzer);
        assertTrue(((Switch) guard.findViewById(R.id.switch_buzzer)).isChecked());
        Backend.waitFor(() -> ShadowToast.showedToast("网络异常，请稍后再试"));
        assertFalse(((Switch) guard.findViewById(R.id.switch_buzzer)).isChecked());
        assertEquals("A1", query(sent("/airGuard/setBuzzer"), "deviceId"));
    }

    @Test
    public void buzzerOnShowsItsToast() throws Exception {
        AirGuardActivity guard = openGuard("{\"code\":0,\"data\":{\"buzzerState\":\"0\",\"fanState\":\"1\",\"fanSpeed\":\"1\",\"waterLevel\":\"0\"}}");
        Backend.waitFor(() -> "一级".equals(text(guard, R.id.tv_wind_speed)));
        // On a successful reply the switch keeps the state the tap gave it, and the screen shows
        // the buzzer-on toast.
        on("/airGuard/setBuzzer", "{\"code\":0}");
        click(guard, R.id.rl_air_buzzer);
        Backend.waitFor(() -> ShadowToast.showedToast("蜂鸣器开"));
        assertTrue(((Switch) guard.findViewById(R.id.switch_buzzer)).isChecked());
    }

    @Test
    public void clockSyncSendsTheDeviceAndCloses() throws Exception {
        // No fan fields are needed here; the state only has to load so that the clock row can be
        // tapped.
        AirGuardActivity guard = openGuard("{\"code\":0,\"data\":{\"fanState\":\"0\"}}");
        click(guard.findViewById(R.id.rl_air_time_clock));
        Intent intent = shadowOf(guard).getNextStartedActivity();
        AirGuardTimeClockActivity clock = open(AirGuardTimeClockActivity.class, intent);
        on("/airGuard/setTime", "{\"code\":0}");
        click(clock, R.id.btn_syn_nettime);
        Backend.waitFor(() -> ShadowToast.showedToast("同步成功"));
        assertTrue(clock.isFinishing());
        RecordedRequest r = sent("/app_new//app/airGuard/setTime");
        assertEquals("A1", query(r, "deviceId"));
        // The sync request carries only the device id, with no time value of its own.
        assertEquals(1, r.getRequestUrl().querySize());
    }

    @Test
    public void clockSyncRefusedStaysOpen() throws Exception {
        // Opened directly, with the extra the air guard screen would have passed. A refused sync
        // must show the server message and leave the screen open.
        AirGuardTimeClockActivity clock = open(AirGuardTimeClockActivity.class, new Intent().putExtra("airDevId", "A1"));
        on("/airGuard/setTime", "{\"code\":500,\"msg\":\"设备离线\"}");
        click(clock, R.id.btn_syn_nettime);
        Backend.waitFor(() -> ShadowToast.showedToast("设备离线"));
        assertFalse(clock.isFinishing());
    }

    /**
     * Reaches the schedule through the air guard screen, so the list receives the extras that
     * screen sets. It returns only after both RECORDS rows are bound.
     */
    private AirGuardWordTimeActivity openSchedule() throws Exception {
        on("/airGuard/getTimeRecord", RECORDS);
        AirGuardActivity guard = openGuard("{\"code\":0,\"data\":{\"fanState\":\"0\"}}");
        click(guard.findViewById(R.id.rl_air_work_time));
        AirGuardWordTimeActivity list = open(AirGuardWordTimeActivity.class, shadowOf(guard).getNextStartedActivity());
        Backend.waitFor(() -> itemCount(list, R.id.rv_list) == 2);
        return list;
    }

    @Test
    public void scheduleListsEntriesAndOpensOneForEditing() throws Exception {
        AirGuardWordTimeActivity list = openSchedule();
        // The device id travels as the query parameter "id" on this request, not "deviceId".
        assertEquals("A1", query(sent("/app_new//app/airGuard/getTimeRecord"), "id"));
        View row = row(list, R.id.rv_list, 0);
        assertEquals("08:30-12:00", text(row, R.id.tv_worktime));
        // The row text is the entry name, a comma, and then the first and last day messages joined
        // by "～", taken from the type "1" and type "2" week items.
        assertEquals("工作日,周一～周五", text(row, R.id.tv_content));

        click(row.findViewById(R.id.time_update));
        Intent edit = shadowOf(list).getNextStartedActivity();
        assertEquals(AirGuardNewTimeActivity.class.getName(), edit.getComponent().getClassName());
        assertEquals("update", edit.getStringExtra("type"));
        assertEquals("r1", edit.getStringExtra("deviceId"));
        // In update mode the entry's own id ("r1") is sent as "deviceId". Its speed "2" arrives as
        // the int extra "wind_speed", and its start time stays in the raw "0830" form.
        assertEquals(2, edit.getIntExtra("wind_speed", 0));
        assertEquals("0830", edit.getStringExtra("startTime"));
        assertEquals("1", edit.getStringExtra("state"));

        // In add mode the same "deviceId" extra carries the device "A1" instead of an entry id.
        titleRight(list);
        Intent add = shadowOf(list).getNextStartedActivity();
        assertEquals("add", add.getStringExtra("type"));
        assertEquals("A1", add.getStringExtra("deviceId"));
    }

    @Test
    public void scheduleDeleteSendsTheEntryAndReloads() throws Exception {
        AirGuardWordTimeActivity list = openSchedule();
        on("/airGuard/delTimeRecord", "{\"code\":0}");
        // Row index 1 is r2, so the delete must carry "r2" and use the DELETE method.
        click(row(list, R.id.rv_list, 1).findViewById(R.id.time_delete));
        Backend.waitFor(() -> ShadowToast.showedToast("删除成功"));
        RecordedRequest r = sent("/airGuard/delTimeRecord");
        assertEquals("DELETE", r.getMethod());
        assertEquals("r2", query(r, "id"));
        // A count of 2 means the first load plus one reload after the delete succeeds.
        Backend.waitFor(() -> count("/airGuard/getTimeRecord") == 2);
    }

    @Test
    public void scheduleSwitchTogglesTheEntry() throws Exception {
        AirGuardWordTimeActivity list = openSchedule();
        on("/airGuard/openCloseRunTime", "{\"code\":0}");
        click(row(list, R.id.rv_list, 0).findViewById(R.id.switch_worktime));
        Backend.waitFor(() -> ShadowToast.showedToast("设置成功"));
        assertEquals("r1", query(sent("/airGuard/openCloseRunTime"), "id"));
        // After the server accepts the toggle, the local list copy of r1 changes from "1" to "0"
        // without a reload.
        assertEquals("0", list.getListTime().get(0).getState());
    }

    @Test
    public void emptyScheduleShowsNoData() throws Exception {
        on("/airGuard/getTimeRecord", "{\"code\":0,\"data\":[]}");
        AirGuardWordTimeActivity list = open(AirGuardWordTimeActivity.class, new Intent().putExtra("airDevId", "A1"));
        // An empty data array must hide the list and show the no-data view.
        Backend.waitFor(() -> list.findViewById(R.id.rv_list).getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, list.findViewById(R.id.tv_no_data).getVisibility());
    }

    @Test
    public void newEntryTakesTimesWeekdaysAndLabel() throws Exception {
        // In add mode, the wheel positions below are set directly, and the index equals the hour
        // or minute. So hour item 18 and minute item 5 become the end time "1805", and items 8 and
        // 30 become "0830".
        AirGuardNewTimeActivity entry = open(AirGuardNewTimeActivity.class,
                new Intent().putExtra("type", "add").putExtra("deviceId", "A1"));
        ((WheelView) entry.findViewById(R.id.wv_start_time_hour)).setCurrentItem(8);
        ((WheelView) entry.findViewById(R.id.wv_start_time_minute)).setCurrentItem(30);
        ((WheelView) entry.findViewById(R.id.wv_end_time_hout)).setCurrentItem(18);
        ((WheelView) entry.findViewById(R.id.wv_end_time_minute)).setCurrentItem(5);

        // The label row opens an alert dialog with an edit field. The confirmed text appears in
        // tv_remarks and is later sent as "name".
        click(entry, R.id.ll_remarks);
        android.support.v7.app.AlertDialog label = prompt();
        find(label.getWindow().getDecorView(), EditText.class).setText("午间");
        confirm(label);
        assertEquals("午间", text(entry, R.id.tv_remarks));

        click(entry, R.id.ll_copy);
        Intent pick = shadowOf(entry).getNextStartedActivity();
        assertEquals(WeekSelectActivity.class.getName(), pick.getComponent().getClassName());
        // With no weeks chosen yet, the picker receives the default range "1,7". The result fed
        // back then replaces it with "1,5" and its display text.
        assertEquals("1,7", pick.getStringExtra("weekCode"));
        shadowOf(entry).receiveResult(pick, Activity.RESULT_OK,
                new Intent().putExtra("weekCode", "1,5").putExtra("week", "周一～周五"));
        assertEquals("周一～周五", text(entry, R.id.tv_week));

        on("/airGuard/addTimeRecord", "{\"code\":0}");
        titleRight(entry);
        // A successful add finishes the editor with RESULT_OK, so the list can reload.
        Backend.waitFor(entry::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(entry).getResultCode());
        RecordedRequest r = sent("/app_new//app/airGuard/addTimeRecord");
        assertEquals("POST", r.getMethod());
        JSONObject body = new JSONObject(r.getBody().readUtf8());
        assertEquals("A1", body.getString("deviceId"));
        assertEquals("0830", body.getString("startTime"));
        assertEquals("1805", body.getString("endTime"));
        // The speed starts at "1" when no "wind_speed" extra is given, as in add mode.
        assertEquals("1", body.getString("speed"));
        assertEquals("1,5", body.getString("weeks"));
        assertEquals("午间", body.getString("name"));
    }

    @Test
    public void speedStopsAtItsLowestStep() throws Exception {
        AirGuardNewTimeActivity entry = open(AirGuardNewTimeActivity.class,
                new Intent().putExtra("type", "add").putExtra("deviceId", "A1"));
        // The press is held down with ACTION_DOWN. From the start level 1, the screen is expected
        // to show the lowest-speed toast at once and stay at "1".
        entry.findViewById(R.id.fl_wind_speed_reduce).dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        try {
            Backend.waitFor(() -> ShadowToast.showedToast("已减至最低风速"));
        } finally {
            // The release runs in finally, so the held press ends even if the toast wait fails.
            entry.findViewById(R.id.fl_wind_speed_reduce).dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
        }
        assertEquals("1", text(entry, R.id.tv_wind_speed_level));
    }

    @Test
    public void editedEntryIsSentAsAnUpdate() throws Exception {
        // Gson builds the week items the list would pass. Their type "1" and "2" days, codes 1 and
        // 5, are expected to show as "周一～周五" and be sent as "1,5".
        ArrayList<AirGuardRunTimeListModel.DataBean.WeeksBean> weeks = new Gson().fromJson(
                "[{\"code\":\"1\",\"msg\":\"周一\",\"type\":\"1\"},{\"code\":\"5\",\"msg\":\"周五\",\"type\":\"2\"}]",
                new TypeToken<ArrayList<AirGuardRunTimeListModel.DataBean.WeeksBean>>() {
                }.getType());
        AirGuardNewTimeActivity entry = open(AirGuardNewTimeActivity.class, new Intent().putExtra("type", "update")
                .putExtra("deviceId", "r1").putExtra("wind_speed", 3).putExtra("startTime", "0830").putExtra("endTime", "1200")
                .putExtra("name", "工作日").putExtra("state", "1").putExtra("weeksBeans", weeks).putExtra("position", 0));
        assertEquals("周一～周五", text(entry, R.id.tv_week));
        // ll_is_add is checked as VISIBLE when the editor opens in update mode.
        assertEquals(View.VISIBLE, entry.findViewById(R.id.ll_is_add).getVisibility());
        on("/airGuard/updateTimeRecord", "{\"code\":0}");
        titleRight(entry);
        Backend.waitFor(entry::isFinishing);
        // The "position" extra comes back in the result, so the caller can tell which row was
        // edited.
        assertEquals(0, shadowOf(entry).getResultIntent().getIntExtra("position", -1));
        JSONObject body = new JSONObject(sent("/app_new//app/airGuard/updateTimeRecord").getBody().readUtf8());
        assertEquals("r1", body.getString("id"));
        assertEquals("0830", body.getString("startTime"));
        assertEquals("1200", body.getString("endTime"));
        // The int extra wind_speed 3 is sent as the string speed "3".
        assertEquals("3", body.getString("speed"));
        assertEquals("1,5", body.getString("weeks"));
        assertEquals("工作日", body.getString("name"));
    }

    @Test
    public void refusedEntryStaysOpenWithTheMessage() throws Exception {
        AirGuardNewTimeActivity entry = open(AirGuardNewTimeActivity.class,
                new Intent().putExtra("type", "add").putExtra("deviceId", "A1"));
        // A refused add shows the server message and leaves the editor open.
        on("/airGuard/addTimeRecord", "{\"code\":500,\"msg\":\"时间段重叠\"}");
        titleRight(entry);
        Backend.waitFor(() -> ShadowToast.showedToast("时间段重叠"));
        assertFalse(entry.isFinishing());
    }

    @Test
    public void weekPickerReturnsTheChosenRange() throws Exception {
        on("/airGuard/getWeeks", WEEKS);
        WeekSelectActivity pick = open(WeekSelectActivity.class,
                new Intent().putExtra("week", "周一～周五").putExtra("weekCode", "1,5"));
        // The picker fetches the weekdays itself; a count of 7 means WEEKS has been bound to the
        // end list.
        Backend.waitFor(() -> itemCount(pick, R.id.rv_end) == 7);
        assertEquals("周一", text(pick, R.id.tv_first));
        click(pick, R.id.rl_end);
        // Tapping the end row opens the end choice. Row index 6 is "周日", code "7", so the result
        // becomes "1,7" with text "周一～周日".
        click(row(pick, R.id.rv_end, 6));
        assertEquals("周日", text(pick, R.id.tv_end));
        titleRight(pick);
        assertTrue(pick.isFinishing());
        assertEquals("1,7", shadowOf(pick).getResultIntent().getStringExtra("weekCode"));
        assertEquals("周一～周日", shadowOf(pick).getResultIntent().getStringExtra("week"));
        assertTrue(sent("/airGuard/getWeeks").getPath().startsWith("/app_new//app/"));
    }

    @Test
    public void weekPickerRefusesAMissingEnd() throws Exception {
        on("/airGuard/getWeeks", WEEKS);
        // With no extras, no end day is chosen yet; confirming must show the missing-end toast and
        // keep the picker open.
        WeekSelectActivity pick = open(WeekSelectActivity.class, new Intent());
        Backend.waitFor(() -> itemCount(pick, R.id.rv_end) == 7);
        titleRight(pick);
        assertEquals("未选择结束时间", ShadowToast.getTextOfLatestToast());
        assertFalse(pick.isFinishing());
    }

    private NewAirGuardDetailActivity openSettings() throws Exception {
        on("/airGuard/getDevDetail", DETAIL);
        NewAirGuardDetailActivity settings = open(NewAirGuardDetailActivity.class, new Intent().putExtra("airDevId", "A1"));
        // Waiting for the device name shows the detail has been bound; the editor rows depend on
        // it.
        Backend.waitFor(() -> "客厅卫士".equals(text(settings, R.id.tv_air_name)));
        return settings;
    }

    @Test
    public void settingsShowTheDeviceAndOpenTheEditors() throws Exception {
        NewAirGuardDetailActivity settings = openSettings();
        // This request uses the "/app//app/" prefix, unlike the state and schedule requests.
        assertEquals("A1", query(sent("/app//app/airGuard/getDevDetail"), "deviceId"));
        assertEquals("在线", text(settings, R.id.tv_state));
        assertEquals("一号楼", text(settings, R.id.tv_place_name));
        assertEquals("客厅", text(settings, R.id.tv_install_location));
        assertEquals("2", text(settings, R.id.tv_relation_num));

        click(settings, R.id.ll_device_name);
        Intent rename = shadowOf(settings).getNextStartedActivity();
        assertEquals(ChangeEditActivity.class.getName(), rename.getComponent().getClassName());
        // The rename and location editors differ only by changeType, "61" and "62". Both receive
        // the record id "R9", not the device id.
        assertEquals("61", rename.getStringExtra("changeType"));
        assertEquals("R9", rename.getStringExtra("changeId"));
        assertEquals("客厅卫士", rename.getStringExtra("textDetail"));

        click(settings, R.id.ll_install_location);
        assertEquals("62", shadowOf(settings).getNextStartedActivity().getStringExtra("changeType"));

        click(settings, R.id.ll_place_name);
        Intent site = shadowOf(settings).getNextStartedActivity();
        assertEquals("R9", site.getStringExtra("changeId"));
        assertEquals("S1", site.getStringExtra("siteId"));

        click(settings, R.id.ll_relation_num);
        assertEquals("A1", shadowOf(settings).getNextStartedActivity().getStringExtra("deviceId"));
    }

    @Test
    public void connectNetworkClosesWifiThenOpensSetupForAnAirGuard() throws Exception {
        NewAirGuardDetailActivity settings = openSettings();
        on("/airGuard/closeWifi", "{\"code\":0}");
        click(settings, R.id.ll_connect_network);
        // The setup screen starts only after the closeWifi reply, so the test waits for a started
        // activity before taking it.
        Backend.waitFor(() -> shadowOf(settings).peekNextStartedActivity() != null);
        Intent wifi = shadowOf(settings).getNextStartedActivity();
        assertEquals(AirAddWifiActivity.class.getName(), wifi.getComponent().getClassName());
        assertEquals("A1", wifi.getStringExtra("deviceId"));
        assertEquals("000003", wifi.getStringExtra("groupId"));
        assertEquals("A1", query(sent("/app//app/airGuard/closeWifi"), "deviceId"));
    }

    @Test
    public void factoryResetAsksFirst() throws Exception {
        NewAirGuardDetailActivity settings = openSettings();
        on("/airGuard/resetDev", "{\"code\":0,\"msg\":\"已恢复出厂设置\"}");
        click(settings, R.id.ll_recovery);
        // Tapping the reset row alone sends nothing; the request goes out only after the
        // confirmation dialog is accepted.
        assertEquals(0, count("/airGuard/resetDev"));
        confirm(prompt());
        Backend.waitFor(() -> ShadowToast.showedToast("已恢复出厂设置"));
        assertEquals("A1", query(sent("/airGuard/resetDev"), "deviceId"));
    }

    @Test
    public void settingsFailedRequestShowsNetworkError() throws Exception {
        fail("/airGuard/getDevDetail");
        NewAirGuardDetailActivity settings = open(NewAirGuardDetailActivity.class, new Intent().putExtra("airDevId", "A1"));
        Backend.waitFor(() -> ShadowToast.showedToast("网络异常，请稍后再试"));
        // A failed detail load shows the network toast and starts nothing.
        assertNull(shadowOf(settings).getNextStartedActivity());
    }

    @Test
    public void editorRowsDoNothingBeforeTheDetailArrives() throws Exception {
        // With the detail never loaded, the rename, location and site rows must ignore taps.
        fail("/airGuard/getDevDetail");
        NewAirGuardDetailActivity settings = open(NewAirGuardDetailActivity.class, new Intent().putExtra("airDevId", "A1"));
        Backend.waitFor(() -> ShadowToast.showedToast("网络异常，请稍后再试"));
        click(settings, R.id.ll_device_name);
        click(settings, R.id.ll_install_location);
        click(settings, R.id.ll_place_name);
        assertNull(shadowOf(settings).getNextStartedActivity());
    }

    /**
     * Uses the extras the settings screen sets after closeWifi, so these tests start where that
     * flow hands over.
     */
    private AirAddWifiActivity openWifiSetup() throws Exception {
        // as NewAirGuardDetailActivity opens it after closeWifi
        return openWifiSetup(new Intent().putExtra("deviceId", "A1").putExtra("groupId", "000003"));
    }

    @Test
    public void wifiSetupPollsTheAirGuardThenOffersToAddIt() throws Exception {
        AirAddWifiActivity setup = openWifiSetup();
        on("/airGuard/ifOnline", "{\"code\":0}");
        on("/ifDevAdd", "{\"code\":500,\"msg\":\"未添加\"}");
        click(setup, R.id.btnWifiQuickSetting);
        // No device answers the setup broadcast; the screen is still expected to poll the online
        // check and then show its success prompt.
        Backend.waitFor(() -> prompt() != null);
        assertTrue(message(prompt()).startsWith("配网成功"));
        RecordedRequest poll = sent("/app//app/airGuard/ifOnline");
        assertEquals("A1", query(poll, "deviceId"));
        // The poll carries a non-empty "time" value along with the device id. The curtain check is
        // never called for an air guard.
        assertFalse(query(poll, "time").isEmpty());
        assertEquals(0, count("/curtain/ifOnline"));

        confirm(prompt());
        // Code 500 from ifDevAdd means the device is not yet added. Confirming the second prompt
        // then opens the add screen with the group, the device id and the air guard type name.
        Backend.waitFor(() -> prompt() != null && message(prompt()).startsWith("该设备未添加"));
        assertEquals("A1", query(sent("/app//app/ifDevAdd"), "deviceId"));
        confirm(prompt());
        Intent add = shadowOf(setup).getNextStartedActivity();
        assertEquals(AddDeviceDetailActivity.class.getName(), add.getComponent().getClassName());
        assertEquals("000003", add.getStringExtra("groupId"));
        assertEquals("A1", add.getStringExtra("id"));
        assertEquals("智能空气卫士", add.getStringExtra("deviceType"));
    }

    @Test
    public void wifiSetupPollsAgainWhileTheDeviceIsOffline() throws Exception {
        AirAddWifiActivity setup = openWifiSetup();
        // Two responses are queued in order, offline first and then online; the success prompt
        // must follow the second poll, so exactly 2 polls are counted.
        on("/airGuard/ifOnline", "{\"code\":1,\"msg\":\"离线\"}", "{\"code\":0}");
        click(setup, R.id.btnWifiQuickSetting);
        Backend.waitFor(() -> prompt() != null);
        assertEquals(2, count("/airGuard/ifOnline"));
        assertTrue(message(prompt()).startsWith("配网成功"));
    }

    @Test
    public void wifiSetupRefusesAShortPassword() throws Exception {
        AirAddWifiActivity setup = openWifiSetup();
        ((EditText) setup.findViewById(R.id.editWifiPasswd)).setText("1234");
        // A four-character password is rejected with a toast as soon as the button is tapped.
        click(setup, R.id.btnWifiQuickSetting);
        assertEquals("Wifi密码输入错误", ShadowToast.getTextOfLatestToast());
        // This wait gives any pending background work a chance to run before the test checks that
        // no online poll was sent.
        Backend.waitFor(() -> true);
        assertEquals(0, count("/ifOnline"));
    }
}
