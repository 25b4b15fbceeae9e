/*
 * Binds the annotated fields of MainInspectionActivity to views in its layout and sends clicks on
 * the three tab buttons to its onClick method. The constructor looks up each view by ID and stores
 * it in the matching field. The tab buttons are also kept in view2131296376, view2131296373 and
 * view2131296377, so that unbind can later remove their listeners after it has set every bound
 * field to null.
 */
package com.ralraro.inspection.ui.home.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralraro.commonframe.R;
import com.ralraro.commonframe.base.basemvp.TitleBar;

public class MainInspectionActivity_ViewBinding implements Unbinder {
  private MainInspectionActivity target;

  private View view2131296376;

  private View view2131296373;

  private View view2131296377;

  @UiThread
  public MainInspectionActivity_ViewBinding(MainInspectionActivity target) {
    // Searches for the IDs under the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainInspectionActivity_ViewBinding(final MainInspectionActivity target, View source) {
    this.target = target;

    View view;
    // Throws if no view has the ID or if the view is not of the given type. The quoted text names
    // the field in that error.
    target.baseTitleBar = Utils.findRequiredViewAsType(source, R.id.base_title_bar, "field 'baseTitleBar'", TitleBar.class);
    target.flMain = Utils.findRequiredViewAsType(source, R.id.fl_main, "field 'flMain'", FrameLayout.class);
    // Each tab button is looked up once and serves both the field binding and the click binding.
    view = Utils.findRequiredView(source, R.id.btn_tab_home, "field 'btnTabHome' and method 'onClick'");
    target.btnTabHome = Utils.castView(view, R.id.btn_tab_home, "field 'btnTabHome'", Button.class);
    view2131296376 = view;
    // DebouncingOnClickListener drops rapid repeat clicks before it calls doClick, so a double tap
    // switches tabs only once. All three buttons share the single onClick, which branches on the
    // view ID.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_tab_desk, "field 'btnTabDesk' and method 'onClick'");
    target.btnTabDesk = Utils.castView(view, R.id.btn_tab_desk, "field 'btnTabDesk'", Button.class);
    view2131296373 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_tab_mine, "field 'btnTabMine' and method 'onClick'");
    target.btnTabMine = Utils.castView(view, R.id.btn_tab_mine, "field 'btnTabMine'", Button.class);
    view2131296377 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MainInspectionActivity target = this.target;
    // A second call to unbind throws instead of working on fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.baseTitleBar = null;
    target.flMain = null;
    target.btnTabHome = null;
    target.btnTabDesk = null;
    target.btnTabMine = null;

    // Removing the listeners stops the buttons from keeping the activity reachable after
    // unbinding.
    view2131296376.setOnClickListener(null);
    view2131296376 = null;
    view2131296373.setOnClickListener(null);
    view2131296373 = null;
    view2131296377.setOnClickListener(null);
    view2131296377 = null;
  }
}
