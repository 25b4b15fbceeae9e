/*
 * Binds the layout of a PatrolWriteDetailActivity: seven views are stored in its fields and five
 * click targets are routed to its single onClick. Two of the clickable views, the no-repair and
 * is-repair texts, are also activity fields, while the write, photo and video rows are only
 * listened to, so the activity never holds them. unbind clears the fields, detaches all five
 * listeners and throws if repeated.
 */
package com.ralraro.inspection.ui.desk.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralraro.commonframe.R;

/**
 * Binds the views of PatrolWriteDetailActivity and wires its click targets.
 */
public class PatrolWriteDetailActivity_ViewBinding implements Unbinder {
  private PatrolWriteDetailActivity target;

  /**
   * Private references to every clicked view, needed because unbind must reach rows the activity
   * keeps no field for.
   */
  private View tvNoRepairView;
  private View tvIsRepairView;
  private View llWriteView;
  private View llPhotoView;
  private View llVideoView;

  @UiThread
  public PatrolWriteDetailActivity_ViewBinding(PatrolWriteDetailActivity target) {
    // Uses the decor view as the search root, so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PatrolWriteDetailActivity_ViewBinding(final PatrolWriteDetailActivity target, View source) {
    this.target = target;

    View view;
    target.llAll = Utils.findRequiredViewAsType(source, R.id.ll_all, "field 'llAll'", LinearLayout.class);
    target.llAudio = Utils.findRequiredViewAsType(source, R.id.ll_audio, "field 'llAudio'", LinearLayout.class);
    // The description names both the field and the method, so a missing id reports which binding
    // needed it.
    view = Utils.findRequiredView(source, R.id.tv_no_repair, "field 'tvNoRepair' and method 'onClick'");
    target.tvNoRepair = Utils.castView(view, R.id.tv_no_repair, "field 'tvNoRepair'", TextView.class);
    tvNoRepairView = view;
    // Debounced so a fast double tap produces one onClick; both repair texts and the three rows
    // share that method, which must branch on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_is_repair, "field 'tvIsRepair' and method 'onClick'");
    target.tvIsRepair = Utils.castView(view, R.id.tv_is_repair, "field 'tvIsRepair'", TextView.class);
    tvIsRepairView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.rvListAudio = Utils.findRequiredViewAsType(source, R.id.rv_list_audio, "field 'rvListAudio'", RecyclerView.class);
    // Bound for its click only: there is no cast and no activity field, so any View type satisfies
    // the lookup.
    view = Utils.findRequiredView(source, R.id.ll_write, "method 'onClick'");
    llWriteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_photo, "method 'onClick'");
    llPhotoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_video, "method 'onClick'");
    llVideoView = view;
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
    PatrolWriteDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are cleared first; the private references below still reach the clicked views.
    target.llAll = null;
    target.llAudio = null;
    target.tvNoRepair = null;
    target.tvIsRepair = null;
    target.etContent = null;
    target.rvList = null;
    target.rvListAudio = null;

    // Each listener holds the activity, so detaching them is what lets the views stop keeping it
    // reachable.
    tvNoRepairView.setOnClickListener(null);
    tvNoRepairView = null;
    tvIsRepairView.setOnClickListener(null);
    tvIsRepairView = null;
    llWriteView.setOnClickListener(null);
    llWriteView = null;
    llPhotoView.setOnClickListener(null);
    llPhotoView = null;
    llVideoView.setOnClickListener(null);
    llVideoView = null;
  }
}
