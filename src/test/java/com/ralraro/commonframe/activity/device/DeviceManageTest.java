/*
 * Robolectric tests for the device info, manage, floor, text edit, site change, running record and
 * linked device screens, written with helpers inherited from DeviceScreens. Each test registers
 * replies with on, or a failure with fail, for the paths a screen calls, then opens the screen
 * with intent extras. It waits with Backend.waitFor for the rendered result and then checks
 * request parameters from sent and query, request counts, toasts, result codes and the next
 * started activity. The two JSON constants are reused across tests, sometimes edited with replace
 * or substring to build variants.
 */
package com.ralraro.commonframe.activity.device;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.ralraro.commonframe.Backend;
import com.ralraro.commonframe.R;
import com.ralraro.commonframe.activity.device.activity.AirGuardActivity;
import com.ralraro.commonframe.activity.device.activity.ChangeEditActivity;
import com.ralraro.commonframe.activity.device.activity.ChangePlaceActivity;
import com.ralraro.commonframe.activity.device.activity.CurtainsDetailActivity;
import com.ralraro.commonframe.activity.device.activity.DeviceManageActivity;
import com.ralraro.commonframe.activity.device.activity.EditFloorActivity;
import com.ralraro.commonframe.activity.device.activity.NewAddContextDeviceActivity;
import com.ralraro.commonframe.activity.device.activity.NewContextManagementActivity;
import com.ralraro.commonframe.activity.device.activity.NewDeviceDetailActivity;
import com.ralraro.commonframe.activity.device.activity.RunningRecordActivity;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import okhttp3.mockwebserver.RecordedRequest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * A device's info and management: info page and smoke silencing, manage, floor, one text
 * field, site, records, and linked devices (see, open, add, remove).
 */
@RunWith(RobolectricTestRunner.class)
public class DeviceManageTest extends DeviceScreens {

    /**
     * The reply has a record id R1 that differs from the device id Y1. The tests show the name and
     * site editors receive R1, while the info, manage and linked screens use Y1; connectCount 1
     * appears as the contacts number.
     */
    static final String DETAIL = "{\"code\":0,\"data\":{\"id\":\"R1\",\"deviceId\":\"Y1\",\"deviceName\":\"厨房烟感\",\"typeName\":\"烟感\","
            + "\"siteId\":\"S1\",\"siteName\":\"一号楼\",\"siteLocation\":\"东路1号\",\"location\":\"厨房\",\"floorId\":\"F3\","
            + "\"floorName\":\"3楼\",\"connectCount\":1,\"deviceStatus\":\"1\",\"statusName\":\"在线\"}}";
    /**
     * Two groups with one device each. The first device, type 000003, opens AirGuardActivity with
     * airDevId A1; the second, type 000005, opens CurtainsDetailActivity with D5.
     */
    static final String LINKED = "{\"code\":0,\"data\":["
            + "{\"typeName\":\"空气卫士\",\"data\":{\"rows\":1,\"dataList\":[{\"id\":\"k1\",\"deviceId\":\"A1\",\"deviceType\":\"000003\",\"deviceName\":\"客厅卫士\"}]}},"
            + "{\"typeName\":\"卷帘门\",\"data\":{\"rows\":1,\"dataList\":[{\"id\":\"k2\",\"deviceId\":\"D5\",\"deviceType\":\"000005\",\"deviceName\":\"车库门\"}]}}]}";

    /**
     * The nested list inside a group row has no laid-out children under Robolectric until it is
     * measured and laid out, here at 1080 by 2000 exactly; only then does
     * findViewHolderForAdapterPosition return a holder.
     */
    private static View child(View groupRow, int position) {
        android.support.v7.widget.RecyclerView inner = groupRow.findViewById(R.id.rv_list);
        inner.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        inner.layout(0, 0, 1080, 2000);
        return inner.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void smokeInfoShowsDetailLinkedDevicesAndSilences() throws Exception {
        // All three replies are registered before opening, because the info screen requests the
        // detail, the linked devices and the silencing state on create.
        on("/getFireDeviceDetail", DETAIL);
        on("/getConnectDevice", LINKED);
        on("/smokeSilenceStatus", "{\"code\":0,\"data\":{\"remoteSilence\":0}}");
        NewDeviceDetailActivity info = open(NewDeviceDetailActivity.class,
                new Intent().putExtra("deviceId", "Y1").putExtra("type", "000001"));
        // The wait covers all three requests: the name from the detail, two groups from the linked
        // list and the unsilenced text from remoteSilence 0.
        Backend.waitFor(() -> "厨房烟感".equals(text(info, R.id.tv_device_name))
                && itemCount(info, R.id.rv_list) == 2 && "远程消音：未消音".equals(text(info, R.id.tv_silencing_state)));
        assertEquals("Y1", query(sent("/app_new//app/getFireDeviceDetail"), "deviceId"));
        assertEquals("Y1", query(sent("/app_new//app/getConnectDevice"), "deviceId"));
        assertEquals("安装位置：厨房", text(info, R.id.tv_install_location));
        assertEquals("所在楼层：3楼", text(info, R.id.tv_floor_name));

        on("/smokeSilence", "{\"code\":0}");
        click(info, R.id.tv_silencing_now);
        Backend.waitFor(() -> ShadowToast.showedToast("消音指令已发送"));
        RecordedRequest silence = sent("/app_new//app/smokeSilence");
        // Silencing sends silenceSet 2 and effectTime 0, and the screen fetches the silencing
        // state again afterwards, which brings its count to 2.
        assertEquals("2", query(silence, "silenceSet"));
        assertEquals("0", query(silence, "effectTime"));
        Backend.waitFor(() -> count("/smokeSilenceStatus") == 2);

        // The first device of the first group is the air guard, so the next started activity must
        // be AirGuardActivity.
        click(child(row(info, R.id.rv_list, 0), 0));
        Intent air = shadowOf(info).getNextStartedActivity();
        assertEquals(AirGuardActivity.class.getName(), air.getComponent().getClassName());
        assertEquals("A1", air.getStringExtra("airDevId"));

        // The title bar's right button opens the manage screen, passing the intent's deviceId and
        // type through unchanged.
        titleRight(info);
        Intent manage = shadowOf(info).getNextStartedActivity();
        assertEquals(DeviceManageActivity.class.getName(), manage.getComponent().getClassName());
        assertEquals("Y1", manage.getStringExtra("deviceId"));
        assertEquals("000001", manage.getStringExtra("type"));

        click(info, R.id.tv_running_record);
        Intent records = shadowOf(info).getNextStartedActivity();
        assertEquals(RunningRecordActivity.class.getName(), records.getComponent().getClassName());
        assertEquals("000001", records.getStringExtra("type"));
    }

    @Test
    public void waterInfoUsesTheWaterDetailAndHasNoSilencing() throws Exception {
        // Only the water detail path is answered, so the screen must route type 000004 there; the
        // reply is DETAIL with the name replaced.
        on("/water/getWaterDeviceDetail", DETAIL.replace("厨房烟感", "地下室水浸"));
        NewDeviceDetailActivity info = open(NewDeviceDetailActivity.class,
                new Intent().putExtra("deviceId", "W4").putExtra("type", "000004"));
        Backend.waitFor(() -> "地下室水浸".equals(text(info, R.id.tv_device_name)));
        assertEquals("W4", query(sent("/app_new//app/water/getWaterDeviceDetail"), "deviceId"));
        // No fire detail or silencing state is requested for this type, and the silencing block
        // stays hidden.
        assertEquals(0, count("/getFireDeviceDetail"));
        assertEquals(0, count("/smokeSilenceStatus"));
        assertEquals(View.GONE, info.findViewById(R.id.ll_silencing).getVisibility());
    }

    @Test
    public void refusedInfoShowsTheMessage() throws Exception {
        on("/getFireDeviceDetail", "{\"code\":500,\"msg\":\"设备不存在\"}");
        open(NewDeviceDetailActivity.class, new Intent().putExtra("deviceId", "Y1").putExtra("type", "000006"));
        // The failure toast is the fixed prefix 没有数据 followed by the server message, and type
        // 000006 still goes to the fire detail path.
        Backend.waitFor(() -> ShadowToast.showedToast("没有数据设备不存在"));
    }

    @Test
    public void manageShowsTheDeviceAndOpensEachEditor() throws Exception {
        on("/getFireDeviceDetail", DETAIL);
        DeviceManageActivity manage = open(DeviceManageActivity.class,
                new Intent().putExtra("deviceId", "Y1").putExtra("userId", "u-7").putExtra("type", "000001"));
        Backend.waitFor(() -> "厨房烟感".equals(text(manage, R.id.tv_device_name)));
        assertEquals("Y1", text(manage, R.id.tv_device_id));
        assertEquals("烟感", text(manage, R.id.tv_device_type));
        assertEquals("一号楼", text(manage, R.id.tv_site_name));
        assertEquals("1", text(manage, R.id.tv_contacts_num));
        assertEquals("3楼", text(manage, R.id.tv_site_floor));
        // The manage screen sets RESULT_OK as soon as it has loaded, before any edit is made.
        assertEquals(Activity.RESULT_OK, shadowOf(manage).getResultCode());

        click(manage, R.id.ll_device_name);
        Intent rename = shadowOf(manage).getNextStartedActivity();
        assertEquals(ChangeEditActivity.class.getName(), rename.getComponent().getClassName());
        // Renaming uses changeType 61 with the record id R1 and the current name as the text to
        // edit.
        assertEquals("61", rename.getStringExtra("changeType"));
        assertEquals("R1", rename.getStringExtra("changeId"));
        assertEquals("厨房烟感", rename.getStringExtra("textDetail"));

        click(manage, R.id.ll_site_name);
        Intent site = shadowOf(manage).getNextStartedActivity();
        assertEquals(ChangePlaceActivity.class.getName(), site.getComponent().getClassName());
        assertEquals("R1", site.getStringExtra("changeId"));
        assertEquals("u-7", site.getStringExtra("userId"));
        assertEquals("S1", site.getStringExtra("siteId"));

        click(manage, R.id.ll_site_floor);
        Intent floor = shadowOf(manage).getNextStartedActivity();
        assertEquals(EditFloorActivity.class.getName(), floor.getComponent().getClassName());
        assertEquals("S1", floor.getStringExtra("siteId"));
        assertEquals("3楼", floor.getStringExtra("floorName"));

        click(manage, R.id.tv_edit);
        Intent linked = shadowOf(manage).getNextStartedActivity();
        assertEquals(NewContextManagementActivity.class.getName(), linked.getComponent().getClassName());
        assertEquals("Y1", linked.getStringExtra("deviceId"));

        // Returning OK from an editor makes the manage screen load the detail again, so the
        // request count reaches 2.
        shadowOf(manage).receiveResult(rename, Activity.RESULT_OK, null);
        Backend.waitFor(() -> count("/getFireDeviceDetail") == 2);
    }

    @Test
    public void manageRowsWaitForTheDeviceToLoad() throws Exception {
        on("/getFireDeviceDetail", "{\"code\":500,\"msg\":\"设备不存在\"}");
        DeviceManageActivity manage = open(DeviceManageActivity.class,
                new Intent().putExtra("deviceId", "Y1").putExtra("type", "000001"));
        Backend.waitFor(() -> ShadowToast.showedToast("没有数据设备不存在"));
        // After a failed load, the rows that edit the name and install location start nothing,
        // because there is no device to edit.
        click(manage, R.id.ll_device_name);
        click(manage, R.id.ll_install_location);
        assertNull(shadowOf(manage).getNextStartedActivity());
    }

    @Test
    public void manageOfAWaterSensorUsesTheWaterDetail() throws Exception {
        // The reply has no floorId and the type is the water one, and the floor row ends up
        // hidden.
        on("/water/getWaterDeviceDetail", DETAIL.replace(",\"floorId\":\"F3\"", ""));
        DeviceManageActivity manage = open(DeviceManageActivity.class,
                new Intent().putExtra("deviceId", "W4").putExtra("type", "000004"));
        Backend.waitFor(() -> "厨房烟感".equals(text(manage, R.id.tv_device_name)));
        assertEquals("W4", query(sent("/app_new//app/water/getWaterDeviceDetail"), "deviceId"));
        assertEquals(View.GONE, manage.findViewById(R.id.ll_site_floor).getVisibility());
    }

    @Test
    public void floorPickerWalksTheLevelsAndSavesTheDeepestChoice() throws Exception {
        // Replies are used in order. The third one, with F1 and F2, is what fills the second level
        // after B2 is picked, as the 1楼 title after choosing row 0 shows.
        on("/getSiteFloorInfo", "{\"code\":0,\"data\":[{\"id\":\"B1\",\"floorName\":\"一号楼\"},{\"id\":\"B2\",\"floorName\":\"二号楼\"}]}",
                "{\"code\":0,\"data\":[{\"id\":\"B1\",\"floorName\":\"一号楼\"},{\"id\":\"B2\",\"floorName\":\"二号楼\"}]}",
                "{\"code\":0,\"data\":[{\"id\":\"F1\",\"floorName\":\"1楼\"},{\"id\":\"F2\",\"floorName\":\"2楼\"}]}");
        EditFloorActivity floor = open(EditFloorActivity.class, new Intent().putExtra("siteId", "S1").putExtra("floorName", "3楼"));
        assertEquals("当前选择:3楼", text(floor, R.id.tv_floor_name));
        Backend.waitFor(() -> itemCount(floor, R.id.rv_list_one) == 2);
        RecordedRequest probe = sent("/app_new//app/getSiteFloorInfo");
        assertEquals("S1", query(probe, "siteId"));

        // Tapping level 0 opens the first level list, and row 1 picks B2, which then becomes that
        // level's title.
        click(floor, R.id.ll_level_0);
        click(row(floor, R.id.rv_list_one, 1));
        assertEquals("二号楼", text(floor, R.id.tv_title_level_0));
        Backend.waitFor(() -> itemCount(floor, R.id.rv_list_two) == 2);
        RecordedRequest level2 = sent("/getSiteFloorInfo");
        assertEquals("B2", query(level2, "parentId"));
        // The second level is requested with the picked building as parentId and level 2.
        assertEquals("2", query(level2, "level"));
        click(floor, R.id.ll_level_1);
        click(row(floor, R.id.rv_list_two, 0));
        assertEquals("1楼", text(floor, R.id.tv_title_level_1));

        on("/getSiteFloorEdit", "{\"code\":0,\"msg\":\"修改成功\"}");
        click(floor, R.id.btn_next);
        Backend.waitFor(floor::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(floor).getResultCode());
        RecordedRequest save = sent("/app_new//app/getSiteFloorEdit");
        assertEquals("S1", query(save, "siteId"));
        // Only the deepest pick, F1, is saved as floorIds for site S1, and the screen finishes
        // with RESULT_OK.
        assertEquals("F1", query(save, "floorIds"));
    }

    @Test
    public void siteWithoutFloorsHidesThePicker() throws Exception {
        // An empty reply at level 0 hides the picker, and no further level is requested, so the
        // count stays at 1.
        on("/getSiteFloorInfo", "{\"code\":0,\"data\":[]}");
        EditFloorActivity floor = open(EditFloorActivity.class, new Intent().putExtra("siteId", "S1").putExtra("floorName", "3楼"));
        assertEquals("0", query(sent("/getSiteFloorInfo"), "level"));
        Backend.waitFor(() -> floor.findViewById(R.id.ll_floor).getVisibility() == View.GONE);
        assertEquals(1, count("/getSiteFloorInfo"));
    }

    @Test
    public void editSendsTheNewNameAndReturnsOk() throws Exception {
        // changeType 61 saves a device name. The request is a POST with a JSON body under the
        // /app_api/ prefix, carrying the new name and the record id.
        ChangeEditActivity edit = open(ChangeEditActivity.class, new Intent().putExtra("titleBar", "修改设备名称")
                .putExtra("changeType", "61").putExtra("changeId", "R1").putExtra("textDetail", "厨房烟感"));
        assertEquals("厨房烟感", text(edit, R.id.et_content));
        ((EditText) edit.findViewById(R.id.et_content)).setText("餐厅烟感");
        on("/updateDevName", "{\"code\":0}");
        click(edit, R.id.tv_next);
        Backend.waitFor(edit::isFinishing);
        assertEquals("修改成功!", ShadowToast.getTextOfLatestToast());
        assertEquals(Activity.RESULT_OK, shadowOf(edit).getResultCode());
        RecordedRequest r = sent("/app_api//app/updateDevName");
        assertEquals("POST", r.getMethod());
        JSONObject body = new JSONObject(r.getBody().readUtf8());
        assertEquals("餐厅烟感", body.getString("deviceName"));
        assertEquals("R1", body.getString("id"));
    }

    @Test
    public void editRefusesAnEmptyText() throws Exception {
        ChangeEditActivity edit = open(ChangeEditActivity.class, new Intent()
                .putExtra("changeType", "62").putExtra("changeId", "R1").putExtra("textDetail", "厨房"));
        ((EditText) edit.findViewById(R.id.et_content)).setText("");
        // The empty text is refused on the device with a toast, and no request reaches the server.
        click(edit, R.id.tv_next);
        assertEquals("输入不能为空!", ShadowToast.getTextOfLatestToast());
        Backend.waitFor(() -> true);
        assertEquals(0, backend.server.getRequestCount());
    }

    @Test
    public void editOfAContactPhoneRefusedShowsTheMessage() throws Exception {
        // changeType 66 edits a contact phone. The unchanged text is sent as phone with id L1, the
        // server's error message is toasted and the screen stays open.
        ChangeEditActivity edit = open(ChangeEditActivity.class, new Intent()
                .putExtra("changeType", "66").putExtra("changeId", "L1").putExtra("textDetail", "13800000001"));
        on("/updateLinkmanPhone", "{\"code\":500,\"msg\":\"手机号格式错误\"}");
        click(edit, R.id.tv_next);
        Backend.waitFor(() -> ShadowToast.showedToast("手机号格式错误"));
        assertFalse(edit.isFinishing());
        JSONObject body = new JSONObject(sent("/app_api//app/updateLinkmanPhone").getBody().readUtf8());
        assertEquals("13800000001", body.getString("phone"));
        assertEquals("L1", body.getString("id"));
    }

    @Test
    public void siteChangeSendsTheChosenSite() throws Exception {
        on("/getAListOfPlacesList", "{\"code\":0,\"data\":{\"dataList\":[{\"id\":\"S1\",\"deployment\":\"一号楼\",\"location\":\"东路1号\"},"
                + "{\"id\":\"S2\",\"deployment\":\"二号楼\",\"location\":\"西路2号\"}]}}");
        ChangePlaceActivity place = open(ChangePlaceActivity.class,
                new Intent().putExtra("changeId", "R1").putExtra("userId", "u-7").putExtra("siteId", "S1"));
        Backend.waitFor(() -> itemCount(place, R.id.rv_list) == 2);
        RecordedRequest list = sent("/app_api//app/getAListOfPlacesList");
        assertEquals("u-7", query(list, "userId"));
        assertEquals("1", query(list, "page"));
        // The site list asks for page 1 with pageSize 15 for the user from the intent.
        assertEquals("15", query(list, "pageSize"));
        assertEquals("二号楼", text(row(place, R.id.rv_list, 1), R.id.tv_place_name));

        // Picking row 1 and saving from the title bar sends site S2 for record R1 and finishes
        // with RESULT_OK.
        click(row(place, R.id.rv_list, 1));
        on("/updateDevSite", "{\"code\":0}");
        titleRight(place);
        Backend.waitFor(place::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(place).getResultCode());
        JSONObject body = new JSONObject(sent("/app_api//app/updateDevSite").getBody().readUtf8());
        assertEquals("R1", body.getString("id"));
        assertEquals("S2", body.getString("siteId"));
    }

    @Test
    public void siteChangeRefusesNoSite() throws Exception {
        on("/getAListOfPlacesList", "{\"code\":0,\"data\":{\"dataList\":[]}}");
        ChangePlaceActivity place = open(ChangePlaceActivity.class, new Intent().putExtra("changeId", "R1"));
        Backend.waitFor(() -> place.findViewById(R.id.tv_no_data).getVisibility() == View.VISIBLE);
        // The intent carries no userId, yet the request has u-7, so the value comes from outside
        // the extras.
        assertEquals("u-7", query(sent("/getAListOfPlacesList"), "userId"));
        titleRight(place);
        // Saving with no site picked only toasts, and no update is sent.
        assertEquals("请选择场所", ShadowToast.getTextOfLatestToast());
        assertEquals(0, count("/updateDevSite"));
    }

    @Test
    public void recordsOfAWaterSensorComeFromTheWaterList() throws Exception {
        on("/water/getWaterDataChanged", "{\"code\":0,\"data\":[{\"inputtime\":\"2026-12-14 09:00:00\",\"troubleName\":\"正常\"},"
                + "{\"inputtime\":\"2026-12-14 08:00:00\",\"troubleName\":\"水位低\"}]}");
        RunningRecordActivity records = open(RunningRecordActivity.class,
                new Intent().putExtra("deviceId", "W4").putExtra("type", "000004"));
        Backend.waitFor(() -> itemCount(records, R.id.rv_list) == 2);
        RecordedRequest r = sent("/app_api//app/water/getWaterDataChanged");
        // Water records use their own path, and the device id goes in a parameter named devideid;
        // row 1 shows the second entry's trouble name after 状态：.
        assertEquals("W4", query(r, "devideid"));
        assertEquals("1", query(r, "page"));
        assertEquals("状态：水位低", text(row(records, R.id.rv_list, 1), R.id.tv_status));
    }

    @Test
    public void recordsPollLeavesTheLoadedPagesAlone() throws Exception {
        // Two replies are queued: one entry for page 1 and one for page 2.
        on("/water/getWaterDataChanged", "{\"code\":0,\"data\":[{\"inputtime\":\"2026-12-14 09:00:00\",\"troubleName\":\"正常\"}]}",
                "{\"code\":0,\"data\":[{\"inputtime\":\"2026-12-13 09:00:00\",\"troubleName\":\"正常\"}]}");
        RunningRecordActivity records = open(RunningRecordActivity.class,
                new Intent().putExtra("deviceId", "W4").putExtra("type", "000004"));
        Backend.waitFor(() -> itemCount(records, R.id.rv_list) == 1);
        com.scwang.smartrefresh.layout.SmartRefreshLayout srl = records.findViewById(R.id.srl_refresh);
        Backend.loadMore(srl);
        Backend.waitFor(() -> itemCount(records, R.id.rv_list) == 2);
        // the 5 s poll comes due while the second page is shown
        Thread.sleep(5500);
        assertEquals(2, count("/water/getWaterDataChanged"));
        Backend.loadMore(srl);
        Backend.waitFor(() -> count("/water/getWaterDataChanged") == 3);
        assertEquals("3", query(sent("/water/getWaterDataChanged"), "page"));
    }

    @Test
    public void recordsOfOtherDevicesComeFromTheGeneralList() throws Exception {
        // Types without a dedicated path use the general change list, and an empty list shows the
        // no-data view.
        on("/getDeviceDataChanged", "{\"code\":0,\"data\":[]}");
        RunningRecordActivity records = open(RunningRecordActivity.class,
                new Intent().putExtra("deviceId", "Y1").putExtra("type", "000001"));
        Backend.waitFor(() -> records.findViewById(R.id.ll_no_data).getVisibility() == View.VISIBLE);
        assertEquals("Y1", query(sent("/app_api//app/getDeviceDataChanged"), "devideid"));
    }

    @Test
    public void failedRecordsShowNetworkError() throws Exception {
        // A failed request on the gas path, used for type 000006, ends in the generic network
        // error toast.
        fail("/gas/getDataChanged");
        open(RunningRecordActivity.class, new Intent().putExtra("deviceId", "G6").putExtra("type", "000006"));
        Backend.waitFor(() -> ShadowToast.showedToast("网络异常，请稍后再试"));
    }

    /**
     * Looks up an item by its text in the most recent popup window; it returns null when no view
     * in the popup has that text.
     */
    private static TextView menuItem(String title) {
        PopupWindow menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ViewGroup items = (ViewGroup) menu.getContentView();
        return findText(items, title);
    }

    /**
     * A depth-first search that returns the first TextView whose text equals title exactly,
     * checking a view before its children.
     */
    private static TextView findText(View root, String title) {
        if (root instanceof TextView && title.equals(((TextView) root).getText().toString())) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = findText(((ViewGroup) root).getChildAt(i), title);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void linkedDevicesAreGroupedOpenAndRemoved() throws Exception {
        on("/getConnectDevice", LINKED);
        NewContextManagementActivity linked = open(NewContextManagementActivity.class, new Intent().putExtra("deviceId", "Y1"));
        Backend.waitFor(() -> itemCount(linked, R.id.rv_list) == 2);
        assertEquals("Y1", query(sent("/app_api//app/getConnectDevice"), "deviceId"));
        View shutters = row(linked, R.id.rv_list, 1);
        assertEquals("卷帘门", text(shutters, R.id.tv_title));
        // The second group, 卷帘门, shows its name and its device count from rows 1 as 1个.
        assertEquals("1个", text(shutters, R.id.tv_num));

        click(child(shutters, 0));
        Intent open = shadowOf(linked).getNextStartedActivity();
        assertEquals(CurtainsDetailActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("D5", open.getStringExtra("deviceId"));

        titleRight(linked);
        // Choosing delete from the title menu switches the list into selection mode, which reveals
        // the next button.
        click(menuItem("删除关联"));
        assertEquals(View.VISIBLE, linked.findViewById(R.id.tv_next).getVisibility());
        click(child(row(linked, R.id.rv_list, 1), 0));
        on("/deleteDeviceConnect", "{\"code\":0}");
        click(linked, R.id.tv_next);
        confirm(prompt());
        Backend.waitFor(() -> count("/getConnectDevice") == 2);
        // The delete is sent with the link id k2, not the device id D5, exactly once. The list is
        // then fetched again and the screen marks RESULT_OK.
        assertEquals("k2", query(sent("/app_api//app/deleteDeviceConnect"), "id"));
        assertEquals(1, count("/deleteDeviceConnect"));
        assertEquals(Activity.RESULT_OK, shadowOf(linked).getResultCode());

        titleRight(linked);
        // Choosing add from the same menu opens the add screen for the same device.
        click(menuItem("添加关联"));
        Intent add = shadowOf(linked).getNextStartedActivity();
        assertEquals(NewAddContextDeviceActivity.class.getName(), add.getComponent().getClassName());
        assertEquals("Y1", add.getStringExtra("deviceId"));
    }

    @Test
    public void linkAddChecksTheCodeOfThePickedTypeThenLinks() throws Exception {
        on("/getProductType", "{\"code\":0,\"data\":[{\"typeId\":\"000001\",\"typeName\":\"烟感\"},{\"typeId\":\"000005\",\"typeName\":\"卷帘门\"}]}");
        NewAddContextDeviceActivity add = open(NewAddContextDeviceActivity.class, new Intent().putExtra("deviceId", "Y1"));
        Backend.waitFor(() -> itemCount(add, R.id.rv_list) == 2);
        assertTrue(sent("/getProductType").getPath().startsWith("/app_new//app/"));
        click(add, R.id.tv_device_type);
        click(row(add, R.id.rv_list, 1));
        // Picking row 1 from the type list sets 卷帘门, whose typeId 000005 is then sent as the type.
        assertEquals("卷帘门", text(add, R.id.tv_device_type));
        ((EditText) add.findViewById(R.id.et_code)).setText(" D5 ");
        on("/checkConnectDevCode", "{\"code\":0}");
        on("/addDeviceConnect", "{\"code\":0}");
        click(add, R.id.tv_next);
        Backend.waitFor(add::isFinishing);
        assertEquals("关联设备添加成功", ShadowToast.getTextOfLatestToast());
        assertEquals(Activity.RESULT_OK, shadowOf(add).getResultCode());
        RecordedRequest check = sent("/app_new//app/checkConnectDevCode");
        // The code typed with spaces around it is sent trimmed as D5. After the check passes, the
        // link is posted with the current device as deviceId1 and the code as deviceId2.
        assertEquals("D5", query(check, "deviceId"));
        assertEquals("000005", query(check, "type"));
        JSONObject body = new JSONObject(sent("/app_new//app/addDeviceConnect").getBody().readUtf8());
        assertEquals("Y1", body.getString("deviceId1"));
        assertEquals("D5", body.getString("deviceId2"));
    }

    @Test
    public void linkAddRefusedCodeLinksNothing() throws Exception {
        on("/getProductType", "{\"code\":0,\"data\":[{\"typeId\":\"000001\",\"typeName\":\"烟感\"}]}");
        NewAddContextDeviceActivity add = open(NewAddContextDeviceActivity.class, new Intent().putExtra("deviceId", "Y1"));
        Backend.waitFor(() -> itemCount(add, R.id.rv_list) == 1);
        ((EditText) add.findViewById(R.id.et_code)).setText("X9");
        on("/checkConnectDevCode", "{\"code\":500,\"msg\":\"设备类型不符\"}");
        click(add, R.id.tv_next);
        Backend.waitFor(() -> ShadowToast.showedToast("设备类型不符"));
        // No type was picked, yet the check carries 000001, the only loaded type. A refused check
        // links nothing and keeps the screen open.
        assertEquals("000001", query(sent("/checkConnectDevCode"), "type"));
        assertEquals(0, count("/addDeviceConnect"));
        assertFalse(add.isFinishing());
        assertNull(shadowOf(add).getNextStartedActivity());
    }

    @Test
    public void aRecycledGroupRowWithNoDevicesKeepsNoneOfTheGroupBoundBefore() throws Exception {
        // Cutting the last two characters removes the closing ]} of LINKED, so a third, empty
        // group can be appended before the list is closed again.
        on("/getConnectDevice", LINKED.substring(0, LINKED.length() - 2)
                + ",{\"typeName\":\"水浸\",\"data\":{\"rows\":0,\"dataList\":[]}}]}");
        NewContextManagementActivity linked = open(NewContextManagementActivity.class, new Intent().putExtra("deviceId", "Y1"));
        Backend.waitFor(() -> itemCount(linked, R.id.rv_list) == 3);
        android.support.v7.widget.RecyclerView list = rows(linked, R.id.rv_list);
        android.support.v7.widget.RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(0);
        // Rebinding the holder of group 0 to position 2 imitates recycling, and the nested list
        // must not keep group 0's device.
        list.getAdapter().bindViewHolder(holder, 2);
        assertEquals("水浸", text(holder.itemView, R.id.tv_title));
        assertEquals("0个", text(holder.itemView, R.id.tv_num));
        android.support.v7.widget.RecyclerView inner = holder.itemView.findViewById(R.id.rv_list);
        assertTrue(inner.getAdapter() == null || inner.getAdapter().getItemCount() == 0);
    }
}
