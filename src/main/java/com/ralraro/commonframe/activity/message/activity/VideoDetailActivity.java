/*
 * Plays one video whose path arrives in the "localVideoPath" intent extra. initView wires a
 * NiceVideoPlayer to a TxVideoPlayerController and uses Glide to load a thumbnail for the same
 * path into the controller's image view, showing the loading icon while waiting or on error. Only
 * then does it attach the controller. The player is released in onStop, and back presses go to the
 * player manager first.
 */
package com.ralraro.commonframe.activity.message.activity;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.ralraro.commonframe.R;
import com.ralraro.commonframe.base.basemvp.BaseActivity;
import com.xiao.nicevideoplayer.NiceVideoPlayer;
import com.xiao.nicevideoplayer.NiceVideoPlayerController;
import com.xiao.nicevideoplayer.NiceVideoPlayerManager;
import com.xiao.nicevideoplayer.TxVideoPlayerController;

public class VideoDetailActivity extends BaseActivity   {

    NiceVideoPlayerController controller;
    String recheckVideo = "";

    @BindView(R.id.nvp_video)
    NiceVideoPlayer videoPlayer;

    @Override
    public void initView() {
        setTitle(this,"视频播放","",true);
        recheckVideo = getIntent().getStringExtra("localVideoPath");
        controller = new TxVideoPlayerController(this);
        videoPlayer.setPlayerType(111);
        videoPlayer.setUp(recheckVideo,null);
        controller.setTitle(getResources().getString(R.string.video_on));
        Glide.with(this)
                .load(recheckVideo)
                .apply(new RequestOptions()
                        .placeholder(R.drawable.icon_loading)
                        .error(R.drawable.icon_loading))
                .into(controller.imageView());
        videoPlayer.setController(controller);
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Releases the managed player whenever the activity stops being visible, not only when it
        // is destroyed.
        NiceVideoPlayerManager.instance().releaseNiceVideoPlayer();
    }

    @Override
    public void onBackPressed() {
        // When the manager handles the press it returns true and the activity stays open.
        if (NiceVideoPlayerManager.instance().onBackPressd()) return;
        super.onBackPressed();
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_video_detail;
    }
}
