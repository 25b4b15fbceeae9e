/*
 * Shows one alarm record, identified by an id taken from the launching intent, and fetched by a
 * presenter that reads that id back from this view. On success the alarm type picks the label and
 * which reporter rows are shown. Comma-separated picture and video strings fill two lists shared
 * with their adapters, and an empty value shows a placeholder text instead. Video playback goes
 * through the player manager singleton; it is released when a playing row is recycled and when the
 * activity stops, and the back key is offered to it first.
 */
package com.ralraro.inspection.ui.mine.activity;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.ralraro.commonframe.R;
import com.ralraro.commonframe.adapter.device.PictureAdapter;
import com.ralraro.commonframe.base.basemvp.BaseActivity;
import com.ralraro.commonframe.base.basemvp.TitleBar;
import com.ralraro.inspection.adapter.desk.VideoAdapter;
import com.ralraro.inspection.bean.MyAlarmDetailBean;
import com.ralraro.inspection.ui.mine.Interface.MyAlarmDetailListener;
import com.ralraro.inspection.ui.mine.presenter.MyAlarmDetailPresenter;
import com.xiao.nicevideoplayer.NiceVideoPlayer;
import com.xiao.nicevideoplayer.NiceVideoPlayerManager;

import java.util.ArrayList;
import java.util.List;

public class MyAlarmDetailActivity extends BaseActivity implements MyAlarmDetailListener.View {
    @BindView(R.id.base_title_bar)
    TitleBar baseTitleBar;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_alarm_location)
    TextView tvAlarmLocation;
    @BindView(R.id.tv_location)
    TextView tvLocation;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.rv_photo_list)
    RecyclerView rvPhotoList;
    @BindView(R.id.rv_video_list)
    RecyclerView rvVideoList;
    MyAlarmDetailPresenter presenter;
    /**
     * Record id read from the intent extra; it is 0 when the extra is absent.
     */
    int recordId;
    PictureAdapter pictureAdapter;
    List<String> listPic = new ArrayList<>();
    List<String> listVideo = new ArrayList<>();
    VideoAdapter videoAdapter;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.tv_no_data_pic)
    TextView tvNoDataPic;
    @BindView(R.id.tv_no_data_video)
    TextView tvNoDataVideo;
    @BindView(R.id.ll_name)
    LinearLayout llName;

    @BindView(R.id.ll_alarm_location)
    LinearLayout llAlarmLocation;

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_alarm_detail;
    }

    @Override
    public void initPresenter() {
        presenter = new MyAlarmDetailPresenter(this);
    }

    @Override
    public void initView() {
        setTitle(this, "报警详情", "", true);
        recordId = getIntent().getIntExtra("recordId", 0);
        // The presenter pulls the id through getRecordId, so recordId is assigned just before this
        // call.
        presenter.getData();
        // Pictures are laid out three per row in a vertical grid.
        rvPhotoList.setLayoutManager(new GridLayoutManager(this, 3, GridLayoutManager.VERTICAL, false));
        pictureAdapter = new PictureAdapter(R.layout.item_pic, listPic);
        rvPhotoList.setNestedScrollingEnabled(true);
        rvPhotoList.setAdapter(pictureAdapter);
        videoAdapter = new VideoAdapter(R.layout.item_video, listVideo);
        rvVideoList.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL));
        rvVideoList.setAdapter(videoAdapter);
        /*监听item滑动到buffer或item完全不可见，释放牛视频播放器*/
        rvVideoList.setRecyclerListener(new RecyclerView.RecyclerListener() {
            @Override
            public void onViewRecycled(RecyclerView.ViewHolder holder) {
                NiceVideoPlayer niceVideoPlayer =
                        holder.itemView.findViewById(R.id.video_player);
                // Compared by identity, so only the row that owns the currently active player
                // releases it; recycling any other row leaves playback alone.
                if (niceVideoPlayer == NiceVideoPlayerManager.instance().getCurrentNiceVideoPlayer()) {
                    NiceVideoPlayerManager.instance().releaseNiceVideoPlayer();
                }
            }
        });
    }

    @Override
    public int getRecordId() {
        return recordId;
    }

    @Override
    public void onSuccess(MyAlarmDetailBean bean) {
        // Type is compared as a string, and the constant goes first so a null type falls through.
        // A type of "1" shows the name and alarm-location rows. A type of "2" hides them. Any
        // other value leaves the label and both rows untouched.
        if ("1".equals(bean.getAlarmType())) {
            tvType.setText("警情上报");
            llName.setVisibility(View.VISIBLE);
            llAlarmLocation.setVisibility(View.VISIBLE);
            tvName.setText(bean.getUserName());
            tvAlarmLocation.setText(bean.getAlertLocation().getLocation());
        } else if ("2".equals(bean.getAlarmType())) {
            tvType.setText("隐患上报");
            llName.setVisibility(View.GONE);
            llAlarmLocation.setVisibility(View.GONE);
        }
        tvPhone.setText(bean.getMobile());

        tvLocation.setText(bean.getIncidentLocation().getLocation());
        tvContent.setText(bean.getAlarmDesc());
        // The value is treated as a comma-separated list of entries; for example "a.jpg,b.jpg"
        // adds two items, and each becomes one grid cell.
        if (bean.getAlarmPic() != null && !TextUtils.isEmpty(bean.getAlarmPic())) {
            tvNoDataPic.setVisibility(View.GONE);
            rvPhotoList.setVisibility(View.VISIBLE);
            // The entries are appended to listPic, which is the same list the picture adapter was
            // given.
            String[] s = bean.getAlarmPic().split(",");
            for (int i = 0; i < s.length; i++) {
                listPic.add(s[i]);
            }
        } else {
            tvNoDataPic.setVisibility(View.VISIBLE);
            rvPhotoList.setVisibility(View.GONE);
        }
        // Videos follow the same rule as pictures: split on commas into listVideo, or show the
        // placeholder text when the value is empty.
        if (bean.getAlarmVideo() != null && !TextUtils.isEmpty(bean.getAlarmVideo())) {
            tvNoDataVideo.setVisibility(View.GONE);
            rvVideoList.setVisibility(View.VISIBLE);
            String[] s = bean.getAlarmVideo().split(",");
            for (int i = 0; i < s.length; i++) {
                listVideo.add(s[i]);
            }
        } else {
            rvVideoList.setVisibility(View.GONE);
            tvNoDataVideo.setVisibility(View.VISIBLE);
        }

        // Both adapters are refreshed once, after their lists have been filled, which covers
        // either branch above.
        pictureAdapter.notifyDataSetChanged();
        videoAdapter.notifyDataSetChanged();
    }

    @Override
    public void onFile(String msg) {
        showShortToast(msg);
    }


    @Override
    protected void onStop() {
        super.onStop();
        // Releasing in onStop stops any playing video once the activity is no longer visible.
        NiceVideoPlayerManager.instance().releaseNiceVideoPlayer();
    }

    /**
     * 一定要在onBackPress中添加视频释放逻辑
     */
    @Override
    public void onBackPressed() {
        // When the manager reports it handled the key, the press is consumed and the activity
        // stays open; otherwise normal back handling runs.
        if (NiceVideoPlayerManager.instance().onBackPressd()) return;
        super.onBackPressed();
    }
}
