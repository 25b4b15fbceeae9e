/*
 * Binds the settings screen's views into fields of a SmartElectricitySetActivity and later clears
 * them. The constructor looks up each view by its layout id under a root view and stores it
 * straight into the activity's fields. unbind nulls the same fields and drops the held activity,
 * so a second call fails fast. The two are meant to be paired: bind once after the layout exists,
 * then unbind once when the screen is torn down. No click listeners are attached here, so
 * unbinding only has field references to release.
 */
package com.ralraro.commonframe.activity.device.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralraro.commonframe.R;
import com.ralraro.commonframe.base.basemvp.TitleBar;

public class SmartElectricitySetActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled. unbind sets it to null, and that null is how a repeated
   * unbind is detected.
   */
  private SmartElectricitySetActivity target;

  /**
   * Uses the activity's window decor view as the search root, so it must be called after the
   * activity has set its content view; otherwise the first required lookup fails.
   */
  @UiThread
  public SmartElectricitySetActivity_ViewBinding(SmartElectricitySetActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * source is the root searched for every id. Each lookup throws IllegalStateException naming the
   * quoted field if the id is absent or the view has another type. A layout change that drops or
   * retypes any of these views therefore breaks binding at once rather than leaving a null field.
   */
  @UiThread
  public SmartElectricitySetActivity_ViewBinding(SmartElectricitySetActivity target, View source) {
    this.target = target;

    // The quoted text is used only to build that error message, so keep it matching the field name
    // when renaming.
    target.baseTitleBar = Utils.findRequiredViewAsType(source, R.id.base_title_bar, "field 'baseTitleBar'", TitleBar.class);
    target.etMinCurrentLine1 = Utils.findRequiredViewAsType(source, R.id.et_min_currentLine1, "field 'etMinCurrentLine1'", EditText.class);
    target.etMaxCurrentLine1 = Utils.findRequiredViewAsType(source, R.id.et_max_currentLine1, "field 'etMaxCurrentLine1'", EditText.class);
    target.etMinVoltageLine1 = Utils.findRequiredViewAsType(source, R.id.et_min_voltageLine1, "field 'etMinVoltageLine1'", EditText.class);
    target.etMaxVoltageLine1 = Utils.findRequiredViewAsType(source, R.id.et_max_voltageLine1, "field 'etMaxVoltageLine1'", EditText.class);
    target.etMinTempLine1 = Utils.findRequiredViewAsType(source, R.id.et_min_tempLine1, "field 'etMinTempLine1'", EditText.class);
    target.etMaxTempLine1 = Utils.findRequiredViewAsType(source, R.id.et_max_tempLine1, "field 'etMaxTempLine1'", EditText.class);
    target.etMinCurrentLine2 = Utils.findRequiredViewAsType(source, R.id.et_min_currentLine2, "field 'etMinCurrentLine2'", EditText.class);
    target.etMaxCurrentLine2 = Utils.findRequiredViewAsType(source, R.id.et_max_currentLine2, "field 'etMaxCurrentLine2'", EditText.class);
    target.etMinVoltageLine2 = Utils.findRequiredViewAsType(source, R.id.et_min_voltageLine2, "field 'etMinVoltageLine2'", EditText.class);
    target.etMaxVoltageLine2 = Utils.findRequiredViewAsType(source, R.id.et_max_voltageLine2, "field 'etMaxVoltageLine2'", EditText.class);
    target.etMinTempLine2 = Utils.findRequiredViewAsType(source, R.id.et_min_tempLine2, "field 'etMinTempLine2'", EditText.class);
    target.etMaxTempLine2 = Utils.findRequiredViewAsType(source, R.id.et_max_tempLine2, "field 'etMaxTempLine2'", EditText.class);
    target.etMinCurrentLine3 = Utils.findRequiredViewAsType(source, R.id.et_min_currentLine3, "field 'etMinCurrentLine3'", EditText.class);
    target.etMaxCurrentLine3 = Utils.findRequiredViewAsType(source, R.id.et_max_currentLine3, "field 'etMaxCurrentLine3'", EditText.class);
    target.etMinVoltageLine3 = Utils.findRequiredViewAsType(source, R.id.et_min_voltageLine3, "field 'etMinVoltageLine3'", EditText.class);
    target.etMaxVoltageLine3 = Utils.findRequiredViewAsType(source, R.id.et_max_voltageLine3, "field 'etMaxVoltageLine3'", EditText.class);
    target.etMinTempLine3 = Utils.findRequiredViewAsType(source, R.id.et_min_tempLine3, "field 'etMinTempLine3'", EditText.class);
    target.etMaxTempLine3 = Utils.findRequiredViewAsType(source, R.id.et_max_tempLine3, "field 'etMaxTempLine3'", EditText.class);
    // The Line4 group binds current and temperature pairs but no voltage pair. Any field added
    // here needs a matching id in the layout and a matching null assignment in unbind.
    target.etMinCurrentLine4 = Utils.findRequiredViewAsType(source, R.id.et_min_currentLine4, "field 'etMinCurrentLine4'", EditText.class);
    target.etMaxCurrentLine4 = Utils.findRequiredViewAsType(source, R.id.et_max_currentLine4, "field 'etMaxCurrentLine4'", EditText.class);
    target.etMinTempLine4 = Utils.findRequiredViewAsType(source, R.id.et_min_tempLine4, "field 'etMinTempLine4'", EditText.class);
    target.etMaxTempLine4 = Utils.findRequiredViewAsType(source, R.id.et_max_tempLine4, "field 'etMaxTempLine4'", EditText.class);
    target.llBody = Utils.findRequiredViewAsType(source, R.id.ll_body, "field 'llBody'", LinearLayout.class);
  }

  /**
   * Throws if called twice. The local copy is taken before this.target is cleared, so the fields
   * can still be nulled through it.
   */
  @Override
  @CallSuper
  public void unbind() {
    SmartElectricitySetActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the view references lets the views be collected even if the activity object
    // outlives its layout.
    target.baseTitleBar = null;
    target.etMinCurrentLine1 = null;
    target.etMaxCurrentLine1 = null;
    target.etMinVoltageLine1 = null;
    target.etMaxVoltageLine1 = null;
    target.etMinTempLine1 = null;
    target.etMaxTempLine1 = null;
    target.etMinCurrentLine2 = null;
    target.etMaxCurrentLine2 = null;
    target.etMinVoltageLine2 = null;
    target.etMaxVoltageLine2 = null;
    target.etMinTempLine2 = null;
    target.etMaxTempLine2 = null;
    target.etMinCurrentLine3 = null;
    target.etMaxCurrentLine3 = null;
    target.etMinVoltageLine3 = null;
    target.etMaxVoltageLine3 = null;
    target.etMinTempLine3 = null;
    target.etMaxTempLine3 = null;
    target.etMinCurrentLine4 = null;
    target.etMaxCurrentLine4 = null;
    target.etMinTempLine4 = null;
    target.etMaxTempLine4 = null;
    target.llBody = null;
  }
}
