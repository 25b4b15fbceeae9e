/*
 * Finds the title bar, the two input fields and the next button of an EditPeopleActivity in a view
 * tree and stores them in the activity's fields. Clicks on the button are sent to the activity's
 * onClick. unbind undoes both steps and may run only once. Every lookup is required, so a missing
 * id or a wrong view type throws while binding.
 */
package com.ralraro.company.ui.moni.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralraro.commonframe.R;
import com.ralraro.commonframe.base.basemvp.TitleBar;

/**
 * Binds the views of EditPeopleActivity.
 */
public class EditPeopleActivity_ViewBinding implements Unbinder {
  private EditPeopleActivity target;

  /**
   * Keeps its own reference to the button so that unbind can still detach the listener after it
   * has set the activity's tvNext field to null.
   */
  private View tvNextView;

  @UiThread
  public EditPeopleActivity_ViewBinding(EditPeopleActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditPeopleActivity_ViewBinding(final EditPeopleActivity target, View source) {
    this.target = target;

    View view;
    target.baseTitleBar = Utils.findRequiredViewAsType(source, R.id.base_title_bar, "field 'baseTitleBar'", TitleBar.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_next, "field 'tvNext' and method 'onClick'");
    target.tvNext = Utils.castView(view, R.id.tv_next, "field 'tvNext'", TextView.class);
    tvNextView = view;
    // The debouncing listener ignores a tap that follows another tap too quickly, so a double tap
    // does not call onClick twice.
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
    EditPeopleActivity target = this.target;
    // A second call to unbind throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.baseTitleBar = null;
    target.etName = null;
    target.etPhone = null;
    target.tvNext = null;

    // Removing the listener also drops the anonymous listener's reference to the activity.
    tvNextView.setOnClickListener(null);
    tvNextView = null;
  }
}
