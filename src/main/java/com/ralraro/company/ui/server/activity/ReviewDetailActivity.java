/*
 * Shows the detail of one recheck record: who reviewed it, the result, the time and the phone
 * number. It then shows either the review's own description, pictures, video and audio, or the
 * inspection task linked to it, and also fills device details and an alarm list. initView reads
 * three intent extras, builds the list adapters and the MediaPlayer, shows the loading indicator
 * and fires three presenter requests, whose replies arrive through the onSuccess overloads,
 * onAlarmSuccess and onFile. Audio goes through a permission request, then preparation on a worker
 * thread, then onClick, where a Timer updates progress every 50 ms. onDestroy releases the player
 * under the same lock the timer tick takes.
 */
package com.ralraro.company.ui.server.activity;

import android.Manifest;
import android.media.MediaPlayer;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.mylhyl.acp.Acp;
import com.mylhyl.acp.AcpListener;
import com.mylhyl.acp.AcpOptions;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.ralraro.commonframe.R;
import com.ralraro.commonframe.adapter.message.NewSubmitAdapter;
import com.ralraro.commonframe.base.basemvp.BaseActivity;
import com.ralraro.commonframe.base.basemvp.TitleBar;
import com.ralraro.commonframe.bean.DevDetailBean;
import com.ralraro.commonframe.bean.PhotoNormalBean;
import com.ralraro.company.adapter.AlarmReviewAdapter;
import com.ralraro.company.bean.AlarmReviewBean;
import com.ralraro.company.bean.InspectionInfoBean;
import com.ralraro.company.bean.ReviewDetailBean;
import com.ralraro.company.ui.server.Interface.ReviewDetailListener;
import com.ralraro.company.ui.server.presenter.ReviewDetailPresenter;
import com.xiao.nicevideoplayer.NiceVideoPlayer;
import com.xiao.nicevideoplayer.NiceVideoPlayerController;
import com.xiao.nicevideoplayer.TxVideoPlayerController;
import com.zyp.cardview.YcCardView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class ReviewDetailActivity extends BaseActivity implements ReviewDetailListener.View {


    /**
     * Created in initPresenter with this activity as its view; initView sends the first requests
     * through it, and onSuccess(ReviewDetailBean) uses it again to request inspection data.
     */
    ReviewDetailPresenter presenter;
    @BindView(R.id.base_title_bar)
    TitleBar baseTitleBar;
    /**
     * Filled from intent extras in initView and returned by getRecheckId, getDeviceId_2 and
     * getSiteId; a missing extra leaves the field null.
     */
    String recheckId, deviceId, siteId;
    @BindView(R.id.tv_review_people)
    TextView tvReviewPeople;
    @BindView(R.id.tv_review_result)
    TextView tvReviewResult;
    @BindView(R.id.tv_review_phone)
    TextView tvReviewPhone;
    @BindView(R.id.tv_review_time)
    TextView tvReviewTime;
    @BindView(R.id.tv_describe)
    TextView tvDescribe;
    @BindView(R.id.rv_pic)
    RecyclerView rvPic;
    @BindView(R.id.tv_pic)
    TextView tvPic;
    @BindView(R.id.tv_video)
    TextView tvVideo;
    @BindView(R.id.video_player)
    NiceVideoPlayer videoPlayer;
    @BindView(R.id.tv_sound)
    TextView tvSound;
    @BindView(R.id.tv_music_length)
    TextView tvMusicLength;
    @BindView(R.id.tv_my_location)
    TextView tvMyLocation;
    @BindView(R.id.tv_assign_people)
    TextView tvAssignPeople;
    @BindView(R.id.tv_inspection_people)
    TextView tvInspectionPeople;
    @BindView(R.id.tv_info)
    TextView tvInfo;
    @BindView(R.id.tv_device_id)
    TextView tvDeviceId;
    @BindView(R.id.tv_site_name)
    TextView tvSiteName;
    @BindView(R.id.tv_site_location)
    TextView tvSiteLocation;
    @BindView(R.id.tv_detail_location)
    TextView tvDetailLocation;
    /**
     * Returned by getPage; onAlarmSuccess treats the value 1 as a first page and clears alarmList
     * before adding the reply.
     */
    int page = 1;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.srl_refresh)
    SmartRefreshLayout srlRefresh;
    /**
     * Backing list handed to alarmReviewAdapter; onAlarmSuccess changes this instance in place and
     * then notifies the adapter.
     */
    List<AlarmReviewBean> alarmList = new ArrayList<>();
    AlarmReviewAdapter alarmReviewAdapter;
    @BindView(R.id.ycv_all)
    YcCardView ycvAll;
    @BindView(R.id.ycv_review_detail)
    YcCardView ycvReviewDetail;
    @BindView(R.id.ycv_task)
    YcCardView ycvTask;

    /**
     * Both adapters are given the same photoNormalSaveBeans instance in initView, so pictures from
     * the review reply and from the inspection reply land in one list.
     */
    NewSubmitAdapter picAdapter, picAddAdapter;
    List<PhotoNormalBean> photoNormalSaveBeans = new ArrayList<>();
    /**
     * One bean reused for the single video of either the review or the inspection; each onSuccess
     * overload overwrites its path, id and flags before setting up its player.
     */
    PhotoNormalBean videoSaveBeans = new PhotoNormalBean();
    /**
     * Each is created on the first video of its kind and reused on later replies, which only set
     * its title and cover again.
     */
    NiceVideoPlayerController controller, controllerAdd;
    /**
     * URL of the first audio attachment; it stays empty when the review has none, and
     * initMediaPlayer does nothing while it is empty.
     */
    String recheckAudio = "";
    /**
     * Created in initView if absent, given a source in initMediaPlayer, driven by onClick and the
     * timer, then released and set to null in onDestroy.
     */
    private MediaPlayer mMediaPlayer;
    @BindView(R.id.iv_play)
    ImageView ivPlay;
    @BindView(R.id.seekBar)
    SeekBar seekBar;
    /**
     * Progress timer, created on each fresh start in onClick after any previous one is cancelled,
     * and cancelled in onDestroy.
     */
    private Timer timer;
    private boolean isSeekBarChanging;//为true时定时器停止更新进度
    @BindView(R.id.tv_device_voltage)
    TextView tvDeviceVoltage;
    @BindView(R.id.tv_state)
    TextView tvState;
    @BindView(R.id.tv_no_pass)
    TextView tvNoPass;
    @BindView(R.id.tv_alarm_text)
    TextView tvAlarmText;
    @BindView(R.id.tv_alarm_num)
    TextView tvAlarmNum;
    @BindView(R.id.item_photo_img_cha)
    ImageView itemPhotoImgCha;
    @BindView(R.id.iv_add_pic)
    ImageView ivAddPic;
    @BindView(R.id.rv_add_pic)
    RecyclerView rvAddPic;
    @BindView(R.id.ll_add_pic)
    LinearLayout llAddPic;
    @BindView(R.id.ll_add_video)
    LinearLayout llAddVideo;
    @BindView(R.id.iv_add_video)
    ImageView ivAddVideo;
    @BindView(R.id.video_player_add)
    NiceVideoPlayer videoPlayerAdd;
    @BindView(R.id.rl_video_add)
    RelativeLayout rlVideoAdd;
    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.cv_inspection_info)
    YcCardView cvInspectionInfo;
    @BindView(R.id.ll_edit)
    LinearLayout llEdit;
    @BindView(R.id.iv_location)
    ImageView ivLocation;
    @BindView(R.id.iv_location_right)
    ImageView ivLocationRight;
    @BindView(R.id.tv_finish_time)
    TextView tvFinishTime;
    @BindView(R.id.ll_finish_time)
    LinearLayout llFinishTime;
    @BindView(R.id.tv_durstion_time)
    TextView tvDurstionTime;
    @BindView(R.id.ll_durstion_time)
    LinearLayout llDurstionTime;
    /**
     * Pattern of minutes and seconds, fed millisecond positions and durations, so 75000 prints
     * 01:15; hours are not part of the pattern.
     */
    SimpleDateFormat format;
    @BindView(R.id.tv_music_cur)
    TextView tvMusicCur;

    @BindView(R.id.tv_create_time)
    TextView tvCreateTime;
    @BindView(R.id.tv_is_open)
    TextView tvIsOpen;
    @BindView(R.id.ll_top)
    LinearLayout llTop;
    @BindView(R.id.tv_device_location)
    TextView tvDeviceLocation;
    @BindView(R.id.tv_finish_inspection)
    TextView tvFinishInspection;
    @BindView(R.id.tv_pass)
    TextView tvPass;
    @BindView(R.id.ll_body)
    LinearLayout llBody;
    @BindView(R.id.ll_review)
    LinearLayout llReview;
    @BindView(R.id.tv_no_data)
    TextView tvNoData;
    @BindView(R.id.ll_next)
    LinearLayout llNext;
    @BindView(R.id.tv_device_name)
    TextView tvDeviceName;
    @BindView(R.id.ll_audio_play)
    LinearLayout llAudioPlay;
    /**
     * Marks a playback that has been started and has not completed; it is set on the first tap and
     * cleared by the completion listener, and onClick reads it together with isPlaying() to tell
     * idle from paused.
     */
    boolean isPlayer = false;
    @Override
    public int getLayoutId() {
        return R.layout.activity_spare5;
    }

    @Override
    public void initPresenter() {
        presenter = new ReviewDetailPresenter(this);
    }

    @Override
    public void initView() {
        setTitle(this, "复核详情", "", true);
        recheckId = getIntent().getStringExtra("recheckId");
        deviceId = getIntent().getStringExtra("deviceId");
        siteId = getIntent().getStringExtra("siteId");
        // A one-column staggered grid makes the alarm list a plain vertical list.
        rvList.setLayoutManager(new StaggeredGridLayoutManager(1, OrientationHelper
                .VERTICAL));
        alarmReviewAdapter = new AlarmReviewAdapter(R.layout.item_alarm_review, alarmList);

        rvList.setAdapter(alarmReviewAdapter);

        // Review pictures are laid out three per row; the added-picture grid below uses the same
        // layout.
        rvPic.setLayoutManager(new StaggeredGridLayoutManager(3, OrientationHelper
                .VERTICAL));
        picAdapter = new NewSubmitAdapter(R.layout.item_photo, photoNormalSaveBeans, false);
        rvPic.setAdapter(picAdapter);

        rvAddPic.setLayoutManager(new StaggeredGridLayoutManager(3, OrientationHelper
                .VERTICAL));
        picAddAdapter = new NewSubmitAdapter(R.layout.item_photo, photoNormalSaveBeans, false);
        rvAddPic.setAdapter(picAddAdapter);
        // The null check keeps an existing player; otherwise a fresh player is made that has no
        // source until initMediaPlayer runs.
        if (null == mMediaPlayer) {
            mMediaPlayer = new MediaPlayer();
        }

        format = new SimpleDateFormat("mm:ss");
        // Completion resets isPlayer, so the next tap on the play button takes the fresh-start
        // branch in onClick.
        mMediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                Log.d("tag", "播放完毕");
                isPlayer = false;
            }
        });
        // One loading indicator covers the three requests; onSuccess(ReviewDetailBean),
        // onSuccess(InspectionInfoBean), onAlarmSuccess and onFile each hide it, while
        // onSuccess(DevDetailBean) does not.
        startLoading();
        presenter.getData();
        presenter.getAlarmData();
        presenter.getDevDetail();

    }

    @OnClick({R.id.iv_play})
    public void onClick(View view) {
        switch (view.getId()) {
            // isPlayer stays true from the first start until playback completes, and the three
            // branches depend on it. If the player is idle and isPlayer is false, playback starts
            // and a progress timer is created. If the player is playing and isPlayer is true, it
            // pauses. If the player is paused and isPlayer is true, it resumes. After completion
            // isPlayer is false again, so the next tap takes the first branch and creates another
            // Timer after cancelling the previous one.
            case R.id.iv_play:
                // 如果是未开始状态
                if (null != mMediaPlayer && !mMediaPlayer.isPlaying()&&!isPlayer) {
                    // The icon shows the stop image while audio plays and the play image while
                    // paused.
                    ivPlay.setImageResource(R.mipmap.icon_stop);
                    isPlayer = true;
                    mMediaPlayer.start();

                    // Cancelling first keeps one timer ticking when playback starts again after
                    // completion.
                    if (timer != null) {
                        timer.cancel();
                    }
                    timer = new Timer();
                    // Runs at once and then every 50 ms on the timer's own thread, so a 3 second
                    // clip gets about 60 progress updates.
                    timer.schedule(new TimerTask() {
                        @Override
                        public void run() {
                            // Locks on the activity, the same monitor onDestroy takes, so the
                            // player cannot be released between the null check and
                            // getCurrentPosition.
                            synchronized (ReviewDetailActivity.this) {
                                if (!isSeekBarChanging && null != mMediaPlayer) {
                                    seekBar.setProgress(mMediaPlayer.getCurrentPosition());
                                    // The label is updated on the UI thread; the inner block
                                    // checks for null again because it runs later, by which time
                                    // onDestroy may have cleared the player.
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            if (null != mMediaPlayer && tvMusicCur != null) {
                                                // A position of 61500 ms is shown as 01:01.
                                                tvMusicCur.setText("" + format.format(mMediaPlayer.getCurrentPosition()));
                                            }
                                        }
                                    });
                                }
                            }
                        }
                    }, 0, 50);

                } else if (mMediaPlayer.isPlaying()&&isPlayer) {
                    // 已经在播放
                    isPlayer = true;
                    ivPlay.setImageResource(R.mipmap.icon_play);
                    // pause keeps the position, and isPlayer stays true, so the next tap takes the
                    // resume branch and continues from here.
                    mMediaPlayer.pause();
                } else if (!mMediaPlayer.isPlaying()&&isPlayer) {
                    // 继续播放暂停的音频
                    ivPlay.setImageResource(R.mipmap.icon_stop);
                    isPlayer = true;
                    mMediaPlayer.start();
                }
                break;
        }
    }

    @Override
    public int getPage() {
        return page;
    }

    @Override
    public String getRecheckId() {
        return recheckId;
    }

    @Override
    public String getDeviceId_2() {
        return deviceId;
    }

    @Override
    public String getSiteId() {
        return siteId;
    }

    @Override
    public void onSuccess(DevDetailBean bean) {
        // Each of the five fields follows one rule: a non-null value shows its labelled row, a
        // null value hides it, and an empty string still shows the label with nothing after it.
        if (bean.getDeviceTypeName() != null) {
            tvDeviceName.setVisibility(View.VISIBLE);
            tvDeviceName.setText("设备类型：" + bean.getDeviceTypeName());
        } else {
            tvDeviceName.setVisibility(View.GONE);
        }
        // tvDeviceId, tvSiteName and tvSiteLocation are also written by
        // onSuccess(InspectionInfoBean), without a label and without changing visibility, so the
        // text left on screen depends on which reply arrives last, and a row hidden here stays
        // hidden.
        if (bean.getDeviceId() != null) {
            tvDeviceId.setVisibility(View.VISIBLE);
            tvDeviceId.setText("设备编号：" + bean.getDeviceId());
        } else {
            tvDeviceId.setVisibility(View.GONE);
        }
        if (bean.getDeployment() != null) {
            tvSiteName.setVisibility(View.VISIBLE);
            tvSiteName.setText("场所名称：" + bean.getDeployment());
        } else {
            tvSiteName.setVisibility(View.GONE);
        }
        if (bean.getSiteLocation() != null) {
            tvSiteLocation.setVisibility(View.VISIBLE);
            tvSiteLocation.setText("场所位置：" + bean.getSiteLocation());
        } else {
            tvSiteLocation.setVisibility(View.GONE);
        }
        if (bean.getDeviceLocation() != null) {
            tvDeviceLocation.setVisibility(View.VISIBLE);
            tvDeviceLocation.setText("安装位置：" + bean.getDeviceLocation());
        } else {
            tvDeviceLocation.setVisibility(View.GONE);
        }
    }

    @Override
    public void onSuccess(ReviewDetailBean bean) {
        stopLoading();
        // The four header lines are set without null checks, so a missing value prints the label
        // followed by the text null.
        tvReviewPeople.setText("复核人：" + bean.getUserName());
        tvReviewResult.setText("复核结果：" + bean.getReviewResult());
        tvReviewTime.setText("复核时间：" + bean.getRecheckTime());
        tvReviewPhone.setText("联系方式：" + bean.getPhone());
        // An empty task id or the value -1 means the review has no linked task, and its own
        // description and attachments are shown; any other id, for example 123, switches to the
        // task card and starts a second request for that task's inspection data.
        if (TextUtils.isEmpty(bean.getTaskId()) || "-1".equals(bean.getTaskId())) {
            ycvReviewDetail.setVisibility(View.VISIBLE);
            ycvTask.setVisibility(View.GONE);
            tvDescribe.setText(bean.getRecheckMsg());
            if (bean.getPictures() != null && bean.getPictures().size() > 0) {
                rvPic.setVisibility(View.VISIBLE);
                tvPic.setVisibility(View.GONE);
                // Clearing first makes a repeated reply replace the pictures instead of adding a
                // second copy of them.
                photoNormalSaveBeans.clear();
                for (int i = 0; i < bean.getPictures().size(); i++) {
                    PhotoNormalBean photoNormalBean = new PhotoNormalBean();
                    photoNormalBean.setStrPath(bean.getPictures().get(i).getUrl());
                    photoNormalBean.setImgId(bean.getPictures().get(i).getAttachId());
                    // Each picture is marked as existing, not a video and unflagged before the
                    // adapter is notified.
                    photoNormalBean.setIsOld(true);
                    photoNormalBean.setIsVideo(false);
                    photoNormalBean.setFlag(false);
                    photoNormalSaveBeans.add(photoNormalBean);
                }
                picAdapter.notifyDataSetChanged();

            } else {
                rvPic.setVisibility(View.GONE);
                tvPic.setVisibility(View.VISIBLE);
            }

            // Only the first video is used; any further entries are ignored.
            if (bean.getVideos() != null && bean.getVideos().size() > 0) {
                tvVideo.setVisibility(View.GONE);
                videoPlayer.setVisibility(View.VISIBLE);
                videoSaveBeans.setStrPath(bean.getVideos().get(0).getUrl());
                videoSaveBeans.setImgId(bean.getVideos().get(0).getAttachId());
                videoSaveBeans.setFlag(false);
                videoSaveBeans.setIsVideo(true);
                videoSaveBeans.setIsOld(false);
                videoPlayer.setPlayerType(111);
                videoPlayer.setUp(videoSaveBeans.getStrPath(), null);
                if (null == controller) {
                    controller = new TxVideoPlayerController(this);
                }
                controller.setTitle(getResources().getString(R.string.video_on));
                // Glide loads the cover from the video URL itself, showing the loading icon both
                // while it loads and when loading fails.
                Glide.with(this).load(videoSaveBeans.getStrPath()).apply(new RequestOptions()
                        .placeholder(R.drawable.icon_loading)
                        .error(R.drawable.icon_loading)).into(controller.imageView());
                videoPlayer.setController(controller);
            } else {
                tvVideo.setVisibility(View.VISIBLE);
                videoPlayer.setVisibility(View.GONE);
            }
            // Only the first audio is used; its URL is stored before the permission request
            // because initMediaPlayer reads it from the field once permission is granted.
            if (bean.getAudio() != null && bean.getAudio().size() > 0) {
                llAudioPlay.setVisibility(View.VISIBLE);
                tvSound.setVisibility(View.GONE);
                recheckAudio = bean.getAudio().get(0).getUrl();
                //权限
                getPower();
            } else {
                llAudioPlay.setVisibility(View.GONE);
                tvSound.setVisibility(View.VISIBLE);
            }
        } else {
            ycvReviewDetail.setVisibility(View.GONE);
            ycvTask.setVisibility(View.VISIBLE);
            presenter.getInspData(bean.getTaskId());
        }
    }

    @Override
    public void onSuccess(InspectionInfoBean bean) {
        stopLoading();
        // Every reply marks the task finished, whatever its code: the state label turns gray, the
        // explanation field stops taking focus and the finish button is hidden.
        tvState.setText("已完成");
        tvState.setTextColor(getResources().getColor(R.color.gray_666));
        etContent.setFocusable(false);
        tvFinishInspection.setVisibility(View.GONE);
        // Only codes 03, 04 and 05 show and fill the inspection card; for any other code the card
        // keeps its visibility and getInspectionInformationVo is not read.
        if ("03".equals(bean.getCode()) || "04".equals(bean.getCode()) || "05".equals(bean.getCode())) {
            cvInspectionInfo.setVisibility(View.VISIBLE);
            // The finish-time row and the response-time row are each shown only when their text is
            // non-empty.
            if (!TextUtils.isEmpty(bean.getInspectionInformationVo().getCompletionTime())) {
                llFinishTime.setVisibility(View.VISIBLE);
                tvFinishTime.setText(bean.getInspectionInformationVo().getCompletionTime());
            } else {
                llFinishTime.setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(bean.getInspectionInformationVo().getResponseTime())) {
                llDurstionTime.setVisibility(View.VISIBLE);
                tvDurstionTime.setText(bean.getInspectionInformationVo().getResponseTime());
            } else {
                llDurstionTime.setVisibility(View.GONE);
            }
            tvMyLocation.setText(bean.getInspectionInformationVo().getPunch());
            etContent.setText(bean.getInspectionInformationVo().getAsExplain());
            // The pictures are added to photoNormalSaveBeans, the list also given to picAdapter,
            // and then picAddAdapter is notified.
            if (bean.getInspectionInformationVo().getPictures() != null && bean.getInspectionInformationVo().getPictures().size() > 0) {
                for (int i = 0; i < bean.getInspectionInformationVo().getPictures().size(); i++) {
                    PhotoNormalBean photoNormalBean = new PhotoNormalBean();
                    photoNormalBean.setStrPath(bean.getInspectionInformationVo().getPictures().get(i).getUrl());
                    photoNormalBean.setIsOld(true);
                    photoNormalBean.setIsVideo(false);
                    photoNormalBean.setImgId(bean.getInspectionInformationVo().getPictures().get(i).getAttachId());
                    photoNormalBean.setFlag(false);
                    photoNormalSaveBeans.add(photoNormalBean);
                }
                picAddAdapter.notifyDataSetChanged();

            }

            // The first video reuses videoSaveBeans, and controllerAdd is set up the same way the
            // review path sets up controller; with no video, rlVideoAdd keeps its visibility.
            if (bean.getInspectionInformationVo().getVideos() != null && bean.getInspectionInformationVo().getVideos().size() > 0) {
                rlVideoAdd.setVisibility(View.VISIBLE);
                videoSaveBeans.setStrPath(bean.getInspectionInformationVo().getVideos().get(0).getUrl());
                videoSaveBeans.setFlag(false);
                videoSaveBeans.setIsVideo(true);
                videoSaveBeans.setIsOld(true);
                videoSaveBeans.setImgId(bean.getInspectionInformationVo().getVideos().get(0).getAttachId());
                videoPlayerAdd.setPlayerType(111);
                videoPlayerAdd.setUp(videoSaveBeans.getStrPath(), null);
                if (null == controllerAdd) {
                    controllerAdd = new TxVideoPlayerController(this);
                }
                controllerAdd.setTitle(getResources().getString(R.string.video_on));
                Glide.with(this).load(videoSaveBeans.getStrPath()).apply(new RequestOptions()
                        .placeholder(R.drawable.icon_loading)
                        .error(R.drawable.icon_loading)).into(controllerAdd.imageView());
                videoPlayerAdd.setController(controllerAdd);
            }
        }
        // The task section is filled for every code, outside the code check above.
        tvAssignPeople.setText(bean.getInspTaskVo().getDeUserName());
        tvInspectionPeople.setText(bean.getInspTaskVo().getAsUserName());
        tvDeviceId.setText(bean.getInspTaskVo().getDeviceId());
        tvSiteName.setText(bean.getInspTaskVo().getDeployment());
        tvSiteLocation.setText(bean.getInspTaskVo().getSiteLocation());
        tvDetailLocation.setText(bean.getInspTaskVo().getDeviceLocation());
        tvInfo.setText(bean.getInspTaskVo().getDeExplain());

    }

    @Override
    public void onAlarmSuccess(List<AlarmReviewBean> bean) {
        stopLoading();
        // The count is the size of this reply, so a reply of 4 items shows 报警次数：4次.
        tvAlarmNum.setText("报警次数：" + bean.size() + "次");
        // Page 1 replaces the list; any other page appends to it.
        if (page == 1) {
            alarmList.clear();
        }
        alarmList.addAll(bean);
        alarmReviewAdapter.notifyDataSetChanged();
        // Both indicators are finished so whichever one is running stops; the null check guards
        // the bound reference.
        if (null != srlRefresh) {
            srlRefresh.finishRefresh();
            srlRefresh.finishLoadMore();
        }

    }

    @Override
    public void onFile(String msg) {
        // Also called from getPower when permission is denied; it hides loading, shows msg as a
        // short toast and stops any refresh indicator so no spinner is left running.
        stopLoading();
        showShortToast(msg);
        if (null != srlRefresh) {
            srlRefresh.finishRefresh();
            srlRefresh.finishLoadMore();
        }
    }

    /**
     * Asks for external storage write permission through Acp before any audio setup; when it is
     * granted, initMediaPlayer runs on a new Thread, and when it is denied, the message goes
     * through onFile.
     */
    private void getPower() {
        // 请求授权
        Acp.getInstance(this).request(new AcpOptions.Builder()
                        .setPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE
                        )
                        .build(),
                new AcpListener() {
                    @Override
                    public void onGranted() {
                        new Thread() {
                            @Override
                            public void run() {
                                initMediaPlayer();
                            }
                        }.start();


                    }

                    @Override
                    public void onDenied(List<String> permissions) {
                        // After a denial recheckAudio stays set, but the player is left without a
                        // source.
                        onFile(getResources().getString(R.string.no_write_read_permission_need_open));
                    }
                });
    }

    /**
     * Synchronous prepare() runs on the worker thread started from getPower(), so the network
     * fetch does not block the UI thread. The OnPreparedListener is registered before prepare(),
     * so it sets the seek bar max and the length label once preparation completes. setDataSource on a player that
     * already has a source throws, and the catch below swallows that, so a second successful
     * onSuccess(ReviewDetailBean) will not replace the audio.
     */
    private void initMediaPlayer() {
        try {
            // An empty URL skips all setup and leaves the player idle.
            if (!TextUtils.isEmpty(recheckAudio)) {
                mMediaPlayer.setDataSource(recheckAudio);
                mMediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {

                    @Override
                    public void onPrepared(MediaPlayer mp) {
                        tvSound.setVisibility(View.GONE);
                        llAudioPlay.setVisibility(View.VISIBLE);
                        seekBar.setMax(mMediaPlayer.getDuration());
                        tvMusicLength.setText("" + format.format(mMediaPlayer.getDuration()));
                        tvMusicCur.setText("00:00");

                    }
                });
                mMediaPlayer.prepare();// 准备
                // Looping is off so the completion listener fires at the end and clears isPlayer.
                mMediaPlayer.setLooping(false);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }




    /**
     * isSeekBarChanging is set first so that a timer tick already running skips touching the
     * player. The player is stopped and released before it is nulled, and the timer is cancelled
     * last. Both steps hold the same lock as the timer tick, so a tick never reads a released
     * player.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        synchronized (this) {
            isSeekBarChanging = true;
            if (mMediaPlayer != null) {
                mMediaPlayer.stop();
                mMediaPlayer.release();
                mMediaPlayer = null;
            }
        }
        // Cancelling outside the lock is enough, because a tick that still runs sees
        // isSeekBarChanging set and skips the player.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }

    }
}
