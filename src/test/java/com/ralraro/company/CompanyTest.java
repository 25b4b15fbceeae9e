/*
 * Base class for the enterprise screen tests. Before each test it stores the Hawk values an
 * enterprise login leaves and creates a fresh Replies backend. After each test it waits for
 * requests to finish and tears down every screen it opened. Subclasses must start screens through
 * open so that they are recorded for teardown. Small helpers read texts, lay out lists, wait for
 * toasts or conditions, and check that a failed load-more can be retried for the same page.
 */
package com.ralraro.company;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.orhanobut.hawk.Hawk;
import com.ralraro.commonframe.Backend;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/**
 * Test helper for the enterprise screens: the Hawk state after an enterprise login, a backend that
 * answers by path, and screens that are closed after each test (they register on EventBus).
 */
public abstract class CompanyTest {

    protected Replies replies;
    /**
     * The controllers of every screen opened in the current test, destroyed in closeAll.
     */
    private final List<ActivityController<?>> opened = new ArrayList<>();

    @Before
    public void login() throws Exception {
        // ButterKnife's click debounce is static and is re-enabled by a posted runnable that a
        // previous test may have left unrun.
        java.lang.reflect.Field enabled = Class.forName("butterknife.internal.DebouncingOnClickListener").getDeclaredField("enabled");
        enabled.setAccessible(true);
        // Setting the static field to true lets the first click of this test go through.
        enabled.setBoolean(null, true);
        replies = new Replies();
        Hawk.put("login_type", "/app/company");
        Hawk.put("token", "t-1");
        Hawk.put("login_id", "u-1");
        Hawk.put("user_id", "u-1");
        Hawk.put("area_id", "a-1");
        Hawk.put("area_name", "一区");
    }

    @After
    public void closeAll() throws Exception {
        // Requests still running would answer into the next test's main looper.
        try {
            Backend.waitFor(() -> com.lzy.okgo.OkGo.getClient().dispatcher().runningCallsCount() == 0);
            // Idling the looper delivers any callbacks those requests posted before the screens
            // are destroyed.
            org.robolectric.shadows.ShadowLooper.idleMainLooper();
        } catch (Throwable ignored) {
        }
        // Each screen is paused, stopped and destroyed on its own, and failures are swallowed so
        // that one failing teardown does not stop the rest.
        for (ActivityController<?> c : opened) {
            try {
                c.pause().stop().destroy();
            } catch (Throwable ignored) {
            }
        }
        // Sticky events would otherwise reach screens that register in the next test.
        EventBus.getDefault().removeAllStickyEvents();
        replies.close();
    }

    protected <T extends Activity> T open(Class<T> type, Intent intent) {
        ActivityController<T> c = Robolectric.buildActivity(type, intent);
        // The controller is recorded before setup, so a screen whose setup throws is still torn
        // down.
        opened.add(c);
        return c.setup().get();
    }

    protected <T extends Activity> T open(Class<T> type) {
        return open(type, new Intent());
    }

    protected static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    protected static String text(View v) {
        return ((TextView) v).getText().toString();
    }

    protected static void waitToast(final String text) throws Exception {
        Backend.waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** The row at a position, after laying the list out as the screen would. */
    protected static View row(android.support.v7.widget.RecyclerView rv, int position) {
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 1920);
        // findViewHolderForAdapterPosition returns null for a row that does not fit in the
        // laid-out 1920-pixel height, which would make this line throw.
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    protected static int count(android.support.v7.widget.RecyclerView rv) {
        return rv.getAdapter().getItemCount();
    }

    protected static void waitFor(java.util.concurrent.Callable<Boolean> c) throws Exception {
        Backend.waitFor(c);
    }

    /**
     * After the first page of the list at path has shown one row: a load-more that fails, then one
     * that gets the reply, must ask for page 2 both times and add the row.
     */
    protected void failedLoadMoreAsksForPageTwoAgain(Activity a, android.support.v7.widget.RecyclerView rv,
                                                     String path, String reply) throws Exception {
        com.scwang.smartrefresh.layout.SmartRefreshLayout srl = a.findViewById(com.ralraro.commonframe.R.id.srl_refresh);
        // The first load-more fails, and a count of 2 means the first page load plus this failed
        // attempt.
        replies.fail(path);
        Backend.loadMore(srl);
        waitFor(() -> replies.count(path) == 2);
        waitToast("网络异常，请稍后再试");
        replies.on(path, reply);
        Backend.loadMore(srl);
        // The retry is the third request. It must still ask for page 2, which shows the failure
        // did not advance the page counter, and its row brings the list to two.
        waitFor(() -> replies.count(path) == 3);
        org.junit.Assert.assertEquals("2", replies.find(path).getRequestUrl().queryParameter("page"));
        waitFor(() -> count(rv) == 2);
    }
}
