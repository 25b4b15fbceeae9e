/*
 * Binds WeekSelectActivity's nine views to its fields and sends clicks on the rl_first and rl_end
 * rows to the activity's onClick. unbind nulls every field and removes both click listeners.
 */
package com.ralraro.commonframe.activity.device.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralraro.commonframe.R;
import com.ralraro.commonframe.base.basemvp.TitleBar;

public class WeekSelectActivity_ViewBinding implements Unbinder {
  private WeekSelectActivity target;

  /**
   * Both row views are kept here so that unbind can detach their listeners after the activity's
   * fields are cleared.
   */
  private View rlFirstView;

  private View rlEndView;

  @UiThread
  public WeekSelectActivity_ViewBinding(WeekSelectActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WeekSelectActivity_ViewBinding(final WeekSelectActivity target, View source) {
    this.target = target;

    target.baseTitleBar = Utils.findRequiredViewAsType(source, R.id.base_title_bar, "field 'baseTitleBar'", TitleBar.class);
    View view;
    // The untyped view is looked up first so that one lookup can serve both the typed field and
    // the click listener.
    view = Utils.findRequiredView(source, R.id.rl_first, "field 'rlFirst' and method 'onClick'");
    target.rlFirst = Utils.castView(view, R.id.rl_first, "field 'rlFirst'", RelativeLayout.class);
    rlFirstView = view;
    // ButterKnife's debouncing listener drops a click that arrives before the previous one has
    // been handled, and otherwise calls target.onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.llFirst = Utils.findRequiredViewAsType(source, R.id.ll_first, "field 'llFirst'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_end, "field 'rlEnd' and method 'onClick'");
    target.rlEnd = Utils.castView(view, R.id.rl_end, "field 'rlEnd'", RelativeLayout.class);
    rlEndView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.llEnd = Utils.findRequiredViewAsType(source, R.id.ll_end, "field 'llEnd'", LinearLayout.class);
    target.rvFirst = Utils.findRequiredViewAsType(source, R.id.rv_first, "field 'rvFirst'", RecyclerView.class);
    target.rvEnd = Utils.findRequiredViewAsType(source, R.id.rv_end, "field 'rvEnd'", RecyclerView.class);
    target.tvFirst = Utils.findRequiredViewAsType(source, R.id.tv_first, "field 'tvFirst'", TextView.class);
    target.tvEnd = Utils.findRequiredViewAsType(source, R.id.tv_end, "field 'tvEnd'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WeekSelectActivity target = this.target;
    // A second unbind throws, because target was nulled by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.baseTitleBar = null;
    target.rlFirst = null;
    target.llFirst = null;
    target.rlEnd = null;
    target.llEnd = null;
    target.rvFirst = null;
    target.rvEnd = null;
    target.tvFirst = null;
    target.tvEnd = null;

    // Clearing each listener drops the anonymous class that captured target, so the row views no
    // longer refer to the activity.
    rlFirstView.setOnClickListener(null);
    rlFirstView = null;
    rlEndView.setOnClickListener(null);
    rlEndView = null;
  }
}
