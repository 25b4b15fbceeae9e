/*
 * Shows one marker on an AMap map at either the coordinates passed in the starting intent or the
 * device's current location. With both extras present, it parses them and draws at once. Without
 * them, it asks for location permissions, sends the user to the system location settings if GPS is
 * off, and draws at the fix from AMapLocationUtils. createMap builds and configures the map
 * controller on its first call and later only clears, recentres and re-marks it. The refresh
 * button repeats the permission path, and onDestroy stops locating and destroys the map view.
 */
package com.ralraro.commonframe.activity.home.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.maps.AMap;
import com.amap.api.maps.AMapOptions;
import com.amap.api.maps.CameraUpdate;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.services.core.LatLonPoint;
import com.mylhyl.acp.Acp;
import com.mylhyl.acp.AcpListener;
import com.mylhyl.acp.AcpOptions;
import com.ralraro.commonframe.R;
import com.ralraro.commonframe.base.basemvp.BaseActivity;
import com.ralraro.commonframe.base.basemvp.TitleBar;
import com.ralraro.commonframe.utils.PowerUtils;
import com.ralraro.commonframe.utils.map.AMapLocationUtils;

import java.util.List;

public class MapActivity extends BaseActivity {
    @BindView(R.id.base_title_bar)
    TitleBar baseTitleBar;
    @BindView(R.id.map)
    MapView mMapView;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.iv_refresh)
    ImageView ivRefresh;
    @BindView(R.id.ll_refresh)
    LinearLayout llRefresh;
    @BindView(R.id.iv_my_location)
    ImageView ivMyLocation;
    /**
     * Position of the current marker; stays null until createMap runs, so the my-location button
     * does nothing before then.
     */
    LatLng centerBJPoint;
    String district = "";
    String city = "";
    String province = "";
    String address = "";
    String cityCode = "";
    String AdCode = "";
    /**
     * Filled from the intent extras named "longtitude" and "latitude"; empty or missing values
     * switch the screen to locating.
     */
    String initialLongtitude = "";
    String initialLatitude = "";
    LatLonPoint latLonPoint;
    /**
     * Stay 0 until parsed from the extras or set by a location fix.
     */
    double longitude = 0;
    double latitude = 0;
    private AMapLocationUtils aMapLocationUtils;
    AMap aMap;
    /**
     * Request code that ties the settings screen opened in getPower to the check in
     * onActivityResult.
     */
    int GPS_CODE = 77;
    /**
     * True when the intent lacked coordinates; getLocation uses it to choose between asking for a
     * fix and redrawing the stored point.
     */
    boolean isNeedLocation;

    @Override
    public int getLayoutId() {
        return R.layout.activity_map;
    }

    @Override
    public void initPresenter() {
    }

    @Override
    public void initView() {
        setTitle(this, "", "", true);
        initialLongtitude = getIntent().getStringExtra("longtitude");
        initialLatitude = getIntent().getStringExtra("latitude");

        // If either extra is missing or empty, the screen locates instead. If both are present,
        // Double.parseDouble throws NumberFormatException on text that is not a number.
        if (TextUtils.isEmpty(initialLatitude) || TextUtils.isEmpty(initialLongtitude)) {
            isNeedLocation = true;
            getPower();
        } else {
            latitude = Double.parseDouble(initialLatitude);
            longitude = Double.parseDouble(initialLongtitude);
            isNeedLocation = false;
            address = getIntent().getStringExtra("address");
            createMap();
        }
    }

    @OnClick({R.id.iv_back, R.id.iv_my_location, R.id.ll_refresh})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_my_location:
                // Recentres on the last marker point without changing the zoom.
                if (aMap != null && centerBJPoint != null) {
                    aMap.moveCamera(CameraUpdateFactory.changeLatLng(centerBJPoint));
                }

                break;
            case R.id.ll_refresh:
                Animation myAnimation = AnimationUtils.loadAnimation(this, R.anim.rotate_anim);
                LinearInterpolator interpolator = new LinearInterpolator();
                myAnimation.setInterpolator(interpolator);
                ivRefresh.startAnimation(myAnimation);
                // Refresh asks again for permission and location, and createMap moves camera and
                // marker to the result.
                getPower();
                break;
        }
    }

    /**
     * Each call rebuilds both points from the current latitude and longitude and calls
     * mMapView.onCreate again. Only the first call, while aMap is null, fetches the controller and
     * sets its gestures, controls and zoom. Later calls reuse that controller.
     */
    private void createMap() {
        centerBJPoint = new LatLng(latitude, longitude);
        latLonPoint = new LatLonPoint(latitude, longitude);
        latLonPoint.setLatitude(latitude);
        latLonPoint.setLongitude(longitude);
        AMapOptions aMapOptions = new AMapOptions();
        aMapOptions.camera(new CameraPosition(centerBJPoint, 10, 0, 0));
        new MapView(this, aMapOptions);
        mMapView.onCreate(getSavedInstanceState());
        //初始化地图控制器对象
        if (aMap == null) {
            aMap = mMapView.getMap();
            aMap.getUiSettings().setTiltGesturesEnabled(false);
            aMap.getUiSettings().setRotateGesturesEnabled(false);
            aMap.getUiSettings().setZoomControlsEnabled(false);
            aMap.getUiSettings().setMyLocationButtonEnabled(false);
            CameraUpdate mCameraUpdate = CameraUpdateFactory.changeLatLng(centerBJPoint);
            aMap.moveCamera(mCameraUpdate);
            // zoomBy adds 6 to the current zoom level rather than setting an absolute level.
            CameraUpdate mCameraUpdate1 = CameraUpdateFactory.zoomBy(6);
            aMap.moveCamera(mCameraUpdate1);
            aMap.addMarker(new MarkerOptions()
                    .position(centerBJPoint)
                    .snippet(address));
        } else {
            // Clearing first removes the previous marker, so a refresh leaves exactly one.
            aMap.clear();
            aMap.moveCamera(CameraUpdateFactory.changeLatLng(centerBJPoint));
            aMap.addMarker(new MarkerOptions()
                    .position(centerBJPoint)
                    .snippet(address));
        }
    }

    /**
     * Asks for fine and coarse location together. If granted, it locates when GPS is on, or opens
     * the system location settings with GPS_CODE so onActivityResult can retry. If denied, it
     * shows a message and closes the screen.
     */
    private void getPower() {
        AcpOptions options = new AcpOptions.Builder()
                .setPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                        Manifest.permission.ACCESS_COARSE_LOCATION)
                .build();
        Acp.getInstance(this).request(options, new AcpListener() {
            @Override
            public void onGranted() {
                stopLoading();
                if (PowerUtils.isGPSAvailable(MapActivity.this)) {
                    getLocation();
                } else {
                    //如果gps没开请求开启
                    Intent i = new Intent(android.provider.Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                    startActivityForResult(i, GPS_CODE);
                }
            }

            @Override
            public void onDenied(List<String> permissions) {
                showShortToast(MapActivity.this.getResources().getString(R.string.no_locate_permission_need_open));
                stopLoading();
                finish();
            }
        });

    }

    /**
     * With isNeedLocation set, it creates a new AMapLocationUtils whose callback stores the fix
     * and its address parts and then calls createMap. Otherwise it redraws the point taken from
     * the intent.
     */
    private void getLocation() {
        if (isNeedLocation) {
            aMapLocationUtils = new AMapLocationUtils(this, new AMapLocationUtils.MapLocationOnClick() {
                @Override
                public void location(AMapLocation location) {
                    longitude = location.getLongitude();
                    latitude = location.getLatitude();
                    district = location.getDistrict();
                    // Concatenating with "" turns each value into text; a null city, province or
                    // address becomes the string "null".
                    cityCode = location.getCityCode() + "";
                    AdCode = location.getAdCode() + "";
                    city = location.getCity() + "";
                    province = location.getProvince() + "";
                    address = location.getAddress() + "";
                    createMap();
                }
            });
            aMapLocationUtils.startLocation();
        } else {
            createMap();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A fix still being sought would call back into the closed screen.
        if (aMapLocationUtils != null) {
            aMapLocationUtils.stopLocation();
        }
        if (mMapView != null) {
            mMapView.onDestroy();
        }
    }

    /**
     * Acts only on GPS_CODE with RESULT_CANCELED. It checks GPS again and locates if it is now on;
     * otherwise it shows a message and closes the screen.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == GPS_CODE && resultCode == Activity.RESULT_CANCELED) {
            if (PowerUtils.isGPSAvailable(this)) {
                getLocation();
            } else {
                showShortToast("GPS定位未开启，请手动开启");
                finish();
            }
        }
    }
}
