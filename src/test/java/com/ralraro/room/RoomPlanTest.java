/*
 * Drives the duty planning, personal duty and attendance calendar screens under Robolectric
 * against a stub server, then checks what they show and what they send. Each test fills the
 * replies map before building an activity. The dispatcher answers every request by its last path
 * segment and records the request in seen; for the day's-people request it also logs the requested
 * date in peopleDays. A segment with no entry gets a bare success body, and a "500" entry becomes
 * an HTTP 500. Assertions read recorded bodies, query strings and the latest toast, so each test
 * follows the order load, wait, act, wait, read.
 */
package com.ralraro.room;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.orhanobut.hawk.Hawk;
import com.ralraro.commonframe.Backend;
import com.ralraro.commonframe.R;
import com.ralraro.room.ui.activity.MySchedulingActivity;
import com.ralraro.room.ui.activity.PersonCalendarActivity;
import com.ralraro.room.ui.activity.PhoneListActivity;
import com.ralraro.room.ui.activity.SchedulingActivity;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/** Plan the duty (SchedulingActivity, also read-only), my duty with day notes, my attendance calendar. */
@RunWith(RobolectricTestRunner.class)
public class RoomPlanTest {

    /**
     * Created in setUp and closed in tearDown, so every test starts with a fresh server and
     * nothing carries over between tests.
     */
    private Backend backend;
    /** Replies by the last path segment ("500": an HTTP 500); every request is kept under that segment (the latest wins). */
    private final Map<String, String> replies = new HashMap<>();
    /**
     * Concurrent because the dispatcher writes from the server thread while the test thread reads.
     * A second request to the same segment replaces the first, so assertions only ever see the
     * latest one.
     */
    private final Map<String, RecordedRequest> seen = new ConcurrentHashMap<>();
    /** The date of every day's-people request, in order. */
    private final List<String> peopleDays = new CopyOnWriteArrayList<>();
    /**
     * Uses the yyyy-MM-dd shape that the replies embed as day keys and the screens send as date
     * parameters. Its first seven characters give the yyyy-MM month that the monthly queries below
     * expect.
     */
    private final String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());

    @Before
    public void setUp() throws Exception {
        backend = new Backend();
        Hawk.put("token", "t");
        // The login type ends up inside every request path, as the room list path asserted in
        // ShiftTest shows. That is why the dispatcher keys only on the final path segment.
        Hawk.put("login_type", "/app/company");
        backend.server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                String path = request.getRequestUrl().encodedPath();
                // For a path ending in "/scheduling/selectScheduleList", lastIndexOf finds the
                // final slash and name becomes "selectScheduleList". A path ending in a slash
                // would give an empty name.
                String name = path.substring(path.lastIndexOf('/') + 1);
                seen.put(name, request);
                if ("selectStaffOnDutyDetail".equals(name)) {
                    // Only this endpoint's dates are logged, so tests can count how many times,
                    // and for which day, the shift people were loaded.
                    peopleDays.add(request.getRequestUrl().queryParameter("date"));
                }
                String body = replies.get(name);
                if ("500".equals(body)) {
                    return new MockResponse().setResponseCode(500);
                }
                // A segment with no entry still gets code 0 with no data, so a screen sees success
                // with nothing to show.
                return new MockResponse().setBody(body != null ? body : "{\"code\":0}");
            }
        });
    }

    @After
    public void tearDown() throws Exception {
        backend.close();
    }

    private static void click(View view) {
        view.performClick();
        // performClick runs the listener at once; idling the main looper then runs anything the
        // listener posted before the next assertion reads the screen.
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /**
     * Room id 7 comes back later as schedulingId and watchKeeperId 55 as watchkeeperId. The people
     * reply has one shift with id 2 and an empty memberList, so the list shows one row and a save
     * with nobody in it is refused. Every test here passes 1 for isPermission.
     */
    private void planReplies(int isPermission) {
        replies.put("selectDefaultControlRoom", "{\"code\":0,\"data\":[{\"id\":7,\"controlRoomName\":\"一号消控室\",\"isPermission\":" + isPermission + "}]}");
        replies.put("selectScheduleList", "{\"code\":0,\"data\":[{\"time\":\"" + today + "\",\"status\":\"0\",\"watchKeeperId\":55}]}");
        replies.put("selectOnDutyStatistics", "{\"code\":0,\"data\":[{\"userName\":\"张三\",\"totalHeaven\":3,\"attendanceStatisticsVos\":[]}]}");
        replies.put("selectStaffOnDutyDetail", "{\"code\":0,\"data\":{\"shiftList\":[{\"id\":2,\"shiftName\":\"白班\",\"styleColor\":\"#3399ff\",\"memberList\":[]}]}}");
        replies.put("selectMatter", "{\"code\":0,\"data\":{\"detail\":\"交接钥匙\"}}");
    }

    @Test
    public void managerAddsAPersonToAShiftAndSavesTheDay() throws Exception {
        planReplies(1);
        SchedulingActivity plan = Robolectric.buildActivity(SchedulingActivity.class).setup().get();
        RecyclerView people = plan.findViewById(R.id.rv_list_people);
        EditText remark = plan.findViewById(R.id.et_content);
        // Waits for all four loads: one shift row, the day's note taken from selectMatter, one
        // statistics row, and the watchkeeper id taken from the schedule list.
        Backend.waitFor(() -> people.getAdapter().getItemCount() == 1 && "交接钥匙".contentEquals(remark.getText())
                && ((RecyclerView) plan.findViewById(R.id.rv_job_statistics)).getAdapter().getItemCount() == 1
                && plan.getWatchkeeperId() == 55);
        // The note for the day is requested with the default room's id 7 as schedulingId.
        assertEquals("7", seen.get("selectMatter").getRequestUrl().queryParameter("schedulingId"));
        // With isPermission 1 and no readonly extra, the save button is visible; compare the
        // readonly test below, where the same reply leaves it hidden.
        assertEquals(View.VISIBLE, plan.findViewById(R.id.tv_save).getVisibility());

        click(plan.findViewById(R.id.tv_save));
        // The shift's member list is still empty, so the save is refused with a toast before any
        // insert request is sent.
        assertEquals("请先选择值班人员", ShadowToast.getTextOfLatestToast());

        // Robolectric does not lay out a RecyclerView by itself. Measuring it and laying it out at
        // 480 by 1600 creates the row views, so getChildAt(0) is not null.
        people.measure(0, 0);
        people.layout(0, 0, 480, 1600);
        click(people.getChildAt(0).findViewById(R.id.iv_add_people));
        // The add icon of the first row opens the phone list picker and passes type add_ordinary
        // and shiftId 2 from that row.
        Intent pick = shadowOf(plan).getNextStartedActivity();
        assertEquals(PhoneListActivity.class.getName(), pick.getComponent().getClassName());
        assertEquals("add_ordinary", pick.getStringExtra("type"));
        assertEquals(2, pick.getIntExtra("shiftId", 0));
        // receiveResult delivers the picked person to the screen as if they had been chosen in the
        // picker. Its shiftId 2 matches the row, so the person joins that shift.
        shadowOf(plan).receiveResult(pick, Activity.RESULT_OK, new Intent().putExtra("shiftId", 2)
                .putExtra("userId", "u8").putExtra("userName", "李四").putExtra("phone", "13800000000"));

        click(plan.findViewById(R.id.tv_save));
        Backend.waitFor(() -> "保存成功".equals(ShadowToast.getTextOfLatestToast()));
        // The insert body combines room id 7, watchkeeper 55, today's date and the picked member
        // with the shift id of its row.
        JSONObject body = new JSONObject(seen.get("insertStaffOnDutyDetail").getBody().readUtf8());
        assertEquals(7, body.getInt("schedulingId"));
        assertEquals(55, body.getInt("watchkeeperId"));
        assertEquals(today, body.getString("date"));
        assertEquals("u8", body.getJSONArray("memberList").getJSONObject(0).getString("userId"));
        assertEquals(2, body.getJSONArray("memberList").getJSONObject(0).getInt("shiftId"));
    }

    @Test
    public void savedDayMovesThePlanToTheNextDayAndKeepsIt() throws Exception {
        planReplies(1);
        SchedulingActivity plan = Robolectric.buildActivity(SchedulingActivity.class).setup().get();
        RecyclerView people = plan.findViewById(R.id.rv_list_people);
        // Today's people are asked for when the rooms load and again when the day marks arrive.
        Backend.waitFor(() -> people.getAdapter().getItemCount() == 1 && peopleDays.size() == 2);
        // The same layout step as above, so the first row's add icon exists before it is clicked.
        people.measure(0, 0);
        people.layout(0, 0, 480, 1600);
        click(people.getChildAt(0).findViewById(R.id.iv_add_people));
        shadowOf(plan).receiveResult(shadowOf(plan).getNextStartedActivity(), Activity.RESULT_OK, new Intent().putExtra("shiftId", 2)
                .putExtra("userId", "u8").putExtra("userName", "李四").putExtra("phone", "13800000000"));
        click(plan.findViewById(R.id.tv_save));
        // The save moves to the next day, and the day marks reloaded for the saved day then scroll the calendar again.
        Backend.waitFor(() -> peopleDays.size() == 4);
        Calendar next = Calendar.getInstance();
        next.add(Calendar.DATE, 1);
        String nextDay = new SimpleDateFormat("yyyy-MM-dd").format(next.getTime());
        // Index 3 is the fourth people request, the second one after the save. Calendar.add rolls
        // over month and year, so on a month's last day the expected date is the first of the next
        // month.
        assertEquals(nextDay, peopleDays.get(3));
        // The label begins with the yyyy-MM-dd date; substring(0, 10) drops whatever text follows
        // it.
        assertEquals(nextDay, ((TextView) plan.findViewById(R.id.tv_time_job)).getText().toString().substring(0, 10));
    }

    @Test
    public void dutyTableOpenedReadOnlyKeepsTheSaveButtonsHiddenEvenForAManager() throws Exception {
        planReplies(1);
        // The readonly extra alone hides the editing controls, even though the room reply grants
        // permission.
        SchedulingActivity plan = Robolectric.buildActivity(SchedulingActivity.class,
                new Intent().putExtra("type", "readonly")).setup().get();
        RecyclerView people = plan.findViewById(R.id.rv_list_people);
        // Waiting for the row makes the visibility checks run after the replies have been applied,
        // not just against the first layout.
        Backend.waitFor(() -> people.getAdapter().getItemCount() == 1);
        assertEquals(View.GONE, plan.findViewById(R.id.tv_save).getVisibility());
        assertEquals(View.GONE, plan.findViewById(R.id.tv_save_last).getVisibility());
        assertEquals(View.GONE, plan.findViewById(R.id.iv_set).getVisibility());
    }

    @Test
    public void myDutyShowsTheDayAndSavesItsNote() throws Exception {
        // One shift today in room 7 with watchkeeper 55; these ids reappear in the insertMatter
        // body below.
        replies.put("selectMyShift", "{\"code\":0,\"data\":[{\"onDutyTime\":\"" + today + "\",\"shiftName\":\"白班\",\"styleColor\":\"#3399ff\",\"schedulingId\":7,\"watchkeeperId\":55}]}");
        // The reply has a start clock time but no off-work time, so the clock line shows 07:58 for
        // the start and the not-clocked marker for the end.
        replies.put("searchShiftMatter", "{\"code\":0,\"data\":{\"shiftName\":\"白班\",\"styleColor\":\"#3399ff\",\"startTime\":\"08:00\",\"endTime\":\"17:00\",\"startWorkTime\":\"07:58\",\"detail\":\"巡查二楼\"}}");
        MySchedulingActivity mine = Robolectric.buildActivity(MySchedulingActivity.class).setup().get();
        EditText note = mine.findViewById(R.id.et_content);
        Backend.waitFor(() -> "巡查二楼".contentEquals(note.getText()));
        assertEquals("白班", ((TextView) mine.findViewById(R.id.tv_shift_name)).getText().toString());
        assertEquals("打卡时间：07:58 - 未打卡", ((TextView) mine.findViewById(R.id.tv_shift_clock)).getText().toString());
        // My shifts are requested by month: the yyyy-MM part of today.
        assertEquals(today.substring(0, 7), seen.get("selectMyShift").getRequestUrl().queryParameter("date"));

        // An empty note is refused by a toast before any request is made.
        note.setText("");
        click(mine.findViewById(R.id.tv_save));
        assertEquals("请输入待办事项", ShadowToast.getTextOfLatestToast());
        note.setText("检查灭火器");
        click(mine.findViewById(R.id.tv_save));
        Backend.waitFor(() -> "保存成功".equals(ShadowToast.getTextOfLatestToast()));
        JSONObject body = new JSONObject(seen.get("insertMatter").getBody().readUtf8());
        assertEquals("检查灭火器", body.getString("detail"));
        assertEquals(7, body.getInt("schedulingId"));
        assertEquals(55, body.getInt("watchkeeperId"));
        assertEquals(today, body.getString("date"));
        // The save sends detailType "0" together with the ids from selectMyShift and today's date.
        assertEquals("0", body.getString("detailType"));
    }

    @Test
    public void myDutyRefusesANoteOnADayWithoutShift() throws Exception {
        // No shift this month, and a day detail with blank times, so the screen shows its no-shift
        // placeholder.
        replies.put("selectMyShift", "{\"code\":0,\"data\":[]}");
        replies.put("searchShiftMatter", "{\"code\":0,\"data\":{\"startTime\":\"\",\"endTime\":\"\"}}");
        MySchedulingActivity mine = Robolectric.buildActivity(MySchedulingActivity.class).setup().get();
        TextView shift = mine.findViewById(R.id.tv_shift_name);
        Backend.waitFor(() -> "暂未排班".contentEquals(shift.getText()));
        ((EditText) mine.findViewById(R.id.et_content)).setText("检查灭火器");
        click(mine.findViewById(R.id.tv_save));
        assertEquals("该天未排班", ShadowToast.getTextOfLatestToast());
        // The refusal happens on the screen, so no insert request ever reaches the server.
        assertFalse(seen.containsKey("insertMatter"));
    }

    @Test
    public void attendanceCalendarShowsTheDayFromTheCalendarDataAndTheMonthTotal() throws Exception {
        replies.put("selectAttendanceCalendar", "{\"code\":0,\"data\":[{\"onDutyTime\":\"" + today + "\",\"shiftName\":\"夜班\",\"styleColor\":\"#ff0000\",\"status\":\"正常\",\"schedulingId\":7}]}");
        replies.put("searchShiftMatter", "{\"code\":0,\"data\":{\"shiftName\":\"夜班\",\"styleColor\":\"#ff0000\",\"startTime\":\"20:00\",\"endTime\":\"08:00\",\"offWorkTime\":\"08:01\"}}");
        // Two statistic rows with 3 and 2 days; the month total below is their sum.
        replies.put("selectAttendanceStatistics", "{\"code\":0,\"data\":[{\"name\":\"正常\",\"heavenNumber\":3},{\"name\":\"迟到\",\"heavenNumber\":2}]}");
        PersonCalendarActivity calendar = Robolectric.buildActivity(PersonCalendarActivity.class).setup().get();
        TextView clock = calendar.findViewById(R.id.tv_shift_clock);
        RecyclerView stats = calendar.findViewById(R.id.rv_list);
        // The day detail has only an off-work time, so the start shows the not-clocked marker and
        // the end shows 08:01.
        Backend.waitFor(() -> "打卡时间：未打卡 - 08:01".contentEquals(clock.getText()) && stats.getAdapter().getItemCount() == 2);
        // heavenNumber 3 plus 2 gives the "5天" total.
        assertEquals("5天", ((TextView) calendar.findViewById(R.id.tv_count)).getText().toString());
        assertEquals("夜班", ((TextView) calendar.findViewById(R.id.tv_shift_name)).getText().toString());
        assertEquals(today.substring(0, 7), seen.get("selectAttendanceStatistics").getRequestUrl().queryParameter("date"));
        // The statistics and the calendar are both requested for the yyyy-MM month.
        assertEquals(today.substring(0, 7), seen.get("selectAttendanceCalendar").getRequestUrl().queryParameter("date"));
    }

    @Test
    public void attendanceDayKeepsTheCalendarsShiftWhenTheDayRequestFails() throws Exception {
        replies.put("selectAttendanceCalendar", "{\"code\":0,\"data\":[{\"onDutyTime\":\"" + today + "\",\"shiftName\":\"夜班\",\"styleColor\":\"#ff0000\",\"status\":\"正常\",\"schedulingId\":7}]}");
        replies.put("selectAttendanceStatistics", "{\"code\":0,\"data\":[]}");
        // An HTTP 500 for the day detail makes the screen show its network error toast.
        replies.put("searchShiftMatter", "500");
        PersonCalendarActivity calendar = Robolectric.buildActivity(PersonCalendarActivity.class).setup().get();
        Backend.waitFor(() -> "网络异常，请稍后再试".equals(ShadowToast.getTextOfLatestToast()));
        // The shift name still comes from the calendar entry for today, even though the day
        // request failed.
        assertEquals("夜班", ((TextView) calendar.findViewById(R.id.tv_shift_name)).getText().toString());
    }
}
