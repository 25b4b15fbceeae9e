/*
 * Opens the Mine tab inside MainCompanyActivity or MainActivity and checks what it shows and where
 * its rows lead. openMine builds a main screen and clicks its Mine tab button. The login_type in
 * Hawk decides whether the tab asks the server for captain status, and a success answer makes the
 * customer-service row ll_chat visible. setUp stores the token, ids, phone and name that the tab
 * shows and sends.
 */
package com.ralraro.commonframe.activity.mine;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.orhanobut.hawk.Hawk;
import com.ralraro.commonframe.Backend;
import com.ralraro.commonframe.R;
import com.ralraro.commonframe.activity.MainActivity;
import com.ralraro.commonframe.activity.mine.activity.ChatActivity;
import com.ralraro.commonframe.activity.mine.activity.CustomerActivity;
import com.ralraro.commonframe.activity.mine.activity.HistoryActivity;
import com.ralraro.commonframe.activity.mine.activity.SetupActivity;
import com.ralraro.commonframe.activity.mine.activity.SiteListActivity;
import com.ralraro.commonframe.activity.mine.activity.WXPublicCodeActivity;
import com.ralraro.company.ui.MainCompanyActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import okhttp3.mockwebserver.RecordedRequest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** The Mine tab inside both main screens, its rows and the customer-service row's rule. */
@RunWith(RobolectricTestRunner.class)
public class MineTest {

    private Backend backend;
    private Replies replies;

    @Before
    public void setUp() throws Exception {
        backend = new Backend();
        replies = new Replies();
        backend.server.setDispatcher(replies);
        Replies.enableClicks();
        Hawk.put("token", "t-1");
        Hawk.put("login_id", "u-1");
        Hawk.put("is_jpush_alias", "u-1");
        Hawk.put("phone", "13912345678");
        Hawk.put("user_name", "张三");
    }

    @After
    public void tearDown() throws Exception {
        backend.close();
    }

    /**
     * Idling the main looper after the tab click lets the tab's views settle before a test reads
     * them.
     */
    private Activity openMine(Class<? extends Activity> main) {
        Activity activity = Robolectric.buildActivity(main).setup().get();
        activity.findViewById(R.id.btn_tab_mine).performClick();
        ShadowLooper.idleMainLooper();
        return activity;
    }

    @Test
    public void companyShowsServiceRowWhenCaptain() throws Exception {
        Hawk.put("login_type", "/app/company");
        replies.on("/water/isCaption", "{\"code\":0,\"msg\":\"ok\"}");
        Activity main = openMine(MainCompanyActivity.class);
        View chat = main.findViewById(R.id.ll_chat);
        // The row only becomes visible after the asynchronous isCaption reply, so the test waits
        // for it.
        Backend.waitFor(() -> chat.getVisibility() == View.VISIBLE);
        assertEquals("13912345678", ((TextView) main.findViewById(R.id.tv_phone)).getText().toString());
        assertEquals("张三", ((TextView) main.findViewById(R.id.tv_name)).getText().toString());
        RecordedRequest request = replies.last("/water/isCaption");
        assertEquals("/app_new//app/company/water/isCaption", request.getPath());
        assertEquals("t-1", request.getHeader("token"));

        chat.performClick();
        assertEquals(ChatActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void personalNeverShowsServiceRowAndRowsOpenTheirScreens() throws Exception {
        Hawk.put("login_type", "/app");
        Activity main = openMine(MainActivity.class);
        assertEquals(View.GONE, main.findViewById(R.id.ll_chat).getVisibility());
        assertEquals(0, replies.count("/water/isCaption"));

        assertOpens(main, R.id.rl_place, SiteListActivity.class);
        assertOpens(main, R.id.rl_customer, CustomerActivity.class);
        assertOpens(main, R.id.rl_fire, HistoryActivity.class);
        assertOpens(main, R.id.ll_wx_message, WXPublicCodeActivity.class);
        // the title bar's right icon of the Mine tab
        ViewGroup bar = (ViewGroup) ((View) main.findViewById(R.id.rl_customer).getParent().getParent().getParent()).findViewById(R.id.base_title_bar);
        // The Mine tab's own title bar is found by climbing three parents up from rl_customer, so
        // the view depth around that row must stay as it is.
        bar.getChildAt(3).performClick();
        assertEquals(SetupActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void customerScreenOpensWithItsLayout() {
        CustomerActivity customer = Robolectric.buildActivity(CustomerActivity.class).setup().get();
        TextView title = (TextView) ((ViewGroup) customer.findViewById(R.id.base_title_bar)).getChildAt(1);
        assertEquals("顾客", title.getText().toString());
        assertNull(shadowOf(customer).getNextStartedActivity());
    }

    /**
     * getNextStartedActivity takes the intent off Robolectric's queue of started intents, so each
     * call here sees only the screen its own row started.
     */
    private static void assertOpens(Activity main, int rowId, Class<?> screen) {
        main.findViewById(rowId).performClick();
        ShadowLooper.idleMainLooper();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
    }
}
