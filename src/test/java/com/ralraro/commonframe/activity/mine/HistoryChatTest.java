/*
 * Drives HistoryActivity and ChatActivity under Robolectric against a local server whose replies
 * are chosen per path by a Replies dispatcher, then checks both the requests the screens send and
 * what they show. Each test registers canned JSON bodies for the paths it expects and builds the
 * activity. It waits with Backend.waitFor until the asynchronous reply reaches the views, then
 * reads requests back with replies.last or replies.count. setUp stores the login_type path prefix
 * and the token in Hawk before every test; the chat test swaps the prefix, and the change shows up
 * in the request path.
 */
package com.ralraro.commonframe.activity.mine;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.orhanobut.hawk.Hawk;
import com.ralraro.commonframe.Backend;
import com.ralraro.commonframe.R;
import com.ralraro.commonframe.activity.mine.activity.ChatActivity;
import com.ralraro.commonframe.activity.mine.activity.HistoryActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import okhttp3.HttpUrl;
import okhttp3.mockwebserver.RecordedRequest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

/** Alarm records (HistoryActivity) and customer-service messages (ChatActivity), opened as MineFragment opens them. */
@RunWith(RobolectricTestRunner.class)
public class HistoryChatTest {

    /**
     * Two alarms with isRead "1" and "0". Only the second, p2, is unread, so it is the row whose
     * click should send a mark-read request and change its state label.
     */
    private static final String TWO_ALARMS = "{\"code\":0,\"msg\":\"ok\",\"data\":["
            + "{\"processId\":\"p1\",\"deviceId\":\"D-1\",\"deviceName\":\"烟感\",\"deviceLocation\":\"一楼\",\"gmtCreate\":\"2020-01-01 10:00\",\"isRead\":\"1\"},"
            + "{\"processId\":\"p2\",\"deviceId\":\"D-2\",\"deviceName\":\"温感\",\"deviceLocation\":\"二楼\",\"gmtCreate\":\"2020-01-02 10:00\",\"isRead\":\"0\"}]}";

    private Backend backend;
    private Replies replies;

    /**
     * Runs before each test: it creates a fresh backend, installs the dispatcher so replies go by
     * path, and stores the login values the screens read.
     */
    @Before
    public void setUp() throws Exception {
        backend = new Backend();
        replies = new Replies();
        backend.server.setDispatcher(replies);
        Replies.enableClicks();
        Hawk.put("login_type", "/app");
        Hawk.put("token", "t-1");
    }

    @After
    public void tearDown() throws Exception {
        // Closes the backend made in setUp, so no server outlives its test.
        backend.close();
    }

    /**
     * A RecyclerView binds no view holders until it has been measured and laid out, so this forces
     * a fixed 480x800 layout first. Without it findViewHolderForAdapterPosition returns null and
     * the itemView read throws. Callers run it again after each change so they read the rebound
     * text.
     */
    private static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void listsAlarmsAndMarksAnUnreadOneRead() throws Exception {
        replies.on("/getFireAlarm", TWO_ALARMS).on("/readFireAlarm", "{\"code\":0,\"msg\":\"ok\"}");
        HistoryActivity screen = Robolectric.buildActivity(HistoryActivity.class).setup().get();
        // The list reply arrives asynchronously, so this waits until both alarms are bound before
        // reading any row.
        Backend.waitFor(() -> ((RecyclerView) screen.findViewById(R.id.rv_list)).getAdapter().getItemCount() == 2);
        assertEquals(View.GONE, screen.findViewById(R.id.ll_no_message).getVisibility());
        HttpUrl list = replies.last("/getFireAlarm").getRequestUrl();
        // The path holds login_type "/app" between "/app_new/" and the endpoint, double slash
        // included, so a change to either part changes this string.
        assertEquals("/app_new//app/getFireAlarm", list.encodedPath());
        assertEquals("1", list.queryParameter("page"));
        assertEquals("15", list.queryParameter("pageSize"));
        // Row 1 is alarm p2, whose isRead is "0".
        TextView state = row(((RecyclerView) screen.findViewById(R.id.rv_list)), 1).findViewById(R.id.tv_state);
        assertEquals("未读", state.getText().toString());

        row(((RecyclerView) screen.findViewById(R.id.rv_list)), 0).performClick();
        // Row 0 has isRead "1". Idling the main looper runs any work the click posted, so the zero
        // count that follows really means no mark-read request went out.
        ShadowLooper.idleMainLooper();
        assertEquals(0, replies.count("/readFireAlarm"));
        row(((RecyclerView) screen.findViewById(R.id.rv_list)), 1).performClick();
        // Each poll lays the list out again, so the state text is read from the row as rebound
        // after the mark-read reply.
        Backend.waitFor(() -> "已读".equals(((TextView) row(((RecyclerView) screen.findViewById(R.id.rv_list)), 1).findViewById(R.id.tv_state)).getText().toString()));
        RecordedRequest read = replies.last("/readFireAlarm");
        // The request names the clicked alarm by its processId, p2, and carries the token stored
        // in setUp.
        assertEquals("p2", read.getRequestUrl().queryParameter("processId"));
        assertEquals("t-1", read.getHeader("token"));
    }

    @Test
    public void emptyListShowsNoMessage() throws Exception {
        replies.on("/getFireAlarm", "{\"code\":0,\"msg\":\"ok\",\"data\":[]}");
        HistoryActivity screen = Robolectric.buildActivity(HistoryActivity.class).setup().get();
        Backend.waitFor(() -> screen.findViewById(R.id.ll_no_message).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, ((RecyclerView) screen.findViewById(R.id.rv_list)).getVisibility());
    }

    @Test
    public void failedMarkShowsServerMessageAndKeepsUnread() throws Exception {
        replies.on("/getFireAlarm", TWO_ALARMS).on("/readFireAlarm", "{\"code\":500,\"msg\":\"标记失败\"}");
        HistoryActivity screen = Robolectric.buildActivity(HistoryActivity.class).setup().get();
        Backend.waitFor(() -> ((RecyclerView) screen.findViewById(R.id.rv_list)).getAdapter().getItemCount() == 2);
        row(((RecyclerView) screen.findViewById(R.id.rv_list)), 1).performClick();
        Backend.waitFor(() -> "标记失败".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("未读", ((TextView) row(((RecyclerView) screen.findViewById(R.id.rv_list)), 1).findViewById(R.id.tv_state)).getText().toString());
    }

    @Test
    public void failedListShowsNetworkError() throws Exception {
        replies.fail("/getFireAlarm");
        Robolectric.buildActivity(HistoryActivity.class).setup();
        Backend.waitFor(() -> "网络异常，请稍后再试".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void sendsAMessageAndShowsTheReplies() throws Exception {
        Hawk.put("login_type", "/app/company");
        replies.on("/water/searchSubtitle", "{\"code\":0,\"msg\":\"ok\",\"data\":\"客服：您好\"}")
                .on("/water/subtitle", "{\"code\":0,\"msg\":\"ok\"}");
        ChatActivity screen = Robolectric.buildActivity(ChatActivity.class).setup().get();
        Backend.waitFor(() -> "客服：您好".equals(((TextView) screen.findViewById(R.id.tv_chat)).getText().toString()));
        assertEquals("/app_new//app/company/water/searchSubtitle", replies.last("/water/searchSubtitle").getRequestUrl().encodedPath());

        ((TextView) screen.findViewById(R.id.et_remark)).setText("  设备离线了 ");
        // The remark was typed with spaces around it, so the remark query parameter checked below
        // proves the screen trims before sending.
        screen.findViewById(R.id.btn_send).performClick();
        Backend.waitFor(() -> "留言成功".equals(ShadowToast.getTextOfLatestToast()));
        HttpUrl sent = replies.last("/water/subtitle").getRequestUrl();
        assertEquals("/app_new//app/company/water/subtitle", sent.encodedPath());
        assertEquals("设备离线了", sent.queryParameter("remark"));
        assertEquals("t-1", replies.last("/water/subtitle").getHeader("token"));
        // A second searchSubtitle request shows that the message history is reloaded after a
        // successful send.
        Backend.waitFor(() -> replies.count("/water/searchSubtitle") == 2);
        assertEquals("", ((TextView) screen.findViewById(R.id.et_remark)).getText().toString());
    }

    @Test
    public void emptyMessageIsRefused() throws Exception {
        replies.on("/water/searchSubtitle", "{\"code\":0,\"msg\":\"ok\"}");
        ChatActivity screen = Robolectric.buildActivity(ChatActivity.class).setup().get();
        // Waits for the opening fetch to be answered before typing, so the screen has finished
        // starting.
        Backend.waitFor(() -> replies.count("/water/searchSubtitle") == 1);
        ((TextView) screen.findViewById(R.id.et_remark)).setText("   ");
        screen.findViewById(R.id.btn_send).performClick();
        // Idling first lets any send the click posted run before the zero count is read.
        ShadowLooper.idleMainLooper();
        assertEquals("请输入留言内容", ShadowToast.getTextOfLatestToast());
        assertEquals(0, replies.count("/water/subtitle"));
    }

    @Test
    public void refusedMessageShowsServerText() throws Exception {
        replies.on("/water/searchSubtitle", "{\"code\":0,\"msg\":\"ok\"}")
                .on("/water/subtitle", "{\"code\":3,\"msg\":\"留言过于频繁\"}");
        ChatActivity screen = Robolectric.buildActivity(ChatActivity.class).setup().get();
        ((TextView) screen.findViewById(R.id.et_remark)).setText("你好");
        screen.findViewById(R.id.btn_send).performClick();
        Backend.waitFor(() -> "留言过于频繁".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("你好", ((TextView) screen.findViewById(R.id.et_remark)).getText().toString());
    }
}
