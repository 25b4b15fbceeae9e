/** Stand-in for OnChartValueSelectedListener of the MPAndroidChart library (not served by any registry here): told when a tap marks an entry or clears the mark. */
package com.github.mikephil.charting.listener;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;

public interface OnChartValueSelectedListener {

    void onValueSelected(Entry e, Highlight h);

    void onNothingSelected();
}
