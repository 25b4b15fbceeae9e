/*
 * Robolectric tests drive the patrol record, fire alarm, hidden hazard and my-reports screens
 * against canned HTTP replies, then check both the requests the screens sent and what they show.
 * Each test registers replies by path, opens an activity and waits for its asynchronous load. To
 * reach a detail screen, a test clicks, takes the intent that was started and opens the next
 * activity with it. Two tests post to the same upload path and differ in which location object the
 * JSON body carries; others cover paging, a failed request and a refusal from the server.
 */
package com.ralraro.inspection.ui.mine;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.ralraro.commonframe.R;
import com.ralraro.inspection.InspectionTest;
import com.ralraro.inspection.ui.desk.activity.PatrolRecordActivity;
import com.ralraro.inspection.ui.desk.activity.SinglePatrolDetailActivity;
import com.ralraro.inspection.ui.mine.activity.AllNationActivity;
import com.ralraro.inspection.ui.mine.activity.FireAlarmActivity;
import com.ralraro.inspection.ui.mine.activity.HiddenDangerActivity;
import com.ralraro.inspection.ui.mine.activity.MyAlarmActivity;
import com.ralraro.inspection.ui.mine.activity.MyAlarmDetailActivity;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import okhttp3.HttpUrl;
import okhttp3.mockwebserver.RecordedRequest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Patrol records, fire alarm, hidden hazard, my reports and their detail. */
@RunWith(RobolectricTestRunner.class)
public class PatrolReportTest extends InspectionTest {

    @Test
    public void recordsOfTheDayOpenTheirDetail() throws Exception {
        // The month-task query gets an empty time list so the record screen's second request is
        // also answered; the detail reply has one point so the point list can be checked.
        replies.on("/record/searchRecord", "{\"code\":0,\"data\":[{\"taskId\":\"t1\",\"taskName\":\"夜巡\",\"executeTime\":\"08:00\",\"status\":\"1\",\"statusTime\":\"(2)\"}]}")
                .on("/taskExecute/searchMonthTask", "{\"code\":0,\"data\":{\"time\":[]}}")
                .on("/record/recordDetails", "{\"code\":0,\"data\":{\"scheduleType\":\"1\",\"taskDetailsVO\":{\"userName\":\"张三\",\"taskStatus\":\"1\","
                        + "\"taskName\":\"夜巡\",\"inspectionTime\":\"2026-12-14 08:00\",\"location\":\"一号楼\",\"taskType\":\"1\"},"
                        + "\"pointListVOS\":[{\"pointName\":\"东门\",\"pointStatus\":\"1\"}]}}");
        PatrolRecordActivity records = open(PatrolRecordActivity.class);
        RecyclerView rv = (RecyclerView) records.findViewById(R.id.rv_list);
        // The list fills only after the reply arrives, so the test waits until it holds exactly
        // the one record in the reply.
        waitFor(() -> count(rv) == 1);
        HttpUrl sent = replies.sent("/record/searchRecord").getRequestUrl();
        // The date is matched by pattern, not by value, so the test does not depend on the day it
        // runs.
        assertTrue(sent.queryParameter("time").matches("\\d{4}-\\d{2}-\\d{2}"));
        assertEquals("1", sent.queryParameter("page"));
        assertEquals("50", sent.queryParameter("pageSize"));
        // The row's state text joins a status label with the raw statusTime, so status "1" plus
        // "(2)" gives "异常(2)".
        assertEquals("异常(2)", text(row(rv, 0).findViewById(R.id.tv_task_state)));
        click(row(rv, 0));
        Intent open = next(records, SinglePatrolDetailActivity.class);
        assertEquals("t1", open.getStringExtra("taskId"));

        SinglePatrolDetailActivity detail = open(SinglePatrolDetailActivity.class, open);
        waitFor(() -> "张三".equals(text(detail, R.id.tv_name)));
        assertEquals("t1", replies.sent("/record/recordDetails").getRequestUrl().queryParameter("taskId"));
        // The detail screen maps codes on its own: scheduleType "1" becomes "日常任务" and taskStatus
        // "1" becomes "正常", even though status "1" read "异常" in the list row.
        assertEquals("日常任务", text(detail, R.id.tv_task_type));
        assertEquals("正常", text(detail, R.id.tv_state));
        // The point section is shown because pointListVOS is not empty, and its list holds one row
        // per point.
        assertEquals(View.VISIBLE, detail.findViewById(R.id.ll_point).getVisibility());
        assertEquals(1, count((RecyclerView) detail.findViewById(R.id.rv_list_point)));
    }

    @Test
    public void fireAlarmIsReportedWithBothLocations() throws Exception {
        // Here the upload succeeds, so the server's msg should come back as a toast and the screen
        // should close.
        replies.on("/firefighting/hiddenUploading", "{\"code\":0,\"msg\":\"上报成功\"}");
        AllNationActivity all = open(AllNationActivity.class);
        click(all.findViewById(R.id.ll_fire_alarm));
        FireAlarmActivity fire = open(FireAlarmActivity.class, next(all, FireAlarmActivity.class));
        ((EditText) fire.findViewById(R.id.et_name)).setText("李四");
        ((EditText) fire.findViewById(R.id.et_phone)).setText("13800000000");
        ((EditText) fire.findViewById(R.id.et_accident_location)).setText("二号楼三层");
        ((EditText) fire.findViewById(R.id.et_content)).setText("走廊冒烟");
        click(fire.findViewById(R.id.tv_next));
        RecordedRequest r = replies.sent("/firefighting/hiddenUploading");
        assertEquals("POST", r.getMethod());
        // Pins the full encoded path as sent, including its prefix, not just the path that was
        // stubbed.
        assertEquals("/api//app/firefighting/hiddenUploading", r.getRequestUrl().encodedPath());
        JSONObject body = json(r);
        assertEquals("李四", body.getString("userName"));
        assertEquals("13800000000", body.getString("mobile"));
        assertEquals("走廊冒烟", body.getString("alarmDesc"));
        assertEquals("二号楼三层", body.getJSONObject("incidentLocation").getString("location"));
        // Only the incident location is typed in, yet the fire alarm body must still carry an
        // alertLocation key; its contents are not checked.
        assertTrue(body.has("alertLocation"));
        waitToast("上报成功");
        assertTrue(fire.isFinishing());
    }

    @Test
    public void hiddenHazardIsReportedAndAFailedRequestKeepsTheScreen() throws Exception {
        // The upload path is set to fail, so the body is still checked but the screen must stay
        // open with the network-error toast.
        replies.fail("/firefighting/hiddenUploading");
        AllNationActivity all = open(AllNationActivity.class);
        click(all.findViewById(R.id.ll_hidden_danger));
        HiddenDangerActivity hidden = open(HiddenDangerActivity.class, next(all, HiddenDangerActivity.class));
        ((EditText) hidden.findViewById(R.id.et_content)).setText("消防通道堆物");
        ((EditText) hidden.findViewById(R.id.et_detail_address)).setText("一号楼后门");
        ((EditText) hidden.findViewById(R.id.et_phone)).setText("13900000000");
        click(hidden.findViewById(R.id.tv_next));
        JSONObject body = json(replies.sent("/firefighting/hiddenUploading"));
        assertEquals("消防通道堆物", body.getString("alarmDesc"));
        assertEquals("13900000000", body.getString("mobile"));
        assertEquals("一号楼后门", body.getJSONObject("alertLocation").getString("location"));
        // A hidden hazard report puts the typed address under alertLocation and sends no
        // incidentLocation, the opposite of the fire alarm body.
        assertTrue(!body.has("incidentLocation"));
        waitToast("网络异常，请稍后再试");
        assertTrue(!hidden.isFinishing());
    }

    @Test
    public void myReportsListOpensADetail() throws Exception {
        replies.on("/firefighting/searchRecord", "{\"code\":0,\"data\":[{\"recordId\":7,\"reportedType\":\"2\",\"time\":\"2026-12-14 10:00\",\"locationVO\":{\"location\":\"一号楼后门\"}}]}")
                .on("/firefighting/searchRecordMessage", "{\"code\":0,\"data\":{\"alarmType\":\"1\",\"userName\":\"李四\",\"mobile\":\"13800000000\","
                        + "\"alarmDesc\":\"走廊冒烟\",\"alarmPic\":\"\",\"alarmVideo\":\"\",\"alertLocation\":{\"location\":\"一号楼\"},\"incidentLocation\":{\"location\":\"二号楼三层\"}}}");
        AllNationActivity all = open(AllNationActivity.class);
        click(all.findViewById(R.id.ll_my_alarm));
        MyAlarmActivity mine = open(MyAlarmActivity.class, next(all, MyAlarmActivity.class));
        RecyclerView rv = (RecyclerView) mine.findViewById(R.id.rv_list);
        waitFor(() -> count(rv) == 1);
        // reportedType "2" is shown in the list as "隐患上报".
        assertEquals("隐患上报", text(row(rv, 0).findViewById(R.id.tv_name)));
        click(row(rv, 0));
        Intent open = next(mine, MyAlarmDetailActivity.class);
        // recordId travels as an int extra; the detail screen then sends it as the query string
        // "7".
        assertEquals(7, open.getIntExtra("recordId", 0));

        MyAlarmDetailActivity detail = open(MyAlarmDetailActivity.class, open);
        // alarmType "1" is shown as "警情上報".
        waitFor(() -> "警情上报".equals(text(detail, R.id.tv_type)));
        assertEquals("7", replies.sent("/firefighting/searchRecordMessage").getRequestUrl().queryParameter("recordId"));
        assertEquals("李四", text(detail, R.id.tv_name));
        // The location shown is taken from incidentLocation, not from the alertLocation value
        // "一号楼" in the same reply.
        assertEquals("二号楼三层", text(detail, R.id.tv_location));
        assertEquals("走廊冒烟", text(detail, R.id.tv_content));
    }

    @Test
    public void myReportsLoadMoreAsksForTheNextPage() throws Exception {
        // The same one-row page is kept so it can be handed to the shared load-more check as the
        // reply body.
        String one = "{\"code\":0,\"data\":[{\"recordId\":7,\"reportedType\":\"2\",\"time\":\"2026-12-14 10:00\",\"locationVO\":{\"location\":\"一号楼后门\"}}]}";
        replies.on("/firefighting/searchRecord", one);
        MyAlarmActivity mine = open(MyAlarmActivity.class);
        RecyclerView rv = (RecyclerView) mine.findViewById(R.id.rv_list);
        waitFor(() -> count(rv) == 1);
        assertEquals("1", replies.sent("/firefighting/searchRecord").getRequestUrl().queryParameter("page"));
        // The shared check gets the screen, its list, the endpoint and the reply body, and tests
        // the page-two request after a failed load-more.
        failedLoadMoreAsksForPageTwoAgain(mine, rv, "/firefighting/searchRecord", one);
    }

    @Test
    public void myReportsRefusedByTheServerShowItsMessage() throws Exception {
        // A non-zero code stands for a refusal, and its msg is expected as a toast.
        replies.on("/firefighting/searchRecord", "{\"code\":3,\"msg\":\"查询失败\"}");
        MyAlarmActivity mine = open(MyAlarmActivity.class);
        waitToast("查询失败");
        assertEquals(0, count((RecyclerView) mine.findViewById(R.id.rv_list)));
        // A refused load must leave the list empty and must not start any other activity.
        assertEquals(null, shadowOf(mine).getNextStartedActivity());
    }
}
