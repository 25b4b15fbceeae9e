/*
 * Connects the six entry rows of ServerFragment to its onClick, with one debouncing listener per
 * row, and keeps each row so unbind can remove the listeners again. The fragment has no bound view
 * fields, so unbind only drops the target and the listeners.
 */
package com.ralraro.company.ui.server.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralraro.commonframe.R;

/**
 * Wires the entry rows of ServerFragment to target.onClick.
 */
public class ServerFragment_ViewBinding implements Unbinder {
  /**
   * Non-null while bound. unbind sets it to null, so a second call throws.
   */
  private ServerFragment target;

  /**
   * The rows are held here only so their listeners can be detached in unbind.
   */
  private View llInspectionTaskView;
  private View llReviewRecordView;
  private View llFilesView;
  private View llMonthReportView;
  private View llPeopleView;
  private View llPushSetView;

  /**
   * Every row is required: a missing id makes findRequiredView throw, with method 'onClick' named
   * in the message.
   */
  @UiThread
  public ServerFragment_ViewBinding(final ServerFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.ll_inspection_task, "method 'onClick'");
    llInspectionTaskView = view;
    // Each listener passes on the clicked view, so onClick tells the rows apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_review_record, "method 'onClick'");
    llReviewRecordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_files, "method 'onClick'");
    llFilesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_month_report, "method 'onClick'");
    llMonthReportView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_people, "method 'onClick'");
    llPeopleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_push_set, "method 'onClick'");
    llPushSetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * target is cleared directly without a local copy, because no fragment field needs resetting.
   */
  @Override
  @CallSuper
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Removing the listeners stops the rows from calling into the fragment after unbinding.
    llInspectionTaskView.setOnClickListener(null);
    llInspectionTaskView = null;
    llReviewRecordView.setOnClickListener(null);
    llReviewRecordView = null;
    llFilesView.setOnClickListener(null);
    llFilesView = null;
    llMonthReportView.setOnClickListener(null);
    llMonthReportView = null;
    llPeopleView.setOnClickListener(null);
    llPeopleView = null;
    llPushSetView.setOnClickListener(null);
    llPushSetView = null;
  }
}
