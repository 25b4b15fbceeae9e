/**
 * Plain stand-in for FunSDK of the camera vendor SDK (not served by any registry here; cameras and the vendor's
 * cloud are not rebuilt). Static calls with int handles: a caller registers a FunSDKListener and gets a user
 * handle, makes requests with it, and gets each answer later on the main thread as a Message (what = MSG_ id,
 * arg1 = result) with a MsgContent. No device ever answers: logins, commands, PTZ, talk, play, snapshots,
 * records and WiFi configuration all answer ERR_NO_DEVICE, and a LAN search answers 0 devices found.
 */
package com.lib;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;
import android.util.SparseArray;

public class FunSDK {

    public static final int MSG_DEV_LOGIN = 1;
    public static final int MSG_DEV_LOGOUT = 2;
    public static final int MSG_DEV_STATE = 3;
    public static final int MSG_LAN_SEARCH = 4;
    public static final int MSG_WIFI_CONFIG = 5;
    /** A JSON command to a device, e.g. adding or controlling a sub-device; MsgContent.str is the command name. */
    public static final int MSG_DEV_CMD = 6;
    public static final int MSG_PTZ = 7;
    public static final int MSG_TALK = 8;
    public static final int MSG_PLAY = 9;
    public static final int MSG_SNAPSHOT = 10;
    public static final int MSG_RECORD = 11;

    /** No device answered (it is not reachable, or not logged in). */
    public static final int ERR_NO_DEVICE = -1;
    /** The handle is not (or no longer) registered. */
    public static final int ERR_BAD_HANDLE = -2;

    private static final String TAG = "FunSDK";
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static final SparseArray<FunSDKListener> USERS = new SparseArray<>();
    /** Player and talk handles, mapped to the user that opened them. */
    private static final SparseArray<Integer> CHANNELS = new SparseArray<>();
    private static int sNextHandle = 1;

    public static void Log(String text) {
        Log.d(TAG, text);
    }

    public static synchronized int Register(FunSDKListener listener) {
        int handle = sNextHandle++;
        USERS.put(handle, listener);
        return handle;
    }

    public static synchronized void Unregister(int user) {
        USERS.remove(user);
    }

    /** Posts one answer to user's listener; returns 0, or ERR_BAD_HANDLE for an unknown user. */
    private static synchronized int answer(int user, final int msgId, final int result, final int sender,
                                           final String str, final int seq) {
        final FunSDKListener listener = USERS.get(user);
        if (listener == null) {
            return ERR_BAD_HANDLE;
        }
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                Message msg = Message.obtain();
                msg.what = msgId;
                msg.arg1 = result;
                listener.onFunSDKResult(msg, new MsgContent(sender, seq, str, null));
            }
        });
        return 0;
    }

    private static synchronized int openChannel(int user, int msgId, String devSn, int seq) {
        if (USERS.get(user) == null) {
            return ERR_BAD_HANDLE;
        }
        int handle = sNextHandle++;
        CHANNELS.put(handle, user);
        answer(user, msgId, ERR_NO_DEVICE, handle, devSn, seq);
        return handle;
    }

    private static synchronized int channelAnswer(int channel, int msgId, String str, int seq) {
        Integer user = CHANNELS.get(channel);
        return user == null ? ERR_BAD_HANDLE : answer(user, msgId, ERR_NO_DEVICE, channel, str, seq);
    }

    private static synchronized void closeChannel(int channel) {
        CHANNELS.remove(channel);
    }

    // ---- devices ----

    public static int DevLogin(int user, String devSn, String userName, String password, int seq) {
        return answer(user, MSG_DEV_LOGIN, ERR_NO_DEVICE, user, devSn, seq);
    }

    public static int DevLogout(int user, String devSn, int seq) {
        return answer(user, MSG_DEV_LOGOUT, ERR_NO_DEVICE, user, devSn, seq);
    }

    /** Asks whether the device is online. */
    public static int DevGetState(int user, String devSn, int seq) {
        return answer(user, MSG_DEV_STATE, ERR_NO_DEVICE, user, devSn, seq);
    }

    /** Sends the JSON command cmd (e.g. adding or controlling a sub-device) to the device. */
    public static int DevCmd(int user, String devSn, String cmd, String json, int seq) {
        return answer(user, MSG_DEV_CMD, ERR_NO_DEVICE, user, cmd, seq);
    }

    /** Moves the camera: command is the direction, stop ends the move. */
    public static int DevPTZ(int user, String devSn, int channel, int command, boolean stop, int speed, int seq) {
        return answer(user, MSG_PTZ, ERR_NO_DEVICE, user, devSn, seq);
    }

    /** Looks for devices on the local network; arg1 of the answer is the number found. */
    public static int LanSearch(int user, int timeoutMs, int seq) {
        return answer(user, MSG_LAN_SEARCH, 0, user, null, seq);
    }

    /** Sends the WiFi's name and password to a device waiting to be configured. */
    public static int WiFiConfigStart(int user, String ssid, String password, int timeoutMs, int seq) {
        return answer(user, MSG_WIFI_CONFIG, ERR_NO_DEVICE, user, ssid, seq);
    }

    public static void WiFiConfigStop(int user) {
    }

    // ---- talk ----

    /** Opens a talk to the device; returns the talk handle. */
    public static int TalkStart(int user, String devSn, int seq) {
        return openChannel(user, MSG_TALK, devSn, seq);
    }

    public static int TalkSendAudio(int talk, byte[] pcm, int length) {
        return channelAnswer(talk, MSG_TALK, null, 0);
    }

    public static void TalkStop(int talk) {
        closeChannel(talk);
    }

    // ---- live video ----

    /** Starts the device's live stream on surface (a SurfaceView or TextureView); returns the player handle. */
    public static int PlayStart(int user, String devSn, int channel, int streamType, Object surface, int seq) {
        return openChannel(user, MSG_PLAY, devSn, seq);
    }

    /** Plays a record stored on the device; answers like PlayStart and is closed by PlayStop. */
    public static int PlayFileStart(int user, String devSn, String fileName, Object surface, int seq) {
        return openChannel(user, MSG_PLAY, devSn, seq);
    }

    public static int PlaySetSound(int player, boolean open) {
        return ERR_NO_DEVICE;
    }

    public static void PlayStop(int player) {
        closeChannel(player);
    }

    public static int PlaySnapshot(int player, String path, int seq) {
        return channelAnswer(player, MSG_SNAPSHOT, path, seq);
    }

    public static int PlayRecordStart(int player, String path, int seq) {
        return channelAnswer(player, MSG_RECORD, path, seq);
    }

    public static void PlayRecordStop(int player) {
    }
}
