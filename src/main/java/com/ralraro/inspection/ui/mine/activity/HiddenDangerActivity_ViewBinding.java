/*
 * Finds the report screen's eight views by resource ID, assigns them to the activity's fields, and
 * sets those fields back to null on unbind.
 */
package com.ralraro.inspection.ui.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralraro.commonframe.R;
import com.ralraro.commonframe.base.basemvp.TitleBar;

public class HiddenDangerActivity_ViewBinding implements Unbinder {
  private HiddenDangerActivity target;

  @UiThread
  public HiddenDangerActivity_ViewBinding(HiddenDangerActivity target) {
    // Searches the whole window by using the decor view as the root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HiddenDangerActivity_ViewBinding(HiddenDangerActivity target, View source) {
    this.target = target;

    // Each lookup finds the view by ID and casts it to the field's type. The quoted field name
    // identifies the field if the lookup fails.
    target.baseTitleBar = Utils.findRequiredViewAsType(source, R.id.base_title_bar, "field 'baseTitleBar'", TitleBar.class);
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etDetailAddress = Utils.findRequiredViewAsType(source, R.id.et_detail_address, "field 'etDetailAddress'", EditText.class);
    target.rvPhotoList = Utils.findRequiredViewAsType(source, R.id.rv_photo_list, "field 'rvPhotoList'", RecyclerView.class);
    target.rvVideoList = Utils.findRequiredViewAsType(source, R.id.rv_video_list, "field 'rvVideoList'", RecyclerView.class);
    target.tvNext = Utils.findRequiredViewAsType(source, R.id.tv_next, "field 'tvNext'", TextView.class);
    target.ivMyLocation = Utils.findRequiredViewAsType(source, R.id.iv_my_location, "field 'ivMyLocation'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HiddenDangerActivity target = this.target;
    // Unbind works only once. A second call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference to the activity is cleared before its fields are nulled, so this object no
    // longer holds the activity.
    this.target = null;

    target.baseTitleBar = null;
    target.etContent = null;
    target.etPhone = null;
    target.etDetailAddress = null;
    target.rvPhotoList = null;
    target.rvVideoList = null;
    target.tvNext = null;
    target.ivMyLocation = null;
  }
}
