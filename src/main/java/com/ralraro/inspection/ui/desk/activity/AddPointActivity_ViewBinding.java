/*
 * Looks up every required view of an AddPointActivity under a given root view, stores each in the
 * activity's fields, and routes clicks on the device, group, patrol and location rows to the
 * activity's single onClick. The activity's content must already exist when this is built, because
 * a missing id or a wrong view type throws at once. unbind reverses the work exactly once: it
 * clears the activity's fields and detaches the four listeners, and a second call throws.
 */
package com.ralraro.inspection.ui.desk.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralraro.commonframe.R;
import com.ralraro.commonframe.base.basemvp.TitleBar;

/**
 * Binds the views of AddPointActivity and routes clicks on its four picker rows to onClick.
 */
public class AddPointActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind and null afterwards, which is how a repeated unbind is detected.
   */
  private AddPointActivity target;

  /**
   * Kept so unbind can still reach this row and detach its listener after the activity's own field
   * has been cleared.
   */
  private View llDeviceView;
  private View llGroupView;
  private View llPatrolView;
  private View llLocationView;

  @UiThread
  public AddPointActivity_ViewBinding(AddPointActivity target) {
    // Searches the window's decor view, so the activity's layout must already be set or the first
    // required lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddPointActivity_ViewBinding(final AddPointActivity target, View source) {
    this.target = target;

    // Reused for each clickable row: the same View object goes into the activity field, is kept in
    // a private field for unbind, and is given the listener.
    View view;
    target.baseTitleBar = Utils.findRequiredViewAsType(source, R.id.base_title_bar, "field 'baseTitleBar'", TitleBar.class);
    // findRequiredView throws IllegalStateException quoting this description if the id is absent,
    // and castView then throws if the view is not a LinearLayout.
    view = Utils.findRequiredView(source, R.id.ll_device, "field 'llDevice' and method 'onClick'");
    target.llDevice = Utils.castView(view, R.id.ll_device, "field 'llDevice'", LinearLayout.class);
    llDeviceView = view;
    // The debouncing listener turns a burst of taps into one call. All four rows go to the same
    // onClick, which must tell them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvDevice = Utils.findRequiredViewAsType(source, R.id.tv_device, "field 'tvDevice'", TextView.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    view = Utils.findRequiredView(source, R.id.ll_group, "field 'llGroup' and method 'onClick'");
    target.llGroup = Utils.castView(view, R.id.ll_group, "field 'llGroup'", LinearLayout.class);
    llGroupView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvGroup = Utils.findRequiredViewAsType(source, R.id.tv_group, "field 'tvGroup'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_patrol, "field 'llPatrol' and method 'onClick'");
    target.llPatrol = Utils.castView(view, R.id.ll_patrol, "field 'llPatrol'", LinearLayout.class);
    llPatrolView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvPatrol = Utils.findRequiredViewAsType(source, R.id.tv_patrol, "field 'tvPatrol'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_location, "field 'llLocation' and method 'onClick'");
    target.llLocation = Utils.castView(view, R.id.ll_location, "field 'llLocation'", LinearLayout.class);
    llLocationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvLocation = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'tvLocation'", TextView.class);
    target.etAddress = Utils.findRequiredViewAsType(source, R.id.et_address, "field 'etAddress'", EditText.class);
    target.etRemark = Utils.findRequiredViewAsType(source, R.id.et_remark, "field 'etRemark'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local before nulling so the activity's fields can still be cleared after
    // this.target is reset.
    AddPointActivity target = this.target;
    // A second unbind is an error, not a no-op.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.baseTitleBar = null;
    target.llDevice = null;
    target.tvDevice = null;
    target.etName = null;
    target.llGroup = null;
    target.tvGroup = null;
    target.llPatrol = null;
    target.tvPatrol = null;
    target.llLocation = null;
    target.tvLocation = null;
    target.etAddress = null;
    target.etRemark = null;

    // Each anonymous listener captures the activity, so leaving it on the view would keep the
    // activity reachable through that view.
    llDeviceView.setOnClickListener(null);
    llDeviceView = null;
    llGroupView.setOnClickListener(null);
    llGroupView = null;
    llPatrolView.setOnClickListener(null);
    llPatrolView = null;
    llLocationView.setOnClickListener(null);
    llLocationView = null;
  }
}
