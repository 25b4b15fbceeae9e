/*
 * Fills the video screen's fields from a view tree by id, and gives ten views a click listener
 * that forwards to the activity's single onClick. Twenty-four views are stored into fields. Two
 * clickable views, ll_play_ptz and rl_keyboard, get only a listener and no field. The ten
 * clickable views are also kept in this object, so unbind, which may run once, can detach their
 * listeners after nulling the activity's fields.
 */
package com.ralraro.commonframe.activity.device.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralraro.commonframe.R;
import com.ralraro.commonframe.base.basemvp.TitleBar;

/**
 * Holds the activity and the ten clickable views between construction and unbind.
 */
public class VideoHivActivity_ViewBinding implements Unbinder {
  private VideoHivActivity target;

  /**
   * One entry per listener set in the constructor. unbind calls setOnClickListener on each one, so
   * all of them must have been bound.
   */
  private View soundView;
  private View definitionView;
  private View videoView;
  private View cutView;
  private View fullScreenView;
  private View talkView;
  private View takePhotoView;
  private View alarmPhotoView;
  private View playPtzView;
  private View keyboardView;

  /**
   * Binds against the decor view, so the content layout has to be set first.
   */
  @UiThread
  public VideoHivActivity_ViewBinding(VideoHivActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VideoHivActivity_ViewBinding(final VideoHivActivity target, View source) {
    this.target = target;

    View view;
    // Lookups run in this order and stop at the first missing or mistyped view, with an exception
    // naming that field.
    target.mRealPlaySv = Utils.findRequiredViewAsType(source, R.id.realplay_sv, "field 'mRealPlaySv'", SurfaceView.class);
    target.baseTitleBar = Utils.findRequiredViewAsType(source, R.id.base_title_bar, "field 'baseTitleBar'", TitleBar.class);
    target.tvStartVideo = Utils.findRequiredViewAsType(source, R.id.tv_start_video, "field 'tvStartVideo'", TextView.class);
    target.llRecording = Utils.findRequiredViewAsType(source, R.id.ll_recording, "field 'llRecording'", LinearLayout.class);
    target.btnCamera = Utils.findRequiredViewAsType(source, R.id.btn_camera, "field 'btnCamera'", ImageButton.class);
    target.textStreamStat = Utils.findRequiredViewAsType(source, R.id.textStreamStat, "field 'textStreamStat'", TextView.class);
    // Each clickable view follows the same steps: find it once, cast it into the activity field,
    // keep it here, then attach the listener.
    view = Utils.findRequiredView(source, R.id.iv_sound, "field 'ivSound' and method 'onClick'");
    target.ivSound = Utils.castView(view, R.id.iv_sound, "field 'ivSound'", ImageView.class);
    soundView = view;
    // All ten listeners call the same onClick, so that method must branch on the view it receives.
    // The debouncing wrapper drops a repeat tap that comes before the earlier one is handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_definition, "field 'tvDefinition' and method 'onClick'");
    target.tvDefinition = Utils.castView(view, R.id.tv_definition, "field 'tvDefinition'", TextView.class);
    definitionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_video, "field 'ivVideo' and method 'onClick'");
    target.ivVideo = Utils.castView(view, R.id.iv_video, "field 'ivVideo'", ImageView.class);
    videoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_cut, "field 'ivCut' and method 'onClick'");
    target.ivCut = Utils.castView(view, R.id.iv_cut, "field 'ivCut'", ImageView.class);
    cutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_full_screen, "field 'ivFullScreen' and method 'onClick'");
    target.ivFullScreen = Utils.castView(view, R.id.iv_full_screen, "field 'ivFullScreen'", ImageView.class);
    fullScreenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These views are only stored, and no listener is set on them here.
    target.btnFishEyeInfo = Utils.findRequiredViewAsType(source, R.id.btnFishEyeInfo, "field 'btnFishEyeInfo'", ImageView.class);
    target.llMenu = Utils.findRequiredViewAsType(source, R.id.ll_menu, "field 'llMenu'", LinearLayout.class);
    target.layoutChannelBtn = Utils.findRequiredViewAsType(source, R.id.layoutChannelBtn, "field 'layoutChannelBtn'", LinearLayout.class);
    // ivTalk, ivPtz and tvTalk get no listener in this binding. Among the talk views, only ll_talk
    // is made clickable here.
    target.ivTalk = Utils.findRequiredViewAsType(source, R.id.iv_talk, "field 'ivTalk'", ImageView.class);
    target.ivPtz = Utils.findRequiredViewAsType(source, R.id.iv_ptz, "field 'ivPtz'", ImageView.class);
    target.tvTalk = Utils.findRequiredViewAsType(source, R.id.tv_talk, "field 'tvTalk'", TextView.class);
    // ll_talk is both stored as llTalk and given the shared click listener.
    view = Utils.findRequiredView(source, R.id.ll_talk, "field 'llTalk' and method 'onClick'");
    target.llTalk = Utils.castView(view, R.id.ll_talk, "field 'llTalk'", LinearLayout.class);
    talkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_take_photo, "field 'llTakePhoto' and method 'onClick'");
    target.llTakePhoto = Utils.castView(view, R.id.ll_take_photo, "field 'llTakePhoto'", LinearLayout.class);
    takePhotoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_alarm_photo, "field 'llAlarmPhoto' and method 'onClick'");
    target.llAlarmPhoto = Utils.castView(view, R.id.ll_alarm_photo, "field 'llAlarmPhoto'", LinearLayout.class);
    alarmPhotoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llFoot = Utils.findRequiredViewAsType(source, R.id.ll_foot, "field 'llFoot'", LinearLayout.class);
    target.llBody = Utils.findRequiredViewAsType(source, R.id.ll_body, "field 'llBody'", LinearLayout.class);
    target.rvVideo = Utils.findRequiredViewAsType(source, R.id.rv_video, "field 'rvVideo'", RelativeLayout.class);
    target.mRealPlayPtzDirectionIv = Utils.findRequiredViewAsType(source, R.id.realplay_ptz_direction_iv, "field 'mRealPlayPtzDirectionIv'", ImageView.class);
    // Only a listener is needed for this view, so it is kept only in this object and the activity
    // has no field for it. The error message names the method instead of a field.
    view = Utils.findRequiredView(source, R.id.ll_play_ptz, "method 'onClick'");
    playPtzView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // rl_keyboard is bound the same way: listener only, with no activity field.
    view = Utils.findRequiredView(source, R.id.rl_keyboard, "method 'onClick'");
    keyboardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoHivActivity target = this.target;
    // A second call throws because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All twenty-four fields set in the constructor are nulled, including those that have no
    // listener.
    target.mRealPlaySv = null;
    target.baseTitleBar = null;
    target.tvStartVideo = null;
    target.llRecording = null;
    target.btnCamera = null;
    target.textStreamStat = null;
    target.ivSound = null;
    target.tvDefinition = null;
    target.ivVideo = null;
    target.ivCut = null;
    target.ivFullScreen = null;
    target.btnFishEyeInfo = null;
    target.llMenu = null;
    target.layoutChannelBtn = null;
    target.ivTalk = null;
    target.ivPtz = null;
    target.tvTalk = null;
    target.llTalk = null;
    target.llTakePhoto = null;
    target.llAlarmPhoto = null;
    target.llFoot = null;
    target.llBody = null;
    target.rvVideo = null;
    target.mRealPlayPtzDirectionIv = null;

    // Each listener captures the activity, so it is removed before the stored reference is
    // dropped. This also covers ll_play_ptz and rl_keyboard, which have no activity field to
    // clear.
    soundView.setOnClickListener(null);
    soundView = null;
    definitionView.setOnClickListener(null);
    definitionView = null;
    videoView.setOnClickListener(null);
    videoView = null;
    cutView.setOnClickListener(null);
    cutView = null;
    fullScreenView.setOnClickListener(null);
    fullScreenView = null;
    talkView.setOnClickListener(null);
    talkView = null;
    takePhotoView.setOnClickListener(null);
    takePhotoView = null;
    alarmPhotoView.setOnClickListener(null);
    alarmPhotoView = null;
    playPtzView.setOnClickListener(null);
    playPtzView = null;
    keyboardView.setOnClickListener(null);
    keyboardView = null;
  }
}
