/*
 * Robolectric tests for the inspection task screens and the review record screens, run against
 * canned replies registered by path. The task tests walk a task through its states by the code in
 * the detail reply: accepting sends 02 for a task at 01, resubmitting sends 03 for one at 05, and
 * the assigner sends 04 to pass or 05 to reject one at 03. Each check reads the state code,
 * explanation and location from the JSON body posted to updateState, then the toast and any reload
 * the screen makes. The review tests check paging, the search filters and the requests made for
 * one record.
 */
package com.ralraro.company.ui.server;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.ralraro.commonframe.R;
import com.ralraro.company.CompanyTest;
import com.ralraro.company.ui.server.activity.InspectionDetailActivity;
import com.ralraro.company.ui.server.activity.InspectionInfoActivity;
import com.ralraro.company.ui.server.activity.InspectionTaskActivity;
import com.ralraro.company.ui.server.activity.ReviewDetailActivity;
import com.ralraro.company.ui.server.activity.ReviewListActivity;
import com.ralraro.company.ui.server.activity.SearchActivity;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import okhttp3.mockwebserver.RecordedRequest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Inspection tasks, carrying one out, following one, review records and one record. */
@RunWith(RobolectricTestRunner.class)
public class ServerTest extends CompanyTest {

    /**
     * The %s is filled with A or M, so a task id of T-A or T-M shows which of the two lists a row
     * came from.
     */
    private static final String TASKS = "{\"code\":0,\"data\":{\"rows\":1,\"dataList\":[{\"id\":\"T-%s\",\"deviceName\":\"烟感1\","
            + "\"deployment\":\"一号楼\",\"location\":\"三楼\",\"explain\":\"底座脱离\",\"deUserName\":\"李四\",\"asUserName\":\"张三\","
            + "\"taskStateName\":\"待接单\",\"gmtCreate\":\"2026-12-01\"}]}}";

    /**
     * Builds a detail reply whose data.code is the task state under test; the task and inspection
     * parts are the same for every state, including the location 30.2 and 120.1 and the
     * explanation shown back in the form.
     */
    private static String task(String code) {
        return "{\"code\":0,\"data\":{\"code\":\"" + code + "\",\"inspTaskVo\":{\"deUserName\":\"李四\",\"asUserName\":\"张三\","
                + "\"deviceId\":\"D-1\",\"deviceName\":\"烟感1\",\"deployment\":\"一号楼\",\"deExplain\":\"请尽快巡检\"},"
                + "\"inspectionInformationVo\":{\"punch\":\"西湖区\",\"asExplain\":\"已更换\",\"latitude\":\"30.2\",\"longtitude\":\"120.1\"}}}";
    }

    @Test
    public void taskListsShowAssignedAndMineAndOpenTheirScreens() throws Exception {
        replies.on("/inspTask/getUserDesignate", String.format(TASKS, "A"))
                .on("/inspTask/getUserInspection", String.format(TASKS, "M"));
        InspectionTaskActivity a = open(InspectionTaskActivity.class);
        // The list screen is expected to have set RESULT_OK on opening, before any action.
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        RecordedRequest assigned = replies.sent("/inspTask/getUserDesignate");
        assertEquals("1", assigned.getRequestUrl().queryParameter("page"));
        assertEquals("15", assigned.getRequestUrl().queryParameter("pageSize"));
        RecyclerView list = (RecyclerView) a.findViewById(R.id.rv_list);
        waitFor(() -> count(list) == 1);
        // The assigned list labels each row with asUserName from TASKS, while the list of my tasks
        // below shows deUserName.
        assertEquals("运维员：张三", text(row(list, 0).findViewById(R.id.tv_people)));
        row(list, 0).performClick();
        Intent info = shadowOf(a).getNextStartedActivity();
        assertEquals(InspectionInfoActivity.class.getName(), info.getComponent().getClassName());
        // Rows in the assigned list open InspectionInfoActivity, the screen where a finished task
        // is passed or rejected.
        assertEquals("T-A", info.getStringExtra("taskId"));

        // Switching tabs loads the second list from the M reply.
        a.findViewById(R.id.tv_task).performClick();
        replies.sent("/inspTask/getUserInspection");
        // The row is clicked inside the wait only once it shows deUserName, so the click runs just
        // once, on the bound row of the visible tab.
        waitFor(() -> {
            for (android.support.v4.app.Fragment f : a.getSupportFragmentManager().getFragments()) {
                // getFragments can hold tabs that are hidden or have no view yet, so those are
                // skipped.
                if (f.isVisible() && f.getView() != null && count((RecyclerView) f.getView().findViewById(R.id.rv_list)) == 1) {
                    RecyclerView mine = (RecyclerView) f.getView().findViewById(R.id.rv_list);
                    if (!"安全员：李四".equals(text(row(mine, 0).findViewById(R.id.tv_people)))) {
                        return false;
                    }
                    row(mine, 0).performClick();
                    return true;
                }
            }
            return false;
        });
        Intent detail = shadowOf(a).getNextStartedActivity();
        assertEquals(InspectionDetailActivity.class.getName(), detail.getComponent().getClassName());
        // Rows in my list open InspectionDetailActivity instead, with the T-M id.
        assertEquals("T-M", detail.getStringExtra("taskId"));
    }

    @Test
    public void inspectorAcceptsAWaitingTask() throws Exception {
        replies.on("/inspTask/getInspectionDetail", task("01"))
                .on("/inspTask/updateState", "{\"code\":0,\"data\":\"接单成功\"}");
        InspectionDetailActivity a = open(InspectionDetailActivity.class, new Intent().putExtra("taskId", "T-1"));
        assertEquals("T-1", replies.sent("/inspTask/getInspectionDetail").getRequestUrl().queryParameter("taskId"));
        // Code 01 shows this state and turns the pass button into the accept action.
        waitFor(() -> "待接单".equals(text(a, R.id.tv_state)));
        assertEquals("李四", text(a, R.id.tv_assign_people));
        assertEquals("请尽快巡检", text(a, R.id.tv_info));
        assertEquals("接单", text(a, R.id.tv_pass));
        a.findViewById(R.id.tv_pass).performClick();
        RecordedRequest update = replies.sent("/inspTask/updateState");
        assertEquals("POST", update.getMethod());
        JSONObject body = new JSONObject(update.getBody().readUtf8());
        assertEquals("T-1", body.getString("taskId"));
        // Accepting moves the task from 01 to 02.
        assertEquals("02", body.getString("taskState"));
        waitToast("接单成功");
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        // A second detail request shows that the screen reloads after the update.
        waitFor(() -> replies.count("/inspTask/getInspectionDetail") == 2);
    }

    @Test
    public void finishingWithoutALocationIsRefused() throws Exception {
        replies.on("/inspTask/getInspectionDetail", task("02"));
        InspectionDetailActivity a = open(InspectionDetailActivity.class, new Intent().putExtra("taskId", "T-1"));
        waitFor(() -> "正在巡检".equals(text(a, R.id.tv_state)));
        assertEquals(View.VISIBLE, a.findViewById(R.id.tv_finish_inspection).getVisibility());
        a.findViewById(R.id.tv_finish_inspection).performClick();
        // The toast is read without waiting, so the refusal happens on the click itself, even
        // though the detail reply carries a latitude and longtitude.
        assertEquals("请先获取定位", ShadowToast.getTextOfLatestToast());
        shadowOf(a.getMainLooper()).idle();
        assertEquals(0, replies.count("/inspTask/updateState"));
        // Neither the state update nor any file upload is sent.
        assertEquals(0, replies.count("/sysCore/fileUpload"));
    }

    @Test
    public void rejectedResultIsResubmittedWithTheKeptAttachments() throws Exception {
        // The replace appends a kept picture and video to the inspection part by rewriting its
        // last pair: "longtitude":"120.1"} becomes
        // "longtitude":"120.1","pictures":[...],"videos":[...]}.
        replies.on("/inspTask/getInspectionDetail", task("05").replace("\"longtitude\":\"120.1\"}",
                "\"longtitude\":\"120.1\",\"pictures\":[{\"url\":\"\",\"attachId\":\"P-old\"}],\"videos\":[{\"url\":\"\",\"attachId\":\"V-old\"}]}"))
                .on("/inspTask/updateState", "{\"code\":0,\"data\":\"提交成功\"}");
        InspectionDetailActivity a = open(InspectionDetailActivity.class, new Intent().putExtra("taskId", "T-1"));
        waitFor(() -> "验收不通过".equals(text(a, R.id.tv_state)));
        // The previous explanation from the reply is filled back into the form.
        assertEquals("已更换", text(a, R.id.et_content));
        a.findViewById(R.id.tv_finish_inspection).performClick();
        JSONObject body = new JSONObject(replies.sent("/inspTask/updateState").getBody().readUtf8());
        assertEquals("T-1", body.getString("taskId"));
        // Resubmitting a rejected task sends 03 with the location taken from the detail reply,
        // unlike the 02 case above where finishing is refused.
        assertEquals("03", body.getString("taskState"));
        assertEquals("30.2", body.getString("latitude"));
        assertEquals("120.1", body.getString("longtitude"));
        assertEquals("已更换", body.getString("taskExplain"));
        // The video id must match exactly, while the picture id need only appear within the list
        // of picture ids.
        assertEquals("V-old", body.getString("attachVideoId"));
        assertTrue(body.getString("attachIconId").contains("P-old"));
        waitToast("提交成功");
    }

    @Test
    public void assignerPassesAFinishedTask() throws Exception {
        replies.on("/inspTask/getInspectionDetail", task("03"))
                .on("/inspTask/getInspectionLog", "{\"code\":0,\"data\":[]}")
                .on("/inspTask/updateState", "{\"code\":0,\"data\":\"验收成功\"}");
        InspectionInfoActivity a = open(InspectionInfoActivity.class, new Intent().putExtra("taskId", "T-1"));
        assertEquals("T-1", replies.sent("/inspTask/getInspectionDetail").getRequestUrl().queryParameter("taskId"));
        // The next-step buttons are shown once a task at 03 has loaded.
        waitFor(() -> a.findViewById(R.id.ll_next).getVisibility() == View.VISIBLE);
        // The punch field of the inspection part is shown as the location.
        assertEquals("西湖区", text(a, R.id.tv_my_location));
        a.findViewById(R.id.tv_pass).performClick();
        JSONObject body = new JSONObject(replies.sent("/inspTask/updateState").getBody().readUtf8());
        assertEquals("T-1", body.getString("taskId"));
        // Passing moves the task from 03 to 04.
        assertEquals("04", body.getString("taskState"));
        waitToast("验收成功");
    }

    @Test
    public void rejectingWithAReasonReloadsTheLog() throws Exception {
        replies.on("/inspTask/getInspectionDetail", task("03"))
                .on("/inspTask/getInspectionLog", "{\"code\":0,\"data\":{\"state\":\"03\",\"inspectionLogListVoList\":["
                        + "{\"msg\":\"巡检完成\",\"gmtCreate\":\"2026-12-01\",\"taskExplain\":\"已更换\"}]}}")
                .on("/inspTask/updateState", "{\"code\":0,\"data\":\"已退回\"}");
        InspectionInfoActivity a = open(InspectionInfoActivity.class, new Intent().putExtra("taskId", "T-1"));
        waitFor(() -> a.findViewById(R.id.ll_next).getVisibility() == View.VISIBLE);
        // Opens the log tab, which sends the first log request, then goes back to the info tab
        // where the reject button lives.
        a.findViewById(R.id.tv_log).performClick();
        assertEquals("T-1", replies.sent("/inspTask/getInspectionLog").getRequestUrl().queryParameter("taskId"));
        a.findViewById(R.id.tv_info).performClick();
        // Runs posted work from the tab switch before the reject button is clicked.
        shadowOf(a.getMainLooper()).idle();
        a.findViewById(R.id.tv_no_pass).performClick();
        android.support.v7.app.AlertDialog dialog = (android.support.v7.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
        // The dialog's input is found by walking its views, since no id for it is used here.
        android.widget.EditText reason = findEdit(dialog.getWindow().getDecorView());
        reason.setText("照片不清楚");
        // Confirming sends 05 with the typed reason as taskExplain, after which the log is fetched
        // a second time.
        dialog.getButton(android.support.v7.app.AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(a.getMainLooper()).idle();
        JSONObject body = new JSONObject(replies.sent("/inspTask/updateState").getBody().readUtf8());
        assertEquals("05", body.getString("taskState"));
        assertEquals("照片不清楚", body.getString("taskExplain"));
        waitFor(() -> replies.count("/inspTask/getInspectionLog") == 2);
    }

    /**
     * Depth-first search that returns the first EditText in child order under v, or null when
     * there is none; the first match ends the search.
     */
    private static android.widget.EditText findEdit(View v) {
        if (v instanceof android.widget.EditText) {
            return (android.widget.EditText) v;
        }
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                android.widget.EditText e = findEdit(((android.view.ViewGroup) v).getChildAt(i));
                if (e != null) {
                    return e;
                }
            }
        }
        return null;
    }

    @Test
    public void assignerCannotPassATaskNotYetDone() throws Exception {
        replies.on("/inspTask/getInspectionDetail", task("02"));
        InspectionInfoActivity a = open(InspectionInfoActivity.class, new Intent().putExtra("taskId", "T-1"));
        replies.sent("/inspTask/getInspectionDetail");
        // At 02 the inspection info card is hidden, which shows the detail has been bound before
        // the click.
        waitFor(() -> a.findViewById(R.id.cv_inspection_info).getVisibility() == View.GONE);
        a.findViewById(R.id.tv_pass).performClick();
        shadowOf(a.getMainLooper()).idle();
        // The pass click sends no update for a task not yet finished.
        assertEquals(0, replies.count("/inspTask/updateState"));
    }

    @Test
    public void reviewRecordsListOpensARecordAndFiltersBySearch() throws Exception {
        replies.on("/review/getReviewCalendarStatistics", "{\"code\":0,\"data\":[]}")
                .on("/review/getReviewRecordsList", "{\"code\":0,\"data\":{\"rows\":1,\"dataList\":[{\"recheckId\":\"R-1\",\"deviceId\":\"D-1\","
                        + "\"siteId\":\"S-1\",\"deviceName\":\"烟感1\",\"reviewResult\":\"报警误报\",\"recheckTime\":\"2026-12-01\"}]}}");
        ReviewListActivity a = open(ReviewListActivity.class);
        RecordedRequest list = replies.sent("/review/getReviewRecordsList");
        // This list pages by 10, against 15 in the task lists.
        assertEquals("10", list.getRequestUrl().queryParameter("pageSize"));
        assertEquals("a-1", list.getRequestUrl().queryParameter("areaId"));
        // Only the presence of the year parameter is checked, not its value.
        assertTrue(replies.sent("/review/getReviewCalendarStatistics").getRequestUrl().queryParameter("year") != null);
        RecyclerView rv = (RecyclerView) a.findViewById(R.id.rv_list);
        waitFor(() -> count(rv) == 1);
        row(rv, 0).performClick();
        Intent detail = shadowOf(a).getNextStartedActivity();
        assertEquals(ReviewDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("R-1", detail.getStringExtra("recheckId"));
        assertEquals("D-1", detail.getStringExtra("deviceId"));
        assertEquals("S-1", detail.getStringExtra("siteId"));

        a.findViewById(R.id.tcv_search).performClick();
        // The search screen is started for a result, and that result drives a new list request.
        ShadowActivity.IntentForResult search = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(SearchActivity.class.getName(), search.intent.getComponent().getClassName());
        // The count taken before the result lets the wait prove that exactly one new request
        // follows the filter.
        int before = replies.count("/review/getReviewRecordsList");
        // The four extras reach the query as searchStartTime, searchEndTime, groupId and
        // contentText; groupId keeps its comma list as one value.
        shadowOf(a).receiveResult(search.intent, Activity.RESULT_OK, new Intent().putExtra("startTime", "2026-12-01")
                .putExtra("endTime", "2026-12-10").putExtra("groupId", "000001,000006").putExtra("contentText", "烟感"));
        waitFor(() -> replies.count("/review/getReviewRecordsList") == before + 1);
        RecordedRequest filtered = replies.find("/review/getReviewRecordsList");
        assertEquals("2026-12-01", filtered.getRequestUrl().queryParameter("searchStartTime"));
        assertEquals("2026-12-10", filtered.getRequestUrl().queryParameter("searchEndTime"));
        assertEquals("000001,000006", filtered.getRequestUrl().queryParameter("groupId"));
        assertEquals("烟感", filtered.getRequestUrl().queryParameter("contentText"));
    }

    @Test
    public void reviewRecordsAskForAFailedPageAgainAndSkipABadCalendarDay() throws Exception {
        String records = "{\"code\":0,\"data\":{\"rows\":1,\"dataList\":[{\"recheckId\":\"R-1\",\"deviceName\":\"烟感1\"}]}}";
        // The calendar reply has a dateDay that is not a date; the records list must still load
        // around it.
        replies.on("/review/getReviewCalendarStatistics", "{\"code\":0,\"data\":[{\"dateDay\":\"坏日期\",\"troubleType\":\"1\"}]}")
                .on("/review/getReviewRecordsList", records);
        ReviewListActivity a = open(ReviewListActivity.class);
        RecyclerView rv = (RecyclerView) a.findViewById(R.id.rv_list);
        replies.sent("/review/getReviewCalendarStatistics");
        waitFor(() -> count(rv) == 1);
        // Hands the loaded list, its endpoint and the same records reply to the shared check for a
        // failed second page.
        failedLoadMoreAsksForPageTwoAgain(a, rv, "/review/getReviewRecordsList", records);
    }

    @Test
    public void reviewRecordShowsWhoReviewedAndWhat() throws Exception {
        replies.on("/review/getReviewRecordsDetail", "{\"code\":0,\"data\":{\"userName\":\"李四\",\"phone\":\"13900000000\","
                + "\"reviewResult\":\"报警误报\",\"recheckTime\":\"2026-12-01\",\"recheckMsg\":\"误报\",\"taskId\":\"-1\"}}")
                .on("/review/getAlarmListForRecheck", "{\"code\":0,\"data\":{\"rows\":0,\"dataList\":[]}}")
                .on("/review/getDeviceDetail", "{\"code\":0,\"data\":{\"deviceId\":\"D-1\"}}");
        // Opens the record with all three extras the list passes on.
        ReviewDetailActivity a = open(ReviewDetailActivity.class, new Intent().putExtra("recheckId", "R-1")
                .putExtra("deviceId", "D-1").putExtra("siteId", "S-1"));
        assertEquals("R-1", replies.sent("/review/getReviewRecordsDetail").getRequestUrl().queryParameter("recheckId"));
        RecordedRequest dev = replies.sent("/review/getDeviceDetail");
        assertEquals("D-1", dev.getRequestUrl().queryParameter("deviceId"));
        // The device detail request takes both deviceId and siteId.
        assertEquals("S-1", dev.getRequestUrl().queryParameter("siteId"));
        waitFor(() -> "复核人：李四".equals(text(a, R.id.tv_review_people)));
        assertEquals("复核结果：报警误报", text(a, R.id.tv_review_result));
        // With taskId "-1" in the record, no inspection task detail is requested.
        assertEquals(0, replies.count("/inspTask/getInspectionDetail"));
    }

    @Test
    public void failedReviewRecordShowsTheNetworkError() throws Exception {
        // Only the record request fails; the other two requests are answered normally, so the
        // error toast comes from the record alone.
        replies.fail("/review/getReviewRecordsDetail")
                .on("/review/getAlarmListForRecheck", "{\"code\":0,\"data\":{\"rows\":0,\"dataList\":[]}}")
                .on("/review/getDeviceDetail", "{\"code\":0,\"data\":{\"deviceId\":\"D-1\"}}");
        // Only the record id is passed here.
        ReviewDetailActivity a = open(ReviewDetailActivity.class, new Intent().putExtra("recheckId", "R-1"));
        waitToast("网络异常，请稍后再试");
        // The screen stays open after the failure.
        assertFalse(a.isFinishing());
    }
}
