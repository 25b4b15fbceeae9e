/*
 * Ties AddLinkmanActivity's title bar, name and phone inputs, add button, list and empty-state
 * text to its fields, and sends add-button taps to its onClick. Every lookup is required, so
 * binding fails if the layout lacks any of these ids. unbind reverses everything and may run only
 * once.
 */
package com.ralraro.commonframe.activity.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralraro.commonframe.R;
import com.ralraro.commonframe.base.basemvp.TitleBar;

public class AddLinkmanActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind runs; a null value marks the bindings as cleared, which is how a second
   * unbind is detected.
   */
  private AddLinkmanActivity target;

  /**
   * Kept apart from target.btnAdd so unbind can still remove the click listener after the
   * activity's field has been nulled.
   */
  private View btnAddView;

  @UiThread
  public AddLinkmanActivity_ViewBinding(AddLinkmanActivity target) {
    // Searches the window's decor view, so it must run after the activity has set its content
    // view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddLinkmanActivity_ViewBinding(final AddLinkmanActivity target, View source) {
    this.target = target;

    View view;
    target.baseTitleBar = Utils.findRequiredViewAsType(source, R.id.base_title_bar, "field 'baseTitleBar'", TitleBar.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    // One lookup serves both the btnAdd field and the click wiring; the cast to Button follows.
    view = Utils.findRequiredView(source, R.id.btn_add, "field 'btnAdd' and method 'onClick'");
    target.btnAdd = Utils.castView(view, R.id.btn_add, "field 'btnAdd'", Button.class);
    btnAddView = view;
    // The debouncing listener ignores taps that arrive before the previous one has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddLinkmanActivity target = this.target;
    // A repeat call throws because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.baseTitleBar = null;
    target.etName = null;
    target.etPhone = null;
    target.btnAdd = null;
    target.rvList = null;
    target.tvNoData = null;

    btnAddView.setOnClickListener(null);
    btnAddView = null;
  }
}
