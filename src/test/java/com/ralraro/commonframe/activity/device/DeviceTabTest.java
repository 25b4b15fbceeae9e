/*
 * Robolectric tests that drive the enterprise and personal device tabs through their real host
 * activities and check both the requests recorded by a mock web server and what the screens show.
 * Each enterprise test begins with openCompanyTab, which queues the replies, opens
 * MainCompanyActivity, switches to the device tab and waits for the first load; the field tab then
 * holds the fragment's root view, which itemCount, tabRow and the assertions read. The personal
 * tests open MainActivity instead and set tab themselves. Counts of sent requests build on that
 * first load, so each later request is expected to raise them by one.
 */
package com.ralraro.commonframe.activity.device;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ralraro.commonframe.Backend;
import com.ralraro.commonframe.R;
import com.ralraro.commonframe.activity.MainActivity;
import com.ralraro.commonframe.activity.device.activity.AirGuardActivity;
import com.ralraro.commonframe.activity.device.activity.CurtainsDetailActivity;
import com.ralraro.commonframe.activity.device.activity.NewDeviceFragment;
import com.ralraro.commonframe.activity.device.activity.NewNewDeviceFragment;
import com.ralraro.commonframe.bean.ExistDevTypeBean;
import com.ralraro.company.ui.MainCompanyActivity;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import okhttp3.mockwebserver.RecordedRequest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The device tabs: on the enterprise tab (NewNewDeviceFragment in MainCompanyActivity) and the
 * personal tab (NewDeviceFragment in MainActivity).
 */
@RunWith(RobolectricTestRunner.class)
public class DeviceTabTest extends DeviceScreens {

    /**
     * Two groups where the second has state "1"; the tests expect its groupId 000005 in the first
     * statistics and list requests, while row 0 of the left group list is 000003.
     */
    static final String GROUPS = "{\"code\":0,\"data\":[{\"groupId\":\"000003\",\"groupName\":\"空气卫士\",\"state\":\"0\"},"
            + "{\"groupId\":\"000005\",\"groupName\":\"卷帘门\",\"state\":\"1\"}]}";
    /**
     * devCount 12 is the value openCompanyTab waits for in tv_count_device; the first test checks
     * the other three numbers.
     */
    static final String COUNTS = "{\"code\":0,\"data\":{\"devCount\":12,\"fireCount\":1,\"onLineCount\":9,\"offLineCount\":3}}";
    /**
     * Two rows, so the first load gives two items. A1 has deviceType 000003 and opens
     * AirGuardActivity, while D5 has 000005 and opens CurtainsDetailActivity. The same reply
     * served again on a pull-up brings the list to four.
     */
    static final String DEVICES = "{\"code\":0,\"data\":{\"rows\":2,\"dataList\":["
            + "{\"deviceId\":\"A1\",\"groupId\":\"000003\",\"deviceType\":\"000003\",\"siteName\":\"一号楼\",\"deviceLocation\":\"客厅\",\"troubleType\":\"4\",\"troubleName\":\"正常\"},"
            + "{\"deviceId\":\"D5\",\"groupId\":\"000005\",\"deviceType\":\"000005\",\"siteName\":\"一号楼\",\"deviceLocation\":\"车库\",\"troubleType\":\"1\",\"troubleName\":\"火警\"}]}}";

    /**
     * Returns the first attached fragment of the given type and throws AssertionError when there
     * is none, which is why openCompanyTab checks anyMatch before calling it inside its wait.
     */
    private static <T extends Fragment> T fragment(FragmentActivity main, Class<T> type) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    /**
     * Set only by openCompanyTab, and the personal tests never read it.
     */
    private MainCompanyActivity main;
    /**
     * Must be set before itemCount or tabRow is called, because both look up views under it.
     */
    private View tab;

    private void openCompanyTab() throws Exception {
        companyLogin();
        // The replies are queued before the activity opens, so the requests made while the tab
        // first loads already find them.
        on("/existDevType", GROUPS);
        on("/statistics", COUNTS);
        on("/getNewAllDev", DEVICES);
        main = open(MainCompanyActivity.class, new Intent());
        click(main, R.id.btn_tab_contact);
        Backend.waitFor(() -> main.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof NewNewDeviceFragment)
                && fragment(main, NewNewDeviceFragment.class).getView() != null);
        tab = fragment(main, NewNewDeviceFragment.class).getView();
        // Waiting for both the count and the two rows means every test starts with exactly one
        // list request sent, so a later wait for count 2 means one reload.
        Backend.waitFor(() -> "12".equals(text(tab, R.id.tv_count_device)) && itemCount(R.id.rv_list) == 2);
    }

    /**
     * The stored login type is what makes the requests go to the company paths that the tests
     * assert.
     */
    private static void companyLogin() {
        com.orhanobut.hawk.Hawk.put("login_type", "/app/company");
    }

    /**
     * Returns -1 while no adapter is set, so a wait for a positive count keeps polling instead of
     * failing on a null adapter.
     */
    private int itemCount(int id) {
        android.support.v7.widget.RecyclerView list = tab.findViewById(id);
        return list.getAdapter() == null ? -1 : list.getAdapter().getItemCount();
    }

    /**
     * View holders exist only after a layout pass, so the first pass measures and lays out the
     * list at exactly 1080 by 4000 pixels. If the row is still missing, the second pass scrolls to
     * it and lays out again. The loop stops as soon as the holder is found. For example, row 1 of
     * two short rows appears after the first pass, and if it is still missing after both passes,
     * itemView throws.
     */
    private View tabRow(int listId, int position) {
        android.support.v7.widget.RecyclerView list = tab.findViewById(listId);
        for (int pass = 0; pass < 2 && list.findViewHolderForAdapterPosition(position) == null; pass++) {
            if (pass == 1) {
                list.scrollToPosition(position);
            }
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 1080, 4000);
        }
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * The tests rely on sent returning the latest matching request, so this is the body of the
     * newest list load.
     */
    private JSONObject lastListBody() throws Exception {
        return new JSONObject(sent("/app_new//app/company/getNewAllDev").getBody().readUtf8());
    }

    @Test
    public void companyTabShowsCountsAndListOfTheDefaultGroupAndOpensDetails() throws Exception {
        openCompanyTab();
        // The first statistics request carries the default group, 000005, as a query parameter.
        assertEquals("000005", query(sent("/app_new//app/company/statistics"), "groupId"));
        assertEquals("1", text(tab, R.id.tv_count_fire));
        assertEquals("9", text(tab, R.id.tv_count_on));
        assertEquals("3", text(tab, R.id.tv_count_off));
        // The list request is a POST with a JSON body: page 1, 15 per page, type "0", the default
        // group and an empty search text.
        RecordedRequest list = sent("/app_new//app/company/getNewAllDev");
        assertEquals("POST", list.getMethod());
        assertEquals("t-7", list.getHeader("token"));
        JSONObject body = new JSONObject(list.getBody().readUtf8());
        assertEquals(1, body.getInt("page"));
        assertEquals(15, body.getInt("pageSize"));
        assertEquals("0", body.getString("type"));
        assertEquals("000005", body.getString("groupId"));
        assertEquals("", body.getString("contentText"));
        assertEquals("A1", text(tabRow(R.id.rv_list, 0), R.id.tv_device_id));
        assertEquals("所属场所:一号楼", text(tabRow(R.id.rv_list, 0), R.id.tv_site));

        // Each getNextStartedActivity call takes the intent out of the queue, so the second call
        // returns the intent from the second row's click.
        click(tabRow(R.id.rv_list, 0).findViewById(R.id.item_layout));
        Intent air = shadowOf(main).getNextStartedActivity();
        assertEquals(AirGuardActivity.class.getName(), air.getComponent().getClassName());
        assertEquals("A1", air.getStringExtra("airDevId"));
        click(tabRow(R.id.rv_list, 1).findViewById(R.id.item_layout));
        Intent shutter = shadowOf(main).getNextStartedActivity();
        assertEquals(CurtainsDetailActivity.class.getName(), shutter.getComponent().getClassName());
        assertEquals("D5", shutter.getStringExtra("deviceId"));
    }

    @Test
    public void filterTabAndGroupPickReloadTheList() throws Exception {
        openCompanyTab();
        // The fire filter causes one more list load, with type "1".
        click(tab.findViewById(R.id.ll_all_fire));
        Backend.waitFor(() -> count("/getNewAllDev") == 2);
        assertEquals("1", lastListBody().getString("type"));

        // Picking group row 0 reloads both the counts and the list for 000003, and the group name
        // appears in the left title.
        click(tabRow(R.id.rv_list_left, 0));
        Backend.waitFor(() -> count("/getNewAllDev") == 3 && count("/statistics") == 2);
        assertEquals("000003", lastListBody().getString("groupId"));
        assertEquals("000003", query(sent("/statistics"), "groupId"));
        assertEquals("空气卫士", text(tab, R.id.tv_left_device_type));
    }

    @Test
    public void pullingUpLoadsTheNextPageBelowTheFirst() throws Exception {
        openCompanyTab();
        View refresh = tab.findViewById(R.id.srl_refresh);
        // the user reaches the end of the list first
        tab.findViewById(R.id.rv_list).scrollBy(0, 10000);
        // The drag starts at y 600 and moves up to 100, an upward pull of 500 pixels, and is then
        // released at 100.
        float[] ys = {600, 560, 100};
        int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_MOVE};
        for (int i = 0; i < ys.length; i++) {
            refresh.dispatchTouchEvent(MotionEvent.obtain(0, 0, actions[i], 50, ys[i], 0));
        }
        refresh.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 50, 100, 0));
        // Four rows show that page 2 was appended below the first two, still for the default
        // group.
        Backend.waitFor(() -> itemCount(R.id.rv_list) == 4);
        JSONObject body = lastListBody();
        assertEquals(2, body.getInt("page"));
        assertEquals("000005", body.getString("groupId"));
    }

    @Test
    public void siteSearchFillsTheBoxAndSearchesByText() throws Exception {
        openCompanyTab();
        // The reply is queued after the tab has opened, because typing alone starts the site
        // search, with no button pressed.
        on("/searchAllSite", "{\"code\":0,\"data\":[{\"id\":\"S1\",\"siteName\":\"一号楼\"}]}");
        ((EditText) tab.findViewById(R.id.et_search)).setText("一号");
        Backend.waitFor(() -> itemCount(R.id.rv_search_list) == 1);
        assertEquals(View.VISIBLE, tab.findViewById(R.id.ll_search_site).getVisibility());
        RecordedRequest search = sent("/app_new//app/company/searchAllSite");
        assertEquals("一号", query(search, "siteName"));
        assertEquals("1", query(search, "page"));
        assertEquals("6", query(search, "pageSize"));

        // Picking the suggestion copies its siteName into the box, hides the dropdown and reloads
        // the list with that text. The search count stays at 1, so filling the box this way does
        // not start a second search.
        click(tabRow(R.id.rv_search_list, 0));
        assertEquals("一号楼", ((TextView) tab.findViewById(R.id.et_search)).getText().toString());
        assertEquals(View.GONE, tab.findViewById(R.id.ll_search_site).getVisibility());
        Backend.waitFor(() -> count("/getNewAllDev") == 2);
        assertEquals("一号楼", lastListBody().getString("contentText"));
        assertEquals(1, count("/searchAllSite"));
    }

    @Test
    public void scanResultFillsTheSearch() throws Exception {
        openCompanyTab();
        // The camera permission is granted so the click goes straight to starting the scan for a
        // result.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        click(tab.findViewById(R.id.iv_qr_code));
        Backend.waitFor(() -> shadowOf(main).peekNextStartedActivityForResult() != null);
        ShadowActivity.IntentForResult scan = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(5447, scan.requestCode);
        // The SCAN_RESULT extra is written into the search box, and the list reloads from page 1
        // with it as contentText.
        shadowOf(main).receiveResult(scan.intent, Activity.RESULT_OK, new Intent().putExtra("SCAN_RESULT", "DEV-77"));
        assertEquals("DEV-77", ((TextView) tab.findViewById(R.id.et_search)).getText().toString());
        Backend.waitFor(() -> count("/getNewAllDev") == 2);
        JSONObject body = lastListBody();
        assertEquals("DEV-77", body.getString("contentText"));
        assertEquals(1, body.getInt("page"));
    }

    @Test
    public void refusedListShowsTheMessage() throws Exception {
        openCompanyTab();
        // The new reply replaces the earlier one, so the reload triggered by the click gets code
        // 500.
        on("/getNewAllDev", "{\"code\":500,\"msg\":\"查询失败\"}");
        click(tab.findViewById(R.id.ll_all_wifi));
        // The toast joins a fixed prefix with the server's msg, and the two rows already shown
        // stay in the list.
        Backend.waitFor(() -> ShadowToast.showedToast("没有数据查询失败"));
        assertEquals(2, itemCount(R.id.rv_list));
    }

    @Test
    public void failedListShowsNetworkError() throws Exception {
        openCompanyTab();
        fail("/getNewAllDev");
        // The toast count is taken before the click so that an earlier toast cannot satisfy the
        // wait.
        int before = ShadowToast.shownToastCount();
        click(tab.findViewById(R.id.ll_all_no_wifi));
        Backend.waitFor(() -> count("/getNewAllDev") == 2 && ShadowToast.shownToastCount() > before
                && "网络异常，请稍后再试".equals(ShadowToast.getTextOfLatestToast()));
        // The no-wifi filter sends type "3", and after the failure the old rows are kept.
        assertEquals("3", lastListBody().getString("type"));
        assertEquals(2, itemCount(R.id.rv_list));
    }

    @Test
    public void deleteAsksThenSendsTheDeviceAndReloads() throws Exception {
        openCompanyTab();
        on("/deleteAllDev", "{\"code\":0}");
        // Row 1 is D5. The click only opens a confirmation, which is why no delete request has
        // been sent before confirm.
        click(tabRow(R.id.rv_list, 1).findViewById(R.id.tv_delete));
        assertEquals("是否删除该设备!", message(prompt()));
        assertEquals(0, count("/deleteAllDev"));
        confirm(prompt());
        Backend.waitFor(() -> ShadowToast.showedToast("删除成功!"));
        assertEquals("D5", query(sent("/app_new//app/company/deleteAllDev"), "deviceId"));
        // A successful delete makes the tab load its groups again, taking the group request count
        // from 1 to 2.
        Backend.waitFor(() -> count("/existDevType") == 2);
    }

    @Test
    public void refusedDeleteShowsTheMessage() throws Exception {
        openCompanyTab();
        on("/deleteAllDev", "{\"code\":500,\"msg\":\"无权删除\"}");
        click(tabRow(R.id.rv_list, 0).findViewById(R.id.tv_delete));
        confirm(prompt());
        // A refused delete shows the server's msg unchanged and reloads nothing, so the group
        // request count stays at 1.
        Backend.waitFor(() -> ShadowToast.showedToast("无权删除"));
        assertEquals(1, count("/existDevType"));
    }

    @Test
    public void starMakesAGroupTheDefault() throws Exception {
        openCompanyTab();
        on("/defaultDev", "{\"code\":0}");
        // The star on group row 0 sends that row's groupId. The wait then shows the adapter's data
        // flipping, so the chosen group gets state "1" and the former default gets "0".
        click(tabRow(R.id.rv_list_left, 0).findViewById(R.id.ll_default));
        assertEquals("000003", query(sent("/app_new//app/company/defaultDev"), "groupId"));
        BaseQuickAdapter<?, ?> groups = (BaseQuickAdapter<?, ?>) ((android.support.v7.widget.RecyclerView) tab.findViewById(R.id.rv_list_left)).getAdapter();
        Backend.waitFor(() -> "1".equals(((ExistDevTypeBean) groups.getData().get(0)).getState()));
        assertEquals("0", ((ExistDevTypeBean) groups.getData().get(1)).getState());
    }

    // the personal device tab
    @Test
    public void morePlacesKeepThePlaceTheUserPicked() throws Exception {
        // The personal tab needs product types, sites and a device reply. The two getSite replies
        // are served in order: first two places, then one more.
        on("/getProductType", "{\"code\":0,\"data\":[{\"typeId\":\"000003\",\"typeName\":\"空气卫士\"}]}");
        on("/getSite", "{\"code\":0,\"data\":{\"dataList\":[{\"id\":\"S1\",\"deployment\":\"一号楼\"},{\"id\":\"S2\",\"deployment\":\"二号楼\"}]}}",
                "{\"code\":0,\"data\":{\"dataList\":[{\"id\":\"S3\",\"deployment\":\"三号楼\"}]}}");
        on("/airGuard/getAirGuardBySite", "{\"code\":0,\"data\":{\"rows\":0,\"dataList\":[]}}");
        MainActivity home = open(MainActivity.class, new Intent());
        click(home, R.id.btn_tab_contact);
        Backend.waitFor(() -> fragment(home, NewDeviceFragment.class).getView() != null);
        tab = fragment(home, NewDeviceFragment.class).getView();
        // One device request for the first place shows the default selection. Clicking row 1 then
        // sends a second request for S2.
        Backend.waitFor(() -> itemCount(R.id.rv_place) == 2 && count("/airGuard/getAirGuardBySite") == 1);
        click(tabRow(R.id.rv_place, 1));
        Backend.waitFor(() -> count("/airGuard/getAirGuardBySite") == 2);
        // Loading more places appends the third row but keeps S2 selected and sends no extra
        // device request, so the count stays at 2.
        Backend.loadMore(tab.findViewById(R.id.srl_refresh_place));
        Backend.waitFor(() -> itemCount(R.id.rv_place) == 3);
        java.util.List<?> places = ((BaseQuickAdapter<?, ?>) ((android.support.v7.widget.RecyclerView) tab.findViewById(R.id.rv_place)).getAdapter()).getData();
        assertTrue(!((com.ralraro.commonframe.bean.PalceListBean.DataListBean) places.get(0)).getIsClick());
        assertTrue(((com.ralraro.commonframe.bean.PalceListBean.DataListBean) places.get(1)).getIsClick());
        assertEquals(2, count("/airGuard/getAirGuardBySite"));
        assertEquals("S2", query(sent("/airGuard/getAirGuardBySite"), "siteId"));
    }

    @Test
    public void personalTabListsTheFirstSitesDevicesOfTheFirstType() throws Exception {
        // With two types and two places, the first of each, 000003 and S1, is selected when the
        // tab opens.
        on("/getProductType", "{\"code\":0,\"data\":[{\"typeId\":\"000003\",\"typeName\":\"空气卫士\"},{\"typeId\":\"000005\",\"typeName\":\"卷帘门\"}]}");
        on("/getSite", "{\"code\":0,\"data\":{\"dataList\":[{\"id\":\"S1\",\"deployment\":\"一号楼\"},{\"id\":\"S2\",\"deployment\":\"二号楼\"}]}}");
        on("/airGuard/getAirGuardBySite", "{\"code\":0,\"data\":{\"rows\":1,\"dataList\":[{\"deviceId\":\"A1\",\"deviceType\":\"000003\",\"statusName\":\"在线\",\"status\":\"1\"}]}}");
        MainActivity home = open(MainActivity.class, new Intent());
        click(home, R.id.btn_tab_contact);
        Backend.waitFor(() -> fragment(home, NewDeviceFragment.class).getView() != null);
        tab = fragment(home, NewDeviceFragment.class).getView();
        Backend.waitFor(() -> itemCount(R.id.rv_device) == 1);
        assertEquals("该场所设备总数量:  1", text(tab, R.id.tv_device_sum));
        // Personal requests use the app_api path with the site id and page as query parameters.
        RecordedRequest r = sent("/app_api//app/airGuard/getAirGuardBySite");
        assertEquals("S1", query(r, "siteId"));
        assertEquals("1", query(r, "page"));

        click(tabRow(R.id.rv_device, 0).findViewById(R.id.item_layout));
        Intent air = shadowOf(home).getNextStartedActivity();
        assertEquals(AirGuardActivity.class.getName(), air.getComponent().getClassName());
        assertEquals("A1", air.getStringExtra("airDevId"));

        on("/curtain/getCurtainBySite", "{\"code\":0,\"data\":{\"rows\":0,\"dataList\":[]}}");
        // Title row 1 is the 000005 type, so the same site is asked for through the curtain
        // endpoint. Its empty reply shows ll_no_data and sets the total to 0.
        click(tabRow(R.id.rv_device_title, 1));
        Backend.waitFor(() -> tab.findViewById(R.id.ll_no_data).getVisibility() == View.VISIBLE);
        assertEquals("S1", query(sent("/curtain/getCurtainBySite"), "siteId"));
        assertTrue(text(tab, R.id.tv_device_sum).endsWith("0"));
    }
}
