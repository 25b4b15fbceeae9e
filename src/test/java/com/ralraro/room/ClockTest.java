/*
 * Checks the clock-in screen. It loads the day's punch times and shows the start time; on a tap it
 * first asks the server whether the punch is allowed, and only on success records it. A path-based
 * dispatcher answers every call. punchTime and check are fields that the dispatcher reads on each
 * request, so a test can overwrite them before building the activity. Rule-check and record
 * requests are collected in posts in the order they arrive. A day whose reply has no start time
 * must show the no-schedule label and a dialog instead.
 */
package com.ralraro.room;

import android.app.Dialog;
import android.widget.TextView;

import com.orhanobut.hawk.Hawk;
import com.ralraro.commonframe.Backend;
import com.ralraro.commonframe.R;
import com.ralraro.room.ui.activity.ClockActivity;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Clock in at the duty room (ClockActivity): the day's shift, the rule check, then the punch. */
@RunWith(RobolectricTestRunner.class)
public class ClockTest {

    private Backend backend;
    /**
     * Reply to selectPunchTime. Its id 11 and schedulingId 9 are the values the rule check must
     * echo back.
     */
    private String punchTime = "{\"code\":0,\"data\":{\"id\":11,\"schedulingId\":9,\"startTime\":\"2026-12-14 08:00:00\",\"offTime\":\"2026-12-14 17:00:00\"}}";
    /**
     * Reply to the selectClockIn rule check. A non-zero code makes the screen show the msg and
     * stop before recording.
     */
    private String check = "{\"code\":0}";
    /**
     * Index 0 is always the rule check and index 1 the attendance record, because the record is
     * only sent after the check succeeds.
     */
    private final List<RecordedRequest> posts = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        backend = new Backend();
        Hawk.put("token", "t");
        Hawk.put("login_type", "/app/company");
        backend.server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                String path = request.getPath();
                // Paths are matched by substring, so the login-type prefix in front of each
                // endpoint does not matter.
                if (path.contains("selectPunchTime")) {
                    return new MockResponse().setBody(punchTime);
                }
                if (path.contains("selectClockIn")) {
                    posts.add(request);
                    return new MockResponse().setBody(check);
                }
                if (path.contains("insertTimeAndAttendance")) {
                    posts.add(request);
                    return new MockResponse().setBody("{\"code\":0}");
                }
                // Every other call, such as unrelated loads, gets a success with an empty data
                // object.
                return new MockResponse().setBody("{\"code\":0,\"data\":{}}");
            }
        });
    }

    @After
    public void tearDown() throws Exception {
        backend.close();
    }

    @Test
    public void punchPassesTheRuleCheckThenIsRecorded() throws Exception {
        ClockActivity clock = Robolectric.buildActivity(ClockActivity.class).setup().get();
        TextView workTime = clock.findViewById(R.id.tv_work_time);
        // Waiting for the start-time label ensures the punch times have arrived, so the tap has
        // the ids it needs to send.
        Backend.waitFor(() -> "上班时间：08:00:00".contentEquals(workTime.getText()));
        clock.findViewById(R.id.iv_work).performClick();
        Backend.waitFor(() -> "打卡成功!".equals(ShadowToast.getTextOfLatestToast()));
        // Exactly two posts are expected: the rule check, then the insertTimeAndAttendance record.
        assertEquals(2, posts.size());
        JSONObject punch = new JSONObject(posts.get(0).getBody().readUtf8());
        assertEquals(9, punch.getInt("schedulingId"));
        assertEquals(11, punch.getInt("id"));
        assertTrue(posts.get(1).getPath().endsWith("/room/attendanceconf/insertTimeAndAttendance"));
    }

    @Test
    public void refusedPunchIsNotRecorded() throws Exception {
        // This is set before the activity is built, so the dispatcher's first rule-check reply is
        // already the refusal.
        check = "{\"code\":1,\"msg\":\"不在打卡范围内\"}";
        ClockActivity clock = Robolectric.buildActivity(ClockActivity.class).setup().get();
        TextView workTime = clock.findViewById(R.id.tv_work_time);
        Backend.waitFor(() -> "上班时间：08:00:00".contentEquals(workTime.getText()));
        clock.findViewById(R.id.iv_work).performClick();
        Backend.waitFor(() -> "不在打卡范围内".equals(ShadowToast.getTextOfLatestToast()));
        // Only the rule check was sent; the refused code kept the record call from being made.
        assertEquals(1, posts.size());
    }

    @Test
    public void dayWithoutShiftSaysRest() throws Exception {
        // No startTime or offTime in the reply, so the screen treats the day as unscheduled.
        punchTime = "{\"code\":0,\"data\":{\"id\":11}}";
        ClockActivity clock = Robolectric.buildActivity(ClockActivity.class).setup().get();
        TextView workTime = clock.findViewById(R.id.tv_work_time);
        Backend.waitFor(() -> "上班时间：当天未排班".contentEquals(workTime.getText()));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("您今天休息哟~", ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
    }
}
