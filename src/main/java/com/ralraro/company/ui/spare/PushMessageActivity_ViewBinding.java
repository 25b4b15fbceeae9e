/*
 * Binds PushMessageActivity's title bar, the two tab labels and the fragment container by id.
 * Clicks on both tabs are routed to the activity's onClick through DebouncingOnClickListener,
 * which suppresses rapid repeat clicks. The tab views are kept in fields so that unbind can detach
 * their listeners after nulling the activity's fields.
 */
package com.ralraro.company.ui.spare;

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

public class PushMessageActivity_ViewBinding implements Unbinder {
  private PushMessageActivity target;

  private View tvInstallView;

  private View tvWaitInstallView;

  @UiThread
  public PushMessageActivity_ViewBinding(PushMessageActivity target) {
    // Uses the window's decor view as the root, so every bound id is searched across the whole
    // activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PushMessageActivity_ViewBinding(final PushMessageActivity target, View source) {
    this.target = target;

    View view;
    target.baseTitleBar = Utils.findRequiredViewAsType(source, R.id.base_title_bar, "field 'baseTitleBar'", TitleBar.class);
    // One lookup serves both the field and the click listener, and the message names both uses so
    // a missing id reports each.
    view = Utils.findRequiredView(source, R.id.tv_install, "field 'tvInstall' and method 'onClick'");
    target.tvInstall = Utils.castView(view, R.id.tv_install, "field 'tvInstall'", TextView.class);
    tvInstallView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_wait_install, "field 'tvWaitInstall' and method 'onClick'");
    target.tvWaitInstall = Utils.castView(view, R.id.tv_wait_install, "field 'tvWaitInstall'", TextView.class);
    tvWaitInstallView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.fragmentContainer = Utils.findRequiredViewAsType(source, R.id.fragment_container, "field 'fragmentContainer'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PushMessageActivity target = this.target;
    // Calling unbind twice throws, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.baseTitleBar = null;
    target.tvInstall = null;
    target.tvWaitInstall = null;
    target.fragmentContainer = null;

    // The listeners capture target, so removing them drops the views' references to the activity.
    tvInstallView.setOnClickListener(null);
    tvInstallView = null;
    tvWaitInstallView.setOnClickListener(null);
    tvWaitInstallView = null;
  }
}
