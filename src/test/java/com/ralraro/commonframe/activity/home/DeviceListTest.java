/*
 * Drives a site's device list against a mock server whose answers are queued one per request, so
 * every backend.reply comes before the action that sends that request. open loads page one for
 * site s1, checks the request path and lays the list out. The tests then open a row, delete rows
 * and load the next page from that state.
 */
package com.ralraro.commonframe.activity.home;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.orhanobut.hawk.Hawk;
import com.ralraro.commonframe.Backend;
import com.ralraro.commonframe.R;
import com.ralraro.commonframe.activity.device.activity.NewDeviceDetailActivity;
import com.ralraro.commonframe.activity.home.activity.DeviceListActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** A site's devices: list, open one, delete one (home DeviceListActivity, opened with the extra siteId). */
@RunWith(RobolectricTestRunner.class)
public class DeviceListTest {

    private Backend backend;

    @Before
    public void setUp() throws Exception {
        backend = new Backend();
        // Puts /app into the request paths, giving /app_new//app/getDevice and
        // /app_new//app/deleteDevice.
        Hawk.put("login_type", "/app");
        Hawk.put("token", "t-1");
    }

    @After
    public void tearDown() throws Exception {
        backend.close();
    }

    private DeviceListActivity open() throws Exception {
        // Queued before the activity is built, because the first page request goes out while it
        // starts.
        backend.reply("{\"code\":0,\"data\":{\"dataList\":[{\"deviceId\":\"D1\",\"deviceName\":\"烟感\",\"deviceLocation\":\"一楼\"},"
                + "{\"deviceId\":\"D2\",\"deviceName\":\"温感\",\"deviceLocation\":\"二楼\"}]}}");
        DeviceListActivity activity = Robolectric.buildActivity(DeviceListActivity.class,
                new Intent().putExtra("siteId", "s1")).setup().get();
        RecyclerView list = activity.findViewById(R.id.rv_list);
        // Two rows mean the first page was parsed; the path then shows page 1, the page size of
        // 15, and the siteId extra sent as siteid.
        Backend.waitFor(() -> list.getAdapter().getItemCount() == 2);
        assertEquals("/app_new//app/getDevice?page=1&pageSize=15&siteid=s1", backend.request().getPath());
        // Laid out so the rows exist as child views for Screens.row to search.
        AddDeviceTest.layout(activity.getWindow().getDecorView());
        return activity;
    }

    @Test
    public void devicesAreListedAndOneIsOpenedAndOneDeleted() throws Exception {
        DeviceListActivity activity = open();
        RecyclerView list = activity.findViewById(R.id.rv_list);
        // Row labels carry the 设备名称： prefix; tapping the second row opens the detail screen with
        // that row's deviceId, D2.
        Screens.click(Screens.row(list, "设备名称：温感"));
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(NewDeviceDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("D2", detail.getStringExtra("deviceId"));

        backend.reply("{\"code\":0,\"msg\":\"ok\"}");
        // The delete button sits inside the row; its reply is queued first because the click sends
        // the delete request right away.
        Screens.click(Screens.row(list, "设备名称：烟感").findViewById(R.id.item_delete));
        // On success the deleted row leaves the adapter, so one row remains.
        Backend.waitFor(() -> list.getAdapter().getItemCount() == 1);
        assertEquals("/app_new//app/deleteDevice?ids=D1", backend.request().getPath());
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void refusedDeleteKeepsTheRow() throws Exception {
        DeviceListActivity activity = open();
        RecyclerView list = activity.findViewById(R.id.rv_list);
        backend.reply("{\"code\":4,\"msg\":\"无权删除\"}");
        Screens.click(Screens.row(list, "设备名称：烟感").findViewById(R.id.item_delete));
        Backend.waitFor(() -> "无权删除".equals(ShadowToast.getTextOfLatestToast()));
        // A refused delete shows msg and removes nothing, so both rows remain.
        assertEquals(2, list.getAdapter().getItemCount());
    }

    @Test
    public void failedLoadMoreAsksForTheSamePageAgain() throws Exception {
        DeviceListActivity activity = open();
        RecyclerView list = activity.findViewById(R.id.rv_list);
        com.scwang.smartrefresh.layout.SmartRefreshLayout srl = activity.findViewById(R.id.srl_refresh);
        backend.reply("{\"code\":5,\"msg\":\"服务忙\"}");
        // Asks for page 2, which the queued failure answers with code 5.
        Backend.loadMore(srl);
        Backend.waitFor(() -> "服务忙".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("/app_new//app/getDevice?page=2&pageSize=15&siteid=s1", backend.request().getPath());
        backend.reply("{\"code\":0,\"data\":{\"dataList\":[{\"deviceId\":\"D3\",\"deviceName\":\"水压\",\"deviceLocation\":\"三楼\"}]}}");
        // The retry asks for page 2 again, so a failed load does not advance the page; its single
        // row brings the count to 2 + 1 = 3.
        Backend.loadMore(srl);
        Backend.waitFor(() -> list.getAdapter().getItemCount() == 3);
        assertEquals("/app_new//app/getDevice?page=2&pageSize=15&siteid=s1", backend.request().getPath());
    }
}
