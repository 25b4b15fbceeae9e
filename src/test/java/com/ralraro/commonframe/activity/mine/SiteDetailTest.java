/*
 * Robolectric tests for the site detail hub. A Screens dispatcher serves fixed replies for four of
 * the hub's five opening loads, and each test supplies the contact list through open. The tests
 * then drive rename, map, relocation, contact add and multi-delete, and scan-to-add, asserting
 * request paths, JSON bodies, started intents and toasts. paths drains the server's request queue,
 * so later takeRequest calls see only newer requests. Tests call it after open for that reason.
 * Helpers and contact data come from Screens and SitesTest.
 */
package com.ralraro.commonframe.activity.mine;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.orhanobut.hawk.Hawk;
import com.ralraro.commonframe.Backend;
import com.ralraro.commonframe.R;
import com.ralraro.commonframe.activity.device.activity.ChangeEditActivity;
import com.ralraro.commonframe.activity.home.Screens;
import com.ralraro.commonframe.activity.home.activity.AddDeviceDetailActivity;
import com.ralraro.commonframe.activity.home.activity.MapActivity;
import com.ralraro.commonframe.activity.home.activity.MapSearchActivity;
import com.ralraro.commonframe.activity.home.activity.NewCommonScanActivity;
import com.ralraro.commonframe.activity.mine.activity.SiteDetailActivity;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.RecordedRequest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The site detail hub: info, rename, relocate, map, contacts (add, multi-delete), scan to add a device. */
@RunWith(RobolectricTestRunner.class)
public class SiteDetailTest {

    private Backend backend;
    private Screens replies;

    @Before
    public void setUp() throws Exception {
        backend = new Backend();
        // The four fixed loads: site detail, leader contact, alarm history and pending devices.
        // The last two are empty lists, which makes their placeholders visible.
        replies = new Screens()
                .on("/getSiteDetail", "{\"code\":0,\"data\":{\"id\":\"s1\",\"deployment\":\"一号楼\",\"regionName\":\"浙江省杭州市西湖区\","
                        + "\"location\":\"浙江省杭州市西湖区文三路1号\",\"detailLocation\":\"3单元\",\"longtitude\":\"120.15\",\"latitude\":\"30.25\"}}")
                .on("/getLeaderLinkman", "{\"code\":0,\"data\":[{\"id\":\"l1\",\"name\":\"张三\",\"phone\":\"13800000000\"}]}")
                .on("/getHistoricalAlarmList", "{\"code\":0,\"data\":{\"dataList\":[]}}")
                .on("/getListOfPendingDevices", "{\"code\":0,\"data\":{\"dataList\":[]}}");
        backend.server.setDispatcher(replies);
        Hawk.put("login_type", "/app");
        Hawk.put("token", "t-1");
        Hawk.put("user_id", "u1");
        // Camera and fine location are granted on the application before any screen starts.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.CAMERA, Manifest.permission.ACCESS_FINE_LOCATION);
    }

    @After
    public void tearDown() throws Exception {
        backend.close();
    }

    /** The hub as SiteListActivity opens it, after its five loads. */
    private SiteDetailActivity open(String contacts) throws Exception {
        // The contacts reply is set before the hub is built, because the hub requests it as one of
        // its opening loads.
        replies.on("/getLinkman", contacts);
        // The extra "s1" reaches the server as the site id in every request.
        SiteDetailActivity activity = Robolectric.buildActivity(SiteDetailActivity.class,
                new Intent().putExtra("siteId", "s1")).setup().get();
        // The hub counts as ready only when all five loads have landed. That means the leader
        // name, the site name and both empty-list placeholders are shown, and the server has seen
        // exactly five requests.
        Backend.waitFor(() -> "张三".equals(text(activity, R.id.tv_agreement_people))
                && "一号楼".equals(text(activity, R.id.tv_place_name))
                && activity.findViewById(R.id.tv_no_data_wait).getVisibility() == View.VISIBLE
                && activity.findViewById(R.id.tv_no_data_history).getVisibility() == View.VISIBLE
                && backend.server.getRequestCount() == 5);
        RecyclerView people = activity.findViewById(R.id.rv_list_people);
        // Covers both outcomes: rows were bound, or the list was hidden because it is empty.
        Backend.waitFor(() -> people.getAdapter().getItemCount() > 0 || people.getVisibility() == View.GONE);
        // The hub goes through SitesTest.layout before tests look up contact rows.
        SitesTest.layout(activity);
        return activity;
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The requests received so far, as paths. */
    private List<String> paths() throws Exception {
        List<String> paths = new ArrayList<>();
        // takeRequest removes each request from the server's queue. The first wait allows 1 s,
        // each later one 200 ms, and the loop stops at the first timeout. After open, for example,
        // five paths come back, then the loop ends after a 200 ms wait.
        for (RecordedRequest request = backend.server.takeRequest(1, TimeUnit.SECONDS); request != null;
             request = backend.server.takeRequest(200, TimeUnit.MILLISECONDS)) {
            // getPath includes the query string, so the lists compare whole request lines.
            paths.add(request.getPath());
        }
        return paths;
    }

    @Test
    public void siteIsShownAndRenamedAndMoved() throws Exception {
        SiteDetailActivity activity = open(SitesTest.ONE_CONTACT);
        // containsAll is used because the order of the five opening loads is not fixed.
        assertTrue(paths().containsAll(java.util.Arrays.asList("/app_new//app/getSiteDetail?id=s1",
                "/app_new//app/getLeaderLinkman?siteid=s1", "/app_new//app/getLinkman?siteid=s1",
                "/app_new//app/getHistoricalAlarmList?siteId=s1&page=1&pageSize=15",
                "/app_new//app/getListOfPendingDevices?siteId=s1&page=1&pageSize=15")));
        assertEquals("3单元", text(activity, R.id.tv_detail_location));
        assertEquals("13800000000", text(activity, R.id.tv_agreement_num));
        ShadowActivity shadow = shadowOf(activity);

        Screens.click(activity.findViewById(R.id.ll_place_name));
        ShadowActivity.IntentForResult edit = shadow.getNextStartedActivityForResult();
        assertEquals(ChangeEditActivity.class.getName(), edit.intent.getComponent().getClassName());
        assertEquals("63", edit.intent.getStringExtra("changeType"));
        assertEquals("s1", edit.intent.getStringExtra("changeId"));
        assertEquals("一号楼", edit.intent.getStringExtra("textDetail"));
        // An OK result from the editor makes the hub reload. The server count rising from 5 to 8
        // means three more requests, one of them the detail load.
        shadow.receiveResult(edit.intent, Activity.RESULT_OK, null);
        Backend.waitFor(() -> backend.server.getRequestCount() == 8);
        assertTrue(paths().contains("/app_new//app/getSiteDetail?id=s1"));

        Screens.click(activity.findViewById(R.id.ll_map));
        Intent map = shadow.getNextStartedActivity();
        // Clicking the map row can record other starts first. This loop skips them until the
        // MapActivity intent.
        while (!MapActivity.class.getName().equals(map.getComponent().getClassName())) {
            map = shadow.getNextStartedActivity();
        }
        assertEquals("120.15", map.getStringExtra("longtitude"));
        assertEquals("30.25", map.getStringExtra("latitude"));

        // The new detail reply carries the moved location, so the reload after the update shows
        // it.
        replies.on("/updateSiteLocation", "{\"code\":0,\"msg\":\"ok\"}")
                .on("/getSiteDetail", "{\"code\":0,\"data\":{\"id\":\"s1\",\"deployment\":\"一号楼\",\"location\":\"浙江省杭州市上城区天城路1号\"}}");
        Screens.click(activity.findViewById(R.id.ll_place));
        ShadowActivity.IntentForResult pick = shadow.getNextStartedActivityForResult();
        assertEquals(MapSearchActivity.class.getName(), pick.intent.getComponent().getClassName());
        assertEquals("120.15", pick.intent.getStringExtra("longtitude"));
        // The place picked through Screens.pickPlace is handed back as the MapSearchActivity
        // result.
        Screens.handBack(activity, pick.intent, Screens.pickPlace(MapSearchActivity.class, pick.intent, "杭州东站", "杭州东站"));
        assertEquals("浙江省杭州市上城区天城路1号", text(activity, R.id.tv_place));
        // The queue was drained at 401, so the first request taken here is the location update.
        RecordedRequest move = backend.server.takeRequest(5, TimeUnit.SECONDS);
        assertEquals("/app_new//app/updateSiteLocation", move.getPath());
        // The update is sent as a JSON body, not as query parameters. Its coordinates, region and
        // location all come from the picked place.
        JSONObject body = new JSONObject(move.getBody().readUtf8());
        assertEquals("s1", body.getString("id"));
        assertEquals("120.213", body.getString("longtitude"));
        assertEquals("30.291", body.getString("latitude"));
        assertEquals("330102", body.getString("regionCode"));
        assertEquals("浙江省杭州市上城区", body.getString("regionName"));
        assertEquals("浙江省杭州市上城区天城路1号", body.getString("location"));
        // The site location label changes only after the follow-up detail load, so the test waits
        // for it.
        Backend.waitFor(() -> "浙江省杭州市上城区天城路1号".equals(text(activity, R.id.tv_site_location)));
    }

    @Test
    public void contactIsAddedAndTickedContactsAreDeleted() throws Exception {
        SiteDetailActivity activity = open(SitesTest.ONE_CONTACT);
        // Drains the five opening loads so that takeRequest at 445 returns the insert.
        paths();
        replies.on("/insertLinkMan", "{\"code\":0,\"msg\":\"ok\"}").on("/deleteLinkman", "{\"code\":0,\"msg\":\"ok\"}");
        // The contacts reply now lists two people, so the reload after the insert shows two rows.
        replies.on("/getLinkman", "{\"code\":0,\"data\":[{\"id\":\"c1\",\"name\":\"李四\",\"phone\":\"13900000000\"},"
                + "{\"id\":\"c2\",\"name\":\"王五\",\"phone\":\"13700000000\"}]}");
        Screens.click(activity.findViewById(R.id.ll_add));
        // The add form is a popup, found through the application's latest popup window.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        View form = popup.getContentView();
        ((EditText) form.findViewById(R.id.et_name)).setText("王五");
        ((EditText) form.findViewById(R.id.et_phone)).setText("13700000000");
        Screens.click(form.findViewById(R.id.tv_sure));
        assertTrue(!popup.isShowing());
        RecordedRequest add = backend.server.takeRequest(5, TimeUnit.SECONDS);
        assertEquals("/app_new//app/insertLinkMan", add.getPath());
        JSONObject body = new JSONObject(add.getBody().readUtf8());
        assertEquals("王五", body.getString("name"));
        assertEquals("13700000000", body.getString("phone"));
        // siteid comes from the intent extra and userId from the "user_id" stored in setUp.
        assertEquals("s1", body.getString("siteid"));
        assertEquals("u1", body.getString("userId"));
        RecyclerView people = activity.findViewById(R.id.rv_list_people);
        Backend.waitFor(() -> people.getAdapter().getItemCount() == 2);
        // The insert is followed by a contacts reload, which is the next request in the queue.
        assertEquals("/app_new//app/getLinkman?siteid=s1", backend.server.takeRequest(5, TimeUnit.SECONDS).getPath());

        Screens.click(activity.findViewById(R.id.ll_delete));
        // Delete mode shows tv_next. The hub is then laid out again before a row is clicked.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.tv_next).getVisibility());
        SitesTest.layout(activity);
        Screens.click(Screens.row(people, "李四"));
        Screens.click(activity.findViewById(R.id.tv_next));
        // Deleting goes through the confirm step in SitesTest.confirm.
        SitesTest.confirm();
        Backend.waitFor(() -> activity.findViewById(R.id.tv_next).getVisibility() == View.GONE);
        // Only the ticked contact is sent, as a single id query parameter. tv_next hiding at 462
        // means delete mode ended after the success.
        assertEquals("/app_new//app/deleteLinkman?id=c1", backend.server.takeRequest(5, TimeUnit.SECONDS).getPath());
    }

    @Test
    public void afterAFailedDeleteOnlyTheTickedContactsAreSent() throws Exception {
        SiteDetailActivity activity = open("{\"code\":0,\"data\":[{\"id\":\"c1\",\"name\":\"李四\",\"phone\":\"13900000000\"},"
                + "{\"id\":\"c2\",\"name\":\"王五\",\"phone\":\"13700000000\"}]}");
        paths();
        RecyclerView people = activity.findViewById(R.id.rv_list_people);
        // A non-zero code makes the delete fail, and its msg becomes the toast.
        replies.on("/deleteLinkman", "{\"code\":5,\"msg\":\"删除失败\"}");
        Screens.click(activity.findViewById(R.id.ll_delete));
        SitesTest.layout(activity);
        Screens.click(Screens.row(people, "李四"));
        Screens.click(activity.findViewById(R.id.tv_next));
        SitesTest.confirm();
        Backend.waitFor(() -> "删除失败".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("/app_new//app/deleteLinkman?id=c1", backend.server.takeRequest(5, TimeUnit.SECONDS).getPath());

        // Delete mode and the ticks survive the failure. Clicking 李四 again unticks it and ticking
        // 王五 leaves only c2, so a stale id from the failed attempt would show up at 487.
        replies.on("/deleteLinkman", "{\"code\":0,\"msg\":\"ok\"}");
        Screens.click(Screens.row(people, "李四"));
        Screens.click(Screens.row(people, "王五"));
        Screens.click(activity.findViewById(R.id.tv_next));
        SitesTest.confirm();
        Backend.waitFor(() -> activity.findViewById(R.id.tv_next).getVisibility() == View.GONE);
        assertEquals("/app_new//app/deleteLinkman?id=c2", backend.server.takeRequest(5, TimeUnit.SECONDS).getPath());
    }

    @Test
    public void deleteModeNeedsContacts() throws Exception {
        // With an empty list the hub hides the contacts block and tv_next and shows the
        // no-contacts placeholder.
        SiteDetailActivity activity = open("{\"code\":0,\"data\":[]}");
        assertEquals(View.GONE, activity.findViewById(R.id.tv_next).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.ll_contacts_gone).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.tv_no_data_people).getVisibility());
        // Without contacts, a delete click only shows the toast and never enters delete mode.
        Screens.click(activity.findViewById(R.id.ll_delete));
        assertEquals("暂无联系人", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, activity.findViewById(R.id.tv_next).getVisibility());
    }

    @Test
    public void scannedDeviceOpensTheFormPresetWithThisSite() throws Exception {
        SiteDetailActivity activity = open(SitesTest.ONE_CONTACT);
        paths();
        // The device check reply names a device and group, which the hub passes into the add form.
        replies.on("/area/checkAreaDeviceId", "{\"code\":0,\"data\":{\"deviceId\":\"SN100\",\"groupId\":\"000001\","
                + "\"typeName\":\"烟感\",\"addState\":\"0\"}}");
        View titleBar = activity.findViewById(R.id.base_title_bar);
        // The scan button is found by position as the title bar's fourth child. Changing the bar's
        // children breaks these tests.
        Screens.click(((android.view.ViewGroup) titleBar).getChildAt(3));
        ShadowActivity shadow = shadowOf(activity);
        ShadowActivity.IntentForResult scan = shadow.getNextStartedActivityForResult();
        assertEquals(NewCommonScanActivity.class.getName(), scan.intent.getComponent().getClassName());
        assertEquals(56, scan.requestCode);
        // Removes the plain record of the scan start, so the peek at 515 waits for a start that
        // follows the result.
        shadow.getNextStartedActivity();
        // This test hands back a "deviceNo" extra with result code 33. The refusal test hands back
        // "SCAN_RESULT" with RESULT_OK, and both lead to the device check.
        shadow.receiveResult(scan.intent, 33, new Intent().putExtra("deviceNo", "SN100"));
        Backend.waitFor(() -> shadow.peekNextStartedActivity() != null);
        // The scanned number goes to the server as the deviceId query parameter.
        assertEquals("/app_new//app/area/checkAreaDeviceId?deviceId=SN100", backend.server.takeRequest(5, TimeUnit.SECONDS).getPath());
        Intent next = shadow.getNextStartedActivity();
        assertEquals(AddDeviceDetailActivity.class.getName(), next.getComponent().getClassName());
        // The add form is preset with this site's id and name from the detail load, and with the
        // scanned device id.
        assertEquals("s1", next.getStringExtra("siteId"));
        assertEquals("一号楼", next.getStringExtra("siteName"));
        assertEquals("SN100", next.getStringExtra("id"));
    }

    @Test
    public void refusedCheckShowsTheServerMessage() throws Exception {
        SiteDetailActivity activity = open(SitesTest.ONE_CONTACT);
        // A non-zero code shows the server's msg, and nothing further is started.
        replies.on("/area/checkAreaDeviceId", "{\"code\":7,\"msg\":\"设备不在该区域\"}");
        Screens.click(((android.view.ViewGroup) activity.findViewById(R.id.base_title_bar)).getChildAt(3));
        ShadowActivity.IntentForResult scan = shadowOf(activity).getNextStartedActivityForResult();
        shadowOf(activity).getNextStartedActivity();
        shadowOf(activity).receiveResult(scan.intent, Activity.RESULT_OK, new Intent().putExtra("SCAN_RESULT", "SN100"));
        Backend.waitFor(() -> "设备不在该区域".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(null, shadowOf(activity).getNextStartedActivity());
    }
}
