/*
 * Fills MainRoomActivity's title bar, menu list, refresh layout and message list from its decor
 * view, throwing on a missing or mistyped view. No listeners are attached here, because the
 * activity wires its own in initView. unbind clears the fields once and throws on a second call.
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
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Binds the views of MainRoomActivity.
 */
public class MainRoomActivity_ViewBinding implements Unbinder {
  private MainRoomActivity target;

  /**
   * Searches the window's decor view, which requires the activity's content view to be set
   * already.
   */
  @UiThread
  public MainRoomActivity_ViewBinding(MainRoomActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainRoomActivity_ViewBinding(MainRoomActivity target, View source) {
    this.target = target;

    target.baseTitleBar = Utils.findRequiredViewAsType(source, R.id.base_title_bar, "field 'baseTitleBar'", TitleBar.class);
    target.rvMenu = Utils.findRequiredViewAsType(source, R.id.rv_menu, "field 'rvMenu'", RecyclerView.class);
    target.srlRefresh = Utils.findRequiredViewAsType(source, R.id.srl_refresh, "field 'srlRefresh'", SmartRefreshLayout.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainRoomActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.baseTitleBar = null;
    target.rvMenu = null;
    // After this, srlRefresh is null, which is why the activity's presenter callbacks check it
    // before use.
    target.srlRefresh = null;
    target.rvList = null;
  }
}
