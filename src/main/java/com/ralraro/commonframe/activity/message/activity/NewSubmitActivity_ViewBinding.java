/*
 * Wires NewSubmitActivity's views to its fields and routes clicks on six of them to the activity's
 * onClick. The constructor finds each view by id in a source view and casts it to the field type;
 * for the clickable ones it also keeps the view in a private field and attaches a
 * DebouncingOnClickListener. unbind reverses this: it nulls the activity fields, then detaches
 * each stored listener and drops the stored view, and it can run only once per binding.
 */
package com.ralraro.commonframe.activity.message.activity;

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

public class NewSubmitActivity_ViewBinding implements Unbinder {
  private NewSubmitActivity target;

  /**
   * Clickable views are held here instead of being read back from target, because unbind nulls the
   * target's fields before it removes the listeners.
   */
  private View btnAudioView;

  private View btnNextView;

  private View ivPlayView;

  private View ivVideoView;

  private View ivVideoPlayView;

  private View itemPhotoImgChaView;

  @UiThread
  public NewSubmitActivity_ViewBinding(NewSubmitActivity target) {
    // This activity form binds against the window's decor view, so the content view must already
    // be set when it runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewSubmitActivity_ViewBinding(final NewSubmitActivity target, View source) {
    this.target = target;

    // Reused for each clickable view, which is found first as a plain View so it can take a
    // listener, then cast into the typed field.
    View view;
    target.etExplain = Utils.findRequiredViewAsType(source, R.id.et_explain, "field 'etExplain'", EditText.class);
    target.rvImage = Utils.findRequiredViewAsType(source, R.id.rv_image, "field 'rvImage'", RecyclerView.class);
    target.seekBar = Utils.findRequiredViewAsType(source, R.id.seekBar, "field 'seekBar'", SeekBar.class);
    target.tvMusicCur = Utils.findRequiredViewAsType(source, R.id.tv_music_cur, "field 'tvMusicCur'", TextView.class);
    target.tvMusicLength = Utils.findRequiredViewAsType(source, R.id.tv_music_length, "field 'tvMusicLength'", TextView.class);
    // The description string names both the field and the method, and it goes into the exception
    // text if btn_audio is absent from the layout.
    view = Utils.findRequiredView(source, R.id.btn_audio, "field 'btnAudio' and method 'onClick'");
    target.btnAudio = Utils.castView(view, R.id.btn_audio, "field 'btnAudio'", Button.class);
    btnAudioView = view;
    // DebouncingOnClickListener drops clicks that arrive before the previous click has been
    // handled, then passes the view to target.onClick, which receives all six views and so has to
    // tell them apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'onClick'");
    target.btnNext = Utils.castView(view, R.id.btn_next, "field 'btnNext'", Button.class);
    btnNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views without click handling are found and cast in one step with findRequiredViewAsType.
    target.llAll = Utils.findRequiredViewAsType(source, R.id.ll_all, "field 'llAll'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_play, "field 'ivPlay' and method 'onClick'");
    target.ivPlay = Utils.castView(view, R.id.iv_play, "field 'ivPlay'", ImageView.class);
    ivPlayView = view;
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
    view = Utils.findRequiredView(source, R.id.iv_video_play, "field 'ivVideoPlay' and method 'onClick'");
    target.ivVideoPlay = Utils.castView(view, R.id.iv_video_play, "field 'ivVideoPlay'", ImageView.class);
    ivVideoPlayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // item_photo_img_cha is the sixth and last view routed to onClick.
    view = Utils.findRequiredView(source, R.id.item_photo_img_cha, "field 'itemPhotoImgCha' and method 'onClick'");
    target.itemPhotoImgCha = Utils.castView(view, R.id.item_photo_img_cha, "field 'itemPhotoImgCha'", ImageView.class);
    itemPhotoImgChaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llAudioPlay = Utils.findRequiredViewAsType(source, R.id.ll_audio_play, "field 'llAudioPlay'", LinearLayout.class);
    target.llSound = Utils.findRequiredViewAsType(source, R.id.ll_sound, "field 'llSound'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewSubmitActivity target = this.target;
    // This guards against a second unbind, which would otherwise call setOnClickListener on stored
    // views that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fields are cleared first, while the clickable views stay reachable through the private
    // fields below.
    target.etExplain = null;
    target.rvImage = null;
    target.seekBar = null;
    target.tvMusicCur = null;
    target.tvMusicLength = null;
    target.btnAudio = null;
    target.btnNext = null;
    target.llAll = null;
    target.ivPlay = null;
    target.ivVideo = null;
    target.ivVideoPlay = null;
    target.itemPhotoImgCha = null;
    target.llAudioPlay = null;
    target.llSound = null;

    // Removing the listeners drops their reference to target, so a view kept alive elsewhere does
    // not also keep the activity alive.
    btnAudioView.setOnClickListener(null);
    btnAudioView = null;
    btnNextView.setOnClickListener(null);
    btnNextView = null;
    ivPlayView.setOnClickListener(null);
    ivPlayView = null;
    ivVideoView.setOnClickListener(null);
    ivVideoView = null;
    ivVideoPlayView.setOnClickListener(null);
    ivVideoPlayView = null;
    itemPhotoImgChaView.setOnClickListener(null);
    itemPhotoImgChaView = null;
  }
}
