/*
 * Drives three device detail screens against canned JSON replies and checks both what they show
 * and what they send. Each device test runs the shared walk in detailLinkedAndRecords. It
 * registers the replies, launches the screen with a deviceId extra and waits until the detail and
 * linked-device loads have both landed. It then taps the running-record entry and builds the
 * started RunningRecordActivity from that Intent. The SensorReplies dispatcher made in setUp
 * answers every request and keeps each one, so later assertions read back what the screens sent. A
 * last test gives the electric detail an error code and waits for its msg to appear as a toast.
 */
package com.ralraro.commonframe.activity.device;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.orhanobut.hawk.Hawk;
import com.ralraro.commonframe.Backend;
import com.ralraro.commonframe.R;
import com.ralraro.commonframe.activity.device.activity.CombustibleDetailActivity;
import com.ralraro.commonframe.activity.device.activity.ElectricDetailActivity;
import com.ralraro.commonframe.activity.device.activity.RunningRecordActivity;
import com.ralraro.commonframe.activity.device.activity.TempDetailActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static com.ralraro.commonframe.activity.device.SensorReplies.tap;
import static com.ralraro.commonframe.activity.device.WaterSensorTest.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** An electrical-fire monitor's detail, gas and temperature details: detail, linked devices, records. */
@RunWith(RobolectricTestRunner.class)
public class FireGasTempDetailTest {

    /**
     * Linked-device reply with two typeName groups, one holding a single camera row and one empty;
     * the linked list is later awaited at an item count of 2.
     */
    static final String CONNECT = "{\"code\":0,\"msg\":\"ok\",\"data\":[{\"typeName\":\"摄像头\",\"data\":{\"rows\":1,\"dataList\":"
            + "[{\"id\":\"c1\",\"deviceId\":\"CAM1\",\"deviceType\":\"000002\"}]}},{\"typeName\":\"烟感\",\"data\":{\"rows\":0,\"dataList\":[]}}]}";

    private Backend backend;
    private SensorReplies replies;

    @Before
    public void setUp() throws Exception {
        // A fresh server and dispatcher for each test, so replies registered in one test never
        // answer another.
        backend = new Backend();
        replies = new SensorReplies(backend);
        // Stored before any screen is built; login_type reappears as the /app segment inside the
        // request paths asserted below.
        Hawk.put("login_type", "/app");
        Hawk.put("token", "t-30");
    }

    @After
    public void tearDown() throws Exception {
        backend.close();
    }

    /**
     * Builds a success detail reply; deviceName and typeName both take the type argument, and
     * callers pass the display name that tv_device_name must show.
     */
    private static String detail(String id, String type) {
        return "{\"code\":0,\"msg\":\"ok\",\"data\":{\"deviceId\":\"" + id + "\",\"deviceName\":\"" + type + "\",\"typeName\":\"" + type
                + "\",\"siteName\":\"商场\",\"siteLocation\":\"中山路\",\"location\":\"配电间\",\"deviceStatus\":\"1\",\"statusName\":\"正常\"}}";
    }

    /** Opens the screen, checks its detail and linked devices, then follows its record row. */
    private <T extends Activity> void detailLinkedAndRecords(Class<T> screen, String id, String type, String name,
                                                             String detailPath, String recordPath) throws Exception {
        // The replies are registered before the activity is built, because the screen sends its
        // requests during setup and an unregistered path would get a 404.
        replies.on(detailPath, detail(id, name)).on("/getConnectDevice", CONNECT)
                .on(recordPath, "{\"code\":0,\"msg\":\"ok\",\"data\":[{\"inputtime\":\"2020-05-03 08:00:00\",\"troubleName\":\"正常\"}]}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen).putExtra("deviceId", id);
        T activity = Robolectric.buildActivity(screen, intent).setup().get();
        RecyclerView linked = activity.findViewById(R.id.rv_list);
        // Polls for both loads together, the prefixed device number and both linked rows, since
        // the two requests complete independently.
        Backend.waitFor(() -> ("设备编号：" + id).equals(text(activity, R.id.tv_device_id)) && linked.getAdapter().getItemCount() == 2);
        assertEquals(name, text(activity, R.id.tv_device_name));
        assertEquals("所属场所：商场", text(activity, R.id.tv_place));
        assertEquals("正常", text(activity, R.id.tv_status));
        assertEquals(View.GONE, activity.findViewById(R.id.tv_no_data).getVisibility());
        assertEquals(id, replies.sent(detailPath).getRequestUrl().queryParameter("deviceId"));
        assertEquals(id, replies.sent("/getConnectDevice").getRequestUrl().queryParameter("deviceId"));

        tap(activity.findViewById(R.id.tv_running_record));
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(RunningRecordActivity.class.getName(), next.getComponent().getClassName());
        // The record screen receives the type code in its type extra, yet the record request below
        // must still carry the device id under devideid.
        assertEquals(type, next.getStringExtra("type"));
        RunningRecordActivity records = Robolectric.buildActivity(RunningRecordActivity.class, next).setup().get();
        RecyclerView list = records.findViewById(R.id.rv_list);
        Backend.waitFor(() -> list.getAdapter().getItemCount() == 1);
        assertEquals(id, replies.sent(recordPath).getRequestUrl().queryParameter("devideid"));
    }

    @Test
    public void electricalFireMonitor() throws Exception {
        detailLinkedAndRecords(ElectricDetailActivity.class, "F07", "000007", "电气火灾监控",
                "/electric/getElectricDeviceDetail", "/electric/getElectricDataChanged");
        // The electric detail goes under the /app_new prefix followed by the Hawk login_type; the
        // doubled slash is part of the asserted path.
        assertEquals("/app_new//app/electric/getElectricDeviceDetail", replies.sent("/electric/getElectricDeviceDetail").getRequestUrl().encodedPath());
    }

    @Test
    public void gasDetector() throws Exception {
        detailLinkedAndRecords(CombustibleDetailActivity.class, "G06", "000006", "可燃气体探测器",
                "/gas/getDeviceDetail", "/gas/getDataChanged");
    }

    @Test
    public void temperatureDevice() throws Exception {
        detailLinkedAndRecords(TempDetailActivity.class, "T12", "000012", "测温探头",
                "/temperature/getDeviceDetail", "/temperature/getDataChanged");
        // Temperature requests go under /app_service instead, with the same login_type segment
        // after it.
        assertEquals("/app_service//app/temperature/getDeviceDetail", replies.sent("/temperature/getDeviceDetail").getRequestUrl().encodedPath());
    }

    @Test
    public void detailErrorCodeShowsTheMessage() throws Exception {
        // A non-zero code with a msg and no data, so the test only waits for that msg to reach a
        // toast.
        replies.on("/electric/getElectricDeviceDetail", "{\"code\":2,\"msg\":\"设备不存在\"}").on("/getConnectDevice", CONNECT);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ElectricDetailActivity.class).putExtra("deviceId", "F00");
        Robolectric.buildActivity(ElectricDetailActivity.class, intent).setup();
        // The null check is needed because no toast may have been shown yet while the reply is
        // still in flight.
        Backend.waitFor(() -> ShadowToast.getTextOfLatestToast() != null && ShadowToast.getTextOfLatestToast().contains("设备不存在"));
    }
}
