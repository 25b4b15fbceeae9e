/*
 * Shows a list of video URLs, each in a NiceVideoPlayer row. Every bind builds a new controller,
 * points the player at the URL, sets the title and loads a cover image from the same URL through
 * Glide, then attaches the controller.
 */
package com.ralraro.inspection.adapter.desk;

import android.support.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralraro.commonframe.R;
import com.xiao.nicevideoplayer.NiceVideoPlayer;
import com.xiao.nicevideoplayer.NiceVideoPlayerController;
import com.xiao.nicevideoplayer.TxVideoPlayerController;

import java.util.List;

public class VideoAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    /**
     * Holds only the controller created by the most recent bind.
     */
    NiceVideoPlayerController controller;

    public VideoAdapter(int layoutResId, @Nullable List<String> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        NiceVideoPlayer videoPlayer = helper.getView(R.id.video_player);
        // A new controller is created for each bound row, so rows do not share playback controls.
        controller = new TxVideoPlayerController(mContext);
        videoPlayer.setPlayerType(111);
        videoPlayer.setUp(item, null);
        controller.setTitle(mContext.getString(R.string.video_on));

        // Glide loads the URL as the cover image; the loading icon is shown while it loads and
        // also if the load fails.
        Glide.with(mContext).load(item)
                .apply(new RequestOptions().placeholder(R.drawable.icon_loading).error(R.drawable.icon_loading))
                .into(controller.imageView());
        videoPlayer.setController(controller);
    }
}
