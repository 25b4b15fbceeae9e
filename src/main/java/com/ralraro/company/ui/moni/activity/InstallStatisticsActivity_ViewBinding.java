/*
 * Finds the installed and waiting tab text views of an InstallStatisticsActivity and stores them
 * in its fields. A click on either tab goes to the activity's single onClick, which tells the tabs
 * apart by view id. unbind clears the fields and both listeners, and it may run only once.
 */
package com.ralraro.company.ui.moni.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralraro.commonframe.R;

/**
 * Wires the tab views of InstallStatisticsActivity and routes their clicks to onClick.
 */
public class InstallStatisticsActivity_ViewBinding implements Unbinder {
  private InstallStatisticsActivity target;

  /**
   * Kept apart from the activity's field so that unbind can detach the listener after that field
   * is set to null.
   */
  private View viewTvInstall;

  private View viewTvWaitInstall;

  @UiThread
  public InstallStatisticsActivity_ViewBinding(InstallStatisticsActivity target) {
    // Binds against the decor view, which needs the activity's layout to be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InstallStatisticsActivity_ViewBinding(final InstallStatisticsActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_install, "field 'tvInstall' and method 'onClick'");
    target.tvInstall = Utils.castView(view, R.id.tv_install, "field 'tvInstall'", TextView.class);
    viewTvInstall = view;
    // The debouncing listener skips a tap that follows another too quickly, so a fast double tap
    // does not switch tabs twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_wait_install, "field 'tvWaitInstall' and method 'onClick'");
    target.tvWaitInstall = Utils.castView(view, R.id.tv_wait_install, "field 'tvWaitInstall'", TextView.class);
    viewTvWaitInstall = view;
    // Uses the same handler as the installed tab. onClick compares the view id with
    // tv_wait_install.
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
    InstallStatisticsActivity target = this.target;
    // Calling unbind a second time throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvInstall = null;
    target.tvWaitInstall = null;

    // Detaching the listeners drops their references to the activity.
    viewTvInstall.setOnClickListener(null);
    viewTvInstall = null;
    viewTvWaitInstall.setOnClickListener(null);
    viewTvWaitInstall = null;
  }
}
