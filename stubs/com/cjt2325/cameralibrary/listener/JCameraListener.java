/** Stand-in for JCameraListener of the CameraView library (not served by any registry here): told by JCameraView when a photo was taken or a video recorded. */
package com.cjt2325.cameralibrary.listener;

import android.graphics.Bitmap;

public interface JCameraListener {

    void captureSuccess(Bitmap bitmap);

    /** url: the recorded file; firstFrame: its first picture, or null if none could be read. */
    void recordSuccess(String url, Bitmap firstFrame);
}
