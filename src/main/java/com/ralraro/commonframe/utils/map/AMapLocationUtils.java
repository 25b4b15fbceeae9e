/*
 * Uses an AMap location client to get a single high-accuracy fix that includes a reverse-geocoded
 * address. startLocation records privacy consent, creates the client once on the application
 * context and starts it. onLocationChanged hands a successful fix to the callback and then tears
 * the client down through stopLocation. A failure is only logged, and the client is released after
 * every callback, so each new fix needs another startLocation.
 */
package com.ralraro.commonframe.utils.map;

import android.content.Context;
import android.util.Log;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;

/**
 * 高德单次定位：startLocation 后定位成功时回调一次 location（含逆地理地址），随后释放定位客户端；
 * 定位失败只记日志，不回调。stopLocation 提前结束并释放。
 */
public class AMapLocationUtils implements AMapLocationListener {

    private static final String TAG = "AMapLocationUtils";

    private final Context mContext;
    private final MapLocationOnClick mCallback;
    private AMapLocationClient mLocationClient;

    public AMapLocationUtils(Context context, MapLocationOnClick callback) {
        mContext = context;
        mCallback = callback;
    }

    public void startLocation() {
        try {
            // Consent is recorded before the client is built. Any exception from building or
            // starting is only logged, and in that case no callback comes.
            AMapLocationClient.updatePrivacyShow(mContext, true, true);
            AMapLocationClient.updatePrivacyAgree(mContext, true);
            if (mLocationClient == null) {
                // The application context is passed so the client keeps no reference to an
                // activity given as mContext.
                mLocationClient = new AMapLocationClient(mContext.getApplicationContext());
                mLocationClient.setLocationListener(this);
            }
            AMapLocationClientOption option = new AMapLocationClientOption();
            //高精度定位模式
            option.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            //只定位一次
            option.setOnceLocation(true);
            //需要返回地址信息
            option.setNeedAddress(true);
            mLocationClient.setLocationOption(option);
            mLocationClient.startLocation();
        } catch (Exception e) {
            Log.e(TAG, "定位启动失败", e);
        }
    }

    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        if (aMapLocation != null && aMapLocation.getErrorCode() == AMapLocation.LOCATION_SUCCESS) {
            if (mCallback != null) {
                mCallback.location(aMapLocation);
            }
        } else if (aMapLocation != null) {
            Log.e(TAG, "定位失败," + aMapLocation.getErrorCode() + ": " + aMapLocation.getErrorInfo());
        }
        // Runs after every callback, whether it succeeded, failed or delivered null, which is what
        // makes this a single fix.
        stopLocation();
    }

    /**
     * 停止尚未返回的定位并释放定位客户端，之后不再回调；界面销毁时调用
     */
    public void stopLocation() {
        if (mLocationClient != null) {
            // Nulling the field makes the next startLocation build a fresh client and turns a
            // repeated stopLocation into a no-op.
            mLocationClient.stopLocation();
            mLocationClient.onDestroy();
            mLocationClient = null;
        }
    }

    public interface MapLocationOnClick {
        void location(AMapLocation aMapLocation);
    }
}
