/*
 * Binds FilesActivity's four annotated view fields by ID and clears them again on unbind.
 */
package com.ralraro.company.ui.server.files.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.ralraro.commonframe.R;

public class FilesActivity_ViewBinding implements Unbinder {
  private FilesActivity target;

  @UiThread
  public FilesActivity_ViewBinding(FilesActivity target) {
    // Looks views up in the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FilesActivity_ViewBinding(FilesActivity target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the ID is absent or the view has another type.
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    target.vpContent = Utils.findRequiredViewAsType(source, R.id.vp_content, "field 'vpContent'", ViewPager.class);
    target.srlRefresh = Utils.findRequiredViewAsType(source, R.id.srl_refresh, "field 'srlRefresh'", SmartRefreshLayout.class);
    target.tvDataSelect = Utils.findRequiredViewAsType(source, R.id.tv_data_select, "field 'tvDataSelect'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FilesActivity target = this.target;
    // A second unbind throws, since the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.vpContent = null;
    target.srlRefresh = null;
    target.tvDataSelect = null;
  }
}
