/*
 * Sets up a device on the phone's current Wi-Fi using Esptouch smart config. A network-state
 * receiver fills the SSID field, keeping the raw SSID bytes in its tag, and enables the start
 * button only while connected. A click packs SSID, BSSID, password, a device count of one and a
 * broadcast flag into byte arrays for EsptouchAsyncTask4. Starting that task also shows loading
 * and calls presenter.getData with the group id, and results come back through the
 * AirAddWifiListener.View callbacks. onError re-polls every two seconds until seven retries have
 * run, then shows a timeout dialog.
 */
package com.ralraro.commonframe.activity.device.activity;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.AsyncTask;
import android.os.Build;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.v7.app.AlertDialog;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.espressif.iot.esptouch.EsptouchTask;
import com.espressif.iot.esptouch.IEsptouchListener;
import com.espressif.iot.esptouch.IEsptouchResult;
import com.espressif.iot.esptouch.IEsptouchTask;
import com.espressif.iot.esptouch.util.ByteUtil;
import com.espressif.iot.esptouch.util.TouchNetUtil;
import com.ralraro.commonframe.Dialog.BaseDialog;
import com.ralraro.commonframe.R;
import com.ralraro.commonframe.activity.device.Interface.AirAddWifiListener;
import com.ralraro.commonframe.activity.device.presenter.AirAddWifiPresenter;
import com.ralraro.commonframe.activity.home.activity.AddDeviceDetailActivity;
import com.ralraro.commonframe.base.basemvp.BaseActivity;
import com.ralraro.commonframe.base.basemvp.TitleBar;
import com.ralraro.commonframe.lib.funsdk.support.FunWifiPassword;
import com.ralraro.company.util.TimeUtil;

import java.lang.ref.WeakReference;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class AirAddWifiActivity extends BaseActivity implements AirAddWifiListener.View {
    @BindView(R.id.base_title_bar)
    TitleBar baseTitleBar;
    @BindView(R.id.editWifiSSID)
    EditText editWifiSSID;
    @BindView(R.id.editWifiPasswd)
    EditText editWifiPasswd;
    @BindView(R.id.btnWifiQuickSetting)
    TextView btnWifiQuickSetting;
    @BindView(R.id.tv_message)
    TextView mMessageTV;
    public AirAddWifiPresenter presenter;
    /**
     * Holds the delayed re-poll scheduled by onError; onDestroy cancels it so no poll fires after
     * the screen is gone.
     */
    Timer timer;
    /**
     * BSSID of the connected access point, set in onWifiChanged and parsed to bytes on click; it
     * stays empty until a connection has been seen.
     */
    String passId = "";
    String deviceId="";
    String groupId="";
    /**
     * Retry counter read by onError; each click resets it to 0 so a new run gets the full set of
     * retries.
     */
    public int getInterfaceNum = 0;
    private boolean isCancel = false;
    /**
     * Timestamp taken on each click and handed to the presenter through getTime; it is empty
     * before the first click.
     */
    String nowTime="";
    private static final String TAG = "AirAddWifiActivity";

    private EsptouchAsyncTask4 mTask;
    private static final int REQUEST_PERMISSION = 0x01;
    /**
     * Each device result reported by the Esptouch task goes to onEsptoucResultAddedPerform, which
     * moves the toast onto the UI thread.
     */
    private IEsptouchListener myListener = new IEsptouchListener() {
        @Override
        public void onEsptouchResultAdded(IEsptouchResult result) {
            onEsptoucResultAddedPerform(result);
        }
    };

    /**
     * Set in onDestroy so a permission grant that arrives late does not register the receiver on a
     * finished activity.
     */
    private boolean mDestroyed = false;

    @Override
    public void initPresenter() {
        presenter = new AirAddWifiPresenter(this);
    }


    @Override
    public void initView() {
        setTitle(this, "Wifi配网", "", true);
        deviceId=getIntent().getStringExtra("deviceId");
        groupId=getIntent().getStringExtra("groupId");
        // The button stays disabled until onWifiChanged sees a real connection.
        btnWifiQuickSetting.setEnabled(false);
        final String ssid = getConnectWifiSSID();
        editWifiPasswd.setText(FunWifiPassword.getInstance().getPassword(ssid) + "");
        // On P and later, reading Wi-Fi details needs location permission, so the receiver is
        // registered only once that permission is held, either here or in
        // onRequestPermissionsResult.
        if (isSDKAtLeastP()) {
            if (checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) !=
                    PackageManager.PERMISSION_GRANTED) {
                requestPermissions(
                        new String[]{Manifest.permission.ACCESS_COARSE_LOCATION},
                        REQUEST_PERMISSION);
            } else {
                registerBroadcastReceiver();
            }
        } else {
            registerBroadcastReceiver();
        }

    }


    private void gotoWifiSet() {
        Intent wifiSettingsIntent = new Intent();
        wifiSettingsIntent.setAction(WifiManager.ACTION_PICK_WIFI_NETWORK);
        startActivity(wifiSettingsIntent);
    }

    private boolean isSDKAtLeastP() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.P;
    }

    // Shows a hint when neither GPS nor network location is enabled
    private void checkLocation() {
        boolean locationServiceEnable = false;
        LocationManager locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        if (locationManager != null) {
            boolean isGpsEnable = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
            boolean isNetWorkEnable = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
            locationServiceEnable = isNetWorkEnable || isGpsEnable;
        }
        if (!locationServiceEnable) {
            mMessageTV.setText(R.string.location_disable_message);
        }
    }


    private void onWifiChanged(WifiInfo info) {
        // A connection counts as lost when there is no info, the network id is -1, or the system
        // reports the placeholder "<unknown ssid>".
        boolean disconnected = info == null
                || info.getNetworkId() == -1 || "<unknown ssid>".equals(info.getSSID());
        if (disconnected) {
            editWifiSSID.setText("");
            editWifiSSID.setTag(null);
            editWifiSSID.setText("");
            mMessageTV.setText("无Wifi连接");
            btnWifiQuickSetting.setEnabled(false);
            if (isSDKAtLeastP()) {
                checkLocation();
            }
            // A running setup task is cancelled and the user is asked to pick another network.
            // Otherwise the not-connected dialog is built only once, because gotoWifiDialog is
            // never reset.
            if (mTask != null) {
                mTask.cancelEsptouch();
                mTask = null;
                BaseDialog afterFitTimeDlg = new BaseDialog();
                afterFitTimeDlg.BaseDialog(this,
                        "温馨提示：", getResources().getString(R.string.configure_wifi_change_message),
                        "取消","去设置", new BaseDialog.DialogCallBack() {
                            @Override
                            public void leftBtn() {
                            }

                            @Override
                            public void rightBtn() {
                                gotoWifiSet();
                            }
                        });

            } else if (gotoWifiDialog == null) {
                gotoWifiDialog = new BaseDialog();
                gotoWifiDialog.BaseDialog(this,
                        "温馨提示：", "Wifi未连接,请先连接Wifi",
                        "取消","去设置", new BaseDialog.DialogCallBack() {
                            @Override
                            public void leftBtn() {
                            }
                            @Override

                            public void rightBtn() {
                                gotoWifiSet();
                            }
                        });
            }


        } else {
            String ssid = info.getSSID();
            // getSSID returns UTF-8 names wrapped in quotes; for example, "\"Home\"" becomes Home.
            if (ssid.startsWith("\"") && ssid.endsWith("\"")) {
                ssid = ssid.substring(1, ssid.length() - 1);
            }
            editWifiSSID.setText(ssid);
            // The tag first gets the string's bytes and is then overwritten with the original SSID
            // bytes from the connection. onClick sends the tag, so these raw bytes are what reach
            // the device.
            editWifiSSID.setTag(ByteUtil.getBytesByString(ssid));
            byte[] ssidOriginalData = TouchNetUtil.getOriginalSsidBytes(info);
            editWifiSSID.setTag(ssidOriginalData);
            passId = info.getBSSID();
            btnWifiQuickSetting.setEnabled(true);
            mMessageTV.setText("");
            if (Build.VERSION.SDK_INT >= 21) {
                int networkFrequency = info.getFrequency();
                // A frequency between 4900 and 5900 MHz is in the 5 GHz band, so a warning message
                // is shown instead of clearing it.
                if (networkFrequency > 4900 && networkFrequency < 5900) {
                    // Connected to a 5G wifi
                    mMessageTV.setText(R.string.wifi_5g_message);
                }
            }

        }

    }

    BaseDialog gotoWifiDialog = null;

    @OnClick({R.id.btnWifiQuickSetting})
    public void onClick(View v) {
        if(v.getId()==R.id.btnWifiQuickSetting) {
            // An empty password is allowed, but one to seven characters are rejected, since WPA
            // passphrases need at least 8.
            if(editWifiPasswd.getText().toString().length() > 0 && editWifiPasswd.getText().toString().length() < 8) {
                showShortToast("Wifi密码输入错误");
                return;
            }
            nowTime = TimeUtil.getNowTime();

            getInterfaceNum = 0;
            // Prefers the raw bytes kept in the tag and falls back to the bytes of the typed text.
            byte[] ssid = editWifiSSID.getTag() == null ? ByteUtil.getBytesByString(editWifiSSID.getText().toString()) : (byte[]) editWifiSSID.getTag();
            byte[] password = ByteUtil.getBytesByString(editWifiPasswd.getText().toString());
            byte[] bssid = TouchNetUtil.parseBssid2bytes(passId);
            // One device is encoded big-endian as {0,0,0,1}; byteArrayToInt decodes it in
            // doInBackground, so the task waits for a single result.
            byte[] deviceCount = intToByteArray(1);
            // Flag byte 1 turns on broadcast packets through setPackageBroadcast(true).
            byte[] broadcast = {1};
            // Stops any earlier run before a new one starts, so two tasks never send at once.
            if (mTask != null) {
                mTask.cancelEsptouch();
            }
            mTask = new EsptouchAsyncTask4(this);
            // doInBackground reads the parameters by position 0 to 4, so this order must match.
            mTask.execute(ssid, bssid, password, deviceCount, broadcast);
        }

    }


    private void onEsptoucResultAddedPerform(final IEsptouchResult result) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                String message = result.getBssid() + " is connected to the wifi";
                showShortToast(message);
            }

        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The receiver is registered only when the first result is a grant; after a denial no
        // Wi-Fi updates arrive and the button stays disabled.
        if (requestCode == REQUEST_PERMISSION) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // User allow
                if (!mDestroyed) {
                    registerBroadcastReceiver();
                }
            }
        }
    }

    private boolean mReceiverRegistered = false;

    /**
     * Listens for network-state changes and, on P and later, for location toggles; the flag tells
     * onDestroy whether unregistering is needed.
     */
    private void registerBroadcastReceiver() {
        IntentFilter filter = new IntentFilter(WifiManager.NETWORK_STATE_CHANGED_ACTION);
        if (isSDKAtLeastP()) {
            filter.addAction(LocationManager.PROVIDERS_CHANGED_ACTION);
        }
        registerReceiver(mReceiver, filter);
        mReceiverRegistered = true;
    }

    private BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (action == null) {
                return;
            }
            WifiManager wifiManager = (WifiManager) context.getApplicationContext().getSystemService(WIFI_SERVICE);
            switch (action) {
                case WifiManager.NETWORK_STATE_CHANGED_ACTION:
                    WifiInfo info;
                    // Uses the Wi-Fi info carried in the broadcast when present and otherwise asks
                    // WifiManager for the current connection.
                    if (intent.hasExtra(WifiManager.EXTRA_WIFI_INFO)) {
                        info = intent.getParcelableExtra(WifiManager.EXTRA_WIFI_INFO);
                    } else {
                        info = wifiManager.getConnectionInfo();
                    }
                    onWifiChanged(info);
                    break;
                case WifiManager.SUPPLICANT_STATE_CHANGED_ACTION:
                    Log.e("aaa","wifi密码错误广播");
                    int error = intent.getIntExtra(WifiManager.EXTRA_SUPPLICANT_ERROR, 123);
                    if (error == WifiManager.ERROR_AUTHENTICATING) {
                        showShortToast("密码错误");
                    }
                    break;
                // A location toggle changes whether the SSID is visible, so the current connection
                // is evaluated again.
                case LocationManager.PROVIDERS_CHANGED_ACTION:
                    onWifiChanged(wifiManager.getConnectionInfo());
                    break;
            }
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mDestroyed = true;
        // Unregistering a receiver that was never registered throws IllegalArgumentException,
        // hence the flag check.
        if (mReceiverRegistered) {
            unregisterReceiver(mReceiver);
        }
        if (mTask != null) {
            mTask = null;
        }
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    /**
     * Static, with a WeakReference to the activity, so the running task does not keep the activity
     * strongly reachable.
     */
    private static class EsptouchAsyncTask4 extends AsyncTask<byte[], Void, List<IEsptouchResult>> {
        private WeakReference<AirAddWifiActivity> mActivity;

        /**
         * Guards the creation and setup of mEsptouchTask in doInBackground.
         */
        private final Object mLock = new Object();
        private ProgressDialog mProgressDialog;
        private AlertDialog mResultDialog;
        private IEsptouchTask mEsptouchTask;

        EsptouchAsyncTask4(AirAddWifiActivity activity) {
            mActivity = new WeakReference<>(activity);
        }

        /**
         * Cancels the AsyncTask, dismisses any dialogs and interrupts the Esptouch task so it
         * stops sending packets.
         */
        void cancelEsptouch() {
            cancel(true);
            if (mProgressDialog != null) {
                mProgressDialog.dismiss();
            }
            if (mResultDialog != null) {
                mResultDialog.dismiss();
            }
            if (mEsptouchTask != null) {
                mEsptouchTask.interrupt();
            }
        }

        @Override
        protected void onPreExecute() {
            AirAddWifiActivity activity = mActivity.get();
            activity.startLoading(true);
            activity.presenter.getData(activity.groupId);
        }

        @Override
        protected List<IEsptouchResult> doInBackground(byte[]... params) {
            AirAddWifiActivity activity = mActivity.get();
            int taskResultCount;
            synchronized (mLock) {
                byte[] apSsid = params[0];
                byte[] apBssid = params[1];
                byte[] apPassword = params[2];
                byte[] deviceCountData = params[3];
                byte[] broadcastData = params[4];
                // An empty count array becomes -1; the four bytes {0,0,0,1} sent by onClick decode
                // to 1.
                taskResultCount = deviceCountData.length == 0 ? -1 : AirAddWifiActivity.byteArrayToInt(deviceCountData);
                Context context = activity.getApplicationContext();
                mEsptouchTask = new EsptouchTask(apSsid, apBssid, apPassword, context);
                mEsptouchTask.setPackageBroadcast(broadcastData[0] == 1);
                mEsptouchTask.setEsptouchListener(activity.myListener);
            }
            // Blocks the background thread until taskResultCount results arrive or the task ends.
            List<IEsptouchResult> resultList = mEsptouchTask.executeForResults(taskResultCount);
            return resultList;
        }

        //SmartConfig 配网结束
        @Override
        protected void onPostExecute(List<IEsptouchResult> result) {
        }
    }

    @Override
    public String getDeviceId_2() {
        return deviceId;
    }

    @Override
    public String getTime() {
        return nowTime;
    }

    @Override
    public void onChickSuccess() {

        finish();
    }

    @Override
    public void onSuccess() {
        stopLoading();
        BaseDialog afterFitTimeDlg = new BaseDialog();
        afterFitTimeDlg.BaseDialog(AirAddWifiActivity.this,
                "温馨提示：", "配网成功，请等待空气卫士6次“滴”声，鸣笛之后即可正常使用设备",
                "取消","确定", new BaseDialog.DialogCallBack() {
                    @Override
                    public void leftBtn() {
                    }

                    @Override
                    public void rightBtn() {
                        presenter.getChickAir();
                    }
                });
    }



    @Override
    public void onError() {
        // A pending cancel is consumed once: it resets the counter and ends polling without a
        // retry.
        if (isCancel){
            isCancel = false;
            getInterfaceNum = 0;
            //取消
            return;
        }
        // At counts 0 to 6 a poll is scheduled 2000 ms later, giving seven re-polls after the
        // first. The eighth error, with the counter at 7, stops loading and shows the timeout
        // dialog.
        if (getInterfaceNum < 7) {
            timer = new Timer();
            timer.schedule(new TimerTask() {
                @Override
                public void run() {
                    presenter.getData(groupId);
                }
            }, 2000);
            getInterfaceNum = getInterfaceNum + 1;
        } else {
            stopLoading();
            BaseDialog afterFitTimeDlg = new BaseDialog();
            afterFitTimeDlg.BaseDialog(AirAddWifiActivity.this,
                    "温馨提示：", "Wifi连接超时!",
                    "取消","确定");
        }
    }

    @Override
    public void onChickError() {
        BaseDialog afterFitTimeDlg = new BaseDialog();
        afterFitTimeDlg.BaseDialog(AirAddWifiActivity.this,
                "温馨提示：", "该设备未添加，请先添加设备!",
                "取消","确定", new BaseDialog.DialogCallBack() {
                    @Override
                    public void leftBtn() {
                    }

                    @Override
                    public void rightBtn() {
                        finish();
                        startActivity(new Intent().putExtra("deviceType", "智能空气卫士")
                                .putExtra("groupId", "000003")
                                .putExtra("id", deviceId)
                                .setClass(AirAddWifiActivity.this, AddDeviceDetailActivity.class));
                    }
                });
    }

    @Override
    public void onFile(String msg) {
        showShortToast(msg);
    }

    /**
     * Returns the current SSID without quotes; any exception, such as missing connection info,
     * gives "".
     */
    private String getConnectWifiSSID() {
        try {
            WifiManager localWifiManager = (WifiManager) getApplicationContext().getSystemService(WIFI_SERVICE);
            return localWifiManager.getConnectionInfo().getSSID().replace("\"", "");
        } catch (Exception localException) {
            localException.printStackTrace();
        }
        return "";
    }


    /**
     * Decodes four bytes big-endian and needs at least four elements. Masking with 0xFF stops sign
     * extension, so byte -1 counts as 255; for example, {0,0,1,2} gives 258.
     */
    public static int byteArrayToInt(byte[] b) {
        return b[3] & 0xFF |
                (b[2] & 0xFF) << 8 |
                (b[1] & 0xFF) << 16 |
                (b[0] & 0xFF) << 24;
    }

    /**
     * Inverse of byteArrayToInt, most significant byte first; for example, 258 gives {0,0,1,2}.
     */
    public static byte[] intToByteArray(int a) {
        return new byte[]{
                (byte) ((a >> 24) & 0xFF),
                (byte) ((a >> 16) & 0xFF),
                (byte) ((a >> 8) & 0xFF),
                (byte) (a & 0xFF)
        };
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_device_set_wifi;
    }


}
