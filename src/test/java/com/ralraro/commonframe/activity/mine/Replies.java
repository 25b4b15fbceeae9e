/*
 * A MockWebServer dispatcher for tests that matches each request's path against registered
 * suffixes and serves the registered response. It also records every request so tests can fetch
 * the latest match or count matches afterwards. Tests register replies with on and fail before a
 * screen is built, because dispatch runs on the server's threads while the test thread keeps
 * registering and reading.
 */
package com.ralraro.commonframe.activity.mine;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * Test helper: answers each request by the end of its path (screens send several requests at once);
 * a path with no reply set gets HTTP 404. Keeps every request it saw.
 */
class Replies extends Dispatcher {

    /**
     * Concurrent because the test thread writes here while server threads read. Iteration order is
     * not fixed, so if two registered suffixes both match one path, which reply wins is not
     * defined.
     */
    private final Map<String, MockResponse> byPath = new ConcurrentHashMap<>();
    /**
     * Kept in arrival order, which last relies on. Copy-on-write lets last and count iterate while
     * dispatch appends.
     */
    private final List<RecordedRequest> seen = new CopyOnWriteArrayList<>();

    Replies on(String pathEnd, String json) {
        // The same MockResponse object is returned for every matching request. Registering the
        // same suffix again replaces the earlier reply.
        byPath.put(pathEnd, new MockResponse().setBody(json));
        return this;
    }

    Replies fail(String pathEnd) {
        // A bare 500 with no body, used to drive the screens' network-failure paths.
        byPath.put(pathEnd, new MockResponse().setResponseCode(500));
        return this;
    }

    /**
     * ButterKnife's click guard is one static flag, set again by a runnable posted to the main looper;
     * a test that ends before that runs would leave the next test's clicks ignored.
     */
    static void enableClicks() throws Exception {
        java.lang.reflect.Field enabled = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        // The field is static, so no instance is passed.
        enabled.setBoolean(null, true);
    }

    @Override
    public MockResponse dispatch(RecordedRequest request) {
        seen.add(request);
        // encodedPath leaves out the query string, so "/app/getLinkman?siteid=s1" still matches
        // "/getLinkman".
        String path = request.getRequestUrl().encodedPath();
        for (Map.Entry<String, MockResponse> e : byPath.entrySet()) {
            if (path.endsWith(e.getKey())) {
                return e.getValue();
            }
        }
        return new MockResponse().setResponseCode(404);
    }

    /** The last request whose path ends with pathEnd, or null. */
    RecordedRequest last(String pathEnd) {
        RecordedRequest found = null;
        for (RecordedRequest r : seen) {
            // Uses the same suffix rule as dispatch. Every match overwrites found, so with two
            // matching requests the second one is returned.
            if (r.getRequestUrl().encodedPath().endsWith(pathEnd)) {
                found = r;
            }
        }
        return found;
    }

    int count(String pathEnd) {
        int n = 0;
        for (RecordedRequest r : seen) {
            if (r.getRequestUrl().encodedPath().endsWith(pathEnd)) {
                n++;
            }
        }
        return n;
    }
}
