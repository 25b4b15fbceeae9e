package com.ralraro.room;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.widget.EditText;

import com.orhanobut.hawk.Hawk;
import com.ralraro.commonframe.Backend;
import com.ralraro.commonframe.R;
import com.ralraro.room.ui.activity.PhoneListActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import okhttp3.mockwebserver.RecordedRequest;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** the phone list, searched by name or number, hands the chosen person back (PhoneListActivity). */
@RunWith(RobolectricTestRunner.class)
public class PhoneListTest {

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
        backend.reply(PEOPLE).reply(PEOPLE);
        PhoneListActivity list = Robolectric.buildActivity(PhoneListActivity.class,
                new Intent().putExtra("type", "add_manage")).setup().get();
        RecyclerView rv = list.findViewById(R.id.rv_list);
        Backend.waitFor(() -> rv.getAdapter().getItemCount() == 1);
        RecordedRequest first = backend.request();
        assertEquals("/app_new//app/company/room/member/selectBusinessPersonnelList", first.getRequestUrl().encodedPath());
        EditText search = list.findViewById(R.id.et_search);
        search.setText("王");
        search.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        Backend.waitFor(() -> backend.server.getRequestCount() == 2);
        assertEquals("王", backend.request().getRequestUrl().queryParameter("mobileOrName"));
        Backend.waitFor(() -> rv.getAdapter().getItemCount() == 1);
        rv.measure(0, 0);
        rv.layout(0, 0, 480, 1600);
        rv.getChildAt(0).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(list).getResultCode());
        Intent result = shadowOf(list).getResultIntent();
        assertEquals("13800000007", result.getStringExtra("phone"));
        assertEquals("u7", result.getStringExtra("userId"));
    }
}
