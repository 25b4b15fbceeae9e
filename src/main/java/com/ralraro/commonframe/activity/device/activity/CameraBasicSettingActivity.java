/*
 * Shows a camera's name and lets the user rename it. initView reads deviceName and deviceId from
 * the intent and puts the name on screen. Tapping the name row opens a dialog whose confirm button
 * calls presenter.updateCamera. The id and the new name are available through getDeviceId_2 and
 * getNickName, and onSuccess shows the edited name.
 */
package com.ralraro.commonframe.activity.device.activity;

import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.ralraro.commonframe.Dialog.CDialog;
import com.ralraro.commonframe.R;
import com.ralraro.commonframe.activity.device.Interface.CameraBasicSettingListener;
import com.ralraro.commonframe.activity.device.presenter.CameraBasicSettingPresenter;
import com.ralraro.commonframe.base.basemvp.BaseActivity;
import com.ralraro.commonframe.base.basemvp.TitleBar;

public class CameraBasicSettingActivity extends BaseActivity implements CameraBasicSettingListener.View {

    @BindView(R.id.base_title_bar)
    TitleBar baseTitleBar;
    @BindView(R.id.tv_basic_setting_device_name)
    TextView tvBasicSettingDeviceName;
    @BindView(R.id.ll_name)
    LinearLayout llName;
    CameraBasicSettingPresenter presenter;

    private String deviceName = "";
    private String deviceId = "";
    /**
     * Assigned each time the rename dialog opens; getNickName and onSuccess read it, so they
     * depend on the dialog having been opened at least once.
     */
    private EditText editText;

    @Override
    public void initPresenter() {
        presenter = new CameraBasicSettingPresenter(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_camera_basic_setting;
    }

    @Override
    public void initView() {
        setTitle(this, getResources().getString(R.string.camera_setup_basic_setting), "", true);
        deviceName = getIntent().getStringExtra("deviceName");
        deviceId = getIntent().getStringExtra("deviceId");
        tvBasicSettingDeviceName.setText(deviceName);
        // The listener is attached after the name is shown, so the row is ready to tap as soon as
        // initView ends.
        devicenameOnClickListener();
    }

    private void devicenameOnClickListener() {
        llName.setOnClickListener(view -> {
            final CDialog.Builder builder = new CDialog.Builder(CameraBasicSettingActivity.this);
            // Not cancelable, so the dialog closes only through its two buttons.
            builder.setCancelable(false);
            final View view1 = LayoutInflater.from(CameraBasicSettingActivity.this).inflate(R.layout.dialog_camera_set_name, null);
            builder.setView(view1);
            editText = view1.findViewById(R.id.et_cameraname);
            // deviceName is not changed after a rename, so the dialog always starts from the name
            // in the intent.
            editText.setText(deviceName);
            builder.setPositiveButton(R.string.sure, (DialogInterface dialog, int which) -> {
                presenter.updateCamera();
            });
            // The empty listener lets the button just close the dialog.
            builder.setNegativeButton(R.string.cancel, (DialogInterface dialog, int which) -> {
            });
            builder.show();
        });
    }

    @Override
    public String getDeviceId_2() {
        return deviceId;
    }

    @Override
    public String getNickName() {
        return editText.getText().toString();
    }

    @Override
    public void onSuccess() {
        showShortToast("修改成功!");
        // The label takes the dialog's current text rather than a value from the server.
        tvBasicSettingDeviceName.setText("" + editText.getText().toString());
    }

    @Override
    public void onFile(String errorMsg) {
        showShortToast(errorMsg);
    }
}
