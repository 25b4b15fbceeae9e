/*
 * Collects a written description plus up to nine photos, one video and one voice recording for a
 * device, uploads the media and then submits the record, closing with RESULT_OK on success.
 * initView reads deviceId, proType and deviceState from the launching Intent and wires up the
 * photo grid, the press-and-hold recorder and the seek bar. Each media action first asks for
 * runtime permissions, then opens a camera, gallery or recorder screen whose result lands in
 * onActivityResult or in a gallery callback. Pressing next shows a progress dialog and starts the
 * file upload; the returned ids reach onSuccess(picIds, mvIds, auIds), which hands them to the
 * submit presenter. The photo list, the video path and the audio path are the shared state that
 * the getters read at upload time.
 */
package com.ralraro.company.ui.moni.activity;

import android.Manifest;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.database.Cursor;
import android.media.MediaPlayer;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.finalteam.rxgalleryfinal.RxGalleryFinalApi;
import cn.finalteam.rxgalleryfinal.bean.MediaBean;
import cn.finalteam.rxgalleryfinal.rxbus.RxBusResultDisposable;
import cn.finalteam.rxgalleryfinal.rxbus.event.ImageMultipleResultEvent;
import cn.finalteam.rxgalleryfinal.utils.Logger;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.mylhyl.acp.Acp;
import com.mylhyl.acp.AcpListener;
import com.mylhyl.acp.AcpOptions;
import com.ralraro.commonframe.Dialog.TakePhotoPopwindow;
import com.ralraro.commonframe.R;
import com.ralraro.commonframe.activity.message.activity.SelectAlbumRecordActivity;
import com.ralraro.commonframe.activity.message.activity.VideoDetailActivity;
import com.ralraro.commonframe.activity.message.activity.VideoSelectActivity;
import com.ralraro.commonframe.adapter.message.NewSubmitAdapter;
import com.ralraro.commonframe.base.basemvp.BaseActivity;
import com.ralraro.commonframe.base.utils.PowerUtil;
import com.ralraro.commonframe.bean.PhotoNormalBean;
import com.ralraro.commonframe.utils.BaseUtil;
import com.ralraro.commonframe.utils.soundrecording.AudioRecoderUtils;
import com.ralraro.commonframe.utils.soundrecording.PopupWindowFactory;
import com.ralraro.commonframe.utils.soundrecording.TimeUtils;
import com.ralraro.company.ui.moni.Interface.BatchNewSubmitListener;
import com.ralraro.company.ui.moni.presenter.BatchNewSubmitPresenter;
import com.ralraro.inspection.ui.mine.Interface.BasePutFileListener;
import com.ralraro.inspection.ui.mine.presenter.BasePutFilePresenter;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 完成上传的 Activity
 */
public class BatchNewSubmitActivity extends BaseActivity implements BasePutFileListener.View, BatchNewSubmitListener.View {

    /**
     * Press-and-hold area for recording. Its touch listener in initView starts and stops the
     * recorder, and getAudioPower toggles its visibility.
     */
    @BindView(R.id.ll_sound)
    LinearLayout llSound;
    @BindView(R.id.ll_all)
    LinearLayout llAll;
    @BindView(R.id.btn_audio)
    Button btnAudio;
    @BindView(R.id.iv_video)
    ImageView ivVideo;
    @BindView(R.id.item_photo_img_cha)
    ImageView itemPhotoImgCha;
    @BindView(R.id.iv_video_play)
    ImageView ivVideoPlay;
    @BindView(R.id.et_explain)
    EditText etExplain;
    @BindView(R.id.rv_image)
    RecyclerView rvImage;
    @BindView(R.id.btn_next)
    Button btnNext;
    /**
     * Backing list for the photo grid. While fewer than nine photos are held, index 0 is a
     * placeholder with flag true and an empty path that serves as the add-photo entry. The
     * placeholder is removed once nine photos are present.
     */
    public List<PhotoNormalBean> datas;
    /**
     * Adapter over datas. Every change to the list is followed by notifyDataSetChanged so the grid
     * matches it.
     */
    public NewSubmitAdapter newSubmitAdapter;
    /**
     * Popup holding the microphone layout, shown while the record area is pressed.
     */
    private PopupWindowFactory mPop;
    private ImageView mImageView;
    private TextView mTextView;
    /**
     * Recorder whose listener updates the popup during recording and reports the saved file when
     * recording stops.
     */
    private AudioRecoderUtils mAudioRecoderUtils;
    @BindView(R.id.ll_audio_play)
    LinearLayout llAudioPlay;
    @BindView(R.id.tv_music_cur)
    TextView tvMusicCur;
    @BindView(R.id.tv_music_length)
    TextView tvMusicLength;
    @BindView(R.id.seekBar)
    SeekBar seekBar;
    @BindView(R.id.iv_play)
    ImageView ivPlay;
    private boolean isSeekBarChanging;//互斥变量，防止进度条冲突
    /**
     * Player for the latest recording. initMediaPlayer recreates it for each new file, and
     * onDestroy releases it.
     */
    private MediaPlayer mMediaPlayer;
    /**
     * Stays empty until a recording of at least 2000 ms finishes. getAudio returns an empty list
     * while it is empty.
     */
    String fileAudioPaths = "";//音频文件路径
    /**
     * Drives the 50 ms progress updates. It is replaced each time playback starts through the
     * first branch of the iv_play case.
     */
    private Timer timer;
    /**
     * Stays true across a pause so that the next tap resumes playback. Only onCompletion resets it
     * to false.
     */
    boolean isPlayer = false;//是否在播放
    /**
     * Formats millisecond positions for the time labels by printing their minute and second
     * fields.
     */
    SimpleDateFormat format;
    /**
     * SELECT_VIDEO and SELECT_PHOTO_ALBUM share the value 12. The first pair is compared only
     * against the type passed to showPopupWindow, and the second pair only against the type passed
     * to getPowerPhone and getPowerVideo, so the two values are never tested against each other.
     */
    private int SELECT_PHOTO = 11;// 選擇圖庫或者拍照
    private int SELECT_VIDEO = 12;// 選擇圖庫或者拍照
    private int SELECT_PHOTO_PHONE = 13;// 點擊了拍照
    private int SELECT_PHOTO_ALBUM = 12;// 點擊了圖庫
    /**
     * Request code for VideoSelectActivity, whose result carries the chosen file under
     * "originalPath".
     */
    private int SELECT_VIDEO_CODE = 166;
    /**
     * Request code for SelectAlbumRecordActivity, whose result carries "videoUrl" and a
     * "videoImage" thumbnail.
     */
    private int VIDEO_CODE = 54;
    private static final int VIDEO_WITH_CAMERA = 20;
    /**
     * Empty means no video is chosen. onActivityResult sets it, and the item_photo_img_cha button
     * clears it.
     */
    private String localVideoPath = "";

    @Override
    public int getLayoutId() {
        return R.layout.activity_submit;
    }

    TakePhotoPopwindow takePhotoPopwindow;
    private BatchNewSubmitPresenter presenter;
    private BasePutFilePresenter basePutFilePresenter;

    @Override
    public void initPresenter() {
        // The file presenter uploads the media first, and the other presenter submits the record
        // with the ids that upload returns.
        presenter = new BatchNewSubmitPresenter(this);
        basePutFilePresenter = new BasePutFilePresenter(this);
    }

    /**
     * Created on the first valid next press and reused afterwards. Both result callbacks dismiss
     * it.
     */
    private ProgressDialog mProgressDialog;
    /**
     * These are read from Intent extras in initView and handed back through getProType,
     * getDeviceId_2 and getDeviceState. Each holds null if the launching Intent omitted that
     * extra.
     */
    String proType = "";
    String deviceId = "";
    String deviceState = "";

    @Override
    public void initView() {
        setTitle(this, getResources().getString(R.string.message_submit), "", true);
        deviceId = getIntent().getStringExtra("deviceId");
        proType = getIntent().getStringExtra("proType");
        deviceState = getIntent().getStringExtra("deviceState");

        // datas starts empty, so the size check below always adds the add-photo placeholder.
        datas = new ArrayList<>();
        seekBar.setOnSeekBarChangeListener(new MySeekBar());

        // The microphone layout is inflated without a parent so the popup can host it. The icon
        // and time views are looked up on this layout, not on the activity.
        View view = View.inflate(this, R.layout.layout_micro_phone, null);
        mPop = new PopupWindowFactory(this, view);
        format = new SimpleDateFormat("mm:ss");
        takePhotoPopwindow = new TakePhotoPopwindow(this);
        //语音 控件
        mImageView = (ImageView) view.findViewById(R.id.iv_recording_icon);
        mTextView = (TextView) view.findViewById(R.id.tv_recording_time);
        //语音 工具类
        mAudioRecoderUtils = new AudioRecoderUtils();
        // Seeds the grid with the single placeholder so the user has an entry for adding photos.
        if (datas.size() == 0) {
            PhotoNormalBean bean = new PhotoNormalBean();
            bean.setFlag(true);
            bean.setStrPath("");
            datas.add(bean);
        }
        // Three-column grid.
        rvImage.setLayoutManager(new GridLayoutManager(this, 3, GridLayoutManager.VERTICAL, false));
        newSubmitAdapter = new NewSubmitAdapter(R.layout.item_photo, datas, onclick);
        rvImage.setAdapter(newSubmitAdapter);
        mAudioRecoderUtils.setOnAudioStatusUpdateListener(new AudioRecoderUtils.OnAudioStatusUpdateListener() {
            // Maps the decibel value onto drawable levels 3000 to 9000 as db goes from 0 to 100.
            // For example, 50 dB gives 3000 + 6000 * 50 / 100 = 6000.
            @Override
            public void onUpdate(double db, long time) {
                //录音中....db为声音分贝，time为录音时长
                mImageView.getDrawable().setLevel((int) (3000 + 6000 * db / 100));
                mTextView.setText(TimeUtils.long2String(time));
            }

            // Receives the saved file path and the recording length in milliseconds.
            @Override
            public void onStop(String filePath, long l) {
                //录音结束，filePath为保存路径
                if (l < 2000) {
                    // A recording shorter than 2000 ms is reported and discarded. fileAudioPaths
                    // keeps its earlier value and no player is built.
                    showShortToast("录制时间过短");
                    return;
                } else {
                    if (!TextUtils.isEmpty(filePath)) {
                        fileAudioPaths = filePath;
                    }
                    // Storage permission is requested before the player reads the file. When it is
                    // granted, initMediaPlayer loads the file.
                    getPower();

                }
            }
        });
        llSound.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (v.getId() == R.id.ll_sound) {
                    // Stops the parent from intercepting the gesture while the finger is held, so
                    // ACTION_UP reaches this listener and recording stops.
                    v.getParent().requestDisallowInterceptTouchEvent(true);
                    switch (event.getAction()) {
                        case MotionEvent.ACTION_DOWN:
                            //显示对话框
                            mPop.showAtLocation(llAll, Gravity.CENTER, 0, 0);
                            // Recording starts on press. Release stops it, and onStop above then
                            // decides whether to keep the file.
                            mAudioRecoderUtils.startRecord();
                            break;
                        case MotionEvent.ACTION_UP:
                            //放开手指，取消对话框显示
                            v.getParent().requestDisallowInterceptTouchEvent(false);
                            // Stopping the recorder triggers onStop, which keeps or drops the
                            // file. Interception is handed back to the parent first.
                            mAudioRecoderUtils.stopRecord();
                            mPop.dismiss();
                            break;
                        default:
                            break;
                    }
                }
                // Returning true claims the whole gesture, so later move and up events come to
                // this listener.
                return true;
            }
        });
        // Storage permission is asked for up front. isReadPower records the answer, and the media
        // buttons ask again while it is false.
        getBasePower();
    }


    /**
     * Mirrors whether the record area is visible, and flips on each granted microphone request.
     */
    boolean isSoundShow = false;
    /**
     * True once storage permission has been granted, false after a denial.
     */
    boolean isReadPower = false;


    @OnClick({R.id.iv_video, R.id.iv_play, R.id.btn_next, R.id.btn_audio, R.id.item_photo_img_cha, R.id.iv_video_play})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_audio://音频
                // The storage request and the microphone request run back to back. Only the
                // microphone grant toggles the record area.
                if (!isReadPower) {
                    getBasePower();//音频 使用的相同的存储权限
                }
                getAudioPower();

                break;
            case R.id.iv_video_play:
                // Opens the preview screen with whatever path is currently held, which may be
                // empty.
                startActivity(new Intent().putExtra("localVideoPath", localVideoPath).setClass(BatchNewSubmitActivity.this, VideoDetailActivity.class));
                break;
            case R.id.item_photo_img_cha:
                BaseUtil.closeKeyboard(this);
                // Clearing the path removes the video from getVideo and restores the add-video
                // icon.
                localVideoPath = "";
                ivVideoPlay.setVisibility(View.GONE);
                itemPhotoImgCha.setVisibility(View.GONE);
                ivVideo.setImageResource(R.mipmap.add_video);
                break;
            case R.id.iv_play:
                // Tap cycle: when the player is idle and isPlayer is false, a tap starts playback
                // and a new timer. While it is playing, a tap pauses it. While it is paused, a tap
                // resumes it with the existing timer. After completion the next tap takes this
                // first branch again.
                if (mMediaPlayer != null && !mMediaPlayer.isPlaying() && !isPlayer) {
                    ivPlay.setImageResource(R.mipmap.icon_stop);
                    isPlayer = true;
                    mMediaPlayer.start();
                    // Any earlier timer is cancelled so only one task updates the bar.
                    if (timer != null) timer.cancel();
                    timer = new Timer();

                    // 执行一个定时器，0毫秒后开始执行，每50毫秒执行一次
                    timer.schedule(new TimerTask() {
                        // Runs off the UI thread every 50 ms, starting at once.
                        @Override
                        public void run() {
                            // Skipped while the user drags the bar, so the timer does not fight
                            // the thumb. The label update is posted to the UI thread.
                            if (!isSeekBarChanging) {
                                seekBar.setProgress(mMediaPlayer.getCurrentPosition());
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        //可以在这里改UI
                                        if (mMediaPlayer!=null&&tvMusicCur!=null){
                                            // The null check covers a post that runs after
                                            // onDestroy has released the player and set it to
                                            // null.
                                            tvMusicCur.setText("" + format.format(mMediaPlayer.getCurrentPosition()));
                                        }

                                    }
                                });
                            }
                        }
                    }, 0, 50);
                } else if (mMediaPlayer.isPlaying() && isPlayer) {
                    // Pausing keeps isPlayer true so the next tap takes the resume branch below.
                    isPlayer = true;
                    ivPlay.setImageResource(R.mipmap.icon_play);
                    mMediaPlayer.pause();
                } else if (!mMediaPlayer.isPlaying() && isPlayer) {
                    ivPlay.setImageResource(R.mipmap.icon_stop);
                    isPlayer = true;
                    mMediaPlayer.start();
                }
                break;
            case R.id.iv_video://视频
                if (!isReadPower) {
                    getBasePower();//使用相同的存储权限
                }
                // The keyboard is closed before the chooser popup appears over the form.
                BaseUtil.closeKeyboard(this);
                showPopupWindow(SELECT_VIDEO);
                break;
            case R.id.btn_next:
                // The description is required. The check uses the untrimmed text.
                if (TextUtils.isEmpty(etExplain.getText().toString())) {
                    showShortToast("请填写警情描述!");
                    return;
                }
                // The dialog is cannot be dismissed by an outside touch, so the form stays blocked
                // until a result callback dismisses it.
                if (mProgressDialog == null) {
                    mProgressDialog = new ProgressDialog(this);
                    mProgressDialog.setMessage("视频图片正在上传中，请稍后...");
                    mProgressDialog.setCanceledOnTouchOutside(false);
                }
                mProgressDialog.show();
                // Files are uploaded first. The result comes back through onSuccess(picIds,
                // mvIds, auIds), which forwards it to the other presenter.
                basePutFilePresenter.putData();
                break;
        }
    }

    /**
     * 显示音频时长
     */
    private void initMediaPlayer() {
        try {
            // With no recording path, the method does nothing.
            if (!TextUtils.isEmpty(fileAudioPaths)) {
                // The previous player is stopped and released before a new one reads the new file,
                // so only one player holds a recording.
                if (mMediaPlayer != null) {
                    mMediaPlayer.stop();
                    mMediaPlayer.release();
                    mMediaPlayer = null;
                    mMediaPlayer = new MediaPlayer();
                } else {
                    mMediaPlayer = new MediaPlayer();
                }

                llAudioPlay.setVisibility(View.VISIBLE);
                mMediaPlayer.setDataSource(fileAudioPaths);
                // prepare() blocks on the calling thread until the file is ready to play.
                mMediaPlayer.prepare();
                mMediaPlayer.setLooping(false);
                mMediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                    @Override
                    public void onPrepared(MediaPlayer mp) {
                        seekBar.setMax(mMediaPlayer.getDuration());
                        tvMusicLength.setText("" + format.format(mMediaPlayer.getDuration()));
                        tvMusicCur.setText("00:00");
                    }
                });
                // Completion clears isPlayer while the timer keeps running. The next iv_play tap
                // cancels that timer and schedules a fresh one.
                mMediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mp) {
                        Log.d("tag", "播放完毕");
                        isPlayer = false;
                    }
                });

            }
        } catch (Exception e) {
            // Failures from setDataSource or prepare are only printed. The player panel has
            // already been made visible above.
            e.printStackTrace();
        }
    }

    /**
     * The bar's max is the duration in milliseconds, so progress maps directly to a player
     * position.
     */
    public class MySeekBar implements SeekBar.OnSeekBarChangeListener {

        /**
         * On release, the player jumps to the thumb's millisecond position and the timer resumes
         * its updates.
         */
        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
            //停止拖动滚动条
            isSeekBarChanging = false;
            //获取移动滚动条停止时的值
            int ii = seekBar.getProgress();
            //播放器跳到滑动条所在的位置
            mMediaPlayer.seekTo(ii);
        }

        /**
         * While the flag is set, the timer task leaves the bar alone.
         */
        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {
            //拖动期间定时器不再更新进度
            isSeekBarChanging = true;
        }

        @Override
        public void onProgressChanged(SeekBar seekBar, int ii, boolean b) {


        }

    }

    @Override
    public String getExplain() {
        // Returns "" when the text is null or only whitespace, and the untrimmed text otherwise.
        // For example, "  leak " returns "  leak ".
        return etExplain.getText() != null && !"".equals(etExplain.getText().toString().trim()) ? etExplain.getText().toString() : "";
    }

    @Override
    public String getProType() {
        return proType;
    }

    @Override
    public String getDeviceId_2() {
        return deviceId;
    }

    @Override
    public String getDeviceState() {
        return deviceState;
    }

    @Override
    public void onSuccess(String msg) {
        // Final success of the submit step: it clears the dialog, reports success and returns
        // RESULT_OK to the caller.
        if (mProgressDialog != null) {
            mProgressDialog.dismiss();
        }
        stopLoading();
        showShortToast("复核成功!");
        setResult(Activity.RESULT_OK);
        finish();
    }

    @Override
    public List<String> getPic() {
        // Placeholder entries have an empty path and are skipped. For example, [placeholder,
        // a.jpg, b.jpg] gives [a.jpg, b.jpg].
        List<String> content_img = new ArrayList<>();
        for (int i = 0; i < datas.size(); i++) {
            if (!TextUtils.isEmpty(datas.get(i).getStrPath())) {
                content_img.add(datas.get(i).getStrPath());
            }
        }
        return content_img;
    }

    @Override
    public List<String> getVideo() {
        // Holds zero or one path, depending on whether a video is chosen.
        List<String> content_video = new ArrayList<>();
        if (!TextUtils.isEmpty(localVideoPath)) {
            content_video.add(localVideoPath);
        }
        return content_video;
    }

    @Override
    public List<String> getAudio() {
        // Holds zero or one path, depending on whether a recording was kept.
        List<String> content_audio = new ArrayList<>();
        if (!TextUtils.isEmpty(fileAudioPaths)) {
            content_audio.add(fileAudioPaths);
        }
        return content_audio;
    }

    @Override
    public void onSuccess(String picIds, String mvIds, String auIds) {
        // Second stage: the uploaded file ids go to the submit presenter. The progress dialog
        // stays up until onSuccess(msg) or onFile(msg) arrives.
        presenter.processDeviceTrouble(picIds, mvIds, auIds);
    }

    @Override
    public void onFile(String msg) {
        // On failure, the dialog is dismissed and the message is shown. The screen stays open, so
        // the user can press next again.
        if (mProgressDialog != null) {
            mProgressDialog.dismiss();
        }
        stopLoading();
        showShortToast(msg);
    }

    /**
     * Shows the camera/album chooser. type is SELECT_PHOTO or SELECT_VIDEO and decides which
     * permission route a choice takes. A fresh inflation of the activity layout serves only as the
     * anchor view for showAtLocation.
     */
    public void showPopupWindow(final int type) {
        // 引入窗口配置文件
        View view = LayoutInflater.from(this).inflate(
                R.layout.activity_submit, null);

        takePhotoPopwindow.showAtLocation(view, Gravity.CENTER, 0, 0);
        takePhotoPopwindow.setOnItemClick(position -> {
            // Position 1 takes the camera route, position 2 takes the album route, and position 3
            // only dismisses.
            if (position == 1) {
                if (type == SELECT_PHOTO) {
                    getPowerPhone(SELECT_PHOTO_PHONE);
                } else if (type == SELECT_VIDEO) {
                    getPowerVideo(SELECT_PHOTO_PHONE);
                }

                takePhotoPopwindow.dismiss();
            } else if (position == 2) {
                if (type == SELECT_PHOTO) {
                    getPowerPhone(SELECT_PHOTO_ALBUM);
                } else if (type == SELECT_VIDEO) {
                    getPowerVideo(SELECT_PHOTO_ALBUM);
                }

                takePhotoPopwindow.dismiss();
            } else if (position == 3) {
                takePhotoPopwindow.dismiss();
            }
        });
    }

    /**
     * Each grant flips the record area between shown and hidden, tracked by isSoundShow.
     */
    private void getAudioPower() {
        Acp.getInstance(this).request(new AcpOptions.Builder()
                        .setPermissions(Manifest.permission.RECORD_AUDIO)
                        .build(),
                new AcpListener() {
                    @Override
                    public void onGranted() {
                        if (isSoundShow) {
                            llSound.setVisibility(View.GONE);
                        } else {
                            llSound.setVisibility(View.VISIBLE);
                        }
                        isSoundShow = !isSoundShow;
                    }

                    @Override
                    public void onDenied(List<String> permissions) {
                        showShortToast(getResources().getString(R.string.no_write_read_permission_need_open));
                    }
                });
    }

    /**
     * Called after a kept recording, so the player is built only once storage access is granted.
     */
    private void getPower() {
        Acp.getInstance(this).request(new AcpOptions.Builder()
                        .setPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        .build(),
                new AcpListener() {
                    @Override
                    public void onGranted() {
                        initMediaPlayer();
                    }

                    @Override
                    public void onDenied(List<String> permissions) {
                        showShortToast(getResources().getString(R.string.no_write_read_permission_need_open));

                    }
                });
    }

    /**
     * Records the storage answer in isReadPower, which the media buttons check before asking
     * again.
     */
    private void getBasePower() {
        Acp.getInstance(this).request(new AcpOptions.Builder()
                        .setPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        .build(),
                new AcpListener() {
                    @Override
                    public void onGranted() {
                        isReadPower = true;
                    }

                    @Override
                    public void onDenied(List<String> permissions) {
                        isReadPower = false;
                        showShortToast(getResources().getString(R.string.no_write_read_permission_need_open));

                    }
                });
    }

    /**
     * Camera permission gates both routes here, including the album route.
     */
    private void getPowerPhone(final int type) {
        Acp.getInstance(this).request(new AcpOptions.Builder()
                        .setPermissions(Manifest.permission.CAMERA)
                        .build(),
                new AcpListener() {
                    @Override
                    public void onGranted() {
                        if (type == SELECT_PHOTO_PHONE) {
                            RxGalleryFinalApi.openZKCamera(BatchNewSubmitActivity.this);
                        } else if (type == SELECT_PHOTO_ALBUM) {
                            // Asks for up to 10 - datas.size() images. With only the placeholder
                            // that is 9; with the placeholder and three photos it is 6, which
                            // keeps the total at nine photos.
                            openImageSelectMultiMethod(10 - datas.size());
                        }
                    }

                    @Override
                    public void onDenied(List<String> permissions) {
                        showShortToast(getResources().getString(R.string.no_camera_permission_need_open));

                    }
                });
    }

    private void getPowerVideo(final int type) {
        if (type == SELECT_PHOTO_PHONE) {
            // Recording a video needs storage, camera and microphone together. On success, click()
            // checks the microphone once more and opens the recorder.
            new PowerUtil().getPowers(BatchNewSubmitActivity.this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO}, new PowerUtil.PowerBack() {
                @Override
                public void powerSuccess() {
                    //点击相机
                    click();
                }

                @Override
                public void powerError(List<String> deniedList) {
                    showShortToast("相机权限打开失败，请到设置手动打开");
                }
            });
        } else if (type == SELECT_PHOTO_ALBUM) {
            // Picking an existing video needs only storage.
            new PowerUtil().getPowers(BatchNewSubmitActivity.this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, new PowerUtil.PowerBack() {
                @Override
                public void powerSuccess() {
                    openVideoSelectRadioMethod();
                }

                @Override
                public void powerError(List<String> deniedList) {
                    showShortToast("相册权限打开失败，请到设置手动打开");
                }
            });
        }
    }

    /**
     * Requests the microphone through Acp and then launches the recorder screen. Its result
     * returns under VIDEO_CODE.
     */
    public void click() {
        Acp.getInstance(BatchNewSubmitActivity.this).request(new AcpOptions.Builder()
                        .setPermissions(Manifest.permission.RECORD_AUDIO)
                        .build(),
                new AcpListener() {
                    @Override
                    public void onGranted() {

                        startActivityForResult(new Intent(mContext, SelectAlbumRecordActivity.class), VIDEO_CODE);
                    }

                    @Override
                    public void onDenied(List<String> permissions) {
                        showShortToast(getResources().getString(R.string.no_camera_permission_need_open));

                    }
                });
    }

    /**
     * 视频选择
     */
    private void openVideoSelectRadioMethod() {
        // The result returns under SELECT_VIDEO_CODE with the file path in "originalPath".
        Intent intent = new Intent().setClass(BatchNewSubmitActivity.this, VideoSelectActivity.class);
        startActivityForResult(intent, SELECT_VIDEO_CODE);
    }

    private void openImageSelectMultiMethod(int size) {
        // size caps how many images this selection can return.
        RxGalleryFinalApi.getInstance(this)
                .setType(801, 2, size)
                .setImageMultipleResultEvent(new RxBusResultDisposable<ImageMultipleResultEvent>() {
                    @Override
                    protected void onEvent(ImageMultipleResultEvent imageMultipleResultEvent) throws Exception {
                        Logger.i("多选图片的回调");
                        // Each chosen image is appended after the existing items with flag false
                        // and its original path, as well as both thumbnail paths.
                        List<MediaBean> images = imageMultipleResultEvent.getResult();
                        for (int i = 0; i < images.size(); i++) {
                            PhotoNormalBean bean = new PhotoNormalBean();
                            bean.setFlag(false);
                            bean.setThumbnailSmallPath(images.get(i).getThumbnailSmallPath());
                            bean.setThumbnailBigPath(images.get(i).getThumbnailBigPath());
                            bean.setStrPath(images.get(i).getOriginalPath());
                            datas.add(bean);
                        }

                        //选中图片后判断当前是否为10张，是 不显示添加按钮，否 显示
                        if (datas.size() == 10) {
                            // Ten items means the placeholder plus nine photos, so the placeholder
                            // is removed. For example, the placeholder plus nine picks gives 10
                            // items, which become nine photos.
                            if (datas.get(0).isFlag())
                                datas.remove(0);
                        }

                        newSubmitAdapter.notifyDataSetChanged();
                    }
                }).open();
    }

    NewSubmitAdapter.SelectPhotoDeleteOnclick onclick = new NewSubmitAdapter.SelectPhotoDeleteOnclick() {
        @Override
        public void deletePhotoOnclick(int viewPosition, int position, PhotoNormalBean bean) {
            // position indexes datas directly. An emptied list gets a fresh placeholder. A list of
            // fewer than nine items with no leading placeholder gets one inserted at index 0. For
            // example, deleting one of nine photos leaves eight, a placeholder is inserted, and
            // the list holds nine items.
            datas.remove(position);
            if (datas.size() == 0) {
                PhotoNormalBean photoNormalBean = new PhotoNormalBean();
                photoNormalBean.setFlag(true);
                photoNormalBean.setStrPath("");
                datas.add(photoNormalBean);
            } else if (datas.size() < 9) {
                if (datas.size() > 0)
                    if (!datas.get(0).isFlag()) {
                        PhotoNormalBean photoNormalBean = new PhotoNormalBean();
                        photoNormalBean.setFlag(true);
                        photoNormalBean.setStrPath("");
                        datas.add(0, photoNormalBean);
                    }
            }

            newSubmitAdapter.notifyDataSetChanged();
        }

        @Override
        public void addPhotoOnclick() {
            // Storage is requested again only if it has not been granted yet. Then the photo
            // chooser opens.
            if (!isReadPower) {
                getBasePower();//使用相同的存储权限
            }
            BaseUtil.closeKeyboard(BatchNewSubmitActivity.this);
            showPopupWindow(SELECT_PHOTO);//选择拍照或图库
        }

    };

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //拍照
        if (requestCode == 19001 && resultCode == RESULT_OK) {
            // Photo branch: the path is read from RxGalleryFinalApi.fileImagePath.
            Logger.i("拍照OK，图片路径:" + RxGalleryFinalApi.fileImagePath.getPath());
            Logger.d("演示拍照后进行图片裁剪，根据实际开发需求可去掉上面的判断");
            // Nine items with a leading placeholder means eight photos. The placeholder is dropped
            // first, so the new photo makes nine without an add entry.
            if (datas.size() == 9) {
                if (datas.get(0).isFlag())
                    datas.remove(0);
            }
            PhotoNormalBean bean = new PhotoNormalBean();
            bean.setFlag(false);
            bean.setStrPath(RxGalleryFinalApi.fileImagePath.getPath());
            datas.add(bean);
            // The refresh is posted to the UI thread before the grid is redrawn.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    //更新UI
                    newSubmitAdapter.notifyDataSetChanged();
                }
            });

        }
        //视频
        if (resultCode == RESULT_OK && requestCode == SELECT_VIDEO_CODE) {
            // Glide is given the video path itself for the preview. The play and delete icons
            // appear on top of it.
            localVideoPath = data.getStringExtra(
                    "originalPath");
            ivVideoPlay.setVisibility(View.VISIBLE);
            itemPhotoImgCha.setVisibility(View.VISIBLE);
            Glide.with(BatchNewSubmitActivity.this).load(localVideoPath).apply(new RequestOptions().placeholder(R.drawable.icon_loading).error(R.drawable.icon_loading)).into(ivVideo);
        }

        //上传视频2
        if (resultCode == RESULT_OK && requestCode == VIDEO_WITH_CAMERA) {
            // A content URI is resolved to a file path through the MediaStore DATA column. Other
            // URIs leave localVideoPath unchanged.
            Uri uri = data.getData();

            if (uri != null && "content".equals(uri.getScheme())) {
                Cursor cursor = getContentResolver().query(uri, new String[]{
                        MediaStore.Images.Media.DATA}, null, null, null);
                if (cursor != null) {
                    if (cursor.moveToFirst()) {
                        int index = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
                        if (index > -1) {
                            localVideoPath = cursor.getString(index);
                        }
                    }
                    cursor.close();
                }
            }
            ivVideoPlay.setVisibility(View.VISIBLE);
            itemPhotoImgCha.setVisibility(View.VISIBLE);
            Glide.with(BatchNewSubmitActivity.this).load(localVideoPath).apply(new RequestOptions().placeholder(R.drawable.icon_loading).error(R.drawable.icon_loading)).into(ivVideo);
        }
        //上传视频
        if (resultCode == RESULT_OK && requestCode == VIDEO_CODE && null != data) {
            // From the recorder screen. A null Intent skips this branch, and the preview is loaded
            // from the separate "videoImage" thumbnail rather than from the video.
            localVideoPath = data.getStringExtra("videoUrl");
            String videoImage = data.getStringExtra("videoImage");
            Log.v("NewSubmitActivity", localVideoPath);

            ivVideoPlay.setVisibility(View.VISIBLE);
            itemPhotoImgCha.setVisibility(View.VISIBLE);
            Glide.with(BatchNewSubmitActivity.this).load(videoImage).apply(new RequestOptions().placeholder(R.drawable.icon_loading).error(R.drawable.icon_loading)).into(ivVideo);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Set first, so any timer tick that still runs skips reading the player while it is being
        // released.
        isSeekBarChanging = true;
        if (mMediaPlayer != null) {
            mMediaPlayer.stop();
            mMediaPlayer.release();
            mMediaPlayer = null;
        }
        // Cancelling the timer stops further 50 ms ticks after the screen is gone.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }
}
