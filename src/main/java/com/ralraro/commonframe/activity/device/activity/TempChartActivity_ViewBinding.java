/*
 * Binds the views of TempChartActivity: each view is found by id under a root view, cast to the
 * field's type, and stored in the activity's field. The time and record rows also get click
 * listeners that call the activity's onClick. unbind reverses this once: it clears every field,
 * removes both listeners, and throws if called a second time.
 */
package com.ralraro.commonframe.activity.device.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.LineChart;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.ralraro.commonframe.R;
import com.ralraro.commonframe.base.basemvp.TitleBar;

public class TempChartActivity_ViewBinding implements Unbinder {
  private TempChartActivity target;

  private View llTimeView;
  private View llRecordView;

  @UiThread
  public TempChartActivity_ViewBinding(TempChartActivity target) {
    // With no root given, the search starts at the activity window's decor view, so setContentView
    // must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TempChartActivity_ViewBinding(final TempChartActivity target, View source) {
    this.target = target;

    View view;
    // The required lookups fail with an exception naming the field if the id is missing or the
    // view has another type, instead of leaving the field null.
    target.baseTitleBar = Utils.findRequiredViewAsType(source, R.id.base_title_bar, "field 'baseTitleBar'", TitleBar.class);
    target.rbDay = Utils.findRequiredViewAsType(source, R.id.rb_day, "field 'rbDay'", RadioButton.class);
    target.rbMonth = Utils.findRequiredViewAsType(source, R.id.rb_month, "field 'rbMonth'", RadioButton.class);
    target.rgAll = Utils.findRequiredViewAsType(source, R.id.rg_all, "field 'rgAll'", RadioGroup.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_time, "field 'llTime' and method 'onClick'");
    target.llTime = Utils.castView(view, R.id.ll_time, "field 'llTime'", LinearLayout.class);
    // The view is kept so that unbind can remove its click listener later.
    llTimeView = view;
    // A debouncing listener filters quick repeat clicks before passing the click to onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.lineChart = Utils.findRequiredViewAsType(source, R.id.lineChart, "field 'lineChart'", LineChart.class);
    target.tvUpdateTime = Utils.findRequiredViewAsType(source, R.id.tv_update_time, "field 'tvUpdateTime'", TextView.class);
    target.tvTypeName = Utils.findRequiredViewAsType(source, R.id.tv_type_name, "field 'tvTypeName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_record, "field 'llRecord' and method 'onClick'");
    target.llRecord = Utils.castView(view, R.id.ll_record, "field 'llRecord'", LinearLayout.class);
    llRecordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.srlRefresh = Utils.findRequiredViewAsType(source, R.id.srl_refresh, "field 'srlRefresh'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TempChartActivity target = this.target;
    // A second unbind call fails here, because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields are, so the check above catches any repeat call.
    this.target = null;

    target.baseTitleBar = null;
    target.rbDay = null;
    target.rbMonth = null;
    target.rgAll = null;
    target.tvTime = null;
    target.llTime = null;
    target.lineChart = null;
    target.tvUpdateTime = null;
    target.tvTypeName = null;
    target.llRecord = null;
    target.rvList = null;
    target.srlRefresh = null;

    // Removing the listeners means the two rows no longer hold a path back to the activity through
    // onClick.
    llTimeView.setOnClickListener(null);
    llTimeView = null;
    llRecordView.setOnClickListener(null);
    llRecordView = null;
  }
}
