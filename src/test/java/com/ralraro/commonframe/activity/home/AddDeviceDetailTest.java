/*
 * Runs the device-install form under Robolectric against a local mock server. Each test builds
 * AddDeviceDetailActivity from the extras the previous screen would pass and waits for the
 * site-list reply. It then picks a site and floors, types a location and submits. The Screens
 * dispatcher installed in setUp routes replies, and tests chain more routes onto it before opening
 * the form. backend.request() hands back recorded requests in arrival order, so the path
 * assertions also fix the order in which the form sends them. Hawk holds the login values the form
 * reads, and the Hawk key and sticky events the form writes are cleared first so each test sees
 * only its own.
 */
package com.ralraro.commonframe.activity.home;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.orhanobut.hawk.Hawk;
import com.ralraro.commonframe.Backend;
import com.ralraro.commonframe.R;
import com.ralraro.commonframe.activity.home.activity.AddDeviceDetailActivity;
import com.ralraro.commonframe.activity.home.activity.NewAddSiteActivity;
import com.ralraro.company.bean.event.RefreshEvent;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import okhttp3.mockwebserver.RecordedRequest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Fill in the install form (site from the list, floor, location) and register the device. */
@RunWith(RobolectricTestRunner.class)
public class AddDeviceDetailTest {

    /**
     * One site in the list reply; the form shows it plus one extra row, so open waits for two
     * rows.
     */
    private static final String SITES = "{\"code\":0,\"data\":{\"dataList\":[{\"id\":\"s1\",\"deployment\":\"一号楼\"}]}}";

    private Backend backend;
    /**
     * Shared dispatcher; routes chained onto it before open are in place when the form's first
     * requests arrive.
     */
    private Screens replies;

    @Before
    public void setUp() throws Exception {
        backend = new Backend();
        replies = new Screens().on("/getAListOfPlacesList", SITES);
        backend.server.setDispatcher(replies);
        // The expected paths carry this login type right after /app_new/, which is where their
        // double slash comes from.
        Hawk.put("login_type", "/app");
        // The token comes back as the token header on the registration POST; user_id is sent as
        // userId in both the site query and the body.
        Hawk.put("token", "t-1");
        Hawk.put("user_id", "u1");
        // Cleared so the success check on new_need_change and the null check in the refused test
        // see only what the current test's submit stored.
        Hawk.delete("new_need_change");
        // Drops sticky events from earlier tests, so getStickyEvent later returns the RefreshEvent
        // posted by this test's submit.
        EventBus.getDefault().removeAllStickyEvents();
    }

    @After
    public void tearDown() throws Exception {
        backend.close();
    }

    /** The form as NewAddDeviceActivity opens it after a successful check. */
    private AddDeviceDetailActivity open(String groupId) throws Exception {
        // groupId decides whether the expiry row shows: 000001 hides ll_expiration_time and 000019
        // shows it.
        Intent intent = new Intent().putExtra("deviceType", "烟感").putExtra("groupId", groupId).putExtra("id", "SN100");
        AddDeviceDetailActivity activity = Robolectric.buildActivity(AddDeviceDetailActivity.class, intent).setup().get();
        RecyclerView sites = activity.findViewById(R.id.rv_list);
        // One site becomes two adapter rows (the site and the add-site row), so this wait also
        // proves the list reply was bound.
        Backend.waitFor(() -> sites.getAdapter().getItemCount() == 2);
        // The first recorded request must be the site list, page 1 with 15 per page.
        assertEquals("/app_new//app/getAListOfPlacesList?userId=u1&page=1&pageSize=15", backend.request().getPath());
        // The picker is opened and the window laid out here, so each caller starts with the site
        // rows ready to click.
        Screens.click(activity.findViewById(R.id.ll_add_site));
        AddDeviceTest.layout(activity.getWindow().getDecorView());
        return activity;
    }

    /**
     * Callers also pass EditText ids, which works because EditText is a TextView.
     */
    private static String text(Activity activity, int id) {
        return ((android.widget.TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void siteFloorAndLocationAreSentAndTheFormCloses() throws Exception {
        // Floor queries are routed by their level parameter: level 0 yields one row, level 1
        // yields floor f1, and level 2 yields nothing, so f1 has no children.
        replies.on("level=0", "{\"code\":0,\"data\":[{\"id\":\"f0\",\"floorName\":\"楼\"}]}")
                .on("level=1", "{\"code\":0,\"data\":[{\"id\":\"f1\",\"floorName\":\"1层\"}]}")
                .on("level=2", "{\"code\":0,\"data\":[]}")
                .on("/contacts/addDevice", "{\"code\":0,\"msg\":\"ok\"}");
        AddDeviceDetailActivity activity = open("000001");
        // Name and id are pre-filled from the deviceType and id extras.
        assertEquals("烟感", text(activity, R.id.et_device_name));
        assertEquals("SN100", text(activity, R.id.et_device_id));
        assertEquals(View.GONE, activity.findViewById(R.id.ll_expiration_time).getVisibility());

        // Picking a site fires the level 0 and level 1 floor queries for s1 with an empty
        // parentId, in that order.
        Screens.row((RecyclerView) activity.findViewById(R.id.rv_list), "一号楼").performClick();
        assertEquals("一号楼", text(activity, R.id.tv_add_site));
        RecyclerView floors = activity.findViewById(R.id.rv_list_one);
        // The floor list's adapter can still be null while the floor replies are pending, hence
        // the null check.
        Backend.waitFor(() -> floors.getAdapter() != null && floors.getAdapter().getItemCount() == 1);
        assertEquals("/app_new//app/getSiteFloorInfo?siteId=s1&parentId=&level=0", backend.request().getPath());
        assertEquals("/app_new//app/getSiteFloorInfo?siteId=s1&parentId=&level=1", backend.request().getPath());
        Screens.click(activity.findViewById(R.id.ll_level_0));
        AddDeviceTest.layout(activity.getWindow().getDecorView());
        // Choosing f1 asks for its children with parentId=f1 and level=2; the empty reply leaves
        // f1 as the floorId sent below.
        Screens.row(floors, "1层").performClick();
        assertEquals("/app_new//app/getSiteFloorInfo?siteId=s1&parentId=f1&level=2", backend.request().getPath());

        ((android.widget.EditText) activity.findViewById(R.id.et_device_place)).setText("三楼走廊");
        // Submitting is asynchronous; the form finishes only once the addDevice reply is handled.
        Screens.click(activity.findViewById(R.id.btn_next));
        Backend.waitFor(activity::isFinishing);
        // After the three floor queries, the next recorded request is the registration POST.
        RecordedRequest add = backend.request();
        assertEquals("POST", add.getMethod());
        assertEquals("/app_new//app/contacts/addDevice", add.getPath());
        assertEquals("t-1", add.getHeader("token"));
        // The JSON body combines ids from the extras and Hawk, the chosen site and floor, and the
        // typed location.
        JSONObject body = new JSONObject(add.getBody().readUtf8());
        assertEquals("u1", body.getString("userId"));
        assertEquals("SN100", body.getString("deviceId"));
        assertEquals("烟感", body.getString("deviceName"));
        assertEquals("000001", body.getString("groupId"));
        assertEquals("s1", body.getString("siteId"));
        assertEquals("三楼走廊", body.getString("deviceLocation"));
        assertEquals("f1", body.getString("floorId"));
        // On success the form toasts, sets RESULT_OK, stores device under new_need_change and
        // posts a sticky RefreshEvent whose value the test fixes at 22.
        assertEquals("添加成功", ShadowToast.getTextOfLatestToast());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals("device", Hawk.get("new_need_change"));
        assertEquals(22, EventBus.getDefault().getStickyEvent(RefreshEvent.class).getIsRefresh());
    }

    @Test
    public void aSiteWithoutFloorsDropsTheFloorOfTheSitePickedBefore() throws Exception {
        // Two sites this time; only s1 has a route giving it a top-level floor, and the broader
        // getSiteFloorInfo route answers the other floor queries with no floors.
        backend.server.setDispatcher(new Screens().on("/getAListOfPlacesList", "{\"code\":0,\"data\":{\"dataList\":["
                + "{\"id\":\"s1\",\"deployment\":\"一号楼\"},{\"id\":\"s2\",\"deployment\":\"二号楼\"}]}}")
                .on("siteId=s1&parentId=&level=0", "{\"code\":0,\"data\":[{\"id\":\"f0\",\"floorName\":\"楼\"}]}")
                .on("level=1", "{\"code\":0,\"data\":[{\"id\":\"f1\",\"floorName\":\"1层\"}]}")
                .on("/getSiteFloorInfo", "{\"code\":0,\"data\":[]}")
                .on("/contacts/addDevice", "{\"code\":0,\"msg\":\"ok\"}"));
        Intent intent = new Intent().putExtra("deviceType", "烟感").putExtra("groupId", "000001").putExtra("id", "SN100");
        AddDeviceDetailActivity activity = Robolectric.buildActivity(AddDeviceDetailActivity.class, intent).setup().get();
        RecyclerView sites = activity.findViewById(R.id.rv_list);
        // Two sites plus the add-site row make three rows.
        Backend.waitFor(() -> sites.getAdapter().getItemCount() == 3);
        Screens.click(activity.findViewById(R.id.ll_add_site));
        AddDeviceTest.layout(activity.getWindow().getDecorView());
        Screens.row(sites, "一号楼").performClick();
        RecyclerView floors = activity.findViewById(R.id.rv_list_one);
        Backend.waitFor(() -> floors.getAdapter() != null && floors.getAdapter().getItemCount() == 1);
        Screens.click(activity.findViewById(R.id.ll_level_0));
        AddDeviceTest.layout(activity.getWindow().getDecorView());
        Screens.row(floors, "1层").performClick();

        // Switching to s2 after f1 was chosen under s1 must hide ll_floor and drop the stored
        // floor.
        Screens.click(activity.findViewById(R.id.ll_add_site));
        AddDeviceTest.layout(activity.getWindow().getDecorView());
        Screens.row(sites, "二号楼").performClick();
        // The wait is needed because ll_floor hides only after s2's floor reply is handled.
        Backend.waitFor(() -> activity.findViewById(R.id.ll_floor).getVisibility() == View.GONE);
        ((android.widget.EditText) activity.findViewById(R.id.et_device_place)).setText("三楼走廊");
        Screens.click(activity.findViewById(R.id.btn_next));
        Backend.waitFor(activity::isFinishing);
        RecordedRequest add;
        // Floor queries recorded before the POST are skipped, so the test does not depend on how
        // many queries the site switch sent.
        do {
            add = backend.request();
        } while (!add.getPath().endsWith("/contacts/addDevice"));
        JSONObject body = new JSONObject(add.getBody().readUtf8());
        assertEquals("s2", body.getString("siteId"));
        // floorId goes out as an empty string, not as s1's f1.
        assertEquals("", body.getString("floorId"));
    }

    @Test
    public void locationAndSiteAreRequired() throws Exception {
        // Group 000019 is the one that shows the expiry row.
        AddDeviceDetailActivity activity = open("000019");
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ll_expiration_time).getVisibility());
        // With both fields empty, the location check runs first.
        Screens.click(activity.findViewById(R.id.btn_next));
        assertEquals("请填写位置", ShadowToast.getTextOfLatestToast());
        ((android.widget.EditText) activity.findViewById(R.id.et_device_place)).setText("三楼走廊");
        // Once a location is typed, the missing site is reported next.
        Screens.click(activity.findViewById(R.id.btn_next));
        assertEquals("请选择场所", ShadowToast.getTextOfLatestToast());
        // One request means only the site list reached the server; neither refused submit sent
        // anything.
        assertEquals(1, backend.server.getRequestCount());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void addSiteRowOpensTheSiteFormAndANewSiteReloadsTheList() throws Exception {
        AddDeviceDetailActivity activity = open("000001");
        // The add-site row is matched by its label in the same list as the sites.
        Screens.row((RecyclerView) activity.findViewById(R.id.rv_list), "添加场所").performClick();
        ShadowActivity.IntentForResult form = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(NewAddSiteActivity.class.getName(), form.intent.getComponent().getClassName());
        // The form passes type 2 to NewAddSiteActivity.
        assertEquals("2", form.intent.getStringExtra("type"));
        // An OK result from the site form triggers a second site-list request for page 1, and the
        // site label returns to its prompt text.
        shadowOf(activity).receiveResult(form.intent, Activity.RESULT_OK, null);
        Backend.waitFor(() -> backend.server.getRequestCount() == 2);
        assertEquals("/app_new//app/getAListOfPlacesList?userId=u1&page=1&pageSize=15", backend.request().getPath());
        assertEquals("请选择场所", text(activity, R.id.tv_add_site));
    }

    @Test
    public void refusedRegistrationShowsTheServerMessage() throws Exception {
        // No floors for any site, and addDevice answers with a nonzero code and a message.
        replies.on("/getSiteFloorInfo", "{\"code\":0,\"data\":[]}")
                .on("/contacts/addDevice", "{\"code\":3,\"msg\":\"设备已被绑定\"}");
        AddDeviceDetailActivity activity = open("000001");
        Screens.row((RecyclerView) activity.findViewById(R.id.rv_list), "一号楼").performClick();
        ((android.widget.EditText) activity.findViewById(R.id.et_device_place)).setText("三楼走廊");
        Screens.click(activity.findViewById(R.id.btn_next));
        // The toast shows the server's msg.
        Backend.waitFor(() -> "设备已被绑定".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(activity.isFinishing());
        // A refused registration stores nothing under new_need_change.
        assertTrue(Hawk.get("new_need_change") == null);
    }
}
