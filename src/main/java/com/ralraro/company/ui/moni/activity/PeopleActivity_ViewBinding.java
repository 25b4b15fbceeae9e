/*
 * Butter Knife binding for PeopleActivity: it finds the title bar, the two tab labels and the
 * fragment container, and routes taps on both labels to the activity's onClick. The label views
 * are kept in fields so that unbind can remove their listeners after clearing the activity's
 * fields.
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

public class PeopleActivity_ViewBinding implements Unbinder {
  private PeopleActivity target;

  private View installView;

  private View waitInstallView;

  @UiThread
  public PeopleActivity_ViewBinding(PeopleActivity target) {
    // Binds against the activity window's decor view, which contains the activity's whole layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PeopleActivity_ViewBinding(final PeopleActivity target, View source) {
    this.target = target;

    target.baseTitleBar = Utils.findRequiredViewAsType(source, R.id.base_title_bar, "field 'baseTitleBar'", TitleBar.class);
    View view;
    // The lookup fails with an error naming both the field and the click method if the view is
    // missing.
    view = Utils.findRequiredView(source, R.id.tv_install, "field 'tvInstall' and method 'onClick'");
    target.tvInstall = Utils.castView(view, R.id.tv_install, "field 'tvInstall'", TextView.class);
    installView = view;
    // The debouncing listener filters rapid repeated clicks before passing the view to onClick,
    // which tells the tabs apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_wait_install, "field 'tvWaitInstall' and method 'onClick'");
    target.tvWaitInstall = Utils.castView(view, R.id.tv_wait_install, "field 'tvWaitInstall'", TextView.class);
    waitInstallView = view;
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
    PeopleActivity target = this.target;
    // Calling unbind twice throws, because the target reference is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.baseTitleBar = null;
    target.tvInstall = null;
    target.tvWaitInstall = null;
    target.fragmentContainer = null;

    // Removing the listeners stops the label views from keeping a reference to the activity
    // through the click callbacks.
    installView.setOnClickListener(null);
    installView = null;
    waitInstallView.setOnClickListener(null);
    waitInstallView = null;
  }
}
