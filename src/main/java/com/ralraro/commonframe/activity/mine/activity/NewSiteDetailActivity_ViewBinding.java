/*
 * Looks up the title bar, the list, the refresh layout and three linear layouts of a
 * NewSiteDetailActivity by id, assigns them to its fields, and sets those fields to null on
 * unbind. None of these views gets a listener here, so unbind only has fields to clear.
 */
package com.ralraro.commonframe.activity.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.ralraro.commonframe.R;
import com.ralraro.commonframe.base.basemvp.TitleBar;

public class NewSiteDetailActivity_ViewBinding implements Unbinder {
  private NewSiteDetailActivity target;

  @UiThread
  public NewSiteDetailActivity_ViewBinding(NewSiteDetailActivity target) {
    // The one-argument form searches from the window's decor view, so every id must be present in
    // the activity's content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewSiteDetailActivity_ViewBinding(NewSiteDetailActivity target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing or the view is not of the given class, and the
    // quoted field name appears in the message.
    target.baseTitleBar = Utils.findRequiredViewAsType(source, R.id.base_title_bar, "field 'baseTitleBar'", TitleBar.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.srlRefresh = Utils.findRequiredViewAsType(source, R.id.srl_refresh, "field 'srlRefresh'", SmartRefreshLayout.class);
    target.llAdd = Utils.findRequiredViewAsType(source, R.id.ll_add, "field 'llAdd'", LinearLayout.class);
    target.llDelete = Utils.findRequiredViewAsType(source, R.id.ll_delete, "field 'llDelete'", LinearLayout.class);
    target.llContactsGone = Utils.findRequiredViewAsType(source, R.id.ll_contacts_gone, "field 'llContactsGone'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewSiteDetailActivity target = this.target;
    // A repeated unbind throws because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.baseTitleBar = null;
    target.rvList = null;
    target.srlRefresh = null;
    target.llAdd = null;
    target.llDelete = null;
    target.llContactsGone = null;
  }
}
