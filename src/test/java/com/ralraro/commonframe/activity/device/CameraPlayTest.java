/*
 * Drives the camera play screen under Robolectric against a local mock backend. Each test queues
 * or withholds the detail reply, opens the screen with a deviceId extra, and waits for the alert
 * that the detail request or the status report ends in. freshProcess clears the static singletons
 * and the init flag before every test, so the SDK setup runs again and no device from an earlier
 * test is left behind. The helpers read private state by reflection and pump the main looper after
 * each click. Every controller goes into a list that tearDown walks to pause, stop and destroy the
 * activities before the backend closes.
 */
package com.ralraro.commonframe.activity.device;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.TextView;

import com.orhanobut.hawk.Hawk;
import com.ralraro.commonframe.Backend;
import com.ralraro.commonframe.R;
import com.ralraro.commonframe.TinkerApplication;
import com.ralraro.commonframe.activity.device.activity.ActivityGuideDeviceRecordList;
import com.ralraro.commonframe.activity.device.activity.ActivityGuideDeviceSetupStorage;
import com.ralraro.commonframe.activity.device.activity.ActivityGuideDeviceSystemInfo;
import com.ralraro.commonframe.activity.device.activity.CameraSetupActivity;
import com.ralraro.commonframe.activity.device.activity.DeviceManageActivity;
import com.ralraro.commonframe.activity.device.activity.NewCameraPlayActivity;
import com.ralraro.commonframe.lib.funsdk.support.FunSupport;
import com.ralraro.commonframe.lib.funsdk.support.FunWifiPassword;
import com.ralraro.commonframe.lib.funsdk.support.models.FunDevStatus;
import com.ralraro.commonframe.lib.funsdk.support.models.FunDevice;
import com.ralraro.commonframe.lib.funsdk.support.utils.DeviceWifiManager;
import com.ralraro.company.ui.moni.activity.CamareAlarmPhotoActivity;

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
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * A camera from the device list (extra deviceId) through NewCameraPlayActivity: the detail from the
 * backend, the status through FunSupport (the vendor SDK stand-in answers "no device", so the camera is
 * offline), the controls, and the settings hub, record list and alarm photos it opens.
 */
@RunWith(RobolectricTestRunner.class)
public class CameraPlayTest {

    /**
     * A successful detail reply: code 0, an id matching the deviceId extra, a display name and a
     * uuid. The tests later expect the uuid as the device serial and the name as the deviceName
     * extra handed to the settings hub.
     */
    private static final String DETAIL = "{\"code\":0,\"msg\":\"ok\",\"data\":{\"id\":\"cam-1\",\"deviceName\":\"大门\",\"uuid\":\"SN001\"}}";

    private Backend backend;
    /**
     * Filled by open, so tearDown can end every activity a test started, including those opened
     * from captured intents.
     */
    private final List<ActivityController<?>> opened = new ArrayList<>();

    /** A new process: the camera wrapper and its helpers not yet created, the SDK not yet set up. */
    static void freshProcess() throws Exception {
        // Each of the three classes keeps a static sInstance field, so set(null, null) on it drops
        // whatever an earlier test left there. getDeclaredField throws NoSuchFieldException if a
        // class stops declaring that name, which fails setUp for every test.
        for (Class<?> c : new Class<?>[]{FunSupport.class, DeviceWifiManager.class, FunWifiPassword.class}) {
            Field f = c.getDeclaredField("sInstance");
            f.setAccessible(true);
            f.set(null, null);
        }
        // Cleared so the play screen runs its SDK setup again; the first test relies on seeing
        // this flag turn true.
        TinkerApplication.isCameraInit = false;
    }

    /** The latest dialog, once it is an alert (not the loading box). */
    static AlertDialog waitForAlert() throws Exception {
        // The loading box shown while the request runs is also the latest dialog. The wait
        // therefore requires an AlertDialog that is showing; a plain dialog or a dismissed alert
        // keeps it waiting.
        Backend.waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    static String message(Dialog dialog) {
        // Reads the platform message view that an alert fills from its message. A dialog without
        // that view makes findViewById return null, and getText then throws NullPointerException.
        return ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
    }

    /** A tap, then the main looper runs what it posted (ButterKnife's debounce, the dialog's button handler). */
    static void click(View view) {
        view.performClick();
        // Without idling, handlers posted by the click would not run before the next assertion.
        // Checks such as isFinishing would then see the state from before the tap.
        ShadowLooper.idleMainLooper();
    }

    /** The device the play screen got from FunSupport's status report, null before it. */
    static FunDevice device(NewCameraPlayActivity play) throws Exception {
        // Read by reflection because the field is private. It stays null when the detail fails,
        // which the failure tests assert.
        Field f = NewCameraPlayActivity.class.getDeclaredField("mFunDevice");
        f.setAccessible(true);
        return (FunDevice) f.get(play);
    }

    @Before
    public void setUp() throws Exception {
        // Runs before the Backend is built, so every test starts from an uninitialised SDK and
        // empty singletons.
        freshProcess();
        backend = new Backend();
        // The token comes back as the token header of the detail request. login_type supplies the
        // /app segment of the path the first test asserts.
        Hawk.put("token", "t-1");
        Hawk.put("login_type", "/app");
    }

    @After
    public void tearDown() throws Exception {
        for (ActivityController<?> c : opened) {
            // Takes each activity through the rest of its lifecycle, so its pause, stop and
            // destroy code runs before the backend closes.
            c.pause().stop().destroy();
        }
        backend.close();
    }

    private <T extends android.app.Activity> T open(Class<T> type, Intent intent) {
        // setup runs create, start, resume and makes the activity visible. The screen has
        // therefore sent its first request by the time this returns.
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        opened.add(controller);
        return controller.get();
    }

    private NewCameraPlayActivity openOffline() throws Exception {
        // Queued before the activity opens because the detail request starts during setup.
        backend.reply(DETAIL);
        NewCameraPlayActivity play = open(NewCameraPlayActivity.class, new Intent().putExtra("deviceId", "cam-1"));
        AlertDialog offline = waitForAlert();
        assertEquals("摄像头设备不在线", message(offline));
        // Cancelling is used instead of a button because the positive button finishes the screen.
        // The control tests can then keep using a screen whose offline device is already known.
        offline.cancel();
        return play;
    }

    @Test
    public void detailThenSdkStatusShowsTheCameraOffline() throws Exception {
        backend.reply(DETAIL);
        NewCameraPlayActivity play = open(NewCameraPlayActivity.class, new Intent().putExtra("deviceId", "cam-1"));
        AlertDialog dialog = waitForAlert();

        assertEquals("摄像头设备不在线", message(dialog));
        RecordedRequest request = backend.request();
        assertEquals("GET", request.getMethod());
        // The path must match exactly, with the deviceId query copied from the intent extra.
        assertEquals("/app_api//app/getCamDevDetail?deviceId=cam-1", request.getPath());
        assertEquals("t-1", request.getHeader("token"));
        // the SDK was set up, and the uuid went to FunSupport as the serial
        assertTrue(TinkerApplication.isCameraInit);
        // The device registered from the detail keeps the uuid as its serial. No camera answers,
        // so its status is offline, and FunSupport returns the same object when looked up by its
        // SDK id.
        FunDevice device = device(play);
        assertEquals("SN001", device.getDevSn());
        assertEquals(FunDevStatus.STATUS_OFFLINE, device.devStatus);
        assertEquals(device, FunSupport.getInstance().findDeviceById(device.getId()));

        // The positive button of the offline alert finishes the screen.
        click(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
        assertTrue(play.isFinishing());
    }

    @Test
    public void nonZeroCodeShowsTheFailureDialog() throws Exception {
        // A code other than 0 is a failure even with HTTP 200. The screen shows the failure alert
        // and never builds a device.
        backend.reply("{\"code\":500,\"msg\":\"设备不存在\"}");
        NewCameraPlayActivity play = open(NewCameraPlayActivity.class, new Intent().putExtra("deviceId", "cam-1"));
        AlertDialog dialog = waitForAlert();
        assertEquals("摄像头信息获取失败", message(dialog));
        assertEquals(null, device(play));
        // For the failure alert it is the negative button that finishes the screen.
        click(dialog.getButton(DialogInterface.BUTTON_NEGATIVE));
        assertTrue(play.isFinishing());
    }

    @Test
    public void failedRequestShowsTheFailureDialog() throws Exception {
        // An HTTP 500 with no body takes the request's failure path and ends in the same alert as
        // a non-zero code.
        backend.server.enqueue(new MockResponse().setResponseCode(500));
        NewCameraPlayActivity play = open(NewCameraPlayActivity.class, new Intent().putExtra("deviceId", "cam-1"));
        assertEquals("摄像头信息获取失败", message(waitForAlert()));
        assertEquals(null, device(play));
    }

    @Test
    public void emptyIdInTheDetailShowsTheFailureDialog() throws Exception {
        // An empty id counts as missing detail even though code is 0 and a uuid is present, so no
        // device is registered.
        backend.reply("{\"code\":0,\"data\":{\"id\":\"\",\"uuid\":\"SN001\"}}");
        NewCameraPlayActivity play = open(NewCameraPlayActivity.class, new Intent().putExtra("deviceId", "cam-1"));
        assertEquals("摄像头信息获取失败", message(waitForAlert()));
        assertEquals(null, device(play));
    }

    @Test
    public void controlsWithoutAStream() throws Exception {
        NewCameraPlayActivity play = openOffline();

        // Snapshot and recording need a playing stream. With the camera offline, each tap only
        // shows a toast.
        click(play.findViewById(R.id.ll_take_photo));
        assertEquals("请在播放时截图", ShadowToast.getTextOfLatestToast());
        click(play.findViewById(R.id.iv_cut));
        assertEquals("请在播放时录像", ShadowToast.getTextOfLatestToast());

        // talk: asks for the microphone, then flips the label
        Application app = RuntimeEnvironment.getApplication();
        // Granting the permission first means the microphone request is already satisfied, so the
        // tap toggles talk at once. The second tap restores the original label.
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO);
        click(play.findViewById(R.id.ll_talk));
        assertEquals("通话中。。。", ((TextView) play.findViewById(R.id.tv_talk)).getText().toString());
        click(play.findViewById(R.id.ll_talk));
        assertEquals("点击进行通话", ((TextView) play.findViewById(R.id.tv_talk)).getText().toString());

        // landscape hides title and footer; a tap on the picture hides the menu; back to portrait
        click(play.findViewById(R.id.iv_full_screen));
        // The first press switches to sensor landscape and hides the title bar and footer. A tap
        // on rl_keyboard hides ll_menu, and a second press returns to portrait and shows both bars
        // again.
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE, play.getRequestedOrientation());
        assertEquals(View.GONE, play.findViewById(R.id.base_title_bar).getVisibility());
        assertEquals(View.GONE, play.findViewById(R.id.ll_foot).getVisibility());
        click(play.findViewById(R.id.rl_keyboard));
        assertEquals(View.GONE, play.findViewById(R.id.ll_menu).getVisibility());
        click(play.findViewById(R.id.iv_full_screen));
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, play.getRequestedOrientation());
        assertEquals(View.VISIBLE, play.findViewById(R.id.base_title_bar).getVisibility());
        assertEquals(View.VISIBLE, play.findViewById(R.id.ll_foot).getVisibility());
    }

    @Test
    public void recordListAndAlarmPhotosOpenForThisCamera() throws Exception {
        NewCameraPlayActivity play = openOffline();
        // The record list receives the SDK id, not the server id.
        int funId = device(play).getId();

        click(play.findViewById(R.id.iv_video));
        // getNextStartedActivity pops started intents in order, so each check reads the intent of
        // the tap just made.
        Intent records = shadowOf(play).getNextStartedActivity();
        assertEquals(ActivityGuideDeviceRecordList.class.getName(), records.getComponent().getClassName());
        assertEquals(funId, records.getIntExtra("FUN_DEVICE_ID", -1));
        assertEquals("h264;mp4", records.getStringExtra("FILE_TYPE"));

        click(play.findViewById(R.id.ll_alarm_photo));
        Intent photos = shadowOf(play).getNextStartedActivity();
        assertEquals(CamareAlarmPhotoActivity.class.getName(), photos.getComponent().getClassName());
        // Alarm photos get the server id from the detail instead of the SDK id.
        assertEquals("cam-1", photos.getStringExtra("deviceId"));

        // the record list asks the camera for today's files through FunSupport; none answers
        ActivityGuideDeviceRecordList list = open(ActivityGuideDeviceRecordList.class, records);
        // No camera answers the file query, so the list reports no recordings by toast, stays
        // open, and its ListView holds no rows.
        Backend.waitFor(() -> "未找到录像".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(list.isFinishing());
        assertEquals(0, ((android.widget.ListView) list.findViewById(R.id.lv_records)).getCount());
    }

    @Test
    public void gearOpensTheSettingsHubOnlyOnceTheSdkKnowsTheCamera() throws Exception {
        // no reply yet: the SDK has reported nothing
        NewCameraPlayActivity play = open(NewCameraPlayActivity.class, new Intent().putExtra("deviceId", "cam-1"));
        // The gear is reached by position as the fourth child of the title bar, so any change to
        // the bar's children moves it.
        android.view.ViewGroup bar = play.findViewById(R.id.base_title_bar);
        click(bar.getChildAt(3));
        // Before the detail arrives there is no device, so the gear shows a toast and starts
        // nothing.
        assertEquals("暂无摄像头信息", ShadowToast.getTextOfLatestToast());
        assertEquals(null, shadowOf(play).getNextStartedActivity());

        // Queuing after opening works because MockWebServer's default queue holds the waiting
        // request until a response is enqueued. Once the reply arrives the offline alert appears,
        // and it is cancelled.
        backend.reply(DETAIL);
        waitForAlert().cancel();
        click(bar.getChildAt(3));
        Intent setup = shadowOf(play).getNextStartedActivity();
        assertEquals(CameraSetupActivity.class.getName(), setup.getComponent().getClassName());
        assertEquals("cam-1", setup.getStringExtra("deviceId"));
        assertEquals("大门", setup.getStringExtra("deviceName"));
        // The hub gets both ids: the server id and name as deviceId and deviceName, and the SDK id
        // as FUN_DEVICE_ID.
        assertEquals(device(play).getId(), setup.getIntExtra("FUN_DEVICE_ID", -1));

        // The hub hands the SDK id to storage and system info, the server id to device management
        Hawk.put("is_context_camera", true);
        CameraSetupActivity hub = open(CameraSetupActivity.class, setup);
        assertEquals(View.GONE, hub.findViewById(R.id.ll_device_management).getVisibility());
        click(hub.findViewById(R.id.ll_set));
        Intent manage = shadowOf(hub).getNextStartedActivity();
        assertEquals(DeviceManageActivity.class.getName(), manage.getComponent().getClassName());
        assertEquals("cam-1", manage.getStringExtra("deviceId"));

        click(hub.findViewById(R.id.ll_base));
        Intent info = shadowOf(hub).getNextStartedActivity();
        assertEquals(ActivityGuideDeviceSystemInfo.class.getName(), info.getComponent().getClassName());
        ActivityGuideDeviceSystemInfo system = open(ActivityGuideDeviceSystemInfo.class, info);
        // System info shows the serial from the SDK device at once. It then shows a failure toast
        // because no camera answers the info request.
        assertEquals("SN001", ((TextView) system.findViewById(R.id.textDeviceSN)).getText().toString());
        Backend.waitFor(() -> "获取设备信息失败".equals(ShadowToast.getTextOfLatestToast()));

        click(hub.findViewById(R.id.ll_management));
        Intent storageIntent = shadowOf(hub).getNextStartedActivity();
        assertEquals(ActivityGuideDeviceSetupStorage.class.getName(), storageIntent.getComponent().getClassName());
        ActivityGuideDeviceSetupStorage storage = open(ActivityGuideDeviceSetupStorage.class, storageIntent);
        Backend.waitFor(() -> "获取存储信息失败".equals(ShadowToast.getTextOfLatestToast()));
        // Storage also fails by toast but stays open, unlike system info without a device.
        assertFalse(storage.isFinishing());
    }

    @Test
    public void settingsScreensWithoutAKnownCameraClose() throws Exception {
        // Opened with no FUN_DEVICE_ID extra, as happens when no SDK device is known.
        CameraSetupActivity hub = open(CameraSetupActivity.class, new Intent().putExtra("deviceId", "cam-1"));
        click(hub.findViewById(R.id.ll_base));
        Intent info = shadowOf(hub).getNextStartedActivity();
        // The default of 0 in this read shows that the hub itself put -1 into FunId when it had no
        // SDK id.
        assertEquals(-1, info.getIntExtra("FunId", 0));
        ActivityGuideDeviceSystemInfo system = open(ActivityGuideDeviceSystemInfo.class, info);
        assertEquals("暂无摄像头信息", ShadowToast.getTextOfLatestToast());
        // System info rejects the -1 id with a toast and finishes itself.
        assertTrue(system.isFinishing());
    }
}
