/*
 * Drives the site list and alarm-contact screens under Robolectric against a local HTTP backend,
 * checking both the requests they send and what they show. Each test queues a JSON reply on the
 * backend before the screen makes its call, starts the activity, waits for the list or toast that
 * the reply produces, then reads the recorded request to check its path, query, headers or body.
 * setUp stores the login type, token and user id in Hawk, and these values show up in the paths,
 * headers and bodies asserted below. The helpers lay the window out at a fixed size so that
 * RecyclerView rows exist to click.
 */
package com.ralraro.commonframe.activity.mine;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.orhanobut.hawk.Hawk;
import com.ralraro.commonframe.Backend;
import com.ralraro.commonframe.R;
import com.ralraro.commonframe.activity.home.Screens;
import com.ralraro.commonframe.activity.home.activity.NewAddSiteActivity;
import com.ralraro.commonframe.activity.mine.activity.AddLinkmanActivity;
import com.ralraro.commonframe.activity.mine.activity.SiteDetailActivity;
import com.ralraro.commonframe.activity.mine.activity.SiteListActivity;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** List, search and delete my sites (SiteListActivity); a site's alarm contacts (AddLinkmanActivity). */
@RunWith(RobolectricTestRunner.class)
public class SitesTest {

    /**
     * A one-page list reply with a single site, s1; its totalEquipment of 3 is what the first
     * row's device-total text is checked against.
     */
    static final String ONE_SITE = "{\"code\":0,\"data\":{\"dataList\":[{\"id\":\"s1\",\"deployment\":\"一号楼\","
            + "\"userName\":\"张三\",\"totalEquipment\":3,\"numberOfOnline\":2,\"numberOfOffline\":1,\"numberOfAlarms\":0}]}}";
    /**
     * A contact list reply with one contact, c1, named 李四; the delete test ticks that contact by
     * its name.
     */
    static final String ONE_CONTACT = "{\"code\":0,\"data\":[{\"id\":\"c1\",\"name\":\"李四\",\"phone\":\"13900000000\"}]}";

    private Backend backend;

    @Before
    public void setUp() throws Exception {
        backend = new Backend();
        // The login type "/app" is inserted after the "/app_new/" prefix in request paths, which
        // gives the double slash in the asserted paths.
        Hawk.put("login_type", "/app");
        Hawk.put("token", "t-1");
        // The user id becomes the userId query parameter of the list request and the userId field
        // of a new contact.
        Hawk.put("user_id", "u1");
    }

    @After
    public void tearDown() throws Exception {
        backend.close();
    }

    /**
     * Measures and lays out the whole window at 1080 by 1920. RecyclerView only creates its child
     * views during a layout pass, so without this call getChildAt(0) would return null.
     */
    static void layout(Activity activity) {
        View decor = activity.getWindow().getDecorView();
        decor.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, 1080, 1920);
    }

    /**
     * Presses the positive button of the most recently shown dialog; the cast requires that dialog
     * to be a support AlertDialog.
     */
    static void confirm() {
        Screens.click(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
    }

    /**
     * Queues ONE_SITE, starts the list screen and waits until the adapter holds that single row,
     * then lays the screen out. The initial list request stays recorded, so callers either assert
     * on it or consume it with backend.request() before they check later requests.
     */
    private SiteListActivity openList() throws Exception {
        backend.reply(ONE_SITE);
        SiteListActivity activity = Robolectric.buildActivity(SiteListActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.rv_list);
        Backend.waitFor(() -> list.getAdapter().getItemCount() == 1);
        layout(activity);
        return activity;
    }

    @Test
    public void mySitesAreListedAndARowOpensTheSiteDetail() throws Exception {
        SiteListActivity activity = openList();
        // The first recorded request is the initial load: page 1, page size 15, the stored user id
        // and an empty search text.
        RecordedRequest request = backend.request();
        assertEquals("/app_new//app/getAListOfPlacesList?page=1&pageSize=15&userId=u1&contentText=", request.getPath());
        assertEquals("t-1", request.getHeader("token"));
        RecyclerView list = activity.findViewById(R.id.rv_list);
        assertEquals("设备总数：3", ((TextView) list.getChildAt(0).findViewById(R.id.tv_all_device)).getText().toString());
        Screens.click(list.getChildAt(0).findViewById(R.id.item_layout));
        // The detail screen is started for a result, so it is read through
        // getNextStartedActivityForResult, and the row's site id s1 travels as the siteId extra.
        ShadowActivity.IntentForResult next = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(SiteDetailActivity.class.getName(), next.intent.getComponent().getClassName());
        assertEquals("s1", next.intent.getStringExtra("siteId"));
    }

    @Test
    public void searchWithNoMatchShowsTheEmptyText() throws Exception {
        SiteListActivity activity = openList();
        // Discards the initial list request so that the next request() call returns the search.
        backend.request();
        // The empty dataList is queued before the search is triggered, so the search request
        // receives it.
        backend.reply("{\"code\":0,\"data\":{\"dataList\":[]}}");
        ((EditText) activity.findViewById(R.id.et_search)).setText("二号");
        Screens.click(activity.findViewById(R.id.tv_true));
        Backend.waitFor(() -> activity.findViewById(R.id.tv_no_data).getVisibility() == View.VISIBLE);
        // The typed text arrives percent-encoded as UTF-8 in contentText, and page goes back to 1.
        assertEquals("/app_new//app/getAListOfPlacesList?page=1&pageSize=15&userId=u1&contentText=%E4%BA%8C%E5%8F%B7",
                backend.request().getPath());
        // With no rows the list is hidden while the empty text is shown.
        assertEquals(View.GONE, activity.findViewById(R.id.rv_list).getVisibility());
    }

    @Test
    public void confirmedDeleteRemovesTheSiteAndReloads() throws Exception {
        SiteListActivity activity = openList();
        backend.request();
        RecyclerView list = activity.findViewById(R.id.rv_list);
        Screens.click(list.getChildAt(0).findViewById(R.id.tv_delete));
        // Two replies are queued in order before confirming: the first answers the delete, and the
        // second answers the reload that follows it, which comes back empty.
        backend.reply("{\"code\":0,\"msg\":\"ok\"}").reply("{\"code\":0,\"data\":{\"dataList\":[]}}");
        confirm();
        Backend.waitFor(() -> "删除成功".equals(ShadowToast.getTextOfLatestToast()));
        // The delete passes the row's site id as ids.
        assertEquals("/app_new//app/deleteSite?ids=s1", backend.request().getPath());
        Backend.waitFor(() -> list.getAdapter().getItemCount() == 0);
        // A successful delete also leaves "place" under new_need_change in Hawk.
        assertEquals("place", Hawk.get("new_need_change"));
    }

    @Test
    public void newSiteFromTheTitleReloadsTheList() throws Exception {
        SiteListActivity activity = openList();
        backend.request();
        // The add entry is found by its label in the title bar, not by an id.
        Screens.click(Screens.withText(activity.findViewById(R.id.base_title_bar), "新增"));
        ShadowActivity.IntentForResult add = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(NewAddSiteActivity.class.getName(), add.intent.getComponent().getClassName());
        // The reload reply must be queued before the result is delivered, because receiving
        // RESULT_OK is what triggers the second list request.
        backend.reply(ONE_SITE);
        shadowOf(activity).receiveResult(add.intent, Activity.RESULT_OK, null);
        assertEquals("/app_new//app/getAListOfPlacesList?page=1&pageSize=15&userId=u1&contentText=",
                backend.request().getPath());
    }

    @Test
    public void failedListShowsTheNetworkError() throws Exception {
        // A 500 status in place of a JSON reply makes the list load fail, and the screen reports
        // this with a network-error toast.
        backend.server.enqueue(new MockResponse().setResponseCode(500));
        Robolectric.buildActivity(SiteListActivity.class).setup();
        Backend.waitFor(() -> "网络异常，请稍后再试".equals(ShadowToast.getTextOfLatestToast()));
    }

    /** The contact screen as the new-site dialog opens it. */
    private AddLinkmanActivity openContacts() throws Exception {
        // The siteid extra, s9, is the screen's only input; it is sent as the siteid query
        // parameter of the contact load.
        backend.reply(ONE_CONTACT);
        AddLinkmanActivity activity = Robolectric.buildActivity(AddLinkmanActivity.class,
                new Intent().putExtra("siteid", "s9")).setup().get();
        RecyclerView list = activity.findViewById(R.id.rv_list);
        Backend.waitFor(() -> list.getAdapter().getItemCount() == 1);
        assertEquals("/app_new//app/getLinkman?siteid=s9", backend.request().getPath());
        layout(activity);
        return activity;
    }

    @Test
    public void contactIsAddedToTheSite() throws Exception {
        AddLinkmanActivity activity = openContacts();
        ((EditText) activity.findViewById(R.id.et_name)).setText("王五");
        ((EditText) activity.findViewById(R.id.et_phone)).setText("13700000000");
        // The first reply answers the insert, and the second answers the contact reload that
        // follows a successful add.
        backend.reply("{\"code\":0,\"msg\":\"ok\"}").reply(ONE_CONTACT);
        Screens.click(activity.findViewById(R.id.btn_add));
        Backend.waitFor(() -> "添加成功".equals(ShadowToast.getTextOfLatestToast()));
        RecordedRequest add = backend.request();
        assertEquals("POST", add.getMethod());
        assertEquals("/app_new//app/insertLinkMan", add.getPath());
        // The insert is a POST whose JSON body carries the typed name and phone, the siteid extra
        // and the stored user id.
        JSONObject body = new JSONObject(add.getBody().readUtf8());
        assertEquals("王五", body.getString("name"));
        assertEquals("13700000000", body.getString("phone"));
        assertEquals("s9", body.getString("siteid"));
        assertEquals("u1", body.getString("userId"));
        // A successful add clears the name field.
        assertEquals("", ((EditText) activity.findViewById(R.id.et_name)).getText().toString());
        assertEquals("/app_new//app/getLinkman?siteid=s9", backend.request().getPath());
    }

    @Test
    public void contactNeedsANameAndAnElevenDigitPhone() throws Exception {
        AddLinkmanActivity activity = openContacts();
        Screens.click(activity.findViewById(R.id.btn_add));
        // An empty name is rejected first, before the phone is checked.
        assertEquals("请输入联系人姓名", ShadowToast.getTextOfLatestToast());
        ((EditText) activity.findViewById(R.id.et_name)).setText("王五");
        ((EditText) activity.findViewById(R.id.et_phone)).setText("1370000");
        // A seven-digit phone fails the eleven-digit check.
        Screens.click(activity.findViewById(R.id.btn_add));
        assertEquals("手机号输入错误", ShadowToast.getTextOfLatestToast());
        // Only the contact load from openContacts reached the server, so neither rejected attempt
        // sent a request.
        assertEquals(1, backend.server.getRequestCount());
    }

    @Test
    public void tickedContactIsDeleted() throws Exception {
        AddLinkmanActivity activity = openContacts();
        View delete = Screens.withText(activity.findViewById(R.id.base_title_bar), "删除");
        Screens.click(delete);
        // Pressing delete with nothing ticked only shows a prompt and opens no dialog, so
        // confirm() is not called yet.
        assertEquals("请勾选要删除的联系人", ShadowToast.getTextOfLatestToast());
        RecyclerView list = activity.findViewById(R.id.rv_list);
        // Clicking the row whose text is 李四 ticks contact c1.
        Screens.click(Screens.row(list, "李四"));
        Screens.click(delete);
        backend.reply("{\"code\":0,\"msg\":\"ok\"}").reply("{\"code\":0,\"data\":[]}");
        confirm();
        Backend.waitFor(() -> activity.findViewById(R.id.tv_no_data).getVisibility() == View.VISIBLE);
        // The ticked contact's id is sent as id.
        assertEquals("/app_new//app/deleteLinkman?id=c1", backend.request().getPath());
        assertTrue(ShadowToast.showedToast("删除成功"));
    }
}
