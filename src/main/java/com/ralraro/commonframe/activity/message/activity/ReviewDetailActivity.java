/*
 * Shows the details of one recheck record: initView reads the "id" extra, then asks the presenter
 * to load the record, and the presenter reads the id back through getId. onSuccess fills the text
 * fields, a picture grid and a video player. If there is an audio URL, it asks for storage
 * permission, then prepares the shared MediaPlayer on a background thread. Taps on iv_play start,
 * pause or resume that player, and a Timer pushes its position to the seek bar every 50 ms. onStop
 * releases the video player, and onDestroy releases the MediaPlayer under the activity lock and
 * cancels the timer.
 */
package com.ralraro.commonframe.activity.message.activity;

import android.Manifest;
import android.media.MediaPlayer;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.mylhyl.acp.Acp;
import com.mylhyl.acp.AcpListener;
import com.mylhyl.acp.AcpOptions;
import com.ralraro.commonframe.R;
import com.ralraro.commonframe.activity.message.Interface.NewDetailShowListener;
import com.ralraro.commonframe.activity.message.presenter.NewDetailShowPresenter;
import com.ralraro.commonframe.adapter.device.PictureAdapter;
import com.ralraro.commonframe.base.basemvp.BaseActivity;
import com.ralraro.commonframe.base.basemvp.TitleBar;
import com.ralraro.commonframe.bean.RecheckMsgDetailModel;
import com.xiao.nicevideoplayer.NiceVideoPlayer;
import com.xiao.nicevideoplayer.NiceVideoPlayerController;
import com.xiao.nicevideoplayer.NiceVideoPlayerManager;
import com.xiao.nicevideoplayer.TxVideoPlayerController;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class ReviewDetailActivity extends BaseActivity
        implements NewDetailShowListener.View {
    @BindView(R.id.base_title_bar)
    TitleBar baseTitleBar;
    @BindView(R.id.tv_checkname)
    TextView tvCheckname;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_result)
    TextView tvResult;
    @BindView(R.id.tv_describe)
    TextView tvDescribe;
    @BindView(R.id.rv_pic)
    RecyclerView rvPic;
    @BindView(R.id.tv_video)
    TextView tvVideo;
    @BindView(R.id.video_player)
    NiceVideoPlayer videoPlayer;
    @BindView(R.id.iv_play)
    ImageView ivPlay;
    @BindView(R.id.tv_music_cur)
    TextView tvMusicCur;
    @BindView(R.id.tv_music_length)
    TextView tvMusicLength;
    @BindView(R.id.seekBar)
    SeekBar seekBar;
    @BindView(R.id.ll_audio_play)
    LinearLayout llAudioPlay;
    @BindView(R.id.tv_sound)
    TextView tvSound;
    @BindView(R.id.tv_pic)
    TextView tvPic;
    /**
     * Holds the non-empty entries of the comma-separated picture field. It is only appended to, so
     * each onSuccess call adds its pictures after any already present.
     */
    List<String> listPic = new ArrayList<>();
    private NewDetailShowPresenter presenter;
    private MediaPlayer mMediaPlayer;
    /**
     * Set from the intent extra "id" in initView before the presenter is called, and handed to the
     * presenter through getId.
     */
    String recheckId = "";
    /**
     * Media URLs copied from the loaded record; an empty audio URL makes the play button do
     * nothing in onClick.
     */
    String recheckAudio = "", recheckVideo = "";
    /**
     * Written on the UI thread and read from the timer thread, both under the activity's lock;
     * onDestroy sets it true so a pending tick skips touching the released player.
     */
    private boolean isSeekBarChanging;//为 true 时定时器不再更新进度
    private Timer timer;
    /**
     * Pattern "mm:ss", used to turn millisecond positions and durations into minutes-and-seconds
     * text for the two audio labels.
     */
    SimpleDateFormat format;
    /**
     * Created in initView but attached to videoPlayer only when the record has a video URL.
     */
    NiceVideoPlayerController controller;

    @Override
    public int getLayoutId() {
        return R.layout.activity_news_detail_show;
    }

    @Override
    public void initPresenter() {
        presenter = new NewDetailShowPresenter(this);
    }

    @Override
    public void initView() {
        setTitle(ReviewDetailActivity.this, this.getResources().getString(R.string.recheck_detail), "", true);
        // Paired with stopLoading in onSuccess or onFile, so either result clears the loading
        // state.
        startLoading();
        recheckId = getIntent().getStringExtra("id");

        // Only one MediaPlayer is created per activity; the completion listener, initMediaPlayer
        // and onClick all act on this same instance.
        if (mMediaPlayer == null) {
            mMediaPlayer = new MediaPlayer();
        }
        format = new SimpleDateFormat("mm:ss");
        controller = new TxVideoPlayerController(this);
        //播放完毕监听
        mMediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mediaPlayer) {
                Log.d("tag", "播放完毕");
                // Clearing isPlayer sends the next tap back through the first branch of onClick,
                // which starts playback again and replaces the timer.
                isPlayer = false;
            }
        });
        // Called last, so recheckId, format and controller already exist when the response
        // callbacks use them.
        presenter.getRecheckMsgDetail();
    }

    @Override
    public String getId() {
        return recheckId;
    }

    @Override
    public void onSuccess(RecheckMsgDetailModel.DataBean dataBean) {
        recheckAudio = dataBean.getRecheckAudio();
        recheckVideo = dataBean.getRecheckVideo();
        // Empty pieces are skipped, so "a.jpg,,b.jpg" yields two pictures and an empty field
        // yields none.
        String[] pics = dataBean.getRecheckPic().split(",");
        for (int i = 0; i < pics.length; i++) {
            if (!"".equals(pics[i])) {
                listPic.add(pics[i]);
            }
        }
        tvCheckname.setText("复核人员：" + dataBean.getUsername());
        tvTime.setText("处理时间：" + dataBean.getRecheckTime());
        if (TextUtils.isEmpty(dataBean.getRecheckName())) {
            tvResult.setText("处理结果：");
        } else {
            tvResult.setText("处理结果：" + dataBean.getRecheckName());
        }
        if (TextUtils.isEmpty(dataBean.getRecheckMsg())) {
            tvDescribe.setText(getResources().getString(R.string.no_description_case));
        } else {
            tvDescribe.setText("" + dataBean.getRecheckMsg());
        }

        // Both branches show the "no sound" text and hide the player row. The only code that makes
        // llAudioPlay visible is the prepared listener set in initMediaPlayer.
        if (TextUtils.isEmpty(dataBean.getRecheckAudio())) {
            llAudioPlay.setVisibility(View.GONE);
            tvSound.setVisibility(View.VISIBLE);
        } else {
            llAudioPlay.setVisibility(View.GONE);
            tvSound.setVisibility(View.VISIBLE);
            getPower();
        }
        if (listPic != null && listPic.size() > 0) {
            rvPic.setVisibility(View.VISIBLE);
            tvPic.setVisibility(View.GONE);
            // Three-column vertical grid.
            rvPic.setLayoutManager(new GridLayoutManager(this, 3, LinearLayoutManager.VERTICAL, false));
            PictureAdapter adapter = new PictureAdapter(R.layout.item_pic, listPic);
            rvPic.setNestedScrollingEnabled(true);
            rvPic.setAdapter(adapter);
            adapter.notifyDataSetChanged();
        } else {
            rvPic.setVisibility(View.GONE);
            tvPic.setVisibility(View.VISIBLE);
        }
        if (TextUtils.isEmpty(dataBean.getRecheckVideo())) {
            tvVideo.setVisibility(View.VISIBLE);
            videoPlayer.setVisibility(View.GONE);
        } else {
            tvVideo.setVisibility(View.GONE);
            videoPlayer.setVisibility(View.VISIBLE);
            videoPlayer.setPlayerType(111);
            videoPlayer.setUp(recheckVideo, null);
            controller.setTitle(getResources().getString(R.string.video_on));
            // Loads a cover picture from the video URL into the controller's image view, using the
            // loading icon as both placeholder and error image.
            Glide.with(this)
                    .load(recheckVideo)
                    .apply(new RequestOptions()
                            .placeholder(R.drawable.icon_loading)
                            .error(R.drawable.icon_loading))
                    .into(controller.imageView());
            videoPlayer.setController(controller);
        }
        stopLoading();
    }

    @Override
    public void onFile(String msg) {
        showShortToast(msg);
        stopLoading();
    }

    @OnClick(R.id.iv_play)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_play:
                // Starting from idle needs an audio URL. Any earlier timer is cancelled first so
                // only one timer updates the progress.
                if (!mMediaPlayer.isPlaying() && !isPlayer && !TextUtils.isEmpty(recheckAudio)) {//如果未播放 则初始化播放
                    ivPlay.setImageResource(R.mipmap.icon_stop);
                    isPlayer = true;
                    mMediaPlayer.start();
                    if (timer != null) {
                        timer.cancel();
                    }
                    timer = new Timer();
                    // Runs with no delay and a 50 ms period, about 20 ticks a second. The seek bar
                    // is set from the timer thread, while the text label is posted to the UI
                    // thread.
                    timer.schedule(new TimerTask() {
                        @Override
                        public void run() {
                            synchronized (ReviewDetailActivity.this) {
                                if (!isSeekBarChanging) {
                                    seekBar.setProgress(mMediaPlayer.getCurrentPosition());
                                    runOnUiThread(updateUI);
                                }
                            }
                        }

                        // One runnable per TimerTask, reused on every tick. Its null check covers
                        // the player having been released before the posted runnable runs.
                        Runnable updateUI = new Runnable() {
                            @Override
                            public void run() {
                                if (mMediaPlayer != null) {
                                    tvMusicCur.setText(format.format(mMediaPlayer.getCurrentPosition()) + "");
                                }
                            }
                        };
                    }, 0, 50);
                } else if (mMediaPlayer.isPlaying() && isPlayer) {//如果正在播放则暂停
                    isPlayer = true;
                    ivPlay.setImageResource(R.mipmap.icon_play);
                    mMediaPlayer.pause();
                } else if (!mMediaPlayer.isPlaying() && isPlayer) {//暂停之后继续播放
                    ivPlay.setImageResource(R.mipmap.icon_stop);
                    // Resuming reuses the timer that is already running rather than scheduling a
                    // new one.
                    isPlayer = true;
                    mMediaPlayer.start();
                }
                break;
        }

    }

    /**
     * Requests write-storage permission through Acp. Once it is granted, initMediaPlayer runs on a
     * new thread because the prepare() call in it blocks until the source is ready.
     */
    private void getPower() {
        String[] storagePermissions = {Manifest.permission.WRITE_EXTERNAL_STORAGE};
        AcpOptions options = new AcpOptions.Builder()
                .setPermissions(storagePermissions)
                .build();
        Acp.getInstance(this).request(options, new AcpListener() {
            @Override
            public void onGranted() {
                new Thread() {
                    public void run() {
                        initMediaPlayer();
                    }
                }.start();
            }

            @Override
            public void onDenied(List<String> permissions) {
                onFile(ReviewDetailActivity.this.getResources().getString(R.string.no_write_read_permission_need_open));
            }
        });
    }

    /**
     * Any exception from the data source or prepare is printed and swallowed, which leaves the
     * audio row hidden and the "no sound" text shown.
     */
    private void initMediaPlayer() {
        try {
            //通过调用setDataSource来指定待播放的音频文件，参数是音频文件的存放路径
            if (!TextUtils.isEmpty(recheckAudio)) {
                mMediaPlayer.setDataSource(recheckAudio);
                //调用prepare方法进入准备状态
                mMediaPlayer.prepare();
                mMediaPlayer.setLooping(false);
                mMediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                    @Override
                    public void onPrepared(MediaPlayer mediaPlayer) {
                        tvSound.setVisibility(View.GONE);
                        llAudioPlay.setVisibility(View.VISIBLE);
                        //进度条最大值设为音频时长
                        seekBar.setMax(mMediaPlayer.getDuration());
                        tvMusicLength.setText(format.format(mMediaPlayer.getDuration()) + "");
                        tvMusicCur.setText("00:00");
                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * True once playback has started and through pauses; only the completion listener sets it back
     * to false.
     */
    private boolean isPlayer = false;//判断是否开始播放

    @Override
    protected void onStop() {
        super.onStop();
        // Releases whichever player the video manager currently holds whenever the activity stops
        // being visible.
        NiceVideoPlayerManager.instance().releaseNiceVideoPlayer();
    }

    @Override
    public void onBackPressed() {
        // If the video manager handles the back press, the activity is not closed.
        if (NiceVideoPlayerManager.instance().onBackPressd()) return;
        super.onBackPressed();
    }

    //页面销毁时释放掉MediaPlayer
    @Override
    protected void onDestroy() {
        super.onDestroy();
        synchronized (this) {
            // Set inside the same lock as the timer tick's check, so no tick can read the player
            // after this block has released it.
            isSeekBarChanging = true;
            if (mMediaPlayer != null) {//如果MediaPlayer不为空，则停止播放，然后释放掉该资源
                mMediaPlayer.stop();
                mMediaPlayer.release();
                mMediaPlayer = null;
            }
        }
        // Cancelled after the lock block; a tick that is already running sees the flag and skips
        // the player.
        if (timer != null) {
            timer.cancel();//关闭Timer
            timer = null;
        }
    }
}
