/*
 * Finds AddWifiActivity's title bar and list in its decor view and assigns them to the activity's
 * fields, throwing if either is missing. No listeners are attached, so unbind only clears the two
 * references, and it may run only once.
 */
package com.ralraro.room.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralraro.commonframe.R;
import com.ralraro.commonframe.base.basemvp.TitleBar;

/**
 * Binds the views of AddWifiActivity.
 */
public class AddWifiActivity_ViewBinding implements Unbinder {
  private AddWifiActivity target;

  @UiThread
  public AddWifiActivity_ViewBinding(AddWifiActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddWifiActivity_ViewBinding(AddWifiActivity target, View source) {
    this.target = target;

    target.baseTitleBar = Utils.findRequiredViewAsType(source, R.id.base_title_bar, "field 'baseTitleBar'", TitleBar.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddWifiActivity target = this.target;
    // target doubles as the bound flag: null means unbind has already run, so a repeat call
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.baseTitleBar = null;
    target.rvList = null;
  }
}
