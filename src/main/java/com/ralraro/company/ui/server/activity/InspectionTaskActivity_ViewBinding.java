/*
 * Binds the views of an InspectionTaskActivity layout to the activity's fields and sends taps on
 * the assign and task text views to the activity's single onClick handler. The constructor does
 * every lookup at once, and unbind reverses it and may run only once per binding.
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

public class InspectionTaskActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  private InspectionTaskActivity target;

  /**
   * Kept so unbind can still remove the click listener after the activity's own field is cleared.
   */
  private View tvAssignView;

  private View tvTaskView;

  @UiThread
  public InspectionTaskActivity_ViewBinding(InspectionTaskActivity target) {
    // With no explicit root, views are looked up under the window's decor view, so the activity's
    // content must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InspectionTaskActivity_ViewBinding(final InspectionTaskActivity target, View source) {
    this.target = target;

    View view;
    target.baseTitleBar = Utils.findRequiredViewAsType(source, R.id.base_title_bar, "field 'baseTitleBar'", TitleBar.class);
    view = Utils.findRequiredView(source, R.id.tv_assign, "field 'tvAssign' and method 'onClick'");
    target.tvAssign = Utils.castView(view, R.id.tv_assign, "field 'tvAssign'", TextView.class);
    tvAssignView = view;
    // The debouncing listener drops rapid repeat taps before they reach onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_task, "field 'tvTask' and method 'onClick'");
    target.tvTask = Utils.castView(view, R.id.tv_task, "field 'tvTask'", TextView.class);
    tvTaskView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.fragmentContainer = Utils.findRequiredViewAsType(source, R.id.fragment_container, "field 'fragmentContainer'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InspectionTaskActivity target = this.target;
    // A second call fails here instead of touching views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.baseTitleBar = null;
    target.tvAssign = null;
    target.tvTask = null;
    target.fragmentContainer = null;

    tvAssignView.setOnClickListener(null);
    tvAssignView = null;
    tvTaskView.setOnClickListener(null);
    tvTaskView = null;
  }
}
