/*
 * Connects BatchNewSubmitActivity's layout views to its fields and routes six of them to the
 * activity's single onClick method. Clickable views are looked up with findRequiredView, cast
 * separately, and kept in private fields so unbind can later remove their listeners. Every
 * listener is a DebouncingOnClickListener, which ignores a tap that arrives before the main thread
 * has finished with the previous one, so a fast double tap on btnNext runs onClick once.
 */
package com.ralraro.company.ui.moni.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralraro.commonframe.R;

/**
 * Binds the views of BatchNewSubmitActivity and wires its click targets.
 */
public class BatchNewSubmitActivity_ViewBinding implements Unbinder {
  private BatchNewSubmitActivity target;

  /**
   * These reference the six clickable views and are kept only so unbind can detach their
   * listeners. They are separate from the activity fields, which unbind nulls first.
   */
  private View btnAudioView;
  private View ivVideoView;
  private View itemPhotoImgChaView;
  private View ivVideoPlayView;
  private View btnNextView;
  private View ivPlayView;

  @UiThread
  public BatchNewSubmitActivity_ViewBinding(BatchNewSubmitActivity target) {
    // Uses the window's decor view as the root, so the activity's content view must already be set
    // when this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BatchNewSubmitActivity_ViewBinding(final BatchNewSubmitActivity target, View source) {
    this.target = target;

    View view;
    target.llSound = Utils.findRequiredViewAsType(source, R.id.ll_sound, "field 'llSound'", LinearLayout.class);
    target.llAll = Utils.findRequiredViewAsType(source, R.id.ll_all, "field 'llAll'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_audio, "field 'btnAudio' and method 'onClick'");
    // castView throws if the found view is not a Button, so the layout's view type must match the
    // field.
    target.btnAudio = Utils.castView(view, R.id.btn_audio, "field 'btnAudio'", Button.class);
    btnAudioView = view;
    // All six listeners forward to the same onClick, which receives the tapped view. Adding a
    // clickable view therefore means binding it here and handling its id there.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_video, "field 'ivVideo' and method 'onClick'");
    target.ivVideo = Utils.castView(view, R.id.iv_video, "field 'ivVideo'", ImageView.class);
    ivVideoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_photo_img_cha, "field 'itemPhotoImgCha' and method 'onClick'");
    target.itemPhotoImgCha = Utils.castView(view, R.id.item_photo_img_cha, "field 'itemPhotoImgCha'", ImageView.class);
    itemPhotoImgChaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_video_play, "field 'ivVideoPlay' and method 'onClick'");
    target.ivVideoPlay = Utils.castView(view, R.id.iv_video_play, "field 'ivVideoPlay'", ImageView.class);
    ivVideoPlayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // etExplain and rvImage need no click handling, so they are bound by type alone and are not
    // kept for unbind.
    target.etExplain = Utils.findRequiredViewAsType(source, R.id.et_explain, "field 'etExplain'", EditText.class);
    target.rvImage = Utils.findRequiredViewAsType(source, R.id.rv_image, "field 'rvImage'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'onClick'");
    target.btnNext = Utils.castView(view, R.id.btn_next, "field 'btnNext'", Button.class);
    btnNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llAudioPlay = Utils.findRequiredViewAsType(source, R.id.ll_audio_play, "field 'llAudioPlay'", LinearLayout.class);
    target.tvMusicCur = Utils.findRequiredViewAsType(source, R.id.tv_music_cur, "field 'tvMusicCur'", TextView.class);
    target.tvMusicLength = Utils.findRequiredViewAsType(source, R.id.tv_music_length, "field 'tvMusicLength'", TextView.class);
    target.seekBar = Utils.findRequiredViewAsType(source, R.id.seekBar, "field 'seekBar'", SeekBar.class);
    view = Utils.findRequiredView(source, R.id.iv_play, "field 'ivPlay' and method 'onClick'");
    target.ivPlay = Utils.castView(view, R.id.iv_play, "field 'ivPlay'", ImageView.class);
    ivPlayView = view;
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
    BatchNewSubmitActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a repeated unbind throw the clear exception above, rather than
    // fail later on the already nulled view references.
    this.target = null;

    target.llSound = null;
    target.llAll = null;
    target.btnAudio = null;
    target.ivVideo = null;
    target.itemPhotoImgCha = null;
    target.ivVideoPlay = null;
    target.etExplain = null;
    target.rvImage = null;
    target.btnNext = null;
    target.llAudioPlay = null;
    target.tvMusicCur = null;
    target.tvMusicLength = null;
    target.seekBar = null;
    target.ivPlay = null;

    // The listeners capture the activity, so each one must be detached here. Without this, the
    // views would keep their listeners and, through them, the activity.
    btnAudioView.setOnClickListener(null);
    btnAudioView = null;
    ivVideoView.setOnClickListener(null);
    ivVideoView = null;
    itemPhotoImgChaView.setOnClickListener(null);
    itemPhotoImgChaView = null;
    ivVideoPlayView.setOnClickListener(null);
    ivVideoPlayView = null;
    btnNextView.setOnClickListener(null);
    btnNextView = null;
    ivPlayView.setOnClickListener(null);
    ivPlayView = null;
  }
}
