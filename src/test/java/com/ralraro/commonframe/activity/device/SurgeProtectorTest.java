/*
 * Drives the read-only surge protector screen against canned replies. setUp registers the detail,
 * log and chart replies and stores a login type and token. open() starts SpdActivity for device
 * S20. Each test waits for the asynchronous replies to reach the views before it checks them and
 * the recorded requests. The backend is closed after every test so that replies and recorded
 * requests do not carry over.
 */
package com.ralraro.commonframe.activity.device;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.orhanobut.hawk.Hawk;
import com.ralraro.commonframe.Backend;
import com.ralraro.commonframe.R;
import com.ralraro.commonframe.activity.device.activity.SpdActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import okhttp3.mockwebserver.RecordedRequest;

import static com.ralraro.commonframe.activity.device.WaterSensorTest.text;
import static org.junit.Assert.assertEquals;

/** A surge protector's lines, read only. */
@RunWith(RobolectricTestRunner.class)
public class SurgeProtectorTest {

    private Backend backend;
    private SensorReplies replies;

    @Before
    public void setUp() throws Exception {
        backend = new Backend();
        // All three replies must exist before open() runs, because the activity sends its detail,
        // log and chart requests during setup; the failure test swaps the detail reply for a
        // failure before opening.
        replies = new SensorReplies(backend)
                .on("/spd/getNewestDeviceDetail", "{\"code\":0,\"msg\":\"ok\",\"data\":{\"id\":\"s1\",\"deviceId\":\"S20\","
                        + "\"arelay\":1,\"brelay\":0,\"crelay\":1,\"nrelay\":1,\"atemp\":\"30\",\"astrike\":3,\"nstrike\":1,"
                        + "\"aloss\":12,\"bloss\":8,\"closs\":5,\"nloss\":2,\"inputtime\":\"2020-05-03 08:30:00\"}}")
                .on("/spd/getDeviceDetailList", "{\"code\":0,\"msg\":\"ok\",\"data\":{\"dataList\":["
                        + "{\"deviceId\":\"S20\",\"astrike\":3,\"inputtime\":\"2020-05-03 08:30:00\"},"
                        + "{\"deviceId\":\"S20\",\"astrike\":2,\"inputtime\":\"2020-05-03 07:30:00\"}]}}")
                .on("/spd/getRealTimeWisdomDataChangedList", "{\"code\":0,\"msg\":\"ok\",\"data\":{\"deviceId\":\"S20\","
                        + "\"wisdomRealTimeVOS\":[]}}");
        // The stored login type appears after the service prefix in the asserted paths, as in
        // /app_new//app/spd/..., and the token is stored alongside it.
        Hawk.put("login_type", "/app");
        Hawk.put("token", "t-27");
    }

    @After
    public void tearDown() throws Exception {
        backend.close();
    }

    private SpdActivity open() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SpdActivity.class).putExtra("deviceId", "S20");
        return Robolectric.buildActivity(SpdActivity.class, intent).setup().get();
    }

    @Test
    public void linesRelaysStrikesAndLossShown() throws Exception {
        SpdActivity activity = open();
        // The loss text is awaited because views fill in only after the detail reply arrives.
        // Worked through the reply: aloss 12 becomes 12%, relay flags 1 and 0 get two different
        // labels, strike counts 3 and 1 get a count suffix, atemp 30 gets ℃, and only the date
        // part of inputtime is kept. The view ids do not name what they show here.
        Backend.waitFor(() -> "12%".equals(text(activity, R.id.tv_power)));
        assertEquals("正常", text(activity, R.id.tv_currentLine1));
        assertEquals("脱扣", text(activity, R.id.tv_currentLine2));
        assertEquals("3次", text(activity, R.id.tv_voltageLine1));
        assertEquals("1次", text(activity, R.id.tv_env_temp));
        assertEquals("30℃", text(activity, R.id.tv_tempLine1));
        assertEquals("2020-05-03", text(activity, R.id.tv_item_time_a));
        RecyclerView log = activity.findViewById(R.id.rv_list);
        // The log list is filled by a separate request, so it is awaited on its own; its reply
        // holds two rows.
        Backend.waitFor(() -> log.getAdapter().getItemCount() == 2);
        assertEquals("/app_new//app/spd/getNewestDeviceDetail?deviceId=S20", replies.sent("/spd/getNewestDeviceDetail").getPath());
        RecordedRequest chart = replies.sent("/spd/getRealTimeWisdomDataChangedList");
        // The chart's times parameter must equal the date tv_time displays, so the request follows
        // what the screen shows.
        assertEquals(text(activity, R.id.tv_time), chart.getRequestUrl().queryParameter("times"));
        assertEquals("1", chart.getRequestUrl().queryParameter("dateType"));
        assertEquals("S20", replies.sent("/spd/getDeviceDetailList").getRequestUrl().queryParameter("deviceId"));
    }

    @Test
    public void failedDetailShowsTheNetworkError() throws Exception {
        // With the detail reply failing, the screen must still show the generic network-error
        // toast.
        replies.fail("/spd/getNewestDeviceDetail");
        open();
        Backend.waitFor(() -> ShadowToast.showedToast("网络异常，请稍后再试"));
    }
}
