/*
 * Shows a live camera stream and its controls: direction pad, recording, screenshots, stream
 * quality, mute, two-way talk and screen orientation. On startup the presenter fetches camera
 * details, which supply a serial (uuid). The SDK's device status request for that serial is
 * answered through onDeviceStatusChanged, which stores mFunDevice and, if the device is online,
 * starts playback through playRealMedia. mFunDevice stays null until that callback arrives, so
 * most actions check it or the player state first. onDestroy stops playback, unregisters the SDK
 * listener, logs the device out and clears pending handler messages.
 */
package com.ralraro.commonframe.activity.device.activity;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTouch;

import com.mylhyl.acp.Acp;
import com.mylhyl.acp.AcpListener;
import com.mylhyl.acp.AcpOptions;
import com.ralraro.commonframe.Dialog.BaseDialog;
import com.ralraro.commonframe.Dialog.CDialog;
import com.ralraro.commonframe.R;
import com.ralraro.commonframe.TinkerApplication;
import com.ralraro.commonframe.activity.device.Interface.NewCameraPlayListener;
import com.ralraro.commonframe.activity.device.presenter.NewCameraPlayPresenter;
import com.ralraro.commonframe.base.basemvp.BaseActivity;
import com.ralraro.commonframe.base.basemvp.TitleBar;
import com.ralraro.commonframe.bean.CameraDetailBean;
import com.ralraro.commonframe.lib.funsdk.support.FunPath;
import com.ralraro.commonframe.lib.funsdk.support.FunSupport;
import com.ralraro.commonframe.lib.funsdk.support.OnFunDeviceListener;
import com.ralraro.commonframe.lib.funsdk.support.models.FunDevStatus;
import com.ralraro.commonframe.lib.funsdk.support.models.FunDevType;
import com.ralraro.commonframe.lib.funsdk.support.models.FunDevice;
import com.ralraro.commonframe.lib.funsdk.support.models.FunLoginType;
import com.ralraro.commonframe.lib.funsdk.support.models.FunStreamType;
import com.ralraro.commonframe.lib.funsdk.support.utils.FileUtils;
import com.ralraro.commonframe.lib.funsdk.support.utils.TalkManager;
import com.ralraro.commonframe.lib.funsdk.support.widget.FunVideoView;
import com.ralraro.company.ui.moni.activity.CamareAlarmPhotoActivity;

import java.io.File;
import java.util.List;

/**
 * Plays three callback roles: presenter view (getDeviceId_2, onCameraSuccess, onFile), SDK device
 * listener (onDeviceStatusChanged), and MediaPlayer info listener for buffering events from
 * funVideoView.
 */
public class NewCameraPlayActivity extends BaseActivity implements NewCameraPlayListener.View, OnFunDeviceListener, MediaPlayer.OnInfoListener {
    @BindView(R.id.base_title_bar)
    TitleBar baseTitleBar;
    @BindView(R.id.textStreamStat)
    TextView textStreamStat;
    @BindView(R.id.tv_start_video)
    TextView tvStartVideo;
    @BindView(R.id.ll_recording)
    LinearLayout llRecording;
    @BindView(R.id.ll_foot)
    LinearLayout llFoot;
    @BindView(R.id.rl_keyboard)
    RelativeLayout rlKeyboard;
    @BindView(R.id.btnFishEyeInfo)
    ImageView btnFishEyeInfo;
    @BindView(R.id.tv_talk)
    TextView tvTalk;
    @BindView(R.id.img_btn_top)
    ImageButton imgBtnTop;
    @BindView(R.id.img_btn_down)
    ImageButton imgBtnDown;
    @BindView(R.id.img_btn_left)
    ImageButton imgBtnLeft;
    @BindView(R.id.img_btn_right)
    ImageButton imgBtnRight;
    @BindView(R.id.btn_camera)
    ImageButton btnCamera;
    @BindView(R.id.layoutChannelBtn)
    LinearLayout layoutChannelBtn;
    @BindView(R.id.ll_menu)
    LinearLayout llMenu;
    @BindView(R.id.iv_cut)
    ImageView ivCut;
    @BindView(R.id.iv_talk)
    ImageView ivTalk;
    @BindView(R.id.iv_video)
    ImageView ivVideo;
    @BindView(R.id.iv_full_screen)
    ImageView ivFullScreen;
    @BindView(R.id.iv_sound)
    ImageView ivSound;
    @BindView(R.id.iv_definition)
    ImageView ivDefinition;
    @BindView(R.id.ll_take_photo)
    LinearLayout llTakePhoto;
    @BindView(R.id.ll_talk)
    LinearLayout llTalk;
    @BindView(R.id.funVideoView)
    FunVideoView funVideoView;
    NewCameraPlayPresenter presenter;
    /**
     * Read from the launch intent in initView, handed to the presenter through getDeviceId_2, and
     * forwarded to the setup and alarm-photo screens.
     */
    String deviceId = "";//当前摄像头id
    String deviceName = "";//摄像头名称
    /**
     * Null until onDeviceStatusChanged reports a device whose serial matches mCurrDevSn, and reset
     * to null each time new camera details arrive; PTZ, stream switching, settings and the record
     * list check it before use.
     */
    FunDevice mFunDevice = null;
    /**
     * Filled from CameraDetailBean.getUuid(); status callbacks whose serial differs from it are
     * ignored.
     */
    String mCurrDevSn = "";
    /**
     * Starts false to match playRealMedia, which opens every stream muted; the mute button and
     * MESSAGE_OPEN_VOICE keep it in step with the player.
     */
    private Boolean isSoundPlay = false;
    private TalkManager mTalkManager = null;
    /**
     * Message codes for mHandler; MESSAGE_TOAST_SCREENSHOT_PREVIEW carries the capture path in
     * msg.obj.
     */
    private final int MESSAGE_PLAY_MEDIA = 0x100;
    private final int MESSAGE_AUTO_HIDE_CONTROL_BAR = 0x102;
    private final int MESSAGE_TOAST_SCREENSHOT_PREVIEW = 0x103;
    private final int MESSAGE_OPEN_VOICE = 0x104;
    private boolean isTalk = false;//是否为通话状态
    /**
     * Toggled on each tap of the video area outside portrait; the menu is shown when the flag was
     * true before the tap, so the first tap (false) hides it and the second (true) shows it.
     */
    private boolean isShowMenu = false;
    BaseDialog baseDialog;
    /**
     * Shared by all the failure dialogs (detail load failed, device offline); either button closes
     * the activity, because the screen cannot work without a device.
     */
    BaseDialog.DialogCallBack dialogCallBack = new BaseDialog.DialogCallBack() {
        @Override
        public void leftBtn() {
            finish();
        }

        @Override
        public void rightBtn() {
            finish();
        }
    };
    /**
     * Dispatches taps on the bound controls; ll_alarm_photo is listed here by id only and has no
     * bound field.
     */
    @OnClick({R.id.iv_cut, R.id.iv_video, R.id.iv_full_screen, R.id.iv_sound, R.id.iv_definition, R.id.ll_take_photo, R.id.ll_talk, R.id.rl_keyboard, R.id.ll_alarm_photo})
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.iv_cut:
                //视频录制
                tryToRecord();
                break;
            case R.id.iv_video:
                //录像列表
                startRecordList();
                break;
            case R.id.iv_full_screen:
                //旋转
                switchOrientation();
                break;
            case R.id.iv_sound:
                //设置静音
                if (isSoundPlay) {
                    funVideoView.setMediaSound(false);
                    isSoundPlay = false;
                    ivSound.setImageResource(R.mipmap.sound_close);
                } else {
                    funVideoView.setMediaSound(true);
                    isSoundPlay = true;
                    ivSound.setImageResource(R.mipmap.sound);
                }
                break;
            case R.id.iv_definition:
                //高低清切换
                switchMediaStream();
                break;
            case R.id.ll_take_photo:
                //截图
                tryToCapture();
                break;
            case R.id.ll_alarm_photo:
                //报警图片
                startActivity(new Intent()
                        .putExtra("deviceId", deviceId)
                        .setClass(NewCameraPlayActivity.this, CamareAlarmPhotoActivity.class));
                break;
            case R.id.ll_talk:
                //通话
                powerVideo();
                break;
            case R.id.rl_keyboard:
                // Menu toggling only applies when the requested orientation is not portrait, i.e.
                // after switchOrientation has gone landscape or before any orientation was
                // requested.
                if (getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
                    if (isShowMenu) {
                        llMenu.setVisibility(View.VISIBLE);
                    } else {
                        llMenu.setVisibility(View.GONE);
                    }
                    isShowMenu = !isShowMenu;
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void initPresenter() {
        presenter = new NewCameraPlayPresenter(this);
    }

    @Override
    public void initView() {
        // The camera SDK is created once per process, guarded by the static flag, before any
        // FunSupport call below.
        if (!TinkerApplication.isCameraInit) {//判断是否已经创建摄像头sdk
            TinkerApplication.initCamera();//创建摄像头sdk
        }
        // The loading indicator stays up until a failure dialog, a status callback or the first
        // player info event calls stopLoading.
        startLoading();
        TitleBar barTitle = clickTitle(this, "设备详情", R.drawable.setup, true);
        barTitle.setRightClickListener((View view) -> {
            // Settings need the SDK device id, which exists only after the status callback; until
            // then a toast is shown instead.
            if (mFunDevice != null) {
                mFunDevice.getDevName();
                Intent intent = new Intent(this, CameraSetupActivity.class);
                intent.putExtra("deviceId", deviceId);
                intent.putExtra("deviceName", deviceName);
                intent.putExtra("FUN_DEVICE_ID", mFunDevice.getId());
                startActivity(intent);
            } else {
                showShortToast("暂无摄像头信息");
            }
        });

        // Must be set before getCameraDetail, since the presenter reads it back through
        // getDeviceId_2.
        deviceId = getIntent().getStringExtra("deviceId");

        // Starts the chain; the result returns through onCameraSuccess or onFile.
        presenter.getCameraDetail();
        baseDialog = new BaseDialog();
        FunSupport.getInstance().setLoginType(FunLoginType.LOGIN_BY_INTENTT);
        // Registers for the status reply to the request sent in onCameraSuccess; onDestroy removes
        // this registration.
        FunSupport.getInstance().registerOnFunDeviceListener(this);
        // Lets onInfo show and hide the buffering text.
        funVideoView.setOnInfoListener(this);
    }

    /**
     * 点击方向键
     */
    @OnTouch({R.id.img_btn_top, R.id.img_btn_down, R.id.img_btn_left, R.id.img_btn_right})
    public boolean onTouch(View view, MotionEvent motionEvent) {
        // Every touch event sends a PTZ command: index defaults to -1 and is set from the pressed
        // button, while bStop is false while held. An UP, a move whose x or y lies beyond one view
        // width or height in absolute value (e.g. x = 130 on a 120-px button), or any other action
        // (such as CANCEL) sends a stop. The method returns false, so the button's own touch
        // handling still runs.
        int index = -1;
        boolean bStop = false;
        switch (motionEvent.getAction()) {
            case MotionEvent.ACTION_DOWN:
                index = clickWhichKeyboard(index, view);
                break;
            case MotionEvent.ACTION_UP:
                index = clickWhichKeyboard(index, view);
                bStop = true;
                break;
            case MotionEvent.ACTION_MOVE:
                index = clickWhichKeyboard(index, view);
                if (Math.abs(motionEvent.getX()) > view.getWidth()) {
                    bStop = true;
                }
                if (Math.abs(motionEvent.getY()) > view.getHeight()) {
                    bStop = true;
                }
                break;
            default:
                bStop = true;
                break;
        }
        onContrlPTZ1(index, bStop);
        return false;
    }

    /**
     * Maps a direction button to the SDK direction code (top 0, down 1, right 2, left 3); any
     * other view returns the incoming index unchanged.
     */
    private int clickWhichKeyboard(int index, View view) {
        int newIndex = index;
        if (view.getId() == R.id.img_btn_right) {
            //right
            newIndex = 2;
        } else if (view.getId() == R.id.img_btn_left) {
            //left
            newIndex = 3;
        } else if (view.getId() == R.id.img_btn_down) {
            //down
            newIndex = 1;
        } else if (view.getId() == R.id.img_btn_top) {
            //top
            newIndex = 0;
        }
        return newIndex;
    }

    /**
     * Silently does nothing until the device is known, and always targets the device's current
     * channel.
     */
    private void onContrlPTZ1(int index, boolean bStop) {
        if (mFunDevice != null) {
            FunSupport.getInstance().requestDevicePTZControl(mFunDevice, index, bStop, mFunDevice.CurrChannel);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_camera_detail_new;
    }

    @Override
    public String getDeviceId_2() {
        return deviceId;
    }

    @Override
    public void onCameraSuccess(CameraDetailBean data) {
        if (data.getId().length() == 0) {
            stopLoading();
            baseDialog.BaseDialog(this,
                    "温馨提示:", "摄像头信息获取失败", "取消", "确定",
                    dialogCallBack);
        } else {
            if (data.getDeviceName() != null) {
                deviceName = data.getDeviceName();
            }
            mFunDevice = null;
            if (data.getUuid() != null) {
                mCurrDevSn = data.getUuid();
            }
            // The reply comes back through onDeviceStatusChanged, matched against mCurrDevSn.
            FunSupport.getInstance().requestDeviceStatus(FunDevType.EE_DEV_NORMAL_MONITOR, mCurrDevSn);
        }
    }

    @Override
    public void onFile(String data) {
        stopLoading();
        baseDialog.BaseDialog(this,
                "温馨提示:", "摄像头信息获取失败", "取消", "确定",
                dialogCallBack);
    }

    /**
     * 切换分辨率
     */
    private void switchMediaStream() {
        // Flips between main and secondary streams; the icon shows the new choice (high for main,
        // low for secondary). Playback is then stopped and reopened through playRealMedia, so the
        // stream is requested again with the new type.
        if (funVideoView != null && mFunDevice != null) {
            if (FunStreamType.STREAM_MAIN == funVideoView.getStreamType()) {
                funVideoView.setStreamType(FunStreamType.STREAM_SECONDARY);
                ivDefinition.setImageResource(R.mipmap.low_view);
            } else {
                funVideoView.setStreamType(FunStreamType.STREAM_MAIN);
                ivDefinition.setImageResource(R.mipmap.high_view);
            }
            funVideoView.stopPlayback();
            playRealMedia();
        }
    }

    /**
     * 横竖屏
     */
    private void switchOrientation() {
        // Any requested orientation other than the two landscape values (including the initial
        // unspecified one) counts as portrait. From there the title bar and footer are hidden and
        // the sensor chooses between the two landscape sides; from landscape they are restored and
        // portrait is forced.
        if (getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE &&
                getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE) {
            baseTitleBar.setVisibility(View.GONE);
            llFoot.setVisibility(View.GONE);
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
        } else {
            if (getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
                baseTitleBar.setVisibility(View.VISIBLE);
                llFoot.setVisibility(View.VISIBLE);
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

            }
        }
    }

    private void tryToCapture() {
        // Capture needs a playing stream. captureImage(null) returns the saved file path, and an
        // empty path means nothing is previewed. The preview is posted to mHandler with a 200 ms
        // delay rather than shown at once.
        if (!funVideoView.isPlaying()) {
            showShortToast(R.string.media_capture_failure_need_playing);
            return;
        }
        String path = funVideoView.captureImage(null);
        if (!TextUtils.isEmpty(path)) {
            Message delayMsg = new Message();
            delayMsg.what = MESSAGE_TOAST_SCREENSHOT_PREVIEW;
            delayMsg.obj = path;
            mHandler.sendMessageDelayed(delayMsg, 200);
        }
    }

    /**
     * 尝试录像
     */
    private void tryToRecord() {
        // 是否正在播放
        if (!funVideoView.isPlaying() || funVideoView.isPaused()) {
            showShortToast(R.string.media_record_failure_need_playing);
            return;
        }

        if (funVideoView.bRecord) {
            funVideoView.stopRecordVideo();
            llRecording.setVisibility(View.GONE);
            ivCut.setImageResource(R.mipmap.cut);
            // The path is read after stopping so the dialog refers to the finished file; the "打开"
            // button passes it to dialogFileCallBack.
            final String filePath = funVideoView.getFilePath();
            baseDialog.BaseDialog(this, getResources().getString(R.string.device_sport_camera_record_success),
                    getString(R.string.media_record_stop) + filePath,
                    "取消", "打开", dialogFileCallBack, filePath);
        } else {
            funVideoView.startRecordVideo(null);
            llRecording.setVisibility(View.VISIBLE);
            ivCut.setImageResource(R.mipmap.recording_blue);
            showShortToast(R.string.media_record_start);
        }
    }

    /**
     * The right button opens the saved recording in FullPlayVideoActivity under the "videoPath"
     * extra; the left button only lets the dialog close.
     */
    BaseDialog.DialogVideoCallBack dialogFileCallBack = new BaseDialog.DialogVideoCallBack() {
        @Override
        public void rightBtn(String data) {
            startActivity(new Intent()
                    .putExtra("videoPath", data)
                    .setClass(NewCameraPlayActivity.this, FullPlayVideoActivity.class));
        }

        @Override
        public void leftBtn() {

        }
    };

    /**
     * Of the SDK device listener callbacks, only onDeviceStatusChanged acts; the list, add, remove
     * and AP callbacks have empty bodies here.
     */
    @Override
    public void onDeviceListChanged() {

    }

    @Override
    public void onDeviceAddedSuccess() {

    }

    @Override
    public void onDeviceAddedFailed(Integer result) {

    }

    @Override
    public void onDeviceRemovedSuccess() {

    }

    @Override
    public void onDeviceRemovedFailed(Integer result) {

    }

    /**
     * 更新设备信息
     */
    @Override
    public void onDeviceStatusChanged(FunDevice funDevice) {
        // The SDK listener can report any device, so only the serial taken from the camera details
        // is accepted; a null serial ignores everything.
        if (null == mCurrDevSn || !mCurrDevSn.equals(funDevice.getDevSn())) {
            return;
        }
        mFunDevice = funDevice;
        stopLoading();
        // For an online device an unknown or missing type is set to a normal monitor, a
        // TalkManager is bound to its serial with empty callbacks, and playback starts. Any other
        // status shows the closing "not online" dialog.
        if (funDevice.devStatus == FunDevStatus.STATUS_ONLINE) {
            if (null == mFunDevice.devType || mFunDevice.devType == FunDevType.EE_DEV_UNKNOWN)
                mFunDevice.devType = FunDevType.EE_DEV_NORMAL_MONITOR;
            // The talk helpers return early while this is null, so talk can only start after an
            // online status.
            mTalkManager = new TalkManager(funDevice.getDevSn(), new TalkManager.OnTalkButtonListener() {
                @Override
                public void OnVoiceOperateResult(int i, int i1) {

                }

                @Override
                public void OnCreateLinkResult(int i) {

                }

                @Override
                public void OnCloseTalkResult(int i) {

                }

                @Override
                public void onUpdateUI() {

                }

                @Override
                public boolean isPressed() {
                    return false;
                }
            });
            playRealMedia();
        } else {
            stopLoading();
            baseDialog.BaseDialog(this,
                    "温馨提示:", "摄像头设备不在线", "取消", "确定",
                    dialogCallBack);
        }
    }

    @Override
    public void onAPDeviceListChanged() {
    }

    /**
     * Expects mFunDevice to be set, since it is dereferenced without a check. A remote device is
     * opened by serial; otherwise the stream is opened on the Wi-Fi gateway IP. The loading
     * indicator and "opening" text stay up until onInfo reports.
     */
    private void playRealMedia() {
        startLoading();
        tvStartVideo.setVisibility(View.VISIBLE);
        tvStartVideo.setText("正在打开视频...");
        if (mFunDevice.isRemote) {
            funVideoView.setRealDevice(mFunDevice.getDevSn(), mFunDevice.CurrChannel);
        } else {

            String strIP = FunSupport.getInstance().getDeviceWifiManager().getGatewayIp();
            funVideoView.setRealDevice(strIP, mFunDevice.CurrChannel);
        }
        // Each new stream starts muted, matching isSoundPlay's initial false.
        funVideoView.setMediaSound(false);
    }

    /**
     * Stops both playback and any active recording; called from onDestroy.
     */
    private void stopMedia() {
        if (funVideoView != null) {
            funVideoView.stopPlayback();
            funVideoView.stopRecordVideo();
        }
    }

    @Override
    public boolean onInfo(MediaPlayer mediaPlayer, int i, int i1) {
        switch (i) {
            // 缓冲开始
            case MediaPlayer.MEDIA_INFO_BUFFERING_START: // begin buffering
                tvStartVideo.setVisibility(View.VISIBLE);
                tvStartVideo.setText("正在缓冲...");
                break;
            // 缓冲结束
            case MediaPlayer.MEDIA_INFO_BUFFERING_END: // end buffering
                tvStartVideo.setVisibility(View.GONE);
                break;
            default:
                break;
        }
        stopLoading();
        return true;
    }

    /**
     * 开始通话
     */
    private void startTalkByDoubleDirection() {
        // mHandler is nulled in onDestroy, so this check also makes the call a no-op after
        // teardown; the SDK call itself is half-duplex.
        if (null == mTalkManager || null == mHandler || null == funVideoView) {
            return;
        }
        mTalkManager.startTalkByHalfDuplex();
    }

    /**
     * 停止通话
     */
    private void stopTalkByDoubleDirection() {
        // Same guards as starting; onDestroy calls this before nulling mHandler so the stop still
        // reaches the TalkManager.
        if (null == mTalkManager || null == mHandler || null == funVideoView) {
            return;
        }
        mTalkManager.stopTalkByHalfDuplex();
    }

    /**
     * 进入录像列表
     */
    private void startRecordList() {
        // The record list needs the SDK device id; "h264;mp4" is passed as the file type filter,
        // and the screen is started with FLAG_ACTIVITY_NEW_TASK.
        if (mFunDevice == null) {
            showShortToast("暂无摄像头信息");
            return;
        }
        Intent intent = new Intent();
        intent.putExtra("FUN_DEVICE_ID", mFunDevice.getId());
        intent.putExtra("FILE_TYPE", "h264;mp4");
        intent.setClass(this, ActivityGuideDeviceRecordList.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    /**
     * Created at field initialization with the no-argument constructor, so it runs on the thread
     * that builds the activity; onDestroy clears its queue and sets it to null.
     */
    private android.os.Handler mHandler = new android.os.Handler() {
        @Override
        public void handleMessage(Message msg) {

            switch (msg.what) {
                case MESSAGE_PLAY_MEDIA:
                    playRealMedia();
                    break;
                case MESSAGE_TOAST_SCREENSHOT_PREVIEW:
                    String path = (String) msg.obj;
                    toastScreenShotPreview(path);
                    break;
                case MESSAGE_OPEN_VOICE:
                    funVideoView.setMediaSound(true);
                    isSoundPlay = true;
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * 截图预览
     */
    private void toastScreenShotPreview(final String path) {
        // Shows the capture in a non-cancelable dialog. Saving copies it into FunPath.PATH_PHOTO
        // under its own file name, and deleting removes the captured file at path.
        BitmapFactory.Options bfoOptions = new BitmapFactory.Options();
        bfoOptions.inJustDecodeBounds = false;
        bfoOptions.inPreferredConfig = Bitmap.Config.RGB_565;
        bfoOptions.inDither = true;// optional
        Bitmap bmp = BitmapFactory.decodeFile(path);

        CDialog.Builder builder = new CDialog.Builder(this);
        LayoutInflater inflater = LayoutInflater.from(this);
        View layout = inflater.inflate(R.layout.dialog_camera_cut_picture, null);
        ImageView imageView = (ImageView) layout.findViewById(R.id.camera_cutpicture);
        TextView tvCaptrue = (TextView) layout.findViewById(R.id.camera_cutpicture_text);
        tvCaptrue.setText("预览");
        imageView.setImageBitmap(bmp);
        builder.setView(layout);
        builder.setCancelable(false);
        builder.setPositiveButton(getResources().getString(R.string.device_socket_capture_save), new android.content.DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                File file = new File(path);
                // An existing file with the same name in the photo folder is left untouched and a
                // "already exists" toast is shown instead.
                File fileSave = new File(FunPath.PATH_PHOTO + File.separator + file.getName());
                if (fileSave.exists())
                    showShortToast(R.string.device_socket_capture_exist);
                else {
                    FileUtils.copyFile(path, FunPath.PATH_PHOTO + File.separator + file.getName());
                    showShortToast(R.string.device_socket_capture_save_success);
                }
            }
        });
        builder.setNegativeButton(getResources().getString(R.string.device_socket_capture_delete), new android.content.DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Deletes only the captured file at path; a copy already saved to the photo folder
                // is kept.
                FunPath.deleteFile(path);
                showShortToast(R.string.device_socket_capture_delete_success);
                dialog.dismiss();
            }
        });
        builder.show();
    }


    @Override
    protected void onDestroy() {
        // Stops media first, then unregisters so no status callback can restart playback, then
        // logs the device out. Talk is stopped before mHandler is nulled because the stop helper
        // returns early without a handler. Pending messages such as a delayed screenshot preview
        // are dropped.
        stopMedia();
        FunSupport.getInstance().removeOnFunDeviceListener(this);
        if (mFunDevice != null) {
            FunSupport.getInstance().requestDeviceLogout(mFunDevice);
        }
        if (mTalkManager != null) {
            stopTalkByDoubleDirection();
        }
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
            mHandler = null;
        }
        super.onDestroy();
    }

    /**
     * Asks for the RECORD_AUDIO permission on every tap. Once granted, isTalk decides whether to
     * stop or start talking; the flag and the label then flip together. A refusal leaves the talk
     * state unchanged and shows a toast.
     */
    private void powerVideo() {
        AcpOptions options = new AcpOptions.Builder()
                .setPermissions(Manifest.permission.RECORD_AUDIO)
                .build();
        Acp.getInstance(this).request(options, new AcpListener() {
            @Override
            public void onGranted() {
                if (isTalk) {
                    stopTalkByDoubleDirection();
                    tvTalk.setText("点击进行通话");
                } else {
                    startTalkByDoubleDirection();
                    tvTalk.setText("通话中。。。");
                }
                isTalk = !isTalk;
            }

            @Override
            public void onDenied(List<String> permissions) {
                showShortToast("未打开通话设置");
            }
        });
    }
}
