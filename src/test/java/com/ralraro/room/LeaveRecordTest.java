/*
 * Opens the user's leave list against a mock backend, then taps its only row. It checks that the
 * started intent targets the detail screen and carries the row's id as the leaveId extra. It then
 * builds the detail screen from that same intent and checks the state label and the approver label
 * for checkStatus 3. Replies are supplied in order, one just before each screen is built.
 */
package com.ralraro.room;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.orhanobut.hawk.Hawk;
import com.ralraro.commonframe.Backend;
import com.ralraro.commonframe.R;
import com.ralraro.room.ui.activity.LeaveDetailActivity;
import com.ralraro.room.ui.activity.LeaveRecordActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import okhttp3.mockwebserver.RecordedRequest;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Follow my leave requests (LeaveRecordActivity) and open one (LeaveDetailActivity). */
@RunWith(RobolectricTestRunner.class)
public class LeaveRecordTest {

    private Backend backend;

    @Before
    public void setUp() throws Exception {
        backend = new Backend();
        Hawk.put("token", "t");
        Hawk.put("login_type", "/app/company");
    }

    @After
    public void tearDown() throws Exception {
        backend.close();
    }

    @Test
    public void aRowOpensItsDetailWhichShowsTheApproval() throws Exception {
        // One row with id 42 and checkStatus 3; the id must travel from the row through the intent
        // into the detail request.
        backend.reply("{\"code\":0,\"data\":{\"dataList\":[{\"id\":42,\"leaveTypeName\":\"事假\",\"checkStatus\":3}]}}");
        LeaveRecordActivity record = Robolectric.buildActivity(LeaveRecordActivity.class).setup().get();
        RecyclerView list = record.findViewById(R.id.rv_list);
        Backend.waitFor(() -> list.getAdapter().getItemCount() == 1);
        assertEquals("1", backend.request().getRequestUrl().queryParameter("page"));
        // Measuring and laying out the list creates the row view, so it can be clicked.
        list.measure(0, 0);
        list.layout(0, 0, 480, 1600);
        list.getChildAt(0).performClick();
        Intent open = shadowOf(record).getNextStartedActivity();
        assertEquals(LeaveDetailActivity.class.getName(), open.getComponent().getClassName());
        assertEquals(42, open.getIntExtra("leaveId", 0));

        backend.reply("{\"code\":0,\"data\":{\"userName\":\"张三\",\"approverName\":\"王经理\",\"checkStatus\":3,\"leaveTypeName\":\"事假\",\"approverId\":\"9\"}}");
        // Building from the captured intent means the detail screen reads exactly the leaveId that
        // the list put in.
        LeaveDetailActivity detail = Robolectric.buildActivity(LeaveDetailActivity.class, open).setup().get();
        TextView state = detail.findViewById(R.id.tv_state);
        Backend.waitFor(() -> "拒绝".contentEquals(state.getText()));
        RecordedRequest request = backend.request();
        // The detail load must ask for the id taken from the intent ("42"), not for a fixed or
        // default value.
        assertEquals("42", request.getRequestUrl().queryParameter("leaveId"));
        // The approver label combines approverName with the same state text that tv_state shows,
        // in parentheses.
        assertEquals("王经理(拒绝)", ((TextView) detail.findViewById(R.id.tv_he_name)).getText().toString());
    }
}
