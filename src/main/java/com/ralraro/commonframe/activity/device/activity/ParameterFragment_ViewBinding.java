/*
 * Butter Knife binding for ParameterFragment. The constructor looks up each annotated view by id
 * in the given root and assigns it, cast to its declared type, straight into the fragment's
 * fields. unbind clears those fields so the fragment no longer holds its views.
 */
package com.ralraro.commonframe.activity.device.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralraro.commonframe.R;

public class ParameterFragment_ViewBinding implements Unbinder {
  private ParameterFragment target;

  @UiThread
  public ParameterFragment_ViewBinding(ParameterFragment target, View source) {
    this.target = target;

    target.ivSave = Utils.findRequiredViewAsType(source, R.id.iv_save, "field 'ivSave'", ImageView.class);
    target.etMinValue = Utils.findRequiredViewAsType(source, R.id.et_min_value, "field 'etMinValue'", EditText.class);
    target.etMaxValue = Utils.findRequiredViewAsType(source, R.id.et_max_value, "field 'etMaxValue'", EditText.class);
    target.etMinRate = Utils.findRequiredViewAsType(source, R.id.et_min_rate, "field 'etMinRate'", EditText.class);
    target.etHeartbeatTime = Utils.findRequiredViewAsType(source, R.id.et_heartbeat_time, "field 'etHeartbeatTime'", EditText.class);
    target.etTimes = Utils.findRequiredViewAsType(source, R.id.et_times, "field 'etTimes'", EditText.class);
    target.tvHintMin = Utils.findRequiredViewAsType(source, R.id.tv_hint_min, "field 'tvHintMin'", TextView.class);
    target.tvMinUnit = Utils.findRequiredViewAsType(source, R.id.tv_min_unit, "field 'tvMinUnit'", TextView.class);
    target.tvHintMax = Utils.findRequiredViewAsType(source, R.id.tv_hint_max, "field 'tvHintMax'", TextView.class);
    target.tvMaxUnit = Utils.findRequiredViewAsType(source, R.id.tv_max_unit, "field 'tvMaxUnit'", TextView.class);
    target.tvHintRate = Utils.findRequiredViewAsType(source, R.id.tv_hint_rate, "field 'tvHintRate'", TextView.class);
    target.tvRateUnit = Utils.findRequiredViewAsType(source, R.id.tv_rate_unit, "field 'tvRateUnit'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ParameterFragment target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, the fragment's view fields are null, and any later click or event handler that
    // touches them would throw NullPointerException.
    target.ivSave = null;
    target.etMinValue = null;
    target.etMaxValue = null;
    target.etMinRate = null;
    target.etHeartbeatTime = null;
    target.etTimes = null;
    target.tvHintMin = null;
    target.tvMinUnit = null;
    target.tvHintMax = null;
    target.tvMaxUnit = null;
    target.tvHintRate = null;
    target.tvRateUnit = null;
  }
}
