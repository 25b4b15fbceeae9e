/*
 * Screen that sends the phone's current Wi‑Fi credentials to a camera device through the SDK's
 * quick config. On start it makes sure the camera SDK is initialised, fills in the SSID and a
 * saved password, and registers itself as the config listener. The button builds a config string
 * and a network-info string from WifiManager data, then shows loading, starts a 30-second timer
 * and starts the SDK config. Then either the listener callback cancels the timer and reports the
 * device serial, or the timer expires and shows a timeout dialog. onDestroy stops the config and
 * unregisters the listener.
 */
package com.ralraro.commonframe.activity.device.activity;

import android.content.Context;
import android.net.DhcpInfo;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.ralraro.commonframe.Dialog.BaseDialog;
import com.ralraro.commonframe.R;
import com.ralraro.commonframe.TinkerApplication;
import com.ralraro.commonframe.base.basemvp.BaseActivity;
import com.ralraro.commonframe.base.basemvp.TitleBar;
import com.ralraro.commonframe.lib.funsdk.support.FunSupport;
import com.ralraro.commonframe.lib.funsdk.support.FunWifiPassword;
import com.ralraro.commonframe.lib.funsdk.support.OnFunDeviceWiFiConfigListener;
import com.ralraro.commonframe.lib.funsdk.support.models.FunDevice;
import com.ralraro.commonframe.lib.funsdk.support.utils.DeviceWifiManager;
import com.ralraro.commonframe.lib.funsdk.support.utils.MyUtils;
import com.ralraro.commonframe.lib.funsdk.support.utils.StringUtils;

public class ActivityGuideDeviceWifiConfig extends BaseActivity implements
        OnFunDeviceWiFiConfigListener {

    @BindView(R.id.base_title_bar)
    TitleBar baseTitleBar;

    @BindView(R.id.editWifiSSID)
    EditText mEditWifiSSID;
    @BindView(R.id.editWifiPasswd)
    EditText mEditWifiPasswd;

    @BindView(R.id.btnWifiQuickSetting)
    TextView mBtnSetting;

    @Override
    public int getLayoutId() {
        return R.layout.activity_device_set_wifi;
    }

    @Override
    public void initPresenter() {
    }

    @Override
    public void initView() {
        setTitle(this, "WIFI快速配置", "", true);
        if (!TinkerApplication.isCameraInit) {//判断是否已经创建摄像头sdk
            TinkerApplication.initCamera();//创建摄像头sdk
        }
        // 30000 ms in total with 1000 ms ticks; onTick does nothing, so only onFinish matters. It
        // is created here because startQuickSetting starts it without creating one.
        time = new TimeCount(30000, 1000);
        String ssid = getConnectWifiSSID();
        mEditWifiSSID.setText("" + ssid);
        // Looked up by SSID, so a password saved by an earlier start for the same network is
        // prefilled.
        mEditWifiPasswd.setText("" + FunWifiPassword.getInstance().getPassword(ssid));
        // Pairs with the removal in onDestroy; without it onDeviceWiFiConfigSetted is never
        // called.
        FunSupport.getInstance().registerOnFunDeviceWiFiConfigListener(this);
    }

    private TimeCount time;

    class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            // Reached only if onDeviceWiFiConfigSetted has not cancelled the timer within the 30
            // seconds.
            stopLoading();
            new BaseDialog().BaseDialog(ActivityGuideDeviceWifiConfig.this, "温馨提示：", "Wifi连接超时!", "取消", "确定");
        }

        @Override
        public void onTick(long millisUntilFinished) {
        }
    }

    @OnClick({R.id.btnWifiQuickSetting})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnWifiQuickSetting:
                startQuickSetting();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops any running quick config, drops the result listener and then cancels the timer, so
        // no timeout dialog or result appears for a destroyed activity.
        stopQuickSetting();
        FunSupport.getInstance().removeOnFunDeviceWiFiConfigListener(this);
        if (time != null) {
            time.cancel();
        }
        time = null;
    }

    /**
     * 快速设置
     */
    private void startQuickSetting() {
        try {
            WifiManager wm = (WifiManager) getApplicationContext()
                    .getSystemService(Context.WIFI_SERVICE);
            WifiInfo wifiInfo = wm.getConnectionInfo();
            DhcpInfo wifiIpInfo = wm.getDhcpInfo();

            if (wifiInfo == null) {
                Toast.makeText(this, R.string.device_opt_set_wifi_info_error, Toast.LENGTH_SHORT)
                        .show();
                return;
            }
            // The SSID comes from the live connection, not from mEditWifiSSID, so editing that box
            // does not change what is sent; the quotes Android puts around the name are removed.
            String ssidString = wifiInfo.getSSID().replace("\"", "");
            if (StringUtils.isStringNULL(ssidString)) {
                Toast.makeText(this, R.string.device_opt_set_wifi_info_error, Toast.LENGTH_SHORT)
                        .show();
                return;
            }

            // The matching scan entry supplies the capabilities string the encryption type is
            // derived from; with no scan entry for this SSID, the config is refused.
            ScanResult curWifiInfo = DeviceWifiManager.getInstance(
                    this).getCurScanResult(ssidString);
            if (curWifiInfo == null) {
                Toast.makeText(this, R.string.device_opt_set_wifi_info_error, Toast.LENGTH_SHORT)
                        .show();
                return;
            }

            int wiFiType = MyUtils.getEncrypPasswordType(curWifiInfo.capabilities);

            String password = mEditWifiPasswd.getText().toString().trim();
            // Type 0 lets an empty password through; any other type requires one.
            if (0 != wiFiType && StringUtils.isStringNULL(password)) {
                Toast.makeText(this, R.string.device_opt_set_wifi_info_error, Toast.LENGTH_SHORT)
                        .show();
                return;
            }

            StringBuffer sb_conf = new StringBuffer();
            // For example, SSID Home with an empty password and type 0 gives S:HomeP:T:0.
            sb_conf.append("S:").append(ssidString).append("P:").append(password).append("T:")
                    .append(wiFiType);

            String netmask;
            // If DHCP reports a netmask of 0, a /24 default is sent instead.
            if (wifiIpInfo.netmask == 0) {
                // 255.255.255.0
                netmask = "255.255.255.0";
            } else {
                netmask = MyUtils.formatIpAddress(wifiIpInfo.netmask);
            }

            String mac = wifiInfo.getMacAddress();
            // Space-separated key:value pairs, ending in a trailing space, with each address
            // rendered by formatIpAddress.
            StringBuffer sb_info = new StringBuffer();
            sb_info.append("gateway:").append(MyUtils.formatIpAddress(wifiIpInfo.gateway))
                    .append(" ip:").append(MyUtils.formatIpAddress(wifiIpInfo.ipAddress))
                    .append(" submask:").append(netmask)
                    .append(" dns1:").append(MyUtils.formatIpAddress(wifiIpInfo.dns1))
                    .append(" dns2:").append(MyUtils.formatIpAddress(wifiIpInfo.dns2))
                    .append(" mac:").append(mac).append(" ");
            // Loading and the timer are started before the SDK call, so the callback's stopLoading
            // and cancel have something to stop.
            startLoading();
            time.start();
            FunSupport.getInstance().startWiFiQuickConfig(
                    ssidString, sb_conf.toString(), sb_info.toString(),
                    MyUtils.formatIpAddress(wifiIpInfo.gateway), wiFiType, 0, mac, -1);
            // The password is saved for this SSID as soon as config starts, whether or not the
            // device later confirms.
            FunWifiPassword.getInstance().saveWifiPassword(ssidString, password);
        } catch (Exception e) {
            // Any exception is only logged; the user sees no toast.
            e.printStackTrace();
        }
    }

    private void stopQuickSetting() {
        FunSupport.getInstance().stopWiFiQuickConfig();
    }

    /**
     * 获取已连接Wifi名称
     */
    private String getConnectWifiSSID() {
        String ssidString = "";
        try {
            WifiManager wm = (WifiManager) getApplicationContext()
                    .getSystemService(Context.WIFI_SERVICE);
            // If any step throws, the empty string set above is returned.
            ssidString = wm.getConnectionInfo().getSSID().replace("\"", "");
        } catch (Exception e) {
            e.printStackTrace();
        }

        return ssidString;
    }

    @Override
    public void onDeviceWiFiConfigSetted(FunDevice device) {
        if (time != null) {
            // Cancelling first keeps the timeout dialog from appearing after a success.
            time.cancel();
        }
        stopLoading();
        // A null device still clears loading but shows no message.
        if (null != device) {
            // The format string is filled with the device serial number.
            Toast.makeText(this,
                    String.format(getResources().getString(R.string.device_opt_set_wifi_success),
                            device.getDevSn()), Toast.LENGTH_SHORT).show();
        }
    }
}
