/*
 * Exercises the camera LAN-search screen and the WiFi quick-setup screen under Robolectric, each
 * test starting with CameraPlayTest.freshProcess and a saved token and login type. Every screen
 * opened through open() is tracked so tearDown can pause, stop and destroy it before closing the
 * backend. A found camera is placed directly into FunSupport's LAN list and brought onto the
 * screen by a simulated pull-to-refresh. Adding it asks the backend for the device name, and only
 * a code 0 reply opens the install form. The WiFi tests fake the connected network through
 * WifiManager shadows and move time forward on the main looper.
 */
package com.ralraro.commonframe.activity.device;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.DhcpInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Message;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.lib.FunSDK;
import com.lib.MsgContent;
import com.orhanobut.hawk.Hawk;
import com.ralraro.commonframe.Backend;
import com.ralraro.commonframe.R;
import com.ralraro.commonframe.TinkerApplication;
import com.ralraro.commonframe.activity.device.activity.ActivityGuideDeviceWifiConfig;
import com.ralraro.commonframe.activity.device.activity.AddCameraRouterActivity;
import com.ralraro.commonframe.activity.home.activity.AddDeviceDetailActivity;
import com.ralraro.commonframe.lib.funsdk.support.FunSupport;
import com.ralraro.commonframe.lib.funsdk.support.FunWifiPassword;
import com.ralraro.commonframe.lib.funsdk.support.models.FunDevice;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowScanResult;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWifiInfo;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;

import static com.ralraro.commonframe.activity.device.CameraPlayTest.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * From the add-camera screen, LAN search (AddCameraRouterActivity) and WiFi quick setup
 * (ActivityGuideDeviceWifiConfig), both through FunSupport over the vendor SDK stand-in, started right after
 * the app's start with a saved login (nothing has set the SDK up yet).
 */
@RunWith(RobolectricTestRunner.class)
public class CameraAddTest {

    private Backend backend;
    /**
     * Holds the controllers of every screen opened through open(), so each is taken down in
     * tearDown in the order it was opened.
     */
    private final List<ActivityController<?>> opened = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        // Called before anything else, so the checks that TinkerApplication.isCameraInit has
        // become true can only pass if a screen set the SDK up during the test.
        CameraPlayTest.freshProcess();
        backend = new Backend();
        // This token is later checked as the token header of the getDeviceName request.
        Hawk.put("token", "t-1");
        Hawk.put("login_type", "/app");
    }

    @After
    public void tearDown() throws Exception {
        for (ActivityController<?> c : opened) {
            c.pause().stop().destroy();
        }
        backend.close();
    }

    /**
     * Builds the screen with an empty intent and runs it up to resumed through setup().
     */
    private <T extends android.app.Activity> T open(Class<T> type) {
        ActivityController<T> controller = Robolectric.buildActivity(type, new Intent()).setup();
        opened.add(controller);
        return controller.get();
    }

    /**
     * Feeds one down, two moves and one up event, all with the same timestamp so no real time
     * passes. The finger is dragged from y=10 to y=600, after which the refreshed list is read.
     */
    private static void pullDown(SmartRefreshLayout layout) {
        long t = SystemClock.uptimeMillis();
        layout.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10, 0));
        layout.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 10, 60, 0));
        layout.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 10, 600, 0));
        layout.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 10, 600, 0));
    }

    /**
     * Forces a measure and layout at an exact 480x800 so the adapter binds its rows. Returns the
     * first row, or null when the list is empty.
     */
    private static View row(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        return list.getChildAt(0);
    }

    @Test
    public void lanSearchFindsNoCamera() throws Exception {
        AddCameraRouterActivity search = open(AddCameraRouterActivity.class);
        // Runs the work the screen posted to the main thread so that the search result has been
        // handled before the asserts.
        ShadowLooper.idleMainLooper();
        // the SDK was set up by the screen and searched: it answers that no device is on the LAN
        assertTrue(TinkerApplication.isCameraInit);
        assertEquals("当前的区域不存在设备!", ShadowToast.getTextOfLatestToast());
        assertEquals(0, ((RecyclerView) search.findViewById(R.id.rv_device)).getAdapter().getItemCount());
        // The LAN search goes through the SDK only and makes no HTTP request.
        assertEquals(0, backend.server.getRequestCount());
    }

    @Test
    public void addingAFoundCameraOpensTheInstallForm() throws Exception {
        AddCameraRouterActivity search = open(AddCameraRouterActivity.class);
        ShadowLooper.idleMainLooper();
        // the stand-in never finds a camera: put one into the wrapper's LAN list, as a search would, and pull to refresh
        FunDevice found = new FunDevice("SN-LAN-1");
        found.devName = "大厅摄像头";
        found.devIp = "192.0.2.10";
        // Adding to the wrapper's own list is what the refresh reads back into the adapter.
        FunSupport.getInstance().getLanDeviceList().add(found);
        pullDown((SmartRefreshLayout) search.findViewById(R.id.srl_refresh));
        // the rows' status is asked 100 ms later; the SDK reports the camera offline
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        RecyclerView list = search.findViewById(R.id.rv_device);
        assertEquals(1, list.getAdapter().getItemCount());
        View row = row(list);
        assertEquals("大厅摄像头", ((TextView) row.findViewById(R.id.txtDevName)).getText().toString());
        assertEquals("SN-LAN-1", ((TextView) row.findViewById(R.id.txtDevSn)).getText().toString());
        assertEquals("192.0.2.10", ((TextView) row.findViewById(R.id.txtDevIp)).getText().toString());
        assertEquals("状态获取失败(-1)", ((TextView) row.findViewById(R.id.txtDevStatusMore)).getText().toString());

        // The reply is queued before the click because the request goes out as soon as the button
        // is pressed. Its data echoes the serial number.
        backend.reply("{\"code\":0,\"msg\":\"ok\",\"data\":\"SN-LAN-1\"}");
        click(row.findViewById(R.id.btn_add_device));
        Backend.waitFor(() -> shadowOf(search).peekNextStartedActivity() != null);
        RecordedRequest request = backend.request();
        // The doubled slash comes from the login type "/app" placed after the base "/app/".
        assertEquals("/app//app/getDeviceName?deviceId=SN-LAN-1", request.getPath());
        assertEquals("t-1", request.getHeader("token"));
        Intent form = shadowOf(search).getNextStartedActivity();
        assertEquals(AddDeviceDetailActivity.class.getName(), form.getComponent().getClassName());
        // The form receives the camera's type, group and serial number as extras, and the serial
        // comes from the found device.
        assertEquals("智能摄像头", form.getStringExtra("deviceType"));
        assertEquals("000002", form.getStringExtra("groupId"));
        assertEquals("SN-LAN-1", form.getStringExtra("id"));
    }

    @Test
    public void addingACameraTheBackendRefusesStaysWithItsMessage() throws Exception {
        AddCameraRouterActivity search = open(AddCameraRouterActivity.class);
        ShadowLooper.idleMainLooper();
        // A device with only a serial is enough to get a row and its add button.
        FunSupport.getInstance().getLanDeviceList().add(new FunDevice("SN-LAN-2"));
        pullDown((SmartRefreshLayout) search.findViewById(R.id.srl_refresh));
        View row = row((RecyclerView) search.findViewById(R.id.rv_device));

        // A refusal with code 1 shows the server's msg and starts nothing.
        backend.reply("{\"code\":1,\"msg\":\"设备已被添加\"}");
        click(row.findViewById(R.id.btn_add_device));
        Backend.waitFor(() -> "设备已被添加".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(search).getNextStartedActivity());

        // An HTTP 500 gets the app's generic network message instead, and the screen again stays
        // where it is.
        backend.server.enqueue(new MockResponse().setResponseCode(500));
        click(row.findViewById(R.id.btn_add_device));
        Backend.waitFor(() -> "网络异常，请稍后再试".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(search).getNextStartedActivity());
    }

    /** The phone is on the WPA2 network "home". */
    private static void onWifi() {
        WifiManager wifi = (WifiManager) RuntimeEnvironment.getApplication().getSystemService(Context.WIFI_SERVICE);
        WifiInfo info = ShadowWifiInfo.newInstance();
        shadowOf(info).setSSID("home");
        shadowOf(wifi).setConnectionInfo(info);
        // The WPA2 capabilities mark this network as encrypted, which is why an empty password is
        // refused later.
        shadowOf(wifi).setScanResults(Collections.singletonList(
                ShadowScanResult.newInstance("home", "02:00:00:00:00:01", "[WPA2-PSK-CCMP][ESS]", -50, 2412)));
        DhcpInfo dhcp = new DhcpInfo();
        dhcp.gateway = 0x0102000a;
        dhcp.ipAddress = 0x6402000a;
        shadowOf(wifi).setDhcpInfo(dhcp);
    }

    @Test
    public void quickSetupSendsTheWifiAndTimesOutWhenNoCameraAnswers() throws Exception {
        onWifi();
        // A password saved for this SSID is filled into the password field when the screen opens.
        FunWifiPassword.getInstance().saveWifiPassword("home", "old-pass");
        ActivityGuideDeviceWifiConfig setup = open(ActivityGuideDeviceWifiConfig.class);
        assertTrue(TinkerApplication.isCameraInit);
        EditText ssid = setup.findViewById(R.id.editWifiSSID);
        EditText password = setup.findViewById(R.id.editWifiPasswd);
        assertEquals("home", ssid.getText().toString());
        assertEquals("old-pass", password.getText().toString());

        password.setText("new-pass");
        click(setup.findViewById(R.id.btnWifiQuickSetting));
        Dialog loading = ShadowDialog.getLatestDialog();
        assertTrue(loading.isShowing());
        // Tapping quick setup saves the edited password for the SSID straight away, before any
        // camera has answered.
        assertEquals("new-pass", FunWifiPassword.getInstance().getPassword("home"));

        // no camera takes the WiFi: after 30 s the countdown gives up
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(31));
        // The timeout dismisses the loading dialog before the alert is shown.
        assertFalse(loading.isShowing());
        assertEquals("Wifi连接超时!", CameraPlayTest.message(CameraPlayTest.waitForAlert()));
    }

    @Test
    public void quickSetupRefusesAnEmptyPasswordOnAnEncryptedWifi() throws Exception {
        onWifi();
        ActivityGuideDeviceWifiConfig setup = open(ActivityGuideDeviceWifiConfig.class);
        ((EditText) setup.findViewById(R.id.editWifiPasswd)).setText("  ");
        click(setup.findViewById(R.id.btnWifiQuickSetting));
        assertEquals("WiFi信息有误，请检查后重试", ShadowToast.getTextOfLatestToast());
        assertNull(ShadowDialog.getLatestDialog());
        assertEquals("", FunWifiPassword.getInstance().getPassword("home"));
    }

    @Test
    public void aClosedQuickSetupIgnoresALateCameraAnswer() throws Exception {
        onWifi();
        // The screen is created and fully destroyed before the answer arrives.
        Robolectric.buildActivity(ActivityGuideDeviceWifiConfig.class, new Intent()).setup().pause().stop().destroy();
        Message answer = Message.obtain();
        answer.what = FunSDK.MSG_WIFI_CONFIG;
        // A camera answer for "home" is fed straight into the wrapper's SDK callback. The absence
        // of any toast shows that the closed screen did not react to it.
        FunSupport.getInstance().onFunSDKResult(answer, new MsgContent(0, 0, "home", "{\"SN\":\"SN-9\"}".getBytes()));
        assertNull(ShadowToast.getTextOfLatestToast());
    }
}
