/*
 * Binds a PointEditActivity's name, group, location, address and list views and routes clicks on
 * the group and location rows to its onClick. The two rows are click targets only, with no
 * activity field, so their references are kept here for unbind. unbind clears the five fields,
 * detaches both listeners and throws on a second call.
 */
package com.ralraro.inspection.ui.desk.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralraro.commonframe.R;

/**
 * Binds the views of PointEditActivity and routes clicks on its group and location rows to onClick.
 */
public class PointEditActivity_ViewBinding implements Unbinder {
  private PointEditActivity target;

  /**
   * Held solely so unbind can detach listeners from views the activity does not store.
   */
  private View llGroupView;
  private View llLocationView;

  @UiThread
  public PointEditActivity_ViewBinding(PointEditActivity target) {
    // Searches the decor view, so the layout must already be set or the lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PointEditActivity_ViewBinding(final PointEditActivity target, View source) {
    this.target = target;

    View view;
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    // Only the click is bound, so no type check is made on the row.
    view = Utils.findRequiredView(source, R.id.ll_group, "method 'onClick'");
    llGroupView = view;
    // Debounced, and both rows call the same onClick, which tells them apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvGroup = Utils.findRequiredViewAsType(source, R.id.tv_group, "field 'tvGroup'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_location, "method 'onClick'");
    llLocationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvLocation = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'tvLocation'", TextView.class);
    target.etAddress = Utils.findRequiredViewAsType(source, R.id.et_address, "field 'etAddress'", EditText.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PointEditActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the target first makes any later unbind throw.
    this.target = null;

    target.etName = null;
    target.tvGroup = null;
    target.tvLocation = null;
    target.etAddress = null;
    target.rvList = null;

    // Detaching removes the listeners' hold on the activity.
    llGroupView.setOnClickListener(null);
    llGroupView = null;
    llLocationView.setOnClickListener(null);
    llLocationView = null;
  }
}
