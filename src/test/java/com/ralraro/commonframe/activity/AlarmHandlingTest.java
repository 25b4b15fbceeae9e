/*
 * Robolectric tests that follow an alarm from a JPush broadcast to the alarm screen, then through
 * a site's device list, an alarm's detail and recheck history, the recheck itself, a recheck
 * record, a device's alarm list, the handling report with its uploads, and the video picker. Each
 * test queues replies on Backend's MockWebServer, or installs a path-matching dispatcher where two
 * calls run at once and may arrive in either order. It then builds a screen, waits for its views
 * to change and checks the requests in the order taken. setUp seeds the Hawk token and login type
 * and registers the raw bj resource with ShadowMediaPlayer; tearDown clears sticky EventBus events
 * and closes the backend.
 */
package com.ralraro.commonframe.activity;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.orhanobut.hawk.Hawk;
import com.ralraro.commonframe.Backend;
import com.ralraro.commonframe.R;
import com.ralraro.commonframe.activity.home.activity.NewDeviceListActivity;
import com.ralraro.commonframe.activity.home.activity.NewFireAlarmActivity;
import com.ralraro.commonframe.activity.message.activity.CheckActivity;
import com.ralraro.commonframe.activity.message.activity.FireListActivity;
import com.ralraro.commonframe.activity.message.activity.NewSubmitActivity;
import com.ralraro.commonframe.activity.message.activity.NewsDetailActivity;
import com.ralraro.commonframe.activity.message.activity.ReviewDetailActivity;
import com.ralraro.commonframe.base.basemvp.TitleBar;
import com.ralraro.company.ui.moni.activity.AlarmReviewActivity;
import com.ralraro.company.ui.moni.activity.MessageActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import cn.jpush.android.api.JPushInterface;
import okhttp3.HttpUrl;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** A pushed alarm, a site's troubled devices and the handling of one alarm. */
@RunWith(RobolectricTestRunner.class)
public class AlarmHandlingTest {

    /**
     * Alarm detail reply shared by the detail and recheck tests; CheckActivity turns its devName
     * 烟感 into 设备名称：烟感, the text those tests wait for.
     */
    private static final String DETAIL = "{\"code\":0,\"data\":{\"deviceId\":\"D7\",\"devName\":\"烟感\",\"siteName\":\"一号仓库\","
            + "\"siteLocation\":\"东路1号\",\"location\":\"二楼\",\"alarmTime\":\"2026-12-01 10:00:00\",\"troubleType\":\"1\","
            + "\"troubleTypeName\":\"火警\",\"envTemp\":\"56\"}}";

    private Backend backend;

    @Before
    public void setUp() throws Exception {
        backend = new Backend();
        // ButterKnife's click debouncer keeps one static flag; a click left pending by an earlier test would swallow ours.
        java.lang.reflect.Field debounce = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
        debounce.setAccessible(true);
        debounce.setBoolean(null, true);
        // The token is sent as each request's token header, as PersonalMainTest checks with the
        // same value.
        Hawk.put("token", "t-9");
        Hawk.put("login_type", "/app");
        // Registers this resource URI with ShadowMediaPlayer as 1000 ms long with no preparation
        // delay, so a screen that prepares or plays it does not fail for lack of media info.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("android.resource://"
                + RuntimeEnvironment.getApplication().getPackageName() + "/" + R.raw.bj), new ShadowMediaPlayer.MediaInfo(1000, 0));
    }

    @After
    public void tearDown() throws Exception {
        // The default EventBus is shared by the whole test JVM, so sticky events left here would
        // be replayed to subscribers in the next test.
        org.greenrobot.eventbus.EventBus.getDefault().removeAllStickyEvents();
        backend.close();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static HttpUrl url(RecordedRequest request) {
        return request.getRequestUrl();
    }

    private static String path(RecordedRequest request) {
        // Collapses runs of slashes, e.g. //app_new//app/x becomes /app_new/app/x, so path
        // assertions do not depend on how the base URL and the path were joined.
        return request.getRequestUrl().encodedPath().replaceAll("/+", "/");
    }

    private static View row(Activity activity, int listId, int position) {
        RecyclerView list = activity.findViewById(listId);
        // An exact 1080x5000 measure and layout make the RecyclerView bind its rows; before a
        // layout pass findViewHolderForAdapterPosition gives null and itemView would throw.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 5000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * Clicks the TitleBar's third child by index, so a change to the order in which TitleBar adds
     * its children breaks every test using this.
     */
    private static void clickTitleRight(Activity activity) {
        ((TitleBar) activity.findViewById(R.id.base_title_bar)).getChildAt(2).performClick();
    }

    /**
     * Delivers the extras as JPush's message-received broadcast, idles the main looper so
     * receivers run, then takes the activity the application was asked to start, or null when none
     * was.
     */
    private Intent pushed(String extraJson) {
        Application app = RuntimeEnvironment.getApplication();
        app.sendBroadcast(new Intent(JPushInterface.ACTION_MESSAGE_RECEIVED)
                .putExtra(JPushInterface.EXTRA_EXTRA, extraJson));
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(app).getNextStartedActivity();
    }

    /** JPush delivers the alarm to the manifest's receiver, which opens the full alarm screen with its data. */
    @Test
    public void pushedAlarmOpensTheAlarmScreen() throws Exception {
        Intent opened = pushed("{\"alarmId\":\"a9\",\"deviceId\":\"D7\",\"deviceName\":\"烟感\",\"groupId\":\"000001\","
                + "\"siteName\":\"一号仓库\",\"siteLocation\":\"东路1号\",\"deviceLocation\":\"二楼\",\"eventTime\":\"10:00\"}");
        assertEquals(NewFireAlarmActivity.class.getName(), opened.getComponent().getClassName());
        NewFireAlarmActivity alarm = Robolectric.buildActivity(NewFireAlarmActivity.class, opened).setup().get();
        assertEquals("烟感", text(alarm, R.id.tv_device_name));
        assertEquals("设备编号:D7", text(alarm, R.id.tv_device_id));
        assertEquals("所属场所:一号仓库", text(alarm, R.id.tv_site));
        assertEquals("安装位置:二楼", text(alarm, R.id.tv_location));
        assertEquals("发生时间:10:00", text(alarm, R.id.tv_time));
        // These extras alone fill the screen, so no HTTP request is made.
        assertEquals(0, backend.server.getRequestCount());

        // Runs work posted during setup so the click acts on the finished screen.
        ShadowLooper.idleMainLooper();
        alarm.findViewById(R.id.tv_next).performClick();
        assertEquals(MessageActivity.class.getName(), shadowOf(alarm).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void pushWithoutDataOpensNothing() {
        // An empty extra string leads to no activity start.
        assertNull(pushed(""));
    }

    /** A transmission device's alarm asks for the alarmed part and shows it. */
    @Test
    public void transmissionAlarmShowsThePart() throws Exception {
        backend.reply("{\"code\":0,\"data\":{\"statsDesc\":\"火警\",\"partCode\":\"P-3\",\"partName\":\"烟感探头\",\"partDesc\":\"三楼\"}}");
        // With this groupId, unlike the first test's, the screen asks the server for the alarmed
        // part.
        Intent opened = pushed("{\"alarmId\":\"a9\",\"deviceId\":\"D7\",\"groupId\":\"000010\"}");
        NewFireAlarmActivity alarm = Robolectric.buildActivity(NewFireAlarmActivity.class, opened).setup().get();
        // The code row turns visible only once the part reply has been applied, so this waits for
        // the reply.
        Backend.waitFor(() -> alarm.findViewById(R.id.tv_alarm_code).getVisibility() == View.VISIBLE);
        assertEquals("报警部件编号：P-3", text(alarm, R.id.tv_alarm_code));
        RecordedRequest request = backend.request();
        // This call goes under /api, not /app_new like the other alarm calls here, and carries the
        // alarm id as a query parameter.
        assertEquals("/api/app/transmission/getDeviceDataChangePart", path(request));
        assertEquals("a9", url(request).queryParameter("alarmId"));
    }

    /** A site's troubled devices, and one of them on to the alarm review. */
    @Test
    public void siteDevicesOpenTheAlarmReview() throws Exception {
        // One row in state 1; the click must carry its deviceName D7 as deviceId and its
        // troubleType 1 as deviceState.
        backend.reply("{\"code\":0,\"data\":[{\"deviceName\":\"D7\",\"groupName\":\"烟感\",\"siteName\":\"一号仓库\","
                + "\"troubleType\":\"1\",\"troubleTypeName\":\"火警\"}]}");
        NewDeviceListActivity list = Robolectric.buildActivity(NewDeviceListActivity.class, new Intent()
                .putExtra("siteId", "s2").putExtra("RegionName", "西区").putExtra("Location", "西路2号")).setup().get();
        RecyclerView rv = list.findViewById(R.id.rv_list);
        Backend.waitFor(() -> rv.getAdapter().getItemCount() == 1);
        RecordedRequest request = backend.request();
        assertEquals("/app_new/app/siteMessage", path(request));
        assertEquals("s2", url(request).queryParameter("siteId"));
        // The first load asks for page 1 by query parameter.
        assertEquals("1", url(request).queryParameter("page"));
        // With one row the no-data view stays hidden.
        assertEquals(View.GONE, list.findViewById(R.id.ll_no_data).getVisibility());

        row(list, R.id.rv_list, 0).performClick();
        Intent next = shadowOf(list).getNextStartedActivity();
        assertEquals(AlarmReviewActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("D7", next.getStringExtra("deviceId"));
        assertEquals("1", next.getStringExtra("deviceState"));
    }

    @Test
    public void siteDevicesEmptyAndRefused() throws Exception {
        backend.reply("{\"code\":0,\"data\":[]}");
        NewDeviceListActivity list = Robolectric.buildActivity(NewDeviceListActivity.class,
                new Intent().putExtra("siteId", "s2")).setup().get();
        // An empty data array reveals the no-data view instead of leaving a blank list.
        Backend.waitFor(() -> list.findViewById(R.id.ll_no_data).getVisibility() == View.VISIBLE);

        // A non-zero code: the screen toasts its own prefix joined to the server's msg, 没有数据 plus
        // 无权限 giving 没有数据无权限.
        backend.reply("{\"code\":500,\"msg\":\"无权限\"}");
        NewDeviceListActivity refused = Robolectric.buildActivity(NewDeviceListActivity.class,
                new Intent().putExtra("siteId", "s3")).setup().get();
        Backend.waitFor(() -> "没有数据无权限".equals(ShadowToast.getTextOfLatestToast()));
    }

    /** One alarm's device data and recheck history; a record opens its detail, the title opens the recheck. */
    @Test
    public void alarmDetailShowsDeviceAndRechecks() throws Exception {
        // The detail and recheck calls go out together and may arrive in either order, so replies
        // are chosen by path instead of from the FIFO queue.
        backend.server.setDispatcher(new okhttp3.mockwebserver.Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                if (request.getPath().contains("/getRecheckMsg")) {
                    return new MockResponse().setBody("{\"code\":0,\"data\":[{\"id\":\"r1\",\"username\":\"张三\","
                            + "\"recheckTime\":\"2026-12-01 10:05:00\",\"recheckName\":\"真实火警\"}]}");
                }
                return new MockResponse().setBody(DETAIL);
            }
        });
        NewsDetailActivity detail = Robolectric.buildActivity(NewsDetailActivity.class,
                new Intent().putExtra("alarmId", "a9")).setup().get();
        RecyclerView rechecks = detail.findViewById(R.id.rv_list);
        // Both conditions are needed because the row and the device id come from separate replies.
        Backend.waitFor(() -> rechecks.getAdapter().getItemCount() == 1 && "D7".equals(text(detail, R.id.tv_device_id)));
        assertEquals("场所位置：东路1号", text(detail, R.id.tv_place));
        assertEquals("火警", text(detail, R.id.tv_fire_type));
        RecordedRequest first = backend.request();
        RecordedRequest second = backend.request();
        // Each request is identified by its path before the assertions, since their arrival order
        // is not fixed.
        RecordedRequest deviceCall = first.getPath().contains("getAlarmDetailMessage") ? first : second;
        RecordedRequest recheckCall = deviceCall == first ? second : first;
        assertEquals("/app_new/app/getAlarmDetailMessage", path(deviceCall));
        assertEquals("a9", url(deviceCall).queryParameter("alarmId"));
        assertEquals("/app_new/app/getRecheckMsg", path(recheckCall));
        // The recheck call sends the alarm id under the key id, not alarmId.
        assertEquals("a9", url(recheckCall).queryParameter("id"));

        // The only row is record r1, whose id becomes the extra for ReviewDetailActivity.
        row(detail, R.id.rv_list, 0).performClick();
        Intent record = shadowOf(detail).getNextStartedActivity();
        assertEquals(ReviewDetailActivity.class.getName(), record.getComponent().getClassName());
        assertEquals("r1", record.getStringExtra("id"));

        // The title action opens the recheck for the same alarm.
        clickTitleRight(detail);
        Intent recheck = shadowOf(detail).getNextStartedActivity();
        assertEquals(CheckActivity.class.getName(), recheck.getComponent().getClassName());
        assertEquals("a9", recheck.getStringExtra("alarmId"));
    }

    /** Confirm the alarm as a test; the recheck id goes on to the handling report. */
    @Test
    public void recheckGoesOnToTheReport() throws Exception {
        backend.reply(DETAIL);
        CheckActivity check = Robolectric.buildActivity(CheckActivity.class, new Intent().putExtra("alarmId", "a9")).setup().get();
        // This text appears only after the detail reply is applied, so the detail call has
        // consumed the first queued reply.
        Backend.waitFor(() -> "设备名称：烟感".equals(text(check, R.id.tv_site_name)));
        assertEquals("/app_new/app/getAlarmDetailMessage", path(backend.request()));

        // Queued only now so that it answers the recheck submission; its data string rc-5 is the
        // new recheck id handed to the report.
        backend.reply("{\"code\":0,\"data\":\"rc-5\"}");
        // Choosing the test type is what makes both the request's recheckType and the report's
        // proType 03.
        check.findViewById(R.id.bt_type_test).performClick();
        ShadowLooper.idleMainLooper();
        check.findViewById(R.id.btn_next).performClick();
        // The report screen is started once the recheck reply is handled, so waiting for a start
        // waits for the whole call.
        Backend.waitFor(() -> shadowOf(check).peekNextStartedActivity() != null);
        RecordedRequest request = backend.request();
        assertEquals("/app_new/app/reCheckTrouble", path(request));
        // The alarm id is sent as processId, and the report receives it under the same key.
        assertEquals("a9", url(request).queryParameter("processId"));
        assertEquals("03", url(request).queryParameter("recheckType"));
        assertEquals("复核成功", ShadowToast.getTextOfLatestToast());
        Intent report = shadowOf(check).getNextStartedActivity();
        assertEquals(NewSubmitActivity.class.getName(), report.getComponent().getClassName());
        assertEquals("rc-5", report.getStringExtra("recheckId"));
        assertEquals("a9", report.getStringExtra("processId"));
        assertEquals("03", report.getStringExtra("proType"));
    }

    @Test
    public void recheckRefusedShowsTheError() throws Exception {
        backend.reply(DETAIL);
        CheckActivity check = Robolectric.buildActivity(CheckActivity.class, new Intent().putExtra("alarmId", "a9")).setup().get();
        Backend.waitFor(() -> "设备名称：烟感".equals(text(check, R.id.tv_site_name)));
        // A non-zero code: the screen shows its own recheck_error string, not the server's msg,
        // and must not move on to the report.
        backend.reply("{\"code\":3,\"msg\":\"已复核\"}");
        check.findViewById(R.id.btn_next).performClick();
        // Read from resources so the expectation follows the app's string.
        String error = check.getString(R.string.recheck_error);
        Backend.waitFor(() -> error.equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(check).getNextStartedActivity());
    }

    /** One recheck record. */
    @Test
    public void recheckRecordShowsWhoAndWhat() throws Exception {
        backend.reply("{\"code\":0,\"data\":{\"username\":\"张三\",\"recheckTime\":\"2026-12-01 10:05:00\","
                + "\"recheckName\":\"真实火警\",\"recheckMsg\":\"已处理\",\"recheckPic\":\"\"}}");
        ReviewDetailActivity review = Robolectric.buildActivity(ReviewDetailActivity.class, new Intent().putExtra("id", "r1")).setup().get();
        // The reply's username gets the 复核人员： prefix, and recheckName below gets 处理结果：.
        Backend.waitFor(() -> "复核人员：张三".equals(text(review, R.id.tv_checkname)));
        assertEquals("处理结果：真实火警", text(review, R.id.tv_result));
        RecordedRequest request = backend.request();
        assertEquals("/app_new/app/getRecheckMsgDetail1", path(request));
        assertEquals("r1", url(request).queryParameter("id"));
    }

    /** One device's alarms with its header. */
    @Test
    public void deviceAlarmListShowsHeaderAndRows() throws Exception {
        // The header detail and the alarm list are requested together; searchDetailById gets the
        // header reply and every other path gets two alarm rows.
        backend.server.setDispatcher(new okhttp3.mockwebserver.Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                if (request.getPath().contains("/searchDetailById")) {
                    return new MockResponse().setBody("{\"code\":0,\"data\":{\"deviceId\":\"D7\",\"troubleName\":\"火警\","
                            + "\"siteName\":\"一号仓库\",\"deviceLocation\":\"二楼\",\"siteLocation\":\"东路1号\"}}");
                }
                return new MockResponse().setBody("{\"code\":0,\"data\":[{\"troubleCode\":\"1\"},{\"troubleCode\":\"0\"}]}");
            }
        });
        FireListActivity fires = Robolectric.buildActivity(FireListActivity.class,
                new Intent().putExtra("deviceId", "D7").putExtra("groupId", "000001")).setup().get();
        // The header's site line comes from siteName in the detail reply.
        Backend.waitFor(() -> "所属场所:一号仓库".equals(text(fires, R.id.tv_site_name)));
        RecyclerView list = fires.findViewById(R.id.rv_list);
        Backend.waitFor(() -> list.getAdapter().getItemCount() == 2);
        RecordedRequest a = backend.request();
        RecordedRequest b = backend.request();
        // Only the alarm-list request is checked; the detail call is whichever of the two remains.
        RecordedRequest alarms = a.getPath().contains("searchAlarmList") ? a : b;
        assertEquals("/app_new/app/searchAlarmList", path(alarms));
        assertEquals("D7", url(alarms).queryParameter("deviceId"));
        assertEquals("000001", url(alarms).queryParameter("groupId"));
    }

    /**
     * Builds the report screen with the extras CheckActivity passes; proType 01 here, unlike the
     * 03 of the recheck test, is echoed back in the report body.
     */
    private NewSubmitActivity openReport() {
        return Robolectric.buildActivity(NewSubmitActivity.class, new Intent().putExtra("processId", "a9")
                .putExtra("proType", "01").putExtra("recheckId", "rc-5")).setup().get();
    }

    /** A report with a video and a voice clip uploads both, then sends each id under its own key. */
    @Test
    public void reportUploadsMediaThenSendsTheirIds() throws Exception {
        // Real files so the chosen paths exist on disk; deleteOnExit removes them when the test
        // JVM ends.
        java.io.File video = java.io.File.createTempFile("clip", ".mp4");
        java.io.File voice = java.io.File.createTempFile("voice", ".amr");
        video.deleteOnExit();
        voice.deleteOnExit();
        // Replies in call order: video upload, voice upload, then the report; the attachIds mv-1
        // and au-1 must come back in the body under mvIds and auIds.
        backend.reply("{\"code\":0,\"data\":[{\"attachId\":\"mv-1\"}]}")
                .reply("{\"code\":0,\"data\":[{\"attachId\":\"au-1\"}]}")
                .reply("{\"code\":0,\"msg\":\"success\"}");
        NewSubmitActivity report = openReport();
        // The picker hands back its file as VideoSelectActivity does; the recorder's clip is set as its onStop sets it.
        report.onActivityResult(166, Activity.RESULT_OK, new Intent().putExtra("originalPath", video.getPath()));
        // The field is looked up by name, so renaming fileAudioPaths breaks this test at run time
        // rather than at compile time.
        java.lang.reflect.Field clip = NewSubmitActivity.class.getDeclaredField("fileAudioPaths");
        clip.setAccessible(true);
        clip.set(report, voice.getPath());
        ((TextView) report.findViewById(R.id.et_explain)).setText("已到场处理");
        // Drains posted work so the click sees the video and the text already set.
        ShadowLooper.idleMainLooper();
        report.findViewById(R.id.btn_next).performClick();
        // The screen finishes at the end of the upload and report chain, so this waits for all
        // three calls.
        Backend.waitFor(report::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(report).getResultCode());

        // Requests are taken in arrival order, which shows both uploads reach the server before
        // the report is sent.
        RecordedRequest videoUpload = backend.request();
        assertEquals("/api/sysCore/fileUpload", path(videoUpload));
        assertEquals("video", url(videoUpload).queryParameter("attachType"));
        assertEquals("audio", url(backend.request()).queryParameter("attachType"));
        RecordedRequest sent = backend.request();
        assertEquals("/app_new/app/processDeviceTrouble", path(sent));
        // The report goes as a JSON body, while the other calls here use query parameters.
        org.json.JSONObject body = new org.json.JSONObject(sent.getBody().readUtf8());
        assertEquals("mv-1", body.getString("mvIds"));
        assertEquals("au-1", body.getString("auIds"));
        assertEquals("", body.getString("picIds"));
        assertEquals("已到场处理", body.getString("explain"));
        assertEquals("a9", body.getString("processId"));
        assertEquals("rc-5", body.getString("recheckId"));
        assertEquals("01", body.getString("proType"));
    }

    @Test
    public void reportWithoutDescriptionIsRefused() throws Exception {
        NewSubmitActivity report = openReport();
        ShadowLooper.idleMainLooper();
        report.findViewById(R.id.btn_next).performClick();
        // An empty description is refused on the spot, before any request is made.
        assertEquals("请填写警情描述!", ShadowToast.getTextOfLatestToast());
        assertEquals(0, backend.server.getRequestCount());
    }

    @Test
    public void reportRejectedStaysOpen() throws Exception {
        // A non-zero code: its msg is toasted and the screen does not finish.
        backend.reply("{\"code\":1,\"msg\":\"已处理过\"}");
        NewSubmitActivity report = openReport();
        ((TextView) report.findViewById(R.id.et_explain)).setText("误报");
        ShadowLooper.idleMainLooper();
        report.findViewById(R.id.btn_next).performClick();
        Backend.waitFor(() -> "已处理过".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("/app_new/app/processDeviceTrouble", path(backend.request()));
        assertEquals(false, report.isFinishing());
    }

    /** The phone's video store: two videos in one folder, a small one and one above the size limit. */
    public static class Videos extends android.content.ContentProvider {
        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public android.database.Cursor query(android.net.Uri uri, String[] projection, String selection, String[] args, String order) {
            // Answers every query with the same two rows given by position; MatrixCursor throws
            // unless the query's projection has exactly four columns, and the values line up only
            // if those columns come in the order they assume.
            android.database.MatrixCursor cursor = new android.database.MatrixCursor(projection);
            // 1 MiB and 95 MiB, that is 1,048,576 and 99,614,720 bytes; the picker accepts the
            // first and refuses the second.
            cursor.addRow(new Object[]{"/sdcard/DCIM/small.mp4", 1024L * 1024, "b1", "Camera"});
            cursor.addRow(new Object[]{"/sdcard/DCIM/large.mp4", 1024L * 1024 * 95, "b1", "Camera"});
            return cursor;
        }

        @Override
        public String getType(android.net.Uri uri) {
            return null;
        }

        @Override
        public android.net.Uri insert(android.net.Uri uri, android.content.ContentValues values) {
            return null;
        }

        @Override
        public int delete(android.net.Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(android.net.Uri uri, android.content.ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    /** The picker lists the phone's videos, refuses one above the limit and returns the chosen path. */
    @Test
    public void videoPickerReturnsTheChosenPath() throws Exception {
        // Puts Videos under the MediaStore authority so the picker's content queries reach it.
        Robolectric.setupContentProvider(Videos.class, android.provider.MediaStore.AUTHORITY);
        com.ralraro.commonframe.activity.message.activity.VideoSelectActivity picker = Robolectric.buildActivity(
                com.ralraro.commonframe.activity.message.activity.VideoSelectActivity.class).setup().get();
        RecyclerView videos = picker.findViewById(R.id.rv_list_video);
        Backend.waitFor(() -> videos.getAdapter().getItemCount() == 2);

        // Row 1 is the 95 MiB video: it is refused with a toast, and the picker stays open.
        row(picker, R.id.rv_list_video, 1).performClick();
        assertEquals("上传视频不能超过100M，请重新选择!", ShadowToast.getTextOfLatestToast());
        assertEquals(false, picker.isFinishing());

        // Row 0 is accepted and the picker finishes with its path under originalPath, the key the
        // report test passes to onActivityResult.
        row(picker, R.id.rv_list_video, 0).performClick();
        assertEquals(true, picker.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        assertEquals("/sdcard/DCIM/small.mp4", shadowOf(picker).getResultIntent().getStringExtra("originalPath"));
    }
}
