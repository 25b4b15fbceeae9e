/*
 * Robolectric tests for inspection points: the point list, adding a point by its scanned tag, the
 * point detail with its patrol categories, editing and deleting a point, point groups, and custom
 * patrol items with their tutorial. Each test registers canned replies on the inherited replies
 * object, opens a screen, drives it with clicks and with results handed back through
 * shadowOf(...).receiveResult, then asserts on the requests captured by replies, on toast text and
 * on returned result intents. shownDialog, editText and confirm drive the AlertDialogs used to
 * delete points and groups and to name new groups; childName reads what a category row has loaded.
 */
package com.ralraro.inspection.ui.desk;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ralraro.commonframe.R;
import com.ralraro.inspection.InspectionTest;
import com.ralraro.inspection.bean.PointDetailPatrolBean;
import com.ralraro.inspection.ui.desk.activity.AddPointActivity;
import com.ralraro.inspection.ui.desk.activity.ChangeGroupActivity;
import com.ralraro.inspection.ui.desk.activity.ChangePatrolActivity;
import com.ralraro.inspection.ui.desk.activity.CustomPatrolActivity;
import com.ralraro.inspection.ui.desk.activity.GroupingActivity;
import com.ralraro.inspection.ui.desk.activity.InspectionManageActivity;
import com.ralraro.inspection.ui.desk.activity.PatrolDetailActivity;
import com.ralraro.inspection.ui.desk.activity.PointDetailActivity;
import com.ralraro.inspection.ui.desk.activity.PointEditActivity;
import com.ralraro.inspection.ui.desk.activity.PointManageActivity;
import com.ralraro.inspection.ui.desk.activity.TeachActivity;
import com.ralraro.inspection.ui.desk.presenter.CustomPresenter;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import okhttp3.HttpUrl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Points (list, add by tag, detail, delete), groups, the patrol-item library and its tutorial. */
@RunWith(RobolectricTestRunner.class)
public class PointTest extends InspectionTest {

    /**
     * g1 has groupType "0" and two locations, g2 has groupType "1" and none; the tests use the
     * first for default-group behaviour and the second as the one that can be deleted or chosen.
     */
    private static final String GROUPS = "{\"code\":0,\"data\":[{\"groupId\":\"g1\",\"groupName\":\"默认分组\",\"groupType\":\"0\",\"number\":2,"
            + "\"locationIdNameVo\":[{\"locationId\":\"l1\",\"locationName\":\"东门\"},{\"locationId\":\"l2\",\"locationName\":\"西门\"}]},"
            + "{\"groupId\":\"g2\",\"groupName\":\"一号楼\",\"groupType\":\"1\",\"number\":0,\"locationIdNameVo\":[]}]}";

    /**
     * Throws ClassCastException if the latest dialog is not an AlertDialog, and returns null when
     * none has been shown.
     */
    private static AlertDialog shownDialog() {
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    /**
     * Depth-first search returning the first EditText under the view, or null when the tree has
     * none; used because the group-name field is reached through the dialog's decor view.
     */
    private static EditText editText(View view) {
        if (view instanceof EditText) {
            return (EditText) view;
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                EditText found = editText(((android.view.ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Idling the main looper after the click runs the work posted by the positive button, so
     * requests made on confirm can be awaited straight after.
     */
    private static void confirm() {
        shownDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void pointManageListsGroupsOpensAPointAndItsEntries() throws Exception {
        replies.on("/point/searchGroupOfLocation", GROUPS);
        PointManageActivity manage = open(PointManageActivity.class);
        RecyclerView rv = (RecyclerView) manage.findViewById(R.id.rv_list);
        waitFor(() -> count(rv) == 2);
        View group = row(rv, 0);
        // The header joins groupName and number, so g1 with number 2 reads as its name followed by
        // "(2)".
        assertEquals("默认分组(2)", text(group.findViewById(R.id.tv_group_name)));
        click(group);
        // Clicking the header expands the group; its nested list of points must become visible.
        RecyclerView points = (RecyclerView) group.findViewById(R.id.rv_point_list);
        assertEquals(View.VISIBLE, points.getVisibility());
        // Row 1 of g1's points is location l2, passed to the detail screen as ptId.
        click(row(points, 1));
        assertEquals("l2", next(manage, PointDetailActivity.class).getStringExtra("ptId"));
        click(manage.findViewById(R.id.ll_add_point));
        next(manage, AddPointActivity.class);
        click(manage.findViewById(R.id.ll_point_class));
        next(manage, GroupingActivity.class);
        click(manage.findViewById(R.id.ll_inspection_manage));
        next(manage, InspectionManageActivity.class);
    }

    @Test
    public void addPointScansAFreeTagThenSavesWhatIsFilledIn() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        replies.on("/point/insertPoint", "{\"code\":0,\"msg\":\"添加成功\"}");
        AddPointActivity add = open(AddPointActivity.class);
        titleRight(add);
        // Saving is checked in order: tag first, then name, then group, each with its own toast.
        assertEquals("请先扫描点位标签", ShadowToast.getTextOfLatestToast());
        click(add.findViewById(R.id.ll_device));
        Intent scan = shadowOf(add).getNextStartedActivity();
        // The scanner returns through result code 0x21 (33) with a deviceNo extra, not RESULT_OK
        // with a scan result.
        shadowOf(add).receiveResult(scan, 0x21, new Intent().putExtra("deviceNo", "TAG-1"));
        waitFor(() -> "TAG-1".equals(text(add, R.id.tv_device)));
        // The scanned tag is checked for availability with /point/exist before it is shown in
        // tv_device.
        assertEquals("TAG-1", replies.sent("/point/exist").getRequestUrl().queryParameter("deviceId"));
        titleRight(add);
        assertEquals("请输入点位名称", ShadowToast.getTextOfLatestToast());
        ((EditText) add.findViewById(R.id.et_name)).setText("东门");
        titleRight(add);
        assertEquals("请选择点位分组", ShadowToast.getTextOfLatestToast());
        click(add.findViewById(R.id.ll_group));
        shadowOf(add).receiveResult(next(add, ChangeGroupActivity.class), Activity.RESULT_OK,
                new Intent().putExtra("groupId", "g2").putExtra("groupName", "一号楼"));
        click(add.findViewById(R.id.ll_patrol));
        shadowOf(add).receiveResult(next(add, ChangePatrolActivity.class), Activity.RESULT_OK,
                new Intent().putExtra("selectPatrolId", "i1,i2").putExtra("selectPatrolName", "灭火器,消防栓"));
        // The patrol names come back as one comma-joined string and are shown unchanged.
        assertEquals("灭火器,消防栓", text(add, R.id.tv_patrol));
        titleRight(add);
        // The body maps tag to deviceId, name to ptName, chosen group to grpId and the
        // comma-joined ids to itemId.
        JSONObject body = json(replies.sent("/point/insertPoint"));
        assertEquals("TAG-1", body.getString("deviceId"));
        assertEquals("东门", body.getString("ptName"));
        assertEquals("g2", body.getString("grpId"));
        assertEquals("i1,i2", body.getString("itemId"));
        waitToast("添加成功");
        // The success msg is shown as a toast and the screen finishes.
        assertTrue(add.isFinishing());
    }

    @Test
    public void patrolItemsTickedOneByOneSurviveARebind() throws Exception {
        replies.on("/point/searchProtalState", "{\"code\":0,\"data\":[{\"id\":\"p1\",\"itemName\":\"消防器材\",\"children\":["
                + "{\"id\":\"i1\",\"itemName\":\"灭火器\"},{\"id\":\"i2\",\"itemName\":\"消防栓\"}]}]}");
        ChangePatrolActivity change = open(ChangePatrolActivity.class, new Intent().putExtra("ptId", "l1"));
        RecyclerView groups = (RecyclerView) change.findViewById(R.id.rv_list);
        waitFor(() -> count(groups) == 1);
        View group = row(groups, 0);
        click(group);
        // Expands category p1, then ticks child row 1, which is item i2.
        click(row((RecyclerView) group.findViewById(R.id.rv_list), 1));
        // Rebinding every row must not drop the tick held by the category's child list.
        groups.getAdapter().notifyDataSetChanged();
        // Looking the row up again forces the rebind to be laid out before saving.
        row(groups, 0);
        titleRight(change);
        // Only i2 was ticked, so the result carries "i2" alone and no comma.
        assertEquals("i2", shadowOf(change).getResultIntent().getStringExtra("selectPatrolId"));
    }

    @Test
    public void tagAlreadyBoundIsRefused() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        // A non-zero code from the tag check refuses the tag and its msg becomes the toast.
        replies.on("/point/exist", "{\"code\":1,\"msg\":\"该标签已绑定点位\"}");
        AddPointActivity add = open(AddPointActivity.class);
        click(add.findViewById(R.id.ll_device));
        shadowOf(add).receiveResult(shadowOf(add).getNextStartedActivity(), 0x21, new Intent().putExtra("deviceNo", "TAG-2"));
        waitToast("该标签已绑定点位");
        // The refused tag is not kept, so saving still stops at the first check.
        assertEquals("", text(add, R.id.tv_device));
        titleRight(add);
        assertEquals("请先扫描点位标签", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void pointDetailShowsItsItemsAndDeletesThePoint() throws Exception {
        replies.on("/point/searchPointLocation", "{\"code\":0,\"data\":{\"patrolMessagesVos\":[{\"itemId\":\"c1\",\"itemName\":\"消防设施\"}]}}")
                .on("/point/removePointLocation", "{\"code\":0,\"msg\":\"删除成功\"}");
        PointDetailActivity detail = open(PointDetailActivity.class, new Intent().putExtra("ptId", "l2"));
        RecyclerView rv = (RecyclerView) detail.findViewById(R.id.rv_list);
        waitFor(() -> count(rv) == 1);
        assertEquals("l2", replies.sent("/point/searchPointLocation").getRequestUrl().queryParameter("ptId"));
        assertEquals("消防设施", text(row(rv, 0).findViewById(R.id.tv_patrol_name)));
        titleRight(detail);
        // Deleting asks for confirmation; the remove request is only sent after the positive
        // button.
        confirm();
        assertEquals("l2", replies.sent("/point/removePointLocation").getRequestUrl().queryParameter("ptId"));
        waitToast("删除成功");
        assertTrue(detail.isFinishing());
    }

    /**
     * Returns the first loaded item name of the category at that row, or null while its nested
     * list is empty; it relies on the nested adapter being a BaseQuickAdapter of
     * PointDetailPatrolBean.
     */
    private static String childName(RecyclerView rv, int category) {
        RecyclerView children = (RecyclerView) row(rv, category).findViewById(R.id.rv_list);
        return children.getAdapter().getItemCount() == 0 ? null
                : ((PointDetailPatrolBean) ((BaseQuickAdapter) children.getAdapter()).getItem(0)).getItemName();
    }

    @Test
    public void eachCategoryLoadsItsOwnItemsAndAReloadLoadsThemAgain() throws Exception {
        replies.on("/point/searchPointLocation", "{\"code\":0,\"data\":{\"patrolMessagesVos\":[{\"itemId\":\"c1\",\"itemName\":\"消防设施\"},{\"itemId\":\"c2\",\"itemName\":\"疏散通道\"}]}}")
                .on("/point/searchPatrolParentId", "{\"code\":0,\"data\":[{\"itemName\":\"灭火器\"}]}");
        PointDetailActivity detail = open(PointDetailActivity.class, new Intent().putExtra("ptId", "l2"));
        RecyclerView rv = (RecyclerView) detail.findViewById(R.id.rv_list);
        waitFor(() -> count(rv) == 2);
        // Expanding category c1 loads its items through /point/searchPatrolParentId with c1 as the
        // parent.
        click(row(rv, 0).findViewById(R.id.ll_point));
        waitFor(() -> "灭火器".equals(childName(rv, 0)));
        // Replacing the reply gives the second category a different item, which proves each
        // category shows its own load.
        replies.on("/point/searchPatrolParentId", "{\"code\":0,\"data\":[{\"itemName\":\"安全出口\"}]}");
        click(row(rv, 1).findViewById(R.id.ll_point));
        waitFor(() -> "安全出口".equals(childName(rv, 1)));
        // The latest searchPatrolParentId request carries c2, the id of row 1.
        assertEquals("c2", replies.sent("/point/searchPatrolParentId").getRequestUrl().queryParameter("itemParentId"));
        // Category 0 still holds the item from its own reply after category 1 loaded.
        assertEquals("灭火器", childName(rv, 0));

        // Child 4 of the title bar opens the point editor.
        click(((android.view.ViewGroup) detail.findViewById(R.id.base_title_bar)).getChildAt(4));
        // A RESULT_OK from the editor, even with no data, reloads the detail.
        shadowOf(detail).receiveResult(next(detail, PointEditActivity.class), Activity.RESULT_OK, null);
        // The reload fetches the categories again and clears what each had loaded.
        waitFor(() -> replies.count("/point/searchPointLocation") == 2 && childName(rv, 0) == null);
        click(row(rv, 0).findViewById(R.id.ll_point));
        // After the reload category 0 must load again, now getting the newer reply, rather than
        // keep its old items.
        waitFor(() -> "安全出口".equals(childName(rv, 0)));
    }

    @Test
    public void pointDetailOpensTheEditorWhoseSaveSendsTheChangesAndReloadsTheDetail() throws Exception {
        replies.on("/point/searchPointLocation", "{\"code\":0,\"data\":{\"patrolMessagesVos\":[]}}")
                .on("/point/searchPointLocationDetails", "{\"code\":0,\"data\":{\"ptId\":\"l2\",\"ptName\":\"西门\",\"deviceId\":\"TAG-2\",\"grpId\":\"g1\",\"ptLat\":\"30.1\"}}")
                .on("/point/searchPointLocationOfPatrol", "{\"code\":0,\"data\":[{\"itemName\":\"消防设施\",\"children\":[{\"itemName\":\"灭火器\",\"ptItemId\":\"p1\"}]}]}")
                .on("/point/updatePointLocation", "{\"code\":0,\"msg\":\"修改成功\"}");
        PointDetailActivity detail = open(PointDetailActivity.class, new Intent().putExtra("ptId", "l2"));
        replies.sent("/point/searchPointLocation");
        click(((android.view.ViewGroup) detail.findViewById(R.id.base_title_bar)).getChildAt(4));
        Intent opened = next(detail, PointEditActivity.class);
        PointEditActivity edit = open(PointEditActivity.class, opened);
        // The editor fills its fields from /point/searchPointLocationDetails and lists one patrol
        // category from /point/searchPointLocationOfPatrol.
        waitFor(() -> "西门".equals(text(edit, R.id.et_name)) && count((RecyclerView) edit.findViewById(R.id.rv_list)) == 1);
        ((EditText) edit.findViewById(R.id.et_name)).setText("西门岗");
        click(edit.findViewById(R.id.ll_group));
        shadowOf(edit).receiveResult(next(edit, ChangeGroupActivity.class), Activity.RESULT_OK,
                new Intent().putExtra("groupId", "g2").putExtra("groupName", "一号楼"));
        titleRight(edit);
        // The update body keeps fields not edited here, deviceId and ptLat, from the loaded
        // details alongside the new name and group.
        JSONObject body = json(replies.sent("/point/updatePointLocation"));
        assertEquals("l2", body.getString("ptId"));
        assertEquals("西门岗", body.getString("ptName"));
        assertEquals("g2", body.getString("grpId"));
        assertEquals("TAG-2", body.getString("deviceId"));
        assertEquals("30.1", body.getString("ptLat"));
        waitToast("修改成功");
        // The editor reports RESULT_OK to its caller after a successful save.
        assertEquals(Activity.RESULT_OK, shadowOf(edit).getResultCode());
        // Passing that result to the detail screen makes it load its categories a second time.
        shadowOf(detail).receiveResult(opened, Activity.RESULT_OK, null);
        waitFor(() -> replies.count("/point/searchPointLocation") == 2);
    }

    @Test
    public void groupingAddsAGroupAndHidesDeleteForTheDefault() throws Exception {
        replies.on("/point/searchGroupOfLocation", GROUPS).on("/point/insertGroup", "{\"code\":0,\"msg\":\"添加成功\"}");
        GroupingActivity grouping = open(GroupingActivity.class);
        RecyclerView rv = (RecyclerView) grouping.findViewById(R.id.rv_list);
        waitFor(() -> count(rv) == 2);
        // Row 0 is g1 with groupType "0", whose delete icon is hidden.
        assertEquals(View.GONE, row(rv, 0).findViewById(R.id.iv_delete).getVisibility());
        click(grouping.findViewById(R.id.cv_add_class));
        AlertDialog dialog = shownDialog();
        // The dialog's text field is found by walking the decor view.
        EditText name = editText(dialog.getWindow().getDecorView());
        name.setText("二号楼");
        confirm();
        HttpUrl sent = replies.sent("/point/insertGroup").getRequestUrl();
        // The new group's name is sent as the grpName query parameter.
        assertEquals("二号楼", sent.queryParameter("grpName"));
        waitToast("添加成功");
        // A successful insert reloads the group list, so it is requested a second time.
        waitFor(() -> replies.count("/point/searchGroupOfLocation") == 2);
    }

    @Test
    public void changeGroupPreselectsTheCallersGroupAndReturnsTheTappedOne() throws Exception {
        replies.on("/point/searchGroupOfLocation", GROUPS);
        // The caller's groupId g1 marks that row as selected on load.
        ChangeGroupActivity change = open(ChangeGroupActivity.class, new Intent().putExtra("groupId", "g1"));
        RecyclerView rv = (RecyclerView) change.findViewById(R.id.rv_list);
        waitFor(() -> count(rv) == 2);
        // Tapping row 1 replaces the preselection, so g2 and its name come back with RESULT_OK.
        click(row(rv, 1));
        titleRight(change);
        assertEquals(Activity.RESULT_OK, shadowOf(change).getResultCode());
        assertEquals("g2", shadowOf(change).getResultIntent().getStringExtra("groupId"));
        assertEquals("一号楼", shadowOf(change).getResultIntent().getStringExtra("groupName"));
    }

    @Test
    public void customPatrolItemNeedsContentAndTutorialThenIsInserted() throws Exception {
        replies.on("/point/insertPtrol", "{\"code\":0,\"msg\":\"添加成功\"}");
        CustomPatrolActivity custom = open(CustomPatrolActivity.class);
        // The next button checks the item content first, then the tutorial text.
        click(custom.findViewById(R.id.tv_next));
        assertEquals("请输入巡检项内容", ShadowToast.getTextOfLatestToast());
        ((EditText) custom.findViewById(R.id.et_title)).setText("灭火器压力正常");
        click(custom.findViewById(R.id.tv_next));
        assertEquals("请输入教程内容", ShadowToast.getTextOfLatestToast());
        ((EditText) custom.findViewById(R.id.et_content)).setText("指针在绿区");
        click(custom.findViewById(R.id.tv_next));
        JSONObject body = json(replies.sent("/point/insertPtrol"));
        // The title is sent as detailContent, the tutorial as detailDemos, and contentType as
        // "00".
        assertEquals("灭火器压力正常", body.getString("detailContent"));
        assertEquals("指针在绿区", body.getString("detailDemos"));
        assertEquals("00", body.getString("contentType"));
        waitToast("添加成功");
        assertEquals(Activity.RESULT_OK, shadowOf(custom).getResultCode());
    }

    @Test
    public void customPatrolItemSavedWithoutTheUpdateFlagIsInserted() throws Exception {
        replies.on("/point/insertPtrol", "{\"code\":0,\"msg\":\"添加成功\"}");
        CustomPatrolActivity custom = open(CustomPatrolActivity.class);
        ((EditText) custom.findViewById(R.id.et_title)).setText("灭火器压力正常");
        ((EditText) custom.findViewById(R.id.et_content)).setText("指针在绿区");
        // An empty id with the flag false must insert rather than update.
        new CustomPresenter(custom).putData("", false);
        assertEquals("指针在绿区", json(replies.sent("/point/insertPtrol")).getString("detailDemos"));
        // No update request may be sent on this path.
        assertEquals(0, replies.count("/point/updatePatrolDetails"));
    }

    @Test
    public void templateItemCannotBeEditedButACustomOneOpensTheEditor() throws Exception {
        replies.on("/point/searchPatrolDetails", "{\"code\":0,\"data\":{\"detailId\":\"d1\",\"contentType\":\"00\",\"detailContent\":\"通道畅通\",\"detailDemos\":\"无堆物\",\"isCustom\":\"0\"}}");
        PatrolDetailActivity detail = open(PatrolDetailActivity.class, new Intent().putExtra("itemId", "i1"));
        waitFor(() -> "通道畅通".equals(text(detail, R.id.tv_title)));
        // contentType "00" is shown with the type label asserted here.
        assertEquals("判断题", text(detail, R.id.tv_type));
        titleRight(detail);
        // isCustom "0" marks a template item: the title-bar action only toasts and starts no
        // activity.
        assertEquals("模板巡检项不能修改", ShadowToast.getTextOfLatestToast());
        assertEquals(null, shadowOf(detail).getNextStartedActivity());

        replies.on("/point/searchPatrolDetails", "{\"code\":0,\"data\":{\"detailId\":\"d2\",\"contentType\":\"00\",\"detailContent\":\"门禁正常\",\"detailDemos\":\"刷卡\",\"isCustom\":\"1\"}}");
        PatrolDetailActivity mine = open(PatrolDetailActivity.class, new Intent().putExtra("itemId", "i2"));
        waitFor(() -> "门禁正常".equals(text(mine, R.id.tv_title)));
        titleRight(mine);
        // isCustom "1" lets the action open the custom-item editor with the same itemId.
        assertEquals("i2", next(mine, CustomPatrolActivity.class).getStringExtra("itemId"));
    }

    @Test
    public void tutorialShowsTheItemsCourse() throws Exception {
        replies.on("/taskExecute/searchCourse", "{\"code\":0,\"data\":{\"detailDemos\":\"先看压力表\",\"detailAttach\":[{\"attachId\":\"a1\",\"url\":\"http://localhost/a.png\"}]}}");
        TeachActivity teach = open(TeachActivity.class, new Intent().putExtra("itemId", "i9"));
        waitFor(() -> "先看压力表".equals(text(teach, R.id.tv_content)));
        // The course is requested by the itemId passed in the intent.
        assertEquals("i9", replies.sent("/taskExecute/searchCourse").getRequestUrl().queryParameter("itemId"));
        // One entry in detailAttach gives one row in the attachment list.
        assertEquals(1, count((RecyclerView) teach.findViewById(R.id.rv_list)));
    }

    @Test
    public void aRowRecycledFromTheDefaultGroupShowsDeleteForTheNextGroup() throws Exception {
        replies.on("/point/searchGroupOfLocation", GROUPS).on("/point/removeGroup", "{\"code\":0,\"msg\":\"删除成功\"}");
        GroupingActivity grouping = open(GroupingActivity.class);
        RecyclerView rv = (RecyclerView) grouping.findViewById(R.id.rv_list);
        waitFor(() -> count(rv) == 2);
        // Keeping the holder of row 0, the default group, lets the test bind a different group
        // into the same view.
        RecyclerView.ViewHolder holder = rv.getChildViewHolder(row(rv, 0));
        assertEquals(View.GONE, holder.itemView.findViewById(R.id.iv_delete).getVisibility());
        // Binding position 1 into that holder must set the delete icon visible again; hiding it
        // for the default group alone would leave it gone.
        rv.getAdapter().bindViewHolder(holder, 1);
        assertEquals("一号楼(0)", text(holder.itemView.findViewById(R.id.tv_group_name)));
        assertEquals(View.VISIBLE, holder.itemView.findViewById(R.id.iv_delete).getVisibility());
        click(holder.itemView.findViewById(R.id.iv_delete));
        confirm();
        // The delete icon on the rebound row removes g2, the group now bound, not the one the view
        // first showed.
        assertEquals("g2", replies.sent("/point/removeGroup").getRequestUrl().queryParameter("grpId"));
    }
}
