/*
 * Attaches AllNationActivity's annotated fields to views in its layout and forwards taps on the
 * four rows to the activity's onClick. The constructor looks up each view, fails if a required id
 * is absent, and stores the view in the activity field. It also keeps its own reference so unbind
 * can detach the listeners. unbind may run only once; it clears both the activity's fields and the
 * kept views.
 */
package com.ralraro.inspection.ui.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralraro.commonframe.R;
import com.ralraro.commonframe.base.basemvp.TitleBar;

public class AllNationActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled in unbind, so a non-null value marks the bindings as live.
   */
  private AllNationActivity target;

  private View llFireAlarmView;

  private View llHiddenDangerView;

  private View llMyAlarmView;

  private View llPhoneView;

  @UiThread
  public AllNationActivity_ViewBinding(AllNationActivity target) {
    // Searches the whole window's decor view, so this must run after the activity's content view
    // has been set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AllNationActivity_ViewBinding(final AllNationActivity target, View source) {
    this.target = target;

    View view;
    target.baseTitleBar = Utils.findRequiredViewAsType(source, R.id.base_title_bar, "field 'baseTitleBar'", TitleBar.class);
    // findRequiredView throws if the id is not found. The description string names the field and
    // method so that error points at the binding.
    view = Utils.findRequiredView(source, R.id.ll_fire_alarm, "field 'llFireAlarm' and method 'onClick'");
    target.llFireAlarm = Utils.castView(view, R.id.ll_fire_alarm, "field 'llFireAlarm'", LinearLayout.class);
    llFireAlarmView = view;
    // DebouncingOnClickListener drops further clicks until its re-enable, posted to the main
    // thread, runs. This way a fast double tap starts the target screen once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_hidden_danger, "field 'llHiddenDanger' and method 'onClick'");
    target.llHiddenDanger = Utils.castView(view, R.id.ll_hidden_danger, "field 'llHiddenDanger'", LinearLayout.class);
    llHiddenDangerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_my_alarm, "field 'llMyAlarm' and method 'onClick'");
    target.llMyAlarm = Utils.castView(view, R.id.ll_my_alarm, "field 'llMyAlarm'", LinearLayout.class);
    llMyAlarmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_phone, "field 'llPhone' and method 'onClick'");
    target.llPhone = Utils.castView(view, R.id.ll_phone, "field 'llPhone'", LinearLayout.class);
    llPhoneView = view;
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
    AllNationActivity target = this.target;
    // A second unbind call fails here instead of silently nulling already-cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.baseTitleBar = null;
    target.llFireAlarm = null;
    target.llHiddenDanger = null;
    target.llMyAlarm = null;
    target.llPhone = null;

    // Removing the listeners stops the views from keeping a reference back to the activity after
    // unbinding.
    llFireAlarmView.setOnClickListener(null);
    llFireAlarmView = null;
    llHiddenDangerView.setOnClickListener(null);
    llHiddenDangerView = null;
    llMyAlarmView.setOnClickListener(null);
    llMyAlarmView = null;
    llPhoneView.setOnClickListener(null);
    llPhoneView = null;
  }
}
