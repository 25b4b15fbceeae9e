/*
 * Turns an x-axis position into the label at that index, truncating the float, so 2.7 shows the
 * label at index 2.
 */
package com.ralraro.company.ui.server.files.activity.MPAndroidCart;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;

import java.util.List;

public class XAxisValueFormatter implements IAxisValueFormatter {
    private final List<String> mLabels;

    public XAxisValueFormatter(List<String> mLabels) {
        this.mLabels = mLabels;
    }

    @Override
    public String getFormattedValue(float value, AxisBase axis) {
        try {
            return mLabels.get((int) value);
        } catch (Exception e) {
            e.printStackTrace();
            return mLabels.get(0);
        }
    }

    @Override
    public int getDecimalDigits() {
        return 0;
    }
}
