/*
 * Robolectric tests for the device-adding entry screens: the type list with its scanner, the
 * two-pane group and type chooser, and the camera and air guard screens with manual entry. Each
 * path ends in a checkDeviceId request whose reply decides what comes next. That can be the
 * install form, Wi-Fi setup for the air guard, or a refusal toast. Replies are queued on the
 * backend in the order the screen asks for them, and requests are read back in the same order.
 * Camera permission is granted in setUp for the screens that open the scanner.
 */
package com.ralraro.commonframe.activity.home;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.orhanobut.hawk.Hawk;
import com.ralraro.commonframe.Backend;
import com.ralraro.commonframe.Dialog.CDialog;
import com.ralraro.commonframe.R;
import com.ralraro.commonframe.activity.device.activity.AirAddWifiActivity;
import com.ralraro.commonframe.activity.home.activity.AddDeviceAirActivity;
import com.ralraro.commonframe.activity.home.activity.AddDeviceCameraActivity;
import com.ralraro.commonframe.activity.home.activity.AddDeviceDetailActivity;
import com.ralraro.commonframe.activity.home.activity.NewAddDeviceActivity;
import com.ralraro.commonframe.activity.home.activity.NewCommonScanActivity;
import com.ralraro.commonframe.activity.home.activity.NewNewAddDeviceActivity;

import org.greenrobot.eventbus.EventBus;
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

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Choose a type and identify the device, add a camera, add an air guard. */
@RunWith(RobolectricTestRunner.class)
public class AddDeviceTest {

    /**
     * One trade holding one type in group 000001, so openScanner expects exactly one outer row.
     */
    private static final String TYPES = "{\"code\":0,\"msg\":\"ok\",\"data\":[{\"tradeName\":\"消防\",\"data\":["
            + "{\"devgroupid\":\"000001\",\"deviceType\":\"烟感\",\"filepath\":\"\"}]}]}";
    /**
     * Check reply for a device that is not yet installed (addState "0"). Tests derive the
     * installed and other-group variants from it with string replacement.
     */
    private static final String FREE = "{\"code\":0,\"msg\":\"ok\",\"data\":{\"deviceId\":\"SN100\",\"groupId\":\"000001\","
            + "\"typeName\":\"烟感\",\"addState\":\"0\"}}";

    private Backend backend;

    @Before
    public void setUp() throws Exception {
        backend = new Backend();
        Hawk.put("login_type", "/app");
        Hawk.put("token", "t-1");
        // Removes sticky events left by other tests.
        EventBus.getDefault().removeAllStickyEvents();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
    }

    @After
    public void tearDown() throws Exception {
        backend.close();
    }

    /**
     * Forces a measure and layout at 1080 by 1920, so a RecyclerView binds its rows and they can
     * be found and clicked.
     */
    static void layout(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 1920);
    }

    /** Types the number into the open CDialog and presses its button. */
    static void typeInDialog(String number, String button) {
        // Keeps the last CDialog among the shown dialogs, which is the one opened most recently.
        Dialog dialog = null;
        for (Dialog shown : ShadowDialog.getShownDialogs()) {
            if (shown instanceof CDialog) {
                dialog = shown;
            }
        }
        View root = dialog.getWindow().getDecorView();
        ((EditText) root.findViewById(R.id.deviceno)).setText(number);
        // The button is found by its visible text.
        Screens.withText(root, button).performClick();
    }

    /** Opens the type list (getDeviceType2) and taps its one type, which starts the scanner. */
    private ShadowActivity.IntentForResult openScanner(NewAddDeviceActivity activity) throws Exception {
        RecyclerView types = activity.findViewById(R.id.rv_device_type_list);
        // One outer row, for the one trade in TYPES.
        Backend.waitFor(() -> types.getAdapter().getItemCount() == 1);
        assertEquals("/app_new//app/getDeviceType2", backend.request().getPath());
        layout(types);
        // Each trade row holds its own grid of types, which can be reached only after the outer
        // list is laid out.
        RecyclerView grid = types.getChildAt(0).findViewById(R.id.rv_list);
        Screens.row(grid, "烟感").performClick();
        ShadowActivity.IntentForResult scan = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(NewCommonScanActivity.class.getName(), scan.intent.getComponent().getClassName());
        // Removes the scanner intent from the plain started-activity queue, so later
        // peekNextStartedActivity calls see only what the check reply starts.
        shadowOf(activity).getNextStartedActivity();
        return scan;
    }

    @Test
    public void typedNumberFromTheScannerIsCheckedAndOpensTheForm() throws Exception {
        backend.reply(TYPES);
        NewAddDeviceActivity activity = Robolectric.buildActivity(NewAddDeviceActivity.class).setup().get();
        ShadowActivity.IntentForResult scan = openScanner(activity);
        ShadowActivity shadow = shadowOf(activity);
        backend.reply(FREE);
        // Result code 33 with a deviceNo extra is the typed-number return from the scanner, and
        // that number is sent to checkDeviceId.
        shadow.receiveResult(scan.intent, 33, new Intent().putExtra("deviceNo", "SN100"));
        Backend.waitFor(() -> shadow.peekNextStartedActivity() != null);
        RecordedRequest check = backend.request();
        assertEquals("/app_new//app/checkDeviceId?deviceId=SN100", check.getPath());
        assertEquals("t-1", check.getHeader("token"));
        Intent next = shadow.getNextStartedActivity();
        assertEquals(AddDeviceDetailActivity.class.getName(), next.getComponent().getClassName());
        // The form gets the serial as "id", plus the group and type name from the check reply.
        assertEquals("SN100", next.getStringExtra("id"));
        assertEquals("000001", next.getStringExtra("groupId"));
        assertEquals("烟感", next.getStringExtra("deviceType"));
    }

    @Test
    public void installedDeviceIsRefused() throws Exception {
        backend.reply(TYPES);
        NewAddDeviceActivity activity = Robolectric.buildActivity(NewAddDeviceActivity.class).setup().get();
        ShadowActivity.IntentForResult scan = openScanner(activity);
        backend.reply(FREE.replace("\"addState\":\"0\"", "\"addState\":\"1\""));
        // A scan returns RESULT_OK with SCAN_RESULT. Here addState "1" means already installed, so
        // only the refusal toast follows.
        shadowOf(activity).receiveResult(scan.intent, Activity.RESULT_OK, new Intent().putExtra("SCAN_RESULT", "SN100"));
        Backend.waitFor(() -> "该设备已经安装!".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void twoPanesLoadTheFirstGroupAndACameraTypeOpensTheCameraScreen() throws Exception {
        // Two replies queued in request order: the group list, then the types of the first group,
        // 000002, which the screen loads without a tap.
        backend.reply("{\"code\":0,\"data\":[{\"groupId\":\"000002\",\"groupName\":\"摄像头\"},"
                + "{\"groupId\":\"000001\",\"groupName\":\"烟感\"}]}");
        backend.reply("{\"code\":0,\"data\":[{\"devgroupid\":\"000002\",\"deviceType\":\"智能摄像头\"}]}");
        NewNewAddDeviceActivity activity = Robolectric.buildActivity(NewNewAddDeviceActivity.class).setup().get();
        RecyclerView right = activity.findViewById(R.id.rv_right);
        Backend.waitFor(() -> right.getAdapter().getItemCount() == 1);
        // This screen's paths use the /api base rather than /app_new.
        assertEquals("/api//app/searchDevGroup", backend.request().getPath());
        assertEquals("/api//app/searchDevType?groupId=000002", backend.request().getPath());
        layout(right);
        // A type in the camera group opens the camera screen.
        Screens.row(right, "智能摄像头").performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(AddDeviceCameraActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void cameraTypedSerialIsCheckedAndOpensTheForm() throws Exception {
        AddDeviceCameraActivity activity = Robolectric.buildActivity(AddDeviceCameraActivity.class).setup().get();
        Screens.withText(activity.getWindow().getDecorView(), "手动输入").performClick();
        // An empty number is refused locally, and no request reaches the server.
        typeInDialog("", "确定");
        assertEquals("设备编号为空，请输入设备号!", ShadowToast.getTextOfLatestToast());
        assertEquals(0, backend.server.getRequestCount());

        // For the camera screen, addState "1" still leads to the install form, unlike
        // installedDeviceIsRefused on the type-list screen.
        backend.reply(FREE.replace("000001", "000002").replace("\"addState\":\"0\"", "\"addState\":\"1\""));
        typeInDialog("CAM9", "确定");
        Backend.waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        assertEquals("/app_new//app/checkDeviceId?deviceId=CAM9", backend.request().getPath());
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(AddDeviceDetailActivity.class.getName(), next.getComponent().getClassName());
        // The group id comes from the check reply, 000002 after the replacement.
        assertEquals("000002", next.getStringExtra("groupId"));
    }

    @Test
    public void cameraCheckWithAnErrorCodeClosesTheScreen() throws Exception {
        AddDeviceCameraActivity activity = Robolectric.buildActivity(AddDeviceCameraActivity.class).setup().get();
        // A non-zero code in the JSON body shows the msg and finishes the camera screen.
        backend.reply("{\"code\":500,\"msg\":\"设备不存在\"}");
        Screens.withText(activity.getWindow().getDecorView(), "手动输入").performClick();
        typeInDialog("CAM9", "确定");
        Backend.waitFor(() -> "设备不存在".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void airGuardTypedNumberGoesToWifiSetup() throws Exception {
        AddDeviceAirActivity activity = Robolectric.buildActivity(AddDeviceAirActivity.class).setup().get();
        // The air guard path goes to Wi-Fi setup instead of the form. deviceId and groupId come
        // from the reply, so the extras carry SN100 rather than the typed AIR1.
        backend.reply(FREE.replace("000001", "000003"));
        Screens.withText(activity.getWindow().getDecorView(), "手动输入").performClick();
        typeInDialog("AIR1", "确定");
        Backend.waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(AirAddWifiActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("SN100", next.getStringExtra("deviceId"));
        assertEquals("000003", next.getStringExtra("groupId"));
    }

    @Test
    public void airGuardScanOfAnInstalledDeviceIsRefused() throws Exception {
        AddDeviceAirActivity activity = Robolectric.buildActivity(AddDeviceAirActivity.class).setup().get();
        Screens.withText(activity.getWindow().getDecorView(), "扫码添加").performClick();
        // The scan button starts NewCommonScanActivity for a result.
        ShadowActivity.IntentForResult scan = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(NewCommonScanActivity.class.getName(), scan.intent.getComponent().getClassName());
        backend.reply(FREE.replace("\"addState\":\"0\"", "\"addState\":\"1\""));
        shadowOf(activity).receiveResult(scan.intent, Activity.RESULT_OK,
                new Intent().putExtra("SCAN_RESULT", "AIR2"));
        Backend.waitFor(() -> "该设备已经安装!".equals(ShadowToast.getTextOfLatestToast()));
        // The scanned value is what was checked, even though the reply names another deviceId.
        assertEquals("/app_new//app/checkDeviceId?deviceId=AIR2", backend.request().getPath());
    }

    @Test
    public void failedCheckShowsTheNetworkError() throws Exception {
        backend.reply(TYPES);
        NewAddDeviceActivity activity = Robolectric.buildActivity(NewAddDeviceActivity.class).setup().get();
        ShadowActivity.IntentForResult scan = openScanner(activity);
        // An HTTP 500 with no JSON body gives the generic network error toast and no next screen.
        backend.server.enqueue(new MockResponse().setResponseCode(500));
        shadowOf(activity).receiveResult(scan.intent, 33, new Intent().putExtra("deviceNo", "SN100"));
        Backend.waitFor(() -> "网络异常，请稍后再试".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
