/*
 * Binds audio-list rows, each with a duration label, a play area and a delete button. Tapping a
 * row with a non-empty URL plays that URL. All rows share one MediaPlayer and one Timer held in
 * fields: a tap releases any earlier player, prepares a new one for the row's URL and starts it,
 * then replaces the timer with one that ticks every 500 ms. Each tick moves to the UI thread
 * through the Activity and cycles the tapped row's icon through three images while the playback
 * position advances. The icon resets and the timer stops once the position stops moving. Delete
 * taps go to the DeleteCallBack with the row's position.
 */
package com.ralraro.inspection.adapter.desk;

import android.app.Activity;
import android.media.MediaPlayer;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralraro.commonframe.R;
import com.ralraro.commonframe.bean.AudioListBean;

import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 录音列表
 */

public class AudioListAdapter extends BaseQuickAdapter<AudioListBean, BaseViewHolder> {

    /**
     * Shared by all rows, so starting one recording stops whichever one was playing.
     */
    private MediaPlayer mMediaPlayer;
    private Timer timer;
    SimpleDateFormat format;

    /**
     * countNum counts the ticks that saw progress and picks the icon. currentNum is the last
     * playback position, in ms, that a tick saw. Both are reset when playback starts.
     */
    int countNum = 0;
    int currentNum = 0;

    /**
     * When true, convert hides the tv_delete view in every row.
     */
    boolean isDelete = false;

    DeleteCallBack deleteCallBack;

    public interface DeleteCallBack {
        void delete(int position);
    }

    Activity activity;

    public AudioListAdapter(int layoutResId, @Nullable List<AudioListBean> data, Activity activity, DeleteCallBack deleteCallBack) {
        super(layoutResId, data);
        this.deleteCallBack = deleteCallBack;
        this.activity = activity;
    }

    public AudioListAdapter(int layoutResId, @Nullable List<AudioListBean> data, Activity activity, boolean isDelete, DeleteCallBack deleteCallBack) {
        super(layoutResId, data);
        this.deleteCallBack = deleteCallBack;
        this.activity = activity;
        this.isDelete = isDelete;
    }

    @Override
    protected void convert(final BaseViewHolder helper, final AudioListBean item) {
        // setGone with false sets the view to GONE. When isDelete is false, the view keeps the
        // visibility from the layout.
        if (isDelete)
            helper.setGone(R.id.tv_delete, false);

        // Shared field, re-created on every bind, that formats milliseconds as minutes:seconds.
        format = new SimpleDateFormat("mm:ss");
        final ImageView iv_voice = helper.getView(R.id.iv_voice);
        helper.setText(R.id.tv_time, item.getAudioTime() + "〞");
        helper.getView(R.id.ll_audio).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    if (!TextUtils.isEmpty(item.getAudioUrl())) {
                        // A released MediaPlayer cannot be reused, so the old one is stopped and
                        // released, which ends the previous recording, and a fresh one is created.
                        if (mMediaPlayer != null) {
                            mMediaPlayer.stop();
                            mMediaPlayer.release();
                            mMediaPlayer = null;
                            mMediaPlayer = new MediaPlayer();
                        } else {
                            mMediaPlayer = new MediaPlayer();
                        }
                        mMediaPlayer.setDataSource(item.getAudioUrl());
                        // prepare() is synchronous, so the player is ready for start() once it
                        // returns. A bad or unreachable URL throws here and is caught below,
                        // leaving nothing playing.
                        mMediaPlayer.prepare();
                        mMediaPlayer.setLooping(false);
                        Log.v("AudioListAdapterCCC", item.getAudioTime() + "");
                        mMediaPlayer.setOnPreparedListener(
                                new MediaPlayer.OnPreparedListener() {
                                    @Override
                                    public void onPrepared(MediaPlayer mediaPlayer) {
                                        int time = mMediaPlayer.getDuration();
                                        String timeStr = format.format(mMediaPlayer.getDuration()) + "";
                                        Log.v("AudioListAdapterAAA", time + "");
                                        Log.v("AudioListAdapterBBB", timeStr + "");
                                    }
                                });
                        mMediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                            @Override
                            public void onCompletion(MediaPlayer mediaPlayer) {

                            }
                        });

                        // A newly prepared player is not playing, so this path resets the counters
                        // and starts both playback and the icon timer.
                        if (!mMediaPlayer.isPlaying()) {
                            currentNum = 0;
                            countNum = 0;
                            mMediaPlayer.start();
                            // Cancelling the previous timer keeps only one icon animation running,
                            // even when another row was animating.
                            if (timer != null) {
                                timer.cancel();
                            }
                            timer = new Timer();
                            // The first tick comes after 500 ms and then every 500 ms, on the
                            // Timer's background thread.
                            timer.schedule(new TimerTask() {
                                Runnable updateUI = new Runnable() {
                                    @Override
                                    public void run() {
                                        // A tick goes on only while the position has moved past
                                        // currentNum. Example: ticks that see progress make
                                        // countNum 1, 2, 3, which selects the _one, _two and base
                                        // icons in turn.
                                        if (mMediaPlayer != null &&
                                                mMediaPlayer.getCurrentPosition() > currentNum) {
                                            currentNum = mMediaPlayer.getCurrentPosition();
                                            countNum++;
                                            if (countNum % 3 == 0) {
                                                iv_voice.setImageResource(R.mipmap.icon_audio_time);
                                            } else if (countNum % 3 == 1) {
                                                iv_voice.setImageResource(R.mipmap.icon_audio_time_one);
                                            } else if (countNum % 3 == 2) {
                                                iv_voice.setImageResource(R.mipmap.icon_audio_time_two);
                                            }
                                        } else {
                                            // Once playback ends or pauses, the position stops
                                            // growing, so the icon returns to its base image and
                                            // both the Timer and this task are cancelled.
                                            iv_voice.setImageResource(R.mipmap.icon_audio_time);
                                            timer.cancel();
                                            timer = null;
                                            cancel();
                                        }
                                    }
                                };

                                @Override
                                public void run() {
                                    // ImageView changes must run on the main thread, so the update
                                    // is posted through the Activity.
                                    activity.runOnUiThread(updateUI);
                                }
                            }, 500, 500);
                        } else {
                            mMediaPlayer.start();
                            currentNum = 0;
                            countNum = 0;
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        helper.getView(R.id.iv_delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The position is read when the button is tapped, not at bind time, so it follows
                // rows inserted or removed since this row was bound.
                deleteCallBack.delete(helper.getPosition());
            }
        });
    }


}
