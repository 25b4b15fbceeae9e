/*
 * Connects the activity's annotated fields to the views of its layout, and routes taps on iv_play
 * to the activity's onClick. The constructor looks up each view by id and stores it in the
 * matching field. unbind later clears those fields and the listener, and it can run only once per
 * binding.
 */
package com.ralraro.commonframe.activity.message.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralraro.commonframe.R;
import com.ralraro.commonframe.base.basemvp.TitleBar;
import com.xiao.nicevideoplayer.NiceVideoPlayer;

public class ReviewDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which marks the binding as already cleared.
   */
  private ReviewDetailActivity target;

  /**
   * Kept only so unbind can remove the click listener from this view.
   */
  private View ivPlayView;

  @UiThread
  public ReviewDetailActivity_ViewBinding(ReviewDetailActivity target) {
    // Uses the window's decor view as the root, so every id is searched across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReviewDetailActivity_ViewBinding(final ReviewDetailActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing or the view has another type; the quoted
    // text names the field in that error.
    target.baseTitleBar = Utils.findRequiredViewAsType(source, R.id.base_title_bar, "field 'baseTitleBar'", TitleBar.class);
    target.tvCheckname = Utils.findRequiredViewAsType(source, R.id.tv_checkname, "field 'tvCheckname'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvResult = Utils.findRequiredViewAsType(source, R.id.tv_result, "field 'tvResult'", TextView.class);
    target.tvDescribe = Utils.findRequiredViewAsType(source, R.id.tv_describe, "field 'tvDescribe'", TextView.class);
    target.rvPic = Utils.findRequiredViewAsType(source, R.id.rv_pic, "field 'rvPic'", RecyclerView.class);
    target.tvVideo = Utils.findRequiredViewAsType(source, R.id.tv_video, "field 'tvVideo'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_play, "field 'ivPlay' and method 'onClick'");
    target.ivPlay = Utils.castView(view, R.id.iv_play, "field 'ivPlay'", ImageView.class);
    ivPlayView = view;
    // Butter Knife's debouncing listener filters rapid repeat taps before calling the activity's
    // onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.tvMusicCur = Utils.findRequiredViewAsType(source, R.id.tv_music_cur, "field 'tvMusicCur'", TextView.class);
    target.tvMusicLength = Utils.findRequiredViewAsType(source, R.id.tv_music_length, "field 'tvMusicLength'", TextView.class);
    target.seekBar = Utils.findRequiredViewAsType(source, R.id.seekBar, "field 'seekBar'", SeekBar.class);
    target.llAudioPlay = Utils.findRequiredViewAsType(source, R.id.ll_audio_play, "field 'llAudioPlay'", LinearLayout.class);
    target.tvSound = Utils.findRequiredViewAsType(source, R.id.tv_sound, "field 'tvSound'", TextView.class);
    target.tvPic = Utils.findRequiredViewAsType(source, R.id.tv_pic, "field 'tvPic'", TextView.class);
    target.videoPlayer = Utils.findRequiredViewAsType(source, R.id.video_player, "field 'videoPlayer'", NiceVideoPlayer.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReviewDetailActivity target = this.target;
    // A second unbind fails here instead of silently clearing fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field stops the activity from holding on to its views after unbinding.
    target.baseTitleBar = null;
    target.tvCheckname = null;
    target.tvTime = null;
    target.tvResult = null;
    target.tvDescribe = null;
    target.rvPic = null;
    target.tvVideo = null;
    target.ivPlay = null;
    target.tvMusicCur = null;
    target.tvMusicLength = null;
    target.seekBar = null;
    target.llAudioPlay = null;
    target.tvSound = null;
    target.tvPic = null;
    target.videoPlayer = null;

    // Removing the listener drops the view's reference to this binding and, through it, to the
    // activity.
    ivPlayView.setOnClickListener(null);
    ivPlayView = null;
  }
}
