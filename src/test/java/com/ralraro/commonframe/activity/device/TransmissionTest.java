/*
 * Exercises the transmission device detail screen and each screen it opens, against canned
 * replies. setUp registers the detail and part-count replies, and open() waits for both before
 * returning. The first test follows each link by reading the next started Intent, registers that
 * screen's reply and builds the screen from the Intent, then checks its list and request
 * parameters. The second test sends the on-duty check twice, once accepted and once refused.
 */
package com.ralraro.commonframe.activity.device;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.orhanobut.hawk.Hawk;
import com.ralraro.commonframe.Backend;
import com.ralraro.commonframe.R;
import com.ralraro.commonframe.activity.device.activity.DtuPartDetailActivity;
import com.ralraro.commonframe.activity.device.activity.InspectRecordActivity;
import com.ralraro.commonframe.activity.device.activity.TransmissionDetailActivity;
import com.ralraro.commonframe.activity.device.activity.TransmissionRunningRecordActivity;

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
import static com.ralraro.commonframe.activity.device.SmartElectricityTest.tapItem;
import static com.ralraro.commonframe.activity.device.WaterSensorTest.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** A transmission device (DTU): detail, part counts, on-duty check, part list, records, on-duty records. */
@RunWith(RobolectricTestRunner.class)
public class TransmissionTest {

    private Backend backend;
    private SensorReplies replies;

    @Before
    public void setUp() throws Exception {
        backend = new Backend();
        // Both replies must be present before open(), since the detail screen requests device
        // detail and part counts during setup.
        replies = new SensorReplies(backend)
                .on("/getFireDeviceDetail", "{\"code\":0,\"msg\":\"ok\",\"data\":{\"deviceId\":\"D10\",\"deviceName\":\"用户信息传输装置\","
                        + "\"operator\":\"联通\",\"siteName\":\"大厦\",\"location\":\"消控室\",\"floorName\":\"1F\",\"deviceStatus\":\"1\",\"statusName\":\"在线\"}}")
                .on("/transmission/getPartCount", "{\"code\":0,\"msg\":\"ok\",\"data\":{\"dataList\":["
                        + "{\"partTypeName\":\"烟感\",\"partCount\":\"12\"},{\"partTypeName\":\"手报\",\"partCount\":\"3\"}]}}");
        Hawk.put("login_type", "/app");
        Hawk.put("token", "t-28");
    }

    @After
    public void tearDown() throws Exception {
        backend.close();
    }

    /**
     * Waits for both the device code and two part rows, because the two replies arrive
     * independently.
     */
    private TransmissionDetailActivity open() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TransmissionDetailActivity.class).putExtra("deviceId", "D10");
        TransmissionDetailActivity activity = Robolectric.buildActivity(TransmissionDetailActivity.class, intent).setup().get();
        RecyclerView parts = activity.findViewById(R.id.rv_list);
        Backend.waitFor(() -> "设备编号：D10".equals(text(activity, R.id.tv_id_code)) && parts.getAdapter().getItemCount() == 2);
        return activity;
    }

    @Test
    public void detailPartsAndTheScreensItOpens() throws Exception {
        TransmissionDetailActivity activity = open();
        assertEquals("用户信息传输装置", text(activity, R.id.tv_device_name));
        assertEquals("所在楼层：1F", text(activity, R.id.tv_floor_name));
        assertEquals("在线", text(activity, R.id.tv_status));
        // The detail request uses the /app_new prefix with deviceId in the query. The part count
        // asks for page 1 of the same device.
        assertEquals("/app_new//app/getFireDeviceDetail?deviceId=D10", replies.sent("/getFireDeviceDetail").getPath());
        RecordedRequest count = replies.sent("/transmission/getPartCount");
        assertEquals("D10", count.getRequestUrl().queryParameter("deviceId"));
        assertEquals("1", count.getRequestUrl().queryParameter("page"));

        // Tapping the item at position 1, the second part, passes that row's partTypeName as the
        // partType extra.
        tapItem(activity.findViewById(R.id.rv_list), 1);
        Intent part = shadowOf(activity).getNextStartedActivity();
        assertEquals(DtuPartDetailActivity.class.getName(), part.getComponent().getClassName());
        assertEquals("手报", part.getStringExtra("partType"));
        // Each follow-up reply is registered just before its screen is built, because the screen
        // requests it during setup.
        replies.on("/transmission/getPartList", "{\"code\":0,\"msg\":\"ok\",\"data\":{\"dataList\":["
                + "{\"partId\":\"p1\",\"partName\":\"手报1\",\"gmtCreate\":\"2020-05-03 08:00:00\"}]}}");
        DtuPartDetailActivity parts = Robolectric.buildActivity(DtuPartDetailActivity.class, part).setup().get();
        RecyclerView partList = parts.findViewById(R.id.rv_list);
        Backend.waitFor(() -> partList.getAdapter().getItemCount() == 1);
        RecordedRequest list = replies.sent("/transmission/getPartList");
        assertEquals("D10", list.getRequestUrl().queryParameter("deviceId"));
        assertEquals("手报", list.getRequestUrl().queryParameter("partType"));

        // Both record links start from the same detail activity, and each new Intent is read right
        // after its own tap.
        tap(activity.findViewById(R.id.tv_running_record));
        Intent records = shadowOf(activity).getNextStartedActivity();
        assertEquals(TransmissionRunningRecordActivity.class.getName(), records.getComponent().getClassName());
        replies.on("/transmission/getDeviceDataChange", "{\"code\":0,\"msg\":\"ok\",\"data\":{\"dataList\":["
                + "{\"partName\":\"烟感1\",\"operData\":\"火警\"},{\"partName\":\"烟感2\",\"operData\":\"故障\"}]}}");
        TransmissionRunningRecordActivity run = Robolectric.buildActivity(TransmissionRunningRecordActivity.class, records).setup().get();
        RecyclerView runList = run.findViewById(R.id.rv_list);
        Backend.waitFor(() -> runList.getAdapter().getItemCount() == 2);
        assertEquals("D10", replies.sent("/transmission/getDeviceDataChange").getRequestUrl().queryParameter("deviceId"));

        tap(activity.findViewById(R.id.tv_inspect_record));
        Intent inspect = shadowOf(activity).getNextStartedActivity();
        assertEquals(InspectRecordActivity.class.getName(), inspect.getComponent().getClassName());
        replies.on("/transmission/inspectRecord", "{\"code\":0,\"msg\":\"ok\",\"data\":{\"dataList\":["
                + "{\"id\":\"i1\",\"deviceId\":\"D10\",\"respState\":\"1\",\"gmtCreate\":\"2020-05-03 08:00:00\"}]}}");
        InspectRecordActivity inspects = Robolectric.buildActivity(InspectRecordActivity.class, inspect).setup().get();
        RecyclerView inspectList = inspects.findViewById(R.id.rv_list);
        Backend.waitFor(() -> inspectList.getAdapter().getItemCount() == 1);
        assertEquals("D10", replies.sent("/transmission/inspectRecord").getRequestUrl().queryParameter("deviceId"));
    }

    @Test
    public void onDutyCheckSentAndRefused() throws Exception {
        TransmissionDetailActivity activity = open();
        // On success the toast shows the reply's data string.
        replies.on("/transmission/inspect", "{\"code\":0,\"msg\":\"ok\",\"data\":\"查岗已下发\"}");
        tap(activity.findViewById(R.id.tv_next_inspect));
        Backend.waitFor(() -> ShadowToast.showedToast("查岗已下发"));
        assertEquals("D10", replies.sent("/transmission/inspect").getRequestUrl().queryParameter("deviceId"));

        // On a non-zero code the toast is a fixed prefix followed by the server's msg, as the
        // expected text shows.
        replies.on("/transmission/inspect", "{\"code\":7,\"msg\":\"设备离线\"}");
        tap(activity.findViewById(R.id.tv_next_inspect));
        Backend.waitFor(() -> ShadowToast.showedToast("没有数据设备离线"));
    }
}
