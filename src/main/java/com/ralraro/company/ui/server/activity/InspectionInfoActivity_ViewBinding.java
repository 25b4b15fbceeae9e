/*
 * Finds the title bar, the info and log tabs and the fragment container of an
 * InspectionInfoActivity and stores them in its fields. Taps on either tab go to the activity's
 * single onClick, which receives the tapped view. unbind clears the fields and both listeners and
 * may run only once. Every lookup is required, so a missing id or a wrong type throws while
 * binding.
 */
package com.ralraro.company.ui.server.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralraro.commonframe.R;
import com.ralraro.commonframe.base.basemvp.TitleBar;

/**
 * Binds the views of InspectionInfoActivity and wires its click targets.
 */
public class InspectionInfoActivity_ViewBinding implements Unbinder {
  private InspectionInfoActivity target;

  /**
   * These references let unbind detach the listeners after the activity's own fields are set to
   * null.
   */
  private View tvInfoView;
  private View tvLogView;

  @UiThread
  public InspectionInfoActivity_ViewBinding(InspectionInfoActivity target) {
    // Binding from the decor view needs the activity's layout to be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InspectionInfoActivity_ViewBinding(final InspectionInfoActivity target, View source) {
    this.target = target;

    View view;
    target.baseTitleBar = Utils.findRequiredViewAsType(source, R.id.base_title_bar, "field 'baseTitleBar'", TitleBar.class);
    view = Utils.findRequiredView(source, R.id.tv_info, "field 'tvInfo' and method 'onClick'");
    target.tvInfo = Utils.castView(view, R.id.tv_info, "field 'tvInfo'", TextView.class);
    tvInfoView = view;
    // The debouncing listener ignores a tap that follows another too quickly.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_log, "field 'tvLog' and method 'onClick'");
    target.tvLog = Utils.castView(view, R.id.tv_log, "field 'tvLog'", TextView.class);
    tvLogView = view;
    // Shares onClick with the info tab. The view passed in tells the two tabs apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The container is only stored here; no listener is attached to it.
    target.fragmentContainer = Utils.findRequiredViewAsType(source, R.id.fragment_container, "field 'fragmentContainer'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InspectionInfoActivity target = this.target;
    // A repeated unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.baseTitleBar = null;
    target.tvInfo = null;
    target.tvLog = null;
    target.fragmentContainer = null;

    // Removing the listeners drops their references to the activity.
    tvInfoView.setOnClickListener(null);
    tvInfoView = null;
    tvLogView.setOnClickListener(null);
    tvLogView = null;
  }
}
