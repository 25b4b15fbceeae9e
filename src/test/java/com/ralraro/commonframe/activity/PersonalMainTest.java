/*
 * Robolectric tests for MainActivity as the personal login sees it: tab switching and recreation,
 * the redirect without a login id, the home dashboard, the message list and its filter, the
 * EventBus jump from the alarm pop-up, message categories, and the device tab's plus menu. Unlike
 * AlarmHandlingTest, one dispatcher installed in setUp serves every call: it records each request
 * and answers from the replies map by path ending. A test therefore fills replies before opening a
 * screen and later finds a request with sent. Screens kept in subscribers are destroyed in
 * tearDown before the backend closes.
 */
package com.ralraro.commonframe.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.orhanobut.hawk.Hawk;
import com.ralraro.commonframe.Backend;
import com.ralraro.commonframe.R;
import com.ralraro.commonframe.activity.device.activity.NewDeviceFragment;
import com.ralraro.commonframe.activity.home.activity.FireAlarmActivity;
import com.ralraro.commonframe.activity.home.activity.FirstFragment;
import com.ralraro.commonframe.activity.home.activity.NewDeviceListActivity;
import com.ralraro.commonframe.activity.message.activity.MessageFragment;
import com.ralraro.commonframe.activity.message.activity.NewsDetailActivity;
import com.ralraro.commonframe.activity.message.activity.SearchMessageActivity;
import com.ralraro.commonframe.activity.mine.activity.MineFragment;
import com.ralraro.commonframe.base.basemvp.TitleBar;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.util.ArrayList;
import java.util.List;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The personal main screen as WelcomeActivity opens it: its tabs, the home dashboard with the way on to a
 * site's devices, the message tab with its filter screen, and the alarm pop-up's "next".
 */
@RunWith(RobolectricTestRunner.class)
public class PersonalMainTest {

    /**
     * Two troubled sites; s2 has troubleType 1, which homeListsTroubledSitesAndOpensOne expects to
     * turn the header red and homeFaultsOnlyTurnOrange rewrites to 0. The home list holds one item
     * more than the rows, so these two give 3.
     */
    private static final String SITES = "{\"code\":0,\"data\":["
            + "{\"siteId\":\"s1\",\"deployment\":\"一号仓库\",\"regionName\":\"东区\",\"location\":\"东路1号\",\"troubleType\":\"0\"},"
            + "{\"siteId\":\"s2\",\"deployment\":\"二号仓库\",\"regionName\":\"西区\",\"location\":\"西路2号\",\"troubleType\":\"1\"}]}";
    private static final String MESSAGES = "{\"code\":0,\"data\":["
            + "{\"id\":\"a1\",\"deviceName\":\"烟感\",\"troubleType\":\"1\",\"troubleName\":\"火警\",\"deviceId\":\"D1\"}]}";

    private Backend backend;
    /** Reply per path ending; every request is kept in order. */
    private final java.util.Map<String, String> replies = new java.util.LinkedHashMap<>();
    /**
     * Filled on MockWebServer's thread and read on the test thread, hence the synchronized blocks.
     */
    private final List<RecordedRequest> requests = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        backend = new Backend();
        // ButterKnife's click debouncer keeps one static flag; a click left pending by an earlier test would swallow ours.
        java.lang.reflect.Field debounce = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
        debounce.setAccessible(true);
        debounce.setBoolean(null, true);
        Hawk.put("token", "t-9");
        Hawk.put("login_type", "/app");
        // With login_id present MainActivity stays open; withoutLoginIdMainGoesToLogin deletes it
        // to see the redirect.
        Hawk.put("login_id", "u9");
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("android.resource://"
                + RuntimeEnvironment.getApplication().getPackageName() + "/" + R.raw.bj), new ShadowMediaPlayer.MediaInfo(1000, 0));
        // replies is read at each request, so entries a test adds after setUp still apply.
        backend.server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                synchronized (requests) {
                    requests.add(request);
                }
                // The query string is cut off so keys match against the path alone.
                String path = request.getPath().split("\\?")[0];
                // Insertion order is kept, so if two keys both match, the one put first answers.
                for (java.util.Map.Entry<String, String> e : replies.entrySet()) {
                    if (path.endsWith(e.getKey())) {
                        return new MockResponse().setBody(e.getValue());
                    }
                }
                // Any path without an entry gets code 1 with a msg, the same shape as a refused
                // call.
                return new MockResponse().setBody("{\"code\":1,\"msg\":\"无\"}");
            }
        });
    }

    @After
    public void tearDown() throws Exception {
        // Each kept screen goes through pause, stop and destroy so its own teardown runs before
        // the next test starts.
        for (org.robolectric.android.controller.ActivityController<?> screen : subscribers) {
            screen.pause().stop().destroy();
        }
        org.greenrobot.eventbus.EventBus.getDefault().removeAllStickyEvents();
        backend.close();
    }

    /**
     * Searches from the newest request back, so the latest call to a path wins; it gives null
     * until one has arrived, which the waitFor conditions rely on.
     */
    private RecordedRequest sent(String pathEnd) {
        synchronized (requests) {
            for (int i = requests.size() - 1; i >= 0; i--) {
                if (requests.get(i).getPath().split("\\?")[0].endsWith(pathEnd)) {
                    return requests.get(i);
                }
            }
        }
        return null;
    }

    /** Screens that subscribe to EventBus, closed after each test so none outlives it. */
    private final List<org.robolectric.android.controller.ActivityController<?>> subscribers = new ArrayList<>();

    /**
     * setup runs create, start and resume; the controller is kept so tearDown can end the screen.
     */
    private MainActivity openMain() {
        org.robolectric.android.controller.ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        subscribers.add(main);
        return main.get();
    }

    /**
     * The assertion inside the loop fails as soon as a second visible fragment is found, so a
     * switch that leaves the old tab showing is caught.
     */
    private Fragment shown(MainActivity main) {
        Fragment visible = null;
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f.isVisible()) {
                assertNull("only one tab shows at a time", visible);
                visible = f;
            }
        }
        return visible;
    }

    /**
     * Forces an exact 1080x5000 layout so rows are bound and visible positions reflect any scroll
     * before they are read.
     */
    private static RecyclerView laidOut(Activity activity, int id) {
        RecyclerView list = activity.findViewById(id);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 5000);
        return list;
    }

    @Test
    public void tabsShowTheirFragments() throws Exception {
        MainActivity main = openMain();
        // Home shows first, with its tab button selected.
        assertTrue(shown(main) instanceof FirstFragment);
        assertTrue(main.mBtnTabChat.isSelected());

        main.mBtnTabFind.performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(shown(main) instanceof MessageFragment);
        assertTrue(main.mBtnTabFind.isSelected());
        assertFalse(main.mBtnTabChat.isSelected());

        main.mBtnTabContact.performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(shown(main) instanceof NewDeviceFragment);

        main.mBtnTabMine.performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(shown(main) instanceof MineFragment);

        main.mBtnTabChat.performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(shown(main) instanceof FirstFragment);
        // After visiting every tab and coming back there are still four fragments, so each tab's
        // fragment is made once and reused.
        assertEquals(4, main.getSupportFragmentManager().getFragments().size());
    }

    @Test
    public void recreatedMainKeepsOneFragmentPerTabAndShowsHome() throws Exception {
        // Both replies are set so the home and message tabs load before the recreate.
        replies.put("/getTroubleSite", SITES);
        replies.put("/getTroubleDevice", MESSAGES);
        org.robolectric.android.controller.ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class).setup();
        subscribers.add(c);
        c.get().mBtnTabFind.performClick();
        ShadowLooper.idleMainLooper();
        // Both tabs' replies are handled before the recreate, so none reaches a detached tab.
        RecyclerView home = c.get().findViewById(R.id.rv_list);
        RecyclerView messages = c.get().findViewById(R.id.my_recycler_view);
        Backend.waitFor(() -> home.getAdapter().getItemCount() == 3 && messages.getAdapter() != null
                && messages.getAdapter().getItemCount() == 1);
        // Recreation goes through save and restore; only the two tabs created so far sit in the
        // container afterwards, and home shows again although the message tab was the last one
        // chosen.
        MainActivity main = c.recreate().get();
        ShadowLooper.idleMainLooper();
        int tabs = 0;
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            // Counts only fragments in the tab container.
            tabs += f.getId() == R.id.fragment_container ? 1 : 0;
        }
        assertEquals(2, tabs);
        assertTrue(shown(main) instanceof FirstFragment);
    }

    @Test
    public void withoutLoginIdMainGoesToLogin() {
        // Without login_id the main screen starts LoginActivity through the application.
        Hawk.delete("login_id");
        MainActivity main = openMain();
        Intent next = shadowOf(main.getApplication()).getNextStartedActivity();
        assertEquals("com.ralraro.commonframe.activity.login.activity.LoginActivity", next.getComponent().getClassName());
    }

    /** The dashboard lists the troubled sites, turns red for a fire, and a row opens the site's devices. */
    @Test
    public void homeListsTroubledSitesAndOpensOne() throws Exception {
        replies.put("/getTroubleSite", SITES);
        MainActivity main = openMain();
        RecyclerView list = main.findViewById(R.id.rv_list);
        // Three items for the two sites in SITES.
        Backend.waitFor(() -> list.getAdapter().getItemCount() == 3);
        RecordedRequest request = sent("/getTroubleSite");
        assertEquals("/app_new/app/getTroubleSite", request.getRequestUrl().encodedPath().replaceAll("/+", "/"));
        // Paging goes in the query: page 1 with 15 per page.
        assertEquals("1", request.getRequestUrl().queryParameter("page"));
        assertEquals("15", request.getRequestUrl().queryParameter("pageSize"));
        // The token seeded in Hawk comes back as a header.
        assertEquals("t-9", request.getHeader("token"));

        View header = main.findViewById(R.id.ll_header);
        // Red because s2 reports troubleType 1; the safe banner stays hidden while sites are
        // listed.
        assertEquals(main.getResources().getColor(R.color.my_red), ((ColorDrawable) header.getBackground()).getColor());
        assertEquals(View.GONE, main.findViewById(R.id.tv_safe).getVisibility());

        laidOut(main, R.id.rv_list);
        // Position 2 holds the second site, so the extra item sits at 0 and the sites at 1 and 2.
        View row = list.findViewHolderForAdapterPosition(2).itemView;
        assertEquals("二号仓库", ((TextView) row.findViewById(R.id.tv_title)).getText().toString());
        row.performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(NewDeviceListActivity.class.getName(), next.getComponent().getClassName());
        // The row's siteId s2 is the extra passed on to the device list.
        assertEquals("s2", next.getStringExtra("siteId"));
    }

    @Test
    public void homeFaultsOnlyTurnOrange() throws Exception {
        // Every site now reports troubleType 0, and the header turns orange instead of red.
        replies.put("/getTroubleSite", SITES.replace("\"troubleType\":\"1\"", "\"troubleType\":\"0\""));
        MainActivity main = openMain();
        RecyclerView list = main.findViewById(R.id.rv_list);
        Backend.waitFor(() -> list.getAdapter().getItemCount() == 3);
        View header = main.findViewById(R.id.ll_header);
        assertEquals(main.getResources().getColor(R.color.my_orange), ((ColorDrawable) header.getBackground()).getColor());
    }

    @Test
    public void homeEmptyShowsSafeBanner() throws Exception {
        replies.put("/getTroubleSite", "{\"code\":0,\"data\":[]}");
        MainActivity main = openMain();
        ImageView picture = main.findViewById(R.id.iv_header);
        // getCreatedFromResId tells which drawable resource was set, so this waits until the empty
        // reply switches the picture to home_normal.
        Backend.waitFor(() -> picture.getDrawable() != null
                && shadowOf(picture.getDrawable()).getCreatedFromResId() == R.drawable.home_normal);
        assertEquals(View.VISIBLE, main.findViewById(R.id.tv_safe).getVisibility());
        // The list still holds its one extra item when there are no sites.
        assertEquals(1, ((RecyclerView) main.findViewById(R.id.rv_list)).getAdapter().getItemCount());
    }

    @Test
    public void homeFailedRequestShowsNetworkError() throws Exception {
        // Every request fails with HTTP 500, which the screen reports with its generic network
        // message rather than a server msg.
        backend.server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                return new MockResponse().setResponseCode(500);
            }
        });
        openMain();
        Backend.waitFor(() -> "网络异常，请稍后再试".equals(ShadowToast.getTextOfLatestToast()));
    }

    /** The filter screen's times reach the list's request. */
    @Test
    public void messageTabFiltersByTheSearchScreensTimes() throws Exception {
        replies.put("/getTroubleDevice", MESSAGES);
        MainActivity main = openMain();
        main.mBtnTabFind.performClick();
        ShadowLooper.idleMainLooper();
        RecyclerView list = main.findViewById(R.id.my_recycler_view);
        // The adapter may still be null until the message tab has built its list, so the condition
        // checks it first.
        Backend.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1);
        JSONObject first = new JSONObject(sent("/getTroubleDevice").getBody().readUtf8());
        // The first load sends neither a type nor a start time filter.
        assertEquals("", first.getString("type"));
        assertEquals("", first.getString("fromTime"));

        // Child 3 of this tab's TitleBar opens the filter screen, which ties the test to
        // TitleBar's child order.
        Fragment messages = shown(main);
        ((TitleBar) messages.getView().findViewById(R.id.base_title_bar)).getChildAt(3).performClick();
        Intent search = shadowOf(main).getNextStartedActivity();
        assertEquals(SearchMessageActivity.class.getName(), search.getComponent().getClassName());

        SearchMessageActivity filter = Robolectric.buildActivity(SearchMessageActivity.class, search).setup().get();
        // Ticking checkBox_type3 makes the next request's type 1,0.
        filter.findViewById(R.id.checkBox_type3).performClick();
        // The filter screen's preset times are read back here and must reach the request
        // unchanged.
        String from = ((TextView) filter.findViewById(R.id.timestart)).getText().toString();
        String to = ((TextView) filter.findViewById(R.id.overtime)).getText().toString();
        filter.findViewById(R.id.search).performClick();
        assertTrue(filter.isFinishing());
        // The filter finishes with result code 1, not RESULT_OK, which is -1.
        assertEquals(1, shadowOf(filter).getResultCode());

        // Cleared so sent finds the request caused by the result, not the first load.
        requests.clear();
        // Delivers the filter's result back to MainActivity with the same intent the start used,
        // which triggers the filtered reload checked below.
        shadowOf(main).receiveResult(search, shadowOf(filter).getResultCode(), shadowOf(filter).getResultIntent());
        Backend.waitFor(() -> sent("/getTroubleDevice") != null);
        JSONObject body = new JSONObject(sent("/getTroubleDevice").getBody().readUtf8());
        assertEquals("/app_new/app/getTroubleDevice", sent("/getTroubleDevice").getPath().replaceAll("/+", "/"));
        assertEquals("1,0", body.getString("type"));
        assertEquals(from, body.getString("fromTime"));
        assertEquals(to, body.getString("toTime"));
        // A new filter starts again from page 1.
        assertEquals("1", body.getString("page"));

        ShadowLooper.idleMainLooper();
        ((TitleBar) messages.getView().findViewById(R.id.base_title_bar)).getChildAt(3).performClick();
        Intent again = shadowOf(main).getNextStartedActivity();
        SearchMessageActivity fireAndOther = Robolectric.buildActivity(SearchMessageActivity.class, again).setup().get();
        // Ticking checkBox_type2 on a fresh filter screen gives type 1,2.
        fireAndOther.findViewById(R.id.checkBox_type2).performClick();
        fireAndOther.findViewById(R.id.search).performClick();
        requests.clear();
        // Result code 1 is passed just as the first filter returned it.
        shadowOf(main).receiveResult(again, 1, shadowOf(fireAndOther).getResultIntent());
        Backend.waitFor(() -> sent("/getTroubleDevice") != null);
        assertEquals("1,2", new JSONObject(sent("/getTroubleDevice").getBody().readUtf8()).getString("type"));
    }

    @Test
    public void messageListRefusedShowsTheServersText() throws Exception {
        // Code 2 reply: the server's msg is toasted and the list stays empty.
        replies.put("/getTroubleDevice", "{\"code\":2,\"msg\":\"查询失败\"}");
        MainActivity main = openMain();
        main.mBtnTabFind.performClick();
        ShadowLooper.idleMainLooper();
        Backend.waitFor(() -> "查询失败".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(0, ((RecyclerView) main.findViewById(R.id.my_recycler_view)).getAdapter().getItemCount());
    }

    @Test
    public void messageRowOpensTheAlarmDetail() throws Exception {
        replies.put("/getTroubleDevice", MESSAGES);
        MainActivity main = openMain();
        main.mBtnTabFind.performClick();
        ShadowLooper.idleMainLooper();
        RecyclerView list = main.findViewById(R.id.my_recycler_view);
        Backend.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1);
        // With a row present the no-message view stays hidden.
        assertEquals(View.GONE, main.findViewById(R.id.no_message).getVisibility());
        laidOut(main, R.id.my_recycler_view).findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(NewsDetailActivity.class.getName(), next.getComponent().getClassName());
        // The row's id a1 travels as alarmId.
        assertEquals("a1", next.getStringExtra("alarmId"));
    }

    /** The older pop-up's "next" (personal login) posts the event that brings the main screen to its message tab. */
    @Test
    public void alarmNextGoesToTheMessageTab() throws Exception {
        // MainActivity is opened first so it is already listening when the pop-up posts its event.
        MainActivity main = openMain();
        FireAlarmActivity alarm = Robolectric.buildActivity(FireAlarmActivity.class).setup().get();
        alarm.findViewById(R.id.tv_next).performClick();
        assertTrue(alarm.isFinishing());
        // The tab switch shows up only after idling, so it happens in work posted to the main
        // looper.
        ShadowLooper.idleMainLooper();
        assertTrue(shown(main) instanceof MessageFragment);
        assertTrue(main.mBtnTabFind.isSelected());
    }

    /** The same event brings an open message list back to its top. */
    @Test
    public void alarmNextScrollsTheMessageListUp() throws Exception {
        // Thirty rows with ids a0 to a29, enough to scroll the 5000 px high list.
        StringBuilder rows = new StringBuilder("{\"code\":0,\"data\":[");
        for (int i = 0; i < 30; i++) {
            rows.append(i == 0 ? "" : ",").append("{\"id\":\"a").append(i).append("\",\"troubleType\":\"1\"}");
        }
        replies.put("/getTroubleDevice", rows.append("]}").toString());
        MainActivity main = openMain();
        main.mBtnTabFind.performClick();
        ShadowLooper.idleMainLooper();
        RecyclerView list = main.findViewById(R.id.my_recycler_view);
        Backend.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 30);
        // Scrolling to the last row and laying out moves the first visible position past 0, which
        // the next assertion checks.
        list.scrollToPosition(29);
        laidOut(main, R.id.my_recycler_view);
        android.support.v7.widget.LinearLayoutManager layout = (android.support.v7.widget.LinearLayoutManager) list.getLayoutManager();
        assertTrue(layout.findFirstVisibleItemPosition() > 0);

        FireAlarmActivity alarm = Robolectric.buildActivity(FireAlarmActivity.class).setup().get();
        alarm.findViewById(R.id.tv_next).performClick();
        ShadowLooper.idleMainLooper();
        // A fresh layout pass is needed before reading the first visible position again.
        laidOut(main, R.id.my_recycler_view);
        assertEquals(0, layout.findFirstVisibleItemPosition());
    }

    /** Nothing in the app hosts NewMessageFragment; here a bare activity hosts it as a tab would. */
    public static class Host extends android.support.v4.app.FragmentActivity {
        @Override
        protected void onCreate(android.os.Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            // A plain FrameLayout with fragment_container's id gives the fragment the same
            // container id it gets in MainActivity.
            android.widget.FrameLayout frame = new android.widget.FrameLayout(this);
            frame.setId(R.id.fragment_container);
            setContentView(frame);
        }
    }

    /** Message categories with their unread count; a tap marks the category read and opens it. */
    @Test
    public void messageCategoriesShowUnreadAndOpen() throws Exception {
        // Two categories: count 3 shows as a badge, and count 0 hides the badge.
        replies.put("/deviceMessage/getMessageType", "{\"code\":0,\"data\":["
                + "{\"groupCode\":\"01\",\"groupName\":\"火警消息\",\"msgDesc\":\"烟感报警\",\"count\":3},"
                + "{\"groupCode\":\"02\",\"groupName\":\"故障消息\",\"msgDesc\":\"低电量\",\"count\":0}]}");
        replies.put("/deviceMessage/updateMessageReadStatus", "{\"code\":0}");
        org.robolectric.android.controller.ActivityController<Host> hosting = Robolectric.buildActivity(Host.class).setup();
        subscribers.add(hosting);
        Host host = hosting.get();
        // commitNow attaches the fragment at once, so its list exists before the wait.
        host.getSupportFragmentManager().beginTransaction()
                .add(R.id.fragment_container, new com.ralraro.commonframe.activity.message.activity.NewMessageFragment()).commitNow();
        RecyclerView list = host.findViewById(R.id.rv_list);
        Backend.waitFor(() -> list.getAdapter().getItemCount() == 2);
        View fire = laidOut(host, R.id.rv_list).findViewHolderForAdapterPosition(0).itemView;
        // The layout just done bound row 1 as well, so no second layout is needed.
        View fault = list.findViewHolderForAdapterPosition(1).itemView;
        assertEquals("3", ((TextView) fire.findViewById(R.id.tv_top_num)).getText().toString());
        assertEquals(View.GONE, fault.findViewById(R.id.tv_top_num).getVisibility());
        assertEquals("故障消息", ((TextView) fault.findViewById(R.id.tv_title)).getText().toString());

        fire.performClick();
        Intent next = shadowOf(host).getNextStartedActivity();
        assertEquals("com.ralraro.company.ui.moni.activity.MessageDetailActivity", next.getComponent().getClassName());
        assertEquals("01", next.getStringExtra("groupCode"));
        // The read-status call runs in the background after the start, so it is waited for.
        Backend.waitFor(() -> sent("/deviceMessage/updateMessageReadStatus") != null);
        // The tapped category's groupCode 01 is the one marked read.
        assertEquals("01", sent("/deviceMessage/updateMessageReadStatus").getRequestUrl().queryParameter("groupCode"));
    }

    /** The home dashboard's "+" menu, as the personal main screen offers it on the device tab: add a device, add a site. */
    @Test
    public void plusMenuOpensWhatItOffers() throws Exception {
        MainActivity main = openMain();
        main.mBtnTabContact.performClick();
        ShadowLooper.idleMainLooper();
        Fragment devices = shown(main);
        assertTrue(devices instanceof NewDeviceFragment);
        ((TitleBar) devices.getView().findViewById(R.id.base_title_bar)).getChildAt(3).performClick();
        // The menu is found through the application's latest popup record rather than by view id.
        android.widget.PopupWindow menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(menu.isShowing());
        android.view.ViewGroup items = (android.view.ViewGroup) menu.getContentView();
        assertEquals("添加设备", ((TextView) items.getChildAt(0)).getText().toString());
        items.getChildAt(0).performClick();
        assertEquals("com.ralraro.commonframe.activity.home.activity.NewAddDeviceActivity",
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        // Choosing an item also dismisses the menu.
        assertFalse(menu.isShowing());

        ((TitleBar) devices.getView().findViewById(R.id.base_title_bar)).getChildAt(3).performClick();
        // items is still the content view from the first opening; its second child opens the
        // add-site screen.
        items.getChildAt(1).performClick();
        assertEquals("com.ralraro.commonframe.activity.home.activity.NewAddSiteActivity",
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }
}
