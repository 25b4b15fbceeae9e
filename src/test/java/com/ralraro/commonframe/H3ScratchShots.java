package com.ralraro.commonframe;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.orhanobut.hawk.Hawk;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.util.HashMap;
import java.util.Map;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class H3ScratchShots {
    private Backend backend;
    private final Map<String, String> replies = new HashMap<>();

    @Before
    public void setUp() throws Exception {
        backend = new Backend();
        Hawk.put("token", "t");
        Hawk.put("login_id", "u9");
        Hawk.put("login_type", "/app/company");
        backend.server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                String path = request.getRequestUrl().encodedPath();
                for (Map.Entry<String, String> e : replies.entrySet()) {
                    if (path.endsWith(e.getKey())) return new MockResponse().setBody(e.getValue());
                }
                return new MockResponse().setBody("{\"code\":0,\"msg\":\"ok\",\"data\":[]}");
            }
        });
    }

    @After
    public void tearDown() throws Exception {
        backend.close();
    }

    private static void settle() throws Exception {
        for (int i = 0; i < 30; i++) { ShadowLooper.idleMainLooper(); Thread.sleep(20); }
    }

    private static void draw(View v, String name) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(Math.max(v.getWidth(), 1), Math.max(v.getHeight(), 1), Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.WHITE);
        v.draw(new Canvas(bitmap));
        File dir = new File("/work/build-h3/shots");
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(dir, name + ".png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    private void act(Class<? extends Activity> c, Intent i, String name) {
        try {
            Activity a = Robolectric.buildActivity(c, i).setup().get();
            settle();
            draw(a.getWindow().getDecorView(), name);
        } catch (Throwable t) {
            System.out.println("H3: " + name + " failed: " + t);
        }
    }

    private void layout(Activity host, int layout, String name) throws Exception {
        FrameLayout frame = new FrameLayout(host);
        LayoutInflater.from(host).inflate(layout, frame, true);
        int w = host.getWindow().getDecorView().getWidth();
        int h = host.getWindow().getDecorView().getHeight();
        frame.measure(View.MeasureSpec.makeMeasureSpec(w, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(h, View.MeasureSpec.EXACTLY));
        frame.layout(0, 0, frame.getMeasuredWidth(), frame.getMeasuredHeight());
        draw(frame, name);
    }

    @Test
    public void shots() throws Exception {
        replies.put("/contacts/getDeviceList", "{\"code\":0,\"msg\":\"ok\",\"data\":{\"userName\":\"张三\",\"phone\":\"13800000000\",\"siteNameVOS\":[{\"id\":\"s1\",\"siteName\":\"一号楼\",\"location\":\"中山路1号\",\"siteNameVOS\":[{\"typeName\":\"烟感\",\"isShow\":true,\"siteNameVOS\":[{\"deviceName\":\"D001\",\"state\":\"1\"}]}]}]}}");
        replies.put("/airGuard/getWeeks", "{\"code\":0,\"msg\":\"ok\",\"data\":[{\"code\":\"1\",\"msg\":\"周一\"},{\"code\":\"2\",\"msg\":\"周二\"},{\"code\":\"3\",\"msg\":\"周三\"},{\"code\":\"4\",\"msg\":\"周四\"},{\"code\":\"5\",\"msg\":\"周五\"},{\"code\":\"6\",\"msg\":\"周六\"},{\"code\":\"7\",\"msg\":\"周日\"}]}");
        act(com.ralraro.inspection.ui.mine.activity.FireAlarmActivity.class, new Intent(), "alarm_fire");
        act(com.ralraro.commonframe.activity.device.activity.ChangeEditActivity.class,
                new Intent().putExtra("titleBar", "修改详细地址").putExtra("changeType", "64").putExtra("textDetail", "一号楼"), "change_edit");
        act(com.ralraro.company.ui.moni.activity.DeviceInstallActivity.class, new Intent().putExtra("userId", "u1"), "device_install");
        act(com.ralraro.inspection.ui.desk.activity.GroupingActivity.class, new Intent(), "grouping");
        act(com.ralraro.inspection.ui.desk.activity.InspectionManageActivity.class, new Intent(), "inspection_manage");
        act(com.ralraro.commonframe.activity.device.activity.WeekSelectActivity.class, new Intent(), "week_select");
        act(com.ralraro.inspection.ui.desk.activity.AddRouteActivity.class, new Intent().putExtra("isAdd", false).putExtra("routeId", ""), "add_route");
        act(com.ralraro.company.ui.moni.activity.AddSiteActivity.class, new Intent(), "add_site");
        act(com.ralraro.inspection.ui.desk.activity.TaskManageActivity.class, new Intent(), "task_manage");
        act(com.ralraro.commonframe.activity.device.activity.CameraBasicSettingActivity.class,
                new Intent().putExtra("deviceName", "门口摄像头").putExtra("deviceId", "c1"), "camera_basic");

        org.robolectric.android.controller.ActivityController<Activity> hc = Robolectric.buildActivity(Activity.class);
        hc.get().setTheme(R.style.AppTheme);
        Activity host = hc.setup().get();
        settle();
        layout(host, R.layout.activity_guide_device_system_info, "l_system_info");
        layout(host, R.layout.activity_guide_device_setup_storage, "l_storage");
        layout(host, R.layout.item_device_name_child, "l_item_device_name_child");
        layout(host, R.layout.item_point_edit, "l_item_point_edit");
        layout(host, R.layout.item_airguard_worktime_new, "l_item_worktime_new");
        layout(host, R.layout.item_area_list, "l_item_area_list");
        layout(host, R.layout.dialog_fault_clear, "l_dialog_fault_clear");
        layout(host, R.layout.fragment_inspection_info, "l_fragment_inspection_info");
        layout(host, R.layout.layout_device_list_item, "l_device_list_item");
        layout(host, R.layout.dialog_camera_cut_picture, "l_cut_picture");
        layout(host, R.layout.item_device_list, "l_item_device_list");
        layout(host, R.layout.recview_item, "l_recview_item");
        layout(host, R.layout.item_blue_list, "l_item_blue_list");
        layout(host, R.layout.item_inspect_record, "l_item_inspect_record");
        layout(host, R.layout.item_temp_and_h_running_record, "l_item_temp_h_record");
        layout(host, R.layout.item_dtu_part_device, "l_item_dtu_part");
        layout(host, R.layout.item_run_records, "l_item_run_records");
        layout(host, R.layout.item_water_run_records, "l_item_water_run_records");
        layout(host, R.layout.item_hydrant_run_records, "l_item_hydrant_run_records");
        layout(host, R.layout.activity_week_select, "l_week_select");
        layout(host, R.layout.activity_camera_basic_setting, "l_camera_basic");
    }
}
