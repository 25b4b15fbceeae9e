/*
 * Checks the duty-room list in its two roles and the shift editor. Instead of a dispatcher, these
 * tests queue replies on the Backend before the request that takes them, and read back what was
 * sent with backend.request(). The replies must therefore be queued in the same order as the
 * requests.
 */
package com.ralraro.room;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.orhanobut.hawk.Hawk;
import com.ralraro.commonframe.Backend;
import com.ralraro.commonframe.R;
import com.ralraro.room.ui.activity.ClassDetailActivity;
import com.ralraro.room.ui.activity.EditClassActivity;
import com.ralraro.room.ui.activity.ListClassActivity;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import okhttp3.mockwebserver.RecordedRequest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The duty-room list opens a room; edit a shift definition (EditClassActivity). */
@RunWith(RobolectricTestRunner.class)
public class ShiftTest {

    private Backend backend;

    @Before
    public void setUp() throws Exception {
        backend = new Backend();
        // The login type shows up in the request path asserted below.
        Hawk.put("token", "t");
        Hawk.put("login_type", "/app/company");
    }

    @After
    public void tearDown() throws Exception {
        backend.close();
    }

    @Test
    public void roomListOpensTheRoomOrHandsItBackToClockSettings() throws Exception {
        String rooms = "{\"code\":0,\"data\":{\"dataList\":[{\"id\":3,\"controlRoomName\":\"一号消控室\",\"name\":\"王经理\"}]}}";
        // Two replies, one for each ListClassActivity built in this test, since each loads the
        // room list.
        backend.reply(rooms).reply(rooms);
        ListClassActivity list = Robolectric.buildActivity(ListClassActivity.class).setup().get();
        RecyclerView rv = list.findViewById(R.id.rv_list);
        Backend.waitFor(() -> rv.getAdapter().getItemCount() == 1);
        // The login type sits between "/app_new/" and "/scheduling", which gives the double slash
        // in the path.
        assertEquals("/app_new//app/company/scheduling/selectControlRoom", backend.request().getRequestUrl().encodedPath());
        rv.measure(0, 0);
        rv.layout(0, 0, 480, 1600);
        // In a plain launch, tapping a room opens its detail screen with the room id as
        // schedulingId.
        rv.getChildAt(0).performClick();
        Intent open = shadowOf(list).getNextStartedActivity();
        assertEquals(ClassDetailActivity.class.getName(), open.getComponent().getClassName());
        assertEquals(3, open.getIntExtra("schedulingId", 0));

        // With whereCome set to CheckSetActivity, the same tap returns roomId and roomName as the
        // result instead of opening the detail screen.
        ListClassActivity pick = Robolectric.buildActivity(ListClassActivity.class,
                new Intent().putExtra("whereCome", "CheckSetActivity")).setup().get();
        RecyclerView rv2 = pick.findViewById(R.id.rv_list);
        Backend.waitFor(() -> rv2.getAdapter().getItemCount() == 1);
        rv2.measure(0, 0);
        rv2.layout(0, 0, 480, 1600);
        rv2.getChildAt(0).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(pick).getResultCode());
        assertEquals("一号消控室", shadowOf(pick).getResultIntent().getStringExtra("roomName"));
        assertEquals(3, shadowOf(pick).getResultIntent().getIntExtra("roomId", 0));
    }

    @Test
    public void editedShiftIsSavedAndTheScreenCloses() throws Exception {
        EditClassActivity edit = Robolectric.buildActivity(EditClassActivity.class, new Intent()
                .putExtra("shiftId", 5).putExtra("startTime", "22:00").putExtra("endTime", "06:00")
                .putExtra("shiftName", "夜班")).setup().get();
        // An end time earlier than the start time (06:00 after 22:00) gets the next-day label;
        // 08:00 to 17:00 gets the same-day label in the next test.
        assertEquals("次日06:00", ((TextView) edit.findViewById(R.id.tv_end_time)).getText().toString());
        ((EditText) edit.findViewById(R.id.et_shift_name)).setText("大夜班");
        // Queued before the click, because the save request is sent as soon as the button is
        // clicked.
        backend.reply("{\"code\":0}");
        edit.findViewById(R.id.tv_save).performClick();
        Backend.waitFor(edit::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(edit).getResultCode());
        RecordedRequest save = backend.request();
        // The shiftId extra is sent as the schedulingId query parameter. The times go out
        // unchanged from the extras, and the name comes from the edited field.
        assertEquals("5", save.getRequestUrl().queryParameter("schedulingId"));
        JSONObject body = new JSONObject(save.getBody().readUtf8());
        assertEquals("大夜班", body.getString("shiftName"));
        assertEquals("22:00", body.getString("startTime"));
        assertEquals("06:00", body.getString("endTime"));
    }

    @Test
    public void refusedShiftStaysOpenWithTheMessage() throws Exception {
        EditClassActivity edit = Robolectric.buildActivity(EditClassActivity.class, new Intent()
                .putExtra("shiftId", 5).putExtra("startTime", "08:00").putExtra("endTime", "17:00")).setup().get();
        assertEquals("当日17:00", ((TextView) edit.findViewById(R.id.tv_end_time)).getText().toString());
        // A non-zero code shows msg as a toast, and the screen does not finish.
        backend.reply("{\"code\":1,\"msg\":\"班次时间冲突\"}");
        edit.findViewById(R.id.tv_save).performClick();
        Backend.waitFor(() -> "班次时间冲突".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(!edit.isFinishing());
    }
}
