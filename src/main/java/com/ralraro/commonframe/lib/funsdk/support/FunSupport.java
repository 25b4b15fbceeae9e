/*
 * Wraps the camera SDK as one shared instance. Each request tags its FunDevice with a sequence
 * number, and onFunSDKResult uses that number to find the device again, update it and notify
 * listeners. Device status is a two-step chain: a state query, then a login only when the device
 * is online. init must run before any request, since every call passes the handle it obtains. When
 * a FunSDK call fails at once, the result handler is called directly, so every request is resolved
 * through the same path.
 */
package com.ralraro.commonframe.lib.funsdk.support;

import android.content.Context;
import android.os.Message;
import android.util.SparseArray;

import com.basic.G;
import com.lib.FunSDK;
import com.lib.FunSDKListener;
import com.lib.MsgContent;
import com.ralraro.commonframe.lib.funsdk.support.models.FunDevStatus;
import com.ralraro.commonframe.lib.funsdk.support.models.FunDevType;
import com.ralraro.commonframe.lib.funsdk.support.models.FunDevice;
import com.ralraro.commonframe.lib.funsdk.support.models.FunLoginType;
import com.ralraro.commonframe.lib.funsdk.support.utils.DeviceWifiManager;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * 摄像头 SDK（FunSDK）的封装：保存设备列表与各类监听器，把界面的请求交给 FunSDK，
 * 再把 FunSDK 的结果（主线程）分发给监听器。
 * <p>
 * 设备数据约定：局域网搜索结果的 pData 为设备数组的 JSON 文本，配网成功的 pData 为一台设备，
 * 每台设备形如 {"SN":"", "DeviceName":"", "MAC":"", "IP":""}。
 */
public class FunSupport implements FunSDKListener {

    /** 设备默认的登录账号 */
    private static final String LOGIN_NAME = "admin";
    private static final String LOGIN_PASSWORD = "";
    /**
     * Passed to LanSearch as its timeout.
     */
    private static final int LAN_SEARCH_TIMEOUT = 8000;
    private static final int WIFI_CONFIG_TIMEOUT = 30000;
    private static final int PTZ_SPEED = 4;

    private static FunSupport sInstance;

    private Context mContext;
    /** FunSDK 的用户句柄，0 表示还没初始化 */
    private int mUser = 0;
    /**
     * Starts at 1 and grows by one for every state, login and command request; 0 is never issued,
     * so calls made with seq 0 leave nothing to match.
     */
    private int mNextSeq = 1;
    private FunLoginType mLoginType = FunLoginType.LOGIN_BY_INTENTT;

    /** 按序列号查过状态的设备 */
    private final List<FunDevice> mDeviceList = new ArrayList<>();
    /** 最近一次局域网搜索到的设备 */
    private final List<FunDevice> mLanDeviceList = new ArrayList<>();
    /** 等待结果的请求：seq 对应的设备与命令监听器 */
    private final SparseArray<FunDevice> mRequestDevices = new SparseArray<>();
    /**
     * Only requestDeviceCmd adds entries here; onCmdResult removes the entry for every seq it
     * handles.
     */
    private final SparseArray<OnDeviceCmdListener> mCmdListeners = new SparseArray<>();

    /**
     * Registration skips duplicates, so each listener is called at most once per event.
     */
    private final List<OnFunDeviceListener> mDeviceListeners = new ArrayList<>();
    private final List<OnAddSubDeviceResultListener> mAddSubDeviceListeners = new ArrayList<>();
    private final List<OnFunDeviceWiFiConfigListener> mWiFiConfigListeners = new ArrayList<>();

    /**
     * 一条设备命令（查询或设置）的结果；data 为设备返回的 JSON 文本，失败时为空
     */
    public interface OnDeviceCmdListener {
        void onDeviceCmdResult(FunDevice funDevice, String cmd, boolean success, String data);
    }

    /**
     * Created lazily under the class lock, so concurrent first calls share one instance.
     */
    public static synchronized FunSupport getInstance() {
        if (sInstance == null) {
            sInstance = new FunSupport();
        }
        return sInstance;
    }

    /**
     * 向 FunSDK 注册，之后才能发请求；只做一次
     */
    public void init(Context context) {
        // Keeps the application context rather than the caller's, so an activity passed in is not
        // held. A second call replaces the context but does not register again.
        mContext = context.getApplicationContext();
        if (mUser == 0) {
            mUser = FunSDK.Register(this);
        }
    }

    public void setLoginType(FunLoginType loginType) {
        mLoginType = loginType;
    }

    public DeviceWifiManager getDeviceWifiManager() {
        return DeviceWifiManager.getInstance(mContext);
    }

    // ---- 监听器 ----

    public void registerOnFunDeviceListener(OnFunDeviceListener listener) {
        if (!mDeviceListeners.contains(listener)) {
            mDeviceListeners.add(listener);
        }
    }

    public void removeOnFunDeviceListener(OnFunDeviceListener listener) {
        mDeviceListeners.remove(listener);
    }

    public void registerOnAddSubDeviceResultListener(OnAddSubDeviceResultListener listener) {
        if (!mAddSubDeviceListeners.contains(listener)) {
            mAddSubDeviceListeners.add(listener);
        }
    }

    public void removeOnAddSubDeviceResultListener(OnAddSubDeviceResultListener listener) {
        mAddSubDeviceListeners.remove(listener);
    }

    public void registerOnFunDeviceWiFiConfigListener(OnFunDeviceWiFiConfigListener listener) {
        if (!mWiFiConfigListeners.contains(listener)) {
            mWiFiConfigListeners.add(listener);
        }
    }

    public void removeOnFunDeviceWiFiConfigListener(OnFunDeviceWiFiConfigListener listener) {
        mWiFiConfigListeners.remove(listener);
    }

    // ---- 设备 ----

    public List<FunDevice> getLanDeviceList() {
        // Returns the live list, which the next LAN search result clears and refills; copy it to
        // keep a snapshot.
        return mLanDeviceList;
    }

    /**
     * 按 FunDevice.getId() 找设备，找不到为 null
     */
    public FunDevice findDeviceById(int id) {
        // The status list is searched before the LAN list, so if both hold the same id, the status
        // entry wins.
        for (FunDevice device : mDeviceList) {
            if (device.getId() == id) {
                return device;
            }
        }
        for (FunDevice device : mLanDeviceList) {
            if (device.getId() == id) {
                return device;
            }
        }
        return null;
    }

    /**
     * 手机连着设备自己的热点时，设备就是 WiFi 网关
     */
    public boolean isAPDeviceConnected(FunDevice funDevice) {
        // False before init, and false when devIp is null.
        return mContext != null && funDevice.devIp != null
                && funDevice.devIp.equals(getDeviceWifiManager().getGatewayIp());
    }

    /**
     * 搜索局域网设备，结果经 onLanDeviceListChanged 通知；请求发不出去时返回 false
     */
    public boolean requestLanDeviceList() {
        // Only a negative return counts as failure; 0 counts as sent.
        return FunSDK.LanSearch(mUser, LAN_SEARCH_TIMEOUT, 0) >= 0;
    }

    public void requestAllLanDeviceStatus() {
        // Iterates over a copy, so the list may change while requests go out; each result notifies
        // through onDeviceStatusChanged like any other status request.
        for (FunDevice device : new ArrayList<>(mLanDeviceList)) {
            requestStatus(device);
        }
    }

    /**
     * 查询序列号为 devSn 的设备是否在线，在线时再登录；结果经 onDeviceStatusChanged 通知
     */
    public void requestDeviceStatus(FunDevType devType, String devSn) {
        FunDevice device = null;
        // There is no break, so with several matches the last one is used, though this method only
        // adds a device when none matches.
        for (FunDevice d : mDeviceList) {
            if (d.devSn.equals(devSn)) {
                device = d;
            }
        }
        if (device == null) {
            device = new FunDevice(devSn);
            mDeviceList.add(device);
        }
        device.devType = devType;
        // isRemote is true only under LOGIN_BY_INTENTT, which is also the default login type.
        device.isRemote = mLoginType == FunLoginType.LOGIN_BY_INTENTT;
        requestStatus(device);
    }

    public void requestDeviceLogout(FunDevice funDevice) {
        // Passes 0 as seq, which newSeq never issues, so no result is routed back for a logout.
        FunSDK.DevLogout(mUser, funDevice.devSn, 0);
    }

    /**
     * 云台转动：command 为方向（0 上，1 下，2 右，3 左），stop 为 true 时停下；方向未知时不发
     */
    public void requestDevicePTZControl(FunDevice funDevice, int command, boolean stop, int channel) {
        // Any negative value returns before FunSDK is called; values of 0 and up are passed
        // through unchecked.
        if (command < 0) {
            return;
        }
        FunSDK.DevPTZ(mUser, funDevice.devSn, channel, command, stop, PTZ_SPEED, 0);
    }

    /**
     * 给设备添加子设备，结果交给 OnAddSubDeviceResultListener
     */
    public void requestDeviceAddSubDev(FunDevice funDevice, String cmd, String json) {
        requestSubDeviceCmd(funDevice, cmd, json);
    }

    /**
     * 控制设备的子设备，结果交给 OnAddSubDeviceResultListener
     */
    public void requestControlSubDevice(FunDevice funDevice, String cmd, String json) {
        requestSubDeviceCmd(funDevice, cmd, json);
    }

    /**
     * 向设备发一条查询或设置命令，结果只交给 listener
     */
    public void requestDeviceCmd(FunDevice funDevice, String cmd, String json, OnDeviceCmdListener listener) {
        // The listener is stored before DevCmd, so the immediate-failure path below can find it.
        // Passing null sends the result to the add-sub-device listeners instead.
        int seq = newSeq(funDevice);
        mCmdListeners.put(seq, listener);
        int result = FunSDK.DevCmd(mUser, funDevice.devSn, cmd, json, seq);
        if (result < 0) {
            // Immediate failure: content is null, so the listener gets success false and empty
            // data.
            onCmdResult(seq, cmd, result, null);
        }
    }

    // ---- WiFi 快速配置 ----

    /**
     * 把 WiFi 名称和密码发给等待配网的设备。config 形如 "S:名称P:密码T:加密方式"；
     * info、gateway、type、mac 为手机当前网络的信息，flag 保留，timeout 不大于 0 时用 30 秒。
     */
    public boolean startWiFiQuickConfig(String ssid, String config, String info, String gateway,
                                        int type, int flag, String mac, int timeout) {
        String head = "S:" + ssid + "P:";
        int end = config.lastIndexOf("T:");
        // Example: ssid Home with config S:HomeP:abcT:1 gives head S:HomeP:, end 11 and password
        // abc. Using lastIndexOf keeps a password that itself contains T: intact. If config does
        // not begin with the head built from this ssid, or has no T: after it, the password is
        // empty.
        String password = config.startsWith(head) && end >= head.length() ? config.substring(head.length(), end) : "";
        // Only a negative return counts as a refusal; success arrives later as MSG_WIFI_CONFIG.
        return FunSDK.WiFiConfigStart(mUser, ssid, password, timeout > 0 ? timeout : WIFI_CONFIG_TIMEOUT, 0) >= 0;
    }

    public void stopWiFiQuickConfig() {
        FunSDK.WiFiConfigStop(mUser);
    }

    // ---- FunSDK 的结果 ----

    @Override
    public void onFunSDKResult(Message msg, MsgContent content) {
        switch (msg.what) {
            case FunSDK.MSG_LAN_SEARCH:
                // The list is cleared on every search result, so a failed or empty search leaves
                // listeners with an empty list.
                mLanDeviceList.clear();
                if (msg.arg1 > 0) {
                    mLanDeviceList.addAll(parseDevices(G.ToString(content.pData)));
                }
                // Listeners are called on a copy of the list, so one can remove itself during the
                // callback.
                for (OnFunDeviceListener listener : new ArrayList<>(mDeviceListeners)) {
                    listener.onLanDeviceListChanged();
                }
                break;
            case FunSDK.MSG_DEV_STATE:
                onStateResult(content.seq, msg.arg1);
                break;
            case FunSDK.MSG_DEV_LOGIN:
                onLoginResult(content.seq, msg.arg1);
                break;
            case FunSDK.MSG_DEV_CMD:
                onCmdResult(content.seq, content.str, msg.arg1, content);
                break;
            case FunSDK.MSG_WIFI_CONFIG:
                // A negative arg1 notifies no listener.
                if (msg.arg1 >= 0) {
                    // pData holds one device object, and wrapping it in brackets lets parseDevices
                    // read it as a one-item array. A parse failure yields an empty list, and
                    // listeners then get null.
                    List<FunDevice> devices = parseDevices("[" + G.ToString(content.pData) + "]");
                    FunDevice device = devices.isEmpty() ? null : devices.get(0);
                    for (OnFunDeviceWiFiConfigListener listener : new ArrayList<>(mWiFiConfigListeners)) {
                        listener.onDeviceWiFiConfigSetted(device);
                    }
                }
                break;
            default:
                break;
        }
    }

    private int newSeq(FunDevice device) {
        int seq = mNextSeq++;
        // Each seq maps to its device until takeDevice removes it, so a second result for the same
        // seq finds null and is dropped.
        mRequestDevices.put(seq, device);
        return seq;
    }

    private FunDevice takeDevice(int seq) {
        FunDevice device = mRequestDevices.get(seq);
        mRequestDevices.remove(seq);
        return device;
    }

    private void requestStatus(FunDevice device) {
        int seq = newSeq(device);
        int result = FunSDK.DevGetState(mUser, device.devSn, seq);
        if (result < 0) {
            // A synchronous failure is handled as an offline result that carries the error code.
            onStateResult(seq, result);
        }
    }

    /**
     * result 大于 0 为在线，接着登录；否则记为离线
     */
    private void onStateResult(int seq, int result) {
        FunDevice device = takeDevice(seq);
        if (device == null) {
            return;
        }
        // Example: result 1 starts a login under a new seq; result 0 marks the device offline with
        // empty detail; result -3 marks it offline with a detail containing -3.
        if (result > 0) {
            int loginSeq = newSeq(device);
            int login = FunSDK.DevLogin(mUser, device.devSn, LOGIN_NAME, LOGIN_PASSWORD, loginSeq);
            if (login < 0) {
                // A synchronous login failure is routed through onLoginResult, so listeners still
                // hear of it.
                onLoginResult(loginSeq, login);
            }
            // No notification is sent yet; listeners hear of this device only once the login
            // result arrives.
            return;
        }
        device.devStatus = FunDevStatus.STATUS_OFFLINE;
        device.setStatusMore(result < 0 ? "状态获取失败(" + result + ")" : "");
        notifyStatusChanged(device);
    }

    private void onLoginResult(int seq, int result) {
        FunDevice device = takeDevice(seq);
        if (device == null) {
            return;
        }
        // Here 0 or more counts as logged in, unlike the state check, which needs more than 0.
        if (result >= 0) {
            device.devStatus = FunDevStatus.STATUS_ONLINE;
            device.setStatusMore("");
        } else {
            device.devStatus = FunDevStatus.STATUS_OFFLINE;
            device.setStatusMore("登录失败(" + result + ")");
        }
        notifyStatusChanged(device);
    }

    private void notifyStatusChanged(FunDevice device) {
        for (OnFunDeviceListener listener : new ArrayList<>(mDeviceListeners)) {
            listener.onDeviceStatusChanged(device);
        }
    }

    private void requestSubDeviceCmd(FunDevice funDevice, String cmd, String json) {
        int seq = newSeq(funDevice);
        int result = FunSDK.DevCmd(mUser, funDevice.devSn, cmd, json, seq);
        if (result < 0) {
            // A MsgContent carrying the cmd is built here, so onAddSubDeviceFailed gets non-null
            // content even when DevCmd fails at once.
            onCmdResult(seq, cmd, result, new MsgContent(mUser, seq, cmd, null));
        }
    }

    private void onCmdResult(int seq, String cmd, int result, MsgContent content) {
        FunDevice device = takeDevice(seq);
        // The listener entry is removed before the device check, so it is cleared even when the
        // device is gone.
        OnDeviceCmdListener cmdListener = mCmdListeners.get(seq);
        mCmdListeners.remove(seq);
        if (device == null) {
            return;
        }
        // A per-call listener takes the result alone; the add-sub-device listeners hear only of
        // commands sent without one.
        if (cmdListener != null) {
            // data is empty on failure or when content is null; otherwise it is pData as text.
            String data = result >= 0 && content != null ? G.ToString(content.pData) : "";
            cmdListener.onDeviceCmdResult(device, cmd, result >= 0, data);
            return;
        }
        for (OnAddSubDeviceResultListener listener : new ArrayList<>(mAddSubDeviceListeners)) {
            // When requestDeviceCmd was called with a null listener and failed at once, content is
            // null here.
            if (result >= 0) {
                listener.onAddSubDeviceSuccess(device, content);
            } else {
                listener.onAddSubDeviceFailed(device, content);
            }
        }
    }

    /**
     * 局域网里找到的设备，按 IP 访问
     */
    private List<FunDevice> parseDevices(String json) {
        List<FunDevice> devices = new ArrayList<>();
        try {
            JSONArray array = new JSONArray(json);
            for (int i = 0; i < array.length(); i++) {
                JSONObject item = array.getJSONObject(i);
                // optString does not throw on a missing key, so an entry lacking SN, name, MAC or
                // IP is still added.
                FunDevice device = new FunDevice(item.optString("SN"));
                device.devName = item.optString("DeviceName");
                device.devMac = item.optString("MAC");
                device.devIp = item.optString("IP");
                // Every LAN result is marked as a normal monitor and as not remote, whatever the
                // device actually is.
                device.devType = FunDevType.EE_DEV_NORMAL_MONITOR;
                device.isRemote = false;
                devices.add(device);
            }
        } catch (JSONException e) {
            // A bad entry stops parsing; devices added before it are still returned.
            e.printStackTrace();
        }
        return devices;
    }
}
