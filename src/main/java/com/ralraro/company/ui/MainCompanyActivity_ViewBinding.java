/*
 * Binds a MainCompanyActivity's views by id under a root view. The four tab buttons are looked up,
 * stored in the activity's fields, and given a debouncing click listener that forwards to the
 * activity's onClick. The count TextView is looked up and stored the same way. The binding keeps
 * its own references to the four button views so that unbind can detach their listeners after the
 * activity's fields have been nulled. Call unbind once; a second call throws.
 */
package com.ralraro.company.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralraro.commonframe.R;

public class MainCompanyActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, and a null target is how a repeated unbind is detected.
   */
  private MainCompanyActivity target;

  /**
   * Kept apart from the target's Button fields because unbind nulls those first and still needs
   * these views to remove the listeners.
   */
  private View tabMoniView;
  private View tabFilesView;
  private View tabContactView;
  private View tabMineView;

  @UiThread
  public MainCompanyActivity_ViewBinding(MainCompanyActivity target) {
    // Uses the window's decor view as the search root, so the layout must already hold these ids
    // or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainCompanyActivity_ViewBinding(final MainCompanyActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws, with a message naming this field and method, if the id is not under
    // source. The view it finds becomes both the Button field and the click source.
    view = Utils.findRequiredView(source, R.id.btn_tab_moni, "field 'mBtnTabMoni' and method 'onClick'");
    target.mBtnTabMoni = Utils.castView(view, R.id.btn_tab_moni, "field 'mBtnTabMoni'", Button.class);
    tabMoniView = view;
    // Every tab passes the clicked view to the same target.onClick, so onClick has to tell the
    // four tabs apart by view or id. Clicks arriving before the debouncing listener re-enables are
    // ignored.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_tab_files, "field 'mBtnTabFiles' and method 'onClick'");
    target.mBtnTabFiles = Utils.castView(view, R.id.btn_tab_files, "field 'mBtnTabFiles'", Button.class);
    tabFilesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_tab_contact, "field 'mBtnTabContact' and method 'onClick'");
    target.mBtnTabContact = Utils.castView(view, R.id.btn_tab_contact, "field 'mBtnTabContact'", Button.class);
    tabContactView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_tab_mine, "field 'mBtnTabMine' and method 'onClick'");
    target.mBtnTabMine = Utils.castView(view, R.id.btn_tab_mine, "field 'mBtnTabMine'", Button.class);
    tabMineView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Only the field is set here; no listener is attached.
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainCompanyActivity target = this.target;
    // Reads and clears the target before any other work, so a second unbind throws instead of
    // touching the views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBtnTabMoni = null;
    target.mBtnTabFiles = null;
    target.mBtnTabContact = null;
    target.mBtnTabMine = null;
    target.tvCount = null;

    // Removing the listeners drops the anonymous classes' references to the activity, so the
    // buttons no longer call into it.
    tabMoniView.setOnClickListener(null);
    tabMoniView = null;
    tabFilesView.setOnClickListener(null);
    tabFilesView = null;
    tabContactView.setOnClickListener(null);
    tabContactView = null;
    tabMineView.setOnClickListener(null);
    tabMineView = null;
  }
}
