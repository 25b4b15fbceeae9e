/*
 * Serves MockWebServer requests for the screen tests by matching the end of each request's encoded
 * path, and records every request. Tests register replies with on or fail, then wait with sent or
 * inspect with find and count, all of which match by path suffix.
 */
package com.ralraro.company;

import com.ralraro.commonframe.Backend;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * Test helper: answers the screens' requests by the end of their path (a screen sends several at
 * once), and keeps every request it saw. A path with no reply gets {"code":0} with no data.
 */
public class Replies extends Dispatcher {

    public final Backend backend;
    /**
     * Concurrent because the server dispatches on its own threads while tests keep adding routes.
     */
    private final Map<String, MockResponse> replies = new ConcurrentHashMap<>();
    /**
     * Copy-on-write so the test thread can iterate while server threads append.
     */
    public final List<RecordedRequest> requests = new CopyOnWriteArrayList<>();

    public Replies() throws Exception {
        backend = new Backend();
        // Installs itself as the dispatcher, so every request to this backend passes through
        // dispatch.
        backend.server.setDispatcher(this);
    }

    public Replies on(String pathEnd, String json) {
        replies.put(pathEnd, new MockResponse().setBody(json));
        return this;
    }

    public Replies on(String pathEnd, MockResponse response) {
        replies.put(pathEnd, response);
        return this;
    }

    public Replies fail(String pathEnd) {
        // HTTP 500 with no body, for the failure paths.
        replies.put(pathEnd, new MockResponse().setResponseCode(500));
        return this;
    }

    @Override
    public MockResponse dispatch(RecordedRequest request) {
        requests.add(request);
        // Only the encoded path is matched and the query string is not part of it, so a key that
        // is a query parameter never matches here.
        String path = request.getRequestUrl().encodedPath();
        // When more than one key ends the path, the one chosen follows ConcurrentHashMap iteration
        // order, which is not defined.
        for (Map.Entry<String, MockResponse> e : replies.entrySet()) {
            if (path.endsWith(e.getKey())) {
                // The same MockResponse object is returned for every matching request.
                return e.getValue();
            }
        }
        return new MockResponse().setBody("{\"code\":0,\"msg\":\"success\"}");
    }

    /** The last request whose path ends so, waiting for it to arrive. */
    public RecordedRequest sent(final String pathEnd) throws Exception {
        // The search runs again after the wait, so a later matching request that arrived in
        // between is returned instead.
        Backend.waitFor(() -> find(pathEnd) != null);
        return find(pathEnd);
    }

    public RecordedRequest find(String pathEnd) {
        // Keeps the last match across all recorded requests; null when none matched.
        RecordedRequest last = null;
        for (RecordedRequest r : requests) {
            if (r.getRequestUrl().encodedPath().endsWith(pathEnd)) {
                last = r;
            }
        }
        return last;
    }

    public int count(String pathEnd) {
        // Counts every recorded request ending with pathEnd, repeats included.
        int n = 0;
        for (RecordedRequest r : requests) {
            if (r.getRequestUrl().encodedPath().endsWith(pathEnd)) {
                n++;
            }
        }
        return n;
    }

    public void close() throws Exception {
        backend.close();
    }
}
