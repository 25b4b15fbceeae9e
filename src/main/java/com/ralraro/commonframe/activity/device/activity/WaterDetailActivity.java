/*
 * Shows one device's detail screen: a header with the device's model, voltage, network type,
 * locations and status, above three tabbed pages. initView reads deviceId and isGo from the
 * launching intent before building the tabs, because each page is created with them, then asks
 * WaterDetailPresenter to load the device; getDevId exposes the same id through the view
 * interface. The result returns through onSuccess, which fills the header and posts a sticky
 * RefreshEvent with the model number, or through onFile, which shows the message; both end the
 * loading indicator that initView starts.
 */
package com.ralraro.commonframe.activity.device.activity;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.ralraro.commonframe.R;
import com.ralraro.commonframe.activity.device.Interface.WaterDetailListener;
import com.ralraro.commonframe.activity.device.presenter.WaterDetailPresenter;
import com.ralraro.commonframe.base.basemvp.BaseActivity;
import com.ralraro.commonframe.base.basemvp.TitleBar;
import com.ralraro.commonframe.bean.DeviceDetailBean;
import com.ralraro.commonframe.utils.FillViewPager;
import com.ralraro.company.adapter.FragmentAdapter;
import com.ralraro.company.bean.event.RefreshEvent;
import com.ralraro.company.util.TablayoutLineWidth;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class WaterDetailActivity extends BaseActivity implements WaterDetailListener.View {

    WaterDetailPresenter presenter;
    @BindView(R.id.base_title_bar)
    TitleBar baseTitleBar;
    @BindView(R.id.tv_device_type)
    TextView tvDeviceType;
    @BindView(R.id.tv_voltage)
    TextView tvVoltage;
    @BindView(R.id.tv_signal)
    TextView tvSignal;

    @BindView(R.id.tv_device_name)
    TextView tvDeviceName;
    @BindView(R.id.tv_operator)
    TextView tvOperator;
    @BindView(R.id.tv_device_id)
    TextView tvDeviceId;
    @BindView(R.id.tv_install_location)
    TextView tvInstallLocation;
    @BindView(R.id.tv_place_location)
    TextView tvPlaceLocation;
    @BindView(R.id.iv_device)
    ImageView ivDevice;
    @BindView(R.id.tv_status)
    TextView tvStatus;

    @BindView(R.id.tv_place)
    TextView tvPlace;
    @BindView(R.id.view_pager)
    FillViewPager viewPager;
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;

    @BindView(R.id.ll_water)
    LinearLayout llWater;

    private FragmentAdapter fragmentAdapter;
    private List<Fragment> fragments = new ArrayList<>();
    String deviceId = "";
    String isGo = "";

    /**
     * Model number from the last successful load; empty until onSuccess runs.
     */
    public String deviceType = "";

    @Override
    public void initPresenter() {
        presenter = new WaterDetailPresenter(this);
    }

    @Override
    public void initView() {
        startLoading();
        setTitle(this, "设备详情", "", true);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);

        // Both extras are read before tabLayout() so the pages are built with them; a missing
        // extra yields null.
        deviceId = getIntent().getStringExtra("deviceId");
        isGo = getIntent().getStringExtra("isGo");

        tabLayout();
        presenter.getDataWater();

        // Tapping the header area opens the full device detail screen for the same device, passing
        // the type code 000004.
        llWater.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent().putExtra("deviceId", deviceId)
                        .putExtra("type", "000004")
                        .setClass(WaterDetailActivity.this, NewDeviceDetailActivity.class));
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_water_detail;
    }

    private void tabLayout() {
        //设定参考 items
        List<String> tablelist = new ArrayList<>();
        // The water_type array must hold at least three titles, one per page; fewer makes the get
        // calls below throw.
        String set[] = getResources().getStringArray(R.array.water_type);

        for (int i = 0; i < set.length; i++) {
            tablelist.add(set[i]);
        }
        // Tabs and fragments are added in the same order so tab i matches page i.
        tabLayout.addTab(tabLayout.newTab().setText(tablelist.get(0)));
        fragments.add(new WaterRunFragment(deviceId));
        tabLayout.addTab(tabLayout.newTab().setText(tablelist.get(1)));
        fragments.add(new RelationDeviceFragment(deviceId, isGo));
        tabLayout.addTab(tabLayout.newTab().setText(tablelist.get(2)));
        fragments.add(new ParameterFragment(deviceId));
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        fragmentAdapter = new FragmentAdapter(getSupportFragmentManager(), fragments, tablelist);
        // A limit of 3 keeps all three pages alive while the user switches tabs.
        viewPager.setOffscreenPageLimit(3);
        viewPager.setAdapter(fragmentAdapter);
        //tab和viewpager联动（注意这个方法必须在viewpager设置了adapter之后调用）
        tabLayout.setupWithViewPager(viewPager);
        TablayoutLineWidth.reflex(tabLayout, 10);

    }

    @Override
    public String getDevId() {
        return deviceId;
    }

    @Override
    public void onSuccess(DeviceDetailBean deviceBean) {
        deviceType = deviceBean.getDeviceModelNumber();
        // Posted sticky so subscribers that register after this call still receive the latest
        // model number.
        EventBus.getDefault().postSticky(new RefreshEvent(deviceType, 321));
        // Concatenating with an empty string shows a null value as the text null instead of
        // throwing.
        tvDeviceType.setText("" + deviceBean.getDeviceModelNumber());
        tvVoltage.setText(deviceBean.getBatteryVoltage() + "V");
        tvDeviceName.setText("" + deviceBean.getTypeName());
        tvOperator.setText("" + deviceBean.getOperator());
        tvDeviceId.setText("" + deviceBean.getDeviceId());
        tvInstallLocation.setText("安装位置：" + deviceBean.getLocation());
        tvPlaceLocation.setText("场所位置：" + deviceBean.getSiteLocation());
        // The image loads only for a non-empty URL, showing the loading icon while fetching and
        // again on error.
        if (deviceBean.getUrl() != null && !TextUtils.isEmpty(deviceBean.getUrl())) {
            RequestOptions options = new RequestOptions()
                    .placeholder(R.drawable.icon_loading)
                    .error(R.drawable.icon_loading);
            Glide.with(this)
                    .load(deviceBean.getUrl())
                    .apply(options)
                    .into(ivDevice);
        }
        // Only status "1" gets the blue colour; any other value, including null, is shown in gray.
        if (deviceBean.getDeviceStatus() != null && "1".equals(deviceBean.getDeviceStatus())) {
            tvStatus.setTextColor(getResources().getColor(R.color.myblue));
        } else {
            tvStatus.setTextColor(getResources().getColor(R.color.mygray));
        }

        tvStatus.setText("" + deviceBean.getStatusName());
        tvPlace.setText("所属场所：" + deviceBean.getSiteName());
        tvSignal.setText("" + deviceBean.getNetType());
        // Ends the loading indicator once the header is filled.
        stopLoading();

    }

    @Override
    public void onFile(String msg) {
        showShortToast(msg);
        // The failure path also ends loading, so the indicator never stays up after an error.
        stopLoading();
    }
}
