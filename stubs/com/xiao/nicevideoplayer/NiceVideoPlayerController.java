/** Stand-in for NiceVideoPlayerController of the NiceVideoPlayer library (not served by any registry here): the view laid over a NiceVideoPlayer that shows its state and starts or pauses it. */
package com.xiao.nicevideoplayer;

import android.content.Context;
import android.widget.FrameLayout;
import android.widget.ImageView;

public abstract class NiceVideoPlayerController extends FrameLayout {

    protected NiceVideoPlayer mNiceVideoPlayer;

    public NiceVideoPlayerController(Context context) {
        super(context);
    }

    public void setNiceVideoPlayer(NiceVideoPlayer player) {
        mNiceVideoPlayer = player;
    }

    public abstract void setTitle(String title);

    /** The cover image shown until the video plays. */
    public abstract ImageView imageView();

    /** One of NiceVideoPlayer's STATE_ values. */
    protected abstract void onPlayStateChanged(int state);
}
