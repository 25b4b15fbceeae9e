/*
 * Robolectric tests drive the shutter screens against a stubbed backend: the control page, the
 * weekly schedule list, its entry editor, the settings page and Wi-Fi setup. Each test registers
 * answers with on or fail before the action that sends the request. It then opens a screen or
 * clicks, waits in Backend.waitFor for the asynchronous result, and reads what was sent through
 * sent and query. Screens hand work to each other through intent extras, so most tests check the
 * started intent rather than run the next screen. Where a next screen is tested, it is opened with
 * hand-built extras that copy what the caller would pass.
 */
package com.ralraro.commonframe.activity.device;

import android.app.Activity;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.SeekBar;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ralraro.commonframe.Backend;
import com.ralraro.commonframe.R;
import com.ralraro.commonframe.activity.device.activity.AirAddWifiActivity;
import com.ralraro.commonframe.activity.device.activity.ChangeEditActivity;
import com.ralraro.commonframe.activity.device.activity.CurtainNewTimeActivity;
import com.ralraro.commonframe.activity.device.activity.CurtainWordTimeActivity;
import com.ralraro.commonframe.activity.device.activity.CurtainsDetailActivity;
import com.ralraro.commonframe.activity.device.activity.NewCurtainsDetailActivity;
import com.ralraro.commonframe.bean.AirGuardRunTimeListModel;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

import okhttp3.mockwebserver.RecordedRequest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Rolling shutter: operate it, its weekly schedule and its settings. */
@RunWith(RobolectricTestRunner.class)
public class CurtainTest extends DeviceScreens {

    /**
     * One schedule record, 0700 to 0730 with openState 80 and two weeks entries with codes 1 and
     * 7; the list shows it as 07:00-07:30, and as the name followed by the weeks' msg values
     * joined by ～.
     */
    static final String RECORDS = "{\"code\":0,\"data\":["
            + "{\"id\":\"c1\",\"name\":\"早上\",\"startTime\":\"0700\",\"endTime\":\"0730\",\"state\":\"1\",\"openState\":\"80\","
            + "\"weeks\":[{\"code\":\"1\",\"msg\":\"周一\",\"type\":\"1\"},{\"code\":\"7\",\"msg\":\"周日\",\"type\":\"2\"}]}]}";

    /**
     * Opens the control page for D5 with the open state answered as 40, and returns only once the
     * indicator reads 40%, so callers start from a loaded page; the same stateCount also sets the
     * seek bar's progress.
     */
    private CurtainsDetailActivity openShutter() throws Exception {
        on("/curtain/getOpenState", "{\"code\":0,\"data\":{\"deviceId\":\"D5\",\"stateCount\":\"40\"}}");
        CurtainsDetailActivity shutter = open(CurtainsDetailActivity.class, new Intent().putExtra("deviceId", "D5"));
        Backend.waitFor(() -> "40%".equals(text(shutter, R.id.tv_indicator)));
        return shutter;
    }

    @Test
    public void shutterShowsItsPositionAndSendsEachCommand() throws Exception {
        CurtainsDetailActivity shutter = openShutter();
        assertEquals(40, ((SeekBar) shutter.findViewById(R.id.seekbar)).getProgress());
        // The request path joins the /app/ base and the /app/... endpoint, hence the double slash;
        // the device id travels as a query parameter.
        assertEquals("D5", query(sent("/app//app/curtain/getOpenState"), "deviceId"));

        // The three arrays are matched by index: button i sends paths[i] and, on code 0, shows
        // toasts[i].
        int[] buttons = {R.id.tv_open, R.id.tv_stop, R.id.tv_close, R.id.tv_turn_off, R.id.tv_trajectory};
        String[] paths = {"/curtain/start", "/curtain/stop", "/curtain/openOrClose", "/curtain/turnRail", "/curtain/correctRail"};
        String[] toasts = {"窗帘打开成功!", "窗帘停止成功!", "窗帘闭合成功!", "窗帘转向成功!", "窗帘轨迹校准成功!"};
        for (int i = 0; i < buttons.length; i++) {
            // Each answer is registered before its click, because the click sends the request.
            on(paths[i], "{\"code\":0}");
            click(shutter, buttons[i]);
            // Copied to a local because the lambda below cannot capture the loop counter i, which
            // is not effectively final.
            String toast = toasts[i];
            Backend.waitFor(() -> ShadowToast.showedToast(toast));
            RecordedRequest r = sent("/app//app" + paths[i]);
            assertEquals("D5", query(r, "deviceId"));
            // Every command carries the token header t-7 as well as the device id.
            assertEquals("t-7", r.getHeader("token"));
        }

        // The schedule button and the title's right action only start other screens, each handed
        // the same deviceId extra.
        click(shutter, R.id.tv_work_time);
        Intent schedule = shadowOf(shutter).getNextStartedActivity();
        assertEquals(CurtainWordTimeActivity.class.getName(), schedule.getComponent().getClassName());
        assertEquals("D5", schedule.getStringExtra("deviceId"));
        titleRight(shutter);
        Intent settings = shadowOf(shutter).getNextStartedActivity();
        assertEquals(NewCurtainsDetailActivity.class.getName(), settings.getComponent().getClassName());
        assertEquals("D5", settings.getStringExtra("deviceId"));
    }

    @Test
    public void refusedCommandShowsTheMessage() throws Exception {
        CurtainsDetailActivity shutter = openShutter();
        // A non-zero code shows the server's msg in place of the success toast.
        on("/curtain/start", "{\"code\":500,\"msg\":\"设备离线\"}");
        click(shutter, R.id.tv_open);
        Backend.waitFor(() -> ShadowToast.showedToast("设备离线"));
        assertFalse(ShadowToast.showedToast("窗帘打开成功!"));
    }

    @Test
    public void failedCommandShowsNetworkError() throws Exception {
        CurtainsDetailActivity shutter = openShutter();
        // With the request itself failing, rather than answered with an error code, the generic
        // network message is shown.
        fail("/curtain/stop");
        click(shutter, R.id.tv_stop);
        Backend.waitFor(() -> ShadowToast.showedToast("网络异常，请稍后再试"));
    }

    @Test
    public void scheduleListsOpenPercentAndEditsAnEntry() throws Exception {
        on("/curtain/getTimeRecord", RECORDS);
        CurtainWordTimeActivity list = open(CurtainWordTimeActivity.class, new Intent().putExtra("deviceId", "D5"));
        Backend.waitFor(() -> itemCount(list, R.id.rv_list) == 1);
        // The list request names the device with an id query parameter, not deviceId, and goes to
        // the /app_new/ base.
        assertEquals("D5", query(sent("/app_new//app/curtain/getTimeRecord"), "id"));
        View row = row(list, R.id.rv_list, 0);
        // startTime 0700 and endTime 0730 each get a colon after the hour digits and are joined by
        // a hyphen.
        assertEquals("07:00-07:30", text(row, R.id.tv_worktime));
        assertEquals("早上,周一～周日", text(row, R.id.tv_content));

        // Editing hands the row's values on: openState 80 travels as the int extra wind_speed, the
        // record id c1 as the deviceId extra, and type is update.
        click(row.findViewById(R.id.time_update));
        Intent edit = shadowOf(list).getNextStartedActivity();
        assertEquals(CurtainNewTimeActivity.class.getName(), edit.getComponent().getClassName());
        assertEquals(80, edit.getIntExtra("wind_speed", 0));
        assertEquals("c1", edit.getStringExtra("deviceId"));
        assertEquals("update", edit.getStringExtra("type"));

        // Delete is sent with the DELETE method and the record id c1, not the device id.
        on("/curtain/delTimeRecord", "{\"code\":0}");
        click(row(list, R.id.rv_list, 0).findViewById(R.id.time_delete));
        Backend.waitFor(() -> ShadowToast.showedToast("删除成功"));
        RecordedRequest del = sent("/app_new//app/curtain/delTimeRecord");
        assertEquals("DELETE", del.getMethod());
        assertEquals("c1", query(del, "id"));
    }

    @Test
    public void newEntrySendsTheOpenPercent() throws Exception {
        // With type add and no other extras, the editor's defaults are sent: 0000 to 1200,
        // openState 1 and weeks 1,7.
        CurtainNewTimeActivity entry = open(CurtainNewTimeActivity.class,
                new Intent().putExtra("type", "add").putExtra("deviceId", "D5"));
        on("/curtain/addTimeRecord", "{\"code\":0}");
        // Saving posts a JSON body to the /app/ base and, once code 0 comes back, finishes with
        // RESULT_OK.
        titleRight(entry);
        Backend.waitFor(entry::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(entry).getResultCode());
        JSONObject body = new JSONObject(sent("/app//app/curtain/addTimeRecord").getBody().readUtf8());
        assertEquals("D5", body.getString("deviceId"));
        assertEquals("0000", body.getString("startTime"));
        assertEquals("1200", body.getString("endTime"));
        assertEquals("1", body.getString("openState"));
        assertEquals("1,7", body.getString("weeks"));
    }

    @Test
    public void editedEntrySendsTheOpenPercentUnderTheListsName() throws Exception {
        // The weeks extra is built with Gson and a TypeToken so that the editor receives an
        // ArrayList of WeeksBean, as the list would pass it.
        ArrayList<AirGuardRunTimeListModel.DataBean.WeeksBean> weeks = new Gson().fromJson(
                "[{\"code\":\"1\",\"msg\":\"周一\",\"type\":\"1\"},{\"code\":\"7\",\"msg\":\"周日\",\"type\":\"2\"}]",
                new TypeToken<ArrayList<AirGuardRunTimeListModel.DataBean.WeeksBean>>() {
                }.getType());
        // deviceId carries the record id c1, as the list passes it; the body returns it as id and
        // turns the int wind_speed 80 into the string openState 80.
        CurtainNewTimeActivity entry = open(CurtainNewTimeActivity.class, new Intent().putExtra("type", "update")
                .putExtra("deviceId", "c1").putExtra("wind_speed", 80).putExtra("startTime", "0700").putExtra("endTime", "0730")
                .putExtra("name", "早上").putExtra("state", "1").putExtra("weeksBeans", weeks));
        on("/curtain/updateTimeRecord", "{\"code\":0}");
        titleRight(entry);
        Backend.waitFor(entry::isFinishing);
        JSONObject body = new JSONObject(sent("/app//app/curtain/updateTimeRecord").getBody().readUtf8());
        assertEquals("c1", body.getString("id"));
        assertEquals("80", body.getString("openState"));
        assertEquals("0700", body.getString("startTime"));
        assertEquals("1,7", body.getString("weeks"));
    }

    @Test
    public void openPercentStopsAtAHundred() throws Exception {
        // Starting at the top value 100, the increase button is pressed with a raw ACTION_DOWN
        // rather than clicked.
        CurtainNewTimeActivity entry = open(CurtainNewTimeActivity.class, new Intent().putExtra("type", "update")
                .putExtra("deviceId", "c1").putExtra("wind_speed", 100));
        View up = entry.findViewById(R.id.fl_wind_speed_increase);
        // MotionEvent.obtain takes down time, event time, action, x, y and meta state.
        up.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        try {
            Backend.waitFor(() -> ShadowToast.showedToast("已加至最高风速"));
        } finally {
            // The release is sent in finally, so the press ends even when the wait times out and
            // no held button is left behind.
            up.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
        }
        // The level stays at 100 after the limit message.
        assertEquals("100", text(entry, R.id.tv_wind_speed_level));
    }

    /**
     * Opens settings for D5 and waits until the name is shown. The answer's record id R5 and
     * device id D5 differ, so each check shows which of the two a screen passes on.
     */
    private NewCurtainsDetailActivity openSettings() throws Exception {
        on("/curtain/getDevDetail", "{\"code\":0,\"data\":{\"id\":\"R5\",\"deviceId\":\"D5\",\"deviceName\":\"车库门\","
                + "\"statusName\":\"离线\",\"siteId\":\"S1\",\"siteName\":\"一号楼\",\"deviceLocation\":\"车库\",\"connectCount\":0}}");
        NewCurtainsDetailActivity settings = open(NewCurtainsDetailActivity.class, new Intent().putExtra("deviceId", "D5"));
        Backend.waitFor(() -> "车库门".equals(text(settings, R.id.tv_air_name)));
        return settings;
    }

    @Test
    public void settingsShowTheShutterAndOpenWifiSetup() throws Exception {
        NewCurtainsDetailActivity settings = openSettings();
        assertEquals("D5", query(sent("/app_new//app/curtain/getDevDetail"), "deviceId"));
        assertEquals("离线", text(settings, R.id.tv_state));
        assertEquals("车库", text(settings, R.id.tv_install_location));

        click(settings, R.id.ll_device_name);
        Intent rename = shadowOf(settings).getNextStartedActivity();
        assertEquals(ChangeEditActivity.class.getName(), rename.getComponent().getClassName());
        // Renaming passes the record id R5, not D5, with changeType 61.
        assertEquals("R5", rename.getStringExtra("changeId"));
        assertEquals("61", rename.getStringExtra("changeType"));

        on("/curtain/closeWifi", "{\"code\":0}");
        click(settings, R.id.ll_connect_network);
        // The Wi-Fi screen starts only after the closeWifi answer arrives. The wait uses peek,
        // which leaves the intent in place for getNextStartedActivity.
        Backend.waitFor(() -> shadowOf(settings).peekNextStartedActivity() != null);
        Intent wifi = shadowOf(settings).getNextStartedActivity();
        assertEquals(AirAddWifiActivity.class.getName(), wifi.getComponent().getClassName());
        assertEquals("D5", wifi.getStringExtra("deviceId"));
        // No groupId extra is passed from settings, which is the case the last test opens by hand.
        assertNull(wifi.getStringExtra("groupId"));
        assertEquals("D5", query(sent("/app_new//app/curtain/closeWifi"), "deviceId"));
    }

    @Test
    public void factoryResetRefusedShowsTheMessage() throws Exception {
        NewCurtainsDetailActivity settings = openSettings();
        on("/curtain/resetDev", "{\"code\":500,\"msg\":\"设备离线\"}");
        // The reset is confirmed in a prompt before the refusal message appears.
        click(settings, R.id.ll_recovery);
        confirm(prompt());
        Backend.waitFor(() -> ShadowToast.showedToast("设备离线"));
        assertEquals("D5", query(sent("/curtain/resetDev"), "deviceId"));
    }

    // From the shutter's settings, which hand on no group: the poll reads the shutter's endpoint
    @Test
    public void wifiSetupOfAShutterPollsTheCurtainEndpoint() throws Exception {
        AirAddWifiActivity setup = openWifiSetup(new Intent().putExtra("deviceId", "D5"));
        on("/curtain/ifOnline", "{\"code\":0}");
        click(setup, R.id.btnWifiQuickSetting);
        // A prompt showing marks that the online poll has been answered.
        Backend.waitFor(() -> prompt() != null);
        assertEquals("D5", query(sent("/app//app/curtain/ifOnline"), "deviceId"));
        // The air guard online endpoint is never requested for this setup.
        assertEquals(0, count("/airGuard/ifOnline"));
    }
}
