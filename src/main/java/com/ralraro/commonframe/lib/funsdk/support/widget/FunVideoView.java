/*
 * Ties a FunSDK playback session to the life of this SurfaceView. setRealDevice or playRecordFile
 * stores the target and calls openPlayer, which closes any old session and starts a new one. If no
 * surface exists yet, openPlayer sets mPaused instead, and surfaceCreated starts playback later.
 * SDK replies reach onFunSDKResult and become OnInfoListener events. Losing the surface closes the
 * session and marks it paused; detaching from the window stops playback and unregisters from
 * FunSDK.
 */
package com.ralraro.commonframe.lib.funsdk.support.widget;

import android.content.Context;
import android.media.MediaPlayer;
import android.os.Message;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.lib.FunSDK;
import com.lib.FunSDKListener;
import com.lib.MsgContent;
import com.ralraro.commonframe.lib.funsdk.support.FunPath;
import com.ralraro.commonframe.lib.funsdk.support.models.FunStreamType;

/**
 * 播放摄像头视频的控件：实时视频或设备上的录像文件，由 FunSDK 解码显示在本 SurfaceView 上；
 * 另有截图、本地录像、码流与声音开关。缓冲开始、结束与打开失败经 OnInfoListener 通知
 * （失败时 what 为 MEDIA_INFO_UNKNOWN，extra 为错误码）。
 */
public class FunVideoView extends SurfaceView implements SurfaceHolder.Callback, FunSDKListener {

    /**
     * FunSDK registration id. It is created on the first real open and kept until the view is
     * detached.
     */
    private int mUser = 0;
    /** FunSDK 的播放句柄，0 表示没有打开 */
    private int mPlayer = 0;
    /**
     * Set only after a successful MSG_PLAY reply, not when the start request is made.
     */
    private boolean mPlaying = false;
    /** 要播放，但画面（Surface）暂时不在，回来后继续 */
    private boolean mPaused = false;
    private boolean mSurfaceReady = false;
    private String mDevSn;
    private int mChannel;
    /** 设备上的录像文件名；为 null 时播放实时视频 */
    private String mFileName;
    private FunStreamType mStreamType = FunStreamType.STREAM_MAIN;
    private boolean mSoundOn = true;
    private MediaPlayer.OnInfoListener mInfoListener;
    /** 是否正在本地录像 */
    public boolean bRecord = false;
    /**
     * Kept after recording stops, so getFilePath still returns the last recording.
     */
    private String mFilePath;

    public FunVideoView(Context context) {
        this(context, null);
    }

    public FunVideoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FunVideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        getHolder().addCallback(this);
    }

    public void setOnInfoListener(MediaPlayer.OnInfoListener listener) {
        mInfoListener = listener;
    }

    /**
     * 播放实时视频：devSn 为序列号（远程）或设备 IP（局域网）
     */
    public void setRealDevice(String devSn, int channel) {
        mDevSn = devSn;
        mChannel = channel;
        // Cleared so openPlayer starts live video instead of the last record file.
        mFileName = null;
        openPlayer();
    }

    /**
     * 播放设备上的录像文件
     */
    public void playRecordFile(String devSn, String fileName) {
        mDevSn = devSn;
        // mChannel keeps its previous value because file playback does not use it.
        mFileName = fileName;
        openPlayer();
    }

    public FunStreamType getStreamType() {
        return mStreamType;
    }

    /**
     * 下次打开视频时生效
     */
    public void setStreamType(FunStreamType streamType) {
        mStreamType = streamType;
    }

    public void setMediaSound(boolean soundOn) {
        mSoundOn = soundOn;
        // The setting is stored either way, so a player opened later starts with it.
        if (mPlayer != 0) {
            FunSDK.PlaySetSound(mPlayer, soundOn);
        }
    }

    public boolean isPlaying() {
        return mPlaying;
    }

    public boolean isPaused() {
        return mPaused;
    }

    /**
     * 停止播放（也停止本地录像）
     */
    public void stopPlayback() {
        closePlayer();
        // Cleared so a later surfaceCreated does not restart playback the caller stopped.
        mPaused = false;
    }

    /**
     * 截图，path 为 null 时存到 FunPath 的截图目录；返回图片路径，没在播放时为 null
     */
    public String captureImage(String path) {
        if (mPlayer == 0) {
            return null;
        }
        String file = path == null ? FunPath.getCapturePath() : path;
        // The path is returned only when the snapshot call reports a non-negative result.
        return FunSDK.PlaySnapshot(mPlayer, file, 0) >= 0 ? file : null;
    }

    /**
     * 开始本地录像，path 为 null 时存到录像目录
     */
    public void startRecordVideo(String path) {
        // Ignored when no player is open or a recording is already running, so one player never
        // has two recordings.
        if (mPlayer == 0 || bRecord) {
            return;
        }
        String file = path == null ? FunPath.getRecordPath() : path;
        // bRecord and mFilePath change only on success; a failed start keeps the previous path.
        if (FunSDK.PlayRecordStart(mPlayer, file, 0) >= 0) {
            bRecord = true;
            mFilePath = file;
        }
    }

    public void stopRecordVideo() {
        if (bRecord) {
            // When closePlayer calls this, mPlayer is still open, because recording is stopped
            // before playback.
            FunSDK.PlayRecordStop(mPlayer);
            bRecord = false;
        }
    }

    /**
     * 最近一次录像的文件路径
     */
    public String getFilePath() {
        return mFilePath;
    }

    private void openPlayer() {
        // Closing first means each open replaces the previous session instead of stacking on it,
        // and it also ends any local recording.
        closePlayer();
        if (!mSurfaceReady) {
            // With no surface to draw on, the request is remembered, and surfaceCreated calls
            // openPlayer again.
            mPaused = true;
            return;
        }
        mPaused = false;
        if (mUser == 0) {
            mUser = FunSDK.Register(this);
        }
        // Live video passes the channel and stream id, while a record file passes its file name.
        // Both pass this view as the display surface.
        int player = mFileName == null
                ? FunSDK.PlayStart(mUser, mDevSn, mChannel, mStreamType.getTypeId(), this, 0)
                : FunSDK.PlayFileStart(mUser, mDevSn, mFileName, this, 0);
        if (player < 0) {
            // A negative start result is sent as MEDIA_INFO_UNKNOWN with the error code as extra,
            // and mPlayer stays 0.
            info(MediaPlayer.MEDIA_INFO_UNKNOWN, player);
            return;
        }
        mPlayer = player;
        FunSDK.PlaySetSound(mPlayer, mSoundOn);
        // Buffering start is reported now. The matching end comes only with a successful MSG_PLAY
        // reply.
        info(MediaPlayer.MEDIA_INFO_BUFFERING_START, 0);
    }

    private void closePlayer() {
        if (mPlayer != 0) {
            stopRecordVideo();
            FunSDK.PlayStop(mPlayer);
            mPlayer = 0;
        }
        // Reset even when nothing was open, so isPlaying is false after any close.
        mPlaying = false;
    }

    private void info(int what, int extra) {
        if (mInfoListener != null) {
            // No MediaPlayer exists here, so the listener always receives null as the player
            // argument.
            mInfoListener.onInfo(null, what, extra);
        }
    }

    @Override
    public void onFunSDKResult(Message msg, MsgContent content) {
        // Drops replies from a closed or replaced session, whose sender no longer equals mPlayer.
        if (mPlayer == 0 || content.sender != mPlayer) {
            return;
        }
        if (msg.what == FunSDK.MSG_PLAY) {
            if (msg.arg1 >= 0) {
                mPlaying = true;
                info(MediaPlayer.MEDIA_INFO_BUFFERING_END, 0);
            } else {
                // The session is closed before the listener is told, so isPlaying already reads
                // false inside the callback.
                closePlayer();
                info(MediaPlayer.MEDIA_INFO_UNKNOWN, msg.arg1);
            }
        } else if (msg.what == FunSDK.MSG_RECORD && msg.arg1 < 0) {
            bRecord = false;
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        mSurfaceReady = true;
        // Resumes either a request made before the surface existed or a session that
        // surfaceDestroyed interrupted.
        if (mPaused) {
            openPlayer();
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        mSurfaceReady = false;
        // Only an open session is marked paused here, so a view with nothing open stays idle when
        // the surface returns.
        if (mPlayer != 0) {
            closePlayer();
            mPaused = true;
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Playback stops before unregistering, so no SDK session outlives the registration.
        stopPlayback();
        if (mUser != 0) {
            FunSDK.Unregister(mUser);
            mUser = 0;
        }
        super.onDetachedFromWindow();
    }
}
