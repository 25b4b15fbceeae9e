/*
 * Connects MoniFragment's seven view fields to their views by id and routes taps on the four
 * counter rows to MoniFragment.onClick. The row views are kept in fields so that unbind can remove
 * their listeners. Each lookup throws if the view is missing, or for the typed fields if it has
 * the wrong type.
 */
package com.ralraro.company.ui.moni.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.ralraro.commonframe.R;

public class MoniFragment_ViewBinding implements Unbinder {
  private MoniFragment target;

  /**
   * Row views are held only so that unbind can detach their listeners.
   */
  private View view2131296939;

  private View view2131296935;

  private View view2131296855;

  private View view2131296957;

  @UiThread
  public MoniFragment_ViewBinding(final MoniFragment target, View source) {
    this.target = target;

    View view;
    target.llNoMessage = Utils.findRequiredViewAsType(source, R.id.ll_no_message, "field 'llNoMessage'", LinearLayout.class);
    target.tvFireAlarm = Utils.findRequiredViewAsType(source, R.id.tv_fire_alarm, "field 'tvFireAlarm'", TextView.class);
    target.tvFault = Utils.findRequiredViewAsType(source, R.id.tv_fault, "field 'tvFault'", TextView.class);
    target.tvAbnormal = Utils.findRequiredViewAsType(source, R.id.tv_abnormal, "field 'tvAbnormal'", TextView.class);
    target.tvHidTrouble = Utils.findRequiredViewAsType(source, R.id.tv_hidtrouble, "field 'tvHidTrouble'", TextView.class);
    target.rvTroubleList = Utils.findRequiredViewAsType(source, R.id.rv_moni_msg, "field 'rvTroubleList'", RecyclerView.class);
    target.srlRefresh = Utils.findRequiredViewAsType(source, R.id.srl_refresh, "field 'srlRefresh'", SmartRefreshLayout.class);
    // The "method 'onClick'" text only names the binding in the error thrown when the view is
    // missing.
    view = Utils.findRequiredView(source, R.id.ll_fire_alarm, "method 'onClick'");
    view2131296939 = view;
    // DebouncingOnClickListener filters rapid repeat taps before passing the tap to the fragment's
    // onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_fault, "method 'onClick'");
    view2131296935 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_abnormal, "method 'onClick'");
    view2131296855 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_hidtrouble, "method 'onClick'");
    view2131296957 = view;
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
    MoniFragment target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llNoMessage = null;
    target.tvFireAlarm = null;
    target.tvFault = null;
    target.tvAbnormal = null;
    target.tvHidTrouble = null;
    target.rvTroubleList = null;
    target.srlRefresh = null;

    // Removing the listeners drops the references that their anonymous classes hold to the
    // fragment.
    view2131296939.setOnClickListener(null);
    view2131296939 = null;
    view2131296935.setOnClickListener(null);
    view2131296935 = null;
    view2131296855.setOnClickListener(null);
    view2131296855 = null;
    view2131296957.setOnClickListener(null);
    view2131296957 = null;
  }
}
