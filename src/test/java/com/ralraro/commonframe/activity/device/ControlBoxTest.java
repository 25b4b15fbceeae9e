/*
 * Tests the electric control box screen against canned replies keyed by request path, registered
 * through SensorReplies on a mock backend. open starts the screen with deviceId C21 and waits
 * until the detail, the output list and the history have all arrived, so every test begins from a
 * fully loaded screen. Each command gets its reply just before the tap that sends it. The recorded
 * request is then read back by path to check its query parameters. tap comes from SensorReplies
 * and text from WaterSensorTest.
 */
package com.ralraro.commonframe.activity.device;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.Switch;

import com.orhanobut.hawk.Hawk;
import com.ralraro.commonframe.Backend;
import com.ralraro.commonframe.R;
import com.ralraro.commonframe.activity.device.activity.CuControllerActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import okhttp3.mockwebserver.RecordedRequest;

import static com.ralraro.commonframe.activity.device.SensorReplies.tap;
import static com.ralraro.commonframe.activity.device.WaterSensorTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** An electric control box: outputs as switches, reset, self-test, history. */
@RunWith(RobolectricTestRunner.class)
public class ControlBoxTest {

    private Backend backend;
    private SensorReplies replies;

    @Before
    public void setUp() throws Exception {
        backend = new Backend();
        // Covers the three requests sent on open. The detail carries the status the open helper
        // waits for, the button list has two outputs, ids 5 and 6, with status 0 and 1, and the
        // history has a single row.
        replies = new SensorReplies(backend)
                .on("/cu/getDeviceDetail", "{\"code\":0,\"msg\":\"ok\",\"data\":{\"installDetail\":{\"devNickName\":\"1号电控箱\","
                        + "\"siteName\":\"泵房\",\"location\":\"东墙\"},\"dataCurrent\":{\"deviceId\":\"C21\",\"signalStrength\":\"-70\","
                        + "\"gmtCreate\":\"2020-05-03 08:00:00\",\"status\":\"1\"}}}")
                .on("/cu/getButtonList", "{\"code\":0,\"msg\":\"ok\",\"data\":[{\"id\":5,\"name\":\"水泵\",\"status\":0},"
                        + "{\"id\":6,\"name\":\"风机\",\"status\":1}]}")
                .on("/cu/getDeviceHisDetail", "{\"code\":0,\"msg\":\"ok\",\"data\":{\"rows\":1,\"dataList\":[{\"deviceName\":\"1号电控箱\","
                        + "\"status\":\"1\",\"signalStrength\":\"-70\",\"gmtCreate\":\"2020-05-03 08:00:00\",\"relayOn1\":1,\"relayOn1Name\":\"水泵\"}]}}");
        // The token and login_type are read by the request layer when building each call.
        Hawk.put("login_type", "/app");
        Hawk.put("token", "t-29");
    }

    @After
    public void tearDown() throws Exception {
        backend.close();
    }

    private CuControllerActivity open() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CuControllerActivity.class).putExtra("deviceId", "C21");
        CuControllerActivity activity = Robolectric.buildActivity(CuControllerActivity.class, intent).setup().get();
        RecyclerView buttons = activity.findViewById(R.id.rv_button);
        RecyclerView history = activity.findViewById(R.id.rv_list);
        // Waiting on all three conditions at once covers the three requests finishing in any
        // order.
        Backend.waitFor(() -> "在线".equals(text(activity, R.id.tv_status)) && buttons.getAdapter().getItemCount() == 2
                && history.getAdapter().getItemCount() == 1);
        return activity;
    }

    @Test
    public void detailSwitchesAndHistory() throws Exception {
        CuControllerActivity activity = open();
        assertEquals("1号电控箱", text(activity, R.id.tv_device_name));
        // Labels are the detail fields with fixed prefixes. The output list is requested by
        // deviceId, and the history starts at page 1.
        assertEquals("设备编号：C21", text(activity, R.id.tv_device_id));
        assertEquals("所属场所：泵房", text(activity, R.id.tv_place));
        assertEquals("C21", replies.sent("/cu/getButtonList").getRequestUrl().queryParameter("deviceId"));
        assertEquals("1", replies.sent("/cu/getDeviceHisDetail").getRequestUrl().queryParameter("page"));

        RecyclerView buttons = activity.findViewById(R.id.rv_button);
        // the row as the adapter binds it (the list lies below the fold here, so it is bound by hand)
        RecyclerView.Adapter adapter = buttons.getAdapter();
        // Binding by hand gives a bound row for position 0 no matter what the laid-out list shows.
        RecyclerView.ViewHolder row = adapter.createViewHolder(buttons, adapter.getItemViewType(0));
        adapter.bindViewHolder(row, 0);
        Switch pump = row.itemView.findViewById(R.id.switch_sort);
        assertEquals("水泵", buttonName(row.itemView));
        // The pump's status is 0, so its switch is off and a click asks to turn it on. That sends
        // tripId 5 and val 1, and the reply's data string becomes the toast.
        assertTrue(!pump.isChecked());
        replies.on("/cu/setTrip", "{\"code\":0,\"msg\":\"ok\",\"data\":\"已打开\"}");
        pump.performClick();
        Backend.waitFor(() -> ShadowToast.showedToast("已打开"));
        RecordedRequest trip = replies.sent("/cu/setTrip");
        assertEquals("5", trip.getRequestUrl().queryParameter("tripId"));
        assertEquals("1", trip.getRequestUrl().queryParameter("val"));
    }

    private static String buttonName(android.view.View row) {
        return ((android.widget.TextView) row.findViewById(R.id.tv_name)).getText().toString();
    }

    @Test
    public void resetSelfTestAndAFailedCommand() throws Exception {
        CuControllerActivity activity = open();
        replies.on("/cu/sendReset", "{\"code\":0,\"msg\":\"ok\"}");
        // Reset sends the deviceId, and success shows the command-sent toast.
        tap(activity.findViewById(R.id.tv_reset));
        Backend.waitFor(() -> ShadowToast.showedToast("指令已发送"));
        assertEquals("C21", replies.sent("/cu/sendReset").getRequestUrl().queryParameter("deviceId"));

        // fail makes the self-check request fail. The network toast appears, yet the request still
        // carried the deviceId.
        replies.fail("/cu/sendSelfCheck");
        tap(activity.findViewById(R.id.tv_self_check));
        Backend.waitFor(() -> ShadowToast.showedToast("网络异常，请稍后再试"));
        assertEquals("C21", replies.sent("/cu/sendSelfCheck").getRequestUrl().queryParameter("deviceId"));
    }

    @Test
    public void aRecycledSwitchRowSendsNoCommandForTheOutputBoundBefore() throws Exception {
        CuControllerActivity activity = open();
        RecyclerView buttons = activity.findViewById(R.id.rv_button);
        RecyclerView.Adapter adapter = buttons.getAdapter();
        // The same holder is bound to position 0 and then to position 1, as recycling does.
        RecyclerView.ViewHolder row = adapter.createViewHolder(buttons, adapter.getItemViewType(0));
        adapter.bindViewHolder(row, 0);
        replies.on("/cu/setTrip", "{\"code\":0,\"msg\":\"ok\",\"data\":\"已关闭\"}");
        adapter.bindViewHolder(row, 1);
        Switch fan = row.itemView.findViewById(R.id.switch_sort);
        assertEquals("风机", buttonName(row.itemView));
        // The fan's status is 1, so the switch is on and a click sends tripId 6 with val 0. The
        // setTrip count must be 1, so neither the rebind nor anything left from the pump's binding
        // sent a command for output 5.
        assertTrue(fan.isChecked());
        fan.performClick();
        Backend.waitFor(() -> ShadowToast.showedToast("已关闭"));
        RecordedRequest trip = replies.sent("/cu/setTrip");
        assertEquals("6", trip.getRequestUrl().queryParameter("tripId"));
        assertEquals("0", trip.getRequestUrl().queryParameter("val"));
        assertEquals(1, replies.count("/cu/setTrip"));
    }
}
