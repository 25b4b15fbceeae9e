/*
 * Shows a single device's details from one load. initView reads the extras, marks the result,
 * shows or hides the set/run row and starts the presenter. The presenter reads the device id and
 * notify id back through getDeviceId_2 and getNotifyId. onSuccess copies each bean field into its
 * label and loads the photo, while onFile only stops the spinner and shows the message. The three
 * clickable rows each open another screen for the same device id.
 */
package com.ralraro.company.ui.moni.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.ralraro.commonframe.R;
import com.ralraro.commonframe.activity.device.activity.FERunningRecordActivity;
import com.ralraro.commonframe.activity.device.activity.RunningRecordActivity;
import com.ralraro.commonframe.activity.device.activity.SetExtinguisherActivity;
import com.ralraro.commonframe.base.basemvp.BaseActivity;
import com.ralraro.commonframe.base.basemvp.TitleBar;
import com.ralraro.company.bean.QRCodeDeviceDetailBean;
import com.ralraro.company.ui.moni.Interface.DeviceDetailListener;
import com.ralraro.company.ui.moni.presenter.DeviceDetailPresenter;

/**
 * 设备详情（000001、000006、000015、000019）。Extras: "deviceId", "notifyId" (from a message),
 * "isHaveManege" (true shows the set/run rows).
 */
public class DeviceDetailActivity extends BaseActivity implements DeviceDetailListener.View {
    @BindView(R.id.base_title_bar)
    TitleBar baseTitleBar;
    @BindView(R.id.iv_down)
    ImageView ivDown;
    @BindView(R.id.iv_device)
    ImageView ivDevice;
    @BindView(R.id.tv_device_name)
    TextView tvDeviceName;
    @BindView(R.id.tv_device_id)
    TextView tvDeviceId;
    @BindView(R.id.tv_device_state)
    TextView tvDeviceState;
    @BindView(R.id.tv_signal_type)
    TextView tvSignalType;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_site)
    TextView tvSite;
    @BindView(R.id.tv_site_location)
    TextView tvSiteLocation;
    @BindView(R.id.tv_location)
    TextView tvLocation;
    @BindView(R.id.tv_device_user)
    TextView tvDeviceUser;
    @BindView(R.id.tv_floor_name)
    TextView tvFloorName;
    @BindView(R.id.tv_silencing_now)
    TextView tvSilencingNow;
    @BindView(R.id.tv_next)
    TextView tvNext;
    @BindView(R.id.tv_add_time)
    TextView tvAddTime;
    @BindView(R.id.tv_running_record)
    TextView tvRunningRecord;
    @BindView(R.id.ll_all)
    LinearLayout llAll;
    @BindView(R.id.tv_set)
    TextView tvSet;
    @BindView(R.id.tv_run)
    TextView tvRun;
    @BindView(R.id.tv_device_expiration)
    TextView tvDeviceExpiration;
    @BindView(R.id.ll_set_and_run)
    LinearLayout llSetAndRun;

    DeviceDetailPresenter presenter;
    /**
     * initView overwrites this default with getStringExtra, so it is null when the extra is
     * missing; the same holds for notifyId.
     */
    String deviceId = "";
    String notifyId = "";
    /**
     * Read with a false default, so the set/run row stays hidden unless the caller asks for it.
     */
    boolean isHaveManege = false;

    @Override
    public int getLayoutId() {
        return R.layout.activity_device_detail;
    }

    @Override
    public void initPresenter() {
        presenter = new DeviceDetailPresenter(this);
    }

    @Override
    public void initView() {
        setTitle(this, "设备详情", "", true);
        deviceId = getIntent().getStringExtra("deviceId");
        notifyId = getIntent().getStringExtra("notifyId");
        isHaveManege = getIntent().getBooleanExtra("isHaveManege", false);
        // Callers that open this for a result reload their list on RESULT_OK.
        setResult(RESULT_OK);
        llSetAndRun.setVisibility(isHaveManege ? View.VISIBLE : View.GONE);
        startLoading();
        // There is no paging here: one request fills the whole screen.
        presenter.getData();
    }

    @OnClick({R.id.tv_running_record, R.id.tv_set, R.id.tv_run})
    public void onClick(View view) {
        // All three rows pass only the device id; the screens they open get no notifyId or manage
        // flag.
        switch (view.getId()) {
            case R.id.tv_running_record:
                //运行记录
                startActivity(new Intent().putExtra("deviceId", deviceId).setClass(this, RunningRecordActivity.class));
                break;
            case R.id.tv_set:
                //设置
                startActivity(new Intent().putExtra("deviceId", deviceId).setClass(this, SetExtinguisherActivity.class));
                break;
            case R.id.tv_run:
                //压力记录
                startActivity(new Intent().putExtra("deviceId", deviceId).setClass(this, FERunningRecordActivity.class));
                break;
        }
    }

    @Override
    public String getDeviceId_2() {
        return deviceId;
    }

    @Override
    public String getNotifyId() {
        return notifyId;
    }

    @Override
    public void onSuccess(QRCodeDeviceDetailBean bean) {
        stopLoading();
        // The photo loads only for a non-empty url. The loading icon stands in both while the
        // photo is fetching and when the load fails. With no url, the image view keeps what the
        // layout gives it.
        if (!TextUtils.isEmpty(bean.getUrl())) {
            Glide.with(this).load(bean.getUrl())
                    .apply(new RequestOptions().placeholder(R.drawable.icon_loading).error(R.drawable.icon_loading))
                    .into(ivDevice);
        }
        // Each getter value is shown as returned, in a fixed mapping. For example, the deployment
        // value goes into the site label and gmtCreate into the added-time label.
        tvDeviceName.setText(bean.getDeviceName());
        tvDeviceId.setText(bean.getDeviceId());
        tvDeviceState.setText(bean.getDeviceState());
        tvSignalType.setText(bean.getSignalType());
        tvTime.setText(bean.getTime());
        tvSite.setText(bean.getDeployment());
        tvSiteLocation.setText(bean.getSiteLocation());
        tvLocation.setText(bean.getDeviceLocation());
        tvDeviceUser.setText(bean.getUserName());
        tvFloorName.setText(bean.getFloorName());
        tvAddTime.setText(bean.getGmtCreate());
        tvDeviceExpiration.setText(bean.getExpirationTime());
    }

    @Override
    public void onFile(String info) {
        // A failed load leaves every label as laid out and starts no retry.
        stopLoading();
        showShortToast(info);
    }
}
