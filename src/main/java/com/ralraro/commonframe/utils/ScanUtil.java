/*
 * Sets up the caller's zxing IntentIntegrator and starts the scan. The integrator was created for
 * the caller's activity or fragment, so the scan result comes back there and not here.
 */
package com.ralraro.commonframe.utils;

import com.google.zxing.integration.android.IntentIntegrator;
import com.ralraro.commonframe.activity.home.activity.NewCommonScanActivity;

/**
 * 打开扫码界面：以 NewCommonScanActivity 为扫码页，结果由调用方在 onActivityResult 中用
 * IntentIntegrator.parseActivityResult 读取（扫码页返回 resultCode 33 与 "deviceNo"）
 */
public class ScanUtil {

    public void goScan(IntentIntegrator integrator) {
        integrator.setCaptureActivity(NewCommonScanActivity.class);
        integrator.setPrompt("将二维码/条形码放入框内，即可自动扫描");
        integrator.setOrientationLocked(true);//扫描方向固定
        integrator.setBarcodeImageEnabled(false);//不保存条码图片
        integrator.setBeepEnabled(true);//设置beep
        integrator.setCameraId(0);//使用后置摄像头
        // This must come last, because settings changed after initiateScan do not affect the scan
        // already launched.
        integrator.initiateScan();
    }
}
