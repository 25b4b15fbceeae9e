/*
 * Butter Knife view binding for InspectionInfoFragment. The constructor looks up each required
 * view in the source layout by id, casts it and stores it in the matching fragment field. Three of
 * those views, tvFinishInspection, tvNoPass and tvPass, also get debouncing click listeners, and
 * all three forward to the fragment's single onClick. unbind undoes all of this: it nulls every
 * field and detaches the three listeners. It may be called only once, because a second call finds
 * target already cleared and throws.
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
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralraro.commonframe.R;
import com.xiao.nicevideoplayer.NiceVideoPlayer;
import com.zyp.cardview.YcCardView;

public class InspectionInfoFragment_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields are filled in; set to null by unbind, and that null is what marks
   * the bindings as already cleared.
   */
  private InspectionInfoFragment target;

  /**
   * These three views are kept here as well as in the fragment's fields, so that unbind can still
   * remove their listeners after it has nulled the fragment's fields.
   */
  private View tvFinishInspectionView;
  private View tvNoPassView;
  private View tvPassView;

  /**
   * Precondition: source must contain every id listed below with a compatible view type. A missing
   * or mistyped view makes the lookup throw an exception whose message uses the quoted field
   * description.
   */
  @UiThread
  public InspectionInfoFragment_ViewBinding(final InspectionInfoFragment target, View source) {
    this.target = target;

    // Reused in turn for each clickable view, which needs both a field and a listener and so is
    // looked up before it is cast.
    View view;
    target.tvState = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tvState'", TextView.class);
    target.tvAssignPeople = Utils.findRequiredViewAsType(source, R.id.tv_assign_people, "field 'tvAssignPeople'", TextView.class);
    target.tvInspectionPeople = Utils.findRequiredViewAsType(source, R.id.tv_inspection_people, "field 'tvInspectionPeople'", TextView.class);
    target.tvDeviceId = Utils.findRequiredViewAsType(source, R.id.tv_device_id, "field 'tvDeviceId'", TextView.class);
    target.tvSiteName = Utils.findRequiredViewAsType(source, R.id.tv_site_name, "field 'tvSiteName'", TextView.class);
    target.tvSiteLocation = Utils.findRequiredViewAsType(source, R.id.tv_site_location, "field 'tvSiteLocation'", TextView.class);
    target.tvDetailLocation = Utils.findRequiredViewAsType(source, R.id.tv_detail_location, "field 'tvDetailLocation'", TextView.class);
    target.tvInfo = Utils.findRequiredViewAsType(source, R.id.tv_info, "field 'tvInfo'", TextView.class);
    target.ivLocation = Utils.findRequiredViewAsType(source, R.id.iv_location, "field 'ivLocation'", ImageView.class);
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
    // The view is found without a type check first, then cast, because the same untyped reference
    // is both saved for unbind and given the click listener.
    view = Utils.findRequiredView(source, R.id.tv_finish_inspection, "field 'tvFinishInspection' and method 'onClick'");
    target.tvFinishInspection = Utils.castView(view, R.id.tv_finish_inspection, "field 'tvFinishInspection'", TextView.class);
    tvFinishInspectionView = view;
    // DebouncingOnClickListener filters out rapid repeat clicks before it calls doClick, so a
    // double tap on this view does not reach onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The finish, no-pass and pass views all route here, so the fragment's onClick must tell
        // them apart by the clicked view's id.
        target.onClick(p0);
      }
    });
    target.llEdit = Utils.findRequiredViewAsType(source, R.id.ll_edit, "field 'llEdit'", LinearLayout.class);
    target.llNext = Utils.findRequiredViewAsType(source, R.id.ll_next, "field 'llNext'", LinearLayout.class);
    target.llBody = Utils.findRequiredViewAsType(source, R.id.ll_body, "field 'llBody'", LinearLayout.class);
    target.cvInspectionInfo = Utils.findRequiredViewAsType(source, R.id.cv_inspection_info, "field 'cvInspectionInfo'", YcCardView.class);
    view = Utils.findRequiredView(source, R.id.tv_no_pass, "field 'tvNoPass' and method 'onClick'");
    target.tvNoPass = Utils.castView(view, R.id.tv_no_pass, "field 'tvNoPass'", TextView.class);
    tvNoPassView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_pass, "field 'tvPass' and method 'onClick'");
    target.tvPass = Utils.castView(view, R.id.tv_pass, "field 'tvPass'", TextView.class);
    tvPassView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvMyLocation = Utils.findRequiredViewAsType(source, R.id.tv_my_location, "field 'tvMyLocation'", TextView.class);
    target.tvFinishTime = Utils.findRequiredViewAsType(source, R.id.tv_finish_time, "field 'tvFinishTime'", TextView.class);
    target.tvDurstionTime = Utils.findRequiredViewAsType(source, R.id.tv_durstion_time, "field 'tvDurstionTime'", TextView.class);
    target.tvIsOpen = Utils.findRequiredViewAsType(source, R.id.tv_is_open, "field 'tvIsOpen'", TextView.class);
    target.tvDeviceVoltage = Utils.findRequiredViewAsType(source, R.id.tv_device_voltage, "field 'tvDeviceVoltage'", TextView.class);
    target.tvCreateTime = Utils.findRequiredViewAsType(source, R.id.tv_create_time, "field 'tvCreateTime'", TextView.class);
    target.tvDeviceName = Utils.findRequiredViewAsType(source, R.id.tv_device_name, "field 'tvDeviceName'", TextView.class);
    target.llFinishTime = Utils.findRequiredViewAsType(source, R.id.ll_finish_time, "field 'llFinishTime'", LinearLayout.class);
    target.llDurstionTime = Utils.findRequiredViewAsType(source, R.id.ll_durstion_time, "field 'llDurstionTime'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InspectionInfoFragment target = this.target;
    // Guards against a double unbind; the local copy lets the fields be cleared after this.target
    // itself is nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvState = null;
    target.tvAssignPeople = null;
    target.tvInspectionPeople = null;
    target.tvDeviceId = null;
    target.tvSiteName = null;
    target.tvSiteLocation = null;
    target.tvDetailLocation = null;
    target.tvInfo = null;
    target.ivLocation = null;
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
    target.tvFinishInspection = null;
    target.llEdit = null;
    target.llNext = null;
    target.llBody = null;
    target.cvInspectionInfo = null;
    target.tvNoPass = null;
    target.tvPass = null;
    target.tvMyLocation = null;
    target.tvFinishTime = null;
    target.tvDurstionTime = null;
    target.tvIsOpen = null;
    target.tvDeviceVoltage = null;
    target.tvCreateTime = null;
    target.tvDeviceName = null;
    target.llFinishTime = null;
    target.llDurstionTime = null;

    // Listeners are removed through the saved references, because the fragment fields pointing at
    // these views were nulled just above.
    tvFinishInspectionView.setOnClickListener(null);
    tvFinishInspectionView = null;
    tvNoPassView.setOnClickListener(null);
    tvNoPassView = null;
    tvPassView.setOnClickListener(null);
    tvPassView = null;
  }
}
