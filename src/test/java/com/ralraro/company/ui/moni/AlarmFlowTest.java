/*
 * Drives the monitoring screens under Robolectric against the mock server behind the replies field
 * from CompanyTest. The screens covered are the group device list and its offline tab, install
 * statistics, alarm review, review submission and inspection-task creation. Each test registers
 * replies by path ending before opening a screen, because the screen sends its first request while
 * it is being set up. Assertions read the recorded requests through replies.sent, find and count.
 * They follow hand-offs between screens through the intents Robolectric captures, feeding results
 * back with receiveResult. Several tests recreate an activity to check that it reloads once and
 * keeps one fragment.
 */
package com.ralraro.company.ui.moni;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.ralraro.commonframe.R;
import com.ralraro.company.CompanyTest;
import com.ralraro.company.bean.event.RefreshEvent;
import com.ralraro.company.ui.moni.activity.AlarmReviewActivity;
import com.ralraro.company.ui.moni.activity.BatchNewSubmitActivity;
import com.ralraro.company.ui.moni.activity.CreateInspectionFormActivity;
import com.ralraro.company.ui.moni.activity.InstallStatisticsActivity;
import com.ralraro.company.ui.moni.activity.MailListActivity;
import com.ralraro.company.ui.moni.activity.MonitorDetailActivity;
import com.ralraro.company.ui.server.activity.InspectionInfoActivity;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;

import okhttp3.mockwebserver.RecordedRequest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** One device group's devices, reviewing an alarm, submitting the review, creating an inspection task. */
@RunWith(RobolectricTestRunner.class)
public class AlarmFlowTest extends CompanyTest {

    @Test
    public void groupDetailListsDevicesAndOpensReviewOrTask() throws Exception {
        // One device with two state entries; the list shows a row for the device and one per
        // entry, which makes three rows.
        replies.on("/inspTask/getMonitorDetail", "{\"code\":0,\"data\":{\"rows\":1,\"dataList\":[{\"deviceId\":\"D-1\",\"deviceName\":\"烟感1\","
                + "\"devAlarmStateCountList\":[{\"state\":\"1\",\"countAlarm\":3,\"hasTask\":false,\"taskId\":\"-1\"},"
                + "{\"state\":\"0\",\"countAlarm\":2,\"hasTask\":true,\"taskId\":\"T-1\"}]}]}}");
        MonitorDetailActivity a = open(MonitorDetailActivity.class, new Intent().putExtra("groupId", "000001"));
        RecordedRequest r = replies.sent("/inspTask/getMonitorDetail");
        // groupId comes from the extra; areaId is not in the intent and is still expected as a-1.
        assertEquals("000001", r.getRequestUrl().queryParameter("groupId"));
        assertEquals("a-1", r.getRequestUrl().queryParameter("areaId"));
        assertEquals("1", r.getRequestUrl().queryParameter("page"));
        RecyclerView list = (RecyclerView) a.findViewById(R.id.rv_list);
        waitFor(() -> count(list) == 3);
        assertEquals("烟感1", text(row(list, 0).findViewById(R.id.tv_device_name)));
        assertEquals("报警", text(row(list, 1).findViewById(R.id.tv_state)));

        // Row 1 is the state 1 entry with no task, so it opens the review carrying that entry's
        // state and alarm count of 3.
        row(list, 1).performClick();
        Intent review = shadowOf(a).getNextStartedActivity();
        assertEquals(AlarmReviewActivity.class.getName(), review.getComponent().getClassName());
        assertEquals("D-1", review.getStringExtra("deviceId"));
        assertEquals("1", review.getStringExtra("deviceState"));
        assertEquals(3, review.getIntExtra("countAlarm", 0));

        // Row 2 has hasTask true, so it opens the existing task by taskId instead of a review.
        row(list, 2).performClick();
        Intent task = shadowOf(a).getNextStartedActivity();
        assertEquals(InspectionInfoActivity.class.getName(), task.getComponent().getClassName());
        assertEquals("T-1", task.getStringExtra("taskId"));
    }

    @Test
    public void offlineTabAsksForTheOfflineDevices() throws Exception {
        // The main list is empty, so the only rows waited for come from the offline reply.
        replies.on("/inspTask/getMonitorDetail", "{\"code\":0,\"data\":{\"rows\":0,\"dataList\":[]}}")
                .on("/inspTask/getOffLineDevList", "{\"code\":0,\"data\":{\"rows\":1,\"dataList\":[{\"deviceId\":\"D-2\",\"deviceName\":\"离线烟感\",\"devAlarmStateCountList\":[]}]}}");
        MonitorDetailActivity a = open(MonitorDetailActivity.class, new Intent().putExtra("groupId", "000001"));
        // tv_wait_install serves as the offline tab on this screen and as the waiting-devices tab
        // on the statistics screen.
        assertEquals("离线设备", text(a, R.id.tv_wait_install));
        a.findViewById(R.id.tv_wait_install).performClick();
        RecordedRequest r = replies.sent("/inspTask/getOffLineDevList");
        assertEquals("000001", r.getRequestUrl().queryParameter("groupId"));
        // The offline list lives in a fragment, so the wait searches the visible fragments for a
        // list holding the one offline device.
        waitFor(() -> {
            for (android.support.v4.app.Fragment f : a.getSupportFragmentManager().getFragments()) {
                if (f.isVisible() && f.getView() != null
                        && count((RecyclerView) f.getView().findViewById(R.id.rv_list)) == 1) {
                    return true;
                }
            }
            return false;
        });
    }

    @Test
    public void groupDetailRecreatedKeepsItsGroupAndOneList() throws Exception {
        replies.on("/inspTask/getMonitorDetail", "{\"code\":0,\"data\":{\"rows\":0,\"dataList\":[]}}");
        org.robolectric.android.controller.ActivityController<MonitorDetailActivity> c =
                org.robolectric.Robolectric.buildActivity(MonitorDetailActivity.class, new Intent().putExtra("groupId", "000001")).setup();
        replies.sent("/inspTask/getMonitorDetail");
        // Clearing the record after the first load means the next sent call can match only the
        // request made by the recreated activity.
        replies.requests.clear();
        MonitorDetailActivity a = c.recreate().get();
        assertEquals("000001", replies.sent("/inspTask/getMonitorDetail").getRequestUrl().queryParameter("groupId"));
        // Idling the main looper runs pending fragment work before counting; one fragment means
        // recreation did not add a second.
        shadowOf(a.getMainLooper()).idle();
        assertEquals(1, a.getSupportFragmentManager().getFragments().size());
        // Takes the controller through teardown so the recreated activity is destroyed.
        c.pause().stop().destroy();
    }

    @Test
    public void offlineListReloadsTheOfflineDevicesAfterAReview() throws Exception {
        replies.on("/inspTask/getMonitorDetail", "{\"code\":0,\"data\":{\"rows\":0,\"dataList\":[]}}")
                .on("/inspTask/getOffLineDevList", "{\"code\":0,\"data\":{\"rows\":0,\"dataList\":[]}}");
        MonitorDetailActivity a = open(MonitorDetailActivity.class, new Intent().putExtra("groupId", "000001"));
        a.findViewById(R.id.tv_wait_install).performClick();
        replies.sent("/inspTask/getOffLineDevList");
        shadowOf(a.getMainLooper()).idle();
        for (android.support.v4.app.Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (f instanceof com.ralraro.company.ui.moni.activity.OffLineDevListFragment) {
                // Delivers an OK result straight to the offline fragment, as if a screen it
                // started had returned.
                f.onActivityResult(42, Activity.RESULT_OK, null);
            }
        }
        // The fragment fetches its list a second time, while the activity's main list is still
        // requested only once.
        waitFor(() -> replies.count("/inspTask/getOffLineDevList") == 2);
        assertEquals(1, replies.count("/inspTask/getMonitorDetail"));
    }

    @Test
    public void installStatisticsListsTheGroupsInstalledSitesAndWaitingDevices() throws Exception {
        replies.on("/inspTask/getMonitorDetail", "{\"code\":0,\"data\":{\"rows\":0,\"dataList\":[]}}")
                .on("/getAreaInstallSiteList", "{\"code\":0,\"data\":{\"rows\":1,\"dataList\":[{\"siteId\":\"S-1\",\"deployment\":\"一号楼\",\"personList\":[]}]}}")
                .on("/getAreaUninstallDevList", "{\"code\":0,\"data\":{\"rows\":1,\"dataList\":[{\"deviceId\":\"D-9\",\"status\":\"1\"}]}}");
        MonitorDetailActivity a = open(MonitorDetailActivity.class, new Intent().putExtra("groupId", "000006"));
        ((android.view.ViewGroup) a.findViewById(R.id.base_title_bar)).getChildAt(2).performClick();
        // Clicking the third child of the title bar started InstallStatisticsActivity; its intent
        // is reused below to open that screen.
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(InstallStatisticsActivity.class.getName(), next.getComponent().getClassName());
        InstallStatisticsActivity s = open(InstallStatisticsActivity.class, next);
        // Group 000006 is carried through the hand-off to the statistics request.
        assertEquals("000006", replies.sent("/getAreaInstallSiteList").getRequestUrl().queryParameter("groupId"));
        // Fragment 0 is the installed-sites list shown first.
        View installed = s.getSupportFragmentManager().getFragments().get(0).getView();
        waitFor(() -> count((RecyclerView) installed.findViewById(R.id.rv_list)) == 1);
        assertEquals("一号楼", text(row((RecyclerView) installed.findViewById(R.id.rv_list), 0).findViewById(R.id.tv_site_name)));
        // Switching tabs requests the uninstalled list for the same group and adds its fragment as
        // the second one.
        s.findViewById(R.id.tv_wait_install).performClick();
        assertEquals("000006", replies.sent("/getAreaUninstallDevList").getRequestUrl().queryParameter("groupId"));
        waitFor(() -> s.getSupportFragmentManager().getFragments().size() == 2);
        RecyclerView waiting = (RecyclerView) s.getSupportFragmentManager().getFragments().get(1).getView().findViewById(R.id.rv_list);
        waitFor(() -> count(waiting) == 1);
        // The device id is shown after a fixed label prefix.
        assertEquals("编号：D-9", text(row(waiting, 0).findViewById(R.id.tv_device_id)));
    }

    @Test
    public void installStatisticsRecreatedShowsOneListAndALateReplyFindsNoViews() throws Exception {
        replies.on("/getAreaInstallSiteList", "{\"code\":0,\"data\":{\"rows\":0,\"dataList\":[]}}")
                .on("/getAreaUninstallDevList", new okhttp3.mockwebserver.MockResponse().setHeadersDelay(500, java.util.concurrent.TimeUnit.MILLISECONDS)
                        .setBody("{\"code\":0,\"data\":{\"rows\":1,\"dataList\":[{\"deviceId\":\"D-9\",\"status\":\"1\"}]}}"));
        org.robolectric.android.controller.ActivityController<InstallStatisticsActivity> c = org.robolectric.Robolectric.buildActivity(
                InstallStatisticsActivity.class, new Intent().putExtra("groupId", "000006")).setup();
        // Starts the waiting-devices request before recreation.
        c.get().findViewById(R.id.tv_wait_install).performClick();
        shadowOf(c.get().getMainLooper()).idle();
        InstallStatisticsActivity a = c.recreate().get();
        shadowOf(a.getMainLooper()).idle();
        assertEquals(1, a.getSupportFragmentManager().getFragments().size());
        assertEquals("000006", replies.sent("/getAreaInstallSiteList").getRequestUrl().queryParameter("groupId"));
        // the waiting list's reply arrives after its screen was recreated
        waitFor(() -> replies.count("/getAreaUninstallDevList") == 1 && com.lzy.okgo.OkGo.getClient().dispatcher().runningCallsCount() == 0);
        // Running the looper lets that callback reach the recreated screen; the test passes if it
        // does so without throwing.
        shadowOf(a.getMainLooper()).idle();
        c.pause().stop().destroy();
    }

    @Test
    public void abnormalReviewShowsHistoryAndAssignsAnInspection() throws Exception {
        // rows is the server total, five, even though only two entries come back.
        replies.on("/inspTask/getAlarmList", "{\"code\":0,\"data\":{\"rows\":5,\"dataList\":["
                + "{\"alarmTime\":\"2026-12-01 10:00\",\"alarmReason\":\"底座脱离\",\"alarmTypeValue\":\"异常\",\"deviceState\":\"0\"},"
                + "{\"alarmTime\":\"2026-12-02 10:00\",\"alarmReason\":\"低电\",\"alarmTypeValue\":\"异常\",\"deviceState\":\"0\"}]}}");
        AlarmReviewActivity a = open(AlarmReviewActivity.class, new Intent().putExtra("deviceId", "D-1")
                .putExtra("countAlarm", 2).putExtra("deviceState", "0"));
        RecordedRequest r = replies.sent("/inspTask/getAlarmList");
        assertEquals("D-1", r.getRequestUrl().queryParameter("deviceId"));
        // The deviceState extra is forwarded as a query parameter along with a page size of 15.
        assertEquals("0", r.getRequestUrl().queryParameter("deviceState"));
        assertEquals("15", r.getRequestUrl().queryParameter("pageSize"));
        RecyclerView list = (RecyclerView) a.findViewById(R.id.rv_list);
        waitFor(() -> count(list) == 2);
        // The count label shows rows (5), not the two list entries.
        assertEquals("报警次数：5次", text(a, R.id.tv_alarm_num));
        assertEquals("异常详情", text(a, R.id.tv_alarm_text));
        assertEquals("底座脱离", text(row(list, 0).findViewById(R.id.tv_alarm_reason)));
        // For state 0 the error button hides, and the remaining button is the one for assigning an
        // inspection, matching the hand-off below.
        assertEquals(View.GONE, a.findViewById(R.id.bt_type_error).getVisibility());
        assertEquals("指派巡检", text(a, R.id.bt_type_real));

        // next opens the task form for the same device rather than the submit screen.
        a.findViewById(R.id.btn_next).performClick();
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(CreateInspectionFormActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("D-1", next.getStringExtra("deviceId"));
    }

    @Test
    public void alarmReviewChoiceGoesToSubmitAndItsSuccessCloses() throws Exception {
        replies.on("/inspTask/getAlarmList", "{\"code\":0,\"data\":{\"rows\":0,\"dataList\":[]}}");
        AlarmReviewActivity a = open(AlarmReviewActivity.class, new Intent().putExtra("deviceId", "D-1")
                .putExtra("countAlarm", 2).putExtra("deviceState", "1"));
        // An empty history shows tv_no_data, so waiting on it proves the reply was handled.
        waitFor(() -> a.findViewById(R.id.tv_no_data).getVisibility() == View.VISIBLE);
        assertEquals("报警确认", text(a, R.id.bt_type_real));
        // Choosing bt_type_error before next is expected to put proType 02 on the submit intent.
        a.findViewById(R.id.bt_type_error).performClick();
        shadowOf(a.getMainLooper()).idle();
        a.findViewById(R.id.btn_next).performClick();
        ShadowActivity.IntentForResult next = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(BatchNewSubmitActivity.class.getName(), next.intent.getComponent().getClassName());
        assertEquals("02", next.intent.getStringExtra("proType"));
        assertEquals("1", next.intent.getStringExtra("deviceState"));
        assertEquals("D-1", next.intent.getStringExtra("deviceId"));

        // An OK result from the submit screen closes the review with RESULT_OK and posts the
        // sticky refresh event, fixed at 22.
        shadowOf(a).receiveResult(next.intent, Activity.RESULT_OK, null);
        assertTrue(a.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        assertEquals(22, EventBus.getDefault().getStickyEvent(RefreshEvent.class).getIsRefresh());
    }

    @Test
    public void alarmHistoryAsksForAFailedPageAgain() throws Exception {
        // rows 30 with one entry per page leaves more pages to load, which the shared helper needs
        // before it can ask for page two.
        String page = "{\"code\":0,\"data\":{\"rows\":30,\"dataList\":[{\"alarmTime\":\"2026-12-01 10:00\",\"alarmReason\":\"低电\",\"deviceState\":\"1\"}]}}";
        replies.on("/inspTask/getAlarmList", page);
        AlarmReviewActivity a = open(AlarmReviewActivity.class, new Intent().putExtra("deviceId", "D-1").putExtra("deviceState", "1"));
        RecyclerView list = (RecyclerView) a.findViewById(R.id.rv_list);
        waitFor(() -> count(list) == 1);
        failedLoadMoreAsksForPageTwoAgain(a, list, "/inspTask/getAlarmList", page);
    }

    @Test
    public void failedAlarmHistoryShowsTheNetworkError() throws Exception {
        // A 500 on the history request shows the generic network-error toast.
        replies.fail("/inspTask/getAlarmList");
        open(AlarmReviewActivity.class, new Intent().putExtra("deviceId", "D-1").putExtra("deviceState", "1"));
        waitToast("网络异常，请稍后再试");
    }

    /**
     * Opens the submit screen with the extras the review screen hands over: device D-1, proType
     * 02, state 1.
     */
    private BatchNewSubmitActivity submitScreen() {
        return open(BatchNewSubmitActivity.class, new Intent().putExtra("deviceId", "D-1")
                .putExtra("proType", "02").putExtra("deviceState", "1"));
    }

    @Test
    public void submitWithoutDescriptionIsRefused() throws Exception {
        BatchNewSubmitActivity a = submitScreen();
        ((EditText) a.findViewById(R.id.et_explain)).setText("");
        // With an empty description the click only toasts; after idling, no request of any kind
        // has been recorded.
        a.findViewById(R.id.btn_next).performClick();
        assertEquals("请填写警情描述!", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        shadowOf(a.getMainLooper()).idle();
        assertEquals(0, replies.requests.size());
    }

    @Test
    public void submitUploadsTheVoiceNoteThenSendsTheReview() throws Exception {
        replies.on("/sysCore/fileUpload", "{\"code\":0,\"data\":[{\"attachId\":\"au-1\"}]}")
                .on("/inspTask/allAlarmCheck", "{\"code\":0,\"msg\":\"success\"}");
        BatchNewSubmitActivity a = submitScreen();
        // a finished recording leaves its file path here
        File voice = File.createTempFile("voice", ".amr");
        new FileOutputStream(voice).close();
        // An empty temp file is enough here, since only its path is needed and it is set on the
        // private field by reflection.
        java.lang.reflect.Field f = BatchNewSubmitActivity.class.getDeclaredField("fileAudioPaths");
        f.setAccessible(true);
        f.set(a, voice.getPath());
        ((EditText) a.findViewById(R.id.et_explain)).setText("误报，已处理");
        a.findViewById(R.id.btn_next).performClick();

        // The voice note goes up first, with attachType audio.
        RecordedRequest upload = replies.sent("/sysCore/fileUpload");
        assertEquals("audio", upload.getRequestUrl().queryParameter("attachType"));
        RecordedRequest check = replies.sent("/inspTask/allAlarmCheck");
        assertEquals("POST", check.getMethod());
        assertEquals("/app_new//app/company/inspTask/allAlarmCheck", check.getPath());
        JSONObject body = new JSONObject(check.getBody().readUtf8());
        // auIds carries the attachId from the upload reply, so the check can be sent only after
        // that reply; picIds and mvIds stay empty with no photos or video.
        assertEquals("au-1", body.getString("auIds"));
        assertEquals("", body.getString("picIds"));
        assertEquals("", body.getString("mvIds"));
        assertEquals("误报，已处理", body.getString("explain"));
        assertEquals("02", body.getString("proType"));
        assertEquals("1", body.getString("deviceState"));
        assertEquals("D-1", body.getString("deviceId"));
        // code 0 with msg success is treated as success: the screen toasts, finishes and sets
        // RESULT_OK.
        waitToast("复核成功!");
        assertTrue(a.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
    }

    @Test
    public void aTakenPhotoJoinsTheReviewsPhotos() throws Exception {
        // Granting CAMERA up front lets the take-photo choice go straight to the camera intent.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.CAMERA);
        BatchNewSubmitActivity a = submitScreen();
        RecyclerView photos = a.findViewById(R.id.rv_image);
        // Row 0 of the photo list is the tile that opens the photo popup.
        row(photos, 0).findViewById(R.id.niv_photo).performClick();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.tv_take_photo).performClick();
        ShadowActivity.IntentForResult camera = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(android.provider.MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
        // An OK camera result with no data adds the photo, taking the list from one row to two.
        shadowOf(a).receiveResult(camera.intent, Activity.RESULT_OK, null);
        waitFor(() -> count(photos) == 2);
    }

    @Test
    public void submitRejectedByMessageStaysOpen() throws Exception {
        // code is still 0 here but msg is not success; the screen shows msg and stays open, unlike
        // the success case above.
        replies.on("/inspTask/allAlarmCheck", "{\"code\":0,\"msg\":\"设备已复核\"}");
        BatchNewSubmitActivity a = submitScreen();
        ((EditText) a.findViewById(R.id.et_explain)).setText("测试");
        a.findViewById(R.id.btn_next).performClick();
        waitToast("设备已复核");
        assertFalse(a.isFinishing());
    }

    /**
     * Device detail with coordinates under longtitude and latitude, which the insert body echoes
     * back as strings.
     */
    private static final String DEVICE = "{\"code\":0,\"data\":{\"deviceName\":\"烟感1\",\"deviceId\":\"D-1\",\"deployment\":\"一号楼\","
            + "\"siteLocation\":\"北京路1号\",\"deviceLocation\":\"三楼\",\"longtitude\":120.5,\"latitude\":30.25}}";

    @Test
    public void createTaskWithAChosenInspector() throws Exception {
        // The contact list holds one inspector, U-7.
        replies.on("/inspTask/getDeviceDetail", DEVICE)
                .on("/inspTask/getContactsList", "{\"code\":0,\"data\":{\"dataList\":[{\"userId\":\"U-7\",\"userName\":\"张三\",\"phone\":\"13900000000\"}]}}")
                .on("/inspTask/insertTask", "{\"code\":0,\"msg\":\"ok\",\"data\":\"生成成功\"}");
        CreateInspectionFormActivity a = open(CreateInspectionFormActivity.class, new Intent().putExtra("deviceId", "D-1"));
        // The form asks for the device detail by the deviceId extra.
        assertEquals("D-1", replies.sent("/inspTask/getDeviceDetail").getRequestUrl().queryParameter("deviceId"));
        waitFor(() -> "烟感1".equals(text(a, R.id.tv_device_name)));
        assertEquals("一号楼", text(a, R.id.tv_site_name));
        assertEquals("三楼", text(a, R.id.tv_detail_location));

        a.findViewById(R.id.ll_people).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(MailListActivity.class.getName(), pick.intent.getComponent().getClassName());
        // ll_people started MailListActivity for a result; the test opens the picker from that
        // same intent.
        MailListActivity mail = open(MailListActivity.class, pick.intent);
        assertNotNull(replies.sent("/inspTask/getContactsList"));
        RecyclerView people = (RecyclerView) mail.findViewById(R.id.rv_list);
        waitFor(() -> count(people) == 1);
        row(people, 0).performClick();
        assertTrue(mail.isFinishing());
        // Clicking the contact finishes the picker, and the test hands its result code and intent
        // back to the form.
        shadowOf(a).receiveResult(pick.intent, shadowOf(mail).getResultCode(), shadowOf(mail).getResultIntent());
        assertEquals("张三", text(a, R.id.tv_people));

        ((EditText) a.findViewById(R.id.et_content)).setText("请尽快巡检");
        shadowOf(a.getMainLooper()).idle();
        a.findViewById(R.id.tv_next).performClick();
        RecordedRequest insert = replies.sent("/inspTask/insertTask");
        assertEquals("POST", insert.getMethod());
        JSONObject body = new JSONObject(insert.getBody().readUtf8());
        // asUserId is the picked contact; deUserId is not chosen on this screen and is expected as
        // u-1.
        assertEquals("U-7", body.getString("asUserId"));
        assertEquals("u-1", body.getString("deUserId"));
        assertEquals("D-1", body.getString("deviceId"));
        assertEquals("请尽快巡检", body.getString("deExplain"));
        // Coordinates from the detail reply are sent as the strings 30.25 and 120.5.
        assertEquals("30.25", body.getString("latitude"));
        assertEquals("120.5", body.getString("longtitude"));
        // The toast shows the insert reply's data field, not its msg.
        waitToast("生成成功");
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
    }

    @Test
    public void createTaskWithoutInspectorIsRefused() throws Exception {
        replies.on("/inspTask/getDeviceDetail", DEVICE);
        CreateInspectionFormActivity a = open(CreateInspectionFormActivity.class, new Intent().putExtra("deviceId", "D-1"));
        waitFor(() -> "烟感1".equals(text(a, R.id.tv_device_name)));
        // Submitting with no inspector picked only toasts; once the looper is idle, no insertTask
        // request has followed.
        a.findViewById(R.id.tv_next).performClick();
        assertEquals("请选择巡检人员", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        shadowOf(a.getMainLooper()).idle();
        assertEquals(0, replies.count("/inspTask/insertTask"));
    }

    @Test
    public void createTaskRefusedByServerStaysOpen() throws Exception {
        // A nonzero code on the detail request shows its msg and leaves the form open.
        replies.on("/inspTask/getDeviceDetail", "{\"code\":500,\"msg\":\"设备不存在\"}");
        CreateInspectionFormActivity a = open(CreateInspectionFormActivity.class, new Intent().putExtra("deviceId", "D-1"));
        waitToast("设备不存在");
        assertFalse(a.isFinishing());
    }
}
