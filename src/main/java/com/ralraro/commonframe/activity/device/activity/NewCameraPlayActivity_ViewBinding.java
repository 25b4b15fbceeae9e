/*
 * Wires the camera-play screen's layout views into fields of the activity and routes their input
 * events back to it, following Butter Knife's Unbinder contract. The constructor looks up each
 * required view under the given root, casts it to the field's type and stores it on the target.
 * Four arrow buttons forward raw touch events to the activity's onTouch, and nine other views
 * forward debounced clicks to its onClick. Every view that gets a listener is also kept in a
 * private holder so unbind can later detach that listener. unbind may run once, after which the
 * activity's view fields are null again.
 */
package com.ralraro.commonframe.activity.device.activity;

import android.annotation.SuppressLint;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.MotionEvent;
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
import com.ralraro.commonframe.lib.funsdk.support.widget.FunVideoView;

public class NewCameraPlayActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; unbind clears it and uses null here to detect a second call.
   */
  private NewCameraPlayActivity target;

  /**
   * Views that received a listener, kept so unbind can remove it; there is one holder per wired
   * view, including ll_alarm_photo, which has no field on the activity.
   */
  private View rightTouchedView;

  private View leftTouchedView;

  private View downTouchedView;

  private View topTouchedView;

  /**
   * Holders for click-wired views; each is set in the constructor and nulled in unbind.
   */
  private View keyboardClickedView;

  private View soundClickedView;

  private View definitionClickedView;

  private View videoClickedView;

  private View cutClickedView;

  private View fullScreenClickedView;

  private View talkClickedView;

  private View takePhotoClickedView;

  private View alarmPhotoClickedView;

  /**
   * Binds against the window's decor view, so any view in the activity's whole hierarchy can be
   * found; the content view must already be set or the required lookups fail.
   */
  @UiThread
  public NewCameraPlayActivity_ViewBinding(NewCameraPlayActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup is required: a missing id or a view of the wrong class throws
   * IllegalStateException naming the field or method in the quoted description, and binding stops
   * partway with the earlier fields already assigned.
   */
  @SuppressLint("ClickableViewAccessibility")
  @UiThread
  public NewCameraPlayActivity_ViewBinding(final NewCameraPlayActivity target, View source) {
    this.target = target;

    // Reused for every view that gets both a field and a listener, so the one lookup can be cast
    // for the field and also stored in its holder.
    View view;
    target.baseTitleBar = Utils.findRequiredViewAsType(source, R.id.base_title_bar, "field 'baseTitleBar'", TitleBar.class);
    view = Utils.findRequiredView(source, R.id.img_btn_right, "field 'imgBtnRight' and method 'onTouch'");
    target.imgBtnRight = Utils.castView(view, R.id.img_btn_right, "field 'imgBtnRight'", ImageButton.class);
    rightTouchedView = view;
    // A touch listener rather than a click listener, so the activity receives every MotionEvent of
    // a press, such as down and up separately; the boolean it returns decides whether the button
    // consumes the event.
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View p0, MotionEvent p1) {
        return target.onTouch(p0, p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_btn_left, "field 'imgBtnLeft' and method 'onTouch'");
    target.imgBtnLeft = Utils.castView(view, R.id.img_btn_left, "field 'imgBtnLeft'", ImageButton.class);
    leftTouchedView = view;
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View p0, MotionEvent p1) {
        return target.onTouch(p0, p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_btn_down, "field 'imgBtnDown' and method 'onTouch'");
    target.imgBtnDown = Utils.castView(view, R.id.img_btn_down, "field 'imgBtnDown'", ImageButton.class);
    downTouchedView = view;
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View p0, MotionEvent p1) {
        return target.onTouch(p0, p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_btn_top, "field 'imgBtnTop' and method 'onTouch'");
    target.imgBtnTop = Utils.castView(view, R.id.img_btn_top, "field 'imgBtnTop'", ImageButton.class);
    topTouchedView = view;
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View p0, MotionEvent p1) {
        return target.onTouch(p0, p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_keyboard, "field 'rlKeyboard' and method 'onClick'");
    target.rlKeyboard = Utils.castView(view, R.id.rl_keyboard, "field 'rlKeyboard'", RelativeLayout.class);
    keyboardClickedView = view;
    // DebouncingOnClickListener drops a click that arrives before the main thread re-enables
    // clicks after the previous one; that flag is shared by all such listeners, so
    // near-simultaneous taps on two of these views deliver only the first.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views bound here without a listener become fields only and get no holder.
    target.funVideoView = Utils.findRequiredViewAsType(source, R.id.funVideoView, "field 'funVideoView'", FunVideoView.class);
    target.tvStartVideo = Utils.findRequiredViewAsType(source, R.id.tv_start_video, "field 'tvStartVideo'", TextView.class);
    target.llRecording = Utils.findRequiredViewAsType(source, R.id.ll_recording, "field 'llRecording'", LinearLayout.class);
    target.btnCamera = Utils.findRequiredViewAsType(source, R.id.btn_camera, "field 'btnCamera'", ImageButton.class);
    target.textStreamStat = Utils.findRequiredViewAsType(source, R.id.textStreamStat, "field 'textStreamStat'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_sound, "field 'ivSound' and method 'onClick'");
    target.ivSound = Utils.castView(view, R.id.iv_sound, "field 'ivSound'", ImageView.class);
    soundClickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_definition, "field 'ivDefinition' and method 'onClick'");
    target.ivDefinition = Utils.castView(view, R.id.iv_definition, "field 'ivDefinition'", ImageView.class);
    definitionClickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_video, "field 'ivVideo' and method 'onClick'");
    target.ivVideo = Utils.castView(view, R.id.iv_video, "field 'ivVideo'", ImageView.class);
    videoClickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_cut, "field 'ivCut' and method 'onClick'");
    target.ivCut = Utils.castView(view, R.id.iv_cut, "field 'ivCut'", ImageView.class);
    cutClickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_full_screen, "field 'ivFullScreen' and method 'onClick'");
    target.ivFullScreen = Utils.castView(view, R.id.iv_full_screen, "field 'ivFullScreen'", ImageView.class);
    fullScreenClickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.btnFishEyeInfo = Utils.findRequiredViewAsType(source, R.id.btnFishEyeInfo, "field 'btnFishEyeInfo'", ImageView.class);
    target.layoutChannelBtn = Utils.findRequiredViewAsType(source, R.id.layoutChannelBtn, "field 'layoutChannelBtn'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_talk, "field 'llTalk' and method 'onClick'");
    target.llTalk = Utils.castView(view, R.id.ll_talk, "field 'llTalk'", LinearLayout.class);
    talkClickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_take_photo, "field 'llTakePhoto' and method 'onClick'");
    target.llTakePhoto = Utils.castView(view, R.id.ll_take_photo, "field 'llTakePhoto'", LinearLayout.class);
    takePhotoClickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llMenu = Utils.findRequiredViewAsType(source, R.id.ll_menu, "field 'llMenu'", LinearLayout.class);
    target.llFoot = Utils.findRequiredViewAsType(source, R.id.ll_foot, "field 'llFoot'", LinearLayout.class);
    target.ivTalk = Utils.findRequiredViewAsType(source, R.id.iv_talk, "field 'ivTalk'", ImageView.class);
    target.tvTalk = Utils.findRequiredViewAsType(source, R.id.tv_talk, "field 'tvTalk'", TextView.class);
    // This view is bound only for its click listener; the activity has no field for it, so unbind
    // clears just the holder.
    view = Utils.findRequiredView(source, R.id.ll_alarm_photo, "method 'onClick'");
    alarmPhotoClickedView = view;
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
    // Copying to a local and clearing the field first makes a second call throw instead of working
    // on already-nulled state.
    NewCameraPlayActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls the activity's view references so they are not used after the layout is gone.
    target.baseTitleBar = null;
    target.imgBtnRight = null;
    target.imgBtnLeft = null;
    target.imgBtnDown = null;
    target.imgBtnTop = null;
    target.rlKeyboard = null;
    target.funVideoView = null;
    target.tvStartVideo = null;
    target.llRecording = null;
    target.btnCamera = null;
    target.textStreamStat = null;
    target.ivSound = null;
    target.ivDefinition = null;
    target.ivVideo = null;
    target.ivCut = null;
    target.ivFullScreen = null;
    target.btnFishEyeInfo = null;
    target.layoutChannelBtn = null;
    target.llTalk = null;
    target.llTakePhoto = null;
    target.llMenu = null;
    target.llFoot = null;
    target.ivTalk = null;
    target.tvTalk = null;

    // Removing each listener detaches the anonymous listener, which holds the activity, from its
    // view; the holders are non-null here because the constructor either set all of them or threw
    // before returning.
    rightTouchedView.setOnTouchListener(null);
    rightTouchedView = null;
    leftTouchedView.setOnTouchListener(null);
    leftTouchedView = null;
    downTouchedView.setOnTouchListener(null);
    downTouchedView = null;
    topTouchedView.setOnTouchListener(null);
    topTouchedView = null;
    keyboardClickedView.setOnClickListener(null);
    keyboardClickedView = null;
    soundClickedView.setOnClickListener(null);
    soundClickedView = null;
    definitionClickedView.setOnClickListener(null);
    definitionClickedView = null;
    videoClickedView.setOnClickListener(null);
    videoClickedView = null;
    cutClickedView.setOnClickListener(null);
    cutClickedView = null;
    fullScreenClickedView.setOnClickListener(null);
    fullScreenClickedView = null;
    talkClickedView.setOnClickListener(null);
    talkClickedView = null;
    takePhotoClickedView.setOnClickListener(null);
    takePhotoClickedView = null;
    alarmPhotoClickedView.setOnClickListener(null);
    alarmPhotoClickedView = null;
  }
}
