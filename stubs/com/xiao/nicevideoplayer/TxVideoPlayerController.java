/**
 * Stand-in for TxVideoPlayerController of the NiceVideoPlayer library (not served by any registry here): a
 * cover image with a title and a centre button; a tap starts, pauses or resumes the player, and a line of
 * text tells when it prepares or fails.
 */
package com.xiao.nicevideoplayer;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Unlike the library's controller, there is no progress bar, seeking, time display or full-screen
 * button; a tap handled in onClick is the only control.
 */
public class TxVideoPlayerController extends NiceVideoPlayerController implements View.OnClickListener {

    private final ImageView mCover;
    private final TextView mTitle;
    private final ImageView mCenter;
    private final TextView mMessage;

    public TxVideoPlayerController(Context context) {
        super(context);
        mCover = new ImageView(context);
        mCover.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(mCover, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mTitle = new TextView(context);
        mTitle.setTextColor(Color.WHITE);
        mTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        int pad = dp(10);
        mTitle.setPadding(pad, pad, pad, pad);
        addView(mTitle, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP));
        mCenter = new ImageView(context);
        mCenter.setImageResource(android.R.drawable.ic_media_play);
        addView(mCenter, new LayoutParams(dp(50), dp(50), Gravity.CENTER));
        mMessage = new TextView(context);
        mMessage.setTextColor(Color.WHITE);
        mMessage.setVisibility(View.GONE);
        LayoutParams messageParams = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM);
        messageParams.bottomMargin = pad;
        addView(mMessage, messageParams);
        setOnClickListener(this);
    }

    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    @Override
    public void setTitle(String title) {
        mTitle.setText(title);
    }

    @Override
    public ImageView imageView() {
        return mCover;
    }

    @Override
    public void onClick(View v) {
        if (mNiceVideoPlayer == null) {
            return;
        }
        if (mNiceVideoPlayer.isPlaying()) {
            mNiceVideoPlayer.pause();
        } else if (mNiceVideoPlayer.isPaused()) {
            mNiceVideoPlayer.restart();
        } else if (!mNiceVideoPlayer.isPreparing()) {
            // After completion or an error, a tap reaches this branch and starts again from the
            // beginning, where the library's controller shows its own replay and retry buttons.
            mNiceVideoPlayer.start();
        }
    }

    @Override
    protected void onPlayStateChanged(int state) {
        mMessage.setVisibility(View.GONE);
        switch (state) {
            case NiceVideoPlayer.STATE_PREPARING:
                mCenter.setVisibility(View.GONE);
                mMessage.setText("正在准备...");
                mMessage.setVisibility(View.VISIBLE);
                break;
            case NiceVideoPlayer.STATE_PLAYING:
                mCover.setVisibility(View.GONE);
                mTitle.setVisibility(View.GONE);
                mCenter.setVisibility(View.GONE);
                break;
            case NiceVideoPlayer.STATE_PAUSED:
                mCenter.setImageResource(android.R.drawable.ic_media_play);
                mCenter.setVisibility(View.VISIBLE);
                break;
            case NiceVideoPlayer.STATE_ERROR:
                mCenter.setVisibility(View.VISIBLE);
                mMessage.setText("播放错误，请点击重试");
                mMessage.setVisibility(View.VISIBLE);
                break;
            default:
                // idle (released) or completed: back to the cover
                mCover.setVisibility(View.VISIBLE);
                mTitle.setVisibility(View.VISIBLE);
                mCenter.setImageResource(android.R.drawable.ic_media_play);
                mCenter.setVisibility(View.VISIBLE);
                break;
        }
    }
}
