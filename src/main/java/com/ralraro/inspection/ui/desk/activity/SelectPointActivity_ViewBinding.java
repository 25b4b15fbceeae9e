/*
 * Binds five views of a SelectPointActivity (title bar, search box, search button, list and
 * refresh layout) to its fields by id, and clears them again on unbind. The one-argument
 * constructor searches the activity's window decor view and passes it to the two-argument one,
 * which can take any root view.
 */
package com.ralraro.inspection.ui.desk.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.ralraro.commonframe.R;
import com.ralraro.commonframe.base.basemvp.TitleBar;

public class SelectPointActivity_ViewBinding implements Unbinder {
  private SelectPointActivity target;

  @UiThread
  public SelectPointActivity_ViewBinding(SelectPointActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectPointActivity_ViewBinding(SelectPointActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent under the source view or the view is not of the given
    // class; the quoted text names the field in that message.
    target.baseTitleBar = Utils.findRequiredViewAsType(source, R.id.base_title_bar, "field 'baseTitleBar'", TitleBar.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    target.tvSearch = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'tvSearch'", TextView.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.srlRefresh = Utils.findRequiredViewAsType(source, R.id.srl_refresh, "field 'srlRefresh'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectPointActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes a second unbind hit the check above and throw.
    this.target = null;

    target.baseTitleBar = null;
    target.etSearch = null;
    target.tvSearch = null;
    target.rvList = null;
    target.srlRefresh = null;
  }
}
