/**
 * Plain stand-in for EZPlayer of the EZVIZ (videogo) SDK (not served by any registry here; the camera cloud is
 * not rebuilt). No camera can be reached, so startRealPlay sends MSG_REALPLAY_PLAY_FAIL to the handler; with
 * nothing playing there is no picture to capture (null) and no record, and sound switches report false.
 */
package com.videogo.openapi;

import android.graphics.Bitmap;
import android.os.Handler;
import android.view.SurfaceHolder;

public class EZPlayer {

    private Handler handler;

    public boolean setHandler(Handler handler) {
        this.handler = handler;
        return true;
    }

    /**
     * The holder is ignored and true is returned, unlike the SDK, which draws the live picture
     * into it.
     */
    public boolean setSurfaceHold(SurfaceHolder holder) {
        return true;
    }

    public boolean startRealPlay() {
        if (handler != null) {
            handler.sendEmptyMessage(EZConstants.EZRealPlayConstants.MSG_REALPLAY_PLAY_FAIL);
        }
        return true;
    }

    public boolean stopRealPlay() {
        return true;
    }

    public Bitmap capturePicture() {
        return null;
    }

    public boolean startLocalRecordWithFile(String recordFile) {
        return false;
    }

    public boolean stopLocalRecord() {
        return false;
    }

    public boolean openSound() {
        return false;
    }

    public boolean closeSound() {
        return false;
    }

    public void release() {
        handler = null;
    }
}
