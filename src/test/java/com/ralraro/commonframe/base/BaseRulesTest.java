/*
 * Checks how a presenter turns server replies into screen callbacks, using
 * SetExtinguisherPresenter attached to a bare activity that records what it is told. Each test
 * queues one reply, calls putData and waits for onSuccess or onFile to fill a field. A code of 0
 * delivers the data, 10001 sends the user to login and clears the token, and any other code only
 * reports the message. A missing login type stops the request before it is sent, and an unanswered
 * request reports a timeout.
 */
package com.ralraro.commonframe.base;

import android.app.Activity;
import android.content.Intent;

import com.orhanobut.hawk.Hawk;
import com.ralraro.commonframe.Backend;
import com.ralraro.commonframe.activity.device.Interface.SetExtinguisherListener;
import com.ralraro.commonframe.activity.device.presenter.SetExtinguisherPresenter;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;
import okhttp3.mockwebserver.SocketPolicy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

/** The rules every presenter rests on, through SetExtinguisherPresenter as a screen uses it. */
@RunWith(RobolectricTestRunner.class)
public class BaseRulesTest {

    /**
     * A minimal activity for the presenter that keeps the last success and failure messages in
     * fields the tests poll.
     */
    public static class Screen extends Activity implements SetExtinguisherListener.View {
        String result;
        String failure;

        /**
         * Failure messages from the presenter arrive here, including the timeout text.
         */
        @Override
        public void onFile(String msg) {
            failure = msg;
        }

        @Override
        public void onSuccess(String result) {
            this.result = result;
        }
    }

    private Backend backend;
    private Screen screen;
    private SetExtinguisherPresenter presenter;

    @Before
    public void setUp() throws Exception {
        backend = new Backend();
        Hawk.put("login_type", "/app");
        Hawk.put("token", "t-1");
        screen = Robolectric.buildActivity(Screen.class).setup().get();
        // The presenter is given the started activity, which receives its callbacks and from which
        // the login screen is started.
        presenter = new SetExtinguisherPresenter(screen);
    }

    @After
    public void tearDown() throws Exception {
        backend.close();
    }

    @Test
    public void codeZeroReachesTheScreen() throws Exception {
        backend.reply("{\"code\":0,\"msg\":\"ok\",\"data\":\"saved\"}");
        presenter.putData("{\"a\":1}");
        Backend.waitFor(() -> screen.result != null);
        assertEquals("saved", screen.result);
        RecordedRequest request = backend.request();
        assertEquals("POST", request.getMethod());
        // putData posts the given string unchanged as the body, to a path made of the /app_api/
        // prefix, the stored login type and fe/insertConfigure.
        assertEquals("/app_api//app/fe/insertConfigure", request.getPath());
        assertEquals("t-1", request.getHeader("token"));
        assertEquals("{\"a\":1}", request.getBody().readUtf8());
    }

    @Test
    public void sessionEndCodeGoesToLogin() throws Exception {
        backend.reply("{\"code\":10001,\"msg\":\"token失效\"}");
        presenter.putData("{}");
        Backend.waitFor(() -> screen.failure != null);
        assertEquals("token失效", screen.failure);
        Intent next = Shadows.shadowOf(screen).getNextStartedActivity();
        assertEquals("com.ralraro.commonframe.activity.login.activity.LoginActivity", next.getComponent().getClassName());
        // Besides starting the login screen, code 10001 removes the stored token.
        assertNull(Hawk.get("token"));
    }

    @Test
    public void otherCodeStaysOnTheScreen() throws Exception {
        backend.reply("{\"code\":500,\"msg\":\"参数错误\"}");
        presenter.putData("{}");
        Backend.waitFor(() -> screen.failure != null);
        assertEquals("参数错误", screen.failure);
        assertNull(Shadows.shadowOf(screen).getNextStartedActivity());
    }

    @Test
    public void missingLoginTypeSendsNoRequest() throws Exception {
        // Without a login type the presenter sends nothing and goes straight to the login screen,
        // so no reply is queued here.
        Hawk.delete("login_type");
        presenter.putData("{}");
        assertEquals(0, backend.server.getRequestCount());
        Intent next = Shadows.shadowOf(screen).getNextStartedActivity();
        assertEquals("com.ralraro.commonframe.activity.login.activity.LoginActivity", next.getComponent().getClassName());
    }

    @Test
    public void timeoutShowsRequestTimeout() throws Exception {
        // NO_RESPONSE keeps the connection open without answering, so the client's own timeout
        // fires and the screen gets the timeout message.
        backend.server.enqueue(new MockResponse().setSocketPolicy(SocketPolicy.NO_RESPONSE));
        presenter.putData("{}");
        Backend.waitFor(() -> screen.failure != null);
        assertEquals("请求超时", screen.failure);
    }
}
