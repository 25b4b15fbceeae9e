/*
 * Exercises three screens with real rendering. The first is the patrol grouping list and its
 * change-group popup, run against a backend that answers by path. The others are the drawing board
 * used for signatures and the WeChat public-account page's image viewer and save prompt. Replies
 * is installed as the mock server's dispatcher in setUp, so each test registers a JSON answer per
 * path and later asks how often a path was hit and what its last request carried. Native graphics
 * mode makes drawing produce real pixels, which hasInk reads back from the board's bitmap, and
 * tearDown restores the static paint settings that the drawing tests change.
 */
package com.ralraro.commonframe.activity.mine;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.orhanobut.hawk.Hawk;
import com.ralraro.commonframe.Backend;
import com.ralraro.commonframe.Dialog.ChangeGroupPopwindow;
import com.ralraro.commonframe.R;
import com.ralraro.commonframe.activity.drawing.DrawingBoardActivity;
import com.ralraro.commonframe.activity.mine.activity.WXPublicCodeActivity;
import com.ralraro.commonframe.utils.drawing.BoardView;
import com.ralraro.commonframe.utils.drawing.shape.DrawShape;
import com.ralraro.inspection.adapter.desk.GroupListAdapter;
import com.ralraro.inspection.ui.desk.activity.GroupingActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Field;

import okhttp3.HttpUrl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The handwritten signature, the WeChat official-account page, the change-group popup where the patrol
 * grouping screen opens it. (The saved recordings are tested in device/CameraVideoTest.)
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class UtilityScreensTest {

    private Backend backend;
    private Replies replies;

    @Before
    public void setUp() throws Exception {
        backend = new Backend();
        replies = new Replies();
        // Replacing the dispatcher means answers come from the per-path table in Replies and not
        // from the backend's own queue.
        backend.server.setDispatcher(replies);
        Replies.enableClicks();
        Hawk.put("login_type", "/app/company");
        Hawk.put("token", "t-1");
    }

    @After
    public void tearDown() throws Exception {
        backend.close();
        // DrawShape's paint colour and width are static, and the eraser test sets them to white
        // and 50; without this reset, later tests would draw white strokes that leave no ink.
        DrawShape.mPaintColor = Color.BLACK;
        DrawShape.mPaintWidth = 10;
    }

    /**
     * Lays a list out at 480 by 800 so its view holders exist, and returns the list so the call
     * can be chained.
     */
    private static RecyclerView laidOut(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        return list;
    }

    @Test
    public void pointMovesToTheGroupPickedInThePopup() throws Exception {
        // Group g1 holds point p1 and g2 holds none; both answers are registered before the screen
        // opens.
        replies.on("/point/searchGroupOfLocation", "{\"code\":0,\"msg\":\"ok\",\"data\":["
                + "{\"groupId\":\"g1\",\"groupName\":\"一组\",\"groupType\":\"1\",\"isShow\":true,"
                + "\"locationIdNameVo\":[{\"locationId\":\"p1\",\"locationName\":\"消防泵房\"}]},"
                + "{\"groupId\":\"g2\",\"groupName\":\"二组\",\"groupType\":\"1\",\"locationIdNameVo\":[]}]}")
                .on("/point/cutGroup", "{\"code\":0,\"msg\":\"更换成功\"}");
        GroupingActivity screen = Robolectric.buildActivity(GroupingActivity.class).setup().get();
        RecyclerView groups = screen.findViewById(R.id.rv_list);
        Backend.waitFor(() -> groups.getAdapter().getItemCount() == 2);
        // Lays out the outer list to reach the first group's row, then lays out that row's nested
        // point list, whose first row is p1.
        RecyclerView points = laidOut(groups).findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.rv_point_list);
        laidOut(points).findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_change_group).performClick();

        // The popup is kept in the adapter's private popwindow field and is reached by reflection.
        Field field = GroupListAdapter.class.getDeclaredField("popwindow");
        field.setAccessible(true);
        ChangeGroupPopwindow popup = (ChangeGroupPopwindow) field.get(groups.getAdapter());
        assertTrue(popup.isShowing());
        View pop = popup.getContentView();
        // Row 1 of the popup list is g2, the group the point moves to.
        laidOut((RecyclerView) pop.findViewById(R.id.rv_list)).findViewHolderForAdapterPosition(1).itemView.performClick();
        pop.findViewById(R.id.tv_sure).performClick();
        assertTrue(!popup.isShowing());
        Backend.waitFor(() -> "更换成功".equals(ShadowToast.getTextOfLatestToast()));
        // The move request names the point and both groups: p1 moves from g1 to g2.
        HttpUrl move = replies.last("/point/cutGroup").getRequestUrl();
        assertEquals("p1", move.queryParameter("ptId"));
        assertEquals("g2", move.queryParameter("newGroupId"));
        assertEquals("g1", move.queryParameter("oldGroupId"));
        // A second group search shows that the list reloads after the move.
        Backend.waitFor(() -> replies.count("/point/searchGroupOfLocation") == 2);
    }

    /**
     * Sends one touch gesture: DOWN at the first x,y pair, a MOVE for each later pair and UP at
     * the last pair, with event times that keep increasing. For 20,20,60,40,100,80 that gives DOWN
     * (20,20) at t, MOVE (60,40) at t+2, MOVE (100,80) at t+4 and UP (100,80) at t+6. At least one
     * pair is required.
     */
    private static void stroke(View board, float... xy) {
        long t = SystemClock.uptimeMillis();
        board.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, xy[0], xy[1], 0));
        for (int i = 2; i < xy.length; i += 2) {
            board.dispatchTouchEvent(MotionEvent.obtain(t, t + i, MotionEvent.ACTION_MOVE, xy[i], xy[i + 1], 0));
        }
        board.dispatchTouchEvent(MotionEvent.obtain(t, t + xy.length, MotionEvent.ACTION_UP, xy[xy.length - 2], xy[xy.length - 1], 0));
    }

    /**
     * Samples every second pixel in each direction and reports true on the first one that is not
     * white; a stroke of the default width 10 covers several sampled pixels.
     */
    private static boolean hasInk(Bitmap bitmap) {
        for (int x = 0; x < bitmap.getWidth(); x += 2) {
            for (int y = 0; y < bitmap.getHeight(); y += 2) {
                if (bitmap.getPixel(x, y) != Color.WHITE) {
                    return true;
                }
            }
        }
        return false;
    }

    @Test
    public void signatureIsSavedAndItsPathReturned() {
        DrawingBoardActivity screen = Robolectric.buildActivity(DrawingBoardActivity.class).setup().get();
        BoardView board = screen.findViewById(R.id.board_view);
        // The board must already be laid out to a usable size, or the stroke coordinates would
        // fall outside it.
        assertTrue(board.getWidth() > 100 && board.getHeight() > 100);
        stroke(board, 20, 20, 60, 40, 100, 80);
        assertTrue(hasInk(board.getDrawBitmap()));

        ViewGroup bar = screen.findViewById(R.id.base_title_bar);
        // The save action is found by position as the title bar's third child, and its label
        // confirms it.
        TextView save = (TextView) bar.getChildAt(2);
        assertEquals("保存", save.getText().toString());
        save.performClick();
        assertTrue(screen.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        // The result's writeUrl extra is the path of the saved image, which must be a non-empty
        // file.
        File image = new File(shadowOf(screen).getResultIntent().getStringExtra("writeUrl"));
        assertTrue(image.isFile() && image.length() > 0);
    }

    @Test
    public void clearAllEmptiesTheBoardAndEraserPaintsWhite() {
        DrawingBoardActivity screen = Robolectric.buildActivity(DrawingBoardActivity.class).setup().get();
        BoardView board = screen.findViewById(R.id.board_view);
        stroke(board, 20, 20, 60, 40, 100, 80);
        // The main looper is idled after clear-all so any posted work runs before the bitmap is
        // checked.
        screen.findViewById(R.id.iv_clean_all).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(!hasInk(board.getDrawBitmap()));

        screen.findViewById(R.id.iv_clean).performClick();
        ShadowLooper.idleMainLooper();
        // The eraser switches the shared paint to white at width 50, so a new stroke on the white
        // board leaves no ink.
        assertEquals(Color.WHITE, DrawShape.mPaintColor);
        assertEquals(50f, DrawShape.mPaintWidth, 0f);
        stroke(board, 20, 20, 60, 40, 100, 80);
        assertTrue(!hasInk(board.getDrawBitmap()));
    }

    @Test
    public void guideImageZoomsAndLongPressOffersToSaveTheQrCode() {
        WXPublicCodeActivity screen = Robolectric.buildActivity(WXPublicCodeActivity.class).setup().get();
        // Tapping the fifth guide image opens a viewer dialog whose counter reads 5/6.
        screen.findViewById(R.id.iv_5).performClick();
        ShadowLooper.idleMainLooper();
        Dialog viewer = ShadowDialog.getLatestDialog();
        assertTrue(viewer.isShowing());
        ViewGroup root = (ViewGroup) viewer.findViewById(android.R.id.content);
        ViewGroup frame = (ViewGroup) root.getChildAt(0);
        assertEquals("5/6", ((TextView) frame.getChildAt(1)).getText().toString());
        viewer.dismiss();

        // A long press on the QR code opens a dialog asking whether to save the image to the
        // album; its views are reached by position inside the content frame.
        screen.findViewById(R.id.iv_qr_code).performLongClick();
        ShadowLooper.idleMainLooper();
        Dialog ask = ShadowDialog.getLatestDialog();
        assertTrue(ask.isShowing());
        ViewGroup content = (ViewGroup) ((ViewGroup) ask.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals("保存到相册？", ((TextView) content.getChildAt(1)).getText().toString());
        ViewGroup buttons = (ViewGroup) content.getChildAt(2);
        assertEquals("确定", ((Button) buttons.getChildAt(1)).getText().toString());
    }
}
