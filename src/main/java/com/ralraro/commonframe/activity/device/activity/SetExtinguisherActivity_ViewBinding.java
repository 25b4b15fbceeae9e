/*
 * Butter Knife binding for SetExtinguisherActivity. It looks up every annotated view by id under
 * the given root and assigns it to the matching field. For the heartbeat row and the next button
 * it also keeps the raw view and sets a debouncing click listener that calls the activity's
 * onClick, which tells the two apart by view id. unbind clears every field and removes both
 * listeners; it may run only once.
 */
package com.ralraro.commonframe.activity.device.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralraro.commonframe.R;
import com.ralraro.commonframe.base.basemvp.TitleBar;

public class SetExtinguisherActivity_ViewBinding implements Unbinder {
  private SetExtinguisherActivity target;

  /**
   * Kept so unbind can remove this view's click listener after the activity's fields are cleared.
   */
  private View llHeartbeatView;

  private View tvNextView;

  @UiThread
  public SetExtinguisherActivity_ViewBinding(SetExtinguisherActivity target) {
    // With only an activity given, the lookups start from its window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SetExtinguisherActivity_ViewBinding(final SetExtinguisherActivity target, View source) {
    this.target = target;

    // Reused for the two clickable views, which are first found untyped so the same reference can
    // hold a listener and then be cast.
    View view;
    target.baseTitleBar = Utils.findRequiredViewAsType(source, R.id.base_title_bar, "field 'baseTitleBar'", TitleBar.class);
    target.switchHigh = Utils.findRequiredViewAsType(source, R.id.switch_high, "field 'switchHigh'", Switch.class);
    target.seekBarHigh = Utils.findRequiredViewAsType(source, R.id.seek_bar_high, "field 'seekBarHigh'", SeekBar.class);
    target.tvHigh = Utils.findRequiredViewAsType(source, R.id.tv_high, "field 'tvHigh'", TextView.class);
    target.switchLow = Utils.findRequiredViewAsType(source, R.id.switch_low, "field 'switchLow'", Switch.class);
    target.seekBarLow = Utils.findRequiredViewAsType(source, R.id.seek_bar_low, "field 'seekBarLow'", SeekBar.class);
    target.tvLow = Utils.findRequiredViewAsType(source, R.id.tv_low, "field 'tvLow'", TextView.class);
    target.tvCheckTime = Utils.findRequiredViewAsType(source, R.id.tv_check_time, "field 'tvCheckTime'", TextView.class);
    target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
    target.tvPullTime = Utils.findRequiredViewAsType(source, R.id.tv_pull_time, "field 'tvPullTime'", TextView.class);
    // The error text names both the field and the onClick method, because a missing id would break
    // both bindings.
    view = Utils.findRequiredView(source, R.id.ll_heartbeat, "field 'llHeartbeat' and method 'onClick'");
    target.llHeartbeat = Utils.castView(view, R.id.ll_heartbeat, "field 'llHeartbeat'", LinearLayout.class);
    llHeartbeatView = view;
    // DebouncingOnClickListener drops a click that comes right after another, so a fast double tap
    // does not open the picker or popup twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_next, "field 'tvNext' and method 'onClick'");
    target.tvNext = Utils.castView(view, R.id.tv_next, "field 'tvNext'", TextView.class);
    tvNextView = view;
    // Same forwarding as the heartbeat row; onClick tells the two apart by the clicked view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.llHigh = Utils.findRequiredViewAsType(source, R.id.ll_high, "field 'llHigh'", LinearLayout.class);
    target.llLow = Utils.findRequiredViewAsType(source, R.id.ll_low, "field 'llLow'", LinearLayout.class);
    target.cbMove = Utils.findRequiredViewAsType(source, R.id.cb_move, "field 'cbMove'", CheckBox.class);
    target.cbLowV = Utils.findRequiredViewAsType(source, R.id.cb_low_v, "field 'cbLowV'", CheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SetExtinguisherActivity target = this.target;
    // A second unbind throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the activity from holding views after unbind.
    target.baseTitleBar = null;
    target.switchHigh = null;
    target.seekBarHigh = null;
    target.tvHigh = null;
    target.switchLow = null;
    target.seekBarLow = null;
    target.tvLow = null;
    target.tvCheckTime = null;
    target.ll = null;
    target.tvPullTime = null;
    target.llHeartbeat = null;
    target.tvNext = null;
    target.llHigh = null;
    target.llLow = null;
    target.cbMove = null;
    target.cbLowV = null;

    // Each listener captures the activity, so the listeners are removed to stop the views from
    // keeping it reachable after unbind.
    llHeartbeatView.setOnClickListener(null);
    llHeartbeatView = null;
    tvNextView.setOnClickListener(null);
    tvNextView = null;
  }
}
