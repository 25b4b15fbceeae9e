/*
 * Shows the camera's basic information. initView looks up the FunDevice from the "FunId" extra,
 * shows its serial number at once and sends "SystemInfo". onDeviceCmdResult then fills the model,
 * build time, run time and NAT code from the JSON reply. A failed or unparsable reply only shows a
 * toast.
 */
package com.ralraro.commonframe.activity.device.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.ralraro.commonframe.R;
import com.ralraro.commonframe.base.basemvp.BaseActivity;
import com.ralraro.commonframe.base.basemvp.TitleBar;
import com.ralraro.commonframe.lib.funsdk.support.FunSupport;
import com.ralraro.commonframe.lib.funsdk.support.models.FunDevice;
import com.ralraro.commonframe.lib.funsdk.support.widget.TimeTextView;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 摄像头基本信息：序列号、型号、发布时间、运行时间、NAT 码，向设备查询 "SystemInfo"
 */
public class ActivityGuideDeviceSystemInfo extends BaseActivity implements FunSupport.OnDeviceCmdListener {

    @BindView(R.id.base_title_bar)
    TitleBar baseTitleBar;
    @BindView(R.id.textDeviceSN)
    TextView mTextDevSn;
    @BindView(R.id.textDeviceModel)
    TextView mTextDevModel;
    @BindView(R.id.textDevicePubTime)
    TimeTextView mTextDevPubTime;
    @BindView(R.id.textDeviceRunTime)
    TextView mTextDevRunTime;
    @BindView(R.id.textDeviceNatCode)
    TextView mTextDevNatCode;
    @BindView(R.id.ll_clean)
    LinearLayout llClean;

    @Override
    public int getLayoutId() {
        return R.layout.activity_guide_device_system_info;
    }

    @Override
    public void initPresenter() {
    }

    @Override
    public void initView() {
        setTitle(this, "基本信息", "", true);
        // 这里没有可清除的内容
        llClean.setVisibility(View.GONE);
        FunDevice funDevice = FunSupport.getInstance().findDeviceById(getIntent().getIntExtra("FunId", -1));
        if (funDevice == null) {
            showShortToast("暂无摄像头信息");
            finish();
            return;
        }
        // Filled from the local device first, so the serial number is still shown if the query
        // fails.
        mTextDevSn.setText(funDevice.getDevSn());
        startLoading();
        FunSupport.getInstance().requestDeviceCmd(funDevice, "SystemInfo", null, this);
    }

    @Override
    public void onDeviceCmdResult(FunDevice funDevice, String cmd, boolean success, String data) {
        // The reply can arrive after the screen has been closed.
        if (isDestroyed()) {
            return;
        }
        stopLoading();
        if (!success) {
            showShortToast("获取设备信息失败");
            return;
        }
        try {
            JSONObject info = new JSONObject(data);
            // If the reply has no SerialNo, the locally known serial number is kept.
            mTextDevSn.setText(info.optString("SerialNo", funDevice.getDevSn()));
            mTextDevModel.setText(info.optString("Model"));
            mTextDevPubTime.setTime(info.optString("BuildTime"));
            mTextDevRunTime.setText(info.optString("RunTime"));
            mTextDevNatCode.setText(info.optString("NatCode"));
        } catch (JSONException e) {
            showShortToast("获取设备信息失败");
        }
    }
}
