/*
 * Drives at most one MediaRecorder at a time. startRecord creates and starts it. updateMicStatus
 * then reposts itself every SPACE ms on a main-looper Handler to report the level and the elapsed
 * time. stopRecord cancels that repost, stops and frees the recorder, and reports the file. A
 * non-null mMediaRecorder is the only sign that recording is under way, so both entry points and
 * the timer check it first.
 */
package com.ralraro.commonframe.utils.soundrecording;

import android.media.MediaRecorder;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.io.File;
import java.io.IOException;

/**
 * 按住录音：startRecord 开始把麦克风录成 AMR 文件（存放在 外部存储/record/ 下），录音中每
 * 100ms 回调一次分贝与已录时长；stopRecord 结束并回调文件路径与总时长。录音太短而录不出
 * 文件时，回调的路径为空字符串。回调都在主线程。
 */
public class AudioRecoderUtils {

    private static final String TAG = "AudioRecoderUtils";
    /**
     * 音量刷新间隔（毫秒）
     */
    private static final int SPACE = 100;
    /**
     * 单次最长录音时长（毫秒）
     */
    private static final int MAX_LENGTH = 1000 * 60 * 10;

    private final String mFolderPath;
    /**
     * Empty while idle; holds the target file only while a recording is under way.
     */
    private String mFilePath = "";
    private MediaRecorder mMediaRecorder;
    /**
     * Wall-clock start time, used both for the progress time and for the final duration.
     */
    private long mStartTime;
    private OnAudioStatusUpdateListener mListener;
    /**
     * Bound to the main looper, so level reports always run on the UI thread.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final Runnable mUpdateMicStatusTimer = new Runnable() {
        @Override
        public void run() {
            updateMicStatus();
        }
    };

    public AudioRecoderUtils() {
        // The folder is created here once; startRecord calls mkdirs again before every recording
        // in case it was removed.
        mFolderPath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/record/";
        File folder = new File(mFolderPath);
        if (!folder.exists()) {
            folder.mkdirs();
        }
    }

    public void setOnAudioStatusUpdateListener(OnAudioStatusUpdateListener listener) {
        mListener = listener;
    }

    /**
     * 开始录音；正在录时再调用不做任何事
     */
    public void startRecord() {
        if (mMediaRecorder != null) {
            return;
        }
        new File(mFolderPath).mkdirs();
        // Named by the current milliseconds, so back-to-back recordings get different files.
        mFilePath = mFolderPath + System.currentTimeMillis() + ".amr";
        mMediaRecorder = new MediaRecorder();
        try {
            // MediaRecorder needs this order: source, format, encoder, file, then prepare and
            // start. Calling them out of order throws IllegalStateException.
            mMediaRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            mMediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.AMR_NB);
            mMediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
            mMediaRecorder.setOutputFile(mFilePath);
            mMediaRecorder.setMaxDuration(MAX_LENGTH);
            mMediaRecorder.prepare();
            mMediaRecorder.start();
            // The start time is taken only after start succeeds. The first level report is then
            // sent at once and starts the 100 ms chain.
            mStartTime = System.currentTimeMillis();
            updateMicStatus();
        } catch (IOException | RuntimeException e) {
            // 没有录音权限、麦克风被占用或文件写不了
            Log.e(TAG, "录音启动失败", e);
            // Frees the half-built recorder and returns to idle, so a later startRecord can try
            // again. The listener gets no call for this failure.
            mMediaRecorder.release();
            mMediaRecorder = null;
            mFilePath = "";
        }
    }

    /**
     * 结束录音并回调 onStop；没有在录时不做任何事
     */
    public void stopRecord() {
        if (mMediaRecorder == null) {
            return;
        }
        // Measured before stopping, e.g. a stop 3500 ms after start reports 3500 even when the
        // file is dropped.
        long duration = System.currentTimeMillis() - mStartTime;
        // Cancels the pending level report before the recorder is released.
        mHandler.removeCallbacks(mUpdateMicStatusTimer);
        String path = mFilePath;
        try {
            mMediaRecorder.stop();
        } catch (RuntimeException e) {
            // 录得太短时 stop 会失败，文件不可用
            new File(path).delete();
            path = "";
        }
        // reset and release run on both the success and the failure path, so the recorder is
        // always freed.
        mMediaRecorder.reset();
        mMediaRecorder.release();
        mMediaRecorder = null;
        mFilePath = "";
        if (mListener != null) {
            mListener.onStop(path, duration);
        }
    }

    private void updateMicStatus() {
        if (mMediaRecorder == null) {
            return;
        }
        double ratio = mMediaRecorder.getMaxAmplitude();
        // Converts the peak amplitude since the last call to decibels relative to 1, e.g. 1000
        // gives 60 and 32767 gives about 90.3; a peak of 0 or 1 gives 0.
        double db = ratio > 1 ? 20 * Math.log10(ratio) : 0;
        if (mListener != null) {
            mListener.onUpdate(db, System.currentTimeMillis() - mStartTime);
        }
        // Reschedules itself. The chain ends when stopRecord removes it, or when the next run
        // finds the recorder null.
        mHandler.postDelayed(mUpdateMicStatusTimer, SPACE);
    }

    public interface OnAudioStatusUpdateListener {
        /**
         * 录音中：db 为分贝，time 为已录时长（毫秒）
         */
        void onUpdate(double db, long time);

        /**
         * 录音结束：filePath 为文件路径（录失败时为空字符串），time 为时长（毫秒）
         */
        void onStop(String filePath, long time);
    }
}
