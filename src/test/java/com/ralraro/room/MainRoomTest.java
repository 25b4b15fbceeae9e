/*
 * Covers the room menu screen, which loads its menu and its message list in parallel. A dispatcher
 * answers each of these by path and returns 404 for anything else. The menu reply is a field, so a
 * test can replace it with an error before the screen is built. The tests check three things: the
 * second menu entry and a message with dictCode "03" both start the leave-record screen; a
 * non-zero menu code shows the server's msg as a toast; and a failed load-more is retried with the
 * same page number instead of skipping ahead.
 */
package com.ralraro.room;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.orhanobut.hawk.Hawk;
import com.ralraro.commonframe.Backend;
import com.ralraro.room.ui.activity.LeaveRecordActivity;
import com.ralraro.room.ui.activity.MainRoomActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The room menu: MainRoomActivity, opened from the mine tab, loads its menu and messages and opens the screens they name. */
@RunWith(RobolectricTestRunner.class)
public class MainRoomTest {

    private Backend backend;
    /**
     * Two entries; the one at index 1 is expected to open the leave-record screen.
     */
    private String menu = "{\"code\":0,\"data\":[{\"name\":\"考勤打卡\"},{\"name\":\"请假记录\"}]}";

    @Before
    public void setUp() throws Exception {
        backend = new Backend();
        Hawk.put("token", "t");
        Hawk.put("login_type", "/app/company");
        backend.server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                String path = request.getPath();
                if (path.contains("/room/member/selectMenu")) {
                    return new MockResponse().setBody(menu);
                }
                // One message with dictCode "03", which the screen maps to the leave-record
                // screen.
                if (path.contains("/scheduling/selectMsgList")) {
                    return new MockResponse().setBody("{\"code\":0,\"data\":{\"dataList\":[{\"dictCode\":\"03\",\"dictName\":\"请假\",\"detail\":\"张三请假\",\"gmtCreate\":\"2026-12-01\"}]}}");
                }
                // Any unexpected request gets a 404, so an extra call would surface as a failure
                // instead of a silent success.
                return new MockResponse().setResponseCode(404);
            }
        });
    }

    @After
    public void tearDown() throws Exception {
        backend.close();
    }

    @Test
    public void menuAndMessagesOpenTheScreensTheyName() throws Exception {
        MainRoomActivity room = Robolectric.buildActivity(MainRoomActivity.class).setup().get();
        RecyclerView rvMenu = room.findViewById(com.ralraro.commonframe.R.id.rv_menu);
        RecyclerView rvList = room.findViewById(com.ralraro.commonframe.R.id.rv_list);
        // The two lists load independently, so the test waits until both have their rows before
        // laying anything out.
        Backend.waitFor(() -> rvMenu.getAdapter().getItemCount() == 2 && rvList.getAdapter().getItemCount() == 1);
        layout(rvMenu);
        rvMenu.getChildAt(1).performClick();
        assertEquals(LeaveRecordActivity.class.getName(), shadowOf(room).getNextStartedActivity().getComponent().getClassName());
        layout(rvList);
        // The message row is laid out and clicked separately from the menu; the test expects it to
        // start the same screen as menu entry 1.
        rvList.getChildAt(0).performClick();
        assertEquals(LeaveRecordActivity.class.getName(), shadowOf(room).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void failedMenuShowsTheServerMessage() throws Exception {
        // A non-zero code with a msg; the screen should show that msg rather than a generic error.
        menu = "{\"code\":500,\"msg\":\"无权限\"}";
        MainRoomActivity room = Robolectric.buildActivity(MainRoomActivity.class).setup().get();
        Backend.waitFor(() -> "无权限".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void failedLoadMoreOfMessagesAsksForTheSamePageAgain() throws Exception {
        // A copy-on-write list, because the dispatcher adds entries on the mock server's thread
        // while the test thread reads them.
        List<String> pages = new CopyOnWriteArrayList<>();
        // This replaces the setUp dispatcher. Non-message paths get the menu reply. The second
        // message request fails with 500, and every other one returns a single row.
        backend.server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                if (!request.getPath().contains("/scheduling/selectMsgList")) {
                    return new MockResponse().setBody(menu);
                }
                pages.add(request.getRequestUrl().queryParameter("page"));
                // The size becomes 2 only on the first load-more: page 1 succeeds, the first
                // request for page 2 fails, and the retry for page 2 succeeds.
                return pages.size() == 2 ? new MockResponse().setResponseCode(500)
                        : new MockResponse().setBody("{\"code\":0,\"data\":{\"dataList\":[{\"dictCode\":\"03\",\"detail\":\"张三请假\"}]}}");
            }
        });
        MainRoomActivity room = Robolectric.buildActivity(MainRoomActivity.class).setup().get();
        RecyclerView rvList = room.findViewById(com.ralraro.commonframe.R.id.rv_list);
        Backend.waitFor(() -> rvList.getAdapter().getItemCount() == 1);
        com.scwang.smartrefresh.layout.SmartRefreshLayout srl = room.findViewById(com.ralraro.commonframe.R.id.srl_refresh);
        Backend.loadMore(srl);
        // A 500 must surface as the generic network-error toast, not as a server msg.
        Backend.waitFor(() -> "网络异常，请稍后再试".equals(ShadowToast.getTextOfLatestToast()));
        Backend.loadMore(srl);
        // The retried page adds its one row to the first page's row, giving 2.
        Backend.waitFor(() -> rvList.getAdapter().getItemCount() == 2);
        // "1", "2", "2" proves the failed load-more did not advance the page counter.
        assertEquals(Arrays.asList("1", "2", "2"), pages);
    }

    /**
     * Measures and lays out at a fixed 480x1600 so the list creates child views that getChildAt
     * can return.
     */
    private static void layout(RecyclerView view) {
        view.measure(0, 0);
        view.layout(0, 0, 480, 1600);
    }
}
