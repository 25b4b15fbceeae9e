/*
 * Shows the detail of one patrol record, whose task id arrives as the "taskId" intent extra.
 * initView sets up six RecyclerViews, each fed from a list field, starts a loading indicator and
 * asks the presenter for the detail. The presenter answers through onSuccess or onFile, and either
 * one ends the loading state. onSuccess fills the header texts, then picks one of three layouts
 * from the task type and schedule type, appending into the list fields and notifying the matching
 * adapters. Video playback goes through the NiceVideoPlayerManager singleton, which the activity
 * releases on row recycling and on stop, and consults on back.
 */
package com.ralraro.inspection.ui.desk.activity;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.ralraro.commonframe.R;
import com.ralraro.commonframe.adapter.device.PictureAdapter;
import com.ralraro.commonframe.base.basemvp.BaseActivity;
import com.ralraro.commonframe.base.basemvp.TitleBar;
import com.ralraro.commonframe.bean.AudioListBean;
import com.ralraro.commonframe.bean.PatrolRecordDetailBean;
import com.ralraro.inspection.adapter.desk.AudioListAdapter;
import com.ralraro.inspection.adapter.desk.PatrolMoreAdapter;
import com.ralraro.inspection.adapter.desk.PointStateAdapter;
import com.ralraro.inspection.adapter.desk.VideoAdapter;
import com.ralraro.inspection.ui.desk.Interface.PatrolRecordDetailListener;
import com.ralraro.inspection.ui.desk.presenter.PatrolRecordDetailPresenter;
import com.xiao.nicevideoplayer.NiceVideoPlayer;
import com.xiao.nicevideoplayer.NiceVideoPlayerManager;
import com.zyp.cardview.YcCardView;

import java.util.ArrayList;
import java.util.List;

public class SinglePatrolDetailActivity extends BaseActivity implements PatrolRecordDetailListener.View {
    @BindView(R.id.base_title_bar)
    TitleBar baseTitleBar;
    @BindView(R.id.iv_header)
    ImageView ivHeader;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_state)
    TextView tvState;
    @BindView(R.id.tv_task_name)
    TextView tvTaskName;
    @BindView(R.id.tv_task_type)
    TextView tvTaskType;
    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.ll_one)
    LinearLayout llOne;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.ll_two)
    LinearLayout llTwo;
    @BindView(R.id.ll_point)
    LinearLayout llPoint;
    @BindView(R.id.ll_patrol)
    LinearLayout llPatrol;
    @BindView(R.id.ll_many_times)
    LinearLayout llManyTimes;
    @BindView(R.id.ll_pic)
    LinearLayout llPic;
    @BindView(R.id.rv_patrol)
    RecyclerView rvPatrol;
    @BindView(R.id.tv_location)
    TextView tvLocation;
    @BindView(R.id.ll_three)
    LinearLayout llThree;
    @BindView(R.id.rv_list_pic)
    RecyclerView rvListPic;
    @BindView(R.id.rv_list_video)
    RecyclerView rvListVideo;
    @BindView(R.id.tv_point_state)
    TextView tvPointState;
    @BindView(R.id.rv_list_point)
    RecyclerView rvListPoint;
    @BindView(R.id.ycv_point_state)
    YcCardView ycvPointState;
    @BindView(R.id.rv_patrol_img)
    RecyclerView rvPatrolImg;
    @BindView(R.id.rv_patrol_audio)
    RecyclerView rvPatrolAudio;
    @BindView(R.id.iv_autograph)
    ImageView ivAutograph;
    @BindView(R.id.tv_patrol_content)
    TextView tvPatrolContent;
    PatrolRecordDetailPresenter presenter;
    //巡检点列表
    List<PatrolRecordDetailBean.PointListVOSBean> pointData = new ArrayList<>();
    PointStateAdapter adapter;
    /**
     * Starts empty, but initView replaces it with the intent extra, which is null when the extra
     * is missing. getTaskIds returns whatever is stored.
     */
    String taskId = "";
    //多次巡检列表
    PatrolMoreAdapter patrolMoreAdapter;
    List<PatrolRecordDetailBean.RecordBasicsVOBean> recordBasicsVOBeans = new ArrayList<>();
    //巡检  图片列表
    PictureAdapter photoAdapter;
    List<String> listPic = new ArrayList<>();
    //临时巡检图片
    List<String> patrolPic = new ArrayList<>();
    //巡检  视频列表
    VideoAdapter videoAdapter;
    List<String> listVideo = new ArrayList<>();

    //巡检记录音频
    AudioListAdapter audioListAdapter;
    List<AudioListBean> audioListBeans = new ArrayList<>();

    /**
     * taskType and scheduleType hold the raw codes from the last onSuccess, and together they
     * choose the layout branch.
     */
    String taskType = "";
    //巡点类型
    String scheduleType = "";
    //临时巡检图片适配器
    PictureAdapter pictureAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_single_patrol;
    }

    @Override
    public void initPresenter() {
        presenter = new PatrolRecordDetailPresenter(this);
    }

    @Override
    public void initView() {
        setTitle(this, "巡检详情", "", true);
        startLoading();
        // Read before the detail request at the end of this method, because getTaskIds returns
        // this field.
        taskId = getIntent().getStringExtra("taskId");
        //巡检点列表
        adapter = new PointStateAdapter(R.layout.item_implement, pointData);
        // Span count 1 with orientation 1 (vertical) gives a single scrolling column. The
        // multi-record, video and audio lists use the same setup.
        rvListPoint.setLayoutManager(new StaggeredGridLayoutManager(1, 1));
        rvListPoint.setAdapter(adapter);
        //巡检记录图片列表初始化
        rvListPic.setLayoutManager(new GridLayoutManager(this, 3, RecyclerView.VERTICAL, false));
        photoAdapter = new PictureAdapter(R.layout.item_pic, listPic);
        rvListPic.setNestedScrollingEnabled(true);
        rvListPic.setAdapter(photoAdapter);
        //临时巡检图片
        rvPatrolImg.setLayoutManager(new GridLayoutManager(this, 3, RecyclerView.VERTICAL, false));
        pictureAdapter = new PictureAdapter(R.layout.item_pic, patrolPic);
        rvPatrolImg.setNestedScrollingEnabled(true);
        rvPatrolImg.setAdapter(pictureAdapter);
        //多次巡检列表初始化
        patrolMoreAdapter = new PatrolMoreAdapter(R.layout.item_patrol_more, recordBasicsVOBeans);
        rvPatrol.setLayoutManager(new StaggeredGridLayoutManager(1, 1));
        rvPatrol.setAdapter(patrolMoreAdapter);
        //巡检记录视频初始化
        videoAdapter = new VideoAdapter(R.layout.item_video, listVideo);
        rvListVideo.setLayoutManager(new StaggeredGridLayoutManager(1, 1));
        rvListVideo.setAdapter(videoAdapter);

        // A recycled row is about to be rebound to another video. If its player is the one the
        // manager currently tracks, it is released so that playback does not carry into the reused
        // row.
        rvListVideo.setRecyclerListener(new RecyclerView.RecyclerListener() {
            @Override
            public void onViewRecycled(RecyclerView.ViewHolder holder) {
                NiceVideoPlayer mNiceVideoPlayer = holder.itemView.findViewById(R.id.video_player);
                if (mNiceVideoPlayer == NiceVideoPlayerManager.instance().getCurrentNiceVideoPlayer()) {
                    NiceVideoPlayerManager.instance().releaseNiceVideoPlayer();
                }
            }
        });
        //巡检记录音频播放
        rvPatrolAudio.setLayoutManager(new StaggeredGridLayoutManager(1, 1));
        // The position callback is empty, so selecting an audio item triggers nothing extra here.
        audioListAdapter = new AudioListAdapter(R.layout.item_audio_item, audioListBeans, this, true, position -> {

        });
        rvPatrolAudio.setAdapter(audioListAdapter);
        // Issued last so that every adapter exists before onSuccess can notify it.
        presenter.getDetail();
    }

    @Override
    public String getTaskIds() {
        return taskId;
    }

    @Override
    public void onSuccess(PatrolRecordDetailBean patrolRecordDetailBean) {
        stopLoading();
        tvName.setText(patrolRecordDetailBean.getTaskDetailsVO().getUserName());
        // Status "1" shows the normal label and "0" the abnormal one. Any other code leaves
        // tvState as the layout set it, while tvStatus below always shows the raw code.
        if ("1".equals(patrolRecordDetailBean.getTaskDetailsVO().getTaskStatus())) {
            tvState.setText("正常");
        } else if ("0".equals(patrolRecordDetailBean.getTaskDetailsVO().getTaskStatus())) {
            tvState.setText("异常");
        }
        tvTaskName.setText(patrolRecordDetailBean.getTaskDetailsVO().getTaskName());
        tvStatus.setText(patrolRecordDetailBean.getTaskDetailsVO().getTaskStatus());
        tvTime.setText(patrolRecordDetailBean.getTaskDetailsVO().getInspectionTime());
        tvLocation.setText(patrolRecordDetailBean.getTaskDetailsVO().getLocation());
        taskType = patrolRecordDetailBean.getTaskDetailsVO().getTaskType();
        scheduleType = patrolRecordDetailBean.getScheduleType();
        // Branch choice works like this: taskType "1" with scheduleType "1" shows points and
        // attached pictures, and "1" with "2" shows the multi-record list. Anything else, such as
        // "2"/"1" or "1"/"3", falls to the temporary-task layout.
        if ("1".equals(taskType) && "1".equals(scheduleType)) {
            tvTaskType.setText("日常任务");
            llPoint.setVisibility(View.VISIBLE);
            llPatrol.setVisibility(View.GONE);
            llManyTimes.setVisibility(View.GONE);
            llPic.setVisibility(View.VISIBLE);

            pointData.addAll(patrolRecordDetailBean.getPointListVOS());
            adapter.notifyDataSetChanged();
            // One picture URL per attachment is copied into the record-picture grid. With no
            // attachments the grid stays empty but visible.
            if (patrolRecordDetailBean.getAttachReferVOS() != null && patrolRecordDetailBean.getAttachReferVOS().size() > 0) {
                for (int i = 0; i < patrolRecordDetailBean.getAttachReferVOS().size(); i++) {
                    listPic.add(patrolRecordDetailBean.getAttachReferVOS().get(i).getPictureUrl());
                }
                photoAdapter.notifyDataSetChanged();
            }
        } else if ("1".equals(taskType) && "2".equals(scheduleType)) {
            tvTaskType.setText("日常任务");
            llPoint.setVisibility(View.GONE);
            llPatrol.setVisibility(View.GONE);
            llManyTimes.setVisibility(View.VISIBLE);
            llPic.setVisibility(View.GONE);
            // Only llManyTimes is visible in this branch, so the picture grid stays hidden and
            // unfilled.
            recordBasicsVOBeans.addAll(patrolRecordDetailBean.getRecordBasicsVO());
            patrolMoreAdapter.notifyDataSetChanged();
        } else {
            tvTaskType.setText("临时任务");
            llPoint.setVisibility(View.GONE);
            llPatrol.setVisibility(View.VISIBLE);
            llManyTimes.setVisibility(View.GONE);
            llPic.setVisibility(View.VISIBLE);
            // String.split drops trailing empty pieces but keeps leading and inner ones, so the
            // loop skips empties. For example, "a,,b," splits to a, "", b and adds only a and b.
            if (patrolRecordDetailBean.getScenePicture() != null && !TextUtils.isEmpty(patrolRecordDetailBean.getScenePicture())) {
                String[] picPatrol = patrolRecordDetailBean.getScenePicture().split(",");
                for (int i = 0; i < picPatrol.length; i++) {
                    if (!"".equals(picPatrol[i])) {
                        listPic.add(picPatrol[i]);
                    }
                }
                photoAdapter.notifyDataSetChanged();
            }

            //临时巡检记录详情
            if (patrolRecordDetailBean.getInspPointRecordVO() != null) {
                tvPatrolContent.setText(patrolRecordDetailBean.getInspPointRecordVO().getContent());
                if (patrolRecordDetailBean.getInspPointRecordVO().getPictures() != null &&
                        !TextUtils.isEmpty(patrolRecordDetailBean.getInspPointRecordVO().getPictures())) {
                    String[] picPatrol = patrolRecordDetailBean.getInspPointRecordVO().getPictures().split(",");
                    for (int i = 0; i < picPatrol.length; i++) {
                        if (!"".equals(picPatrol[i])) {
                            patrolPic.add(picPatrol[i]);
                        }
                    }
                    pictureAdapter.notifyDataSetChanged();
                }
                if (patrolRecordDetailBean.getInspPointRecordVO().getVideos() != null &&
                        !TextUtils.isEmpty(patrolRecordDetailBean.getInspPointRecordVO().getVideos())) {
                    String[] videoPatrol = patrolRecordDetailBean.getInspPointRecordVO().getVideos().split(",");
                    for (int i = 0; i < videoPatrol.length; i++) {
                        if (!"".equals(videoPatrol[i])) {
                            listVideo.add(videoPatrol[i]);
                        }
                    }
                    videoAdapter.notifyDataSetChanged();
                }
                if (patrolRecordDetailBean.getInspPointRecordVO().getSignaturePics() != null &&
                        !TextUtils.isEmpty(patrolRecordDetailBean.getInspPointRecordVO().getSignaturePics())) {
                    String[] autographArray = patrolRecordDetailBean.getInspPointRecordVO().getSignaturePics().split(",");

                    // Only the first signature URL is loaded, with icon_loading shown both while
                    // loading and on failure. The length check covers input made only of commas:
                    // "," splits to an empty array.
                    if (autographArray.length > 0) {
                        Glide.with(this)
                                .load(autographArray[0])
                                .apply(new RequestOptions().placeholder(R.drawable.icon_loading)
                                        .error(R.drawable.icon_loading))
                                .into(ivAutograph);
                    }
                }
                if (patrolRecordDetailBean.getInspPointRecordVO().getAudios() != null && !TextUtils.isEmpty(patrolRecordDetailBean.getInspPointRecordVO().getAudios())) {
                    String[] audios = patrolRecordDetailBean.getInspPointRecordVO().getAudios().split(",");
                    for (int i = 0; i < audios.length; i++) {
                        if (!"".equals(audios[i])) {
                            // Only the URL comes from the response; each item's time is set to an
                            // empty string.
                            AudioListBean audio = new AudioListBean();
                            audio.setAudioUrl(audios[i]);
                            audio.setAudioTime("");
                            audioListBeans.add(audio);
                            audioListAdapter.notifyDataSetChanged();
                        }
                    }
                    audioListAdapter.notifyDataSetChanged();
                }
            }
        }
    }

    @Override
    public void onFile(String msg) {
        stopLoading();
        showShortToast(msg);
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Playback is held by the manager singleton rather than the activity, so releasing here
        // stops any video once the activity leaves the foreground.
        NiceVideoPlayerManager.instance().releaseNiceVideoPlayer();
    }

    @Override
    public void onBackPressed() {
        // When the player manager reports that it consumed the back press, the activity stays
        // open. Otherwise it falls through to normal back handling.
        if (NiceVideoPlayerManager.instance().onBackPressd()) return;
        super.onBackPressed();
    }
}
