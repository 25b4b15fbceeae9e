/*
 * Tests the leave application and the shift-swap flow against a dispatcher that answers by the
 * last path segment, optionally refined by the userId query parameter. The dispatcher keeps the
 * latest request for each segment in seen, so a test can inspect what was posted. Helpers click a
 * view and then drain the main looper, search view trees for a text or a wheel, confirm the newest
 * picker dialog, tap a calendar day at computed coordinates, and read a private list field by
 * reflection to know when shift data has loaded. The leave tests check the order of validation
 * toasts, that a tapped scheduled day supplies the approver, shift name and detailId, and the
 * posted body. The swap test checks that both users and both shifts reach the posted swap.
 */
package com.ralraro.room;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.contrarywind.view.WheelView;
import com.orhanobut.hawk.Hawk;
import com.ralraro.commonframe.Backend;
import com.ralraro.commonframe.R;
import com.ralraro.room.ui.activity.ChangeClassDetailActivity;
import com.ralraro.room.ui.activity.ChangeClassListActivity;
import com.ralraro.room.ui.activity.LeaveActivity;
import com.ralraro.room.ui.activity.PhoneListActivity;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Apply for leave on scheduled days (LeaveActivity); request a shift swap (ChangeClassList/Detail). */
@RunWith(RobolectricTestRunner.class)
public class RoomLeaveTest {

    private Backend backend;
    /** Replies by the last path segment (or segment?userId=x); every request is kept under its segment. */
    private final Map<String, String> replies = new HashMap<>();
    /**
     * Concurrent, because the dispatcher writes from the server thread while the test reads. A
     * later request to the same segment replaces the earlier one.
     */
    private final Map<String, RecordedRequest> seen = new ConcurrentHashMap<>();
    /**
     * yyyy-MM-dd is the form the shift replies and the swap body use. Its first seven characters
     * give the yyyy-MM month that the shift load asks for.
     */
    private final String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());

    @Before
    public void setUp() throws Exception {
        backend = new Backend();
        Hawk.put("token", "t");
        Hawk.put("login_type", "/app/company");
        backend.server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                // encodedPath excludes the query, so ".../room/leave/selectShifts?userId=u1"
                // yields the name "selectShifts".
                String path = request.getRequestUrl().encodedPath();
                String name = path.substring(path.lastIndexOf('/') + 1);
                seen.put(name, request);
                // The userId-specific key is tried first, so the two selectShifts calls for u1 and
                // u9 get different shifts. After that comes the plain segment, and finally a bare
                // success.
                String body = replies.get(name + "?userId=" + request.getRequestUrl().queryParameter("userId"));
                if (body == null) {
                    body = replies.get(name);
                }
                return new MockResponse().setBody(body != null ? body : "{\"code\":0}");
            }
        });
    }

    @After
    public void tearDown() throws Exception {
        backend.close();
    }

    private static void click(View view) {
        // Draining the main looper afterwards runs posted work, such as dialogs, toasts and label
        // updates, before the next assertion.
        view.performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /**
     * Depth-first search that returns the first TextView whose text equals the given string, or
     * null if none matches. It is used to locate dialog buttons and messages by their text.
     */
    private static View find(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Depth-first search that returns the first WheelView in the tree, so a test can set the
     * picker's selection directly.
     */
    private static WheelView wheel(View view) {
        if (view instanceof WheelView) {
            return (WheelView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                WheelView found = wheel(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Presses 确定 on the picker dialog showing last. */
    private static void confirmPicker() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Asserting that the dialog is showing stops the helper from clicking a button on a dialog
        // that is already dismissed.
        assertTrue(dialog.isShowing());
        click(find(dialog.getWindow().getDecorView(), "确定"));
    }

    private static void tapToday(View calendar) {
        tapDay(calendar, Calendar.getInstance().get(Calendar.DAY_OF_MONTH));
    }

    /** Taps a day of this month on the calendar stand-in (a week-day bar, then six rows of seven days). */
    private static void tapDay(View calendar, int day) {
        // The density converts the 32dp week-day bar into pixels for the y offset.
        float density = calendar.getResources().getDisplayMetrics().density;
        // The width is fixed at 700 px so each column is exactly 100 px. The height is left
        // unspecified so the view picks its own.
        calendar.measure(View.MeasureSpec.makeMeasureSpec(700, View.MeasureSpec.EXACTLY), View.MeasureSpec.UNSPECIFIED);
        calendar.layout(0, 0, 700, calendar.getMeasuredHeight());
        Calendar first = Calendar.getInstance();
        first.set(Calendar.DAY_OF_MONTH, 1);
        // Cell index = weekday of the 1st (Sunday=0) + day - 1. For example, a month starting on
        // Wednesday (DAY_OF_WEEK 4) and day 10 give 3 + 9 = 12, which is column 5 of row 1.
        int index = first.get(Calendar.DAY_OF_WEEK) - 1 + day - 1;
        // Whatever height remains below the week-day bar is split evenly into six rows.
        float row = (calendar.getHeight() - 32 * density) / 6f;
        float x = (index % 7 + 0.5f) * 700 / 7f;
        // Continuing the example, x = 5.5 * 100 = 550 and y = 32dp + 1.5 * row, the centre of that
        // cell.
        float y = 32 * density + (index / 7 + 0.5f) * row;
        long t = SystemClock.uptimeMillis();
        // A down and an up at the same point, 50 ms apart, form a tap.
        calendar.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        calendar.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    private static int loaded(Object screen, String name) throws Exception {
        // getDeclaredField only looks at the screen's own class, and the field must hold a List.
        // Otherwise the call throws, and waitFor sees the exception instead of a count.
        Field field = screen.getClass().getDeclaredField(name);
        field.setAccessible(true);
        return ((List<?>) field.get(screen)).size();
    }

    @Test
    public void leaveOnAScheduledDayGoesToThatDaysApproverWithTheCopies() throws Exception {
        // One shift today, with detailId 31, schedulingId 7 and approver m1, which later fill the
        // posted body.
        replies.put("selectMyShift", "{\"code\":0,\"data\":[{\"onDutyTime\":\"" + today + "\",\"shiftName\":\"白班\",\"styleColor\":\"#3399ff\","
                + "\"detailId\":31,\"schedulingId\":7,\"userId\":\"m1\",\"userName\":\"王经理\"}]}");
        LeaveActivity leave = Robolectric.buildActivity(LeaveActivity.class).setup().get();
        Backend.waitFor(() -> loaded(leave, "leaveBeans") == 1);
        // The shift load asks by month: the first seven characters of today.
        assertEquals(today.substring(0, 7), seen.get("selectMyShift").getRequestUrl().queryParameter("date"));

        // Submitting with nothing chosen must first complain about the missing copy recipients.
        click(leave.findViewById(R.id.tv_next));
        assertEquals("请选择抄送人", ShadowToast.getTextOfLatestToast());
        // Two recipients are picked through the person picker in add_ordinary mode; each returned
        // result is appended to the list.
        for (String[] copy : new String[][]{{"c1", "赵六"}, {"c2", "钱七"}}) {
            click(leave.findViewById(R.id.ll_copy_name));
            Intent pick = shadowOf(leave).getNextStartedActivity();
            assertEquals(PhoneListActivity.class.getName(), pick.getComponent().getClassName());
            assertEquals("add_ordinary", pick.getStringExtra("type"));
            shadowOf(leave).receiveResult(pick, Activity.RESULT_OK, new Intent().putExtra("userId", copy[0]).putExtra("userName", copy[1]));
        }
        // Names are joined with commas in pick order, and the posted copyId below keeps the same
        // order.
        assertEquals("赵六,钱七", ((TextView) leave.findViewById(R.id.tv_copy_name)).getText().toString());
        click(leave.findViewById(R.id.tv_next));
        // With copies chosen but no day tapped, the next check concerns the missing scheduled day.
        assertEquals("当天无排班", ShadowToast.getTextOfLatestToast());

        // Tapping today selects the loaded shift, which fills in the approver and the shift name.
        tapToday(leave.findViewById(R.id.calendarView));
        assertEquals("王经理", ((TextView) leave.findViewById(R.id.tv_manage_name)).getText().toString());
        assertTrue(((TextView) leave.findViewById(R.id.tv_leave_class)).getText().toString().endsWith("白班"));

        click(leave.findViewById(R.id.ll_leave));
        WheelView types = wheel(ShadowDialog.getLatestDialog().getWindow().getDecorView());
        // The third wheel entry; the posted body below expects leaveType "03" for it.
        types.setCurrentItem(2);
        confirmPicker();
        assertEquals("病假", ((TextView) leave.findViewById(R.id.tv_leave_name)).getText().toString());
        ((EditText) leave.findViewById(R.id.et_content_reason)).setText("家中有事");
        click(leave.findViewById(R.id.tv_next));
        Backend.waitFor(() -> {
            Dialog shown = ShadowDialog.getLatestDialog();
            return shown != null && shown.isShowing() && find(shown.getWindow().getDecorView(), "请假申请已提交，请耐心等待~") != null;
        });
        // The body must combine the day's approver and detailId with the chosen copies, type and
        // reason.
        JSONObject body = new JSONObject(seen.get("insertAskForLeave").getBody().readUtf8());
        assertEquals("m1", body.getString("approverId"));
        assertEquals("c1,c2", body.getString("copyId"));
        assertEquals("31", body.getString("detailId"));
        assertEquals("03", body.getString("leaveType"));
        assertEquals("家中有事", body.getString("reason"));
    }

    @Test
    public void aSelectedDayWithoutAShiftKeepsTheShiftDaysId() throws Exception {
        // Unlike the first test, this shift has no schedulingId.
        replies.put("selectMyShift", "{\"code\":0,\"data\":[{\"onDutyTime\":\"" + today + "\",\"shiftName\":\"白班\",\"styleColor\":\"#3399ff\",\"detailId\":31,\"userId\":\"m1\",\"userName\":\"王经理\"}]}");
        LeaveActivity leave = Robolectric.buildActivity(LeaveActivity.class).setup().get();
        Backend.waitFor(() -> loaded(leave, "leaveBeans") == 1);
        click(leave.findViewById(R.id.ll_copy_name));
        shadowOf(leave).receiveResult(shadowOf(leave).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().putExtra("userId", "c1").putExtra("userName", "赵六"));
        int day = Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
        // First tap a neighbouring day that has no shift: yesterday, or tomorrow on the 1st. Then
        // tap today.
        tapDay(leave.findViewById(R.id.calendarView), day > 1 ? day - 1 : day + 1);
        tapToday(leave.findViewById(R.id.calendarView));
        // A comma shows that both days are selected.
        assertTrue(((TextView) leave.findViewById(R.id.tv_leave_class)).getText().toString().contains(","));
        click(leave.findViewById(R.id.tv_next));
        Backend.waitFor(() -> seen.containsKey("insertAskForLeave"));
        // The unscheduled day must not overwrite the detailId; 31 still comes from today's shift.
        assertEquals("31", new JSONObject(seen.get("insertAskForLeave").getBody().readUtf8()).getString("detailId"));
    }

    @Test
    public void refusedLeaveShowsTheMessageAndStays() throws Exception {
        replies.put("selectMyShift", "{\"code\":0,\"data\":[{\"onDutyTime\":\"" + today + "\",\"shiftName\":\"白班\",\"styleColor\":\"#3399ff\",\"detailId\":31,\"userId\":\"m1\",\"userName\":\"王经理\"}]}");
        // The submit is refused with a server msg.
        replies.put("insertAskForLeave", "{\"code\":1,\"msg\":\"该班次已请假\"}");
        LeaveActivity leave = Robolectric.buildActivity(LeaveActivity.class).setup().get();
        Backend.waitFor(() -> loaded(leave, "leaveBeans") == 1);
        click(leave.findViewById(R.id.ll_copy_name));
        shadowOf(leave).receiveResult(shadowOf(leave).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().putExtra("userId", "c1").putExtra("userName", "赵六"));
        tapToday(leave.findViewById(R.id.calendarView));
        click(leave.findViewById(R.id.ll_leave));
        // Confirming without turning the wheel keeps the picker's default leave type.
        confirmPicker();
        click(leave.findViewById(R.id.tv_next));
        Backend.waitFor(() -> "该班次已请假".equals(ShadowToast.getTextOfLatestToast()));
        // After a refusal the screen stays open so the user can change the request.
        assertFalse(leave.isFinishing());
    }

    @Test
    public void swapIsAskedFromTheListWithBothShifts() throws Exception {
        // The current user, u1, whose id selects the first shift reply and becomes userId in the
        // body.
        Hawk.put("user_id", "u1");
        Hawk.put("user_name", "张三");
        replies.put("selectTransferList", "{\"code\":0,\"data\":{\"dataList\":[{\"userName\":\"张三\",\"beUserName\":\"李四\",\"checkStatus\":0}]}}");
        // Per-user shifts: the user's own has id 4 and the partner's has id 6, both under
        // schedulingId 7.
        replies.put("selectShifts?userId=u1", "{\"code\":0,\"data\":{\"id\":4,\"shiftName\":\"白班\",\"schedulingId\":7}}");
        replies.put("selectShifts?userId=u9", "{\"code\":0,\"data\":{\"id\":6,\"shiftName\":\"夜班\",\"schedulingId\":7}}");
        ChangeClassListActivity list = Robolectric.buildActivity(ChangeClassListActivity.class).setup().get();
        RecyclerView rows = list.findViewById(R.id.rv_list);
        Backend.waitFor(() -> rows.getAdapter().getItemCount() == 1);
        assertEquals("1", seen.get("selectTransferList").getRequestUrl().queryParameter("page"));
        // The swap detail screen is opened from the title bar, not from a row.
        click(list.findViewById(R.id.base_title_bar));
        Intent open = shadowOf(list).getNextStartedActivity();
        assertEquals(ChangeClassDetailActivity.class.getName(), open.getComponent().getClassName());

        ChangeClassDetailActivity swap = Robolectric.buildActivity(ChangeClassDetailActivity.class, open).setup().get();
        TextView mine = swap.findViewById(R.id.tv_shift_name_my);
        Backend.waitFor(() -> "白班".contentEquals(mine.getText()));
        // The user's own shift is loaded for today's date.
        assertEquals(today, seen.get("selectShifts").getRequestUrl().queryParameter("date"));
        click(swap.findViewById(R.id.tv_next));
        // The first validation is the missing swap partner.
        assertEquals("请选择被调班人", ShadowToast.getTextOfLatestToast());

        click(swap.findViewById(R.id.tv_he_name));
        Intent pick = shadowOf(swap).getNextStartedActivity();
        assertEquals(PhoneListActivity.class.getName(), pick.getComponent().getClassName());
        // The picker receives select_ordinary and the own shift's schedulingId 7, so it lists that
        // schedule's members.
        assertEquals("select_ordinary", pick.getStringExtra("type"));
        assertEquals(7, pick.getIntExtra("schedulingId", 0));
        shadowOf(swap).receiveResult(pick, Activity.RESULT_OK, new Intent().putExtra("userId", "u9").putExtra("userName", "李四"));
        click(swap.findViewById(R.id.tv_next));
        // With a partner chosen, the next validation is the user's own swap date.
        assertEquals("请选择我的调班时间", ShadowToast.getTextOfLatestToast());

        click(swap.findViewById(R.id.tv_my_time));
        confirmPicker();
        // Confirming the partner's default date loads the partner's shift with userId u9.
        click(swap.findViewById(R.id.tv_he_time));
        confirmPicker();
        TextView his = swap.findViewById(R.id.tv_shift_name_he);
        Backend.waitFor(() -> "夜班".contentEquals(his.getText()));
        click(swap.findViewById(R.id.tv_next));
        Backend.waitFor(() -> {
            Dialog shown = ShadowDialog.getLatestDialog();
            return shown != null && shown.isShowing() && find(shown.getWindow().getDecorView(), "调班申请已发送，请耐心等待结果~") != null;
        });
        // Both shift ids and both users must be posted, with each side's date taken from its
        // picker.
        JSONObject body = new JSONObject(seen.get("insertTransferList").getBody().readUtf8());
        assertEquals(7, body.getInt("schedulingId"));
        assertEquals(4, body.getInt("shiftId"));
        assertEquals(6, body.getInt("beShiftId"));
        assertEquals("u1", body.getString("userId"));
        assertEquals("u9", body.getString("beUserId"));
        assertEquals("李四", body.getString("beUserName"));
        assertEquals(today, body.getString("userDate"));
        assertEquals(today, body.getString("beUserDate"));

        // Confirming the success dialog closes the screen with RESULT_OK, so the list screen can
        // react.
        click(find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定"));
        assertTrue(swap.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(swap).getResultCode());
    }
}
