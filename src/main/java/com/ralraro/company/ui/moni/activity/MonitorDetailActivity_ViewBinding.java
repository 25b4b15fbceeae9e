/*
 * Binds the title bar, the two tab labels and the fragment container of MonitorDetailActivity, and
 * sends clicks on both tab labels to its onClick. The two tab views are also kept in their own
 * fields, so unbind can remove their click listeners, which hold the activity, before dropping the
 * views.
 */
package com.ralraro.company.ui.moni.activity;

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

public class MonitorDetailActivity_ViewBinding implements Unbinder {
  private MonitorDetailActivity target;

  private View viewTvInstall;

  private View viewTvWaitInstall;

  @UiThread
  public MonitorDetailActivity_ViewBinding(MonitorDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MonitorDetailActivity_ViewBinding(final MonitorDetailActivity target, View source) {
    this.target = target;

    target.baseTitleBar = Utils.findRequiredViewAsType(source, R.id.base_title_bar, "field 'baseTitleBar'", TitleBar.class);
    View view;
    // The lookup is split into findRequiredView and castView so the same view serves both the
    // field and the click listener; the description string names both in the exception if the view
    // is missing.
    view = Utils.findRequiredView(source, R.id.tv_install, "field 'tvInstall' and method 'onClick'");
    target.tvInstall = Utils.castView(view, R.id.tv_install, "field 'tvInstall'", TextView.class);
    viewTvInstall = view;
    // DebouncingOnClickListener filters clicks that arrive in quick succession before it calls
    // doClick, so a fast double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_wait_install, "field 'tvWaitInstall' and method 'onClick'");
    target.tvWaitInstall = Utils.castView(view, R.id.tv_wait_install, "field 'tvWaitInstall'", TextView.class);
    viewTvWaitInstall = view;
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
    MonitorDetailActivity target = this.target;
    // target is cleared on the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.baseTitleBar = null;
    target.tvInstall = null;
    target.tvWaitInstall = null;
    target.fragmentContainer = null;

    // Removing the listeners drops their reference to the activity along with the view fields.
    viewTvInstall.setOnClickListener(null);
    viewTvInstall = null;
    viewTvWaitInstall.setOnClickListener(null);
    viewTvWaitInstall = null;
  }
}
