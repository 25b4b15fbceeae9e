/*
 * Binds the views of ReviewDetailActivity's layout to the activity's fields, sends taps on the
 * play icon to the activity's onClick, and undoes both in unbind. The constructor looks up each
 * view by resource id under one root view. By default that root is the window's decor view. A
 * missing view or a view of the wrong class makes the lookup raise an error, and construction
 * stops there. unbind clears every bound field, removes the one click listener, and raises an
 * error if it is called a second time.
 */
package com.ralraro.company.ui.server.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.ralraro.commonframe.R;
import com.ralraro.commonframe.base.basemvp.TitleBar;
import com.xiao.nicevideoplayer.NiceVideoPlayer;
import com.zyp.cardview.YcCardView;

/**
 * Holds only two references: the activity being bound and the single view that has a listener
 * attached, which is all unbind needs to reverse the binding.
 */
public class ReviewDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared in unbind. A null value here is the only sign that
   * unbinding has already happened.
   */
  private ReviewDetailActivity target;

  /**
   * Kept apart from target.ivPlay because unbind clears that field before it removes the listener,
   * so this reference is the only route back to the view.
   */
  private View ivPlayView;

  @UiThread
  public ReviewDetailActivity_ViewBinding(ReviewDetailActivity target) {
    // Uses the decor view as the search root, so every id is looked up across the whole window. If
    // the activity's content view has not been set yet, the first lookup fails and the constructor
    // throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReviewDetailActivity_ViewBinding(final ReviewDetailActivity target, View source) {
    // Stored before any lookup, so a lookup that fails partway leaves this binder pointing at a
    // partly bound activity.
    this.target = target;

    // Each lookup searches under source for the id and checks the view's class. The quoted text is
    // used only in the error message, to name the field whose view was missing or of the wrong
    // type.
    target.baseTitleBar = Utils.findRequiredViewAsType(source, R.id.base_title_bar, "field 'baseTitleBar'", TitleBar.class);
    target.tvAlarmText = Utils.findRequiredViewAsType(source, R.id.tv_alarm_text, "field 'tvAlarmText'", TextView.class);
    target.tvAlarmNum = Utils.findRequiredViewAsType(source, R.id.tv_alarm_num, "field 'tvAlarmNum'", TextView.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
    target.srlRefresh = Utils.findRequiredViewAsType(source, R.id.srl_refresh, "field 'srlRefresh'", SmartRefreshLayout.class);
    target.ycvAll = Utils.findRequiredViewAsType(source, R.id.ycv_all, "field 'ycvAll'", YcCardView.class);
    target.tvReviewPeople = Utils.findRequiredViewAsType(source, R.id.tv_review_people, "field 'tvReviewPeople'", TextView.class);
    target.tvReviewResult = Utils.findRequiredViewAsType(source, R.id.tv_review_result, "field 'tvReviewResult'", TextView.class);
    target.tvReviewTime = Utils.findRequiredViewAsType(source, R.id.tv_review_time, "field 'tvReviewTime'", TextView.class);
    target.tvReviewPhone = Utils.findRequiredViewAsType(source, R.id.tv_review_phone, "field 'tvReviewPhone'", TextView.class);
    target.tvDescribe = Utils.findRequiredViewAsType(source, R.id.tv_describe, "field 'tvDescribe'", TextView.class);
    target.rvPic = Utils.findRequiredViewAsType(source, R.id.rv_pic, "field 'rvPic'", RecyclerView.class);
    target.tvPic = Utils.findRequiredViewAsType(source, R.id.tv_pic, "field 'tvPic'", TextView.class);
    target.videoPlayer = Utils.findRequiredViewAsType(source, R.id.video_player, "field 'videoPlayer'", NiceVideoPlayer.class);
    target.tvVideo = Utils.findRequiredViewAsType(source, R.id.tv_video, "field 'tvVideo'", TextView.class);
    // Looked up without a type first because this one view serves both a field and a click method.
    // The message names both, so a failure shows which bindings need the view.
    View view = Utils.findRequiredView(source, R.id.iv_play, "field 'ivPlay' and method 'onClick'");
    // The class check happens here, after the untyped lookup, so a view that is not an ImageView
    // fails with the field's name in the message.
    target.ivPlay = Utils.castView(view, R.id.iv_play, "field 'ivPlay'", ImageView.class);
    // Kept so that unbind can detach the listener after the field itself has been cleared.
    ivPlayView = view;
    // The debouncing listener drops a repeat tap that arrives while an earlier click is still
    // being handled, so a fast double tap reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // Passes the clicked view itself, which lets the activity's onClick tell callers apart by
        // the view's id.
        target.onClick(clicked);
      }
    });
    // The lookups carry on in the same required-and-typed form. Only the play icon gets a
    // listener; all the other views are bound as fields only.
    target.tvMusicCur = Utils.findRequiredViewAsType(source, R.id.tv_music_cur, "field 'tvMusicCur'", TextView.class);
    target.tvMusicLength = Utils.findRequiredViewAsType(source, R.id.tv_music_length, "field 'tvMusicLength'", TextView.class);
    target.seekBar = Utils.findRequiredViewAsType(source, R.id.seekBar, "field 'seekBar'", SeekBar.class);
    target.llAudioPlay = Utils.findRequiredViewAsType(source, R.id.ll_audio_play, "field 'llAudioPlay'", LinearLayout.class);
    target.tvSound = Utils.findRequiredViewAsType(source, R.id.tv_sound, "field 'tvSound'", TextView.class);
    target.tvState = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tvState'", TextView.class);
    target.tvAssignPeople = Utils.findRequiredViewAsType(source, R.id.tv_assign_people, "field 'tvAssignPeople'", TextView.class);
    target.tvInspectionPeople = Utils.findRequiredViewAsType(source, R.id.tv_inspection_people, "field 'tvInspectionPeople'", TextView.class);
    target.tvDeviceId = Utils.findRequiredViewAsType(source, R.id.tv_device_id, "field 'tvDeviceId'", TextView.class);
    target.tvSiteName = Utils.findRequiredViewAsType(source, R.id.tv_site_name, "field 'tvSiteName'", TextView.class);
    target.tvSiteLocation = Utils.findRequiredViewAsType(source, R.id.tv_site_location, "field 'tvSiteLocation'", TextView.class);
    target.tvDetailLocation = Utils.findRequiredViewAsType(source, R.id.tv_detail_location, "field 'tvDetailLocation'", TextView.class);
    target.tvInfo = Utils.findRequiredViewAsType(source, R.id.tv_info, "field 'tvInfo'", TextView.class);
    target.tvFinishTime = Utils.findRequiredViewAsType(source, R.id.tv_finish_time, "field 'tvFinishTime'", TextView.class);
    target.llFinishTime = Utils.findRequiredViewAsType(source, R.id.ll_finish_time, "field 'llFinishTime'", LinearLayout.class);
    target.tvDurstionTime = Utils.findRequiredViewAsType(source, R.id.tv_durstion_time, "field 'tvDurstionTime'", TextView.class);
    target.llDurstionTime = Utils.findRequiredViewAsType(source, R.id.ll_durstion_time, "field 'llDurstionTime'", LinearLayout.class);
    target.tvIsOpen = Utils.findRequiredViewAsType(source, R.id.tv_is_open, "field 'tvIsOpen'", TextView.class);
    target.tvDeviceVoltage = Utils.findRequiredViewAsType(source, R.id.tv_device_voltage, "field 'tvDeviceVoltage'", TextView.class);
    target.llBody = Utils.findRequiredViewAsType(source, R.id.ll_body, "field 'llBody'", LinearLayout.class);
    target.ivLocation = Utils.findRequiredViewAsType(source, R.id.iv_location, "field 'ivLocation'", ImageView.class);
    target.ivLocationRight = Utils.findRequiredViewAsType(source, R.id.iv_location_right, "field 'ivLocationRight'", ImageView.class);
    target.tvMyLocation = Utils.findRequiredViewAsType(source, R.id.tv_my_location, "field 'tvMyLocation'", TextView.class);
    target.llTop = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'llTop'", LinearLayout.class);
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
    target.ivAddPic = Utils.findRequiredViewAsType(source, R.id.iv_add_pic, "field 'ivAddPic'", ImageView.class);
    target.rvAddPic = Utils.findRequiredViewAsType(source, R.id.rv_add_pic, "field 'rvAddPic'", RecyclerView.class);
    target.llAddPic = Utils.findRequiredViewAsType(source, R.id.ll_add_pic, "field 'llAddPic'", LinearLayout.class);
    target.ivAddVideo = Utils.findRequiredViewAsType(source, R.id.iv_add_video, "field 'ivAddVideo'", ImageView.class);
    target.videoPlayerAdd = Utils.findRequiredViewAsType(source, R.id.video_player_add, "field 'videoPlayerAdd'", NiceVideoPlayer.class);
    target.itemPhotoImgCha = Utils.findRequiredViewAsType(source, R.id.item_photo_img_cha, "field 'itemPhotoImgCha'", ImageView.class);
    target.rlVideoAdd = Utils.findRequiredViewAsType(source, R.id.rl_video_add, "field 'rlVideoAdd'", RelativeLayout.class);
    target.llAddVideo = Utils.findRequiredViewAsType(source, R.id.ll_add_video, "field 'llAddVideo'", LinearLayout.class);
    target.llEdit = Utils.findRequiredViewAsType(source, R.id.ll_edit, "field 'llEdit'", LinearLayout.class);
    target.cvInspectionInfo = Utils.findRequiredViewAsType(source, R.id.cv_inspection_info, "field 'cvInspectionInfo'", YcCardView.class);
    target.tvNoPass = Utils.findRequiredViewAsType(source, R.id.tv_no_pass, "field 'tvNoPass'", TextView.class);
    target.tvPass = Utils.findRequiredViewAsType(source, R.id.tv_pass, "field 'tvPass'", TextView.class);
    target.llNext = Utils.findRequiredViewAsType(source, R.id.ll_next, "field 'llNext'", LinearLayout.class);
    target.tvFinishInspection = Utils.findRequiredViewAsType(source, R.id.tv_finish_inspection, "field 'tvFinishInspection'", TextView.class);
    target.ycvReviewDetail = Utils.findRequiredViewAsType(source, R.id.ycv_review_detail, "field 'ycvReviewDetail'", YcCardView.class);
    target.ycvTask = Utils.findRequiredViewAsType(source, R.id.ycv_task, "field 'ycvTask'", YcCardView.class);
    target.tvDeviceName = Utils.findRequiredViewAsType(source, R.id.tv_device_name, "field 'tvDeviceName'", TextView.class);
    target.tvDeviceLocation = Utils.findRequiredViewAsType(source, R.id.tv_device_location, "field 'tvDeviceLocation'", TextView.class);
    target.llReview = Utils.findRequiredViewAsType(source, R.id.ll_review, "field 'llReview'", LinearLayout.class);
    target.tvCreateTime = Utils.findRequiredViewAsType(source, R.id.tv_create_time, "field 'tvCreateTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied into a local variable so the fields can still be cleared after the member reference
    // is set to null just below.
    ReviewDetailActivity target = this.target;
    // Guards against a second call. After the first unbind, target is null, so calling again
    // throws instead of touching a released activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so this binder counts as unbound even if a later step throws.
    this.target = null;

    // Each field is set to null so that the activity stops holding the bound views. Any code that
    // reads these fields after unbinding gets null, not a detached view.
    target.baseTitleBar = null;
    target.tvAlarmText = null;
    target.tvAlarmNum = null;
    target.rvList = null;
    target.tvNoData = null;
    target.srlRefresh = null;
    target.ycvAll = null;
    target.tvReviewPeople = null;
    target.tvReviewResult = null;
    target.tvReviewTime = null;
    target.tvReviewPhone = null;
    target.tvDescribe = null;
    target.rvPic = null;
    target.tvPic = null;
    target.videoPlayer = null;
    target.tvVideo = null;
    target.ivPlay = null;
    target.tvMusicCur = null;
    target.tvMusicLength = null;
    target.seekBar = null;
    target.llAudioPlay = null;
    target.tvSound = null;
    target.tvState = null;
    target.tvAssignPeople = null;
    target.tvInspectionPeople = null;
    target.tvDeviceId = null;
    target.tvSiteName = null;
    target.tvSiteLocation = null;
    target.tvDetailLocation = null;
    target.tvInfo = null;
    target.tvFinishTime = null;
    target.llFinishTime = null;
    target.tvDurstionTime = null;
    target.llDurstionTime = null;
    target.tvIsOpen = null;
    target.tvDeviceVoltage = null;
    target.llBody = null;
    target.ivLocation = null;
    target.ivLocationRight = null;
    target.tvMyLocation = null;
    target.llTop = null;
    target.etContent = null;
    target.ivAddPic = null;
    target.rvAddPic = null;
    target.llAddPic = null;
    target.ivAddVideo = null;
    target.videoPlayerAdd = null;
    target.itemPhotoImgCha = null;
    target.rlVideoAdd = null;
    target.llAddVideo = null;
    target.llEdit = null;
    target.cvInspectionInfo = null;
    target.tvNoPass = null;
    target.tvPass = null;
    target.llNext = null;
    target.tvFinishInspection = null;
    target.ycvReviewDetail = null;
    target.ycvTask = null;
    target.tvDeviceName = null;
    target.tvDeviceLocation = null;
    target.llReview = null;
    target.tvCreateTime = null;

    // The listener is removed through the saved reference because target.ivPlay is already null.
    // Removing it also drops the anonymous listener's reference to the activity.
    ivPlayView.setOnClickListener(null);
    // Cleared last, once the listener is gone. A second unbind never gets this far because the
    // guard on target throws first.
    ivPlayView = null;
  }
}
