/*
 * Connects each view field of SearchMessageActivity to the view with the matching id and clears
 * those fields again in unbind. The one-argument constructor searches the whole window through its
 * decor view; the two-argument one searches under any given root. findRequiredViewAsType throws,
 * naming the field, when a view is missing or has another type, so the layout must contain all ten
 * ids.
 */
package com.ralraro.commonframe.activity.message.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralraro.commonframe.R;

public class SearchMessageActivity_ViewBinding implements Unbinder {
  private SearchMessageActivity target;

  @UiThread
  public SearchMessageActivity_ViewBinding(SearchMessageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchMessageActivity_ViewBinding(SearchMessageActivity target, View source) {
    this.target = target;

    target.checkBox_type_L = Utils.findRequiredViewAsType(source, R.id.checkBox_type_L, "field 'checkBox_type_L'", LinearLayout.class);
    target.checkBox_type4_L = Utils.findRequiredViewAsType(source, R.id.checkBox_type4_L, "field 'checkBox_type4_L'", LinearLayout.class);
    target.checkBoxType = Utils.findRequiredViewAsType(source, R.id.checkBox_type, "field 'checkBoxType'", CheckBox.class);
    target.checkBoxType1 = Utils.findRequiredViewAsType(source, R.id.checkBox_type1, "field 'checkBoxType1'", CheckBox.class);
    target.checkBoxType2 = Utils.findRequiredViewAsType(source, R.id.checkBox_type2, "field 'checkBoxType2'", CheckBox.class);
    target.checkBoxType3 = Utils.findRequiredViewAsType(source, R.id.checkBox_type3, "field 'checkBoxType3'", CheckBox.class);
    target.checkBoxType4 = Utils.findRequiredViewAsType(source, R.id.checkBox_type4, "field 'checkBoxType4'", CheckBox.class);
    target.timestart = Utils.findRequiredViewAsType(source, R.id.timestart, "field 'timestart'", TextView.class);
    target.overtime = Utils.findRequiredViewAsType(source, R.id.overtime, "field 'overtime'", TextView.class);
    // The search button goes into bt, a field name that differs from its id.
    target.bt = Utils.findRequiredViewAsType(source, R.id.search, "field 'bt'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchMessageActivity target = this.target;
    // target is cleared before the fields, so a second unbind throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the activity's references to its views once the bindings are
    // released.
    target.checkBox_type_L = null;
    target.checkBox_type4_L = null;
    target.checkBoxType = null;
    target.checkBoxType1 = null;
    target.checkBoxType2 = null;
    target.checkBoxType3 = null;
    target.checkBoxType4 = null;
    target.timestart = null;
    target.overtime = null;
    target.bt = null;
  }
}
