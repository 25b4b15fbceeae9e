/*
 * Binds the storage-settings activity's views to its fields, and routes clicks on its two radio
 * buttons and the format layout to the activity's single onClick method. The constructor keeps
 * those three clickable views so that unbind can detach their listeners after nulling the
 * activity's fields. The binding is used once: bind at construction, unbind one time.
 */
package com.ralraro.commonframe.activity.device.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralraro.commonframe.R;
import com.ralraro.commonframe.base.basemvp.TitleBar;

public class ActivityGuideDeviceSetupStorage_ViewBinding implements Unbinder {
  private ActivityGuideDeviceSetupStorage target;

  /**
   * These views are kept only so that unbind can clear the click listeners set on them.
   */
  private View mRecordStopView;
  private View mRecordCycleView;
  private View mFormatView;

  @UiThread
  public ActivityGuideDeviceSetupStorage_ViewBinding(ActivityGuideDeviceSetupStorage target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivityGuideDeviceSetupStorage_ViewBinding(final ActivityGuideDeviceSetupStorage target,
      View source) {
    this.target = target;

    target.baseTitleBar = Utils.findRequiredViewAsType(source, R.id.base_title_bar, "field 'baseTitleBar'", TitleBar.class);
    target.mTextStorageCapacity = Utils.findRequiredViewAsType(source, R.id.textStorageCapacity, "field 'mTextStorageCapacity'", TextView.class);
    target.mTextStorageRemain = Utils.findRequiredViewAsType(source, R.id.textStorageRemain, "field 'mTextStorageRemain'", TextView.class);
    target.mTextStorageRecord = Utils.findRequiredViewAsType(source, R.id.textStorageRecord, "field 'mTextStorageRecord'", TextView.class);
    target.mTextStorageSnapshot = Utils.findRequiredViewAsType(source, R.id.textStorageSnapshot, "field 'mTextStorageSnapshot'", TextView.class);
    View view;
    // The view is fetched untyped first because the same object is both cast into the field and
    // given a listener. A missing id throws, and the message names both the field and the method.
    view = Utils.findRequiredView(source, R.id.rbRecordStop, "field 'mRbRecordStop' and method 'onClick'");
    target.mRbRecordStop = Utils.castView(view, R.id.rbRecordStop, "field 'mRbRecordStop'", RadioButton.class);
    mRecordStopView = view;
    // The debouncing listener ignores repeat clicks until it re-arms on the main thread, so a fast
    // double tap calls onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // All three views call the same onClick, which must tell them apart by the clicked view,
        // usually by its id.
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rbRecordCycle, "field 'mRbRecordCycle' and method 'onClick'");
    target.mRbRecordCycle = Utils.castView(view, R.id.rbRecordCycle, "field 'mRbRecordCycle'", RadioButton.class);
    mRecordCycleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnStorageFormat, "field 'mBtnFormat' and method 'onClick'");
    target.mBtnFormat = Utils.castView(view, R.id.btnStorageFormat, "field 'mBtnFormat'", RelativeLayout.class);
    mFormatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivityGuideDeviceSetupStorage target = this.target;
    // A second unbind throws, because the target reference is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.baseTitleBar = null;
    target.mTextStorageCapacity = null;
    target.mTextStorageRemain = null;
    target.mTextStorageRecord = null;
    target.mTextStorageSnapshot = null;
    target.mRbRecordStop = null;
    target.mRbRecordCycle = null;
    target.mBtnFormat = null;

    // Removing each listener releases the anonymous class, which captures the activity, so the
    // views no longer keep it reachable after unbinding.
    mRecordStopView.setOnClickListener(null);
    mRecordStopView = null;
    mRecordCycleView.setOnClickListener(null);
    mRecordCycleView = null;
    mFormatView.setOnClickListener(null);
    mFormatView = null;
  }
}
