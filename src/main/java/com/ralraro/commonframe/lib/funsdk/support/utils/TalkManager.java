/*
 * Runs one half-duplex voice session with a camera. startTalkByHalfDuplex registers with FunSDK
 * and requests a talk link, and the MSG_TALK reply arrives in onFunSDKResult. On success, a
 * background thread records the microphone and streams audio until stopTalkByHalfDuplex clears the
 * sending flag. Non-zero mUser and mTalk mark an open registration and link. Stopping releases
 * both, so the manager can be started again.
 */
package com.ralraro.commonframe.lib.funsdk.support.utils;

import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.os.Message;

import com.lib.FunSDK;
import com.lib.FunSDKListener;
import com.lib.MsgContent;

/**
 * 与摄像头对讲（半双工）：打开对讲通道后把麦克风的声音（8kHz 单声道 16 位 PCM）发给设备。
 * 需要 RECORD_AUDIO 权限。
 */
public class TalkManager implements FunSDKListener {

    private static final int SAMPLE_RATE = 8000;
    /**
     * Tags the link request, so the reply to opening the link can be told apart from replies about
     * sent audio.
     */
    private static final int SEQ_LINK = 1;

    /**
     * 对讲的结果
     */
    public interface OnTalkButtonListener {
        /** 一段声音发送的结果 */
        void OnVoiceOperateResult(int type, int result);

        /** 对讲通道打开的结果，小于 0 为失败 */
        void OnCreateLinkResult(int result);

        void OnCloseTalkResult(int result);

        /** 对讲状态变了 */
        void onUpdateUI();

        /** 对讲按钮是否按着 */
        boolean isPressed();
    }

    private final String mDevSn;
    private final OnTalkButtonListener mListener;
    private int mUser = 0;
    /** FunSDK 的对讲句柄，0 表示没有打开 */
    private int mTalk = 0;
    /**
     * The recording thread reads this on every loop. volatile makes the false written by stop
     * visible to that thread, so its loop ends.
     */
    private volatile boolean mSending = false;

    public TalkManager(String devSn, OnTalkButtonListener listener) {
        mDevSn = devSn;
        mListener = listener;
    }

    public void startTalkByHalfDuplex() {
        // While a link is open, a second start does nothing instead of opening another link.
        if (mTalk != 0) {
            return;
        }
        if (mUser == 0) {
            // Registration happens lazily and is kept after a failed start, so a retry reuses the
            // same user id.
            mUser = FunSDK.Register(this);
        }
        int talk = FunSDK.TalkStart(mUser, mDevSn, SEQ_LINK);
        // A negative handle means the link request failed. The listener gets the code at once, and
        // mTalk stays 0.
        if (talk < 0) {
            mListener.OnCreateLinkResult(talk);
            return;
        }
        mTalk = talk;
        // At this point the link is requested but not confirmed. Audio starts only when the SDK's
        // SEQ_LINK reply arrives.
        mListener.onUpdateUI();
    }

    public void stopTalkByHalfDuplex() {
        if (mTalk == 0) {
            return;
        }
        // Cleared first so the recording thread leaves its loop after its current read.
        mSending = false;
        FunSDK.TalkStop(mTalk);
        mTalk = 0;
        FunSDK.Unregister(mUser);
        mUser = 0;
        mListener.OnCloseTalkResult(0);
        mListener.onUpdateUI();
    }

    @Override
    public void onFunSDKResult(Message msg, MsgContent content) {
        // Ignores other message kinds, replies arriving after the session closed, and replies for
        // any other talk handle.
        if (msg.what != FunSDK.MSG_TALK || mTalk == 0 || content.sender != mTalk) {
            return;
        }
        if (content.seq == SEQ_LINK) {
            mListener.OnCreateLinkResult(msg.arg1);
            // Any non-negative result counts as success.
            if (msg.arg1 >= 0) {
                startSending();
            } else {
                // Failure tears the session down, and the listener then also receives
                // OnCloseTalkResult(0) after the failure code.
                stopTalkByHalfDuplex();
            }
        } else {
            // Replies with any other sequence number are passed on as voice results, always with
            // type 0.
            mListener.OnVoiceOperateResult(0, msg.arg1);
        }
    }

    /**
     * 录音线程：边录边发，直到对讲关闭
     */
    private void startSending() {
        // Captured in a final local so the thread keeps sending to this session's handle even
        // after mTalk is reset to 0.
        final int talk = mTalk;
        // The smallest buffer the device allows for this format. Each read uses this size, so
        // every chunk sent is at most that many bytes.
        final int bufferSize = AudioRecord.getMinBufferSize(SAMPLE_RATE,
                AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT);
        mSending = true;
        new Thread(new Runnable() {
            @Override
            public void run() {
                AudioRecord record = new AudioRecord(MediaRecorder.AudioSource.MIC, SAMPLE_RATE,
                        AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT, bufferSize);
                try {
                    record.startRecording();
                    byte[] buffer = new byte[bufferSize];
                    while (mSending) {
                        int length = record.read(buffer, 0, buffer.length);
                        // read returns 0 or a negative error code when nothing was captured, and
                        // only real data is sent.
                        if (length > 0) {
                            FunSDK.TalkSendAudio(talk, buffer, length);
                        }
                    }
                    record.stop();
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    // Releases the microphone however the loop ended, including when recording
                    // could not start.
                    record.release();
                }
            }
        }).start();
    }
}
