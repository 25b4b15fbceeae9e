/*
 * Answers the mock server's requests from a table of path endings and keeps every request it
 * drains, so tests can both script replies and inspect what was sent. The constructor installs the
 * object as the server's dispatcher. Tests then chain on() and fail() to add or replace replies,
 * even in the middle of a test, before the action that sends the request. sent() and count() pull
 * queued requests off the server into a local list, which is the only place they remain once
 * taken. The static helpers drive the screens through title-bar clicks, dialogs, pickers, and taps
 * that first reopen ButterKnife's shared click gate.
 */
package com.ralraro.commonframe.activity.device;

import com.ralraro.commonframe.Backend;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * Test helper for the sensor screens, which send several requests at start: answers each request by
 * the first path ending that matches (HTTP 404 otherwise, as the backend stand-in does), keeps what was sent.
 */
public class SensorReplies extends Dispatcher {

    /**
     * Insertion-ordered, so dispatch tries endings in the order they were first registered;
     * putting an existing key again swaps its reply but keeps its place.
     */
    private final Map<String, MockResponse> replies = new LinkedHashMap<>();
    /**
     * Every request drained from the server so far, oldest first.
     */
    private final List<RecordedRequest> seen = new ArrayList<>();
    private final Backend backend;

    public SensorReplies(Backend backend) {
        this.backend = backend;
        backend.server.setDispatcher(this);
    }

    public SensorReplies on(String pathEnd, String json) {
        replies.put(pathEnd, new MockResponse().setBody(json));
        return this;
    }

    public SensorReplies fail(String pathEnd) {
        // A 500 status with no body for that ending.
        replies.put(pathEnd, new MockResponse().setResponseCode(500));
        return this;
    }

    @Override
    public MockResponse dispatch(RecordedRequest request) {
        String path = request.getPath();
        int q = path.indexOf('?');
        // Drops the query so an ending is matched against the path alone; for example,
        // /app_new//app/hydrant/getHydrantDeviceDetail?deviceId=H200 is tested as ending in
        // /hydrant/getHydrantDeviceDetail.
        String bare = q < 0 ? path : path.substring(0, q);
        for (Map.Entry<String, MockResponse> e : replies.entrySet()) {
            if (bare.endsWith(e.getKey())) {
                return e.getValue();
            }
        }
        return new MockResponse().setResponseCode(404);
    }

    /** How many requests went to a path ending so. */
    public int count(String pathEnd) throws InterruptedException {
        // Called only to drain pending requests into seen; its return value is ignored.
        sent(pathEnd);
        int n = 0;
        for (RecordedRequest s : seen) {
            // Matches on the encoded path, which excludes the query, the same way sent() strips
            // it.
            if (s.getRequestUrl().encodedPath().endsWith(pathEnd)) {
                n++;
            }
        }
        return n;
    }

    /** The last request sent to a path ending so, or null. */
    public RecordedRequest sent(String pathEnd) throws InterruptedException {
        RecordedRequest r;
        // takeRequest removes what it returns from the server's queue, so the loop copies each
        // request into seen; it stops after 50 ms with nothing new, which means every call waits
        // at least that long.
        while ((r = backend.server.takeRequest(50, TimeUnit.MILLISECONDS)) != null) {
            seen.add(r);
        }
        RecordedRequest found = null;
        // Walks all of seen and keeps overwriting found, so the latest matching request wins; null
        // means none was ever recorded, and tests use that to prove a command was not sent.
        for (RecordedRequest s : seen) {
            String bare = s.getPath().contains("?") ? s.getPath().substring(0, s.getPath().indexOf('?')) : s.getPath();
            if (bare.endsWith(pathEnd)) {
                found = s;
            }
        }
        return found;
    }

    /** Clicks the right-hand button of the screen's title bar (text or icon, whichever shows). */
    public static void clickTitleRight(android.app.Activity activity) {
        android.view.ViewGroup bar = activity.findViewById(com.ralraro.commonframe.R.id.base_title_bar);
        // Child 2 is used when it is visible, and otherwise child 3, whatever its own visibility.
        android.view.View right = bar.getChildAt(2).getVisibility() == android.view.View.VISIBLE ? bar.getChildAt(2) : bar.getChildAt(3);
        right.performClick();
    }

    /** The latest dialog (BaseDialog's are support AlertDialogs), checked to be showing. */
    public static android.support.v7.app.AlertDialog dialog() {
        android.app.Dialog d = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        if (d == null || !d.isShowing()) {
            throw new AssertionError("no dialog showing");
        }
        // If the latest dialog is of another class, this cast throws ClassCastException.
        return (android.support.v7.app.AlertDialog) d;
    }

    /** Whether the latest dialog shows this text (title, message or button). */
    public static boolean dialogShows(String text) {
        return find(dialog().getWindow().getDecorView(), text, android.widget.TextView.class) != null;
    }

    /** Types into the latest dialog's input box (when input is not null) and presses its positive button. */
    public static void confirmDialog(String input) {
        android.support.v7.app.AlertDialog d = dialog();
        if (input != null) {
            ((android.widget.EditText) find(d.getWindow().getDecorView(), null, android.widget.EditText.class)).setText(input);
        }
        // The positive button is pressed whether or not any input was typed.
        d.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
    }

    /**
     * Depth-first search that returns the first view of the given type whose text equals text; a
     * null text accepts any view of that type, and a non-null text needs a TextView type for the
     * cast.
     */
    private static android.view.View find(android.view.View v, String text, Class<?> type) {
        if (type.isInstance(v) && (text == null || text.equals(((android.widget.TextView) v).getText().toString()))) {
            return v;
        }
        if (v instanceof android.view.ViewGroup) {
            android.view.ViewGroup g = (android.view.ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                android.view.View found = find(g.getChildAt(i), text, type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Taps a view. ButterKnife's click listeners ignore a tap until the main looper has run after the
     * previous one (and stay shut if a test ends before that), so the tap first opens them again.
     */
    public static void tap(android.view.View view) {
        try {
            java.lang.reflect.Field enabled = Class.forName("butterknife.internal.DebouncingOnClickListener").getDeclaredField("enabled");
            enabled.setAccessible(true);
            // The field is static, so null stands in for the instance; a renamed or missing field
            // turns into an AssertionError.
            enabled.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        view.performClick();
    }

    /** Presses 确定 on the latest picker dialog (the date and option pickers). */
    public static void confirmPicker() {
        android.app.Dialog d = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        if (d == null || !d.isShowing()) {
            throw new AssertionError("no picker showing");
        }
        // If no 确定 text is found, find returns null and the click throws NullPointerException.
        find(d.getWindow().getDecorView(), "确定", android.widget.TextView.class).performClick();
    }
}
