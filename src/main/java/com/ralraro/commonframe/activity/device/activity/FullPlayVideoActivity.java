/*
 * Plays a video and collects screenshots of it in a three-column grid under the player. initView
 * reads the intent extras, then either plays the local path at once or asks FullPlayPresenter for
 * a stream address. The presenter reads the device id back through getDeviceId_2 and answers
 * through the two onSuccess overloads or onFile. The screenshot list is the same ArrayList handed
 * to FullImageAdapter, so each change is made on that list and then followed by
 * notifyDataSetChanged.
 */
package com.ralraro.commonframe.activity.device.activity;

import android.graphics.Bitmap;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ralraro.commonframe.R;
import com.ralraro.commonframe.activity.device.Interface.FullPlayListener;
import com.ralraro.commonframe.activity.device.presenter.FullPlayPresenter;
import com.ralraro.commonframe.adapter.device.FullImageAdapter;
import com.ralraro.commonframe.base.basemvp.BaseActivity;
import com.ralraro.commonframe.base.basemvp.TitleBar;
import com.xiao.nicevideoplayer.NiceVideoPlayer;
import com.xiao.nicevideoplayer.NiceVideoPlayerController;
import com.xiao.nicevideoplayer.NiceVideoPlayerManager;
import com.xiao.nicevideoplayer.TxVideoPlayerController;

import java.util.ArrayList;
import java.util.List;

/**
 * 视频播放：有 videoPath 时播放本地录像，否则向后台查询视频流地址播放；可截图
 */
public class FullPlayVideoActivity extends BaseActivity implements FullPlayListener.View {
    @BindView(R.id.base_title_bar)
    TitleBar baseTitleBar;
    @BindView(R.id.nvp_video)
    NiceVideoPlayer nvpVideo;
    @BindView(R.id.tv_cut)
    TextView tvCut;
    @BindView(R.id.rv_list)
    RecyclerView rvList;

    FullPlayPresenter presenter;
    NiceVideoPlayerController controller;
    FullImageAdapter adapter;
    /**
     * Shared with the adapter by reference; adding to or removing from this list is what changes
     * the grid.
     */
    List<Bitmap> bitmaps = new ArrayList<>();
    String videoPath = "";
    String deviceId = "";

    @Override
    public int getLayoutId() {
        return R.layout.activity_full_play_video;
    }

    @Override
    public void initPresenter() {
        presenter = new FullPlayPresenter(this);
    }

    @Override
    public void initView() {
        setTitle(this, "视频播放", "", true);
        // getStringExtra gives null when the extra is missing; TextUtils.isEmpty below treats null
        // and "" the same, so both lead to the stream request.
        videoPath = getIntent().getStringExtra("videoPath");
        deviceId = getIntent().getStringExtra("deviceId");
        controller = new TxVideoPlayerController(this);
        controller.setTitle("");
        rvList.setLayoutManager(new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL));
        adapter = new FullImageAdapter(R.layout.item_full_image, bitmaps, new FullImageAdapter.DeleteClick() {
            @Override
            public void delete(int position) {
                // Removes by adapter position and redraws the whole grid, so the items after it
                // move up one place.
                bitmaps.remove(position);
                adapter.notifyDataSetChanged();
            }
        });
        rvList.setAdapter(adapter);
        if (!TextUtils.isEmpty(videoPath)) {
            play(videoPath);
        } else {
            // The loading indicator is closed by whichever callback answers, onSuccess or onFile.
            startLoading();
            presenter.getData();
        }
    }

    private void play(String url) {
        // The controller is attached after setUp and before start, so its controls are in place
        // when playback begins.
        nvpVideo.setUp(url, null);
        nvpVideo.setController(controller);
        nvpVideo.start();
    }

    @OnClick(R.id.tv_cut)
    public void onClick(View view) {
        startLoading();
        // Each tap makes one screenshot request; the Bitmap comes back in onSuccess(Bitmap) and is
        // appended at the end of the grid.
        presenter.getCutData();
    }

    @Override
    public String getDeviceId_2() {
        return deviceId;
    }

    /**
     * 视频流地址
     */
    @Override
    public void onSuccess(String data) {
        stopLoading();
        // The same play path serves both the local file and the stream address from the presenter.
        play(data);
    }

    /**
     * 截图
     */
    @Override
    public void onSuccess(Bitmap data) {
        stopLoading();
        bitmaps.add(data);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onFile(String msg) {
        showShortToast(msg);
        stopLoading();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Releases the player through the library's shared manager every time the screen is
        // hidden.
        NiceVideoPlayerManager.instance().releaseNiceVideoPlayer();
    }

    @Override
    public void onBackPressed() {
        // When the manager reports that it handled back (returns true), the activity stays open.
        if (NiceVideoPlayerManager.instance().onBackPressd()) return;
        super.onBackPressed();
    }
}
