/*
 * Lets the user choose an office location and an allowed check-in radius on an AMap map, then
 * returns them to the caller as the activity result. onCreate reads optional starting coordinates
 * and calls getPower, which asks for location permissions and checks that a location provider is
 * on. getLocation then either takes a one-shot fix or uses the given coordinates, and only after
 * that calls createMap, which centers the map on latitude/longitude and wires the listeners, the
 * geocoder, the input tips and the result list. Each time the camera stops, a POI search around
 * the new center refills the shared positions list, and typed keywords refill it from input tips
 * instead. The first or tapped entry is copied into locationBackBean, which the title's confirm
 * button returns together with circularRange.
 */
package com.ralraro.room.ui.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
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
import android.widget.RelativeLayout;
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
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.view.OptionsPickerView;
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
import com.ralraro.commonframe.utils.map.AMapLocationUtils;
import com.ralraro.room.bean.LocationBackBean;
import com.ralraro.room.util.DrawCircularView;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述：高德地图
 */
public class MapAddGpsActivity extends BaseActivity implements AMap.OnMapClickListener, AMap.OnMarkerClickListener, LocationSource, AMapLocationListener, GeocodeSearch.OnGeocodeSearchListener, Inputtips.InputtipsListener, TextWatcher, PoiSearch.OnPoiSearchListener {
    /**
     * Shows the shared positions list, which is filled both by POI searches and by input tips.
     */
    @BindView(R.id.rv_list)//列表
    MaxHeightRecyclerView rvList;
    @BindView(R.id.iv_refresh)//刷新
    ImageView ivRefresh;
    @BindView(R.id.et_search)//搜索框
    EditText etSearch;
    @BindView(R.id.tv_search)//搜索
    TextView tvSearch;
    @BindView(R.id.iv_my_location)//我的位置
            ImageView ivMyLocation;
    @BindView(R.id.ll_allow_error)//允许误差
            LinearLayout llAllowError;
    @BindView(R.id.tv_allow_error)//允许误差
            TextView tvAllowError;
    @BindView(R.id.ll_refresh)//刷新
            LinearLayout llRefresh;
    /**
     * Overlay circle whose pixel radius is circularRange in meters divided by the map's
     * whole-meter-per-pixel scale.
     */
    @BindView(R.id.draw_circular_view)
    DrawCircularView drawCircularView;
    @BindView(R.id.rl_all)
    RelativeLayout rlAll;

    @BindView(R.id.map)//地图
    MapView mMapView;
    @BindView(R.id.tv_location)
    TextView tvLocation;//地址

    // AMap是地图对象
    AMap aMap;
    /**
     * Starting point of the map. It is set only in createMap and is not moved by panning, so the
     * my-location button always returns to it.
     */
    LatLng centerBJPoint;

    private AMapLocationUtils aMapLocationUtils;
    private LocationSource.OnLocationChangedListener mListener;
    private AMapLocationClient mlocationClient;
    private AMapLocationClientOption mLocationOption;

    private PoiSearch.Query query;// Poi查询条件类
    private PoiSearch poiSearch;// POI搜索
    private PoiSearch.SearchBound searchBound;// POI搜索边界
    //地址解析类
    GeocodeSearch geocoderSearch;

    private Inputtips mInputTips;
    //适配器
    private MapSearchAdapter mapSearchAdapter;

    String lalonPoint = "";//地址经纬度
    String district = "";//区
    /**
     * Used as the city of every POI query. It stays empty when starting coordinates come from the
     * intent, because only the location fix or a geocode result writes it.
     */
    String city = "";//市
    String province = "";//省
    String address = "";//地址
    String cityCode = "";//城市编码
    String AdCode = "";//区域编码
    String street = "";//街道
    String streetNum = "";//门牌号
    /**
     * Kept because createMap runs later, after the permission and location callbacks, and must
     * still hand this bundle to mMapView.onCreate.
     */
    Bundle savedInstanceState;
    /**
     * Starts at 0.0 and is set from the intent or from a fix before createMap. After that, every
     * camera stop overwrites it with the map center.
     */
    double longitude = 0.0;
    double latitude = 0.0;
    /**
     * One list shared with mapSearchAdapter. Both search callbacks clear it and refill it in
     * place, so the adapter sees the new entries.
     */
    List<PositionEntity> positions = new ArrayList<>();
    /**
     * Reset to 0 on every camera stop, so only the first page of POIs is ever requested.
     */
    int currentPage = 0;
    /**
     * Read from the extra key "longtitude" with that exact spelling, so callers must use the same
     * key.
     */
    String initialLongtitude = "";//初始点的位置
    String initialLatitude = "";
    /**
     * Request code for the location settings screen, matched again in onActivityResult.
     */
    int GPS_CODE = 77;
    /**
     * Radius in meters. The default of 300 matches the picker's preselected entry, and the picker
     * offers 50 to 900.
     */
    int circularRange = 300; /*基础范围*/
    /**
     * True when either starting coordinate is missing. getLocation then takes a fix before
     * building the map.
     */
    boolean isNeedLocation;/*是否需要重新定位*/
    OptionsPickerView pickerView;
    /**
     * The currently chosen place. Tapping an entry, the first search result or the initial fix
     * writes it, and the confirm button reads it.
     */
    LocationBackBean locationBackBean = new LocationBackBean();

    @Override
    public int getLayoutId() {
        return R.layout.activity_map_add_gps;
    }

    @Override
    public void initPresenter() {
    }

    @Override
    public void initView() {

    }

    @OnClick({R.id.iv_back, R.id.ll_refresh, R.id.tv_search, R.id.ll_allow_error})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.ll_refresh:
                // Spins the refresh icon and reruns the whole chain: permission check, provider
                // check, a new fix if isNeedLocation is set, and then createMap again.
                Animation rotate = AnimationUtils.loadAnimation(this, R.anim.rotate_anim);
                LinearInterpolator lin = new LinearInterpolator();
                rotate.setInterpolator(lin);
                ivRefresh.startAnimation(rotate);
                getPower();
                break;
            case R.id.tv_search:
                BaseUtil.closeKeyboard(this);
                // Sends the typed keyword with an empty city, the same request onTextChanged makes
                // on every keystroke.
                searchTips(etSearch.getText().toString(), "");
                break;
            case R.id.ll_allow_error:
                showPV();
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.savedInstanceState = savedInstanceState;
        // The confirm button returns all values as strings. effectiveRange is the picked radius in
        // meters, for example "300" when the picker was never used.
        clickTitle(this, "办公地点设置", "确定", true).setRightClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent();
                        Bundle bundle = new Bundle();
                        bundle.putString("longitude", "" + locationBackBean.getLongitude());
                        bundle.putString("latitude", "" + locationBackBean.getLatitude());
                        bundle.putString("officeLocation", locationBackBean.getAddress());
                        bundle.putString("effectiveRange", ""+circularRange);
                        intent.putExtras(bundle);
                        setResult(RESULT_OK, intent);
                        finish();
                    }
                });
        // Both extras must be non-empty to skip the location fix, and a non-numeric value makes
        // parseDouble throw here.
        initialLongtitude = getIntent().getStringExtra("longtitude");
        initialLatitude = getIntent().getStringExtra("latitude");
        if (!TextUtils.isEmpty(initialLatitude) && !TextUtils.isEmpty(initialLongtitude)) {
            latitude = Double.parseDouble(initialLatitude);
            longitude = Double.parseDouble(initialLongtitude);
            isNeedLocation = false;
        } else {
            isNeedLocation = true;
        }
        // The map is not built here. It is built once permission is granted and a location is
        // known, so latitude/longitude hold a real point before createMap reads them.
        getPower();

    }

    private void createMap() {
        // Both center objects are taken from the current latitude/longitude. latLonPoint is later
        // moved in place on every camera stop to serve as the POI search center.
        centerBJPoint = new LatLng(latitude, longitude);
        latLonPoint = new LatLonPoint(latitude, longitude);
        latLonPoint.setLatitude(latitude);
        latLonPoint.setLongitude(longitude);
        new AMapOptions().
                camera(new CameraPosition(centerBJPoint, 10f, 0, 0));

        // 在activity执行onCreate时执行mMapView.onCreate(savedInstanceState)，实现地图生命周期管理
        mMapView.onCreate(savedInstanceState);
        // Because of this check, a repeated createMap call from the refresh button keeps the
        // listeners set the first time. The touch listener, geocoder, input tips and adapter below
        // are still created again on each call.
        if (aMap == null) {
            aMap = mMapView.getMap();
            //限制地图的旋转和俯仰角变化 关掉旋转和视角变化的手势
            aMap.getUiSettings().setTiltGesturesEnabled(false);
            aMap.getUiSettings().setRotateGesturesEnabled(false);
            //显示缩放按钮，隐藏地图自带的定位按钮
            aMap.getUiSettings().setZoomControlsEnabled(true);
            aMap.getUiSettings().setMyLocationButtonEnabled(false);
            aMap.moveCamera(CameraUpdateFactory.changeLatLng(centerBJPoint));
            // zoomBy changes the zoom relative to its current level, so this zooms in by six steps
            // from wherever the map starts.
            aMap.moveCamera(CameraUpdateFactory.zoomBy(6));
            aMap.setOnMapClickListener(this);
            aMap.setOnMyLocationChangeListener(new AMap.OnMyLocationChangeListener() {
                @Override
                public void onMyLocationChange(Location location) {
                    // 定位回调监听
                    Log.e("onMyLocationChange", location.toString());

                    cLatLng = new LatLng(location.getLatitude(), location.getLongitude());
                    // Pans to each new position only while followMove is true. Any touch on the
                    // map sets it to false.
                    if (followMove) {
                        aMap.animateCamera(CameraUpdateFactory.newLatLng(cLatLng));
                    }
                }
            });
            //地图视图状态监听器
            aMap.setOnCameraChangeListener(new AMap.OnCameraChangeListener() {
                @Override
                public void onCameraChange(CameraPosition cameraPosition) {
                    Log.e("CameraPosition", cameraPosition.toString());
                }

                @Override
                public void onCameraChangeFinish(CameraPosition cameraPosition) {
                    // The map center becomes the new search point, so panning the map changes
                    // which POIs are listed.
                    longitude = cameraPosition.target.longitude;
                    latitude = cameraPosition.target.latitude;
                    // Meters per pixel truncated to an int. The circle is redrawn only when that
                    // whole number changes. For example, a 300 m radius at 3 m/px gives 100 px,
                    // and at 6 m/px it gives 50 px.
                    int s = (int) aMap.getScalePerPixel();
                    if (scaleNow != s){
                        scaleNow = s;
                        Log.e("mapppp", s + "");
                        Log.e("mapppp宽高", rlAll.getWidth() / 2 + "------" + rlAll.getHeight() / 2);
                        drawCircularView.setCircularRange(circularRange / s);
                    }

                    currentPage = 0;
                    String city = MapAddGpsActivity.this.city;
                    // A new query on every stop: empty keyword and type, the stored city, at most
                    // 20 items, and page 0.
                    query = new PoiSearch.Query("", "", city);
                    query.setPageSize(20);// 设置每页最多返回多少条poiitem
                    query.setPageNum(currentPage);//设置查询页码
                    query.setExtensions("all");
                    try {
                        poiSearch = new PoiSearch(MapAddGpsActivity.this, query);
                    } catch (AMapException e) {
                        e.printStackTrace();
                    }
                    poiSearch.setOnPoiSearchListener(MapAddGpsActivity.this);
                    // The same LatLonPoint object is updated in place to the new center before it
                    // becomes the center of the search circle.
                    if (latLonPoint != null) {
                        latLonPoint.setLatitude(latitude);
                        latLonPoint.setLongitude(longitude);
                        // 设置搜索区域为以latLonPoint为圆心，其范围为半径2000米的圆形区域
                        searchBound = new PoiSearch.SearchBound(latLonPoint, 2000);
                        poiSearch.setBound(searchBound);
                    }
                    // Asynchronous. The results arrive in onPoiSearched, which replaces the list.
                    poiSearch.searchPOIAsyn();
                }
            });
            setUpMap();
        }
        aMap.setOnMapTouchListener(new AMap.OnMapTouchListener() {

            @Override
            public void onTouch(MotionEvent motionEvent) {
                // A touch hands control to the user, so location updates no longer drag the
                // camera.
                followMove = false;
            }
        });
        //地址搜索和反搜索
        try {
            // Geocode results arrive in onGeocodeSearched. If construction throws, the exception
            // is only printed.
            geocoderSearch = new GeocodeSearch(this);
        } catch (AMapException e) {
            e.printStackTrace();
        }
        geocoderSearch.setOnGeocodeSearchListener(this);
        //输入提示联想
        try {
            // Tips arrive in onGetInputtips. If construction fails, mInputTips stays null and
            // searchTips does nothing.
            mInputTips = new Inputtips(this, this);
        } catch (AMapException e) {
            e.printStackTrace();
        }
        rvList.setLayoutManager(new LinearLayoutManager(this));
        mapSearchAdapter = new MapSearchAdapter(R.layout.view_recommond, positions, true);
        rvList.setAdapter(mapSearchAdapter);
        mapSearchAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Marks only the tapped entry as shown, so exactly one row is highlighted after
                // the refresh.
                for (int i = 0; i < positions.size(); i++) {
                    positions.get(i).setIsShow(false);
                }
                positions.get(position).setIsShow(true);
                mapSearchAdapter.notifyDataSetChanged();

                // The tapped entry becomes the value the confirm button returns, and the label
                // repeats its district and address.
                locationBackBean.setBackLocation(positions.get(position).getLongitude(),
                        positions.get(position).getLatitue(),
                        positions.get(position).getAddress(),
                        positions.get(position).getAddCode(),
                        positions.get(position).getCity(),
                        positions.get(position).getDistrict(),
                        positions.get(position).getProvince());

                tvLocation.setText("打卡地点：" +
                        positions.get(position).getDistrict() +
                        positions.get(position).getAddress());
            }
        });

        etSearch.addTextChangedListener(this);
        ivMyLocation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Recenters on the starting point from createMap rather than on a fresh location
                // fix.
                if (aMap  != null && centerBJPoint != null){
                    aMap.moveCamera(CameraUpdateFactory.changeLatLng(centerBJPoint));
                }

            }
        });
    }

    /**
     * Last whole-number meters-per-pixel value. It stays 0 until the first camera stop, and showPV
     * checks it before dividing.
     */
    int scaleNow;
    private boolean followMove;

    @Override
    public void onMapClick(LatLng latLng) {
    }

    @Override
    public boolean onMarkerClick(Marker marker) {

        return false;
    }

    /**
     * 设置一些amap的属性
     */
    private void setUpMap() {
        // Passing this as the location source makes the map call activate and deactivate below.
        aMap.setLocationSource(this);// 设置定位监听
        aMap.getUiSettings().setMyLocationButtonEnabled(true);// 设置默认定位按钮是否显示

        // 自定义系统定位小蓝点
        MyLocationStyle myLocationStyle = new MyLocationStyle();
        myLocationStyle.myLocationIcon(BitmapDescriptorFactory
                .fromResource(R.drawable.gps_point));// 设置小蓝点的图标
        // Sets the outline width of the location circle drawn around the custom icon.
        myLocationStyle.strokeWidth(5f);// 设置圆形的边框粗细
        aMap.setMyLocationStyle(myLocationStyle);
        aMap.setMyLocationEnabled(false);
        aMap.setMyLocationType(AMap.LOCATION_TYPE_LOCATE);
    }

    private LatLng cLatLng;
    LatLonPoint latLonPoint;


    /**
     * 方法必须重写
     */
    @Override
    protected void onResume() {
        super.onResume();
        mMapView.onResume();
    }

    /**
     * 方法必须重写
     */
    @Override
    protected void onPause() {
        super.onPause();
        mMapView.onPause();
    }

    /**
     * 方法必须重写
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mMapView.onSaveInstanceState(outState);
    }

    /**
     * 方法必须重写
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A fix still being sought would call back into the closed screen.
        if (aMapLocationUtils != null) {
            aMapLocationUtils.stopLocation();
        }
        if (mMapView != null){
            mMapView.onDestroy();
        }
    }

    /**
     * 定位成功后回调
     */
    @Override
    public void onLocationChanged(AMapLocation amapLocation) {
        // Only a fix with error code 0 reaches the map's listener. Failed fixes are just logged
        // with their code and message.
        if (mListener != null && amapLocation != null) {
            if (amapLocation != null && amapLocation.getErrorCode() == 0) {
                mListener.onLocationChanged(amapLocation);// 显示系统小蓝点
            } else {
                String errText = "定位失败," + amapLocation.getErrorCode() + ": " + amapLocation.getErrorInfo();
                Log.e("AmapErr", errText);
            }
        }
    }

    /**
     * 激活定位
     */
    @Override
    public void activate(OnLocationChangedListener listener) {
        // Creates the client only once. The privacy calls come before construction. Any exception
        // is only printed, which leaves mlocationClient null, so the next activate tries again.
        mListener = listener;
        if (mlocationClient == null) {
            try {
                ServiceSettings.updatePrivacyShow(this,true,true);
                ServiceSettings.updatePrivacyAgree(this,true);
                mlocationClient = new AMapLocationClient(this);

                mLocationOption = new AMapLocationClientOption();
                //设置定位监听
                mlocationClient.setLocationListener(this);
                //设置为高精度定位模式
                mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
                //是否只定位一次
                mLocationOption.setOnceLocation(true);
                //设置定位参数
                mlocationClient.setLocationOption(mLocationOption);
                // 在单次定位情况下，定位无论成功与否，都无需调用stopLocation()方法移除请求，定位sdk内部会移除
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
        // Drops the map's listener and stops and destroys the client. Nulling the client lets a
        // later activate build a new one.
        mListener = null;
        if (mlocationClient != null) {
            mlocationClient.stopLocation();
            mlocationClient.onDestroy();
        }
        mlocationClient = null;
    }

    /**
     * 地址转换成经纬度
     *
     * @param result
     * @param rCode
     */
    @Override
    public void onGeocodeSearched(GeocodeResult result, int rCode) {
        // Code 1000 means success. The first geocode address is used, and the screen finishes at
        // once with that address as its result.
        if (rCode == 1000) {
            lalonPoint = result.getGeocodeAddressList().get(0).getLatLonPoint().toString();
            district = result.getGeocodeAddressList().get(0).getFormatAddress() +
                    result.getGeocodeAddressList().get(0).getDistrict();
            province = result.getGeocodeAddressList().get(0).getFormatAddress() +
                    result.getGeocodeAddressList().get(0).getProvince();
            city = result.getGeocodeAddressList().get(0).getFormatAddress() +
                    result.getGeocodeAddressList().get(0).getCity();
            address = result.getGeocodeAddressList().get(0).getFormatAddress() +
                    result.getGeocodeAddressList().get(0).getFormatAddress();
            String[] split = lalonPoint.split(",");
            // Swaps the two comma-separated parts of the point string, so "1,2" becomes "2,1".
            String point = split[1] + "," + split[0];
            Intent intent = new Intent();
            Bundle bundle = new Bundle();
            bundle.putString("point", point);
            bundle.putString("district", district);
            bundle.putString("province", province);
            bundle.putString("city", city);
            bundle.putString("address", address);
            intent.putExtras(bundle);
            this.setResult(RESULT_OK, intent);
            finish();
        }
    }

    /**
     * 经纬度转换成地址
     *
     * @param result
     * @param rCode
     */
    @Override
    public void onRegeocodeSearched(RegeocodeResult result, int rCode) {

    }

    @Override
    public void onPoiItemSearched(PoiItem poiItem, int i) {

    }

    /**
     * 搜索提示回调
     * @param list
     * @param rCode
     */
    @Override
    public void onGetInputtips(List<Tip> list, int rCode) {
        // 1000 is the success code. An empty list leaves the previous positions in place, but the
        // adapter is still given the list again.
        if (rCode == 1000) {// 正确返回
            if (list != null) {
                if (list.size() > 0) {
                    positions.clear();
                    for (Tip tip : list) {
                        String name = tip.getName();
                        String district = tip.getDistrict();
                        String address = tip.getAddress();
                        // Both the city slot and the area-code slot take the tip's adcode.
                        String city = tip.getAdcode();
                        String areaCode = tip.getAdcode();
                        LatLonPoint point = tip.getPoint();
                        // Tips without a point are skipped because they cannot be placed on the
                        // map.
                        if (point != null) {
                            // The last two slots are left empty for tips. POI results fill them
                            // with province and city name.
                            positions.add(new PositionEntity(
                                    point.getLatitude()
                                    , point.getLongitude()
                                    , name
                                    , district
                                    , address
                                    , city
                                    , areaCode
                                    , point.toString()
                                    , ""
                                    , ""));
                        }
                    }
                }
                mapSearchAdapter.setNewData(positions);
                mapSearchAdapter.notifyDataSetChanged();
                // The first tip is treated as the selection: the camera jumps to it, it is stored
                // in locationBackBean and it is shown in the label.
                if (positions != null && positions.size() > 0) {
                    if (aMap  != null){
                        aMap.moveCamera(CameraUpdateFactory.changeLatLng(new LatLng(positions.get(0).getLatitue(),positions.get(0).getLongitude())));
                    }
                    locationBackBean.setBackLocation(positions.get(0).getLongitude(),
                            positions.get(0).getLatitue(),
                            positions.get(0).getAddress(),
                            positions.get(0).getAddCode(),
                            positions.get(0).getCity(),
                            positions.get(0).getDistrict(),
                            positions.get(0).getProvince());
                    tvLocation.setText("打卡地点："+positions.get(0).getDistrict()+positions.get(0).getAddress());
                }

            }
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    /**
     * 传入textview的值进行输入联想
     *
     * @param s
     * @param start
     * @param before
     * @param count
     */
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Fires on every keystroke, including when the box is cleared, each time with an empty
        // city.
        searchTips(s.toString(), "");
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    /**
     * 通过inputquery搜索地址
     *
     * @param searchKey 查询的关键字
     * @param cit       查询的城市编号或者城市名
     *                  "010"--北京市
     *                  或者
     *                  "北京"--北京市
     */
    public void searchTips(String searchKey, String cit) {
        // Skipped when Inputtips could not be created. A request error is only printed, and the
        // list keeps its current contents.
        try {
            if (mInputTips != null) {
                //在Inputtips类的参数设置关键字，和城市
                mInputTips.requestInputtips(searchKey, cit);
            }
        } catch (AMapException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onPoiSearched(PoiResult poiResult, int i) {
        // 1000 is the success code. Any other code only logs it and shows a generic toast, and the
        // list is left unchanged.
        if (i == 1000) {
            Log.i("---", "查询结果:" + i);
            if (poiResult != null && poiResult.getQuery() != null) {// 搜索poi的结果

                poiResult.getQuery();
                // The first page only, at most 20 items, within 2000 m of the camera center.
                List<PoiItem> poiItems = poiResult.getPois();// 取得第一页的poiitem数据，页数从数字0开始
                // An empty page leaves the old entries in place, so the list shows the previous
                // area's POIs.
                if (poiItems.size() > 0) {
                    positions.clear();
                    //遍历POI
                    for (PoiItem poiItem : poiItems) {
                        String title = poiItem.getTitle();
                        String province = poiItem.getProvinceName();
                        String cityName = poiItem.getCityName();
                        String district = poiItem.getAdName();
                        String address = poiItem.getSnippet();
                        String mCityAdcode = poiItem.getAdCode();
                        String mCityCode = poiItem.getCityCode();
                        LatLonPoint latLonPoint = poiItem.getLatLonPoint();//经纬度
                        Log.d("haha", "poi" + address);
                        // Here the sixth and seventh slots take the adcode and the city code, and
                        // the last two take the province and the city name.
                        positions.add(new PositionEntity(
                                latLonPoint.getLatitude()
                                , latLonPoint.getLongitude()
                                , title
                                , district
                                , address
                                , mCityAdcode
                                , mCityCode
                                , latLonPoint.toString()
                                , province
                                , cityName));

                    }
                }

                // The first POI becomes the selection, as with tips. The camera is not moved here
                // because the search was started from the camera's own position.
                mapSearchAdapter.setNewData(positions);
                if (positions != null && positions.size() > 0) {
                    locationBackBean.setBackLocation(positions.get(0).getLongitude(),
                            positions.get(0).getLatitue(),
                            positions.get(0).getAddress(),
                            positions.get(0).getAddCode(),
                            positions.get(0).getCity(),
                            positions.get(0).getDistrict(),
                            positions.get(0).getProvince());
                    tvLocation.setText("打卡地点："+positions.get(0).getDistrict()+positions.get(0).getAddress());
                }
            } else {
                showShortToast("该距离内没有找到结果");
            }

        } else {
            Log.i("---", "查询结果:" + i);
            showShortToast("异常代码---");
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The location settings screen is opened with GPS_CODE. On return with RESULT_CANCELED,
        // availability is checked again, and the screen closes if no provider is enabled.
        if (requestCode == GPS_CODE && resultCode == RESULT_CANCELED) {
            if (isGPSAvailable(this)) {
                getLocation();
            } else {
                showShortToast("GPS定位未开启，请手动开启");
                finish();
            }
        }
    }

    /**
     * On grant, it either continues to getLocation or opens the location settings screen, whose
     * return is handled in onActivityResult. On denial, it shows a toast and closes the screen.
     * stopLoading runs in both cases.
     */
    private void getPower() {
        Acp.getInstance(this).request(new AcpOptions.Builder().
                        setPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                                Manifest.permission.ACCESS_COARSE_LOCATION).
                        build(),
                new AcpListener() {
                    @Override
                    public void onGranted() {
                        stopLoading();
                        if (isGPSAvailable(MapAddGpsActivity.this)) {
                            getLocation();
                        } else {
                            Intent satelliteSetting = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                            startActivityForResult(satelliteSetting, GPS_CODE);
                        }

                    }

                    @Override
                    public void onDenied(List<String> permissions) {
                        showShortToast(getResources().getString(R.string.no_locate_permission_need_open));
                        stopLoading();
                        finish();
                    }
                });
    }

    private void getLocation() {
        // With no starting coordinates, one fix fills the address fields, becomes the first
        // selection and shows street and house number in the label before the map is built around
        // it.
        if (isNeedLocation) {
            aMapLocationUtils = new AMapLocationUtils(this, new AMapLocationUtils.MapLocationOnClick() {
                @Override
                public void location(AMapLocation aMapLocation) {
                    longitude = aMapLocation.getLongitude();
                    latitude = aMapLocation.getLatitude();
                    district = aMapLocation.getDistrict();
                    cityCode = aMapLocation.getCityCode() + "";
                    AdCode = aMapLocation.getAdCode() + "";
                    city = aMapLocation.getCity() + "";
                    province = aMapLocation.getProvince() + "";
                    address = aMapLocation.getAddress() + "";
                    street = aMapLocation.getStreet();
                    streetNum = aMapLocation.getStreetNum();
                    locationBackBean.setBackLocation(longitude,latitude,address,AdCode,city,district,province);
                    tvLocation.setText("打卡地点："+district+street+streetNum);
                    createMap();
                }
            });
            aMapLocationUtils.startLocation();
        } else {
            // With starting coordinates, the map opens there directly. A selection exists only
            // after the first camera stop returns POIs.
            createMap();
        }
    }

    private void showPV() {
        // Built lazily and only once, so the chosen option stays selected when the picker is
        // opened again.
        if (pickerView == null) {
            List<String> psList = new ArrayList<>();
            // Produces "50M" for i = 0 and i*100 for the rest: 50M, 100M, 200M, … 900M, ten
            // entries in all. Index 3 is "300M", the default radius.
            for (int i = 0; i < 10; i++) {
                if (i == 0) {
                    psList.add("50M");
                } else {
                    psList.add((i * 100) + "M");
                }
            }
            pickerView = new OptionsPickerBuilder(this, (int options1, int options2, int options3, View
                    v) -> {
                tvAllowError.setText("允许误差：" + psList.get(options1));
                // Strips the trailing "M", so "500M" becomes 500. At 5 m/px the circle is then
                // redrawn at 100 px.
                circularRange = Integer.valueOf(psList.get(options1).substring(0, psList.get(options1).length() - 1));
                // 比例尺小于1米/像素时取整为0，此时不重绘
                if (scaleNow != 0) {
                    drawCircularView.setCircularRange(circularRange / scaleNow);
                }
            }).setTitleText("打卡允许误差范围")
                    .setOutSideCancelable(true)
                    .setSelectOptions(3)
                    .build();
            pickerView.setPicker(psList);
        }
        pickerView.show();
    }

    /**
     * Returns true when either the GPS provider or the network provider is enabled, so the
     * settings screen opens only when both are off.
     */
    public static boolean isGPSAvailable(Context context) {
        boolean isGpsOk = false;
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        if (LocationManager.GPS_PROVIDER.equals(LocationManager.GPS_PROVIDER) && locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            isGpsOk = true;
        }
        boolean isNetOk = false;
        if (LocationManager.NETWORK_PROVIDER.equals(LocationManager.NETWORK_PROVIDER) && locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)) {
            isNetOk = true;
        }
        return isGpsOk || isNetOk;
    }

}
