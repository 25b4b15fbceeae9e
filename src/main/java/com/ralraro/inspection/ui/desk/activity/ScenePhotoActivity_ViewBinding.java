/*
 * Connects `ScenePhotoActivity`'s annotated fields to views found by id under a root view, and
 * routes clicks on `tv_next` to the activity's `onClick`. `unbind` reverses this by clearing the
 * fields and the listener.
 */
package com.ralraro.inspection.ui.desk.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralraro.commonframe.R;
import com.ralraro.commonframe.base.basemvp.TitleBar;

public class ScenePhotoActivity_ViewBinding implements Unbinder {
  private ScenePhotoActivity target;

  /**
   * Holds the `tv_next` view so `unbind` can detach its click listener later.
   */
  private View view2131297786;

  @UiThread
  public ScenePhotoActivity_ViewBinding(ScenePhotoActivity target) {
    // With no root given, views are looked up from the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ScenePhotoActivity_ViewBinding(final ScenePhotoActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup fails if the id is absent or the view has another type, so the layout must
    // contain all these views.
    target.baseTitleBar = Utils.findRequiredViewAsType(source, R.id.base_title_bar, "field 'baseTitleBar'", TitleBar.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_next, "method 'onClick'");
    view2131297786 = view;
    // `DebouncingOnClickListener` drops rapid repeated clicks before forwarding to
    // `target.onClick`.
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
    ScenePhotoActivity target = this.target;
    // `unbind` works once; a second call throws because `target` was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.baseTitleBar = null;
    target.rvList = null;
    target.tvName = null;

    view2131297786.setOnClickListener(null);
    view2131297786 = null;
  }
}
