/*
 * Connects each view field of LeaveDetailActivity to its view in the inflated layout and releases
 * those fields again. The one-argument constructor searches from the activity window's decor view,
 * so the content view must already be set when it runs. Every field is looked up with
 * findRequiredViewAsType, so construction fails if an id is missing or the view has another class.
 * unbind clears the fields and may succeed only once.
 */
package com.ralraro.room.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralraro.commonframe.R;
import com.ralraro.commonframe.base.basemvp.TitleBar;

public class LeaveDetailActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; a null here means the bindings have been cleared.
   */
  private LeaveDetailActivity target;

  @UiThread
  public LeaveDetailActivity_ViewBinding(LeaveDetailActivity target) {
    // Uses the whole window as the search root, so it finds views only after the activity's layout
    // is inflated.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LeaveDetailActivity_ViewBinding(LeaveDetailActivity target, View source) {
    this.target = target;

    // A missing id or a view of the wrong class throws here, and the quoted field description is
    // what names the failing field in the error.
    target.baseTitleBar = Utils.findRequiredViewAsType(source, R.id.base_title_bar, "field 'baseTitleBar'", TitleBar.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvState = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tvState'", TextView.class);
    target.tvCode = Utils.findRequiredViewAsType(source, R.id.tv_code, "field 'tvCode'", TextView.class);
    target.tvCompany = Utils.findRequiredViewAsType(source, R.id.tv_company, "field 'tvCompany'", TextView.class);
    target.tvLeaveName = Utils.findRequiredViewAsType(source, R.id.tv_leave_name, "field 'tvLeaveName'", TextView.class);
    target.tvStartTime = Utils.findRequiredViewAsType(source, R.id.tv_start_time, "field 'tvStartTime'", TextView.class);
    target.tvEndTime = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'tvEndTime'", TextView.class);
    target.tvShiftName = Utils.findRequiredViewAsType(source, R.id.tv_shift_name, "field 'tvShiftName'", TextView.class);
    target.tvReason = Utils.findRequiredViewAsType(source, R.id.tv_reason, "field 'tvReason'", TextView.class);
    target.tvMyName = Utils.findRequiredViewAsType(source, R.id.tv_my_name, "field 'tvMyName'", TextView.class);
    target.tvMyTime = Utils.findRequiredViewAsType(source, R.id.tv_my_time, "field 'tvMyTime'", TextView.class);
    target.tvHeName = Utils.findRequiredViewAsType(source, R.id.tv_he_name, "field 'tvHeName'", TextView.class);
    target.tvHeTime = Utils.findRequiredViewAsType(source, R.id.tv_he_time, "field 'tvHeTime'", TextView.class);
    target.tvHead = Utils.findRequiredViewAsType(source, R.id.tv_head, "field 'tvHead'", TextView.class);
    target.tvMyHead = Utils.findRequiredViewAsType(source, R.id.tv_my_head, "field 'tvMyHead'", TextView.class);
    target.tvHeHead = Utils.findRequiredViewAsType(source, R.id.tv_he_head, "field 'tvHeHead'", TextView.class);
    // The ImageView is bound last, though it is declared between the status text and the code text
    // in the activity; the order of lookups has no effect on the result.
    target.ivState = Utils.findRequiredViewAsType(source, R.id.iv_state, "field 'ivState'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LeaveDetailActivity target = this.target;
    // A second unbind throws instead of silently clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference first means any later unbind call reaches the check above.
    this.target = null;

    // Nulling the fields lets the views be released with the layout even while the activity object
    // is still referenced.
    target.baseTitleBar = null;
    target.tvName = null;
    target.tvState = null;
    target.tvCode = null;
    target.tvCompany = null;
    target.tvLeaveName = null;
    target.tvStartTime = null;
    target.tvEndTime = null;
    target.tvShiftName = null;
    target.tvReason = null;
    target.tvMyName = null;
    target.tvMyTime = null;
    target.tvHeName = null;
    target.tvHeTime = null;
    target.tvHead = null;
    target.tvMyHead = null;
    target.tvHeHead = null;
    target.ivState = null;
  }
}
