/*
 * Connects CustomAddSiteActivity to its layout. It fills the title bar, three lists and three text
 * inputs by id, and routes clicks on the three ll_ rows to the activity's single onClick. The row
 * views are kept in fields so that unbind can detach their listeners. unbind then drops every
 * reference, and a second call throws. A missing view, or a view of another type, makes the
 * constructor fail with the quoted field or method name.
 */
package com.ralraro.company.ui.moni.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralraro.commonframe.R;
import com.ralraro.commonframe.base.basemvp.TitleBar;

/**
 * Binds the views of CustomAddSiteActivity and wires its click targets.
 */
public class CustomAddSiteActivity_ViewBinding implements Unbinder {
  private CustomAddSiteActivity target;

  /**
   * Kept for unbind, which removes the click listener from each row and then forgets it.
   */
  private View llOneView;
  private View llTwoView;
  private View llThreeView;

  @UiThread
  public CustomAddSiteActivity_ViewBinding(CustomAddSiteActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CustomAddSiteActivity_ViewBinding(final CustomAddSiteActivity target, View source) {
    this.target = target;

    // Reused for the three click rows; each row is found, stored and given a listener in turn.
    View view;
    target.baseTitleBar = Utils.findRequiredViewAsType(source, R.id.base_title_bar, "field 'baseTitleBar'", TitleBar.class);
    target.rvListOne = Utils.findRequiredViewAsType(source, R.id.rv_list_one, "field 'rvListOne'", RecyclerView.class);
    target.etOne = Utils.findRequiredViewAsType(source, R.id.et_one, "field 'etOne'", EditText.class);
    target.rvListTwo = Utils.findRequiredViewAsType(source, R.id.rv_list_two, "field 'rvListTwo'", RecyclerView.class);
    target.etTwo = Utils.findRequiredViewAsType(source, R.id.et_two, "field 'etTwo'", EditText.class);
    target.rvListThree = Utils.findRequiredViewAsType(source, R.id.rv_list_three, "field 'rvListThree'", RecyclerView.class);
    target.etThree = Utils.findRequiredViewAsType(source, R.id.et_three, "field 'etThree'", EditText.class);
    view = Utils.findRequiredView(source, R.id.ll_one, "method 'onClick'");
    llOneView = view;
    // The debouncing listener drops a click that follows too quickly on an earlier one, then
    // passes the view to onClick, which has to tell the three rows apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_two, "method 'onClick'");
    llTwoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_three, "method 'onClick'");
    llThreeView = view;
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
    CustomAddSiteActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.baseTitleBar = null;
    target.rvListOne = null;
    target.etOne = null;
    target.rvListTwo = null;
    target.etTwo = null;
    target.rvListThree = null;
    target.etThree = null;

    // Listeners are removed before the references are dropped, so the rows stop pointing back at
    // the activity.
    llOneView.setOnClickListener(null);
    llOneView = null;
    llTwoView.setOnClickListener(null);
    llTwoView = null;
    llThreeView.setOnClickListener(null);
    llThreeView = null;
  }
}
