/*
 * Shows and changes the camera's storage settings through three device commands. initView finds
 * the FunDevice and asks for "StorageInfo". The reply fills the four sizes and the overwrite
 * choice and records the device's value in mOverWrite. A radio tap shows the choice at once and
 * sends "StorageOverWrite" only when it differs from mOverWrite. A successful "StorageFormat"
 * triggers a new "StorageInfo". Every reply comes back to onDeviceCmdResult, which branches on the
 * command name.
 */
package com.ralraro.commonframe.activity.device.activity;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ralraro.commonframe.Dialog.BaseDialog;
import com.ralraro.commonframe.R;
import com.ralraro.commonframe.base.basemvp.BaseActivity;
import com.ralraro.commonframe.base.basemvp.TitleBar;
import com.ralraro.commonframe.lib.funsdk.support.FunSupport;
import com.ralraro.commonframe.lib.funsdk.support.models.FunDevice;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 摄像头存储管理：容量、剩余、录像与图片占用（"StorageInfo"，单位 MB），
 * 存满后停止或循环录像（"StorageOverWrite"），格式化（"StorageFormat"）
 */
public class ActivityGuideDeviceSetupStorage extends BaseActivity implements FunSupport.OnDeviceCmdListener {

    /**
     * The reply handler compares its cmd argument with these names to know which request finished.
     */
    private static final String CMD_INFO = "StorageInfo";
    private static final String CMD_OVER_WRITE = "StorageOverWrite";
    private static final String CMD_FORMAT = "StorageFormat";

    @BindView(R.id.base_title_bar)
    TitleBar baseTitleBar;
    @BindView(R.id.textStorageCapacity)
    TextView mTextStorageCapacity;
    @BindView(R.id.textStorageRemain)
    TextView mTextStorageRemain;
    @BindView(R.id.textStorageRecord)
    TextView mTextStorageRecord;
    @BindView(R.id.textStorageSnapshot)
    TextView mTextStorageSnapshot;
    @BindView(R.id.rbRecordStop)
    RadioButton mRbRecordStop;
    @BindView(R.id.rbRecordCycle)
    RadioButton mRbRecordCycle;
    @BindView(R.id.btnStorageFormat)
    RelativeLayout mBtnFormat;

    private FunDevice mFunDevice;
    /** 设备上当前的设置：存满后是否循环覆盖 */
    private boolean mOverWrite = false;

    @Override
    public int getLayoutId() {
        return R.layout.activity_guide_device_setup_storage;
    }

    @Override
    public void initPresenter() {
    }

    @Override
    public void initView() {
        setTitle(this, "存储管理", "", true);
        // This screen reads its device id from the "FunId" extra.
        mFunDevice = FunSupport.getInstance().findDeviceById(getIntent().getIntExtra("FunId", -1));
        if (mFunDevice == null) {
            showShortToast("暂无摄像头信息");
            finish();
            return;
        }
        requestStorageInfo();
    }

    @OnClick({R.id.rbRecordStop, R.id.rbRecordCycle, R.id.btnStorageFormat})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rbRecordStop:
                setOverWrite(false);
                break;
            case R.id.rbRecordCycle:
                setOverWrite(true);
                break;
            case R.id.btnStorageFormat:
                // Formatting is sent only after the right button in the confirmation dialog is
                // pressed.
                new BaseDialog().BaseDialog(this, "温馨提示:", "格式化将清除存储卡上的全部录像和图片，确定格式化？",
                        "取消", "确定", new BaseDialog.DialogCallBack() {
                            @Override
                            public void leftBtn() {
                            }

                            @Override
                            public void rightBtn() {
                                startLoading();
                                FunSupport.getInstance().requestDeviceCmd(mFunDevice, CMD_FORMAT, null,
                                        ActivityGuideDeviceSetupStorage.this);
                            }
                        });
                break;
            default:
                break;
        }
    }

    private void requestStorageInfo() {
        startLoading();
        FunSupport.getInstance().requestDeviceCmd(mFunDevice, CMD_INFO, null, this);
    }

    private void setOverWrite(boolean overWrite) {
        showOverWrite(overWrite);
        // Tapping the option the device already has sends nothing.
        if (overWrite == mOverWrite) {
            return;
        }
        startLoading();
        FunSupport.getInstance().requestDeviceCmd(mFunDevice, CMD_OVER_WRITE,
                "{\"OverWrite\":" + overWrite + "}", this);
    }

    private void showOverWrite(boolean overWrite) {
        mRbRecordStop.setChecked(!overWrite);
        mRbRecordCycle.setChecked(overWrite);
    }

    @Override
    public void onDeviceCmdResult(FunDevice funDevice, String cmd, boolean success, String data) {
        if (isDestroyed()) {
            return;
        }
        stopLoading();
        if (CMD_INFO.equals(cmd)) {
            if (!success) {
                showShortToast("获取存储信息失败");
                return;
            }
            try {
                JSONObject info = new JSONObject(data);
                // A missing field reads as 0 and is shown as "0 MB".
                mTextStorageCapacity.setText(formatSize(info.optLong("TotalSpace")));
                mTextStorageRemain.setText(formatSize(info.optLong("RemainSpace")));
                mTextStorageRecord.setText(formatSize(info.optLong("RecordSpace")));
                mTextStorageSnapshot.setText(formatSize(info.optLong("SnapshotSpace")));
                mOverWrite = info.optBoolean("OverWrite");
                showOverWrite(mOverWrite);
            } catch (JSONException e) {
                showShortToast("获取存储信息失败");
            }
        } else if (CMD_OVER_WRITE.equals(cmd)) {
            if (success) {
                // Flipping is correct because a request is only sent for the value opposite to
                // mOverWrite.
                mOverWrite = !mOverWrite;
                showShortToast("设置成功");
            } else {
                showShortToast("设置失败");
            }
            // On failure this puts the radio buttons back on the device's value.
            showOverWrite(mOverWrite);
        } else if (CMD_FORMAT.equals(cmd)) {
            if (success) {
                showShortToast("格式化成功");
                // Sizes change after formatting, so they are read again.
                requestStorageInfo();
            } else {
                showShortToast("格式化失败");
            }
        }
    }

    /**
     * MB 数转成 "x MB" 或 "x.xx GB"
     */
    private String formatSize(long mb) {
        // Example: 2048 gives "2.00 GB", and 1023 gives "1023 MB". String.format uses the default
        // locale, so the decimal separator can differ.
        return mb >= 1024 ? String.format("%.2f GB", mb / 1024f) : mb + " MB";
    }
}
