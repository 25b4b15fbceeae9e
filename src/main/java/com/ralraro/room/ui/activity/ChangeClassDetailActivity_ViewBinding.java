/*
 * Wires ChangeClassDetailActivity's views and click handling from a root view. The constructor
 * finds each bound view by id and assigns it to the activity's field. The four clickable labels
 * get listeners that all forward to the activity's single onClick, which tells them apart by view
 * id. The binding keeps its own references to those four views so that unbind can detach the
 * listeners and null every field, after which the binding cannot be used again.
 */
package com.ralraro.room.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralraro.commonframe.R;
import com.ralraro.commonframe.base.basemvp.TitleBar;

public class ChangeClassDetailActivity_ViewBinding implements Unbinder {
  private ChangeClassDetailActivity target;

  private View myTimeClickView;
  private View heTimeClickView;
  private View heNameClickView;
  private View nextClickView;

  @UiThread
  public ChangeClassDetailActivity_ViewBinding(ChangeClassDetailActivity target) {
    // With only the activity given, the search root is its window's decor view, so the layout must
    // already be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChangeClassDetailActivity_ViewBinding(final ChangeClassDetailActivity target,
      View source) {
    this.target = target;

    View view;
    // A missing id makes the lookup fail with the quoted description instead of leaving the field
    // null.
    target.baseTitleBar = Utils.findRequiredViewAsType(source, R.id.base_title_bar, "field 'baseTitleBar'", TitleBar.class);
    view = Utils.findRequiredView(source, R.id.tv_my_time, "field 'tvMyTime' and method 'onClick'");
    target.tvMyTime = Utils.castView(view, R.id.tv_my_time, "field 'tvMyTime'", TextView.class);
    // Kept so that unbind can remove this listener later.
    myTimeClickView = view;
    // The debouncing listener filters rapid repeat taps, so a double tap does not reach onClick
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_he_time, "field 'tvHeTime' and method 'onClick'");
    target.tvHeTime = Utils.castView(view, R.id.tv_he_time, "field 'tvHeTime'", TextView.class);
    heTimeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvMyName = Utils.findRequiredViewAsType(source, R.id.tv_my_name, "field 'tvMyName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_he_name, "field 'tvHeName' and method 'onClick'");
    target.tvHeName = Utils.castView(view, R.id.tv_he_name, "field 'tvHeName'", TextView.class);
    heNameClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvShiftNameMy = Utils.findRequiredViewAsType(source, R.id.tv_shift_name_my, "field 'tvShiftNameMy'", TextView.class);
    target.tvShiftNameHe = Utils.findRequiredViewAsType(source, R.id.tv_shift_name_he, "field 'tvShiftNameHe'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_next, "field 'tvNext' and method 'onClick'");
    target.tvNext = Utils.castView(view, R.id.tv_next, "field 'tvNext'", TextView.class);
    nextClickView = view;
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
    ChangeClassDetailActivity target = this.target;
    // target is cleared on the first call, so a second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.baseTitleBar = null;
    target.tvMyTime = null;
    target.tvHeTime = null;
    target.tvMyName = null;
    target.tvHeName = null;
    target.tvShiftNameMy = null;
    target.tvShiftNameHe = null;
    target.tvNext = null;

    // Listeners are removed before the references are dropped, so the views no longer call back
    // into the activity.
    myTimeClickView.setOnClickListener(null);
    myTimeClickView = null;
    heTimeClickView.setOnClickListener(null);
    heTimeClickView = null;
    heNameClickView.setOnClickListener(null);
    heNameClickView = null;
    nextClickView.setOnClickListener(null);
    nextClickView = null;
  }
}
