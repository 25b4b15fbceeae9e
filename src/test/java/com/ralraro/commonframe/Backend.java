/*
 * Starts a MockWebServer per test, publishes its root URL in the backend.url system property,
 * queues replies and hands back recorded requests. Tests create it in setUp, drive screens, then
 * poll with waitFor, which idles the Robolectric main looper so callbacks posted from network
 * threads can run. close must come last, so that OkGo's calls are cancelled before the server
 * stops. loadMore and refresh reach SmartRefreshLayout's private listeners by reflection to act as
 * pull gestures.
 */
package com.ralraro.commonframe;

import org.robolectric.shadows.ShadowLooper;

import java.io.IOException;
import java.util.concurrent.Callable;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * Test helper: a MockWebServer that the OkGo stand-in's setting points every request at, and a wait
 * that lets OkGo's background call finish while idling the main looper. Made in each test's setUp.
 */
public class Backend {

    public final MockWebServer server = new MockWebServer();

    public Backend() throws Exception {
        // ButterKnife turns its click guard back on in a posted runnable; a test that ended before
        // it ran would leave every later click ignored.
        java.lang.reflect.Field enabled = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        // The field is static, so null is passed as the target.
        enabled.setBoolean(null, true);
        server.start();
        System.setProperty("backend.url", server.url("/").toString());
    }

    public Backend reply(String json) {
        // Replies are served in queue order, one per request, unless a test installs its own
        // dispatcher; returning this lets calls be chained.
        server.enqueue(new MockResponse().setBody(json));
        return this;
    }

    public RecordedRequest request() throws InterruptedException {
        // Gives null after five seconds instead of blocking, so a request that never arrived fails
        // the assertion that reads it.
        return server.takeRequest(5, java.util.concurrent.TimeUnit.SECONDS);
    }

    /** Calls the refresh layout's load-more listener, as a pull-up at the end of its list does. */
    public static void loadMore(com.scwang.smartrefresh.layout.SmartRefreshLayout layout) throws Exception {
        java.lang.reflect.Field more = com.scwang.smartrefresh.layout.SmartRefreshLayout.class.getDeclaredField("mLoadMoreListener");
        more.setAccessible(true);
        ((com.scwang.smartrefresh.layout.listener.OnLoadMoreListener) more.get(layout)).onLoadMore(layout);
    }

    /** Calls the refresh layout's refresh listener, as a pull-down does. */
    public static void refresh(com.scwang.smartrefresh.layout.SmartRefreshLayout layout) throws Exception {
        java.lang.reflect.Field refresh = com.scwang.smartrefresh.layout.SmartRefreshLayout.class.getDeclaredField("mRefreshListener");
        refresh.setAccessible(true);
        ((com.scwang.smartrefresh.layout.listener.OnRefreshListener) refresh.get(layout)).onRefresh(layout);
    }

    /** Idles the main looper until the condition holds, for at most fifteen seconds (a timeout takes ten). */
    public static void waitFor(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 15000;
        while (System.currentTimeMillis() < end) {
            // Idling runs main-thread work before the check, so waitFor(() -> true) simply drains
            // the looper once.
            ShadowLooper.idleMainLooper();
            if (condition.call()) {
                return;
            }
            Thread.sleep(20);
        }
        throw new AssertionError("condition not met in time");
    }

    /** Ends the calls still running, so that no late reply reaches the next test's screens, then stops. */
    public void close() throws Exception {
        okhttp3.Dispatcher calls = com.lzy.okgo.OkGo.getClient().dispatcher();
        // Cancelled calls get up to three seconds to leave the running count before the property
        // is cleared and the server shut down.
        calls.cancelAll();
        long end = System.currentTimeMillis() + 3000;
        while (calls.runningCallsCount() > 0 && System.currentTimeMillis() < end) {
            Thread.sleep(10);
        }
        System.clearProperty("backend.url");
        server.shutdown();
    }
}
