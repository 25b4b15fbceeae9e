/*
 * Binds WaterRunFragment's views to its fields and routes taps on four of them to the fragment's
 * onClick. Only a constructor taking an explicit source view exists, so the fragment's inflated
 * root must be passed in. Each clickable view is kept in its own field so that unbind can detach
 * the listener it set, besides nulling the fragment's fields.
 */
package com.ralraro.commonframe.activity.device.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralraro.commonframe.R;

public class WaterRunFragment_ViewBinding implements Unbinder {
  private WaterRunFragment target;

  /**
   * These four views are kept only so that unbind can remove their click listeners.
   */
  private View llTimeClickView;
  private View llRecordClickView;
  private View rlTypeLevelClickView;
  private View rlTypeTempClickView;

  @UiThread
  public WaterRunFragment_ViewBinding(final WaterRunFragment target, View source) {
    this.target = target;

    View view;
    target.rbDay = Utils.findRequiredViewAsType(source, R.id.rb_day, "field 'rbDay'", RadioButton.class);
    target.rbMonth = Utils.findRequiredViewAsType(source, R.id.rb_month, "field 'rbMonth'", RadioButton.class);
    target.rgAll = Utils.findRequiredViewAsType(source, R.id.rg_all, "field 'rgAll'", RadioGroup.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    // A clickable view is fetched as a plain View first, because it serves both as the field value
    // and as the listener's host.
    view = Utils.findRequiredView(source, R.id.ll_time, "field 'llTime' and method 'onClick'");
    // castView throws if the view at ll_time is not a LinearLayout.
    target.llTime = Utils.castView(view, R.id.ll_time, "field 'llTime'", LinearLayout.class);
    llTimeClickView = view;
    // ButterKnife's debouncing listener collapses rapid repeated taps before calling doClick,
    // which hands the tapped view to the fragment's onClick switch.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.tvUpdateTime = Utils.findRequiredViewAsType(source, R.id.tv_update_time, "field 'tvUpdateTime'", TextView.class);
    // A tap on ll_record reaches the same onClick, where the view id opens the record screen.
    view = Utils.findRequiredView(source, R.id.ll_record, "field 'llRecord' and method 'onClick'");
    target.llRecord = Utils.castView(view, R.id.ll_record, "field 'llRecord'", LinearLayout.class);
    llRecordClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.rlImg = Utils.findRequiredViewAsType(source, R.id.rl_img, "field 'rlImg'", RelativeLayout.class);
    target.tvTypeName = Utils.findRequiredViewAsType(source, R.id.tv_type_name, "field 'tvTypeName'", TextView.class);
    target.rlImg1 = Utils.findRequiredViewAsType(source, R.id.rl_img1, "field 'rlImg1'", RelativeLayout.class);
    target.tvTypeName1 = Utils.findRequiredViewAsType(source, R.id.tv_type_name1, "field 'tvTypeName1'", TextView.class);
    target.tvDeviceName = Utils.findRequiredViewAsType(source, R.id.tv_device_name, "field 'tvDeviceName'", TextView.class);
    // The two tab views send their taps into the same onClick switch as the time and record views.
    view = Utils.findRequiredView(source, R.id.rl_type_level, "field 'rlTypeLevel' and method 'onClick'");
    target.rlTypeLevel = Utils.castView(view, R.id.rl_type_level, "field 'rlTypeLevel'", RelativeLayout.class);
    rlTypeLevelClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_type_temp, "field 'rlTypeTemp' and method 'onClick'");
    target.rlTypeTemp = Utils.castView(view, R.id.rl_type_temp, "field 'rlTypeTemp'", RelativeLayout.class);
    rlTypeTempClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.tvTypeLevel = Utils.findRequiredViewAsType(source, R.id.tv_type_level, "field 'tvTypeLevel'", TextView.class);
    target.ivTypeLevel = Utils.findRequiredViewAsType(source, R.id.iv_type_level, "field 'ivTypeLevel'", ImageView.class);
    target.tvTypeTemp = Utils.findRequiredViewAsType(source, R.id.tv_type_temp, "field 'tvTypeTemp'", TextView.class);
    target.ivTypeTemp = Utils.findRequiredViewAsType(source, R.id.iv_type_temp, "field 'ivTypeTemp'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WaterRunFragment target = this.target;
    // A second unbind throws here, because target was already cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rbDay = null;
    target.rbMonth = null;
    target.rgAll = null;
    target.tvTime = null;
    target.llTime = null;
    target.tvUpdateTime = null;
    target.llRecord = null;
    target.rlImg = null;
    target.tvTypeName = null;
    target.rlImg1 = null;
    target.tvTypeName1 = null;
    target.tvDeviceName = null;
    target.rlTypeLevel = null;
    target.rlTypeTemp = null;
    target.tvTypeLevel = null;
    target.ivTypeLevel = null;
    target.tvTypeTemp = null;
    target.ivTypeTemp = null;

    // The listeners capture the fragment, so removing them stops the views from keeping it
    // reachable after unbinding.
    llTimeClickView.setOnClickListener(null);
    llTimeClickView = null;
    llRecordClickView.setOnClickListener(null);
    llRecordClickView = null;
    rlTypeLevelClickView.setOnClickListener(null);
    rlTypeLevelClickView = null;
    rlTypeTempClickView.setOnClickListener(null);
    rlTypeTempClickView = null;
  }
}
