/*
 * Exercises the person picker, whose data source depends on the "type" extra. add_manage loads
 * business personnel. select_ordinary with a schedulingId first loads that shift's members, but
 * reloads from the general personnel list on refresh. Pressing enter sends the typed text as
 * mobileOrName. Clicking a row finishes with RESULT_OK and returns the person's phone and userId.
 * A third test checks that the people-manage screen dismisses its loading dialog after the member
 * list fails.
 */
package com.ralraro.room;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.widget.EditText;

import com.orhanobut.hawk.Hawk;
import com.ralraro.commonframe.Backend;
import com.ralraro.commonframe.R;
import com.ralraro.room.ui.activity.PeopleManageActivity;
import com.ralraro.room.ui.activity.PhoneListActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/** The phone list, searched by name or number, hands the chosen person back (PhoneListActivity). */
@RunWith(RobolectricTestRunner.class)
public class PhoneListTest {

    /**
     * One person. Both the load and the search reply with it, so the row count stays at 1
     * throughout.
     */
    private static final String PEOPLE = "{\"code\":0,\"data\":{\"dataList\":[{\"userId\":\"u7\",\"userName\":\"王五\",\"phone\":\"13800000007\"}]}}";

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
    public void searchedPersonIsHandedBackAsManager() throws Exception {
        // Two replies: the initial load, then the search.
        backend.reply(PEOPLE).reply(PEOPLE);
        PhoneListActivity list = Robolectric.buildActivity(PhoneListActivity.class,
                new Intent().putExtra("type", "add_manage")).setup().get();
        RecyclerView rv = list.findViewById(R.id.rv_list);
        Backend.waitFor(() -> rv.getAdapter().getItemCount() == 1);
        RecordedRequest first = backend.request();
        // Person endpoints sit under the "/app_new/" prefix followed by the stored login type.
        assertEquals("/app_new//app/company/room/member/selectBusinessPersonnelList", first.getRequestUrl().encodedPath());
        EditText search = list.findViewById(R.id.et_search);
        search.setText("王");
        // Only a key-down for enter is dispatched; that alone is expected to start the search.
        search.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        // The row count cannot show that the search happened, because both replies hold one row,
        // so the test waits on the request count instead.
        Backend.waitFor(() -> backend.server.getRequestCount() == 2);
        assertEquals("王", backend.request().getRequestUrl().queryParameter("mobileOrName"));
        Backend.waitFor(() -> rv.getAdapter().getItemCount() == 1);
        rv.measure(0, 0);
        rv.layout(0, 0, 480, 1600);
        rv.getChildAt(0).performClick();
        // The chosen row must finish the picker with RESULT_OK; the person's data comes back in
        // the extras.
        assertEquals(Activity.RESULT_OK, shadowOf(list).getResultCode());
        Intent result = shadowOf(list).getResultIntent();
        assertEquals("13800000007", result.getStringExtra("phone"));
        assertEquals("u7", result.getStringExtra("userId"));
    }

    @Test
    public void refreshingTheShiftMemberPickReloadsFromTheMemberSource() throws Exception {
        backend.reply(PEOPLE).reply(PEOPLE);
        PhoneListActivity list = Robolectric.buildActivity(PhoneListActivity.class,
                new Intent().putExtra("type", "select_ordinary").putExtra("schedulingId", 4)).setup().get();
        RecyclerView rv = list.findViewById(R.id.rv_list);
        Backend.waitFor(() -> rv.getAdapter().getItemCount() == 1);
        assertEquals("/app_new//app/company/room/member/selectMembersByScheduling", backend.request().getRequestUrl().encodedPath());
        // A pull-to-refresh after the first load must switch the source.
        Backend.refresh(list.findViewById(R.id.srl_refresh));
        Backend.waitFor(() -> backend.server.getRequestCount() == 2);
        // After the refresh, the request goes to selectPersonnelList rather than back to
        // selectMembersByScheduling.
        assertEquals("/app_new//app/company/room/member/selectPersonnelList", backend.request().getRequestUrl().encodedPath());
    }

    @Test
    public void failedMemberListEndsTheLoading() throws Exception {
        // A single 500 reply for the member list request.
        backend.server.enqueue(new MockResponse().setResponseCode(500));
        Robolectric.buildActivity(PeopleManageActivity.class).setup();
        Backend.waitFor(() -> "网络异常，请稍后再试".equals(ShadowToast.getTextOfLatestToast()));
        // After the failure the loading dialog must be closed, not left showing over the screen.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }
}
