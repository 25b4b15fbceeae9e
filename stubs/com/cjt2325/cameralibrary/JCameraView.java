/**
 * Stand-in for JCameraView of the CameraView library (not served by any registry here): a camera preview
 * (android.hardware.Camera on a SurfaceView) with one round button: a tap takes a photo, holding it records a
 * video with MediaRecorder into the save folder until it is let go. Results go to the JCameraListener. The
 * owning activity calls onResume()/onPause() from its own, which open and free the camera.
 */
package com.cjt2325.cameralibrary;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.drawable.GradientDrawable;
import android.hardware.Camera;
import android.media.CamcorderProfile;
import android.media.MediaMetadataRetriever;
import android.media.MediaRecorder;
import android.util.AttributeSet;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.Toast;

import com.cjt2325.cameralibrary.listener.JCameraListener;

import java.io.File;

public class JCameraView extends FrameLayout implements SurfaceHolder.Callback {

    private static final String TAG = "JCameraView";
    private static final int LONG_PRESS_MS = 500;
    private static final int ORIENTATION = 90;

    private final SurfaceView mSurfaceView;
    private final View mButton;
    private Camera mCamera;
    private MediaRecorder mRecorder;
    private File mVideoFile;
    private String mSaveVideoPath;
    private JCameraListener mListener;
    private boolean mSurfaceReady;
    private boolean mResumed;
    private boolean mPressed;

    private final Runnable mStartRecord = new Runnable() {
        @Override
        public void run() {
            if (mPressed) {
                startRecord();
            }
        }
    };

    public JCameraView(Context context) {
        this(context, null);
    }

    public JCameraView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
        mSurfaceView = new SurfaceView(context);
        mSurfaceView.getHolder().addCallback(this);
        addView(mSurfaceView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mButton = new View(context);
        GradientDrawable round = new GradientDrawable();
        round.setShape(GradientDrawable.OVAL);
        round.setColor(Color.WHITE);
        round.setStroke(dp(6), Color.LTGRAY);
        mButton.setBackground(round);
        LayoutParams params = new LayoutParams(dp(72), dp(72), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        params.bottomMargin = dp(40);
        addView(mButton, params);
        mButton.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        mPressed = true;
                        postDelayed(mStartRecord, LONG_PRESS_MS);
                        return true;
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:
                        mPressed = false;
                        removeCallbacks(mStartRecord);
                        if (mRecorder != null) {
                            stopRecord(event.getAction() == MotionEvent.ACTION_UP);
                        } else if (event.getAction() == MotionEvent.ACTION_UP) {
                            capture();
                        }
                        return true;
                    default:
                        return true;
                }
            }
        });
    }

    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    /** Folder the videos are written to. */
    public void setSaveVideoPath(String path) {
        mSaveVideoPath = path;
    }

    public void setJCameraListener(JCameraListener listener) {
        mListener = listener;
    }

    public void onResume() {
        mResumed = true;
        openCamera();
    }

    public void onPause() {
        mResumed = false;
        if (mRecorder != null) {
            stopRecord(false);
        }
        closeCamera();
    }

    private void openCamera() {
        if (!mResumed || !mSurfaceReady || mCamera != null) {
            return;
        }
        try {
            mCamera = Camera.open(0);
            mCamera.setDisplayOrientation(ORIENTATION);
            mCamera.setPreviewDisplay(mSurfaceView.getHolder());
            mCamera.startPreview();
        } catch (Exception e) {
            Log.e(TAG, "open camera", e);
            closeCamera();
            Toast.makeText(getContext(), "打开相机失败", Toast.LENGTH_SHORT).show();
        }
    }

    private void closeCamera() {
        if (mCamera != null) {
            mCamera.stopPreview();
            mCamera.release();
            mCamera = null;
        }
    }

    private void capture() {
        if (mCamera == null) {
            return;
        }
        mCamera.takePicture(null, null, new Camera.PictureCallback() {
            @Override
            public void onPictureTaken(byte[] data, Camera camera) {
                Bitmap bitmap = BitmapFactory.decodeByteArray(data, 0, data.length);
                camera.startPreview();
                if (bitmap != null && mListener != null) {
                    Matrix matrix = new Matrix();
                    // Every photo is turned by the fixed 90 degrees, while the library works out
                    // the angle from the device's orientation sensor and the camera in use.
                    matrix.postRotate(ORIENTATION);
                    // The bitmap goes to the listener as soon as it is decoded, while the library
                    // first shows it with confirm and cancel buttons and calls captureSuccess only
                    // on confirm.
                    mListener.captureSuccess(Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true));
                }
            }
        });
    }

    /**
     * Recording has no time limit and no minimum here, unlike the library's capture button, which
     * stops at a set maximum and rejects too short recordings.
     */
    private void startRecord() {
        if (mCamera == null) {
            return;
        }
        File dir = mSaveVideoPath != null ? new File(mSaveVideoPath) : getContext().getExternalFilesDir(null);
        dir.mkdirs();
        mVideoFile = new File(dir, "VID_" + System.currentTimeMillis() + ".mp4");
        try {
            mCamera.unlock();
            mRecorder = new MediaRecorder();
            mRecorder.setCamera(mCamera);
            mRecorder.setAudioSource(MediaRecorder.AudioSource.CAMCORDER);
            mRecorder.setVideoSource(MediaRecorder.VideoSource.CAMERA);
            mRecorder.setProfile(CamcorderProfile.get(0, CamcorderProfile.QUALITY_HIGH));
            mRecorder.setOrientationHint(ORIENTATION);
            mRecorder.setOutputFile(mVideoFile.getAbsolutePath());
            mRecorder.setPreviewDisplay(mSurfaceView.getHolder().getSurface());
            mRecorder.prepare();
            mRecorder.start();
            mButton.setScaleX(1.3f);
            mButton.setScaleY(1.3f);
        } catch (Exception e) {
            Log.e(TAG, "start record", e);
            releaseRecorder();
            mVideoFile.delete();
            Toast.makeText(getContext(), "录像失败", Toast.LENGTH_SHORT).show();
        }
    }

    /** keep: hand the video to the listener; otherwise (or if it is too short to be stored) it is deleted. */
    private void stopRecord(boolean keep) {
        boolean stored = true;
        try {
            mRecorder.stop();
        } catch (RuntimeException e) {
            // stop() fails when no frame was recorded yet
            stored = false;
        }
        releaseRecorder();
        mButton.setScaleX(1f);
        mButton.setScaleY(1f);
        if (!keep || !stored) {
            mVideoFile.delete();
            return;
        }
        Bitmap firstFrame = null;
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(mVideoFile.getAbsolutePath());
            firstFrame = retriever.getFrameAtTime(0);
        } catch (RuntimeException e) {
            Log.e(TAG, "first frame", e);
        } finally {
            try {
                retriever.release();
            } catch (Exception e) {
                Log.e(TAG, "release retriever", e);
            }
        }
        if (mListener != null) {
            mListener.recordSuccess(mVideoFile.getAbsolutePath(), firstFrame);
        }
    }

    private void releaseRecorder() {
        if (mRecorder != null) {
            mRecorder.reset();
            mRecorder.release();
            mRecorder = null;
        }
        if (mCamera != null) {
            mCamera.lock();
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        mSurfaceReady = true;
        openCamera();
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        mSurfaceReady = false;
        closeCamera();
    }
}
