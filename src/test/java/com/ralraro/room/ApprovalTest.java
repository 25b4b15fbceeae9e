/*
 * Drives the pending-approval screen against a local mock backend and checks three things: only a
 * request the user may decide shows its agree and refuse buttons, agreeing posts that request's id
 * with button code 1, and the list is fetched again afterwards. Each test stores a token and a
 * login-type path in Hawk before any screen is built, and closes the Backend after the test. The
 * stored login type is inserted into every request path after an "/app/" prefix, which is why the
 * asserted paths contain a double slash.
 */
package com.ralraro.room;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.orhanobut.hawk.Hawk;
import com.ralraro.commonframe.Backend;
import com.ralraro.commonframe.R;
import com.ralraro.room.ui.activity.WaiteApprovalActivity;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import okhttp3.mockwebserver.RecordedRequest;

import static org.junit.Assert.assertEquals;

/** Approve or reject pending leave and swap requests (WaiteApprovalActivity). */
@RunWith(RobolectricTestRunner.class)
public class ApprovalTest {

    /**
     * Two pending rows. The first has isPermission 1, so the user can decide it. The second has
     * isPermission 0 and already carries a checkStatus, so its button bar is expected to be
     * hidden.
     */
    private static final String PENDING = "{\"code\":0,\"data\":{\"dataList\":["
            + "{\"id\":7,\"isPermission\":1,\"type\":\"0\",\"userName\":\"张三\",\"leaveType\":\"02\",\"shiftName\":\"早班\",\"shiftTime\":\"2026-12-20\"},"
            + "{\"id\":8,\"isPermission\":0,\"checkStatus\":1,\"type\":\"0\",\"userName\":\"李四\",\"leaveType\":\"01\"}]}}";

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
    public void approvingSendsTheRequestsIdAndReloads() throws Exception {
        // Three replies, expected in this order: the first page load, the answer to the decision,
        // then the reload that the decision triggers.
        backend.reply(PENDING).reply("{\"code\":0}").reply(PENDING);
        WaiteApprovalActivity screen = Robolectric.buildActivity(WaiteApprovalActivity.class).setup().get();
        RecyclerView list = screen.findViewById(R.id.rv_list);
        Backend.waitFor(() -> list.getAdapter().getItemCount() == 2);
        // Without an explicit measure and layout the RecyclerView creates no child rows, and
        // getChildAt would return null.
        list.measure(0, 0);
        list.layout(0, 0, 480, 1600);
        View own = list.getChildAt(0);
        assertEquals(View.VISIBLE, own.findViewById(R.id.ll_btn).getVisibility());
        assertEquals(View.GONE, list.getChildAt(1).findViewById(R.id.ll_btn).getVisibility());
        // The first recorded request is the initial load, which must ask for page 1.
        RecordedRequest load = backend.request();
        assertEquals("1", load.getRequestUrl().queryParameter("page"));
        own.findViewById(R.id.tv_agree).performClick();
        RecordedRequest decision = backend.request();
        // The decision goes to updateCheckStatus, built from "/app/" plus the stored login type
        // "/app/company", hence the double slash.
        assertEquals("/app//app/company/room/leave/updateCheckStatus", decision.getPath());
        JSONObject body = new JSONObject(decision.getBody().readUtf8());
        assertEquals(7, body.getInt("id"));
        // button 1 is what the agree button sends, together with id 7 from the first row.
        assertEquals(1, body.getInt("button"));
        // The reload happens asynchronously after the decision reply, so the test waits for the
        // third request before taking it.
        Backend.waitFor(() -> backend.server.getRequestCount() == 3);
        assertEquals("/app//app/company/room/leave/selectCheckList", backend.request().getRequestUrl().encodedPath());
    }
}
