/*
 * Connects ArcSetActivity's @BindView fields to its views. The constructor looks each id up under
 * a root view and assigns it to the matching field, and unbind clears the fields again, once only.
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

public class ArcSetActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which also marks the bindings as already cleared.
   */
  private ArcSetActivity target;

  @UiThread
  public ArcSetActivity_ViewBinding(ArcSetActivity target) {
    // Without an explicit root, the activity's decor view is searched, which holds its whole
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ArcSetActivity_ViewBinding(ArcSetActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing or the view is of a different class,
    // and the message names the field.
    target.baseTitleBar = Utils.findRequiredViewAsType(source, R.id.base_title_bar, "field 'baseTitleBar'", TitleBar.class);
    target.etMinCurrentLine1 = Utils.findRequiredViewAsType(source, R.id.et_min_currentLine1, "field 'etMinCurrentLine1'", EditText.class);
    target.etMaxCurrentLine = Utils.findRequiredViewAsType(source, R.id.et_max_currentLine, "field 'etMaxCurrentLine'", EditText.class);
    target.etMinVoltageLine = Utils.findRequiredViewAsType(source, R.id.et_min_voltageLine, "field 'etMinVoltageLine'", EditText.class);
    target.etMaxVoltageLine = Utils.findRequiredViewAsType(source, R.id.et_max_voltageLine, "field 'etMaxVoltageLine'", EditText.class);
    target.llBody = Utils.findRequiredViewAsType(source, R.id.ll_body, "field 'llBody'", LinearLayout.class);
    target.etMaxTempLine = Utils.findRequiredViewAsType(source, R.id.et_max_tempLine, "field 'etMaxTempLine'", EditText.class);
    target.etMinCurrentLine4 = Utils.findRequiredViewAsType(source, R.id.et_min_currentLine4, "field 'etMinCurrentLine4'", EditText.class);
    target.etMaxCurrentLine4 = Utils.findRequiredViewAsType(source, R.id.et_max_currentLine4, "field 'etMaxCurrentLine4'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ArcSetActivity target = this.target;
    // A second unbind finds target null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field stops the activity from holding its views after unbinding.
    target.baseTitleBar = null;
    target.etMinCurrentLine1 = null;
    target.etMaxCurrentLine = null;
    target.etMinVoltageLine = null;
    target.etMaxVoltageLine = null;
    target.llBody = null;
    target.etMaxTempLine = null;
    target.etMinCurrentLine4 = null;
    target.etMaxCurrentLine4 = null;
  }
}
