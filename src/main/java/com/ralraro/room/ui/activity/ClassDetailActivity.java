/*
 * Shows one schedule's details: its name, duty position, address, phone, manager and list of
 * shifts, plus a map marker at its coordinates. The schedule id comes from the launching Intent
 * and is exposed through getSchedulingId. The result arrives in onSuccess, which fills the text,
 * builds the map and replaces the shift list. Tapping a shift opens the editor for it, and an OK
 * result from the editor reloads the whole detail. The map view's lifecycle calls are forwarded
 * only after createMap has set aMap.
 */
package com.ralraro.room.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.AMapOptions;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.services.core.LatLonPoint;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ralraro.commonframe.R;
import com.ralraro.commonframe.base.basemvp.BaseActivity;
import com.ralraro.commonframe.base.basemvp.TitleBar;
import com.ralraro.room.adapter.DefaultClassAdapter;
import com.ralraro.room.bean.ClassDetailBean;
import com.ralraro.room.bean.DefaultClassBean;
import com.ralraro.room.ui.lnterface.ClassDetailListener;
import com.ralraro.room.ui.presenter.ClassDetailPresenter;

import java.util.ArrayList;
import java.util.List;

public class ClassDetailActivity extends BaseActivity implements ClassDetailListener.View {
    @BindView(R.id.base_title_bar)
    TitleBar baseTitleBar;
    @BindView(R.id.tv_class_name)
    TextView tvClassName;
    @BindView(R.id.tv_site_location)
    TextView tvSiteLocation;
    /**
     * Null until the first createMap; the lifecycle methods check it so the map view is only
     * driven after it was created.
     */
    AMap aMap;
    @BindView(R.id.map)
    MapView mMapView;
    @BindView(R.id.tv_location)
    TextView tvLocation;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_manage_name)
    TextView tvManageName;
    LatLonPoint latLonPoint;
    @BindView(R.id.rv_class_list)
    RecyclerView rvClassList;
    List<DefaultClassBean> defaultClassBeans = new ArrayList<>();
    DefaultClassAdapter defaultClassAdapter;
    ClassDetailPresenter presenter;
    int schedulingId;
    /**
     * Request code for the shift editor; only an OK result with this code triggers a reload.
     */
    int BACK_CODE = 9;

    @Override
    public int getLayoutId() {
        return R.layout.activity_class_detail;
    }

    @Override
    public void initPresenter() {
        presenter = new ClassDetailPresenter(this);
    }

    @Override
    public void initView() {
        setTitle(this, "消控室详情", "", true);
        // A missing extra leaves -1.
        schedulingId = getIntent().getIntExtra("schedulingId", -1);
        defaultClassAdapter = new DefaultClassAdapter(R.layout.item_set_class, defaultClassBeans);
        rvClassList.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL));
        rvClassList.setAdapter(defaultClassAdapter);
        defaultClassAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Passes the tapped shift's id as an Integer, plus its name and its start and end
                // times.
                startActivityForResult(new Intent().putExtra("shiftId", Integer.valueOf(defaultClassBeans.get(position).getId()))
                        .putExtra("shiftName", defaultClassBeans.get(position).getShiftName())
                        .putExtra("startTime", defaultClassBeans.get(position).getStartTime()).putExtra("endTime", defaultClassBeans.get(position).getEndTime()).setClass(ClassDetailActivity.this, EditClassActivity.class), BACK_CODE);
            }
        });
        presenter.getData();
    }

    @Override
    public int getSchedulingId() {
        return schedulingId;
    }

    @Override
    public void onSuccess(ClassDetailBean bean) {
        tvClassName.setText(bean.getSchedulingName());
        tvSiteLocation.setText(bean.getDutyPosition());
        // Both coordinates must be non-empty to be used, and Double.valueOf throws
        // NumberFormatException on text that is not a number.
        if (!TextUtils.isEmpty(bean.getLatitude()) && !TextUtils.isEmpty(bean.getLongitude())) {
            createMap(Double.valueOf(bean.getLatitude()), Double.valueOf(bean.getLongitude()));
        } else {
            // Fixed fallback position, used when either coordinate is missing.
            createMap(39.5427, 116.2317);
        }
        tvLocation.setText(bean.getAddress());
        tvPhone.setText(bean.getFixedTelephone());
        tvManageName.setText(bean.getUserName() + "   " + bean.getUserPhone());
        // Replacing the list rather than appending to it keeps the list correct after a reload
        // triggered by the editor.
        defaultClassBeans.clear();
        defaultClassBeans.addAll(bean.getShiftList());
        defaultClassAdapter.notifyDataSetChanged();
    }

    @Override
    public void onFile(String message) {
        showShortToast(message);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloads only on an OK result; presenter is null only if initPresenter has not run.
        if (requestCode == BACK_CODE && resultCode == Activity.RESULT_OK) {
            if (presenter != null) {
                presenter.getData();
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (aMap != null) {
            mMapView.onResume();
        }
    }

    @Override
    protected void onPause() {
        // Pause and destroy reach the map view before the activity's own handling runs.
        if (aMap != null) {
            mMapView.onPause();
        }
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        if (aMap != null) {
            mMapView.onDestroy();
        }
        super.onDestroy();
    }

    /**
     * Each call passes onCreate to the map view, but only the first call sets aMap, turns off the
     * gestures and buttons, centres the camera and adds the marker. After a reload, the camera and
     * marker stay where the first call put them.
     */
    private void createMap(double lat, double lng) {
        LatLng latLng = new LatLng(lat, lng);
        latLonPoint = new LatLonPoint(lat, lng);

        latLonPoint.setLatitude(lat);
        latLonPoint.setLongitude(lng);
        AMapOptions mapOptions = new AMapOptions();
        mapOptions.camera(new CameraPosition(latLng, 10, 0.0f, 0.0f));
        new MapView(this, mapOptions);
        mMapView.onCreate(getSavedInstanceState());
        if (aMap == null) {
            aMap = mMapView.getMap();
            aMap.getUiSettings().setTiltGesturesEnabled(false);
            aMap.getUiSettings().setRotateGesturesEnabled(false);
            aMap.getUiSettings().setZoomControlsEnabled(false);
            aMap.getUiSettings().setMyLocationButtonEnabled(false);
            aMap.moveCamera(CameraUpdateFactory.changeLatLng(latLng));
            // zoomBy adds 6 to the current zoom level rather than setting an absolute level.
            aMap.moveCamera(CameraUpdateFactory.zoomBy(6f));
            MarkerOptions markerOptions = new MarkerOptions().position(latLng).snippet("DefaultMarker");
            aMap.addMarker(markerOptions);

        }
    }
}
