/*
 * Connects a LearnPopwindow to its inflated view by finding et_time, tv_dismiss and tv_next and
 * assigning them to the popup's fields. Clicks on the two buttons are sent to the popup's onClick.
 * The two button views are kept so unbind can remove their click listeners.
 */
package com.ralraro.commonframe.Dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralraro.commonframe.R;

public class LearnPopwindow_ViewBinding implements Unbinder {
  private LearnPopwindow target;

  private View view2131297656;

  private View view2131297786;

  @UiThread
  public LearnPopwindow_ViewBinding(LearnPopwindow target, View source) {
    this.target = target;

    View view;
    // Reads the view by id and casts it to EditText, failing with a message naming etTime if it is
    // missing or of another type.
    target.etTime = Utils.findRequiredViewAsType(source, R.id.et_time, "field 'etTime'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_dismiss, "field 'tvDismiss' and method 'onClick'");
    target.tvDismiss = Utils.castView(view, R.id.tv_dismiss, "field 'tvDismiss'", TextView.class);
    view2131297656 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_next, "field 'tvNext' and method 'onClick'");
    target.tvNext = Utils.castView(view, R.id.tv_next, "field 'tvNext'", TextView.class);
    view2131297786 = view;
    // Debounced like the dismiss button, so rapid repeat taps on next are collapsed before they
    // reach onClick.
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
    LearnPopwindow target = this.target;
    // A second unbind throws here, since the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etTime = null;
    target.tvDismiss = null;
    target.tvNext = null;

    view2131297656.setOnClickListener(null);
    view2131297656 = null;
    view2131297786.setOnClickListener(null);
    view2131297786 = null;
  }
}
