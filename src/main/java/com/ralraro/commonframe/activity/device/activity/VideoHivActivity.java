/*
 * Shows a live camera stream through the EZOpenSDK player and drives sound, definition, local
 * recording, snapshots, orientation and the PTZ direction overlay from one click handler. initView
 * reads the token and device code from the intent and calls startRealPlay, which builds the player
 * once, binds it to the surface and to mHandler, and then restarts the stream. The player reports
 * success or failure as messages to mHandler, which sets isPlaying; recording and snapshots check
 * that flag before they touch the player. The definition switch sets the level on a worker thread
 * and then restarts the stream on the UI thread, and onDestroy releases the player.
 */
package com.ralraro.commonframe.activity.device.activity;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ralraro.commonframe.R;
import com.ralraro.commonframe.base.basemvp.BaseActivity;
import com.ralraro.commonframe.base.basemvp.TitleBar;
import com.ralraro.commonframe.lib.funsdk.support.FunPath;
import com.ralraro.commonframe.yinshi.CameraVideoSDActivity;
import com.ralraro.commonframe.yinshi.EZUtils;
import com.ralraro.company.ui.moni.activity.CamareAlarmPhotoActivity;
import com.videogo.exception.InnerException;
import com.videogo.openapi.EZConstants;
import com.videogo.openapi.EZOpenSDK;
import com.videogo.openapi.EZPlayer;
import com.videogo.util.LogUtil;

/**
 * 萤石云摄像头实时画面（需列表给出 accessToken 与 deviceCode）：声音、清晰度、录像、截图、对讲、云台、全屏、
 * 报警图片与本地录像列表。经萤石 SDK 的播放器取流，播放结果由 handler 的消息告知。
 */
public class VideoHivActivity extends BaseActivity {
    private static final String TAG = "VideoHivActivity";
    @BindView(R.id.realplay_sv)
    SurfaceView mRealPlaySv;
    @BindView(R.id.base_title_bar)
    TitleBar baseTitleBar;
    @BindView(R.id.tv_start_video)
    TextView tvStartVideo;
    @BindView(R.id.ll_recording)
    LinearLayout llRecording;
    @BindView(R.id.btn_camera)
    ImageButton btnCamera;
    @BindView(R.id.textStreamStat)
    TextView textStreamStat;
    @BindView(R.id.iv_sound)
    ImageView ivSound;
    @BindView(R.id.tv_definition)
    TextView tvDefinition;
    @BindView(R.id.iv_video)
    ImageView ivVideo;
    @BindView(R.id.iv_cut)
    ImageView ivCut;
    @BindView(R.id.iv_full_screen)
    ImageView ivFullScreen;
    @BindView(R.id.btnFishEyeInfo)
    ImageView btnFishEyeInfo;
    @BindView(R.id.ll_menu)
    LinearLayout llMenu;
    @BindView(R.id.layoutChannelBtn)
    LinearLayout layoutChannelBtn;
    @BindView(R.id.iv_talk)
    ImageView ivTalk;
    @BindView(R.id.iv_ptz)
    ImageView ivPtz;
    @BindView(R.id.tv_talk)
    TextView tvTalk;
    @BindView(R.id.ll_talk)
    LinearLayout llTalk;
    @BindView(R.id.ll_take_photo)
    LinearLayout llTakePhoto;
    @BindView(R.id.ll_alarm_photo)
    LinearLayout llAlarmPhoto;
    @BindView(R.id.ll_foot)
    LinearLayout llFoot;
    @BindView(R.id.ll_body)
    LinearLayout llBody;
    @BindView(R.id.rv_video)
    RelativeLayout rvVideo;
    @BindView(R.id.realplay_ptz_direction_iv)
    ImageView mRealPlayPtzDirectionIv;

    /**
     * deviceId is only passed on to the alarm photo screen, while accessToken and deviceCode drive
     * playback; a missing extra makes these null, which TextUtils.isEmpty in startRealPlay treats
     * the same as empty.
     */
    String deviceId = "";
    String accessToken = "";
    String deviceCode = "";
    /**
     * 是否正在播放；只有播放中才能录像、截图与对讲
     */
    boolean isPlaying = false;
    /**
     * Starts false to match the sound_close icon set in initView, so the player's sound stays
     * closed until the first toggle.
     */
    boolean isSoundPlay = false;
    /**
     * true 高清，false 标清
     */
    boolean isHd = true;
    /**
     * Read only by the landscape tap on the picture, and reset to false when switchOrientation
     * returns to portrait.
     */
    boolean isShowMenu = false;
    /**
     * Becomes true only when startLocalRecordWithFile returns true, so a failed start leaves the
     * next tap trying to start again.
     */
    boolean isRecording = false;
    /**
     * Created lazily by the first startRealPlay that has both credentials. isPlaying can only
     * become true through a message from this player, so the isPlaying checks before recording and
     * capture also keep those calls off a null player.
     */
    EZPlayer mEZPlayer;
    /**
     * The Handler is built while the activity is being constructed, so it uses the main looper and
     * its callback may touch views. Message codes other than success and failure are ignored, and
     * returning true marks every message as handled.
     */
    private final Handler mHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            if (msg.what == EZConstants.EZRealPlayConstants.MSG_REALPLAY_PLAY_SUCCESS) {
                isPlaying = true;
                tvStartVideo.setVisibility(View.GONE);
            } else if (msg.what == EZConstants.EZRealPlayConstants.MSG_REALPLAY_PLAY_FAIL) {
                onPlayFailed();
            }
            return true;
        }
    });

    @Override
    public int getLayoutId() {
        return R.layout.activity_video_hiv;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView() {
        setTitle(this, "视频监控", "", true);
        deviceId = getIntent().getStringExtra("deviceId");
        accessToken = getIntent().getStringExtra("accessToken");
        deviceCode = getIntent().getStringExtra("deviceCode");
        llRecording.setVisibility(View.GONE);
        mRealPlayPtzDirectionIv.setVisibility(View.GONE);
        tvDefinition.setText("高清");
        ivSound.setImageResource(R.mipmap.sound_close);
        startRealPlay();
    }

    /**
     * 打开实时画面
     */
    private void startRealPlay() {
        // The flag is cleared before each (re)start, so recording, capture and talk are refused
        // until a new success message arrives.
        isPlaying = false;
        tvStartVideo.setVisibility(View.VISIBLE);
        // Without credentials no player is created and the message stays over the surface;
        // isPlaying stays false, so the controls that need a stream only toast.
        if (TextUtils.isEmpty(accessToken) || TextUtils.isEmpty(deviceCode)) {
            tvStartVideo.setText("暂无摄像头信息");
            return;
        }
        tvStartVideo.setText("正在打开视频...");
        LogUtil.d(TAG, "realPlay " + deviceCode + (isHd ? " HD" : " SD"));
        // The token is set and the player created only once; later calls, such as the restart
        // after a definition change, reuse the same player and surface.
        if (mEZPlayer == null) {
            EZOpenSDK.getInstance().setAccessToken(accessToken);
            mEZPlayer = EZOpenSDK.getInstance().createPlayer(deviceCode, 1);
            mEZPlayer.setHandler(mHandler);
            mEZPlayer.setSurfaceHold(mRealPlaySv.getHolder());
        }
        // Stopping first lets one call serve both the first start and a restart that must pick up
        // the new definition.
        mEZPlayer.stopRealPlay();
        mEZPlayer.startRealPlay();
    }

    /**
     * Runs on the failure message: the status overlay comes back with the failure text and the
     * stream statistics are blanked.
     */
    private void onPlayFailed() {
        isPlaying = false;
        tvStartVideo.setVisibility(View.VISIBLE);
        tvStartVideo.setText("视频播放失败");
        textStreamStat.setText("");
    }

    @OnClick({R.id.iv_sound, R.id.tv_definition, R.id.iv_video, R.id.iv_cut, R.id.iv_full_screen, R.id.ll_talk,
            R.id.ll_take_photo, R.id.ll_alarm_photo, R.id.ll_play_ptz, R.id.rl_keyboard})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_sound://声音
                // The flag and icon change even when mEZPlayer is still null; only the SDK call is
                // skipped in that case.
                isSoundPlay = !isSoundPlay;
                ivSound.setImageResource(isSoundPlay ? R.mipmap.sound : R.mipmap.sound_close);
                if (mEZPlayer != null) {
                    if (isSoundPlay) {
                        mEZPlayer.openSound();
                    } else {
                        mEZPlayer.closeSound();
                    }
                }
                break;
            case R.id.tv_definition://高清/标清：先在设备上设清晰度（2 高清，1 标清；联网，放在子线程），再重新取流
                // The flag flips before the worker runs, so the label and the level sent agree:
                // from HD one tap gives isHd false, the label 标清 and level 1.
                isHd = !isHd;
                tvDefinition.setText(isHd ? "高清" : "标清");
                new Thread(() -> {
                    EZOpenSDK.getInstance().setVideoLevel(deviceCode, 1, isHd ? 2 : 1);
                    runOnUiThread(() -> {
                        // The worker may finish after the screen has closed and released the
                        // player, so the restart is skipped once the activity is destroyed.
                        if (!isDestroyed()) {
                            startRealPlay();
                        }
                    });
                }).start();
                break;
            case R.id.iv_cut://录像
                // The checks run in order: not playing only toasts, an active recording is
                // stopped, and otherwise a start is tried; a false return changes nothing and
                // shows no toast.
                if (!isPlaying) {
                    showShortToast(getString(R.string.media_record_failure_need_playing));
                } else if (isRecording) {
                    mEZPlayer.stopLocalRecord();
                    isRecording = false;
                    llRecording.setVisibility(View.GONE);
                } else if (mEZPlayer.startLocalRecordWithFile(FunPath.getRecordPath())) {
                    isRecording = true;
                    llRecording.setVisibility(View.VISIBLE);
                    showShortToast(R.string.media_record_start);
                }
                break;
            case R.id.iv_video://本地录像列表
                startActivity(new Intent().setClass(this, CameraVideoSDActivity.class));
                break;
            case R.id.ll_take_photo://截图
                if (!isPlaying) {
                    showShortToast(getString(R.string.media_capture_failure_need_playing));
                } else {
                    // A null bitmap leads to no toast at all, and an InnerException while saving
                    // is only printed, so the success toast appears only after a save that did not
                    // throw.
                    Bitmap picture = mEZPlayer.capturePicture();
                    if (picture != null) {
                        try {
                            EZUtils.saveCapturePictrue(FunPath.getCapturePath(), picture);
                            showShortToast(R.string.device_socket_capture_save_success);
                        } catch (InnerException e) {
                            e.printStackTrace();
                        }
                    }
                }
                break;
            case R.id.iv_full_screen://横竖屏
                switchOrientation();
                break;
            case R.id.ll_talk://对讲
                // Only the case with no stream gets feedback here; while playing, the tap has no
                // effect.
                if (!isPlaying) {
                    showShortToast("请在播放时对讲");
                }
                break;
            case R.id.ll_alarm_photo://报警图片
                startActivity(new Intent().putExtra("deviceId", deviceId)
                        .setClass(this, CamareAlarmPhotoActivity.class));
                break;
            case R.id.ll_play_ptz://云台方向盘
                // Each tap flips the direction overlay between visible and gone, starting from the
                // gone state set in initView.
                mRealPlayPtzDirectionIv.setVisibility(mRealPlayPtzDirectionIv.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                break;
            case R.id.rl_keyboard://横屏时点击画面显示/隐藏菜单
                // The menu is set from the flag before it flips: in landscape with isShowMenu
                // false, the first tap hides the menu and sets true, and the next tap shows it
                // again.
                if (getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
                    llMenu.setVisibility(isShowMenu ? View.VISIBLE : View.GONE);
                    isShowMenu = !isShowMenu;
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // The player is released before super.onDestroy; it may still be null if startRealPlay
        // returned early.
        if (mEZPlayer != null) {
            mEZPlayer.release();
        }
        super.onDestroy();
    }

    private void switchOrientation() {
        // Any requested orientation other than the two landscape values counts as portrait, so the
        // first press goes to sensor landscape with the title bar and footer hidden. The return to
        // portrait shows them and the menu again and resets isShowMenu, so the next landscape tap
        // hides the menu first.
        if (getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE &&
                getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE) {
            baseTitleBar.setVisibility(View.GONE);
            llFoot.setVisibility(View.GONE);
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
        } else {
            baseTitleBar.setVisibility(View.VISIBLE);
            llFoot.setVisibility(View.VISIBLE);
            llMenu.setVisibility(View.VISIBLE);
            isShowMenu = false;
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }
}
