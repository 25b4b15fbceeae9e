/*
 * Connects PeopleManageActivity's annotated fields to views in its layout and sends clicks on the
 * add icon to the activity's onClick. The one-argument constructor searches from the window's
 * decor view. Each lookup is required, so a missing id stops binding with an exception naming the
 * field. unbind nulls the fields, removes the listener and may be called only once.
 */
package com.ralraro.room.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.ralraro.commonframe.R;
import com.ralraro.commonframe.base.basemvp.TitleBar;
import com.zyp.cardview.YcCardView;

public class PeopleManageActivity_ViewBinding implements Unbinder {
  private PeopleManageActivity target;

  /**
   * Kept so unbind can remove the add icon's click listener.
   */
  private View view2131296689;

  @UiThread
  public PeopleManageActivity_ViewBinding(PeopleManageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PeopleManageActivity_ViewBinding(final PeopleManageActivity target, View source) {
    this.target = target;

    View view;
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.ycvAll = Utils.findRequiredViewAsType(source, R.id.ycv_all, "field 'ycvAll'", YcCardView.class);
    // The add icon is found as a plain View first because it needs both the field and a click
    // listener.
    view = Utils.findRequiredView(source, R.id.iv_add, "field 'ivAdd' and method 'onClick'");
    target.ivAdd = Utils.castView(view, R.id.iv_add, "field 'ivAdd'", ImageView.class);
    view2131296689 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.baseTitleBar = Utils.findRequiredViewAsType(source, R.id.base_title_bar, "field 'baseTitleBar'", TitleBar.class);
    target.srlRefresh = Utils.findRequiredViewAsType(source, R.id.srl_refresh, "field 'srlRefresh'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PeopleManageActivity target = this.target;
    // A second unbind fails here, since the target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvList = null;
    target.ycvAll = null;
    target.ivAdd = null;
    target.baseTitleBar = null;
    target.srlRefresh = null;

    // Removing the listener breaks the link from the view back to the activity.
    view2131296689.setOnClickListener(null);
    view2131296689 = null;
  }
}
