/*
 * Looks up AppointPersonActivity's title bar, name text and list views under a root view, stores
 * them in the activity's fields, and clears those fields again on unbind.
 */
package com.ralraro.inspection.ui.desk.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralraro.commonframe.R;
import com.ralraro.commonframe.base.basemvp.TitleBar;

public class AppointPersonActivity_ViewBinding implements Unbinder {
  private AppointPersonActivity target;

  @UiThread
  public AppointPersonActivity_ViewBinding(AppointPersonActivity target) {
    // The window's decor view is used as the root, so each lookup searches the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AppointPersonActivity_ViewBinding(AppointPersonActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type, and puts
    // the quoted field name in the message.
    target.baseTitleBar = Utils.findRequiredViewAsType(source, R.id.base_title_bar, "field 'baseTitleBar'", TitleBar.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AppointPersonActivity target = this.target;
    // A second unbind call fails here instead of passing without effect.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target before the fields means any later unbind reaches the check above.
    this.target = null;

    target.baseTitleBar = null;
    target.tvName = null;
    target.rvList = null;
  }
}
