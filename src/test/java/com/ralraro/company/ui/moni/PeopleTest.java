/*
 * Robolectric tests for the people screens: the area's people list and its tab of users created by
 * the current account, the form that registers a user, one person's sites with edit and delete,
 * the area's device list and a camera's snapshot list. Each test registers canned replies by path,
 * opens a screen and checks the query parameters or JSON body of what it sent, then the text bound
 * into rows and the intent, request code or result code the screen leaves behind. The person
 * screens hand results up a chain: the editor returns DeviceInstallActivity.DELETE_CODE after a
 * delete, and the person screen turns that into RESULT_OK and finishes.
 */
package com.ralraro.company.ui.moni;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.ralraro.commonframe.R;
import com.ralraro.company.CompanyTest;
import com.ralraro.company.ui.moni.activity.CamareAlarmPhotoActivity;
import com.ralraro.company.ui.moni.activity.CompanyRegisterActivity;
import com.ralraro.company.ui.moni.activity.DeviceInstallActivity;
import com.ralraro.company.ui.moni.activity.DeviceListActivity;
import com.ralraro.company.ui.moni.activity.EditPeopleActivity;
import com.ralraro.company.ui.moni.activity.PeopleActivity;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import okhttp3.mockwebserver.RecordedRequest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** People, adding a user, one person's sites and devices, the area's devices, a camera's snapshots. */
@RunWith(RobolectricTestRunner.class)
public class PeopleTest extends CompanyTest {

    /** The title bar's visible right-hand view (icon or text). */
    private static View titleRight(Activity a) {
        // Scans every child of the title bar and keeps the last one that is both visible and
        // clickable, so when several match, the one latest in child order wins.
        ViewGroup bar = (ViewGroup) a.findViewById(R.id.base_title_bar);
        View right = null;
        for (int i = 0; i < bar.getChildCount(); i++) {
            if (bar.getChildAt(i).getVisibility() == View.VISIBLE && bar.getChildAt(i).hasOnClickListeners()) {
                right = bar.getChildAt(i);
            }
        }
        // Null when no child matches; callers click the result directly, so a title bar with
        // nothing visible and clickable makes the test fail with a NullPointerException.
        return right;
    }

    @Test
    public void peopleOfTheAreaOpenTheirDevicesAndTheAddIconOpensRegister() throws Exception {
        replies.on("/contacts/getAreaList", "{\"code\":0,\"data\":{\"dataList\":[{\"userId\":\"U-7\",\"userName\":\"张三\","
                + "\"phone\":\"13900000000\",\"userType\":\"1\"}]}}");
        PeopleActivity a = open(PeopleActivity.class);
        RecordedRequest r = replies.sent("/contacts/getAreaList");
        // This test stores no area itself, so a-1 here is the area already stored when the screen
        // opens.
        assertEquals("a-1", r.getRequestUrl().queryParameter("areaId"));
        assertEquals("15", r.getRequestUrl().queryParameter("pageSize"));
        RecyclerView list = (RecyclerView) a.findViewById(R.id.rv_list);
        waitFor(() -> count(list) == 1);
        assertEquals("张三", text(row(list, 0).findViewById(R.id.tv_name)));
        row(list, 0).performClick();
        Intent person = shadowOf(a).getNextStartedActivity();
        assertEquals(DeviceInstallActivity.class.getName(), person.getComponent().getClassName());
        assertEquals("U-7", person.getStringExtra("userId"));
        assertEquals("1", person.getStringExtra("userType"));
        // The default of false means this passes only when the extra is really set to true.
        assertTrue(person.getBooleanExtra("isArea", false));

        // The add control is found by visibility and position through titleRight rather than by
        // id.
        titleRight(a).performClick();
        ShadowActivity.IntentForResult add = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(CompanyRegisterActivity.class.getName(), add.intent.getComponent().getClassName());
        // The register screen is started for a result under ADD_BACK, which
        // addedUserShowsTheCreatedTab answers.
        assertEquals(PeopleActivity.ADD_BACK, add.requestCode);
    }

    @Test
    public void createdTabAsksForMyUsers() throws Exception {
        replies.on("/contacts/getAreaList", "{\"code\":0,\"data\":{\"dataList\":[]}}")
                .on("/contacts/getMyUserList", "{\"code\":0,\"data\":{\"dataList\":[]}}");
        PeopleActivity a = open(PeopleActivity.class);
        // Switching to the second tab asks for the current account's users instead of the area's.
        a.findViewById(R.id.tv_wait_install).performClick();
        RecordedRequest mine = replies.sent("/contacts/getMyUserList");
        assertEquals("1", mine.getRequestUrl().queryParameter("page"));
        // The query carries no areaId at all; queryParameter returns null for a name that is
        // absent.
        assertEquals(null, mine.getRequestUrl().queryParameter("areaId"));
    }

    @Test
    public void addedUserShowsTheCreatedTab() throws Exception {
        replies.on("/contacts/getAreaList", "{\"code\":0,\"data\":{\"dataList\":[]}}")
                .on("/contacts/getMyUserList", "{\"code\":0,\"data\":{\"dataList\":[{\"userId\":\"U-8\",\"userName\":\"王五\"}]}}");
        PeopleActivity a = open(PeopleActivity.class);
        // Waiting for the first tab's request before clicking keeps the click from racing the
        // initial load.
        replies.sent("/contacts/getAreaList");
        titleRight(a).performClick();
        ShadowActivity.IntentForResult add = shadowOf(a).getNextStartedActivityForResult();
        // A RESULT_OK with no data is enough to switch to the created tab and request its list.
        shadowOf(a).receiveResult(add.intent, Activity.RESULT_OK, null);
        replies.sent("/contacts/getMyUserList");
        // getFragments also returns tabs that are not shown, so only a visible fragment whose list
        // holds the one returned user counts.
        waitFor(() -> {
            for (android.support.v4.app.Fragment f : a.getSupportFragmentManager().getFragments()) {
                if (f.isVisible() && count((RecyclerView) f.getView().findViewById(R.id.rv_list)) == 1) {
                    return true;
                }
            }
            return false;
        });
    }

    @Test
    public void recreatedPeopleScreenKeepsOneAreaList() throws Exception {
        replies.on("/contacts/getAreaList", "{\"code\":0,\"data\":{\"dataList\":[]}}");
        // A controller is built directly instead of through open so that the same screen can be
        // recreated below.
        org.robolectric.android.controller.ActivityController<PeopleActivity> c =
                org.robolectric.Robolectric.buildActivity(PeopleActivity.class, new Intent()).setup();
        replies.sent("/contacts/getAreaList");
        // Clearing the recorded requests means the next sent call can only be met by a request
        // from the recreated screen.
        replies.requests.clear();
        PeopleActivity a = c.recreate().get();
        replies.sent("/contacts/getAreaList");
        // Runs posted work so that any fragment added late is included in the count.
        shadowOf(a.getMainLooper()).idle();
        // One fragment after recreation shows the restored tab is not doubled by a second add, and
        // the created tab stays unloaded.
        assertEquals(1, a.getSupportFragmentManager().getFragments().size());
        assertEquals(0, replies.count("/contacts/getMyUserList"));
        // Takes the controller through the rest of its lifecycle, since this screen was not opened
        // through the shared helper.
        c.pause().stop().destroy();
    }

    /**
     * Fills the four register fields in the order name, phone, password, password again.
     */
    private void fill(Activity a, String name, String phone, String pw, String pw1) {
        ((EditText) a.findViewById(R.id.et_name)).setText(name);
        ((EditText) a.findViewById(R.id.et_phone)).setText(phone);
        ((EditText) a.findViewById(R.id.et_password)).setText(pw);
        ((EditText) a.findViewById(R.id.et_password1)).setText(pw1);
    }

    @Test
    public void addUserSendsTheAccount() throws Exception {
        replies.on("/contacts/insertUser", "{\"code\":0,\"data\":\"ok\"}");
        CompanyRegisterActivity a = open(CompanyRegisterActivity.class);
        fill(a, "王五", "13911112222", "abc123", "abc123");
        a.findViewById(R.id.tv_next).performClick();
        RecordedRequest r = replies.sent("/contacts/insertUser");
        // The account is posted as JSON, with the two password fields sent under password1 and
        // password2 exactly as typed.
        assertEquals("POST", r.getMethod());
        JSONObject body = new JSONObject(r.getBody().readUtf8());
        assertEquals("王五", body.getString("username"));
        assertEquals("13911112222", body.getString("phone"));
        assertEquals("abc123", body.getString("password1"));
        assertEquals("abc123", body.getString("password2"));
        waitToast("添加成功");
        // A success reply sets RESULT_OK and finishes the form, which is the result PeopleActivity
        // reacts to.
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        assertTrue(a.isFinishing());
    }

    @Test
    public void addUserRefusesBadInput() throws Exception {
        CompanyRegisterActivity a = open(CompanyRegisterActivity.class);
        // Each row is name, phone, password, repeated password and the toast expected, and each
        // row breaks one rule; for example the phone 1391111222 has ten digits and abc12 has five
        // characters.
        String[][] cases = {
                {"王五", "1391111222", "abc123", "abc123", "手机号输入错误"},
                {"王五", "13911112222", "abc12", "abc12", "密码小于6位"},
                {"王五", "13911112222", "abc123", "abc124", "两次输入密码不一致"},
                {"", "13911112222", "abc123", "abc123", "昵称输入为空"},
        };
        // The same form is reused for every row, and all four expected toasts differ, so a stale
        // toast from the previous row cannot pass the check.
        for (String[] c : cases) {
            fill(a, c[0], c[1], c[2], c[3]);
            // Runs work posted by the previous row before clicking again.
            shadowOf(a.getMainLooper()).idle();
            a.findViewById(R.id.tv_next).performClick();
            assertEquals(c[4], ShadowToast.getTextOfLatestToast());
        }
        shadowOf(a.getMainLooper()).idle();
        // After all four refusals nothing has been sent, so every check runs before any request is
        // made.
        assertEquals(0, replies.requests.size());
    }

    @Test
    public void addUserRefusedByServerStaysOpen() throws Exception {
        // A code 500 reply is shown through its msg, and the form must stay open for another try.
        replies.on("/contacts/insertUser", "{\"code\":500,\"msg\":\"手机号已注册\"}");
        CompanyRegisterActivity a = open(CompanyRegisterActivity.class);
        fill(a, "王五", "13911112222", "abc123", "abc123");
        a.findViewById(R.id.tv_next).performClick();
        waitToast("手机号已注册");
        assertFalse(a.isFinishing());
    }

    @Test
    public void personShowsTheirSitesAndEditingOpensWithTheirDetails() throws Exception {
        replies.on("/contacts/getDeviceList", "{\"code\":0,\"data\":{\"userName\":\"张三\",\"phone\":\"13900000000\","
                + "\"siteNameVOS\":[{\"id\":\"S-1\",\"siteName\":\"一号楼\",\"location\":\"北京路1号\",\"siteNameVOS\":[]}]}}");
        // userType and isArea are passed the same way PeopleActivity passes them when a row is
        // clicked.
        DeviceInstallActivity a = open(DeviceInstallActivity.class, new Intent().putExtra("userId", "U-7")
                .putExtra("userType", "1").putExtra("isArea", true));
        assertEquals("U-7", replies.sent("/contacts/getDeviceList").getRequestUrl().queryParameter("userId"));
        waitFor(() -> "张三".equals(text(a, R.id.tv_name)));
        assertEquals("13900000000", text(a, R.id.tv_phone));
        RecyclerView list = (RecyclerView) a.findViewById(R.id.rv_list);
        // The sites come in the same reply as the name, so once the name is bound the list already
        // holds its one site.
        assertEquals(1, count(list));

        a.findViewById(R.id.iv_edit).performClick();
        // The editor is started for a result and gets the id, name and phone the person screen has
        // just loaded.
        ShadowActivity.IntentForResult edit = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(EditPeopleActivity.class.getName(), edit.intent.getComponent().getClassName());
        assertEquals("U-7", edit.intent.getStringExtra("userId"));
        assertEquals("张三", edit.intent.getStringExtra("userName"));
        assertEquals("13900000000", edit.intent.getStringExtra("phone"));

        // deleting the person in the editor closes their screen too
        shadowOf(a).receiveResult(edit.intent, DeviceInstallActivity.DELETE_CODE, null);
        // The person screen finishes with RESULT_OK, so the people list that started it can react
        // as well.
        assertTrue(a.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
    }

    @Test
    public void editPersonSavesAndDeletes() throws Exception {
        replies.on("/contacts/editPeopleInfo", "{\"code\":0,\"data\":\"ok\"}")
                .on("/contacts/deletePeople", "{\"code\":0,\"data\":\"ok\"}");
        Intent intent = new Intent().putExtra("userId", "U-7").putExtra("userName", "张三").putExtra("phone", "13900000000");
        EditPeopleActivity a = open(EditPeopleActivity.class, intent);
        // The editor fills the name field from the intent extras, without a request of its own.
        assertEquals("张三", text(a, R.id.et_name));
        ((EditText) a.findViewById(R.id.et_name)).setText("张三丰");
        a.findViewById(R.id.tv_next).performClick();
        JSONObject body = new JSONObject(replies.sent("/contacts/editPeopleInfo").getBody().readUtf8());
        assertEquals("U-7", body.getString("userId"));
        assertEquals("张三丰", body.getString("username"));
        // The unchanged phone is still sent, so the body carries id, name and phone together.
        assertEquals("13900000000", body.getString("phone"));
        waitToast("修改成功");
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());

        // A second editor with the same extras keeps the delete flow apart from the save flow
        // whose result code was checked above.
        EditPeopleActivity b = open(EditPeopleActivity.class, intent);
        // The delete control is the title bar's right-hand view, and it asks for confirmation
        // before any request.
        titleRight(b).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Runs the work posted by the dialog click so the delete request goes out before it is
        // awaited.
        shadowOf(b.getMainLooper()).idle();
        JSONObject del = new JSONObject(replies.sent("/contacts/deletePeople").getBody().readUtf8());
        assertEquals("U-7", del.getString("userId"));
        waitToast("删除成功");
        // The editor answers a delete with DELETE_CODE, the code the person screen turns into its
        // own finish.
        assertEquals(DeviceInstallActivity.DELETE_CODE, shadowOf(b).getResultCode());
    }

    @Test
    public void areaDeviceListShowsStates() throws Exception {
        replies.on("/deviceManage/getAreaDevList", "{\"code\":0,\"data\":{\"rows\":2,\"dataList\":["
                + "{\"deviceId\":\"D-1\",\"status\":\"2\",\"deviceLocation\":\"三楼\"},{\"deviceId\":\"D-2\",\"status\":\"0\"}]}}");
        DeviceListActivity a = open(DeviceListActivity.class);
        RecordedRequest r = replies.sent("/deviceManage/getAreaDevList");
        assertEquals("a-1", r.getRequestUrl().queryParameter("areaId"));
        assertEquals("1", r.getRequestUrl().queryParameter("page"));
        RecyclerView list = (RecyclerView) a.findViewById(R.id.rv_list);
        waitFor(() -> count(list) == 2);
        // Status "2" is expected to show the first label and status "0" the second; the second
        // device has no location in the reply.
        assertEquals("报警", text(row(list, 0).findViewById(R.id.tv_status)));
        assertEquals("离线", text(row(list, 1).findViewById(R.id.tv_status)));
    }

    @Test
    public void cameraSnapshotsListForTheDevice() throws Exception {
        replies.on("/getCameraAlarmPhoto", "{\"code\":0,\"data\":{\"rows\":1,\"dataList\":[{\"gmtCreate\":\"2026-12-01 10:00\",\"attachFileVos\":{\"url\":\"\"}}]}}");
        CamareAlarmPhotoActivity a = open(CamareAlarmPhotoActivity.class, new Intent().putExtra("deviceId", "C-1"));
        RecordedRequest r = replies.sent("/getCameraAlarmPhoto");
        assertEquals("C-1", r.getRequestUrl().queryParameter("deviceId"));
        // Page size 15, as in the other lists of this file.
        assertEquals("15", r.getRequestUrl().queryParameter("pageSize"));
        RecyclerView list = (RecyclerView) a.findViewById(R.id.rv_list);
        waitFor(() -> count(list) == 1);
        // The row shows gmtCreate unchanged.
        assertEquals("2026-12-01 10:00", text(row(list, 0).findViewById(R.id.tv_time)));
    }
}
