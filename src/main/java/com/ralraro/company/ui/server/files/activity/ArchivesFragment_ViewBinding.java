/*
 * Looks up ArchivesFragment's record list, no-data layout and line chart in the given root view
 * and sets them on the fragment; unbind nulls them again and throws if called twice.
 */
package com.ralraro.company.ui.server.files.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.LineChart;
import com.ralraro.commonframe.R;

/**
 * Binds the views of ArchivesFragment.
 */
public class ArchivesFragment_ViewBinding implements Unbinder {
  private ArchivesFragment target;

  /**
   * A missing id or a wrong view type throws at once, naming the field.
   */
  @UiThread
  public ArchivesFragment_ViewBinding(ArchivesFragment target, View source) {
    this.target = target;

    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.llNoData = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'llNoData'", LinearLayout.class);
    target.lineChart = Utils.findRequiredViewAsType(source, R.id.lineChart, "field 'lineChart'", LineChart.class);
  }

  /**
   * Copies target to a local before clearing it, so the fragment's fields can still be reset
   * afterwards.
   */
  @Override
  @CallSuper
  public void unbind() {
    ArchivesFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvList = null;
    target.llNoData = null;
    target.lineChart = null;
  }
}
