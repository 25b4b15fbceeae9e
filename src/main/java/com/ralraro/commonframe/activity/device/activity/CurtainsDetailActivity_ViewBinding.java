/*
 * Binds CurtainsDetailActivity's eight annotated views by id and attaches click handlers to six
 * buttons, and all of them forward to the activity's single onClick. Each handler is a ButterKnife
 * DebouncingOnClickListener, which drops rapid repeat clicks before they reach onClick. The six
 * button views are kept in fields only so unbind can detach their listeners. unbind nulls the
 * activity fields, removes those listeners and clears the target. A second call throws, because
 * the target reference is already null.
 */
package com.ralraro.commonframe.activity.device.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralraro.commonframe.R;
import com.ralraro.commonframe.base.basemvp.TitleBar;

public class CurtainsDetailActivity_ViewBinding implements Unbinder {
  private CurtainsDetailActivity target;

  /**
   * These references exist so unbind can remove the click listeners; the activity itself holds no
   * field for these buttons.
   */
  private View tvOpenView;

  private View tvStopView;

  private View tvCloseView;

  private View tvTurnOffView;

  private View tvTrajectoryView;

  private View tvWorkTimeView;

  @UiThread
  public CurtainsDetailActivity_ViewBinding(CurtainsDetailActivity target) {
    // This form binds against the activity's window decor view, so it must run after the content
    // view is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CurtainsDetailActivity_ViewBinding(final CurtainsDetailActivity target, View source) {
    this.target = target;

    View view;
    target.mseekbar = Utils.findRequiredViewAsType(source, R.id.seekbar, "field 'mseekbar'", SeekBar.class);
    target.tvIndicator = Utils.findRequiredViewAsType(source, R.id.tv_indicator, "field 'tvIndicator'", TextView.class);
    target.llSeekbarTop = Utils.findRequiredViewAsType(source, R.id.ll_seekbar_top, "field 'llSeekbarTop'", LinearLayout.class);
    target.baseTitleBar = Utils.findRequiredViewAsType(source, R.id.base_title_bar, "field 'baseTitleBar'", TitleBar.class);
    target.ivLeft = Utils.findRequiredViewAsType(source, R.id.iv_left, "field 'ivLeft'", ImageView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    target.ivBrightness = Utils.findRequiredViewAsType(source, R.id.iv_brightness, "field 'ivBrightness'", ImageView.class);
    // viewBlack is a plain View field, so the untyped lookup is enough here.
    target.viewBlack = Utils.findRequiredView(source, R.id.view_black, "field 'viewBlack'");
    // The description string names the bound method, and it appears in the error if tv_open is
    // missing from the layout.
    view = Utils.findRequiredView(source, R.id.tv_open, "method 'onClick'");
    tvOpenView = view;
    // Every button uses the same forwarding; onClick then switches on the view id to choose the
    // action.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_stop, "method 'onClick'");
    tvStopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_close, "method 'onClick'");
    tvCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_turn_off, "method 'onClick'");
    tvTurnOffView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_trajectory, "method 'onClick'");
    tvTrajectoryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_work_time, "method 'onClick'");
    tvWorkTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CurtainsDetailActivity target = this.target;
    // Throwing here stops a second unbind from running on already-cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mseekbar = null;
    target.tvIndicator = null;
    target.llSeekbarTop = null;
    target.baseTitleBar = null;
    target.ivLeft = null;
    target.ivRight = null;
    target.ivBrightness = null;
    target.viewBlack = null;

    // The listeners are removed before the references are dropped, so the views no longer call
    // back into the activity after unbind.
    tvOpenView.setOnClickListener(null);
    tvOpenView = null;
    tvStopView.setOnClickListener(null);
    tvStopView = null;
    tvCloseView.setOnClickListener(null);
    tvCloseView = null;
    tvTurnOffView.setOnClickListener(null);
    tvTurnOffView = null;
    tvTrajectoryView.setOnClickListener(null);
    tvTrajectoryView = null;
    tvWorkTimeView.setOnClickListener(null);
    tvWorkTimeView = null;
  }
}
