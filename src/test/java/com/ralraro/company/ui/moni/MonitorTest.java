/*
 * Robolectric tests for the company home dashboard and the screens it opens, each run against
 * canned server replies registered on the inherited replies object before the screen that asks for
 * them is opened. openHome registers the four replies the dashboard needs at start, opens
 * MainCompanyActivity and keeps the MonitorFragment's root view in home, which cards and most
 * assertions read. Tests check the requests the screens send (query parameters, encoded path, how
 * many), the area kept in Hawk under area_id and area_name, and the intents started by taps or by
 * scan results.
 */
package com.ralraro.company.ui.moni;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.orhanobut.hawk.Hawk;
import com.ralraro.commonframe.R;
import com.ralraro.commonframe.activity.home.activity.AddDeviceDetailActivity;
import com.ralraro.company.CompanyTest;
import com.ralraro.company.ui.MainCompanyActivity;
import com.ralraro.company.ui.moni.activity.AreaListActivity;
import com.ralraro.company.ui.moni.activity.DeviceDetailActivity;
import com.ralraro.company.ui.moni.activity.MonitorDetailActivity;
import com.ralraro.company.ui.moni.activity.MonitorFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import com.ralraro.commonframe.activity.home.activity.NewCommonScanActivity;

import okhttp3.mockwebserver.RecordedRequest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The home dashboard, switching the area and scanning a device from home. */
@RunWith(RobolectricTestRunner.class)
public class MonitorTest extends CompanyTest {

    /**
     * Two areas where only the second, a-2, carries isClick true; the dashboard test relies on
     * that flag, not list order, to pick the area shown.
     */
    private static final String AREAS = "{\"code\":0,\"data\":[{\"areaId\":\"a-1\",\"areaName\":\"一区\"},"
            + "{\"areaId\":\"a-2\",\"areaName\":\"二区\",\"isClick\":true}]}";

    /**
     * Set by openHome or by a test directly; shadowOf(main) reads the activities this screen
     * starts.
     */
    private MainCompanyActivity main;
    /**
     * Root view of the MonitorFragment in fragment_container, only valid after the activity has
     * been opened.
     */
    private View home;

    private void openHome() throws Exception {
        // Every reply must be in place before open, because the fragment requests the area list,
        // device types, latest message and task count while starting.
        replies.on("/area/getAreaList", AREAS)
                .on("/selectAreaDevType", "{\"code\":0,\"data\":{\"rows\":2,\"dataList\":["
                        + "{\"groupId\":\"000001\",\"groupName\":\"烟感\",\"state\":\"3\",\"devCount\":5,\"fireCount\":1},"
                        + "{\"groupId\":\"000006\",\"groupName\":\"电气\",\"state\":\"1\",\"devCount\":2}]}}")
                .on("/deviceMessage/getNewMessage", "{\"code\":0,\"data\":{\"msgDesc\":\"烟感报警\",\"isMarkRead\":\"1\"}}")
                .on("/inspTask/getTaskCount", "{\"code\":0,\"data\":0}");
        main = open(MainCompanyActivity.class);
        Fragment f = main.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        // Fails early if the container holds another fragment, since every later lookup on home
        // assumes the dashboard layout.
        assertTrue(f instanceof MonitorFragment);
        home = f.getView();
    }

    private RecyclerView cards() {
        return (RecyclerView) home.findViewById(R.id.rv_list);
    }

    @Test
    public void addSiteChipsGiveTheCodesTheFormSends() throws Exception {
        replies.on("/sys/dict/getDictResult", "{\"code\":0,\"data\":[{\"dictCode\":\"c1\",\"dictName\":\"学校\"},"
                + "{\"dictCode\":\"c2\",\"dictName\":\"医院\"}]}");
        com.ralraro.company.ui.moni.activity.AddSiteActivity form = open(com.ralraro.company.ui.moni.activity.AddSiteActivity.class);
        RecyclerView labels = (RecyclerView) form.findViewById(R.id.rv_label_list);
        RecyclerView industries = (RecyclerView) form.findViewById(R.id.rv_industry_list);
        waitFor(() -> count(labels) == 2 && count(industries) == 2);
        // Label row 1 holds dictCode c2 and industry row 0 holds c1, so the tag becomes c2 and the
        // category c1.
        row(labels, 1).performClick();
        row(industries, 0).performClick();
        assertEquals("c2", form.getSiteTag());
        assertEquals("c1", form.getSiteCategory());
        // A second tap on the same label deselects it, leaving the tag as an empty string rather
        // than null.
        row(labels, 1).performClick();
        assertEquals("", form.getSiteTag());
    }

    @Test
    public void dashboardShowsTheChosenAreaItsCardsAndTheLatestMessage() throws Exception {
        openHome();
        waitFor(() -> count(cards()) == 2);
        assertEquals("二区", text(home.findViewById(R.id.tv_left_device_type)));
        // a-2 wins over the first entry a-1 because it is the one marked isClick, and it is saved
        // to Hawk as well as shown.
        assertEquals("a-2", Hawk.get("area_id"));
        RecordedRequest list = replies.sent("/selectAreaDevType");
        // The device-type list is requested for the chosen area, first page, fifteen rows, type 1.
        assertEquals("a-2", list.getRequestUrl().queryParameter("areaId"));
        assertEquals("1", list.getRequestUrl().queryParameter("page"));
        assertEquals("15", list.getRequestUrl().queryParameter("pageSize"));
        assertEquals("1", list.getRequestUrl().queryParameter("type"));
        // The full encoded path is pinned exactly, so any change to how the base path and endpoint
        // are joined fails here.
        assertEquals("/app_new//app/company/selectAreaDevType", list.getRequestUrl().encodedPath());
        assertEquals("烟感", text(row(cards(), 0).findViewById(R.id.tv_name)));
        // The first card has state "3" and a fireCount of 1, and must show the label asserted here
        // in tv_state.
        assertEquals("火警", text(row(cards(), 0).findViewById(R.id.tv_state)));
        waitFor(() -> "烟感报警".equals(text(home.findViewById(R.id.tv_message_marquee))));
        // The red dot is shown for a message whose isMarkRead is "1".
        assertEquals(View.VISIBLE, home.findViewById(R.id.tv_red).getVisibility());

        // Row 1 is the card with groupId 000006, which the detail screen receives as its groupId
        // extra.
        row(cards(), 1).performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(MonitorDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("000006", next.getStringExtra("groupId"));
    }

    @Test
    public void noAreasShowsNoDataAndClearsTheArea() throws Exception {
        replies.on("/area/getAreaList", "{\"code\":0,\"data\":[]}")
                .on("/selectAreaDevType", "{\"code\":0,\"data\":{\"rows\":0,\"dataList\":[]}}")
                .on("/deviceMessage/getNewMessage", "{\"code\":0,\"data\":{}}");
        main = open(MainCompanyActivity.class);
        home = main.getSupportFragmentManager().findFragmentById(R.id.fragment_container).getView();
        // The returned request is ignored; the call only requires that the device list is still
        // asked for when the area list is empty.
        replies.sent("/selectAreaDevType");
        waitFor(() -> home.findViewById(R.id.tv_no_data).getVisibility() == View.VISIBLE
                && home.findViewById(R.id.rv_list).getVisibility() == View.GONE);
        // With no areas the stored area id is reset to an empty string, not left at an earlier
        // value.
        assertEquals("", Hawk.get("area_id"));
    }

    @Test
    public void failedDeviceListShowsTheNetworkError() throws Exception {
        replies.on("/area/getAreaList", AREAS).fail("/selectAreaDevType")
                .on("/deviceMessage/getNewMessage", "{\"code\":0,\"data\":{}}");
        main = open(MainCompanyActivity.class);
        // A failed device-list request ends in the generic network-error toast rather than the
        // empty-state view.
        waitToast("网络异常，请稍后再试");
    }

    @Test
    public void switchingAreaTellsTheServerAndReloadsHome() throws Exception {
        openHome();
        waitFor(() -> count(cards()) == 2);
        home.findViewById(R.id.ll_change_area).performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(AreaListActivity.class.getName(), next.getComponent().getClassName());

        AreaListActivity areas = open(AreaListActivity.class, next);
        RecyclerView list = (RecyclerView) areas.findViewById(R.id.rv_list);
        waitFor(() -> count(list) == 2);
        assertEquals("区域名：一区", text(row(list, 0).findViewById(R.id.tv_area_name)));
        // Counting first lets the wait below require exactly one extra device-list request after
        // switching.
        int before = replies.count("/selectAreaDevType");
        row(list, 0).performClick();
        waitFor(areas::isFinishing);
        // Picking row 0 must tell the server the new area a-1 before the dashboard reloads with
        // it.
        RecordedRequest cache = replies.sent("/area/getAreaCache");
        assertEquals("a-1", cache.getRequestUrl().queryParameter("areaId"));
        assertEquals("a-1", Hawk.get("area_id"));
        assertEquals("一区", text(home.findViewById(R.id.tv_left_device_type)));
        waitFor(() -> replies.count("/selectAreaDevType") == before + 1);
        assertEquals("a-1", replies.find("/selectAreaDevType").getRequestUrl().queryParameter("areaId"));
    }

    @Test
    public void refusedAreaChoiceKeepsTheArea() throws Exception {
        // A non-zero code with a msg counts as refusal; the msg text is expected as the toast.
        replies.on("/area/getAreaList", AREAS).on("/area/getAreaCache", "{\"code\":500,\"msg\":\"切换失败\"}");
        AreaListActivity areas = open(AreaListActivity.class);
        RecyclerView list = (RecyclerView) areas.findViewById(R.id.rv_list);
        waitFor(() -> count(list) == 2);
        row(list, 0).performClick();
        waitToast("切换失败");
        // After the refusal Hawk must read a-1 and its name, and the list must stay open instead
        // of finishing.
        assertEquals("a-1", Hawk.get("area_id"));
        assertEquals("一区", Hawk.get("area_name"));
        assertFalse(areas.isFinishing());
    }

    @Test
    public void scannedInstalledDeviceOpensItsDetail() throws Exception {
        openHome();
        // Without the granted camera permission the scan tap would not start the scanner.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.CAMERA);
        replies.on("/area/checkAreaDeviceId", "{\"code\":0,\"data\":{\"deviceId\":\"D-9\",\"addState\":\"1\",\"groupId\":\"000001\"}}");
        home.findViewById(R.id.ll_qr_code).performClick();
        ShadowActivity.IntentForResult scan = shadowOf(main).getNextStartedActivityForResult();
        // The scan result below is delivered by matching this intent, so the scanner must be
        // started for a result with request code 56.
        assertEquals(56, scan.requestCode);
        assertEquals(NewCommonScanActivity.class.getName(), scan.intent.getComponent().getClassName());
        // Starting for a result also lands in the plain started-activity queue; draining it here
        // keeps the wait below from being satisfied by the scanner intent.
        shadowOf(main).getNextStartedActivity();
        shadowOf(main).receiveResult(scan.intent, Activity.RESULT_OK, new Intent().putExtra("SCAN_RESULT", "D-9"));
        RecordedRequest check = replies.sent("/area/checkAreaDeviceId");
        assertEquals("D-9", check.getRequestUrl().queryParameter("deviceId"));
        // The check request is answered asynchronously, so the next activity only appears after
        // that reply.
        waitFor(() -> shadowOf(main).peekNextStartedActivity() != null);
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(DeviceDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("D-9", next.getStringExtra("deviceId"));
        // The default passed is true, so this only passes when the extra is present and explicitly
        // false, addState "1" meaning an installed device.
        assertFalse(next.getBooleanExtra("isHaveManege", true));
    }

    @Test
    public void typedNewDeviceStartsAddingIt() throws Exception {
        openHome();
        replies.on("/area/checkAreaDeviceId", "{\"code\":0,\"data\":{\"deviceId\":\"D-7\",\"addState\":\"0\",\"groupId\":\"000001\",\"typeName\":\"烟感\"}}");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.CAMERA);
        home.findViewById(R.id.ll_qr_code).performClick();
        // the scanner's manual entry answers with code 33
        shadowOf(main).receiveResult(shadowOf(main).getNextStartedActivity(), 33, new Intent().putExtra("deviceNo", "D-7"));
        waitFor(() -> shadowOf(main).peekNextStartedActivity() != null);
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(AddDeviceDetailActivity.class.getName(), next.getComponent().getClassName());
        // addState "0" sends the device to the add form, whose id, groupId and deviceType extras
        // come from the check reply.
        assertEquals("D-7", next.getStringExtra("id"));
        assertEquals("000001", next.getStringExtra("groupId"));
        assertEquals("烟感", next.getStringExtra("deviceType"));
    }
}
