/*
 * Robolectric tests of the execution side of patrol tasks, run against the stubbed server in
 * replies. They cover the day list, where a task must be claimed before it opens, and a daily
 * task, where a scanned tag is matched to one of the task's points and to its time window before
 * the point's patrol opens. They also cover the offline path to site photos, filling in and
 * submitting a point's checklist, a temporary task, and a rebound list row. Launches between
 * screens are not followed: the test reads each started intent and feeds results back itself.
 */
package com.ralraro.inspection.ui.desk;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.RadioButton;

import com.ralraro.commonframe.R;
import com.ralraro.inspection.InspectionTest;
import com.ralraro.inspection.bean.PatrolTaskBean;
import com.ralraro.inspection.ui.desk.activity.ImplementDailyActivity;
import com.ralraro.inspection.ui.desk.activity.ImplementTemporaryActivity;
import com.ralraro.inspection.ui.desk.activity.NewTaskImplementActivity;
import com.ralraro.inspection.ui.desk.activity.PatrolActivity;
import com.ralraro.inspection.ui.desk.activity.PatrolWriteDetailActivity;
import com.ralraro.inspection.ui.desk.activity.ScenePhotoActivity;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** My tasks of a day and claiming, executing a daily task by scanning, a temporary task, the offline way. */
@RunWith(RobolectricTestRunner.class)
public class PatrolExecuteTest extends InspectionTest {

    /**
     * Task detail whose time window runs from hour 0 to hour 23, so any scan made during the test
     * falls inside it.
     */
    private static String daily() {
        return daily(0, 23);
    }

    /**
     * Builds the reply of the task detail endpoint for daily task t1, execution e1, dated today.
     * It has two points: p1 with tag TAG-1, already finished, and p2 with tag TAG-2, still open.
     * Hours are zero-padded, so 8 becomes "08"; the window's minutes are fixed at 00 and 59.
     */
    private static String daily(int startHour, int endHour) {
        String today = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date());
        return "{\"code\":0,\"data\":{\"taskExecutionId\":\"e1\",\"taskMessagesVo\":{\"taskId\":\"t1\",\"taskName\":\"夜巡\",\"taskType\":\"1\","
                + "\"objective\":\"东门,西门\",\"executeTime\":\"00:00-23:59\",\"cycleTime\":\"" + today + "\",\"startHour\":\"" + String.format(Locale.CHINA, "%02d", startHour)
                + "\",\"startMinute\":\"00\",\"endHour\":\"" + String.format(Locale.CHINA, "%02d", endHour) + "\",\"endMinute\":\"59\"},\"pointCountVO\":{\"finishCount\":1,\"count\":2,\"pointListVOS\":["
                + "{\"pointId\":\"p1\",\"pointName\":\"东门\",\"pointDeviceId\":\"TAG-1\",\"pointStatus\":\"2\"},"
                + "{\"pointId\":\"p2\",\"pointName\":\"西门\",\"pointDeviceId\":\"TAG-2\",\"pointStatus\":\"0\"}]}}}";
    }

    /**
     * Opens daily task t1 with the default all-day detail.
     */
    private ImplementDailyActivity openDaily() throws Exception {
        return openDaily(daily());
    }

    /**
     * Grants the camera permission the scan button needs, stubs the detail, and opens the screen
     * for task t1. It then waits until the counter reads 1 of 2, which follows from finishCount 1
     * and count 2, so the tests start only after the detail has been bound.
     */
    private ImplementDailyActivity openDaily(String detail) throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        replies.on("/taskExecute/searchTaskDetails", detail);
        ImplementDailyActivity task = open(ImplementDailyActivity.class, new Intent().putExtra("taskId", "t1"));
        waitFor(() -> "点位:1/2".equals(text(task, R.id.tv_point_size)));
        return task;
    }

    /**
     * Presses the scan area, takes the scanner launch it produced, and hands that launch back to
     * the screen with the given tag in the deviceNo extra and 0x21 as the result code.
     */
    private static void scan(Activity screen, String tag) {
        click(screen.findViewById(R.id.ll_rate));
        Intent scanner = shadowOf(screen).getNextStartedActivity();
        shadowOf(screen).receiveResult(scanner, 0x21, new Intent().putExtra("deviceNo", tag));
    }

    /**
     * In the day list, a task in status 1 shows as waiting to be claimed. Opening it is refused
     * until it has been claimed through its state label; after that, taskType picks the screen: 1
     * opens the daily screen and 2 the temporary one.
     */
    @Test
    public void dayListNeedsAClaimBeforeATaskOpens() throws Exception {
        replies.on("/taskExecute/searchTask", "{\"code\":0,\"data\":["
                + "{\"taskId\":\"t1\",\"taskName\":\"夜巡\",\"taskTime\":\"08:00\",\"taskStatus\":\"1\",\"taskType\":\"1\"},"
                + "{\"taskId\":\"t2\",\"taskName\":\"临检\",\"taskTime\":\"09:00\",\"taskStatus\":\"2\",\"taskType\":\"2\"}]}")
                .on("/taskExecute/searchMonthTask", "{\"code\":0,\"data\":{\"time\":[\"2026-12-14\"]}}")
                .on("/taskExecute/getTask", "{\"code\":0,\"msg\":\"ok\"}");
        NewTaskImplementActivity day = open(NewTaskImplementActivity.class);
        RecyclerView rv = (RecyclerView) day.findViewById(R.id.rv_list);
        waitFor(() -> count(rv) == 2);
        // The day request carries a full date and the month request a year and month, so the
        // calendar marks and the list come from the same day.
        assertTrue(replies.sent("/taskExecute/searchTask").getRequestUrl().queryParameter("time").matches("\\d{4}-\\d{2}-\\d{2}"));
        assertTrue(replies.sent("/taskExecute/searchMonthTask").getRequestUrl().queryParameter("time").matches("\\d{4}-\\d{2}"));
        assertEquals("待领取", text(row(rv, 0).findViewById(R.id.tv_task_state)));
        click(row(rv, 0));
        // The refusal is only a toast, and no screen is launched.
        assertEquals("请先领取任务", ShadowToast.getTextOfLatestToast());
        assertEquals(null, shadowOf(day).getNextStartedActivity());

        // Pressing the state label claims the task; the row's own click only opens it.
        click(row(rv, 0).findViewById(R.id.tv_task_state));
        assertEquals("t1", replies.sent("/taskExecute/getTask").getRequestUrl().queryParameter("taskId"));
        waitToast("任务领取成功，请及时完成哟");
        // After the success toast, the same row now shows the task as running, so the next row
        // click is allowed through.
        assertEquals("执行中", text(row(rv, 0).findViewById(R.id.tv_task_state)));
        click(row(rv, 0));
        assertEquals("t1", next(day, ImplementDailyActivity.class).getStringExtra("taskId"));
        click(row(rv, 1));
        assertEquals("t2", next(day, ImplementTemporaryActivity.class).getStringExtra("taskId"));
    }

    /**
     * A scanned tag is looked up by pointDeviceId among the task's points. TAG-2 resolves to p2,
     * and the patrol opens carrying that point id together with the task and execution ids.
     */
    @Test
    public void scanningAPointOfTheTaskOpensItsPatrol() throws Exception {
        ImplementDailyActivity task = openDaily();
        assertEquals("t1", replies.sent("/taskExecute/searchTaskDetails").getRequestUrl().queryParameter("taskId"));
        assertEquals("夜巡", text(task, R.id.tv_name));
        assertEquals(2, count((RecyclerView) task.findViewById(R.id.rv_list)));
        scan(task, "TAG-2");
        // No toast means both the range check and the time check passed.
        assertEquals(null, ShadowToast.getTextOfLatestToast());
        Intent patrol = next(task, PatrolActivity.class);
        assertEquals("p2", patrol.getStringExtra("pointId"));
        assertEquals("e1", patrol.getStringExtra("taskExecutionId"));
        assertEquals("t1", patrol.getStringExtra("taskId"));
    }

    /**
     * Builds one window around the current hour and one twelve hours away. If the hour is 15, the
     * first runs from 14:00 to 16:59 and the second from 03:00 to 03:59. At hour 0 or 23 the first
     * window is clamped to 0..1 or 22..23, so it still holds the current hour.
     */
    @Test
    public void theOnTimeCheckReadsTheHourOfDay() throws Exception {
        int hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
        ImplementDailyActivity inWindow = openDaily(daily(Math.max(hour - 1, 0), Math.min(hour + 1, 23)));
        scan(inWindow, "TAG-2");
        assertEquals(null, ShadowToast.getTextOfLatestToast());
        // Twelve hours on, modulo 24, is never the current hour, so the second scan always lands
        // outside its window and gets the overtime toast.
        int away = (hour + 12) % 24;
        ImplementDailyActivity twelveHoursAway = openDaily(daily(away, away));
        scan(twelveHoursAway, "TAG-2");
        assertEquals("您已超时请在一个小时内完成巡检", ShadowToast.getTextOfLatestToast());
    }

    /**
     * A tag that matches no pointDeviceId of the task is refused with a toast, and nothing is
     * launched.
     */
    @Test
    public void aTagOutsideTheTaskIsRefused() throws Exception {
        ImplementDailyActivity task = openDaily();
        scan(task, "TAG-9");
        assertEquals("该点位不在本次任务执行范围之内", ShadowToast.getTextOfLatestToast());
        assertEquals(null, shadowOf(task).getNextStartedActivity());
    }

    /**
     * The first scan's patrol launch is taken off the queue so that it cannot be read by the final
     * check. The second scan is then cancelled with no data, and no screen may follow.
     */
    @Test
    public void aCancelledScanOpensNothing() throws Exception {
        ImplementDailyActivity task = openDaily();
        scan(task, "TAG-2");
        next(task, PatrolActivity.class);
        click(task.findViewById(R.id.ll_rate));
        shadowOf(task).receiveResult(shadowOf(task).getNextStartedActivity(), Activity.RESULT_CANCELED, null);
        assertEquals(null, shadowOf(task).getNextStartedActivity());
    }

    /**
     * With no active network the scan brings up a dialog instead of the patrol. Its positive
     * button opens the site-photo screen, whose pointId extra holds the scanned tag itself, TAG-2,
     * not the point id p2.
     */
    @Test
    public void withoutNetworkAScanOffersSitePhotos() throws Exception {
        ImplementDailyActivity task = openDaily();
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(null);
        scan(task, "TAG-2");
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Drains work that the button click posted to the main looper, so the launch is queued
        // before it is read.
        ShadowLooper.idleMainLooper();
        Intent offline = next(task, ScenePhotoActivity.class);
        assertEquals("TAG-2", offline.getStringExtra("pointId"));
        // Opening the photo screen with that intent checks that it starts from these extras alone.
        open(ScenePhotoActivity.class, offline);
    }

    /**
     * A checklist item marked abnormal blocks the submit until its detail has been written. The
     * server sent i1 with solution "1"; choosing the second radio makes the item go out with
     * solution "0", together with the text written on the detail screen.
     */
    @Test
    public void patrolNeedsAbnormalDetailThenSubmitsTheChecklist() throws Exception {
        replies.on("/taskExecute/searchPointMessage", "{\"code\":0,\"data\":{\"pointName\":\"西门\",\"location\":\"西门岗亭\"}}")
                .on("/taskExecute/searchItemsList", "{\"code\":0,\"data\":[{\"itemId\":\"i1\",\"itemName\":\"灭火器\",\"itemContent\":\"\",\"solution\":\"1\"}]}")
                .on("/taskExecute/submitTask", "{\"code\":0,\"msg\":\"ok\"}");
        PatrolActivity patrol = open(PatrolActivity.class, new Intent().putExtra("taskId", "t1").putExtra("pointId", "p2").putExtra("taskExecutionId", "e1"));
        // The location label shows that the point's message reply has been bound before the item
        // list is checked.
        waitFor(() -> "点位位置：西门岗亭".equals(text(patrol, R.id.tv_point_location)));
        assertEquals("p2", replies.sent("/taskExecute/searchItemsList").getRequestUrl().queryParameter("pointId"));
        RecyclerView items = (RecyclerView) patrol.findViewById(R.id.rv_patrol_list);
        waitFor(() -> count(items) == 1);
        ((RadioButton) row(items, 0).findViewById(R.id.rb_two)).setChecked(true);
        titleRight(patrol);
        // The submit is refused locally by the check for abnormal items without detail, before any
        // request is made.
        assertEquals("您有异常巡查项未填写详细情况!", ShadowToast.getTextOfLatestToast());

        click(row(items, 0).findViewById(R.id.tv_patrol_detail));
        Intent detail = next(patrol, PatrolWriteDetailActivity.class);
        // The row index travels as the string "0", not as an int extra.
        assertEquals("0", detail.getStringExtra("position"));
        PatrolWriteDetailActivity write = open(PatrolWriteDetailActivity.class, detail);
        titleRight(write);
        // The detail screen also refuses an empty text.
        assertEquals("请输入异常内容!", ShadowToast.getTextOfLatestToast());
        ((EditText) write.findViewById(R.id.et_content)).setText("压力不足");
        titleRight(write);
        // Saving sets the result asynchronously, so the test waits for it before reading the item
        // bean.
        waitFor(() -> shadowOf(write).getResultIntent() != null);
        PatrolTaskBean.AddInspPointFormsBean filled = (PatrolTaskBean.AddInspPointFormsBean)
                shadowOf(write).getResultIntent().getSerializableExtra("patrolItemBean");
        assertEquals("i1", filled.getItemId());
        assertEquals("e1", filled.getTaskExecutionId());
        // The detail's result is handed to the patrol by hand under the original launch intent, so
        // that the right row receives it.
        shadowOf(patrol).receiveResult(detail, Activity.RESULT_OK, shadowOf(write).getResultIntent());

        titleRight(patrol);
        JSONObject body = json(replies.sent("/taskExecute/submitTask"));
        JSONObject item = body.getJSONArray("addInspPointForms").getJSONObject(0);
        assertEquals("i1", item.getString("itemId"));
        assertEquals("0", item.getString("solution"));
        assertEquals("压力不足", item.getString("content"));
        assertEquals("e1", item.getString("taskExecutionId"));
        waitToast("提交成功!");
        // After a successful submit the patrol screen ends with RESULT_OK for the screen that
        // opened it.
        assertEquals(Activity.RESULT_OK, shadowOf(patrol).getResultCode());
    }

    /**
     * A temporary task, taskType 2, shows its type label and place. The same scan area opens the
     * patrol straight away, with no tag, carrying the execution id e3 from the detail.
     */
    @Test
    public void temporaryTaskShowsItselfAndOpensPatrolForItsExecution() throws Exception {
        replies.on("/taskExecute/searchTaskDetails", "{\"code\":0,\"data\":{\"taskExecutionId\":\"e3\",\"taskMessagesVo\":{\"taskId\":\"t3\","
                + "\"taskName\":\"临检\",\"taskType\":\"2\",\"executeTime\":\"2026-12-14 09:00\",\"location\":\"一号楼\",\"remark\":\"带灭火器\",\"pictures\":\"\"}}}");
        ImplementTemporaryActivity task = open(ImplementTemporaryActivity.class, new Intent().putExtra("taskId", "t3"));
        waitFor(() -> "临检".equals(text(task, R.id.tv_name)));
        assertEquals("临时任务", text(task, R.id.tv_type));
        assertEquals("一号楼", text(task, R.id.tv_location));
        click(task.findViewById(R.id.ll_rate));
        assertEquals("e3", next(task, PatrolActivity.class).getStringExtra("taskExecutionId"));
    }

    /**
     * Binds row 0's holder to position 1. It must then show i2's name with the first radio checked
     * for solution "1". i1 came with solution "0", the value that the earlier test sends for an
     * abnormal choice, so the submit is still refused and submitTask is never called.
     */
    @Test
    public void aRecycledItemRowKeepsTheAbnormalChoiceOfTheItemBoundBefore() throws Exception {
        replies.on("/taskExecute/searchPointMessage", "{\"code\":0,\"data\":{\"pointName\":\"西门\",\"location\":\"西门岗亭\"}}")
                .on("/taskExecute/searchItemsList", "{\"code\":0,\"data\":[{\"itemId\":\"i1\",\"itemName\":\"灭火器\",\"itemContent\":\"\",\"solution\":\"0\"},"
                        + "{\"itemId\":\"i2\",\"itemName\":\"消防栓\",\"itemContent\":\"\",\"solution\":\"1\"}]}")
                .on("/taskExecute/submitTask", "{\"code\":0,\"msg\":\"ok\"}");
        PatrolActivity patrol = open(PatrolActivity.class, new Intent().putExtra("taskId", "t1").putExtra("pointId", "p2").putExtra("taskExecutionId", "e1"));
        RecyclerView items = (RecyclerView) patrol.findViewById(R.id.rv_patrol_list);
        waitFor(() -> count(items) == 2);
        RecyclerView.ViewHolder holder = items.getChildViewHolder(row(items, 0));
        items.getAdapter().bindViewHolder(holder, 1);
        assertEquals("消防栓", text(holder.itemView.findViewById(R.id.tv_patrol_name)));
        assertTrue(((RadioButton) holder.itemView.findViewById(R.id.rb_one)).isChecked());
        titleRight(patrol);
        assertEquals("您有异常巡查项未填写详细情况!", ShadowToast.getTextOfLatestToast());
        assertEquals(0, replies.count("/taskExecute/submitTask"));
    }
}
