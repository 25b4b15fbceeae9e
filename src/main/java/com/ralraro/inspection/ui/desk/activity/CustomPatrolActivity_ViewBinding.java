/*
 * Wires CustomPatrolActivity's annotated fields to views in a root view, and routes clicks on
 * tv_add_img and tv_next to target.onClick. The constructor looks up each view by id and fails if
 * one is missing or has the wrong type. unbind reverses this by clearing the fields and detaching
 * the two click listeners, and it may run only once.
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
import com.ralraro.commonframe.base.basemvp.TitleBar;

public class CustomPatrolActivity_ViewBinding implements Unbinder {
  private CustomPatrolActivity target;

  /**
   * The clickable views are kept here so unbind can detach their listeners after the target's
   * fields have been nulled.
   */
  private View tvAddImgView;

  private View tvNextView;

  /**
   * Uses the window's decor view as the root, so the layout must already be set; otherwise the
   * required-view lookups throw.
   */
  @UiThread
  public CustomPatrolActivity_ViewBinding(CustomPatrolActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CustomPatrolActivity_ViewBinding(final CustomPatrolActivity target, View source) {
    this.target = target;

    View view;
    target.baseTitleBar = Utils.findRequiredViewAsType(source, R.id.base_title_bar, "field 'baseTitleBar'", TitleBar.class);
    target.etTitle = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'etTitle'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_add_img, "field 'tvAddImg' and method 'onClick'");
    target.tvAddImg = Utils.castView(view, R.id.tv_add_img, "field 'tvAddImg'", TextView.class);
    tvAddImgView = view;
    // DebouncingOnClickListener ignores a click that arrives before an earlier one has been
    // handled, so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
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
    CustomPatrolActivity target = this.target;
    // A second unbind fails here, because the target reference is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.baseTitleBar = null;
    target.etTitle = null;
    target.tvAddImg = null;
    target.etContent = null;
    target.rvList = null;
    target.tvNext = null;

    tvAddImgView.setOnClickListener(null);
    tvAddImgView = null;
    tvNextView.setOnClickListener(null);
    tvNextView = null;
  }
}
