/*
 * Binds AirGuardActivity's view fields and its onClick handler to the views found under a source
 * view, and undoes this in unbind. The one-argument constructor uses the window's decor view as
 * the source. Each of the five clickable views gets a DebouncingOnClickListener that forwards to
 * target.onClick, and is kept in a field so unbind can detach that listener. The other views are
 * only looked up, type-checked and assigned.
 */
package com.ralraro.commonframe.activity.device.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.ralraro.commonframe.R;
import com.ralraro.commonframe.utils.ChristmasView;
import com.ralraro.commonframe.utils.HorizontalChristmasView;
import com.ralraro.commonframe.utils.SinkingBolangView;
import com.ralraro.commonframe.utils.SinkingView;

public class AirGuardActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, so a second unbind call throws.
   */
  private AirGuardActivity target;

  /**
   * The rl_air_time_clock view, kept so unbind can remove its listener.
   */
  private View view2131297250;

  /**
   * The rl_air_work_time view, kept for unbind.
   */
  private View view2131297251;

  /**
   * The rl_air_buzzer view, kept for unbind.
   */
  private View view2131297248;

  /**
   * The rl_air_power view, kept for unbind.
   */
  private View view2131297249;

  /**
   * The switch_buzzer view, kept for unbind.
   */
  private View view2131297437;

  @UiThread
  public AirGuardActivity_ViewBinding(AirGuardActivity target) {
    // Uses the whole window as the source, so the layout must already be set on the activity.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AirGuardActivity_ViewBinding(final AirGuardActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is not in the layout; the text names the field and the method in that
    // error.
    view = Utils.findRequiredView(source, R.id.rl_air_time_clock, "field 'rlAirTimeClock' and method 'onClick'");
    target.rlAirTimeClock = Utils.castView(view, R.id.rl_air_time_clock, "field 'rlAirTimeClock'", RelativeLayout.class);
    view2131297250 = view;
    // The debouncing listener ignores clicks that follow one another too quickly, on top of the
    // activity's own avoidDoubleClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_air_work_time, "field 'rlAirWorkTime' and method 'onClick'");
    target.rlAirWorkTime = Utils.castView(view, R.id.rl_air_work_time, "field 'rlAirWorkTime'", RelativeLayout.class);
    view2131297251 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_air_buzzer, "field 'rlAirBuzzer' and method 'onClick'");
    target.rlAirBuzzer = Utils.castView(view, R.id.rl_air_buzzer, "field 'rlAirBuzzer'", RelativeLayout.class);
    view2131297248 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_air_power, "field 'rlAirPower' and method 'onClick'");
    target.rlAirPower = Utils.castView(view, R.id.rl_air_power, "field 'rlAirPower'", RelativeLayout.class);
    view2131297249 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.switch_buzzer, "field 'switchBuzzer' and method 'onClick'");
    target.switchBuzzer = Utils.castView(view, R.id.switch_buzzer, "field 'switchBuzzer'", Switch.class);
    view2131297437 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views without click handlers are looked up and cast in one step, which throws if a view is
    // missing or has another type.
    target.ivPower = Utils.findRequiredViewAsType(source, R.id.iv_power, "field 'ivPower'", ImageView.class);
    target.srlRefresh = Utils.findRequiredViewAsType(source, R.id.srl_refresh, "field 'srlRefresh'", SmartRefreshLayout.class);
    target.ivWindSpeed = Utils.findRequiredViewAsType(source, R.id.iv_wind_speed, "field 'ivWindSpeed'", ImageView.class);
    target.tvWindSpeed = Utils.findRequiredViewAsType(source, R.id.tv_wind_speed, "field 'tvWindSpeed'", TextView.class);
    target.mSinkingView = Utils.findRequiredViewAsType(source, R.id.sinking_view, "field 'mSinkingView'", SinkingView.class);
    target.mSinkingViewWave = Utils.findRequiredViewAsType(source, R.id.sinking_view_wave, "field 'mSinkingViewWave'", SinkingBolangView.class);
    target.rlWater = Utils.findRequiredViewAsType(source, R.id.rl_water, "field 'rlWater'", RelativeLayout.class);
    target.mChristmasView = Utils.findRequiredViewAsType(source, R.id.christmas_view, "field 'mChristmasView'", ChristmasView.class);
    target.mHorizontalChristmasView = Utils.findRequiredViewAsType(source, R.id.horizontal_christmas_view, "field 'mHorizontalChristmasView'", HorizontalChristmasView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copies the target and clears the field first, so that any later call fails with the
    // exception below.
    AirGuardActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing these fields lets the activity's null checks, e.g. in myHandle, detect views that
    // are no longer bound.
    target.rlAirTimeClock = null;
    target.rlAirWorkTime = null;
    target.rlAirBuzzer = null;
    target.rlAirPower = null;
    target.switchBuzzer = null;
    target.ivPower = null;
    target.srlRefresh = null;
    target.ivWindSpeed = null;
    target.tvWindSpeed = null;
    target.mSinkingView = null;
    target.mSinkingViewWave = null;
    target.rlWater = null;
    target.mChristmasView = null;
    target.mHorizontalChristmasView = null;

    // Detaches each listener so that a click no longer reaches the activity.
    view2131297250.setOnClickListener(null);
    view2131297250 = null;
    view2131297251.setOnClickListener(null);
    view2131297251 = null;
    view2131297248.setOnClickListener(null);
    view2131297248 = null;
    view2131297249.setOnClickListener(null);
    view2131297249 = null;
    view2131297437.setOnClickListener(null);
    view2131297437 = null;
  }
}
