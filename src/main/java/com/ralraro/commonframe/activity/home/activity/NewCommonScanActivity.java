/*
 * Runs a scan screen that gets a device number in one of three ways: live decoding through the
 * journeyapps CaptureManager attached to dbView, typing it into a dialog, or picking one gallery
 * image that ImageScanningTask decodes off the main thread. The typed and image paths both call
 * setResult with code 33, put the string under the extra "deviceNo", and then finish. initView
 * must run after the views are bound, because it builds the CaptureManager from dbView and starts
 * decoding. The lifecycle overrides then forward resume, pause and destroy to that same manager. A
 * sticky RefreshEvent from EventBus decides whether the manual-input row is shown, and the torch
 * callbacks keep isLightOn matched to the flashlight.
 */
package com.ralraro.commonframe.activity.home.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.finalteam.rxgalleryfinal.RxGalleryFinalApi;
import cn.finalteam.rxgalleryfinal.bean.MediaBean;
import cn.finalteam.rxgalleryfinal.rxbus.RxBusResultDisposable;
import cn.finalteam.rxgalleryfinal.rxbus.event.ImageMultipleResultEvent;
import cn.finalteam.rxgalleryfinal.utils.Logger;

import com.google.zxing.Result;
import com.journeyapps.barcodescanner.CaptureManager;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;
import com.ralraro.commonframe.Dialog.CDialog;
import com.ralraro.commonframe.R;
import com.ralraro.commonframe.base.basemvp.BaseActivity;
import com.ralraro.commonframe.base.utils.BaseUtil;
import com.ralraro.commonframe.base.utils.TDevice;
import com.ralraro.commonframe.utils.CodeScanningUtil;
import com.ralraro.company.bean.event.RefreshEvent;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class NewCommonScanActivity extends BaseActivity implements DecoratedBarcodeView.TorchListener {
    private CaptureManager captureManager;

    /**
     * Changes only in onTorchOn and onTorchOff, not on button taps, so the toggle in onClick
     * branches on what the torch last reported.
     */
    private boolean isLightOn = false;

    @BindView(R.id.sv_preview_view)
    SurfaceView previewView;

    @BindView(R.id.db_custom)
    DecoratedBarcodeView dbView;

    @BindView(R.id.iv_flash_light)
    ImageView ivFlash;


    @BindView(R.id.tv_flash_light)
    TextView tvFlash;

    @BindView(R.id.ll_flash_light)
    LinearLayout llFlash;

    @BindView(R.id.ll_input)
    LinearLayout llInput;


    @BindView(R.id.ll_picture)
    LinearLayout llPicture;



    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;


    @BindView(R.id.iv_picture)
    ImageView ivPicture;



    @Override
    public void initPresenter() {

    }

    @Override
    public void initView() {

        clickTitle(this, getResources().getString(R.string.scan_or_barcode), "", true);
        // Because onEvent is sticky, registering here delivers the last posted RefreshEvent at
        // once, so llInput visibility is set even if the event was posted before this screen
        // opened. onDestroy undoes the registration.
        EventBus.getDefault().register(this);
        // Without this listener isLightOn would never become true, and every flashlight tap would
        // take the switch-on branch.
        dbView.setTorchListener(this);

        // if the device does not have flashlight in its camera,
        // then remove the switch flashlight button...
        if (!hasFlash()) {
            llFlash.setVisibility(View.GONE);

        }
        // The manager drives dbView. It reads scan options from the launching intent and any saved
        // state before decode() starts waiting for a barcode, so the three calls must stay in this
        // order.
        captureManager = new CaptureManager(this, dbView);

        captureManager.initializeFromIntent(getIntent(), getSavedInstanceState());

        captureManager.decode();



        llPicture.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Asks for one image. The count is passed on as the last argument of the picker's
                // setType call.
                openImageSelectMultiMethod(1);
            }
        });


    }


    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(RefreshEvent event) {
        // Only the value 65 hides the manual-input row. Every other value shows it.
        if (65 == event.getIsRefresh()) {
            llInput.setVisibility(View.GONE);
        } else {
            llInput.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the scanner and drops the EventBus registration made in initView, so the
        // finished activity receives no more events.
        captureManager.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Camera decoding follows the activity lifecycle: it resumes here and stops in onPause.
        captureManager.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        captureManager.onPause();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {}

    @Override
    public void onTorchOn() {
        isLightOn = true;
    }

    @Override
    public void onTorchOff() {
        isLightOn = false;
    }

    /**
     * Check if the device's camera has a Flashlight.
     *
     * @return true if there is Flashlight, otherwise false.
     */
    private boolean hasFlash() {
        return getApplicationContext().getPackageManager()
                .hasSystemFeature(PackageManager.FEATURE_CAMERA_FLASH);
    }
    @Override
    public int getLayoutId() {
        return R.layout.activity_common_scan_new;
    }

    @OnClick({R.id.ll_flash_light, R.id.ll_input})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_flash_light:
                // The label is set to the opposite action before switching. With the torch on, a
                // tap turns it off and the label offers to turn it on again. isLightOn itself
                // changes only when the torch callback fires.
                if (isLightOn) {
                    tvFlash.setText("开灯");
                    dbView.setTorchOff();
                } else {
                    tvFlash.setText("关灯");
                    dbView.setTorchOn();
                }
                break;
            case R.id.ll_input:
                showDialog();
                break;
        }
    }


    /**
     * 弹出的dialog
     */
    private void showDialog() {
        // Builds a dialog around a single text field. The positive button either returns the text
        // or shows a toast, and the negative button only dismisses the dialog.
        CDialog.Builder builder = new CDialog.Builder(this);
        builder.setTitle(getResources().getString(R.string.device_id_hint));
        View inflate = LayoutInflater.from(this).inflate(R.layout.item_add_site, null);
        builder.setView(inflate);
        EditText deviceno = (EditText) inflate.findViewById(R.id.deviceno);
        TDevice.showSoftKeyboard(deviceno);
        builder.setPositiveButton(getResources().getString(R.string.sure), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The text is trimmed, so input of only spaces counts as empty. For example, "   "
                // becomes "", which triggers the toast and returns no result.
                String str = deviceno.getText().toString().trim();
                if (TextUtils.isEmpty(str)) {
                    showShortToast(getResources().getString(R.string.id_null_input_again));
                } else {
                    setResult(33,new Intent().putExtra("deviceNo",str));
                    finish();
                }
            }
        });

        builder.setNegativeButton(getResources().getString(R.string.cancel), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.show();
    }

    /**
     * 打开相册识别二维码
     */
    private void openImageSelectMultiMethod(int number) {
        // Opens the gallery picker and handles its multiple-image result. Only the first picked
        // image is used. Its original path is turned into a media Uri and scanned by
        // ImageScanningTask, whose callback runs on the main thread, so it can set the result,
        // finish, or show a toast directly.
        RxGalleryFinalApi
                .getInstance(this)
                .setType(801,2,number)
                .setImageMultipleResultEvent(new RxBusResultDisposable<ImageMultipleResultEvent>() {
                    @Override
                    protected void onEvent(ImageMultipleResultEvent imageMultipleResultEvent) {
                        Logger.i("多选图片的回调");
                        List<MediaBean> resultList = imageMultipleResultEvent.getResult();
                        // An empty selection does nothing and leaves the scanner open.
                        if (resultList.size() > 0) {
                            Uri uri = BaseUtil.getMediaUriFromPath(mContext, resultList.get(0).getOriginalPath());
                            ImageScanningTask task = new ImageScanningTask(uri, new ImageScanningTask.ImageScanningCallback() {
                                @Override public void onFinishScanning(Result result) {
                                    // A null Result is treated as no code being found in the
                                    // image.
                                    if (result != null) {
                                        setResult(33, new Intent().putExtra("deviceNo", result.getText()));
                                        finish();
                                    } else {
                                        showShortToast("未识别到二维码");
                                    }
                                }
                            });
                            // execute() gets no arguments because the task reads the Uri passed to
                            // its constructor.
                            task.execute();
                        }
                    }
                })
                .open();
    }



    /**
     * Decodes one image Uri in doInBackground and hands the Result, null included, to
     * ImageScanningCallback from onPostExecute on the main thread. The class is static, so apart
     * from the callback it holds no reference to the activity.
     */
    public static class ImageScanningTask extends AsyncTask<Uri, Void, Result> {

        private ImageScanningCallback callback;

        private Uri uri;

        public ImageScanningTask(Uri uri, ImageScanningCallback callback) {
            this.uri = uri;
            this.callback = callback;
        }

        @Override
        protected Result doInBackground(Uri... voids) {
            // Uses the field set in the constructor rather than the varargs parameter. Whatever
            // scanImage returns is passed unchanged to onPostExecute.
            return CodeScanningUtil.scanImage(uri);
        }

        @Override
        protected void onPostExecute(Result result) {
            super.onPostExecute(result);
            callback.onFinishScanning(result);
        }

        public interface ImageScanningCallback {
            void onFinishScanning(Result result);
        }



    }



}
