/*
 * Drives the clock-in settings screen and the Wi-Fi picker under Robolectric. The stub server
 * always answers the room list with room 3, and answers the attendance config, the punch-in mode
 * and every other path from the fields entries, mode and save. A test may reassign these before
 * building the activity, or midway, to change later answers. Every request is recorded by its last
 * path segment in seen, so assertions read the latest body or query sent to each endpoint. Wi-Fi
 * scans are faked through the shadow WifiManager rather than the server.
 */
package com.ralraro.room;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.orhanobut.hawk.Hawk;
import com.ralraro.commonframe.Backend;
import com.ralraro.commonframe.R;
import com.ralraro.commonframe.activity.home.Screens;
import com.ralraro.room.bean.WifiBean;
import com.ralraro.room.ui.activity.AddWifiActivity;
import com.ralraro.room.ui.activity.CheckSetActivity;
import com.ralraro.room.ui.activity.MapAddGpsActivity;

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

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Configure how a room clocks in (CheckSetActivity) and pick the office Wi-Fi (AddWifiActivity). */
@RunWith(RobolectricTestRunner.class)
public class RoomSettingsTest {

    /**
     * Created for each test and closed after it, so replies and recorded requests never carry
     * over.
     */
    private Backend backend;
    /**
     * Written on the server thread and read on the test thread; a repeated segment keeps only its
     * latest request.
     */
    private final Map<String, RecordedRequest> seen = new ConcurrentHashMap<>();
    /**
     * One GPS entry (type "1") for room 3, which gives the ticked GPS box, the location and the
     * range the first test expects.
     */
    private String entries = "{\"code\":0,\"data\":[{\"schedulingId\":3,\"type\":\"1\",\"officeLocation\":\"科技大厦\",\"effectiveRange\":\"300\"}]}";
    /**
     * The punch-in mode the screen loads at start; the refusal test blanks it so no mode is
     * preselected.
     */
    private String mode = "{\"code\":0,\"data\":{\"isPunchin\":\"1\"}}";
    /**
     * The answer to every path without its own branch, including both save requests. A non-zero
     * code makes the screen show msg and stay open.
     */
    private String save = "{\"code\":0}";

    @Before
    public void setUp() throws Exception {
        backend = new Backend();
        Hawk.put("token", "t");
        Hawk.put("login_type", "/app/company");
        backend.server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                String path = request.getRequestUrl().encodedPath();
                seen.put(path.substring(path.lastIndexOf('/') + 1), request);
                if (path.endsWith("selectControlRoom")) {
                    // Room id 3 is the first room, and its id is then sent as schedulingId for the
                    // config and the saves.
                    return new MockResponse().setBody("{\"code\":0,\"data\":{\"dataList\":[{\"id\":3,\"controlRoomName\":\"一号消控室\",\"name\":\"王经理\"}]}}");
                }
                if (path.endsWith("selelctAttendanceconf")) {
                    return new MockResponse().setBody(entries);
                }
                if (path.endsWith("getTimeCard")) {
                    return new MockResponse().setBody(mode);
                }
                return new MockResponse().setBody(save);
            }
        });
    }

    @After
    public void tearDown() throws Exception {
        backend.close();
    }

    /** A click, then the main looper idled (ButterKnife re-enables clicks by a posted runnable). */
    private static void click(View view) {
        view.performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    @Test
    public void firstRoomsEntriesLoadThenAnAddedWifiIsSavedInBothMode() throws Exception {
        CheckSetActivity set = Robolectric.buildActivity(CheckSetActivity.class).setup().get();
        // Waits until the loaded GPS entry has ticked the box and filled in the location text.
        Backend.waitFor(() -> ((CheckBox) set.findViewById(R.id.cb_gps)).isChecked() && "考勤地点 : 科技大厦".contentEquals(((TextView) set.findViewById(R.id.tv_location)).getText()));
        assertEquals("一号消控室", ((TextView) set.findViewById(R.id.tv_my_room)).getText().toString());
        assertEquals("有效范围 : 300米", ((TextView) set.findViewById(R.id.tv_effective_range)).getText().toString());
        // The config is fetched for the first room's id.
        assertEquals("3", seen.get("selelctAttendanceconf").getRequestUrl().queryParameter("schedulingId"));

        click(set.findViewById(R.id.ll_add_wifi));
        Intent pick = shadowOf(set).getNextStartedActivity();
        assertEquals(AddWifiActivity.class.getName(), pick.getComponent().getClassName());
        WifiBean wifi = new WifiBean();
        wifi.setSsid("office");
        wifi.setBssid("aa:bb:cc:dd:ee:ff");
        // Fakes the picker's answer with one network; the list below shows one row for it.
        shadowOf(set).receiveResult(pick, Activity.RESULT_OK,
                new Intent().putExtra("wifiBeans", new ArrayList<>(Collections.singletonList(wifi))));
        assertEquals(1, ((RecyclerView) set.findViewById(R.id.rv_list)).getAdapter().getItemCount());

        // Ticks Wi-Fi on top of the GPS mode that was loaded, so both kinds of entry are saved.
        click(set.findViewById(R.id.ll_cb_wifi));
        click(set.findViewById(R.id.tv_next));
        Backend.waitFor(set::isFinishing);
        assertEquals("考勤设置成功", ShadowToast.getTextOfLatestToast());
        // The body is a JSON array with the GPS entry first (type "1") and the Wi-Fi entry second
        // (type "0"). The Wi-Fi entry carries the BSSID in "ssid" and the network name in "name".
        JSONArray sent = new JSONArray(seen.get("insertAttendanceSettings").getBody().readUtf8());
        assertEquals(2, sent.length());
        assertEquals("1", sent.getJSONObject(0).getString("type"));
        assertEquals("0", sent.getJSONObject(1).getString("type"));
        assertEquals("aa:bb:cc:dd:ee:ff", sent.getJSONObject(1).getString("ssid"));
        assertEquals("office", sent.getJSONObject(1).getString("name"));
        assertEquals(3, sent.getJSONObject(1).getInt("schedulingId"));
        Backend.waitFor(() -> seen.containsKey("inserTimeCard"));
        // With both GPS and Wi-Fi ticked, the mode is sent as isPunchin "2" for room 3.
        assertEquals("2", seen.get("inserTimeCard").getRequestUrl().queryParameter("isPunchin"));
        assertEquals("3", seen.get("inserTimeCard").getRequestUrl().queryParameter("schedulingId"));
    }

    @Test
    public void noModeOrAWifiModeWithoutWifiIsRefusedAndARefusedSaveStaysOpen() throws Exception {
        entries = "{\"code\":0,\"data\":[]}";
        mode = "{\"code\":0,\"data\":{\"isPunchin\":\"\"}}";
        // No entries, no preset mode and a refused save, so every check on the screen and then the
        // server's refusal can be seen in turn.
        save = "{\"code\":1,\"msg\":\"无权限\"}";
        CheckSetActivity set = Robolectric.buildActivity(CheckSetActivity.class).setup().get();
        Backend.waitFor(() -> seen.containsKey("getTimeCard") && seen.containsKey("selelctAttendanceconf"));
        // With no mode ticked, the toast appears and nothing is sent.
        click(set.findViewById(R.id.tv_next));
        assertEquals("请选择打卡方式", ShadowToast.getTextOfLatestToast());
        click(set.findViewById(R.id.ll_cb_wifi));
        click(set.findViewById(R.id.tv_next));
        // A ticked Wi-Fi mode with no network added is refused in the same way, and no save
        // request is made.
        assertEquals("请添加考勤Wi-Fi", ShadowToast.getTextOfLatestToast());
        assertFalse(seen.containsKey("insertAttendanceSettings"));

        // Switches from Wi-Fi to GPS, then adds a place through the map screen.
        click(set.findViewById(R.id.ll_cb_wifi));
        click(set.findViewById(R.id.ll_cb_gps));
        click(set.findViewById(R.id.ll_add_gps));
        Intent map = shadowOf(set).getNextStartedActivity();
        MapAddGpsActivity gps = Screens.pickPlace(MapAddGpsActivity.class, map, "黄龙", "黄龙体育中心");
        click(Screens.withText(gps.getWindow().getDecorView(), "确定"));
        Screens.handBack(set, map, gps);
        // The address shown and the latitude sent below are those that the place picked on the map
        // carries back.
        assertEquals("考勤地点 : 黄龙路1号", ((TextView) set.findViewById(R.id.tv_location)).getText().toString());
        click(set.findViewById(R.id.tv_next));
        Backend.waitFor(() -> seen.containsKey("insertAttendanceSettings") && "无权限".equals(ShadowToast.getTextOfLatestToast()));
        // A non-zero code shows msg as a toast, and the screen stays open for another try.
        assertFalse(set.isFinishing());
        JSONObject office = new JSONArray(seen.get("insertAttendanceSettings").getBody().readUtf8()).getJSONObject(0);
        assertEquals("黄龙路1号", office.getString("officeLocation"));
        assertEquals("30.268", office.getString("latitude"));
    }

    @Test
    public void pickingAnotherRoomLoadsThatRoomsEntries() throws Exception {
        CheckSetActivity set = Robolectric.buildActivity(CheckSetActivity.class).setup().get();
        Backend.waitFor(() -> "考勤地点 : 科技大厦".contentEquals(((TextView) set.findViewById(R.id.tv_location)).getText()));
        // Changed before the room is switched, so the reload for the new room gets an empty list.
        entries = "{\"code\":0,\"data\":[]}";
        click(set.findViewById(R.id.ll_my_room));
        Intent pick = shadowOf(set).getNextStartedActivity();
        // The room picker's answer; the config is then reloaded with roomId 5 as schedulingId.
        shadowOf(set).receiveResult(pick, Activity.RESULT_OK, new Intent().putExtra("roomId", 5).putExtra("roomName", "二号消控室"));
        Backend.waitFor(() -> "5".equals(seen.get("selelctAttendanceconf").getRequestUrl().queryParameter("schedulingId")));
        // Idling the main looper applies the reloaded entries to the screen before it is read.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals("二号消控室", ((TextView) set.findViewById(R.id.tv_my_room)).getText().toString());
        // No entries for room 5 leaves only the label prefix in the location text.
        assertEquals("考勤地点 : ", ((TextView) set.findViewById(R.id.tv_location)).getText().toString());
    }

    @Test
    public void addWifiReturnsTheTickedNetworksOnly() throws Exception {
        // Permissions and scan results are set up before the activity is built, because the list
        // already holds both networks right after setup.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        WifiManager manager = (WifiManager) RuntimeEnvironment.getApplication().getSystemService(Context.WIFI_SERVICE);
        manager.setWifiEnabled(true);
        List<ScanResult> results = new ArrayList<>();
        for (String name : new String[]{"office", "guest"}) {
            ScanResult result = new ScanResult();
            result.SSID = name;
            result.BSSID = name.equals("office") ? "aa:bb:cc:dd:ee:ff" : "11:22:33:44:55:66";
            results.add(result);
        }
        shadowOf(manager).setScanResults(results);
        AddWifiActivity add = Robolectric.buildActivity(AddWifiActivity.class).setup().get();
        RecyclerView list = add.findViewById(R.id.rv_list);
        assertEquals(2, list.getAdapter().getItemCount());
        ViewGroup title = add.findViewById(R.id.base_title_bar);
        // The third child of the title bar is clicked as the confirm action; with nothing ticked,
        // a toast appears and the screen stays open.
        title.getChildAt(2).performClick();
        assertEquals("请选择Wi-Fi", ShadowToast.getTextOfLatestToast());
        assertFalse(add.isFinishing());

        list.measure(0, 0);
        list.layout(0, 0, 480, 1600);
        // Taps the first row (office) to tick it; the layout above is needed so the row view
        // exists.
        list.getChildAt(0).performClick();
        title.getChildAt(2).performClick();
        assertTrue(add.isFinishing());
        // The result carries only the ticked network, with its SSID and BSSID.
        List<WifiBean> picked = (List<WifiBean>) shadowOf(add).getResultIntent().getSerializableExtra("wifiBeans");
        assertEquals(1, picked.size());
        assertEquals("office", picked.get(0).getSsid());
        assertEquals("aa:bb:cc:dd:ee:ff", picked.get(0).getBssid());
    }
}
