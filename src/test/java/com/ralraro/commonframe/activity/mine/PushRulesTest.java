/*
 * Tests the push-notification rule screens of the company login: the area and site lists of
 * PushMessageActivity, the schedule editor PushSetCustomActivity and the per-device screen
 * PushDeviceActivity. Each list row holds rule rows, each with a state label and a switch.
 * Clicking a state label opens the editor for a result; the editor saves to the area, site or
 * device endpoint, or only returns the rule when opened with isBack. The result handed back then
 * updates the row. setUp stubs the list and weekday lookups the screens make, tests add save
 * replies, and saved rules are read back from JSON bodies.
 */
package com.ralraro.commonframe.activity.mine;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.PopupWindow;
import android.widget.Switch;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.orhanobut.hawk.Hawk;
import com.ralraro.commonframe.Backend;
import com.ralraro.commonframe.R;
import com.ralraro.commonframe.activity.mine.activity.PushDeviceActivity;
import com.ralraro.commonframe.activity.mine.activity.PushSetCustomActivity;
import com.ralraro.company.ui.spare.PushMessageActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import okhttp3.mockwebserver.RecordedRequest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Push rules per area, per site and per device (PushMessageActivity from Settings, PushSetCustomActivity, PushDeviceActivity). */
@RunWith(RobolectricTestRunner.class)
public class PushRulesTest {

    /**
     * One area, a1, with a single rule (type 1, method 0, days "1,3") whose isDIY is "-1", which
     * the list shows as closed.
     */
    private static final String AREAS = "{\"code\":0,\"msg\":\"ok\",\"data\":[{\"areaListVO\":{\"areaId\":\"a1\",\"areaName\":\"一区\"},"
            + "\"messageSetupDataVos\":[{\"notifyMethod\":\"0\",\"notifyType\":\"1\",\"pushDay\":\"1,3\",\"isDIY\":\"-1\"}]}]}";
    /**
     * One site, s1, with a rule on day 2 whose isDIY is "0".
     */
    private static final String SITES = "{\"code\":0,\"msg\":\"ok\",\"data\":[{\"alistOfPlacesVo\":{\"id\":\"s1\",\"deployment\":\"一号楼\"},"
            + "\"messageSetupDataVos\":[{\"notifyMethod\":\"1\",\"notifyType\":\"0\",\"pushDay\":\"2\",\"isDIY\":\"0\"}]}]}";
    /**
     * Seven weekday names with sort 1 to 7. The editor maps pushDay numbers to these names, so
     * "1,3" is shown as 周一、周三.
     */
    private static final String WEEK = "{\"code\":0,\"msg\":\"ok\",\"data\":[{\"sort\":\"1\",\"cycleName\":\"周一\"},{\"sort\":\"2\",\"cycleName\":\"周二\"},"
            + "{\"sort\":\"3\",\"cycleName\":\"周三\"},{\"sort\":\"4\",\"cycleName\":\"周四\"},{\"sort\":\"5\",\"cycleName\":\"周五\"},"
            + "{\"sort\":\"6\",\"cycleName\":\"周六\"},{\"sort\":\"7\",\"cycleName\":\"周日\"}]}";
    /**
     * Success reply whose data text the screens toast, as the switch-off test checks.
     */
    private static final String SAVED = "{\"code\":0,\"msg\":\"ok\",\"data\":\"设置成功\"}";

    private Backend backend;
    private Replies replies;

    @Before
    public void setUp() throws Exception {
        backend = new Backend();
        replies = new Replies();
        backend.server.setDispatcher(replies);
        Replies.enableClicks();
        Hawk.put("login_type", "/app/company");
        Hawk.put("token", "t-1");
        // These replies serve every test. A later on() for the same path replaces them, which is
        // how the switch-off and reload tests swap the list.
        replies.on("/getMessageConfigByAllArea", AREAS).on("/getMessageConfigByAllSite", SITES).on("/getCycleList", WEEK);
    }

    @After
    public void tearDown() throws Exception {
        backend.close();
    }

    /**
     * Lays the list out at a fixed size so view holders exist before any position is looked up.
     */
    private static RecyclerView laidOut(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        return list;
    }

    /** Rule row i of list row 0 (name, state, switch). */
    private static LinearLayout rule(RecyclerView list, int i) {
        // Only list row 0 is reached here; a test that needs another row walks that row's views
        // itself.
        View item = laidOut(list).findViewHolderForAdapterPosition(0).itemView;
        return (LinearLayout) ((ViewGroup) item.findViewById(R.id.ll_rules)).getChildAt(i);
    }

    /**
     * fragment_container holds one child per tab and hides all but the one shown, so the first
     * visible child's list is the current tab's. The test fails if no child is visible.
     */
    private static RecyclerView visibleList(Activity activity) {
        ViewGroup container = activity.findViewById(R.id.fragment_container);
        for (int i = 0; i < container.getChildCount(); i++) {
            View child = container.getChildAt(i);
            if (child.getVisibility() == View.VISIBLE) {
                return child.findViewById(R.id.rv_list);
            }
        }
        throw new AssertionError("no tab shown");
    }

    /**
     * Save requests carry the rule as a JSON body; this parses it so that single fields can be
     * compared.
     */
    private static JsonObject body(RecordedRequest request) {
        return new JsonParser().parse(request.getBody().readUtf8()).getAsJsonObject();
    }

    @Test
    public void areaRuleSetToAllDaySavesAndUpdatesTheRow() throws Exception {
        replies.on("/configMessageByArea", SAVED);
        PushMessageActivity main = Robolectric.buildActivity(PushMessageActivity.class).setup().get();
        Backend.waitFor(() -> visibleList(main).getAdapter().getItemCount() == 1);
        // The first list load sends an empty searchText.
        assertEquals("", replies.last("/getMessageConfigByAllArea").getRequestUrl().queryParameter("searchText"));
        LinearLayout rule = rule(visibleList(main), 0);
        assertEquals("已关闭", ((TextView) rule.getChildAt(1)).getText().toString());

        // Clicking the state label, child 1, starts the editor for a result and passes the area id
        // and the rule's current days.
        rule.getChildAt(1).performClick();
        ShadowActivity.IntentForResult forResult = shadowOf(main).getNextStartedActivityForResult();
        Intent open = forResult.intent;
        assertEquals(PushSetCustomActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("a1", open.getStringExtra("areaId"));
        assertEquals("1,3", open.getStringExtra("pushDay"));

        // Robolectric only records the start, so the editor is built by hand from the captured
        // intent.
        PushSetCustomActivity custom = Robolectric.buildActivity(PushSetCustomActivity.class, open).setup().get();
        TextView week = custom.findViewById(R.id.tv_week);
        // Days "1,3" turn into names through the week list, so this also waits for the
        // getCycleList reply.
        Backend.waitFor(() -> "周一、周三".equals(week.getText().toString()));
        custom.findViewById(R.id.ll_all_time).performClick();
        ShadowLooper.idleMainLooper();
        custom.findViewById(R.id.tv_next).performClick();
        Backend.waitFor(custom::isFinishing);
        RecordedRequest save = replies.last("/configMessageByArea");
        assertEquals("/app_new//app/company/messageSetup/configMessageByArea", save.getPath());
        assertEquals("POST", save.getMethod());
        assertEquals("t-1", save.getHeader("token"));
        JsonObject form = body(save);
        assertEquals("a1", form.get("areaId").getAsString());
        JsonObject data = form.getAsJsonArray("data").get(0).getAsJsonObject();
        // All day is sent as isDIY "0" and isPush "1", keeping the incoming type 1, method 0 and
        // days "1,3".
        assertEquals("1", data.get("notifyType").getAsString());
        assertEquals("0", data.get("notifyMethod").getAsString());
        assertEquals("1", data.get("isPush").getAsString());
        assertEquals("0", data.get("isDIY").getAsString());
        assertEquals("1,3", data.get("pushDay").getAsString());
        // An area rule never reaches the site endpoint.
        assertEquals(0, replies.count("/configMessageBySite"));
        assertEquals(Activity.RESULT_OK, shadowOf(custom).getResultCode());

        // The editor's result is passed back to the list screen by hand, which is what changes the
        // row to all day with its switch on.
        shadowOf(main).receiveResult(open, Activity.RESULT_OK, shadowOf(custom).getResultIntent());
        ShadowLooper.idleMainLooper();
        LinearLayout updated = rule(visibleList(main), 0);
        assertEquals("全天", ((TextView) updated.getChildAt(1)).getText().toString());
        assertTrue(((Switch) updated.getChildAt(2)).isChecked());
    }

    @Test
    public void customTimeWithoutTimesIsRefused() throws Exception {
        Intent open = new Intent().putExtra("areaId", "a1").putExtra("notifyType", "1").putExtra("notifyMethod", "0").putExtra("pushDay", "1");
        PushSetCustomActivity custom = Robolectric.buildActivity(PushSetCustomActivity.class, open).setup().get();
        Backend.waitFor(() -> replies.count("/getCycleList") == 1);
        custom.findViewById(R.id.ll_custom_time).performClick();
        ShadowLooper.idleMainLooper();
        custom.findViewById(R.id.tv_next).performClick();
        assertEquals("自定义通知得选择开始时间与结束时间", ShadowToast.getTextOfLatestToast());
        ShadowLooper.idleMainLooper();
        assertEquals(0, replies.count("/configMessageByArea"));
        assertFalse(custom.isFinishing());
    }

    /** Sets the hour and minute pickers of the picker dialog on top and confirms. */
    private static void pick(int hour, int minute) {
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        // Walks the dialog's view tree breadth first, collecting NumberPickers in the order found
        // and the view whose text is 确定. The first two pickers are taken as hour and minute, so
        // their order in the layout matters.
        java.util.List<NumberPicker> pickers = new java.util.ArrayList<>();
        java.util.List<View> all = new java.util.ArrayList<>();
        all.add(dialog.getWindow().getDecorView());
        TextView confirm = null;
        // all grows while the loop runs, so the index loop also visits the children added along
        // the way.
        for (int i = 0; i < all.size(); i++) {
            View v = all.get(i);
            if (v instanceof NumberPicker) {
                pickers.add((NumberPicker) v);
            } else if (v instanceof ViewGroup) {
                for (int c = 0; c < ((ViewGroup) v).getChildCount(); c++) {
                    all.add(((ViewGroup) v).getChildAt(c));
                }
            } else if (v instanceof TextView && "确定".contentEquals(((TextView) v).getText())) {
                confirm = (TextView) v;
            }
        }
        pickers.get(0).setValue(hour);
        pickers.get(1).setValue(minute);
        confirm.performClick();
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void customWindowAndWeekdaysAreSent() throws Exception {
        replies.on("/configMessageByArea", SAVED);
        Intent open = new Intent().putExtra("areaId", "a1").putExtra("position", 0).putExtra("notifyType", "0")
                .putExtra("notifyMethod", "2").putExtra("pushDay", "1");
        PushSetCustomActivity custom = Robolectric.buildActivity(PushSetCustomActivity.class, open).setup().get();
        TextView week = custom.findViewById(R.id.tv_week);
        Backend.waitFor(() -> "周一".equals(week.getText().toString()));
        TextView window = custom.findViewById(R.id.tv_custom_time);
        String before = window.getText().toString();

        custom.findViewById(R.id.ll_custom_time).performClick();
        ShadowLooper.idleMainLooper();
        // Two picks in a row: the first sets the start time, and confirming it brings up the
        // end-time dialog, which the second call finds as the latest dialog.
        pick(8, 0);
        pick(7, 30);
        assertEquals("结束时间要大于开始时间", ShadowToast.getTextOfLatestToast());
        assertEquals(before, window.getText().toString());

        custom.findViewById(R.id.ll_custom_time).performClick();
        ShadowLooper.idleMainLooper();
        pick(8, 0);
        pick(18, 30);
        assertEquals("08:00--18:30", window.getText().toString());

        custom.findViewById(R.id.ll_week).performClick();
        ShadowLooper.idleMainLooper();
        // The day popup is reached through the private weekPopwindow field, so renaming that field
        // breaks this test.
        java.lang.reflect.Field field = PushSetCustomActivity.class.getDeclaredField("weekPopwindow");
        field.setAccessible(true);
        PopupWindow days = (PopupWindow) field.get(custom);
        assertTrue(days.isShowing());
        // Check boxes follow the week list order, so child 4 is sort 5 (周五), added to the Monday
        // already chosen.
        ViewGroup list = days.getContentView().findViewById(R.id.ll_list);
        ((CheckBox) list.getChildAt(4)).performClick();
        // Confirming closes the popup and rewrites the label as "周一、周五", with the days in sort
        // order.
        days.getContentView().findViewById(R.id.tv_sure).performClick();
        assertFalse(days.isShowing());
        assertEquals("周一、周五", week.getText().toString());

        custom.findViewById(R.id.tv_next).performClick();
        Backend.waitFor(custom::isFinishing);
        JsonObject data = body(replies.last("/configMessageByArea")).getAsJsonArray("data").get(0).getAsJsonObject();
        // A custom window is sent as isDIY "1" with the start and end times, and its days as sort
        // numbers, "1,5".
        assertEquals("1", data.get("isDIY").getAsString());
        assertEquals("08:00", data.get("pushStartTime").getAsString());
        assertEquals("18:30", data.get("pushEndTime").getAsString());
        assertEquals("1,5", data.get("pushDay").getAsString());
        // The result intent carries the same window back to the caller.
        Intent result = shadowOf(custom).getResultIntent();
        assertEquals("1", result.getStringExtra("isDIY"));
        assertEquals("18:30", result.getStringExtra("endTime"));
    }

    @Test
    public void areaSwitchOffSendsTheClosedRule() throws Exception {
        replies.on("/configMessageByArea", SAVED);
        // Replaces the list reply with the same area, but its rule now has isDIY "0".
        replies.on("/getMessageConfigByAllArea", AREAS.replace("\"isDIY\":\"-1\"", "\"isDIY\":\"0\""));
        PushMessageActivity main = Robolectric.buildActivity(PushMessageActivity.class).setup().get();
        Backend.waitFor(() -> visibleList(main).getAdapter().getItemCount() == 1);
        ((Switch) rule(visibleList(main), 0).getChildAt(2)).performClick();
        Backend.waitFor(() -> "设置成功".equals(ShadowToast.getTextOfLatestToast()));
        JsonObject data = body(replies.last("/configMessageByArea")).getAsJsonArray("data").get(0).getAsJsonObject();
        assertEquals("0", data.get("isPush").getAsString());
        assertEquals("-1", data.get("isDIY").getAsString());
        assertEquals("-1", data.get("pushDay").getAsString());
        assertEquals("已关闭", ((TextView) rule(visibleList(main), 0).getChildAt(1)).getText().toString());
    }

    @Test
    public void siteRuleSavesBySiteAndSiteRowOpensItsDevices() throws Exception {
        replies.on("/configMessageBySite", SAVED);
        PushMessageActivity main = Robolectric.buildActivity(PushMessageActivity.class).setup().get();
        // tv_wait_install switches to the site tab, which visibleList then finds as the visible
        // child.
        main.findViewById(R.id.tv_wait_install).performClick();
        ShadowLooper.idleMainLooper();
        Backend.waitFor(() -> visibleList(main).getAdapter().getItemCount() == 1);

        rule(visibleList(main), 0).getChildAt(1).performClick();
        Intent open = shadowOf(main).getNextStartedActivityForResult().intent;
        assertEquals("s1", open.getStringExtra("siteId"));
        PushSetCustomActivity custom = Robolectric.buildActivity(PushSetCustomActivity.class, open).setup().get();
        Backend.waitFor(() -> "周二".equals(((TextView) custom.findViewById(R.id.tv_week)).getText().toString()));
        custom.findViewById(R.id.tv_next).performClick();
        Backend.waitFor(custom::isFinishing);
        JsonObject form = body(replies.last("/configMessageBySite"));
        assertEquals("s1", form.get("siteId").getAsString());
        assertEquals("2", form.getAsJsonArray("data").get(0).getAsJsonObject().get("pushDay").getAsString());
        assertEquals(0, replies.count("/configMessageByArea"));

        // Clicking the whole row, not one of its rules, opens the device screen.
        laidOut(visibleList(main)).findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent devices = shadowOf(main).getNextStartedActivity();
        assertEquals(PushDeviceActivity.class.getName(), devices.getComponent().getClassName());
        assertEquals("s1", devices.getStringExtra("siteId"));
        assertEquals("一号楼", devices.getStringExtra("siteName"));
    }

    @Test
    public void siteRuleResultAfterAReloadUpdatesTheSameSite() throws Exception {
        String s2 = "{\"alistOfPlacesVo\":{\"id\":\"s2\",\"deployment\":\"二号楼\"},"
                + "\"messageSetupDataVos\":[{\"notifyMethod\":\"1\",\"notifyType\":\"0\",\"pushDay\":\"2\",\"isDIY\":\"0\"}]}";
        // SITES ends in "}]}]}"; replacing that tail with "}]}," plus s2 and "]}" adds s2 as a
        // second site.
        replies.on("/getMessageConfigByAllSite", SITES.replace("}]}]}", "}]}," + s2 + "]}"));
        PushMessageActivity main = Robolectric.buildActivity(PushMessageActivity.class).setup().get();
        main.findViewById(R.id.tv_wait_install).performClick();
        ShadowLooper.idleMainLooper();
        Backend.waitFor(() -> visibleList(main).getAdapter().getItemCount() == 2);
        View second = laidOut(visibleList(main)).findViewHolderForAdapterPosition(1).itemView;
        ((ViewGroup) ((ViewGroup) second.findViewById(R.id.ll_rules)).getChildAt(0)).getChildAt(1).performClick();
        ShadowActivity.IntentForResult forResult = shadowOf(main).getNextStartedActivityForResult();
        assertEquals("s2", forResult.intent.getStringExtra("siteId"));

        // The list is reloaded while the custom screen is open and now holds only the second site.
        replies.on("/getMessageConfigByAllSite", "{\"code\":0,\"msg\":\"ok\",\"data\":[" + s2 + "]}");
        // Climbs up from the list to the enclosing SmartRefreshLayout and triggers a refresh
        // through it, which reloads the list with the single-site reply.
        View srl = ((View) visibleList(main).getParent());
        while (!(srl instanceof com.scwang.smartrefresh.layout.SmartRefreshLayout)) {
            srl = (View) srl.getParent();
        }
        Backend.refresh((com.scwang.smartrefresh.layout.SmartRefreshLayout) srl);
        Backend.waitFor(() -> visibleList(main).getAdapter().getItemCount() == 1);

        shadowOf(main).receiveResult(forResult.intent, Activity.RESULT_OK, new Intent().putExtra("isDIY", "1")
                .putExtra("startTime", "08:00").putExtra("endTime", "18:00").putExtra("position", 1)
                .putExtra("notifyType", "0").putExtra("notifyMethod", "1").putExtra("pushDay", "2"));
        ShadowLooper.idleMainLooper();
        assertEquals("08:00--18:00", ((TextView) rule(visibleList(main), 0).getChildAt(1)).getText().toString());
    }

    /**
     * The rule popup is reached through the private pushSetPopwindow field, so renaming that field
     * breaks these tests.
     */
    private static PopupWindow popup(PushDeviceActivity screen) throws Exception {
        java.lang.reflect.Field field = PushDeviceActivity.class.getDeclaredField("pushSetPopwindow");
        field.setAccessible(true);
        return (PopupWindow) field.get(screen);
    }

    @Test
    public void deviceRulesGoToTheChosenDevices() throws Exception {
        replies.on("/getDeviceFromSite", "{\"code\":0,\"msg\":\"ok\",\"data\":[{\"id\":\"d1\",\"deviceName\":\"烟感1\"},{\"id\":\"d2\",\"deviceName\":\"烟感2\"}]}")
                .on("/configMessageByDev", SAVED);
        Intent open = new Intent().putExtra("siteId", "s1").putExtra("siteName", "一号楼");
        PushDeviceActivity screen = Robolectric.buildActivity(PushDeviceActivity.class, open).setup().get();
        RecyclerView list = screen.findViewById(R.id.rv_list);
        Backend.waitFor(() -> list.getAdapter().getItemCount() == 2);
        // The device list is requested for the site id passed in the intent.
        assertEquals("s1", replies.last("/getDeviceFromSite").getRequestUrl().queryParameter("siteId"));

        // With no device chosen, the next button only toasts.
        screen.findViewById(R.id.btn_next).performClick();
        assertEquals("未选择设备", ShadowToast.getTextOfLatestToast());
        ShadowLooper.idleMainLooper();

        // Clicking row 1 chooses d2, the device id that the save sends.
        laidOut(list).findViewHolderForAdapterPosition(1).itemView.performClick();
        screen.findViewById(R.id.btn_next).performClick();
        ShadowLooper.idleMainLooper();
        PopupWindow rules = popup(screen);
        assertTrue(rules.isShowing());
        ViewGroup rows = rules.getContentView().findViewById(R.id.ll_list);
        // rule 4 is {type 0, method 2}: switched off
        ((Switch) ((ViewGroup) rows.getChildAt(4)).getChildAt(2)).performClick();
        // rule 1 is {type 1, method 0}: its schedule set on the custom screen, which only returns it
        ((ViewGroup) rows.getChildAt(1)).getChildAt(1).performClick();
        ShadowActivity.IntentForResult forResult = shadowOf(screen).getNextStartedActivityForResult();
        // The editor is opened with isBack true and with the type and method of the clicked rule.
        assertTrue(forResult.intent.getBooleanExtra("isBack", false));
        assertEquals("1", forResult.intent.getStringExtra("notifyType"));
        assertEquals("0", forResult.intent.getStringExtra("notifyMethod"));
        PushSetCustomActivity custom = Robolectric.buildActivity(PushSetCustomActivity.class, forResult.intent).setup().get();
        TextView week = custom.findViewById(R.id.tv_week);
        // The days shown start with Monday and Tuesday; the save later holds all seven days.
        Backend.waitFor(() -> week.getText().toString().startsWith("周一、周二"));
        custom.findViewById(R.id.ll_all_time).performClick();
        ShadowLooper.idleMainLooper();
        custom.findViewById(R.id.tv_next).performClick();
        // The editor has finished right after the click, with no waiting, so returning the rule
        // involves no network reply.
        assertTrue(custom.isFinishing());
        shadowOf(screen).receiveResult(forResult.intent, Activity.RESULT_OK, shadowOf(custom).getResultIntent());
        ShadowLooper.idleMainLooper();

        // Confirming the popup sends every rule for d2 in one request and then closes the popup.
        rules.getContentView().findViewById(R.id.tv_sure).performClick();
        Backend.waitFor(() -> !rules.isShowing());
        assertEquals("设置成功", ShadowToast.getTextOfLatestToast());
        RecordedRequest save = replies.last("/configMessageByDev");
        assertEquals("/app_new//app/company/messageSetup/configMessageByDev", save.getPath());
        JsonObject form = body(save);
        assertEquals("d2", form.get("deviceId").getAsString());
        JsonArray data = form.getAsJsonArray("data");
        // The popup lists six rules, so data holds six entries in row order. Index 4 carries the
        // switched-off values, and index 1 carries the all-day rule with every day,
        // "1,2,3,4,5,6,7".
        assertEquals(6, data.size());
        assertEquals("-1", data.get(4).getAsJsonObject().get("isDIY").getAsString());
        assertEquals("0", data.get(4).getAsJsonObject().get("isPush").getAsString());
        assertEquals("1", data.get(1).getAsJsonObject().get("isPush").getAsString());
        assertEquals("1,2,3,4,5,6,7", data.get(1).getAsJsonObject().get("pushDay").getAsString());
        assertEquals(0, replies.count("/configMessageByArea") + replies.count("/configMessageBySite"));
    }

    @Test
    public void failedAreaListShowsNetworkError() throws Exception {
        replies.fail("/getMessageConfigByAllArea");
        Robolectric.buildActivity(PushMessageActivity.class).setup();
        Backend.waitFor(() -> "网络异常，请稍后再试".equals(ShadowToast.getTextOfLatestToast()));
    }
}
