/*
 * Robolectric tests for the message, device-detail, push-rule, monthly-report and archive screens,
 * each fed canned JSON through the Replies stub before it opens. They check which query parameters
 * each screen sends and how reply fields map onto rows and buttons. They also check which activity
 * and extras each tap starts, including taps inside popup windows.
 */
package com.ralraro.company.ui.moni;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.ralraro.commonframe.R;
import com.ralraro.company.CompanyTest;
import com.ralraro.company.ui.moni.activity.AlarmReviewActivity;
import com.ralraro.company.ui.moni.activity.DeviceDetailActivity;
import com.ralraro.company.ui.moni.activity.MessageActivity;
import com.ralraro.company.ui.moni.activity.MessageDetailActivity;
import com.ralraro.company.ui.moni.activity.MonthReportActivity;
import com.ralraro.company.ui.server.activity.ReviewDetailActivity;
import com.ralraro.company.ui.server.files.activity.FilesActivity;
import com.ralraro.company.ui.spare.PushMessageActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.HashSet;
import java.util.Set;

import okhttp3.mockwebserver.RecordedRequest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Messages, device detail, push rules, the monthly report and the archives. */
@RunWith(RobolectricTestRunner.class)
public class MessageReportTest extends CompanyTest {

    @Test
    public void messageCategoryIsMarkedReadAndOpened() throws Exception {
        // One category with groupCode G-1; that code must go into both the read-status request and
        // the detail screen's extras.
        replies.on("/deviceMessage/getMessageType", "{\"code\":0,\"data\":[{\"groupCode\":\"G-1\",\"groupName\":\"报警消息\","
                + "\"msgDesc\":\"烟感报警\",\"count\":2}]}");
        MessageActivity a = open(MessageActivity.class);
        replies.sent("/deviceMessage/getMessageType");
        RecyclerView list = (RecyclerView) a.findViewById(R.id.rv_list);
        waitFor(() -> count(list) == 1);
        assertEquals("报警消息", text(row(list, 0).findViewById(R.id.tv_title)));
        row(list, 0).performClick();
        assertEquals("G-1", replies.sent("/deviceMessage/updateMessageReadStatus").getRequestUrl().queryParameter("groupCode"));
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(MessageDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("G-1", next.getStringExtra("groupCode"));
    }

    @Test
    public void deviceMessagesLeadToReviewNowOrItsRecord() throws Exception {
        // Two alarm messages with msgTypeCode 01: D-1 is unchecked (isCheck 0), and D-2 is checked
        // with recheckId R-2. The button's label and target depend on isCheck.
        replies.on("/deviceMessage/getDevMessageList", "{\"code\":0,\"data\":{\"rows\":2,\"dataList\":["
                + "{\"deviceName\":\"D-1\",\"msgTypeCode\":\"01\",\"isCheck\":0,\"deployment\":\"一号楼\",\"isReg\":1},"
                + "{\"deviceName\":\"D-2\",\"msgTypeCode\":\"01\",\"isCheck\":1,\"recheckId\":\"R-2\",\"siteId\":\"S-2\",\"isReg\":1}]}}");
        MessageDetailActivity a = open(MessageDetailActivity.class, new Intent().putExtra("groupCode", "G-1"));
        RecordedRequest r = replies.sent("/deviceMessage/getDevMessageList");
        assertEquals("G-1", r.getRequestUrl().queryParameter("groupCode"));
        assertEquals("1", r.getRequestUrl().queryParameter("page"));
        RecyclerView list = (RecyclerView) a.findViewById(R.id.rv_list);
        waitFor(() -> count(list) == 2);
        assertEquals("报警通知", text(row(list, 0).findViewById(R.id.tv_title)));
        assertEquals("立即复核", text(row(list, 0).findViewById(R.id.tv_next)));
        assertEquals("复核详情", text(row(list, 1).findViewById(R.id.tv_next)));

        row(list, 0).findViewById(R.id.tv_next).performClick();
        Intent review = shadowOf(a).getNextStartedActivity();
        assertEquals(AlarmReviewActivity.class.getName(), review.getComponent().getClassName());
        // The deviceId extra is taken from the message's deviceName field, D-1, and the state sent
        // is 1.
        assertEquals("D-1", review.getStringExtra("deviceId"));
        assertEquals("1", review.getStringExtra("deviceState"));

        row(list, 1).findViewById(R.id.tv_next).performClick();
        Intent record = shadowOf(a).getNextStartedActivity();
        assertEquals(ReviewDetailActivity.class.getName(), record.getComponent().getClassName());
        // A checked message opens its record with recheckId, deviceId and siteId taken from the
        // row.
        assertEquals("R-2", record.getStringExtra("recheckId"));
        assertEquals("D-2", record.getStringExtra("deviceId"));
        assertEquals("S-2", record.getStringExtra("siteId"));
    }

    @Test
    public void unboundDeviceDetailIsRefusedAndABoundOneOpens() throws Exception {
        // Rows with msgTypeCode 02 are titled as abnormal notices. The isReg 0 row must be
        // refused, while the isReg 1 row passes its notifyId on.
        replies.on("/deviceMessage/getDevMessageList", "{\"code\":0,\"data\":{\"rows\":2,\"dataList\":["
                + "{\"deviceName\":\"D-1\",\"msgTypeCode\":\"02\",\"isReg\":0},"
                + "{\"deviceName\":\"D-2\",\"msgTypeCode\":\"02\",\"isReg\":1,\"notifyId\":\"N-2\"}]}}");
        MessageDetailActivity a = open(MessageDetailActivity.class, new Intent().putExtra("groupCode", "G-2"));
        RecyclerView list = (RecyclerView) a.findViewById(R.id.rv_list);
        waitFor(() -> count(list) == 2);
        assertEquals("异常通知", text(row(list, 0).findViewById(R.id.tv_title)));
        // Device detail sits in a popup opened from the row's more icon, so the test fetches the
        // latest popup window and taps inside it.
        row(list, 0).findViewById(R.id.iv_right_more).performClick();
        android.widget.PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        pop.getContentView().findViewById(R.id.tv_device_detail).performClick();
        assertEquals("该设备已解绑", ShadowToast.getTextOfLatestToast());
        // The refusal is a toast only; no activity is started for the isReg 0 device.
        assertEquals(null, shadowOf(a).getNextStartedActivity());

        row(list, 1).findViewById(R.id.iv_right_more).performClick();
        pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        pop.getContentView().findViewById(R.id.tv_device_detail).performClick();
        Intent detail = shadowOf(a).getNextStartedActivity();
        assertEquals(DeviceDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("D-2", detail.getStringExtra("deviceId"));
        assertEquals("N-2", detail.getStringExtra("notifyId"));
        // isHaveManege is passed as true for the isReg 1 device.
        assertTrue(detail.getBooleanExtra("isHaveManege", false));
    }

    @Test
    public void deviceDetailShowsTheDeviceAndItsExpiry() throws Exception {
        replies.on("/getDeviceDetailIntegration", "{\"code\":0,\"data\":{\"deviceName\":\"烟感1\",\"deviceId\":\"D-1\",\"expirationTime\":\"2027-12-01\"}}");
        DeviceDetailActivity a = open(DeviceDetailActivity.class, new Intent().putExtra("deviceId", "D-1")
                .putExtra("notifyId", "N-1").putExtra("isHaveManege", true));
        // Both extras, deviceId and notifyId, go out as query parameters.
        RecordedRequest r = replies.sent("/getDeviceDetailIntegration");
        assertEquals("D-1", r.getRequestUrl().queryParameter("deviceId"));
        assertEquals("N-1", r.getRequestUrl().queryParameter("notifyId"));
        waitFor(() -> "烟感1".equals(text(a, R.id.tv_device_name)));
        assertEquals("2027-12-01", text(a, R.id.tv_device_expiration));
    }

    @Test
    public void pushRulesLoadPerAreaThenPerSite() throws Exception {
        replies.on("/messageSetup/getMessageConfigByAllArea", "{\"code\":0,\"data\":[]}")
                .on("/messageSetup/getMessageConfigByAllSite", "{\"code\":0,\"data\":[]}");
        PushMessageActivity a = open(PushMessageActivity.class);
        RecordedRequest area = replies.sent("/messageSetup/getMessageConfigByAllArea");
        // The area list is first requested with an empty searchText, and the request carries token
        // t-1 as on the other screens.
        assertEquals("", area.getRequestUrl().queryParameter("searchText"));
        assertEquals("t-1", area.getHeader("token"));
        // Here tv_wait_install is the per-site tab, and tapping it triggers the site request.
        a.findViewById(R.id.tv_wait_install).performClick();
        assertTrue(replies.sent("/messageSetup/getMessageConfigByAllSite") != null);
    }

    @Test
    public void monthReportShowsCountsAndSwitchesTo30Days() throws Exception {
        replies.on("/MonthlyReport/getInsertCount", "{\"code\":0,\"data\":{\"siteCount\":4,\"devCount\":27}}")
                .on("/MonthlyReport/getAlarmCount", "{\"code\":0,\"data\":[{\"alarmCount\":2,\"exceptionCount\":1,\"time\":\"12-01\"}]}");
        MonthReportActivity a = open(MonthReportActivity.class);
        assertEquals("a-1", replies.sent("/MonthlyReport/getInsertCount").getRequestUrl().queryParameter("areaId"));
        // The alarm chart starts at the 15-day range. tv_near_30 resends the request with time 30.
        assertEquals("15", replies.sent("/MonthlyReport/getAlarmCount").getRequestUrl().queryParameter("time"));
        waitFor(() -> "27".equals(text(a, R.id.tv_device_num)));
        assertEquals("4", text(a, R.id.tv_site_num));
        a.findViewById(R.id.tv_near_30).performClick();
        // 2 requests = one on open plus one from switching range. find returns the newer one, so
        // the check below reads the second request.
        waitFor(() -> replies.count("/MonthlyReport/getAlarmCount") == 2);
        assertEquals("30", replies.find("/MonthlyReport/getAlarmCount").getRequestUrl().queryParameter("time"));
    }

    @Test
    public void failedMonthReportShowsTheNetworkError() throws Exception {
        // Only the insert count fails, and the toast must appear even though the alarm count
        // succeeds.
        replies.fail("/MonthlyReport/getInsertCount")
                .on("/MonthlyReport/getAlarmCount", "{\"code\":0,\"data\":[]}");
        open(MonthReportActivity.class);
        waitToast("网络异常，请稍后再试");
    }

    @Test
    public void archivesAskEachTroubleTypeForTheCurrentMonth() throws Exception {
        replies.on("/searchTroubleCountByMonth", "{\"code\":0,\"data\":{\"day\":[\"1\"],\"count\":[2]}}")
                .on("/getDevTroubleListByTypeAndMonth", "{\"code\":0,\"data\":{\"rows\":1,\"dataList\":[{\"id\":\"AL-1\",\"deviceName\":\"烟感1\",\"troubleType\":\"1\"}]}}");
        open(FilesActivity.class);
        // On open the screen issues one list request per trouble type, four in all.
        waitFor(() -> replies.count("/getDevTroubleListByTypeAndMonth") == 4);
        Set<String> types = new HashSet<>();
        for (RecordedRequest r : replies.requests) {
            if (r.getRequestUrl().encodedPath().endsWith("/getDevTroubleListByTypeAndMonth")) {
                types.add(r.getRequestUrl().queryParameter("troubleType"));
                // date is a four-digit year, a dot and a month of one or two digits, so the month
                // need not be zero-padded.
                assertTrue(r.getRequestUrl().queryParameter("date").matches("\\d{4}\\.\\d{1,2}"));
            }
        }
        // Types 1, 2, 0 and 3 are compared as a set, so the order of the requests does not matter.
        assertEquals(new HashSet<>(java.util.Arrays.asList("1", "2", "0", "3")), types);
    }
}
