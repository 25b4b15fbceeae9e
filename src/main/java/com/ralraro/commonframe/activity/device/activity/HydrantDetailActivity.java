/*
 * Shows one device's details plus three tabbed pages for that device. initView reads deviceId and
 * isGo from the launching intent and builds the tabs, whose fragments take the id in their
 * constructors. It then shows a loading state and calls presenter.getData; getDevId hands the id
 * out through the view interface. onSuccess fills the header views and posts a RefreshEvent
 * carrying the model number with code 321, which HydrantParameterFragment uses to set its unit
 * labels; onFile shows the failure message. Both callbacks end the loading state that initView
 * started.
 */
package com.ralraro.commonframe.activity.device.activity;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.ralraro.commonframe.R;
import com.ralraro.commonframe.activity.device.Interface.HydrantDetailListener;
import com.ralraro.commonframe.activity.device.presenter.HydrantDetailPresenter;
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

public class HydrantDetailActivity extends BaseActivity implements HydrantDetailListener.View {

    @BindView(R.id.base_title_bar)
    TitleBar baseTitleBar;
    /**
     * Created in initPresenter; initView calls presenter.getData, so initPresenter has to have run
     * first.
     */
    HydrantDetailPresenter presenter;
    @BindView(R.id.tv_device_id)
    TextView tvDeviceId;
    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.iv_device)
    ImageView ivDevice;
    @BindView(R.id.tv_voltage)
    TextView tvVoltage;
    @BindView(R.id.tv_operator)
    TextView tvOperator;
    @BindView(R.id.tv_signal)
    TextView tvSignal;
    @BindView(R.id.tv_device_name)
    TextView tvDeviceName;
    @BindView(R.id.tv_place)
    TextView tvPlace;
    @BindView(R.id.tv_device_type)
    TextView tvDeviceType;

    @BindView(R.id.tv_install_location)
    TextView tvInstallLocation;
    @BindView(R.id.tv_place_location)
    TextView tvPlaceLocation;

    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.view_pager)
    FillViewPager viewPager;
    /**
     * Fragment order matches the tab title order: run data, related devices, parameters. The
     * adapter receives both lists together.
     */
    private List<Fragment> fragments = new ArrayList<>();

    private FragmentAdapter fragmentAdapter;
    /**
     * Starts as "" but initView replaces it with the intent extra, which is null when the extra is
     * absent.
     */
    String deviceId = "";
    String isGo = "";
    /**
     * Set from the model number in onSuccess.
     */
    public String deviceType = "";
    @Override
    public void initPresenter() {
        presenter = new HydrantDetailPresenter(this);
    }

    @Override
    public void initView() {
        setTitle(this,"设备详情","",true);
       getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        // Must be read before tabLayout(), because each fragment copies the id when it is
        // constructed.
        deviceId = getIntent().getStringExtra("deviceId");
        isGo = getIntent().getStringExtra("isGo");
        tabLayout();
        startLoading();
        presenter.getData();
    }

    //设置tabLayout
    private void tabLayout() {
        List<String> list = new ArrayList<>();
        // The array needs at least three entries, or list.get(2) below throws
        // IndexOutOfBoundsException.
        String[] strings = getResources().getStringArray(R.array.water_type);
        for (int i = 0; i < strings.length; i++) {
            list.add(strings[i]);
        }
        tabLayout.addTab(tabLayout.newTab().setText(list.get(0)));
        fragments.add(new HydrantRunFragment(deviceId));
        tabLayout.addTab(tabLayout.newTab().setText(list.get(1)));
        fragments.add(new RelationDeviceFragment(deviceId,isGo));
        tabLayout.addTab(tabLayout.newTab().setText(list.get(2)));
        fragments.add(new HydrantParameterFragment(deviceId));
        fragmentAdapter = new FragmentAdapter(getSupportFragmentManager(), fragments, list);
        // A limit of 3 is more than the two neighbours any page can have, so all three fragments
        // stay alive once created.
        viewPager.setOffscreenPageLimit(3);
        viewPager.setAdapter(fragmentAdapter);
        // setupWithViewPager rebuilds the tabs from the adapter's pages, replacing the tabs added
        // above; the adapter was given the same title list.
        tabLayout.setupWithViewPager(viewPager);
        TablayoutLineWidth.reflex(tabLayout,10);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_water_detail;
    }

    @Override
    public String getDevId() {
        return deviceId;
    }

    @Override
    public void onSuccess(DeviceDetailBean deviceDetailBean) {
        deviceType = deviceDetailBean.getDeviceModelNumber();
        // The code 321 is the only value HydrantParameterFragment.onEvent acts on. Its subscriber
        // is not marked sticky, so it gets this event only if it is registered at the time of the
        // post.
        EventBus.getDefault().postSticky(new RefreshEvent(deviceType,321));
        tvDeviceType.setText("" + deviceDetailBean.getDeviceModelNumber());
        // The "" + concatenations turn non-String values into text and show a null value as
        // "null".
        tvVoltage.setText(deviceDetailBean.getBatteryVoltage() + "V");
        tvDeviceName.setText(""+deviceDetailBean.getTypeName());
        tvOperator.setText("" + deviceDetailBean.getOperator());
        tvDeviceId.setText(""+deviceDetailBean.getDeviceId());
        tvInstallLocation.setText("安装位置："+deviceDetailBean.getLocation());
        tvPlaceLocation.setText("场所位置："+deviceDetailBean.getSiteLocation());
        // With no URL, the ImageView keeps whatever image the layout gives it.
        if (deviceDetailBean.getUrl()!=null&&!TextUtils.isEmpty(deviceDetailBean.getUrl())){
            Glide.with(this)
                    .load(deviceDetailBean.getUrl()) // 图片地址
                    .apply(new RequestOptions()
                            .placeholder(R.drawable.icon_loading) // 图片加载出来前，显示的图片
                            .error(R.drawable.icon_loading)) // 图片加载失败后，显示的图片
                    .into(ivDevice); // 图片最终要展示的ImageView
        }
        // Status "1" is shown in blue; any other value, including null, is shown in gray.
        if (deviceDetailBean.getDeviceStatus()!=null&&"1".equals(deviceDetailBean.getDeviceStatus())){
            tvStatus.setTextColor(getResources().getColor(R.color.myblue));
        }else  tvStatus.setTextColor(getResources().getColor(R.color.mygray));
        tvStatus.setText(""+deviceDetailBean.getStatusName());
        tvPlace.setText("所属场所："+deviceDetailBean.getSiteName());
        tvSignal.setText(""+deviceDetailBean.getNetType());
        stopLoading();
    }

    @Override
    public void onFile(String msg) {
        showShortToast(msg);
        stopLoading();
    }
}
