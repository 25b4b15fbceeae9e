/*
 * Robolectric tests that drive the new-site form against a mock HTTP server and check both the
 * request it builds and what the screen does with the reply. setUp installs a Screens dispatcher,
 * so the two dictionary loads and the add request can arrive in any order and each is answered by
 * its path. Each test registers its own add reply before it opens the form. Hawk holds the login
 * type, the token and the user's name and phone, which the form reads when it starts. The login
 * type ends up inside the request path, and the name and phone prefill the contact fields. open
 * and pickOnMap must both run before the submit button has anything valid to send.
 */
package com.ralraro.commonframe.activity.home;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.orhanobut.hawk.Hawk;
import com.ralraro.commonframe.Backend;
import com.ralraro.commonframe.R;
import com.ralraro.commonframe.activity.home.activity.MapSearchActivity;
import com.ralraro.commonframe.activity.home.activity.NewAddSiteActivity;
import com.ralraro.commonframe.activity.mine.activity.AddLinkmanActivity;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import okhttp3.mockwebserver.RecordedRequest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Create a site (name, position picked on the map, contact, label and category), then the offer to add contacts. */
@RunWith(RobolectricTestRunner.class)
public class AddSiteTest {

    private Backend backend;
    /**
     * Kept as a field so a test can add its own /addSite answer after setUp; dispatch reads the
     * map on every request, so an entry added late still applies.
     */
    private Screens replies;

    @Before
    public void setUp() throws Exception {
        backend = new Backend();
        // Keys without a leading slash are matched against the query too, so these answer the two
        // dictionary loads by their catg parameter; each list holds one entry, which open waits
        // for.
        replies = new Screens()
                .on("catg=site_tag", "{\"code\":0,\"data\":[{\"dictCode\":\"T1\",\"dictName\":\"重点单位\"}]}")
                .on("catg=site_category", "{\"code\":0,\"data\":[{\"dictCode\":\"C1\",\"dictName\":\"商场\"}]}");
        backend.server.setDispatcher(replies);
        // The login type is spliced into every path: with "/app/company" the add request goes to
        // /app_new//app/company/addSite, as the first test asserts.
        Hawk.put("login_type", "/app/company");
        Hawk.put("token", "t-1");
        // The stored name and phone prefill the contact fields; open checks them, and the add body
        // sends them back as name and phone.
        Hawk.put("user_name", "张三");
        Hawk.put("phone", "13800000000");
        // Granted before the form starts, so the location permission checks pass without a prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
    }

    @After
    public void tearDown() throws Exception {
        backend.close();
    }

    /** The form as SiteListActivity's "新增" opens it, with both dictionaries loaded. */
    private NewAddSiteActivity open() throws Exception {
        NewAddSiteActivity activity = Robolectric.buildActivity(NewAddSiteActivity.class).setup().get();
        RecyclerView labels = activity.findViewById(R.id.rv_label_list);
        RecyclerView trades = activity.findViewById(R.id.rv_trade_type_list);
        // Each adapter reaching one item means its dictionary reply has been parsed; before that
        // there are no label or category rows to choose.
        Backend.waitFor(() -> labels.getAdapter().getItemCount() == 1 && trades.getAdapter().getItemCount() == 1);
        assertEquals("张三", text(activity, R.id.tv_name));
        assertEquals("13800000000", text(activity, R.id.tv_phone));
        return activity;
    }

    /** Picks a place through the detail-address card: the map screen searches "西湖" and its row is tapped. */
    private void pickOnMap(NewAddSiteActivity activity) throws Exception {
        Screens.click(activity.findViewById(R.id.cv_detail_address));
        // The card starts the map search for a result; the intent is kept so the map's answer can
        // be routed back to this same request.
        ShadowActivity.IntentForResult map = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(MapSearchActivity.class.getName(), map.intent.getComponent().getClassName());
        // Robolectric also records a start-for-result in the plain started list; popping it here
        // stops the map start from being read later as the AddLinkmanActivity start.
        shadowOf(activity).getNextStartedActivity();
        // The map screen locates, searches the keyword and has the place's row tapped; its result
        // code and intent then go back to the form as its activity result.
        Screens.handBack(activity, map.intent, Screens.pickPlace(MapSearchActivity.class, map.intent, "西湖", "西湖风景名胜区"));
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static void choose(Activity activity, int card, int list, String text) {
        Screens.click(activity.findViewById(card));
        // Opening the card shows the list; laying out the window gives the RecyclerView attached
        // row views, which Screens.row needs to find anything.
        AddDeviceTest.layout(activity.getWindow().getDecorView());
        // Tapping the row that shows the text selects that entry; what is sent later is its
        // dictCode, for example 重点单位 becomes T1.
        Screens.row((RecyclerView) activity.findViewById(list), text).performClick();
    }

    @Test
    public void siteIsCreatedAndTheContactOfferOpensTheContactScreen() throws Exception {
        // Code 0 means success, and data is the new site's id, which is later passed on as siteid.
        replies.on("/addSite", "{\"code\":0,\"msg\":\"ok\",\"data\":\"s9\"}");
        NewAddSiteActivity activity = open();
        ((EditText) activity.findViewById(R.id.et_site_name)).setText("一号楼");
        pickOnMap(activity);
        // The address text is filled from the picked place, not from anything typed.
        assertEquals("浙江省杭州市西湖区龙井路1号", text(activity, R.id.tv_address));
        ((EditText) activity.findViewById(R.id.et_detail_address)).setText("3单元");
        choose(activity, R.id.ycv_label, R.id.rv_label_list, "重点单位");
        choose(activity, R.id.ycv_trade_type, R.id.rv_trade_type_list, "商场");
        assertEquals("商场", text(activity, R.id.tv_trade_type));
        Screens.click(activity.findViewById(R.id.tv_next));

        // The contact offer is an AlertDialog shown only after a successful reply, so once it
        // appears the add request has been sent and answered.
        Backend.waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        RecordedRequest add = null;
        // The dictionary loads share the server, so requests are drained until the add one
        // appears; takeRequest waits up to a second and returns null once none are left.
        for (RecordedRequest request = backend.request(); request != null; request = backend.server.takeRequest(1, java.util.concurrent.TimeUnit.SECONDS)) {
            if (request.getPath().endsWith("/addSite")) {
                add = request;
                break;
            }
        }
        // The doubled slash comes from a prefix that ends in '/' followed by a login type that
        // starts with one.
        assertEquals("/app_new//app/company/addSite", add.getPath());
        assertEquals("t-1", add.getHeader("token"));
        JSONObject body = new JSONObject(add.getBody().readUtf8());
        // deployment carries the site name, location the full picked address and detailLocation
        // the typed extra.
        assertEquals("一号楼", body.getString("deployment"));
        assertEquals("浙江省杭州市西湖区", body.getString("regionName"));
        assertEquals("浙江省杭州市西湖区龙井路1号", body.getString("location"));
        assertEquals("3单元", body.getString("detailLocation"));
        // The coordinates and region code come from the picked place and not from the simulated
        // GPS fix: that fix is at latitude 30.25, while the body carries 30.242.
        assertEquals("120.15", body.getString("longtitude"));
        assertEquals("30.242", body.getString("latitude"));
        assertEquals("330106", body.getString("regionCode"));
        assertEquals("张三", body.getString("name"));
        assertEquals("13800000000", body.getString("phone"));
        assertEquals("T1", body.getString("siteTag"));
        assertEquals("C1", body.getString("siteCategory"));
        assertEquals("添加场所成功", ShadowToast.getTextOfLatestToast());
        // A successful add also stores "place" under new_need_change.
        assertEquals("place", Hawk.get("new_need_change"));

        AlertDialog offer = (AlertDialog) ShadowDialog.getLatestDialog();
        // Accepting the offer opens the contact screen for the new id, and the form finishes with
        // RESULT_OK.
        Screens.click(offer.getButton(DialogInterface.BUTTON_POSITIVE));
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(AddLinkmanActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("s9", next.getStringExtra("siteid"));
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
    }

    @Test
    public void nameLocationPhoneLabelAndCategoryAreChecked() throws Exception {
        // Each press of tv_next reports only the first failing check, so the fields are filled one
        // at a time in the order the form checks them: name, location, phone, label, category.
        NewAddSiteActivity activity = open();
        Screens.click(activity.findViewById(R.id.tv_next));
        assertEquals("场所名称不能为空", ShadowToast.getTextOfLatestToast());
        ((EditText) activity.findViewById(R.id.et_site_name)).setText("一号楼");
        Screens.click(activity.findViewById(R.id.tv_next));
        assertEquals("获取定位信息失败", ShadowToast.getTextOfLatestToast());
        pickOnMap(activity);
        ((TextView) activity.findViewById(R.id.tv_phone)).setText("1380000");
        Screens.click(activity.findViewById(R.id.tv_next));
        assertEquals("负责人电话输入有误", ShadowToast.getTextOfLatestToast());
        ((TextView) activity.findViewById(R.id.tv_phone)).setText("13800000000");
        Screens.click(activity.findViewById(R.id.tv_next));
        assertEquals("请选择标签", ShadowToast.getTextOfLatestToast());
        choose(activity, R.id.ycv_label, R.id.rv_label_list, "重点单位");
        Screens.click(activity.findViewById(R.id.tv_next));
        assertEquals("请选择行业类别", ShadowToast.getTextOfLatestToast());
        // Every recorded request must be a dictionary load, which shows that no failed check let
        // an add request through.
        for (RecordedRequest request = backend.server.takeRequest(1, java.util.concurrent.TimeUnit.SECONDS); request != null;
             request = backend.server.takeRequest(1, java.util.concurrent.TimeUnit.SECONDS)) {
            assertTrue(request.getPath(), request.getPath().contains("getDictResult"));
        }
    }

    @Test
    public void refusedSiteShowsTheServerMessageAndCanBeSentAgain() throws Exception {
        // With login type "/app" the add goes to a different path; the "/addSite" key still
        // matches because it tests only the end of the path.
        Hawk.put("login_type", "/app");
        replies.on("/addSite", "{\"code\":2,\"msg\":\"场所名称重复\"}");
        NewAddSiteActivity activity = open();
        ((EditText) activity.findViewById(R.id.et_site_name)).setText("一号楼");
        pickOnMap(activity);
        Screens.click(activity.findViewById(R.id.tv_next));
        // A non-zero code shows the server's msg as a toast.
        Backend.waitFor(() -> "场所名称重复".equals(ShadowToast.getTextOfLatestToast()));
        // After the refusal the submit button is clickable again, so the form can be sent once
        // more.
        assertTrue(activity.findViewById(R.id.tv_next).isClickable());
        Dialog dialog = ShadowDialog.getLatestDialog();
        // There is no contact offer: if any dialog is latest, it must not be the AlertDialog that
        // a success shows.
        assertTrue(dialog == null || !(dialog instanceof AlertDialog));
    }
}
