/*
 * Builds a submission from a required text description, a grid of photos, at most one video and at
 * most one recorded audio clip, then uploads the files and submits. The photo grid is backed by
 * datas, whose head entry can be an add placeholder that the add, delete and pick paths insert or
 * remove to keep the grid's shape. Recording is hold-to-talk on llSound; a clip of at least 2000
 * ms is stored in fileAudioPaths and loaded into a MediaPlayer after a storage permission grant.
 * Submitting shows a progress dialog and calls basePutFilePresenter.putData(). Its three-id
 * onSuccess forwards the ids to presenter.processDeviceTrouble, and the one-argument onSuccess or
 * onFile then ends the flow. The presenters can read the description, intent ids and file lists
 * back through this activity's getters.
 */
package com.ralraro.commonframe.activity.message.activity;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.ContentResolver;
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
import com.ralraro.commonframe.activity.message.Interface.NewSubmitListener;
import com.ralraro.commonframe.activity.message.presenter.NewSubmitPresenter;
import com.ralraro.commonframe.adapter.message.NewSubmitAdapter;
import com.ralraro.commonframe.base.basemvp.BaseActivity;
import com.ralraro.commonframe.bean.PhotoNormalBean;
import com.ralraro.commonframe.utils.BaseUtil;
import com.ralraro.commonframe.utils.soundrecording.AudioRecoderUtils;
import com.ralraro.commonframe.utils.soundrecording.PopupWindowFactory;
import com.ralraro.commonframe.utils.soundrecording.TimeUtils;
import com.ralraro.inspection.ui.mine.Interface.BasePutFileListener;
import com.ralraro.inspection.ui.mine.presenter.BasePutFilePresenter;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Acts as the view for both the file-upload presenter and the submit presenter, so the upload
 * result and the final submit result arrive through different onSuccess overloads.
 */
public class NewSubmitActivity extends BaseActivity implements BasePutFileListener.View, NewSubmitListener.View {

    /**
     * Sends the final submission once the files are uploaded; its outcome comes back through
     * onSuccess(String) or onFile.
     */
    private NewSubmitPresenter presenter;
    /**
     * Uploads the picked files; it reports ids through the three-argument onSuccess, or an error
     * message through onFile.
     */
    private BasePutFilePresenter basePutFilePresenter;
    @BindView(R.id.et_explain)
    EditText etExplain;
    @BindView(R.id.ll_sound)
    LinearLayout llSound;
    @BindView(R.id.ll_audio_play)
    LinearLayout llAudioPlay;
    @BindView(R.id.rv_image)
    RecyclerView rvImage;
    @BindView(R.id.btn_next)
    Button btnNext;
    @BindView(R.id.ll_all)
    LinearLayout llAll;
    /**
     * Each entry with flag true is the add-photo placeholder with an empty path. Each entry with
     * flag false is a picked photo. getPic skips empty paths, so the placeholder is never
     * uploaded.
     */
    public List<PhotoNormalBean> datas;
    public NewSubmitAdapter newSubmitAdapter;
    @BindView(R.id.btn_audio)
    Button btnAudio;
    @BindView(R.id.iv_video)
    ImageView ivVideo;
    @BindView(R.id.iv_video_play)
    ImageView ivVideoPlay;
    @BindView(R.id.item_photo_img_cha)
    ImageView itemPhotoImgCha;
    @BindView(R.id.iv_play)
    ImageView ivPlay;
    @BindView(R.id.seekBar)
    SeekBar seekBar;
    @BindView(R.id.tv_music_cur)
    TextView tvMusicCur;
    @BindView(R.id.tv_music_length)
    TextView tvMusicLength;

    /**
     * Set true when playback starts from iv_play and false only by the completion listener, so
     * after a clip ends the next tap goes through the first branch again and restarts the polling
     * timer.
     */
    boolean isPlayer = false;
    /**
     * Overwritten in initView by getStringExtra, which yields null when the launching intent lacks
     * the extra, so these may be null by the time the getters return them.
     */
    String proType = "";
    String processId = "";
    String recheckId = "";

    @Override
    public int getLayoutId() {
        return R.layout.activity_submit;
    }

    @Override
    public void initPresenter() {
        presenter = new NewSubmitPresenter(this);
        basePutFilePresenter = new BasePutFilePresenter(this);
    }

    @Override
    public void initView() {
        setTitle(this, getResources().getString(R.string.message_submit), "", true);
        // The list is new here, so the size check below always inserts the placeholder and the
        // grid starts with only the add tile.
        datas = new ArrayList<>();
        seekBar.setOnSeekBarChangeListener(new MySeekBar());
        //声明布局XML文件
        View view = View.inflate(this, R.layout.layout_micro_phone, null);
        //初始化弹窗对象
        mPop = new PopupWindowFactory(this, view);
        // Formats millisecond positions from the MediaPlayer as minutes and seconds for the
        // current and total time labels.
        format = new SimpleDateFormat("mm:ss");
        takePhotoPopwindow = new TakePhotoPopwindow(this);
        //弹窗中的控件
        mImageView = (ImageView) view.findViewById(R.id.iv_recording_icon);
        mTextView = (TextView) view.findViewById(R.id.tv_recording_time);
        // Its listener, set below, feeds the popup icon and time text while recording and receives
        // the finished file on stop.
        mAudioRecoderUtils = new AudioRecoderUtils();


        processId = getIntent().getStringExtra("processId");
        proType = getIntent().getStringExtra("proType");
        recheckId = getIntent().getStringExtra("recheckId");
        if (datas.size() == 0) {
            PhotoNormalBean bean = new PhotoNormalBean();
            bean.setFlag(true);
            bean.setStrPath("");
            datas.add(bean);
        }

        // Three-column vertical grid; the adapter gets onclick so taps on add and delete come back
        // into this activity.
        rvImage.setLayoutManager(new GridLayoutManager(this, 3, GridLayoutManager.VERTICAL, false));
        // The adapter holds datas itself, so every change to the list below is followed by
        // notifyDataSetChanged.
        newSubmitAdapter = new NewSubmitAdapter(R.layout.item_photo, datas, onclick);
        rvImage.setAdapter(newSubmitAdapter);

        //录音回调
        mAudioRecoderUtils.setOnAudioStatusUpdateListener(new AudioRecoderUtils.OnAudioStatusUpdateListener() {
            @Override
            public void onUpdate(double db, long time) {
                // Maps the reported level to a drawable level: db 0 gives 3000, db 50 gives 3000 +
                // 3000 = 6000, db 100 gives 9000. The integer cast truncates fractional results.
                mImageView.getDrawable().setLevel((int) (3000 + 6000 * db / 100));
                mTextView.setText(TimeUtils.long2String(time));
            }

            @Override
            public void onStop(String filePath, long duration) {
                // Clips shorter than 2000 ms only produce a toast, and fileAudioPaths keeps
                // whatever earlier clip it held.
                if (duration < 2000) {
                    showShortToast("\u5f55\u5236\u65f6\u95f4\u8fc7\u77ed");
                } else {
                    // An empty path leaves the previous recording in place, but getPower still
                    // runs and reloads that older clip.
                    if (!TextUtils.isEmpty(filePath)) {
                        fileAudioPaths = filePath;
                    }
                    // On a storage grant, initMediaPlayer rebuilds the player from fileAudioPaths
                    // and shows the playback row.
                    getPower();
                }
            }
        });
        llSound.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                // Stops the parent from taking over the gesture while the finger is held, so the
                // matching ACTION_UP still reaches this listener; the flag is cleared again on up.
                if (view.getId() == R.id.ll_sound) {
                    view.getParent().requestDisallowInterceptTouchEvent(true);
                    switch (motionEvent.getAction()) {
                        // Down shows the level popup centred over llAll and starts recording. Up
                        // stops recording, which triggers onStop above, and hides the popup.
                        case MotionEvent.ACTION_DOWN:
                            //显示音量大小的控件
                            mPop.showAtLocation(llAll, Gravity.CENTER, 0, 0);
                            //开始录音
                            mAudioRecoderUtils.startRecord();
                            break;
                        case MotionEvent.ACTION_UP:
                            view.getParent().requestDisallowInterceptTouchEvent(false);
                            //停止录音
                            mAudioRecoderUtils.stopRecord();
                            //隐藏音量控件
                            mPop.dismiss();
                            break;
                    }
                }
                // Returning true consumes the whole gesture; returning false on down would stop
                // later events, including ACTION_UP, from arriving.
                return true;
            }
        });
        // Asks for storage access once at start-up; the answer is kept in isReadPower and asked
        // again before each add action if it was not granted.
        getBasePower();
    }

    /**
     * Tracks whether the hold-to-record panel is shown; each granted tap on btn_audio flips it.
     */
    boolean isSoundShow = false;
    boolean isReadPower = false;
    /**
     * Delete and add callbacks from the photo grid; both mutate datas and rely on the placeholder
     * rules below.
     */
    NewSubmitAdapter.SelectPhotoDeleteOnclick onclick = new NewSubmitAdapter.SelectPhotoDeleteOnclick() {
        @Override
        public void deletePhotoOnclick(int position, int id, PhotoNormalBean item) {
            // The entry at index id is removed from datas.
            datas.remove(id);
            // When the last entry goes, a fresh placeholder is added so the grid always has an add
            // tile.
            if (datas.size() == 0) {
                PhotoNormalBean bean = new PhotoNormalBean();
                bean.setFlag(true);
                bean.setStrPath("");
                datas.add(bean);
            } else if (datas.size() < 9 && datas.size() > 0) {
                if (!datas.get(0).isFlag()) {
                    PhotoNormalBean bean = new PhotoNormalBean();
                    bean.setFlag(true);
                    bean.setStrPath("");
                    datas.add(0, bean);
                }
            }
            newSubmitAdapter.notifyDataSetChanged();
        }

        @Override
        public void addPhotoOnclick() {
            // The storage request is asynchronous and does not block; the picker popup opens
            // either way.
            if (!isReadPower) {
                getBasePower();
            }
            BaseUtil.closeKeyboard(NewSubmitActivity.this);
            showPopupWindow(SELECT_PHOTO);
        }
    };

    @OnClick({R.id.btn_next, R.id.btn_audio, R.id.iv_play, R.id.iv_video, R.id.item_photo_img_cha, R.id.iv_video_play})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_video:
                if (!isReadPower) {
                    getBasePower();
                }
                BaseUtil.closeKeyboard(NewSubmitActivity.this);
                showPopupWindow(SELECT_VIDEO);
                break;
            case R.id.btn_audio:
                if (!isReadPower) {
                    getBasePower();
                }
                getAudioPower();
                break;
            case R.id.btn_next:
                // An empty description stops the submit before any dialog or upload starts.
                if (TextUtils.isEmpty(etExplain.getText().toString())) {
                    showShortToast("\u8bf7\u586b\u5199\u8b66\u60c5\u63cf\u8ff0!");
                    return;
                }
                // The dialog is built once and reused on later submits. onSuccess(String) and
                // onFile dismiss it.
                if (mProgressDialog == null) {
                    mProgressDialog = new ProgressDialog(NewSubmitActivity.this);
                    mProgressDialog.setMessage("\u89c6\u9891\u56fe\u7247\u6b63\u5728\u4e0a\u4f20\u4e2d\uff0c\u8bf7\u7a0d\u540e...");
                    mProgressDialog.setCanceledOnTouchOutside(false);
                }
                mProgressDialog.show();
                basePutFilePresenter.putData();
                break;
            case R.id.item_photo_img_cha:
                BaseUtil.closeKeyboard(this);
                // Clearing the path makes getVideo return an empty list, and the views return to
                // the add-video state.
                localVideoPath = "";
                ivVideoPlay.setVisibility(View.GONE);
                itemPhotoImgCha.setVisibility(View.GONE);
                ivVideo.setImageResource(R.mipmap.add_video);
                break;
            case R.id.iv_video_play:
                // Opens the chosen video by its local path for viewing.
                startActivity(new Intent().putExtra("localVideoPath", localVideoPath).setClass(this, VideoDetailActivity.class));
                break;
            case R.id.iv_play:
                // Three states driven by isPlayer and isPlaying: not started, playing (pause),
                // paused (resume). Only the first branch creates the polling timer.
                if (mMediaPlayer != null && !mMediaPlayer.isPlaying() && !isPlayer) {//未播放状态，开始播放
                    ivPlay.setImageResource(R.mipmap.icon_stop);
                    isPlayer = true;
                    mMediaPlayer.start();
                    // Any earlier timer is cancelled so only one polling task updates the seek
                    // bar.
                    if (timer != null) {
                        timer.cancel();
                    }
                    timer = new Timer();
                    // Every 50 ms, unless the user is dragging the seek bar, the progress follows
                    // the player position. The text label is set through runOnUiThread because
                    // TimerTask runs on the timer's own thread.
                    timer.schedule(new TimerTask() {
                        @Override
                        public void run() {//定时器
                            if (isSeekBarChanging == false) {
                                seekBar.setProgress(mMediaPlayer.getCurrentPosition());
                                //将Runnable对象添加进主线程
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        // A posted runnable can run after onDestroy has nulled the
                                        // player or after the views are gone, hence the null
                                        // checks.
                                        if (mMediaPlayer != null && tvMusicCur != null) {
                                            tvMusicCur.setText(format.format(mMediaPlayer.getCurrentPosition()) + "");
                                        }
                                    }
                                });
                            }
                        }
                    }, 0, 50);
                } else if (mMediaPlayer.isPlaying() && isPlayer) {//播放状态，暂停播放
                    // isPlayer stays true on pause, so the next tap matches the resume branch
                    // rather than the start branch.
                    isPlayer = true;
                    ivPlay.setImageResource(R.mipmap.icon_play);
                    mMediaPlayer.pause();
                } else if (!mMediaPlayer.isPlaying() && isPlayer) {//暂停状态，继续播放
                    ivPlay.setImageResource(R.mipmap.icon_stop);
                    isPlayer = true;
                    mMediaPlayer.start();

                }
                break;
        }
    }

    /**
     * Needs the microphone permission. Each grant toggles the hold-to-record panel between shown
     * and hidden, and a denial leaves it unchanged.
     */
    private void getAudioPower() {
        Acp.getInstance(NewSubmitActivity.this).request(new AcpOptions.Builder()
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

    SimpleDateFormat format;

    /**
     * Storage permission gate in front of loading the just-recorded clip into the player.
     */
    private void getPower() {
        Acp.getInstance(NewSubmitActivity.this).request(new AcpOptions.Builder()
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
     * Records the storage grant in isReadPower so the add and video paths can skip asking again.
     */
    private void getBasePower() {
        Acp.getInstance(NewSubmitActivity.this).request(new AcpOptions.Builder()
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
     * Path of the last accepted recording; empty means getAudio returns nothing to upload.
     */
    String fileAudioPaths = "";

    /**
     * Any existing player is stopped and released before a new one is made, so only one player
     * holds native resources. prepare() is synchronous, and every exception in this block is only
     * printed.
     */
    private void initMediaPlayer() {

        try {
            if (!TextUtils.isEmpty(fileAudioPaths)) {
                if (mMediaPlayer != null) {
                    mMediaPlayer.stop();
                    mMediaPlayer.release();
                    mMediaPlayer = null;
                    mMediaPlayer = new MediaPlayer();
                } else {
                    mMediaPlayer = new MediaPlayer();
                }
                // The playback row is shown before the data source is set, so it stays visible
                // even if loading the file throws.
                llAudioPlay.setVisibility(View.VISIBLE);
                mMediaPlayer.setDataSource(fileAudioPaths);
                mMediaPlayer.prepare();
                // Looping is off, so the completion listener below fires at the end of the clip.
                mMediaPlayer.setLooping(false);
                //预加载完毕后回调的方法
                mMediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                    @Override
                    public void onPrepared(MediaPlayer mp) {
                        //设置progressBar的最大长度为音频的总时长
                        seekBar.setMax(mMediaPlayer.getDuration());
                        tvMusicLength.setText(format.format(mMediaPlayer.getDuration()) + "");
                        tvMusicCur.setText("00:00");
                    }
                });
                /**
                 * 播放完成监听器
                 */
                mMediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mp) {
                        Log.d("tag", "\u64ad\u653e\u5b8c\u6bd5");
                        // Resetting isPlayer routes the next tap on iv_play to the start branch.
                        // start() on a completed player replays from the beginning.
                        isPlayer = false;
                    }
                });

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Coordinates dragging with the polling timer through isSeekBarChanging.
     */
    public class MySeekBar implements SeekBar.OnSeekBarChangeListener {

        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {
            // While the thumb is held, the timer task skips its updates so it does not pull the
            // thumb back.
            isSeekBarChanging = true;
        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
            isSeekBarChanging = false;
            // The player seeks only on release, to the millisecond value the bar holds, because
            // the bar's max is meant to be the clip duration.
            mMediaPlayer.seekTo(seekBar.getProgress());
        }
    }

    @Override
    public String getExplain() {
        // Whitespace-only input returns an empty string, and other input is returned untrimmed: "
        // " gives "", while " a " gives " a ".
        return etExplain.getText() == null || "".equals(etExplain.getText().toString().trim()) ? "" : etExplain.getText().toString();
    }

    @Override
    public String getProType() {
        return proType;
    }

    @Override
    public String getRecheckId() {
        return recheckId;
    }

    @Override
    public String getProcessId() {
        return processId;
    }

    @Override
    public void onSuccess(String message) {
        // Final submit succeeded: the dialog and loading state are cleared, and RESULT_OK tells
        // the caller before this screen closes.
        if (mProgressDialog != null)
            mProgressDialog.dismiss();
        stopLoading();
        showShortToast(getResources().getString(R.string.success_to_submit));
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public List<String> getPic() {
        // Collects the paths of picked photos in grid order, skipping the placeholder's empty
        // path.
        List<String> listImage = new ArrayList<>();
        for (int i = 0; i < datas.size(); i++) {
            if (!TextUtils.isEmpty(datas.get(i).getStrPath())) {
                listImage.add(datas.get(i).getStrPath());
            }
        }
        return listImage;
    }

    @Override
    public List<String> getVideo() {
        // At most one video path, and an empty list when none is chosen or it was cleared.
        List<String> videoPaths = new ArrayList<>();
        if (!TextUtils.isEmpty(localVideoPath))
            videoPaths.add(localVideoPath);
        return videoPaths;
    }


    @Override
    public List<String> getAudio() {
        // At most one audio path, the latest clip accepted by the recorder callback.
        List<String> listAudio = new ArrayList<>();
        if (!TextUtils.isEmpty(fileAudioPaths)) {
            listAudio.add(fileAudioPaths);
        }
        return listAudio;
    }

    /**
     * Upload finished: the uploader hands on picture, video and audio ids in that order.
     */
    @Override
    public void onSuccess(String resultPicStr, String resultVideoStr, String resultAudioStr) {
        // The second stage of the submit: uploaded ids go on to the submit presenter, whose result
        // returns through onSuccess(String) or onFile.
        presenter.processDeviceTrouble(resultPicStr, resultVideoStr, resultAudioStr);
    }

    @Override
    public void onFile(String message) {
        if (mProgressDialog != null)
            mProgressDialog.dismiss();
        stopLoading();
        showShortToast(message);
    }

    /**
     * Set by the three video result branches in onActivityResult, and cleared by
     * item_photo_img_cha.
     */
    private String localVideoPath = "";

    private void openVideoSelectRadioMethod() {
        // The chosen path comes back in onActivityResult under the originalPath extra.
        startActivityForResult(new Intent().setClass(this, VideoSelectActivity.class), SELECT_VIDEO_CODE);
    }

    TakePhotoPopwindow takePhotoPopwindow;

    //视频录制的RequestCode
    private static final int VIDEO_WITH_CAMERA = 20;


    /**
     * Polls playback position; created on each fresh start in onClick and cancelled in onDestroy.
     */
    private Timer timer;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Setting the flag makes any timer tick that is already running skip its updates while the
        // player is being released.
        isSeekBarChanging = true;
        if (mMediaPlayer != null) {
            mMediaPlayer.stop();/*停止播放*/
            mMediaPlayer.release();/*释放资源*/
            mMediaPlayer = null;
        }
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    private MediaPlayer mMediaPlayer;
    private ProgressDialog mProgressDialog;
    //弹窗
    private PopupWindowFactory mPop;
    private AudioRecoderUtils mAudioRecoderUtils;
    //话筒图标
    private ImageView mImageView;
    //时间计时器
    private TextView mTextView;
    private boolean isSeekBarChanging;//互斥变量，防止定时器与SeekBar拖动时进度冲突


    /**
     * SELECT_PHOTO and SELECT_VIDEO tell showPopupWindow what is being picked. SELECT_PHOTO_PHONE
     * and SELECT_PHOTO_ALBUM tell the permission helpers which source was chosen. Each pair is
     * only compared within itself, so SELECT_VIDEO and SELECT_PHOTO_ALBUM sharing 12 does not mix
     * them up.
     */
    private int SELECT_PHOTO = 11;
    private int SELECT_VIDEO = 12;
    private int SELECT_PHOTO_PHONE = 13;
    private int SELECT_PHOTO_ALBUM = 12;
    /**
     * Request code for VideoSelectActivity; its result path arrives in the originalPath extra.
     */
    private int SELECT_VIDEO_CODE = 166;
    /**
     * Request code for SelectAlbumRecordActivity; its result carries videoUrl and videoImage
     * extras.
     */
    private int VIDEO_CODE = 54;

    /**
     * A new item listener is set on each call, so the latest type decides the action. Item 1 means
     * camera, item 2 means album, and item 3 only closes the popup.
     */
    public void showPopupWindow(int type) {
        View view = LayoutInflater.from(NewSubmitActivity.this).inflate(R.layout.activity_submit, null);
        takePhotoPopwindow.showAtLocation(view,
                Gravity.CENTER, 0, 0);
        takePhotoPopwindow.setOnItemClick(new TakePhotoPopwindow.OnItemClick() {
            @Override
            public void onClick(int position) {
                if (position == 1) {
                    // 相机拍摄
                    if (type == SELECT_PHOTO)
                        getPowerPhone(SELECT_PHOTO_PHONE);
                    else if (type == SELECT_VIDEO)
                        getPowerVideo(SELECT_PHOTO_PHONE);
                    takePhotoPopwindow.dismiss();
                } else if (position == 2) {
                    // 手机相册
                    if (type == SELECT_PHOTO)
                        getPowerPhone(SELECT_PHOTO_ALBUM);
                    else if (type == SELECT_VIDEO)
                        getPowerVideo(SELECT_PHOTO_ALBUM);
                    takePhotoPopwindow.dismiss();
                } else if (position == 3) {
                    takePhotoPopwindow.dismiss();
                }

            }
        });


    }


    /**
     * Gated on the camera permission for both sources. For the album, the caller passes 10 -
     * datas.size(): with just the placeholder that is 9, and with the placeholder plus 3 photos it
     * is 6.
     */
    private void getPowerPhone(int type) {
        Acp.getInstance(NewSubmitActivity.this).request(new AcpOptions.Builder()
                        .setPermissions(Manifest.permission.CAMERA)
                        .build(),
                new AcpListener() {
                    @Override
                    public void onGranted() {
                        if (type == SELECT_PHOTO_PHONE)
                            RxGalleryFinalApi.openZKCamera(NewSubmitActivity.this);
                        else if (type == SELECT_PHOTO_ALBUM)
                            openImageSelectMultiMethod(10 - datas.size());
                    }

                    @Override
                    public void onDenied(List<String> permissions) {
                        showShortToast(getResources().getString(R.string.no_camera_permission_need_open));
                    }
                });
    }

    /**
     * The camera source goes through click(), which also needs the microphone permission before
     * the recorder screen opens. The album source opens VideoSelectActivity.
     */
    private void getPowerVideo(int type) {
        Acp.getInstance(NewSubmitActivity.this).request(new AcpOptions.Builder()
                        .setPermissions(Manifest.permission.CAMERA)
                        .build(),
                new AcpListener() {
                    @Override
                    public void onGranted() {
                        if (type == SELECT_PHOTO_PHONE)
                            click();
                        else if (type == SELECT_PHOTO_ALBUM)
                            openVideoSelectRadioMethod();
                    }

                    @Override
                    public void onDenied(List<String> permissions) {
                        showShortToast(getResources().getString(R.string.no_camera_permission_need_open));
                    }
                });
    }

    /**
     * Opens the recording screen after a microphone grant; its result is handled under VIDEO_CODE.
     */
    public void click() {
        Acp.getInstance(NewSubmitActivity.this).request(new AcpOptions.Builder()
                        .setPermissions(Manifest.permission.RECORD_AUDIO)
                        .build(),
                new AcpListener() {
                    @Override
                    public void onGranted() {
                        startActivityForResult(new Intent(mContext,
                                SelectAlbumRecordActivity.class), VIDEO_CODE);
                    }

                    @Override
                    public void onDenied(List<String> permissions) {
                        showShortToast(getResources().getString(R.string.no_camera_permission_need_open));
                    }
                });

    }

    /**
     * The limit computed by the caller is passed through as the third value of setType. Picked
     * photos are appended after the existing entries, with their thumbnail and original paths
     * kept.
     */
    private void openImageSelectMultiMethod(int size) {
        RxGalleryFinalApi
                .getInstance(this)
                .setType(801, 2, size)
                .setImageMultipleResultEvent(new RxBusResultDisposable<ImageMultipleResultEvent>() {
                    @Override
                    protected void onEvent(ImageMultipleResultEvent imageMultipleResultEvent) throws Exception {
                        Logger.i("\u591a\u9009\u56fe\u7247\u7684\u56de\u8c03");
                        List<MediaBean> list = imageMultipleResultEvent.getResult();
                        for (int i = 0; i < list.size(); i++) {
                            PhotoNormalBean bean = new PhotoNormalBean();
                            bean.setFlag(false);
                            bean.setThumbnailSmallPath(list.get(i).getThumbnailSmallPath());
                            bean.setThumbnailBigPath(list.get(i).getThumbnailBigPath());
                            bean.setStrPath(list.get(i).getOriginalPath());
                            datas.add(bean);
                        }
                        // When the list reaches 10 entries with the placeholder at its head, the
                        // placeholder is dropped. For example, placeholder plus 2 photos plus 7
                        // picks gives 10 entries, which become 9 photos and no add tile.
                        if (datas.size() == 10) {
                            if (datas.get(0).isFlag()) {
                                datas.remove(0);
                            }
                        }
                        newSubmitAdapter.notifyDataSetChanged();
                    }
                }).open();
    }

    /**
     * onActivityResult都会回调的方法
     *
     * @param requestCode 根据requestCode来判断是哪里请求的回调
     * @param resultCode  根据resultCode来判断是成功还是失败
     * @param data        成功的返回值
     */

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);
        // Results under 19001 carry a camera shot whose path is read from
        // RxGalleryFinalApi.fileImagePath, not from data.
        if (requestCode == 19001) {
            if (resultCode == RESULT_OK) {
                Logger.i("\u62cd\u7167OK\uff0c\u56fe\u7247\u8def\u5f84:" + RxGalleryFinalApi.fileImagePath.getPath());
                Logger.d("\u6f14\u793a\u62cd\u7167\u540e\u8fdb\u884c\u56fe\u7247\u88c1\u526a\uff0c\u6839\u636e\u5b9e\u9645\u5f00\u53d1\u9700\u6c42\u53ef\u53bb\u6389\u4e0a\u9762\u7684\u5224\u65ad");
                // With 9 entries and the placeholder at the head, the placeholder is removed
                // first, so adding this shot gives 9 photos and no add tile.
                if (datas.size() == 9) {
                    if (datas.get(0).isFlag()) {
                        datas.remove(0);
                    }
                }
                PhotoNormalBean bean = new PhotoNormalBean();
                bean.setFlag(false);
                bean.setStrPath(RxGalleryFinalApi.fileImagePath.getPath());
                datas.add(bean);
                // Posts the refresh through runOnUiThread before the grid is redrawn.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        newSubmitAdapter.notifyDataSetChanged();
                    }
                });
            }
        }
        if (resultCode == RESULT_OK && requestCode == SELECT_VIDEO_CODE) {
            localVideoPath = data.getStringExtra("originalPath");
            ivVideoPlay.setVisibility(View.VISIBLE);
            itemPhotoImgCha.setVisibility(View.VISIBLE);
            Glide.with(this).load(localVideoPath).apply(new RequestOptions().placeholder(R.drawable.icon_loading).error(R.drawable.icon_loading)).into(ivVideo);
        }
        if (resultCode == RESULT_OK && requestCode == VIDEO_WITH_CAMERA) {
            Uri uri = data.getData();
            // Only content URIs are queried for the DATA column. Other schemes, a null URI or a
            // missing column leave localVideoPath as it was, yet the preview is still shown.
            String[] filePathColumn = {MediaStore.Images.Media.DATA};
            if (uri != null && ContentResolver.SCHEME_CONTENT.equals(uri.getScheme())) {
                Cursor cursor = getContentResolver().query(uri,
                        filePathColumn, null, null, null);
                if (cursor != null) {
                    if (cursor.moveToFirst()) {
                        int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
                        if (columnIndex > -1) {
                            // 本地文件路径
                            localVideoPath = cursor.getString(columnIndex);
                        }
                    }
                    // The cursor is closed whether or not a row was found.
                    cursor.close();
                }
            }
            ivVideoPlay.setVisibility(View.VISIBLE);
            itemPhotoImgCha.setVisibility(View.VISIBLE);
            Glide.with(this).load(localVideoPath).apply(new RequestOptions().placeholder(R.drawable.icon_loading).error(R.drawable.icon_loading)).into(ivVideo);
        }

        if (resultCode == RESULT_OK && requestCode == VIDEO_CODE
                && data != null) {
            localVideoPath = data.getStringExtra("videoUrl");
            // Here the preview loads the returned thumbnail image rather than the video path,
            // unlike the two branches above.
            String videoImage = data.getStringExtra("videoImage");
            Log.v("NewSubmitActivity", localVideoPath);
            ivVideoPlay.setVisibility(View.VISIBLE);
            itemPhotoImgCha.setVisibility(View.VISIBLE);
            Glide.with(this).load(videoImage).apply(new RequestOptions().placeholder(R.drawable.icon_loading).error(R.drawable.icon_loading)).into(ivVideo);
        }
    }

}
