/*
 * Robolectric tests of task and route management against the stubbed server in replies. They cover
 * the company task list with its type and status filters, and creating daily and temporary tasks
 * from the values the picker screens return. They also cover editing a loaded task, a refused
 * update, user search, task detail, and the route list and route creation. Pickers are never run:
 * each test takes the launched intent and answers it with a prepared result, then checks the JSON
 * body posted on save.
 */
package com.ralraro.inspection.ui.desk;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.ralraro.commonframe.R;
import com.ralraro.commonframe.bean.AddRouteBean;
import com.ralraro.inspection.InspectionTest;
import com.ralraro.inspection.ui.desk.activity.AddRouteActivity;
import com.ralraro.inspection.ui.desk.activity.AddTaskActivity;
import com.ralraro.inspection.ui.desk.activity.RouteManageActivity;
import com.ralraro.inspection.ui.desk.activity.SearchUserActivity;
import com.ralraro.inspection.ui.desk.activity.SelectCycleActivity;
import com.ralraro.inspection.ui.desk.activity.SelectPointActivity;
import com.ralraro.inspection.ui.desk.activity.SelectTimeActivity;
import com.ralraro.inspection.ui.desk.activity.SelectionTargetActivity;
import com.ralraro.inspection.ui.desk.activity.TaskDetailActivity;
import com.ralraro.inspection.ui.desk.activity.TaskManageActivity;
import com.ralraro.inspection.ui.desk.activity.TaskTargetActivity;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

import okhttp3.HttpUrl;
import okhttp3.mockwebserver.RecordedRequest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The task list, adding and editing a task, a task and its points, routes. */
@RunWith(RobolectricTestRunner.class)
public class PatrolTaskTest extends InspectionTest {

    /**
     * Two list rows: t1 is daily with status 3, shown as running, and t2 is temporary with status
     * 2. Only the type label and the state label of these rows are checked.
     */
    private static final String TASKS = "{\"code\":0,\"data\":{\"dataList\":["
            + "{\"taskId\":\"t1\",\"taskName\":\"夜巡\",\"taskMessage\":\"一号楼\",\"taskTime\":\"2026-12-14\",\"taskStatus\":\"3\",\"taskType\":\"1\"},"
            + "{\"taskId\":\"t2\",\"taskName\":\"临检\",\"taskMessage\":\"二号楼\",\"taskTime\":\"2026-12-15\",\"taskStatus\":\"2\",\"taskType\":\"2\"}]}}";

    /**
     * Detail of daily task t1, shared by the edit and detail tests. Its target is route p1,p2 with
     * detailType 2, it runs 08:00 to 18:30, twice, in order, with user u7 and two sorted points.
     * Tests derive variants from it by string replacement, so the replaced fragments must stay
     * exactly as written here.
     */
    private static final String DETAIL = "{\"code\":0,\"data\":{\"taskType\":\"1\",\"taskName\":\"夜巡\",\"startTime\":\"2026-12-14\","
            + "\"startHour\":\"08\",\"startMinute\":\"00\",\"endHour\":\"18\",\"endMinute\":\"30\",\"routeId\":\"p1,p2\",\"routeName\":\"东门,西门\","
            + "\"detailType\":\"2\",\"taskCycleType\":\"1\",\"userName\":\"张三\",\"count\":2,\"isSort\":1,\"isPosition\":0,\"location\":\"\","
            + "\"longtitude\":\"\",\"latitude\":\"\",\"remark\":\"注意消防通道\",\"userVOS\":[{\"userId\":\"u7\"}],"
            + "\"pointNameVOS\":[{\"pointId\":\"p1\",\"pointName\":\"东门\",\"sort\":1},{\"pointId\":\"p2\",\"pointName\":\"西门\",\"sort\":2}]}}";

    @Test
    public void taskListShowsRowsFiltersByTypeAndOpensDetail() throws Exception {
        replies.on("/task/searchCorpTask", TASKS);
        TaskManageActivity list = open(TaskManageActivity.class);
        RecyclerView rv = (RecyclerView) list.findViewById(R.id.rv_list);
        waitFor(() -> count(rv) == 2);
        HttpUrl sent = replies.sent("/task/searchCorpTask").getRequestUrl();
        // The full encoded path is compared, so any change in how the base URL and the endpoint
        // are joined shows up here.
        assertEquals("/service//app/company/task/searchCorpTask", sent.encodedPath());
        assertEquals("1", sent.queryParameter("page"));
        assertEquals("15", sent.queryParameter("pageSize"));
        // The first page asks for 15 rows with an empty taskType, meaning every type.
        assertEquals("", sent.queryParameter("taskType"));
        assertEquals("执行中", text(row(rv, 0).findViewById(R.id.tv_task_state)));
        assertEquals("临时任务", text(row(rv, 1).findViewById(R.id.tv_task_type)));

        // Each filter reloads the list. The test waits for the request count to grow before
        // reading the parameter: the daily tab sends taskType 1 and the finished tab sends
        // taskStatus 4.
        click(list.findViewById(R.id.tv_daily_task));
        waitFor(() -> replies.count("/task/searchCorpTask") == 2);
        assertEquals("1", replies.find("/task/searchCorpTask").getRequestUrl().queryParameter("taskType"));
        click(list.findViewById(R.id.tv_state_finish));
        waitFor(() -> replies.count("/task/searchCorpTask") == 3);
        assertEquals("4", replies.find("/task/searchCorpTask").getRequestUrl().queryParameter("taskStatus"));

        row(rv, 0).performClick();
        assertEquals("t1", next(list, TaskDetailActivity.class).getStringExtra("taskId"));
        // The title button opens the task form in add mode.
        titleRight(list);
        assertTrue(next(list, AddTaskActivity.class).getBooleanExtra("isAdd", false));
    }

    /**
     * A failed request for the list ends in the generic network error toast.
     */
    @Test
    public void taskListFailedRequestShowsNetworkError() throws Exception {
        replies.fail("/task/searchCorpTask");
        open(TaskManageActivity.class);
        waitToast("网络异常，请稍后再试");
    }

    /**
     * A daily task needs a target before it can be published. Target, time and people each come
     * back from their own picker and are copied into the addTask body, which is posted with the
     * token header.
     */
    @Test
    public void addTaskNeedsTargetThenPublishesWhatThePickersReturn() throws Exception {
        replies.on("/task/addTask", "{\"code\":0,\"msg\":\"添加成功\"}");
        AddTaskActivity add = open(AddTaskActivity.class, new Intent().putExtra("isAdd", true));
        ((EditText) add.findViewById(R.id.et_name)).setText("夜巡");
        titleRight(add);
        // The name alone is not enough; the check for a missing point or route comes first.
        assertEquals("请选择点位/路线", ShadowToast.getTextOfLatestToast());

        click(add.findViewById(R.id.ll_target));
        Intent target = next(add, SelectionTargetActivity.class);
        shadowOf(add).receiveResult(target, Activity.RESULT_OK, new Intent()
                .putExtra("routeId", "p1,p2").putExtra("detailType", "2").putExtra("routeName", "东门,西门"));
        // The target label shows routeName, while routeId and detailType are kept for the body.
        assertEquals("东门,西门", text(add, R.id.tv_target));
        click(add.findViewById(R.id.ll_time));
        shadowOf(add).receiveResult(next(add, SelectTimeActivity.class), Activity.RESULT_OK, new Intent()
                .putExtra("startHour", "08").putExtra("startMinute", "00").putExtra("endHour", "18").putExtra("endMinute", "30"));
        click(add.findViewById(R.id.ll_people));
        shadowOf(add).receiveResult(next(add, SearchUserActivity.class), Activity.RESULT_OK, new Intent()
                .putExtra("userId", "u7,u8").putExtra("userName", "张三,李四"));
        assertEquals("张三,李四", text(add, R.id.tv_people));

        titleRight(add);
        RecordedRequest r = replies.sent("/task/addTask");
        assertEquals("POST", r.getMethod());
        assertEquals("t-1", r.getHeader("token"));
        JSONObject body = json(r);
        assertEquals("夜巡", body.getString("taskName"));
        assertEquals("p1,p2", body.getString("routeId"));
        assertEquals("2", body.getString("detailType"));
        assertEquals("1", body.getString("taskType"));
        // No count picker is used, so a daily task goes out with count "1"; a temporary task sends
        // an empty count, as checked further down.
        assertEquals("1", body.getString("count"));
        assertEquals("08", body.getString("startHour"));
        assertEquals("30", body.getString("endMinute"));
        assertEquals("u7,u8", body.getString("userId"));
        waitToast("添加成功");
        assertEquals(Activity.RESULT_OK, shadowOf(add).getResultCode());
        // On success the form returns RESULT_OK and finishes itself.
        assertTrue(add.isFinishing());
    }

    /**
     * The second tab makes the task temporary. Its date comes from the cycle picker in single
     * mode, and its place comes from the map result, which is delivered to onActivityResult
     * directly with request code 32.
     */
    @Test
    public void temporaryTaskTakesADateAndTheMapsPlace() throws Exception {
        replies.on("/task/addTask", "{\"code\":0,\"msg\":\"添加成功\"}");
        AddTaskActivity add = open(AddTaskActivity.class, new Intent().putExtra("isAdd", true));
        ((android.support.design.widget.TabLayout) add.findViewById(R.id.tab_layout)).getTabAt(1).select();
        ((EditText) add.findViewById(R.id.et_name)).setText("临检");
        click(add.findViewById(R.id.ll_date));
        Intent date = next(add, SelectCycleActivity.class);
        assertEquals("single", date.getStringExtra("selectType"));
        shadowOf(add).receiveResult(date, Activity.RESULT_OK, new Intent()
                .putExtra("startTime", "2026-12-20").putExtra("stringSelectTime", "2026-12-20"));
        // the map search (MapSearchActivity) answers RESULT_OK with the place it was given
        add.onActivityResult(32, Activity.RESULT_OK, new Intent().putExtra("latitude", 22.5d).putExtra("longitude", 113.9d)
                .putExtra("province", "广东省").putExtra("city", "深圳市").putExtra("district", "南山区").putExtra("address", "科技园")
                .putExtra("adCode", "440305"));
        // The shown and posted location joins province, city, district and address with no
        // separator.
        assertEquals("广东省深圳市南山区科技园", text(add, R.id.tv_location));
        titleRight(add);
        JSONObject body = json(replies.sent("/task/addTask"));
        assertEquals("2", body.getString("taskType"));
        // A temporary task is sent with detailType 3 and taskType 2, though no target was picked.
        assertEquals("3", body.getString("detailType"));
        assertEquals("2026-12-20", body.getString("startTime"));
        assertEquals("广东省深圳市南山区科技园", body.getString("location"));
        assertEquals("22.5", body.getString("latitude"));
        assertEquals("113.9", body.getString("longtitude"));
        assertEquals("", body.getString("count"));
    }

    /**
     * Editing first loads t1 and fills the form from the detail. Saving without changes posts the
     * loaded values to updateTask. A reply with code 1 shows the server's message as a toast, and
     * the form stays open.
     */
    @Test
    public void editTaskLoadsItThenUpdatesAndRefusalStaysOpen() throws Exception {
        replies.on("/task/searchTask", DETAIL).on("/task/updateTask", "{\"code\":1,\"msg\":\"任务已开始\"}");
        AddTaskActivity edit = open(AddTaskActivity.class, new Intent().putExtra("isAdd", false).putExtra("taskId", "t1"));
        waitFor(() -> "夜巡".equals(text(edit, R.id.et_name)));
        assertEquals("t1", replies.sent("/task/searchTask").getRequestUrl().queryParameter("taskId"));
        titleRight(edit);
        JSONObject body = json(replies.sent("/task/updateTask"));
        assertEquals("t1", body.getString("taskId"));
        assertEquals("p1,p2", body.getString("routeId"));
        // count, userId from userVOS and isSort all come from the loaded detail, not from picker
        // defaults.
        assertEquals("2", body.getString("count"));
        assertEquals("u7", body.getString("userId"));
        assertEquals("1", body.getString("isSort"));
        waitToast("任务已开始");
        assertTrue(!edit.isFinishing());
    }

    /**
     * A daily task with cycle type 2 shows its cycle names joined by commas and posts their ids
     * joined the same way: c1 and c3 become "c1,c3". A temporary task posts back the startTime it
     * was loaded with.
     */
    @Test
    public void editKeepsADailyTasksCyclesAndATemporaryTasksDate() throws Exception {
        replies.on("/task/searchTask", DETAIL.replace("\"taskCycleType\":\"1\"", "\"taskCycleType\":\"2\","
                + "\"cycleInfoVOS\":[{\"id\":\"c1\",\"cycleName\":\"周一\"},{\"id\":\"c3\",\"cycleName\":\"周三\"}]"))
                .on("/task/updateTask", "{\"code\":1,\"msg\":\"任务已开始\"}");
        AddTaskActivity daily = open(AddTaskActivity.class, new Intent().putExtra("isAdd", false).putExtra("taskId", "t1"));
        waitFor(() -> "夜巡".equals(text(daily, R.id.et_name)));
        assertEquals("周一,周三", text(daily, R.id.tv_cycle));
        titleRight(daily);
        assertEquals("c1,c3", json(replies.sent("/task/updateTask")).getString("taskCycleIds"));

        // The same fixture is changed to taskType 2 and renamed, so the second form loads as a
        // temporary task.
        replies.on("/task/searchTask", DETAIL.replace("\"taskType\":\"1\"", "\"taskType\":\"2\"").replace("夜巡", "临检"));
        AddTaskActivity temporary = open(AddTaskActivity.class, new Intent().putExtra("isAdd", false).putExtra("taskId", "t2"));
        waitFor(() -> "临检".equals(text(temporary, R.id.et_name)));
        titleRight(temporary);
        // Both forms posted an update, so the test waits for the second request before reading it.
        waitFor(() -> replies.count("/task/updateTask") == 2);
        JSONObject body = json(replies.find("/task/updateTask"));
        assertEquals("2", body.getString("taskType"));
        assertEquals("2026-12-14", body.getString("startTime"));
    }

    /**
     * The userId extra preselects u7. Choosing row 1 adds u8, and the result lists each id once in
     * that order, with the names in the same order.
     */
    @Test
    public void searchUserReturnsEachChosenIdOnceWithItsName() throws Exception {
        replies.on("/task/searchUser", "{\"code\":0,\"data\":{\"dataList\":["
                + "{\"userId\":\"u7\",\"userName\":\"张三\"},{\"userId\":\"u8\",\"userName\":\"李四\"}]}}");
        SearchUserActivity search = open(SearchUserActivity.class, new Intent().putExtra("userId", "u7"));
        RecyclerView rv = (RecyclerView) search.findViewById(R.id.rv_list);
        waitFor(() -> count(rv) == 2);
        row(rv, 1).performClick();
        titleRight(search);
        assertEquals(Activity.RESULT_OK, shadowOf(search).getResultCode());
        Intent result = shadowOf(search).getResultIntent();
        assertEquals("u7,u8", result.getStringExtra("userId"));
        assertEquals("张三,李四", result.getStringExtra("userName"));
    }

    /**
     * Detail view of t1: taskType 1 is shown as a daily task. The time is built as start hour and
     * minute, a "～", then end hour and minute, giving 08:00～18:30. Count 2 is shown as "2次" and
     * isSort 1 as "是".
     */
    @Test
    public void taskDetailShowsTaskAndOpensItsPointsAndEdit() throws Exception {
        replies.on("/task/searchTask", DETAIL);
        TaskDetailActivity detail = open(TaskDetailActivity.class, new Intent().putExtra("taskId", "t1"));
        waitFor(() -> "夜巡".equals(text(detail, R.id.tv_name)));
        assertEquals("日常任务", text(detail, R.id.tv_task_type));
        assertEquals("08:00～18:30", text(detail, R.id.tv_time));
        assertEquals("2次", text(detail, R.id.tv_times));
        assertEquals("是", text(detail, R.id.tv_is_sort));
        click(detail.findViewById(R.id.ll_target));
        Intent points = next(detail, TaskTargetActivity.class);
        // The target screen is opened with the intent the detail launched, so the two points it
        // lists came from the detail's extras, not from a request.
        TaskTargetActivity target = open(TaskTargetActivity.class, points);
        RecyclerView rv = (RecyclerView) target.findViewById(R.id.rv_list);
        assertEquals(2, count(rv));
        assertEquals("西门", text(row(rv, 1).findViewById(R.id.tv_name)));

        titleRight(detail);
        // From the detail, the edit form is opened for the same task, not in add mode.
        Intent edit = next(detail, AddTaskActivity.class);
        assertEquals("t1", edit.getStringExtra("taskId"));
        assertTrue(!edit.getBooleanExtra("isAdd", true));
    }

    /**
     * A route row opens its route in the route form. A new route is refused first for a missing
     * name and then for having no points. Picked points are sent as pointIds in the order they
     * were picked, so p3 then p1 becomes "p3,p1", with no sorting.
     */
    @Test
    public void routeListOpensRouteAndAddingNeedsNameAndPoints() throws Exception {
        replies.on("/route/allRoute", "{\"code\":0,\"data\":[{\"routeId\":\"r1\",\"routeName\":\"东线\"}]}")
                .on("/route/insertRoute", "{\"code\":0,\"msg\":\"保存成功\"}");
        RouteManageActivity routes = open(RouteManageActivity.class);
        RecyclerView rv = (RecyclerView) routes.findViewById(R.id.rv_list);
        waitFor(() -> count(rv) == 1);
        assertEquals("东线", text(row(rv, 0).findViewById(R.id.tv_route_name)));
        row(rv, 0).performClick();
        Intent open = next(routes, AddRouteActivity.class);
        assertEquals("r1", open.getStringExtra("routeId"));

        AddRouteActivity add = open(AddRouteActivity.class, new Intent().putExtra("isAdd", true));
        titleRight(add);
        assertEquals("请输入路线名称", ShadowToast.getTextOfLatestToast());
        ((EditText) add.findViewById(R.id.et_route_name)).setText("北线");
        titleRight(add);
        assertEquals("请添加点位", ShadowToast.getTextOfLatestToast());
        click(add.findViewById(R.id.tv_add_point));
        ArrayList<AddRouteBean> picked = new ArrayList<>();
        for (String id : new String[]{"p3", "p1"}) {
            AddRouteBean b = new AddRouteBean();
            b.setPointId(id);
            b.setPointName("点" + id);
            picked.add(b);
        }
        shadowOf(add).receiveResult(next(add, SelectPointActivity.class), Activity.RESULT_OK,
                new Intent().putExtra("addPointLinkFormsBeans", picked));
        // The size label counts the points returned by the picker.
        assertEquals("路线所含点位（2）", text(add, R.id.tv_route_size));
        titleRight(add);
        JSONObject body = json(replies.sent("/route/insertRoute"));
        assertEquals("北线", body.getString("routeName"));
        assertEquals("p3,p1", body.getString("pointIds"));
        waitToast("保存成功");
        // A saved route returns RESULT_OK to the screen that opened it.
        assertEquals(Activity.RESULT_OK, shadowOf(add).getResultCode());
    }
}
