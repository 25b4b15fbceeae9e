/*
 * Binds the device system info screen's views to the activity's fields, and clears them again on
 * unbind. The one-argument constructor searches the activity's window decor view and hands off to
 * the two-argument constructor, which looks up each view by id and casts it into its field. unbind
 * is meant to run once after binding: it nulls every bound field, and a second call throws.
 */
package com.ralraro.commonframe.activity.device.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralraro.commonframe.R;
import com.ralraro.commonframe.base.basemvp.TitleBar;
import com.ralraro.commonframe.lib.funsdk.support.widget.TimeTextView;

public class ActivityGuideDeviceSystemInfo_ViewBinding implements Unbinder {
  private ActivityGuideDeviceSystemInfo target;

  @UiThread
  public ActivityGuideDeviceSystemInfo_ViewBinding(ActivityGuideDeviceSystemInfo target) {
    // Using the decor view means ids are searched across the whole window, so the title bar is
    // found as well as the content views.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivityGuideDeviceSystemInfo_ViewBinding(ActivityGuideDeviceSystemInfo target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, and the quoted field
    // name appears in the message.
    target.baseTitleBar = Utils.findRequiredViewAsType(source, R.id.base_title_bar, "field 'baseTitleBar'", TitleBar.class);
    target.mTextDevSn = Utils.findRequiredViewAsType(source, R.id.textDeviceSN, "field 'mTextDevSn'", TextView.class);
    target.mTextDevModel = Utils.findRequiredViewAsType(source, R.id.textDeviceModel, "field 'mTextDevModel'", TextView.class);
    target.mTextDevPubTime = Utils.findRequiredViewAsType(source, R.id.textDevicePubTime, "field 'mTextDevPubTime'", TimeTextView.class);
    target.mTextDevRunTime = Utils.findRequiredViewAsType(source, R.id.textDeviceRunTime, "field 'mTextDevRunTime'", TextView.class);
    target.mTextDevNatCode = Utils.findRequiredViewAsType(source, R.id.textDeviceNatCode, "field 'mTextDevNatCode'", TextView.class);
    target.llClean = Utils.findRequiredViewAsType(source, R.id.ll_clean, "field 'llClean'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivityGuideDeviceSystemInfo target = this.target;
    // Clearing target before the fields are nulled makes a repeated unbind fail loudly instead of
    // passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.baseTitleBar = null;
    target.mTextDevSn = null;
    target.mTextDevModel = null;
    target.mTextDevPubTime = null;
    target.mTextDevRunTime = null;
    target.mTextDevNatCode = null;
    target.llClean = null;
  }
}
