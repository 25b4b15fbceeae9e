/*
 * Hosts a JCameraView that records a video and hands it back to the caller. When a recording
 * finishes, the first frame is saved as a JPEG next to the video, and RESULT_OK is set with the
 * video path as "videoUrl" and the image path as "videoImage". Still photos are not returned; the
 * user is only prompted to record instead. The camera view follows the activity's lifecycle
 * through onResume and onPause.
 */
package com.ralraro.commonframe.activity.message.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Environment;
import android.util.Log;

import butterknife.BindView;

import com.cjt2325.cameralibrary.JCameraView;
import com.cjt2325.cameralibrary.listener.JCameraListener;
import com.ralraro.commonframe.R;
import com.ralraro.commonframe.base.basemvp.BaseActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 录制视频：长按录像，返回视频路径 videoUrl 与首帧图片路径 videoImage
 */
public class SelectAlbumRecordActivity extends BaseActivity {

    @BindView(R.id.jcameraview)
    JCameraView jCameraView;

    @Override
    public int getLayoutId() {
        return R.layout.activity_record_video;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView() {
        // This app-specific external movies folder can be null when shared storage is unavailable,
        // in which case no save path is set here.
        File videoDir = getExternalFilesDir(Environment.DIRECTORY_MOVIES);
        if (videoDir != null) {
            jCameraView.setSaveVideoPath(videoDir.getPath());
        }
        jCameraView.setJCameraListener(new JCameraListener() {
            @Override
            public void captureSuccess(Bitmap bitmap) {
                // A captured photo is discarded; only a recording produces a result.
                showShortToast("请长按录制视频");
            }

            @Override
            public void recordSuccess(String url, Bitmap firstFrame) {
                Intent intent = new Intent();
                intent.putExtra("videoUrl", url);
                // The image path is "" when no frame was available or the write failed, so callers
                // should check it before loading.
                intent.putExtra("videoImage", saveFirstFrame(url, firstFrame));
                setResult(RESULT_OK, intent);
                finish();
            }
        });
    }

    /**
     * 首帧存为与视频同名的 jpg，无首帧或保存失败时返回空串
     */
    private String saveFirstFrame(String videoUrl, Bitmap firstFrame) {
        if (firstFrame == null) {
            return "";
        }
        // Replaces the extension after the last dot, so /dir/clip.mp4 becomes /dir/clip.jpg and
        // the image sits next to the video.
        File file = new File(videoUrl.substring(0, videoUrl.lastIndexOf('.')) + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // Compresses at quality 90 of 100; try-with-resources closes the stream on both
            // success and failure.
            firstFrame.compress(Bitmap.CompressFormat.JPEG, 90, out);
            return file.getPath();
        } catch (IOException e) {
            Log.e("SelectAlbumRecord", "save first frame", e);
            return "";
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        jCameraView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        jCameraView.onPause();
    }
}
