/*
 * Finds the activity's annotated views by id and assigns them to its fields. It sends clicks on
 * the four clickable views to the activity's onClick, and unbind clears all of it again.
 */
package com.ralraro.commonframe.activity.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralraro.commonframe.R;
import com.ralraro.commonframe.base.basemvp.TitleBar;

/**
 * Holds the activity and the clickable views so that unbind can detach everything it attached.
 */
public class PushSetCustomActivity_ViewBinding implements Unbinder {
  private PushSetCustomActivity target;

  /**
   * Kept separately from the activity's fields so that listeners can still be removed after those
   * fields are nulled.
   */
  private View llAllTimeView;
  private View llCustomTimeView;
  private View llWeekView;
  private View tvNextView;

  @UiThread
  public PushSetCustomActivity_ViewBinding(PushSetCustomActivity target) {
    // Uses the window's decor view as the search root, so the content layout must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PushSetCustomActivity_ViewBinding(final PushSetCustomActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing or the view has another type; the
    // quoted text names the field in that error.
    target.baseTitleBar = Utils.findRequiredViewAsType(source, R.id.base_title_bar, "field 'baseTitleBar'", TitleBar.class);
    target.rbAllTime = Utils.findRequiredViewAsType(source, R.id.rb_all_time, "field 'rbAllTime'", RadioButton.class);
    // Each clickable view is looked up once, then cast to the field type and given a click
    // listener.
    view = Utils.findRequiredView(source, R.id.ll_all_time, "field 'llAllTime' and method 'onClick'");
    target.llAllTime = Utils.castView(view, R.id.ll_all_time, "field 'llAllTime'", LinearLayout.class);
    llAllTimeView = view;
    // Each debounced listener ignores further clicks until the current one is handled, so a double
    // tap does not run onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rbCustomTime = Utils.findRequiredViewAsType(source, R.id.rb_custom_time, "field 'rbCustomTime'", RadioButton.class);
    view = Utils.findRequiredView(source, R.id.ll_custom_time, "field 'llCustomTime' and method 'onClick'");
    target.llCustomTime = Utils.castView(view, R.id.ll_custom_time, "field 'llCustomTime'", LinearLayout.class);
    llCustomTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvWeek = Utils.findRequiredViewAsType(source, R.id.tv_week, "field 'tvWeek'", TextView.class);
    target.tvCustomTime = Utils.findRequiredViewAsType(source, R.id.tv_custom_time, "field 'tvCustomTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_week, "field 'llWeek' and method 'onClick'");
    target.llWeek = Utils.castView(view, R.id.ll_week, "field 'llWeek'", LinearLayout.class);
    llWeekView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_next, "field 'tvNext' and method 'onClick'");
    target.tvNext = Utils.castView(view, R.id.tv_next, "field 'tvNext'", TextView.class);
    tvNextView = view;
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
    PushSetCustomActivity target = this.target;
    // A second unbind throws instead of clearing already-cleared bindings.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the activity from holding on to views after unbinding.
    target.baseTitleBar = null;
    target.rbAllTime = null;
    target.llAllTime = null;
    target.rbCustomTime = null;
    target.llCustomTime = null;
    target.tvWeek = null;
    target.tvCustomTime = null;
    target.llWeek = null;
    target.tvNext = null;

    // Listeners are removed before the references are dropped, so the views no longer call back
    // into the activity.
    llAllTimeView.setOnClickListener(null);
    llAllTimeView = null;
    llCustomTimeView.setOnClickListener(null);
    llCustomTimeView = null;
    llWeekView.setOnClickListener(null);
    llWeekView = null;
    tvNextView.setOnClickListener(null);
    tvNextView = null;
  }
}
