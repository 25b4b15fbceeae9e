/*
 * Lets the user pick a place on a map and hands it back to the calling screen as an activity
 * result. Start-up runs onCreate, then getPower (location permission and GPS check), then
 * getLocation (a device fix when the intent carried no coordinates), then createMap. Each time the
 * camera stops moving, a nearby POI search runs around its centre. Typing in the search box
 * requests input tips instead. Both kinds of result replace the one positions list that the
 * RecyclerView shows, and tapping a row returns that entry's fields and closes the screen.
 */
package com.ralraro.commonframe.activity.home.activity;

import android.Manifest;
import android.content.Intent;
import android.graphics.Color;
import android.location.Location;
import android.os.Bundle;
import android.provider.Settings;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.AMapOptions;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.LocationSource;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.core.ServiceSettings;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.amap.api.services.help.Inputtips;
import com.amap.api.services.help.Tip;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.mylhyl.acp.Acp;
import com.mylhyl.acp.AcpListener;
import com.mylhyl.acp.AcpOptions;
import com.ralraro.commonframe.R;
import com.ralraro.commonframe.adapter.home.MapSearchAdapter;
import com.ralraro.commonframe.base.basemvp.BaseActivity;
import com.ralraro.commonframe.bean.PositionEntity;
import com.ralraro.commonframe.utils.BaseUtil;
import com.ralraro.commonframe.utils.MaxHeightRecyclerView;
import com.ralraro.commonframe.utils.PowerUtils;
import com.ralraro.commonframe.utils.map.AMapLocationUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * The activity implements each SDK callback interface itself so that it can pass this as the
 * listener for map clicks, the location source, geocoding, input tips, text changes and POI
 * search.
 */
public class MapSearchActivity extends BaseActivity implements AMap.OnMapClickListener,
        AMap.OnMarkerClickListener, LocationSource, AMapLocationListener, GeocodeSearch.OnGeocodeSearchListener, Inputtips.InputtipsListener, TextWatcher, PoiSearch.OnPoiSearchListener {
    @BindView(R.id.map)
    MapView mMapView;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.rv_list)
    MaxHeightRecyclerView rvList;
    /**
     * Address strings filled in by the device-location callback in getLocation and by
     * onGeocodeSearched; city also filters the POI query built on each camera move.
     */
    String lalonPoint = "";
    String district = "";
    String city = "";
    String province = "";
    String address = "";
    String cityCode = "";
    String AdCode = "";
    /**
     * Current centre of interest, starting at 0. It is overwritten by the intent extras, by a
     * device fix, or by every finished camera move, and createMap reads it to place the map.
     */
    double longitude = 0;
    double latitude = 0;
    AMap aMap;
    //地理编码
    GeocodeSearch geocoderSearch;
    /**
     * Built in createMap and then changed in place on each camera move, so that the same object
     * serves as the centre of every POI search bound.
     */
    LatLonPoint latLonPoint;
    /**
     * This single list is shared with mapSearchAdapter. Both search callbacks clear and refill it,
     * and the item-click handler indexes into it, so it must stay the adapter's backing list.
     */
    List<PositionEntity> positions = new ArrayList<>();
    /**
     * Reset to 0 on every camera move, so only the first page of POI results is ever requested.
     */
    int currentPage = 0;
    private Inputtips mInputTips; // 输入提示
    private PoiSearch poiSearch;
    private PoiSearch.Query query;// Poi查询条件类
    private PoiSearch.SearchBound searchBound;// Poi查询范围
    /**
     * Set by activate and cleared by deactivate; onLocationChanged forwards fixes only while it is
     * non-null.
     */
    private OnLocationChangedListener mListener;
    private AMapLocationClient mlocationClient;
    private AMapLocationClientOption mLocationOption;
    private MapSearchAdapter mapSearchAdapter;
    /**
     * 我的位置经纬度
     */
    private LatLng myLatLng;
    /**
     * 当前定位经纬度
     */
    private LatLng cLatLng;
    /**
     * 地图是否跟随定位移动，默认是false
     */
    private boolean followMove;
    /**
     * Raw intent extras, which may be null; they are only parsed when both are non-empty.
     */
    String initialLongtitude = "";
    String initialLatitude = "";
    /**
     * Kept because mMapView.onCreate does not run in onCreate but later in createMap, after the
     * permission and location steps have finished.
     */
    Bundle savedInstanceState;

    @BindView(R.id.iv_refresh)
    ImageView ivRefresh;
    @BindView(R.id.iv_my_location)
    ImageView ivMyLocation;
    @BindView(R.id.ll_refresh)
    LinearLayout llRefresh;
    /**
     * Only created when isNeedLocation is true; onDestroy stops it if it exists.
     */
    private AMapLocationUtils aMapLocationUtils;
    /**
     * True when the caller supplied no usable start coordinates, so a device fix must come before
     * the map is built.
     */
    boolean isNeedLocation;
    @Override
    public int getLayoutId() {
        return R.layout.activity_map_select;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView() {
    }

    /**
     * Either extra being empty switches to device location. Otherwise both are parsed: extras
     * "116.4" and "39.9" give longitude 116.4 and latitude 39.9, and no fix is requested.
     * Double.parseDouble throws NumberFormatException on non-numeric text.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.savedInstanceState = savedInstanceState;
        setTitle(this, "地图", "", false);
        initialLongtitude = getIntent().getStringExtra("longtitude");
        initialLatitude = getIntent().getStringExtra("latitude");
        if (TextUtils.isEmpty(initialLatitude) || TextUtils.isEmpty(initialLongtitude)) {
            isNeedLocation = true;
        } else {
            latitude = Double.parseDouble(initialLatitude);
            longitude = Double.parseDouble(initialLongtitude);
            isNeedLocation = false;
        }

        // The map is not created here; it only appears once getPower's permission and GPS checks
        // pass.
        getPower();

        // Refresh reruns the whole permission, location and map chain, so createMap can run more
        // than once. Its setup inside the aMap == null block happens only the first time, but the
        // steps after that block are rebuilt on every pass.
        llRefresh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The linear interpolator keeps the spin at a constant speed.
                Animation rotate = AnimationUtils.loadAnimation(MapSearchActivity.this, R.anim.rotate_anim);
                LinearInterpolator lin = new LinearInterpolator();
                rotate.setInterpolator(lin);
                ivRefresh.startAnimation(rotate);//开始动画
                getPower();
            }
        });
    }

    /**
     * Builds the map around the current latitude and longitude and wires up every listener and the
     * result list. It needs savedInstanceState, which onCreate stored earlier.
     */
    private void createMap() {
        LatLng latLng = new LatLng(latitude, longitude);
        if (myLatLng == null) {
            myLatLng = new LatLng(latitude, longitude);
        }
        // The setters repeat the values already given to the constructor.
        latLonPoint = new LatLonPoint(latitude, longitude);
        latLonPoint.setLatitude(latitude);
        latLonPoint.setLongitude(longitude);
        AMapOptions amapOptions = new AMapOptions().camera(new CameraPosition(latLng, 10, 0, 0));
        // The MapView must receive onCreate before getMap returns a usable map.
        mMapView.onCreate(savedInstanceState);// 此方法必须调用
        if (aMap == null) {
            aMap = mMapView.getMap();
            aMap.getUiSettings().setTiltGesturesEnabled(false);// 禁止倾斜手势
            aMap.getUiSettings().setRotateGesturesEnabled(false);// 禁止翻转手势
            aMap.getUiSettings().setZoomControlsEnabled(false);//隐藏缩放控件
            aMap.getUiSettings().setMyLocationButtonEnabled(false);//隐藏高德定位控件
            // The camera first centres on the target, then zoomBy(6) raises the zoom by 6 levels
            // relative to the current one rather than setting an absolute level.
            aMap.moveCamera(CameraUpdateFactory.changeLatLng(latLng));
        /*缩放层级*/
            aMap.moveCamera(CameraUpdateFactory.zoomBy(6));
            aMap.setOnMapClickListener(this);// 对amap添加点击地图事件监听器
            aMap.setOnMyLocationChangeListener(new AMap.OnMyLocationChangeListener() {
                @Override
                public void onMyLocationChange(Location location) {
                    Log.e("onMyLocationChange", location.toString());
                    cLatLng = new LatLng(location.getLatitude(), location.getLongitude());
                    if (followMove) {
                        aMap.animateCamera(CameraUpdateFactory.newLatLng(cLatLng));
                    }
                }
            });
            aMap.setOnCameraChangeListener(new AMap.OnCameraChangeListener() {
                @Override
                public void onCameraChange(CameraPosition cameraPosition) {

                }

                // Each finished move starts a fresh POI search at the new centre. For example, a
                // drag that ends at latitude 39.9 and longitude 116.4 searches within 2000 m of
                // that point for page 0, up to 20 items, filtered by the current city string.
                @Override
                public void onCameraChangeFinish(CameraPosition cameraPosition) {
                    longitude = cameraPosition.target.longitude;
                    latitude = cameraPosition.target.latitude;
                    currentPage = 0;
                    // The empty keyword and empty type leave the bound and the city as the only
                    // filters.
                    query = new PoiSearch.Query("", "", city);
                    query.setPageSize(20);
                    query.setPageNum(currentPage);// 设置查第一页
                    // "all" asks the service for the extended detail fields of each POI.
                    query.setExtensions("all");
                    try {
                        poiSearch = new PoiSearch(MapSearchActivity.this, query);
                    } catch (AMapException e) {
                        e.printStackTrace();
                        // If the search object cannot be built, this move triggers no search.
                        return;
                    }
                    poiSearch.setOnPoiSearchListener(MapSearchActivity.this);

                    // latLonPoint is assigned earlier in createMap; if it were null, the search
                    // would run with no distance bound.
                    if (latLonPoint != null) {
                        latLonPoint.setLatitude(latitude);
                        latLonPoint.setLongitude(longitude);
                        searchBound = new PoiSearch.SearchBound(latLonPoint, 2000);
                        poiSearch.setBound(searchBound);
                    }
                    poiSearch.searchPOIAsyn();

                }
            });
            // setUpMap runs only on the first creation, together with the other listeners in this
            // block.
            setUpMap();
        }
        // Any touch means the user has taken control of the camera, so automatic following stops.
        aMap.setOnMapTouchListener(new AMap.OnMapTouchListener() {
            @Override
            public void onTouch(MotionEvent motionEvent) {
                followMove = false;
            }
        });
        // If construction fails, geocoderSearch stays null and no geocode listener is attached.
        try {
            geocoderSearch = new GeocodeSearch(this);
        } catch (AMapException e) {
            e.printStackTrace();
        }
/*地理编码回调*/
        if (geocoderSearch != null) {
            geocoderSearch.setOnGeocodeSearchListener(this);
        }


        // A failed construction leaves mInputTips null, and searchTips then does nothing.
        try {
            mInputTips = new Inputtips(this, this);
        } catch (AMapException e) {
            e.printStackTrace();
        }

        rvList.setLayoutManager(new LinearLayoutManager(this));
        mapSearchAdapter = new MapSearchAdapter(R.layout.view_recommond, positions);
        rvList.setAdapter(mapSearchAdapter);

        // Returns the tapped entry under the keys longitude, latitude, district, province, city,
        // address and adCode, then closes the screen.
        mapSearchAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                bundle.putDouble("longitude", positions.get(position).getLongitude());
                bundle.putDouble("latitude", positions.get(position).getLatitue());
                bundle.putString("district", positions.get(position).getDistrict());
                bundle.putString("province", positions.get(position).getProvince());
                bundle.putString("city", positions.get(position).getCity());
                bundle.putString("address", positions.get(position).getAddress());
                bundle.putString("adCode", positions.get(position).getAddCode());
                intent.putExtras(bundle);
                setResult(RESULT_OK, intent);
                finish();
            }
        });
        etSearch.addTextChangedListener(this);
        // Jumps to myLatLng without animation. It does nothing before the map exists.
        ivMyLocation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (aMap != null && myLatLng != null) {
                    aMap.moveCamera(CameraUpdateFactory.changeLatLng(myLatLng));
                }
            }
        });
    }

    /**
     * Back closes the screen. Search hides the keyboard and requests tips for the box's text with
     * an empty city code.
     */
    @OnClick({R.id.iv_back, R.id.tv_search})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_search:
                BaseUtil.closeKeyboard(this);
                searchTips(etSearch.getText().toString(), "");
                break;
            default:
        }
    }

    /**
     * 设置一些amap的属性
     */
    private void setUpMap() {
        aMap.setLocationSource(this);// 设置定位监听
        MyLocationStyle myLocationStyle = new MyLocationStyle();
        myLocationStyle.myLocationIcon(BitmapDescriptorFactory
                .fromResource(R.drawable.gps_point));
        myLocationStyle.strokeColor(Color.argb(0, 0, 0, 0));
        myLocationStyle.strokeWidth(0);
        myLocationStyle.radiusFillColor(Color.argb(0, 0, 0, 0));
        aMap.setMyLocationStyle(myLocationStyle);
        aMap.setMyLocationEnabled(false);
        // 设置定位的类型为只定位
        aMap.setMyLocationType(AMap.LOCATION_TYPE_LOCATE);
    }


    @Override
    public void afterTextChanged(Editable s) {

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    /**
     * Every edit, including one that empties the box, sends a new tips request; its answer arrives
     * in onGetInputtips.
     */
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

        searchTips(s.toString(), "");
    }


    @Override
    public void onMapClick(LatLng latLng) {

    }

    /**
     * The location helper is stopped first, then the MapView is destroyed, then deactivate
     * releases the location client and listener.
     */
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
        deactivate();

    }


    /**
     * The MapView must be told about each lifecycle step; these methods only pass them on.
     */
    @Override
    protected void onResume() {
        super.onResume();
        mMapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mMapView.onPause();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mMapView.onSaveInstanceState(outState);
    }

    @Override
    public void onLocationChanged(AMapLocation amapLocation) {
        // Only successful fixes reach the map. Failures are just logged with their code and
        // text.
        if (mListener != null && amapLocation != null) {
            if (amapLocation != null
                    && amapLocation.getErrorCode() == AMapLocation.LOCATION_SUCCESS) {
                mListener.onLocationChanged(amapLocation);// 显示系统小蓝点
            } else {
                String errText = "定位失败," + amapLocation.getErrorCode()
                        + ": " + amapLocation.getErrorInfo();
                Log.e("AmapErr", errText);
            }
        }
    }

    /**
     * Only one client is built: repeat calls just swap the listener. The privacy calls run before
     * the client is constructed. If any step throws, the exception is printed and mlocationClient
     * may stay null, so a later activate tries again. setOnceLocation(true) makes the client
     * deliver one fix and then stop.
     */
    @Override
    public void activate(OnLocationChangedListener listener) {
        mListener = listener;

        if (mlocationClient == null) {
            try {
                ServiceSettings.updatePrivacyShow(this, true, true);
                ServiceSettings.updatePrivacyAgree(this, true);

                mlocationClient = new AMapLocationClient(this);
                mLocationOption = new AMapLocationClientOption();
                //设置定位监听
                mlocationClient.setLocationListener(this);
                //设置为高精度定位模式
                mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
                //设置只定位一次,默认连续定位
                mLocationOption.setOnceLocation(true);
                //设置定位参数
                mlocationClient.setLocationOption(mLocationOption);
                mlocationClient.startLocation();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * 停止定位
     */
    @Override
    public void deactivate() {
        mListener = null;
        if (mlocationClient != null) {
            mlocationClient.stopLocation();//停止定位
            mlocationClient.onDestroy();//销毁定位客户端，同时销毁本地定位服务。
        }
        mlocationClient = null;
    }

    /*地理编码经纬度转地 址*/
    @Override
    public void onRegeocodeSearched(RegeocodeResult result, int rCode) {
    }

    /**
     * On success it reads only the first geocode address and so expects the list to hold at least
     * one. The point text is split at the comma and its two parts are swapped, so "a,b" is
     * returned as "b,a" under the "point" key, along with district, province, city and address.
     */
    @Override
    public void onGeocodeSearched(GeocodeResult result, int rCode) {
        if (rCode == AMapException.CODE_AMAP_SUCCESS) {

            lalonPoint = result.getGeocodeAddressList().get(0).getLatLonPoint().toString();
            district = result.getGeocodeAddressList().get(0).getFormatAddress() + result.getGeocodeAddressList().get(0).getDistrict();
            province = result.getGeocodeAddressList().get(0).getFormatAddress() + result.getGeocodeAddressList().get(0).getProvince();
            city = result.getGeocodeAddressList().get(0).getFormatAddress() + result.getGeocodeAddressList().get(0).getCity();
            address = result.getGeocodeAddressList().get(0).getFormatAddress() + result.getGeocodeAddressList().get(0).getFormatAddress();

            String[] split = lalonPoint.split(",");
            String point = split[1] + "," + split[0];
            Intent intent = new Intent();
            Bundle bundle = new Bundle();
            bundle.putString("point", point);
            bundle.putString("district", district);
            bundle.putString("province", province);
            bundle.putString("city", city);
            bundle.putString("address", address);
            intent.putExtras(bundle);
            setResult(RESULT_OK, intent);
            finish();

        }
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        return false;
    }

    @Override
    public void onPoiItemSearched(PoiItem poiItem, int i) {

    }

    /**
     * Only a successful, non-null list is used. A non-empty list replaces positions, keeping only
     * tips that carry a point: three tips, one without a point, yield two rows. These entries get
     * empty province and city strings. An empty list leaves the old rows, though the adapter is
     * still refreshed.
     */
    @Override
    public void onGetInputtips(List<Tip> list, int rCode) {
        if (rCode == AMapException.CODE_AMAP_SUCCESS) {// 正确返回
            if (list != null) {
                if (list.size() > 0) {
                    positions.clear();

                    for (Tip record : list) {
                        String name = record.getName();
                        String district = record.getDistrict();
                        String address = record.getAddress();
                        String adCode = record.getAdcode();
                        String cityCode = record.getAdcode();

                        String lalonPoint = "";

                        double latitue = 0.0;
                        double longitude = 0.0;


                        LatLonPoint point = record.getPoint();
                        if (point != null) {

                            latitue = point.getLatitude();
                            longitude = point.getLongitude();
                            lalonPoint = record.getPoint().toString();
                            PositionEntity entity = new PositionEntity(latitue, longitude, name, district, address, adCode, cityCode, lalonPoint, "", "");
                            positions.add(entity);
                        }
                    }
                }
                // setNewData receives the same shared list, and notifyDataSetChanged then redraws
                // the rows.
                mapSearchAdapter.setNewData(positions);
                mapSearchAdapter.notifyDataSetChanged();
                // The camera centres on the first remaining tip so the map follows the search.
                if (positions != null && positions.size() > 0 && aMap != null) {
                    aMap.moveCamera(CameraUpdateFactory.changeLatLng(new LatLng(positions.get(0).getLatitue(), positions.get(0).getLongitude())));
                }

            }

        }
    }

    /**
     * 输入提示
     */
    public void searchTips(String key, String cityCode) {
        try {
            if (mInputTips != null) {
                mInputTips.requestInputtips(key, cityCode);
            }
        } catch (AMapException e) {
            e.printStackTrace();
        }
    }

    /**
     * On success with a query attached, a non-empty POI list replaces positions; an empty list
     * keeps the previous rows. Unlike tips, POI entries carry province and city. Any non-success
     * code shows a toast instead.
     */
    @Override
    public void onPoiSearched(PoiResult result, int code) {
        if (code == AMapException.CODE_AMAP_SUCCESS) {
            Log.i("---", "查询结果:" + code);
            if (result != null && result.getQuery() != null) {// 搜索poi的结果
                PoiResult poiResult = result;
                ArrayList<PoiItem> poiItems = poiResult.getPois();
                if (poiItems.size() > 0) {
                    positions.clear();
                    for (PoiItem poiItem : poiItems) {
                        String name = poiItem.getTitle();
                        String province = poiItem.getProvinceName();
                        String city = poiItem.getCityName();
                        String district = poiItem.getAdName();
                        String address = poiItem.getSnippet();
                        String adCode = poiItem.getAdCode();
                        String cityCode = poiItem.getCityCode();
                        // Each item's point supplies both coordinates and the stored point text.
                        LatLonPoint latLonPoint = poiItem.getLatLonPoint();
                        Log.d("haha","poi"+address);
                        PositionEntity entity = new PositionEntity(latLonPoint.getLatitude(), latLonPoint.getLongitude(), name, district, address, adCode, cityCode, latLonPoint.toString(), province, city);
                        positions.add(entity);
                    }


                }
                mapSearchAdapter.setNewData(positions);
            } else {
                showShortToast("该距离内没有找到结果");
            }

        } else {
            Log.i("---", "查询结果:" + code);
            showShortToast("异常代码---");

        }
    }

    /**
     * Runs on return from the location settings screen opened by getPower. GPS is checked again:
     * if it is now on, location continues; otherwise a toast is shown and the screen closes.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == GPS_CODE && resultCode == RESULT_CANCELED) {
            if (PowerUtils.isGPSAvailable(this)) {
                getLocation();
            } else {
                showShortToast("GPS定位未开启，请手动开启");
                finish();
            }
        }
    }
    /**
     * Request code tying the settings launch in getPower to the check in onActivityResult; the two
     * only need to match.
     */
    int GPS_CODE = 77;
    /**
     * Asks for fine and coarse location through Acp. On grant, it either continues to getLocation
     * or opens the system location settings when GPS is off. On denial, it shows a toast and
     * closes the screen.
     */
    private void getPower() {
        Acp.getInstance(this).request(new AcpOptions.Builder()
                        .setPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                                Manifest.permission.ACCESS_COARSE_LOCATION)
                        .build(),
                new AcpListener() {
                    @Override
                    public void onGranted() {
                        stopLoading();
                        //判断GPS是否开启
                        if (PowerUtils.isGPSAvailable(MapSearchActivity.this)) {
                            //获取位置
                            getLocation();
                        } else {
                            Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                            startActivityForResult(intent, GPS_CODE);
                        }
                    }

                    @Override
                    public void onDenied(List<String> permissions) {
                        showShortToast(MapSearchActivity.this.getResources().getString(R.string.no_locate_permission_need_open));
                        stopLoading();
                        finish();
                    }
                });
    }

    /**
     * Without start coordinates, a fix is requested first, and its callback copies the location
     * fields and then builds the map. With coordinates, the map is built at once from the parsed
     * extras.
     */
    private void getLocation() {
        if (isNeedLocation) {
            aMapLocationUtils = new AMapLocationUtils(this, new AMapLocationUtils.MapLocationOnClick() {
                @Override
                public void location(AMapLocation aMapLocation) {
                    longitude = aMapLocation.getLongitude();
                    latitude = aMapLocation.getLatitude();
                    district = aMapLocation.getDistrict();
                    cityCode = "" + aMapLocation.getCityCode();
                    AdCode = "" + aMapLocation.getAdCode();
                    city = "" + aMapLocation.getCity();
                    province = "" + aMapLocation.getProvince();
                    address = "" + aMapLocation.getAddress();
                    createMap();
                }
            });
            aMapLocationUtils.startLocation();
        } else {
            createMap();
        }
    }


}
