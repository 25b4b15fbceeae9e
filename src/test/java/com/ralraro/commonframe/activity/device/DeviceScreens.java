/*
 * Sets up a logged-in state and a scripted HTTP backend for Robolectric screen tests, and gives
 * the tests small helpers to drive and read the screens. Before each test, login reopens
 * ButterKnife's click gate, stores the session keys in Hawk and installs a dispatcher on the
 * backend's server. Tests then register replies with on or fail, open screens through open, act
 * through click, confirm and the list helpers, and check traffic through count, sent and query.
 * The reply map and the request list are shared by the test thread and the server's dispatch
 * thread, so every access to either locks on the sent list. After each test closeAll shuts the
 * backend, tears down every opened screen and clears sticky EventBus events.
 */
package com.ralraro.commonframe.activity.device;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.widget.EditText;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.orhanobut.hawk.Hawk;
import com.ralraro.commonframe.Backend;
import com.ralraro.commonframe.R;

import org.greenrobot.eventbus.EventBus;
import com.ralraro.commonframe.activity.device.activity.AirAddWifiActivity;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWifiInfo;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * Test helper for the device screens (device tab, air guard, shutter, device info): the Hawk state after
 * a login, a backend that answers each request by the end of its path (replies given in order, the last
 * one repeating; HTTP 404 for a path with none, as the backend stand-in does), the requests it got, and
 * screens that are closed after each test.
 */
public abstract class DeviceScreens {

    protected Backend backend;
    /**
     * Keyed by a path ending, not a full path. The dispatcher takes the first key, in HashMap
     * order, that the path ends with, so two keys that both match one path leave the choice
     * unspecified.
     */
    private final Map<String, LinkedList<MockResponse>> replies = new HashMap<>();
    /**
     * Every request in arrival order, including those answered 404. It is also the lock that
     * guards replies.
     */
    private final List<RecordedRequest> sent = new ArrayList<>();
    /**
     * Controllers of every screen built through open; closeAll tears each one down.
     */
    private final List<ActivityController<?>> opened = new ArrayList<>();

    @Before
    public void login() throws Exception {
        // ButterKnife's click handlers let one click through until a posted task runs; a task dropped
        // with the previous test's looper would keep every later click out.
        java.lang.reflect.Field enabled = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        // The field is static, so the null target sets it for every listener.
        enabled.set(null, true);
        backend = new Backend();
        // A login_type of "/app" is the personal login; company tests overwrite it before opening
        // a screen.
        Hawk.put("login_type", "/app");
        Hawk.put("token", "t-7");
        Hawk.put("login_id", "u-7");
        Hawk.put("is_jpush_alias", "u-7");
        Hawk.put("user_id", "u-7");
        backend.server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                // The request is recorded before matching, so count and sent also see requests
                // that got no scripted reply.
                synchronized (sent) {
                    sent.add(request);
                    // The query string is dropped, so keys match on the path alone.
                    String path = bare(request);
                    for (Map.Entry<String, LinkedList<MockResponse>> e : replies.entrySet()) {
                        if (path.endsWith(e.getKey())) {
                            LinkedList<MockResponse> queue = e.getValue();
                            // For on("/x", "a", "b") the answers are a, then b, then b for every
                            // later request. removeFirst only runs while more than one reply is
                            // left, so the last reply stays.
                            return queue.size() > 1 ? queue.removeFirst() : queue.getFirst();
                        }
                    }
                }
                // Reached only when no key matches, and built outside the lock.
                return new MockResponse().setResponseCode(404);
            }
        });
    }

    @After
    public void closeAll() throws Exception {
        // the calls still running end first, while their screens are still there to take a reply
        backend.close();
        for (ActivityController<?> c : opened) {
            try {
                // Any step may throw for a screen the test already finished. The throw is
                // swallowed so the remaining screens are still torn down.
                c.pause().stop().destroy();
            } catch (Throwable ignored) {
            }
        }
        // EventBus.getDefault is shared across tests in one process, so a sticky event left here
        // would reach the next test's screens.
        EventBus.getDefault().removeAllStickyEvents();
    }

    /** Replies for a path ending, in order; the last one repeats. */
    protected void on(String pathEnd, String... json) {
        LinkedList<MockResponse> queue = new LinkedList<>();
        for (String j : json) {
            queue.add(new MockResponse().setBody(j));
        }
        synchronized (sent) {
            // Replaces any earlier queue for the same ending, so a test can change a path's
            // answers partway through.
            replies.put(pathEnd, queue);
        }
    }

    protected void fail(String pathEnd) {
        LinkedList<MockResponse> queue = new LinkedList<>();
        // One HTTP 500 that repeats for every later request to this ending.
        queue.add(new MockResponse().setResponseCode(500));
        synchronized (sent) {
            replies.put(pathEnd, queue);
        }
    }

    private static String bare(RecordedRequest r) {
        String path = r.getPath();
        int q = path.indexOf('?');
        // For example "/a/b?page=1" becomes "/a/b", and a path without '?' is returned unchanged.
        return q < 0 ? path : path.substring(0, q);
    }

    /** How many requests went to a path ending so. */
    protected int count(String pathEnd) {
        int n = 0;
        synchronized (sent) {
            for (RecordedRequest r : sent) {
                if (bare(r).endsWith(pathEnd)) {
                    n++;
                }
            }
        }
        return n;
    }

    /** The last request to a path ending so (waits for it). */
    protected RecordedRequest sent(String pathEnd) throws Exception {
        // Blocks until one matching request has been recorded. The scan then keeps the last match,
        // so after two list loads it returns the second.
        Backend.waitFor(() -> count(pathEnd) > 0);
        RecordedRequest found = null;
        synchronized (sent) {
            for (RecordedRequest r : sent) {
                if (bare(r).endsWith(pathEnd)) {
                    found = r;
                }
            }
        }
        return found;
    }

    protected static String query(RecordedRequest r, String name) {
        // Decoded value of the first parameter with that name in OkHttp's HttpUrl, or null when it
        // is absent.
        return r.getRequestUrl().queryParameter(name);
    }

    protected <T extends Activity> T open(Class<T> type, Intent intent) {
        ActivityController<T> c = Robolectric.buildActivity(type, intent);
        // Recorded before setup, so a screen whose setup throws is still torn down.
        opened.add(c);
        return c.setup().get();
    }

    /** Taps the text on the right of a screen's title bar. */
    protected static void titleRight(Activity activity) {
        // Child index 2 of base_title_bar is taken as the right-hand text, so this depends on the
        // bar layout's child order.
        click(((ViewGroup) activity.findViewById(R.id.base_title_bar)).getChildAt(2));
    }

    /** The latest shown BaseDialog prompt (an AlertDialog of the support library), or null. */
    protected static android.support.v7.app.AlertDialog prompt() {
        List<Dialog> dialogs = ShadowDialog.getShownDialogs();
        // Walks from the newest dialog backwards and skips dismissed ones, so a closed prompt is
        // never returned.
        for (int i = dialogs.size() - 1; i >= 0; i--) {
            if (dialogs.get(i) instanceof android.support.v7.app.AlertDialog && dialogs.get(i).isShowing()) {
                return (android.support.v7.app.AlertDialog) dialogs.get(i);
            }
        }
        return null;
    }

    protected static String message(android.support.v7.app.AlertDialog dialog) {
        return ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
    }

    protected static void confirm(android.support.v7.app.AlertDialog dialog) {
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs the work the click posted, such as the dismiss and its callback, before the test
        // goes on.
        ShadowLooper.idleMainLooper();
    }

    protected static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    protected static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    protected static void click(Activity activity, int id) {
        click(activity.findViewById(id));
    }

    /** Lets the main looper run first, as between two taps of a user. */
    protected static void click(View view) {
        // Draining first also runs ButterKnife's posted re-enable task, so a second click in a row
        // is not swallowed by the debounce.
        ShadowLooper.idleMainLooper();
        view.performClick();
    }

    /** A screen's list with its rows laid out, so rows can be read and tapped. */
    protected static RecyclerView rows(Activity activity, int id) {
        RecyclerView list = activity.findViewById(id);
        // Nothing lays the list out in the test, so it has no view holders until it is measured
        // and laid out. The 1080 by 4000 box leaves room for the first rows.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        return list;
    }

    protected static View row(Activity activity, int listId, int position) {
        // Only positions that fit inside the laid-out area get a holder, so the position must be
        // among the visible rows.
        return rows(activity, listId).findViewHolderForAdapterPosition(position).itemView;
    }

    protected static int itemCount(Activity activity, int listId) {
        RecyclerView list = activity.findViewById(listId);
        // -1 marks a list without an adapter yet, so a wait can tell that apart from an empty
        // list.
        return list.getAdapter() == null ? -1 : list.getAdapter().getItemCount();
    }

    /** The first view of a type under root. */
    protected static <T extends View> T find(View root, Class<T> type) {
        // Depth-first and pre-order, and root itself is tested first.
        if (type.isInstance(root)) {
            return type.cast(root);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T found = find(((ViewGroup) root).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The WiFi setup screen with the phone on a WiFi network and a password typed. */
    protected AirAddWifiActivity openWifiSetup(Intent intent) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION);
        WifiInfo info = ShadowWifiInfo.newInstance();
        shadowOf(info).setSSID("Home");
        shadowOf(info).setBSSID("aa:bb:cc:dd:ee:ff");
        shadowOf(info).setNetworkId(1);
        shadowOf(info).setFrequency(2412);
        // The connection info is in place before the screen opens, so the screen sees this network
        // from the start.
        shadowOf((WifiManager) app.getSystemService(Context.WIFI_SERVICE)).setConnectionInfo(info);
        AirAddWifiActivity setup = open(AirAddWifiActivity.class, intent);
        // Sent after open, so the receivers registered during setup hear a network change. The
        // wait then polls until the quick-setting button is enabled.
        app.sendBroadcast(new Intent(WifiManager.NETWORK_STATE_CHANGED_ACTION));
        Backend.waitFor(() -> setup.findViewById(R.id.btnWifiQuickSetting).isEnabled());
        // Checks that the SSID came from the shadow connection info before the password is typed.
        assertEquals("Home", text(setup, R.id.editWifiSSID));
        ((EditText) setup.findViewById(R.id.editWifiPasswd)).setText("secret123");
        return setup;
    }
}
