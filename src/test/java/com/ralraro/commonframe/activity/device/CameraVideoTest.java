/*
 * Exercises the cloud camera screen, the local recording list and the full-screen player under
 * Robolectric, with a mock backend serving stream URLs and snapshots. Recordings are real empty
 * files created in the BaseConstants.STR_RECORD_FILE directory and tracked so tearDown deletes
 * them. Playback only prepares for data sources registered on ShadowMediaPlayer before the player
 * opens. Every opened activity is collected and taken through pause, stop and destroy before the
 * backend closes. The click helper comes from CameraPlayTest and idles the main looper after each
 * tap.
 */
package com.ralraro.commonframe.activity.device;

import android.content.Intent;
import android.graphics.Bitmap;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.orhanobut.hawk.Hawk;
import com.ralraro.commonframe.Backend;
import com.ralraro.commonframe.R;
import com.ralraro.commonframe.activity.device.activity.FullPlayVideoActivity;
import com.ralraro.commonframe.activity.device.activity.VideoHivActivity;
import com.ralraro.commonframe.common.constant.BaseConstants;
import com.ralraro.commonframe.yinshi.CameraVideoSDActivity;
import com.ralraro.company.ui.moni.activity.CamareAlarmPhotoActivity;
import com.xiao.nicevideoplayer.NiceVideoPlayer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;
import okio.Buffer;

import static com.ralraro.commonframe.activity.device.CameraPlayTest.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The cloud camera screen (VideoHivActivity) as the device list opens it, the local recordings
 * (CameraVideoSDActivity) it links to, and FullPlayVideoActivity playing a recording, a stream URL from
 * searchCameraUrl, and snapshots.
 */
@RunWith(RobolectricTestRunner.class)
public class CameraVideoTest {

    private Backend backend;
    private final List<ActivityController<?>> opened = new ArrayList<>();
    /**
     * Every recording a test creates is kept here so tearDown can remove it.
     */
    private final List<File> files = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        backend = new Backend();
        Hawk.put("token", "t-1");
        Hawk.put("login_type", "/app");
    }

    @After
    public void tearDown() throws Exception {
        for (ActivityController<?> c : opened) {
            c.pause().stop().destroy();
        }
        for (File f : files) {
            // Runs after the activities are destroyed, so no screen is still listing or playing
            // the file.
            f.delete();
        }
        backend.close();
    }

    private <T extends android.app.Activity> T open(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        opened.add(controller);
        return controller.get();
    }

    private File recording(String name) throws Exception {
        File dir = new File(BaseConstants.STR_RECORD_FILE);
        // The directory may not exist in a fresh test environment. createNewFile leaves an
        // existing file untouched and otherwise creates an empty one.
        dir.mkdirs();
        File file = new File(dir, name);
        file.createNewFile();
        files.add(file);
        return file;
    }

    private static String text(android.app.Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void cloudCameraFromTheDeviceList() throws Exception {
        // Opened the way the device list opens it, with an access token and device code. No camera
        // answers, so after setup the status line already shows the play failure.
        VideoHivActivity video = open(VideoHivActivity.class, new Intent().putExtra("deviceId", "cam-2")
                .putExtra("accessToken", "at-1").putExtra("deviceCode", "D123"));
        // the SDK's player reaches no camera: its handler gets the play failure
        assertEquals("视频播放失败", text(video, R.id.tv_start_video));
        assertEquals("高清", text(video, R.id.tv_definition));
        click(video.findViewById(R.id.tv_definition));
        // The definition label toggles between the two qualities, and the failure text remains
        // because there is still no stream.
        assertEquals("标清", text(video, R.id.tv_definition));
        assertEquals("视频播放失败", text(video, R.id.tv_start_video));

        // As on the play screen, recording and snapshot without a stream only show toasts.
        click(video.findViewById(R.id.iv_cut));
        assertEquals("请在播放时录像", ShadowToast.getTextOfLatestToast());
        click(video.findViewById(R.id.ll_take_photo));
        assertEquals("请在播放时截图", ShadowToast.getTextOfLatestToast());

        // The PTZ button makes the direction pad visible.
        click(video.findViewById(R.id.ll_play_ptz));
        assertEquals(View.VISIBLE, video.findViewById(R.id.realplay_ptz_direction_iv).getVisibility());

        // Alarm photos receive this screen's deviceId extra, and iv_video opens the local
        // recordings list.
        click(video.findViewById(R.id.ll_alarm_photo));
        Intent photos = shadowOf(video).getNextStartedActivity();
        assertEquals(CamareAlarmPhotoActivity.class.getName(), photos.getComponent().getClassName());
        assertEquals("cam-2", photos.getStringExtra("deviceId"));
        click(video.findViewById(R.id.iv_video));
        assertEquals(CameraVideoSDActivity.class.getName(),
                shadowOf(video).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void cloudCameraWithoutTokenShowsNoCamera() throws Exception {
        // MineFragment opens it with no extras
        VideoHivActivity video = open(VideoHivActivity.class, new Intent());
        // With no extras the status line shows the no-camera text and nothing is played.
        assertEquals("暂无摄像头信息", text(video, R.id.tv_start_video));
    }

    @Test
    public void tappedRecordingPlaysThatFile() throws Exception {
        File mp4 = recording("20261214_091600.mp4");
        // Only the .mp4 file is listed; the .txt file beside it is left out, so the adapter has
        // one row and the empty text is hidden.
        recording("notes.txt");
        CameraVideoSDActivity list = open(CameraVideoSDActivity.class, new Intent());
        RecyclerView rv = list.findViewById(R.id.rv_list);
        assertEquals(View.VISIBLE, rv.getVisibility());
        assertEquals(View.GONE, list.findViewById(R.id.tv_no_data).getVisibility());
        assertEquals(1, rv.getAdapter().getItemCount());

        // The RecyclerView is measured and laid out by hand so its first row exists as a child
        // view that can be clicked.
        rv.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 480, 800);
        click(rv.getChildAt(0));
        Intent play = shadowOf(list).getNextStartedActivity();
        assertEquals(FullPlayVideoActivity.class.getName(), play.getComponent().getClassName());
        // The tapped row passes the file's full path as videoPath.
        assertEquals(mp4.getPath(), play.getStringExtra("videoPath"));

        // the player plays the local file and asks the backend for nothing
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(mp4.getPath()), new ShadowMediaPlayer.MediaInfo(1000, 0));
        FullPlayVideoActivity player = open(FullPlayVideoActivity.class, play);
        NiceVideoPlayer nvp = player.findViewById(R.id.nvp_video);
        // Either state passes because preparation may still be running. With a videoPath extra the
        // player sends no request to the backend.
        assertTrue(nvp.isPreparing() || nvp.isPlaying());
        assertEquals(0, backend.server.getRequestCount());
    }

    @Test
    public void noRecordingsShowsTheEmptyText() throws Exception {
        File dir = new File(BaseConstants.STR_RECORD_FILE);
        // Empties the shared directory, including leftovers from other tests, so the list has
        // nothing to show. listFiles returns null when the directory is missing, hence the check.
        File[] old = dir.listFiles();
        if (old != null) {
            for (File f : old) {
                f.delete();
            }
        }
        CameraVideoSDActivity list = open(CameraVideoSDActivity.class, new Intent());
        assertEquals(View.VISIBLE, list.findViewById(R.id.tv_no_data).getVisibility());
        assertEquals(View.GONE, list.findViewById(R.id.rv_list).getVisibility());
    }

    @Test
    public void streamUrlFromTheBackendIsPlayed() throws Exception {
        String url = "http://stream.example/live/1.m3u8";
        // The URL gets media info before the reply that carries it, so the player can prepare it
        // as soon as the response arrives.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(url), new ShadowMediaPlayer.MediaInfo(1000, 0));
        backend.reply("{\"code\":0,\"msg\":\"ok\",\"data\":\"" + url + "\"}");
        // MineFragment opens it with no extras
        FullPlayVideoActivity player = open(FullPlayVideoActivity.class, new Intent());
        NiceVideoPlayer nvp = player.findViewById(R.id.nvp_video);
        Backend.waitFor(() -> nvp.isPreparing() || nvp.isPlaying());
        RecordedRequest request = backend.request();
        // Unlike the play screen's detail path, this one uses the app_new prefix and a fixed
        // pageSize of 15.
        assertEquals("/app_new//app/searchCameraUrl?pageSize=15", request.getPath());
        assertEquals("t-1", request.getHeader("token"));
    }

    @Test
    public void streamUrlErrorsAreShown() throws Exception {
        // A non-zero code shows the reply's msg as a toast, and nothing is played.
        backend.reply("{\"code\":3,\"msg\":\"暂无视频\"}");
        FullPlayVideoActivity player = open(FullPlayVideoActivity.class, new Intent());
        Backend.waitFor(() -> "暂无视频".equals(ShadowToast.getTextOfLatestToast()));
        NiceVideoPlayer nvp = player.findViewById(R.id.nvp_video);
        assertTrue(!nvp.isPreparing() && !nvp.isPlaying());

        // An HTTP error shows the generic network toast instead of a server message.
        backend.server.enqueue(new MockResponse().setResponseCode(500));
        open(FullPlayVideoActivity.class, new Intent());
        Backend.waitFor(() -> "网络异常，请稍后再试".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void snapshotsAreAddedAndDeleted() throws Exception {
        File mp4 = recording("20261214_091700.mp4");
        FullPlayVideoActivity player = open(FullPlayVideoActivity.class, new Intent().putExtra("videoPath", mp4.getPath()));
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        // An 8 by 8 PNG is queued as the snapshot body, so it decodes into an image and one item
        // is added.
        Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
        backend.server.enqueue(new MockResponse().setBody(new Buffer().write(png.toByteArray())));

        // tv_cut requests a snapshot over HTTP, and here that request reaches the mock backend.
        click(player.findViewById(R.id.tv_cut));
        RecyclerView rv = player.findViewById(R.id.rv_list);
        Backend.waitFor(() -> rv.getAdapter().getItemCount() == 1);
        RecordedRequest request = backend.request();
        // The request asks for a jpg from channel 0 and must carry exactly the DeviceId and
        // ClientType headers compared here.
        assertEquals("/DevSnap?PicType=jpg&Channel=0", request.getPath());
        assertEquals("3301061000170", request.getHeader("DeviceId"));
        assertEquals("XHttpClient", request.getHeader("ClientType"));

        rv.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 480, 800);
        // The delete icon on the row removes its item from the adapter.
        click(rv.getChildAt(0).findViewById(R.id.iv_cha));
        assertEquals(0, rv.getAdapter().getItemCount());

        // A failed snapshot shows the network toast, adds no item and opens no screen.
        backend.server.enqueue(new MockResponse().setResponseCode(500));
        click(player.findViewById(R.id.tv_cut));
        Backend.waitFor(() -> "网络异常，请稍后再试".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(0, rv.getAdapter().getItemCount());
        assertNull(shadowOf(player).getNextStartedActivity());
    }
}
