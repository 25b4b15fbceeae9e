/*
 * Shared by the home tests. The dispatcher part is an instance that a test sets on Backend.server
 * and can extend at any time, because each request walks the entries afresh. The static helpers
 * drive views the way a user would. click idles the main looper on both sides, and row and
 * withText walk view trees depth-first. pickPlace and handBack replay a whole map pick and return
 * its result to the caller that started it.
 */
package com.ralraro.commonframe.activity.home;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.ralraro.commonframe.Backend;
import com.ralraro.commonframe.R;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;

import static org.robolectric.Shadows.shadowOf;

/**
 * Test helper for screens that send several requests at once: a Dispatcher for Backend.server that
 * answers each request by the end of its path (query left out), a lookup of a view by its text, and choosing
 * a place on the map search screens.
 */
public class Screens extends Dispatcher {

    /**
     * LinkedHashMap keeps keys in insertion order, which first-match-wins depends on; putting a
     * key again replaces its answer but keeps the key's first position.
     */
    private final Map<String, MockResponse> replies = new LinkedHashMap<>();

    /**
     * Answers every request whose path ends with pathEnd with this JSON (code 404 for unknown paths); a key
     * that does not start with '/' is matched anywhere in the path with its query. The first key added that matches wins.
     */
    public Screens on(String pathEnd, String json) {
        // This one MockResponse object answers every request that matches the key.
        replies.put(pathEnd, new MockResponse().setBody(json));
        return this;
    }

    public Screens on(String pathEnd, MockResponse response) {
        replies.put(pathEnd, response);
        return this;
    }

    @Override
    public MockResponse dispatch(RecordedRequest request) {
        String full = request.getPath();
        // Example: /app_new//app/getDictResult?catg=site_tag gives a path ending in getDictResult,
        // while full still contains catg=site_tag for keys without a leading slash.
        int query = full.indexOf('?');
        String path = query >= 0 ? full.substring(0, query) : full;
        for (Map.Entry<String, MockResponse> reply : replies.entrySet()) {
            String key = reply.getKey();
            if (key.startsWith("/") ? path.endsWith(key) : full.contains(key)) {
                return reply.getValue();
            }
        }
        // A request with no entry gets an immediate 404, so the app sees a failed call instead of
        // a pending one.
        return new MockResponse().setResponseCode(404);
    }

    /** Clicks like a user: the main looper idles first, so ButterKnife's one-click-per-frame guard is open again. */
    public static void click(View view) {
        ShadowLooper.idleMainLooper();
        view.performClick();
        // The second idle runs whatever the click posted, so the test sees its effect straight
        // away.
        ShadowLooper.idleMainLooper();
    }

    /** The row of the list that shows this text (the view its item click listens on), or null. */
    public static View row(ViewGroup list, String text) {
        // Only direct children are checked, so the list must already be laid out; the view
        // returned is the child row, not the TextView inside it.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (withText(list.getChildAt(i), text) != null) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    /** The first visible view under root that shows exactly this text, or null. */
    public static View withText(View root, String text) {
        // Only the matching view's own visibility is tested, so a visible TextView under a hidden
        // parent still counts.
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())
                && root.getVisibility() == View.VISIBLE) {
            return root;
        }
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            // Children are searched in order and depth-first, so the first match in layout order
            // wins.
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = withText(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Opens the map search screen (MapSearchActivity or MapAddGpsActivity) as started by this intent, with
     * GPS giving the device's position where it locates, types the keyword and taps the row of the place.
     */
    public static <T extends Activity> T pickPlace(Class<T> type, Intent intent, String keyword, String place) throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        LocationManager locations = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        // GPS is switched on before the screen starts, so the screen takes the locating path
        // rather than the settings prompt.
        shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        T map = Robolectric.buildActivity(type, intent).setup().get();
        RecyclerView list = map.findViewById(R.id.rv_list);
        // Each pass sends a fresh fix at latitude 30.25 and longitude 120.15, stamped with the
        // current wall and elapsed time, then idles one second of looper time; the loop stops as
        // soon as the list has an adapter.
        Backend.waitFor(() -> {
            Location fix = new Location(LocationManager.GPS_PROVIDER);
            fix.setLatitude(30.25);
            fix.setLongitude(120.15);
            fix.setAccuracy(5);
            fix.setTime(System.currentTimeMillis());
            fix.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
            shadowOf(locations).simulateLocation(fix);
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
            return list.getAdapter() != null;
        });
        ((EditText) map.findViewById(R.id.et_search)).setText(keyword);
        // Idling runs the work the new keyword posted, and laying out the window then gives the
        // list row views to search.
        ShadowLooper.idleMainLooper();
        AddDeviceTest.layout(map.getWindow().getDecorView());
        // The screen is returned so that handBack can read the result it set for the tapped place.
        click(row(list, place));
        return map;
    }

    /** Hands what the screen set as its result back to the caller that started it with this intent. */
    public static void handBack(Activity caller, Intent intent, Activity screen) {
        // The result code and intent are read from the screen's shadow and delivered to the caller
        // as if the started activity had returned.
        shadowOf(caller).receiveResult(intent, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
    }
}
